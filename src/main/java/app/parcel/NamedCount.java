/*
 * Holds an immutable name and count and writes them into a Parcel as fields 1 and 2 inside one
 * header block that beginHeader opens and endHeader closes.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import creators.ParcelCreator;
import parcelable.AbstractParcelable;
import writer.ParcelWriter;

public final class NamedCount extends AbstractParcelable {
  public static final Parcelable.Creator<NamedCount> CREATOR = new ParcelCreator(10);
  
  public final String name;
  
  public final int count;
  
  public NamedCount(String name, int count) {
    this.name = name;
    this.count = count;
  }
  
  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int parcelStart = ParcelWriter.beginHeader(20293, dest);
    ParcelWriter.writeString(dest, 1, name);
    // field 2 header with a 4-byte int payload
    ParcelWriter.writeHeader(dest, 2, 4);
    // Parcel.writeInt writes exactly 4 bytes, matching the length declared in the header just
    // above.
    dest.writeInt(count);
    ParcelWriter.endHeader(parcelStart, dest);
  }
}
