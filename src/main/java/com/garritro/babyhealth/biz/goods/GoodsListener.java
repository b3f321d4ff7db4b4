/*
 * Callbacks that GoodsDelegate uses to report load failure, attach its bottom bar, signal request
 * completion and pass on a pay skip model; the last has an empty default.
 */
package com.garritro.babyhealth.biz.goods;

import android.view.View;

import com.garritro.lib.api.v66.SkipModel;

public interface GoodsListener {

    void onLoadFailed(boolean webError);

    void showBottomView(View bottomView);

    void onRequestFinished(boolean refreshing);

    default void handlePaySkip(SkipModel model) {
    }
}
