/* Plain stand-in for Play services' client of the API that gms/f calls: it hands out the service stand-in. */
package com.google.android.gms.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

public class aqk implements Api.Client {
    private final apu service = new apu();

    public aqk(Context context, Looper looper, ClientSettings settings,
            GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
    }

    public Object r() {
        return service;
    }
}
