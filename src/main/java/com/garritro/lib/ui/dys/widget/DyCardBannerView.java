/*
 * Lays out a card with a title, an optional banner and a list, filling all three from one
 * DyCardBannerData. setAttachedFragment and setListView only pass their argument on to the banner
 * view. setData hands the title to the text view, shows or hides the banner, and gives the card's
 * trace and list items to the list view.
 */
package com.garritro.lib.ui.dys.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.garritro.lib.R;
import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.group.DyCardBannerData;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * icon标题朝上+链接banner
 */
public class DyCardBannerView extends BaseLazyLinearlayout implements DyItemViewBase {
    
    private DyTextView mCardTitleView;

    private DyBannerView mLinkBannerView;

    private DyListView mLinkContentLayout;

    public DyCardBannerView(Context context) {
        super(context);
    }

    public DyCardBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DyCardBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getRootViewIds() {
        return R.layout.dy_card_banner_view;
    }

    @Override
    public void initChildView(View divider) {
        mCardTitleView = (DyTextView) divider.findViewById(R.id.card_title_view);
        mLinkBannerView = (DyBannerView) divider.findViewById(R.id.link_banner_view);
        mLinkContentLayout = (DyListView) divider.findViewById(R.id.link_content_layout);
    }

    @Override
    public void setAttachedFragment(Fragment fragment) {
        // Ignored until initChildView has found the banner, and ignored when the fragment is null.
        if(mLinkBannerView !=null && fragment !=null) {
            mLinkBannerView.setAttachedFragment(fragment);
        }
    }


    @Override
    public void setData(DyBaseData data) {
        // Null hides the card; a non-null object of another type is ignored.
        if (data == null) {
            setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(this, View.GONE);
        } else {
            if (data instanceof DyCardBannerData) {
                setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(this, View.VISIBLE);
                DyCardBannerData categoryItemData = (DyCardBannerData) data;
                mCardTitleView.setData(categoryItemData.getTitle());
                // A null banner hides only the banner view, while the title and list are still
                // bound.
                if (categoryItemData.getBanner() != null) {
                    mLinkBannerView.setRounderData(false,categoryItemData.getBanner());
                    mLinkBannerView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(mLinkBannerView, View.VISIBLE);
                } else {
                    mLinkBannerView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(mLinkBannerView, View.GONE);
                }

                // The list is bound through setStatisticsData with index and size both 0 and the
                // card's trace as its tracking point.
                mLinkContentLayout.setStatisticsData(0,0,categoryItemData.getTrace(),categoryItemData.getList());
            }
        }
    }

    @Override
    public void setListView(ViewGroup listView) {
        // The null check covers calls made before initChildView.
        if(mLinkBannerView !=null) {
            mLinkBannerView.setListView(listView);
        }
    }
}
