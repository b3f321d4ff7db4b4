/*
 * Pairs two stacked image slots, a current one and a next one, each driven by its own
 * ImageController, with a queue of at most two upcoming image items. insertData puts the first
 * item into the current slot and shows it, and preloads the second into the next slot. After a
 * slot reports next(), updateData removes the queue head, loads the following image into the slot
 * that just finished, and shows the other slot. playControl forwards to whichever slot is visible.
 */
package com.garritro.babyhealth.biz.video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.video.util.HybridImageVideoUtil;
import com.garritro.lib.db.table.MultimediaData;
import com.garritro.lib.util.Util;

import java.util.LinkedList;
import java.util.List;

public class ImageSwitchView extends FrameLayout {

    private ImageView mCurImageView;
    private ImageController mCur;

    private ImageView mNextImageView;
    private ImageController mNext;

    /**
     * Queued image items, never more than SWITCH_VIEW_COUNT; mLastPosition holds the position of
     * the last queued one and is where updateData resumes its search.
     */
    private LinkedList<MultimediaData> mImageList;
    private int mLastPosition;

    private static final int SWITCH_VIEW_COUNT = 2;

    public ImageSwitchView(@NonNull Context context) {
        this(context, null);
    }

    public ImageSwitchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.image_switch_view, this, false);
        if (view != null) {
            addView(view);

            mCurImageView = findViewById(R.id.cur_image);
            mNextImageView = findViewById(R.id.next_image);

            mImageList = new LinkedList<>();

            mCur = new ImageController(context, mCurImageView, true);
            mNext = new ImageController(context, mNextImageView, false);
        }
    }

    public void clearData() {
        if (null != mImageList) {
            mImageList.clear();
        }

        if (null != mCur) {
            mCur.reset();
        }

        if (null != mNext) {
            mNext.reset();
        }
    }

    /**
     * Items past the second are ignored. The first is loaded and shown in the current slot, and
     * the second is only loaded into the next slot without changing its visibility.
     */
    public void insertData(MultimediaData data) {
        if (Util.getCount(mImageList) < SWITCH_VIEW_COUNT) {
            mImageList.add(data);
            if (mImageList.size() == 1) {
                if (null != mCur && null != mCurImageView) {
                    mCur.loadImage(data);
                    mCurImageView.setVisibility(View.VISIBLE);
                }
            } else if (null != mNext) {
                mNext.loadImage(data);
            }

            mLastPosition = data.getPosition();
        }
    }

    /**
     * The current slot is checked first, so if both views are visible the current one receives the
     * command.
     */
    public void playControl(boolean play) {
        if (mCurImageView != null && mCurImageView.getVisibility() == View.VISIBLE
                && mCur != null) {
            mCur.playControl(play);
        } else if (mNextImageView != null && mNextImageView.getVisibility() == View.VISIBLE
                && mNext != null) {
            mNext.playControl(play);
        }
    }

    public void setSwitchListener(OnSwitchListener switchListener) {
        if (null != mCur) {
            mCur.setSwitchListener(switchListener);
        }

        if (null != mNext) {
            mNext.setSwitchListener(switchListener);
        }
    }

    /**
     * cur names the slot that just finished, and that slot is refilled while the other one is
     * shown. The scan treats positions as indices into dataList. Example: with 0 and 1 queued and
     * 0 finished, 0 is removed, the scan starts at index 2, and the first image found (say at 4)
     * goes into the current slot while slot 1 becomes visible.
     */
    public void updateData(List<MultimediaData> dataList, boolean cur) {
        if (Util.getCount(mImageList) > 0
                && null != mCur && null != mCurImageView
                && null != mNext && null != mNextImageView) {

            mImageList.removeFirst();
            // preload the next image after the last queued one
            for (int i = mLastPosition + 1; i < dataList.size(); i++) {
                MultimediaData data = dataList.get(i);
                if (HybridImageVideoUtil.isTypeImage(data.getResourceType())) {
                    mImageList.addLast(data);
                    mLastPosition = data.getPosition();
                    if (cur) {
                        mCur.loadImage(data);
                    } else {
                        mNext.loadImage(data);
                    }
                    break;
                }
            }

            // Makes the other slot visible so that playControl, which picks the visible slot,
            // reaches it when the next item is played.
            if (cur) {
                mNextImageView.setVisibility(View.VISIBLE);
            } else {
                mCurImageView.setVisibility(View.VISIBLE);
            }
        }
    }
}
