/*
 * One request class covers three knowledge-collection actions, chosen by constructor: add (title
 * and id), remove (id only) and page query (page number and size). Each constructor assigns the
 * inherited url field a different APIConfig constant, and getUrl returns that field. Fields the
 * chosen constructor does not set keep -1 or null. The reply holds a collection id, share text and
 * a page of CollectionDetail entries, and it overrides isEmpty.
 */
package com.garritro.babyhealth.api.collection;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.util.Util;

import java.util.List;

public class CollectionRequest extends APIBaseRequest<CollectionRequest.CollectionResponseData> {

	/**
	 * Starts at -1, and no constructor here assigns it.
	 */
	private int collectionId = -1;

	/** 知识id */
	private int knowledgeId = -1;

	/** 页码 */
	private int pageNumber = -1;

	/** 每页条数 */
	private int pageSize = -1;

	/** 知识点标题 */
	private String title;

	/** 收藏 */
	public CollectionRequest(String title, int knowledgeId) {
		this.title = title;
		this.knowledgeId = knowledgeId;
		// url is not declared in this class; it is assigned here because getUrl returns it
		// unchanged.
		url = APIConfig.COLLECTION_ADD_KNOWLEDGE;
	}

	/** 取消收藏 */
	public CollectionRequest(int knowledgeId) {
		this.knowledgeId = knowledgeId;
		// Remove needs only the id; title stays null and the page fields stay -1.
		url = APIConfig.COLLECTION_DELETE_KNOWLEDGE;
	}

	/** 获取知识收藏 */
	public CollectionRequest(int pageNumber, int pageSize) {
		// Page values are kept as given; knowledgeId stays -1.
		this.pageNumber = pageNumber;
		this.pageSize = pageSize;
		url = APIConfig.COLLECTION_QUERY_KNOWLEDGE;
	}

	@Override
	public String getUrl() {
		return url;
	}

	public static class CollectionResponseData extends BaseResponseData {

		/** 收藏id */
		private int collectionId;

		/** 收藏 page */
		private CollectionPageInfor collectionPage;

		/** 分享信息 */
		private String sharemsg;

		public int getCollectionId() {
			return collectionId;
		}

		public CollectionPageInfor getCollectionPage() {
			return collectionPage;
		}

		public String getSharemsg() {
			return sharemsg;
		}

		/**
		 * Empty when there is no page, or on page 1 when Util.getCount reports 0 items; for
		 * example pageNumber 3 with no content gives false.
		 */
		@Override
		public boolean isEmpty() {
			return collectionPage == null
					|| (collectionPage.getPageNumber() == 1 && Util.getCount(collectionPage.getContent()) == 0);
		}
	}

	/**
	 * 收藏返回信息of
	 */
	public static class CollectionPageInfor {

		/** 收藏返回 content */
		private List<CollectionDetail> content;

		/** 页码 */
		private int pageNumber;

		/** 每页条数 */
		private int pageSize;

		/** 总共数量 */
		private int total;

		/** 总页数 */
		private int totalPages;

		public List<CollectionDetail> getContent() {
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
	 */
	public static class CollectionDetail {

		/** 收藏详情id */
		private int id;

		/** 知识点标题 */
		private String title;

		private int collectionUserId;

		private int status;

		/** 知识id */
		private int konwledgeId;

		/** 创建时间 */
		private String createTime;

		/** 更新时间 */
		private String updateTime;

		public int getId() {
			return id;
		}

		public String getTitle() {
			return title;
		}

		public int getCollectionUserId() {
			return collectionUserId;
		}

		public int getStatus() {
			return status;
		}

		/**
		 * Returns the field spelled konwledgeId.
		 */
		public int getKonwledgeId() {
			return konwledgeId;
		}

		public String getCreateTime() {
			return createTime;
		}

		public String getUpdateTime() {
			return updateTime;
		}

	}
}
