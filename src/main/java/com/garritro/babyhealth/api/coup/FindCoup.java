/*
 * Loads the detail of one coup by id from APIConfig.COUP_QUERY, passing an spm value and a gift
 * id, and reads the result as a Feed. The nested PraiseInfo and PraiseInfoContent types model a
 * paged list of praising users with their nickname, icon and user id.
 */
package com.garritro.babyhealth.api.coup;

import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.io.Serializable;
import java.util.List;

/**
 * 泡泡请求
 */
public class FindCoup extends APIBaseRequest<FindCoup.FindCoupResponseData> {

	private String id;

	/**
	 * Starts at 1 for every instance, and no method in this class changes it.
	 */
	private int sourceType = 1;

	private String spm;
	private String giftId;

	/**
	 * 查询泡泡详情
	 * 
	 * @param id
	 *            泡泡ID
	 */
	public FindCoup(String id, String spm, String giftId) {
		this.id = id;
		this.spm = spm;
		this.giftId = giftId;
	}

	@Override
	public String getUrl() {
		return APIConfig.COUP_QUERY;
	}

	public static class FindCoupResponseData extends BaseResponseData implements Serializable {
		private Feed entity;

		public Feed getCoup() {
			return entity;
		}
	}

	public static class PraiseInfo implements Serializable {
		private int total;

		private int totalPages;

		private int pageSize;

		private int pageNumber;

		private List<PraiseInfoContent> content;

		public List<PraiseInfoContent> getContent() {
			return content;
		}

		public int getPageNumber() {
			return pageNumber;
		}

		public int getPageSize() {
			return pageSize;
		}

		public int getTotal() {
			return total;
		}

		public int getTotalPages() {
			return totalPages;
		}
	}

	public static class PraiseInfoContent implements Serializable {
		private String nickname;
		private String usIco;

		public String getNickname() {
			return nickname;
		}

		public String getUsIco() {
			// Falls back to uico when usIco is null, so a reply that uses either field name still
			// gives an icon.
			return usIco == null ? uico : usIco;
		}

		public int getUserId() {
			// Falls back to uid when userId is 0, so setUserId(0) also makes this return uid.
			return userId == 0 ? uid : userId;
		}

		public void setNickname(String nickname) {
			this.nickname = nickname;
		}

		public void setUsIco(String usIco) {
			this.usIco = usIco;
		}

		public void setUserId(int userId) {
			this.userId = userId;
		}

		private int userId;

		// 接圈接口返回此参数
		private String uico;
		private int uid;
	}
}
