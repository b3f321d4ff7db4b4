/*
 * String constants naming tasks, for use as the taskCode argument of the request classes in this
 * package.
 */
package com.garritro.lib.api.usertask;

public interface TaskCode {
	/**
	 * 新用户打开签到提醒操作奖励
	 */
	String YD_NEW_OPEN_SIGN_IN_REMINDER = "yd_new_open_sign_in_reminder";
	/**
	 * 开启推送奖励
	 */
	String YD_NEW_PUSH_REMINDER = "yd_new_push_reminder";

	String YD_DAILY_BROWSE_VOICE_INFO = "yd_daily_browse_voice_info";


	/**
	 * 每日浏览知识点奖励
	 */
	String YD_DAILY_BROWSE_KNO = "yd_daily_browse_kno";

	/**
	 * The name and the value differ here, so code should compare against the constant rather than
	 * derive the string from the name.
	 */
	String YD_DAILY_LIVE_TIME = "yd_daily_view_live_time_5";

	/**
	 * 每日进入营养师功能奖励
	 */
	String YD_DAILY_ODY_TAB = "yd_daily_ody_tab";

	String YD_DAILY_BROWSE_BABY_TAB = "yd_daily_browse_babyTab";

	/**
	 * 每天分享知识点
	 */
	String YD_DAILY_SHARE_KNO = "yd_daily_share_kno";


}
