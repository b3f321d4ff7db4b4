/*
 * Fetches the message-box list from a fixed path under APIConfig.USER_INFOR_BASE. The request
 * carries no fields of its own, and the response wraps an ArrayList of AlertBoxInfo rows from the
 * db table package.
 */
package com.garritro.lib.api.messagebox;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.db.table.AlertBoxInfo;

import java.util.ArrayList;

public class ListMessageBox extends APIBaseRequest<ListMessageBox.ListMessageBoxResponseData> {

    @Override
    public String getUrl() {
        return APIConfig.USER_INFOR_BASE + "/messageBox/listMessageBox";
    }

    public static class ListMessageBoxResponseData extends BaseResponseData {
        private ArrayList<AlertBoxInfo> messageBoxList;

        /**
         * Returns the stored list itself, so changes the caller makes to it show in this response
         * object.
         */
        public ArrayList<AlertBoxInfo> getMessageBoxList() {
            return messageBoxList;
        }

        public void setMessageBoxList(ArrayList<AlertBoxInfo> messageBoxList) {
            this.messageBoxList = messageBoxList;
        }
    }

}
