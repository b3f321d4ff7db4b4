/*
 * Builds web page addresses for the app. A few fixed addresses are set when the class loads, and
 * per-item analysis, daily, source and press pages are built on demand. The analysis pages share
 * one builder that joins the wap base, an id and a ModelCode code. The forward pages start from
 * FORWARD_URL_PREFIX, which is picked once at class load from Util.sIsUseOldHost, so flipping that
 * flag later does not change them.
 */
package com.garritro.lib.constants;

import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIUtils;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;

public class Url {

	public static String APP_STORE_URL = "http://appstore.huawei.com/app/C100046949";

	/**
	 * Chosen once at class load: one app channel gets the store address, and every other channel
	 * gets the short link.
	 */
	public static String APP_DOWNLOAD_URL = "huawei-sp".equalsIgnoreCase(APIUtils.getAppChannel()) ?
			APP_STORE_URL :
			"http://t.cn/R27KU2Y";

	public static String ZIXUN_RULE_URL;
	public static String PROVISIONS_URL;
	public static String MALL_BASE_URL;

	static {
		// Set in a static block from APIConfig values that are read when Url is first used.
		ZIXUN_RULE_URL = APIConfig.WAP_BASE + "/yxy-view/appview/zixunrule";
		PROVISIONS_URL = APIConfig.WAP_BASE + "/yxy-view/appview/provisions";
		MALL_BASE_URL = APIConfig.MALL_URL_BASE;
	}

	public static String getLectureAnalysisUrl(String id) {
		return getAnalysisUrl(ModelCode.LEAT_CODE, id);
	}

	public static String getVoiceAnalysisUrl(String id) {
		return getAnalysisUrl(ModelCode.VOCE_CODE, id);
	}

	/**
	 * Joins id and code as query parameters exactly as given; for example,
	 * getLectureAnalysisUrl("42") ends in ?id=42&modelCode=LEAT.
	 */
	private static String getAnalysisUrl(String modelCode, String id) {
		return APIConfig.WAP_BASE + "/yxy-view/appview/detailedAnalysis?id=" + id + "&modelCode=" + modelCode;
	}

	public static String getAudioAnalysisUrl(String id) {
		return getAnalysisUrl(ModelCode.AUDO_CODE, id);
	}

	public static String getCourseAnalysisUrl(String id) {
		return getAnalysisUrl(ModelCode.CORZ_CODE, id);
	}

	public static String getChapterAnalysisUrl(String id) {
		return getAnalysisUrl(ModelCode.CHAP_CODE, id);
	}

	public static String getKnowledgeAnalysisUrl(String id) {
		return getAnalysisUrl(ModelCode.KNWL_CODE, id);
	}

	/**
	 * Unlike getSrcUrl and getPressUrl, this uses the member string id as uid.
	 */
	public static String getDailyUrl(String id) {
		return new StringBuilder(FORWARD_URL_PREFIX)
				.append("app-daily")
				.append("&uid=")
				.append(UserInforUtil.getMemberStrId())
				.append("&id=")
				.append(id)
				.toString();
	}

	/**
	 * Appends 2, the user id and the channel separated by underscores, then the count as s; for
	 * example, a count of 3 makes the address end in &s=3.
	 */
	public static String getLectureSnapshotUrl(int lecturecount) {
		return new StringBuilder().append(APIConfig.SNAPSHOOT_LECTURE_BASE).append("2").append("_").append(UserInforUtil.getUserId()).append("_").append(APIUtils.getAppChannel()).append("&s=").append(lecturecount).toString();
	}

	public static String getSrcUrl() {
		return new StringBuilder(FORWARD_URL_PREFIX)
				.append("app-src")
				.append("&uid=")
				.append(UserInforUtil.getUserId())
				.toString();
	}

	public static String getPressUrl() {
		return new StringBuilder(FORWARD_URL_PREFIX)
				.append("app-press")
				.append("&uid=")
				.append(UserInforUtil.getUserId())
				.toString();
	}

	/**
	 * Declared after the static block but read only inside methods, which run after class
	 * initialisation has set it.
	 */
	private static final String FORWARD_URL_PREFIX = getForwardUrlBase();

	private static String getForwardUrlBase() {
		return Util.sIsUseOldHost ?
				"http://m.oldhost.example/send/forward.htm?channel=" :
				"http://m.newhost.example/send/forward.htm?channel=";
	}

}
