/*
 * Describes the request, keyed by memChildId, at IM_BASE "/addBabyInfo" that submits a baby's
 * birth details, copied field by field from a ToAddBabyInfo response.
 */
package com.garritro.babyhealth.api.userbabyinfo;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.io.Serializable;

/**
 * 产妇宝宝出生的信息录入完成
 */
public class AddBabyInfo extends APIBaseRequest<AddBabyInfo.AddBabyInfoResponseData> {

    private String memChildId;

    private String birthday;	// String	√	出生日期

    private int deliveryMode;	// int	√	分娩方式（1-顺产；2-剖腹产）

    private String gestationalWeeks;	// String	√	孕周（40周+1->4）

    private String height;	// 身高

    private int sex;	// int	√	性别（1-男；2-女）

    private String weight;	// 宝宝体重

    /**
     * With null data only memChildId is set; birthday, gestationalWeeks, height and weight stay
     * null, and deliveryMode and sex stay 0, outside their 1/2 codes.
     */
    public AddBabyInfo(String memChildId, ToAddBabyInfo.ToAddBabyInfoResponseData data) {
        this.memChildId = memChildId;
        if (data != null) {
            this.birthday = data.getBirthday();
            this.deliveryMode = data.getDeliveryMode();
            this.gestationalWeeks = data.getGestationalWeeks();
            // String concatenation gives Java's float text, e.g. 52.0f becomes "52.0" and 3.25f
            // becomes "3.25".
            this.height = "" + data.getHeight();
            this.sex = data.getSex();
            this.weight = "" + data.getWeight();
        }
    }

    @Override
    public String getUrl() {
        return APIConfig.IM_BASE + "/addBabyInfo";
    }

    public static class AddBabyInfoResponseData extends BaseResponseData implements Serializable {
    }
}
