/*
 * Holds shared constants for the app. Being interface fields, they are implicitly public static
 * final. Most are string keys for passing extras between screens; the rest are separators, int
 * action codes, action strings and one MIME type. Several keys share one string value: EXTRA_TYPE
 * and EXTRA_REMINDE_TYPE are both "type", EXTRA_CONTENT and EXTRA_REMINDE_CONTENT are both
 * "content", and EXTRA_SELECT_ID and EXTRA_REMINDE_ID are both "id". A single bundle or map can
 * therefore hold only one value for each such pair.
 */
package com.garritro.lib.util;

public interface ExtraStringUtil {

	/**
	 * Joins several ids into one string. It must stay in step with EXTRA_ID_KEYS_SPLIT, which
	 * takes the same text apart again.
	 */
	String EXTRA_ID_KEYS_SEPARATE = "*";

	/**
	 * Escaped form of the separator, because String.split takes a regular expression in which a
	 * bare * is a quantifier. For example, "12*34".split(EXTRA_ID_KEYS_SPLIT) gives "12" and "34".
	 */
	String EXTRA_ID_KEYS_SPLIT = "\\*";
	
	/**
	 * A comma separator, distinct from the * pair above, so a string joined with one cannot be
	 * split with the other.
	 */
	String EXTRA_ID_KEYS_UPLOAD_SEPARATE = ",";
	
    String EXTRA_STATUS = "status";

	String EXTRA_INDEX = "index";

	String EXTRA_TYPE = "type";

	String EXTRA_LIST = "list";

	/*
     * action 行为无
     */
    int ACTION_NULL = 0x0;
    
    /*
     * action 行为删除
     */
    int ACTION_DELETE = 0x01;
    
    /*
     * action 行为编辑
     */
    int ACTION_EDIT = 0x02;

    /*
     * action 行为增加
     */
    int ACTION_ADD = 0x03;
    
    /**
     * The ACTION_NULL to ACTION_ADD codes above are the ints 0, 1, 2 and 3, so any code outside
     * that range matches none of them.
     */
    String EXTRA_ACTION = "Action";
    
    String EXTRA_ADDED_KEY = "keys";
    /*
     * 返回状态信息
     */
    String EXTRA_CODE = "code";
    
    String EXTRA_MOBILE = "mobile";
    
    String EXTRA_CONTENT = "content";
    
    String EXTRA_TITLE = "title";
    
    String EXTRA_TIMESTAMP = "timestamp";
    
    String EXTRA_ADDITIONAL = "additional_info";
    
    String EXTRA_PLACE_HOLDER = "PlaceHolder";
    
    String EXTRA_DAY_TS = "day_ts";
    
    String EXTRA_ADDED_TAG = "added_tag";
    
    String BROADCAST_UPDATEPERSONALINFOR = "BroadcastUpdatePersonalInfor";
    
    String BROADCAST_PERSONALINFORCENTER = "BroadcastPersonalInforCenter";
    
    String EXTRA_SELECTED_BEANS = "selected_photo";

    String EXTRA_PHOTO_VIDEO_BEAN = "photovideobean";
    
    String EXTRA_DOWNLOAD_DIR = "download_dir";
    
	String EXTRA_PRENATAL_EXAM_RECORD = "prenatal_exam_record";
    
    String EXTRA_NOTE_ID = "note_id";
    
    String EXTRA_RECORD_DATE = "record_date";
    
    String EXTRA_RECORD = "daylog";
    
    String EXTRA_TOKEN = "token";
    
    String EXTRA_NICKNAME = "nickname";
    
    String EXTRA_USER_ICON = "uicon";
    
    String EXTRA_USER_ID = "uid";
    
    String EXTRA_FAVORITE = "favorite";
    
    String EXTRA_URL = "url";
    
    String EXTRA_CUR_PATH = "cur_path";

    String EXTRA_COUPON_ID = "couponid";
    
    String EXTRA_AUDIO = "audio_url";

    String EXTRA_MUSIC_PATH = "music_path";
    
    String EXTRA_PKG_ID= "pkgid";
    
    String EXTRA_RESULT_MSG = "result_msg";
    
    String EXTRA_COMMENT_INFO = "comment_data";
    
    String EXTRA_SHOW_KEYBOARD = "show_keyboard";
    
    /**************** reminde.************/
    String EXTRA_REMINDE_TYPE = "type";
    
    /**
     * Same value as EXTRA_CONTENT, so both names read and write the same entry.
     */
    String EXTRA_REMINDE_CONTENT = "content";
    
    String EXTRA_REMINDE_TIME = "time";
    
    /**
     * Same value as EXTRA_SELECT_ID, so the two names address one entry.
     */
    String EXTRA_REMINDE_ID = "id";
    
    String EXTRA_REMINDE_ID_LIST = "idList";
    
    String EXTRA_REMINDE_IDSTR = "idStr";
    
    /**
     * Like the other EXTRA_REMINDE_ keys, this is case-sensitive and must be spelled exactly as
     * the reading side expects.
     */
    String EXTRA_REMINDE_FREES_LIST = "freesList";
    
    String EXTRA_REMINDE_VACCINE_LIST = "vaccineList";
    
    String EXTRA_IS_ADD = "is_add";
    
    String EXTRA_FROM_CAPTURE = "from_capture_preview";
    
    String EXTRA_FROM_SIGN = "isFromSign";
    
    String EXTRA_FROM_TIMER = "from_timer";
    
    String EXTRA_FROM_MY_COMMENT = "from_my_comment";

    String EXTRA_COUP_COUNT = "ccount";

    String EXTRA_CAN_ADDCOUP = "add_coup";

    String EXTRA_COUP_EDIT_FROM_MENU = "from_pop_menu";
    
    String EXTRA_SHAPE_INDEX = "shape_index";
    
    String EXTRA_SHAPE_ID = "shape_id";

    String EXTRA_SHAPE_NAME = "shape_name";
	
	String EXTRA_COLOR_INDEX = "color_index";
	
	String EXTRA_COLOR_ID = "color_id";

	String EXTRA_COLOR_NAME = "color_name";

    String EXTRA_IS_PREGNATT = "isPregnant";
    
    String EXTRA_IN_VIPZONEACTIVITY = "in_vipzoneactivity";

	String EXTRA_TAB_TYPE = "tab_type";
    
    String EXTRA_SEARCH_TYPE = "search_type";
    
    String EXTRA_SEARCH_KEY = "keyword";
    
    String EXTRA_QUESTION_CONTENT = "question_content";
    
    /*
     * 自定义API类型
     */
    String EXTRA_API_TYPE = "api_type";
    
    /*
     * 食谱专区的食谱
     */
    String EXTRA_RECIPE_DETAIL = "recipe_detail";
    
    /*
     * 食谱专区食谱的id
     */
    String EXTRA_RECIPE_ID = "recipe_id";
    
    /*
     * 妙招详情
     */
    String EXTRA_COUP_DETAIL = "coup_detail";
    
    /**
     * 点赞的妙招
     */
    String EXTRA_PRAISE_COUP = "praised_coup";

    /*
     * 食谱专区食谱的类型
     */
    String EXTRA_RECIPE_TYPE = "recipe_type";
    
    String EXTRA_FROM_TYPE = "from_type";
    
    String EXTRA_BACK_SELECT = "back";
    
    String GLOBAL_EXTRA_NOTIFICATION_TITLE = "GlobalExtraNotificationTitle";
    
    String GLOBAL_EXTRA_NOTIFICATION_CONTENT = "GlobalExtraNotificationContent";
    
    String GLOBAL_EXTRA_NOTIFICATION_CLICK = "GlobalExtraNotificationClick";
    
    String GLOBAL_EXTRA_NOTIFICATION_PUSHID = "GlobalExtraNotificationPushId";
    
    String GLOBAL_EXTRA_AD_SN_FOR_CLICK_API = "GlobalExtraAdSnForClickApi";

    /**
     * An int rather than a string key; its value 100 must not collide with any other request code
     * used by the same screen.
     */
    int REQ_MEDIA_PREVIEW_CODE = 100;
    
    String EXTRA_MSG_EMPTY = "msg_empty";
    
    /**
     * 用户信息
     */
    String EXTRA_USER_INFOR = "user_infor";
    
    String EXTRA_FROM_DYNAMIC = "from_dynamic";
    
    String EXTRA_PASSWORD = "password";
    
    String EXTRA_IS_FROM_RECORD = "is_from_record_tab";
    
    String EXTRA_IS_FROM_RECORD_TIP = "is_from_record_tip";
    
    String EXTRA_NUMBER = "phone_number";
    
    String EXTRA_ADD_RECORD_TIME = "add_record_time";
    
    String EXTRA_TIMEOUT_PUSH = "timeoutPush";

    /**
     * A MIME type with a charset rather than an extra key, in the form text/html; charset=UTF-8.
     */
    String WEBVIEW_MINE = "text/html; charset=UTF-8";
    
    /**
     * Action strings from here on share the ACTION_ prefix with the int codes above but hold text,
     * so the two sets cannot be used in place of each other.
     */
    String ACTION_UPDATE_REFERENCE = "update_reference_count";
    
    String ACTION_DELETE_NOTE = "delete_note";
    
    String ACTION_DELETE_COUP = "delete_coup_update";
    
    String ACTION_ADD_NOTE = "add_note";
    
    String ACTION_DELETE_RECIPE = "delete_recipe_update";
    
    String ACTION_RELEASE_RECIPE = "delete_recipe_release";
    
    String ACTION_FINISH = "finish_activity";
    
    String ACTION_UPLOAD_RESULT_NOTIFY = "upload_result";

    String ACTION_SWITCH_BACKGROUND = "switch_background";

    String EXTRA_CHILD_ID = "child_id";
    
    String EXTRA_IS_STOP_TIMER = "is_stop_timer";
    
    String EXTRA_KNOWLEDGE_COUNT = "kcount";
    
    String EXTRA_KNOWLEDGE_TYPE = "KnowledgeType";
    
    String EXTRA_KNOWLEDGE_ID = "KnowledgeId";

    String EXTRA_START_TIME = "start_time";

    String EXTRA_END_TIME = "end_time";

    String EXTRA_EVENT_TYPE = "EventType";

    String EXTRA_EVENT_POSITION = "EventPosition";

    String EXTRA_START_TIMESTAMP = "start_ts";

    String EXTRA_COURSE_ID = "course_id";

    String EXTRA_COURSE_NAME = "course_name";

    String EXTRA_CHAPTER_ID = "chapter_id";

    String EXTRA_CHAPTER_NAME = "chapter_name";

    /**
     * Same value as EXTRA_REMINDE_ID.
     */
    String EXTRA_SELECT_ID = "id";

    String EXTRA_SELECT_RECORD_ID = "select_record_id";

    String EXTRA_IDS = "ids";

    String EXTRA_SELECT_VIPZONE_ID = "select_vip_zone_id";

    String EXTRA_SELECT_VIPZONE_TAG = "select_vip_zone_tag";

    String EXTRA_SELECT_VIP_TAB_ID = "vip_tab_id";
    
    /**
     * The lecture keys below are separate entries, each read back under its own exact string.
     */
    String EXTRA_LECTURE_IS_LIVE = "is_live";

    String EXTRA_LECTURE_VIDEO_M3U8_URL = "lecture_video_m3u8";

    String EXTRA_LECTURE_LISTEN_COUNT = "lecture_listen_count";

    String EXTRA_LECTURE_VIDEO_FIRST_FRAME = "lecture_video_first_frame";

    String EXTRA_DEBUG_TAG = "xdebug";
    
    String EXTRA_SHARE_URL = "shareurl";

    String EXTRA_SHARE_IMAGE = "share_image";

    String GOODS_ID = "goodsId";

    String GOODS_ORDER = "goodsOrder";
}
