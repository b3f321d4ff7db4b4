/*
 * Request for a user's list of past evaluation results at EVALUATION_BASE +
 * /v65/cpUserQuestionResult/findUserQuestionResultList, keyed by user id and birthday. The
 * response wraps a list of historyData rows. Each row has a month range, a result id, an outline,
 * an update time, an image url and two flags that also have setters for local change.
 */
package com.garritro.babyhealth.api.evaluation;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.util.List;

public class FindUserQuestion extends APIBaseRequest<FindUserQuestion.FindUserQuestionResponse> {

	private String userBirthday ;

	private int userId ;

	public FindUserQuestion(int id ,String birthday) {
		userId = id ;
		userBirthday = birthday ;
	}

	@Override
	public String getUrl() {
		return APIConfig.EVALUATION_BASE + "/v65/cpUserQuestionResult/findUserQuestionResultList";
	}

	public static class FindUserQuestionResponse extends BaseResponseData {

		private List<historyData> data ;

		public List<historyData> getData() {
			return data ;
		}
	}
	
	/**
	 * A non-static inner class, so each row needs an enclosing FindUserQuestion instance.
	 */
	public class historyData{
		private int  startMonth ;
		private int endMonth ;
		private int cpUserQuestionId ;
		private String outLine ;
		private String updateTime ;
		private boolean hasTest ;
		private boolean isCurrentMonth ;
		private String imgurl ;
		
		public boolean isHasTest(){
			return hasTest ;
		}
		
		public boolean isCurrentMonth(){
			return isCurrentMonth ;
		}
		
		public int getCpUserQuestionId(){
			return cpUserQuestionId ;
		}
		
		public int getEndMonth(){
			return endMonth ;
		}
		
		public int getStartMonth(){
			return  startMonth ;
		}
		
		/**
		 * Returns imgurl; note that the getter is spelled getImurl.
		 */
		public String getImurl(){
			return imgurl ;
		}
		
		public String getUpdateTime(){
			return updateTime ;
		}
		
		public void setHasTest(boolean has){
			hasTest = has ;
		}
		
		public void setIsCurrentMonth(boolean has){
			isCurrentMonth = has ;
		}

		public String getOutLine() {
			return outLine;
		}
	}
}
