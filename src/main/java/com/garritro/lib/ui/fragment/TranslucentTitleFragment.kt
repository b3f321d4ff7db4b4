/*
 * Shows a web page under a translucent title bar by overriding the icon and layout hooks of
 * WebViewFragment. Each button hook runs the superclass setup first, then adjusts margins and
 * turns a button that has a background into a 32dp square. onViewCreated moves the body up so it
 * starts under the bar, hides the divider and clears the left button tints. When the host is
 * BaseSplashActivity, it also returns a fixed initial URL and marks the splash as skipped when the
 * activity is closed.
 */
package com.garritro.lib.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.RelativeLayout

import com.garritro.biz.BaseSplashActivity
import com.garritro.lib.R
import com.garritro.lib.util.Util

/**
 * 透明标题的web
 */
class TranslucentTitleFragment : WebViewFragment() {
    companion object {
        /**
         * Arguments come from WebViewFragment.createArguments, so title and url are stored the
         * same way as in the base fragment.
         */
        fun newInstance(title: String?, url: String?): TranslucentTitleFragment {
            return TranslucentTitleFragment().apply {
                arguments = WebViewFragment.createArguments(title, url)
            }
        }
    }

    private var bodyView: ViewGroup? = null

    override fun getCloseIconRes(): Int {
        return R.drawable.ic_close_shadow
    }

    override fun getShareIconRes(): Int {
        return R.drawable.icon_knowledge_share
    }

    override fun getBackButtonIcon(): Int {
        return R.drawable.actionbar_back_circle
    }

    override fun getInitialUrl(): String? {
        // Gives the fixed value only inside BaseSplashActivity; any other host gets null.
        return if (activity is BaseSplashActivity) {
            "home_splashH5_share"
        } else null
    }

    override fun initLeftButton(leftButton: Button?) {
        super.initLeftButton(leftButton)
        val layoutParams = leftButton?.layoutParams
        if (null != layoutParams && layoutParams is FrameLayout.LayoutParams) {
            layoutParams.leftMargin = Util.dpToPixel(context, 10)
        }
        setButtonSquare(leftButton)
    }

    /**
     * Sets the height to 32dp and then copies it to the width, so the button is square; at density
     * 3 that is 96 by 96 pixels. Buttons with no background, or with no layout params, are left as
     * they are.
     */
    private fun setButtonSquare(button: Button?) {
        if (null != button?.background) {
            button.layoutParams?.also {
                it.height = Util.dpToPixel(context, 32)
            }
            button.layoutParams?.width = button.layoutParams?.height ?: 0
        }
    }

    override fun initLeftButton2(leftButton2: Button?) {
        super.initLeftButton2(leftButton2)
        val layoutParams = leftButton2?.layoutParams
        if (null != layoutParams && layoutParams is RelativeLayout.LayoutParams) {
            // Both rules are set so the second button follows R.id.fl_left whether the layout
            // resolves start/end or left/right.
            layoutParams.rules[RelativeLayout.END_OF] = R.id.fl_left
            layoutParams.rules[RelativeLayout.RIGHT_OF] = R.id.fl_left
            layoutParams.leftMargin = Util.dpToPixel(context, 8)
        }
        setButtonSquare(leftButton2)
    }

    override fun initRightButton(rightButton: Button?) {
        super.initRightButton(rightButton)
        rightButton?.backgroundTintList = null
        setButtonSquare(rightButton)
    }

    override fun finishActivity2() {
        // Marks the splash to be skipped before the superclass finishes the activity.
        if (activity is BaseSplashActivity) {
            (activity as BaseSplashActivity).setSkipSplash(true)
        }
        super.finishActivity2()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bodyView = view.findViewById(R.id.body)
        val layoutParams = bodyView?.layoutParams
        if (layoutParams is RelativeLayout.LayoutParams) {
            // Clearing BELOW lets the body start at the top of its parent, under the translucent
            // bar instead of below it.
            layoutParams.rules[RelativeLayout.BELOW] = 0
        }
        suppressTitleUpdate = true
        setDividerVisible(false)
        actionBar.setBackgroundResource(R.color.translucent)
        actionBar.leftButton.backgroundTintList = null
        actionBar.leftButton2.backgroundTintList = null
    }
}
