/*
 * Response type adding nothing beyond BaseResponseData.
 */
package com.garritro.lib.comment.model;

import com.garritro.lib.api.BaseResponseData;

public class LikeRspData extends BaseResponseData {

}
