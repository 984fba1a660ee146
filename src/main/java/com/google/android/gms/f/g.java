/*
 * Exposes Task-based calls over a GoogleApi built with e.a and no options. Each query method
 * obtains a PendingResult from e.b or apx, passing d(), and converts it with
 * PendingResultUtil.toResponseTask into a Task of the matching Response wrapper from f. j() and
 * k() instead hand an s or u action to a(...), and that action runs against the aqk client.
 */
package com.google.android.gms.f;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.internal.PendingResultUtil;
import com.google.android.gms.internal.aay;
import com.google.android.gms.internal.apx;
import com.google.android.gms.tasks.Task;

public class g extends GoogleApi<Api.ApiOptions.NoOptions> {
    g(@NonNull Activity activity) {
        super(activity, e.a, null, new aay());
    }

    g(@NonNull Context context) {
        super(context, e.a, null, new aay());
    }

    public Task<f.e> a(String name) {
        return PendingResultUtil.toResponseTask(e.b.a(d(), name), new f.e());
    }

    public Task<f.g> a(String filterName, String listName, int... filterCodes) {
        // Uses apx.a rather than e.b and inserts the constant 3 ahead of listName, passing
        // filterCodes on as the varargs array.
        return PendingResultUtil.toResponseTask(apx.a(d(), filterName, 3, listName, filterCodes), new f.g());
    }

    public Task<f.a_2> a(byte[] data, String name) {
        return PendingResultUtil.toResponseTask(apx.a(d(), data, name), new f.a_2());
    }

    public Task<f.i> g() {
        return PendingResultUtil.toResponseTask(e.b.a(d()), new f.i());
    }

    public Task<f.i> h() {
        return PendingResultUtil.toResponseTask(e.b.b(d()), new f.i());
    }

    public Task<f.c_2> i() {
        return PendingResultUtil.toResponseTask(e.b.c(d()), new f.c_2());
    }

    /**
     * Completes with no value, because s registers a t callback that forwards the returned Status
     * and the task source to afb.a.
     */
    public Task<Void> j() {
        return a(new s(this));
    }

    /**
     * u calls apu.a() with no arguments and keeps no reference to the task source.
     */
    public Task<Void> k() {
        return a(new u(this));
    }
}
