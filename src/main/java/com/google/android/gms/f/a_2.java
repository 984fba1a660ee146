/*
 * Carries a string, a byte array and an int across a Parcel in the SafeParcel format, with
 * writeToParcel storing them as fields 2, 3 and 4. Its creator l reads the same ids back to
 * rebuild the object.
 */
package com.google.android.gms.f;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class a_2 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<a_2> CREATOR = new l();
    public final int c;
    public final String a;
    public final byte[] b;

    public a_2(String key, byte[] payload, int codeType) {
        this.a = key;
        this.b = payload;
        this.c = codeType;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        // finishObjectHeader must follow all field writes so the header records the object's
        // length, which the reader's validateObjectHeader uses to find the end.
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 2, this.a, false);
        SafeParcelWriter.writeByteArray(dest, 3, this.b, false);
        SafeParcelWriter.writeInt(dest, 4, this.c);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
