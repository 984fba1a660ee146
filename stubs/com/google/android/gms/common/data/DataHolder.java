/* Stand-in for Play services' DataHolder: here it carries just the status code of the data it stands for. */
package com.google.android.gms.common.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class DataHolder extends AbstractSafeParcelable {
    public static final Parcelable.Creator<DataHolder> CREATOR = new Parcelable.Creator<DataHolder>() {
        @Override
        public DataHolder createFromParcel(Parcel src) {
            int end = SafeParcelReader.validateObjectHeader(src);
            int statusCode = 0;
            while (src.dataPosition() < end) {
                int header = src.readInt();
                if ((header & 0xffff) == 1) {
                    statusCode = SafeParcelReader.readInt(src, header);
                } else {
                    SafeParcelReader.skipUnknownField(src, header);
                }
            }
            SafeParcelReader.ensureAtEnd(src, end);
            return new DataHolder(statusCode);
        }

        @Override
        public DataHolder[] newArray(int size) {
            return new DataHolder[size];
        }
    };

    private final int statusCode;

    public DataHolder(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, statusCode);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
