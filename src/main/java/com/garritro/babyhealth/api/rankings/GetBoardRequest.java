/*
 * Describes a paged ranking-board request and parses its reply. getUrl chooses one of two
 * endpoints from mIsCoup. The page number, page size and type fields make up the request. The
 * reply holds a BoardData page of BoardUser entries plus one separate BoardUser.
 */
package com.garritro.babyhealth.api.rankings;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.OmittedAnnotation;
import com.garritro.lib.util.Util;

import java.util.List;

/*
 * 排行榜
 *
 */
public class GetBoardRequest extends APIBaseRequest<GetBoardRequest.GetBoardResponse> {

	/**
	 * Marked with OmittedAnnotation and read by getUrl to choose the endpoint; it defaults to
	 * true, so the two-argument constructor always targets GET_BORARD.
	 */
	@OmittedAnnotation
	private boolean mIsCoup = true;
	private int pageNumber;
	/**
	 * Fixed at 20, because no constructor or setter changes it.
	 */
	private int pageSize = 20;
	private int type;

	@Override
	public String getUrl() {
		// true gives GET_BORARD and false gives GET_RECIPE_BOARD.
		return mIsCoup ? APIConfig.GET_BORARD : APIConfig.GET_RECIPE_BOARD;
	}

	public GetBoardRequest(int pageNumber, int type) {
		this.pageNumber = pageNumber;
		this.type = type;
	}

	public GetBoardRequest(int pageNumber, int type, boolean isCoup) {
		this.pageNumber = pageNumber;
		this.type = type;
		this.mIsCoup = isCoup;
	}


	public static class BoardUser {
		private int userid;
		private String nickname;
		private String ico;
		private String num;
		private int praise;

		public String getIco() {
			return ico;
		}

		public String getNickname() {
			return nickname;
		}

		public String getNum() {
			return num;
		}

		public int getPraise() {
			return praise;
		}

		public int getUserid() {
			return userid;
		}
	}

	public static class BoardData {
		private List<BoardUser> content;

		public List<BoardUser> getContent() {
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

		private int pageNumber;
		private int pageSize;
		private int total;
		private int totalPages;
	}

	public static class GetBoardResponse extends BaseResponseData {
		private BoardData pagelist;
		private BoardUser user;

		public BoardData getPagelist() {
			return pagelist;
		}

		public BoardUser getUser() {
			return user;
		}

		@Override
		public boolean isEmpty() {
			// The reply counts as empty only when there is no page at all, or when page 1 has no
			// entries; page 3 with zero entries is not empty, so only the first page can report an
			// empty board.
			return pagelist == null || (pagelist.getPageNumber() == 1 && Util.getCount(pagelist.getContent()) == 0);
		}
	}

}
