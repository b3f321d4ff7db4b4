/*
 * Sends feedback text and a type to FEEDBACK_BASE + "/sysfeedback/addMemberFeedback" and receives
 * a response carrying an id.
 */
package com.garritro.babyhealth.api.feedbackmsg;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.util.Util;

//意见反馈
public class AddFeedMsg extends APIBaseRequest<AddFeedMsg.AddFeedMsgResponseData> {

	private String msg;
	private String firms;
	private String model;
	private int type;
	
	/**
	 * firms and model are filled here from Util.getManufacturer and Util.getPhoneModel, so callers
	 * pass only msg and type.
	 */
	public AddFeedMsg(String msg,int type) {		
		this.msg = msg;
		this.type = type;
		this.firms = Util.getManufacturer();
		this.model = Util.getPhoneModel();
	}
	
	@Override
	public String getUrl() {
		return APIConfig.FEEDBACK_BASE + "/sysfeedback/addMemberFeedback";
	}

	public static class AddFeedMsgResponseData extends BaseResponseData{
		private int id;

		public int getId() {
			return id;
		}
	}
	
	
}
