/*
 * Builds one analytics event as a set of private fields and turns them into a JSONObject for
 * reporting. Each constructor fills the common user fields, such as user id and
 * guest/registered/VIP identity, and in some paths the device number and a timestamp, then the
 * event-specific fields. The chained setters add more values afterwards. getJSONProperties reads
 * the declared fields by reflection, so a field added to this class becomes a JSON key spelled
 * exactly like the field name. The int fields start at -1, a sentinel that getJSONProperties
 * drops, so they only reach the JSON once given a real value.
 */
package com.garritro.lib.util;

import android.text.TextUtils;

import com.garritro.lib.api.APIUtils;
import com.garritro.lib.api.OmittedAnnotation;
import com.garritro.lib.sys.BaseApplication;

import java.lang.reflect.Field;

import org.json.JSONObject;

public class GIOInfo {
    //事件状态，编辑
    public static final int RECORD_STATUS_EDIT = 2;
    //事件状态，准备怀孕
    private static final int RECORD_STATUS_PREGNANT = 1;
    //事件状态，宝宝已出生
    private static final int RECORD_STATUS_BABY = 0;

    //通用属性
    @OmittedAnnotation
    private String event_name;                   //埋点事件名
    /**
     * Guest is checked before VIP, so a guest who also has the VIP flag still reports "0".
     */
    private String identity;                    //身份标识  游客-0;注册-1;VIP-2
    private String UID;                       //用户ID;
    /**
     * Filled only on the path through the private constructor (the one-arg, three-arg and record
     * constructors); the five-, six- and four-argument constructors leave it null, so it is left
     * out of the JSON.
     */
    private String DeviceNum;                 //用户设备号,取mac地址，取不到时用uuid
    private String Time;                      //时间
    private String time;

    /**
     * Stays -1 unless the record constructor takes the baby-born branch; at -1 getJSONProperties
     * skips it.
     */
    private int babymonth;                    //宝宝月龄
    private int pregnantweek;                 //怀孕周数
    private String type;
    private String dialogueshow;

    private String AbTestType;
    private String SceneCode;                 //场景编码


    //我的宝宝档案
    private String recordtype;                //我的宝宝档案文案标题
    private String record_baby_time;          //宝宝已出生-记录时间
    private String record_pregnant_time;      //准备怀孕-记录时间


    /**
     * from and From become two separate JSON keys; setFrom writes both, while the six-argument and
     * four-argument constructors write only From.
     */
    private String from;

    private String Content;                   //内容介绍（字符串）

    //知识搜索
    private String SearchType;                //何种属性的搜索入口
    private String searchValue_var;           //搜索的内容
    private String SearchFrom;                //搜索来源
    private String result;                    //搜索结果


    //知识文章
    private String contentID;                 //知识的具体ID编号，如百科id
    private String courseID;                  //课程ID
    private String lessonID;                  //课节ID
    private String From;                      //来源

    private String detaillocation;            //点击进入页面的位置
    private String title;                     //首页声音入口title


    private String knowledgeID;               //知识编号id
    private String knowledgetitle;            //知识标题
    private String dialoguetitle;             //对话标题
    private String dialoguecontent;             //对话内容

    /**
     * The -1 default keeps code and index out of the JSON until setCode or setIndex gives them
     * another value.
     */
    private int code = -1;

    private int index = -1;

    public GIOInfo(String event_name) {
        this(event_name, true);
    }

    /**
     * Field.get returns int fields boxed as Integer, so babymonth or code at -1 is caught here; a
     * String "-1" or a Long -1 is not treated as invalid.
     */
    private boolean isInvalidInteger(Object value) {
        return value instanceof Integer && ((Integer) value).intValue() == -1;
    }

    public int getCode() {
        return code;
    }

    public String getEventName() {
        return event_name;
    }

    public String getFrom() {
        return From;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Example: after new GIOInfo("x").setIndex(3), the result holds UID, DeviceNum, Time, identity
     * and "index":3, but no babymonth, pregnantweek or code, because those are still -1. Null
     * String fields are never put.
     */
    public JSONObject getJSONProperties() {
        JSONObject properties = new JSONObject();

        Field[] fields = getClass().getDeclaredFields();
        if (fields != null && fields.length > 0) {
            try {
                for (Field field : fields) {
                    // The fields are private, so reflection must be allowed to read them.
                    field.setAccessible(true);
                    // Whether event_name reaches the JSON depends on APIUtils.isFieldCanBeOmitted,
                    // which is asked about every field before its value is read.
                    if (!APIUtils.isFieldCanBeOmitted(field) && field.get(this) != null && !isInvalidInteger(field.get(this))) {
                        properties.put(field.getName(), field.get(this));
                    }
                }
            } catch (Throwable e) {
                // A failure on any field ends the loop, but the keys already put are still
                // returned.
                e.printStackTrace();
            }
        }
        return properties;
    }

    public String getResult() {
        return result;
    }

    public String getSearchFrom() {
        return SearchFrom;
    }

    public String getSearchValue_var() {
        return searchValue_var;
    }

    public GIOInfo setAbTestType(String abTestType) {
        AbTestType = abTestType;
        return this;
    }

    public GIOInfo setCode(int code) {
        this.code = code;
        return this;
    }

    public GIOInfo setContent(String content) {
        this.Content = content;
        return this;
    }

    public GIOInfo setContentID(String contentID) {
        this.contentID = contentID;
        return this;
    }

    public GIOInfo setDialogueshow(String dialogueshow) {
        this.dialogueshow = dialogueshow;
        return this;
    }

    public GIOInfo setFrom(String from) {
        this.From = from;
        this.from = from;
        return this;
    }

    public GIOInfo setIndex(int index) {
        this.index = index;
        return this;
    }

    public GIOInfo setResult(String result) {
        this.result = result;
        return this;
    }

    public GIOInfo setSceneCode(String sceneCode) {
        this.SceneCode = sceneCode;
        return this;
    }

    public GIOInfo setSearchFrom(String searchFrom) {
        this.SearchFrom = searchFrom;
        return this;
    }

    public GIOInfo setSearchValue_var(String searchValue_var) {
        this.searchValue_var = searchValue_var;
        return this;
    }

    /**
     * Unlike the other setters this returns void, so it cannot be chained.
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * Common base for the other constructors. hasTime decides whether Time is stamped with the
     * current formatted time.
     */
    private GIOInfo(String event_name, boolean hasTime) {
        this.event_name = event_name;

        UID = String.valueOf(UserInforUtil.getUserId());

        String macAddress = APIUtils.getMACAddress();

        // TextUtils.isEmpty is true for both null and "", so either falls back to the UUID.
        DeviceNum = TextUtils.isEmpty(macAddress) ? APIUtils.getUUID() : macAddress;

        if (hasTime) {
            Time = DateTimeUtil.formatDefault(DateTimeUtil.getCurrentTimestamp());
        }

        babymonth = -1;
        pregnantweek = -1;

        identity = String.valueOf(UserInforUtil.isGuest() ? 0 : (ProfileUtil.getIsVip(BaseApplication.getContext()) ? 2 : 1));
    }


    /**
     * Passes a null name and no Time, then picks the event name from status. A status that matches
     * none of the cases leaves event_name null and sets only the common fields and recordtype.
     */
    public GIOInfo(int status, String recordtype) {
        this(null, false);

        this.recordtype = recordtype;

        switch (status) {
            case RECORD_STATUS_BABY:
                record_baby_time = DateTimeUtil.formatDefault(DateTimeUtil.getCurrentTimestamp());

                babymonth = BabyDateUtil.getBabyMonth();
                event_name = "record_baby";
                break;
            case RECORD_STATUS_PREGNANT:
                record_pregnant_time = DateTimeUtil.formatDefault(DateTimeUtil.getCurrentTimestamp());

                // Integer division: 20 days gives week 2 and 6 days gives week 0.
                pregnantweek = BabyDateUtil.getPregnantDays() / 7;
                event_name = "record_pregnant";
                break;
            case RECORD_STATUS_EDIT:
                event_name = "record_det";
                break;
        }

    }

    public GIOInfo(String event_name, String searchType, String content) {
        this(event_name, true);

        this.SearchType = searchType;
        this.Content = content;
    }


    /**
     * Sets no DeviceNum and no Time, so those keys are absent from this event's JSON.
     */
    public GIOInfo(String event_name, String contentID, String courseID, String lessonID, String detaillocation) {
        this.event_name = event_name;
        this.UID = String.valueOf(UserInforUtil.getUserId());
        this.identity = String.valueOf(UserInforUtil.isGuest() ? 0 : (ProfileUtil.getIsVip(BaseApplication.getContext()) ? 2 : 1));
        this.contentID = contentID;
        this.courseID = courseID;
        this.lessonID = lessonID;
        this.detaillocation = detaillocation;
        this.babymonth = -1;
        this.pregnantweek = -1;
    }

    public GIOInfo(String event_name, String contentID, String courseID, String lessonID, String detaillocation, String from) {
        this.event_name = event_name;
        this.UID = String.valueOf(UserInforUtil.getUserId());
        this.identity = String.valueOf(UserInforUtil.isGuest() ? 0 : (ProfileUtil.getIsVip(BaseApplication.getContext()) ? 2 : 1));
        this.contentID = contentID;
        this.courseID = courseID;
        this.lessonID = lessonID;
        this.detaillocation = detaillocation;
        this.From = from;

        this.babymonth = -1;
        this.pregnantweek = -1;
    }

    /**
     * Routes type and content into different fields depending on event_name. event_name must not
     * be null, because a switch on a null String throws NullPointerException. This path also sets
     * no DeviceNum and no Time.
     */
    public GIOInfo(String event_name, String type, String content, boolean hasTime) {
        this.event_name = event_name;
        this.UID = String.valueOf(UserInforUtil.getUserId());
        this.identity = String.valueOf(UserInforUtil.isGuest() ? 0 : (ProfileUtil.getIsVip(BaseApplication.getContext()) ? 2 : 1));
        switch (event_name) {
            case "yd_exchange_pay":
            case "yd_exchange_remove":
                this.type = type;
                this.Content = content;
                break;
            case "yd_home":
                this.From = content;
                break;
            case "onesecond_download":
                this.type = type;
                break;
            case "home_dialogueEnter":
            case "home_dialogue":
                this.dialoguetitle = type;
                this.dialoguecontent = content;
                break;
            case "viplecture_review":
            case "viplecture_introduction":
                this.From = content;
                break;
            case "home_todayKnowledge":
            case "home_hotspot":
                this.knowledgeID = content;
                this.knowledgetitle = type;
                break;
            case "know_bottom":
                this.type = type;
                this.knowledgeID = content;
                break;
            case "recipe_detail":
                this.contentID = type;
                this.Content = content;
                break;
            case "home_sound":
                this.title = type;
                this.contentID = content;
                break;
            // Any other name treats type as contentID and content as Content. For example,
            // "recipe_detail" and unknown names store the values the same way.
            default:
                this.contentID = type;
                this.Content = content;
                break;
        }
        this.babymonth = -1;
        this.pregnantweek = -1;
    }

}
