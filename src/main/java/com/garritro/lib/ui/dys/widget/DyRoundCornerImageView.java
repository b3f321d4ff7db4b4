/*
 * Shows DyImageData sources in a rounded-corner image view, loading everything through ImageUtil.
 * setData shows the load_start drawable for null data; otherwise it loads the source URL, cropped
 * when the three-argument setData has stored a positive size. setCoupLongImage sizes the view from
 * the screen width before loading. setGifRoundImage can load a preview image first, then passes
 * most outcomes on to setDisplayRoundImageData. That method loads a fixed-size rounded crop and
 * marks the data as loaded on completion, so later calls with the same data skip the preview.
 */
package com.garritro.lib.ui.dys.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;

import com.garritro.lib.R;
import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.base.DyImageData;
import com.garritro.lib.ui.view.RoundCornerImageView;
import com.garritro.lib.util.ImageLoadingNotifier;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;

/**
 * 圆角的ImageView
 */
public class DyRoundCornerImageView extends RoundCornerImageView implements DyItemViewBase {

    /**
     * Target crop size for setData. Both stay zero until the three-argument setData sets them, and
     * they remain in effect for later one-argument calls.
     */
    private int mImageWidth;
    private int mImageHeight;

    public DyRoundCornerImageView(Context context) {
        super(context);
    }

    public DyRoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DyRoundCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setData(DyBaseData data) {
        // Null data shows the load_start drawable through a resource URI rather than clearing the
        // view. Data of any other non-image type leaves the view unchanged.
        if (data == null) {
            String dereUri = ImageUtil.getDrawableResUri(R.drawable.load_start);
            ImageUtil.displayImage(dereUri, this);
        } else if (data instanceof DyImageData) {
            String src = ((DyImageData) data).getSrc();
            // The URL is cropped only when both sizes are positive. For example, after setData(0,
            // 200, d) the raw src is used.
            if (mImageWidth > 0 && mImageHeight > 0) {
                src = Util.getCropImageUrl(src, mImageWidth, mImageHeight);
            }
            ImageUtil.displayImage(src, DyRoundCornerImageView.this, R.drawable.load_start);
        }
    }

    @Override
    public void setData(int imageWidth, int imageHeight, DyBaseData data) {
        // The size is stored before delegating, so it also applies to later calls of
        // setData(data).
        mImageWidth = imageWidth;
        mImageHeight = imageHeight;
        setData(data);
    }

    public void setCoupLongImage(DyBaseData data) {

        if (data == null) {
            setVisibility(GONE);
        } else if (data instanceof DyImageData) {
            setVisibility(VISIBLE);
            String src = ((DyImageData) data).getSrc();
            // Width is the screen width minus 60dp, and height keeps a 315:134 ratio. For example,
            // on a 1080px screen where 60dp is 180px, width is 900 and height is 900*134/315 = 382
            // by integer division.
            int width = ScreenUtil.getScreenWidth(getContext()) - Util.dpToPixel(getContext(), 60);
            int height = width * 134 / 315;
            // The size is applied before the load starts, so the placeholder already fills the
            // final bounds.
            UIUtil.setRelativeLayoutParams(DyRoundCornerImageView.this, width, height);
            ImageUtil.displayImage(src, DyRoundCornerImageView.this, R.drawable.load_start);
        }

    }

    public void setDisplayRoundImageData(final DyBaseData data, final int gifCorner, int radius) {
        if (data instanceof DyImageData) {
            // Always requests a 690x380 crop with the extra true flag and ignores mImageWidth and
            // mImageHeight. Null or non-image data does nothing.
            ImageUtil.displayRoundImage(Util.getCropImageUrl(((DyImageData) data).getSrc(), 690, 380, true), this, radius, new ImageUtil.ImageLoadingListener() {
                @Override
                public void onLoadingStarted(final String imageUri, final View view) {
                    // Inside these callbacks `this` is the anonymous listener, not the view, so
                    // the notifier receives the listener.
                    ImageLoadingNotifier.onImageLoadingStarted(this, imageUri, view);
                }

                @Override
                public void onLoadingFailed(final String imageUri, final View view, final ImageUtil.LoadingFailType failReason) {
                    ImageLoadingNotifier.onImageLoadingFailed(this, imageUri, view, failReason);
                }

                @Override
                public void onProgressUpdate(final String imageUri, final View view, final int current, final int total) {
                    ImageLoadingNotifier.onImageLoadingProgress(this, imageUri, view, current, total);
                }

                @Override
                public void onLoadingCancelled(final String imageUri, final View view) {
                    ImageLoadingNotifier.onImageLoadingCancelled(this, imageUri, view);
                }

                @Override
                public void onLoadingComplete(final String imageUri, final View view, final Bitmap bitmap) {
                    // Marking the data as loaded makes isGifLoadSuccess true, so a later
                    // setGifRoundImage call with this data goes straight to the rounded load.
                    ImageUtil.updateGifCorner(view, gifCorner);
                    ((DyImageData) data).setLoadSuccess(true);
                }
            });
        }
    }

    /**
     * Returns false for null or non-image data, so such data never skips the preview step.
     */
    private boolean isGifLoadSuccess(DyBaseData data) {
        if (data instanceof DyImageData) {
            return ((DyImageData) data).isLoadSuccess();
        }
        return false;
    }

    /**
     * 加载图片
     */
    public void setGifRoundImage(DyBaseData dyImageData, final DyBaseData dyBaseData, final int gifCorner, int radius) {
        // Branch order matters. With no preview data, or with main data already loaded, the
        // rounded load starts at once; only otherwise is a preview fetched first.
        if (dyImageData == null) {
            setDisplayRoundImageData(dyBaseData, gifCorner, radius);
        } else if (isGifLoadSuccess(dyBaseData)) {
            setDisplayRoundImageData(dyBaseData, gifCorner, radius);
        } else if (dyImageData instanceof DyImageData) {
            String imageSrc = ((DyImageData) dyImageData).getSrc();
            if (Util.isNotEmpty(imageSrc)) {
                // loadImage is not bound to this view, so the preview result is applied by hand in
                // onLoadingComplete.
                ImageUtil.loadImage(imageSrc, new ImageUtil.ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(final String imageUri, final View view) {
                        ImageLoadingNotifier.onImageLoadingStarted(this, imageUri, view);
                    }

                    @Override
                    public void onLoadingFailed(final String imageUri, final View view, final ImageUtil.LoadingFailType failReason) {
                        // On failure or cancellation the preview is dropped, but the rounded main
                        // image is still requested.
                        setDisplayRoundImageData(dyBaseData, gifCorner, radius);
                    }

                    @Override
                    public void onProgressUpdate(final String imageUri, final View view, final int current, final int total) {
                        ImageLoadingNotifier.onImageLoadingProgress(this, imageUri, view, current, total);
                    }

                    @Override
                    public void onLoadingCancelled(final String imageUri, final View view) {
                        setDisplayRoundImageData(dyBaseData, gifCorner, radius);
                    }

                    @Override
                    public void onLoadingComplete(final String imageUri, final View view, final Bitmap bitmap) {
                        // The rounded load is requested first, then the preview bitmap is set.
                        // Errors from setImageBitmap are caught and printed instead of being
                        // thrown out of the callback.
                        setDisplayRoundImageData(dyBaseData, gifCorner, radius);
                        if (bitmap != null) {
                            try {
                                setImageBitmap(bitmap);
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            } else {
                // An empty preview source skips the preview and loads the main image directly.
                setDisplayRoundImageData(dyBaseData, gifCorner, radius);
            }
        }
    }

}
