/*
 * Requests a page of day-by-day baby change entries from APIConfig.BABY_CHANGE, anchored at a day
 * index with a direction flag. The response is a list of DayChangeInfor, each with display text, a
 * title, content, a url and an int day value.
 */
package com.garritro.babyhealth.api.knowledge;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.util.Util;

import java.util.List;

/**
 * 
 * 宝宝的一天变化
 */
public class GetDayChangeReq  extends APIBaseRequest<GetDayChangeReq.DayChangeResponse>  {

	/**
	 * 查询标识
	 */
	private int updown;
	
	private int indexday;
	
	/**
	 * Page size is fixed at 30; neither the constructor nor any setter changes it.
	 */
	private int daysize = 30;

	/**
	 * 
	 * @param indexday
	 *            查询的天
	 * @param updown
	 *            查询标识
	 * 
	 */
	public GetDayChangeReq(int indexday, int updown) {
		super();
		this.indexday = indexday;
		this.updown = updown;
	}

	@Override
	public String getUrl() {
		return APIConfig.BABY_CHANGE;
	}
	
	public static class DayChangeResponse extends BaseResponseData {
		
		private List<DayChangeInfor> list;

		public List<DayChangeInfor> getList() {
			return list;
		}
		
		@Override
		public boolean isEmpty() {
			return Util.getCount(list) == 0;
		}
	}

	
	public static class DayChangeInfor {
		
		private String day_show;

		private String day_tile;

		private String content;

		private String url;

		private int day_time;

		public String getDayShow() {
			return day_show;
		}

		/**
		 * Backed by the field spelled day_tile.
		 */
		public String getDayTitle() {
			return day_tile;
		}

		public String getContent() {
			return content;
		}

		public String getUrl() {
			return url;
		}

		public int getDayTime() {
			return day_time;
		}
	}
}
