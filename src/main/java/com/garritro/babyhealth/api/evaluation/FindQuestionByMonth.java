/*
 * Request for an evaluation question set by birthday, plus the model that holds the questions and
 * the user's answers. QuestionResponse gives one QuestionType per area plus a pass score. Each
 * QuestionType keeps a list for the month itself and lists named for two months before and after,
 * plus a five-slot int return array filled locally. Each QuestionContent carries a type code,
 * which the is* checks map to an area, and a local answer that starts at 0 and counts as
 * unanswered.
 */
package com.garritro.babyhealth.api.evaluation;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.babyhealth.api.OmittedAnnotation;

import java.io.Serializable;
import java.util.List;

public class FindQuestionByMonth extends APIBaseRequest<FindQuestionByMonth.QuestionResponse> implements Serializable{
	private String userBirthday;

	public FindQuestionByMonth(String birthday) {
		this.userBirthday = birthday;
	}

	@Override
	public String getUrl() {
		return APIConfig.EVALUATION_BASE + "/cpQuestion/findQuestionByMonth";
	}

	public static class QuestionResponse extends BaseResponseData implements Serializable{

		private QuestionType cognition;

		private QuestionType fineMotor;

		private QuestionType grossMotor;

		private QuestionType language;

		private QuestionType social;

		private int passScore;

		/**
		 * Empty only when all five areas are null. A single non-null area, even one with empty
		 * lists, makes the response non-empty.
		 */
		@Override
		public boolean isEmpty() {
			return cognition == null && fineMotor == null && grossMotor == null && language == null && social == null;
		}

		public QuestionType getCognition() {
			return cognition;
		}

		public QuestionType getFineMotor() {
			return fineMotor;
		}

		public QuestionType getGrossMotor() {
			return grossMotor;
		}

		public QuestionType getLanguage() {
			return language;
		}

		public QuestionType getSocial() {
			return social;
		}

		public void setCognition(QuestionType cognition) {
			this.cognition = cognition;
		}

		public void setFineMotor(QuestionType fineMotor) {
			this.fineMotor = fineMotor;
		}

		public void setGrossMotor(QuestionType grossMotor) {
			this.grossMotor = grossMotor;
		}

		public void setLanguage(QuestionType language) {
			this.language = language;
		}

		public void setSocial(QuestionType social) {
			this.social = social;
		}

		public int getPassScore(){
			return passScore ;
		}

	}

	/**
	 * A non-static inner class, as is QuestionContent, so each instance needs an enclosing
	 * FindQuestionByMonth.
	 */
	public class QuestionType implements Serializable{
		private List<QuestionContent> month ;
		private List<QuestionContent> next1;
		private List<QuestionContent> next2;

		/**
		 * Created lazily by setReturn with five slots and read by index through getReturn.
		 */
		@OmittedAnnotation
		private int[] mReturn;

		private List<QuestionContent> previous1 ;
		private List<QuestionContent> previous2 ;

		/**
		 * Returns the month list. The getter name differs from the field name.
		 */
		public List<QuestionContent> getQuestion() {
			return month ;
		}

		public List<QuestionContent> getNext1() {
			return next1;
		}

		public List<QuestionContent> getNext2() {
			return next2;
		}

		public List<QuestionContent> getPrevious1() {
			return previous1 ;
		}

		public List<QuestionContent> getPrevious2() {
			return previous2 ;
		}

		/**
		 * Returns 0 while the array has not been created. Once setReturn has created it, the index
		 * must be 0 to 4, or the access throws; for example, getReturn(5) fails.
		 */
		public int getReturn(int index) {
			if (null != mReturn) {
				return mReturn[index] ;
			}

			return 0;
		}
		
		public void setReturn(int index, int value){
			// The array is allocated on the first call even if the value is then dropped by the
			// check below.
			if (null == mReturn) {
				mReturn = new int[5] ;
			}
			
			// Indexes of 5 or more are ignored silently. A negative index passes this check and
			// throws ArrayIndexOutOfBoundsException.
			if (index < 5) {
				mReturn[index] = value ;
			}
		}
	}

	public class QuestionContent implements Serializable{
		private String description;

		private int endMonth;

		private int id;

		private String operationNote;

		private String question;

		private String skillPoint;

		private int startMonth;

		private int type;

		/**
		 * Local answer state that starts at 0. hasAnswer treats any non-zero value as answered, so
		 * setAnswer(2) makes it true and setAnswer(0) clears it again.
		 */
		@OmittedAnnotation
		private int mAnswer = 0 ;

		public String getDescription() {
			return description;
		}

		public int getEndMonth() {
			return endMonth;
		}

		public int getId() {
			return id;
		}

		public String getOperationNote() {
			return operationNote;
		}

		public String getQuestion() {
			return question;
		}

		public String getSkillPoint() {
			return skillPoint;
		}

		/**
		 * 是否是大动作
		 */
		public boolean isGrossMotor() {
			// Type codes 1 to 5 map in turn to gross motor, fine motor, language, social and
			// cognition. Any other value makes all five checks false.
			return 1==type;
		}

		public boolean isFineMotor() {
			return 2==type;
		}


		public boolean isLanguage() {
			return 3==type;
		}


		public boolean isSocial() {
			return 4==type;
		}

		public boolean isCognition() {
			return 5==type;
		}


		public void setDescription(String des) {
			description = des;
		}

		public void setEndMonth(int month) {
			endMonth = month;
		}

		public int getStartMonth() {
			return startMonth;
		}

		public void setId(int _id) {
			id = _id;
		}

		public void setOperationNote(String note) {
			operationNote = note;
		}

		public void setQuestion(String q) {
			question = q;
		}

		public void setSkillPoint(String sp) {
			skillPoint = sp;
		}

		public void setType(int _type) {
			type = _type;
		}

		public int getAnswer(){
			return mAnswer ;
		}

		public void setAnswer(int answer) {
			mAnswer = answer ;
		}

		/**
		 * 是否有回答
		 */
		public boolean hasAnswer() {
			return 0!=mAnswer ;
		}
	}

}
