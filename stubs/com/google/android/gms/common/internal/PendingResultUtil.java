/* Stand-in for Play services' PendingResultUtil: turns a PendingResult into a Task of a Response. */
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Response;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.internal.afb;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class PendingResultUtil {
    private PendingResultUtil() {
    }

    public static <R extends Result, T extends Response<R>> Task<T> toResponseTask(PendingResult<R> pending,
            T response) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        pending.addStatusListener(status -> {
            if (status.isSuccess()) {
                response.setResult(pending.await());
            }
            afb.a(status, response, source);
        });
        return source.getTask();
    }
}
