package com.garritro.biz.collection;

/**
 * 赞或点赞结果回调
 *
 */
public interface OperateResultListener {

    /**
     * 结果
     *
     * @param isSuccess true：赞、点赞成功；
     *                  false：赞、点赞已取消
     */
    void onResult(boolean isSuccess);

    /**
     * 获取返回json内容
     */
    default String getJsonContent() {
        // Null leaves the favorite event without JSON content. Only addFavorite reads this.
        return null;
    }

    /**
     * 接口返回后回调
     */
    default void onFinished() {
    }


    /** Called when the operation starts. */
    default void onOperate() {
    }
}
