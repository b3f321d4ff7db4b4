/*
 * Forwards a collection result to CoupDetailVideoLayout's static favorite handler; no layout is
 * held.
 */
package com.garritro.babyhealth.biz.coup.view.video;

import com.garritro.biz.collection.OperateResultListener;

/**
 * 收藏监听
 *
 */
public final class VideoCollectionListener implements OperateResultListener {

    @Override
    public final void onResult(boolean isSuccess) {
        CoupDetailVideoLayout.handleFavoriteResult(isSuccess);
    }

}
