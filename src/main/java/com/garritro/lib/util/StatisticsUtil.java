/*
 * Sends analytics events to several SDK wrappers and keeps a local event log that is uploaded in
 * batches. Events come in through onEvent, the page and lifecycle hooks, the listener-shaped click
 * hooks and the many onGio builders. Most builders start from getGioEventCommonProps, add their
 * own keys and pass the JSON to growingIoTrack, which forwards it to the GrowingIO wrapper and
 * also copies it into onOurEvent. onOurEvent checks the CYT bit of the shared switch mask, queues
 * a database insert on a single-thread save pool, and then calls updateOurEvent. updateOurEvent
 * runs on a one-slot pool, moves rows into an upload table and posts them once at least 50 are
 * pending. init must run first to load the stored mask; until then every backend check reads as
 * on.
 */
package com.garritro.lib.util;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import com.garritro.babyhealth.biz.video.util.HybridImageVideoUtil;
import com.garritro.lib.annotation.Insert;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.lib.api.APIUtils;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.api.bbanner.GetBannerRequest;
import com.garritro.lib.api.traceLog.TraceLogAction;
import com.garritro.lib.db.StatisticsDatabaseHelper;
import com.garritro.lib.db.StatisticsTable;
import com.garritro.lib.json.JsonUtil;
import com.garritro.lib.model.YxySourceModelUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.third.lorvatec.analytics.LorvatecStatisticsUtil;
import com.garritro.lib.third.growingio.GrowingIOStatisticsUtil;
import com.garritro.lib.third.umeng.analytics.UmengStatisticsUtil;
import com.garritro.lib.ui.dys.model.statistics.DyGioStsData;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;

import java.security.InvalidParameterException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * 添加统计
 */
public class StatisticsUtil {

	private static final String TAG = StatisticsUtil.class.getSimpleName();

    /**
     * Log types passed as the logType column of local rows. AUTO is used by the page, lifecycle
     * and click hooks. MANUAL is the default of the short onEvent overloads. MANUAL_JSON tags the
     * rows copied from growingIoTrack, and AD_RESOURCE_SITE tags the rows written by the video
     * helpers further down.
     */
    public static int LOG_TYPE_AUTO = 1;
    public static int LOG_TYPE_MANUAL = 2;
    public static int LOG_TYPE_VIP_BUY = 3;
    public static int LOG_TYPE_RECOMMEND = 4;
    public static int LOG_TYPE_AD = 5;
    public static int LOG_TYPE_CLIENT = 6;
    public static int LOG_TYPE_MANUAL_JSON = 7;
    public static int LOG_TYPE_DEBUG = 8;
    public static int LOG_TYPE_AD_RESOURCE_SITE = 10;   //广告资源位
    public static int LOG_TYPE_EXPOSURE_CLICK_RECORD_GROW = 11;

    public static String OUR_EVENT_CLIENT_P1_ERROR = "1";

    /**
     * One bit per analytics backend in mStatsSwitchMask. A set bit turns that backend's
     * isXxxStatsOn check off and a clear bit leaves it on. For example, a mask of 16 (1 << 4)
     * makes isCytStatsOn false while the other four checks stay true.
     */
    private static final int STATS_SWITH_MASK_UEMNG = 1;
    private static final int STATS_SWITH_MASK_TALKINGDATA = 1 << 1;
    private static final int STATS_SWITH_MASK_GROWINGIO = 1 << 2;
    private static final int STATS_SWITH_MASK_LORVATEC = 1 << 3;
    private static final int STATS_SWITH_MASK_CYT = 1 << 4;
    /**
     * Shared switch mask read by every isXxxStatsOn method. It starts at 0, so every check returns
     * true, until init loads the stored value or setStatsSwitchMask replaces it.
     */
    private static int mStatsSwitchMask = 0;

    public static final String GIO_EVENT_COURSE_DETAIL_INTRODUCTION = "1";
    public static final String GIO_EVENT_COURSE_DETAIL_CHAPTER = "2";
    public static final String GIO_EVENT_COURSE_DETAIL_GRADUATE = "3";

    /**
     * Last coordinates passed to setGeoLocation, kept so getLatitude and getLongitude can return
     * them; both read 0.0 before the first call.
     */
    private static double latitude;
    private static double longitude;

    /**
     * A single worker with an unbounded queue, so the local inserts from onOurEvent run one at a
     * time, in the order they were submitted.
     */
    private static ExecutorService mOurSavePool = Executors.newSingleThreadExecutor();
    /**
     * Upload pool with one worker and a one-slot queue. Under DiscardOldestPolicy, a new
     * submission that arrives while one upload runs and another waits drops the waiting task and
     * queues the new one. Any burst of updateOurEvent calls therefore collapses to at most one
     * running and one pending pass, and each pass reads the database again.
     */
    private static ExecutorService mOurUpdatePool = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new ArrayBlockingQueue<Runnable>(1), Executors.defaultThreadFactory(), new ThreadPoolExecutor.DiscardOldestPolicy());

    public static final String PAGE_KEY_KNOWLEDGE_TITLE = "";

    public static final String PAGE_KEY_IS_CHARGE_AUDIO = "是否收费语音";

    public static final String PAGE_KEY_LOGIN_REGISTER = "login_register";

    public static final String PAGE_KEY_KNOWLEDGE_TYPE = "";

    /**
     * Initialises the GrowingIO and Umeng wrappers, then loads the stored switch mask. onOurEvent
     * and updateOurEvent test the CYT bit on every call, so calls made before this point see the
     * default mask of 0 and still write local rows.
     */
    public static void init(Context context, String appKey) {
        GrowingIOStatisticsUtil.init(context, appKey);
        UmengStatisticsUtil.init(context, appKey);

        mStatsSwitchMask = ProfileUtil.getStatsSwitch();
    }

	/**
	 * Second initialisation stage for the Lorvatec and Umeng wrappers, taking the debug flag. It
	 * touches neither the GrowingIO wrapper nor the switch mask.
	 */
	public static void initAfterGranted(final Context context, final String appKey, boolean isDebug) {
        LorvatecStatisticsUtil.initAfterGranted(context, appKey, isDebug);
        UmengStatisticsUtil.initAfterGranted(context, appKey, isDebug);
    }

    public static void initInSplash() {
        UmengStatisticsUtil.initInSplash();
    }

    public static void profileSignIn(String account, String provider) {
        UmengStatisticsUtil.profileSignIn(account, provider);
    }

	public static void profileSignOff() {
        UmengStatisticsUtil.profileSignOff();
    }

	public static void teminate() {
	}

    public static void deeplink(Intent intent) {
    }

	public static void appTrackEvent(String schema) {
        UmengStatisticsUtil.appTrackEvent(schema);
    }

    public static void doLoginEvent(String type) {
        UmengStatisticsUtil.doLoginEvent(type);
    }

	public static void doRegisterEvent(String type) {
        UmengStatisticsUtil.doRegisterEvent(type);
    }

	public static void doPayEvent(Map<String, String> attributes) {
        UmengStatisticsUtil.doPayEvent(attributes);
    }

    /**
     * Returns the input unchanged, except that the two event types operator_pop and splash_ad are
     * replaced by a fixed literal. Null or empty input is returned as it came.
     */
    public static String getFromByEventType(String eventType) {
        if (!TextUtils.isEmpty(eventType)) {
            if (eventType.equals("operator_pop")) {
                eventType = "";
            } else if (eventType.equals("splash_ad")) {
                eventType = "";
            }
        }
        return eventType;
    }

    /**
     * Shortest onEvent form. It passes an empty label; the three-argument form then adds an empty
     * value, and the four-argument form sends the event as LOG_TYPE_MANUAL with that value in p1.
     */
    public static void onEvent(Context context, String eventName) {
        onEvent(context, eventName, "");
    }

    public static void onEvent(Context context, String eventName, String label) {
		onEvent(context, eventName, label, "");
	}

    /**
     * Passes isOnlyParentNode as true, so the event also reaches the local log whenever the CYT
     * bit is clear.
     */
    public static void onEvent(Context context, String eventName, String label, String value) {
        onEvent(context, eventName, label, LOG_TYPE_MANUAL, value, "", "","", true);
    }

    /**
     * Always forwards to Umeng first. It copies the event into the local log only when
     * isOnlyParentNode is true, eventName is non-empty and the CYT bit is clear. In the copy the
     * arguments shift by two places: eventName becomes p1, label becomes p2, and this method's p1
     * to p4 become p3 to p6. Only the copy step is inside the catch, so an exception from the
     * Umeng call reaches the caller.
     */
    public static void onEvent(Context context, String eventName, String label, int logType, String p1,  String p2, String p3, String p4, boolean isOnlyParentNode) {
        UmengStatisticsUtil.onEvent(context, eventName, label, logType, p1, p2, p3, p4, isOnlyParentNode);
        try{
            LogUtil.i(TAG, "onEvent event[" + eventName + "] label[" + label + p1 + isCytStatsOn() + "]");
            if (isOnlyParentNode && !TextUtils.isEmpty(eventName) && isCytStatsOn()) {
                // A null context is replaced by the application context before the local copy is
                // queued.
                onOurEvent(context == null ? BaseApplication.getContext() : context, logType, eventName, label, p1,p2,p3,p4);
            }
        }catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Records a page start with Umeng and as a LOG_TYPE_AUTO local row: p1 empty, p2 the page
     * name, p3 the marker onPageStart. onPageEnd writes a row of the same shape with the marker
     * onPageEnd.
     */
    public static void onPageStart(Context context, String pageName) {
        UmengStatisticsUtil.onPageStart(context, pageName);

        try{
            onOurEvent(context, LOG_TYPE_AUTO, "", pageName, "onPageStart");
        }catch (Throwable throwable) {
            throwable.printStackTrace();
        }
	}

    public static void onPageEnd(Context context, String pageName) {
        UmengStatisticsUtil.onPageEnd(context, pageName);

        try{
            onOurEvent(context, LOG_TYPE_AUTO, "", pageName, "onPageEnd");
        }catch (Throwable throwable) {
            throwable.printStackTrace();
        }
	}

	/**
	 * Uses the simple class name of the context as the page name in p2. With a null context that
	 * lookup throws inside the try and no local row is written; what the Umeng call does with a
	 * null context depends on that wrapper. onPause follows the same pattern with the marker
	 * onPause.
	 */
	public static void onResume(Context context) {
        UmengStatisticsUtil.onResume(context);

        try{
            onOurEvent(context, LOG_TYPE_AUTO, "", context.getClass().getSimpleName(), "onResume");
        }catch (Throwable throwable) {
            throwable.printStackTrace();
        }
	}

	public static void onPause(Context context) {
        UmengStatisticsUtil.onPause(context);

        try{
            onOurEvent(context, LOG_TYPE_AUTO, "", context.getClass().getSimpleName(), "onPause");
        }catch (Throwable throwable) {
            throwable.printStackTrace();
        }
	}

	public static void onKillProcess(Context context) {
        UmengStatisticsUtil.onKillProcess(context);
	}

    @Insert(target = CompoundButton.OnCheckedChangeListener.class)
    public static void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        LogUtil.i(TAG, "onCheckedChanged buttonView[" + buttonView + "] isChecked[" + isChecked + "]");
    }

    @Insert(target = RadioGroup.OnCheckedChangeListener.class)
    public static void onCheckedChanged(RadioGroup group, int checkedId) {
        LogUtil.i(TAG, "onCheckedChanged group[" + group + "] checkedId[" + checkedId + "]");
    }

    @Insert(target = RatingBar.OnRatingBarChangeListener.class)
    public static void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        LogUtil.i(TAG, "onRatingChanged ratingBar[" + ratingBar + "] rating[" + rating + "] fromUser[" + fromUser + "]");
    }

    @Insert(target = SeekBar.OnSeekBarChangeListener.class)
    public static void onStopTrackingTouch(SeekBar seekBar) {
        LogUtil.i(TAG, "onStopTrackingTouch seekBar[" + seekBar + "]");
    }

    @Insert(target = DialogInterface.OnClickListener.class)
    public static void onClick(DialogInterface dialog, int which) {
        LogUtil.i(TAG, "onClick dialog[" + dialog + "] which[" + which + "]");
    }

    /**
     * Writes a LOG_TYPE_AUTO row with p2 the class name of the list's context, p3 the
     * Util.getViewInfo description of the list, p4 onClick, p5 onItemClick and p6 the position as
     * text. A tap on row 3 gives p6 the value 3. The row id is only logged.
     */
    @Insert(target = AdapterView.OnItemClickListener.class)
    public static void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try{
            LogUtil.i(TAG, "onItemClick parent[" + parent + "] view[" + view + "] position[" + position + id + "]");
            Context context = parent.getContext();
            onOurEvent(context, LOG_TYPE_AUTO, "", context.getClass().getSimpleName(), Util.getViewInfo(context, parent), "onClick", "onItemClick", "" + position);
        }catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Returns false, which under the Android listener contract means the group click is not
     * consumed, so the default expand and collapse handling still runs. onChildClick returns false
     * under the same contract.
     */
    @Insert(target = ExpandableListView.OnGroupClickListener.class)
    public static boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        LogUtil.i(TAG, "onGroupClick parent[" + parent + v + "] groupPosition[" + groupPosition + id + "]");

        return false;
    }

    @Insert(target = ExpandableListView.OnChildClickListener.class)
    public static boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        LogUtil.i(TAG, "onChildClick parent[" + parent + v + "] groupPosition[" + groupPosition + "] childPosition[" + childPosition + id + "]");

        return false;
    }

    @Insert(target = AdapterView.OnItemSelectedListener.class)
    public static void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        LogUtil.i(TAG, "onItemSelected parent[" + parent + "] view[" + view + "] position[" + position + id + "]");
    }

    /**
     * Records any view click as a LOG_TYPE_AUTO row. p2 is the class name of the view's context,
     * p3 the Util.getViewInfo description, p4 onClick, and p5 and p6 are empty through the
     * six-argument overload. A failure here is caught and printed, so it never propagates out of
     * the click.
     */
    @Insert(target = View.OnClickListener.class)
    public static void onClick(View v) {
		try {
            LogUtil.i(TAG, "onClick v[" + v+"]");
            Context context = v.getContext();
            onOurEvent(context, LOG_TYPE_AUTO, "", context.getClass().getSimpleName(), Util.getViewInfo(context, v), "onClick");
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adds appsource and loginType to the common properties only when they are non-empty, so a
	 * login with neither value sends just the common keys. The event name is whatever type the
	 * caller passes.
	 */
	public static void onLoginSuccessEvent(String type, String appSource, String loginType) {
		try {
			JSONObject obj = getGioEventCommonProps();
			if (!TextUtils.isEmpty(appSource)) {
				obj.put("appsource", appSource);
			}
			if (!TextUtils.isEmpty(loginType)) {
				obj.put("loginType", loginType);
			}
            growingIoTrack(type, obj);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * 注册弹框成功
	 *
	 * @param type
	 * @param appSource
     * @param fromType
     */
	public static void onRegisterAcountEvent(String type, String appSource, String fromType) {
		// Same layout as onLoginSuccessEvent, except that the second optional key is stored as
		// Fromtype.
		try {
			JSONObject obj = getGioEventCommonProps();
			if (!TextUtils.isEmpty(appSource)) {
				obj.put("appsource", appSource);
			}
            if (!TextUtils.isEmpty(fromType)) {
                obj.put("Fromtype", fromType);
            }
            growingIoTrack(type, obj);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * 第三方授权成功
	 *
	 * @param type
	 * @param appSource
	 */
	public static void onOauthSuccessEvent(String type, String appSource) {
		// Adds only appsource, and only when it is non-empty.
		try {
			JSONObject obj = getGioEventCommonProps();
			if (!TextUtils.isEmpty(appSource)) {
				obj.put("appsource", appSource);
			}
            growingIoTrack(type, obj);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

    /**
     * Both onGioContentIdentity forms wrap their arguments in a GIOInfo and send it through
     * onGioEvent(GIOInfo); the second form also sets the content id on it.
     */
    public static void onGioContentIdentity(String type, String title, String category, boolean student) {
        onGioEvent(new GIOInfo(type, title, category, student));
    }

    public static void onGioContentIdentity(String type, String contentId, String title, String category, boolean student) {
        onGioEvent(new GIOInfo(type, title, category, student).setContentID(contentId));
    }

    /**
     * Adds contentID and knowledgeTitle_var only when they are non-empty, so blank values never
     * appear as keys. The event name comes from the caller.
     */
    public static void onGioContentWithTitleEvent(String type, String contentId, String title) {
        try {
            LogUtil.i(TAG, "onGioContentWithTitleEvent event[" + type + "] contentID[" + contentId + "] knowledgeTitle_var[" + title + "]");
            JSONObject obj = getGioEventCommonProps();
            if (!TextUtils.isEmpty(contentId)) {
                obj.put("contentID", contentId);
            }
            if (!TextUtils.isEmpty(title)) {
                obj.put("knowledgeTitle_var", title);
            }
            growingIoTrack(type, obj);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The argument called name, not contentName, is written under contentID; contentName is
     * written under contentName. Each key is skipped when its value is empty.
     */
    public static void onGioEventContentIdName(String type, String name, String contentName) {
        try {
            LogUtil.i(TAG, "onGioEventContentIdName event[" + type + "] contentID[" + name + "] contentName[" + contentName + "]");
            JSONObject obj = getGioEventCommonProps();

            if (!TextUtils.isEmpty(name)) {
                obj.put("contentID", name);
            }
            if (!TextUtils.isEmpty(contentName)) {
                obj.put("contentName", contentName);
            }
            growingIoTrack(type, obj);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void onGioEventContentName(String type, String name) {
        try {
            LogUtil.i(TAG, "onGioEventContentName event[" + type + "] contentName[" + name + "]");
            JSONObject obj = getGioEventCommonProps();
			if (!TextUtils.isEmpty(name)) {
				obj.put("contentName", name);
			}
            growingIoTrack(type, obj);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the source page under the key from, and only when it is non-empty.
     */
    public static void onGioEventFromPage(String type, String name) {
        try {
            LogUtil.i(TAG, "onGioEventFromPage eventName[" + type + "] from[" + name + "]");
            JSONObject obj = getGioEventCommonProps();
            if (!TextUtils.isEmpty(name)) {
                obj.put("from", name);
            }
            growingIoTrack(type, obj);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Always sends home_todayKnowledge. The id and title are optional, while includevideo is
     * always written, with the student flag choosing between two fixed literals.
     */
    public static void onGioHomeFeedKnowledge(String id, String title, boolean student) {
        try {
            LogUtil.i(TAG, "onGioHomeFeedKnowledge  knowledgeID["+ id +"] knowledgetitle["+title+"]");
            JSONObject obj = getGioEventCommonProps();
            if (!TextUtils.isEmpty(id)) {
                obj.put("knowledgeID", id);
            }
            if (!TextUtils.isEmpty(title)) {
                obj.put("knowledgetitle", title);
            }

            obj.put("includevideo", student ? "" : "");
            growingIoTrack("home_todayKnowledge", obj);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends home_coup. shipcode falls back to coup when shipCode is empty, and position is always
     * written as a number, so position 0 is recorded too. The remaining keys are added only when
     * non-empty.
     */
    public static void onGioHomeFeedCoup(String id, String title, String shipCode, String recomReason, String fromType, String type, int position) {
        try {
            LogUtil.i(TAG, "onGioHomeFeedCoup  coupID[" + id + "] couptitle["+title+"] type ["+type+"]");
            JSONObject obj = getGioEventCommonProps();
            if (!TextUtils.isEmpty(id)) {
                obj.put("coupID", id);
            }
            if (!TextUtils.isEmpty(title)) {
                obj.put("couptitle", title);
            }
            obj.put("shipcode", TextUtils.isEmpty(shipCode) ? "coup" : shipCode);
            if (!TextUtils.isEmpty(fromType)) {
                obj.put("Fromtype", fromType);
            }
            if (!TextUtils.isEmpty(recomReason)) {
                obj.put("recomreason", recomReason);
            }
            if (!TextUtils.isEmpty(type)) {
                obj.put("type", type);
            }
            obj.put("position", position);
            growingIoTrack("home_coup", obj);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns at once on null data. Each of the six fields is copied only when non-empty, and
     * nothing is sent unless the data carries a non-empty event name, in which case the properties
     * built here are discarded.
     */
    public static void onGioHomeRecEvent(DyGioStsData data) {
        if (data == null) {
            return;
        }

        try {
            LogUtil.i(TAG, "onGioHomeRecEvent pos[" + JsonUtil.toJson(data));
            JSONObject obj = getGioEventCommonProps();
            if (!TextUtils.isEmpty(data.getAdverttitle())) {
                obj.put("adverttitle", data.getAdverttitle());
            }
            if (!TextUtils.isEmpty(data.getAdvertID())) {
                obj.put("advertID", data.getAdvertID());
            }
            if (!TextUtils.isEmpty(data.getAdvertposition())) {
                obj.put("advertposition", data.getAdvertposition());
            }
            if (!TextUtils.isEmpty(data.getMaterial())) {
                obj.put("material", data.getMaterial());
            }
            if (!TextUtils.isEmpty(data.getAdvertsource())) {
                obj.put("advertsource", data.getAdvertsource());
            }
            if (!TextUtils.isEmpty(data.getType())) {
                obj.put("type", data.getType());
            }
            if (!TextUtils.isEmpty(data.getEventName())) {
                growingIoTrack(data.getEventName(), obj);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * dialogueType picks one of three fixed labels: 0 and 1 each have their own, and every other
     * value shares the third. A GIOInfo is built from yn, title, category and the student flag,
     * then given the content id, the chosen label, the scene code and the A/B test type.
     */
    public static void onGioHomeDialogue(String yn, String content, String title, String category, boolean isStudent, int dialogueType, String sceneCode, String abTest) {
        String dialogueShow = dialogueType == 0 ? "" : dialogueType == 1 ? "" : "";
        onGioEvent(new GIOInfo(yn, title, category, isStudent).setContentID(content).setDialogueshow(dialogueShow).setSceneCode(sceneCode).setAbTestType(abTest));
    }

    public static void onGioHomeRecommendEvent() {
        onGioEvent(new GIOInfo("home_AIfeed"));
    }

    /**
     * Position is written even when it is 0; the title is written only when non-empty.
     */
    public static void onGioHomeLiveClick(String advertTitle, int position) {
        try {
            LogUtil.i(TAG, "onGioHomeLiveClick adverttitle[" + advertTitle + "] position[" + position + "]");
            JSONObject obj = getGioEventCommonProps();
            if (!TextUtils.isEmpty(advertTitle)) {
                obj.put("adverttitle", advertTitle);
            }
            obj.put("position", position);
            growingIoTrack("home_live_click", obj);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The daily-card show and click builders share one layout (adverttitle, Time, position) and
     * differ only in event name. A non-empty time replaces the Time value that the common
     * properties had set to the current moment.
     */
    public static void onGioHomeDailyShow(String advertTitle, String time, int position) {
        try {
            LogUtil.i(TAG, "onGioHomeDailyShow adverttitle[" + advertTitle + "] Time[" + time + "] position[" + position + "]");
            JSONObject obj = getGioEventCommonProps();
            if (!TextUtils.isEmpty(advertTitle)) {
                obj.put("adverttitle", advertTitle);
            }
            if (!TextUtils.isEmpty(time)) {
                obj.put("Time", time);
            }
            obj.put("position", position);
            growingIoTrack("home_daily_show", obj);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Click counterpart of onGioHomeDailyShow, sent as home_daily_click.
     */
    public static void onGioHomeDailyClick(String advertTitle, String time, int position) {
        try {
            LogUtil.i(TAG, "onGioHomeDailyClick adverttitle[" + advertTitle + "] Time[" + time + "] position[" + position + "]");
            JSONObject obj = getGioEventCommonProps();
            if (!TextUtils.isEmpty(advertTitle)) {
                obj.put("adverttitle", advertTitle);
            }
            if (!TextUtils.isEmpty(time)) {
                obj.put("Time", time);
            }
            obj.put("position", position);
            growingIoTrack("home_daily_click", obj);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Content, Time and resource are written only when the title is non-empty, and Time is then
     * reset to the current moment, replacing the common value. With an empty title the event is
     * still sent, carrying only the common keys.
     */
    public static void onGioPushCLick(String operatitle, String resource) {
        try {
            LogUtil.i(TAG, "onGioPushCLickEvent Content[" + operatitle + "]");
            JSONObject obj = getGioEventCommonProps();
            if (!TextUtils.isEmpty(operatitle)) {
                obj.put("Content", operatitle);
                obj.put("Time", DateTimeUtil.formatDefault(DateTimeUtil.getCurrentTimestamp()));
                obj.put("resource", resource);
            }
            growingIoTrack("pushClick", obj);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * title goes under knowledgeModule_var and knowledgeTitle under knowledgeTitle_var; each key
     * is skipped when empty.
     */
    public static void onGioHomeVip(String contentId, String title, String knowledgeTitle) {
        try {
            LogUtil.i(TAG, "onGioHomeVip contentID["+ contentId +"]knowledgeModule_var["+ title+"]knowledgeTitle_var["+knowledgeTitle+"]");
            JSONObject obj = getGioEventCommonProps();
            if (!TextUtils.isEmpty(contentId)) {
                obj.put("contentID", contentId);
            }
            if (!TextUtils.isEmpty(title)) {
                obj.put("knowledgeModule_var", title);
            }
            if (!TextUtils.isEmpty(knowledgeTitle)) {
                obj.put("knowledgeTitle_var", knowledgeTitle);
            }

            growingIoTrack("home_vip", obj);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 首页工具入口
     * @param title
     */
    public static void onGioHomeTool(String title) {
        // Adds only tooltitle, and only when it is non-empty.
        try {
            LogUtil.i(TAG, "onGioHomeTool  tooltitle[" + title + "]");
            JSONObject obj = getGioEventCommonProps();
            if (!TextUtils.isEmpty(title)) {
                obj.put("tooltitle", title);
            }
            growingIoTrack("home_tool", obj);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 首页诱导信息
     * @param typeStr
     * @param title
     */
    public static void onGioHomeInduce(String typeStr, String title) {
        // typeStr goes under inducetype and title under inducetitle; either one is left out when
        // empty.
        try {
            LogUtil.i(TAG, "onGioHomeInduce  typeStr[" + typeStr + "]   title [" + title + "]");
            JSONObject obj = getGioEventCommonProps();
            if (!TextUtils.isEmpty(typeStr)) {
                obj.put("inducetype", typeStr);
            }
            if (!TextUtils.isEmpty(title)) {
                obj.put("inducetitle", title);
            }
            growingIoTrack("home_induce", obj);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 首页社区点击
     * @param advertTitle
     */
    public static void onGioHomeCommunityClick(String advertTitle) {
        try {
            LogUtil.i(TAG, "onGioHomeCommunityClick adverttitle[" + advertTitle + "]");
            JSONObject obj = getGioEventCommonProps();
            if (!TextUtils.isEmpty(advertTitle)) {
                obj.put("adverttitle", advertTitle);
            }
            growingIoTrack("home_community_click", obj);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The API name is stored under tooltitle, the key the tool events also use. The event name
     * comes from the caller.
     */
    public static void onGioHomeApiEvent(String eventName, String apiNmae) {
        try {
            LogUtil.i(TAG, "onGioHomeApiEvent  apiNmae[" + apiNmae + "]");
            JSONObject obj = getGioEventCommonProps();
            if (!TextUtils.isEmpty(apiNmae)) {
                obj.put("tooltitle", apiNmae);
            }
            growingIoTrack(eventName, obj);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The exposure and click versions share this layout and differ only in event name:
     * home_ad_exposure here and home_ad in the click version. position is stored as a string,
     * unlike the numeric position in most other builders.
     */
    public static void onGioHomeAdEvent(String title, String material, int position, String knowledgeModule) {
        try {
            LogUtil.i(TAG, "onGioHomeAdEvent Operatitle[" + title + "]");
            JSONObject obj = getGioEventCommonProps();
            if (!TextUtils.isEmpty(title)) {
                obj.put("adverttitle", title);
            }
            if (!TextUtils.isEmpty(material)) {
                obj.put("material", material);
            }
            obj.put("position", String.valueOf(position));
            if (!TextUtils.isEmpty(knowledgeModule)) {
                obj.put("knowledgeModule_var", String.valueOf(knowledgeModule));
            }
            growingIoTrack("home_ad_exposure", obj);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void onGioHomeAdClickEvent(String title, String material, int position, String knowledgeModule) {
        try {
            LogUtil.i(TAG, "onGioHomeAdClickEvent Operatitle[" + title + "]");
            JSONObject obj = getGioEventCommonProps();
            if (!TextUtils.isEmpty(title)) {
                obj.put("adverttitle", title);
            }
            if (!TextUtils.isEmpty(material)) {
                obj.put("material", material);
            }
            obj.put("position", String.valueOf(position));
            if (!TextUtils.isEmpty(knowledgeModule)) {
                obj.put("knowledgeModule_var", String.valueOf(knowledgeModule));
            }
            growingIoTrack("home_ad", obj);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    /**
     * 首页点击头部活动区域
     * @param title
     */
    public static void onGioHomeActEvent(String title) {
        // The title is stored under Operatitle.
        try {
            LogUtil.i(TAG, "onGioHomeActEvent Operatitle[" + title + "]");
            JSONObject obj = getGioEventCommonProps();
            if (!TextUtils.isEmpty(title)) {
                obj.put("Operatitle", title);
            }
            growingIoTrack("home_act", obj);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void onGioHomeSelectionEvent() {
        onGioEvent(new GIOInfo("home_selection"));
    }

    /**
     * 首页点击follow功能点
     */
    public static void onGioHomeFollowEvent() {
        onGioEvent(new GIOInfo("home_follow"));
    }

    /**
     * 首页发布点击事件
     * @param title
     */
    public static void onGioHomeReleaseAdd(String title) {
        // role is always written from the user's identity name, even when the title is empty.
        try {
            LogUtil.i(TAG, "onGioHomeReleaseAdd  title[" + title + "]");
            JSONObject obj = getGioEventCommonProps();
            if (!TextUtils.isEmpty(title)) {
                obj.put("tooltitle", title);
            }
            obj.put("role", UserInforUtil.getIdentityName());
            growingIoTrack("home_add", obj);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 首页banner点击
     */
    public static void onGioHomeBannerClick(String adverttitle, String material, int index, int position) {
        // index and position are both written as numbers, including 0; the title and material are
        // written only when non-empty.
        try {
            LogUtil.i(TAG, "onGioHomeBannerClick adverttitle["+ adverttitle +"] material[" + material + "] index ["+index+"] position["+position+"]");
            JSONObject obj = getGioEventCommonProps();
            if (!TextUtils.isEmpty(adverttitle)) {
                obj.put("adverttitle", adverttitle);
            }
            if (!TextUtils.isEmpty(material)) {
                obj.put("material", material);
            }
            obj.put("index", index);
            obj.put("position", position);
            growingIoTrack("home_banner_click", obj);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends nothing when overtitle is empty.
     */
    public static void onGioStatisticalDetailEvent(String overtitle) {
        if (!TextUtils.isEmpty(overtitle)) {
            onGioEvent(new GIOInfo("Statistical_detail", overtitle, null, null, null));
        }
    }

    public static void onGioChargeApiStartEvent() {
        onGioEvent(new GIOInfo("chargeApiStart"));
    }

    public static void onGioChargeApiFinishEvent() {
        onGioEvent(new GIOInfo("chargeApiFinish"));
    }

    public static void onGioEvaluationSuccessEvent() {
        onGioEvent(new GIOInfo("assessment_create"));
    }

    public static void setViewContent(View view, String content) {
        GrowingIOStatisticsUtil.setViewContent(view, content);
    }

    public static void setViewID(View view, String id) {
        GrowingIOStatisticsUtil.setViewID(view, id);
    }

    /**
     * Main sink for the onGio builders. The event goes first to YxySourceModelUtil, then to the
     * three-argument form with isOnlyParentNode set to true, which also copies it into the local
     * log.
     */
    public static void growingIoTrack(String event, JSONObject attributes) {
        YxySourceModelUtil.growingIoTrack(event, attributes);
        growingIoTrack(event, attributes, true);
    }

    /**
     * Forwards to the GrowingIO wrapper. When isOnlyParentNode is true and the event name is
     * non-empty, it also stores a LOG_TYPE_MANUAL_JSON row with the event name in p1 and the
     * serialised attributes in p2, or null when there are no attributes. The application context
     * is used because none is passed in. The row is still skipped when the CYT bit is set, since
     * onOurEvent checks it.
     */
    public static void growingIoTrack(String event, JSONObject attributes,
                                       boolean isOnlyParentNode) {
        GrowingIOStatisticsUtil.growingIoTrack(event, attributes, isOnlyParentNode);

        if (isOnlyParentNode && !TextUtils.isEmpty(event)) {
            try {
                onOurEvent(BaseApplication.getContext(), LOG_TYPE_MANUAL_JSON, event, attributes != null ? attributes.toString() : null);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    public static void onGioEvent(String onType, JSONObject attrs) {
        growingIoTrack(onType, attrs);
    }

    /**
     * Builds the properties from alternating key and value arguments on top of the common set. An
     * odd count is rejected before any key is added. A key that is not a String stops the loop at
     * that pair. In both cases the exception is caught and printed and no event is sent. For
     * example, the extras (advertID, a1, payAmount, 9) are four values, so i takes 0 and 2 and two
     * keys are added.
     */
    public static void onGioEvent(String onType, Object... attrs) {
		try {
			JSONObject obj = getGioEventCommonProps();
            if (attrs != null && attrs.length > 0) {
                int len = attrs.length;
                if (len % 2 != 0) {
                    throw new InvalidParameterException(
                            "attributes must be key-value pair");
                }
                for (int i = 0; i < len; i += 2) {
                    if (!(attrs[i] instanceof String)) {
                        throw new InvalidParameterException(
                                "attribute key must be String type");
                    }

                    // A key that matches a common key, such as Time, replaces the common value.
                    obj.put((String) attrs[i], attrs[i + 1]);
                }
            }

            LogUtil.i("", "event [" + onType + "]  props[" + obj.toString() + "]");

            growingIoTrack(onType, obj);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

    /**
     * The properties are requested twice: once to send them and once for the log line written
     * after sending.
     */
    public static void onGioEvent(GIOInfo info) {
        try {
            growingIoTrack(info.getEventName(), info.getJSONProperties());
            LogUtil.i(TAG, "onGioEvent event[" + info.getEventName() + "] properties: " + info.getJSONProperties().toString());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies every entry onto the common set and then clears the caller's map, so the map comes
     * back empty and must be refilled before reuse. A null or empty map sends just the common
     * keys.
     */
    public static void onGioEventMap(String onType, Map<String, Object> attrs) {
        try {
            JSONObject obj = getGioEventCommonProps();
            if (attrs != null && !attrs.isEmpty()) {
                for (String key : attrs.keySet()) {
                    obj.put(key, attrs.get(key));
                }
                attrs.clear();
            }
            LogUtil.i("", "event [" + onType + "]  props[" + obj.toString() + "]");
            growingIoTrack(onType, obj);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void initUserInfo(Context context) {
        GrowingIOStatisticsUtil.initUserInfo(context);
    }

    public static void setAbTestType(int index) {
       GrowingIOStatisticsUtil.setAbTestType(index);
    }

    /**
     * Chain of defaults: the five-argument form passes no from, the six-argument form an empty
     * loginType, and the seven-argument form no advert id and no pay amount.
     */
    public static void onGioEvent(Context context, String eventName, String
            phoneNum, String description, String content) {
        onGioEvent(context, eventName, phoneNum, description, content, null);
    }

    public static void onGioEvent(Context context, String eventName, String
            phoneNum, String description, String content, String from) {
        onGioEvent(context, eventName, phoneNum, description, content, from, "");
    }

    public static void onGioEvent(Context context, String eventName, String
            phoneNum, String description, String content, String from, String loginType) {
        onGioEvent(context, eventName, phoneNum, description, content, from, loginType, null, null);
    }

    /**
     * Each value is written only when non-empty, under a key one step along from its parameter
     * name. phoneNum goes under Type, description under PhoneNum and content under Description.
     * From, loginType, advertID and payAmount follow under their own names. The log line uses the
     * same shifted labels.
     */
    public static void onGioEvent(Context context, String eventName, String
            phoneNum, String description, String content, String from, String loginType,
                                  String advertID, String payAmount) {
		try {
			LogUtil.i(TAG, "onGioEvent event["+eventName+"] type["+phoneNum
							+ "] phone[" + description + "] msg["+content+"] from["+from+"]");
			JSONObject obj = getGioEventCommonProps();
            if (!TextUtils.isEmpty(phoneNum)) {
                obj.put("Type", phoneNum);
            }
            if (!TextUtils.isEmpty(description)) {
                obj.put("PhoneNum", description);
            }
            if (!TextUtils.isEmpty(content)) {
                obj.put("Description", content);
            }
            if (!TextUtils.isEmpty(from)) {
                obj.put("From", from);
            }
            if (!TextUtils.isEmpty(loginType)) {
                obj.put("loginType", loginType);
            }
            if (!TextUtils.isEmpty(advertID)) {
                obj.put("advertID", advertID);
            }
            if (!TextUtils.isEmpty(payAmount)) {
                obj.put("payAmount", payAmount);
            }
            growingIoTrack(eventName, obj);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

    /**
     * Base property set for most builders. UID is the user id as text and Time the formatted
     * current time. DeviceNum is the MAC address, or the UUID from APIUtils when the address is
     * empty. identity is 0 for a guest, 2 for a VIP and 1 for any other user. A failure partway is
     * printed and the partly filled object is returned, so callers can still add keys to it.
     */
    public static JSONObject getGioEventCommonProps() {
        JSONObject obj = null;
        try {
            obj = new JSONObject();
            obj.put("UID", "" + UserInforUtil.getUserId());
            obj.put("Time", DateTimeUtil
                    .formatDefault(DateTimeUtil.getCurrentTimestamp()));
            String address = APIUtils.getMACAddress();
            obj.put("DeviceNum", TextUtils.isEmpty(address) ? APIUtils.getUUID()
                    : address);
            obj.put("identity", String.valueOf(UserInforUtil.isGuest() ? 0 : (ProfileUtil.getIsVip(BaseApplication.getContext()) ? 2 : 1)));

        } catch (Throwable e) {
            e.printStackTrace();
        }

        return obj;
    }

    /**
     * Returns the common set plus contentID, content, location and type, each only when non-empty,
     * for the caller to pass to onGioFollow. On failure it returns null rather than a partial
     * object.
     */
    public static JSONObject getGioFollowProps(String contentId, String content, String type, String location) {
        try {
            LogUtil.i(TAG, "getGioFollowProps userId[" + contentId + "]");
            JSONObject obj = getGioEventCommonProps();
            if (!TextUtils.isEmpty(contentId)) {
                obj.put("contentID", contentId);
            }
            if (!TextUtils.isEmpty(content)) {
                obj.put("content", content);
            }
            if (!TextUtils.isEmpty(location)) {
                obj.put("location", location);
            }
            if (!TextUtils.isEmpty(type)) {
                obj.put("type", type);
            }
            return obj;
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Clamps the position to the duration, so a position of 130 with a duration of 120 is stored
     * as 120. It then writes a LOG_TYPE_AD_RESOURCE_SITE row: p1 the tag, p2 the title, p3 and p4
     * the position and duration as text, p5 the event id.
     */
    public static void onVideoOurEvent(Context context, String titleTag, String title, int currentPosition, int totalDuration, @Nullable String eventId) {
        if (currentPosition > totalDuration) {
            currentPosition = totalDuration;
        }

        StatisticsUtil.onOurEvent(context, StatisticsUtil.LOG_TYPE_AD_RESOURCE_SITE, titleTag, title, String.valueOf(currentPosition), String.valueOf(totalDuration), eventId);
    }

    /**
     * Player positions arrive as long values and are narrowed to int before the clamp.
     */
    public static void onVideoListPageOurEvent(Context context, int eventCode, Bundle bundle, long currentPosition, long totalDuration, @Nullable String eventId) {
        LogUtil.i(TAG, "onVideoListPageOurEvent eventCode[" + eventCode + "]");
        // only these two player events are reported
        if (eventCode == OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE || eventCode == OnPlayerEventListener.PLAYER_EVENT_ON_PAUSE) {
            onVideoOurEvent(context, "video_list_page", "", (int) currentPosition, (int) totalDuration, eventId);
        }
    }

    /**
     * Records a play start with position and duration both 0, so the clamp changes nothing.
     */
    public static void onVideoListPagePlayOurEvent(Context context, @Nullable String eventId) {
        LogUtil.i(TAG, "onVideoListPagePlayOurEvent");
        onVideoOurEvent(context, "video_list_page", "自动或手动播放", 0, 0, eventId);
    }

	/**
	 * Passes the location to the GrowingIO wrapper and also keeps it for the local getters.
	 */
	public static void setGeoLocation(double lat, double lng) {
        GrowingIOStatisticsUtil.setGeoLocation(lat, lng);

        latitude = lat;
        longitude = lng;
	}

	public static double getLatitude() {
        return latitude;
    }

	public static double getLongitude() {
        return longitude;
    }

	/**
	 * Two overloads accept framework and AndroidX fragments and both forward to the GrowingIO
	 * wrapper.
	 */
	public static void ignoreFragment(Activity act, Fragment fragment) {
        GrowingIOStatisticsUtil.ignoreFragment(act, fragment);
    }

	public static void ignoreFragment(Activity act, androidx.fragment.app.Fragment fragment) {
        GrowingIOStatisticsUtil.ignoreFragment(act, fragment);
    }

	public static void setUserId(Context context) {
        GrowingIOStatisticsUtil.setUserId(context);
    }

	public static void setAccountId(Context context) {
        GrowingIOStatisticsUtil.setAccountId(context);
    }

	public static void setPremature(Context context) {
        GrowingIOStatisticsUtil.setPremature(context);
    }

	public static void setUserStatus(Context context) {
        GrowingIOStatisticsUtil.setUserStatus(context);
    }

	public static void setIsVIP(boolean isVip) {
        GrowingIOStatisticsUtil.setIsVIP(isVip);
    }

	public static void setBabyAge(Context context) {
        GrowingIOStatisticsUtil.setBabyAge(context);
    }

	public static void setBabyMonth(Context context) {
        GrowingIOStatisticsUtil.setBabyMonth(context);
    }

    public static void setHomeAbTest() {
        GrowingIOStatisticsUtil.setHomeAbTest();
    }

	public static void setPeopleVariable(String key, Number value) {
        GrowingIOStatisticsUtil.setPeopleVariable(key, value);
    }

	public static void setPeopleVariable(String key, String value) {
        GrowingIOStatisticsUtil.setPeopleVariable(key, value);
    }

	public static void setPeopleVariable(String key, Boolean value) {
        GrowingIOStatisticsUtil.setPeopleVariable(key, value);
    }

	public static void setPeopleVariable(JSONObject kv) {
        GrowingIOStatisticsUtil.setPeopleVariable(kv);
    }

	public static void setEvar(JSONObject kv) {
        GrowingIOStatisticsUtil.setEvar(kv);
        LogUtil.i(TAG, "setEvar variables["+kv+"]");
    }

	public static void setAppVariable(String key, Number value) {
        GrowingIOStatisticsUtil.setAppVariable(key, value);
    }

	public static void setAppVariable(String key, String value) {
        GrowingIOStatisticsUtil.setAppVariable(key, value);
    }

	public static void setAppVariable(String key, Boolean value) {
        GrowingIOStatisticsUtil.setAppVariable(key, value);
    }

	public static void setAppVariable(JSONObject kv) {
        GrowingIOStatisticsUtil.setAppVariable(kv);
    }

	public static void setPageVariable(Activity act, String key, Number value) {
        GrowingIOStatisticsUtil.setPageVariable(act, key, value);
    }

	public static void setPageVariable(Activity act, String key, String value) {
        GrowingIOStatisticsUtil.setPageVariable(act, key, value);
    }

	public static void setPageVariable(Activity act, String key, Boolean value) {
        GrowingIOStatisticsUtil.setPageVariable(act, key, value);
    }

	public static void setPageVariable(Activity act, JSONObject kv) {
        GrowingIOStatisticsUtil.setPageVariable(act, kv);
    }

	public static void setPageVariable(Fragment frag, String key, Number value) {
        GrowingIOStatisticsUtil.setPageVariable(frag, key, value);
    }

	public static void setPageVariable(Fragment frag, String key, String value) {
        GrowingIOStatisticsUtil.setPageVariable(frag, key, value);
    }

	public static void setPageVariable(Fragment frag, String key, Boolean value) {
        GrowingIOStatisticsUtil.setPageVariable(frag, key, value);
    }

	public static void setPageVariable(Fragment frag, JSONObject kv) {
        GrowingIOStatisticsUtil.setPageVariable(frag, kv);
    }

	public static void setPageVariable( androidx.fragment.app.Fragment fragment, String key, Number value) {
        GrowingIOStatisticsUtil.setPageVariable(fragment, key, value);
    }

	public static void setPageVariable( androidx.fragment.app.Fragment fragment, String key, String value) {
        GrowingIOStatisticsUtil.setPageVariable(fragment, key, value);
    }

	public static void setPageVariable( androidx.fragment.app.Fragment fragment, String key, Boolean value) {
        GrowingIOStatisticsUtil.setPageVariable(fragment, key, value);
    }

	public static void setPageVariable( androidx.fragment.app.Fragment fragment, JSONObject kv) {
        GrowingIOStatisticsUtil.setPageVariable(fragment, kv);
    }

	public static void trackBanner(View view, List<GetBannerRequest.Banner> bannerDatas) {
        GrowingIOStatisticsUtil.trackBanner(view, bannerDatas);
    }

    /**
     * Defaults: empty scene code and A/B test type, and a search time of 0. All three are still
     * sent as keys by the key/value builder.
     */
    public static void onGioSearchSuccessEvent(String type, String content, String from) {
        onGioSearchSuccessEvent(type, content, from, "", "", 0);
    }

    public static void onGioSearchSuccessEvent(String type, String content, String from, int searchtime) {
        onGioSearchSuccessEvent(type, content, from, "", "", searchtime);
    }


    public static void onGioSearchSuccessEvent(String type, String content, String from, String sceneCode, String abTestType) {
        onGioSearchSuccessEvent(type, content, from, sceneCode, abTestType, 0);
    }

    /**
     * Sends six key/value pairs through the varargs builder: type, Content, SearchFrom, SceneCode,
     * AbTestType and searchtime. Unlike the builders that skip empty values, this keeps empty
     * strings. A null value leaves its key out, because Android's JSONObject removes a key that is
     * put with null.
     */
    public static void onGioSearchSuccessEvent(String type, String content, String from, String sceneCode, String abTestType, int searchtime) {
        onGioEvent("search_success", "type", type, "Content",
                content, "SearchFrom", from, "SceneCode", sceneCode, "AbTestType", abTestType, "searchtime", searchtime);
    }

    /**
     * Goes through GIOInfo rather than the key/value builder, with the search source set on it.
     */
    public static void onGioVipSearchSuccessEvent(String type, String content, String from) {
        onGioEvent(new GIOInfo("vip_search_success", type, content).setSearchFrom(from));
    }

    /**
     * hasResult is stored as ifSearchResult_var, even though the log line labels it
     * searchValue_var.
     */
    public static void onGioSearchPageViewCLick(String searchType, String searchValue, String hasResult) {
        try {
            LogUtil.i(TAG, "onGioSearchPageViewCLick SearchType[" + searchType + "] searchValue_var[" + searchValue + "] searchValue_var[" + hasResult + "]");
            JSONObject obj = getGioEventCommonProps();
            if (!TextUtils.isEmpty(searchType)) {
                obj.put("SearchType", searchType);
            }
            if (!TextUtils.isEmpty(searchValue)) {
                obj.put("searchValue_var", searchValue);
            }
            if (!TextUtils.isEmpty(hasResult)) {
                obj.put("ifSearchResult_var", hasResult);
            }
            growingIoTrack("searchPageView", obj);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The int course id is turned into text by string concatenation before it goes into GIOInfo.
     * The course entry, exit, start, finish, graduate and charge events below do the same.
     */
    public static void onGioCourseDetailEvent(int courseId, String tabCour, String superTag) {
        onGioEvent(new GIOInfo("vipcourse_detail", "" + courseId, null, null, tabCour, superTag));
    }

    public static void onGioCourseEntryEvent(int courseId) {
        onGioEvent(new GIOInfo("vipcourse_enter", "" + courseId, null, null, null));
    }

    public static void onGioCourseExitEvent(int courseId) {
        onGioEvent(new GIOInfo("vipcourse_exit", "" + courseId, null, null, null));
    }

    public static void onGioCourseStartEvent(int courseId) {
        onGioEvent(new GIOInfo("vipcourse_start", "" + courseId, null, null, null));
    }

    /**
     * Both ids are turned into text. The task id fills a later GIOInfo argument than the course
     * id, and the knowledge-finish and lesson-detail events use the same pattern.
     */
    public static void onGioCourseTaskFinishEvent(int cid, int taskId) {
        onGioEvent(new GIOInfo("vipcourse_taskfinish", "" + cid, null, "" + taskId, null));
    }

    public static void onGioCourseCommentSubmit(String courseId, String content) {
        onGioEvent(new GIOInfo("vipcourse_comments", courseId, null, content, null));
    }

    /**
     * Keys are filled from differently named parameters. couptitle goes under shipcode, with coup
     * as the fallback when it is empty. shipcode goes under liketape, type under includevideo and
     * from under type. liketape and includevideo are written even when their values are empty.
     */
    public static void onGioCoupLike(String id, String couptitle, String shipcode, String type, String from) {
        try {
            LogUtil.i(TAG, "onGioCoupPraiseSuccess coupID[" + id+"]");
            JSONObject obj = getGioEventCommonProps();
            if (!TextUtils.isEmpty(id)) {
                obj.put("coupID", id);
            }
            obj.put("shipcode", TextUtils.isEmpty(couptitle) ? "coup" : couptitle);
            obj.put("liketape", shipcode);
            obj.put("includevideo", type);
            if (!TextUtils.isEmpty(from)) {
                obj.put("type", from);
            }

            growingIoTrack("coupLike", obj);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the shared title and module builder; getGioEventTitleCategoryModuleProps decides which
     * arguments become keys.
     */
    public static void onGioTitleCategoryModuleEvent(String type, String title, String category, String contentId, String module) {
        try {
            LogUtil.i(TAG, "onGioTitleCategoryModuleEvent knowledgeTitle_var["+ title +"] knowledgeCategory_var[" + category + "] contentID["+contentId+"] knowledgeModule_var"+module+"]");
            growingIoTrack(type, getGioEventTitleCategoryModuleProps(title, category, contentId, module));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds knowledgeTitle_var, contentID and knowledgeModule_var to the common set, each only when
     * non-empty; the category argument is not written. It returns the common object, which is null
     * only if that object could not be created.
     */
    private static JSONObject getGioEventTitleCategoryModuleProps(String title, String category, String contentId, String module) {
        JSONObject obj = null;
        try{
            obj = getGioEventCommonProps();
            if (!TextUtils.isEmpty(title)) {
                obj.put("knowledgeTitle_var", title);
            }
            if (!TextUtils.isEmpty(contentId)) {
                obj.put("contentID", contentId);
            }
            if (!TextUtils.isEmpty(module)) {
                obj.put("knowledgeModule_var", module);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return obj;
    }

    /**
     * Passes title as the content id and category as the module, with the title and category
     * arguments empty. The result therefore holds contentID, knowledgeModule_var and, when given,
     * position.
     */
    public static void onGioModulePositionEvent(String type, String title, String category, String position) {
        try {
            LogUtil.i(TAG, "onGioModulePositionEvent contentID["+ title +"] knowledgeModule_var[" + category + "] position["+position+"]");
            JSONObject obj = getGioEventTitleCategoryModuleProps("", "", title, category);
            if (!TextUtils.isEmpty(position)) {
                obj.put("position", position);
            }
            growingIoTrack(type, obj);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The index is written as a string, so index 2 is stored as the text 2 under position.
     */
    public static void onGioCourseClick(String traceTitle, int index) {
        try{
            JSONObject obj = getGioEventCommonProps();
            if (!TextUtils.isEmpty(traceTitle)) {
                obj.put("knowledgeTitle_var", traceTitle);
            }
            obj.put("position", ""+index + "");
            growingIoTrack("knowledge_vipcourse", obj);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * position is written as a number even when it is 0; the title is added only when non-empty.
     */
    public static void onGioClickEventAllCourse(String event, int position, String title) {
        try {
            LogUtil.i(TAG, "onGioClickEventAllCourse position[" + position + "] knowledgeTitle_var[" + title + "]");
            JSONObject obj = getGioEventCommonProps();
            obj.put("position", position);
            if (!TextUtils.isEmpty(title)) {
                obj.put("knowledgeTitle_var", title);
            }
            growingIoTrack(event, obj);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void onGioCourseFinish(int cid) {
        onGioEvent(new GIOInfo("vipcourse_finish", "" + cid, null, null, null));
    }

    /**
     * position is numeric and written for every index; the title goes under adverttitle.
     */
    public static void onGioVipEquityItemClickEvent(int index, String title) {
        try {
            LogUtil.i(TAG, "onGioVipEquityItemClickEvent title[" + title + "]");
            JSONObject obj = getGioEventCommonProps();
            obj.put("position", index);
            if (!TextUtils.isEmpty(title)) {
                obj.put("adverttitle", title);
            }
            growingIoTrack("exclusivebenefits_click", obj);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void onGioCourseKnowledgeFinishEvent(int cid, int kid) {
        onGioEvent(new GIOInfo("vipcourse_knowledgefinish", "" + cid, null, kid + "", null));
    }

    public static void onGioCourseLessonDetailEvent(int cid, int lid) {
        onGioEvent(new GIOInfo("vipcourse_lessondetail", "" + cid, null, lid + "", null));
    }

    /**
     * Sends knowledgeLike with the same keys that onGioTitleCategoryModuleEvent produces.
     */
    public static void onGioEventKnowledgeLike(String title, String category, String contentId, String module) {
        try {
            LogUtil.i(TAG, "onGioEventKnowledgeLike knowledgeTitle_var[" + title + "] knowledgeCategory_var[" + category + "] contentID["+contentId+"] knowledgeModule_var"+module+"]");
            growingIoTrack("knowledgeLike", getGioEventTitleCategoryModuleProps(title, category, contentId, module));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * platformShare_var and resource are written even when empty. A null value drops its key,
     * because Android's JSONObject removes a key that is put with null.
     */
    public static void onGioEventKnowledgeShare(String title, String category, String contentId, String platform, String module, String resource) {
        try {
            LogUtil.i(TAG, "onGioEventKnowledgeShare knowledgeTitle_var[" + title + "] knowledgeCategory_var[" + category + "] contentID["+contentId+"] platformShare_var["+platform+"] knowledgeModule_var["+module+"]");
            JSONObject obj = getGioEventTitleCategoryModuleProps(title, category, contentId, module);
            obj.put("platformShare_var", platform);
            obj.put("resource", resource);
            growingIoTrack("knowledgeShare", obj);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds KnowledgeType, knowledgeID, KnowledgeName and Fromtype when non-empty. includevideo is
     * always set, with the student flag choosing between two fixed literals.
     */
    public static void onGioEventKnowledgeDetail(String type, String knowledgeId, String title, String from, boolean student) {
        try {
            LogUtil.i(TAG, "onGioEventKnowledgeDetail type[" + type + "] name[" + title + "] from[" + from + "]");
            JSONObject obj = getGioEventCommonProps();
			if (!TextUtils.isEmpty(type)) {
				obj.put("KnowledgeType", type);
			}
			if (!TextUtils.isEmpty(knowledgeId)) {
                obj.put("knowledgeID", knowledgeId);
            }
            if (!TextUtils.isEmpty(title)) {
                obj.put("KnowledgeName", title);
            }
            if (!TextUtils.isEmpty(from)) {
                obj.put("Fromtype", from);
            }

			obj.put("includevideo", student ? "" : "");
            growingIoTrack("knowledge_detail", obj);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The page view and its duration variant share one builder; the flag only picks the event
     * name, knowledgeDetailPageView or knowledgeDetailPageViewDur.
     */
    public static void onGioEventKnowledgeDetailPageView(String category, String title, String contentId, String module) {
        onGioEventKnowledgeDetailPageViewDur(category, title, contentId, module, true);
    }

    public static void onGioEventKnowledgeDetailPageViewDur(String category, String title, String contentId, String module, boolean pageView) {
        try {
            LogUtil.i(TAG, "onGioEventKnowledgeDetailPageView knowledgeCategory_var[" + category+ "] knowledgeTitle_var["+ title +"] contentID["+contentId+"] knowledgeModule_var["+module+"]");
            JSONObject obj = getGioEventCommonProps();
            if (!TextUtils.isEmpty(category)) {
                obj.put("knowledgeCategory_var", category);
            }
            if (!TextUtils.isEmpty(title)) {
                obj.put("knowledgeTitle_var", title);
            }
            if (!TextUtils.isEmpty(contentId)) {
                obj.put("contentID", contentId);
            }
            if (!TextUtils.isEmpty(module)) {
                obj.put("knowledgeModule_var", module);
            }
            growingIoTrack(pageView ? "knowledgeDetailPageView" : "knowledgeDetailPageViewDur", obj);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * knowledgeID and location are optional; the event name comes from the caller.
     */
    public static void onGioKnowledgeVideoEvent(String eventName, String knowledgeId, String location) {
        try {
            LogUtil.i(TAG, "onGioKnowledgeVideoEvent eventName[" + eventName + "] knowledgeId[" + knowledgeId + "] location[" + location + "]");
            JSONObject obj = getGioEventCommonProps();
            if (!TextUtils.isEmpty(knowledgeId)) {
                obj.put("knowledgeID", knowledgeId);
            }
            if (!TextUtils.isEmpty(location)) {
                obj.put("location", location);
            }
            growingIoTrack(eventName, obj);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void onGioKnowBottom(String content, String value) {
        JSONObject obj = getGioEventCommonProps();
        try {
            obj.put("content", content);
            obj.put("", value);
            growingIoTrack("know_bottom", obj);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds adverttitle, material and type when non-empty; the event name comes from the caller.
     */
    public static void onGioLectureAdEvent(String event, String advertTitle, String material, String type) {
        try {
            LogUtil.i(TAG, "onGioLectureAdEvent event[" + event + "] adverttitle[" + advertTitle + "] material[" + material + "] type[" + type + "]");
            JSONObject obj = getGioEventCommonProps();
            if (!TextUtils.isEmpty(advertTitle)) {
                obj.put("adverttitle", advertTitle);
            }
            if (!TextUtils.isEmpty(material)) {
                obj.put("material", material);
            }
            if (!TextUtils.isEmpty(type)) {
                obj.put("type", type);
            }
            growingIoTrack(event, obj);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The type argument feeds shipcode, with coup as the fallback. The type key itself is always
     * set to the user's identity name. couptitle and includevideo are written unconditionally.
     */
    public static void onGioEventCoupCreate(Context context, String objectId, String type, String
            title, String from, String recom) {
        try{
            JSONObject obj = getGioEventCommonProps();
            if (!TextUtils.isEmpty(objectId)) {
                obj.put("contentID", objectId);
            }
            obj.put("shipcode", TextUtils.isEmpty(type) ? "coup" : type);
            obj.put("couptitle", title);
            if (!TextUtils.isEmpty(from)) {
                obj.put("Fromtype", from);
            }
            obj.put("type", UserInforUtil.getIdentityName());
            obj.put("includevideo", recom);
            growingIoTrack("coup_create", obj);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Sent as stortcoup_list_read. The from argument goes under content, and every key is skipped
     * when empty.
     */
    public static void setCoupImageTextRead(String location, String title, String objectid, String type, String from) {
        try{
            LogUtil.i(TAG, "stortcoup_list_read  location [" + location + "]coupID[" + objectid+"] couptitle["+title+"] type ["+type+"]");
            JSONObject obj = getGioEventCommonProps();
            if (!TextUtils.isEmpty(location)) {
                obj.put("location", location);
            }
            if (!TextUtils.isEmpty(title)) {
                obj.put("couptitle", title);
            }
            if (!TextUtils.isEmpty(objectid)) {
                obj.put("coupID", objectid);
            }
            if (!TextUtils.isEmpty(type)) {
                obj.put("type", type);
            }
            if (!TextUtils.isEmpty(from)) {
                obj.put("content", from);
            }
            growingIoTrack("stortcoup_list_read", obj);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Same keys as setCoupImageTextRead except content, sent as videocoup_list_play.
     */
    public static void setCoupVideoPlay(String location, String title, String objectid, String type) {
        try {
            LogUtil.i(TAG, "videocoup_list_play  location [" + location + "]coupID[" + objectid+"] couptitle["+title+"] type ["+type+"]");
            JSONObject obj = getGioEventCommonProps();
            if (!TextUtils.isEmpty(location)) {
                obj.put("location", location);
            }
            if (!TextUtils.isEmpty(title)) {
                obj.put("couptitle", title);
            }
            if (!TextUtils.isEmpty(objectid)) {
                obj.put("coupID", objectid);
            }
            if (!TextUtils.isEmpty(type)) {
                obj.put("type", type);
            }
            growingIoTrack("videocoup_list_play", obj);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Start and completion share onGioEventCoupVideoPlay and differ only in event name. In that
     * helper, from is stored under location.
     */
    public static void onGioEventCoupVideoStart(String coupid, String couptitle, String from, String type) {
        onGioEventCoupVideoPlay("coup_video_play", coupid, couptitle, from, type);
    }

    public static void onGioEventCoupVideoComplete(String coupid, String couptitle, String from, String type) {
        onGioEventCoupVideoPlay("coup_video_compleplay", coupid, couptitle, from, type);

    }

    private static void onGioEventCoupVideoPlay(String gioType, String coupid, String couptitle, String from, String type) {
        try {
            LogUtil.i(TAG, "onGioEventCoupVideoComplete coupID[" + coupid+"] title["+couptitle+"] from["+from+"]");
            JSONObject obj = getGioEventCommonProps();
            if (!TextUtils.isEmpty(coupid)) {
                obj.put("coupID", coupid);
            }
            if (!TextUtils.isEmpty(couptitle)) {
                obj.put("couptitle", couptitle);
            }
            if (!TextUtils.isEmpty(from)) {
                obj.put("location", from);
            }
            if (!TextUtils.isEmpty(type)) {
                obj.put("type", type);
            }
            growingIoTrack(gioType, obj);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Same layout as onGioEventCoupDetail, but sent as coup_detail_pro. shipcode falls back to
     * coup, includevideo holds from2 unconditionally, and type2 goes under type.
     */
    public static void onGioEventCoupDetailPro(String objectID, String title, String from, String type, String from2, String type2) {
        try{
            LogUtil.i(TAG, "onGioEventCoupDetailPro coupID[" + objectID+"] title["+title+"] from["+from+"] shipCode["+ type+"]");
            JSONObject obj = getGioEventCommonProps();
            if (!TextUtils.isEmpty(objectID)) {
                obj.put("coupID", objectID);
            }
            if (!TextUtils.isEmpty(title)) {
                obj.put("couptitle", title);
            }
            if (!TextUtils.isEmpty(from)) {
                obj.put("Fromtype", from);
            }
            obj.put("shipcode", TextUtils.isEmpty(type) ? "coup" : type);
            obj.put("includevideo", from2);
            if (!TextUtils.isEmpty(type2)) {
                obj.put("type", type2);
            }
            growingIoTrack("coup_detail_pro", obj);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void onGioEventCoupDetail(String objectID, String title, String from, String type, String from2, String type2) {
        try{
            LogUtil.i(TAG, "onGioEventCoupDetail coupID[" + objectID+"] title["+title+"] from["+from+"] shipCode["+ type+"]");
            JSONObject obj = getGioEventCommonProps();
            if (!TextUtils.isEmpty(objectID)) {
                obj.put("coupID", objectID);
            }
            if (!TextUtils.isEmpty(title)) {
                obj.put("couptitle", title);
            }
            if (!TextUtils.isEmpty(from)) {
                obj.put("Fromtype", from);
            }
            obj.put("shipcode", TextUtils.isEmpty(type) ? "coup" : type);
            obj.put("includevideo", from2);
            if (!TextUtils.isEmpty(type2)) {
                obj.put("type", type2);
            }
            growingIoTrack("coup_detail", obj);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * tag goes under content; includevideo takes recom unconditionally.
     */
    public static void onGioEventCoupDetailTag(String tag, String objectID, String title, String recom, String type) {
        try{
            LogUtil.i(TAG, "onGioEventCoupDetailTag coupID[" + objectID+"] title["+title+"]");
            JSONObject obj = getGioEventCommonProps();
            if (!TextUtils.isEmpty(tag)) {
                obj.put("content", tag);
            }
            if (!TextUtils.isEmpty(objectID)) {
                obj.put("coupID", objectID);
            }
            if (!TextUtils.isEmpty(title)) {
                obj.put("couptitle", title);
            }
            obj.put("includevideo", recom);
            if (!TextUtils.isEmpty(type)) {
                obj.put("type", type);
            }
            growingIoTrack("coup_detail_tag", obj);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Sent as coup_article_readover, with the user type under type.
     */
    public static void onGioEventCoupRichTextReadOver(String objectID, String title, String type) {
        try{
            LogUtil.i(TAG, "onGioEventCoupRichTextReadOver coupID[" + objectID+"] title["+title+"] userType["+type+"]");
            JSONObject obj = getGioEventCommonProps();
            if (!TextUtils.isEmpty(objectID)) {
                obj.put("coupID", objectID);
            }
            if (!TextUtils.isEmpty(title)) {
                obj.put("couptitle", title);
            }
            if (!TextUtils.isEmpty(type)) {
                obj.put("type", type);
            }
            growingIoTrack("coup_article_readover", obj);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * from is stored under the key from, and only when non-empty.
     */
    public static void onGioEventToolCoup(String from) {
        try{
            LogUtil.i(TAG, "onGioEventToolCoup topictitle["+from+"]");
            JSONObject obj = getGioEventCommonProps();
            if (!TextUtils.isEmpty(from)) {
                obj.put("from", from);
            }
            growingIoTrack("tool_coup", obj);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The from argument is stored under topictitle.
     */
    public static void onGioEventTopicCommit(String from) {
        try{
            LogUtil.i(TAG, "onGioEventCoupDetail topictitle["+from+"]");
            JSONObject obj = getGioEventCommonProps();
            if (!TextUtils.isEmpty(from)) {
                obj.put("topictitle", from);
            }
            growingIoTrack("topic_create", obj);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * topicFrom 0, 1 and 2 each write a fixed literal under type; any other value leaves the type
     * key out.
     */
    public static void onGioEventTopicDetail(String title, String id, String from, int topicFrom) {
        try{
            LogUtil.i(TAG, "onGioEventCoupDetail topictitle["+title+"] topicID["+id+"] Fromtype["+from+"]");
            JSONObject obj = getGioEventCommonProps();
            if (!TextUtils.isEmpty(title)) {
                obj.put("topictitle", title);
            }
            if (!TextUtils.isEmpty(id)) {
                obj.put("topicID", id);
            }
            if (!TextUtils.isEmpty(from)) {
                obj.put("Fromtype", from);
            }
            if (topicFrom == 0)
                obj.put("type", "");
            else if (topicFrom == 1)
                obj.put("type", "");
            else if (topicFrom == 2)
                obj.put("type", "");
            growingIoTrack("topic_detail", obj);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the caller's object as is, usually one built by getGioFollowProps, without adding the
     * common keys again.
     */
    public static void onGioFollow(JSONObject obj) {
        try{
            growingIoTrack("follow", obj);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * type holds the label from getModuleName, so an unknown or null code gets that method's
     * fallback value.
     */
    public static void onCommentLike(String moduleName) {
        JSONObject props = getGioEventCommonProps();

        try {
            props.put("type", getModuleName(moduleName));
            growingIoTrack("commentLike", props);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * type falls back to the module label only when it is null; an empty string is kept as it is.
     */
    public static void onCommentSubmit(String traceTitle, String moduleName, String objectId, String type) {
        JSONObject props = getGioEventCommonProps();

        try{
            props.put("knowledgeTitle_var", traceTitle);
            props.put("contentID", objectId);
            props.put("knowledgeModule_var", getModuleName(moduleName));
            props.put("type", type == null ? getModuleName(moduleName) : type);
            growingIoTrack("commentSubmit", props);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

    }

    /**
     * Looks up a fixed label for a module code through a case-sensitive string switch. CHAP and
     * CORZ share one label, and null or unknown codes reach the final return.
     */
    public static String getModuleName(String key) {
        if (key != null) {
            switch (key) {
                case "ANTL":
                    return "";
                case "AUDO":
                    return "";
                case "CHAP":
                case "CORZ":
                    return "";
                case "COMT":
                    return "";
                case "COUP":
                    return "";
                case "KNWL":
                    return "";
                case "LEAT":
                    return "";
                case "VOCE":
                    return "";
                case "LIVEASK":
                    return "";
                case "VCOURSE":
                    return "";
                default:
                    break;
            }
        }
        return "";
    }

    /**
     * Returns the looked-up label when it is non-empty and otherwise the code itself, so an
     * unmapped code such as XYZ comes back as XYZ.
     */
    public static String getModuleNameByModelCode(String key) {
        String name = getModuleName(key);
        return !TextUtils.isEmpty(name) ? name : key;
    }

    /**
     * 点击搜索条目
     *
     * @param searchType              命令词可不传
     * @param searchValue             命令词可不传
     * @param automateSearchValue_var 自动化搜索的搜索词
     */
	public static  void onGioClickAutomatedSearchListItem(String searchType, String searchValue, String automateSearchValue_var, String sceneCode, String abTestType) {
        // Each of the five keys is written only when non-empty; the log line prints searchValue
        // twice and labels both copies searchValue_var.
        try{
            LogUtil.i(TAG, "onGioClickAutomatedSearchListItem SearchType["+searchType+"] searchValue_var["+searchValue+"] searchValue_var["+searchValue+"] automateSearchValue_var[" + automateSearchValue_var+"]");
            JSONObject obj = getGioEventCommonProps();
            if (!TextUtils.isEmpty(searchType)) {
                obj.put("SearchType", searchType);
            }
            if (!TextUtils.isEmpty(searchValue)) {
                obj.put("searchValue_var", searchValue);
            }
            if (!TextUtils.isEmpty(automateSearchValue_var)) {
                obj.put("automateSearchValue_var", automateSearchValue_var);
            }
            if (!TextUtils.isEmpty(sceneCode)) {
                obj.put("SceneCode", sceneCode);
            }
            if (!TextUtils.isEmpty(abTestType)) {
                obj.put("AbTestType", abTestType);
            }
            growingIoTrack("clickAutomatedSearchListItem", obj);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击搜索条目
     */
    public static void onGioClickSearchListItem(String type, String searchValue, String contentId, String knowledgeModule, String knowledgeTitle, String opsRequestMisc, int index, String sceneCode, String abTestType) {
        // The nine-argument form passes a null extra, which the ten-argument form then skips.
        onGioClickSearchListItem(type, searchValue, contentId, knowledgeModule, knowledgeTitle, opsRequestMisc, null, index, sceneCode, abTestType);
    }
    /**
     * Starts from the title and module builder with no category, then adds type, searchValue_var
     * and ops_request_misc when non-empty. position is written as text only for an index of 0 or
     * above, so -1 leaves it out and 4 stores 4.
     */
    public static void onGioClickSearchListItem(String type, String searchValue, String contentId, String knowledgeModule, String knowledgeTitle, String opsRequestMisc, String extra, int index, String sceneCode, String abTestType) {
        try{
            LogUtil.i(TAG, "onGioClickSearchListItem SearchType["+type+"] searchValue_var["+searchValue+"] searchValue_var["+searchValue+"] contentID["+contentId+"] knowledgeModule_var["+knowledgeModule+"] knowledgeTitle_var["+knowledgeTitle+"] opsRequestMisc["+opsRequestMisc+extra+"]");
            JSONObject obj = getGioEventTitleCategoryModuleProps(knowledgeTitle, "", contentId, knowledgeModule);
            if (!TextUtils.isEmpty(type)) {
                obj.put("type", type);
            }
            if (!TextUtils.isEmpty(searchValue)) {
                obj.put("searchValue_var", searchValue);
            }
            if (!TextUtils.isEmpty(opsRequestMisc)) {
                obj.put("ops_request_misc", opsRequestMisc);
            }
            if (!TextUtils.isEmpty(extra)) {
                obj.put("", extra);
            }
            if (index >= 0) {
                obj.put("position", ""+index);
            }

            if (!TextUtils.isEmpty(sceneCode)) {
                obj.put("SceneCode", sceneCode);
            }
            if (!TextUtils.isEmpty(abTestType)) {
                obj.put("AbTestType", abTestType);
            }
            growingIoTrack("clickSearchListItem", obj);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Same base as onGioClickSearchListItem, but the type goes under SearchType and there is no
     * position or request key.
     */
    public static void onGioClickSearchListTop1(String type, String searchValue, String contentId, String knowledgeModule, String knowledgeTitle, String sceneCode, String abTest) {
        try{
            LogUtil.i(TAG, "onGioClickSearchListTop1 SearchType["+type+"] searchValue_var["+searchValue+"] searchValue_var["+searchValue+"] contentID["+contentId+"] knowledgeModule_var["+knowledgeModule+"] knowledgeTitle_var["+knowledgeTitle+"]");
            JSONObject obj = getGioEventTitleCategoryModuleProps(knowledgeTitle, "", contentId, knowledgeModule);
            if (!TextUtils.isEmpty(type)) {
                obj.put("SearchType", type);
            }
            if (!TextUtils.isEmpty(searchValue)) {
                obj.put("searchValue_var", searchValue);
            }

            if (!TextUtils.isEmpty(sceneCode)) {
                obj.put("SceneCode", sceneCode);
            }
            if (!TextUtils.isEmpty(abTest)) {
                obj.put("AbTestType", abTest);
            }
            growingIoTrack("clickSearchListTop1", obj);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Both exposure forms reuse the click builder, so exposures and clicks produce the same
     * adverttitle, advertID and contentID keys; only the event name passed in tells them apart.
     */
    public static void onGioBannerExposeEvent(String eventName, String title, String id) {
        onGioBannerClickEvent(eventName, title, id, null);
    }

    public static void onGioBannerExposeEvent(String eventName, String title, String id, String contentId) {
        onGioBannerClickEvent(eventName, title, id, contentId);
    }

    public static void onGioBannerClickEvent(String eventName, String title, String id) {
        onGioBannerClickEvent(eventName, title, id, null);
    }

    /**
     * 点击banner事件
     *
     * @param eventName     事件名
     * @param title         item的title
     * @param id            item的id
     * @param contentId     item中content的id
     */
    public static void onGioBannerClickEvent(String eventName, String title, String id, String contentId) {
        try{
            LogUtil.i(TAG, "onGioBannerClickEvent adverttitle["+title+"] advertID["+id+"] contentID["+contentId+"]");
            JSONObject obj = getGioEventCommonProps();
            if (!TextUtils.isEmpty(title)) {
                obj.put("adverttitle", title);
            }
            if (!TextUtils.isEmpty(id)) {
                obj.put("advertID", id);
            }
            if (!TextUtils.isEmpty(contentId)) {
                obj.put("contentID", contentId);
            }
            growingIoTrack(eventName, obj);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Package-level accessor for TAG, used by the anonymous tasks below.
     */
    static String getTag() {
        return TAG;
    }

    /**
     * Uploads stored rows in batches while the CYT bit is clear. The task runs on the one-slot
     * upload pool and does nothing without network access or a database helper. With checkUpdate
     * true and nothing already staged for upload, it waits until at least 50 rows exist: 49 rows
     * means return, 50 means upload. With checkUpdate false that wait is skipped.
     */
    public static void updateOurEvent(final boolean checkUpdate) {
        try{
            if (!isCytStatsOn()) {
                LogUtil.i(TAG, "updateOurEvent isCytStatsOn off");
                return;
            }

            mOurUpdatePool.submit(new Runnable() {
                @Override
                public void run() {
                    try{
                        LogUtil.i(getTag(), "updateOurEvent checkUpdate[" + checkUpdate + "]");
                        if(Util.hasNetwork(BaseApplication.getContext())) {
                            final StatisticsDatabaseHelper helper = StatisticsDatabaseHelper.getHelper();
                            if(helper != null) {
                                long updateCount = helper.getUpdateRecordCount();
                                LogUtil.i(getTag(), "updateOurEvent checkUpdate[" + checkUpdate + "] updateCount[" + updateCount + "]");
                                // Rows left staged by an earlier failed post make updateCount
                                // non-zero, so they are retried without waiting for 50 new rows.
                                if(updateCount == 0l && checkUpdate) {
                                    long recordCount = helper.getRecordCount();
                                    LogUtil.i(getTag(), "updateOurEvent recordCount[" + recordCount + "]");
                                    if(recordCount < 50l){
                                        LogUtil.i(getTag(), "updateOurEvent return");
                                        return;
                                    }
                                }

                                // Rows are moved into the upload table first; only what
                                // getUpdateRecords then returns is posted and, on success,
                                // deleted.
                                helper.moveToUpdateDb();
                                final List<com.garritro.lib.db.StatisticsUpdateTable> statisticsDatas = helper.getUpdateRecords();
                                if(Util.getCount(statisticsDatas) > 0) {
                                    LogUtil.i(getTag(), "updateOurEvent update");

                                    // On success exactly the posted rows are deleted and another
                                    // pass is queued. Repeated passes work through a larger
                                    // backlog one batch at a time until no rows are staged and
                                    // fewer than 50 are stored. On failure the staged rows stay
                                    // for a later pass.
                                    new TraceLogAction(statisticsDatas).syncPost(new APIBase.ResponseListener<APIEmptyResponseData>() {
                                        @Override
                                        public void onSuccess(APIEmptyResponseData data, String message
                                                , String id, String url, boolean isCache) {
                                            LogUtil.i(getTag(), "updateOurEvent onSuccess");
                                            helper.deleteUpdateRecords(statisticsDatas);
                                            updateOurEvent(true);
                                        }

                                        @Override
                                        public void onFailure(int errorCode, String message) {

                                        }

                                        @Override
                                        public void onFailureWithException(String message, Exception exception) {
                                            ResponseErrorNotifier.notifyError(this, message, exception);
                                        }
                                    });
                                }
                            }
                        }
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
            });
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * The shorter onOurEvent overloads fill the missing p values with empty strings, up to the
     * full eight-argument form.
     */
    public static void onOurEvent(Context context, int logType, String p1, String p2) {
       onOurEvent(context, logType, p1, p2, "","", "", "");
    }

    public static void onOurEvent(Context context, int logType, String p1, String p2, String p3) {
        onOurEvent(context, logType, p1, p2, p3,"", "", "");
    }

    /**
     * Also logs the four values before padding p5 and p6.
     */
    public static void onOurEvent(Context context, int logType, String p1, String p2, String p3, String p4) {
        LogUtil.i(TAG, "p1-p4 logType [" + logType + p1 + p2 + p3 + p4 + "]");
        onOurEvent(context, logType, p1, p2, p3, p4, "", "");
    }

    public static void onOurEvent(Context context, int logType, String p1, String p2, String p3, String p4, String p5) {
        onOurEvent(context, logType, p1, p2, p3, p4, p5, "");
    }

    /**
     * Replays a stored row's p1 to p5 with an empty p6; a null row writes nothing.
     */
    public static void onOurEvent(Context context, int logType, StatisticsTable s) {
        if(s != null) {
            onOurEvent(context, logType, s.getP1(), s.getP2(), s.getP3(), s.getP4(), s.getP5(), "");
        }
    }

    /**
     * Returns at once when the CYT bit is set. The timestamp is taken on the caller's thread, so
     * time spent in the queue does not shift it. The insert then runs on the single save worker,
     * after which updateOurEvent(true) checks whether a batch is due. For example, storing the
     * 50th row while nothing is staged starts an upload pass.
     */
    public static void onOurEvent(Context context, final int logType, final String p1, final String p2, final String p3, final String p4, final String p5, final String p6) {
        try{
            if (!isCytStatsOn()) {
                LogUtil.i(TAG, "onOurEvent isCytStatsOn off");
                return;
            }
            final long eventTime = DateTimeUtil.getCurrentTimestamp();
            mOurSavePool.submit(new Runnable() {
                @Override
                public void run() {
                    LogUtil.i(getTag(), "onOurEvent insert p1 " + p1 + p2 + p3 + p4);
                    StatisticsDatabaseHelper.getHelper().insert(eventTime, logType, p1, p2, p3, p4, p5, p6);
                    updateOurEvent(true);
                }
            });
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * 统计开关， 0:全开，
     * @param mask
     */
	public static void setStatsSwitchMask(int mask) {
        // Applies the new mask at once and stores it, so init reloads the same mask on the next
        // start.
        mStatsSwitchMask = mask;
        ProfileUtil.setStatsSwitch(mask);
    }

	/**
	 * Each isXxxStatsOn check returns true when its bit is clear. With a mask of 5 (bits 1 and 4),
	 * the Umeng and GrowingIO checks read off and the other three read on.
	 */
	public static boolean isUmengStatsOn() {
        return (mStatsSwitchMask & STATS_SWITH_MASK_UEMNG) == 0;
    }

	public static boolean isCytStatsOn() {
        return (mStatsSwitchMask & STATS_SWITH_MASK_CYT) == 0;
    }

	public static boolean isTalkingdataStatsOn() {
        return (mStatsSwitchMask & STATS_SWITH_MASK_TALKINGDATA) == 0;
    }

	public static boolean isLorvatecStatsOn() {
        return (mStatsSwitchMask & STATS_SWITH_MASK_LORVATEC) == 0;
    }

	public static boolean isGrowingioStatsOn() {
        return (mStatsSwitchMask & STATS_SWITH_MASK_GROWINGIO) == 0;
    }

    /**
     * Sends only the event name chosen by the caller, wrapped in a GIOInfo.
     */
    public static void onGioVipZoneEvent(String eventName) {
        onGioEvent(new GIOInfo(eventName));
    }

    /**
     * Only a typeId of 1 yields an event id; any other value leaves it null and nothing is sent.
     * Even with typeId 1, the event is sent only if the id is non-empty.
     */
    public static void onGioVippageDisplayEvent(int typeId) {
        String eventId;
        if (typeId != 1) {
            eventId = null;
        } else {
            eventId = "";
        }
        if (!TextUtils.isEmpty(eventId)) {
            onGioEvent(new GIOInfo(eventId));
        }
    }

    public static void onGioVipPageChargeEvent(String advertId, String amount) {
        onGioEvent("vippage_charge", "advertID", advertId, "payAmount", amount);
    }

    /**
     * Only a typeId of 1 sends vippage_next, with advertID and payAmount passed through the
     * key/value builder.
     */
    public static void onGioVipPageNextEvent(int typeId, String advertId, String amount) {
        String eventId = null;
        if (typeId == 1) {
            eventId = "vippage_next";
        }

        if (!TextUtils.isEmpty(eventId)) {
            onGioEvent(eventId, "advertID", advertId, "payAmount", amount);
        }
    }

    public static void onGioVipRecommendBottomTextEvent() {
        onGioEvent(new GIOInfo("viprecommend_bottomtext", null, null, null, null));
    }

    public static void onGioCourseGraduateEvent(int cid) {
        onGioEvent(new GIOInfo("vipcourse_graduate", "" + cid, null, null, null));
    }

    /**
     * Gio
     * 底部浮层
     *
     * @param cid
     */
    public static void onGioCourseBottomChargeEvent(int cid) {
        onGioEvent(new GIOInfo("vipcourse_bottomcharge", "" + cid, null, null, null));
    }

    /**
     * The position is stored under Frames and the title under adverttitle; the event name comes
     * from the caller.
     */
    public static void onGioVipBannerEvent(String evenName, String position, String title) {
        try {
            LogUtil.i(TAG, "onGioVipChosenBannerEvent frames[" + position + "] adverttitle[" + title + "]");
            JSONObject obj = getGioEventCommonProps();
            if (!TextUtils.isEmpty(position)) {
                obj.put("Frames", position+"");
            }
            if (!TextUtils.isEmpty(title)) {
                obj.put("adverttitle", title);
            }
            growingIoTrack(evenName, obj);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * position is written as text when it is non-empty, so a blank position leaves the key out.
     */
    public static void onGioVipChoicenessAdEvent(String event, String advertTitle, String material, String position) {
        try {
            LogUtil.i(TAG, "onGioVipChoicenessAdEvent event[" + event + "] adverttitle[" + advertTitle + "] material[" + material + "] position[" + position + "]");
            JSONObject obj = getGioEventCommonProps();
            if (!TextUtils.isEmpty(advertTitle)) {
                obj.put("adverttitle", advertTitle);
            }
            if (!TextUtils.isEmpty(material)) {
                obj.put("material", material);
            }
            if (!TextUtils.isEmpty(position)) {
                obj.put("position", position + "");
            }
            growingIoTrack(event, obj);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Nothing is sent when the event name is empty.
     */
    public static void onGioVipServiceEvent(String event, String toolTitle, String position) {
        try {
            LogUtil.i(TAG, "event[" + event + "] toolTitle[" + toolTitle + "] position[" + position + "]");
            JSONObject obj = getGioEventCommonProps();
            if (!TextUtils.isEmpty(toolTitle)) {
                obj.put("tooltitle", toolTitle);
            }
            if (!TextUtils.isEmpty(position)) {
                obj.put("position", position);
            }
            if (!TextUtils.isEmpty(event)) {
                growingIoTrack(event, obj);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * position is written as a number for every value; the title is added only when non-empty.
     */
    public static void onGioMineVipClickEvent(String event, int pos, String title) {
        try {
            LogUtil.i(TAG, "onGioVipChosenVoiceEvent pos[" + pos + "] knowledgeTitle_var[" + title + "]");
            JSONObject obj = getGioEventCommonProps();
            obj.put("position", pos);
            if (!TextUtils.isEmpty(title)) {
                obj.put("knowledgeTitle_var", title);
            }
            growingIoTrack(event, obj);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    public static void onGioMineEduEvent(String position) {
        try {
            LogUtil.i(TAG, "onGioMineEdu position[" + position + "]");
            JSONObject obj = getGioEventCommonProps();
            if (!TextUtils.isEmpty(position)) {
                obj.put("position", position);
            }
            growingIoTrack("", obj);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Same layout as onGioMineVipClickEvent, sent under the fixed name vipchosen_Voice.
     */
    public static void onGioVipChosenVoiceEvent(int pos, String title) {
        try {
            LogUtil.i(TAG, "onGioVipChosenVoiceEvent pos[" + pos + "] knowledgeTitle_var[" + title + "]");
            JSONObject obj = getGioEventCommonProps();
            obj.put("position", pos);
            if (!TextUtils.isEmpty(title)) {
                obj.put("knowledgeTitle_var", title);
            }
            growingIoTrack("vipchosen_Voice", obj);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends only the common keys; the customer-service event below does the same under its own
     * name.
     */
    public static void onGioMainTabVipBenefitsClickEvent() {
        try {
            LogUtil.i(TAG, "onGioMainTabVipBenefitsEvent");
            growingIoTrack("vip_benefits", getGioEventCommonProps());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void onGioMainTabVipServiceClickEvent() {
        try {
            LogUtil.i(TAG, "onGioMainTabVipServiceEvent");
            growingIoTrack("vip_customer_service", getGioEventCommonProps());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The title goes under content for vip_today_recommended, and under tooltitle in the tool
     * variant below.
     */
    public static void onGioMainTabVipTodayItemClickEvent(String title) {
        try {
            LogUtil.i(TAG, "onGioMainTabVipTodayItemClickEvent title[" + title + "]");
            JSONObject obj = getGioEventCommonProps();
            if (!TextUtils.isEmpty(title)) {
                obj.put("content", title);
            }
            growingIoTrack("vip_today_recommended", obj);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void onGioMainTabVipToolItemClickEvent(String title) {
        try {
            LogUtil.i(TAG, "onGioMainTabVipToolItemClickEvent title[" + title + "]");
            JSONObject obj = getGioEventCommonProps();
            if (!TextUtils.isEmpty(title)) {
                obj.put("tooltitle", title);
            }
            growingIoTrack("vip_tool", obj);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Single-value form: only p1 is set and the rest are empty.
     */
    public static void onOurEvent(Context context, int logType, String p1) {
        onOurEvent(context, logType, p1, "","", "", "", "");
    }

    /**
     * The title is stored under signlocation, and only when non-empty.
     */
    public static void onGioSignSuccess(String title) {
        try {
            LogUtil.i(TAG, "onGioSignSuccess");
            JSONObject obj = getGioEventCommonProps();
            if (!TextUtils.isEmpty(title)) {
                obj.put("signlocation", title);
            }
            growingIoTrack("sign_success", obj);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * toolTitle and the source go under tooltitle and From; the event name is always
     * allTool_click.
     */
    public static void onGioToolEvent(String from, String toolTitle) {
        try {
            LogUtil.i(TAG, "onGioToolEvent from[" + from + "]  tooltitle [" + toolTitle + "]");
            JSONObject obj = getGioEventCommonProps();
            if (!TextUtils.isEmpty(toolTitle)) {
                obj.put("tooltitle", toolTitle);
            }
            if (!TextUtils.isEmpty(from)) {
                obj.put("From", from);
            }
            growingIoTrack("allTool_click", obj);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the lower-case key searchType, unlike the SearchType key in the other search builders.
     */
    public static void ongioVipSearchClickEvent(String searchType, String searchValue, String contentID, String knowledgeTitle_var) {
        try {
            LogUtil.i(TAG, "ongioVipSearchClickEvent searchType[" + searchType + "] searchValue_var[" + searchValue + "]");
            JSONObject obj = getGioEventCommonProps();
            if (!TextUtils.isEmpty(searchType)) {
                obj.put("searchType", searchType);
            }
            if (!TextUtils.isEmpty(searchValue)) {
                obj.put("searchValue_var", searchValue);
            }
            if (!TextUtils.isEmpty(contentID)) {
                obj.put("contentID", contentID);
            }
            if (!TextUtils.isEmpty(knowledgeTitle_var)) {
                obj.put("knowledgeTitle_var", knowledgeTitle_var);
            }
            growingIoTrack("vip_clickSearchListItem", obj);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * runCount is boxed to a Long, so it reaches the Number overload of setAppVariable.
     */
    public static void setAppRunTimes(long runCount) {
        setAppVariable("", runCount);
    }

    /**
     * HybridImageVideoUtil decides whether type gets a fixed literal for images or the word video.
     * Content is today when timeC falls on the same day as now, and other otherwise.
     */
    public static void onGioOnesecondUpload(int type, long timeC) {
        try {
            LogUtil.i(TAG, "onGioOnesecondUpload type[" + type + "] timestamp[" + timeC + "]");
            JSONObject obj = getGioEventCommonProps();
            obj.put("type", HybridImageVideoUtil.isTypeImage(type) ? "" : "video");
            obj.put("Content", DateTimeUtil.isSameDay(timeC, DateTimeUtil.getCurrentTimestamp()) ? "today" : "other");
            growingIoTrack("onesecond_upload", obj);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the duration into a band through getOneSecondDurationStr and sends the band label as
     * type.
     */
    public static void onGioOneSecondPreview(long duration) {
        LogUtil.i(TAG, "onGioOneSecondPreview videoDuration[" + duration + "]");
        try {
            JSONObject obj = getGioEventCommonProps();
            obj.put("type", getOneSecondDurationStr(duration));
            growingIoTrack("onesecond_preview", obj);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns one fixed label per band. It tests from the top with strict greater-than at 1200000,
     * 600000, 300000, 120000, 60000, 30000, 15000 and 5000. Anything at or below 5000, including 0
     * and negative values, gets the final label. For example, 45000 fails the first five tests and
     * lands in the band above 30000; exactly 60000 also lands there because the test is strict.
     */
    public static String getOneSecondDurationStr(long tm) {
        if (tm > 1200000L) {
            return "";
        } else if (tm > 600000L) {
            return "";
        } else if (tm > 300000L) {
            return "";
        } else if (tm > 120000L) {
            return "";
        } else if (tm > 60000L) {
            return "";
        } else if (tm > 30000L) {
            return "";
        } else if (tm > 15000L) {
            return "";
        } else if (tm > 5000L) {
            return "";
        }

        return "";
    }

    /**
     * Puts the numeric userId under UID, replacing the text UID from the common set; contentID is
     * optional.
     */
    public static void onGioAudioAlbumActivityDetail(int userId, String contentID) {
        try {
            LogUtil.i(TAG, "onGioAudioAlbumActivityDetail UID[" + userId + "] contentID[" + contentID + "]");

            JSONObject obj = getGioEventCommonProps();
            obj.put("UID", userId);
            if (!TextUtils.isEmpty(contentID)) {
                obj.put("contentID", contentID);
            }
            growingIoTrack("audioalbum_detail", obj);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Same keys as onGioAudioAlbumActivityDetail, sent as audioalbum_charge.
     */
    public static void onGioAudioAlbumActivityVip(int userId, String contentID) {
        try {
            LogUtil.i(TAG, "onGioAudioAlbumActivityDetail UID[" + userId + "] contentID[" + contentID + "]");
            JSONObject obj = getGioEventCommonProps();
            obj.put("UID", userId);
            if (!TextUtils.isEmpty(contentID)) {
                obj.put("contentID", contentID);
            }
            growingIoTrack("audioalbum_charge", obj);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores from under the key form, unconditionally.
     */
    public static void onGioVipAudioAlbumList(String from) {
        try {
            LogUtil.i(TAG, "onGioVipAudioAlbumList form[" + from + "]");
            JSONObject obj = getGioEventCommonProps();
            obj.put("form", from);
            growingIoTrack("vip_sound_album", obj);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * contentID is written unconditionally; From only when non-empty.
     */
    public static void onGioVipsoundDetailEvent(boolean isVip, String contentID, String from) {
        try {
            LogUtil.i(TAG, "onGioVipsoundDetailEvent contentID[" + contentID + "] from[" + from + "]");
            JSONObject obj = getGioEventCommonProps();
            if (!TextUtils.isEmpty(from)) {
                obj.put("From", from);
            }
            obj.put("contentID", contentID);
            growingIoTrack("vipsound_detail", obj);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * contentID goes through String.valueOf, so null is stored as the text null;
     * knowledgeTitle_var is stored under From.
     */
    public static void onGioVipLectureReview(String contentID, String knowledgeTitle_var) {
        try {
            LogUtil.i(TAG, "onGioVipLectureReview contentID[" + contentID + "] from[" + knowledgeTitle_var + "]");
            JSONObject obj = getGioEventCommonProps();
            obj.put("From", knowledgeTitle_var);
            obj.put("contentID", String.valueOf(contentID));
            growingIoTrack("viplecture_review", obj);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The achievement click and show events send only the common keys.
     */
    public static void onGioBabyAchievementClick() {
        try{
            growingIoTrack("achieve_bb_edu_click", getGioEventCommonProps());
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public static void onGioBabyAchievementShow() {
        try{
            growingIoTrack("achieve_bb_edu_show", getGioEventCommonProps());
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * The quiz click and show builders add content only when it is non-empty.
     */
    public static void onGioMoreQuizClick(String content) {
        try{
            JSONObject obj = getGioEventCommonProps();
            if (!TextUtils.isEmpty(content)) {
                obj.put("content", content);
            }
            growingIoTrack("otherceping_bb_edu_click", obj);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public static void onGioMoreQuizShow(String content) {
        try{
            JSONObject obj = getGioEventCommonProps();
            if (!TextUtils.isEmpty(content)) {
                obj.put("content", content);
            }
            growingIoTrack("otherceping_bb_edu_show", obj);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public static void onGioGrowthDetail(String title) {
        try{
            LogUtil.i(TAG, "onGioGrowthDetail  growthtitle[" + title + "]");
            JSONObject obj = getGioEventCommonProps();
            if (!TextUtils.isEmpty(title)) {
                obj.put("growthtitle", title);
            }
            growingIoTrack("growth_detail", obj);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Shared helper for the home entries below: the key is added only when its value is non-empty.
     */
    private static void onGioHomeEntry(String event, String key, String value) {
        try {
            JSONObject obj = getGioEventCommonProps();
            if (!TextUtils.isEmpty(value)) {
                obj.put(key, value);
            }
            growingIoTrack(event, obj);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /** Home entries of the older home screen: growth, recipe and today cards. */
    public static void onGioHomeGrow(android.content.Context context) {
        // Each of these three entries sends its own event with page set to home.
        onGioHomeEntry("home_grow", "page", "home");
    }

    public static void onGioHomeRecipe(android.content.Context context) {
        onGioHomeEntry("home_recipe", "page", "home");
    }

    public static void onGioHomeToday(android.content.Context context) {
        onGioHomeEntry("home_today", "page", "home");
    }

    /** Member lectures / sounds opened from the older home screen. */
    public static void onGioHomeVipLecture1(String title) {
        // The lecture and sound entries put the title under lecturetitle or soundtitle, and leave
        // it out when empty.
        onGioHomeEntry("home_vip_lecture1", "lecturetitle", title);
    }

    public static void onGioHomeVipLecture2(String title) {
        onGioHomeEntry("home_vip_lecture2", "lecturetitle", title);
    }

    public static void onGioHomeVipSound(String title) {
        onGioHomeEntry("home_vip_sound", "soundtitle", title);
    }
}
