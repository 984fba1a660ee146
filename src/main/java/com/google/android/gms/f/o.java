/*
 * Holds one immutable string and parcels it as SafeParcel field 2, the same layout as j, with p as
 * its creator.
 */
package com.google.android.gms.f;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class o extends AbstractSafeParcelable {
    /**
     * p reads field 2 back, so the id here and in p must stay equal.
     */
    public static final Parcelable.Creator<o> CREATOR = new p();
    private final String a;

    public o(String name) {
        this.a = name;
    }

    public final String a() {
        return this.a;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 2, this.a, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
