/*
 * Callback created by s that keeps the task source and, when a(Status) is invoked, passes that
 * status, a null value and the source to afb.a.
 */
package com.google.android.gms.f;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.afb;
import com.google.android.gms.internal.apq;
import com.google.android.gms.tasks.TaskCompletionSource;

final class t extends apq {
    private TaskCompletionSource a;

    t(s task, TaskCompletionSource taskSource) {
        this.a = taskSource;
    }

    @Override
    public final void a(Status status) {
        afb.a(status, null, this.a);
    }
}
