/*
 * Requests entrance configuration for a module, position and platform at a given version, and
 * describes the list that comes back. The four strings are fixed at construction and have no
 * setters, while getUrl returns APIConfig.ENTRANCE_CONF_URL whatever they hold.
 * EntranceConfigResponseData wraps a list of EntranceConfigBean entries, each with user tag ids, a
 * name, two icon URLs, a rank and a skip target held both as a SkipModel object and as a JSON
 * string.
 */
package com.garritro.babyhealth.api.cconfigversion;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.v66.SkipModel;

import java.util.List;

/**
 * 入口配置
 * 
 * 
 */
public class EntranceConfigReq extends APIBaseRequest<EntranceConfigReq.EntranceConfigResponseData> {

	private String moduleCode;
	private String positionCode;
	private String platformCode;
	private String version;

	public EntranceConfigReq(String moduleCode, String positionCode, String platformCode, String version) {
		this.moduleCode = moduleCode;
		this.positionCode = positionCode;
		this.platformCode = platformCode;
		this.version = version;
	}

	@Override
	public String getUrl() {
		return APIConfig.ENTRANCE_CONF_URL;
	}

	/**
	 * entranceConfList is null until the reply or setEntranceConfList fills it.
	 */
	public static class EntranceConfigResponseData extends BaseResponseData {
		private List<EntranceConfigBean> entranceConfList;

		public List<EntranceConfigBean> getEntranceConfList() {
			return entranceConfList;
		}

		public void setEntranceConfList(List<EntranceConfigBean> entranceConfList) {
			this.entranceConfList = entranceConfList;
		}
	}

	/**
	 * skipModel and skipModelJson are stored independently; setting one leaves the other
	 * unchanged.
	 */
	public static class EntranceConfigBean {
		private List<String> userTagId;
		private String name;
		private String iconUrl;
		private String iconUrl2;
		private SkipModel skipModel;
		private String skipModelJson;
		/**
		 * Rank is a plain int that defaults to 0; no ordering is applied in this class.
		 */
		private int rank;

		public List<String> getUserTagId() {
			return userTagId;
		}

		public String getName() {
			return name;
		}

		public String getIconUrl() {
			return iconUrl;
		}

		public String getIconUrl2() {
			return iconUrl2;
		}

		public SkipModel getSkipModel() {
			return skipModel;
		}

		public String getSkipModelJson() {
			return skipModelJson;
		}

		public int getRank() {
			return rank;
		}

		public void setUserTagId(List<String> userTagId) {
			this.userTagId = userTagId;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setIconUrl(String iconUrl) {
			this.iconUrl = iconUrl;
		}

		public void setIconUrl2(String iconUrl2) {
			this.iconUrl2 = iconUrl2;
		}

		public void setSkipModel(SkipModel skipModel) {
			this.skipModel = skipModel;
		}

		public void setSkipModelJson(String skipModelJson) {
			this.skipModelJson = skipModelJson;
		}

		public void setRank(int rank) {
			this.rank = rank;
		}
	}
}
