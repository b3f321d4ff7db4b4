/*
 * Paged response whose list holds the users returned by the like-list endpoint.
 */
package com.garritro.lib.comment.model;

import com.garritro.lib.api.base.NewCommonPageData;
import com.garritro.lib.api.user.CommonUserInfo;

import java.util.List;

public class LikeListRspData extends NewCommonPageData {

    private List<CommonUserInfo> list;

    public List<CommonUserInfo> getList() {
        return list;
    }
}
