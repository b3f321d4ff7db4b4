/*
 * Carries a route path, its Bundle of arguments and an int flag as a Parcelable, so it can be
 * placed in an Intent or Bundle and rebuilt later. writeToParcel and the private Parcel
 * constructor, reached through CREATOR, write and read the fields in one fixed order.
 */
package com.garritro.lib.router;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class RouterJumpInfo implements Parcelable {

    private String path;

    private Bundle bundle;

    /**
     * Stored as an int; isCheckHaveMain treats only 1 as true, so 0, 2 or -1 read as false. The
     * public constructor leaves it 0.
     */
    private int checkHaveMain;

    public RouterJumpInfo(String path, Bundle bundle) {
        this.path = path;
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public String getPath() {
        return path;
    }

    public boolean isCheckHaveMain() {
        return checkHaveMain == 1;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public void setCheckHaveMain(int checkHaveMain) {
        this.checkHaveMain = checkHaveMain;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return "path[" + path + "] bundle[" + bundle + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RouterJumpInfo> CREATOR = new Creator<RouterJumpInfo>() {
        @Override
        public RouterJumpInfo createFromParcel(Parcel in) {
            return new RouterJumpInfo(in);
        }

        @Override
        public RouterJumpInfo[] newArray(int size) {
            return new RouterJumpInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeParcelable(bundle, flags);
        dest.writeInt(checkHaveMain);
    }

    /**
     * Reads path, bundle, checkHaveMain in the order writeToParcel writes them; a new field must
     * go at the same position in both, or later fields read shifted data.
     */
    private RouterJumpInfo(Parcel in) {
        this.path = in.readString();
        bundle = in.readParcelable(Bundle.class.getClassLoader());
        checkHaveMain = in.readInt();
    }
}
