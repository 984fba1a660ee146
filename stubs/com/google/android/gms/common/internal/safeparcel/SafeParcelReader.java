/* Stand-in for Play services' SafeParcelReader: reads what SafeParcelWriter writes (format described there). */
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class SafeParcelReader {

    /** Thrown when a parcel does not hold what the reader expects. */
    public static class ParseException extends RuntimeException {
        public ParseException(String message) {
            super(message);
        }
    }

    private SafeParcelReader() {
    }

    /** Reads the size that follows a field's header; the data starts at the current position. */
    private static int readSize(Parcel src) {
        // Always a separate int here; in Play services the header's high 16 bits hold the size,
        // with a following int only when they are all set.
        return src.readInt();
    }

    public static int validateObjectHeader(Parcel src) {
        int header = src.readInt();
        int size = readSize(src);
        if ((header & 0xffff) != SafeParcelWriter.OBJECT_HEADER) {
            throw new ParseException("Expected object header, got 0x" + Integer.toHexString(header));
        }
        int end = src.dataPosition() + size;
        if (size < 0 || end > src.dataSize()) {
            throw new ParseException("Size read is invalid start=" + src.dataPosition() + " end=" + end);
        }
        return end;
    }

    public static void ensureAtEnd(Parcel src, int end) {
        if (src.dataPosition() != end) {
            throw new ParseException("Overread allowed size end=" + end);
        }
    }

    public static void skipUnknownField(Parcel src, int header) {
        int size = readSize(src);
        src.setDataPosition(src.dataPosition() + size);
    }

    /** Reads a field's data and leaves the parcel at its end; an empty field stands for null. */
    private interface FieldReader<T> {
        T read(Parcel src);
    }

    /**
     * No size check here: Play services throws ParseException when an int field is not 4 bytes or
     * a long field not 8.
     */
    private static <T> T readField(Parcel src, int header, FieldReader<T> reader) {
        int size = readSize(src);
        int start = src.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = reader.read(src);
        src.setDataPosition(start + size);
        return value;
    }

    public static String createString(Parcel src, int header) {
        return readField(src, header, Parcel::readString);
    }

    public static byte[] createByteArray(Parcel src, int header) {
        return readField(src, header, Parcel::createByteArray);
    }

    public static int readInt(Parcel src, int header) {
        return readField(src, header, Parcel::readInt);
    }

    public static long readLong(Parcel src, int header) {
        return readField(src, header, Parcel::readLong);
    }

    public static <T extends Parcelable> T createParcelable(Parcel src, int header, Parcelable.Creator<T> creator) {
        return readField(src, header, creator::createFromParcel);
    }

    public static <T> T[] createTypedArray(Parcel src, int header, Parcelable.Creator<T> creator) {
        return readField(src, header, parcel -> {
            T[] array = creator.newArray(parcel.readInt());
            for (int i = 0; i < array.length; i++) {
                if (parcel.readInt() != 0) {
                    array[i] = creator.createFromParcel(parcel);
                }
            }
            return array;
        });
    }
}
