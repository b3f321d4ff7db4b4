/*
 * A closable card that shows a live stream's viewer text and title, with an animated icon while
 * the stream is running. The base class inflates live_tip_view through data binding. initChildView
 * caches the bound views and wires the close and open clicks. setData fills the views from a
 * DyLiveData and stores the id, title and data that the click handlers read. Tapping close hides
 * the card and saves a profile flag; tapping the card opens the live room through MessageUtil.
 * setStat supplies the source name sent with both analytics events.
 */
package com.garritro.lib.ui.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.lib.R;
import com.garritro.lib.databinding.LiveTipViewBinding;
import com.garritro.lib.live.room.util.MessageUtil;
import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.group.DyLiveData;
import com.garritro.lib.ui.dys.widget.DyItemViewBase;
import com.garritro.lib.ui.dys.widget.DyMarqueeTextView;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 直播卡片项
 */
public class LiveTipView extends BaseLazyLinearlayout<LiveTipViewBinding> implements DyItemViewBase {

    private BaseRelativeLayout mLiveItemView;

    private ImageView mLiveIconView;

    private TextView mLiveStateView;

    private DyMarqueeTextView mLiveTitleView;

    private RelativeLayout mCardCloseView;
    /**
     * 直播图标背景动画
     */
    private AnimationDrawable mLiveAnimationDrawable;

    /**
     * Set by setData and read by both click handlers; while it is null, clicks log nothing and
     * open nothing.
     */
    private DyLiveData mDyLiveData;

    private String mCloseType;

    private String mLiveId;

    private String mStatName;
    private String mTitle;

    public LiveTipView(Context context) {
        super(context);
    }

    public LiveTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveTipView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getRootViewIds() {
        return R.layout.live_tip_view;
    }

    @Override
    public void initChildView(View rootView) {
        mLiveItemView = dataBinding.liveLayout;
        mLiveStateView = dataBinding.liveStateView;
        mLiveTitleView = dataBinding.liveTitleView;
        mLiveIconView = dataBinding.liveIconView;
        mCardCloseView = dataBinding.cardCloseView;

        // Close hides the card, saves is_close_live_tip as true in the profile, and logs a close
        // event only if data has been set.
        mCardCloseView.setOnClickListener(new WithoutDoubleClickCheckListener(view -> {
            setVisibility(GONE);
            VdsAgent.onSetViewVisibility(this, GONE);
            ProfileUtil.setKeyFlagSaved("is_close_live_tip", true);
            if (mDyLiveData != null) {
                StatisticsUtil.onGioEvent("mainpage_live_enter","from", mStatName, "contentID",
                        mDyLiveData.getId(), "contenttitle", mTitle,"type","关闭");
            }
        }));

        setOnClickListener(new WithoutDoubleClickCheckListener(view -> {
            // Needs both a non-empty live id and data, so taps before the first setData do
            // nothing. The live type string is parsed with Util.parseInt.
            if (!TextUtils.isEmpty(mLiveId) && mDyLiveData != null) {
                openLive(mContext, true, mLiveId, Util.parseInt(mDyLiveData.getLiveType()));
                StatisticsUtil.onGioEvent("mainpage_live_enter","from", mStatName, "contentID",
                        mDyLiveData.getId(), "contenttitle", mTitle,"type","进入");
            }
        }));
    }

    public static void openLive(Context context, boolean online, String liveId, int liveType) {
        MessageUtil.enterLive(context, online, liveId, liveType);
    }

    @Override
    public void setData(DyBaseData dyBaseData) {
        // 每次设置数据先重置动画
        if (mLiveAnimationDrawable != null) {
            mLiveAnimationDrawable.stop();
            mLiveAnimationDrawable = null;
        }
        // Null hides the card. Any other type that is not DyLiveData leaves visibility and the
        // stored fields as they were; only the animation is reset.
        if (dyBaseData == null) {
            setVisibility(GONE);
            VdsAgent.onSetViewVisibility(this, GONE);
        } else if (dyBaseData instanceof DyLiveData) {
            setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(this, VISIBLE);
            mDyLiveData = (DyLiveData) dyBaseData;
            mCloseType  = dyBaseData.getType();
            mLiveId = dyBaseData.getId();
            // Both strings start empty, so a missing name or value clears text left over from an
            // earlier binding.
            String viewerCount = "";
            mTitle = "";
            if (mDyLiveData.getName() != null && !TextUtils.isEmpty(mDyLiveData.getName().getText())) {
                viewerCount = mDyLiveData.getName().getText();
            }
            if (mDyLiveData.getValue() != null && !TextUtils.isEmpty(mDyLiveData.getValue().getText())) {
                mTitle = mDyLiveData.getValue().getText();
            }
            if (mLiveIconView != null) {
                if (mDyLiveData.isLiveRun()) {
                    mLiveIconView.setVisibility(VISIBLE);
                    // Assumes the icon's background is an AnimationDrawable; any other drawable
                    // type would fail this cast.
                    mLiveAnimationDrawable = (AnimationDrawable) mLiveIconView.getBackground();
                    if ( mLiveAnimationDrawable != null && ! mLiveAnimationDrawable.isRunning()) {
                        mLiveAnimationDrawable.start();
                    }
                } else {
                    if ( mLiveAnimationDrawable != null) {
                        mLiveAnimationDrawable.stop();
                    }
                    mLiveIconView.setVisibility(GONE);
                }
            }
            mLiveStateView.setText(TextUtils.isEmpty(viewerCount) ? "" : viewerCount);
            mLiveTitleView.setText(TextUtils.isEmpty(mTitle) ? "" : mTitle);
            // The close button appears only when the data marks the card as closable.
            int closeVisibility = mDyLiveData.isCloseAble() ? VISIBLE : GONE;
            mCardCloseView.setVisibility(closeVisibility);
            VdsAgent.onSetViewVisibility(mCardCloseView, closeVisibility);
        }
    }

    @Override
    public boolean isUseDataBinding() {
        return true;
    }

    /**
     * The source name is sent as "from" in the close and enter events.
     */
    public void setStat(String statName) {
        mStatName = statName;
    }

}
