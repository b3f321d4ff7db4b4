/*
 * A chat input bar whose checkbox switches it between typed text and a hold-to-talk voice button.
 * Checking the box saves the typed text and turns the edit field into a press target. The touch
 * listener then reports each press and release to a VoiceTouchListener and arms a 20-second timer
 * that ends a press by itself. Unchecking restores the saved text, hint and focus. Typing swaps
 * the send icon through afterTextChanged, and tapping that icon passes the current text to a
 * SendMsgListener, while mIsInputText tells the touch listener which mode is active.
 */
package com.garritro.biz.chat.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.garritro.biz.chat.R;
import com.garritro.lib.comment.model.Comment;
import com.garritro.lib.comment.model.TopicSnapInfo;
import com.garritro.lib.comment.util.CommentUtil;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class ChatBottomView extends BaseLinearLayout implements TextWatcher, View.OnClickListener {

    private CheckBox mInputCb;

    /**
     * True in text mode. The touch listener passes touches through only while this holds, and only
     * the checkbox listener changes it.
     */
    private boolean mIsInputText = true;

    private View mBottomView;

    private EditText mVirtualEt;

    private LinearLayout mBottomContentLl;

    private View mImageIndicatorView;

    /**
     * Hint restored on leaving voice mode. Only the String overload of updateHint sets it, so a
     * hint given by resource id is not restored.
     */
    private String mHint;

    /**
     * Saved on entering voice mode because changeVoiceStartUi clears the field, and written back
     * on leaving it.
     */
    private String mInputContent = "";

    private Comment mReply;

    private String mTopicId;

    private TopicSnapInfo mTopicInfo;

    private String mModuleCode;

    private String mStatisticEvent;

    private VoiceTouchListener listener;

    private SendMsgListener mSendMsgListener;

    private boolean isSending = false;

    private long mSendTime;

    private Handler mTimerHandler;

    /**
     * Fires 20 s after a press starts unless UP or CANCEL removed it first, reporting the press as
     * ended and resetting the voice UI so no press stays open past that limit.
     */
    private Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onVoiceTouch(false);
            }
            changeVoiceStartUi();
        }
    };

    /**
     * Returning false in text mode leaves the EditText its normal cursor and keyboard handling. In
     * voice mode every event is consumed, so the field acts only as a press button.
     */
    private OnTouchListener mOnInputTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (mIsInputText) {
                return false;
            } else {
                // Only DOWN, UP and CANCEL change state. Other actions are consumed with no change.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        changeVoiceStartUi();
                        if (listener != null) {
                            listener.onVoiceTouch(false);
                        }
                        // Cancels the pending timeout so a released press does not report a second
                        // end 20 s later.
                        mTimerHandler.removeCallbacks(timeRunnable);
                        break;
                    case MotionEvent.ACTION_DOWN:
                        // Focus is switched off so pressing never raises the keyboard or a cursor.
                        mVirtualEt.setFocusable(false);
                        mVirtualEt.setFocusableInTouchMode(false);
                        mVirtualEt.setHint("松开 完成");
                        mVirtualEt.setHintTextColor(
                                getContext().getResources().getColor(R.color.c6_4a));
                        mVirtualEt.setGravity(Gravity.CENTER);
                        mVirtualEt.setTextColor(
                                getContext().getResources().getColor(R.color.c6_4a));

                        mVirtualEt.setBackground(getContext().getResources()
                                .getDrawable(R.drawable.lib_biz_chat_voice_down));

                        if (listener != null) {
                            listener.onVoiceTouch(true);
                        }

                        // 1000 * 20 ms gives the 20-second cap on one press.
                        mTimerHandler.postDelayed(timeRunnable, 1000 * 20);
                        break;
                }
            }

            return true;
        }
    };

    private CompoundButton.OnCheckedChangeListener mCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        @Instrumented
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            VdsAgent.onCheckedChanged(this, buttonView, isChecked);
            StatisticsUtil.onCheckedChanged(buttonView, isChecked);
            if (isChecked) {
                // The cast requires an Activity context; a view built with any other Context
                // throws ClassCastException here.
                Util.hideSoftInputKeyboard((Activity) getContext());
                // keep the typed text before the voice UI clears the input
                mInputContent = mVirtualEt.getText().toString();
                // Clearing the field fires afterTextChanged, which resets the send icon to its
                // empty state before the icon is hidden.
                changeVoiceStartUi();
                mImageIndicatorView.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(mImageIndicatorView, GONE);
                mVirtualEt.setGravity(Gravity.CENTER);
                // Set last, so the touch listener switches to press handling only after the voice
                // UI is in place.
                mIsInputText = false;
            } else {
                if (mVirtualEt != null) {
                    // Both voice UI paths turn focus off, so it must be re-enabled before
                    // requestFocus can put the cursor back.
                    mVirtualEt.setFocusableInTouchMode(true);
                    mVirtualEt.setFocusable(true);
                    mVirtualEt.requestFocus();
                    // setText fires afterTextChanged, so the send icon matches the restored text.
                    mVirtualEt.setText(mInputContent);
                    mVirtualEt.setHint(mHint);
                    mVirtualEt.setGravity(Gravity.CENTER_VERTICAL);
                    mVirtualEt.setHintTextColor(
                            getContext().getResources().getColor(R.color.c22));
                    mVirtualEt.setTextColor(
                            getContext().getResources().getColor(R.color.c6_4a));
                    mVirtualEt.setBackground(getContext().getResources()
                            .getDrawable(R.drawable.lib_biz_chat_input_bg));
                    mImageIndicatorView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(mImageIndicatorView, View.VISIBLE);
                    mIsInputText = true;
                }
            }
        }
    };


    public ChatBottomView(Context context) {
        this(context, null);
    }

    public ChatBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatBottomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * A Handler built without a Looper binds to the calling thread's looper, so the view must be
     * created on a thread that has one.
     */
    private void init(Context context) {
        mTimerHandler = new Handler();
        // Inflated with attachToRoot false and then added by hand, so the root's layout params are
        // resolved against this view.
        mBottomView = LayoutInflater.from(context).inflate(R.layout.lib_biz_chat_bottom, this, false);
        if (mBottomView != null) {
            addView(mBottomView);
            mBottomContentLl = (LinearLayout) mBottomView.findViewById(R.id.bottom_comment_view);
            mImageIndicatorView = mBottomView.findViewById(R.id.image_indicator);
            // Starts with the icon used for empty text, matching the empty field.
            mImageIndicatorView.setBackgroundResource(R.drawable.lib_biz_chat_send);
            mImageIndicatorView.setOnClickListener(this);
            mVirtualEt = mBottomView.findViewById(R.id.editor_et);
            mInputCb = mBottomView.findViewById(R.id.input_cb);
            mVirtualEt.setOnTouchListener(mOnInputTouchListener);
            mVirtualEt.addTextChangedListener(this);
            mInputCb.setOnCheckedChangeListener(mCheckedChangeListener);
        }
    }

    /**
     * Unlike the String overload this leaves mHint unchanged, so leaving voice mode shows the
     * older string hint.
     */
    public void updateHint(int resid) {
        if (mVirtualEt != null) {
            mVirtualEt.setHint(resid);
        }
    }

    public void updateHint(String hint) {
        if (mVirtualEt != null) {
            mHint = hint;
            mVirtualEt.setHint(hint);
        }
    }

    public void setStatisticEvent(String statisticEvent) {
        mStatisticEvent = statisticEvent;
    }

    public void setData(String topicId, Comment reply) {
        mTopicId = topicId;
        mReply = reply;
    }

    /**
     * Puts the field in the idle voice state. Clearing the text fires afterTextChanged, and
     * dropping focus keeps the keyboard away while the field is pressed.
     */
    public void changeVoiceStartUi() {
        if (mVirtualEt != null) {
            mVirtualEt.setText("");
            mVirtualEt.setFocusable(false);
            mVirtualEt.setFocusableInTouchMode(false);
            mVirtualEt.setHint("按住 说话");
            mVirtualEt.setHintTextColor(getContext().getResources().getColor(R.color.c6_4a));
            mVirtualEt.setBackground(getContext().getResources()
                    .getDrawable(R.drawable.lib_biz_chat_voice_up));
        }
    }

    public void setCustomClickListener(VoiceTouchListener listener) {
        this.listener = listener;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        StatisticsUtil.onClick(view);
        // A second check keyed on this whole view, not the icon, must also pass before anything is
        // sent.
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }
        if (view.getId() == R.id.image_indicator) {
            if (mSendMsgListener != null && !ButtonClickUtil.isFastDoubleClick(ChatBottomView.this)) {
                // The text is sent as is, possibly empty, and the field is not cleared here;
                // clearInputContent does that.
                mSendMsgListener.sendMessage(mVirtualEt.getText().toString());
            }
        }
    }

    public void clearInputContent() {
        mVirtualEt.setText("");
    }

    /**
     * Writes only when the field shows no hint, so while a hint is set, including the voice hints,
     * the content is dropped.
     */
    public void setInputContent(String content) {
        if (TextUtils.isEmpty(mVirtualEt.getHint())) {
            mVirtualEt.setText(content);
        }
    }

    public void changeInputUi() {
        // Unchecking runs the listener's text-mode branch. If the box is already unchecked, no
        // change event fires and nothing happens.
        mInputCb.setChecked(false);
    }

    public boolean isInputText() {
        return mIsInputText;
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        CommentUtil.hideKeyboard(mVirtualEt);
    }

    public void changeSendImageState() {
        // Empty text shows the plain send icon and any text the ready icon.
        if (TextUtils.isEmpty(mVirtualEt.getText().toString())) {
            mImageIndicatorView.setBackgroundResource(R.drawable.lib_biz_chat_send);
        } else {
            mImageIndicatorView.setBackgroundResource(R.drawable.lib_biz_chat_ok_send);
        }
    }

    private void showPop() {
        // mShowCount starts at 1 and becomes 2 on the first show, so the popup appears at most
        // once per view.
        if (mShowCount == 1) {
            mShowCount++;
            View popView = LayoutInflater.from(getContext()).inflate(R.layout.lib_biz_chat_xunfei_hint_pop, null);
            mXfPopWindow = new PopupWindow(popView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            mXfPopWindow.setOutsideTouchable(false);
            mXfPopWindow.setTouchable(false);
            // The offsets depend on the bar's size. For a 1080 x 150 bar, x = 1080 / 4 = 270 and y
            // = 50 - 300 = -250, lifting the popup above the bar. The popup is not touchable and
            // is dismissed after 30 s.
            mXfPopWindow.showAsDropDown(mBottomView, mBottomView.getWidth() / 4, 50 - 2 * mBottomView.getHeight());
            VdsAgent.showAsDropDown(mXfPopWindow, mBottomView, mBottomView.getWidth() / 4, 50 - 2 * mBottomView.getHeight());
            mBottomView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mXfPopWindow.dismiss();
                }
            }, 30 * 1000);
        }
    }

    private PopupWindow mXfPopWindow;

    private int mShowCount = 1;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        changeSendImageState();
    }

    /**
     * Receives true when a voice press starts, and false on release, cancel or the 20-second
     * timeout.
     */
    public interface VoiceTouchListener{
        void onVoiceTouch(boolean isTouch);
    }

    /**
     * Receives the field's text when the send icon is tapped.
     */
    public interface SendMsgListener{
        void sendMessage(String msg);
    }

    public void setSendMsgListener(SendMsgListener sendMsgListener) {
        this.mSendMsgListener = sendMsgListener;
    }

    public void setModuleCode(String mModuleCode) {
        this.mModuleCode = mModuleCode;
    }

    public void setTopicInfo(TopicSnapInfo topicInfo) {
        this.mTopicInfo = topicInfo;
    }

    /**
     * The icon comes back when the checkbox returns the bar to text mode.
     */
    public void hideImageIndicatorView() {
        if (mImageIndicatorView != null) {
            mImageIndicatorView.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mImageIndicatorView, GONE);
        }
    }
}
