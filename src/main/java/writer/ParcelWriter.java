package writer;

import android.os.Parcel;

/**
 * Writes a record as a header (magic and byte size) followed by fields, each a header int of
 * id | size << 16 and size bytes of payload.
 */
public class ParcelWriter {

    /** Writes the magic and a size placeholder; returns where the record's fields start. */
    public static int beginHeader(int magic, Parcel parcel) {
        parcel.writeInt(magic);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void writeHeader(Parcel parcel, int id, int size) {
        parcel.writeInt(id | size << 16);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        int headerPosition = parcel.dataPosition();
        writeHeader(parcel, id, 0);
        parcel.writeString(value);
        int end = parcel.dataPosition();
        parcel.setDataPosition(headerPosition);
        writeHeader(parcel, id, end - headerPosition - 4);
        parcel.setDataPosition(end);
    }

    /** Fills in the size that beginHeader left open. */
    public static void endHeader(int start, Parcel parcel) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
