/*
 * Shows a pager of media items and hides itself when the user taps confirm, checks the selection
 * indicator or taps back. init(list) fills the shared item list and builds the adapter. It must
 * run before any of those taps, because selectMedia reads the adapter. updateData later swaps the
 * list contents in place. Page changes keep selectIndex current. On hiding, the active page's
 * media is stopped and the registered listener gets the item at that index, or null for back.
 */
package com.garritro.biz.video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.garritro.babyhealth.biz.photo.model.PosPhotoBean;
import com.garritro.lib.R;
import com.garritro.lib.databinding.MediaSelectPreviewBinding;
import com.garritro.lib.ui.view.BaseRelativeLayout;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片多选预览弹窗需要
 */
public class MediaPreview<T extends PosPhotoBean> extends BaseRelativeLayout implements ViewPager.OnPageChangeListener {

    /**
     * Created in init(list) and null until then.
     */
    private MediaPreviewAdapter<T> adapter;

    private MediaSelectPreviewBinding dataBinding;

    /**
     * The same list object is handed to the adapter, so clearing or filling it here changes what
     * the pager shows.
     */
    private List<T> dataList;

    private OnVisibilityChangeListener listener;

    private int selectIndex = 0;

    public MediaPreview(Context context) {
        this(context, null);
    }

    public MediaPreview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaPreview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.media_select_preview,
                this, false);
        if (dataBinding != null) {
            addView(dataBinding.getRoot());
            dataBinding.pager.addOnPageChangeListener(this);
            dataBinding.singleConfirm.setOnClickListener(new WithoutDoubleClickCheckListener(v -> selectMedia(false)));
            // Only a check, not an uncheck, counts as a confirm; the first line passes the event
            // to the VdsAgent tracking hook.
            dataBinding.selectIndicator.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                VdsAgent.lambdaOnCheckedChangedCompoundButton(compoundButton, isChecked);
                if (isChecked) {
                    selectMedia(false);
                }
            });
            // Back passes isClose true, so the listener receives null instead of the current item.
            dataBinding.back.setOnClickListener(new WithoutDoubleClickCheckListener(v -> selectMedia(true)));
        }
        dataList = new ArrayList <>();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        selectIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void setCurrentItem(int position) {
        if (dataBinding != null) {
            // Set here as well as in onPageSelected so that a following selectMedia reads the
            // requested page; false jumps without animation.
            selectIndex = position;
            dataBinding.pager.setCurrentItem(selectIndex, false);
        }
    }

    public void setListener(OnVisibilityChangeListener listener) {
        this.listener = listener;
    }

    private void selectMedia(boolean isClose) {
        MediaPreviewItemView itemView = adapter.getActiveView(selectIndex);
        if (itemView != null) {
            // With a listener set the video is fully stopped; otherwise it is only paused.
            itemView.stopMedia(listener != null);
        }
        setVisibility(GONE);
        VdsAgent.onSetViewVisibility(this, GONE);
        if (listener != null) {
            // isShown is always false from here.
            listener.onVisibilityChange(false, isClose ? null : Util.getItem(dataList, selectIndex));
        }
    }

    public void updateData(List<T> data) {
        // Copies into the existing list rather than replacing it, so the adapter's reference stays
        // valid; data must be non-null for addAll.
        if (dataList != null) {
            dataList.clear();
            dataList.addAll(data);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * setData
     */
    public void init(final List<T> data) {
        // A count of zero leaves any earlier items in place, yet a fresh adapter is still built
        // over the same list.
        if (Util.getCount(data) > 0) {
            if (dataList == null) {
                dataList = new ArrayList <>();
            } else {
                dataList.clear();
            }
            dataList.addAll(data);
        }
        adapter = new MediaPreviewAdapter <>(getContext(), dataList);
        dataBinding.pager.setAdapter(adapter);
    }

    public interface OnVisibilityChangeListener<T> {

        /**
         * 是否显示状态变化回调
         */
        void onVisibilityChange(boolean isShown, T item);

    }

}
