/* Stand-in for Play services' internal callback that the service answers a call through. */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Status;

public abstract class apq {
    public abstract void a(Status status);
}
