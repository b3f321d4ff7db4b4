/*
 * Requests the yxyUser updateMemberChild endpoint with a child's profile values, all held as
 * strings, and reads back the updated Child.
 */
package com.garritro.babyhealth.api.mine;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.model.user.Child;

/**
 * <b>包名：</b>com.garritro.babyhealth.api.mine<br/>
 */
public class UpdateMemberChild extends APIBaseRequest<UpdateMemberChild.UpdateMemberChildResponse>{

    /**
     * babyBackIco is not a constructor argument; this setter is its only way in, and without it
     * the field stays null.
     */
    public void setBabyBackIco(String babyBackIco) {
        this.babyBackIco = babyBackIco;
    }

    private String babyBackIco;
    private String babyIco;
    private String babyName;
    private String deliveryType;
    private String birthday;
    private String gestationStatus;

    private String expectedDate; // 预产期
    private String sex; // 宝宝性别
    private String prematureDelivery; // 是否早产:0否1是
    private String gestationWeek2;
    private String memberChildId;

    /**
     * Takes ten String parameters in a fixed order: memberChildId, babyIco, babyName, birthday,
     * deliveryType, gestationStatus, expectedDate, sex, prematureDelivery, gestationWeek2. Swapped
     * arguments still compile, so call sites must keep this order.
     */
    public UpdateMemberChild(String memberChildId, String babyIco, String babyName, String birthday, String deliveryType, String gestationStatus, String expectedDate, String sex, String prematureDelivery, String gestationWeek2) {
        this.memberChildId = memberChildId;
        this.babyIco = babyIco;
        this.babyName = babyName;
        this.birthday = birthday;
        this.deliveryType = deliveryType;
        this.gestationStatus = gestationStatus;
        this.expectedDate = expectedDate;
        this.sex = sex;
        this.prematureDelivery = prematureDelivery;
        this.gestationWeek2 = gestationWeek2;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/yxyUser/updateMemberChild";
    }

    public class UpdateMemberChildResponse extends BaseResponseData{

        /**
         * Returns the memberChild field; the getter name differs from the field name.
         */
        public Child getChild() {
            return memberChild;
        }

        private Child memberChild;

    }
}
