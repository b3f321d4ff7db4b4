/*
 * Describes the request, keyed by memChildId, at IM_BASE "/toAddBabyInfo" that fetches the baby
 * birth form. Its response carries birthday, delivery mode, gestational weeks, height, sex, weight
 * and a top message. The response has setters for every value except topmsg, so it can be edited
 * in place and then given to the AddBabyInfo constructor, which reads back the same getters.
 */
package com.garritro.babyhealth.api.userbabyinfo;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.io.Serializable;

/**
 * 准妈妈去录入宝宝出生的信息
 */
public class ToAddBabyInfo extends APIBaseRequest<ToAddBabyInfo.ToAddBabyInfoResponseData> {

    private String memChildId;

    public ToAddBabyInfo(String memChildId) {
        this.memChildId = memChildId;
    }

    @Override
    public String getUrl() {
        return APIConfig.IM_BASE + "/toAddBabyInfo";
    }

    public static class ToAddBabyInfoResponseData extends BaseResponseData implements Serializable {
        private String birthday;//String	√	出生日期
        private int deliveryMode;//int	√	分娩方式（1-顺产；2-剖腹产）
        private String gestationalWeeks;//String	√	孕周（40周+1->4）
        /**
         * Float here; AddBabyInfo stores height and weight as text made from these floats.
         */
        private float height;//身高
        private int sex;//int	√	性别（1-男；2-女）
        private String topmsg;//string,顶部提示
        private float weight;//宝宝体重

        public String getBirthday() {
            return birthday;
        }

        public int getDeliveryMode() {
            return deliveryMode;
        }

        public String getGestationalWeeks() {
            return gestationalWeeks;
        }

        public float getHeight() {
            return height;
        }

        public int getSex() {
            return sex;
        }

        public String getTopmsg() {
            return topmsg;
        }

        public float getWeight() {
            return weight;
        }

        /**
         * Only sex 1 is a boy and only 2 a girl; any other value, including 0, the int default,
         * makes isBoy and isGirl both false.
         */
        public boolean isBoy() {
            return 1 == sex;
        }

        public boolean isGirl() {
            return 2 == sex;
        }

        /**
         * Setters change this object in place; whatever is set here is what AddBabyInfo copies
         * when it is built from this object.
         */
        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setDeliveryMode(int deliveryMode) {
            this.deliveryMode = deliveryMode;
        }

        public void setGestationalWeeks(String gestationalWeeks) {
            this.gestationalWeeks = gestationalWeeks;
        }

        public void setHeight(float height) {
            this.height = height;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setWeight(float weight) {
            this.weight = weight;
        }

    }
}
