package com.garritro.babyhealth.util;

/**
 * 关注相关处理的监听
 */
public interface FollowProcessListener {

	/**
	 * 更新作者关注标记
	 *
	 * @param uid
	 * @param isFollowed
	 * @param updateDatabase 是否需要更新数据库
	 */
	void updateFollowStatus(int uid, boolean isFollowed, boolean updateDatabase);
}
