/*
 * Builds endpoint address strings by joining base addresses from APIConfig with fixed paths. Each
 * field is a static final string fixed once the class is initialized.
 */
package com.garritro.babyhealth.api;

import com.garritro.lib.api.APIConfig;

public class AppAPIConfig {

	/**
	 * Shared prefix for the eight listen endpoints below; search and the collection list skip it
	 * and sit directly under APIConfig.BASE.
	 */
	private static final String BABY_LISTEN_TOOLS = APIConfig.BASE + "/tools";
	/**
	 * 推荐页接口
	 */
	public static final String BABY_LISTEN_RECOMMEND = BABY_LISTEN_TOOLS + "/albumGetBabyHotRecommend" ;
	/**
	 * 子分类中的专辑数据接口
	 */
	public static final String BABY_LISTEN_CATEGORY_DATA = BABY_LISTEN_TOOLS + "/albumGetAlbumListByCategory";
	/**
	 * 为你随机接口
	 */
	public static final String BABY_LISTEN_RANDOM = BABY_LISTEN_TOOLS + "/albumGetOneClickListen";
	/**
	 * 专辑详情接口
	 */
	public static final String BABY_LISTEN_ALBUM_DETAIL = BABY_LISTEN_TOOLS + "/albumGetAlbumDetail";
	/**
	 * 专辑节目列表接口
	 */
	public static final String BABY_LISTEN_ALBUM_LIST = BABY_LISTEN_TOOLS + "/albumGetTrackList";
	/**
	 * 节目详情接口
	 */
	public static final String BABY_LISTEN_TRACK_DETAIL = BABY_LISTEN_TOOLS + "/albumGetTrackDetail";
	/**
	 * 操作计数接口
	 */
	public static final String BABY_LISTEN_COUNT = BABY_LISTEN_TOOLS + "/albumOperateCount";
	/**
	 * 获取当前播放节目的下一个接口
	 */
	public static final String BABY_LISTEN_ALBUM_NEXT_TRACK = BABY_LISTEN_TOOLS + "/albumGetNextTrack";
	/**
	 * 搜索
	 */
	public static final String BABY_LISTEN_SEARCH = APIConfig.BASE + "/search/searchListen";
	/**
	 * 收藏列表
	 */
	public static final String BABY_LISTEN_COLLECTION_LIST = APIConfig.BASE + "/collection/listCollectionListen";

    /**
     * Unlike the other fields, this joins APIConfig.WAP_BASE with an .html page path instead of an
     * API path under BASE.
     */
    public static final String YXY_RULES = APIConfig.WAP_BASE + "/yxy-view/appview/static/page/rule.html";
}
