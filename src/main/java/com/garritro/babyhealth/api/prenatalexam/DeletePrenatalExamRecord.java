/*
 * Deletes prenatal exam records, either one by id or several by an id list, through the same
 * endpoint, and gets an id list back.
 */
package com.garritro.babyhealth.api.prenatalexam;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

import java.util.List;

public class DeletePrenatalExamRecord extends APIBaseRequest<DeletePrenatalExamRecord.DeletePrenatalExamRecordRsp> {

	private List<Integer> ids;

	private int id;
	
	/**
	 * Leaves ids null; the list constructor in turn leaves id at 0.
	 */
	public DeletePrenatalExamRecord(int id) {
		this.id = id;
	}

	public DeletePrenatalExamRecord(List<Integer> ids) {
		this.ids = ids;
	}

	@Override
	public String getUrl() {
		return APIConfig.PRENATAL_EXAM_DEL_RECORD;
	}
	
	public static class DeletePrenatalExamRecordRsp extends APIEmptyResponseData{

		private List<Integer> ids;

		public List<Integer> getIds() {
			return ids;
		}
	}
}
