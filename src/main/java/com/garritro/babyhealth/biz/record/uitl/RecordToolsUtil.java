/*
 * Opens record screens by posting an in-app path through ToolUtil.postUpdateToolEvent. Three
 * mappers turn a numeric type or code into one of these targets: a day record with type 5 or 10,
 * the day record summary (type=9) or record home at subindex 0. isHomeRecordSkip parses a JSON
 * skip payload and reports whether its target path is exactly the record home path with subindex
 * 1.
 */
package com.garritro.babyhealth.biz.record.uitl;

import android.content.Context;
import android.text.TextUtils;

import com.garritro.babyhealth.biz.tool.widget.ToolUtil;
import com.garritro.lib.api.v66.SkipModel;
import com.garritro.lib.json.JsonUtil;
import com.google.gson.Gson;

public class RecordToolsUtil {

    /**
     * 搜索
     */
    public static final String SEARCH_TITLE = "搜索";
    /**
     * 发布按钮
     */
    public static final String PUBLISH_BUTTON_TITLE = "发布按钮";
    /**
     * 记录tab页
     */
    public static final String RECORD_TAB_TITLE = "记录tab页";
    /**
     * 记录主页index标识
     */
    public static final int SUBINDEX_HOME = 0;
    /**
     * 记录主页index标识 常用
     */
    public static final int SUBINDEX_TOOLS = 1;
    /**
     * 常用工具标题
     */
    public static final String COMMON_TOOLS_TITLE = "常用工具";
    /**
     * 首页工具标题
     */
    public static final String HOME_TOOLS_TITLE = "首页工具";
    /**
     * 记录首页跳转标识
     */
    public static final String RECORD_HOME_SKIP_PATH = "/record/home?subindex=1";


    /**
     * 按记录类型打开对应页面
     *
     * @param context
     * @param recordType
     */
    public static void openRecordByType(Context context, int recordType) {
        // 7 maps to day record type 5, 50 to the summary and 52 to type 10; any other value opens
        // record home at subindex 0.
        if (recordType == 7) {
            openDayRecord(context, 5);
        } else if (recordType == 50) {
            openDayRecordSummary(context);
        } else if (recordType == 52) {
            openDayRecord(context, 10);
        } else {
            openRecordHome(context, 0);
        }
    }

    /**
     * 是否是跳转记录首页
     *
     * @param json
     * @return
     */
    public static boolean isHomeRecordSkip(String json) {
        try {
            if (!TextUtils.isEmpty(json)) {
                // Parsing happens in two stages: the outer JSON becomes a SkipModel, and its toUrl
                // field is itself a JSON string that Gson parses into ToUrlInfo.
                SkipModel item = JsonUtil.fromJson(json, SkipModel.class);
                if (item != null) {

                    Gson gson = new Gson();
                    SkipModel.ToUrlInfo target = gson.fromJson(item.getToUrl(), SkipModel.ToUrlInfo.class);
                    if (target != null) {
                        // The match is an exact string comparison, so a path ending in subindex=0
                        // returns false; a parse exception is caught and also gives false.
                        if (TextUtils.equals(RECORD_HOME_SKIP_PATH, target.getPath())) {
                            return true;
                        }
                    }
                }
            }
        } catch (Throwable thr) {
            thr.printStackTrace();
        }

        return false;
    }

    /**
     * 打开day record 页面
     */
    public static void openDayRecord(Context context, int type) {
        // For example, type 5 posts "/analysis/dayrecord?type=5".
        ToolUtil.postUpdateToolEvent(context, "/analysis/dayrecord?type=" + type);
    }

    /**
     * 打开day record summary 页面
     */
    public static void openDayRecordSummary(Context context) {
        // The summary is the day record path with the fixed type 9.
        ToolUtil.postUpdateToolEvent(context, "/analysis/dayrecord?type=9");
    }

    /**
     * 打开record home 页面
     *
     * @param subindex
     */
    public static void openRecordHome(Context context, int subindex) {
        ToolUtil.postUpdateToolEvent(context, "/record/home?subindex=" + subindex);
    }

    /**
     * 按code打开对应的记录页面
     *
     * @param context
     * @param code
     */
    public static void openRecordByCode(Context context, int code) {
        // 10 maps to type 10, 11 to the summary and 6 through 9 to type 5; anything else opens
        // record home.
        if (code == 10) {
            openDayRecord(context, 10);
        } else if (code == 11) {
            openDayRecordSummary(context);
        } else if (code == 6 || code == 7 || code == 8 || code == 9) {
            openDayRecord(context, 5);
        } else {
            openRecordHome(context, 0);
        }
    }

    /**
     * 按类型打开记录页面
     */
    public static void openRecordByTypeBranch(Context context, int type) {
        // Only 5 and 10 pass through as day record types; every other value opens record home at
        // subindex 0.
        if (type == 5) {
            openDayRecord(context, 5);
        } else if (type == 10) {
            openDayRecord(context, 10);
        } else {
            openRecordHome(context, 0);
        }
    }
}
