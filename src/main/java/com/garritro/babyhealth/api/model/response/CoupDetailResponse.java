/*
 * Response carrying one photo post's detail: BaseResponse wraps CoupDetailResponseData, which
 * holds a single CoupDetail. CoupDetail bundles the post's own fields, the collected and liked
 * flags, three counters, and poster and baby profile fields. FindMyCoupPageResponse uses
 * CoupDetail as its list element, so field changes here reach those pages too.
 */
package com.garritro.babyhealth.api.model.response;

/**
 * 晒图详情
 *
 */
public class CoupDetailResponse extends BaseResponse<CoupDetailResponse.CoupDetailResponseData> {

	public static class CoupDetailResponseData extends BaseResponseData {
		/**
		 * 晒图详情
		 */
		private CoupDetail coup;

		public CoupDetail getCoup() {
			return coup;
		}

		/**
		 * Every field is private and has only a getter, so nothing in this class changes a value
		 * once it has been set from outside.
		 */
		public static class CoupDetail {
			/**
			 * 是否收藏
			 */
			private boolean isCollection;

			/**
			 * 是否点赞
			 */
			private boolean isPraise;

			/**
			 * 晒图Id
			 */
			private int id;

			/**
			 * 晒图内容
			 */
			private String content;

			/**
			 * Kid
			 */
			private int kid;

			/**
			 * 用户Id
			 */
			private int userId;

			/**
			 * 晒图创建时间
			 */
			private String createTime;

			/**
			 * 点赞数
			 */
			private int praiseCount;

			/**
			 * 评论数
			 */
			private int commentCount;

			/**
			 * 收藏数
			 */
			private int collectionCount;

			/**
			 * 宝宝名字
			 */
			private String babyname;

			/**
			 * sns 昵称
			 */
			private String nickname;

			/**
			 * 头像
			 */
			private String ico;

			/**
			 * 宝宝生日
			 */
			private String birthday;

			/**
			 * 宝宝年
			 */
			private int babyYear;

			/**
			 * 宝宝月
			 */
			private int babyMonth;

			/**
			 * 宝宝天
			 */
			private int babyDay;

			/**
			 * Knowledge title
			 */
			private String knowledgeTitle;

			/**
			 * The boolean getters keep the field names unchanged, so isCollection() and isPraise()
			 * read the collected and liked flags directly.
			 */
			public boolean isCollection() {
				return isCollection;
			}

			public boolean isPraise() {
				return isPraise;
			}

			public int getId() {
				return id;
			}

			public String getContent() {
				return content;
			}

			public int getKid() {
				return kid;
			}

			public int getUserId() {
				return userId;
			}

			public String getCreateTime() {
				return createTime;
			}

			public int getPraiseCount() {
				return praiseCount;
			}

			public int getCommentCount() {
				return commentCount;
			}

			public int getCollectionCount() {
				return collectionCount;
			}

			public String getBabyname() {
				return babyname;
			}

			public String getNickname() {
				return nickname;
			}

			public String getIco() {
				return ico;
			}

			public String getBirthday() {
				return birthday;
			}

			/**
			 * The baby's age is split into three separate ints and kept apart from the birthday
			 * string, and nothing here derives one from the other.
			 */
			public int getBabyYear() {
				return babyYear;
			}

			public int getBabyMonth() {
				return babyMonth;
			}

			public int getBabyDay() {
				return babyDay;
			}

			public String getKnowledgeTitle() {
				return knowledgeTitle;
			}
		}

	}
}
