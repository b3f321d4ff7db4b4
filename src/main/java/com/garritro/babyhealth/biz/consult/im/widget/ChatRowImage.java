/*
 * Shows an image message, either sent or received. The layout is chosen by sender, and the bubble
 * is sized to fit within MAX_SIZE while keeping the image's aspect ratio. The thumbnail is loaded
 * through ImageUtil. For a sent message the progress views follow the send status through
 * handleSendMessage; for a received message they follow the image load. Tapping opens a full
 * preview.
 */
package com.garritro.babyhealth.biz.consult.im.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.chatmsg.GetChatMessages;
import com.garritro.babyhealth.biz.consult.adapter.ConsultChatAdapter;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.view.RoundCornerImageView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UIUtil;

public class ChatRowImage extends ChatRowBase {

    /**
     * Bounds both the bubble size and the size requested from the image loader.
     */
    private static final int MAX_SIZE = 220;

    protected RoundCornerImageView imageView;

    public ChatRowImage(Context context, GetChatMessages.ChatMessage message, int position,
                        ConsultChatAdapter adapter, int viewType) {
        super(context, message, position, adapter, viewType);
    }

    @Override
    protected void onInflatView() {

        // This runs inside the super constructor, which is why the base class assigns message
        // before it inflates.
        inflater.inflate(message.isSender() ? R.layout.chat_row_sent_picture
                : R.layout.chat_row_received_picture, this);

    }

    @Override
    protected void onFindViewById() {
        imageView = (RoundCornerImageView) findViewById(R.id.image);
    }

    @Override
    protected void onSetUpView() {
        try {
            // Resets to the default image first, so a reused row does not show the previous
            // message's picture while the new one loads.
            imageView.setImageResource(R.drawable.chat_default_image);
            if (message.getWidth() > 0 && message.getHeight() > 0) {
                // An image that fits is shown at its own size. Otherwise the smaller of the two
                // scale factors is used; for 440x330, w_r=0.5 and h_r≈0.667, so ratio=0.5 gives
                // 220x165. For 100x300, ratio≈0.733 gives 73x220.
                if (message.getWidth() <= MAX_SIZE && message.getHeight() <= MAX_SIZE) {
                    UIUtil.setRelativeLayoutParams(imageView, message.getWidth(), message.getHeight());
                } else {
                    float w_r = MAX_SIZE / (float) message.getWidth();
                    float h_r = MAX_SIZE / (float) message.getHeight();
                    float ratio = w_r < h_r ? w_r : h_r;
                    UIUtil.setRelativeLayoutParams(imageView, (int) (ratio * message.getWidth()), (int) (ratio * message.getHeight()));
                }
            } else {
                // A missing or non-positive size lets the view wrap its content.
                UIUtil.setRelativeLayoutParams(imageView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        } catch (Throwable throwable) {
        }
        // The thumbnail is preferred for display, falling back to the full image URL.
        String path = message.getImageThumbUrl();
        if (TextUtils.isEmpty(path)) {
            path = message.getImageUrl();
        }
        if (message.isSender()) {
            handleSendMessage();
        }
        // Remembered so that completion callbacks can tell which load is current.
        mLoadingPath = ImageUtil.getPath(path);
        ImageUtil.loadImage(mLoadingPath, MAX_SIZE, MAX_SIZE, mImageLoadingListener);
    }

    private String mLoadingPath;

    private ImageUtil.ImageLoadingListener mImageLoadingListener = new ImageUtil.ImageLoadingListener() {
        @Override
        public void onLoadingStarted(String path, View view) {
            if (!message.isSender()) {
                setProgressBarVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onLoadingFailed(String path, View view, ImageUtil.LoadingFailType reason) {
            if (!message.isSender()) {
                setProgressBarVisibility(View.GONE);
            }
        }

        @Override
        public void onLoadingComplete(String path, View view, Bitmap bitmap) {
            // Drops a bitmap that finished for a path other than the current one, for example
            // after the row was rebound to another message while an older load was still running.
            if (!TextUtils.equals(path, mLoadingPath)) {
                return;
            }
            if (!message.isSender()) {
                setProgressBarVisibility(View.GONE);
            }
            imageView.setImageBitmap(bitmap);
        }

        @Override
        public void onLoadingCancelled(String path, View view) {

        }

        @Override
        public void onProgressUpdate(String paramString, View paramView, int current, int total) {

        }
    };

    @Override
    protected void onBubbleClick() {
        // The preview prefers the full image, the reverse of the display order, falling back to
        // the thumbnail.
        String path = message.getImageUrl();
        if (TextUtils.isEmpty(path)) {
            path = message.getImageThumbUrl();
        }

        // Only the analytics event is suppressed on a fast double tap; the preview still opens.
        if (!ButtonClickUtil.isFastDoubleClick(null)) {
            StatisticsUtil.onGioEvent("expertconsult_detail_click", "type", "图片");
        }

        RouterUtil.openPhotoPreviewForString(path, false);
    }

    @Override
    protected void onUpdateView() {
        super.onUpdateView();
    }

}
