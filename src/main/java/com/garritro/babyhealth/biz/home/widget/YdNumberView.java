/*
 * Shows a count as a row of per-digit SignDouScrollView rollers and animates them toward a new
 * total. initView must run first: it builds one roller per digit and keeps mDouNumberList in the
 * same order as the layout's children. addYdNumber computes the new total from the base count.
 * When the digit count grows, it prepends the spare roller mMaxNumber before startNumberAnimator
 * scrolls each roller to its new digit.
 */
package com.garritro.babyhealth.biz.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.List;

public class YdNumberView extends BaseLazyLinearlayout {
    private LinearLayout mYdLayout;
    private SignDouScrollView mMaxNumber;
    /**
     * Base count set by initView; addYdNumber adds its argument to this value but does not change
     * it.
     */
    private int mYdCount;

    /**
     * Rollers from the most significant digit down, matching their order in mYdLayout.
     */
    private List<View> mDouNumberList = new ArrayList<View>();
    private int mCurrentDouNumber;
    /**
     * Ten scroll entries, "0" to "9", so an entry's index equals the digit it shows.
     */
    private static final int DECIMALISM = 10;

    public YdNumberView(Context context) {
        super(context);
    }

    public YdNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YdNumberView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getRootViewIds() {
        return R.layout.mine_yd_number_view;
    }

    private ArrayList<String> initScrollArray() {
        ArrayList<String> showList = new ArrayList<>();
        for (int i = 0; i < DECIMALISM; i++) {
            showList.add("" + i);
        }
        return showList;

    }

    @Override
    public void initChildView(View view) {
        mYdLayout = (LinearLayout) view.findViewById(R.id.yd_layout);
        mMaxNumber = (SignDouScrollView) view.findViewById(R.id.max_number);
        // Tag 100 sets this roller apart from the per-digit rollers, which initView tags 0, 1, 2
        // and so on; addYdNumber compares tags to avoid prepending it twice.
        mMaxNumber.setTag(100);
        mMaxNumber.setTextList(initScrollArray());
        mMaxNumber.setText(mMaxNumber.getTextList().get(mMaxNumber.getCurrentIndex()));
        mMaxNumber.setTextColor(mContext.getResources().getColor(R.color.c8));
    }

    /**
     * A worked case: mYdCount 95 plus 7 gives 102, which has three digits instead of two. If
     * mMaxNumber is not already first, it is prepended, giving three rollers, and isAdd also
     * inserts it into the layout. With 95 plus 3 the result 98 keeps two digits, and the existing
     * rollers simply scroll.
     */
    public void addYdNumber(int number) {
        mCurrentDouNumber = mYdCount + number;
        int preCountLength = String.valueOf(mYdCount).length();
        boolean isAdd = false;
        String newYdNumber = String.valueOf(mCurrentDouNumber);
        int newCountLength = newYdNumber.length();
        if (newCountLength > preCountLength) {
            // With no rollers yet built by initView, nothing is prepended, but the animation still
            // runs over the empty list.
            if (Util.getCount(mDouNumberList) > 0) {
                if (!mDouNumberList.get(0).getTag().equals(mMaxNumber.getTag())) {
                    mMaxNumber.setText(mMaxNumber.getTextList().get(mMaxNumber.getCurrentIndex()));
                    mMaxNumber.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(mMaxNumber, View.VISIBLE);
                    mDouNumberList.add(0, mMaxNumber);
                    isAdd = true;
                }
            }
            startNumberAnimator(isAdd, newYdNumber, newCountLength);
        } else {
            startNumberAnimator(false, newYdNumber, newCountLength);
        }

    }

    private void startNumberAnimator(boolean isShowMax, String no, int objectCount) {
        try {
            // Walks from the last roller back to the first. Only positions below the new digit
            // count get a stop index, so shorter results leave the extra rollers untouched.
            for (int i = mDouNumberList.size() - 1; i >= 0; i--) {
                if (i < objectCount) {
                    // The digit's numeric value is used as the stop index, which matches the "0"
                    // to "9" order from initScrollArray.
                    int dou = Character.getNumericValue(no.charAt(i));
                    ((SignDouScrollView) mDouNumberList.get(i)).setStopIndex(dou);
                    ((SignDouScrollView) mDouNumberList.get(i)).startAnimatorAutoScroll();
                    mDouNumberList.get(i).setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(mDouNumberList.get(i), View.VISIBLE);
                }
            }
            if (isShowMax) {
                // Runs after the loop so the prepended roller already has its stop index and has
                // started scrolling when it is placed first in the layout.
                mYdLayout.addView(mDouNumberList.get(0), 0);
            }
        } catch (Throwable ex) {
            // Any failure is only printed, so the display can be left partly updated.
            ex.printStackTrace();
        }

    }

    /**
     * Clears the layout and the list together to keep them in step. Each digit then gets a roller
     * at text size 18, tagged with its position and starting at that digit's index.
     */
    public void initView(int currYd) {
        mYdLayout.removeAllViews();
        mDouNumberList.clear();
        mYdCount = currYd;
        String yingdou = String.valueOf(currYd);
        int length = yingdou.length();
        for (int i = 0; i < length; i++) {
            SignDouScrollView textView = new SignDouScrollView(mContext);
            textView.setTextList(initScrollArray());
            textView.setText(yingdou.charAt(i) + "");
            textView.setTextSize(18);
            textView.setTag(i);
            textView.setTextColor(mContext.getResources().getColor(R.color.c8));
            textView.setCurrentIndex(Character.getNumericValue(yingdou.charAt(i)));
            mYdLayout.addView(textView,i);
            mDouNumberList.add(textView);
        }
    }
}
