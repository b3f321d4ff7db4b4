/*
 * Fetches one vote questionnaire by its id and models the reply: the questionnaire with its
 * options, the knowledge points linked to it, and whether the current user has already voted. The
 * request holds only the questionnaire id. The response nests VoteInfor, which carries a list of
 * VoteOption, next to a list of VoteKnowledgePoint. isEmpty decides whether the reply counts as
 * having content.
 */
package com.garritro.babyhealth.api.btaskvote;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.util.Util;

import java.util.List;

/**
 * 任务投票问卷详情
 */
public class FindVoteDetailRequest extends APIBaseRequest<FindVoteDetailRequest.FindVoteDetailResponseData> {

	/**
	 * 问卷ID
	 */
	private int vid;

    /**
     * The questionnaire id is the only state this request carries, and it is set once here.
     */
    public FindVoteDetailRequest(int vid) {
        this.vid = vid;
    }

    @Override
	public String getUrl() {
		return APIConfig.VOTE_DETAIL;
	}

	public static class FindVoteDetailResponseData extends BaseResponseData {

		/**
		 * 问卷信息
		 */
		private VoteInfor v;

		/**
		 * 关联知识点列表
		 */
		private List<VoteKnowledgePoint> bk;

		/**
		 * has = 1 已投
		 * has = 0 未投
		 */
		private int has;

		public VoteInfor getVoteInfor() {
			return v;
		}

		public List<VoteKnowledgePoint> getKnowledgeList() {
			return bk;
		}

		/**
		 * Only the value 1 counts as voted, so 0, any other number, or a field left at its default
		 * of 0 all read as not voted.
		 */
		public boolean isVoted() {
			return has == 1;
		}

		@Override
		public boolean isEmpty() {
			// Both parts must be present: a questionnaire that has options but a knowledge-point
			// count of 0 still reports empty.
			return v == null || Util.getCount(bk) == 0;
		}
	}

	public static class VoteInfor {

		/**
		 * 问卷ID
		 */
		private int vid;

		/**
		 * 问卷说明
		 */
		private String discribe;

		/**
		 * 问卷对应知识点ID
		 */
		private int bkid;

		/**
		 * 问卷选项
		 */
		private List<VoteOption> ops;

		/**
		 * 最大选择
		 */
		private int maxselect;

		/**
		 * 有效投票的总数
		 */
		private int count;

		/**
		 * 参与投票人数
		 */
		private int cs;

		public int getVoteId() {
			return vid;
		}

		public String getDiscribe() {
			return discribe;
		}

		public int getKnowledgeId() {
			return bkid;
		}

		public List<VoteOption> getVoteOptionList() {
			return ops;
		}

		public int getMaxselect() {
			return maxselect;
		}

		public int getTotalVoteCount() {
			return count;
		}

		/**
		 * Returns cs, the participant count, which differs from getTotalVoteCount's count of valid
		 * votes; one person choosing two options would make count 2 and cs 1.
		 */
		public int getVoteOptionCount() {
			return cs;
		}
	}

	public static class VoteOption {

		/**
		 * 选项标题
		 */
		private String otitle;

		/**
		 * 选项ID
		 */
		private int oid;

		/**
		 * 投票项总数
		 */
		private int count;

		/**
		 * 投票项占比
		 */
		private int progress;

		/**
		 * 是否由本人投票
		 * 1=是，0=否
		 */
		private int isdo;

		public int getOptionId() {
			return oid;
		}

		public String getOptionTitle() {
			return otitle;
		}

		public int getProgress() {
			return progress;
		}

		public int getVoteCount() {
			return count;
		}

		/**
		 * Only 1 marks an option the current user picked; every other value reads as not picked.
		 */
		public boolean isDo() {
			return isdo == 1;
		}

		/**
		 * Count and progress are the only option fields that can change after loading; the title,
		 * id and own-vote flag stay read-only.
		 */
		public void setCount(int count) {
			this.count = count;
		}

		public void setProgress(int progress) {
			this.progress = progress;
		}
	}

	public static class VoteKnowledgePoint {

		/**
		 * 知识点ID
		 */
		private int bkid;

		/**
		 * 知识点标题
		 */
		private String bktitle;

		/**
		 * 作者
		 */
		private String author;

		/**
		 * 发表时间
		 */
		private String update_time;

		public int getKnowledgeId() {
			return bkid;
		}

		public String getKnowledgeTitle() {
			return bktitle;
		}

		public String getAuthor() {
			return author;
		}

		public String getUpdateTime() {
			return update_time;
		}
	}
}
