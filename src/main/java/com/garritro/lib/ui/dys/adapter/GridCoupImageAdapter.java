/*
 * Shows a post's image URLs in a DyCompleteGridView whose column count and size depend on the
 * number of images, and opens a preview when an image is tapped. The constructor fixes column
 * count, spacing and column width from the screen width, and getView resizes the grid and each
 * cell. A lone image is loaded first, then grid and cell are sized to its aspect ratio within
 * minSize and maxSize. Two or more images get square crops of columnWidth. Taps report statistics
 * events using the feed fields set by the longer constructor.
 */
package com.garritro.lib.ui.dys.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritro.lib.R;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.dys.widget.DyCompleteGridView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class GridCoupImageAdapter extends BaseAdapter {

    private Context                   context;

    private List<String>              urls;

    private LayoutInflater            inflater;

    private DyCompleteGridView        gridView;

    /**
     * Pixel bounds for a lone image's displayed sides, converted from 158dp and 119dp.
     */
    private int                       maxSize, minSize;

    private int                       scrollOffset = 0;

    /**
     * Chosen once from the list size: 1 for one image, 2 for four (a 2x2 block), 3 otherwise. A
     * later change to the list does not update it.
     */
    private int                       columnCount;

    private float                     gap, availableWidth;

    private int                       columnWidth;

    private String                    couponTitle;

    private boolean                   showTitle;

    private String                   coupId;

    private String                    feedPage;

    private String                    feedSource;

    private String                    feedName;

    private String                    columnName;

    /**
     * Value passed to the longer constructor and reported with tap statistics. getView's own
     * position parameter shadows it, so cells never read this field.
     */
    private int                       position;

    private String                    textKey;

    private View.OnClickListener      clickListener;

    /**
     * Does nothing when the grid or its layout params are missing, so resizing takes effect only
     * once the grid has params.
     */
    private void setGridLayoutSize(int width, int height) {
        if (gridView != null && gridView.getLayoutParams() != null) {
            gridView.getLayoutParams().width = width;
            gridView.getLayoutParams().height = height;
        }
    }

    /**
     * The thumbnail is sized through UIUtil, while the root is resized only when it already has
     * layout params.
     */
    private void setHolderSize(ViewHolder holder, int width, int height) {
        if (holder != null) {
            UIUtil.setRelativeLayoutParams(holder.thumbnail, width, height);
            if (holder.root.getLayoutParams() != null) {
                holder.root.getLayoutParams().width = width;
                holder.root.getLayoutParams().height = height;
            }
        }
    }

    public GridCoupImageAdapter(Context context, DyCompleteGridView gridView, List<String> list) {
        // One listener shared by all cells. It reads the tapped URL from the view tag set in
        // getView and passes the whole list so the preview can show every image.
        this.clickListener = new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                // Fast repeat taps and views without a URL tag stop here, after
                // StatisticsUtil.onClick has already run for them.
                if (ButtonClickUtil.isFastDoubleClick(v) || v.getTag() == null) {
                    return;
                }
                RouterUtil.openPhotoPreviewList(urls, (String) v.getTag());
                StatisticsUtil.onEvent(GridCoupImageAdapter.this.context, EventContants.M0(), "妙招图片放大");
                // Uses the feed fields, which stay null when only the three-argument constructor
                // was used.
                StatisticsUtil.onGioHomeFeedCoup(feedSource, coupId,feedPage,feedName,columnName,"妙招图片",position);
                StatisticsUtil.setCoupImageTextRead("首页妙招列表中", coupId, feedSource, textKey, "图片放大");
            }
        };

        this.context = context;
        inflater = LayoutInflater.from(context);
        this.urls = list;

        this.gridView = gridView;

        maxSize = ScreenUtil.dip2px(context, 158);
        minSize = ScreenUtil.dip2px(context, 119);

        columnCount = 3;
        if(getCount()==4){
            columnCount = 2;
        }else if(getCount()==1){
            columnCount = 1;
        }
        gridView.setNumColumns(columnCount);
        gap = context.getResources().getDimension(R.dimen.list_grid_gap);
        // The dimension is doubled here and again below, so four times it comes off the screen
        // width. E.g. screen 1080 and dimension 15 give availableWidth 1080 - 60 = 1020.
        float margin = context.getResources().getDimension(R.dimen.hybrid_list_horizontal_margin) * 2;
        availableWidth = context.getResources().getDisplayMetrics().widthPixels - margin * 2;
        float delta = (availableWidth - gap * 2);
        // Always divides by three, so cells keep three-column size even when there are one or two
        // columns.
        columnWidth = (int) delta / 3;
        // The leftover pixels of the truncated width mod 3 go into the gap. With availableWidth
        // 1020 and gap 7, delta is 1006, columnWidth is 335 and the remainder is 1. The gap
        // becomes 7.5, and spacing is set to 7.
        int intGap = (int) (availableWidth - gap * 2) % 3;
        gap = gap + intGap / 2.0f;
        gridView.setHorizontalSpacing((int) gap);
        gridView.setVerticalSpacing((int) gap);
        if (gridView.getLayoutParams() != null) {
            ViewGroup.LayoutParams lp = gridView.getLayoutParams();
            // Two columns shrink the grid to fit them exactly, e.g. 335 * 2 + 7.5 = 677.5,
            // truncated to 677. One or three columns span availableWidth.
            if(columnCount==2){
                lp.width = (int) (columnWidth * columnCount + (columnCount - 1) * gap);
            }else{
                lp.width = (int) availableWidth;
            }
        }
    }

    public GridCoupImageAdapter(Context context, DyCompleteGridView gridView, List<String> list, String feedSource,String feedPage, String coupId, String columnName,String feedName, String textKey,int position) {
        // Chaining runs the grid setup before the feed fields are stored.
        this(context, gridView, list);
        this.coupId = coupId;
        this.columnName = columnName;
        this.feedName=feedName;
        this.feedSource=feedSource;
        this.feedPage=feedPage;
        this.textKey = textKey;
        this.position = position;
    }

    @Override
    public int getCount() {
        return Util.getCount(urls);
    }

    @Override
    public Object getItem(int position) {
        return Util.getItem(urls, position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.coup_edit_image_grid, parent, false);
            holder = new ViewHolder();
            holder.root = convertView.findViewById(R.id.photo_root);
            holder.thumbnail = (ImageView) convertView.findViewById(R.id.thumbnail);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.thumbnail.setVisibility(View.VISIBLE);
        final String url = (String) getItem(position);

        if (!TextUtils.isEmpty(url)) {
            holder.thumbnail.setTag(url);
            holder.thumbnail.setOnClickListener(clickListener);

            // A lone image first gets a minSize square for both grid and cell, which holds until
            // loading finishes.
            if (1 == getCount()) {
                setGridLayoutSize(minSize, minSize);
                setHolderSize(holder, minSize, minSize);
                final ViewHolder currentHolder = holder;
                // A scaled URL, not a cropped one, is requested so the aspect ratio survives for
                // the sizing below.
                ImageUtil.loadImage(
                        Util.getScaleImageUrl(url, maxSize,maxSize),
                        maxSize, maxSize, new ImageUtil.ImageLoadingListener() {

                            @Override
                            public void onLoadingStarted(String imageUri, View view) {
                            }

                            @Override
                            public void onLoadingFailed(String imageUri, View view, ImageUtil.LoadingFailType failReason) {
                                // On failure the nopicture drawable is shown, and the grid stays a
                                // minSize square.
                                ImageUtil.displayImage(ImageUtil.getDrawableResUri(R.drawable.nopicture), currentHolder.thumbnail);
                            }

                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                if (loadedImage != null) {
                                    int width = loadedImage.getWidth(), height = loadedImage.getHeight();
                                    // Fits the longer side to maxSize, or raises the shorter side
                                    // to minSize, keeping the ratio. With maxSize 158 and minSize
                                    // 119: 400x200 becomes 158x79, then the height clamp gives
                                    // 158x119. 100x300 becomes 52x158, then 119x158. 130x60
                                    // becomes 257x119, then the width clamp gives 158x119.
                                    if (width >= height) {
                                        if (width >= maxSize) {
                                            height = height * maxSize / width;
                                            width = maxSize;
                                        } else if (height < minSize) {
                                            width = width * minSize / height;
                                            height = minSize;
                                        }
                                    } else {
                                        // portrait
                                        if (height >= maxSize) {
                                            width = width * maxSize / height;
                                            height = maxSize;
                                        } else if (width < minSize) {
                                            height = height * minSize / width;
                                            width = minSize;
                                        }
                                    }

                                    // These clamps keep both sides within minSize and maxSize
                                    // whatever branch ran above, even if that bends the aspect
                                    // ratio.
                                    if (width > maxSize) {
                                        width = maxSize;
                                    }

                                    if (height > maxSize) {
                                        height = maxSize;
                                    }

                                    if (width < minSize) {
                                        width = minSize;
                                    }

                                    if (height < minSize) {
                                        height = minSize;
                                    }

                                    final int newWidth = width, newHeight = height;
                                    // The grid takes the cell's exact size so the lone image fills
                                    // it.
                                    setGridLayoutSize(newWidth, newHeight);
                                    setHolderSize(currentHolder, newWidth, newHeight);

                                    // The loaded bitmap is set directly instead of being requested
                                    // again through displayImage.
                                    currentHolder.thumbnail.setImageBitmap(loadedImage);
                                } else {
                                    ImageUtil.displayImage(ImageUtil.getDrawableResUri(R.drawable.nopicture), currentHolder.thumbnail);
                                }
                            }
                            @Override
                            public void onLoadingCancelled(String imageUri, View view) {
                            }

                            @Override
                            public void onProgressUpdate(String imageUri, View view, int current, int total) {
                            }
                        });
            } else {
                // Grid width is the same value the constructor chose, and its height wraps the
                // rows.
                setGridLayoutSize(columnCount==2?(int) (columnWidth * columnCount + (columnCount - 1) * gap):(int) availableWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                setHolderSize(holder, columnWidth, columnWidth);
                // Each cell gets a square crop of columnWidth, with nopicture as the placeholder.
                ImageUtil.displayImage(Util.getCropImageUrl(url, columnWidth, columnWidth), holder.thumbnail,R.drawable.nopicture);
            }
        }

        return convertView;
    }

    static class ViewHolder {
        View     root;

        ImageView thumbnail;

        TextView titleView;
        TextView subtitleView;
    }

}
