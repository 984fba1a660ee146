/*
 * Turns a Parcel back into an o by walking SafeParcel fields up to the header's end and taking the
 * string from field 2. Any other id is skipped, and an absent field 2 gives an o holding null.
 */
package com.google.android.gms.f;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class p implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel src) {
        int end = SafeParcelReader.validateObjectHeader(src);
        String str = null;
        while (src.dataPosition() < end) {
            int header = src.readInt();
            switch (65535 & header) {
                case 2:
                    str = SafeParcelReader.createString(src, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(src, header);
                    break;
            }
        }
        // Throws if reading stopped anywhere but the end.
        SafeParcelReader.ensureAtEnd(src, end);
        return new o(str);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new o[size];
    }
}
