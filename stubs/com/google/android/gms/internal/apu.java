/*
 * Plain stand-in for the Play services' remote service behind aqk. Play services is a device service and
 * is not here: the stand-in answers every call with the failure Status UNAVAILABLE (Play services
 * missing), so that no check passes.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public class apu {
    public static final Status UNAVAILABLE = new Status(CommonStatusCodes.SERVICE_MISSING,
            "Google Play services is missing");

    public void a(apq callback) {
        callback.a(UNAVAILABLE);
    }

    /** A one-way call: nothing answers it. */
    public void a() {
    }
}
