/*
 * Requests dynamic view content from a URL supplied by the caller and models the reply as an
 * operation code, a DynViewInfo and a list of router strings. The op value is compared with the
 * three OPERATION_TYPE constants through isAdd, isDelete and isUpdate. getView asks the
 * DynViewInfo to build a View for a Context, and callRouters hands the router list to
 * DynUtil.openRouters.
 */
package com.garritro.lib.api.dyn;

import android.content.Context;
import android.view.View;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.OmittedAnnotation;
import com.garritro.lib.ui.dyn.model.DynViewInfo;
import com.garritro.lib.ui.dyn.util.DynUtil;

import java.util.ArrayList;

public class DynReq extends APIBaseRequest<DynReq.DynResponseData> {
    @OmittedAnnotation
    public static final int OPERATION_TYPE_UPDATE = 0;
    @OmittedAnnotation
    public static final int OPERATION_TYPE_ADD = 1;
    @OmittedAnnotation
    public static final int OPERATION_TYPE_DELETE = 2;

    /**
     * Returned unchanged by getUrl, so the caller must pass the complete address.
     */
    @OmittedAnnotation
    private String url;

    public DynReq(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public static class DynResponseData extends BaseResponseData {
        /**
         * Starts at 0 with the no-argument constructor, which equals OPERATION_TYPE_UPDATE, so a
         * reply that never sets op reads as an update. Values other than 0, 1 or 2 make all three
         * checks false.
         */
        private int op;
        private DynViewInfo data;
        private ArrayList<String> routers;

        public DynResponseData() {
        }

        public DynResponseData(int op, DynViewInfo data, ArrayList<String> routers) {
            this.op = op;
            this.data = data;
            this.routers = routers;
        }

        public void callRouters(Context context) {
            DynUtil.openRouters(context, routers);
        }

        public DynViewInfo getData() {
            return data;
        }

        public ArrayList<String> getRouters() {
            return routers;
        }

        /**
         * Returns null when no data is present instead of calling into it.
         */
        public View getView(Context context) {
            return data != null ? data.getView(context) : null;
        }

        public boolean isAdd() {
            return OPERATION_TYPE_ADD == op;
        }

        public boolean isDelete() {
            return OPERATION_TYPE_DELETE == op;
        }

        public boolean isUpdate() {
            return OPERATION_TYPE_UPDATE == op;
        }


        public void setData(DynViewInfo data) {
            this.data = data;
        }

        public void setRouters(ArrayList<String> routers) {
            this.routers = routers;
        }

        /**
         * For op 1 with no data and no routers this gives [op[1] data[null] routers[null]].
         */
        @Override
        public String toString() {
            return "[op[" + op + "] data[" + data + "] routers[" + routers + "]]";
        }



    }
}
