/*
 * Asks the server whether the user should be prompted to complete their profile; the constructor
 * flag picks the antenatal or the vaccine endpoint, and the reply carries a topic id and title
 * plus an AlertBoxInfo popup.
 */
package com.garritro.babyhealth.api.user;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.db.table.AlertBoxInfo;

/**
 * 是否要提醒用户填写完整档案
 */
public class GetCompleteDocument extends APIBaseRequest<GetCompleteDocument.GetCompleteDocumentResponse> {

    private boolean isPregnant;

    public GetCompleteDocument(boolean isPregnant){
        this.isPregnant = isPregnant;
    }

    @Override
    public String getUrl() {
        // For example, true builds BASE + "/antenatal/getCompleteDocument" and false builds BASE +
        // "/vaccine/getCompleteDocument"; only the middle path segment changes.
        return APIConfig.BASE + (isPregnant ? "/antenatal" : "/vaccine") + "/getCompleteDocument";
    }

    public static class GetCompleteDocumentResponse extends BaseResponseData{

        private String topicId;

        private String topicTitle;

        private AlertBoxInfo popup;

        public AlertBoxInfo getPopup() {
            return popup;
        }

        public String getTopicId() {
            return topicId;
        }

        public String getTopicTitle() {
            return topicTitle;
        }

        public void setPopup(AlertBoxInfo popup) {
            this.popup = popup;
        }

        public void setTopicId(String topicId) {
            this.topicId = topicId;
        }

        public void setTopicTitle(String topicTitle) {
            this.topicTitle = topicTitle;
        }
    }

}
