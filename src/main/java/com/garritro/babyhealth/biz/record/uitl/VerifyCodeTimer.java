package com.garritro.babyhealth.biz.record.uitl;

import android.os.CountDownTimer;

/**
 * Count-down of the "resend verify code" button; callers override onTick/onFinish to update it.
 */
public abstract class VerifyCodeTimer extends CountDownTimer {

    public VerifyCodeTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
