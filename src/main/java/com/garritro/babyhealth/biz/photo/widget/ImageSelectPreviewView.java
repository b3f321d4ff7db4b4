/*
 * Shows a swipeable photo preview with controls to select, go back and confirm, and reports each
 * action to a SelectPreviewListener. The constructor inflates the layout and wires the listeners.
 * initImageList must run before the user pages or taps select, since the list, selected list,
 * adapter and limit are unset until then. The adapter hides the list's first item, so page i
 * always shows list item i + 1. Selecting edits the beans' flags and sequence numbers and the
 * caller's selected list directly, and setTitleStyle decides whether a tap toggles, only adds, or
 * also shows a running count.
 */
package com.garritro.babyhealth.biz.photo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.garritro.babyhealth.biz.photo.adapter.ImagePreviewPagerAdapter;
import com.garritro.babyhealth.biz.photo.model.PosPhotoBean;
import com.garritro.lib.R;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;

import java.util.List;

public class ImageSelectPreviewView extends RelativeLayout {

    private ViewPager mPager;

    // 索引标识View
    private TextView mIndexTextView;

    // 单确认
    private View mSingleConfirmView;

    // 底部View
    private View mBottomView;

    // 默认样式0
    private int mStyle = 0;

    // back
    private ImageView mBackView;

    private TextView mCountTextView;

    // 选中状态
    private ImageView mSelectView;

    // 已选中图片状态显示文字
    private TextView mSelectIndexTv;

    // 已选中图片状态显示
    private TextView mSelectIndicatorView;

    private ImagePreviewPagerAdapter mAdapter;

    /**
     * The caller's own list, so additions and removals made here show up for the caller.
     */
    private List<PosPhotoBean> mSelectedList;

    private List<PosPhotoBean> mList;

    /**
     * The page total is read from the adapter in initImageList and again in
     * updateWhenDataChanged.
     */
    private int mCount;

    private int mLimit;

    public ImageSelectPreviewView(Context context) {
        this(context, null);
    }

    public ImageSelectPreviewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageSelectPreviewView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(final Context context) {
        LayoutInflater.from(context).inflate(R.layout.image_preview, this, true);

        mPager = findViewById(R.id.pager);
        mIndexTextView = findViewById(R.id.index);
        mSingleConfirmView = findViewById(R.id.single_confirm);
        mBottomView = findViewById(R.id.bottom);
        mBackView = findViewById(R.id.back);
        mSelectIndexTv = findViewById(R.id.select_index);
        mSelectIndicatorView = findViewById(R.id.select_indicator);

        findViewById(R.id.image_preview_back_layout).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsUtil.onClick(v);
                if (!ButtonClickUtil.isFastDoubleClick(v)) {
                    if (mListener != null) {
                        mListener.onBack();
                    }
                }
            }
        });

        // Kept in mPageListener so removePageListener can detach this exact instance.
        mPager.addOnPageChangeListener(mPageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page i shows list item i + 1, so on page 2 the icon follows list item 3 and the
                // header reads 3/N.
                boolean isSelected = mList.get(i + 1).isSelected();
                updateSelectView(isSelected);
                if (mIndexTextView != null) {
                    mIndexTextView.setText((i + 1) + "/" + mCount);
                }
            }

            public void onPageScrollStateChanged(int i) {

            }
        });
        mSelectView = findViewById(R.id.select);
        mSelectView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsUtil.onClick(v);
                if (!ButtonClickUtil.isFastDoubleClick(v)) {
                    // Style 0 passes true and toggles without numbering; styles 2 and 3 pass false
                    // but still toggle, with numbering; any other style can only add.
                    select(mStyle == 0);
                }
            }
        });
        mCountTextView = findViewById(R.id.ok);
        mCountTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsUtil.onClick(v);
                if (!ButtonClickUtil.isFastDoubleClick(v)) {
                    if (mListener != null) {
                        mListener.onConfirm();
                    }
                }
            }
        });

        findViewById(R.id.finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsUtil.onClick(v);
                if (!ButtonClickUtil.isFastDoubleClick(v)) {
                    if (mListener != null) {
                        mListener.onConfirm();
                    }
                }
            }
        });
    }

    public interface SelectPreviewListener {
        void onConfirm();

        void onSelectChanged(TextView textView, boolean isSelect);

        void onBack();
    }

    private SelectPreviewListener mListener;

    private ViewPager.OnPageChangeListener mPageListener;

    public ViewPager getPager() {
        return mPager;
    }

    public void updateSelectView(boolean isSelect) {
        if (mSelectView != null) {
            ImageUtil.displayImage("drawable://" + (isSelect ? R.drawable.yixuan : R.drawable.xuanze), mSelectView, R.drawable.xuanze);
        }
        updateSelectIndicatorView(isSelect);
    }

    /**
     * 设置当前位置
     */
    public void setCurPositionByImageUri(String imageUrl) {

        // imageUrl must not be null because equals is called on it. The first exact path match at
        // list index 4 moves the pager to page 3; with no match nothing changes.
        if (Util.getCount(mList) > 0) {

            int count = 0;
            for (PosPhotoBean image : mList) {
                String path = image.getPath();
                if (imageUrl.equals(path)) {
                    mPager.setCurrentItem(count - 1);
                    updateSelectView(image.isSelected());
                    if (mCountTextView != null) {
                        mCountTextView.setText(String.valueOf(Util.getCount(mSelectedList)));
                    }
                    if (isSpecialStyle()) {
                        updateSelectCountView();
                    }
                    break;
                }
                count++;
            }
        }
    }

    /**
     * context must be a FragmentActivity, because its fragment manager backs the adapter.
     */
    public void initImageList(Context context, List<PosPhotoBean> photoList, List<PosPhotoBean> selectList, SelectPreviewListener listener, int limit) {
        mList = photoList;
        mAdapter = new ImagePreviewPagerAdapter(((FragmentActivity) context).getSupportFragmentManager(), mList);
        // Excluding the first item is what creates the page-to-list offset of one.
        mAdapter.setIncludeFirst(false);
        mPager.setAdapter(mAdapter);
        mSelectedList = selectList;
        mListener = listener;
        mCount = mAdapter.getCount();
        mLimit = limit;
    }

    public boolean isSpecialStyle() {
        return mStyle == 2 || mStyle == 3;
    }

    public void removePageListener() {
        if (mPager != null && mPageListener != null) {
            mPager.removeOnPageChangeListener(mPageListener);
        }
    }


    public void select(boolean isSpecialSelected) {
        boolean isSelected = false;
        if (mList != null && mPager != null && mSelectedList != null) {
            // 预览页不含列表首项，页码与列表下标相差 1
            int curPosition = mPager.getCurrentItem() + 1;
            PosPhotoBean image = mList.get(curPosition);
            isSelected = image.isSelected();
            // With mLimit 9 and nine items selected, tapping an unselected item shows the toast
            // and returns before the listener runs; a selected item can still be toggled off.
            if (!isSelected && Util.getCount(mSelectedList) == mLimit) {
                ToastUtil.show(getContext(), String.format(getContext().getResources().getString(R.string.max_number_selected), mLimit));
                return;
            }
            // Sequence numbers are set only when isSpecialSelected is false. Deselecting resets
            // this item's number to 0 and leaves the others' numbers as they are.
            if (isSpecialSelected || isSpecialStyle()) {
                isSelected = !isSelected;
                image.setIsSelected(isSelected);
                if (isSelected) {
                    if (!isSpecialSelected) {
                        image.setSelectSeq(mSelectedList.size() + 1);
                    }
                    mSelectedList.add(image);
                } else {
                    image.setSelectSeq(0);
                    mSelectedList.remove(image);
                }
                updateSelectView(isSelected);
            } else {
                // On this add-only path a selected item stays selected and gets no sequence
                // number.
                if (!isSelected) {
                    isSelected = true;
                    mList.get(curPosition).setIsSelected(isSelected);
                    mSelectedList.add(image);
                }
            }
            updateSelectCountView();
        }
        // If the list, pager or selected list is missing, the listener still receives false.
        if (mListener != null) {
            mListener.onSelectChanged(mCountTextView, isSelected);
        }
    }

    private void updateSelectCountView() {
        if (isSpecialStyle()) {
            // Formats the selected count against mLimit, for example 2 and 9, with the
            // select_image_index string.
            mSelectIndexTv.setText(Util.getFormatString(getResources().getString(R.string.select_image_index), Util.getCount(mSelectedList), mLimit));
            mSelectIndexTv.setVisibility(VISIBLE);
        }
    }

    private void updateSelectIndicatorView(boolean isSelect) {
        if (isSpecialStyle()) {
            mSelectIndicatorView.setBackgroundResource(isSelect ? R.drawable.yixuan : R.drawable.xuanze);
        }
    }

    /**
     * Works only while fewer than mLimit are selected; at the limit nothing happens, with no toast
     * and no listener call. The icon and listener report true even when the item was already
     * selected.
     */
    public void select() {
        if (Util.getCount(mSelectedList) < mLimit) {
            if (mList != null && mPager != null && mSelectedList != null) {
                int curPosition = mPager.getCurrentItem() + 1;
                PosPhotoBean image = mList.get(curPosition);
                if (!image.isSelected()) {
                    image.setIsSelected(true);
                    image.setSelectSeq(mSelectedList.size() + 1);
                    mSelectedList.add(image);
                }
                updateSelectView(true);
                updateSelectCountView();
            }
            if (mListener != null) {
                mListener.onSelectChanged(mCountTextView, true);
            }
        }
    }

    public void setTitleStyle(int style) {
        // Stored first so isSpecialStyle below and later select taps see the new style. Every
        // style shows the single confirm view and hides the select icon; style 1 also hides the
        // bottom bar and index, while 2 and 3 hide only the index.
        mStyle = style;
        if (style == 1) {
            mSingleConfirmView.setVisibility(VISIBLE);
            mSelectView.setVisibility(GONE);
            mBottomView.setVisibility(GONE);
            mIndexTextView.setVisibility(GONE);
            mBackView.setBackgroundResource(R.drawable.navigationbar_cancelbtn);
        } else {
            mSingleConfirmView.setVisibility(VISIBLE);
            mSelectView.setVisibility(GONE);
            mBackView.setBackgroundResource(R.drawable.navigationbar_cancelbtn);
            if (isSpecialStyle()) {
                mIndexTextView.setVisibility(GONE);
            }
        }
    }

    public void updateWhenDataChanged() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
            // Re-reads the page total after the refresh and rewrites the header, since the only
            // other place that writes the header is onPageSelected.
            mCount = mAdapter.getCount();
            if (mIndexTextView != null) {
                mIndexTextView.setText((mPager.getCurrentItem() + 1) + "/" + mCount);
            }
        }
    }
}
