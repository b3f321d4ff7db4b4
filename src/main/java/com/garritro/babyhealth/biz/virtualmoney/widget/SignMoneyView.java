/*
 * Renders one discounted-goods card and drives its action button through three states: a remind-me
 * subscription, a cancel-reminder state, and an on-sale state that opens the coupon or goods page.
 * setData chooses the state from the goods' subscribe and online flags and paints the button. If
 * the sale has not started, it runs a one-second countdown that switches the card to the on-sale
 * state at the start time. Button clicks either open a skip target or call
 * subscribeOnlineGoodsData, whose response repaints the button and updates mBtnStatus. The current
 * goods, button state and timer are fields shared by the click handlers, the network callback and
 * the countdown.
 */
package com.garritro.babyhealth.biz.virtualmoney.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.sign.GetMallRecommend;
import com.garritro.babyhealth.api.sign.SubscribeOnlineGoods;
import com.garritro.babyhealth.biz.record.uitl.CountDownTimer;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.babyhealth.databinding.SingMoneyViewBinding;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;

/**
 *超值抵钱item组件
 */
public class SignMoneyView extends BaseLazyLinearlayout<SingMoneyViewBinding> {
    /**
     * REMIND and NO_REMIND equal the server's subscribe status values 0 and 1, so setData can copy
     * getSubscribeStatus() straight into mBtnStatus.
     */
    private static final int REMIND = 0;  //提醒我
    private static final int NO_REMIND = 1;  //需要取消提醒
    /**
     * A value outside the 0/1 subscribe range, so it never collides with a server subscribe
     * status.
     */
    private static final int START = 1001;  //商品上架
    /**
     * Only one countdown at a time; setData cancels the previous one before it may start a new
     * one.
     */
    private CountDownTimer mTimer;
    /**
     * Milliseconds from the current timestamp to the start time, as computed in setData; this
     * value may be zero or negative.
     */
    private long mMillisUntilFinished;
    private GetMallRecommend.GoodsInfoList mGoodsInfo;
    private int mBtnStatus;

    public SignMoneyView(Context context) {
        super(context);
    }

    public SignMoneyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SignMoneyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getRootViewIds() {
        return R.layout.sing_money_view;
    }


    @Override
    public boolean isUseDataBinding() {
        return true;
    }

    @Override
    public void initChildView(View childView) {
        // The whole card and moreView both open the same more-skip target and log the same event;
        // nothing happens until setData has supplied goods with a more-skip model.
        setOnClickListener(v -> {
            if (!ButtonClickUtil.isFastDoubleClick(childView)) {
                if (mGoodsInfo != null && mGoodsInfo.getMoreSkipModel() != null) {
                    StatisticsUtil.onGioEvent("yd_detail_click", "Content", mGoodsInfo.getName(), "From", "超值抵钱");
                    ComponentModelUtil.openSkipFromJson(mContext, mGoodsInfo.getMoreSkipModel());
                }
            }
        });
        dataBinding.moreView.setOnClickListener(v -> {
            if (!ButtonClickUtil.isFastDoubleClick(childView)) {
                if (mGoodsInfo != null && mGoodsInfo.getMoreSkipModel() != null) {
                    StatisticsUtil.onGioEvent("yd_detail_click", "Content", mGoodsInfo.getName(),"From", "超值抵钱");
                    ComponentModelUtil.openSkipFromJson(mContext, mGoodsInfo.getMoreSkipModel());
                }
            }
        });
        dataBinding.btnView.setOnClickListener(v -> {
            // Clicks are ignored until setData has run with non-null goods; mBtnStatus selects the
            // action.
            if (mGoodsInfo != null && !ButtonClickUtil.isFastDoubleClick(childView)) {
                switch (mBtnStatus) {
                    case START:  // 有券时跳转领券页，否则跳转商品页
                        StatisticsUtil.onGioEvent("yd_detail_click", "Content", mGoodsInfo.getName(),"From", "超值抵钱");
                        // A hasCoupon value of 1 sends the user to the coupon page, and any other
                        // value goes to the plain goods page.
                        if (mGoodsInfo.getHasCoupon() == 1) {
                            ComponentModelUtil.openSkipFromJson(mContext, mGoodsInfo.getCouponPageSkipModel());
                        } else {
                            ComponentModelUtil.openSkipFromJson(mContext, mGoodsInfo.getSkipModel());
                        }
                        break;
                    case NO_REMIND: // 取消提醒
                        // Status 0 asks the server to cancel the reminder; the button is repainted
                        // only when the response arrives.
                        subscribeOnlineGoodsData(mGoodsInfo.getYuandouMallGoodId(), 0, mGoodsInfo.getStartTime());
                        break;
                    case REMIND:  //通知开启
                        // Without notification permission, a subscription could not deliver its
                        // reminder, so the dialog leads to the settings screen and no request is
                        // sent.
                        if (Util.isNotificationEnabled(mContext)) {
                            subscribeOnlineGoodsData(mGoodsInfo.getYuandouMallGoodId(), 1, mGoodsInfo.getStartTime());
                        } else {
                            // The cast requires the view's context to be an Activity.
                            DialogUtil.showMessageConfirmDialog((Activity) mContext, "系统检测到当前消息推送未开启，这样无法收到签到提醒哦~", "去开启", true, true, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    StatisticsUtil.onClick(view);
                                    if (!ButtonClickUtil.isFastDoubleClick(view)) {
                                        Util.gotoNotificationSetting(mContext, "sign");
                                        DialogUtil.cancelDialog(view);
                                    }
                                }
                            });
                        }
                        break;
                }
            }
        });


    }

    /**
     * status is 1 to subscribe and 0 to cancel. The button is painted from the subscribeStatus the
     * server returns, not from the requested status, so it shows what the server recorded. A
     * returned status other than 0 or 1, or a null response, leaves the button and mBtnStatus
     * unchanged.
     */
    private void subscribeOnlineGoodsData(String id, int status, long startTime) {
        StatisticsUtil.onGioEvent("onsale_reminder_click", "From",status == 1 ? "提醒" : "取消提醒" );
        SubscribeOnlineGoods subscribeOnlineGoods = new SubscribeOnlineGoods(id, status, startTime);
        subscribeOnlineGoods.request(mContext, new APIBase.ResponseListener<SubscribeOnlineGoods.SubscribeOnlineGoodsResponse>() {
            @Override
            public void onSuccess(SubscribeOnlineGoods.SubscribeOnlineGoodsResponse data, String url, String
                    cacheKey, String service, boolean businessOk) {
                if (data != null ) {
                    if (data.getSubscribeStatus() == 1) {
                        dataBinding.btnView.setText("取消提醒");
                        dataBinding.btnView.setBackgroundResource(R.drawable.shape_corner100_with_f76260_stroke);
                        dataBinding.btnView.setTextColor(Color.parseColor("#f76260"));
                        mBtnStatus = NO_REMIND;
                    }else if (data.getSubscribeStatus() == 0) {
                        dataBinding.btnView.setText("提醒我");
                        dataBinding.btnView.setBackgroundResource(R.drawable.shape_corner100_with_f76260);
                        dataBinding.btnView.setTextColor(getResources().getColor(R.color.white));
                        mBtnStatus = REMIND;
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {

            }

            @Override
            public void onFailureWithException(String url, Exception exception) {
                ResponseErrorNotifier.notifyError(this, url, exception);
            }
        });
    }


    /**
     * Cancels the countdown so it stops writing into the views. The owner should call this when
     * the card is discarded, because setData only cancels the timer when it rebinds.
     */
    public void releaseTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }


    /**
     * mGoodsInfo is replaced even when goodsInfo is null; in that case nothing is repainted and
     * every click handler does nothing.
     */
    public void setData(String title, GetMallRecommend.GoodsInfoList goodsInfo) {
        mGoodsInfo = goodsInfo;
        if (goodsInfo != null) {
            // Cancels the countdown of the previously bound goods so that it cannot overwrite this
            // item's button or time text.
            releaseTimer();
            StatisticsUtil.onGioEvent("yd_detail", "Content", mGoodsInfo.getName(),"From","超值抵钱");
            mBtnStatus = mGoodsInfo.getSubscribeStatus();
            // Online status 1 overrides the subscribe state, so goods already on sale always show
            // the on-sale button.
            if(mGoodsInfo.getOnlineStatus() == 1){
                mBtnStatus = START;
            }
            String btnText = "";
            switch (mBtnStatus) {
                case START:  //开抢
                    dataBinding.btnView.setTextColor(getResources().getColor(R.color.white));
                    // A stock of 0 greys the button and labels it sold out; any other stock shows
                    // the buy label.
                    if (mGoodsInfo.getStockNum() == 0) {
                        dataBinding.btnView.setBackgroundResource(R.drawable.shape_corner100_with_9b9b9b);
                        btnText = "已抢光";
                    } else {
                        dataBinding.btnView.setBackgroundResource(R.drawable.shape_corner100_with_f76260);
                        btnText = "马上抢";
                    }
                    dataBinding.timeView.setVisibility(View.GONE);
                    dataBinding.startView.setVisibility(View.GONE);
                    break;
                case NO_REMIND:
                    dataBinding.btnView.setBackgroundResource(R.drawable.shape_corner100_with_f76260_stroke);
                    dataBinding.btnView.setTextColor(Color.parseColor("#f76260"));
                    btnText = "取消提醒";
                    break;
                case REMIND:
                    dataBinding.btnView.setBackgroundResource(R.drawable.shape_corner100_with_f76260);
                    dataBinding.btnView.setTextColor(getResources().getColor(R.color.white));
                    btnText = "提醒我";
                    break;
            }
            dataBinding.btnView.setText(btnText);

            // An empty title leaves the title view's previous text in place.
            if (Util.isNotEmpty(title)) {
                dataBinding.titleView.setText(title);
            }

            if (Util.isNotEmpty(goodsInfo.getDiscountPercent())) {
                dataBinding.imgLeftView.setText(goodsInfo.getDiscountPercent());
                dataBinding.imgLeftView.setVisibility(View.VISIBLE);
            } else {
                dataBinding.imgLeftView.setVisibility(View.GONE);
            }
            SignGoodsUtil.bindGoods(mContext, mGoodsInfo, dataBinding.contentView, dataBinding.imageView, dataBinding.ydView, dataBinding.priceView, dataBinding.originalPriceView);
            // Only goods not yet on sale get a countdown or a late switch to the on-sale state.
            if (mBtnStatus != START) {
                long diff = goodsInfo.getStartTime() - DateTimeUtil.getCurrentTimestamp();
                mMillisUntilFinished = diff;
                if (diff > 0) {
                    // Ticks every 1000 ms with the remaining milliseconds l, shown as hours,
                    // minutes and seconds.
                    mTimer = new CountDownTimer(diff, 1000) {
                        @Override
                        public void onTick(long l) {
                            String time = DateTimeUtil.getHourMinuteSecondString(l);
                            // 5 * 1000 * 60 = 300000 ms. For example, at 299000 ms left the button
                            // turns grey, reads the buy label and ignores taps until onFinish.
                            if (l <= 5 * 1000 * 60) {  //开抢前5分钟内显示马上抢，但按钮不可点击
                                dataBinding.btnView.setBackgroundResource(R.drawable.shape_corner100_with_9b9b9b);
                                dataBinding.btnView.setTextColor(getResources().getColor(R.color.white));
                                dataBinding.btnView.setClickable(false);
                                dataBinding.btnView.setText("马上抢");
                            }
                            if (Util.isNotEmpty(time)) {
                                dataBinding.timeView.setText(time);
                            }
                        }

                        @Override
                        public void onFinish() {
                            dataBinding.timeView.setVisibility(View.GONE);
                            dataBinding.startView.setVisibility(View.GONE);
                            dataBinding.btnView.setBackgroundResource(R.drawable.shape_corner100_with_f76260);
                            dataBinding.btnView.setClickable(true);
                            mBtnStatus = START;
                        }
                    }.start();
                } else {
                    dataBinding.timeView.setVisibility(View.GONE);
                    dataBinding.startView.setVisibility(View.GONE);
                    dataBinding.btnView.setTextColor(getResources().getColor(R.color.white));
                    if (mGoodsInfo.getStockNum() == 0) {
                        dataBinding.btnView.setBackgroundResource(R.drawable.shape_corner100_with_9b9b9b);
                        btnText = "已抢光";
                    } else {
                        dataBinding.btnView.setBackgroundResource(R.drawable.shape_corner100_with_f76260);
                        btnText = "马上抢";
                    }
                    dataBinding.btnView.setClickable(true);
                    dataBinding.btnView.setText(btnText);
                    mBtnStatus = START;
                }
            }
        }
    }
}
