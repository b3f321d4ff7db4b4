/*
 * Shows the home-page sign-in card and runs the sign-in flow. setData binds a DyCardSignData to
 * the button, daily icon, title and per-day item row, and picks the expanded 155dp or collapsed
 * 121dp height from the sign status. A tap on the button while unsigned sends the sign request. If
 * the response says the user signed this time, the button and hint are hidden and the base
 * layout's height is animated down to 121dp, after which signSuccess records the sign, updates
 * today's item and calls setData again. Every non-null response with feedback is also posted as a
 * SignShareEvent. mDySignData is the state shared by the click handler, signSuccess and setData;
 * the slot-machine texts and redirect depend on an A/B flag.
 */
package com.garritro.lib.ui.dys.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.babyhealth.util.AbTestUtil;
import com.garritro.biz.home.SignEvent;
import com.garritro.lib.R;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.sign.SignRequest;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.dys.event.SignShareEvent;
import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.base.DyImageData;
import com.garritro.lib.ui.dys.model.base.DyListData;
import com.garritro.lib.ui.dys.model.group.DyCardSignData;
import com.garritro.lib.ui.dys.model.group.DySignData;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ValueAnimator;

/**
 * 签到
 */
public class DySignView extends BaseLazyLinearlayout implements DyItemViewBase {
    /**
     * Status written as the string "1" onto today's item after a successful sign-in.
     */
    private static final int SIGN_SUCCESS = 1;
    //    签到数据
    private DyCardSignData mDySignData;
    //    签到图标数据
    private DyImageData mSignIconData;
    //  签到提示文案
    private DyChangeColorTextView mSignTipView;
    //  签到图标
    private DyImageView mSignIconView;
    //  签到yang/yuan/dou
    private LinearLayout mDyYdLayout;
    //    签到按钮
    private DyButton mDySignBtn;
    //签到小提示
    private DyTextView mDySignHint;
    //    签到layout
    private RelativeLayout mSignBaseLayout;
    //签到layout高度155dp
    private static final int MAX_HEIGHT = 155;
    // 动画结束高度121dp
    private static final int MIN_HEIGHT = 121;

    public DySignView(Context context) {
        super(context);
    }

    public DySignView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DySignView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getRootViewIds() {
        return R.layout.dy_sign_view;
    }

    @Override
    public void initChildView(View view) {
        mSignBaseLayout = (RelativeLayout) view.findViewById(R.id.sign_base_layout);
        mSignIconView = (DyImageView) view.findViewById(R.id.sign_icon);
        mSignTipView = (DyChangeColorTextView) view.findViewById(R.id.sign_tip_view);
        mDySignBtn = (DyButton) view.findViewById(R.id.dy_sign_btn);
        mDySignHint = (DyTextView) view.findViewById(R.id.dy_sign_hint);
        mDyYdLayout = (LinearLayout) view.findViewById(R.id.dy_yd_layout);
        // Only sends the request when data is bound and not yet signed, so taps after signing, or
        // before setData, do nothing.
        mDySignBtn.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
            if (mDySignData != null && !mDySignData.getStatus()) {
                gotoSign();
            }
        }));
//        跳转
        mSignIconView.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
            // The icon opens its skip target only if the bound icon data has one; otherwise the
            // tap is ignored.
            if (mSignIconData != null && mSignIconData.getSkipModel() != null) {
//                打点
                StatisticsUtil.onEvent(mContext, EventContants.getSignEventId(), "签到日签点击");
//                页面跳转
                ComponentModelUtil.openSkip(mContext, mSignIconData.getSkipModel());
            }
        }));
    }

    /**
     * 跳转到签到
     */
    private void gotoSign() {
//        打点
        StatisticsUtil.onEvent(mContext, EventContants.getSignEventId(), "签到点击");
        sendSign();
    }

    /**
     * 打卡
     */
    private void sendSign() {
        // The request is sent with null parameters. Failures are ignored, so the button stays
        // visible and the user can tap again.
        SignRequest signRequest = new SignRequest(APIConfig.BASE + "/sign/pureSign");
        signRequest.request(null, new APIBase.ResponseListener<SignRequest.SignRequestResponseData>() {
            @Override
            public void onSuccess(SignRequest.SignRequestResponseData data, String msg, String subMsg, String cookie,
                                  boolean success) {
                // A null response body changes nothing: no UI update, animation or event.
                if (data != null) {
                    if (success) {
                        // The tracking event depends only on the success flag, separately from
                        // whether this call actually signed the user in.
                        StatisticsUtil.appTrackEvent("__cust_event_11");
                    }
                    // The button and hint are hidden and the animation runs only when this request
                    // did the signing; otherwise the card keeps its current state.
                    if (data.isSignByThisTime()) {
                        if (mDySignBtn != null) {
                            mDySignBtn.setVisibility(GONE);
                        }
                        if (mDySignHint != null) {
                            mDySignHint.setVisibility(GONE);
                        }
                        //签到动画
                        signAnimation(data);
                    }
//                        发送显示签到界面event
                    sendSignDialogEvent(data.getSignFeedback(), data.getYuandou());
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * 发送签到event
     */
    private void sendSignDialogEvent(SignRequest.SignFeedbackData data, int detail) {
        if (data != null) {
            // The yuandou amount is copied into the feedback object, so subscribers get everything
            // in the single event.
            data.setYuandou(detail);
            EventBusUtil.post(new SignShareEvent(data));
        }
    }

    /**
     * 设置base layout高度
     *
     * @param height 动画高度
     */
    private void setSignBaseLayoutHeight(int height) {
        if (mSignBaseLayout != null) {
            ViewGroup.LayoutParams params = mSignBaseLayout.getLayoutParams();
            if (params != null) {
                params.height = height;
                // Changing params.height alone does not relayout; requestLayout makes each
                // animation step take effect.
                mSignBaseLayout.requestLayout();
            }
        }

    }

    /**
     * 签到动画
     */
    private void signAnimation(SignRequest.SignRequestResponseData data) {
        // The dp values are converted to pixels first; at density 2 the animation runs from 310px
        // to 242px.
        ValueAnimator animator = ValueAnimator.ofInt(Util.dpToPixel(mContext, MAX_HEIGHT), Util.dpToPixel(mContext, MIN_HEIGHT));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // For an ofInt animator the animated value is an Integer, so the cast is valid.
                int height = (int) animation.getAnimatedValue();
                setSignBaseLayoutHeight(height);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animator) {
                super.onAnimationCancel(animator);
                // A cancel can stop at an intermediate height, so the final collapsed height is
                // set explicitly before completing the sign-in.
                setSignBaseLayoutHeight(Util.dpToPixel(mContext, MIN_HEIGHT));
                signSuccess(data);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                signSuccess(data);
            }
        });
        animator.setDuration(300);
        animator.start();
    }


    /**
     * 签到成功
     */
    private void signSuccess(SignRequest.SignRequestResponseData data) {
        StatisticsUtil.onGioSignSuccess("首页中间");
//        打点
        StatisticsUtil.onEvent(mContext, EventContants.getSignEventId(), "签到成功");
        // setData reads this flag and treats the card as signed even when its data says otherwise,
        // so a later bind with older data still shows the collapsed state.
        ProfileUtil.setIsSign(true);
        //发送签到状态event
        EventBusUtil.post(new SignEvent(true));
        if (mDySignData != null) {
            // Marks the card as signed, so the setData call below takes the collapsed,
            // button-hidden branch.
            mDySignData.setStatus(1);
            if (mDySignData.getList() != null) {
                DyListData data1 = mDySignData.getList();
                if (Util.getCount(data1.getData()) > 0) {
                    // Only the first item whose getToday is true is updated; the loop stops there.
                    for (int i = 0; i < data1.getData().size(); i++) {
                        DyBaseData baseData = data1.getData().get(i);
                        if (baseData != null && baseData instanceof DySignData) {
                            // This local variable has the same name as the field and hides it
                            // inside this block; the setData call below uses the field, which is
                            // the card data.
                            DySignData mDySignData = (DySignData) baseData;
                            if (mDySignData.getToday()) {
                                mDySignData.setSignStatus(String.valueOf(SIGN_SUCCESS));
                                break;
                            }
                        }
                    }
                }
            }
            // Rebinding rebuilds the per-day row, so the updated status of today's item is shown.
            setData(mDySignData);
        }
        if (isSlotMachine()) {
            // data is the sign response captured by the animation listener, so its yuandou value
            // is passed to the slot machine.
            RouterUtil.openSlotMachine(data.getYuanDou(), "首页");
        }
    }


    @Override
    public void setData(DyBaseData data) {
        // Null data hides the whole card; data of any other type leaves the view as it was.
        if (data == null) {
            setVisibility(View.GONE);
            return;
        }
        if (data instanceof DyCardSignData) {
            setVisibility(View.VISIBLE);
            mDySignData = (DyCardSignData) data;
//            按钮
            mDySignBtn.setData(mDySignData.getFootButton());
            mSignIconData = mDySignData.getDaily();
//            icon
            mSignIconView.setData(mSignIconData);
//                签到状态
            if (!mDySignData.getStatus()) {
                //判断是否单独签到成功过
                if (ProfileUtil.getIsSign()) {
                    // A sign-in recorded in the profile overrides an unsigned status in the
                    // incoming data.
                    mDySignData.setStatus(1);
                }
            }
//                签到文案
            mSignTipView.setData(mDySignData.getTitle());

            // The height is set directly on each bind, so it is correct even without the
            // animation.
            if (!mDySignData.getStatus()) {
                //    设置高度
                UIUtil.setLinearLayoutParams(mSignBaseLayout, LayoutParams.MATCH_PARENT, Util.dpToPixel(mContext, MAX_HEIGHT));
                mDySignBtn.setVisibility(VISIBLE);
            } else {
                //    设置高度
                UIUtil.setLinearLayoutParams(mSignBaseLayout, LayoutParams.MATCH_PARENT, Util.dpToPixel(mContext, MIN_HEIGHT));
                mDySignBtn.setVisibility(GONE);
            }

            // In slot-machine mode the button text, background and hint depend on the status; in
            // the other mode the hint's visibility is not changed here.
            if (isSlotMachine()) {
                mDySignBtn.setText(mDySignData.getStatus() ? "已签到" : "新用户签到抽奖");
                mDySignBtn.setBackgroundResource(mDySignData.getStatus() ? R.drawable.shape_corner20_with_dy_sign_c22_bg : R.drawable.dy_sign_new_user_button_bg);
                mDySignHint.setVisibility(mDySignData.getStatus() ? GONE : VISIBLE);
                mDySignHint.setText(Util.getHtml("注册前<font color='#F76260'>7</font>天，签到即送抽奖机会一次"));
            }
            // The old item views are removed first, so repeated setData calls do not pile up
            // duplicate rows.
            mDyYdLayout.removeAllViews();
//        阳、圆、豆 按钮
            if (mDySignData.getList() != null) {
                DyListData data1 = mDySignData.getList();
                if (Util.getCount(data1.getData()) > 0) {
                    for (int i = 0; i < data1.getData().size(); i++) {
                        DySignYdView mDySignYdView = new DySignYdView(mContext);
                        // Each item gets its index, the total count and the card's current time
                        // along with its own data.
                        mDySignYdView.setData(i, data1.getData().size(), mDySignData.getCurrentTime(), data1.getData().get(i));
                        mDyYdLayout.addView(mDySignYdView);
                    }
                }
            }
        }
    }

    /**
     * Reads the A/B flag each time it is called, so the mode can change between binds.
     */
    public static boolean isSlotMachine() {
        return AbTestUtil.isDySignEnabled();
    }


}
