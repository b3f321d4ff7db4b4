/*
 * Counts down while showing the remaining time as HH:MM:SS in an optional TextView. When it
 * finishes, it broadcasts a coupon lock status update for the coupon id, taken from the view's tag
 * if a view is set, otherwise from couponId.
 */
package com.garritro.babyhealth.biz.coupon;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garritro.babyhealth.biz.record.uitl.CountDownTimer;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.util.BaseBroadcastUtil;

public class CustomCountDownTimer extends CountDownTimer{
    private TextView targetView;

    private String couponId;

    public CustomCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    /**
     * 将秒数转换为时分秒格式
     */
    private String formatTime(long seconds) {
        // Example: 3725 seconds gives 1 hour, 125 remaining seconds, 2 minutes and 5 seconds, so
        // "01:02:05".
        int hours = (int) seconds / 3600;
        int remainingSeconds = (int) (seconds % 3600);
        int minutes = remainingSeconds / 60;
        seconds = remainingSeconds % 60;

        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }

    @Override
    public void onFinish() {
        Context context = BaseApplication.getContext();
        View view = targetView;
        // When targetView is set, its tag must hold a String, and that tag wins over couponId.
        BaseBroadcastUtil.sendCouponLockStatusUpdate(context, view != null ? (String) view.getTag() : couponId, false, false);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (targetView != null) {
            // Dividing by 1000 drops the partial second, so 59999 ms shows as 00:00:59.
            targetView.setText((formatTime(millisUntilFinished/1000)));
        }
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }


    public void setTargetView(TextView targetView){
        this.targetView = targetView;
    }
}
