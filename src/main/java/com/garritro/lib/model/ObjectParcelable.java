package com.garritro.lib.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base of objects passed between screens as Parcelable: subclasses write their own fields after
 * calling super.writeToParcel and read them in the same order after super(parcel).
 */
public abstract class ObjectParcelable implements Parcelable {

    public ObjectParcelable() {
    }

    protected ObjectParcelable(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
