package com.garritro.babyhealth.biz.knowledge;

/**
 * 热门搜索状态改变监听
 */
public interface HotSearchWordListener {
	/**
	 * 热门搜索改变
	 */
	void onHotSearchWordsChanged();
}
