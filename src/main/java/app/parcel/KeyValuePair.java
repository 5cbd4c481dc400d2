/*
 * Holds two immutable strings and writes them into a Parcel as fields 1 and 2 inside one header
 * block.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import creators.ParcelCreator;
import parcelable.AbstractParcelable;
import writer.ParcelWriter;

public final class KeyValuePair extends AbstractParcelable {
  public static final Parcelable.Creator<KeyValuePair> CREATOR = new ParcelCreator(9);
  
  public final String key;
  
  public final String value;
  
  public KeyValuePair(String key, String value) {
    this.key = key;
    this.value = value;
  }
  
  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // The position returned here goes to endHeader, so every field write must stay between these
    // two calls.
    int parcelStart = ParcelWriter.beginHeader(20293, dest);
    ParcelWriter.writeString(dest, 1, key);
    ParcelWriter.writeString(dest, 2, value);
    ParcelWriter.endHeader(parcelStart, dest);
  }
}
