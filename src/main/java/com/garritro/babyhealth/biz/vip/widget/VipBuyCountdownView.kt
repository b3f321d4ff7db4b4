/*
 * Shows an hh:mm:ss countdown for the VIP purchase page. bindData shows the view and starts the
 * count only when showCountDown is 1; setTime cancels any pending tick and draws the first value
 * at once. A Handler on the creating thread's looper then fires once per second, taking a second
 * off the remaining time until it reaches zero. Detaching from the window stops the chain.
 */
package com.garritro.babyhealth.biz.vip.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.Observable
import com.garritro.babyhealth.api.vip.GetVipBuyPageInfo
import com.garritro.babyhealth.databinding.VipBuyCountdownBinding
import com.garritro.lib.databinding.BindableView
import com.garritro.lib.ui.view.BaseLinearLayout
import com.garritro.lib.util.LogUtil

class VipBuyCountdownView @JvmOverloads constructor(context : Context, attrs : AttributeSet? = null, defStyleAttr : Int = 0) : BaseLinearLayout(context, attrs, defStyleAttr), BindableView {

    companion object {

        private const val TAG = "VipBuyCountdownView"

        private const val TIMER_INTERVAL = 1000L

        private const val HANDLER_MSG = 1
    }

    private val binding = VipBuyCountdownBinding.inflate(LayoutInflater.from(context), this, true)

    private var mLeftTs = 0L

    @SuppressLint("HandlerLeak")
    private val mHandler = object : Handler() {
        override fun handleMessage(msg : Message) {
            synchronized(this@VipBuyCountdownView) {
                mLeftTs -= TIMER_INTERVAL

                onTick()
            }
        }
    }

    private fun onTick() {
        LogUtil.i(TAG, "onTick mLeftTs[$mLeftTs]")
        // While time remains the next tick is queued; otherwise the value is clamped so a negative
        // time is never shown.
        if (mLeftTs > 0) {
            mHandler.sendEmptyMessageDelayed(HANDLER_MSG, TIMER_INTERVAL)
        } else {
            mLeftTs = 0
        }

        val sec = mLeftTs / 1000

        // Hours wrap at 24, so 25 hours left shows 01:00:00; 90 minutes (5,400,000 ms) first shows
        // 01:30:00, then 01:29:59.
        val hour = (sec / 3600) % 24

        val minute = (sec / 60) % 60

        val second = sec % 60

        binding.pageInfo?.countDownTimeString = String.format("%02d:%02d:%02d", hour, minute, second)
    }

    override fun bindData(data : Observable?) {
        LogUtil.i(TAG, "bindData data[$data]")
        if (data is GetVipBuyPageInfo.VipBuyPageInfo) {
            binding.pageInfo = data

            if (binding.pageInfo?.showCountDown == 1) {
                visibility = View.VISIBLE
                LogUtil.i(TAG, "bindData countDownMinute[${binding.pageInfo?.countDownMinute}]")
                // A missing countDownMinute counts as 0, which shows 00:00:00 and schedules no
                // ticks.
                setTime((binding.pageInfo?.countDownMinute ?: 0) * 60L * 1000L)
            } else {
                visibility = View.GONE
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        stop()
    }

    // 设置倒计时参数
    fun setTime(ts : Long) {
        // Removing pending messages first keeps two tick chains from running at once and counting
        // down twice as fast.
        mHandler.removeMessages(HANDLER_MSG)

        mLeftTs = ts

        if (mLeftTs < TIMER_INTERVAL) {
            mLeftTs = 0
        }

        onTick()
    }

    fun stop() {
        mLeftTs = 0

        // The text is not redrawn here, so the last shown time stays until setTime runs again.
        mHandler.removeMessages(HANDLER_MSG)
    }
}
