/*
 * Shared string and int constants: keys for values passed between screens, broadcast and request
 * action names, separators for joined id lists, and small action codes. As interface fields, each
 * is implicitly public, static and final, so callers read them directly or by implementing the
 * interface.
 */
package com.garritro.babyhealth.util;

public interface ExtraStringUtil {
    /**
     * Same text as EXTRA_REMINDE_CONTENT, so both names address one and the same entry in any map
     * or bundle they are put into.
     */
    String EXTRA_CONTENT = "content";
    String GLOBAL_EXTRA_NOTIFICATION_CLICK = "GlobalExtraNotificationClick";
    String EXTRA_PLACE_HOLDER = "PlaceHolder";
    String BROADCAST_UPDATEPERSONALINFOR = "BroadcastUpdatePersonalInfor";
    String BROADCAST_PERSONALINFORCENTER = "BroadcastPersonalInforCenter";
    String EXTRA_TOKEN = "token";
    /**
     * Same text as EXTRA_REMINDE_TYPE, so the two names are interchangeable as keys.
     */
    String EXTRA_TYPE = "type";
    String EXTRA_TIMEOUT_PUSH = "timeoutPush";
    String EXTRA_EVENT_TYPE = "EventType";
    String EXTRA_TITLE = "title";
    String EXTRA_EVENT_POSITION = "EventPosition";
    String EXTRA_MSG_EMPTY = "msg_empty";
    String EXTRA_SELECTED_BEANS = "selected_photo";
    String EXTRA_BACK_SELECT = "back";
    String EXTRA_CHAPTER_NAME = "chapter_name";
    String EXTRA_COURSE_NAME = "course_name";
    String EXTRA_COURSE_ID = "course_id";
    String EXTRA_CHAPTER_ID = "chapter_id";
    String EXTRA_USER_ID = "uid";
    String EXTRA_CHILD_ID = "child_id";
    String EXTRA_SHAPE_ID = "shape_id";
    String EXTRA_COLOR_ID = "color_id";
    String EXTRA_FROM_DYNAMIC = "from_dynamic";
    String EXTRA_SHAPE_NAME = "shape_name";
    String EXTRA_COLOR_NAME = "color_name";
    String EXTRA_ADDITIONAL = "additional_info";
    String EXTRA_IDS = "ids";
    String EXTRA_FAVORITE = "favorite";
    String EXTRA_SELECT_ID = "select_id";
    String EXTRA_ACTION = "Action";
    String EXTRA_SHAPE_INDEX = "shape_index";
    String EXTRA_COLOR_INDEX = "color_index";
    /**
     * Separator used when id lists are joined for upload, while the two constants below serve the
     * asterisk-joined form.
     */
    String EXTRA_ID_KEYS_UPLOAD_SEPARATE = ",";
    /**
     * Regex form of the asterisk separator, escaped because a bare * is a quantifier that makes
     * String.split throw; for example "3*7*9".split(EXTRA_ID_KEYS_SPLIT) gives 3, 7 and 9.
     */
    String EXTRA_ID_KEYS_SPLIT = "\\*";
    /**
     * Plain form of the same separator, for joining ids, never for passing to split.
     */
    String EXTRA_ID_KEYS_SEPARATE = "*";
    String EXTRA_ADDED_KEY = "keys";
    String EXTRA_AUDIO = "audio_url";
    String EXTRA_IS_PREGNATT = "isPregnant";
    String EXTRA_RESULT_MSG = "result_msg";
    String EXTRA_FROM_CAPTURE = "from_capture_preview";
    String EXTRA_FROM_TIMER = "from_timer";
    String EXTRA_COMMENT_INFO = "comment_info";
    String EXTRA_FROM_MY_COMMENT = "from_my_comment";
    String EXTRA_SHOW_KEYBOARD = "show_keyboard";
    String EXTRA_PASSWORD = "password";
    String EXTRA_IS_FROM_RECORD_TIP = "is_from_record_tip";
    String EXTRA_REMINDE_ID = "id";
    String EXTRA_REMINDE_FREES_LIST = "freesList";
    String EXTRA_REMINDE_TIME = "time";
    String EXTRA_REMINDE_CONTENT = "content";
    String EXTRA_IS_ADD = "is_add";
    String EXTRA_IS_FROM_RECORD = "is_from_record_tab";
    String EXTRA_REMINDE_TYPE = "type";
    String EXTRA_REMINDE_VACCINE_LIST = "vaccineList";
    String EXTRA_REMINDE_ID_LIST = "idList";
    String EXTRA_REMINDE_IDSTR = "idStr";
    String EXTRA_CUR_PATH = "cur_path";
    String EXTRA_ADDED_TAG = "added_tag";
    String EXTRA_MOBILE = "mobile";
    String EXTRA_DEBUG_TAG = "xdebug";
    String EXTRA_NOTE_ID = "note_id";
    String EXTRA_IN_VIPZONEACTIVITY = "in_vipzoneactivity";
    String EXTRA_KNOWLEDGE_COUNT = "kcount";
    String EXTRA_COUP_COUNT = "ccount";
    String EXTRA_USER_ICON = "uicon";
    String EXTRA_USER_INFOR = "user_infor";
    String EXTRA_CAN_ADDCOUP = "add_coup";
    String EXTRA_PRENATAL_EXAM_RECORD = "prenatal_exam_record";
    String EXTRA_SHARE_URL = "shareurl";
    String EXTRA_PRAISE_COUP = "praised_coup";
    String EXTRA_QUESTION_CONTENT = "question_content";
    String EXTRA_COUP_EDIT_FROM_MENU = "from_pop_menu";
    String EXTRA_STATUS = "status";
    String EXTRA_RECORD = "daylog";
    /**
     * A content type with charset rather than an extra key, in the form used where HTML text is
     * loaded together with a MIME type.
     */
    String WEBVIEW_MINE = "text/html; charset=UTF-8";
    String GOODS_ID = "goodsId";

    String EXTRA_LECTURE_LISTEN_COUNT = "lecture_listen_count";
    String EXTRA_LECTURE_VIDEO_FIRST_FRAME = "lecture_video_first_frame";
    String EXTRA_LECTURE_VIDEO_M3U8_URL = "lecture_video_m3u8";
    String EXTRA_LECTURE_IS_LIVE = "is_live";

    String EXTRA_SELECT_VIPZONE_ID = "select_vip_zone_id";
    String EXTRA_SELECT_VIPZONE_TAG = "select_vip_zone_tag";


    /* ----ACTIONS-------------------------*/

    String ACTION_FINISH = "finish_activity";
    /**
     * Action strings that identify broadcasts or requests, kept apart from the EXTRA_ keys that
     * name the values carried with them.
     */
    String ACTION_DELETE_COUP = "delete_coup_update";
    String ACTION_DELETE_RECIPE = "delete_recipe_update";
    String ACTION_RELEASE_RECIPE = "delete_recipe_release";
    String ACTION_UPDATE_REFERENCE = "update_reference_count";
    String ACTION_DELETE_NOTE = "delete_note";
    String ACTION_ADD_NOTE = "add_note";
    String ACTION_SWITCH_BACKGROUND = "switch_background";
    String ACTION_UPLOAD_RESULT_NOTIFY = "upload_result";
    String ACTION_TASK_UPDATE = "task_update";


    /*---ACTIONS-------------------------*/
    int ACTION_NULL = 0;
    /**
     * Integer codes for the kind of change made to an item, with 0 meaning no action; they are
     * compared by value, so each must stay distinct.
     */
    int ACTION_DELETE = 1;
    int ACTION_EDIT = 2;
    int ACTION_ADD = 3;

}
