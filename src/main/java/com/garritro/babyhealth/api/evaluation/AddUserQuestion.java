/*
 * Request that either submits an evaluation answer set or fetches one stored result. Its response
 * carries a cpUserQuestionResult and an outline text. The three-argument constructor fills the
 * answer, birthday and user id and leaves isChange false. The two-argument one sets isChange and a
 * result id. getUrl picks the endpoint from isChange, so the choice of constructor decides which
 * call is made. A result holds per-area month values, a month range, a test time and a myShare
 * block.
 */
package com.garritro.babyhealth.api.evaluation;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.babyhealth.api.OmittedAnnotation;

import java.io.Serializable;

public class AddUserQuestion extends APIBaseRequest<AddUserQuestion.AddUserQuestionResponse> {
	private String userAnswer;
	private String userBirthday ;
	private int userId ;
	private int userQuestionResultId;
	/**
	 * Package-private rather than private, and false by default. A request built with the answer
	 * constructor therefore always gets the addUserQuestion URL.
	 */
	boolean isChange;

	public AddUserQuestion(String answer,String birthday ,int userId) {
		this.userAnswer = answer ;
		this.userBirthday = birthday ;
		this.userId = userId ;
	}
	
	/**
	 * Leaves userAnswer and userBirthday null and userId 0. Passing false here still selects the
	 * addUserQuestion path while those fields stay unset.
	 */
	public AddUserQuestion(boolean isChange,int userQuestionResultId) {
		this.userQuestionResultId = userQuestionResultId;
		this.isChange = isChange;
	}
	
	@Override
	public String getUrl() {
		// Example: new AddUserQuestion(true, 7) gives EVALUATION_BASE +
		// /v64/cpUserQuestionResult/findUserQuestionById. The answer constructor gives
		// EVALUATION_BASE + /v66/cpUserQuestion/addUserQuestion.
		return isChange?APIConfig.EVALUATION_BASE + "/v64/cpUserQuestionResult/findUserQuestionById":APIConfig.EVALUATION_BASE + "/v66/cpUserQuestion/addUserQuestion";
	}

	public static class AddUserQuestionResponse extends BaseResponseData implements Serializable {

		private cpUserQuestionResult userQuestionResult;

		private String outLine;

		public String getOutLine() {
			return outLine;
		}

		/**
		 * Returns the userQuestionResult field despite the m-prefixed getter name.
		 */
		public cpUserQuestionResult getmCpUserQuestionResult() {
			return userQuestionResult;
		}
	}

	/**
	 * A non-static inner class, so creating one needs an enclosing AddUserQuestion instance. The
	 * same holds for myShare below.
	 */
	public class cpUserQuestionResult implements Serializable{

		private int id ;
		private int cognitionReturnMonth;
		private int endMonth;
		private int fineMotorReturnMonth;
		private int grossMotorReturnMonth;
		private int isBak;
		private int languageReturnMonth;
		private int socialReturnMonth;
		private int startMonth;
		private String testTime;
		private myShare share ;

		public int getCognitionReturnMonth() {
			return cognitionReturnMonth;
		}

		public int getEndMonth() {
			return endMonth;
		}

		public int getFineMotorReturnMonth() {
			return fineMotorReturnMonth;
		}

		public int getGrossMotorReturnMonth() {
			return grossMotorReturnMonth;
		}

		public int getId() {
			return id;
		}

		public int getIsBak() {
			return isBak;
		}

		public int getLanguageReturnMonth() {
			return languageReturnMonth;
		}

		public int getSocialReturnMonth() {
			return socialReturnMonth;
		}

		public int getStartMonth() {
			return startMonth;
		}
		
		public String getTestTime(){
			return testTime;
		}

		public myShare getShare() {
			return share;
		}
	}

	public class myShare implements Serializable{
		
		private String icon;
		private String title;
		private String url;
		@OmittedAnnotation
		private String content;
		@OmittedAnnotation
		private String weiboContent;

		public String getIcon() {
			return icon;
		}

		public String getTitle() {
			return title;
		}

		public String getUrl() {
			return url;
		}

		public String getContent() {
			return content;
		}
		
		public void setContent(String content){
			this.content = content;
		}

		public String getWeiboContent() {
			return weiboContent;
		}
		
		public void setWeiboContent(String weiboContent){
			this.weiboContent = weiboContent;
		}
	}
}
