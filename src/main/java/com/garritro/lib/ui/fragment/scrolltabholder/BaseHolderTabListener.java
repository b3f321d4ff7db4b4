package com.garritro.lib.ui.fragment.scrolltabholder;

/**
 * Callbacks from BaseHolderTabFragment; onScrolled fires only while not held.
 */
public interface BaseHolderTabListener {
	/**
	 * 标签悬停监听
	 */
	public void onHold();

	/**
	 * 标签释放监听
	 */
	public void onRelease();

	/**
	 * 滚动监听
	 * 
	 * @param scrollY 目前的scrollY位置
	 * @param dy scroll偏移量
	 */
	public void onScrolled(int scrollY, int dy);
}
