/*
 * Applies an operation result to a CoupDetailTextFragment through updateFavoriteState, using the
 * fragment's feed at callback time. getJsonContent and onFinished pass this listener to
 * OperateResultUtil.
 */
package com.garritro.babyhealth.biz.coup.fragment;

import com.garritro.biz.collection.OperateResultListener;
import com.garritro.biz.collection.OperateResultUtil;

public final class TextOperateListenerF implements OperateResultListener {
    public final CoupDetailTextFragment fragment;

    public TextOperateListenerF(CoupDetailTextFragment coupDetailTextFragment) {
        this.fragment = coupDetailTextFragment;
    }

    @Override
    public String getJsonContent() {
        return OperateResultUtil.getJsonContent(this);
    }

    @Override
    public void onFinished() {
        OperateResultUtil.notifyFinished(this);
    }

    @Override
    public final void onResult(boolean result) {
        this.fragment.updateFavoriteState(this.fragment.getFeed(), result);
    }
}
