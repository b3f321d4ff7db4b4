/*
 * Mimics an input box: a title line plus a cursor view that blinks through an endless alpha
 * animation. Tapping opens the skip model from DyCoupInputData and logs the title text. The
 * animator is created and started in initChildView, restarted when the view is attached to a
 * window and cancelled when it is detached.
 */
package com.garritro.lib.ui.dys.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.R;
import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.group.DyCoupInputData;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.nineoldandroids.animation.ObjectAnimator;

/**
 * 输入框视图
 */
public class DyInputGuideView extends BaseLazyLinearlayout implements DyItemViewBase {
    private DyTextView mInputTitleView;
    private DyCoupInputData mDyCoupInputData;
    private View mCursorView;
    /**
     * Fades the cursor's alpha from 1 to 0 once per second and repeats forever. Created once in
     * initChildView.
     */
    private ObjectAnimator mAlphaAnimator;

    @Override
    public int getRootViewIds() {
        return R.layout.dy_input_guide_view;
    }

    @Override
    public void initChildView(View view) {
        mInputTitleView = (DyTextView)view.findViewById(R.id.input_title_view);
        mCursorView = view.findViewById(R.id.cursor_view);
        setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
            // Clicks are ignored until setData has stored data with a skip model.
            if(null != mDyCoupInputData && null != mDyCoupInputData.getSkipModel()) {
                ComponentModelUtil.openSkip(getContext(), mDyCoupInputData.getSkipModel());
                StatisticsUtil.onGioHomeInduce("发妙招", mInputTitleView.getText().toString());
            }
        }));

        // blinking cursor
        mAlphaAnimator = ObjectAnimator.ofFloat(mCursorView, "alpha", 1f, 0f);
        mAlphaAnimator.setDuration(1000);
        // Animation.INFINITE is -1, the same value the animator reads as repeat forever.
        mAlphaAnimator.setRepeatCount(Animation.INFINITE);
        mAlphaAnimator.start();
    }

    @Override
    public void setData(DyBaseData data) {
        if (null == data) {
            setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(this, View.GONE);
        } else if (data instanceof DyCoupInputData) {
            setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(this, View.VISIBLE);

            mDyCoupInputData = (DyCoupInputData) data;
            mInputTitleView.setData(mDyCoupInputData.getTitle());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The null check covers an attach that happens before initChildView. The running check
        // avoids restarting a cursor that is already blinking.
        if (null != mAlphaAnimator && !mAlphaAnimator.isRunning()) {
            mAlphaAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (null != mAlphaAnimator) {
            // Stops the endless animation while the view is off-window; onAttachedToWindow starts
            // it again.
            mAlphaAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    public DyInputGuideView(Context context) {
        super(context);
    }

    public DyInputGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DyInputGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
