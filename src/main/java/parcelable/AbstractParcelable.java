/*
 * A Parcelable base reporting no special contents: describeContents always returns 0.
 */
package parcelable;

import android.os.Parcelable;

public abstract class AbstractParcelable implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }
}
