/*
 * Describes a request to a consult endpoint for one doctor and one child, together with the
 * response it is parsed into. The response keeps raw server fields and turns them into checks: the
 * int flags count as true only when they equal 1, a report counts as finished when its id is
 * non-empty, and each quiz link is passed with a Context to ComponentModelUtil.openSkipFromJson.
 * ReceptionType entries in the response list use type 2 to mark a report.
 */
package com.garritro.babyhealth.api.consult;

import android.content.Context;

import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.util.Util;

import java.io.Serializable;
import java.util.List;

/**
 * GoConsult请求
 */
public class GoConsultReq extends APIBaseRequest<GoConsultReq.GoConsultResponse> {
	
	private String doctorId;
	
	private String currentChildId;
	
	/**
	 * Both ids are stored exactly as given, with no check for null or empty values.
	 */
	public GoConsultReq(String doctorId, String currentChildId) {
		this.doctorId = doctorId;
		this.currentChildId = currentChildId;
	}

	@Override
	public String getUrl() {
		// The URL is the shared consult base joined with a fixed path, so it is the same for every
		// doctor and child.
		return APIConfig.CONSULT_BASE + "/expertConsult1/goConsult";
	}
	
	public static class GoConsultResponse extends BaseResponseData {

		/**
		 * Raw int flag: isConsult() treats only 1 as true, so 0, 2 or any other value reads as
		 * false.
		 */
		private int isConsult;
		
		/**
		 * Read only through isOnline(), which again treats only the value 1 as online.
		 */
		private int onlineStatus;
		
		private String developReportId;
		
		private long developReportTime;
		
		private String growthReportId;
		
		private long growthReportTime;

		private String developQuizLink;
		
		private String growthQuizLink;
		
		/**
		 * 接待类型
		 */
		private List<ReceptionType> receptionTypes;

        /**
         * 用户是否有成长进度
         */
		private boolean haveProgress;

		public String getDevelopQuizLink() {
			return developQuizLink;
		}

		public String getDevelopReportId() {
			return developReportId;
		}

		public long getDevelopReportTime() {
			return developReportTime;
		}

		public String getGrowthQuizLink() {
			return growthQuizLink;
		}

		public String getGrowthReportId() {
			return growthReportId;
		}

		public long getGrowthReportTime() {
			return growthReportTime;
		}

		/**
		 * Only the report id decides this; the matching report time is not looked at.
		 */
		public boolean getIsFinishDevelopReport() {
			return Util.isNotEmpty(developReportId);
		}

		public boolean getIsFinishGrowthReport() {
			return Util.isNotEmpty(growthReportId);
		}

		/**
		 * Goes through Util.getCount instead of calling size() on the list directly.
		 */
		public int getReceptionTypeCount() {
			return Util.getCount(receptionTypes);
		}

		public List<ReceptionType> getReceptionTypes() {
			return receptionTypes;
		}

		public boolean isConsult() {
			return isConsult == 1;
		}

		public boolean isHaveProgress() {
			return haveProgress;
		}

		public boolean isOnline() {
			return onlineStatus == 1;
		}

		/**
		 * The stored link string is passed on as is, so it must already have been filled from the
		 * response; there is no check here that it is set.
		 */
		public void runDevelopQuiz(Context context) {
			ComponentModelUtil.openSkipFromJson(context, developQuizLink);
		}

		public void runGrowthQuiz(Context context) {
			ComponentModelUtil.openSkipFromJson(context, growthQuizLink);
		}

		public void setDevelopQuizLink(String developQuizLink) {
			this.developQuizLink = developQuizLink;
		}

		public void setDevelopReportId(String developReportId) {
			this.developReportId = developReportId;
		}

		public void setDevelopReportTime(long developReportTime) {
			this.developReportTime = developReportTime;
		}

		public void setGrowthQuizLink(String growthQuizLink) {
			this.growthQuizLink = growthQuizLink;
		}

		public void setGrowthReportId(String growthReportId) {
			this.growthReportId = growthReportId;
		}

		public void setGrowthReportTime(long growthReportTime) {
			this.growthReportTime = growthReportTime;
		}

        public void setReceptionTypes(List<ReceptionType> receptionTypes) {
            this.receptionTypes = receptionTypes;
        }
    }

	/**
	 * Serializable, so entries can be stored wherever Java serialization is required.
	 */
	public static class ReceptionType implements Serializable {

		/**
		 * type: int 类型，2 为报告
		 */
		private int type;

		/**
		 * name: string 类型名称
		 */
		private String name;

		public String getName() {
			return name;
		}

		public int getType() {
			return type;
		}

		/**
		 * Only type 2 is a report; type 1, for example, returns false.
		 */
		public boolean isReport() {
			return 2 == type;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setType(int type) {
			this.type = type;
		}

		/**
		 * Type 2 with no name set prints as ReceptionType{type=2, name='null'}.
		 */
		@Override
		public String toString() {
			return "ReceptionType{" +
					"type=" + type +
					", name='" + name + '\'' +
					'}';
		}
	}
}
