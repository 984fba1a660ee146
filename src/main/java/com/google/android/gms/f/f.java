/*
 * Declares the contract of an asynchronous client API in which most methods take a GoogleApiClient
 * and return a PendingResult of one of the nested Result subtypes, while two return a boolean
 * directly. The nested Response classes wrap those results for the Task-based calls in g, and each
 * getter forwards to the matching method of the wrapped Result. An h result carries a string and a
 * list of d values, a d result carries a list of a_2 records and a long, and a j result carries a
 * boolean.
 */
package com.google.android.gms.f;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Response;
import com.google.android.gms.common.api.Result;

import java.util.List;

@com.google.android.gms.common.annotation.c_2
public interface f {

    /**
     * Inside this interface the simple names d, j, h, f_2, b_2, a_2 and c_2 resolve to the nested
     * types, so the package-level d and a_2 classes must be written with full names.
     */
    @Deprecated
    public interface d extends Result {
        List<com.google.android.gms.f.a_2> b();

        long c();
    }

    @Deprecated
    public interface j extends Result {
        boolean b();
    }

    @Deprecated
    @com.google.android.gms.common.annotation.c_2
    public interface h extends Result {
        String b();

        List<com.google.android.gms.f.d> c();
    }

    @Deprecated
    public interface f_2 extends Result {
        String b();
    }

    boolean a(String str, int... values);

    @Deprecated
    PendingResult<d> c(GoogleApiClient client);

    @Deprecated
    PendingResult<j> a(GoogleApiClient client);

    @Deprecated
    PendingResult<f_2> a(GoogleApiClient client, String str);

    @Deprecated
    PendingResult<j> b(GoogleApiClient client);

    @Deprecated
    boolean a(Context context);

    PendingResult<h> a(GoogleApiClient client, List<Integer> list, String str);

    @Deprecated
    PendingResult<h> a(GoogleApiClient client, String str, String str2, int... values);

    @Deprecated
    PendingResult<h> a(GoogleApiClient client, String str, int... values);

    @Deprecated
    PendingResult<b_2> a(GoogleApiClient client, byte[] bytes);

    /**
     * Getters read through getResult(), which holds the Result only after
     * PendingResultUtil.toResponseTask has placed it in this Response.
     */
    @com.google.android.gms.common.annotation.c_2
    public static class g extends Response<h> {
        public List<com.google.android.gms.f.d> c() {
            return getResult().c();
        }

        public String b() {
            return getResult().b();
        }
    }

    public static class e extends Response<f_2> {
        public String b() {
            return getResult().b();
        }
    }

    public static class i extends Response<j> {
        public boolean b() {
            return getResult().b();
        }
    }

    public static class c_2 extends Response<d> {
        public long c() {
            return getResult().c();
        }

        public List<com.google.android.gms.f.a_2> b() {
            return getResult().b();
        }
    }

    public static class a_2 extends Response<b_2> {
        public String b() {
            return getResult().b();
        }
    }

    @Deprecated
    public interface b_2 extends Result {
        String b();
    }
}
