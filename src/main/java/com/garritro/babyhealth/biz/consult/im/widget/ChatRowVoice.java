/*
 * Draws a voice message bubble whose width grows with the clip length, shows the duration in
 * seconds, and marks unheard clips with a red dot. The heard flag lives in extra data that a tap
 * sets and writes back into the message as JSON before refreshing the row, while the message's
 * audio-playing flag picks the still or the animated speaker icon on each setup.
 */
package com.garritro.babyhealth.biz.consult.im.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.chatmsg.GetChatMessages;
import com.garritro.babyhealth.biz.consult.adapter.ConsultChatAdapter;
import com.garritro.babyhealth.biz.consult.im.ry.RyExtraMessage;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;

/**
 * 语音显示布局
 */
public class ChatRowVoice extends ChatRowBase {

    // 屏幕宽度减去200dp后的长度均分为60s
    private int mItemVoiceWidth;

    private TextView mChatVoiceView;

    private View mChatVoiceRedView;

    private RelativeLayout mVoiceView;

    /**
     * Holds the running frame animation only while audio plays; null means the still icon is
     * shown.
     */
    private AnimationDrawable mAnimationDrawable;

    private ImageView mVoiceAnimationView;

    public ChatRowVoice(Context context, GetChatMessages.ChatMessage chatMessage, int position, ConsultChatAdapter adapter, int viewType) {
        super(context, chatMessage, position, adapter, viewType);
        // Integer pixels per second of audio: on a 1080 px wide screen at density 3, 200 dp is 600
        // px, so (1080 - 600) / 60 = 8 px per second.
        mItemVoiceWidth = (ScreenUtil.getScreenWidth(mContext) - Util.dpToPixel(mContext, 200)) / 60;
    }

    @Override
    public void animationFinish() {
        if (mAnimationDrawable != null) {
            mAnimationDrawable.stop();
            // Clearing the reference makes a repeated finish call do nothing beyond resetting the
            // icon.
            mAnimationDrawable = null;
        }
        if (mVoiceAnimationView != null) {
            mVoiceAnimationView.setBackgroundResource(R.drawable.chat_row_voice_icon);
        }
    }

    @Override
    public void animationStart() {
        if (mVoiceAnimationView != null) {
            mVoiceAnimationView.setBackgroundResource(R.drawable.consult_item_voice_list);
            // The cast relies on consult_item_voice_list being an animation-list drawable.
            mAnimationDrawable = (AnimationDrawable) mVoiceAnimationView.getBackground();
            mAnimationDrawable.start();
        }
    }

    @Override
    protected void onBubbleClick() {
        // Only the first tap on an unheard clip logs the event and sets the flag; later taps do
        // nothing here.
        if (mChatExtraData != null && !mChatExtraData.isVoicePlay()) {
            StatisticsUtil.onGioEvent("expertconsult_detail_click", "type", "语音");
            mChatExtraData.setVoicePlay(true);
            // Stores the updated extra data as JSON in the message's fromImId, so the heard state
            // travels with the message.
            message.setFromImId(Util.getJson(mChatExtraData));
            onUpdateView();
        }
    }

    @Override
    protected void onFindViewById() {
        mVoiceView = findViewById(R.id.voice_view);
        mChatVoiceView = findViewById(R.id.chat_voice_view);
        mChatVoiceRedView = findViewById(R.id.voice_red_view);
        mVoiceAnimationView = findViewById(R.id.voice_icon);
    }

    @Override
    protected void onInflatView() {
        inflater.inflate(R.layout.chat_row_voice, this);
    }

    @Override
    protected void onSetUpView() {
        // Without a duration string the whole setup is skipped, leaving the red dot and the icon
        // untouched.
        if (message != null && Util.isNotEmpty(message.getUrltitle())) {
            int duration = Util.parseInt(message.getUrltitle());
            if (duration > 60) {
                duration = 60;
            }
            if (mChatVoiceView != null) {
                mChatVoiceView.setText(duration + "''");
            }
            if (mVoiceView != null) {
                // Width is 80 dp plus the per-second step; for example, 10 s at 8 px per second
                // and density 3 gives 240 + 80 = 320 px. A zero or negative duration keeps the
                // layout's own width.
                if (duration > 0) {
                    UIUtil.setRelativeLayoutParams(mVoiceView, Util.dpToPixel(mContext, 80) + mItemVoiceWidth * duration, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }
            if (mChatVoiceRedView != null) {
                mChatVoiceRedView.setVisibility(GONE);
                if (mChatExtraData != null && !mChatExtraData.isVoicePlay()) {
                    mChatVoiceRedView.setVisibility(VISIBLE);
                }
            }
            if (message.isAudioPlaying()) {
                animationStart();
            } else {
                animationFinish();
            }
        }
    }
}
