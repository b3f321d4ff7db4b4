/*
 * Password login request together with the response model that the login variants share. The
 * constructor trims the dial code and keeps the account and password; getUrl returns
 * APIConfig.LOGIN. LoginResponseData holds the session token, a UserInfor profile that ORMLite can
 * map to the user_infor table, a SubUserInfor with level, score and sign-in data, and the baby's
 * age split into year, month and day. FastLogin and ThirdPartyLogin responses extend
 * LoginResponseData, and CacheResponseData wraps one under a data field.
 */
package com.garritro.babyhealth.api.user;

import android.text.TextUtils;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.util.DateTimeUtil;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

public class Login extends APIBaseRequest<Login.LoginResponseData>{
	private String dialCode;
	private String loginno;
	private String password;
	
	public Login(String dialCode,String loginno,String password){
		// A non-empty dial code drops its first character ("+86" becomes "86"), while null or
		// empty input is stored unchanged.
		this.dialCode = !TextUtils.isEmpty(dialCode)?dialCode.substring(1,dialCode.length()):dialCode;
		this.loginno = loginno;
		this.password = password;
	}

	@Override
	public String getUrl() {
		return APIConfig.LOGIN;
	}
	
	/**
	 * Both nested types it holds, UserInfor and SubUserInfor, also implement Serializable, so Java
	 * serialization of this object does not fail on the user or userSub fields.
	 */
	public static class LoginResponseData extends BaseResponseData implements Serializable{
		@DatabaseTable(tableName = "user_infor")
		public static class UserInfor implements Serializable{
			/**
			 * Turns the int flag into a boolean: only 1 reads as true, and 0 or any other value
			 * gives false.
			 */
			public boolean getPrematureOpen() {
				return prematureOpen==1;
			}

			public void setPrematureOpen(int prematureOpen) {
				this.prematureOpen = prematureOpen;
			}

			public void setUsBabyname(String usBabyname) {
				this.usBabyname = usBabyname;
			}

			/**
			 * Updates usBirthdaylong along with usBirthday so that this setter keeps the two in
			 * step; DateTimeUtil.getTimestamp does the parsing, and its expected format and its
			 * result on bad input are defined there.
			 */
			public void setUsBirthday(String usBirthday) {
				this.usBirthday = usBirthday;
				this.usBirthdaylong = DateTimeUtil.getTimestamp(usBirthday);
			}

			public void setUsNickname(String usNickname) {
				this.usNickname = usNickname;
			}

			private String usFansno;

			/**
			 * usId is the primary key (id = true), so each usId names exactly one row in
			 * user_infor.
			 */
			@DatabaseField(id = true)
			private int usId;

			@DatabaseField(canBeNull = true)
			private String usIco;

			/**
			 * canBeNull = false creates the mobile, password, nickname, baby name and birthday
			 * columns as NOT NULL, so saving a UserInfor with any of them null fails. usSex is a
			 * primitive and always has a value.
			 */
			@DatabaseField(canBeNull = false)
			private String usMobile;
			@DatabaseField(canBeNull = false)
			private String usPwd;
			@DatabaseField(canBeNull = false)
			private String usNickname;
			@DatabaseField(canBeNull = false)
			private String usBabyname;

			public void setUsSex(int usSex) {
				this.usSex = usSex;
			}

			@DatabaseField(canBeNull = false)
			private String usBirthday;

			@DatabaseField(canBeNull = false)
			private int usSex;
			@DatabaseField(canBeNull = true)
			private int usStatus;//用户状态:1:启用,0:禁用,2:删除

			private String usTag;//内部用户编号
			
			@DatabaseField(canBeNull = true)
			private int usLevel;//权限级别:1:普通用户,2:vip用户
			/**
			 * Computed from usBirthday only inside setUsBirthday. A value that comes from JSON or
			 * from the table is used as it arrives and is not recomputed from the string.
			 */
			@DatabaseField(canBeNull = true)
			private long usBirthdaylong;
			private String usOstype;//手机操作系统:1:IOS,2:android,3:其他

			private String usOsversion;//操作系统版本
			private String usClientver;//手机客户端版本
			private String usLasttoken;//上次登录标识
			private String usLastlogin;//最后登录时间
			private String usSpecialno;//用户类型:1:各大微信号,2:各大qq号
			private int prematureOpen;//早产宝宝是否开启了监控 0关闭，1开启

			/**
			 * The third-party id and type have getters but no setters and are not stored in the
			 * table, so they exist only on the object as it was parsed.
			 */
			public String getThirdPartyId() {
				return thirdPartyId;
			}

			public String getThirdPartyType() {
				return thirdPartyType;
			}

			private String thirdPartyId;//第三方ID
			private String thirdPartyType;//第三方类型 1:qq,2:wechat,3:sina
			private String us_province;
			private String us_city;
			private String expected_date;
			private int isgestation;//是否是孕妇身份，1是，0不是
			public String getCreateTime() {
				return createTime;
			}

			public String getUpdateTime() {
				return updateTime;
			}

			public String getUsBabyname() {
				return usBabyname;
			}

			public String getUsBirthday() {
				return usBirthday;
			}

			public long getUsBirthdaylong(){
				return usBirthdaylong;
			}

			public String getUsClientver() {
				return usClientver;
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

			public String getUsLasttoken() {
				return usLasttoken;
			}

			public int getUsLevel() {
				return usLevel;
			}

			public String getUsMobile() {
				return usMobile;
			}

			public String getUsNickname() {
				return usNickname;
			}

			public String getUsOstype() {
				return usOstype;
			}

			public String getUsOsversion() {
				return usOsversion;
			}

			public void setUsPwd(String usPwd){
				this.usPwd = usPwd;
			}

			public String getUsPwd() {
				return usPwd;
			}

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

			public String getUsFansno() {
				return usFansno;
			}

			public void setUsFansno(String usFansno) {
				this.usFansno = usFansno;
			}

			public void setUsIco(String usIco) {
				this.usIco = usIco;
			}

			public void setUsLevel(int usLevel) {this.usLevel = usLevel;}

			private String createTime;//账号创建时间
			private String updateTime;//账号更新时间

			public String getUs_province() {
				return us_province;
			}

			public void setUs_province(String us_province) {
				this.us_province = us_province;
			}

			public String getUs_city() {
				return us_city;
			}

			public void setUs_city(String us_city) {
				this.us_city = us_city;
			}

			public String getExpected_date() {
				return expected_date;
			}

			public void setExpected_date(String expected_date) {
				this.expected_date = expected_date;
			}

			public int getIsgestation() {
				return isgestation;
			}

			public void setIsgestation(int isgestation) {
				this.isgestation = isgestation;
			}
		}

		/**
		 * Of the response fields, only user has a setter, which lets code swap the profile in
		 * place; token, userSub and the age fields can only be read.
		 */
		private String token;
		private UserInfor user;

		private SubUserInfor userSub;

		/**
		 * Baby's age as separate year, month and day parts. Only getBabyMonth clamps its value;
		 * year and day are returned raw.
		 */
		private int babyYear;
		private int babyMonth;
		private int babyDay;
		/**
		 * isperfect is exposed through getIsperfect as a raw int, with no boolean mapping, unlike
		 * the flags in UserInfor.
		 */
		private int isperfect;

		public int getIsperfect(){
			return isperfect;
		}
		
		public String getToken() {
			return token;
		}

		public UserInfor getUser() {
			return user;
		}

		public void setUser(UserInfor user) {
			this.user = user;
		}

		public SubUserInfor getUserSub() {
			return userSub;
		}

		public int getBabyYear() {
			return babyYear;
		}

		public int getBabyMonth() {
			// Clamps negative months to 0: a babyMonth of -1 reads as 0, while 5 stays 5.
			return babyMonth > 0 ? babyMonth : 0;
		}

		public int getBabyDay() {
			return babyDay;
		}
		
	}

	/**
	 * Second profile block carried in LoginResponseData.userSub, holding growth level, score,
	 * client details and the daily sign-in streak. Unlike UserInfor it has no ORMLite annotations,
	 * and its usId is a separate field that is not linked to UserInfor.usId.
	 */
	public static class SubUserInfor implements Serializable{
		private int signDays;//连续打卡天数
		private String signTime;//最后一次打卡时间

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

		public int getUsbScore() {
			return usbScore;
		}

		private int usId;//用户编号
		private String usbClientver;//客户端版本号
		private String usbLastlogin;//最后登录时间
		private String usbLasttoken;//最后登录标识
		private int usbLevelid;//当前使用用户等级
		private String usbLevelname;//等级名称
		private int usbOstype;//操作系统类型:1:IOS,2:android,3:其他
		private String usbOsversion;//操作系统版本号
		private int usbScore;//成长值
		private String createTime;
		private String updateTime;

		public int getSignDays() {
			return signDays;
		}

		public void setSignDays(int signDays) {
			this.signDays = signDays;
		}

		public String getSignTime() {
			return signTime;
		}

		public void setSignTime(String signTime) {
			this.signTime = signTime;
		}

		public String getCreateTime() {
			return createTime;
		}

		public String getUpdateTime() {
			return updateTime;
		}

		public void setUsbLevelid(int usbLevelid) {
			this.usbLevelid = usbLevelid;
		}

		public void setUsbLevelname(String usbLevelname) {
			this.usbLevelname = usbLevelname;
		}

		public void setUsbScore(int usbScore) {
			this.usbScore = usbScore;
		}
	}
	
	/**
	 * Nothing in this file assigns data, so it stays null unless it is set by reflection, for
	 * example when Gson parses JSON that has a data object.
	 */
	public static class CacheResponseData{
		public LoginResponseData getData() {
			return data;
		}

		private LoginResponseData data;
	}
}
