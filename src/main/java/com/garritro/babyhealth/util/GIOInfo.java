/*
 * Builds an analytics event. Each constructor fills the event name and a subset of the fields
 * below, and getJSONProperties turns the object into a JSONObject by reflection, using each
 * field's declared name as its key. Because keys come from field names, renaming or adding a field
 * changes the payload. Fields left null, and int fields still at the -1 sentinel, are dropped from
 * the output, so only values that a constructor or setter filled are sent. The chained setters let
 * callers add contentID or Content after construction.
 */
package com.garritro.babyhealth.util;

import com.garritro.lib.util.DateTimeUtil;

import android.text.TextUtils;

import com.garritro.lib.api.APIUtils;
import com.garritro.babyhealth.api.OmittedAnnotation;
import com.garritro.babyhealth.sys.BabyHealthApplication;
import com.garritro.lib.util.UserInforUtil;

import java.lang.reflect.Field;

import org.json.JSONObject;

public class GIOInfo {

	/**
	 * These are the status values the record constructor recognizes; any other status sets only
	 * recordtype and leaves event_name null.
	 */
	private static final int RECORD_STATUS_BABY = 0;
	private static final int RECORD_STATUS_PREGNANT = 1;

	/**
	 * getEventName reads event_name directly, and getJSONProperties leaves out any field that
	 * APIUtils.isFieldCanBeOmitted accepts.
	 */
	@OmittedAnnotation
	private String event_name;
	private String UID;
	private String DeviceNum;
	private String time;
	private String Time;
	private String identity;

	/**
	 * -1 means unset, and getJSONProperties drops an int field that holds -1.
	 */
	private int babymonth = -1;   //宝宝月龄
	private int pregnantweek = -1;  //孕期周龄
	private String knowledgetitle;
	private String knowledgeID;
	private String contentID;  //内容id
	private String courseID;  //所在课程id
	private String lessonID;  //所在章节id
	private String detaillocation;  //页面位置
	private String title;
	private String dialoguetitle;   //对话标题
	private String dialoguecontent;   //对话内容
	private String type;   //底部按钮类型
	private String Content;
	private String SearchType;  //搜索内容类型

	private String record_baby_time;   //记录宝宝表单提交时间
	private String record_pregnant_time;   //记录孕期表单提交时间
	private String recordtype;

	public GIOInfo(String eventName) {
		this(eventName, true);
	}

	/**
	 * Shared base: UID comes from the logged-in user id, and DeviceNum is the MAC address or, when
	 * that is empty, a UUID. Time is set to the formatted current timestamp only when setTime is
	 * true.
	 */
	private GIOInfo(String eventName, boolean setTime) {
		event_name = eventName;
		UID = String.valueOf(UserInforUtil.getUserId());
		String macAddress = APIUtils.getMACAddress();
		DeviceNum = TextUtils.isEmpty(macAddress) ? APIUtils.getUUID() : macAddress;
		if (setTime) {
			Time = DateTimeUtil.formatDefault(DateTimeUtil.getCurrentTimestamp());
		}
		babymonth = -1;
		pregnantweek = -1;
	}

	public GIOInfo(int status, String recordType) {
		// The record event passes a null name and no Time, then picks the event name and the
		// submit-time field from status.
		this(null, false);

		recordtype = recordType;
		switch (status) {
			case RECORD_STATUS_BABY:
				record_baby_time = DateTimeUtil.formatDefault(DateTimeUtil.getCurrentTimestamp());
				babymonth = BabyDateUtil.getBabyMonth();
				event_name = "record_baby";
				break;
			case RECORD_STATUS_PREGNANT:
				record_pregnant_time = DateTimeUtil.formatDefault(DateTimeUtil.getCurrentTimestamp());
				// Integer division: 100 pregnant days gives week 14.
				pregnantweek = BabyDateUtil.getPregnantDays() / 7;
				event_name = "record_pregnant";
				break;
		}
	}

	/**
	 * 搜索类型
	 *
	 * @param eventName  搜索事件
	 * @param searchType 搜索类型
	 * @param content    搜索内容
	 */
	public GIOInfo(String eventName, String searchType, String content) {
		this(eventName, true);
		SearchType = searchType;
		Content = content;
	}

	/**
	 * 查看内容
	 *
	 * @param eventName       事件名
	 * @param curriculumName  内容id
	 * @param dialogueTitle   所在课程id
	 * @param dialogueIndex   所在章节id
	 * @param dialogueContent 页面位置
	 */
	public GIOInfo(String eventName, String curriculumName, String dialogueTitle, String dialogueIndex, String dialogueContent) {
		// Sets its state directly instead of through the base constructor, so DeviceNum and Time
		// stay null and are not sent. identity is "2" for a VIP user, else "1". The four arguments
		// go into contentID, courseID, lessonID and detaillocation in that order.
		event_name = eventName;
		UID = String.valueOf(UserInforUtil.getUserId());
		identity = String.valueOf(ProfileUtil.getIsVip(BabyHealthApplication.getAppContext()) ? 2 : 1);

		contentID = curriculumName;
		courseID = dialogueTitle;
		lessonID = dialogueIndex;
		detaillocation = dialogueContent;

		babymonth = -1;
		pregnantweek = -1;
	}

	/**
	 * Like the content constructor, this one skips the shared base. Besides the two mapped values,
	 * only event_name, UID and, for user feeds, identity are set.
	 */
	public GIOInfo(String event_name, String contentID, String pushtime, boolean isUserFeed) {
		this.event_name = event_name;
		UID = String.valueOf(UserInforUtil.getUserId());
		if (isUserFeed) {
			identity = String.valueOf(ProfileUtil.getIsVip(BabyHealthApplication.getAppContext()) ? 2 : 1);
		}

		// 根据事件名决定两个参数写入的字段
		int category;
		// A switch on a null String throws NullPointerException, so event_name must not be null
		// here.
		switch (event_name) {
			case "home_todayKnowledge":
				category = 0;
				break;
			case "home_hotspot":
				category = 1;
				break;
			case "home_sound":
				category = 2;
				break;
			case "home_dialogue":
				category = 3;
				break;
			case "home_dialogueEnter":
				category = 4;
				break;
			case "know_bottom":
				category = 5;
				break;
			case "recipe_detail":
				category = 6;
				break;
			default:
				category = -1;
		}

		// Maps the two string arguments to fields. For example, "home_sound" with ("abc", "123")
		// sets title=abc and contentID=123, while an unlisted event name stores only contentID and
		// drops pushtime.
		switch (category) {
			case 0:
			case 1:
				this.knowledgeID = pushtime;
				this.knowledgetitle = contentID;
				break;
			case 2:
				this.title = contentID;
				this.contentID = pushtime;
				break;
			case 3:
			case 4:
				this.dialoguetitle = contentID;
				this.dialoguecontent = pushtime;
				break;
			case 5:
				this.type = contentID;
				this.knowledgeID = pushtime;
				break;
			case 6:
				this.contentID = contentID;
				this.Content = pushtime;
				break;
			default:
				this.contentID = contentID;
				break;
		}

		babymonth = -1;
		pregnantweek = -1;
	}

	public GIOInfo setContentID(String contentID) {
		this.contentID = contentID;
		return this;
	}

	public GIOInfo setContent(String searchContent) {
		Content = searchContent;

		return this;
	}

	public String getEventName() {
		return event_name;
	}

	private boolean isInvalidInteger(Object object) {
		// Field.get returns boxed values, so an int field arrives as an Integer and -1 can be
		// recognized here.
		return object instanceof Integer && (int) object == -1;
	}

	public JSONObject getJSONProperties() {
		JSONObject jsonObject = new JSONObject();
		// getDeclaredFields lists only this class's own fields, static constants included, and
		// each one goes through the same filters.
		Field[] fields = getClass().getDeclaredFields();
		if (fields != null && fields.length > 0) {
			try {
				for (Field field : fields) {
					field.setAccessible(true);
					// A field is kept only when it is not omittable, not null and not the -1
					// sentinel.
					if (!APIUtils.isFieldCanBeOmitted(field) && field.get(this) != null && !isInvalidInteger(field.get(this))) {
						jsonObject.put(field.getName(), field.get(this));
					}
				}
			} catch (Throwable e) {
				// Any reflection or JSON error ends the loop, and the keys already put are still
				// returned.
				e.printStackTrace();
			}
		}

		return jsonObject;
	}
}
