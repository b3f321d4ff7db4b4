/*
 * Kind of media a share carries; it is stored on ShareContent and parcelled by name.
 */
package com.garritro.babyhealth.biz.share.model;

/**
 * 分享媒体类型
 */
public enum ShareMediaType {
	NONE, IMAGE_TEXT, WEB, MUSIC, VIDEO, MINI_PROGRAM
}
