/* Stand-in for Play services' GoogleApiClient: holds the client that an API's builder made. */
package com.google.android.gms.common.api;

import com.google.android.gms.common.api.Api.Client;

public class GoogleApiClient {

    public interface ConnectionCallbacks {
    }

    public interface OnConnectionFailedListener {
    }

    private final Client client;

    GoogleApiClient(Client client) {
        this.client = client;
    }

    public Client getClient() {
        return client;
    }
}
