/*
 * User profile response: GetUserInforResponseData holds one UserInfor with the user's id,
 * nickname, avatar url, level, score, age info and two activity counts.
 */
package com.garritro.babyhealth.api.model.response;

/**
 * 用户信息列表
 *
 */
public class GetUserInforResponse extends BaseResponse<GetUserInforResponse.GetUserInforResponseData> {


	/**
	 * Some getter names differ from their fields: ageinfo is read by getAgeInfo and unickname by
	 * getNickname. ccount counts photo posts and cpcount counts comments.
	 */
	public static class UserInfor {
		/**
		 * 年龄信息
		 */
		private String ageinfo;
		/**
		 * 用户晒图数量
		 */
		private int ccount;
		/**
		 * 用户评论数量
		 */
		private int cpcount;
		/**
		 * 用户等级
		 */
		private String level;
		/**
		 * 用户积分
		 */
		private int score;
		/**
		 * 头像url
		 */
		private String uicon;
		/**
		 * 用户id
		 */
		private int uid;
		/**
		 * 用户昵称
		 */
		private String unickname;

		public String getAgeInfo() {
			return ageinfo;
		}

		public int getCcount() {
			return ccount;
		}

		public int getCpcount() {
			return cpcount;
		}

		public String getLevel() {
			return level;
		}

		public int getScore() {
			return score;
		}

		public String getUicon() {
			return uicon;
		}

		public int getUid() {
			return uid;
		}

		public String getNickname() {
			return unickname;
		}
	}

	public static class GetUserInforResponseData extends BaseResponseData {
		/**
		 * 用户信息
		 */
		private UserInfor userinfo;

		public UserInfor getUserInfo() {
			return userinfo;
		}
	}
}
