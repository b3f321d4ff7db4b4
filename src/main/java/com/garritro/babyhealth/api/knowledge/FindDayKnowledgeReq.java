/*
 * Describes a request for daily knowledge entries: the constructor captures the birth and
 * pregnancy dates and a query selector, getUrl points at APIConfig.KNOWLEDGE_DAY_URL, and the
 * answer is typed as DayKnowledgesResponseData. That response holds a list of DayKnowledge days
 * plus a hasNext flag. Each day carries KnowledgeItem links, and an item's process method hands
 * its skipModel to ComponentModelUtil.
 */
package com.garritro.babyhealth.api.knowledge;

import android.content.Context;

import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.util.List;

/**
 * 
 * 每天宝宝知识 及 每天胎教知识
 */
public class FindDayKnowledgeReq  extends APIBaseRequest<FindDayKnowledgeReq.DayKnowledgesResponseData> {


	
	/**
	 * 预产期
	 */
	private long expectBirth;
	
	/**
	 * 是否早产
	 */
	private int prematureBirth;
	
	/**
	 * 妊娠时长
	 */
	private int gestation;
	
	/**
	 * 宝宝生日
	 */
	private long birthday;
	
	/**
	 * 查询条件
	 */
	private int selectType;
	
	/**
	 * 查询需拉取几天数据
	 */
	private int lastDay;
	
	/**
	 * 查询特定日期的内容
	 */
	private String date;

	/**
	 * Parameter order differs from field order: gestation, prematureBirth, birthday, expectBirth,
	 * then selectType, lastDay, date. birthday and expectBirth are both long and sit next to each
	 * other, so swapping them still compiles; the same holds for the int pair selectType and
	 * lastDay.
	 */
	public FindDayKnowledgeReq(int gestation, int prematureBirth, long birthday, long expectBirth, int selectType,
			int lastDay, String date) {
		super();
		this.gestation = gestation;
		this.prematureBirth = prematureBirth;
		this.birthday = birthday;
		this.expectBirth = expectBirth;
		this.selectType = selectType;
		this.lastDay = lastDay;
		this.date = date;
		
	}

	public int getLastDay() {
		return lastDay;
	}

	/**
	 * lastDay is the only field with accessors, so it alone can be changed after construction;
	 * every other field is fixed by the constructor.
	 */
	public void setLastDay(int lastDay) {
		this.lastDay = lastDay;
	}

	@Override
	public String getUrl() {
		return APIConfig.KNOWLEDGE_DAY_URL;
	}
	
	public static class DayKnowledgesResponseData extends BaseResponseData {
		
		private List<DayKnowledge> dayBeanList;

		private boolean hasNext;

		/**
		 * @return the dayBeanList
		 */
		public List<DayKnowledge> getDayBeanList() {
			return dayBeanList;
		}

		public boolean isHasNext() {
			return hasNext;
		}

		public void setHasNext(boolean hasNext) {
			this.hasNext = hasNext;
		}

		/**
		 * @param dayBeanList
		 *            the dayBeanList to set
		 */
		public void setDayBeanList(List<DayKnowledge> dayBeanList) {
			this.dayBeanList = dayBeanList;
		}
	}
	
	/**
	 * Unlike the other nested types, DayKnowledge is an inner class, so creating one needs an
	 * enclosing FindDayKnowledgeReq instance.
	 */
	public class DayKnowledge {

		private int monthAgeDay;

		private String suitDate;

		private String monthRange;

		private String prematureMonthRange;

		private List<KnowledgeItem> linkBeanList;

		public int getMonthAgeDay() {
			return monthAgeDay;
		}

		public void setMonthAgeDay(int monthAgeDay) {
			this.monthAgeDay = monthAgeDay;
		}

		public String getSuitDate() {
			return suitDate;
		}

		public void setSuitDate(String suitDate) {
			this.suitDate = suitDate;
		}

		/**
		 * getList and setList read and write linkBeanList under a shorter name.
		 */
		public List<KnowledgeItem> getList() {
			return linkBeanList;
		}

		public void setList(List<KnowledgeItem> linkBeanList) {
			this.linkBeanList = linkBeanList;
		}

		public String getMonthRange() {
			return monthRange;
		}

		public void setMonthRange(String monthRange) {
			this.monthRange = monthRange;
		}

		public String getPrematureMonthRange() {
			return prematureMonthRange;
		}

		public void setPrematureMonthRange(String prematureMonthRange) {
			this.prematureMonthRange = prematureMonthRange;
		}
	}

	public static class KnowledgeItem {

		private String title;

		private String id;

		private String skipModel;

		public String getId() {
			return id;
		}

		public String getTitle() {
			return title;
		}

		/**
		 * skipModel stays null until something writes it, and this method passes it on with
		 * context and from without any check of its own.
		 */
		public void process(Context context, String from) {
			ComponentModelUtil.openSkipFromJsonWithFrom(context, skipModel, from);
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setSkipModel(String skipModel) {
			this.skipModel = skipModel;
		}

		public void setTitle(String title) {
			this.title = title;
		}
	}
}
