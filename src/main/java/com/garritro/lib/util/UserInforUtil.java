/*
 * Holds the logged-in session as one static Login.LoginResponseData, plus separately supplied
 * extended identity data, and offers getters that return defaults (empty string, 0, -1, the
 * current time or "0") when there is no session or current child. init loads the saved response
 * from ProfileUtil, picks the current child and copies the token, account id and child fields into
 * the BaseRequestData singleton. Most setters change the held response in place and then go
 * through setLoginResponseData, which saves it, refreshes request data and statistics, and may
 * write the user row to the database. Until init or setLoginResponseData has run, getters return
 * their defaults and many setters do nothing.
 */
package com.garritro.lib.util;

import android.content.Context;
import android.text.TextUtils;

import com.garritro.lib.api.APIUtils;
import com.garritro.lib.api.BaseRequestData;
import com.garritro.lib.api.user.GetUserExtInfoRspData;
import com.garritro.lib.api.user.Login;
import com.garritro.lib.db.BaseUserDatabaseHelper;
import com.garritro.lib.db.UserDatabaseUtil;
import com.garritro.lib.model.user.Account;
import com.garritro.lib.model.user.Child;
import com.garritro.lib.model.user.Member;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.BaseActivity;
import com.j256.ormlite.dao.Dao;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class UserInforUtil {

	/**
	 * getMemberStrId returns "0" when there is no session, and this constant when there is no
	 * positive usId and no member, so isGuest treats both cases as a guest.
	 */
	public static final String DEFAULT_MEMBER_ID = "0";

	/**
	 * The single in-memory session; null means logged out or not yet initialised. Setters change
	 * this same object before saving it, so every reader sees the change at once.
	 */
	private static Login.LoginResponseData sLoginResponseData;

	/**
	 * Set only by updateExtUserInfo and not saved by this class; the identity getters return fixed
	 * defaults while it or its identity info is null.
	 */
	private static GetUserExtInfoRspData sExtUserInfo;

	/**
	 * 宝宝出生日期有变化
	 */
	public static boolean sBirthChanged = false;

	/**
	 * 是否修改了预产期或者宝宝出生日期
	 */
	public static boolean sIsBirthDayChanged = false;

	/**
	 * 是否修改了孕周
	 */
	public static boolean sWeekChanged = false;

	/**
	 * 清空登录信息
	 *
	 * @param context    上下文
	 */
	public static void clear(Context context) {
		// Cleared before StatisticsUtil is re-initialised, so that call runs with no session held.
		sLoginResponseData = null;
		StatisticsUtil.initUserInfo(context);
		StatisticsUtil.setHomeAbTest();
	}

	/**
	 * 获取账号
	 */
	public static Account getAccount() {
		return sLoginResponseData == null ? null : sLoginResponseData.getAccount();
	}

	public static String getAccountId() {
		Account account = getAccount();
		return account == null ? null : account.getStrId();
	}

	/**
	 * 宝宝生日
	 */
	public static String getBabyBirthday() {
		Child child = getCurChild();
		// With no current child the current time is formatted instead, so callers cannot tell a
		// missing child from a birthday of now.
		return DateTimeUtil.format(DateTimeUtil.PATTERN_FULL, child != null ? child.getBirthday() : System.currentTimeMillis());
	}

	public static long getBabyBirthdayTimestamp() {
		Child child = getCurChild();
		return child != null ? child.getBirthday() : System.currentTimeMillis();
	}

	/**
	 * 宝宝的名字
	 */
	public static String getBabyName() {
		Child child = getCurChild();
		return child != null ? child.getBabyName() : "";
	}

	@Deprecated
	public static int getBabyMonth() {
		return 0;
	}

	/**
	 * Returns null for a null or empty list and the only entry for a one-item list. Otherwise it
	 * sorts the caller's list in place, newest sort timestamp first with ties broken by newest
	 * createAt, and returns the entry whose id equals the session's current child id, or the first
	 * sorted entry. Example: sort timestamps 5 and 9 give the order 9, 5; if neither id matches,
	 * the child with 9 is returned.
	 */
	public static Child getChild(List<Child> children) {
		if (Util.getCount(children) == 0) {
			return null;
		} else if (children.size() == 1) {
			return children.get(0);
		}

		// rhs is passed first to longCompare, which gives descending order.
		Collections.sort(children, new Comparator<Child>() {
			@Override
			public int compare(Child lhs, Child rhs) {
				int result = Util.longCompare(rhs.getSortTimestamp(), lhs.getSortTimestamp());

				if (result == 0) {
					result = Util.longCompare(rhs.getCreateAt(), lhs.getCreateAt());
				}

				return result;
			}
		});

		// Matches against the stored response's current child id rather than the current child
		// object, so init can restore the previously selected child before setCurChild runs.
		if (sLoginResponseData != null) {
			for (Child child : children) {
				if (child.getId().equals(sLoginResponseData.getCurChildId())) {
					return child;
				}
			}
		}

		return children.get(0);
	}

	public static List<Child> getChildren() {
		Member member = getMember();
		// Uses member children when a member with a non-empty string id exists, otherwise account
		// children. init chooses on the member being non-null only, so a member with an empty id
		// uses member children there but account children here.
		return sLoginResponseData == null ? null : member != null && !TextUtils.isEmpty(member.getStrId()) ? sLoginResponseData.getChildren() : sLoginResponseData.getAccountChildren();
	}

	public static Child getCurChild() {
		return sLoginResponseData == null ? null : sLoginResponseData.getCurrentChild();
	}

	public static String getCurChildId() {
		Child child = getCurChild();
		return child == null ? null : child.getId();
	}

	public static String getExpectedDate() {
		return DateTimeUtil.formatDefault(getExpectedDateTimestamp());
	}

	public static long getExpectedDateTimestamp() {
		Child child = getCurChild();
		return child != null ? child.getExpectedDate() : System.currentTimeMillis();
	}

	public static GetUserExtInfoRspData getExtUserInfo() {
		return sExtUserInfo;
	}

	public static String getFansNo() {
		Child child = getCurChild();
		return child != null ? child.getFansno(): "";
	}


	/**
	 * 根据性别返回文字
	 */
	public static String getGenderByType() {
		return getGenderByType(getGenderType(), null);
	}

	public static String getGenderByType(int sex) {
		return getGenderByType(sex, null);
	}

	public static String getGenderByType(String prefix) {
		return getGenderByType(getGenderType(), prefix);
	}

	/**
	 * Maps 1 and 2 to fixed boy and girl text, 0 to unknown text, and any other value to an empty
	 * string. The prefix is applied only in the 0 case; sex 2 with a prefix still returns the girl
	 * text without it.
	 */
	public static String getGenderByType(int sex, String prefix) {
		String gender = "";
		switch (sex) {
		case 1:
			gender = "男孩";
			break;
		case 2:
			gender = "女孩";
			break;
		case 0:
			gender = "未知";
			if (prefix != null) {
				gender = prefix + gender;
			}
			break;
		default:
			break;
		}
		return gender;
	}

	public static int getGenderType() {
		Child child = getCurChild();
		return child != null ? child.getSex() : 0;
	}

	public static String getIdentityHeaderBg() {
		// Default header colour used until extended identity info with an identity block has been
		// set.
		return sExtUserInfo == null || sExtUserInfo.getIdentityInfo() == null ? "#F5F5F5" : sExtUserInfo.getIdentityInfo().getIcoBorderColor();
	}

	public static int getIdentityLevel() {
		return sExtUserInfo == null || sExtUserInfo.getIdentityInfo() == null ? 0 : sExtUserInfo.getIdentityInfo().getIdentityLevel();
	}

	public static String getIdentityName() {
		return sExtUserInfo == null || sExtUserInfo.getIdentityInfo() == null ? "普通用户" : sExtUserInfo.getIdentityInfo().getIdentityName();
	}

	public static int getIsGestation() {
		Child child = getCurChild();
		// -1 means no current child, which makes both isPregnant (1) and isBabyStatus (0) false.
		return child != null ? child.getGestationStatus(): -1;
	}

	public static Login.LoginResponseData getLoginRsp() {
		return sLoginResponseData;
	}

	public static long getLowVersionUserId() {
		return sLoginResponseData != null && sLoginResponseData.getUser() != null ? sLoginResponseData.getUser().getUsId() : 0;
	}

	public static Member getMember() {
		return sLoginResponseData == null ? null : sLoginResponseData.getMember();
	}

	public static long getMemberCreateTs() {
		// -1 when there is no session or no member; otherwise the member's createAt string is
		// parsed with Util.parseLong.
		return sLoginResponseData == null ? -1 : sLoginResponseData.getMember() == null ? -1 : Util.parseLong(sLoginResponseData.getMember().getCreateAt());
	}

	/**
	 * Prefers the user's usId when it is positive, as a string; otherwise the member's string id,
	 * or DEFAULT_MEMBER_ID with no member. Example: usId 42 gives "42" even when a member exists;
	 * usId 0 with member id "abc" gives "abc".
	 */
	public static String getMemberStrId() {
		if (sLoginResponseData == null) {
			return "0";
		}
		Login.LoginResponseData.UserInfor user = sLoginResponseData.getUser();
		return user != null && user.getUsId() > 0 ? String.valueOf(user.getUsId()) : sLoginResponseData.getMember() == null ? DEFAULT_MEMBER_ID : sLoginResponseData.getMember().getStrId();
	}

	public static String getMobile() {
		Member member = getMember();
		return member != null ? member.getMobile() : "";
	}

	/**
	 * 获取昵称
	 */
	public static String getNickName() {
		Member member = getMember();
		return member != null ? member.getNickName() : "";
	}

	public static boolean getPrematureOpen() {
		Child child = getCurChild();
		return child != null && child.isPrematureOpen();
	}

	public static int getSex() {
		Child child = getCurChild();
		return child != null ? child.getSex() : 0;
	}

	public static String getToken() {
		return sLoginResponseData == null ? "" : sLoginResponseData.getToken();
	}

	/**
	 * 获取用户城市
	 */
	public static String getUserCity() {
		Member member = getMember();
		return member != null ? member.getCity() : "";
	}

	public static String getUserIcon() {
		Member member = getMember();
		return member != null ? member.getIco() : "";
	}

	public static int getUserId() {
		// Numeric form of the same choice: the user's usId whenever a user record exists, even 0,
		// else the member id cast to int, else 0. Unlike getMemberStrId, a user with usId 0 yields
		// 0 rather than the member id, and a member id beyond int range wraps when cast.
		return sLoginResponseData == null || sLoginResponseData.getUser() == null ? sLoginResponseData == null || sLoginResponseData.getMember() == null ? 0
				: (int) sLoginResponseData.getMember().getId(): sLoginResponseData.getUser().getUsId();
	}

	/**
	 * Looks up a stored user row by primary key. It returns null for a null activity, a missing
	 * helper or DAO, a missing row, or any thrown error, which is printed. The static helper is
	 * read only after the activity's initUserDatabase call.
	 */
	public static Login.LoginResponseData.UserInfor getUserInforByUserId(BaseActivity activity, int userId) {
		if (activity == null) {
			return null;
		}

		activity.initUserDatabase();
		BaseUserDatabaseHelper helper = BaseActivity.getHelper();

		if (helper != null) {
			Dao userInforDao = helper.getUserInforDao();
			if (userInforDao != null) {
				try {
					return (Login.LoginResponseData.UserInfor) userInforDao.queryForId(userId);
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	/**
	 * 获取用户省份
	 */
	public static String getUserProvince() {
		Member member = getMember();
		return member != null ? member.getProvince() : "";
	}

	/**
	 * The current child comes from member children whenever a member object exists, else from
	 * account children. Unlike setLoginResponseData, this neither sets the user id in request data
	 * nor saves the response.
	 */
	public static void init(Context context) {
		sLoginResponseData = ProfileUtil.getLoginResponseInfo();

		if (sLoginResponseData != null) {
			Child curChild = null;
			Account account = sLoginResponseData.getAccount();
			if (sLoginResponseData.getMember() != null) {
				curChild = getChild(sLoginResponseData.getChildren());
			} else if(account != null) {
				curChild = getChild(sLoginResponseData.getAccountChildren());
			}

			BaseRequestData instance = BaseRequestData.getInstance();
			instance.setToken(sLoginResponseData.getToken());
			if(account != null){
				instance.setAccountId(account.getStrId());
			}
			// setCurChild also copies the child's dates, id, memberId2 and gestation status into
			// request data; a null child leaves earlier request values as they were.
			setCurChild(curChild);

			UserDatabaseUtil.getHelper();

			LogUtil.debug("user info init getHelper");
		}
	}

	public static boolean isBabyStatus() {
		return getIsGestation() == 0;
	}


	public static boolean isBoy() {
		Child child = getCurChild();
		return child != null && child.isBoy();
	}

	public static boolean isGirl() {
		Child child = getCurChild();
		return child != null && child.isGirl();
	}

	public static boolean isGuest() {
		// True when there is no session, when there is no positive usId and no member, or when the
		// member's string id is itself "0".
		return DEFAULT_MEMBER_ID.equals(getMemberStrId());
	}

	/**
	 * 高级贡献者
	 */
	public static boolean isHighLevelContentProvider() {
		// Level 2 or above; level 1 counts only for isSpecialContentProvider.
		return sExtUserInfo != null && sExtUserInfo.getIdentityInfo() != null && sExtUserInfo.getIdentityInfo().getIdentityLevel() > 1;
	}

	public static boolean isLowVersionUser() {
		return sLoginResponseData != null && sLoginResponseData.getUser() != null && sLoginResponseData.getUser().getUsId() > 0;
	}

	public static boolean isPregnant() {
		return getIsGestation() == 1;
	}

	/**
	 * With no session getUserId is 0, so isSelf(0) is then true.
	 */
	public static boolean isSelf(int userId) {
		return getUserId() == userId;
	}

	public static boolean isSelf(String memberId) {
		// A null id never matches; with no session only "0" matches.
		return memberId != null && memberId.equals(getMemberStrId());
	}

	/**
	 * 普通贡献者
	 */
	public static boolean isSpecialContentProvider() {
		return sExtUserInfo != null && sExtUserInfo.getIdentityInfo() != null && sExtUserInfo.getIdentityInfo().getIdentityLevel() >= 1;
	}

	/**
	 * 如果已存在用户，则行更新操作
	 */
	private static <T extends BaseUserDatabaseHelper> void saveOrUpdateUserInfor(BaseActivity activity, Login.LoginResponseData.UserInfor userInfor) {
		if (activity == null || userInfor == null) {
			return;
		}

		ProfileUtil.setUserId(userInfor.getUsId());

		activity.initUserDatabase();
		BaseUserDatabaseHelper helper = BaseActivity.getHelper();

		if (helper != null) {
			Dao userInforDao = helper.getUserInforDao();
			if (userInforDao != null) {
				try {
					userInforDao.createOrUpdate(userInfor);
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
		}

		if (sLoginResponseData != null) {
			ProfileUtil.saveLoginResponseInfor(sLoginResponseData);
		}

		BaseRequestData instance = BaseRequestData.getInstance();
		// The token is an empty string when there is no session.
		instance.setUserInfor(userInfor.getUsId(), sLoginResponseData == null ? "" : sLoginResponseData.getToken(), userInfor.getUsBirthday(),
				userInfor.getExpected_date(), userInfor.getPrematureOpen());

		StatisticsUtil.initUserInfo(activity);
	}

	public static void setAccount(Context context ,Account account) {
		if (sLoginResponseData != null) {
			sLoginResponseData.setAccount(account);
			setLoginResponseData(context,sLoginResponseData);
		}
	}

	public static void setAccountChildrenList(Context context, List<Child> children) {
		if (sLoginResponseData != null) {
			// Null entries are stripped with Util.removeNullItem before the list is stored and
			// saved.
			Util.removeNullItem(children, "setAccountChildrenList");
			sLoginResponseData.setAccountChilds(children);
			setLoginResponseData(context,sLoginResponseData);
		}
	}

	@Deprecated
	public static void setBabyBirthday(BaseActivity activity, String date) {
	}

	@Deprecated
	public static void setBabyName(BaseActivity activity, String name) {
	}

	/**
	 * Request data is updated even when there is no session. Passing null clears the session's
	 * child but leaves the previous child fields in BaseRequestData.
	 */
	public static void setCurChild(Child curChild) {
		if (sLoginResponseData != null) {
			sLoginResponseData.setCurrentChild(curChild);
		}

		BaseRequestData instance = BaseRequestData.getInstance();
		if (curChild != null) {
			instance.setBirthday(APIUtils.getFormattedTimeStamp(curChild.getBirthday()));
			instance.setExpectedDate(APIUtils.getFormattedTimeStamp(curChild.getExpectedDate()));
			instance.setChildId(curChild.getId());
			instance.setMemberId2(curChild.getMemberId2());
			instance.setHgestation(curChild.getGestationStatus());
		}
	}

	/**
	 * Does nothing without a session. If a child with the current child's id is present, it
	 * becomes current, which also refreshes request data. getCurChildId is null when no child is
	 * current, so nothing matches then; the list is then stored as member children and saved.
	 */
	public static void setChildList(Context context,List<Child> children) {
		if(sLoginResponseData == null) return;
		Util.removeNullItem(children,"setChildList");
		for (Child child:children){
			if(child.getId().equals(getCurChildId())){
				setCurChild(child);
				break;
			}
		}
		sLoginResponseData.setMemberChilds(children);
		setLoginResponseData(context,sLoginResponseData);
	}

	@Deprecated
	public static void setExpectedDate(BaseActivity activity, String date) {
	}

	@Deprecated
	public static void setFansNo(BaseActivity activity, String fansNo) {
	}

	public static <T extends BaseUserDatabaseHelper> void setLoginResponseData(Context context, Login.LoginResponseData loginResponseData) {
		// A null argument only clears the field; nothing is saved or pushed to request data.
		sLoginResponseData = loginResponseData;

		if (loginResponseData != null) {
			// The user id is taken from the member, or stays 0 without one, and goes into both
			// ProfileUtil (member case only) and request data.
			int userId = 0;
			if (loginResponseData.getMember() != null) {
				userId = (int) loginResponseData.getMember().getId();
				ProfileUtil.setUserId(userId);
			}

			ProfileUtil.saveLoginResponseInfor(sLoginResponseData);
			BaseRequestData instance = BaseRequestData.getInstance();
			instance.setUserID(userId);
			instance.setToken(loginResponseData.getToken());
			if(loginResponseData.getAccount() != null){
				instance.setAccountId(loginResponseData.getAccount().getStrId());
			}

			// Unlike setCurChild, this copies the premature-delivery flag but not the child id or
			// memberId2.
			Child curChild = loginResponseData.getCurrentChild();
			if (curChild != null) {
				instance.setBirthday(APIUtils.getFormattedTimeStamp(curChild.getBirthday()));
				instance.setExpectedDate(APIUtils.getFormattedTimeStamp(curChild.getExpectedDate()));
				instance.setPrematureOpen(curChild.getPrematureDelivery());
				instance.setHgestation(curChild.getGestationStatus());
			}

			// The user row is upserted only when a context is passed and the response has a user.
			// With a null context, as updateUserInfo passes, statistics use the application
			// context and the database is not written.
			if (context != null) {
				StatisticsUtil.initUserInfo(context);
				if (loginResponseData.getUser() != null) {
					BaseUserDatabaseHelper helper = UserDatabaseUtil.getHelper();
					if (helper != null) {
						Dao userInforDao = helper.getUserInforDao();
						if (userInforDao != null) {
							try {
								userInforDao.createOrUpdate(loginResponseData.getUser());
							} catch (Throwable e) {
								e.printStackTrace();
							}
						}
					}
				}
			} else {
				if (BaseApplication.getContext() != null) {
					StatisticsUtil.initUserInfo(BaseApplication.getContext());
				}
			}
		}
	}

	public static void setMember(Context context ,Member member) {
		if (sLoginResponseData != null) {
			sLoginResponseData.setMember(member);
			setLoginResponseData(context,sLoginResponseData);
		}
	}

	@Deprecated
	public static void setMobile(BaseActivity activity, String mobile) {
	}

	/**
	 * 设置昵称
	 */
	public static void setNickName(BaseActivity activity, String nickName) {
		// setLoginResponseData runs even without a member, saving the unchanged session.
		if (sLoginResponseData != null) {
			Member member = getMember();
			if (member != null) {
				member.setNickName(nickName);
				sLoginResponseData.setMember(member);
			}
			setLoginResponseData(activity,sLoginResponseData);
		}
	}

	@Deprecated
	public static void setPrematureOpen(BaseActivity activity, boolean s) {
	}

	@Deprecated
	public static void setSex(BaseActivity activity, int sex) {
	}

	/**
	 * 签到后更新数据
	 */
	public static void setSignInfo(BaseActivity activity, Login.SubUserInfor subUserInfor) {
		if (subUserInfor != null && sLoginResponseData != null) {
			if (sLoginResponseData.getUser() != null) {
				sLoginResponseData.getUser().setUsLevel(subUserInfor.getUsbLevelid());
				saveOrUpdateUserInfor(activity, sLoginResponseData.getUser());
			}

			if (sLoginResponseData.getUserSub() != null) {
				Login.SubUserInfor userSub = sLoginResponseData.getUserSub();
				if (userSub.getUsId() == subUserInfor.getUsId()) {
					userSub.setSignDays(subUserInfor.getSignDays());
					userSub.setSignTime(subUserInfor.getSignTime());
					userSub.setUsbLevelid(subUserInfor.getUsbLevelid());
					userSub.setUsbLevelname(subUserInfor.getUsbLevelname());
					userSub.setUsbScore(subUserInfor.getUsbScore());
				}
			}

			ProfileUtil.saveLoginResponseInfor(sLoginResponseData);
		}
	}


	public static void setUserIcon(BaseActivity activity, String icon) {
		if (sLoginResponseData != null) {
			Member member = getMember();
			if (member != null) {
				member.setIco(icon);
			}
			sLoginResponseData.setMember(member);
			setLoginResponseData(activity,sLoginResponseData);
		}
	}

	/**
	 * 修改用户所在省份和城市
	 */
	public static void setUserLocation(BaseActivity activity, String pro, String city) {
		if (sLoginResponseData != null) {
			Member member = getMember();
			if (member != null) {
				member.setProvince(pro);
				member.setCity(city);
			}
			sLoginResponseData.setMember(member);
			setLoginResponseData(activity,sLoginResponseData);
		}
	}

	/**
	 * Replaces the value without saving it; passing null returns the identity getters to their
	 * defaults.
	 */
	public static void updateExtUserInfo(GetUserExtInfoRspData userExtInfo) {
		UserInforUtil.sExtUserInfo = userExtInfo;
	}

	/**
	 * Null and any type other than Account, Member or Child are ignored. With a session, an
	 * account or member replaces the stored one; a Child replaces the member-list entry with the
	 * same non-null id and always becomes current; then the session is saved. The database write
	 * happens even with no session.
	 */
	public static <T> void updateNewUserInfor(Context context, T bean) {
		if (bean != null && (bean instanceof Account || bean instanceof Member || bean instanceof Child)) {
			if (sLoginResponseData != null) {
				if (bean instanceof Account) {
					sLoginResponseData.setAccount((Account) bean);
				} else if (bean instanceof Member) {
					sLoginResponseData.setMember((Member) bean);
				} else if (bean instanceof Child) {
					if (Util.getCount(sLoginResponseData.getChildren()) > 0) {
						// Example: ids [a, b] and a bean with id b stop the loop at index 1, so b
						// is replaced; id c runs the index to 2, equal to the size, so nothing is
						// replaced but c still becomes current.
						int index = 0;
						for (Child child : sLoginResponseData.getChildren()) {
							if (child.getId() != null && child.getId().equals(((Child) bean).getId())) {
								break;
							}
							index++;
						}
						// only replace an existing entry
						if (index < sLoginResponseData.getChildren().size()) {
							sLoginResponseData.getChildren().set(index, (Child) bean);
						}
					}
					sLoginResponseData.setCurrentChild((Child) bean);
				}

				setLoginResponseData(context,sLoginResponseData);
			}

			UserDatabaseUtil.createOrUpdateData(bean);
		}
	}

	/**
	 * Updates the password on the first row whose usMobile column equals mobile.
	 * saveOrUpdateUserInfor then also writes that row's id, dates and premature flag into
	 * ProfileUtil and request data. Errors are printed and skipped.
	 */
	public static void updatePassword(BaseActivity activity, String mobile, String pwd) {
		if (activity == null) {
			return;
		}

		activity.initUserDatabase();
		BaseUserDatabaseHelper helper = BaseActivity.getHelper();

		if (helper != null) {
			Dao userInforDao = helper.getUserInforDao();
			if (userInforDao != null) {
				try {
					List<Login.LoginResponseData.UserInfor> userInfors = userInforDao.queryForEq("usMobile", mobile);
					if (userInfors != null && userInfors.size() > 0) {
						userInfors.get(0).setUsPwd(pwd);
						saveOrUpdateUserInfor(activity, userInfors.get(0));
					}
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 更新token
	 */
	public static void updateToken(String token) {
		// Only the session and its saved copy change; BaseRequestData is not updated here.
		if (sLoginResponseData != null) {
			sLoginResponseData.setToken(token);
			ProfileUtil.saveLoginResponseInfor(sLoginResponseData);
		}
	}

	/**
	 * Null arguments keep the stored values, and a null or empty child list is left untouched. The
	 * member is set before isGuest is checked, so a newly supplied member decides the child list:
	 * for example, no user plus a new member with id "m1" is not a guest, so the children are
	 * stored as member children.
	 */
	public static void updateUserInfo(Account account ,Member member, List<Child> children) {
		if (sLoginResponseData == null) {
			return;
		}

		if(account != null){
			sLoginResponseData.setAccount(account);
		}

		if (member != null) {
			sLoginResponseData.setMember(member);
		}

		if (Util.getCount(children) > 0) {
			if (!isGuest()) {
				Util.removeNullItem(children, "updateUserInfo-member");
				for (Child child : children) {
					if (child.getId().equals(getCurChildId())) {
						setCurChild(child);
						break;
					}
				}
				sLoginResponseData.setMemberChilds(children);
			} else {
				Util.removeNullItem(children, "updateUserInfo");
				sLoginResponseData.setAccountChilds(children);
			}
		}

		setLoginResponseData(null, sLoginResponseData);
	}
}
