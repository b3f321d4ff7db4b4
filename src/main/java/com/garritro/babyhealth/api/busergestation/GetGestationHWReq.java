/*
 * Fetches the user's stored height and weight record through the pregnancy endpoint. The reply
 * wraps one GestationHWInformation holding the values, the owner's uid and timestamps kept as
 * strings.
 */
package com.garritro.babyhealth.api.busergestation;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

/**
 * 获取体重、身高
 */
public class GetGestationHWReq extends APIBaseRequest<GetGestationHWReq.GestationHWRsp> {

	@Override
	public String getUrl() {
		return APIConfig.PREGNANCY_GET_HW;
	}

	public static class GestationHWRsp extends BaseResponseData {

		/**
		 * The record lives in a field named bug; getHWInfor returns it and yields null when it was
		 * never set.
		 */
		private GestationHWInformation bug;

        public GestationHWInformation getHWInfor() {
            return bug;
        }
	}

	/**
	 * Read-only record: no setters exist, so the values come only from whatever fills the fields.
	 */
	public static class GestationHWInformation {

		private int id;

		private float height;

		private float weight;

		private int uid;

		private String createTime;

		private String updateTime;

		public int getId() {
			return id;
		}

		public float getHeight() {
			return height;
		}

		public float getWeight() {
			return weight;
		}

		public int getUid() {
			return uid;
		}

		public String getCreateTime() {
			return createTime;
		}

		public String getUpdateTime() {
			return updateTime;
		}
	}
}
