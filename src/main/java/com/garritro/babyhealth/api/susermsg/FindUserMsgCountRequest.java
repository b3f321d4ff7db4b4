/*
 * Builds a request for unread message counts since timestamp ts, optionally limited by a labels
 * string sent as kids. The response gives a total message count, two Gtalk records (gtalk and
 * ytalk) and a list of HomeIndexRequest.HomeHotspot entries.
 */
package com.garritro.babyhealth.api.susermsg;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.babyhealth.api.home.HomeIndexRequest;

import java.util.List;

public class FindUserMsgCountRequest extends APIBaseRequest<FindUserMsgCountRequest.FindUserMsgCountResponseData> {

	/**
	 * Leaves ts at 0 and kids null.
	 */
	public FindUserMsgCountRequest() {
	}

	public FindUserMsgCountRequest(long lastTime) {
		this.ts = lastTime;
	}

	/**
	 * The labels argument is stored in the kids field as the same string.
	 */
	public FindUserMsgCountRequest(long lastTime, String labels) {
		this.ts = lastTime;
		this.kids = labels;
	}

	/**
	 * Field initializers run before any constructor body, so this = 0 does not undo a timestamp
	 * set by a constructor, even though it is declared after them.
	 */
	private long ts = 0;

	private String kids;

	@Override
	public String getUrl() {
		return APIConfig.MESSAGE_UNREAD_COUNT;
	}

	/**
	 * Read-only record of one talk entry. sendTime, updateTime and rnum are strings, so they must
	 * be parsed before they can be compared as numbers or times.
	 */
	public static class Gtalk {
		private int srid;
		private int type;
		private String sendTime;
		private String updateTime;
		private int id;
		private int status;
		private String rnum;
		private String title;

		public int getId() {
			return id;
		}

		public String getRnum() {
			return rnum;
		}

		public String getSendTime() {
			return sendTime;
		}

		public int getSrid() {
			return srid;
		}

		public int getStatus() {
			return status;
		}

		public String getTitle() {
			return title;
		}

		public int getType() {
			return type;
		}

		public String getUpdateTime() {
			return updateTime;
		}
	}

	public static class FindUserMsgCountResponseData extends BaseResponseData {

		private int msgcount;
		private Gtalk gtalk;
		private Gtalk ytalk;
		private List<HomeIndexRequest.HomeHotspot> krds;


		public int getMsgcount() {
			return msgcount;
		}

		public Gtalk getGtalk() {
			return gtalk;
		}

		public Gtalk getYtalk() {
			return ytalk;
		}

		/**
		 * Returns the krds list under a clearer name.
		 */
		public List<HomeIndexRequest.HomeHotspot> getHotReadCounts() {
			return krds;
		}

	}
}
