/*
 * Stand-in for Play services' GoogleApi: builds the API's client and runs calls on it. A call that the
 * service leaves unanswered fails with the Status of the stand-in service.
 */
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.aay;
import com.google.android.gms.internal.afa;
import com.google.android.gms.internal.afb;
import com.google.android.gms.internal.apu;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class GoogleApi<O extends Api.ApiOptions> {
    private final GoogleApiClient apiClient;

    protected GoogleApi(Activity activity, Api<O> api, O options, aay exceptionMapper) {
        this((Context) activity, api, options, exceptionMapper);
    }

    protected GoogleApi(Context context, Api<O> api, O options, aay exceptionMapper) {
        // The exceptionMapper goes unused here, unlike Play services, which maps each failed
        // Status through it.
        apiClient = new GoogleApiClient(api.getClientBuilder().buildClient(context, Looper.getMainLooper(),
                new ClientSettings(), options, null, null));
    }

    public GoogleApiClient d() {
        return apiClient;
    }

    protected <T> Task<T> a(afa call) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        call.run(apiClient.getClient(), source);
        if (!source.getTask().isComplete()) {
            afb.a(apu.UNAVAILABLE, null, source);
        }
        return source.getTask();
    }
}
