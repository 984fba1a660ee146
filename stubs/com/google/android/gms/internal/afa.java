/* Stand-in for Play services' internal task call: work run on an API's client that completes a Task. */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class afa {
    protected abstract void a(Api.AnyClient client, TaskCompletionSource taskSource);

    /** Runs the call; GoogleApi calls it. */
    public final void run(Api.AnyClient client, TaskCompletionSource taskSource) {
        a(client, taskSource);
    }
}
