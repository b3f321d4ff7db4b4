/*
 * Fetches one page of the follow-me message list from APIConfig.MESSAGE_FOLLOW_ME, with a fixed
 * page size of 30 and a page number chosen by the caller. The reply adds the message list and two
 * totals to NewCommonPageData and overrides isEmpty to look only at the message list.
 */
package com.garritro.lib.api.follow;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.base.NewCommonPageData;
import com.garritro.lib.model.user.Member;
import com.garritro.lib.util.Util;

import java.util.List;

/**
 * 获取关注我的消息列表
 */
public class GetMessageListFollowMe extends APIBaseRequest<GetMessageListFollowMe.GetMessageListFollowMeRsp> {

	// 分页数据
	private int pageSize = 30;
	/**
	 * The only paging input the caller sets; nothing here checks its range.
	 */
	private int pageNo;

	public GetMessageListFollowMe(int pageNo) {
		this.pageNo = pageNo;
	}

	@Override
	public String getUrl() {
		return APIConfig.MESSAGE_FOLLOW_ME;
	}

	public class GetMessageListFollowMeRsp extends NewCommonPageData {

		private List<MessageFollow> messageList;
		private int totalSize;
		private int totalNewFansSize;

		public List<MessageFollow> getMessageList() {
			return messageList;
		}

		public int getTotalNewFansSize() {
			return totalNewFansSize;
		}

		public int getTotalSize() {
			return totalSize;
		}

		@Override
		public boolean isEmpty() {
			// Empty means Util.getCount of messageList returns 0, whatever totalSize or
			// totalNewFansSize say.
			return Util.getCount(messageList) == 0;
		}

	}

	/**
	 * Also an inner, non-static class; each entry pairs a Member with a long followerAt value.
	 */
	@SuppressWarnings("unused")
	public class MessageFollow {

		private long followerAt;
		private Member member;

		public long getFollowerAt() {
			return followerAt;
		}

		public Member getMember() {
			return member;
		}

	}

}
