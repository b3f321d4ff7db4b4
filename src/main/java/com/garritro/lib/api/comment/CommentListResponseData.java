/*
 * Holds a comment list reply: one page of comments with paging counts, plus a separate hot list,
 * each entry a CommentInfo. CommentInfo extends CommentAdditionalInfo, so every comment also
 * carries cid, ccontent, cpic and discussId. Several getters fall back between two fields that
 * hold the same kind of value, so one class can read replies that name that value differently.
 * Integer flags equal to 1 are exposed as booleans.
 */
package com.garritro.lib.api.comment;

import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.user.CommonUserInfo;

import java.io.Serializable;
import java.util.List;

public class CommentListResponseData extends BaseResponseData implements Serializable {

	/**
	 * Neither field is initialized here, so both getters return null until a value is set or
	 * filled in.
	 */
	private CommentListInfo pagelist;
	private List<CommentInfo> hotlist;

	public List<CommentInfo> getHotlist() {
		return hotlist;
	}

	public CommentListInfo getPageList() {
		return pagelist;
	}

	public void setPageList(CommentListInfo pageList) {
		this.pagelist = pageList;
	}

	public static class CommentAdditionalInfo implements Serializable {

		private int discussId;
		private String ccontent;

		private String cid;
		private String cpic;

		public CommentAdditionalInfo() {

		}

		/**
		 * Sets only the three strings; discussId stays 0 unless the four-argument constructor or
		 * setDiscussId sets it.
		 */
		public CommentAdditionalInfo(String cid, String ccontent, String cpic) {
			this.ccontent = ccontent;
			this.cid = cid;
			this.cpic = cpic;
		}

		/**
		 * Delegates to the three-argument constructor first, then stores discussId.
		 */
		public CommentAdditionalInfo(int discussId, String cid, String ccontent, String cpic) {
			this(cid, ccontent, cpic);
			this.discussId = discussId;
		}

		public String getCcontent() {
			return ccontent;
		}

		public String getCid() {
			return cid;
		}

		public String getCpic() {
			return cpic;
		}

		public int getDiscussId() {
			return discussId;
		}

		public void setCcontent(String ccontent) {
			this.ccontent = ccontent;
		}

		public void setCid(String cid) {
			this.cid = cid;
		}

		public void setCpic(String cpic) {
			this.cpic = cpic;
		}

		public void setDiscussId(int discussId) {
			this.discussId = discussId;
		}
	}

	/**
	 * A single comment entry. isLastHot is not derived from any other field; only setLastHot
	 * changes it.
	 */
	public static class CommentInfo extends CommentAdditionalInfo {

		private int id;
		private int kid;
		private int bcm_id;
		private int uid;
		private String ktitle;

		private int pid;
		private int repuid;
		private String usIco;
		private String uico;

		private String nickname;
		private String us_nickname;
		private String rnickname;
		private String repuid_nickname;

		private String kn_small_img;
		private String create_time;
		private String content;

		private int ispraise;
		private int praisecount;
		private String recontent;
		private int is_reply_author;
		private int is_author;

		private int iscoup_author;
		private CommonUserInfo commonUserInfo;

		private boolean isLastHot; // 标识是否是是最后一个热门评论


		public CommentInfo() {
		}

		public CommonUserInfo getCommonUserInfo() {
			return commonUserInfo;
		}

		public String getContent() {
			return content;
		}

		public String getCreateTime() {
			return create_time;
		}

		public int getId() {
			// An id of 0 is treated as unset and bcm_id is returned instead. For example, id 0
			// with bcm_id 42 gives 42, while id 5 gives 5 whatever bcm_id holds.
			if (id == 0) {
				return bcm_id;
			}
			return id;
		}

		public int getIsReplyAuthor() {
			return is_reply_author;
		}
		public int getKid() {
			return kid;
		}

		public String getKnowledgeImage() {
			return kn_small_img;
		}

		public String getKnowledgeTitle() {
			return ktitle;
		}

		public int getPid() {
			return pid;
		}

		public int getPraiseCount() {
			return praisecount;
		}

		public String getRecontent() {
			return recontent;
		}

		public int getRepUid() {
			return repuid;
		}

		public String getReplyNickname() {
			// Prefers repuid_nickname, the field setReplyNickname writes, and falls back to
			// rnickname only when it is null, so an empty string still wins.
			if (repuid_nickname != null) {
				return repuid_nickname;
			}
			return rnickname;
		}

		public int getUid() {
			return uid;
		}

		public String getUsIco() {
			// usIco wins whenever it is non-null, even if empty; otherwise uico is returned, so a
			// call to setUsIco overrides either source.
			if (usIco != null) {
				return usIco;
			}
			return uico;
		}

		public String getUserNickname() {
			// Same null-only fallback: us_nickname, which setUserNickname writes, comes before
			// nickname.
			if (us_nickname != null) {
				return us_nickname;
			}
			return nickname;
		}

		public boolean isAuthor() {
			// True when either is_author or iscoup_author equals 1; any other value, such as 2,
			// counts as false.
			return is_author == 1 || iscoup_author == 1;
		}

		public boolean isLastHot() {
			return isLastHot;
		}

		public boolean isPraise() {
			return ispraise == 1;
		}

		public void setCommonUserInfo(CommonUserInfo commonUserInfo) {
			this.commonUserInfo = commonUserInfo;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public void setCreateTime(String createTime) {
			this.create_time = createTime;
		}

		public void setId(int id) {
			this.id = id;
		}

		/**
		 * Maps back to the 0/1 encoding but only touches is_author. iscoup_author is left as is,
		 * so isAuthor can still return true after setIsAuthor(false).
		 */
		public void setIsAuthor(boolean isAuthor) {
			this.is_author = isAuthor ? 1 : 0;
		}

		/**
		 * Writes 1 or 0, which isPraise reads back as the same boolean.
		 */
		public void setIsPraise(boolean isPraise) {
			this.ispraise = isPraise ? 1 : 0;
		}

		public void setIsReplyAuthor(int isReplyAuthor) {
			this.is_reply_author = isReplyAuthor;
		}

		public void setLastHot(boolean isLastHot) {
			this.isLastHot = isLastHot;
		}

		public void setPid(int pid) {
			this.pid = pid;
		}

		public void setPraiseCount(int praiseCount) {
			this.praisecount = praiseCount;
		}

		public void setRecontent(String recontent) {
			this.recontent = recontent;
		}

		public void setRepUid(int repUid) {
			this.repuid = repUid;
		}

		public void setReplyNickname(String repUNickname) {
			this.repuid_nickname = repUNickname;
		}

		public void setUid(int uid) {
			this.uid = uid;
		}

		public void setUsIco(String usIco) {
			this.usIco = usIco;
		}

		public void setUserNickname(String userNickname) {
			this.us_nickname = userNickname;
		}


		/**
		 * Fills only the inherited cid, ccontent and cpic; every CommentInfo field keeps its
		 * default.
		 */
		public CommentInfo(String cid, String ccontent, String cpic) {
			super(cid, ccontent, cpic);
		}

	}

	/**
	 * Paging metadata plus one page of comments. The getters return stored values as given, and
	 * nothing here checks that pageNumber, totalPages and hasnext agree.
	 */
	public static class CommentListInfo implements Serializable {

		private int pageSize;
		private int total;
		private boolean hasnext;
		private List<CommentInfo> content;
		private int pageNumber;
		private int totalPages;

		public List<CommentInfo> getContent() {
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

		public boolean isHasnext() {
			return hasnext;
		}

		public void setContent(List<CommentInfo> content) {
			this.content = content;
		}

		public void setPageNumber(int pageNumber) {
			this.pageNumber = pageNumber;
		}

		public void setPageSize(int pageSize) {
			this.pageSize = pageSize;
		}

		public void setTotal(int total) {
			this.total = total;
		}

		public void setTotalPages(int totalPages) {
			this.totalPages = totalPages;
		}

	}
}
