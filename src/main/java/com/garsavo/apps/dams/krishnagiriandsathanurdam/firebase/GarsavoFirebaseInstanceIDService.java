package com.garsavo.apps.dams.krishnagiriandsathanurdam.firebase;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

/**
 * This service entity is called by the Firebase system
 * whenever the instance ID token is refreshed.
 */

public class GarsavoFirebaseInstanceIDService
        extends FirebaseInstanceIdService {

    private static final String TAG = "DamsFBIIDService";

    // Token refresh callback.
    @Override
    public void onTokenRefresh() {
        // The token is passed on but never stored or sent, since the handler below is empty.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d(TAG, "Refreshed token received");
        // Anything registering the device with a backend must be added to this handler.
        sendRegistrationToServer(refreshedToken);
    }

    //Hook for handling the token; currently does nothing.
    private void sendRegistrationToServer(String token) {
    }
}
