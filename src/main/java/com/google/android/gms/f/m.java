/*
 * Bundles a long with an array of a_2 records for Parcel transport. The long goes in field 2 and
 * the records go in field 3 as a typed array, each written by its own writeToParcel, and n
 * reverses this.
 */
package com.google.android.gms.f;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class m extends AbstractSafeParcelable {
    public static final Parcelable.Creator<m> CREATOR = new n();
    /**
     * The array is stored exactly as passed, not copied.
     */
    public final a_2[] b;
    public final long a;

    public m(long timestamp, a_2[] records) {
        this.a = timestamp;
        this.b = records;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeLong(dest, 2, this.a);
        SafeParcelWriter.writeTypedArray(dest, 3, this.b, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
