/*
 * Converts Parcelable objects to byte arrays and back through a Parcel, rebuilding them from
 * either a supplied Creator or a class name resolved by reflection. Each method prints and
 * swallows failures and returns null instead.
 */
package com.garritro.lib.util;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableUtil {

    /***
     * 将Parcelable 转byte[]
     */
    public static byte[] marshall(Parcelable parcelable) {
        try {
            Parcel parcel = Parcel.obtain();
            parcelable.writeToParcel(parcel, 0);
            byte[] bytes = parcel.marshall();
            parcel.recycle();
            return bytes;
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 将byte[] 转Parcel
     */
    public static Parcel unmarshall(byte[] bytes) {
        Parcel parcel = Parcel.obtain();
        try {
            // A null array throws here; the catch recycles the parcel and null is returned.
            parcel.unmarshall(bytes, 0, bytes.length);
            // Rewinding to position 0 lets a Creator read from the start; the caller owns the
            // returned parcel and must recycle it.
            parcel.setDataPosition(0);
            return parcel;
        } catch (Throwable e) {
            e.printStackTrace();
            parcel.recycle();
        }

        return null;
    }

    /**
     * 将byte[] 转T
     */
    public static <T> T unmarshall(byte[] bytes, Parcelable.Creator<T> creator) {
        Parcel p = unmarshall(bytes);
        try {
            T result = creator.createFromParcel(p);
            // The temporary parcel is recycled on both the success path and the failure path.
            p.recycle();

            return result;
        } catch (Throwable e) {
            e.printStackTrace();
            if (p != null) {
                p.recycle();
            }
        }

        return null;
    }

    public static Parcelable unmarshall(byte[] bytes, String className) {
        Parcel p = unmarshall(bytes);
        try {

            // 利用反射转换
            Class<?> c = Class.forName(className);
            // CREATOR is a static field, so the object passed to get is ignored; a missing class
            // or field lands in the catch and yields null.
            Parcelable.Creator<?> creator = (Parcelable.Creator<?>) c.getField("CREATOR").get(c);

            Parcelable result = (Parcelable) creator.createFromParcel(p);
            p.recycle();

            return result;
        } catch (Throwable e) {
            e.printStackTrace();
            if (p != null) {
                p.recycle();
            }
        }

        return null;
    }

}
