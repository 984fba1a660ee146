/* Plain stand-in for Firebase's FirebaseInstanceId: the token is made here, once per run; no server issues it. */
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;

    private final String token = UUID.randomUUID().toString();

    private FirebaseInstanceId() {
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    /**
     * The token is never null here, while Firebase's getToken can return null until a token is
     * issued.
     */
    public String getToken() {
        return token;
    }
}
