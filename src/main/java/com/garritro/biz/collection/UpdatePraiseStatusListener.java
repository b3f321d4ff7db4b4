package com.garritro.biz.collection;

import java.util.List;

/**
 * 更新状态的监听器
 *
 */
public interface UpdatePraiseStatusListener {

    /**
     * 更新赞状态
     *
     * @param isPraised 当前的赞状态
     * isPraised为true的时候，说明赞了，并且赞或者取消赞成功了
     */
    void onPraiseChanged(boolean isPraised);

    /**
     * 设置赞取消原因
     */
    default List<String> getReasonIds() {
        // A null or empty list means no reason ids are attached to the request.
        return null;
    }

    /** Reasons chosen for the praise (ids), when any. */
    @SuppressWarnings("rawtypes")
    default List getPraiseReasons() {
        return getReasonIds();
    }
}
