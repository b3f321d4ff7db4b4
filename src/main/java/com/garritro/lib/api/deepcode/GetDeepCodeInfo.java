/*
 * Describes a request to the deep-code info endpoint, keyed by one code string, plus the response
 * types it yields. getUrl returns APIConfig.BASE followed by "/deepCode/getCodeInfo", and the
 * generic parameter ties the request's result to DeepCodeRsp. That response wraps one
 * DeepCodeInfo, which holds a DeepCodeKnowledge entry and an ad record of type GetAdList.AdInfo.
 */
package com.garritro.lib.api.deepcode;

import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.commercial.GetAdList;
import com.garritro.lib.api.v66.NewAPIBaseRequest;

import java.io.Serializable;

public class GetDeepCodeInfo extends NewAPIBaseRequest<GetDeepCodeInfo.DeepCodeRsp> {

    /**
     * The only request input; it is set once by the constructor and never changed by code here.
     */
    private String code;

    public GetDeepCodeInfo(String code) {
        this.code = code;
    }

    @Override
    public String getUrl() {
        return APIConfig.BASE + "/deepCode/getCodeInfo";
    }

    public static class DeepCodeRsp extends BaseResponseData {
        private DeepCodeInfo codeInfoBean;

        public DeepCodeInfo getCodeInfoBean() {
            return codeInfoBean;
        }
    }

    public static class DeepCodeInfo implements Serializable {
        private String name;
        private String img;
        private String skipmodel;
        /**
         * Both int fields default to 0 when never assigned, so a 0 from getBizNo or getType can't
         * be told apart from an absent value.
         */
        private int bizNo;
        private int type;
        private DeepCodeKnowledge knowLedgeBean;
        private GetAdList.AdInfo codeAdInfoBean;

        public int getBizNo() {
            return bizNo;
        }

        public GetAdList.AdInfo getCodeAdInfoBean() {
            return codeAdInfoBean;
        }

        public String getImg() {
            return img;
        }

        public DeepCodeKnowledge getKnowLedgeBean() {
            return knowLedgeBean;
        }

        public String getName() {
            return name;
        }

        public String getSkipmodel() {
            return skipmodel;
        }

        public int getType() {
            return type;
        }

        /**
         * The only DeepCodeInfo field with a setter, so callers can attach or replace the ad on an
         * existing object.
         */
        public void setCodeAdInfoBean(GetAdList.AdInfo codeAdInfoBean) {
            this.codeAdInfoBean = codeAdInfoBean;
        }
    }

    public static class DeepCodeKnowledge implements Serializable {
        private String coverImg;
        private String id;
        private String jumpSkipModel;
        private String paperHead;
        private String title;

        public String getCoverImg() {
            return coverImg;
        }

        public String getId() {
            return id;
        }

        public String getJumpSkipModel() {
            return jumpSkipModel;
        }

        public String getPaperHead() {
            return paperHead;
        }

        public String getTitle() {
            return title;
        }
    }
}
