/*
 * Fetches one page of the user's collected articles. The constructor takes only the page number,
 * while the page size comes from its field initialiser as 20 and has no setter. getUrl returns
 * APIConfig.COLLECTION_QUERY_COUP. The reply wraps a CollectionCoupInfor page whose content is a
 * list of CollectionCoup records, each combining article, author, counts and the user's praise and
 * collection flags. isEmpty reports an empty result only for a missing page or an empty first
 * page.
 */
package com.garritro.babyhealth.api.collection;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.user.CommonUserInfo;
import com.garritro.lib.util.Util;

import java.util.List;

/**
 * 获取收藏文章列表
 * 
 * 
 */
public class FindCoupCollection extends APIBaseRequest<FindCoupCollection.CollectionCoupData> {

	/** 页码 */
	private int pageNumber;

	
	/** 每页条数 */
	private int pageSize = 20;

	/**
	 * Any int is stored as given; pageSize stays 20.
	 */
	public FindCoupCollection(int pageNumber){
		this.pageNumber = pageNumber;
	}
	
	@Override
	public String getUrl() {
		return APIConfig.COLLECTION_QUERY_COUP;
	}
	
	public static class CollectionCoupData extends BaseResponseData{
		/** 收藏文章 */
		private CollectionCoupInfor collectionPage;
		
		public CollectionCoupInfor getCollectionPage() {
			return collectionPage;
		}
		
		/**
		 * True when collectionPage is null, or when it is page 1 and Util.getCount gives 0 for its
		 * content; page 2 with no items gives false, so an empty later page is not treated as an
		 * empty collection.
		 */
		@Override
		public boolean isEmpty() {
			return collectionPage == null || (collectionPage.getPageNumber() == 1 && Util.getCount(collectionPage.getContent()) == 0);
		}
	}
	
	/**
	 * 收藏返回信息of
	 *
	 */
	public static class CollectionCoupInfor{
		
		/** 收藏返回 content */
		private List<CollectionCoup> content;
		
		/** 页码 */
		private int pageNumber;
		
		/** 每页条数 */
		private int pageSize;
		
		/** 总共数量 */
		private int total;
		
		/** 总页数 */
		private int totalPages;

		/**
		 * Returns the held list, not a copy.
		 */
		public List<CollectionCoup> getContent() {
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

	/**
	 * 收藏返回详细of
	 *
	 */
	public static class CollectionCoup{
		/** 收藏详情id */
		private int id;
		/** 知识编号 */
		private int knowledgeId;
		/**
		 * Province and city strings; these two, pickeys, isCollection and collectionNums are the
		 * only fields with setters.
		 */
		private String us_province;
		private String us_city;
		private int status;
		private int hasPic;
		/** 文章id */
		private int coupId;
		private String coupAuthorIco;
		/** 文章作者id */
		private int coupAuthorId;
		private String coupAuthorNickname;
		/** 文章标题 */
		private String coupTitle;
		/** 文章产品标题 */
		private String bcpTitle;

		/**
		 * Returned by getUserStatus, not under its own name.
		 */
		private String bcp_user_type;
		/** 预产期 */
		private String expected_date;
		/** 创建时间 */
		private String createTime;
		private String updateTime;
		/** 文章分享次数 */
		private int shareNum;
		/** 收藏用户id */
		private int collectionUserId;
		/** 文章点赞数 */
		private int coupPraiseCount;
		/**
		 * Birthday kept as a raw string, like expected_date and the time fields.
		 */
		private String birthday;
		/** 文章收藏数 */
		private int collectionNums;
		/**
		 * Returned by getPublishTime, not under its own name.
		 */
		private String monthday;
		/** 是否点赞 */
		private boolean isPraise;
		/** 是否收藏 */
		private boolean isCollection;
		private List<String> pickeys;
		/** 文章评论数 */
		private int coupCommentCount;
		/**
		 * Nested user info object, null when absent.
		 */
		private CommonUserInfo commonUserInfo;
		private String shareurl;
		/** 知识标题 */
		private String knowledgeTitle;

		public int getId() {
			return id;
		}
		public int getKnowledgeId() {
			return knowledgeId;
		}
		public String getUs_province() {
			return us_province;
		}
		public String getUs_city() {
			return us_city;
		}
		public int getStatus() {
			return status;
		}
		public int getHasPic() {
			return hasPic;
		}
		public int getCoupId() {
			return coupId;
		}
		public String getCoupAuthorIco() {
			return coupAuthorIco;
		}
		public int getCoupAuthorId() {
			return coupAuthorId;
		}
		public String getCoupAuthorNickname() {
			return coupAuthorNickname;
		}
		public String getCoupTitle() {
			return coupTitle;
		}
		/**
		 * Reads bcpTitle; the getter name has a B prefix in place of bcp.
		 */
		public String getBCoupTitle() {
			return bcpTitle;
		}

		public String getUserStatus() {
			return bcp_user_type;
		}
		public String getExpectedDate() {
			return expected_date;
		}
		public String getCreateTime() {
			return createTime;
		}
		public String getUpdateTime() {
			return updateTime;
		}
		public int getShareNum() {
			return shareNum;
		}
		public int getCollectionUserId() {
			return collectionUserId;
		}
		public int getCoupPraiseCount() {
			return coupPraiseCount;
		}
		public String getBirthday() {
			return birthday;
		}
		/**
		 * Reads the field collectionNums, which has an s that the getter name drops.
		 */
		public int getCollectionNum() {
			return collectionNums;
		}
		public String getPublishTime() {
			return monthday;
		}
		public boolean isPraise() {
			return isPraise;
		}
		public boolean isCollection() {
			return isCollection;
		}
		public List<String> getPicKeys() {
			return pickeys;
		}
		public int getCoupCommentCount() {
			return coupCommentCount;
		}
		public CommonUserInfo getCommonUserInfo() {
			return commonUserInfo;
		}
		public String getShareurl() {
			return shareurl;
		}
		public String getKnowledgeTitle() {
			return knowledgeTitle;
		}
		public void setUs_city(String us_city) {
			this.us_city = us_city;
		}
		public void setUs_province(String us_province) {
			this.us_province = us_province;
		}
		public void setPicKeys(List<String> pickeys) {
			this.pickeys = pickeys;
		}
		/**
		 * Neither this setter nor setCollectionNum updates the other field, so after
		 * setCollection(false) the count keeps its old value until setCollectionNum is called.
		 */
		public void setCollection(boolean isCollection) {
			this.isCollection = isCollection;
		}
		public void setCollectionNum(int collectionNums) {
			this.collectionNums = collectionNums;
		}

		
	}
}
