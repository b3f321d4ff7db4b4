/*
 * Keeps the current session's login response in one static field and exposes getters and setters
 * over it. init reloads it from ProfileUtil when a stored user id is positive,
 * setLoginResponseData replaces it after login, and clear drops it. Most setters change the cached
 * user record and then call saveOrUpdateUserInfor. That method writes the user row to the
 * activity's ORMLite database and saves the whole response through ProfileUtil. It also pushes id,
 * token, birthday, expected date and premature flag into the shared BaseRequestData and refreshes
 * GrowingIo user info. Getters fall back to 0, "", false or -1 when no session or user is cached,
 * so every String getter returns "" rather than null.
 */
package com.garritro.babyhealth.util;

import com.garritro.lib.util.DateTimeUtil;

import android.content.Context;

import com.garritro.lib.api.BaseRequestData;
import com.garritro.babyhealth.api.home.HomeIndexRequest;
import com.garritro.babyhealth.api.user.Login;
import com.garritro.babyhealth.db.AccountDatabaseHelper;
import com.garritro.babyhealth.ui.BaseActivity;
import com.j256.ormlite.dao.Dao;

import java.util.List;

/**
 * 用户信息管理
 */
public class UserInforUtil {

	/**
	 * The one shared session cache; null means logged out or not yet initialised, and every getter
	 * and setter below checks it before touching the user or sub record.
	 */
	private static Login.LoginResponseData sLoginResponseData = null;

	public static boolean sWeekChaned = false;

	public static boolean sBirthChanged = false;

	public static boolean sIsBirthDayChanged = false;

	public static void init(Context context) {
		// Only a positive stored user id counts as logged in; with an id of 0 or less the cache is
		// left as it was, which is null at startup.
		if (ProfileUtil.getUserId(context) > 0) {
			sLoginResponseData = ProfileUtil.getLoginResponseInfor();
		}
	}

	public static void clear(Context context) {
		// The cache is nulled before the GrowingIoUtil calls, so anything they read back from this
		// class already sees no session.
		sLoginResponseData = null;
		GrowingIoUtil.initUserInfo(context);
		GrowingIoUtil.setHomeAbTest();
	}

	/**
	 * 设置登录返回的相关信息
	 * 
	 * @param responseData
	 */
	public static void setLoginResponseData(BaseActivity context, Login.LoginResponseData responseData) {
		// Assigned before saving because saveOrUpdateUserInfor reads this field for the token and
		// to persist the whole response; passing null just empties the cache without touching
		// storage.
		sLoginResponseData = responseData;
		if (sLoginResponseData != null && sLoginResponseData.getUser() != null) {
			saveOrUpdateUserInfor(context, sLoginResponseData.getUser());
		}
	}


	/**
	 * 保存或更新用户信息，更新数据库及请求参数中的用户信息
	 * 
	 * @param userInfor
	 */
	private static void saveOrUpdateUserInfor(BaseActivity context,
											  Login.LoginResponseData.UserInfor userInfor) {
		// A null context or user makes the whole save a no-op, including the request data and
		// analytics updates.
		if (null != context && userInfor != null) {
			// The profile user id is written before initUserDatabase runs, so that call already
			// sees the new id.
			ProfileUtil.setUserId(userInfor.getUsId());
			context.initUserDatabase();
			if (null != context.getHelper()) {
				Dao<Login.LoginResponseData.UserInfor, Integer> dao = context.getHelper().getUserInforDao();
				if (null != dao) {
					try {
						// createOrUpdate inserts or replaces by id; any failure is printed and
						// swallowed, so the profile and request data below are still updated even
						// when the database write fails.
						dao.createOrUpdate(userInfor);
					} catch (Throwable e) {
						e.printStackTrace();
					}
				}
			}
			if (null != sLoginResponseData) {
				ProfileUtil.saveLoginResponseInfor(sLoginResponseData);
			}

			// The token falls back to "" when no session is cached, for example when
			// updatePassword saves a row while the cache is empty.
			BaseRequestData.getInstance().setUserInfor(userInfor.getUsId(), sLoginResponseData == null ? "" : sLoginResponseData.getToken(), userInfor.getUsBirthday(), userInfor.getExpected_date(), userInfor.getPrematureOpen());
			GrowingIoUtil.initUserInfo(context);
		}
	}

	/**
	 * 更新签到信息。
	 * @param context
	 * @param subUserInfor
	 */
	public static void setSignInfo(BaseActivity context, Login.SubUserInfor subUserInfor) {
		// Needs both the incoming record and a session. The level is copied onto the main user
		// record and saved. The sign fields are copied only when the cached sub record has the
		// same usId, so a sub record for another user is left unchanged.
		if (null != subUserInfor && null != sLoginResponseData) {
			if (null != sLoginResponseData.getUser()) {
				sLoginResponseData.getUser().setUsLevel(subUserInfor.getUsbLevelid());
				saveOrUpdateUserInfor(context, sLoginResponseData.getUser());
			}
			if (null != sLoginResponseData.getUserSub()) {
				Login.SubUserInfor sub = sLoginResponseData.getUserSub();
				if (sub.getUsId() == subUserInfor.getUsId()) {
					sub.setSignDays(subUserInfor.getSignDays());
					sub.setSignTime(subUserInfor.getSignTime());
					sub.setUsbLevelid(subUserInfor.getUsbLevelid());
					sub.setUsbLevelname(subUserInfor.getUsbLevelname());
					sub.setUsbScore(subUserInfor.getUsbScore());
				}
			}
			// This extra save is needed because saveOrUpdateUserInfor above ran before the sub
			// record fields were copied.
			ProfileUtil.saveLoginResponseInfor(sLoginResponseData);
		}
	}

	/**
	 * 更新首页用户信息
	 * @param context
	 * @param usInfor
	 */
	public static void updateHomeUsInfor(BaseActivity context, com.garritro.lib.model.UsInfor usInfor) {
		// Merges the home page user data into both cached records. The main user record is saved
		// through saveOrUpdateUserInfor, and the sub record is only written to the profile by the
		// final save.
		if (null != sLoginResponseData && null != usInfor) {
			Login.LoginResponseData.UserInfor userInfor = sLoginResponseData.getUser();
			if (null != userInfor) {
				userInfor.setUsLevel(usInfor.getLevel());
				userInfor.setUsNickname(usInfor.getUnickname());
				userInfor.setUsBabyname(usInfor.getBabyname());
				// A status of 0 takes the birthday from the home data, while any other status
				// takes its expected date instead; the same status is stored as isgestation below.
				if (usInfor.getStatus() == 0) {
					userInfor.setUsBirthday(usInfor.getBirthday());
					userInfor.setExpected_date(userInfor.getExpected_date());
				} else {
					userInfor.setExpected_date(usInfor.getExpectedDate());
				}
				userInfor.setUsIco(usInfor.getUicon());
				userInfor.setIsgestation(usInfor.getStatus());
				userInfor.setPrematureOpen(userInfor.getPrematureOpen() ? 1 : 0);
				saveOrUpdateUserInfor(context, sLoginResponseData.getUser());
			}
			Login.SubUserInfor subUserInfor = sLoginResponseData.getUserSub();
			if (null != subUserInfor) {
				subUserInfor.setUsbLevelid(usInfor.getLevel());
				subUserInfor.setUsbScore(usInfor.getScore());
				subUserInfor.setSignDays(usInfor.getSignday());
			}
			// Saved again because the sub record changes happen after the user record was already
			// saved above.
			ProfileUtil.saveLoginResponseInfor(sLoginResponseData);
		}
	}

	/**
	 * 通过用户Id获取用户信息
	 *
	 * @param usId
	 */
	public static Login.LoginResponseData.UserInfor getUserInforByUserId(BaseActivity context, int usId) {
		// Returns null when the context is null, when no helper or dao is available, when no row
		// has that id, or when the query throws.
		if (null != context) {
			Login.LoginResponseData.UserInfor userInfor = null;
			context.initUserDatabase();
			if (null != context.getHelper()) {
				Dao<Login.LoginResponseData.UserInfor, Integer> dao = context.getHelper().getUserInforDao();
				if (null != dao) {
					try {
						userInfor = dao.queryForId(usId);
					} catch (Throwable e) {
						e.printStackTrace();
					}
				}
			}
			return userInfor;
		}
		return null;
	}

	/**
	 * 更新登录密码
	 *
	 * @param phone
	 * @param newPasswords
	 */
	public static void updatePassword(BaseActivity context, String phone, String newPasswords) {
		// Looks up rows by the usMobile column and changes only the first match; no match does
		// nothing. The changed row goes through saveOrUpdateUserInfor, so it also sets the profile
		// user id and the request user info even when it is not the cached session user.
		if (null != context) {
			List<Login.LoginResponseData.UserInfor> userInfors = null;
			context.initUserDatabase();
			if (null != context.getHelper()) {
				Dao<Login.LoginResponseData.UserInfor, Integer> dao = context.getHelper().getUserInforDao();
				if (null != dao) {
					try {
						userInfors = dao.queryForEq("usMobile", phone);
						if (null != userInfors && userInfors.size() > 0) {
							userInfors.get(0).setUsPwd(newPasswords);
							saveOrUpdateUserInfor(context, userInfors.get(0));
						}
					} catch (Throwable e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * 获取宝宝年龄 月 第几个月
	 *
	 * @return
	 */
	public static int getBabyMonth() {

		// Gives 0 with no session; otherwise the month value comes straight from the response, not
		// from the birthday.
		if (sLoginResponseData == null) {
			return 0;
		}
		return sLoginResponseData.getBabyMonth();
	}

	/**
	 * 判断是否是自己
	 *
	 * @return
	 */
	public static boolean isSelf(int usId) {
		if (sLoginResponseData == null) {
			return false;
		}
		return null != sLoginResponseData.getUser() && sLoginResponseData.getUser().getUsId() == usId;
	}

	/**
	 * 获取宝宝性别
	 *
	 * @return
	 */
	public static int getSex() {

		if (sLoginResponseData == null || sLoginResponseData.getUser() == null) {
			return 0;
		}
		return sLoginResponseData.getUser().getUsSex();
	}

	/**
	 * 获取身份
	 * @return
	 */
	public static int getUsStatus() {

		if (sLoginResponseData == null || sLoginResponseData.getUser() == null) {
			return 0;
		}
		return sLoginResponseData.getUser().getUsStatus();
	}

	/**
	 * 获取gestation状态，无用户信息时返回-1
	 */
	public static int getIsGestation() {
		// Returns -1 rather than 0, so callers can tell a missing user from a stored status of 0.
		if (sLoginResponseData == null || sLoginResponseData.getUser() == null) {
			return -1;
		}
		return sLoginResponseData.getUser().getIsgestation();
	}

	/**
	 * 设置宝宝性别
	 *
	 * @param context
	 * @param sex
	 */
	public static void setSex(BaseActivity context, int sex) {
		if (sLoginResponseData == null || sLoginResponseData.getUser() == null) {
			return;
		}
		sLoginResponseData.getUser().setUsSex(sex);
		saveOrUpdateUserInfor(context, sLoginResponseData.getUser());
	}

	/**
	 * 获取宝宝出生日期 时间戳
	 *
	 * @return
	 */
	public static long getBabyBirthdayTimestamp() {

		if (sLoginResponseData == null || sLoginResponseData.getUser() == null) {
			return 0;
		}
		return sLoginResponseData.getUser().getUsBirthdaylong();
	}

	/**
	 * 获取预产期
	 *
	 * @return
	 */
	public static String getExpectedDate() {
		if (sLoginResponseData == null || sLoginResponseData.getUser() == null || sLoginResponseData.getUser().getExpected_date() == null) {
			return "";
		}
		return sLoginResponseData.getUser().getExpected_date();
	}

	/**
	 * 获取预产期Timestamp
	 *
	 * @return
	 */
	public static long getExpectedDateTimestamp() {
		// With no expected date this passes "" to DateTimeUtil.getTimestamp, so the result for
		// that case depends on how that method treats an empty string.
		return DateTimeUtil.getTimestamp(getExpectedDate());
	}

	/**
	 * 设置预产期
	 *
	 * @param context
	 * @param expectedDate
	 */
	public static void setExpectedDate(BaseActivity context, String expectedDate) {
		// Request data and the account database are updated before the session check, so they
		// change even when no session is cached. The account row is touched only when the profile
		// status is 1, and the same 1 is passed as the status argument.
		BaseRequestData.getInstance().setExpectedDate(expectedDate);
		if (ProfileUtil.getUserStatus(context) == 1) {
			AccountDatabaseHelper.getHelper().updateWhenStatusChange(ProfileUtil.getUserId(context), null, null, 1, expectedDate);
		}
		if (sLoginResponseData == null || sLoginResponseData.getUser() == null) {
			return;
		}
		sLoginResponseData.getUser().setExpected_date(expectedDate);
		saveOrUpdateUserInfor(context, sLoginResponseData.getUser());
	}

	/**
	 * Read back as a boolean here, but setPrematureOpen stores it as 1 or 0.
	 */
	public static boolean getPrematureOpen() {
		if (sLoginResponseData == null || sLoginResponseData.getUser() == null) {
			return false;
		}
		return sLoginResponseData.getUser().getPrematureOpen();
	}

	public static void setPrematureOpen(BaseActivity context, boolean prematureOpen) {
		if (sLoginResponseData == null || sLoginResponseData.getUser() == null) {
			return;
		}
		// Stored as 1 for true and 0 for false, then saved to the database, the profile and the
		// request data.
		sLoginResponseData.getUser().setPrematureOpen(prematureOpen ? 1 : 0);
		saveOrUpdateUserInfor(context, sLoginResponseData.getUser());
	}

	/**
	 * 获取宝宝出生日期
	 *
	 * @return
	 */
	public static String getBabyBirthday() {
		if (sLoginResponseData == null || sLoginResponseData.getUser() == null || sLoginResponseData.getUser().getUsBirthday() == null) {
			return "";
		}
		return sLoginResponseData.getUser().getUsBirthday();
	}

	/**
	 * 设置宝宝出生时间
	 *
	 * @param context
	 */
	public static void setBabyBirthday(BaseActivity context, String birthday) {
		// Same order as setExpectedDate, but the account row is updated only when the profile
		// status is 0, and the birthday is passed with status 0.
		BaseRequestData.getInstance().setBirthday(birthday);
		if (ProfileUtil.getUserStatus(context) == 0) {
			AccountDatabaseHelper.getHelper().updateWhenStatusChange(ProfileUtil.getUserId(context), null, null, 0, birthday);
		}
		if (sLoginResponseData == null || sLoginResponseData.getUser() == null) {
			return;
		}
		sLoginResponseData.getUser().setUsBirthday(birthday);
		saveOrUpdateUserInfor(context, sLoginResponseData.getUser());
	}

	/**
	 * 获取usId
	 *
	 * @return
	 */

	public static int getUserId() {
		if (sLoginResponseData == null || sLoginResponseData.getUser() == null) {
			return 0;
		}
		return sLoginResponseData.getUser().getUsId();
	}

	/**
	 * 获取等级Id
	 *
	 * @return
	 */
	public static int getLevelrId() {
		if (sLoginResponseData == null || sLoginResponseData.getUserSub() == null) {
			return 0;
		}
		return sLoginResponseData.getUserSub().getUsbLevelid();
	}

	/**
	 * 获取签到积分
	 *
	 * @return
	 */

	public static int getScore() {
		if (sLoginResponseData == null || sLoginResponseData.getUserSub() == null) {
			return 0;
		}
		return sLoginResponseData.getUserSub().getUsbScore();
	}

	/**
	 * 获取会员号
	 *
	 * @return
	 */
	public static String getFansNo() {
		if (sLoginResponseData == null || sLoginResponseData.getUser() == null || sLoginResponseData.getUser().getUsFansno() == null) {
			return "";
		}
		return sLoginResponseData.getUser().getUsFansno();
	}

	/**
	 * 设置会员号
	 *
	 * @param context
	 */
	public static void setFansNo(BaseActivity context, String fansNo) {
		if (sLoginResponseData == null || sLoginResponseData.getUser() == null) {
			return;
		}
		sLoginResponseData.getUser().setUsFansno(fansNo);
		saveOrUpdateUserInfor(context, sLoginResponseData.getUser());
	}

	/**
	 * 获取token
	 *
	 * @return
	 */
	public static String getToken() {
		// A token is returned only when a user record is also cached; a response with a token but
		// no user yields "".
		if (sLoginResponseData == null || sLoginResponseData.getUser() == null
				|| sLoginResponseData.getToken() == null) {
			return "";
		}
		return sLoginResponseData.getToken();
	}

	/**
	 * 获得昵称
	 */
	public static String getNickName() {
		if (sLoginResponseData == null || sLoginResponseData.getUser() == null
				|| sLoginResponseData.getUser().getUsNickname() == null) {
			return "";
		}
		return sLoginResponseData.getUser().getUsNickname();
	}

	/**
	 * 设置昵称
	 *
	 * @param nickName
	 */
	public static void setNickName(BaseActivity context, String nickName) {
		if (sLoginResponseData == null || sLoginResponseData.getUser() == null) {
			return;
		}
		sLoginResponseData.getUser().setUsNickname(nickName);
		saveOrUpdateUserInfor(context, sLoginResponseData.getUser());
	}

	/**
	 * 获取宝宝称呼
	 *
	 * @return
	 */
	public static String getBabyName() {

		if (sLoginResponseData == null || sLoginResponseData.getUser() == null
				|| sLoginResponseData.getUser().getUsBabyname() == null) {
			return "";
		}
		return sLoginResponseData.getUser().getUsBabyname();
	}

	/**
	 * 设置宝宝称呼
	 *
	 * @param context
	 * @param babyName
	 */
	public static void setBabyName(BaseActivity context, String babyName) {
		if (sLoginResponseData == null || sLoginResponseData.getUser() == null) {
			return;
		}
		sLoginResponseData.getUser().setUsBabyname(babyName);
		saveOrUpdateUserInfor(context, sLoginResponseData.getUser());
	}

	/**
	 * 获取用户手机号
	 *
	 * @return
	 */
	public static String getMobile() {

		if (sLoginResponseData == null || sLoginResponseData.getUser() == null
				|| sLoginResponseData.getUser().getUsMobile() == null) {
			return "";
		}
		return sLoginResponseData.getUser().getUsMobile();
	}

	/**
	 * 获取用户登录密码
	 *
	 * @return
	 */
	public static String getPasswords() {
		if (sLoginResponseData == null || sLoginResponseData.getUser() == null
				|| sLoginResponseData.getUser().getUsPwd() == null) {
			return "";
		}
		return sLoginResponseData.getUser().getUsPwd();
	}

	/**
	 * 获取用户头像地址
	 * @return
	 */
	public static String getUserIcon() {
		if (sLoginResponseData == null || sLoginResponseData.getUser() == null
				|| sLoginResponseData.getUser().getUsIco() == null) {
			return "";
		}
		return sLoginResponseData.getUser().getUsIco();
	}

	/**
	 * 设置头像
	 *
	 * @param icon
	 */
	public static void setUserIcon(BaseActivity context, String icon) {
		if (sLoginResponseData == null || sLoginResponseData.getUser() == null) {
			return;
		}
		sLoginResponseData.getUser().setUsIco(icon);
		saveOrUpdateUserInfor(context, sLoginResponseData.getUser());
	}

	/**
	 * 判断宝宝是否为男宝
	 *
	 * @return
	 */
	public static boolean isBoy() {
		if (sLoginResponseData == null || sLoginResponseData.getUser() == null) {
			return true;
		}
		// A stored sex of 1 counts as a boy; isGirl checks for 2, so any other value is false for
		// both.
		return 1 == sLoginResponseData.getUser().getUsSex();
	}

	/**
	 * 判断宝宝是否为女宝
	 *
	 * @return
	 */
	public static boolean isGirl() {
		if (sLoginResponseData == null || sLoginResponseData.getUser() == null) {
			return true;
		}
		return 2 == sLoginResponseData.getUser().getUsSex();
	}

	/**
	 * 获取用户省份
	 *
	 * @return
	 */
	public static String getUserProvince() {
		if (sLoginResponseData == null || sLoginResponseData.getUser() == null
				|| sLoginResponseData.getUser().getUs_province() == null) {
			return "";
		}
		return sLoginResponseData.getUser().getUs_province();
	}

	/**
	 * 获取用户城市
	 *
	 * @return
	 */
	public static String getUserCity() {
		if (sLoginResponseData == null || sLoginResponseData.getUser() == null
				|| sLoginResponseData.getUser().getUs_city() == null) {
			return "";
		}
		return sLoginResponseData.getUser().getUs_city();
	}

	/**
	 * 设置用户地理位置
	 *
	 * @param context
	 * @param province
	 * @param city
	 */
	public static void setUserLocation(BaseActivity context, String province, String city) {
		if (sLoginResponseData == null || sLoginResponseData.getUser() == null) {
			return;
		}
		// Both fields are set before one save, so the database row and profile get province and
		// city together.
		sLoginResponseData.getUser().setUs_province(province);
		sLoginResponseData.getUser().setUs_city(city);
		saveOrUpdateUserInfor(context, sLoginResponseData.getUser());
	}

	/**
	 * Returns the live cached object itself, or null with no session; changes a caller makes to it
	 * alter the session, but this method does not write them to the database or profile.
	 */
	public static Login.LoginResponseData getLoginRsp() {
		return sLoginResponseData;
	}
}
