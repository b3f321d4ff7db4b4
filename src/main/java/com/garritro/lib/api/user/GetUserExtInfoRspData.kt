/*
 * Response data carrying nullable VIP info, identity info and user label list.
 */
package com.garritro.lib.api.user

import com.garritro.lib.api.BaseResponseData

class GetUserExtInfoRspData(
    val vipInfo: MemberVipInfo?,
    val identityInfo: MemberIdentityInfo?,
    val userLabels: List<UserLabels>?
) : BaseResponseData()
