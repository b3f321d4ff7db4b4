/*
 * Requests the pop-up notices for the pregnancy and baby page: getUrl appends a fixed v61 path to
 * the user-info base, and the response carries a list of alert box entries along with common user
 * info.
 */
package com.garritro.babyhealth.api.home;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.user.CommonUserInfo;
import com.garritro.lib.db.table.AlertBoxInfo;

import java.util.ArrayList;

/**
 * 接口名称 ：获取孕婴页弹窗通知
 */
public class AlertBox extends APIBaseRequest<AlertBox.AlertBoxResponseData> {

    public static class AlertBoxResponseData extends BaseResponseData {

        private CommonUserInfo commonUserInfo;
        /**
         * getAlertboxs hands back this list itself, so callers share one instance.
         */
        private ArrayList<AlertBoxInfo> alertboxs;

        public ArrayList<AlertBoxInfo> getAlertboxs() {
            return alertboxs;
        }

        public CommonUserInfo getCommonUserInfo() {
            return commonUserInfo;
        }
    }

    @Override
    public String getUrl() {
        return APIConfig.USER_INFOR_BASE+"/v61/home/alertbox";
    }
}
