/*
 * Describes a request to the getdeleteid path under APIConfig.BABY_LOG, built from six long
 * values, and the shape of its reply. The constructor captures ts1 to ts6 once, and getUrl just
 * appends a fixed path. In the reply, each numbered daylog list sits beside the ts value with the
 * same number, and each DayLog carries only an integer id.
 */
package com.garritro.babyhealth.api.statis;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.OmittedAnnotation;

import java.io.Serializable;
import java.util.List;

public class GetDeleteId extends APIBaseRequest<GetDeleteId.GetDeleteIdResponseData> {

	@OmittedAnnotation
    private static final String TAG = "GetDeleteId";

	private long ts1;

	private long ts2;

	private long ts3;
	
	private long ts4;
	
	private long ts5;
	
	private long ts6;

	/**
	 * Values are stored in argument order with no checks, and there are no setters, so changing
	 * any value means building a new request.
	 */
	public GetDeleteId(long ts1, long ts2, long ts3,long ts4, long ts5, long ts6) {
        this.ts1 = ts1;
        this.ts2 = ts2;
        this.ts3 = ts3;
        this.ts4 = ts4;
        this.ts5 = ts5;
        this.ts6 = ts6;
    }
    
    @Override
	public String getUrl() {
		return APIConfig.BABY_LOG + "/getdeleteid";
	}
    
    public static class GetDeleteIdResponseData extends BaseResponseData {

		/**
		 * Nothing here assigns these fields, so each list stays null unless filled from outside;
		 * callers should check before iterating.
		 */
		private List<DayLog> daylog1;
		private List<DayLog> daylog2;
		private List<DayLog> daylog3;
		private List<DayLog> daylog4;
		private List<DayLog> daylog5;
		private List<DayLog> daylog6;
		private long ts1;
	    private long ts2;
	    private long ts3;
	    private long ts4;
	    private long ts5;
	    private long ts6;

		public List<DayLog> getDaylog1() {
			return daylog1;
		}

		public List<DayLog> getDaylog2() {
			return daylog2;
		}

		public List<DayLog> getDaylog3() {
			return daylog3;
		}

		public List<DayLog> getDaylog4() {
			return daylog4;
		}

		public List<DayLog> getDaylog5() {
			return daylog5;
		}

		public List<DayLog> getDaylog6() {
			return daylog6;
		}

		public long getTs1() {
			return ts1;
		}

		public long getTs2() {
			return ts2;
		}

		public long getTs3() {
			return ts3;
		}

		public long getTs4() {
			return ts4;
		}

		public long getTs5() {
			return ts5;
		}

		public long getTs6() {
			return ts6;
		}
    }

	public static class DayLog implements Serializable{
		private int id;

		public int getId() {
			return id;
		}
	}
}
