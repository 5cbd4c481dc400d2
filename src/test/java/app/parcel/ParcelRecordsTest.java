/*
 * Round-trips the KeyValuePair and NamedCount parcel records through a Parcel under Robolectric.
 * It checks the fields, a null value, the read position after a record, and that a reader skips a
 * field id it does not read.
 */
package app.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import writer.ParcelWriter;

@RunWith(RobolectricTestRunner.class)
public class ParcelRecordsTest {

    private static Parcel written(android.os.Parcelable record) {
        Parcel parcel = Parcel.obtain();
        record.writeToParcel(parcel, 0);
        // Rewinds to the start so createFromParcel reads what writeToParcel wrote.
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void keyValuePairComesBackWithItsFields() {
        KeyValuePair back = KeyValuePair.CREATOR.createFromParcel(written(new KeyValuePair("lang", "en")));
        assertEquals("lang", back.key);
        assertEquals("en", back.value);
        KeyValuePair withNull = KeyValuePair.CREATOR.createFromParcel(written(new KeyValuePair("k", null)));
        assertNull(withNull.value);
    }

    @Test
    public void namedCountComesBackWithItsFieldsAndTheParcelGoesOnAfterIt() {
        Parcel parcel = Parcel.obtain();
        new NamedCount("channels", -42).writeToParcel(parcel, 0);
        // An int written after the record shows that the reader stops exactly at the record's end:
        // the next readInt must give 7.
        parcel.writeInt(7);
        parcel.setDataPosition(0);
        NamedCount back = NamedCount.CREATOR.createFromParcel(parcel);
        assertEquals("channels", back.name);
        assertEquals(-42, back.count);
        assertEquals(7, parcel.readInt());
    }

    @Test
    public void aFieldTheReaderDoesNotKnowIsSkipped() {
        Parcel parcel = Parcel.obtain();
        // beginHeader returns the position just after the magic and the size slot. endHeader later
        // back-fills the size from it.
        int start = ParcelWriter.beginHeader(20293, parcel);
        ParcelWriter.writeString(parcel, 1, "name");
        // NamedCount does not read field id 7. The size in its header lets the reader jump past
        // the whole string.
        ParcelWriter.writeString(parcel, 7, "from a newer writer");
        // A header for field 2 with a four-byte payload, followed by the int count itself, 3.
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(3);
        ParcelWriter.endHeader(start, parcel);
        parcel.setDataPosition(0);
        NamedCount back = NamedCount.CREATOR.createFromParcel(parcel);
        assertEquals("name", back.name);
        assertEquals(3, back.count);
    }
}
