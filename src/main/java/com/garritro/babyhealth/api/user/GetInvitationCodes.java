/*
 * Fetches the invitation codes from APIConfig.GET_INVITATION_CODES; the reply wraps a list of
 * InvitationCodeInfor entries and reports empty when that list has no items.
 */
package com.garritro.babyhealth.api.user;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.util.Util;

import java.util.List;

public class GetInvitationCodes extends APIBaseRequest<GetInvitationCodes.InvitationCodes> {

	@Override
	public String getUrl() {
		return APIConfig.GET_INVITATION_CODES;
	}

	public static class InvitationCodes extends BaseResponseData {
		private List<InvitationCodeInfor> codes;

		public List<InvitationCodeInfor> getCodes() {
			return codes;
		}

        @Override
        public boolean isEmpty() {
            return Util.getCount(codes) == 0;
        }
    }

	/**
	 * Each entry pairs a code string with two user ids; the getters rename the snake_case fields
	 * to camelCase, and there are no setters.
	 */
	public static class InvitationCodeInfor {
		private int bic_uid;
		private int bic_use_uid;
		private String bic_code;

		public String getBicCode() {
			return bic_code;
		}

		public int getBicUid() {
			return bic_uid;
		}

		public int getBicUseUid() {
			return bic_use_uid;
		}
	}
}
