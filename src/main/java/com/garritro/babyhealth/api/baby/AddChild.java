/*
 * Builds the request that adds a baby, copying the baby's profile fields from a Child. The guest
 * flag picks between the account-child and member-child endpoints. The response exposes both an
 * account child and a member child.
 */
package com.garritro.babyhealth.api.baby;

import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.v66.NewAPIBaseRequest;
import com.garritro.lib.model.user.Child;

/**  
 * 添加宝宝
 */
public class AddChild extends NewAPIBaseRequest<AddChild.AddChildResponse> {

	/**
	 * Marked transient, unlike the other fields, so serializers that honor the modifier skip it;
	 * its only use here is choosing the URL in getUrl.
	 */
	private transient boolean addGuestChild;

	private String babyIco;

	private String babyName;

	private String birthday;

	private String deliveryType;

	private String gestationStatus;

	private String expectedDate;

	private String sex;

	// 是否早产
	private String prematureDelivery;

	private String gestationWeek2;

	public AddChild(boolean addGuestChild, Child child) {
		this.addGuestChild = addGuestChild;

		// With a null child every profile field stays null, and only the endpoint choice remains.
		if (child != null) {
			this.babyIco = child.getBabyIco();
			this.babyName = child.getBabyName();
			// Each value except babyIco, babyName and gestationWeek2 passes through
			// String.valueOf, so the request holds the text form of what the getter returns.
			this.birthday = String.valueOf(child.getBirthday());
			this.deliveryType = String.valueOf(child.getDeliveryType());
			this.gestationStatus = String.valueOf(child.getGestationStatus());
			this.expectedDate = String.valueOf(child.getExpectedDate());
			this.sex = String.valueOf(child.getSex());
			this.prematureDelivery = String.valueOf(child.getPrematureDelivery());
			this.gestationWeek2 = child.getGestationWeek2();
		}
	}

	@Override
	public String getUrl() {
		// true sends the request to addAccountChild, and false sends it to addMemberChild.
		return APIConfig.BASE + (addGuestChild ? "/yxyUser/addAccountChild" : "/yxyUser/addMemberChild");
	}

	public class AddChildResponse extends BaseResponseData {

		private Child accountChild;

		private Child memberChild;

		public Child getAccountChild() {
			return accountChild;
		}

		public Child getMemberChild() {
			return memberChild;
		}

	}

}
