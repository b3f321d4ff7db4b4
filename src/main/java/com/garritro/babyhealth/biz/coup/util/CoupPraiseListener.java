/*
 * Connects one coup item to praise handling. A change of praise state goes to
 * CoupUtil.onPraiseChanged with the stored context, content bean and feed. The praise reasons are
 * obtained from PraiseReasonUtil by passing this listener, and they are returned as a raw List.
 */
package com.garritro.babyhealth.biz.coup.util;

import android.content.Context;

import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.biz.collection.PraiseReasonUtil;
import com.garritro.biz.collection.UpdatePraiseStatusListener;

import java.util.List;

public final class CoupPraiseListener implements UpdatePraiseStatusListener {
    public final Context context;
    public final Feed.UGCContentBean content;
    public final Feed feed;

    public CoupPraiseListener(Context context, Feed.UGCContentBean content, Feed feed) {
        this.context = context;
        this.content = content;
        this.feed = feed;
    }

    @Override
    public final void onPraiseChanged(boolean isPraise) {
        CoupUtil.onPraiseChanged(context, content, feed, isPraise);
    }

    @Override
    public List getPraiseReasons() {
        return PraiseReasonUtil.getPraiseReasons(this);
    }
}
