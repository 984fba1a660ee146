/*
 * Action used by g.k() that casts the client to aqk, treats r() as apu, and calls its no-argument
 * a() without touching the task source.
 */
package com.google.android.gms.f;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.afa;
import com.google.android.gms.internal.apu;
import com.google.android.gms.internal.aqk;
import com.google.android.gms.tasks.TaskCompletionSource;

final class u extends afa {
    u(g client) {
    }

    @Override
    protected final void a(Api.AnyClient client, TaskCompletionSource taskSource) {
        ((apu) ((aqk) client).r()).a();
    }
}
