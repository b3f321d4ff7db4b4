/*
 * Uploads one prenatal exam record with its type, exam time, note and picture, and receives a
 * picture string back in the response.
 */
package com.garritro.babyhealth.api.prenatalexam;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

public class AddPrenatalExamRecord extends APIBaseRequest<AddPrenatalExamRecord.AddPrenatalExamRecordRsp> {

	/**
	 * These constants are the values the constructor's type argument is documented to take, but
	 * the constructor does not check them.
	 */
	public static final int TYPE_BC = 1;// 唐筛报告
	public static final int TYPE_HYD = 2;// 唐筛图表
	public static final int TYPE_OTHER = 3;// 产检报告

	private String inspectionTime;
	private String note;
	private String pic;
	private int type;

	/**
	 *
	 * @param type 1 唐筛报告 2 唐筛图表 3 产检报告
	 * @param inspectionTime 产检时间
	 * @param note 备注
	 * @param pic 图片地址
	 */
	public AddPrenatalExamRecord(int type,String inspectionTime,String note,String pic) {
		this.type = type;
		this.inspectionTime = inspectionTime;
		this.note = note;
		this.pic = pic;
	}
	
	@Override
	public String getUrl() {
		return APIConfig.PRENATAL_EXAM_ADD_RECORD;
	}

	/**
	 * Adds pic to the otherwise empty response data.
	 */
	public static class AddPrenatalExamRecordRsp extends APIEmptyResponseData {
		private String pic;

		public String getPic() {
			return pic;
		}

	}
}
