/*
 * Renders one chat row for a text message: the sent or received layout is chosen when the view is
 * inflated, and onSetUpView then fills it from the ChatMsgInfo. A received reply shows either a
 * loading state, or a freshly built ChatContentLinearLayout followed by the rating toolbar or
 * example pager, voice state, ad and consult views. The content layout kept in mContentLl is
 * shared by the voice-progress listener, changeDoctorView and changeSelectRadioView, which only
 * act once onSetUpView has created it. setPlayVoiceListener passes on only the voice checkbox
 * toggles the user presses.
 */
package com.garritro.biz.chat.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garritro.biz.chat.R;
import com.garritro.biz.chat.chatrobot.adapter.ChatrobotAdapter;
import com.garritro.biz.chat.chatrobot.model.ChatMsgInfo;
import com.garritro.biz.chat.chatrobot.model.ExampleBean;
import com.garritro.biz.chat.chatrobot.model.ReplyContentBean;
import com.garritro.biz.chat.chatrobot.utils.ChatContentUtils;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;

import java.util.List;

/**
 * ChatBot文字聊天的聊天项
 */
public class ChatRowText extends ChatbackRowBase {
    /**
     * Assigned only in the received, non-loading branch of onSetUpView, so it stays null for sent
     * rows and for a row first bound while loading.
     */
    private ChatContentLinearLayout mContentLl;//聊天内容父布局

    public ChatRowText(Context context, ChatMsgInfo msg, int position, ChatrobotAdapter adapter, int viewType) {
        super(context, msg, position, adapter, viewType);
    }

    @Override
    protected void onInflatView() {
        // The layout is fixed by isSender at inflation, and onSetUpView branches on the same flag,
        // so the views each branch touches come from the matching layout.
        inflater.inflate(mMsgInfo.isSender() ? R.layout.lib_biz_chat_sent_message : R.layout.lib_biz_chat_received_message, this);
    }

    @Override
    protected void onFindViewById() {

    }

    @Override
    public void onSetUpView() {
        if (mMsgInfo == null) {
            return;
        }
        if (mMsgInfo.isSender()) {
            if (mSendContentView != null && !TextUtils.isEmpty(mMsgInfo.getSendContent())) {
                mSendContentView.setText(mMsgInfo.getSendContent());
            }

            handleSendMessage();
        } else {
            // A loading reply hides every content, toolbar, ad and consult view and returns before
            // the content layout, voice listener and checkbox state are set up.
            if (mMsgInfo.isLoading()) {
                mChatToolBarLl.setVisibility(View.GONE);
                mReceivedContentLl.setVisibility(View.GONE);
                mLoadingLayout.setVisibility(View.VISIBLE);
                mToolBarRg.setVisibility(View.GONE);
                mExtendLl.setVisibility(View.GONE);
                mChatAdLayout.setVisibility(View.GONE);
                mChatConsultView.setVisibility(View.GONE);
                return;
            }
            mReceivedContentLl.setVisibility(View.VISIBLE);
            mLoadingLayout.setVisibility(View.GONE);
            if (mReceivedContentLl != null) {
                // Clearing the container first keeps a rebound row from stacking a second content
                // layout on top of the previous one.
                mReceivedContentLl.removeAllViews();
            } else {
                return;
            }
            mContentLl = new ChatContentLinearLayout(getContext());
            mContentLl.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Util.dpToPixel(getContext(), 240), LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = Util.dpToPixel(getContext(), 12);
            // Detail data is passed only when the list has entries; with an empty or missing list
            // an empty content layout is still added.
            if(Util.getCount(mMsgInfo.getChatDetailList())>0){
                mContentLl.setPosition(mPosition);
                mContentLl.setData(mMsgInfo.getChatDetailList(),mMsgInfo.getChatContent());
            }
            mReceivedContentLl.addView(mContentLl, 0);
            if (!mMsgInfo.isWelcome()) {
                mExtendLl.setVisibility(View.GONE);
                mGuideRl.setVisibility(View.GONE);
                mChatToolBarLl.setVisibility(View.VISIBLE);
                ReplyContentBean replyContentBean = mMsgInfo.getReplyContentBean();
                if (replyContentBean != null && replyContentBean.isExOperating()) {
                    mToolBarRg.setVisibility(View.VISIBLE);
                    mChatShareIv.setVisibility(View.VISIBLE);
                    // A score of 1 locks the row on the good rating and hides the bad button and
                    // divider; 0 locks it on bad; any other value, for example -1, clears the
                    // check and leaves both buttons clickable.
                    if (1 == replyContentBean.getScore()) {
                        mToolBarRg.check(mChatGoodRb.getId());
                        mChatGoodRb.setClickable(false);
                        mChatBadRb.setClickable(false);
                        mChatBadRb.setVisibility(View.GONE);
                        mChatGoodRb.setVisibility(View.VISIBLE);
                        mIntervalLineV.setVisibility(View.GONE);
                    } else if (replyContentBean.getScore() == 0) {
                        mToolBarRg.check(mChatBadRb.getId());
                        mChatGoodRb.setClickable(false);
                        mChatBadRb.setClickable(false);
                        mChatGoodRb.setVisibility(View.GONE);
                        mChatBadRb.setVisibility(View.VISIBLE);
                        mIntervalLineV.setVisibility(View.VISIBLE);
                    } else {
                        mToolBarRg.clearCheck();
                        mChatBadRb.setVisibility(View.VISIBLE);
                        mChatGoodRb.setVisibility(View.VISIBLE);
                        mIntervalLineV.setVisibility(View.VISIBLE);
                        mChatGoodRb.setClickable(true);
                        mChatBadRb.setClickable(true);
                    }
                } else {
                    mToolBarRg.setVisibility(View.GONE);
                    mChatShareIv.setVisibility(View.GONE);
                }
            } else {
                mChatToolBarLl.setVisibility(View.GONE);
                mToolBarRg.setVisibility(View.GONE);
                // Welcome rows never show the rating toolbar, and the example pager is built only
                // when the example list has entries, so initExtendView never gets an empty list
                // from here.
                if (Util.getCount(mMsgInfo.getExampleList()) == 0) {
                    mExtendLl.setVisibility(View.GONE);
                } else {
                    mExtendLl.setVisibility(View.VISIBLE);
                    mGuideRl.setVisibility(View.VISIBLE);
                    initExtendView();
                }
            }
            //页面的声音提示
            changeDoctorView(mMsgInfo.getPlayDoctorVoiceIndex(), mMsgInfo.isPlayDoctorVoice(), true);
            //为mMsgInfo设置声音进度监听器
            mMsgInfo.setChangePositionListener(new ChatMsgInfo.ChangePositionListener() {
                @Override
                public void onChange(int position, long currentPosition) {
                    if (position == mPosition) {
                        mContentLl.changeDoctorVoicePosition(mMsgInfo.getPlayDoctorVoiceIndex(), currentPosition);
                    }
                }
            });
            //可播放语音状态
            int currentVoiceState = mMsgInfo.getCurrentVoiceState();
            if (mStartVoicingCb != null) {
                mStartVoicingCb.setTag(mPosition);
                // State 1 checks the box and 2 unchecks it; any other state leaves it as it was.
                // These programmatic changes do not reach PlayVoiceListener because that handler
                // drops changes that are not pressed.
                if (currentVoiceState == 1) {
                    mStartVoicingCb.setChecked(true);
                } else if (currentVoiceState == 2) {
                    mStartVoicingCb.setChecked(false);
                }
            }
            // The stored playback position is applied at once so a rebound row shows current
            // progress without waiting for the next onChange event.
            mContentLl.changeDoctorVoicePosition(mMsgInfo.getPlayDoctorVoiceIndex(), mMsgInfo.getCurrentPosition());

            if (mChatAdLayout != null) {
                // Only the first ad in the list is shown, even when the reply carries several.
                if (mMsgInfo.getReplyContentBean() != null && Util.getCount(mMsgInfo.getReplyContentBean().getAdInfoList()) > 0) {
                    mChatAdLayout.setChatAdData(mMsgInfo.getReplyContentBean().getAdInfoList().get(0));
                    mChatAdLayout.setVisibility(View.VISIBLE);
                } else {
                    mChatAdLayout.setVisibility(View.GONE);
                }
            }

            if (mChatConsultView != null) {
                // The view is hidden only when there is no reply bean; otherwise it is given the
                // consult guide and its visibility is not changed here.
                if (mMsgInfo.getReplyContentBean() != null) {
                    mChatConsultView.setData(mMsgInfo.getReplyContentBean().getConsultGuide());
                } else {
                    mChatConsultView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 设置扩展View
     */
    private void initExtendView() {
        // Without the guide container there is nothing to fill, so the pager and indicator are
        // left untouched.
        if (mGuideRl == null) {
            return;
        }
        List<ExampleBean> exampleList = mMsgInfo.getExampleList();
        ViewPager viewPager = mGuideRl.findViewById(R.id.guide_vp);
        ViewPagerDotIndicator dotIndicator = mGuideRl.findViewById(R.id.dot_view);
        // The indicator gets one dot per example, matching the page count the adapter returns.
        dotIndicator.initView(exampleList.size());
        // The previous dot listener is kept as a tag under R.id.dot_view; removing it before
        // adding the new one keeps repeated setups from stacking listeners on the same pager.
        Object oldPointerListener = viewPager.getTag(R.id.dot_view);
        if (oldPointerListener instanceof ViewPager.OnPageChangeListener) {
            viewPager.removeOnPageChangeListener((ViewPager.OnPageChangeListener) oldPointerListener);
        }
        ViewPager.OnPageChangeListener pointerListener = dotIndicator.getViewPagerPointerListener();
        viewPager.addOnPageChangeListener(pointerListener);
        viewPager.setTag(R.id.dot_view, pointerListener);
        // A new adapter is set on every setup; it reads exampleList captured from this call, so
        // pages always reflect the current message.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return exampleList.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                // Each page object is the inflated view itself, so identity comparison is enough
                // and destroyItem can remove it directly.
                return view == o;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each page is inflated on demand with the example's icon, title and query list,
                // and added to the container before being returned as its own key.
                ExampleBean bean = exampleList.get(position);
                View inflate = View.inflate(getContext(), R.layout.lib_biz_chat_guide_item, null);
                ImageView guideIcon = inflate.findViewById(R.id.guide_icon);
                ImageUtil.displayImage(bean.getIconUrl(), guideIcon);
                ChatGuideLinearLayout chatGuideLl = inflate.findViewById(R.id.chat_guide_ll);
                TextView titleTv = inflate.findViewById(R.id.title_tv);
                titleTv.setText(bean.getTitle());
                chatGuideLl.setData(bean.getQueryList());
                container.addView(inflate);
                return inflate;
            }
        });
        // Rebinding always starts the guide at the first example.
        viewPager.setCurrentItem(0);
    }

    /**
     * 更新内容布局中的医生语音视图
     */
    public void changeDoctorView(int playVoiceIndex, boolean isShowBubbleVoiceView, boolean isChecked) {
        // Before onSetUpView has built the content layout this call does nothing, so voice updates
        // for sent or loading rows are dropped.
        if (mContentLl != null) {
            mContentLl.changeDoctorView(playVoiceIndex, isShowBubbleVoiceView, isChecked);
        }
    }

    // 单选状态改变
    public void changeSelectRadioView() {
        if (mContentLl != null) {
            mContentLl.changeSelectRadioView();
        }
    }

    public interface PlayVoiceListener {
        void onVoiceCheckedChanged(CheckBox buttonView, int position, String payload, boolean isChecked);
    }

    /**
     * Without the voice checkbox no listener is attached; a later call replaces any listener set
     * earlier.
     */
    public void setPlayVoiceListener(final PlayVoiceListener playVoiceListener) {
        if (mStartVoicingCb == null) {
            return;
        }
        mStartVoicingCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Statistics are recorded for every checked change, including programmatic ones,
                // before the pressed check filters them.
                StatisticsUtil.onCheckedChanged(buttonView, isChecked);
                // Only changes made while the user is pressing the box reach the callback, so
                // setChecked calls during setup do not start or stop playback.
                if (!buttonView.isPressed()) {
                    return;
                }
                if(playVoiceListener!=null && mMsgInfo!=null){
                    // The payload is built at click time from the message's current detail list,
                    // not from the data seen at bind time.
                    String payload = ChatContentUtils.describeChatDetails(mMsgInfo.getChatDetailList());
                    playVoiceListener.onVoiceCheckedChanged(mStartVoicingCb, mPosition, payload, isChecked);
                }

            }
        });
    }
}
