/*
 * Pairs a string with an optional DataHolder and sends both through a Parcel as SafeParcel fields
 * 2 and 3, with q as the creator that rebuilds it.
 */
package com.google.android.gms.f;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class c_2 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<c_2> CREATOR = new q();
    private DataHolder b;
    private String a;

    /**
     * Leaves the DataHolder null, the same state q produces when field 3 is absent from the
     * parcel.
     */
    public c_2(String src) {
        this(src, null);
    }

    public c_2(String src, DataHolder data) {
        this.a = src;
        this.b = data;
    }

    public String a() {
        return this.a;
    }

    public DataHolder b() {
        return this.b;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        // Serializes through the getters rather than the fields, so a subclass overriding a() or
        // b() changes what is written.
        SafeParcelWriter.writeString(dest, 2, a(), false);
        SafeParcelWriter.writeParcelable(dest, 3, b(), flags, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
