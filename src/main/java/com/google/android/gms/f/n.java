/*
 * Recreates m objects from a Parcel by scanning SafeParcel fields up to the end found in the
 * header. Field 2 gives the long and field 3 gives the a_2 array, built element by element through
 * a_2.CREATOR, which is l. Missing fields leave 0 and null.
 */
package com.google.android.gms.f;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class n implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel src) {
        int end = SafeParcelReader.validateObjectHeader(src);
        long timestamp = 0;
        a_2[] records = null;
        while (src.dataPosition() < end) {
            int header = src.readInt();
            switch (65535 & header) {
                case 2:
                    timestamp = SafeParcelReader.readLong(src, header);
                    break;
                case 3:
                    // Because a_2.CREATOR is l, each nested record is read with the same field ids
                    // a_2 writes.
                    records = SafeParcelReader.createTypedArray(src, header, a_2.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(src, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(src, end);
        return new m(timestamp, records);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new m[size];
    }
}
