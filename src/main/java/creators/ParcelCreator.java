/*
 * Reads one record from a parcel as a size-bounded run of tagged fields, and builds a KeyValuePair
 * when type is 9 and a NamedCount for any other type.
 */
package creators;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.KeyValuePair;
import app.parcel.NamedCount;

/** Reads the records that ParcelWriter writes: 9 a KeyValuePair, 10 a NamedCount. */
public class ParcelCreator implements Parcelable.Creator {

    private final int type;

    public ParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        in.readInt();
        int size = in.readInt();
        // The second int is the payload's byte length, so end marks where this record stops and
        // where the parcel is left for the next one.
        int end = in.dataPosition() + size;
        String text = null;
        String second = null;
        int count = 0;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            // Each header packs the field's byte length in its high 16 bits and its id in the low
            // 16: 0x00080002 is field 2 with 8 bytes.
            int fieldEnd = in.dataPosition() + (header >>> 16);
            int id = header & 0xFFFF;
            if (id == 1) {
                text = in.readString();
            } else if (id == 2 && type == 9) {
                second = in.readString();
            } else if (id == 2 && type == 10) {
                count = in.readInt();
            }
            // A field this reader does not know is skipped by its size.
            in.setDataPosition(fieldEnd);
        }
        in.setDataPosition(end);
        return type == 9 ? new KeyValuePair(text, second) : new NamedCount(text, count);
    }

    @Override
    public Object[] newArray(int size) {
        return type == 9 ? new KeyValuePair[size] : new NamedCount[size];
    }
}
