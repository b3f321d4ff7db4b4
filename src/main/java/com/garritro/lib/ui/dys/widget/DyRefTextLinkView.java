/*
 * Renders a referenced link as a top image plus title. The whole row is clickable. A tap opens the
 * bound item's skip model and then reports a position statistic for it. Clicks before data is
 * bound, or when the skip model is null, do nothing.
 */
package com.garritro.lib.ui.dys.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.R;
import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.group.DyRefTextLinkData;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

public class DyRefTextLinkView extends BaseLazyLinearlayout implements DyItemViewBase {
    private DyImageView mTopImageView;
    private DyTextView mLinkContentView;

    private DyRefTextLinkData mDyRefTextLinkData;

    public DyRefTextLinkView(Context context) {
        super(context);
    }

    public DyRefTextLinkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DyRefTextLinkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getRootViewIds() {
        return R.layout.dy_ref_link_view;
    }

    @Override
    public void initChildView(View view) {
        mTopImageView = view.findViewById(R.id.top_image_view);
        mLinkContentView = view.findViewById(R.id.link_content_view);

        // The listener is set on the whole row rather than a child view, and it reads
        // mDyRefTextLinkData at click time, so it follows later rebinds.
        setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
            if (mDyRefTextLinkData != null && null != mDyRefTextLinkData.getSkipModel()) {
                ComponentModelUtil.openSkip(getContext(), mDyRefTextLinkData.getSkipModel());
                // Position 0 is always reported, together with the item's own trace.
                DyHelper.sendPositionStatistics(mContext, 0, mDyRefTextLinkData.getTrace(),
                        mDyRefTextLinkData);
            }
        }));
    }

    @Override
    public void setData(DyBaseData data) {
        // Null hides the row; other data types change nothing, so an earlier link stays bound and
        // clickable.
        if (data == null) {
            setVisibility(GONE);
        } else if (data instanceof DyRefTextLinkData) {
            setVisibility(VISIBLE);
            mDyRefTextLinkData = (DyRefTextLinkData) data;
            mTopImageView.setData(mDyRefTextLinkData.getImg());
            mLinkContentView.setData(mDyRefTextLinkData.getTitle());
        }
    }
}
