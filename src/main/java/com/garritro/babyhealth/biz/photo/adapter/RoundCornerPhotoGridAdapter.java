/*
 * Uses a different cell layout and turns on play icons for videos. It can give every
 * RoundCornerImageView thumbnail a uniform corner radius, and it replaces the numbered badge with
 * a note flag.
 */
package com.garritro.babyhealth.biz.photo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritro.babyhealth.biz.photo.model.PosPhotoBean;
import com.garritro.lib.R;
import com.garritro.lib.ui.view.RoundCornerImageView;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

/**
 * 带圆角
 */

public class RoundCornerPhotoGridAdapter extends PhotoGridAdapter {
    private int cornerRadius2 = 0;

    public RoundCornerPhotoGridAdapter(Context context, List<PosPhotoBean> items, int maxSelectable, boolean showPlaceholder, int itemSize) {
        super(context, items, maxSelectable, showPlaceholder, itemSize);
        this.showPlayIcon = true;
    }

    @Override
    public int getItemLayout() {
        return R.layout.coup_edit_image_grid;
    }

    @Override
    public void configureImage(ImageView imageView) {
        super.configureImage(imageView);

        // configureImage runs only when a cell is inflated, so setCornerRadius2 must be called
        // before the grid creates its cells.
        if (cornerRadius2 > 0 && imageView instanceof RoundCornerImageView) {
            ((RoundCornerImageView) imageView).setCornerRadius(cornerRadius2, cornerRadius2, cornerRadius2, cornerRadius2);
        }
    }

    @Override
    public void configureIndicator(TextView imageView, PosPhotoBean bean) {
        super.configureIndicator(imageView, bean);

        // Runs after the base binding, so it replaces the selection badge: photos with a note and
        // zero duration show the flag, and every other item hides the badge.
        if(!TextUtils.isEmpty(bean.getNote()) && bean.getDur() == 0){
            imageView.setBackgroundResource(R.drawable.image_select_seq_bg);
            imageView.setText(R.string.image_note_flag);
            imageView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(imageView, View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(imageView, View.GONE);
        }
    }

    public void setCornerRadius2(int cornerRadius) {
        this.cornerRadius2 = cornerRadius;
    }
}
