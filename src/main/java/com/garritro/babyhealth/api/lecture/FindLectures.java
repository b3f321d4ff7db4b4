/*
 * Requests one page of lectures, with the option of asking for playback only, from an endpoint
 * under LECTURE_BASE. The response splits lectures into ongoing, not started and a paged playback
 * list, and it counts as empty only when all three have nothing.
 */
package com.garritro.babyhealth.api.lecture;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.CommonPageData;
import com.garritro.lib.util.Util;

import java.io.Serializable;
import java.util.List;

public class FindLectures extends APIBaseRequest<FindLectures.FindLecturesResponseData> {

	private int pageNumber;

	/**
	 * False unless the two-argument constructor sets it.
	 */
	private boolean onlyPlayback = false;

	public FindLectures(int pageNumber) {
		this.pageNumber = pageNumber;
	}

	public FindLectures(int pageNumber, boolean onlyPlayback) {
		this.pageNumber = pageNumber;
		this.onlyPlayback = onlyPlayback;
	}

	@Override
	public String getUrl() {
		return APIConfig.LECTURE_BASE + "/findLectures";
	}

	public static class FindLecturesResponseData extends BaseResponseData implements Serializable {

		private List<Detail.Lecture> ongoingList;

		private List<Detail.Lecture> notStartList;

		private PlayBack playbackPage;

		private String shareUrlTemplate;

		private int isVip;

		public List<Detail.Lecture> getNotStartList() {
			return notStartList;
		}

		public List<Detail.Lecture> getOngoingList() {
			return ongoingList;
		}

		public PlayBack getPlaybackPage() {
			return playbackPage;
		}

		public int getIsVip() {
			return isVip;
		}

		public String getShareUrlTemplate() {
			return shareUrlTemplate;
		}

		/**
		 * Any nonzero code counts as VIP here, unlike Detail's check for 1 or 2.
		 */
		public boolean isVip() {
			return 0 != isVip;
		}

		@Override
		public boolean isEmpty() {
			// A single item in either the ongoing or the not-started list makes the response
			// non-empty. With both at zero, it is empty when there is no playback page or the
			// page's content count is zero.
			if(Util.getCount(ongoingList) != 0 || Util.getCount(notStartList) != 0) {
				return false;
			} else {
				return playbackPage == null || Util.getCount(playbackPage.getContent()) == 0;
			}
		}
	}

	/**
	 * Gives the playback page its own named type over CommonPageData of Lecture.
	 */
	public static class PlayBack extends CommonPageData<Detail.Lecture> {
	}
}
