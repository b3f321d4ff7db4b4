/*
 * Passes an operation result to a CoupDetailTextFragment as its praise state, using the feed that
 * getFeed returns when the result arrives. getJsonContent and onFinished are handled by
 * OperateResultUtil, with this listener passed in.
 */
package com.garritro.babyhealth.biz.coup.fragment;

import com.garritro.biz.collection.OperateResultListener;
import com.garritro.biz.collection.OperateResultUtil;

public final class TextOperateListenerD implements OperateResultListener {
    public final CoupDetailTextFragment fragment;

    public TextOperateListenerD(CoupDetailTextFragment coupDetailTextFragment) {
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
        this.fragment.updatePraiseState(this.fragment.getFeed(), result);
    }
}
