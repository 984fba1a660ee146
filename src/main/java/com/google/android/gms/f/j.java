/*
 * Wraps a single string for Parcel transport and writes it as SafeParcel field 2, which k reads
 * back into a new j. Because both the class and its field are final, the value cannot change after
 * construction.
 */
package com.google.android.gms.f;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class j extends AbstractSafeParcelable {
    /**
     * k reads field 2, so that id must stay the same as the one used in writeToParcel.
     */
    public static final Parcelable.Creator<j> CREATOR = new k();
    private final String a;

    public j(String blob) {
        this.a = blob;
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
