package com.garritro.babyhealth.biz.share.adapter;

import android.content.Context;

import com.garritro.babyhealth.biz.share.model.SharePlatform;

import java.util.ArrayList;

/**
 * The share platform grid ({@link ShareAdapter}) under the name the older share panel uses, with
 * the text style of its labels.
 */
public class ShareItemAdapter extends ShareAdapter {

    public ShareItemAdapter(Context context, ArrayList<SharePlatform> platforms, int textAppearanceStyle) {
        super(context, platforms, textAppearanceStyle);
    }

    /** The platform shown at position. */
    public SharePlatform getPlatform(int position) {
        return getItem(position);
    }
}
