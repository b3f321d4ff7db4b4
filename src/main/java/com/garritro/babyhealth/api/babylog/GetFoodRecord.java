/*
 * Request for food records whose response carries a list of FoodRecord items. Each FoodRecord is
 * Parcelable, so it can be passed through an Android Parcel. writeToParcel and the Parcel
 * constructor must move the same fields in the same order.
 */
package com.garritro.babyhealth.api.babylog;

import android.os.Parcel;
import android.os.Parcelable;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.util.List;

public class GetFoodRecord extends APIBaseRequest<GetFoodRecord.GetFoodRecordRsp> {

    @Override
    public String getUrl() {
        return APIConfig.BABY_LOG + "/getFoodRecord";
    }

    /**
     * Unlike FoodRecord, this class is not static, so each instance is tied to an enclosing
     * GetFoodRecord instance.
     */
    public class GetFoodRecordRsp extends BaseResponseData {
        private List<FoodRecord> list;

        public List<FoodRecord> getList() {
            return list;
        }
    }

    public static class FoodRecord implements Parcelable {
        private long createTime;
        private int fdId;
        private String material;

        public long getCreateTime() {
            return createTime;
        }

        public int getFdId() {
            return fdId;
        }

        public String getMaterial() {
            return material;
        }

        /**
         * Reads the fields in the order writeToParcel writes them: long, int, then String.
         * Changing one side without the other shifts every later value.
         */
        protected FoodRecord(Parcel in) {
            createTime = in.readLong();
            fdId = in.readInt();
            material = in.readString();
        }

        /**
         * Android rebuilds a Parcelable from this public static CREATOR field; createFromParcel
         * passes the Parcel to the constructor above.
         */
        public static final Creator<FoodRecord> CREATOR = new Creator<FoodRecord>() {
            @Override
            public FoodRecord createFromParcel(Parcel in) {
                return new FoodRecord(in);
            }

            @Override
            public FoodRecord[] newArray(int size) {
                return new FoodRecord[size];
            }
        };

        @Override
        public int describeContents() {
            // Returning 0 declares that no file descriptors are written into the Parcel.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This write order defines the Parcel layout that the constructor reads back.
            dest.writeLong(createTime);
            dest.writeInt(fdId);
            dest.writeString(material);
        }
    }

}
