/*
 * Reads c_2 objects from a Parcel, taking the string from SafeParcel field 2 and the DataHolder
 * from field 3 through DataHolder.CREATOR, matching c_2.writeToParcel. The loop dispatches by id,
 * so the two fields may arrive in either order. If field 3 is absent, the DataHolder stays null,
 * the same state the one-argument c_2 constructor creates.
 */
package com.google.android.gms.f;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class q implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel src) {
        String str = null;
        int end = SafeParcelReader.validateObjectHeader(src);
        DataHolder dataHolder = null;
        while (src.dataPosition() < end) {
            int header = src.readInt();
            switch (65535 & header) {
                case 2:
                    str = SafeParcelReader.createString(src, header);
                    break;
                case 3:
                    dataHolder = SafeParcelReader.createParcelable(src, header, DataHolder.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(src, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(src, end);
        // Uses the two-argument constructor, so a null dataHolder is stored as is.
        return new c_2(str, dataHolder);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new c_2[size];
    }
}
