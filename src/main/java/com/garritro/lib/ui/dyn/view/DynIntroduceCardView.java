/*
 * A composite card that inflates a fixed layout with four dynamic children (indicator, tag, title
 * and belt) and fills each from the matching part of a DynIntroduceCardViewInfo. The card's own
 * helper handles background, click and refresh for the card. Each child keeps its own helper, so
 * children are bound, observed and released separately, and each child's setData is driven from
 * the card's setData.
 */
package com.garritro.lib.ui.dyn.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.garritro.lib.R;
import com.garritro.lib.api.dyn.DynReq;
import com.garritro.lib.ui.dyn.model.DynIntroduceCardViewInfo;
import com.garritro.lib.ui.dyn.model.DynViewInfo;
import com.garritro.lib.ui.dyn.util.DynUtil;
import com.garritro.lib.ui.dyn.util.DynViewHelper;
import com.garritro.lib.ui.view.BaseFrameLayout;
import com.garritro.lib.util.LogUtil;

public class DynIntroduceCardView extends BaseFrameLayout implements IDynView {

    private static final String TAG = "DynIntroduceCardView";

    private DynViewHelper dynViewHelper = new DynViewHelper();

    private DynView indicator = null;
    private DynTextView tagView = null;
    private DynTextView titleView = null;
    private DynImageView beltView = null;

    public DynIntroduceCardView(Context context) {
        this(context, null);
    }

    public DynIntroduceCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynIntroduceCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The layout must hold these four ids with these dynamic view types, or the casts below
        // fail.
        LayoutInflater.from(context).inflate(R.layout.widget_dyn_introduce_card_view, this);

        indicator = (DynView) findViewById(R.id.dyn_introduce_card_view_indicator);
        tagView = (DynTextView) findViewById(R.id.dyn_introduce_card_view_tag);
        titleView = (DynTextView) findViewById(R.id.dyn_introduce_card_view_title);
        beltView = (DynImageView) findViewById(R.id.dyn_introduce_card_view_belt);
    }

    @Override
    public String getViewId() {
        return dynViewHelper.getViewId();
    }

    @Override
    public void onActivityDestroy() {
        dynViewHelper.release();
        // Each child releases its own helper, since the card's helper only knows the card's info.
        indicator.onActivityDestroy();
        tagView.onActivityDestroy();
        titleView.onActivityDestroy();
        beltView.onActivityDestroy();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        dynViewHelper.attach(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        dynViewHelper.detach();
    }

    @Override
    public void setData(DynViewInfo info, boolean silent) {
        if (info == null) {
            setVisibility(GONE);
        } else {
            dynViewHelper.bindData(this, info, silent);
            LogUtil.i(TAG, "setData info[" + info);
            // Info of another subtype still gets its background and click from the helper, but the
            // children are left untouched.
            if (info instanceof DynIntroduceCardViewInfo) {
                setVisibility(VISIBLE);
                DynIntroduceCardViewInfo introduceCardViewInfo = (DynIntroduceCardViewInfo) info;
                // A null part reaches the child as null and hides only that child; every child
                // gets the card's silent flag.
                indicator.setData(introduceCardViewInfo.getIndicator(), silent);
                tagView.setData(introduceCardViewInfo.getTag(), silent);
                titleView.setData(introduceCardViewInfo.getTitle(), silent);
                beltView.setData(introduceCardViewInfo.getBelt(), silent);
            }
        }
    }

    @Override
    public boolean update(DynReq.DynResponseData data) {
        // A child's update walks its parents and reaches this card first. So a response aimed at a
        // child is tried against the card, and up the card's own ancestors, before the child's id
        // is checked.
        return DynUtil.updateView(this, data);
    }

}
