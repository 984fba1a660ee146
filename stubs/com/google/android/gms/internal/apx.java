/* Stand-in for Play services' internal calls of the API that gms/f names: each asks the client's service. */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.f.f;

public final class apx {
    private apx() {
    }

    /** Sends a request to the client's service; the service's answer completes the PendingResult. */
    public static <R extends Result> PendingResult<R> a(GoogleApiClient client) {
        final PendingResult<R> pending = new PendingResult<>();
        ((apu) ((aqk) client.getClient()).r()).a(new apq() {
            @Override
            public void a(Status status) {
                pending.setResult(status, null);
            }
        });
        return pending;
    }

    public static PendingResult<f.h> a(GoogleApiClient client, String filterName, int version, String listName,
            int... filterCodes) {
        return a(client);
    }

    public static PendingResult<f.b_2> a(GoogleApiClient client, byte[] data, String name) {
        return a(client);
    }
}
