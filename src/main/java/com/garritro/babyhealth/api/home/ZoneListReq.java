/*
 * Requests a list of zone entries from the consult service and exposes them as DoctorLinkData
 * items. Each item holds display texts, a sort value, a link and a component model string. Items
 * can move between Android components as a Parcelable, so writeToParcel and the Parcel constructor
 * must handle the fields in the same order. When homeType is 1 the item takes the model navigation
 * path, which doSkipModel runs by passing skipModel to ComponentModelUtil.
 */
package com.garritro.babyhealth.api.home;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.util.ArrayList;

public class ZoneListReq extends APIBaseRequest<ZoneListReq.ZoneListResponse> {

    @Override
    public String getUrl() {
        // The address is APIConfig.CONSULT_BASE with the fixed zone-list path appended, so it
        // follows whatever base that constant holds.
        return APIConfig.CONSULT_BASE + "/expertipZone/zoneList";
    }

    public static class ZoneListResponse extends BaseResponseData {
        private ArrayList<DoctorLinkData> zoneList;

        /**
         * Returns the stored list itself, not a copy; it is null if the field was never assigned.
         */
        public ArrayList<DoctorLinkData> getZoneList() {
            return zoneList;
        }
    }

    public static class DoctorLinkData implements Parcelable {
        private int sort;
        private String expertipId;
        private String expertipName;
        private String homeTab;// 主题
        private String briefIntroduce;// 简介
        private String introduce;// 简介
        private String url;//跳转链接，有可能为其它页面的跳转链接
        private String skipModel;// 跳转组件model
        /**
         * No shown setter or public constructor assigns homeType or skipModel; only the Parcel
         * constructor reads them, so objects built in code stay at homeType 0.
         */
        private int homeType;//1:model跳转

        /**
         * True only when homeType is 1. Zero, which is the default after construction, and any
         * other value give false.
         */
        public boolean isSkipModel() {
            return 1 == homeType;
        }

        public void doSkipModel(Context context) {
            // Hands skipModel to ComponentModelUtil unchanged and does not look at homeType
            // itself, so any check through isSkipModel has to happen before this call.
            ComponentModelUtil.openSkipFromJson(context, skipModel);
        }

        public String getBriefIntroduce() {
            return briefIntroduce;
        }

        public String getExpertipId() {
            return expertipId;
        }

        public String getExpertipName() {
            return expertipName;
        }

        public String getHomeTab() {
            return homeTab;
        }

        public String getIntroduce() {
            return introduce;
        }

        public int getSort() {
            return sort;
        }

        public String getUrl() {
            return url;
        }

        public void setBriefIntroduce(String briefIntroduce) {
            this.briefIntroduce = briefIntroduce;
        }

        public void setExpertipId(String expertipId) {
            this.expertipId = expertipId;
        }

        public void setExpertipName(String expertipName) {
            this.expertipName = expertipName;
        }

        public void setHomeTab(String homeTab) {
            this.homeTab = homeTab;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Rebuilds items through the protected Parcel constructor; newArray returns an array of
         * the requested size with every slot null.
         */
        public static final Parcelable.Creator<DoctorLinkData> CREATOR = new Parcelable.Creator<DoctorLinkData>() {
            @Override
            public DoctorLinkData createFromParcel(android.os.Parcel source) {
                return new DoctorLinkData(source);
            }

            @Override
            public DoctorLinkData[] newArray(int size) {
                return new DoctorLinkData[size];
            }
        };

        public DoctorLinkData() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order is expertipId, expertipName, homeTab, briefIntroduce, introduce, sort,
            // url, skipModel, homeType; the Parcel constructor reads the same sequence, and
            // changing one side alone shifts every later read onto the wrong field.
            dest.writeString(this.expertipId);
            dest.writeString(this.expertipName);
            dest.writeString(this.homeTab);
            dest.writeString(this.briefIntroduce);
            dest.writeString(this.introduce);
            dest.writeInt(this.sort);
            dest.writeString(this.url);
            dest.writeString(this.skipModel);
            dest.writeInt(this.homeType);
        }

        /**
         * Leaves skipModel null and homeType 0, so items made here report isSkipModel false.
         */
        public DoctorLinkData(String expertipId, String expertipName, String homeTab, String briefIntroduce, String introduce, int sort, String url) {
            this.expertipId = expertipId;
            this.expertipName = expertipName;
            this.homeTab = homeTab;
            this.briefIntroduce = briefIntroduce;
            this.introduce = introduce;
            this.sort = sort;
            this.url = url;
        }

        protected DoctorLinkData(Parcel in) {
            this.expertipId = in.readString();
            this.expertipName = in.readString();
            this.homeTab = in.readString();
            this.briefIntroduce = in.readString();
            this.introduce = in.readString();
            this.sort = in.readInt();
            this.url = in.readString();
            this.skipModel = in.readString();
            this.homeType = in.readInt();
        }
    }

}
