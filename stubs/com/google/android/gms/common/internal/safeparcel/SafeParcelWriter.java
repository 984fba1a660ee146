/*
 * Stand-in for Play services' SafeParcelWriter, in a format of its own that SafeParcelReader reads: every
 * field is a header int (the field id in its low 16 bits), an int with the byte size of the data, then
 * the data; an object is such a field with the id OBJECT_HEADER holding its fields.
 */
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class SafeParcelWriter {
    static final int OBJECT_HEADER = 0x4f42;

    private SafeParcelWriter() {
    }

    private static int beginField(Parcel dest, int id) {
        dest.writeInt(id);
        dest.writeInt(0);
        return dest.dataPosition();
    }

    private static void finishField(Parcel dest, int start) {
        int end = dest.dataPosition();
        dest.setDataPosition(start - 4);
        dest.writeInt(end - start);
        dest.setDataPosition(end);
    }

    public static int beginObjectHeader(Parcel dest) {
        return beginField(dest, OBJECT_HEADER);
    }

    public static void finishObjectHeader(Parcel dest, int start) {
        finishField(dest, start);
    }

    /** A null value is written as an empty field when writeNull is set, else left out. */
    private static boolean skipNull(Parcel dest, int id, Object value, boolean writeNull) {
        if (value == null && writeNull) {
            finishField(dest, beginField(dest, id));
        }
        return value == null;
    }

    public static void writeString(Parcel dest, int id, String value, boolean writeNull) {
        if (skipNull(dest, id, value, writeNull)) return;
        int start = beginField(dest, id);
        dest.writeString(value);
        finishField(dest, start);
    }

    public static void writeByteArray(Parcel dest, int id, byte[] value, boolean writeNull) {
        if (skipNull(dest, id, value, writeNull)) return;
        int start = beginField(dest, id);
        dest.writeByteArray(value);
        finishField(dest, start);
    }

    /**
     * The size always gets an int of its own here, while Play services packs a fixed size such as
     * 4 into the header's high 16 bits.
     */
    public static void writeInt(Parcel dest, int id, int value) {
        int start = beginField(dest, id);
        dest.writeInt(value);
        finishField(dest, start);
    }

    public static void writeLong(Parcel dest, int id, long value) {
        int start = beginField(dest, id);
        dest.writeLong(value);
        finishField(dest, start);
    }

    public static void writeParcelable(Parcel dest, int id, Parcelable value, int flags, boolean writeNull) {
        if (skipNull(dest, id, value, writeNull)) return;
        int start = beginField(dest, id);
        value.writeToParcel(dest, flags);
        finishField(dest, start);
    }

    /** The length, then each element as a flag (0 for null) followed by the element itself. */
    public static <T extends Parcelable> void writeTypedArray(Parcel dest, int id, T[] value, int flags,
            boolean writeNull) {
        if (skipNull(dest, id, value, writeNull)) return;
        int start = beginField(dest, id);
        dest.writeInt(value.length);
        for (T element : value) {
            dest.writeInt(element == null ? 0 : 1);
            if (element != null) {
                element.writeToParcel(dest, flags);
            }
        }
        finishField(dest, start);
    }
}
