/*
 * Reports the result of an operation by forwarding its boolean to the static
 * notifyAlbumPlaybackChanged on BabyListenAlbumDetailFragment. It holds no fragment reference. The
 * JSON content and the operate step are delegated to OperateResultUtil.
 */
package com.garritro.babyhealth.biz.babylisten.widget;

import com.garritro.biz.collection.OperateResultListener;
import com.garritro.biz.collection.OperateResultUtil;

public final class BabyListenOperateResultListener implements OperateResultListener {

    @Override
    public String getJsonContent() {
        return OperateResultUtil.getJsonContent(this);
    }

    @Override
    public void onOperate() {
        OperateResultUtil.onOperate(this);
    }

    @Override
    public final void onResult(boolean isPlaybackDeleted) {
        // The callback reaches the fragment class only through this static call, never through an
        // instance.
        BabyListenAlbumDetailFragment.notifyAlbumPlaybackChanged(isPlaybackDeleted);
    }
}
