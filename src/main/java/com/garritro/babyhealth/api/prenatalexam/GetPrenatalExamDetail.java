/*
 * Loads the prenatal exam details for one week. The response is a list of titled sections, each
 * holding PrenatalExamData items. Those items also act as keyword content, so the keyword view
 * code can show each item's name and ask KnowledgeKeywordUtil whether to intercept it.
 */
package com.garritro.babyhealth.api.prenatalexam;

import com.garritro.babyhealth.biz.knowledge.KeywordViewUtil;
import com.garritro.babyhealth.biz.knowledge.KnowledgeKeywordUtil;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.io.Serializable;
import java.util.List;

/**
 * 按周获取产检详情
 * 
 * 
 */
public class GetPrenatalExamDetail extends APIBaseRequest<GetPrenatalExamDetail.GetPrenatalExamDetailRsp> {

	private int week;

	/**
	 * @param week 第几周
	 */
	public GetPrenatalExamDetail(int week) {
		this.week = week;
	}

	@Override
	public String getUrl() {
		return APIConfig.PRENATAL_EXAM_DETAIL_BY_WEEK;
	}

	public static class GetPrenatalExamDetailRsp extends BaseResponseData {
		private List<PrenatalExamDetail> detail;

		public List<PrenatalExamDetail> getDetail() {
			return detail;
		}
	}

	/**
	 * One titled group of exam items within the week's detail.
	 */
	public static class PrenatalExamDetail implements Serializable {

		private List<PrenatalExamData> datas;

		private String title;

		public List<PrenatalExamData> getDatas() {
			return datas;
		}

		public String getTitle() {
			return title;
		}
	}

	/**
	 * A plain data holder that also feeds the keyword view through the listener methods below.
	 */
	public static class PrenatalExamData implements Serializable, KeywordViewUtil.KeywordContentListener {
		private int id;
		private String title;
		private String typeInfo;
		private String weekData;
		private String content;
		private String img;
		private int dataWeek;
		private String name;

		public String getContent() {
			return content;
		}

		public int getDataWeek() {
			return dataWeek;
		}

		public int getId() {
			return id;
		}

		public String getImg() {
			return img;
		}

		@Override
		public String getKeywordContent() {
			// The keyword text is the name field, not title or content.
			return getName();
		}

		public String getName() {
			return name;
		}

		public String getTitle() {
			return title;
		}

		public String getTypeInfo() {
			return typeInfo;
		}

		public String getWeekData() {
			return weekData;
		}

		@Override
		public Object getTag() {
			// Hands back the whole record, so whoever reads the tag can reach id, content and the
			// other fields.
			return this;
		}

		@Override
		public boolean isHot() {
			// The decision is made outside this class: KnowledgeKeywordUtil is given this item,
			// and its answer is returned unchanged.
			return KnowledgeKeywordUtil.shouldInterceptKeyword(this);
		}

	}
}
