/*
 * Feeds app analytics and user profile data into the GrowingIO SDK. init starts the SDK once,
 * guarded by isInit and by user agreement, with a deeplink callback that opens a router URI at
 * once or parks it until login. initAfterUserAgree runs init, enables data collection and then
 * pushes the profile through initUserInfo. The profile setters derive labels from login, guest,
 * pregnancy and baby-age state and write them as app variables, people variables or both, with
 * empty strings for visitors who are neither logged in nor guests. growingIoTrack adds a baby-age
 * label to each event, and the other methods wrap single SDK calls so a failure is only printed.
 */
package com.garritro.lib.third.growingio;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.garritro.lib.annotation.Insert;
import com.garritro.lib.api.bbanner.GetBannerRequest;
import com.garritro.lib.router.RouterJumpInfo;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.util.BabyDateUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.InitUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.growingio.android.sdk.collection.Configuration;
import com.growingio.android.sdk.collection.GrowingIO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class GrowingIOStatisticsUtil {
	
	private static final String TAG = "GrowingIOStatisticsUtil";
	
	/**
	 * Set only after startWithConfiguration returns normally, so a failed start leaves it false
	 * and the next init call tries again.
	 */
	private static boolean isInit = false;
	
	/**
	 * Coarse stage label added to tracked events. Pregnancy is checked before baby status. Weeks
	 * up to 12, 13 to 33, and 34 on map to the three pregnancy labels. A user with neither status
	 * gets no-baby.
	 */
	private static String getBabyAge() {
		String babyAge = "no-baby";
        if(UserInforUtil.isPregnant()) {
            int pregnantWeek = BabyDateUtil.getPregnantWeek();
            if(pregnantWeek <= 12) {
                babyAge = "孕早期";
            } else if(pregnantWeek <= 33) {
                babyAge = "孕中期";
            } else {
                babyAge = "孕晚期";
            }
        } else if(UserInforUtil.isBabyStatus()) {
            int babyMonth = BabyDateUtil.getBabyMonth();
            if(babyMonth >= 18) {
            	babyAge = "18以上";
            } else {
            	// six-month ranges, e.g. "0-6", "6-12"
            	int section = babyMonth / 6;
            	// Integer division picks the bucket: month 7 gives section 1 and "6-12", and month
            	// 17 gives section 2 and "12-18".
            	babyAge = (section * 6) + "-" + ((section + 1) * 6);
            }
        }
		return babyAge;
	}
	
	/**
	 * Finer label for the BabyAge app variable. It uses the same pregnancy thresholds, but each
	 * baby bucket includes its lower bound and excludes its upper one, so month 3 gives "3-6",
	 * month 12 gives "12-18", and month 36 or more gives "36+".
	 */
	private static String getBabyAgeForAppVariable() {
		String babyAge = "no-baby";
        if(UserInforUtil.isPregnant()) {
            int pregnantWeek = BabyDateUtil.getPregnantWeek();
            if(pregnantWeek <= 12) {
                babyAge = "孕早期";
            } else if(pregnantWeek <= 33) {
                babyAge = "孕中期";
            } else {
                babyAge = "孕晚期";
            }
        } else if(UserInforUtil.isBabyStatus()) {
            int babyMonth = BabyDateUtil.getBabyMonth();
            if (babyMonth < 3) {
                babyAge = "0-3";
            }else if (babyMonth < 6) {
                babyAge = "3-6";
            } else if(babyMonth < 12) {
                babyAge = "6-12";
            } else if(babyMonth < 18) {
                babyAge = "12-18";
            } else if (babyMonth < 24) {
                babyAge = "18-24";
            } else if (babyMonth < 36) {
                babyAge = "24-36";
            } else {
                babyAge = "36+";
            }
        }
		return babyAge;
	}
	
	@Insert(target = StatisticsUtil.class)
	public static void growingIoTrack(String eventName, JSONObject variable, boolean flag) {
		// The label is put into the caller's own JSONObject, so the object passed in carries the
		// babyage key afterwards. A failure to add it is ignored and the event is still sent.
		if(variable != null) {
			try {
				variable.put("babyage", getBabyAge());
			} catch (Throwable e) {
			}
		}

		LogUtil.i(TAG, "growingIoTrack eventName[" + eventName + "] variable[" + variable + "] isGrowingioStatsOn[" + StatisticsUtil.isGrowingioStatsOn() + "]");

		// The log line above is written even when stats are off; only the SDK call depends on the
		// switch. A null variable is tracked without the label.
		if(StatisticsUtil.isGrowingioStatsOn()) {
			AbstractGrowingIO.getInstance().track(eventName, variable);
		}
	}
	
	@Insert(target = StatisticsUtil.class)
	public static void ignoreFragment(Activity activity, Fragment fragment) {
		try {
			AbstractGrowingIO.getInstance().ignoreFragment(activity, fragment);
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}

	/**
	 * Does nothing unless the SDK has not been started yet and the user has agreed.
	 */
	@Insert(target = StatisticsUtil.class)
	public static void init(Context context, String channel) {
		if(!isInit && Util.isUserAgree()) {
			try {
				Configuration configuration = new Configuration()
						.setDeeplinkCallback((params, status, appAwakePassedTime) -> {
							LogUtil.i(TAG, "DeeplinkCallback onReceive status[" + status + "] params[" + params + "] appAwakePassedTime[" + appAwakePassedTime + "]");
							// Acts only on a callback with status 0 and non-null parameters, and
							// uses only their router entry.
							if(status == 0 && params != null) {
								String router = params.get("router");
								LogUtil.i(TAG, "DeeplinkCallback onReceive router[" + router + "]");
								if (!TextUtils.isEmpty(router)) {
									// not logged in yet: keep the jump for later
									if (UserInforUtil.getLoginRsp() == null) {
										BaseApplication.setDelayJumpInfo(new RouterJumpInfo(router, null));
									} else {
										RouterUtil.openUriString(router);
									}
								}
							}
						})
						.trackAllFragments()
						.setRequireAppProcessesEnabled(false)
						.setChannel(channel);
				if (!Util.isUserAgree()) {
					configuration.disableDataCollect();
				}
				LogUtil.i(TAG, "init channel[" + channel + "]");
				// The application context is cast to Application; a failure here is printed and
				// leaves isInit false.
				GrowingIO.startWithConfiguration((Application) context.getApplicationContext(), configuration);
				isInit = true;
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}

	@Insert(target = InitUtil.class)
	public static void initAfterUserAgree(Activity activity) {
		// Falls back to the global application context when no Activity is given.
		Context context;
		if (null != activity) {
			context = activity.getApplicationContext();
		} else {
			context = BaseApplication.getContext();
		}

		// Data collection is switched on after init, which itself is skipped if the SDK was
		// already started.
		if(Util.isUserAgree()) {
			init(context, BaseApplication.channelName);

			AbstractGrowingIO.getInstance().enableDataCollect();
		}

		// Runs outside the agreement check, so profile values are pushed even without agreement;
		// each SDK call it reaches has its own try-catch.
		initUserInfo(context);
	}

	@Insert(target = StatisticsUtil.class)
	public static void initUserInfo(Context context) {
		setUserId(context);
		setAccountId(context);
		setBabyMonth(context);
		setUserStatus(context);
		setPremature(context);
		setIsVIP(ProfileUtil.getIsVip(context));
		setBabyAge(context);
	}
	
	@Insert(target = StatisticsUtil.class)
	public static void setAbTestType(int type) {
		// The int is boxed to an Integer, so the Number overload of setAppVariable handles it.
		setAppVariable("AbTestType", type);
	}

	@Insert(target = StatisticsUtil.class)
	public static void setAccountId(Context context) {
		setPeopleVariable("AccountID", UserInforUtil.getAccountId());
	}
	
	@Insert(target = StatisticsUtil.class)
	public static void setAppVariable(JSONObject variables) {
		try {
			AbstractGrowingIO.getInstance().setAppVariable(variables);
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}

	@Insert(target = StatisticsUtil.class)
	public static void setBabyAge(Context context) {
		setAppVariable("BabyAge", getBabyAgeForAppVariable());
	}

	/**
	 * A logged-in user or guest gets the pregnancy week text computed from
	 * ProfileUtil.getPreBirthday() and the current timestamp, or otherwise the baby month as a
	 * string, so 7 becomes "7". Anyone else gets an empty string. The same value goes to the
	 * BabyMonth app variable and to a people variable keyed BabyMonth_p when logged in or
	 * BabyMonth_v otherwise.
	 */
	@Insert(target = StatisticsUtil.class)
	public static void setBabyMonth(Context context) {
		boolean isLogin = Util.isLogin();
		String pregName;
		if(isLogin || UserInforUtil.isGuest()) {
			if (UserInforUtil.isPregnant()) {
				pregName = BabyDateUtil.getPregnantOnlyWeek(ProfileUtil.getPreBirthday(), DateTimeUtil.getCurrentTimestamp());
			} else {
				long babyMonth = BabyDateUtil.getBabyMonth();
				pregName = "" + babyMonth;
			}
		} else {
			pregName = "";
		}

		String key = Util.isLogin() ? "BabyMonth_p" : "BabyMonth_v";
		setAppVariable("BabyMonth", pregName);
		setPeopleVariable(key, pregName);
	}
	
	@Insert(target = StatisticsUtil.class)
	public static void setEvar(JSONObject variables) {
		try {
			AbstractGrowingIO.getInstance().setEvar(variables);
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}
	
	@Insert(target = StatisticsUtil.class)
	public static void setGeoLocation(double latitude, double longitude) {
		try {
			AbstractGrowingIO.getInstance().setGeoLocation(latitude, longitude);
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}

	/**
	 * For logged-in users and guests, a true AB flag gives "B" and a false one gives "A". Anyone
	 * else gets an empty string. The value is written to both the AbTest app variable and the
	 * AbTest_p people variable.
	 */
	@Insert(target = StatisticsUtil.class)
	public static void setHomeAbTest() {
		String abTest;
		if ((Util.isLogin() || UserInforUtil.isGuest())) {
			abTest = ProfileUtil.getIsAbTest() ? "B" : "A";
		} else {
			abTest = "";
		}
		setAppVariable("AbTest", abTest);
		setPeopleVariable("AbTest_p", abTest);
	}

	@Insert(target = StatisticsUtil.class)
	public static void setIsVIP(boolean isVip) {
		// The argument counts only for logged-in users; otherwise both variables are forced to
		// "false". Values go through the String overloads as "true" or "false" text.
		if(Util.isLogin()) {
			setAppVariable("IsVIP", "" + isVip);
			setPeopleVariable("IsVIP_p", "" + isVip);
		} else {
			setAppVariable("IsVIP", "false");
			setPeopleVariable("IsVIP_p", "false");
		}
	}
	
	@Insert(target = StatisticsUtil.class)
	public static void setPageVariable(Activity activity, JSONObject variables) {
		try {
			AbstractGrowingIO.getInstance().setPageVariable(activity, variables);
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}
	
	@Insert(target = StatisticsUtil.class)
	public static void setPeopleVariable(JSONObject variables) {
		try {
			AbstractGrowingIO.getInstance().setPeopleVariable(variables);
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}

	/**
	 * Writes only a people variable. Pregnancy is read here through ProfileUtil with the context,
	 * while the other setters use UserInforUtil. A pregnant user gets notborn; otherwise the
	 * premature flag chooses prem or term.
	 */
	@Insert(target = StatisticsUtil.class)
	public static void setPremature(Context context) {
		String premie;
		if((Util.isLogin() || UserInforUtil.isGuest())) {
			boolean pregnant = ProfileUtil.isPregnant(context);
			if (pregnant) {
				premie = "notborn";
			} else {
				boolean premature = UserInforUtil.getPrematureOpen();
				if(premature) {
					premie = "prem";
				} else {
					premie = "term";
				}
			}
		} else {
			premie = "";
		}

		setPeopleVariable("premie", premie);
	}

	@Insert(target = StatisticsUtil.class)
	public static void setUserId(Context context) {
		try {
			// When not logged in, the SDK user id is cleared rather than left at its previous
			// value.
			if(Util.isLogin()) {
				AbstractGrowingIO.getInstance().setUserId(UserInforUtil.getMemberStrId());
			} else {
				AbstractGrowingIO.getInstance().clearUserId();
			}
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}
	
	@Insert(target = StatisticsUtil.class)
	public static void setUserStatus(Context context) {
		String userStatus;
		if (Util.isLogin() || UserInforUtil.isGuest()) {
			boolean pregnant = UserInforUtil.isPregnant();
			userStatus = pregnant ? "孕期" : "育儿期";
			if(!pregnant) {
				if(BabyDateUtil.getMonth() == 11) {
					userStatus = "1岁以上";
				} else {
					userStatus = "0-1";
				}
			}
		} else {
			userStatus = "";
		}
		// Anyone not logged in gets the _v key. The IsGuest app variable below is written for
		// every caller, including visitors who are neither logged in nor guests.
		String key = Util.isLogin() ? "UserStatus_p" : "UserStatus_v";
		setAppVariable("UserStatus", userStatus);
		setAppVariable("IsGuest", UserInforUtil.isGuest() ? "guest" : "user");
		setPeopleVariable(key, userStatus);
	}
	
	@Insert(target = StatisticsUtil.class)
	public static void setViewContent(View view, String content) {
		try {
			GrowingIO.setViewContent(view, content);
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}
	
	@Insert(target = StatisticsUtil.class)
	public static void setViewID(View view, String id) {
		// A null view is skipped before reaching the SDK.
		if(view != null) {
			try {
				AbstractGrowingIO.setViewID(view, id);
			} catch (Throwable throwable) {
				throwable.printStackTrace();
			}
		}
	}

	@Insert(target = StatisticsUtil.class)
	public static void trackBanner(View view, List<GetBannerRequest.Banner> banners) {
		try {
			// Each non-null banner becomes one id:title;content string; for example, id 5, title
			// Sale and content Shoes give "5:Sale;Shoes". Null items are dropped, so a list
			// holding only nulls sends an empty list.
			if(Util.getCount(banners) > 0) {
				List<String> out = new ArrayList<>();
				for (GetBannerRequest.Banner item : banners) {
					if(item != null) {
						StringBuilder builder = new StringBuilder();
						builder.append(item.getBannerId()).append(":");
						builder.append(item.getBn_title()).append(";");
						builder.append(item.getBannerContent());
						out.add(builder.toString());
					}
				}
				GrowingIO.trackBanner(view, out);
			}
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}

	/**
	 * Same as the android.app.Fragment overload above, for androidx fragments.
	 */
	@Insert(target = StatisticsUtil.class)
	public static void ignoreFragment(Activity activity, androidx.fragment.app.Fragment fragment) {
		try {
			AbstractGrowingIO.getInstance().ignoreFragment(activity, fragment);
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}

	/**
	 * Number values, such as the boxed int from setAbTestType, are passed to the SDK unchanged.
	 */
	@Insert(target = StatisticsUtil.class)
	public static void setAppVariable(String key, Number value) {
		try {
			AbstractGrowingIO.getInstance().setAppVariable(key, value);
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}
	
	@Insert(target = StatisticsUtil.class)
	public static void setPageVariable(Activity activity, String key, Number value) {
		try {
			AbstractGrowingIO.getInstance().setPageVariable(activity, key, value);
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}
	
	@Insert(target = StatisticsUtil.class)
	public static void setPeopleVariable(String key, Number value) {
		try {
			AbstractGrowingIO.getInstance().setPeopleVariable(key, value);
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}

	@Insert(target = StatisticsUtil.class)
	public static void setAppVariable(String key, String value) {
		try {
			AbstractGrowingIO.getInstance().setAppVariable(key, value);
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}
	
	@Insert(target = StatisticsUtil.class)
	public static void setPageVariable(Activity activity, String key, String value) {
		try {
			AbstractGrowingIO.getInstance().setPageVariable(activity, key, value);
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}
	
	@Insert(target = StatisticsUtil.class)
	public static void setPeopleVariable(String key, String value) {
		try {
			AbstractGrowingIO.getInstance().setPeopleVariable(key, value);
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}

	@Insert(target = StatisticsUtil.class)
	public static void setAppVariable(String key, Boolean value) {
		try {
			// Unboxing a null Boolean throws inside the try, so the failure is printed and no
			// variable is set; the other Boolean overloads behave the same way.
			AbstractGrowingIO.getInstance().setAppVariable(key, value.booleanValue());
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}

	@Insert(target = StatisticsUtil.class)
	public static void setPageVariable(Activity activity, String key, Boolean value) {
		try {
			AbstractGrowingIO.getInstance().setPageVariable(activity, key, value.booleanValue());
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}
	
	@Insert(target = StatisticsUtil.class)
	public static void setPeopleVariable(String key, Boolean value) {
		try {
			AbstractGrowingIO.getInstance().setPeopleVariable(key, value.booleanValue());
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}
	
	/**
	 * These page-variable overloads mirror the Activity ones for android.app.Fragment, and the
	 * androidx overloads below do the same for androidx fragments.
	 */
	@Insert(target = StatisticsUtil.class)
	public static void setPageVariable(Fragment fragment, JSONObject variables) {
		try {
			AbstractGrowingIO.getInstance().setPageVariable(fragment, variables);
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}
	
	@Insert(target = StatisticsUtil.class)
	public static void setPageVariable(Fragment fragment, String key, Number value) {
		try {
			AbstractGrowingIO.getInstance().setPageVariable(fragment, key, value);
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}
	
	@Insert(target = StatisticsUtil.class)
	public static void setPageVariable(Fragment fragment, String key, String value) {
		try {
			AbstractGrowingIO.getInstance().setPageVariable(fragment, key, value);
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}
	
	@Insert(target = StatisticsUtil.class)
	public static void setPageVariable(Fragment fragment, String key, Boolean value) {
		try {
			AbstractGrowingIO.getInstance().setPageVariable(fragment, key, value.booleanValue());
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}
	
	@Insert(target = StatisticsUtil.class)
	public static void setPageVariable(androidx.fragment.app.Fragment fragment, JSONObject variables) {
		try {
			AbstractGrowingIO.getInstance().setPageVariable(fragment, variables);
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}
	
	@Insert(target = StatisticsUtil.class)
	public static void setPageVariable(androidx.fragment.app.Fragment fragment, String key, Number value) {
		try {
			AbstractGrowingIO.getInstance().setPageVariable(fragment, key, value);
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}
	
	@Insert(target = StatisticsUtil.class)
	public static void setPageVariable(androidx.fragment.app.Fragment fragment, String key, String value) {
		try {
			AbstractGrowingIO.getInstance().setPageVariable(fragment, key, value);
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}
	
	@Insert(target = StatisticsUtil.class)
	public static void setPageVariable(androidx.fragment.app.Fragment fragment, String key, Boolean value) {
		try {
			AbstractGrowingIO.getInstance().setPageVariable(fragment, key, value.booleanValue());
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}
}
