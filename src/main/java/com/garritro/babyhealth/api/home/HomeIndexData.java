/*
 * Describes the home index request and the shape of its response, which holds a live time, sign
 * status, baby change and archive data, gestation baby details and a list of tool icons. The
 * request class only supplies the endpoint URL, and its generic parameter ties it to
 * HomeIndexDataResponse. The nested beans hold the response data. BabyArchiveBean keeps its jump
 * target as a raw JSON string and turns it into a cached SkipModel the first time it is read.
 * HomeToolListData treats two tools as the same tool when their titles match.
 */
package com.garritro.babyhealth.api.home;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.OmittedAnnotation;
import com.garritro.lib.api.user.Login;
import com.garritro.lib.api.v66.SkipModel;
import com.garritro.lib.ui.dys.model.group.DyBabyInfoData;
import com.garritro.lib.util.Util;

import java.util.List;

/**
 * 首页数据
 */
public class HomeIndexData extends APIBaseRequest<HomeIndexData.HomeIndexDataResponse> {

    /**
     * Builds the endpoint by appending "/index/home" to APIConfig.BASE.
     */
    @Override
    public String getUrl() {
        return APIConfig.BASE + "/index/home";
    }

    /**
     * Extends Login.LoginResponseData, so one home response carries the inherited login fields
     * alongside the home-specific ones below; only babyArchive, babyChange and liveTime have
     * setters here.
     */
    public static class HomeIndexDataResponse extends Login.LoginResponseData {

        private long liveTime;
        private int signStatus;
        private BabyChangeBean babyChange;
        private BabyArchiveBean babyArchive;
        private GestationBabyChangeBeanData gestationBaby;
        private List<HomeToolListData> toolsIcons;//工具列表

        public BabyArchiveBean getBabyArchive() {
            return babyArchive;
        }

        public BabyChangeBean getBabyChange() {
            return babyChange;
        }

        public GestationBabyChangeBeanData getGestationBaby() {
            return gestationBaby;
        }

        public long getLiveTime() {
            return liveTime;
        }

        public int getSignStatus() {
            return signStatus;
        }

        public void setBabyArchive(BabyArchiveBean babyArchive) {
            this.babyArchive = babyArchive;
        }

        public void setBabyChange(BabyChangeBean babyChange) {
            this.babyChange = babyChange;
        }

        public void setLiveTime(long liveTime) {
            this.liveTime = liveTime;
        }

        public List<HomeToolListData> getToolsIcons() {
            return toolsIcons;
        }
    }

    /**
     * Adds an id and a day count to the baby change data inherited from
     * DyBabyInfoData.BabyChangeData.
     */
    public static class BabyChangeBean extends DyBabyInfoData.BabyChangeData {

        private String id;
        private int dayTime;

        public int getDayTime() {
            return dayTime;
        }

        public void setDayTime(int dayTime) {
            this.dayTime = dayTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    public static class BabyArchiveBean {
        private String deliveryType;
        private String birthday;
        private String tips; // 备注
        private String week; // 宝宝当前周数
        private String weight;
        private String skipModel; // 跳转信息对应SkipModel的json串
        /**
         * Parsed form of skipModel, filled on demand by getSkipModel or directly by setSkipModel.
         */
        @OmittedAnnotation
        private SkipModel localSkipModel;

        public String getDeliveryType() {
            return deliveryType;
        }

        public void setDeliveryType(String deliveryType) {
            this.deliveryType = deliveryType;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        /**
         * Parses the raw JSON string only while the cached object is null and keeps the result, so
         * later calls reuse it; if parsing yields null, the next call tries again.
         */
        public SkipModel getSkipModel() {
            if (localSkipModel == null) {
                localSkipModel = Util.parseJson(skipModel, SkipModel.class);
            }
            return localSkipModel;
        }

        /**
         * Writes only the cached object, not the raw string; because the getter checks the cache
         * first, a non-null value set here wins over the JSON, while passing null makes the next
         * get parse the string again.
         */
        public void setSkipModel(SkipModel skipModel) {
            this.localSkipModel = skipModel;
        }
    }

    /**
     * Offers getters only, so callers cannot change these values through this class.
     */
    public static class GestationBabyChangeBeanData{
        private int dayTime;
        private String content;
        private String height;
        private String id;
        private String largeImg;
        private String smallImg;
        private String weight;

        public String getContent() {
            return content;
        }

        public int getDayTime() {
            return dayTime;
        }

        public String getHeight() {
            return height;
        }

        public String getId() {
            return id;
        }

        public String getLargeImg() {
            return largeImg;
        }

        public String getSmallImg() {
            return smallImg;
        }

        public String getWeight() {
            return weight;
        }
    }

    public static class HomeToolListData {
        private String ico;
        private boolean isPlaceholder;//是否是占位符
        private String newlyTagType;
        private String skipModel;
        private String title;
        private String bgColor;
        private String sideIconText;

        /**
         * Two items are equal when the other is a HomeToolListData with the same title; icon,
         * colour, jump target and the other fields are ignored, and this item's title must be
         * non-null for any comparison with a different instance, because it is dereferenced.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj != null && obj instanceof HomeToolListData) {
                HomeToolListData homeIndexToolModel = (HomeToolListData) obj;
                return title.equals(homeIndexToolModel.title);
            }
            return false;
        }

        public String getBgColor() {
            return bgColor;
        }

        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }

        /**
         * Exposes the ico field under an icon-URL name; getName likewise returns title, the same
         * field that equals compares.
         */
        public String getIconUrl() {
            return ico;
        }

        public void setIco(String ico) {
            this.ico = ico;
        }

        public String getName() {
            return title;
        }

        public void setName(String title) {
            this.title = title;
        }

        /**
         * Returns true only when newlyTagType is exactly "0"; null or any other value, such as
         * "1", gives false.
         */
        public boolean getNewlyTagType() {
            return TextUtils.equals(newlyTagType, "0");
        }

        public String getSkipModel() {
            return skipModel;
        }

        public void setSkipModel(String skipModel) {
            this.skipModel = skipModel;
        }

        public boolean isPlaceholder() {
            return isPlaceholder;
        }

        public void setPlaceholder(boolean placeholder) {
            isPlaceholder = placeholder;
        }

        public String getSideIconText() {
            return sideIconText;
        }

        public void setSideIconText(String sideIconText) {
            this.sideIconText = sideIconText;
        }
    }
}
