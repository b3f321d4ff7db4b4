/*
 * Renders a feed of ad groups. Each outer row takes a list of ads, shows a date header from the
 * first ad's online time, and fills a nested list with one sub-row per ad. Sub-rows show an
 * optional cropped cover, the ad title and an optional small icon drawn inline with the title, and
 * tapping a sub-row opens the ad's skip target. Icons load asynchronously and are cached as a
 * Drawable on the ad object itself. A loaded GIF triggers a list refresh, so later binds reuse the
 * cached drawable instead of loading again.
 */
package com.garritro.babyhealth.biz.message.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.api.commercial.GetAdList;
import com.garritro.lib.comment.util.TextSpanUtil;
import com.garritro.lib.ui.adapter.BaseCustomAdapter;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.MultiCallback;

public class AdFeedAdapter extends BaseRefreshAdapter<ArrayList<GetAdList.AdInfo>> {

    private static final String TAG = "AdFeedAdapter";
    // 图标的大小
    private final int iconSize;

    public AdFeedAdapter(Context context) {
        super(context);

        iconSize = ScreenUtil.dip2px(context, 12);
        LogUtil.i(TAG, "onLoadingComplete iconSize[" + iconSize + "]");
    }

    @Override
    public View getContentView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.ad_feed_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.title = convertView.findViewById(R.id.time);
            viewHolder.list = convertView.findViewById(R.id.list);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Each outer item is a whole group of ads. A null or empty group leaves the header and
        // nested list as the recycled view last showed them.
        ArrayList<GetAdList.AdInfo> item = Util.getItem(getItems(), position);
        if (Util.getCount(item) > 0) {
            // The header date is taken from the group's first ad only.
            GetAdList.AdInfo adInfo = item.get(0);
            if (adInfo != null) {
                // Today's groups get the word 今天 in colour c8; other days get the formatted online
                // time in colour c4.
                if(DateTimeUtil.isSameDay(DateTimeUtil.getCurrentTimestamp(), adInfo.getOnline())){

                    viewHolder.title.setText("今天");
                    viewHolder.title.setTextColor(context.getResources().getColor(R.color.c8));

                }else {

                    viewHolder.title.setText(DateTimeUtil.format(adInfo.getOnline()));
                    viewHolder.title.setTextColor(context.getResources().getColor(R.color.c4));
                }


            }

            // A fresh sub-adapter is built and attached on every bind, so the nested list never
            // keeps items from the group that a recycled row showed before.
            BaseCustomAdapter subAdapter = new SubAdapter(context);
            subAdapter.addItems(item);
            viewHolder.list.setAdapter(subAdapter);
        }
        return convertView;
    }

    private static class ViewHolder {

        TextView title;
        ListView list;
    }

    private static class SubViewHolder {

        View layout;
        ImageView image;
        TextView content;
    }

    private class SubAdapter extends BaseRefreshAdapter<GetAdList.AdInfo> {

        public SubAdapter(Context context) {
            super(context);
        }

        @Override
        public View getContentView(final int position, View convertView, ViewGroup parent) {
            SubViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.ad_feed_sub_item, parent, false);
                viewHolder = new SubViewHolder();
                viewHolder.layout = convertView.findViewById(R.id.layout);
                viewHolder.image = convertView.findViewById(R.id.image);
                viewHolder.content = convertView.findViewById(R.id.content);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (SubViewHolder) convertView.getTag();
            }

            // This effectively-final copy lets the anonymous load listener below reach this row's
            // holder.
            SubViewHolder finalViewHolder = viewHolder;
            GetAdList.AdInfo adInfo = Util.getItem(getItems(), position);
            if (adInfo != null) {
                // Each bind replaces the click listener, so a recycled row opens the ad it
                // currently shows; the wrapper filters out double clicks.
                viewHolder.layout.setOnClickListener(new WithoutDoubleClickCheckListener(v -> onAdClick(adInfo, v)));

                // With no cover URL the image view is hidden; otherwise the cover is requested
                // cropped to 18dp.
                if (TextUtils.isEmpty(adInfo.getCoverUrl())) {
                    viewHolder.image.setVisibility(View.GONE);
                } else {
                    viewHolder.image.setVisibility(View.VISIBLE);
                    ImageUtil.displayImage(Util.getCropImageUrl(adInfo.getCoverUrl(), Util.dpToPixel(context, 18)),
                            viewHolder.image);
                }
                // The plain title is set first. It stays as it is when the ad has no icon or no
                // drawable results, and appendDrawable replaces it otherwise.
                viewHolder.content.setText(adInfo.getTitle());
                // Records which position this content view now shows. The async callback compares
                // against it to drop results for a row that was recycled in the meantime.
                viewHolder.content.setTag(position);

                if (!TextUtils.isEmpty(adInfo.getIconUrl())) {
                    // A drawable cached on the ad by an earlier load is appended right away, with
                    // no image request.
                    if (adInfo.getIconDrawable() != null) {
                        try {
                            Drawable drawable = adInfo.getIconDrawable();
                            LogUtil.i(TAG, "getCustomView getIconDrawable drawable[" + drawable + "]");
                            appendDrawable(viewHolder.content, adInfo.getTitle(), drawable);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A GIF is detected by a case-insensitive URL suffix. The flag is passed
                        // to the crop URL builder and also decides how the loaded result becomes a
                        // drawable.
                        final boolean isGif = Util.endsWithIgnoreCase(adInfo.getIconUrl(), ".gif");

                        String resizeUrl = Util.getCropImageUrl(adInfo.getIconUrl(), iconSize, iconSize, isGif);
                        ImageUtil.loadImage(resizeUrl, new ImageUtil.ImageLoadingListener() {

                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                LogUtil.i(TAG, "onLoadingComplete isGif[" + isGif + "] loadedImage[" + loadedImage + "]");
                                try {

                                    // Example: a load starts for position 3, and the row is
                                    // rebound to position 9 before it finishes. The tag is then 9,
                                    // so the result is discarded here and is not cached on the ad
                                    // either.
                                    int tag = (int) finalViewHolder.content.getTag();
                                    LogUtil.i(TAG, "onLoadingComplete tag[" + tag + "] position[" + position + "]");
                                    if (tag != position) {
                                        return;
                                    }

                                    boolean save = false;
                                    Drawable drawable = null;
                                    // For a GIF the decoded bitmap is not used. The animation is
                                    // rebuilt from the image loader's disc-cache file for
                                    // imageUri, cached on the ad and marked for a refresh.
                                    if (isGif) {
                                        LogUtil.i(TAG, "onLoadingComplete imageUri[" + imageUri + "]");
                                        if (!TextUtils.isEmpty(imageUri)) {
                                            String localFile = ImageUtil.getDiscFileName(imageUri);
                                            LogUtil.i(TAG, "onLoadingComplete localFile[" + localFile + "]");
                                            GifDrawable gifDrawable = new GifDrawable(localFile);
                                            drawable = gifDrawable;
                                            adInfo.setIconDrawable(gifDrawable);
                                            save = true;
                                        }
                                    } else {
                                        // For a still image the bitmap is wrapped and cached on
                                        // the ad. No refresh is requested.
                                        if (loadedImage != null) {
                                            drawable = new BitmapDrawable(context.getResources(), loadedImage);
                                            adInfo.setIconDrawable(drawable);
                                        }
                                    }
                                    appendDrawable(finalViewHolder.content, adInfo.getTitle(), drawable);
                                    // Refreshing after a GIF rebinds the rows, and those binds
                                    // take the cached-drawable branch above.
                                    if (save) {
                                        notifyDataSetChanged();
                                    }
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }

            }
            return convertView;
        }

        private void appendDrawable(TextView textView, String title, Drawable drawable) {
            try {
                LogUtil.i(TAG, "appendDrawable drawable[" + drawable + "]");
                if (drawable != null) {

                    // A GIF drawable animates by invalidating its callback; the MultiCallback
                    // registered with the TextView lets the text redraw on each frame.
                    if (drawable instanceof GifDrawable) {
                        MultiCallback callback = new MultiCallback();
                        callback.addView(textView);
                        drawable.setCallback(callback);
                    }
                    // The icon spans x from 4 to iconSize and y from 0 to iconSize. With an
                    // iconSize of 36px, it is 32px wide and 36px tall.
                    drawable.setBounds(4, 0, iconSize, iconSize);
                    textView.setText(TextSpanUtil.buildTextWithDrawable(title+"i", drawable));
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        /**
         * Navigation goes entirely through the ad's skip model, using the adapter's context.
         */
        private void onAdClick(GetAdList.AdInfo adInfo, View view) {
            ComponentModelUtil.openSkip(context, adInfo.getAdSkipModel());
        }
    }
}
