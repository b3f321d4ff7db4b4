/*
 * Builds the request that lists family children, with the guest flag choosing the endpoint
 * constant. The response keeps account children and member children as two separate lists.
 */
package com.garritro.babyhealth.api.baby;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.model.user.Child;

import java.util.List;

/**  
 * 查询家庭成员接口
 */
public class GetChildren extends APIBaseRequest<GetChildren.GetChildrenRspData> {

	/**
	 * Transient, so serializers that honor the modifier leave it out; it only selects between
	 * GET_GUEST_BABIES and GET_BABIES.
	 */
	private transient boolean isGuest;

	public GetChildren(boolean isGuest){
		this.isGuest = isGuest;
	}

	@Override
	public String getUrl() {
		return isGuest ? APIConfig.GET_GUEST_BABIES : APIConfig.GET_BABIES;
	}

	public static class GetChildrenRspData extends BaseResponseData {

		/**
		 * Nothing in this class assigns either list, so each stays null unless the response is
		 * filled in from outside.
		 */
		private List<Child> accountChilds;

		private List<Child> memberChilds;

		public List<Child> getAccountChilds() {
			return accountChilds;
		}

		public List<Child> getMemberChilds() {
			return memberChilds;
		}
	}
}
