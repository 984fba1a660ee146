/*
 * Reads a_2 objects back from a Parcel, mapping SafeParcel field 2 to the string, 3 to the byte
 * array and 4 to the int, matching a_2.writeToParcel. Each loop step reads one header and
 * dispatches on its id, and fields absent from the parcel keep the defaults null, null and 0.
 */
package com.google.android.gms.f;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class l implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel src) {
        int end = SafeParcelReader.validateObjectHeader(src);
        String str = null;
        byte[] bytes = null;
        int i = 0;
        while (src.dataPosition() < end) {
            int header = src.readInt();
            switch (65535 & header) {
                case 2:
                    str = SafeParcelReader.createString(src, header);
                    break;
                case 3:
                    bytes = SafeParcelReader.createByteArray(src, header);
                    break;
                case 4:
                    i = SafeParcelReader.readInt(src, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(src, header);
                    break;
            }
        }
        // Throws if the read position is not exactly at end, so a field overrunning the declared
        // length is reported.
        SafeParcelReader.ensureAtEnd(src, end);
        // The constructor takes the int last, even though a_2 declares c first.
        return new a_2(str, bytes, i);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new a_2[size];
    }
}
