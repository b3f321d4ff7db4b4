/*
 * Describes the "/v60/home/indexgv" request, whose response carries the baby's growth data, a
 * vaccine list and a text configuration. GrowData stores head, height and weight values, with each
 * time kept both as a number and as a string. Its constructor clamps negative measurements to zero
 * and derives a BMI string only when both height and weight are non-zero. Setters change fields
 * without recomputing the BMI. isEmpty judges emptiness by the three numeric measurement times
 * alone.
 */
package com.garritro.babyhealth.api.home;

import com.garritro.babyhealth.api.babylog.GetDayLog;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.util.Util;

import java.util.List;

/**
 * 手机首页
 * /v60/home/indexgv
 */
public class HomeIndexGv extends APIBaseRequest<HomeIndexGv.HomeIndexGvResponseData> {

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/v60/home/indexgv";
    }

    public static class HomeIndexGvResponseData extends BaseResponseData {
        private GrowData grow; // 宝宝生长数据
        private List<HomeIndexRequest.Vaccine> vaccs; // 宝宝疫苗情况
        private GetDayLog.RecordDefaultTextConfig textConfig;

        public GrowData getGrow() {
            return grow;
        }

        public void setGrow(GrowData grow) {
            this.grow = grow;
        }

        public List<HomeIndexRequest.Vaccine> getVaccs() {
            return vaccs;
        }

        public void setVaccs(List<HomeIndexRequest.Vaccine> vaccs) {
            this.vaccs = vaccs;
        }

        public GetDayLog.RecordDefaultTextConfig getTextConfig() {
            return textConfig;
        }
    }

    public static class GrowData {

        private String bmi; // bmi
        private long bmitime;
        private float gw_head; // 头围
        private float gw_height; // 身高
        private float gw_weight; // 体重
        /**
         * Numeric times, kept apart from the string *_time fields below; only headtime, heighttime
         * and weighttime feed isEmpty, and bmitime does not.
         */
        private long headtime;
        private long heighttime;
        private long weighttime;

        private String bmi_time; // bmi时间
        private String height_time; // 身高时间
        private String weight_time; // 体重时间
        private String head_time; // 头围时间

        /**
         * Clamps each negative input to 0 before storing it, so -5 cm becomes 0; a zero height or
         * weight leaves bmi null instead of dividing by a zero height. For example, 70 cm and 8 kg
         * pass the check and give 8 / (0.7 × 0.7) ≈ 16.33, which is handed on for formatting.
         */
        public GrowData(float gw_head, float gw_height, float gw_weight) {
            this.gw_head = gw_head < 0 ? 0 : gw_head;
            this.gw_height = gw_height < 0 ? 0 : gw_height;
            this.gw_weight = gw_weight < 0 ? 0 : gw_weight;
            if (Float.compare(this.gw_height, 0) != 0 && Float.compare(this.gw_weight, 0) != 0) {
                bmi = bmiOf(gw_height, gw_weight);
            } else {
                bmi = null;
            }
        }

        /**
         * Divides the height in centimetres by 100 to get metres, then weight over height squared;
         * it does not check its inputs itself, so a caller passing 0 cm gets a division by zero in
         * float arithmetic.
         */
        public static String bmiOf(float heightCm, float weightKg) {
            // 身高单位厘米，换算成米计算 bmi
            float heightInMeters = heightCm / 100;
            return Util.formatFloatStripTailingZeros(weightKg / (heightInMeters * heightInMeters), 1);
        }

        public String getBmi() {
            return bmi;
        }

        public long getBmitime() {
            return bmitime;
        }

        public float getGw_head() {
            return gw_head;
        }

        public float getGw_height() {
            return gw_height;
        }

        public float getGw_weight() {
            return gw_weight;
        }

        public long getHeadtime() {
            return headtime;
        }

        public long getHeighttime() {
            return heighttime;
        }

        public long getWeighttime() {
            return weighttime;
        }

        public void setBmi(String bmi) {
            this.bmi = bmi;
        }

        public void setBmi_time(String bmi_time) {
            this.bmi_time = bmi_time;
        }

        public void setBmitime(long bmitime) {
            this.bmitime = bmitime;
        }

        /**
         * None of the measurement setters updates bmi; only the constructor derives it, so a new
         * height or weight set here leaves the old BMI in place until setBmi is called.
         */
        public void setGw_head(float gw_head) {
            this.gw_head = gw_head;
        }

        public void setGw_height(float gw_height) {
            this.gw_height = gw_height;
        }

        public void setGw_weight(float gw_weight) {
            this.gw_weight = gw_weight;
        }

        public void setHeadtime(long headtime) {
            this.headtime = headtime;
        }

        public void setHeighttime(long heighttime) {
            this.heighttime = heighttime;
        }

        public void setWeighttime(long weighttime) {
            this.weighttime = weighttime;
        }

        public String getBmi_time() {
            return bmi_time;
        }

        public String getHeight_time() {
            return height_time;
        }

        public void setHeight_time(String height_time) {
            this.height_time = height_time;
        }

        public String getWeight_time() {
            return weight_time;
        }

        public void setWeight_time(String weight_time) {
            this.weight_time = weight_time;
        }

        public String getHead_time() {
            return head_time;
        }

        public void setHead_time(String head_time) {
            this.head_time = head_time;
        }

        /**
         * Returns true only when all three numeric measurement times are 0, even if measurements
         * or BMI are present; an object built by the constructor without times therefore counts as
         * empty.
         */
        public boolean isEmpty() {
            return headtime == 0 && heighttime == 0 && weighttime == 0;
        }
    }
}
