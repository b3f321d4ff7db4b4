/*
 * Fetches one page of one of four coup kinds, picked by the TYPE_ constants, from COUP_BASE +
 * "/getAllCoups". It sends a month range string, ten items per page, and reads the reply as a list
 * of Feed.
 */
package com.garritro.babyhealth.api.coup;

import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.util.List;

public class GetAllCoupsReq extends APIBaseRequest<GetAllCoupsReq.GetAllCoupsRsp> {

	public static final int TYPE_SAGE_AGE = 1;// 本月接圈类型:同龄-时间
	public static final int TYPE_SAGE_CITY = 2;// 本月接圈类型:同龄-城市
	public static final int TYPE_SELECTION = 3;// 同龄精选
	public static final int TYPE_TALENT = 4;// 百家精彩

	/**
	 * Expected to be one of TYPE_SAGE_AGE through TYPE_TALENT, 1 to 4; the constructor does not
	 * check it.
	 */
	private int type;
	private String moonRangeStr;
	private int pageNumber;
	private int pageSize = 10;

	/**
	 * 获取4类接圈列表
	 *
	 * @param type
	 *            1:同龄-时间;2:同龄-城市;3:同龄精选;4:百家精彩;
	 */
	public GetAllCoupsReq(int type, String moonRangeStr, int pageNumber) {
		this.type = type;
		this.moonRangeStr = moonRangeStr;
		this.pageNumber = pageNumber;
	}

	@Override
	public String getUrl() {
		return APIConfig.COUP_BASE + "/getAllCoups";
	}

	public class GetAllCoupsRsp extends BaseResponseData {

		private List<Feed> feeds;

		public List<Feed> getFeeds() {
			return feeds;
		}

	}

}
