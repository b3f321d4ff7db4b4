package com.garritro.babyhealth.biz.share.adapter;

import android.content.Context;

import com.garritro.babyhealth.biz.share.model.SharePlatform;

import java.util.ArrayList;

/**
 * The share platform grid ({@link ShareAdapter}) under the name the lecture share panel uses.
 */
public class SharePlatformAdapter extends ShareAdapter {

    public SharePlatformAdapter(Context context, ArrayList<SharePlatform> platforms) {
        super(context, platforms);
    }

    /** The platform shown at position. */
    public SharePlatform getPlatform(int position) {
        return getItem(position);
    }
}
