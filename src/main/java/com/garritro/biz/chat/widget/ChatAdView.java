/*
 * Shows one ad card inside a lazily built LinearLayout whose content comes from chat_ad_view
 * through ChatAdViewBinding. initChildView computes the image width once and installs a click
 * handler. setChatAdData stores the ad and then either fills the card or hides it. The click
 * handler and the image callback both read mAdInfo and mItemWidth, so a click acts on whichever ad
 * was set most recently. Analytics calls go through StatisticsUtil and VdsAgent.
 */
package com.garritro.biz.chat.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;

import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.biz.chat.R;
import com.garritro.biz.chat.databinding.ChatAdViewBinding;
import com.garritro.lib.api.commercial.GetAdList;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class ChatAdView extends BaseLazyLinearlayout<ChatAdViewBinding> {
    /**
     * The width in pixels used for the ad image. It is set in initChildView and read when the
     * image finishes loading.
     */
    private int mItemWidth;
    /**
     * The ad currently shown. A null value means the card is hidden and clicks do nothing.
     */
    private GetAdList.AdInfo mAdInfo;

    public ChatAdView(Context context) {
        super(context);
    }

    public ChatAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getRootViewIds() {
        // Returns the layout resource this view's content is built from.
        return R.layout.chat_ad_view;
    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }

    @Override
    public void initChildView(View rootView) {
        // For example, with a 1080-pixel screen and dpToPixel returning 405 for 135, the image
        // width is 675 pixels.
        this.mItemWidth = ScreenUtil.getScreenWidth(this.mContext) - Util.dpToPixel(this.mContext, 135);
        setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // These two analytics calls run before the guard, so they record every tap,
                // including ignored double taps.
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                // Skips rapid repeat taps, and skips taps made while no ad is set.
                if (!ButtonClickUtil.isFastDoubleClick(v) && ChatAdView.this.mAdInfo != null) {
                    StatisticsUtil.onGioEvent("Alrobot_todo", "type", "广告");
                    StatisticsUtil.onOurEvent(ChatAdView.this.mContext, StatisticsUtil.LOG_TYPE_AD_RESOURCE_SITE, "search_robot", "点击", "", ChatAdView.this.mAdInfo.getSn());
                    // Opens whatever destination the ad's skip model describes.
                    ComponentModelUtil.openSkip(ChatAdView.this.mContext, ChatAdView.this.mAdInfo.getAdSkipModel());
                }
            }
        });
    }

    public void setChatAdData(GetAdList.AdInfo info) {
        this.mAdInfo = info;
        if (info != null) {
            // The VdsAgent call that follows reports the same visibility change to the analytics
            // agent.
            setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(this, View.VISIBLE);
            // Logs an exposure event on every non-null call, even if the same ad is set again.
            StatisticsUtil.onOurEvent(this.mContext, StatisticsUtil.LOG_TYPE_AD_RESOURCE_SITE, "search_robot", "曝光", "", this.mAdInfo.getSn());
            ImageUtil.loadImage(this.mAdInfo.getCoverPic(), new ImageUtil.ImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    if (loadedImage != null) {
                        // The height keeps the image's aspect ratio at mItemWidth. For example, a
                        // 600x400 bitmap at width 675 gives 675*400/600 = 450. Multiplying before
                        // dividing keeps the integer result exact up to truncation. A null bitmap
                        // leaves the image view unchanged.
                        UIUtil.setLinearLayoutParams(ChatAdView.this.dataBinding.chatAdImageView, ChatAdView.this.mItemWidth, (ChatAdView.this.mItemWidth * loadedImage.getHeight()) / loadedImage.getWidth());
                        ChatAdView.this.dataBinding.chatAdImageView.setImageBitmap(loadedImage);
                    }
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                    // This override and the three that follow only defer to the interface's
                    // default behaviour.
                    ImageUtil.ImageLoadingListener.super.onLoadingCancelled(imageUri, view);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, ImageUtil.LoadingFailType failType) {
                    ImageUtil.ImageLoadingListener.super.onLoadingFailed(imageUri, view, failType);
                }

                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    ImageUtil.ImageLoadingListener.super.onLoadingStarted(imageUri, view);
                }

                @Override
                public void onProgressUpdate(String imageUri, View view, int current, int total) {
                    ImageUtil.ImageLoadingListener.super.onProgressUpdate(imageUri, view, current, total);
                }
            });
            // Each text view is updated only when its field is non-empty, so an empty field leaves
            // the text from an earlier ad in place.
            if (Util.isNotEmpty(this.mAdInfo.getTitle())) {
                this.dataBinding.chatAdTitleView.setText(this.mAdInfo.getTitle());
            }
            if (Util.isNotEmpty(this.mAdInfo.getContent())) {
                this.dataBinding.chatAdDesView.setText(this.mAdInfo.getContent());
            }
            if (Util.isNotEmpty(this.mAdInfo.getExtContent())) {
                this.dataBinding.chatAdTagView.setText(this.mAdInfo.getExtContent());
                return;
            }
            return;
        }
        // View.GONE, so the hidden card takes no space in the layout.
        setVisibility(View.GONE);
        // Reports the GONE state to the analytics agent, mirroring the VISIBLE branch.
        VdsAgent.onSetViewVisibility(this, View.GONE);
    }
}
