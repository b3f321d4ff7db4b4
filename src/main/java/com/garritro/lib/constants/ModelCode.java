/*
 * Holds the string codes that identify content models and maps some of them to Chinese labels used
 * for like tips, categories and display names. Each lookup guards against null before switching on
 * the string, because a switch on a null String throws NullPointerException. The guards differ,
 * though: some lookups return an empty string and others return null, so callers must handle both.
 * The lowercase gio-prefixed codes are the ones isGioModelCode recognises.
 */
package com.garritro.lib.constants;

import android.content.Context;
import android.text.TextUtils;

import com.garritro.lib.R;
import com.garritro.lib.util.Util;

/**model_code**/
public class ModelCode {

    //直播答疑
    public static final String LIVEASK_CODE = "LIVEASK";
    //课程评价
    public static final String EVALUATION_CODE = "EVALUATION";
    //搜索固定图片(如通用搜索)
    public static final String SEARCH_FIXED_PIC_CODE = "SEARCH_FIXED_PIC";
    //首页右下角入口
    public static final String HOME_BOTTOM_GIO_CODE = "gio_home_bottom";
    //大家的妙招
    public static final String EVERYONE_COUP_GIO_CODE = "gio_everyone_coup";
    //大家的食谱
    public static final String EVERYONE_RECIPE_GIO_CODE = "gio_everyone_recipe";
    public static final String USER_CODE = "USER";//用户
    public static final String COUP_CODE = "COUP";//妙招
    public static final String LEAT_CODE = "LEAT";//讲座
    public static final String CORZ_CODE = "CORZ";//精品课程
    public static final String CHAP_CODE = "CHAP";//专题
    public static final String AUDO_CODE = "AUDO";//育音乐
    public static final String KNWL_CODE = "KNWL";//知识
    public static final String VACI_CODE = "VACI";//疫苗
    public static final String YVIP_CODE = "YVIP";//学院VIP会员
    public static final String MALL_CODE = "MALL";//专辑

    public static final String VOTE_CODE = "VOTE";//投票
    public static final String COMT_CODE = "COMT";//评论
    public static final String VOCE_CODE = "VOCE";//语音
    public static final String ANTL_CODE = "ANTL";//产检课程
    public static final String VCOURSE_CODE = "VCOURSE";//App-v课程
    public static final String TOPIC_CODE = "TOPIC";//话题
    public static final String SEND_GIFT_CODE = "SNED_GIFT";//赠送礼物
    public static final String LIVE_CODE = "LIVE";//直播


    //来自GIO添加
    public static final String DYNAMIC_GIO_CODE = "gio_dynamic";//动态

    public static final String BABYCG_CODE = "BABYCG";//宝宝成长
    public static final String MOTHERCG_CODE = "MOTHERCG";//妈妈成长

    /**
     * 点赞提示语
     */
    public static String getLikeTip(Context context, int type, String modelCode) {
        // Type 0 fills the msg_like_me_text resource with the model's short name, which is empty
        // for every code except COUP and COMT; type 1 is fixed text; any other type gives an empty
        // string.
        switch (type) {
            case 0:
                return Util.getFormatString(context.getResources().getString(R.string.msg_like_me_text), getModelCodeShortName(modelCode));
            case 1:
                return "加油，抱抱你";
            default:
                return "";
        }
    }

    /**
     * 获取model_code英文缩写名的中文短名
     */
    public static String getModelCodeShortName(String type) {
        // Null and empty codes return an empty string before the switch, which would throw on
        // null.
        if (TextUtils.isEmpty(type)) {
            return "";
        }

        switch (type) {
            case COUP_CODE:
                return "妙招";
            case COMT_CODE:
                return "评论";
            default:
                return "";
        }
    }

    /**
     * Returns null for null, empty or unlisted codes; only four codes have a category.
     */
    public static String getModelCodeCategory(String type) {
        if (TextUtils.isEmpty(type)) {
            return null;
        }
        switch (type) {
            case CORZ_CODE:
                return "课程";
            case VOCE_CODE:
                return "语音";
            case LEAT_CODE:
                return "讲座";
            case SEARCH_FIXED_PIC_CODE:
                return "图片";
            default:
                return null;
        }
    }

    public static String getModelCodeDisplayName(String type) {
        // Only null returns null; empty and unlisted codes return an empty string, unlike
        // getModelCodeCategory.
        if (type == null) {
            return null;
        }
        switch (type) {
            case HOME_BOTTOM_GIO_CODE:
                return "首页右下角";
            case EVERYONE_COUP_GIO_CODE:
                return "大家的妙招";
            case EVERYONE_RECIPE_GIO_CODE:
                return "大家的食谱";
            case DYNAMIC_GIO_CODE:
                return "个人主页";
            case CORZ_CODE:
                return "课程结业";
            case KNWL_CODE:
                return "知识下";
            case TOPIC_CODE:
                return "话题下";
            default:
                return "";
        }
    }

    /**
     * Case-sensitive prefix check, so gio_dynamic matches but GIO_X does not; a null code also
     * counts as a gio code.
     */
    public static boolean isGioModelCode(String modelCode) {
        return modelCode == null || modelCode.startsWith("gio");
    }
}
