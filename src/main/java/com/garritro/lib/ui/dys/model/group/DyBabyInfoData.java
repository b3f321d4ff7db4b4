/*
 * Holds the data of a baby information card: name, sex, birthday, gestation and due date as
 * strings, a babychange block with growth details, and an archives block; unfold records whether
 * the card is open. Because it extends DyBaseData, the card also carries a type, id, background,
 * tap target and statistics. The card and both nested types are Serializable, so the whole card
 * can go through Java serialization. Every member is a plain getter or setter with no checks or
 * conversions.
 */
package com.garritro.lib.ui.dys.model.group;

import com.garritro.lib.ui.dys.model.base.DyBaseData;

/**
 * The baby information card of a dynamic page.
 */
public class DyBabyInfoData extends com.garritro.lib.ui.dys.model.base.DyBaseData implements java.io.Serializable {
    /**
     * false by default.
     */
    private boolean unfold;
    private Archives archives;
    /**
     * Dates such as birthday and expectedDate are kept as the strings received; no parsing happens
     * in this class.
     */
    private String birthday;
    private String sex;
    private String gestation;
    private String expectedDate;
    /**
     * Growth details for the current stage; null when none were given.
     */
    private BabyChangeData babychange;
    private String babyname;

    public boolean isUnfold() {
        return unfold;
    }

    public void setUnfold(boolean unfold) {
        this.unfold = unfold;
    }

    public Archives getArchives() {
        return archives;
    }

    public void setArchives(Archives archives) {
        this.archives = archives;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getGestation() {
        return gestation;
    }

    public void setGestation(String gestation) {
        this.gestation = gestation;
    }

    public String getExpectedDate() {
        return expectedDate;
    }

    public void setExpectedDate(String expectedDate) {
        this.expectedDate = expectedDate;
    }

    public BabyChangeData getBabychange() {
        return babychange;
    }

    public void setBabychange(BabyChangeData babychange) {
        this.babychange = babychange;
    }

    public String getBabyname() {
        return babyname;
    }

    public void setBabyname(String babyname) {
        this.babyname = babyname;
    }

    /**
     * Growth details: small and large image URLs, height and weight as strings, and a text.
     */
    public static class BabyChangeData implements java.io.Serializable {
        private String smallImg;
        private String largeImg;
        private String height;
        private String weight;
        private String content;

        public String getSmallImg() {
            return smallImg;
        }

        public void setSmallImg(String smallImg) {
            this.smallImg = smallImg;
        }

        public String getLargeImg() {
            return largeImg;
        }

        public void setLargeImg(String largeImg) {
            this.largeImg = largeImg;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * Archive details: birthday, weight, delivery type, week, tips and a skipModel.
     */
    public static class Archives implements java.io.Serializable {
        private String birthday;
        private String weight;
        private String deliveryType;
        private String week;
        /**
         * A plain string here, unlike the SkipModel object that DyBaseData holds.
         */
        private String skipModel;
        private String tips;

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getDeliveryType() {
            return deliveryType;
        }

        public void setDeliveryType(String deliveryType) {
            this.deliveryType = deliveryType;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public String getSkipModel() {
            return skipModel;
        }

        public void setSkipModel(String skipModel) {
            this.skipModel = skipModel;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }
    }
}
