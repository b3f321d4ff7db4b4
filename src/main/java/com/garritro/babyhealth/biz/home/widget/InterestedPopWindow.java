/*
 * Popup that shows a feed-item layout and, when tapped, posts the given feed item on the event bus
 * and closes itself. The constructor does all of its setup only for a non-null item; with null, no
 * content view or click handling is set. dismiss() wraps the superclass call so that failures are
 * printed instead of thrown.
 */
package com.garritro.babyhealth.biz.home.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.GetHomeFeeds;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class InterestedPopWindow extends PopupWindow{

    private View contentView;

    public InterestedPopWindow(final Context context, final GetHomeFeeds.FeedItemListData feedItem){
        super(context);
        if (feedItem != null) {
            contentView = LayoutInflater.from(context).inflate(R.layout.home_pop_feed_item_view, null);
            this.setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
            this.setWidth(RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Outside touches are delivered and the window takes focus, so tapping elsewhere can
            // close it.
            this.setOutsideTouchable(true);
            this.setFocusable(true);
            // The background is fully transparent, so only the inflated layout is visible.
            this.setBackgroundDrawable(new ColorDrawable(0x00000000));
            this.setContentView(contentView);
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    StatisticsUtil.onClick(view);
                    // Rapid repeat taps are ignored so the item is not posted twice.
                    if (ButtonClickUtil.isFastDoubleClick(view)) {
                        return;
                    }

                    // The item is posted before dismissing, so subscribers receive it even if
                    // dismissing fails.
                    EventBusUtil.post(feedItem);
                    dismiss();
                }
            });
        }

    }

    @Override
    public void dismiss(){
        // Any Throwable from the superclass is caught and printed, so callers, including the click
        // handler, get no exception from here.
        try {
            super.dismiss();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
