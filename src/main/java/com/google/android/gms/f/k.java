/*
 * Rebuilds j objects from a Parcel by validating the SafeParcel header to find the object's end,
 * then reading field headers until that end and keeping only field 2 as the string. Unknown ids
 * are skipped, so a parcel with extra fields still parses.
 */
package com.google.android.gms.f;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class k implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel src) {
        int end = SafeParcelReader.validateObjectHeader(src);
        String str = null;
        while (src.dataPosition() < end) {
            int header = src.readInt();
            // The low 16 bits of the header hold the field id; for example, 0x00040002 masked with
            // 65535 gives 2.
            switch (65535 & header) {
                case 2:
                    str = SafeParcelReader.createString(src, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(src, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(src, end);
        return new j(str);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new j[size];
    }
}
