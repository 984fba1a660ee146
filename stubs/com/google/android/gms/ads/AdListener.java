/* Plain stand-in for Google Mobile Ads' AdListener; no ad ever loads, so it is never called here. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
