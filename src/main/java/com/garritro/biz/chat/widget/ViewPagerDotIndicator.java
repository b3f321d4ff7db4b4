/*
 * Draws one small grey dot per ViewPager page and a larger green dot that slides over them as the
 * pager scrolls. initView lays the grey dots out in a left-to-right chain and adds the green dot
 * on top. It also computes the pixel step between neighbouring dots. The single page-change
 * listener turns each scroll position and offset into a left margin for the green dot. initView
 * must run before the listener receives scroll events, because the listener reads the dot count,
 * step and params that initView sets.
 */
package com.garritro.biz.chat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.garritro.biz.chat.R;
import com.garritro.lib.util.Util;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerDotIndicator extends RelativeLayout {
    private Context mContext;
    private int mPointerSize;
    private List<ImageView> mPointers;
    private ImageView mCurrentPointerIv;
    private RelativeLayout.LayoutParams mCurrentPointerParams;
    /**
     * Pixel distance between the left edges of neighbouring grey dots; the green dot moves this
     * far per page.
     */
    private float mDistance;

    /**
     * Generated ids of the grey dots in order, so each dot can be placed RIGHT_OF the dot before
     * it.
     */
    private List<Integer> mIds;


    public ViewPagerDotIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerDotIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        setPadding(Util.dpToPixel(getContext(), 4), 0, Util.dpToPixel(getContext(), 4), 0);
    }

    private ViewPagerPointerListener mViewPagerPointerListener;
    /**
     * Created on first use and returned again afterwards, so every caller gets the same listener
     * to attach to a ViewPager.
     */
    public ViewPagerPointerListener getViewPagerPointerListener() {
        if (mViewPagerPointerListener == null) {
            mViewPagerPointerListener = new ViewPagerPointerListener();
        }
        return mViewPagerPointerListener;
    }

    /**
     * Removes any earlier dots first, so it can be called again with a new count. The green dot is
     * added last so it is drawn above the grey ones.
     */
    public void initView(int pointerSize) {
        removeAllViews();
        mPointerSize = pointerSize;
        mCurrentPointerIv = new ImageView(mContext);
        mCurrentPointerIv.setImageResource(R.drawable.lib_biz_chat_pointer_green);
        mPointers = new ArrayList<>();
        mIds = new ArrayList<>();
        for (int i = 0; i < mPointerSize; i++) {
            ImageView pointerIv = new ImageView(mContext);
            int imgRes = R.drawable.lib_biz_chat_pointer_grey;
            pointerIv.setImageResource(imgRes);
            int pointerId = View.generateViewId();
            pointerIv.setId(pointerId);
            mIds.add(pointerId);
            RelativeLayout.LayoutParams pointerParams = new RelativeLayout.LayoutParams(new ViewGroup.LayoutParams(Util.dpToPixel(getContext(),4), Util.dpToPixel(getContext(), 4)));
            pointerIv.setBackgroundResource(imgRes);
            // The first dot sits 1dp in so the 6dp green dot at margin 0 is centred on it: grey
            // spans 1–5dp, green spans 0–6dp. Each later dot leaves a 6dp gap.
            if (i == 0) {
                pointerParams.leftMargin = Util.dpToPixel(getContext(), 1);
            }
            if (i != 0) {
                pointerParams.leftMargin = Util.dpToPixel(getContext(), 6);
            }
            if (i == mPointerSize -1) {
                pointerParams.rightMargin = Util.dpToPixel(getContext(), 1);
            }
            pointerParams.addRule(RelativeLayout.CENTER_VERTICAL);
            if (i > 0) {
                pointerParams.addRule(RelativeLayout.RIGHT_OF, mIds.get(i-1));
            }
            addView(pointerIv, pointerParams);

            mPointers.add(pointerIv);
        }
        mCurrentPointerParams = new RelativeLayout.LayoutParams(new ViewGroup.LayoutParams(Util.dpToPixel(getContext(), 6), Util.dpToPixel(getContext(), 6)));
        mCurrentPointerParams.addRule(RelativeLayout.CENTER_VERTICAL);

        addView(mCurrentPointerIv, mCurrentPointerParams);
        // Adds up to 10dp, which is a 4dp dot plus the 6dp gap to the next dot.
        mDistance = Util.dpToPixel(getContext(), 6) + Util.dpToPixel(getContext(), 1) +Util.dpToPixel(getContext(), 4) - Util.dpToPixel(getContext(), 1);
    }

    public class ViewPagerPointerListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
            // Positions wrap by the dot count, so with 3 dots page 4 maps to index 1. pointerSize
            // must be above zero here.
            int index = arg0 % mPointerSize;
            float move = 0;
            // On the last dot the offset is ignored, so the green dot never slides past the end.
            // Elsewhere it moves in proportion to the offset; for example, index 1 with offset 0.5
            // gives 1.5 × mDistance, about 15dp.
            if (index == mPointerSize - 1) {
                move = mDistance * index;
            } else {
                move = (index + arg1) * mDistance;
            }

            // Null until initView has run.
            if (null != mCurrentPointerParams) {
                mCurrentPointerParams.leftMargin = Math.round(move);
                mCurrentPointerIv.setLayoutParams(mCurrentPointerParams);
            }
        }

        @Override
        public void onPageSelected(int arg0) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

    }
}
