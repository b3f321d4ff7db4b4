/*
 * A titled section of tool entries. It lays out its items either as a fixed row of
 * MineItemIconView cells or, when there are more than four, as MineItemMeanToolView tiles in the
 * horizontal container. setScrollItemData picks the mode from the item count, shows the matching
 * container and then calls setItemData. setItemData sets the title, builds one child per item and
 * gives each a statistics label for the section type. A direct call to setItemData uses the mode
 * chosen by the last setScrollItemData call, or the list mode if there was none; type indexes
 * mTitles, so it must be 0 to 3.
 */
package com.garritro.babyhealth.biz.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.HomeIndexData;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

public class MineTitleModeView extends BaseLazyLinearlayout {

    public final static int TOOL_TYPE               = 0;
    public final static int MALL_TYPE               = 1;
    public final static int CLINIC_TYPE             = 2;
    public final static int EDUCATION_TYPE          = 3;

    /**
     * More items than this switch the section to the scrolling layout.
     */
    private final static int SCROLL_SIZE                = 4;
    private LinearLayout mContentScrollView;
    private LinearLayout mContentListView;
    private TextView           mTitleView;
    private ScrollLinearLayoutManager mHorizontalLayout;
    /**
     * Starts false, so the section is in list mode until setScrollItemData decides otherwise.
     */
    private boolean            isScroll;

    /**
     * Indexed by the TOOL_TYPE to EDUCATION_TYPE constants; the other arrays give per-position
     * click labels for each type.
     */
    public final static String[] mTitles = {"常用工具", "某品牌臻选", "某品牌医疗", "某品牌教育"};
    public final static String[] mTools = {"浏览历史点击", "我的粉丝群点击数", "知识库点击", "更多工具点击"};
    public final static String[] mMalls = {"某品牌臻选位置1点击", "某品牌臻选位置2点击", "某品牌臻选位置3点击", "某品牌臻选位置4点击"};
    public final static String[] mClinics = {"某品牌诊所位置1点击", "某品牌诊所位置2点击", "某品牌诊所位置3点击", "某品牌诊所位置4点击"};
    public final static String[] mEducations = {"某品牌教育位置1点击", "某品牌教育位置2点击", "某品牌教育位置3点击", "某品牌教育位置4点击"};

    public MineTitleModeView(Context context) {
        super(context);
    }

    public MineTitleModeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MineTitleModeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getRootViewIds() {
        return R.layout.mine_title_model_view;
    }

    @Override
    public void initChildView(View rootView) {
        // Child lookups happen only for a non-null root; with a null root, every field stays null.
        if(rootView != null) {
            mTitleView = rootView.findViewById(R.id.title_view);
            mContentListView = rootView.findViewById(R.id.content_list_view);
            mHorizontalLayout = rootView.findViewById(R.id.horizontal_layout);
            mContentScrollView = rootView.findViewById(R.id.content_scroll_view);
        }
    }

    public void setItemData(int type, List<HomeIndexData.HomeToolListData> items){
        // An empty or absent list hides the whole section instead of adding children.
        if (Util.getCount(items) > 0 ) {
            setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(this, View.VISIBLE);
            mTitleView.setText(mTitles[type]);
            String[] sources = getStatisticsTypeData(type);
            for (int i=0; i< items.size(); i++) {
                HomeIndexData.HomeToolListData data = items.get(i);
                String statistic = "";
                // Positions past the end of the label array get an empty label. With six items,
                // positions 0 to 3 get labels and positions 4 and 5 get "".
                if (sources != null && i < sources.length) {
                    statistic = sources[i];
                }
                // Each call appends children to the container chosen by the mode; nothing here
                // removes existing children.
                if (isScroll) {
                    MineItemMeanToolView itemView = new MineItemMeanToolView(getContext());
                    itemView.setNetWorkData(type, statistic, data);
                    mContentScrollView.addView(itemView);
                } else {
                    // Education cells are built without the side margin, so each takes a quarter
                    // of the full screen width; the section type becomes the cell's tool type.
                    MineItemIconView iconView = new MineItemIconView(getContext(), type != EDUCATION_TYPE);
                    iconView.setNetWorkData(type, data, statistic);
                    mContentListView.addView(iconView);
                }
            }
        } else {
            setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(this, View.GONE);
        }
    }

    public void setScrollItemData(int type, List<HomeIndexData.HomeToolListData> items) {
        if(items != null){
            // Example: five items give scroll mode, and four or fewer give the list row.
            isScroll = items.size() > SCROLL_SIZE;
            int listVisibility = isScroll ? View.GONE : View.VISIBLE;
            mContentListView.setVisibility(listVisibility);
            VdsAgent.onSetViewVisibility(mContentListView, listVisibility);
            int horizontalVisibility = isScroll ? View.VISIBLE : View.GONE;
            mHorizontalLayout.setVisibility(horizontalVisibility);
            VdsAgent.onSetViewVisibility(mHorizontalLayout, horizontalVisibility);
            setItemData(type, items);
        } else {
            // A null list hides both containers but leaves the section's own visibility and title
            // as they were.
            mContentListView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mContentListView, View.GONE);
            mHorizontalLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(mHorizontalLayout, View.GONE);
        }
    }

    private String[] getStatisticsTypeData(int type) {
        // Unknown types return null, which setItemData treats as having no labels.
        String[] sources = null;
        switch (type) {
            case TOOL_TYPE:
                sources = mTools;
                break;
            case MALL_TYPE:
                sources = mMalls;
                break;
            case CLINIC_TYPE:
                sources = mClinics;
                break;
            case EDUCATION_TYPE:
                sources = mEducations;
                break;
            default:
                break;
        }
        return sources;
    }
}
