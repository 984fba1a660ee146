/*
 * Holds two static members, an Api named "f.API" built with a new r and an anonymous f, and is
 * never instantiated. In b, each method that returns a PendingResult gets it from apx.a, always
 * passing the client and in two methods also passing some of the caller's arguments. The two
 * boolean methods return false whatever they are given.
 */
package com.google.android.gms.f;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.internal.apx;

import java.util.List;

/**
 * The API key that g is built on (its client comes from r) and the implementation of f whose calls g
 * turns into Tasks; each PendingResult is made through the client's service.
 */
final class e {
    /**
     * One Api instance is shared, because the key for the API is this object.
     */
    static final Api<Api.ApiOptions.NoOptions> a = new Api<>("f.API", new r());

    static final f b = new f() {
        @Override
        public boolean a(String str, int... values) {
            return false;
        }

        @Override
        public PendingResult<d> c(GoogleApiClient client) {
            return apx.a(client);
        }

        @Override
        public PendingResult<j> a(GoogleApiClient client) {
            return apx.a(client);
        }

        @Override
        public PendingResult<f_2> a(GoogleApiClient client, String str) {
            return apx.a(client);
        }

        @Override
        public PendingResult<j> b(GoogleApiClient client) {
            return apx.a(client);
        }

        @Override
        public boolean a(Context context) {
            return false;
        }

        @Override
        public PendingResult<h> a(GoogleApiClient client, List<Integer> list, String str) {
            return apx.a(client);
        }

        // This is the only method that passes its strings and values on, with the fixed 3 between
        // them, in that order.
        @Override
        public PendingResult<h> a(GoogleApiClient client, String str, String str2, int... values) {
            return apx.a(client, str, 3, str2, values);
        }

        @Override
        public PendingResult<h> a(GoogleApiClient client, String str, int... values) {
            return apx.a(client);
        }

        // The byte array goes on to apx.a, followed by null.
        @Override
        public PendingResult<b_2> a(GoogleApiClient client, byte[] bytes) {
            return apx.a(client, bytes, null);
        }
    };

    /**
     * The private constructor means only the static members a and b are used.
     */
    private e() {
    }
}
