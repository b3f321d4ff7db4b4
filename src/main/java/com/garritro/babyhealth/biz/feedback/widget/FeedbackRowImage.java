/*
 * Shows an image message: the layout depends on who sent it, the image area gets a placeholder and
 * a fixed 200 by 355 size, and the image is loaded asynchronously through ImageUtil. Load
 * callbacks show the progress bar while loading and hide it afterwards for received messages only,
 * then set the bitmap. A bubble tap that the listener does not handle opens a preview of the
 * content URL.
 */
package com.garritro.babyhealth.biz.feedback.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.feedbackmsg.GetFeedMsgs;
import com.garritro.biz.feedback.adapter.FeedbackAdapter;
import com.garritro.babyhealth.biz.photo.ImagePreviewActivity;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UIUtil;

/**
 * 图片消息
 */
public class FeedbackRowImage extends FeedbackRowBase {
    protected ImageView imageView;

    /**
     * Used both for the view's layout size and as the size requested from the loader.
     */
    private static final int IMAGE_WIDTH = 200;

    private static final int IMAGE_HEIGHT = 355;

    public FeedbackRowImage(Context context, GetFeedMsgs.FeedbackInfo message, int position, FeedbackAdapter adapter, int viewType) {
        super(context, message, position, adapter, viewType);
    }

    @Override
    protected void inflateLayout() {
        inflater.inflate(feedbackInfo.isSender() ? R.layout.chat_row_sent_picture : R.layout.chat_row_received_picture, this);
    }

    @Override
    protected void findViews() {
        imageView = (ImageView) findViewById(R.id.image);
    }

    @Override
    protected void bindContent() {
        // Any error while setting the placeholder or size is ignored, so loading still goes ahead.
        try {
            imageView.setImageResource(R.drawable.chat_default_image);
            UIUtil.setRelativeLayoutParams(imageView, IMAGE_WIDTH, IMAGE_HEIGHT);
        } catch (Throwable e) {
        }

        String path = feedbackInfo.getContent();

        // Sent rows hide their progress and status here and the load callbacks leave them hidden.
        if (feedbackInfo.isSender()) {
            hideProgressAndStatus();
        }
        // The loaded bitmap arrives in loadingListener, which puts it into imageView.
        ImageUtil.loadImage(ImageUtil.getPath(path), IMAGE_WIDTH, IMAGE_HEIGHT, loadingListener);
    }

    /**
     * Assigned after the base constructor returns, so it is ready by the time bind calls
     * bindContent.
     */
    private ImageUtil.ImageLoadingListener loadingListener = new ImageUtil.ImageLoadingListener() {

        @Override
        public void onLoadingStarted(String paramString, View paramView) {
            if (!feedbackInfo.isSender()) {
                setProgressBarVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onLoadingFailed(String paramString, View paramView, ImageUtil.LoadingFailType paramFailReason) {
            if (!feedbackInfo.isSender()) {
                setProgressBarVisibility(View.GONE);
            }
        }

        @Override
        public void onLoadingComplete(String paramString, View paramView, Bitmap paramBitmap) {
            if (!feedbackInfo.isSender()) {
                setProgressBarVisibility(View.GONE);
            }
            // Replaces the placeholder with the loaded bitmap for sent and received rows alike.
            imageView.setImageBitmap(paramBitmap);
        }

        @Override
        public void onLoadingCancelled(String paramString, View paramView) {

        }

        @Override
        public void onProgressUpdate(String paramString, View paramView, int paramInt1, int paramInt2) {

        }

    };

    @Override
    protected void notifyAdapter() {
        super.notifyAdapter();

    }

    @Override
    protected void onContentClick() {
        String url = feedbackInfo.getContent();
        // The statistics event is skipped on a fast repeat tap, but the preview opens either way.
        if (!ButtonClickUtil.isFastDoubleClick(null)) {
            StatisticsUtil.onEvent(context, "dialogue", "点击放大对话中图片的点击数");
        }
        com.garritro.lib.router.RouterUtil.openPhotoPreviewForString(url, false);
    }
}
