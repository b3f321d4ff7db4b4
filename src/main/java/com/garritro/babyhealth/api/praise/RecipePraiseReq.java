/*
 * Adds or cancels a like on the recipe given by rid, and reads a share message back.
 */
package com.garritro.babyhealth.api.praise;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.OmittedAnnotation;

public class RecipePraiseReq extends APIBaseRequest<RecipePraiseReq.RecipePraiseRsp> {
    /**
     * Used only to decide the URL in getUrl; nothing else here reads it.
     */
    @OmittedAnnotation
    private boolean mIsAddPraise;
    private int rid;

    public RecipePraiseReq(int rid, boolean isAddPraise) {
        this.rid = rid;
        this.mIsAddPraise = isAddPraise;
    }

    @Override
    public String getUrl() {
        return this.mIsAddPraise ? APIConfig.RECIPE_PRAISE_ADD : APIConfig.RECIPE_PRAISE_CANCEL;
    }

    /**
     * Shared response type of both endpoints; sharemsg is exposed only through its getter.
     */
    public class RecipePraiseRsp extends BaseResponseData {
        private String sharemsg;

        public String getSharemsg() {
            return this.sharemsg;
        }
    }
}
