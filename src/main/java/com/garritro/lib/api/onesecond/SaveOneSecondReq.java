/*
 * Request to ADD_ONE_SECOND that saves one or more one-second records. Each record is a
 * OneSecondItem holding a date, a resource type, a media url and a cover url. The single-item
 * constructor wraps its argument in a new list, and the response has no fields.
 */
package com.garritro.lib.api.onesecond;

import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.v66.NewAPIBaseRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SaveOneSecondReq extends NewAPIBaseRequest<SaveOneSecondReq.SaveOneSecondRsp> {

	private List<OneSecondItem> recordList;

	public SaveOneSecondReq(List<SaveOneSecondReq.OneSecondItem> list) {
		recordList = list;
	}

	public SaveOneSecondReq(SaveOneSecondReq.OneSecondItem item){
		recordList = new ArrayList<>();
		recordList.add(item);
	}

	public static class SaveOneSecondRsp extends BaseResponseData {

	}

	public static class OneSecondItem implements Serializable {
		private long recordDate;
		private int resourceType;
		private String url;
		private String coverPicUrl;
        /**
         * The constructor does not set this field, so it stays null unless assigned elsewhere.
         */
        private String meta;

		public OneSecondItem( long recordDate, int resourceType, String url, String coverPicUrl) {
			this.recordDate = recordDate;
			this.resourceType = resourceType;
			this.url = url;
			this.coverPicUrl = coverPicUrl;
		}

		public long getRecordDate() {
			return recordDate;
		}
	}

	@Override
	public String getUrl() {
		return APIConfig.ADD_ONE_SECOND;
	}
}
