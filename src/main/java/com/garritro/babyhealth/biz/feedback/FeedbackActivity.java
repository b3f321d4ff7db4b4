/*
 * Shows the feedback conversation and uses a tappable bottom bar as the entry point to
 * FeedBackEditActivity. The preset text from "feedtext" or "default_content" is shown as the bar's
 * hint and forwarded to the editor on a click. A RESULT_OK coming back means the preset was sent,
 * so the preset is dropped and the generic hint restored. New intents reload the latest messages.
 * Each AddMsgEvent may also start a network check, at most once per calendar day.
 */
package com.garritro.babyhealth.biz.feedback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.biz.feedback.BaseFeedbackActivity;
import com.garritro.lib.comment.widget.CommentBottomView;
import com.garritro.lib.model.AddMsgEvent;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.pingnet.PingNetUtil;

/**
 * 意见反馈记录界面
 */
@Route(path = "/feedback/chat")
public class FeedbackActivity extends BaseFeedbackActivity implements CommentBottomView.CustomClickListener {

    @Autowired(name = "default_content")
    String mDefaultContent;

    @Autowired(name = "feedtext")
    String feedText;

    @Autowired(name = "show_keyboard")
    boolean isShowKeyBoard;

    private CommentBottomView bottomView;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK counts, whatever the request code. Clearing mDefaultContent stops the next
        // click from preloading text that was already sent.
        if (resultCode == Activity.RESULT_OK) {
            mDefaultContent = "";
            if (null != bottomView) {
                bottomView.updateHint(R.string.feedback_hint);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The 500 ms delay lets the list and input view settle before the editor is opened
        // automatically.
        if (isShowKeyBoard) {
            listView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onClick2();
                }
            }, 500);
        }
    }

    @Override
    public void onMessageEvent(AddMsgEvent event) {
        super.onMessageEvent(event);
        // Throttles the check to once per day. If the stored time falls on today, the event is
        // ignored. Otherwise the time is saved first, so later events today are skipped.
        if(DateTimeUtil.isSameDay(PingNetUtil.getSameDay(),System.currentTimeMillis())){
            LogUtil.i(TAG,"intercept");
            return ;
        }
        LogUtil.i(TAG,"run ping");
        PingNetUtil.setSameDay(System.currentTimeMillis());
        PingNetUtil pingNetUtil = new PingNetUtil();
        pingNetUtil.getReportUrlConfig(mContext);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Failures while reloading are only printed, so a bad refresh cannot crash the activity.
        try {
            requestLatestMessages();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public View createInputView() {
        // The bar is built only once. Later calls return the same view with its hint unchanged.
        if (null == bottomView) {
            bottomView = new CommentBottomView(mContext);

            // A non-empty "feedtext" takes priority over "default_content". For example, feedtext
            // "slow" replaces a default "crash" as both the hint and the preset.
            if (!TextUtils.isEmpty(feedText)) {
                mDefaultContent = feedText;
            }

            if (!TextUtils.isEmpty(mDefaultContent)) {
                bottomView.updateHint(mDefaultContent);
            } else {
                bottomView.updateHint(R.string.feedback_hint);
            }

            bottomView.setIsNeedCheckLogin(false);
            bottomView.setCustomClickListener(this);
        }
        return bottomView;
    }

    @Override
    public void onClick2() {
        // mDefaultContent may be empty here after a successful send. In that case the editor opens
        // with only its hint.
        RouterUtil.openFeedbackEditWithContent(mContext, 1, mDefaultContent);
    }
}
