/* Stand-in for Play services' CommonStatusCodes: the status codes that every API shares. */
package com.google.android.gms.common.api;

public class CommonStatusCodes {
    public static final int SUCCESS = 0;
    /** Play services is not on the device. */
    public static final int SERVICE_MISSING = 1;

    protected CommonStatusCodes() {
    }
}
