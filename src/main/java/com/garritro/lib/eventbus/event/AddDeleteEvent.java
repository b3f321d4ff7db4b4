/*
 * Describes an add or remove action for subscribers: type picks the category, isAdd the direction,
 * and count or resourceId the amount or item affected. Each constructor fills a different subset
 * of fields and leaves the rest at null or zero.
 */
package com.garritro.lib.eventbus.event;

public class AddDeleteEvent {
    /**
     * Content action types run from 1 to 9; the MESSAGE_ codes below start at 100, so the two sets
     * never share a value.
     */
    public final static int PRAISE      = 1;
    public final static int FAVORITE    = 2;
    public final static int COMMENT     = 3;
    public final static int FOLLOW      = 4;	
    public final static int CONTENT     = 5;
    public final static int CHEER       = 6;
    public final static int QUESTION    = 7;
    public final static int COMMENT_CLOSE= 8;//关闭评论区
    public final static int COMMENT_HIDE= 9;//隐藏评论区

    public static final int MESSAGE_REPLY_ME    = 100;
    public static final int MESSAGE_LIKE_ME     = 101;
    public static final int MESSAGE_GIFT        = 102;
    public static final int MESSAGE_FOLLOW_ME   = 103;
    public static final int MESSAGE_SYSTEM      = 104;
    public static final int MESSAGE_FEEDBACK    = 105;
    public static final int MESSAGE_PUSH        = 106;

    private String resourceId;
	private Object resourceType;
    private int type;
    private int count;
	private boolean isAdd;
	private String jsonContent;

	/**
	 * resourceId and resourceType stay null; only the count is carried.
	 */
	public AddDeleteEvent(boolean isAdd, int type, int count) {
        this.type = type;
		this.count = count;
        this.isAdd = isAdd;
    }

	/**
	 * count stays 0 and resourceType stays null.
	 */
	public AddDeleteEvent(String resourceId, int type, boolean isAdd) {
		this.resourceId = resourceId;
		this.type = type;
		this.isAdd = isAdd;
	}
	
    public AddDeleteEvent(String resourceId, Object resourceType, int type, boolean isAdd) {
    	this.resourceId = resourceId;
    	this.resourceType = resourceType;
        this.type = type;
        this.isAdd = isAdd;
    }

    public int getCount() {
		return count;
	}

	public String getJsonContent() {
		return jsonContent;
	}

	public String getResourceId() {
		return resourceId;
	}
	
	public Object getResourceType() {
		return resourceType;
	}

	public int getType() {
        return type;
    }

    public boolean isAdd() {
        return isAdd;
    }

	/**
	 * jsonContent is set only here, after construction, and is null until then.
	 */
	public void setJsonContent(String jsonContent) {
		this.jsonContent = jsonContent;
	}
}
