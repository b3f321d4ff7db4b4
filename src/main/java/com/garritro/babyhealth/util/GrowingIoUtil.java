/*
 * Wraps the GrowingIO SDK so that each SDK call sits in a try block that catches any Throwable and
 * prints it, and analytics failures never reach the caller. init must run first, with the
 * Application, to start the SDK; the other methods go through GrowingIO.getInstance(). The
 * user-level setters fill custom slots CS1 to CS6 from login and profile state, and clear their
 * slot with (null, null) when nobody is logged in. Calling initUserInfo again after a logout or
 * profile change therefore brings the slots up to date. The page and view helpers pass their
 * arguments to the matching SDK overloads for Activity, framework Fragment and androidx Fragment.
 */
package com.garritro.babyhealth.util;

import com.garritro.lib.util.LogUtil;

import com.garritro.lib.util.DateTimeUtil;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import com.garritro.babyhealth.api.bbanner.GetBannerRequest;
import com.garritro.lib.util.UserInforUtil;
import com.growingio.android.sdk.collection.Configuration;
import com.growingio.android.sdk.collection.GrowingIO;

import java.util.ArrayList;
import java.util.List;

public class GrowingIoUtil {
    private static final String TAG = GrowingIoUtil.class.getSimpleName();

    public static void init(Application application, String channel) {
        try {
            LogUtil.i(TAG, "init");
            // useID is marked as required. All fragments are tracked as pages, and WebView data is
            // not collected.
            Configuration configuration = new Configuration()
                    .useID()   // 必开
                    .trackAllFragments()
                    .setTrackWebView(false)//不采集WebView数据
                    .setChannel(channel);

            // If startup throws, the error is only printed, and later getInstance calls run inside
            // their own try blocks.
            GrowingIO.startWithConfiguration(application, configuration);

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void trackBanner(View view, java.util.List<GetBannerRequest.Banner> mData) {
        try {
            // Tracking happens only when Util.getCount reports items. Null entries are skipped, so
            // the list sent can be shorter than mData.
            int size = Util.getCount(mData);
            if (size > 0) {
                List<String> bannerList = new ArrayList<>();
                String bannerName;
                for (GetBannerRequest.Banner b : mData) {
                    if (b != null) {
                        // Each banner becomes "id:title;content". For example, id 12, title Sale
                        // and content Home give "12:Sale;Home".
                        bannerName = b.getBannerId() + ":" + b.getBn_title() + ";" + b.getBannerContent();
                        bannerList.add(bannerName);
                    }
                }
                GrowingIO.getInstance().trackBanner(view, bannerList);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置地理位置
     *
     * @param latitude  纬度
     * @param longitude 经度
     */
    public static void setGeoLocation(double latitude, double longitude) {
        try {
            GrowingIO.getInstance().setGeoLocation(latitude, longitude);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化用户信息
     */
    public static void initUserInfo(Context context) {

        // Sets CS1, CS2, CS4, CS6 and then CS3. CS5 (setHomeAbTest) is not part of this call and
        // has to be set separately.
        setUserId(context);

        setBabyMonth(context);

        setUserStatus(context);

        setPremature(context);

        // The VIP flag is read from the profile here and passed in, unlike the other setters,
        // which read state themselves.
        setIsVIP(ProfileUtil.getIsVip(context));
    }

    /**
     * 登陆用户的 UID
     *
     * @param context
     */
    public static void setUserId(Context context) {
        try {
            // A logged-in user gets the UID in CS1; otherwise the slot is cleared.
            if (Util.isLogin()) {
                GrowingIO.getInstance().setCS1("UID", UserInforUtil.getUserId() + "");
            } else {
                GrowingIO.getInstance().setCS1(null, null);
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 宝宝月龄或孕周
     */
    public static void setBabyMonth(Context context) {
        try {
            if (Util.isLogin()) {
                if (ProfileUtil.isPregnant(context)) {
                    // CS2 holds the pregnancy week while the user is pregnant, computed from the
                    // expected birthday and the current time, and the baby month otherwise. The
                    // key stays BabyMonth in both cases.
                    GrowingIO.getInstance().setCS2("BabyMonth", BabyDateUtil.getPregnantOnlyWeek(ProfileUtil.getPreBirthday(), DateTimeUtil.getCurrentTimestamp()));
                } else {
                    GrowingIO.getInstance().setCS2("BabyMonth", BabyDateUtil.getBabyMonth() + "");
                }
            } else {
                GrowingIO.getInstance().setCS2(null, null);
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否VIP
     */
    public static void setIsVIP(boolean isVip) {
        try {
            if (Util.isLogin()) {
                // Stored as the text "true" or "false".
                GrowingIO.getInstance().setCS3("IsVIP", isVip + "");
            } else {
                GrowingIO.getInstance().setCS3(null, null);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * UserStatus
     */
    public static void setUserStatus(Context context) {
        try {
            if (Util.isLogin()) {
                // The slot holds one of two status labels, chosen by ProfileUtil.isPregnant.
                GrowingIO.getInstance().setCS4("UserStatus", ProfileUtil.isPregnant(context) ? "孕期" : "育儿期");
            } else {
                GrowingIO.getInstance().setCS4(null, null);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 首页AbTest
     */
    public static void setHomeAbTest() {
        try {
            if (Util.isLogin()) {
                // "B" when ProfileUtil.getIsAbTest is true, else "A".
                GrowingIO.getInstance().setCS5("AbTest", ProfileUtil.getIsAbTest() ? "B" : "A");
            } else {
                GrowingIO.getInstance().setCS5(null, null);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否早产
     */
    public static void setPremature(Context context) {
        try {
            //若用户已登录，设置早产状态
            if (Util.isLogin()) {
                // Pregnancy is checked first, so a pregnant user is always "notborn". Otherwise
                // the premature switch picks "prem" or "term".
                if (ProfileUtil.isPregnant(context)) {
                    GrowingIO.getInstance().setCS6("premie", "notborn");
                } else {
                    if (UserInforUtil.getPrematureOpen()) {
                        GrowingIO.getInstance().setCS6("premie", "prem");
                    } else {
                        GrowingIO.getInstance().setCS6("premie", "term");
                    }
                }
            } else {
                //若用户退出，则清除
                GrowingIO.getInstance().setCS6(null, null);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置页面分组，支持 Activity，android.app.Fragment和androidx.fragment.app.Fragment
     *
     * @param activity 含有多个 page 的 Activity
     * @param group    页面分组名称
     */
    public static void setPageGroup(Activity activity, String group) {
        try {
            // The setPageGroup and setPS1 overloads differ only in the page type handed to the
            // SDK.
            GrowingIO.getInstance().setPageGroup(activity, group);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置页面变量，支持 Activity，android.app.Fragment和androidx.fragment.app.Fragment
     *
     * @param activity 含有多个 page 的 Activity
     * @param page     页面变量名称
     */
    public static void setPS1(Activity activity, String page) {
        try {
            GrowingIO.getInstance().setPS1(activity, page);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置页面分组，支持 Activity，android.app.Fragment和androidx.fragment.app.Fragment
     *
     * @param fragment 包含多个 page 的 Fragment
     * @param group    页面分组名称
     */
    public static void setPageGroup(Fragment fragment, String group) {
        try {
            GrowingIO.getInstance().setPageGroup(fragment, group);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置页面变量，支持 Activity，android.app.Fragment和androidx.fragment.app.Fragment
     *
     * @param fragment 包含多个 page 的 Fragment
     * @param page     页面变量名称
     */
    public static void setPS1(Fragment fragment, String page) {
        try {
            GrowingIO.getInstance().setPS1(fragment, page);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置页面分组，支持 Activity，android.app.Fragment和androidx.fragment.app.Fragment
     *
     * @param fragment 包含多个 page 的 Fragment
     * @param group    页面分组名称
     */
    public static void setPageGroup(androidx.fragment.app.Fragment fragment, String group) {
        try {
            GrowingIO.getInstance().setPageGroup(fragment, group);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置页面变量，支持 Activity，android.app.Fragment和androidx.fragment.app.Fragment
     *
     * @param fragment 包含多个 page 的 Fragment
     * @param page     页面变量名称
     */
    public static void setPS1(androidx.fragment.app.Fragment fragment, String page) {
        try {
            GrowingIO.getInstance().setPS1(fragment, page);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置页面变量，支持 Activity，android.app.Fragment和androidx.fragment.app.Fragment
     *
     * @param fragment 包含多个 page 的 Fragment
     * @param page     页面变量名称
     */
    public static void setPS2(androidx.fragment.app.Fragment fragment, String page) {
        try {
            GrowingIO.getInstance().setPS2(fragment, page);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置 View 的内容
     *
     * @param view    目标 View
     * @param content 内容
     */
    public static void setViewContent(View view, String content) {
        try {
            // A null view is passed straight to the SDK here, and any resulting error is caught.
            GrowingIO.getInstance().setViewContent(view, content);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void setViewID(View view, String viewId) {
        // Unlike setViewContent, a null view is skipped before it reaches the SDK.
        if (view != null) {
            try {
                GrowingIO.getInstance().setViewID(view, viewId);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 禁用 Fragment 的 page 统计
     *
     * @param activity 设置页面 Fragment 的 Activity
     * @param fragment 不需要统计 page 的 Fragment
     */
    public static void ignoreFragment(Activity activity, Fragment fragment) {
        try {
            // Tells the SDK not to record page events for this fragment inside the given activity.
            GrowingIO.getInstance().ignoreFragment(activity, fragment);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 禁用 Fragment 的 page 统计
     *
     * @param activity 设置页面 Fragment 的 Activity
     * @param fragment 不需要统计 page 的 Fragment
     */
    public static void ignoreFragment(Activity activity, androidx.fragment.app.Fragment fragment) {
        try {
            GrowingIO.getInstance().ignoreFragment(activity, fragment);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
