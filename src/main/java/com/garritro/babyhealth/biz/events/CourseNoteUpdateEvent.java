/*
 * Event holding either note text or a Feed with a type code; each constructor fills one and leaves
 * the other null.
 */
package com.garritro.babyhealth.biz.events;

import androidx.annotation.Nullable;

import com.garritro.babyhealth.api.socialgraph.Feed;

public class CourseNoteUpdateEvent {

	public static final int TYPE_NONE = 0;

	public static final int TYPE_FIRST = 1;

	public static final int TYPE_SECOND = 2;

	private Feed feed;

	private int type;

	private String content;

	/**
	 * Text updates always report TYPE_SECOND.
	 */
	public CourseNoteUpdateEvent(@Nullable String content){
		this.content = content;
		this.type = TYPE_SECOND;
	}

	public Feed getFeed() {
		return feed;
	}

	public String getContent() {
		return content;
	}

	public int getType(){
		return type;
	}

	/**
	 * The type is stored as given, without checking it against the three constants.
	 */
	public CourseNoteUpdateEvent(@Nullable Feed feed,int type){
		this.feed = feed;
		this.type = type;
	}
}
