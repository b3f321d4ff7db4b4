/*
 * Builds a password login request and models the login reply that the other login, registration
 * and switching requests in this package also return. LoginResponseData holds the account, user,
 * member, tokens and two child lists. setCurrentChild keeps the selected child, its id and the
 * matching member-list entry in step. setAccountAttachedInfo snapshots the whole reply as JSON
 * into the account. UserInfor is also an ORMLite table row, SubUserInfor is a plain holder, and
 * CacheResponseData wraps a reply under a data field.
 */
package com.garritro.lib.api.user;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.model.user.Account;
import com.garritro.lib.model.user.Child;
import com.garritro.lib.model.user.Member;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.Util;
import com.google.gson.Gson;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.List;

/**
 * Holds the dial code, mobile and password given at construction; the reply type is
 * LoginResponseData.
 */
public class Login extends APIBaseRequest<Login.LoginResponseData> {
	private String dialCode;

	private String mobile;

	private String password;

	public Login(String dialCode, String mobile, String password) {
		this.dialCode = dialCode;
		this.mobile = mobile;
		this.password = password;
	}

	@Override
	public String getUrl() {
		return APIConfig.LOGIN;
	}

	/**
	 * Reply of a login call. The transient currentChild is left out of Java serialization and, by
	 * Gson's default rules, out of the snapshot taken by setAccountAttachedInfo, while curChildId
	 * is kept. A restored copy therefore has a null currentChild but still knows the selected id.
	 */
	public static class LoginResponseData extends BaseResponseData implements Serializable {
		private Account account;
		private UserInfor user;
		private SubUserInfor userSub;
		/**
		 * Backs getToken and setToken; the field named token is served by getOldToken and
		 * setOldToken instead.
		 */
		private String userToken;
		private String token; // 老token
		private transient Child currentChild;

		//member信息
		private Member member;

		//孩子信息
		private List<Child> memberChilds;
		//同账户信息下孩子信息
		private List<Child> accountChilds;
		/**
		 * Only the value 1 makes isRegister() true; 0, 2 or any other number reads as false.
		 */
		private int isRegister;

		//当前选中的孩子
		private String curChildId;

		private int isperfect;
		private int babyYear;
		private int babyMonth;
		private int babyDay;

		public boolean isRegister() {
            return isRegister == 1;
        }

		public void setAccount(Account account) {
			this.account = account;
		}

		public Account getAccount() {
			return account;
		}

		public List<Child> getAccountChildren() {
			return accountChilds;
		}

		public int getBabyDay() {
			return babyDay;
		}

		public int getBabyMonth() {
			// Negative months are reported as 0, so -1 reads as 0 while 5 stays 5; year and day
			// are returned unclamped.
			return babyMonth < 0 ? 0 : babyMonth;
		}

		public int getBabyYear() {
			return babyYear;
		}

		public List<Child> getChildren() {
			return memberChilds;
		}

		public String getCurChildId() {
			return curChildId;
		}

		public Child getCurrentChild() {
			return currentChild;
		}

		public int getIsperfect() {
			return isperfect;
		}

		public Member getMember() {
			return member;
		}

		public String getOldToken() {
			return token;
		}

		public String getToken() {
			return userToken;
		}

		public UserInfor getUser() {
			return user;
		}

		public SubUserInfor getUserSub() {
			return userSub;
		}

		/**
		 * 设置当前孩子信息
		 */
		public void setCurrentChild(Child child) {
			// A null child is ignored entirely: currentChild, curChildId and the list all stay as
			// they were.
			if (child != null) {
				currentChild = child;
				// The id is copied from the new child, so it is null if the child has none; the
				// search below then finds no match, because equals against null is false.
				curChildId = currentChild.getId();
				// Replaces the first member-list entry whose non-null id equals the new child's
				// id, so later reads of getChildren see the new object; entries with null ids are
				// skipped.
				if (Util.getCount(memberChilds) > 0) {
					for (int i = 0; i < memberChilds.size(); i++) {
						Child child1 = memberChilds.get(i);
						if (child1 != null && child1.getId() != null && child1.getId().equals(child.getId())) {
							// Example: list [A id "1", B id "2"] with a new child of id "2"
							// becomes [A, new child] and the loop stops. With id "3" the list is
							// left unchanged, because the child is never appended. accountChilds
							// is not touched in either case.
							memberChilds.set(i, child);
							return;
						}
					}
				}
			}
		}

		public void setMember(Member member) {
			this.member = member;
		}

		public void setMemberChilds(List<Child> memberChilds) {
			this.memberChilds = memberChilds;
		}

		public void setAccountChilds(List<Child> accountChilds) {
			this.accountChilds = accountChilds;
		}

		public void setOldToken(String token) {
			this.token = token;
		}

		public void setToken(String userToken) {
			this.userToken = userToken;
		}

		public void setUser(UserInfor user) {
			this.user = user;
		}

		public void setAccountAttachedInfo() {
			if (null != account) {
				// Account is itself a field of this object and is serialized on the next line.
				// Clearing first keeps an earlier snapshot from being nested inside the new one,
				// if Account keeps the attached info in a serialized field. Nothing happens when
				// account is null.
				account.setAttachedInfo(null);
				// Gson writes each non-transient field under its own name, including tokens, child
				// lists and curChildId.
				account.setAttachedInfo(new Gson().toJson(this));
			}
		}


		/**
		 * 用户信息
		 */
		@DatabaseTable(tableName = "user_infor")
		public static class UserInfor implements Serializable {

			private String createTime;
			private String expected_date;// 预产期
			@DatabaseField(canBeNull = true)
			private String ggjLoginData;
			private int isgestation;
			private int prematureOpen;// 是否早产儿
			private String thirdPartyId;// 用户第三方登录ID
			private String thirdPartyType;// 用户第三方登录类型
			private String updateTime;
			/**
			 * canBeNull = false columns are created NOT NULL, so a row with a null baby name,
			 * birthday, mobile, nickname or password cannot be inserted. On the int fields the
			 * flag has no effect, since a primitive is never null.
			 */
			@DatabaseField(canBeNull = false)
			private String usBabyname;// 宝宝名字
			@DatabaseField(canBeNull = false)
			private String usBirthday; // 宝宝生日
			@DatabaseField(canBeNull = true)
			private long usBirthdaylong;
			private String usClientver;
			private String usFansno;
			@DatabaseField(canBeNull = true)
			private String usIco;// 用户头像
			/**
			 * usId is the primary key, so users with the same id share one row.
			 */
			@DatabaseField(id = true)
			private int usId;// 主键
			private String usLastlogin;
			private String usLasttoken;// 登录token
			@DatabaseField(canBeNull = true)
			private int usLevel;
			@DatabaseField(canBeNull = false)
			private String usMobile;
			@DatabaseField(canBeNull = false)
			private String usNickname; // 用户名
			private String usOstype;
			private String usOsversion; // 版本号
			@DatabaseField(canBeNull = false)
			private String usPwd; // 用户密码
			@DatabaseField(canBeNull = false)
			private int usSex; // 性别
			private String usSpecialno;
			@DatabaseField(canBeNull = true)
			private int usStatus;
			private String usTag;
			private String us_city;
			private String us_province;

			public String getCreateTime() {
				return createTime;
			}

			public String getExpected_date() {
				return expected_date;
			}

			public String getGgjLoginData() {
				return ggjLoginData;
			}

			public int getIsgestation() {
				return isgestation;
			}

			/**
			 * Converts the stored int: 1 gives true and any other value gives false; the setter
			 * takes the raw int.
			 */
			public boolean getPrematureOpen() {
				return prematureOpen == 1;
			}

			public String getThirdPartyId() {
				return thirdPartyId;
			}

			public String getThirdPartyType() {
				return thirdPartyType;
			}

			public String getUpdateTime() {
				return updateTime;
			}

			/**
			 * 宝宝名
			 */
			public String getUsBabyname() {
				return usBabyname;
			}

			/**
			 * 宝宝生日
			 */
			public String getUsBirthday() {
				return usBirthday;
			}

			public long getUsBirthdaylong() {
				return usBirthdaylong;
			}

			public String getUsClientver() {
				return usClientver;
			}

			public String getUsFansno() {
				return usFansno;
			}

			public String getUsIco() {
				return usIco;
			}

			public int getUsId() {
				return usId;
			}

			public String getUsLastlogin() {
				return usLastlogin;
			}

			/**
			 * 用户登录令牌
			 */
			public String getUsLasttoken() {
				return usLasttoken;
			}

			public int getUsLevel() {
				return usLevel;
			}

			public String getUsMobile() {
				return usMobile;
			}

			/**
			 * 用户名
			 */
			public String getUsNickname() {
				return usNickname;
			}

			public String getUsOstype() {
				return usOstype;
			}

			public String getUsOsversion() {
				return usOsversion;
			}

			public String getUsPwd() {
				return usPwd;
			} // 用户密码

			public int getUsSex() {
				return usSex;
			}

			public String getUsSpecialno() {
				return usSpecialno;
			}

			public int getUsStatus() {
				return usStatus;
			}

			public String getUsTag() {
				return usTag;
			}

			/**
			 * 城市
			 */
			public String getUs_city() {
				return us_city;
			}

			/**
			 * 省份
			 */
			public String getUs_province() {
				return us_province;
			}

			public void setExpected_date(String expected_date) {
				this.expected_date = expected_date;
			}

			public void setGgjLoginData(String ggjLoginData) {
				this.ggjLoginData = ggjLoginData;
			}

			public void setIsgestation(int isgestation) {
				this.isgestation = isgestation;
			}

			public void setPrematureOpen(int prematureOpen) {
				this.prematureOpen = prematureOpen;
			}

			public void setUsBabyname(String usBabyname) {
				this.usBabyname = usBabyname;
			}

			public void setUsBirthday(String usBirthday) {
				this.usBirthday = usBirthday;
				// Recomputes the long form from the string so both fields describe the same date,
				// using DateTimeUtil.getTimestamp's parsing.
				usBirthdaylong = DateTimeUtil.getTimestamp(usBirthday);
			}

			public void setUsBirthdayLong(long usBirthdaylong) {
				// Formats the timestamp as yyyy-MM-dd, so the string drops the time of day while
				// the long keeps it exactly; a timestamp in mid-afternoon yields just that day's
				// date.
				usBirthday = DateTimeUtil.format("yyyy-MM-dd", usBirthdaylong);
				this.usBirthdaylong = usBirthdaylong;
			}

			public void setUsFansno(String usFansno) {
				this.usFansno = usFansno;
			}

			public void setUsIco(String usIco) {
				this.usIco = usIco;
			}

			public void setUsId(int usId) {
				this.usId = usId;
			}

			public void setUsLevel(int usLevel) {
				this.usLevel = usLevel;
			}

			public void setUsMobile(String usMobile) {
				this.usMobile = usMobile;
			}

			public void setUsNickname(String usNickname) {
				this.usNickname = usNickname;
			}

			public void setUsPwd(String usPwd) {
				this.usPwd = usPwd;
			}

			public void setUsSex(int usSex) {
				this.usSex = usSex;
			}

			public void setUs_city(String us_city) {
				this.us_city = us_city;
			}

			public void setUs_province(String us_province) {
				this.us_province = us_province;
			}

		}

	}

	/**
	 * Secondary user record in the login reply, holding sign-in, level and score values. It is a
	 * plain Serializable holder, not a table, and only sign-in, level and score have setters.
	 */
	public static class SubUserInfor implements Serializable {

		private String createTime;
		private int signDays;// 用户签到天数
		private String signTime;// 用户签到时间
		private String updateTime;
		private int usId;// usId用户id
		private String usbClientver;
		private String usbLastlogin;
		private String usbLasttoken;// 登录token
		private int usbLevelid;// 用户等级id
		private String usbLevelname;// 用户等级名称
		private int usbOstype;// ostype操作系统类型
		private String usbOsversion;// 版本型号
		private int usbScore; // 用户积分


		public String getCreateTime() {
			return createTime;
		}

		public int getSignDays() {
			return signDays;
		}

		public String getSignTime() {
			return signTime;
		}

		public String getUpdateTime() {
			return updateTime;
		}

		public int getUsId() {
			return usId;
		}

		public String getUsbClientver() {
			return usbClientver;
		}

		public String getUsbLastlogin() {
			return usbLastlogin;
		}

		public String getUsbLasttoken() {
			return usbLasttoken;
		}

		public int getUsbLevelid() {
			return usbLevelid;
		}

		public String getUsbLevelname() {
			return usbLevelname;
		}

		public int getUsbOstype() {
			return usbOstype;
		}

		public String getUsbOsversion() {
			return usbOsversion;
		}

		public int getUsbScore(){
			return usbScore;
		}

		public void setSignDays(int signDays) {
			this.signDays = signDays;
		}

		public void setSignTime(String signTime) {
			this.signTime = signTime;
		}

		public void setUsbLevelid(int usbLevelid) {
			this.usbLevelid = usbLevelid;
		}

		public void setUsbLevelname(String usbLevelname) {
			this.usbLevelname = usbLevelname;
		}

		public void setUsbScore(int score){
			this.usbScore = score;
		}

	}

	public static class CacheResponseData {

		/**
		 * Private, with no setter or constructor, so it can only be filled by reflection such as
		 * Gson parsing; otherwise getData returns null.
		 */
		private Login.LoginResponseData data;

		public LoginResponseData getData() {

			return data;
		}
	}
}
