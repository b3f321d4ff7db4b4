/*
 * A text view that, on each tap not rejected as a fast double click, opens a sort-choice popup
 * just below itself. When an option is picked, the chosen index is stored, passed to an optional
 * outside listener, and used to redraw the view's own label, left icon and trailing fold arrow
 * from the popup's lookups. The stored index is handed to every new popup so that popup opens with
 * the current choice already checked.
 */
package com.garritro.babyhealth.biz.assistedfood.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class AcceptLevelSortView extends BaseTextView implements View.OnClickListener {
    private LikeLevelPopupWindow mLikeLevelPopupWindow;
    /**
     * Starts at 0, which equals LikeLevelPopupWindow.SORT_DEFAULT, so the first popup pre-checks
     * the default option.
     */
    private int mSortIndex;
    private LikeLevelPopupWindow.OnCheckSortListener mOnCheckSortListener;

    public AcceptLevelSortView(Context context) {
        this(context, null);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        StatisticsUtil.onClick(v);
        if(!ButtonClickUtil.isFastDoubleClick(v)){
            // A fresh popup is built on every accepted click, and the field is overwritten with
            // it.
            mLikeLevelPopupWindow = new LikeLevelPopupWindow(getContext(), mSortIndex, new LikeLevelPopupWindow.OnCheckSortListener() {
                @Override
                public void onCheckSort(int sortIndex) {
                    // Stored before the outside listener runs, so the next popup opens on this
                    // choice.
                    mSortIndex = sortIndex;
                    if(mOnCheckSortListener != null){
                        mOnCheckSortListener.onCheckSort(mSortIndex);
                    }

                    setText(mLikeLevelPopupWindow.getSortText(mSortIndex));
                    // The popup only reports its button tags 0 to 4, and each of those maps to a
                    // drawable, so this is not null here.
                    Drawable drawable = mLikeLevelPopupWindow.getSortIcon(mSortIndex);
                    // setCompoundDrawables uses each drawable's existing bounds, so both are sized
                    // to their minimum dimensions first.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    Drawable foldDrawable = getContext().getResources().getDrawable(R.drawable.down_fold);
                    foldDrawable.setBounds(0, 0, foldDrawable.getMinimumWidth(), foldDrawable.getMinimumHeight());
                    setCompoundDrawables(drawable, null, foldDrawable, null);
                }
            });
            mLikeLevelPopupWindow.setOutsideTouchable(true);
            // Shifts the popup 15dp left of the view's left edge and 7dp below its bottom edge.
            int offsetX = Util.dpToPixel(getContext(), -15);
            int offsetY = Util.dpToPixel(getContext(), 7);
            mLikeLevelPopupWindow.showAsDropDown(this, offsetX, offsetY);
            // Reports the show already performed above to the analytics SDK.
            VdsAgent.showAsDropDown(mLikeLevelPopupWindow, this, offsetX, offsetY);
        }
    }

    public void setOnCheckSortListener(LikeLevelPopupWindow.OnCheckSortListener onCheckSortListener) {
        mOnCheckSortListener = onCheckSortListener;
    }

    public AcceptLevelSortView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AcceptLevelSortView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor ends here, so the view always handles its own clicks.
        setOnClickListener(this);
    }
}
