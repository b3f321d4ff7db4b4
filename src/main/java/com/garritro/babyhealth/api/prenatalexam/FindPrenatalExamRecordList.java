/*
 * Fetches one page of the user's prenatal exam and screening records. The request holds a page
 * number and a fixed size of 30. The response wraps a CommonPageData of PrenatalExamRecord items
 * and decides emptiness by page position.
 */
package com.garritro.babyhealth.api.prenatalexam;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.CommonPageData;
import com.garritro.lib.util.Util;

import java.io.Serializable;

/**
 * 获取我的产检报告、唐筛报告列表
 * 
 * 
 */
public class FindPrenatalExamRecordList extends APIBaseRequest<FindPrenatalExamRecordList.FindPrenatalExamRecordListRsp> {

	private int pageNumber;
	/**
	 * No setter exists, so every request asks for 30 items.
	 */
	private int pageSize = 30;

	/**
	 * @param pageNo 起始的页码
	 */
	public FindPrenatalExamRecordList(int pageNo) {
		pageNumber = pageNo;
	}
	
	@Override
	public String getUrl() {
		return APIConfig.PRENATAL_EXAM_RECORD_LIST;
	}

	public static class FindPrenatalExamRecordListRsp extends BaseResponseData {
		private CommonPageData<PrenatalExamRecord> page;

		public CommonPageData<PrenatalExamRecord> getPage() {
			return page;
		}

		@Override
		public boolean isEmpty() {
			// Only the first page counts as empty when it has no items. Page 1 with 0 items gives
			// true, page 2 with 0 items gives false, and a missing page gives true.
			return page == null || (page.getPageNumber() == 1 && Util.getCount(page.getContent()) == 0);
		}
	}
	
	public static class PrenatalExamRecord implements Serializable {
		private int id;
		private int uid;
		private String birthday;
		private String inspectionTime;
		private int inspectionWeek;
		private String note;
		private String pic;
		private int type;

		/**
		 * Sets only id, week, pic and type; uid, birthday, inspectionTime and note stay null or 0.
		 */
		public PrenatalExamRecord(int id, int inspectionWeek, String pic, int type) {
			this.id = id;
			this.inspectionWeek = inspectionWeek;
			this.pic = pic;
			this.type = type;
		}

		public String getBirthday() {
			return birthday;
		}

		public int getId() {
			return id;
		}

		public String getInspectionTime() {
			return inspectionTime;
		}

		public int getInspectionWeek() {
			return inspectionWeek;
		}

		public String getNote() {
			return note;
		}

		public String getPic() {
			return pic;
		}

		public int getType() {
			return type;
		}

		public int getUid() {
			return uid;
		}

		public void setPic(String pic) {
			this.pic = pic;
		}

	}
}
