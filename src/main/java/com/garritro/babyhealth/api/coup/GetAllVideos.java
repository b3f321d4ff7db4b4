/*
 * Pages through videos from BASE + "/coup/getAllVideos", ten per page, passing the publish time
 * and id of the current video along with the page number. The reply adds a Feed list to the paging
 * data of NewCommonPageData.
 */
package com.garritro.babyhealth.api.coup;

import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.base.NewCommonPageData;

import java.util.List;

public class GetAllVideos extends APIBaseRequest<GetAllVideos.GetAllVideosRsp> {

	private int pageNumber;

	private int pageSize = 10;

	private long currentVideoPublishTime;

	private String currentVideoId;

	public GetAllVideos(int pageNumber, long currentVideoPublishTime, String currentVideoId) {
		this.pageNumber = pageNumber;
		this.currentVideoPublishTime = currentVideoPublishTime;
		this.currentVideoId = currentVideoId;
	}

	@Override
	public String getUrl() {
		return APIConfig.BASE + "/coup/getAllVideos";
	}

	public class GetAllVideosRsp extends NewCommonPageData {

		private List<Feed> feeds;

		public List<Feed> getFeeds() {
			return feeds;
		}

	}

}
