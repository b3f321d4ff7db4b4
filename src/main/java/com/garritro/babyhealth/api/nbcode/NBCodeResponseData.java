package com.garritro.babyhealth.api.nbcode;

import com.garritro.lib.api.BaseResponseData;

/**
 * Answer of the consult pay order queries: the member's consult membership after paying.
 */
public class NBCodeResponseData extends BaseResponseData {

    private IsBeginAsk.MemberInfo memberInfo;

    public IsBeginAsk.MemberInfo getMemberInfo() {
        return memberInfo;
    }

    public void setMemberInfo(IsBeginAsk.MemberInfo memberInfo) {
        this.memberInfo = memberInfo;
    }
}
