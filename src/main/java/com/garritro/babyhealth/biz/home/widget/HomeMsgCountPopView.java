/*
 * Shows new-message counts by category in a transparent, wrap-content popup that closes itself
 * three seconds after the latest data update. setData keeps the response and writes each count
 * into its TextView, storing the count as the view's tag. It then walks the layout's children,
 * reading those tags to find the visible views and space them. Tapping a category other than
 * consult zeroes that count in the kept response and opens the message list for that type. The
 * popup is its own Runnable, so the Handler can schedule the auto-dismiss and both setData and
 * dismiss can cancel it.
 */
package com.garritro.babyhealth.biz.home.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.lib.api.sysmsg.GetNewMessageCount;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class HomeMsgCountPopView extends PopupWindow implements View.OnClickListener, Runnable {

    /**
     * Time from the latest setData call until run() closes the popup.
     */
    private static final long DISMISS_DELAY_MS = 3000;

    private Context mContext;
    private View mContentView;
    private LinearLayout mMsgLayout;
    private TextView mConsultView;
    private TextView mReplyMeView;
    private TextView mPraiseView;
    private TextView mGiftView;
    private TextView mAttentionView;
    private TextView mInformView;

    /**
     * Holds null until the first setData with a non-null response, and onClick ignores taps while
     * it is null; onClick also changes its counts in place.
     */
    private GetNewMessageCount.GetNewMessageCountResponse mResponse;

    /**
     * A no-argument Handler is bound to the Looper of the thread that builds the popup, so the
     * delayed run() executes on that thread.
     */
    private Handler mHandler;

    public HomeMsgCountPopView(Context context) {
        super(context);
        mContext = context;
        mHandler = new Handler();
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.home_pop_msg_count_view, null);

        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(mContentView);

        // Must follow setContentView's inflation; until bindViews runs, every view field is null.
        bindViews(mContentView);
    }

    private void bindViews(View view) {

        mMsgLayout = (LinearLayout) view.findViewById(R.id.msg_layout_view);

        mConsultView = (TextView) view.findViewById(R.id.consult_view);
        mReplyMeView = (TextView) view.findViewById(R.id.reply_me_view);
        mPraiseView = (TextView) view.findViewById(R.id.praise_view);
        mGiftView = (TextView) view.findViewById(R.id.gift_view);
        mAttentionView = (TextView) view.findViewById(R.id.attention_view);
        mInformView = (TextView) view.findViewById(R.id.inform_view);

        // The consult view gets no listener, so its count can only be read, not tapped.
        mReplyMeView.setOnClickListener(this);
        mPraiseView.setOnClickListener(this);
        mGiftView.setOnClickListener(this);
        mAttentionView.setOnClickListener(this);
        mInformView.setOnClickListener(this);
    }


    /**
     * The count goes into the tag as an Integer for setData to read back; the text is the label
     * with the count appended, and a count of zero or less makes the view GONE.
     */
    private void setCountText(TextView textView, String txt, int count) {
        if (textView != null) {
            textView.setTag(count);
            textView.setText(txt + count);
            int visibility = count > 0 ? View.VISIBLE : View.GONE;
            textView.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(textView, visibility);
        }
    }

    public void setData(GetNewMessageCount.GetNewMessageCountResponse response, int consultCount) {
        if (response != null) {
            mResponse = response;

            // Unlike the other categories, the consult count comes from the caller's argument
            // rather than from the response.
            setCountText(mConsultView, "咨询 ", consultCount);
            setCountText(mReplyMeView, "回复 ", response.getReplyMsgCount());
            setCountText(mPraiseView, "点赞 ", response.getLikedMsgCount());                          // 点赞
            setCountText(mGiftView, "礼物 ", response.getGiftMsgCount());
            setCountText(mAttentionView, "关注 ", response.getNewFansMsgCount());
            setCountText(mInformView, "通知 ", response.getSysMsgCount());

            // collect the visible count views so only the first one has no left margin
            List<View> validViews = new ArrayList<View>();
            // Every child of the layout must be one of the count views, because each tag is cast
            // to Integer and unboxed for the comparison.
            if (mMsgLayout != null && mMsgLayout.getChildCount() > 0) {
                for (int i = 0; i < mMsgLayout.getChildCount(); i++) {
                    View childView = mMsgLayout.getChildAt(i);
                    if (childView != null && (Integer) childView.getTag() > 0) {
                        validViews.add(childView);
                    }
                }
            }

            if (Util.getCount(validViews) > 0) {
                for (int i = 0; i < validViews.size(); i++) {
                    // Example: if only the reply and gift counts are positive, validViews holds
                    // [reply, gift] in layout order, so reply gets 0 as the first argument and
                    // gift gets 5dp.
                    UIUtil.setLinearLayoutParams(validViews.get(i), i == 0 ? 0 : Util.dpToPixel(mContext, 5),
                            0, 0, 0);
                }
            }

            if (mHandler != null) {
                // Removing the pending callback first restarts the timer, so repeated setData
                // calls keep the popup open until 3 s after the last one instead of stacking
                // several dismissals.
                mHandler.removeCallbacks(this);
                mHandler.postDelayed(this, DISMISS_DELAY_MS);
            }
        }
    }

    @Override
    public void dismiss() {
        try {
            // Every Throwable from super.dismiss is caught and printed, so a dismiss fired by the
            // Handler's run() does not throw out of the callback.
            super.dismiss();
            if (mHandler != null) {
                mHandler.removeCallbacks(this);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        StatisticsUtil.onClick(v);
        // A fast second tap and a tap before any data has arrived both return here, before any
        // count is changed or any screen is opened.
        if (ButtonClickUtil.isFastDoubleClick(v) || mResponse == null) {
            return;
        }
        String type;
        // Each case zeroes the tapped category in the kept response before the router receives it;
        // an unknown id falls back to the reply type and clears nothing.
        switch (v.getId()) {
            case R.id.reply_me_view:
                type = "reply";
                mResponse.setReplyMsgCount(0);
                break;
            case R.id.praise_view:
                type = "like";
                mResponse.setLikedMsgCount(0);
                break;
            case R.id.gift_view:
                type = "gift";
                mResponse.setGiftMsgCount(0);
                break;
            case R.id.attention_view:
                type = "follow";
                mResponse.setNewFansMsgCount(0);
                break;
            case R.id.inform_view:
                type = "system";
                mResponse.setSysMsgCount(0);
                break;
            default:
                type = "reply";
                break;
        }
        RouterUtil.openMessageListWithType(mResponse, false, type);
    }

    @Override
    public void run() {
        // Called by the Handler after DISMISS_DELAY_MS unless setData or dismiss removed it first.
        dismiss();
    }
}
