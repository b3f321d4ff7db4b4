/*
 * Receives a collection operation's result and passes it, with the layout given at construction,
 * to CoupDetailVideoLayout's static praise-result handler.
 */
package com.garritro.babyhealth.biz.coup.view.video;

import com.garritro.biz.collection.OperateResultListener;

/**
 * 收藏监听
 *
 */
public final class LayoutCollectionListener implements OperateResultListener {

    public final CoupDetailVideoLayout layout;

    public LayoutCollectionListener(CoupDetailVideoLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onResult(boolean isSuccess) {
        CoupDetailVideoLayout.handlePraiseResult(layout, isSuccess);
    }

}
