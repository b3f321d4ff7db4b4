/*
 * Builds a poster image for sharing an audio item and hands the saved picture to
 * ShareUtil.shareImage. shareAudioPoster shows a loading dialog, inflates the poster layout and
 * fills in the invite text, title and nickname. It then chains three steps: loading the user icon,
 * loading the cover into audio_bg, and loading the mini-program QR code, before snapshotting the
 * view. Each loader calls the next step from all three of its callbacks, so the chain reaches
 * captureAndShareView whether an image fails, completes or is cancelled. The same inflated view is
 * threaded through every step and is only captured at the end.
 */
package com.garritro.babyhealth.biz.audio;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.share.model.ShareContent;
import com.garritro.babyhealth.biz.share.model.SharePlatform;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.ShareUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;

public class AudioShareUtil {

    private final static String LOG_TAG = "AudioShareUtil";


    /**
     * ipInfoValid picks the VIP invite string over the plain one. The loading dialog stays up
     * across the asynchronous loads and is dismissed only at the end of captureAndShareView.
     */
    public static void shareAudioPoster(final Context context, final String title, final String imageUrl, final String programCode,
                                        boolean ipInfoValid, final SharePlatform sharePlatform, final ShareContent shareContent,
                                        final ShareUtil.ShareListener shareListener) {
        DialogUtil.showLoadingDialog(context, "生成图片中");

        // The view is inflated with a null parent and is later passed to ImageUtil.getViewBitmap
        // for the snapshot.
        final View root = LayoutInflater.from(context).inflate(R.layout.share_vip_audio, null);
        final CircleImageView headerView = root.findViewById(R.id.share_audio_header);
        TextView share_audio_invite = root.findViewById(R.id.share_audio_invite);
        share_audio_invite.setText(context.getResources().getString(ipInfoValid ? R.string.share_audio_vip_invite : R.string.share_audio_invite));
        TextView audioTitle = root.findViewById(R.id.audio_title);
        audioTitle.setText(title);
        TextView shareNickname = root.findViewById(R.id.share_audio_nickname);
        String userIcon = ImageUtil.getPath(UserInforUtil.getUserIcon());
        String nickname = UserInforUtil.getNickName();
        // A null or empty nickname falls back to a fixed default name.
        shareNickname.setText(TextUtils.isEmpty(nickname) ? "星河用户" : nickname);

        // On failure or cancellation the header gets the default_head background; on completion
        // the bitmap is set only when non-null. Every path continues to shareCircleImage, so the
        // poster is still shared without the avatar.
        ImageUtil.loadImage(userIcon, new ImageUtil.ImageLoadingListener() {
            @Override
            public void onLoadingFailed(String url, View view, ImageUtil.LoadingFailType failType) {
                headerView.setBackgroundResource(R.drawable.default_head);
                AudioShareUtil.shareCircleImage(context, imageUrl, programCode, root, sharePlatform, shareContent, shareListener);
            }

            @Override
            public void onLoadingComplete(String url, View view, Bitmap loadedImage) {
                if (loadedImage != null) {
                    headerView.setImageBitmap(loadedImage);
                }
                AudioShareUtil.shareCircleImage(context, imageUrl, programCode, root, sharePlatform, shareContent, shareListener);
            }

            @Override
            public void onLoadingCancelled(String url, View view) {
                headerView.setBackgroundResource(R.drawable.default_head);
                AudioShareUtil.shareCircleImage(context, imageUrl, programCode, root, sharePlatform, shareContent, shareListener);
            }
        });
    }

    /**
     * Step two of the chain, delegating to loadCircleImageAndShare; together with shareWithQrCode
     * and shareSnapshot it fixes the order cover, then QR code, then snapshot.
     */
    static void shareCircleImage(Context context, String imageUrl, final String programCode, final View shareView,
                                 final SharePlatform platform, final ShareContent content, ShareUtil.ShareListener shareListener) {
        loadCircleImageAndShare(context, imageUrl, programCode, shareView, platform, content, shareListener);
    }

    static void shareWithQrCode(Context context, String programCode, final View root,
                                SharePlatform platform, final ShareContent content, ShareUtil.ShareListener shareListener) {
        loadQrCodeAndShare(context, programCode, root, platform, content, shareListener);
    }

    static void shareSnapshot(Context context, View shareView, SharePlatform platform, ShareContent content, ShareUtil.ShareListener shareListener) {
        captureAndShareView(context, shareView, platform, content, shareListener);
    }

    /**
     * 图形截屏并分享
     *
     * @param context      上下文
     * @param shareView    用于显示截屏的view
     * @param sharePlatform      分享平台
     * @param shareContent 分享内容
     */
    private static void captureAndShareView(final Context context, final View shareView, final SharePlatform sharePlatform,
                                            final ShareContent shareContent, final ShareUtil.ShareListener shareListener) {

        {
            // If no bitmap is produced, nothing is shared and shareListener gets no call from
            // here, but the dialog is still dismissed below.
            Bitmap bitmap = ImageUtil.getViewBitmap(context, shareView);
            LogUtil.d(LOG_TAG, "share bitmap[" + bitmap + "]");
            if (bitmap != null) {
                // The bitmap is stored as a JPEG under the fixed name "tempsnapshootshare", and
                // the returned path is what gets shared.
                String savePath = ImageUtil.saveImageFile(context, bitmap, "tempsnapshootshare", Bitmap.CompressFormat.JPEG);
                ShareUtil.shareImage(context, sharePlatform, shareListener, savePath);
            }
            // Runs whether or not a bitmap was produced, closing the dialog opened in
            // shareAudioPoster.
            DialogUtil.dismissLoadingDialog(context);
        }
    }

    /**
     * Callers pass programCode as url, so the program code itself is what ImageUtil.loadImage
     * fetches.
     */
    private static void loadQrCodeAndShare(final Context context, final String url, final View shareView,
                                           final SharePlatform sharePlatform, final ShareContent shareContent, final ShareUtil.ShareListener shareListener) {
        ImageUtil.loadImage(url, new ImageUtil.ImageLoadingListener() {
            @Override
            public void onLoadingFailed(String url, View view, ImageUtil.LoadingFailType failType) {
                LogUtil.d(LOG_TAG, "loadQrCode onLoadingFailed");
                shareSnapshot(context, shareView, sharePlatform, shareContent, shareListener);
            }

            @Override
            public void onLoadingComplete(final String url, View view, Bitmap loadedImage) {
                LogUtil.d(LOG_TAG, "loadQrCode onLoadingComplete loadedImage[" + loadedImage + "]");
                // A null bitmap leaves mini_program_qrcode unchanged, but the snapshot is still
                // taken.
                ImageView qrCodeImage = shareView.findViewById(R.id.mini_program_qrcode);
                if (loadedImage != null) {
                    qrCodeImage.setBackgroundDrawable(new BitmapDrawable(loadedImage));
                }
                shareSnapshot(context, shareView, sharePlatform, shareContent, shareListener);
            }

            @Override
            public void onLoadingCancelled(String url, View view) {
                LogUtil.d(LOG_TAG, "loadQrCode onLoadingCancelled");
                shareSnapshot(context, shareView, sharePlatform, shareContent, shareListener);
            }
        });
    }

    private static void loadCircleImageAndShare(final Context context, final String url, final String programCode,
                                                final View shareView, final SharePlatform sharePlatform, final ShareContent shareContent, final ShareUtil.ShareListener shareListener) {
        ImageView audioBg = shareView.findViewById(R.id.audio_bg);
        // The cover is the screen width minus 60dp wide and keeps a 315:164 ratio. For example, on
        // a 1080px screen with 60dp = 180px, the width is 900 and the height is 900*164/315 =
        // 147600/315 = 468 after integer truncation. Multiplying before dividing keeps the ratio
        // from truncating to zero.
        int audioBgwith = ScreenUtil.getScreenWidth(context) - ScreenUtil.dip2px(context, 60);
        UIUtil.setRelativeLayoutParams(audioBg, audioBgwith, audioBgwith * 164 / 315);
        // The cover is drawn into audio_bg with a 6dp rounding, and any outcome of the load moves
        // on to the QR step.
        ImageUtil.displayRoundImage(url, audioBg, Util.dpToPixel(context, 6), 12, new ImageUtil.ImageLoadingListener() {
            @Override
            public void onLoadingFailed(String url, View view, ImageUtil.LoadingFailType failType) {
                LogUtil.d(LOG_TAG, "shareWXCircleImage onLoadingFailed");
                shareWithQrCode(context, programCode, shareView, sharePlatform, shareContent, shareListener);
            }

            @Override
            public void onLoadingComplete(String url, View view, Bitmap loadedImage) {
                LogUtil.d(LOG_TAG, "shareWXCircleImage onLoadingComplete loadedImage[" + loadedImage + "]");
                shareWithQrCode(context, programCode, shareView, sharePlatform, shareContent, shareListener);
            }

            @Override
            public void onLoadingCancelled(String url, View view) {
                LogUtil.d(LOG_TAG, "shareWXCircleImage onLoadingCancelled");
                shareWithQrCode(context, programCode, shareView, sharePlatform, shareContent, shareListener);
            }
        });
    }

}
