/*
 * Turns share requests into platform-specific content, rendered snapshot images or saved files,
 * and sends each share to a per-platform handler, most of which pass straight to UmengShareUtil.
 * For text shares, processBeforeShare rewrites a new ShareContent's title, content and URL for the
 * chosen platform, and postShare records statistics and dispatches it. For snapshot shares,
 * shareSnapshot loads the user icon, then the talent image, then fills an inflated layout and
 * loads each attached picture. When every picture has reported back, the layout is either saved to
 * a named file or turned into a bitmap and shared through shareImage. A static table maps each
 * platform to its display-name string and icon resources.
 */
package com.garritro.lib.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garritro.babyhealth.biz.share.model.ShareContent;
import com.garritro.babyhealth.biz.share.model.SharePlatform;
import com.garritro.lib.R;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.constants.Url;
import com.garritro.lib.model.SimpleImage;
import com.garritro.lib.permission.PermissionUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.third.umeng.share.UmengShareUtil;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.QRCodeLogoView;
import com.garritro.lib.util.ImageUtil.ImageLoadingListener;
import com.garritro.lib.util.ImageUtil.LoadingFailType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds only static members; the private constructor stops instances. Callers reach sharing,
 * authorisation and client checks through these statics.
 */
public class ShareUtil {

	private static final String TAG = "ShareUtil";

	/**
	 * Lookup table scanned in order by getPlatformName and getPlatformImage, where the first entry
	 * whose platform matches wins. A platform with no entry falls back to the WEIXIN name and icon
	 * in those methods. Only WEIXIN, WEIXIN_CIRCLE and QQ have a big drawable that differs from
	 * the small one; every other entry repeats the same drawable, so isBig changes nothing for
	 * them.
	 */
	private static final SharePlatformInfo[] mSharePlatformInfoList = {
			new SharePlatformInfo(SharePlatform.WEIXIN, R.string.share_weixin, R.drawable.share_weixin,
					R.drawable.share_weixin_big),
			new SharePlatformInfo(SharePlatform.WEIXIN_CIRCLE, R.string.share_weixin_circle,
					R.drawable.share_weixin_circle, R.drawable.share_weixin_circle_big),
			new SharePlatformInfo(SharePlatform.SINA_WEIBO, R.string.share_sina_weibo, R.drawable.share_sina_weibo,
					R.drawable.share_sina_weibo),
			new SharePlatformInfo(SharePlatform.QQ, R.string.share_qq, R.drawable.share_qq, R.drawable.share_qq_big),
			new SharePlatformInfo(SharePlatform.QZONE, R.string.share_qzone, R.drawable.share_qzone,
					R.drawable.share_qzone),
			new SharePlatformInfo(SharePlatform.TENCENT_WEIBO, R.string.share_tencent_weibo,
					R.drawable.share_tencent_weibo, R.drawable.share_tencent_weibo),
			new SharePlatformInfo(SharePlatform.RENREN, R.string.share_renren, R.drawable.share_renren,
					R.drawable.share_renren),
			new SharePlatformInfo(SharePlatform.DOUBAN, R.string.share_douban, R.drawable.share_douban,
					R.drawable.share_douban),
			new SharePlatformInfo(SharePlatform.SMS, R.string.share_sms, R.drawable.share_sms, R.drawable.share_sms),
			new SharePlatformInfo(SharePlatform.EMAIL, R.string.share_email, R.drawable.share_email,
					R.drawable.share_email),
			new SharePlatformInfo(SharePlatform.LAIWANG, R.string.share_laiwang, R.drawable.share_laiwang,
					R.drawable.share_laiwang),
			new SharePlatformInfo(SharePlatform.LAIWANG_DYNAMIC, R.string.share_laiwang_dynamic,
					R.drawable.share_laiwang_dynamic, R.drawable.share_laiwang_dynamic),
			new SharePlatformInfo(SharePlatform.YIXIN, R.string.share_yixin, R.drawable.share_yixin,
					R.drawable.share_yixin),
			new SharePlatformInfo(SharePlatform.YIXIN_CIRCLE, R.string.share_yixin_circle,
					R.drawable.share_yixin_circle, R.drawable.share_yixin_circle),
			new SharePlatformInfo(SharePlatform.SAVE_PHOTO, R.string.save_photo_to_local,
					R.drawable.share_save_locale, R.drawable.share_save_locale),
			new SharePlatformInfo(SharePlatform.BROWSER, R.string.share_browser, R.drawable.share_browser,
					R.drawable.share_browser),
			new SharePlatformInfo(SharePlatform.ACCUSATION, R.string.share_accusation, R.drawable.share_accusation,
					R.drawable.share_accusation),
			new SharePlatformInfo(SharePlatform.DELETE, R.string.delete, R.drawable.selector_del,
					R.drawable.selector_del),
			new SharePlatformInfo(SharePlatform.WEIXIN_SNAPSHOOT, R.string.share_weixin_snapshoot,
					R.drawable.share_weixin_snapshoot, R.drawable.share_weixin_snapshoot),
			new SharePlatformInfo(SharePlatform.WEIXIN_CIRCLE_SNAPSHOOT, R.string.share_weixin_circle_snapshoot,
					R.drawable.share_weixin_circle_snapshoot, R.drawable.share_weixin_circle_snapshoot),
			new SharePlatformInfo(SharePlatform.COPY_LINK, R.string.copy_link,
					R.drawable.share_copylink, R.drawable.share_copylink)
	};

	/**
	 * Immutable after construction: one row of the platform table, holding Android resource ids
	 * rather than resolved strings or images.
	 */
	private static class SharePlatformInfo {
		SharePlatform mPlatform;

		/**
		 * String resource id, resolved by callers with context.getString, as shareSnapshot does
		 * for its statistics label.
		 */
		int mName;
		/**
		 * Drawable ids: mImage is returned when isBig is false, and mImageBig when it is true.
		 */
		int mImage;
		int mImageBig;

		public SharePlatformInfo(SharePlatform platform, int name, int image, int imageBig) {
			mPlatform = platform;
			mName = name;
			mImage = image;
			mImageBig = imageBig;
		}
	}

	/**
	 * Base file name given to ImageUtil.saveImageFile when getAndShareSnapshoot writes the
	 * rendered view as a JPEG before sharing it.
	 */
	public static final String SHARE_SNAPSHOOT_TEMP_FILE_NAME_SHARE = "tempsnapshootshare";

	public static final String SHARE_SNAPSHOOT_TEMP_FILE_NAME_SHARE_THUMB = "tempsnapshootsharethumb";

	public static final String SHARE_SNAPSHOOT_TEMP_FILE_NAME_SHOW = "tempsnapshootshow";

	public static final String SHARE_SNAPSHOOT_TEMP_FILE_NAME_SCREENSHOT = "tempsnapshootscreenshot";

	/**
	 * Share-type codes accepted by shareImageToWX; any other int leaves the target platform at
	 * WEIXIN.
	 */
	public static final int KEY_SHARE_WEIXIN = 1;
	public static final int KEY_SHARE_WEIXIN_CIRCLE = 2;

	public enum ShareSnapshootType {
		Image, Text
	}

	/**
	 * Serializable settings for a snapshot, read by setQRCodeLogoView (QR URL, the two QR texts
	 * and the logo flag). By default the type is Image, no QR code is added and the logo is shown.
	 */
	public static class ShareSnapshootInfo implements Serializable {
		private ShareSnapshootType mType = ShareSnapshootType.Image;
		private String mShowContent = null;
		private boolean mIsAddQRCode = false;
		private String mShareImage = null;
		private String mQRCodeUrl = null;
		private boolean mIsShowLogo = true;
		private String mQRCodeText1 = null;
		private String mQRCodeText2 = null;
		/**
		 * Stays 0 unless setShareImageWidth is called; nothing in this class reads it.
		 */
		private int mShareImageWidth = 0;
		private String shareFrom;

		/**
		 * Sets only the four given fields; the QR URL and texts stay null and the logo flag stays
		 * true until their setters run.
		 */
		public ShareSnapshootInfo(ShareSnapshootType type, String showContent, boolean isAddQRCode, String shareImage) {
			mType = type;
			mShowContent = showContent;
			mIsAddQRCode = isAddQRCode;
			mShareImage = shareImage;
		}

		public String getQRCodeText1() {
			return mQRCodeText1;
		}

		public String getQRCodeText2() {
			return mQRCodeText2;
		}

		public String getQRCodeUrl() {
			return mQRCodeUrl;
		}

		public String getShareFrom() {
			return shareFrom;
		}

		public String getShareImage() {
			return mShareImage;
		}

		public int getShareImageWidth() {
			return mShareImageWidth;
		}

		public String getShowContent() {
			return mShowContent;
		}

		public ShareSnapshootType getType() {
			return mType;
		}

		public boolean isAddQRCode() {
			return mIsAddQRCode;
		}

		public boolean isShowLogo() {
			return mIsShowLogo;
		}

		public void setIsAddQRCode(boolean isAddQRCode) {
			this.mIsAddQRCode = isAddQRCode;
		}

		public void setIsShowLogo(boolean isShowLogo) {
			this.mIsShowLogo = isShowLogo;
		}

		public void setQRCodeText1(String aText1) {
			this.mQRCodeText1 = aText1;
		}

		public void setQRCodeText2(String aText2) {
			this.mQRCodeText2 = aText2;
		}

		public void setQRCodeUrl(String aQRCodeUrl) {
			this.mQRCodeUrl = aQRCodeUrl;
		}

		public void setShareFrom(String shareFrom) {
			this.shareFrom = shareFrom;
		}

		public void setShareImage(String shareImage) {
			this.mShareImage = shareImage;
		}

		public void setShareImageWidth(int width) {
			this.mShareImageWidth = width;
		}

		public void setShowContent(String showContent) {
			this.mShowContent = showContent;
		}

		public void setType(ShareSnapshootType type) {
			this.mType = type;
		}
	}

	/**
	 * Serializable data that loadedHeaderImage copies into the snapshot layout: header texts, an
	 * optional picture list, the talent image URL and the QR code URL. A non-empty saveFileName
	 * switches the final step from sharing to saving.
	 */
	public static class SnapshotCoupInfo implements Serializable {

		private String qrCodeUrl = null;
		private String header = null;
		private String nick = null;
		private String time = null;
		private String title = null;
		private String content = null;
		/**
		 * A null or empty list takes the no-picture path; null elements inside the list are
		 * counted as already loaded.
		 */
		private List<SimpleImage> images = null;
		/**
		 * When non-empty, the rendered snapshot is written under this name by saveSnapshot and no
		 * share is started.
		 */
		private String saveFileName = null;
		/**
		 * Loaded without the cache in loadedHeaderTalentImage; its view stays hidden unless a
		 * bitmap arrives.
		 */
		private String talentUrl = null;

		public String getContent() {
			return this.content;
		}

		public String getHeader() {
			return header;
		}

		public List<SimpleImage> getImages() {
			return images;
		}

		public String getNick() {
			return nick;
		}

		public String getQrCodeUrl() {
			return qrCodeUrl;
		}

		public String getSaveFileName() {
			return saveFileName;
		}

		public String getTalentUrl() {
			return talentUrl;
		}

		public String getTime() {
			return time;
		}

		public String getTitle() {
			return this.title;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public void setHeader(String header) {
			this.header = header;
		}

		public void setImages(List<SimpleImage> images) {
			this.images = images;
		}

		public void setNick(String nick) {
			this.nick = nick;
		}

		public void setQrCodeUrl(String qrCodeUrl) {
			this.qrCodeUrl = qrCodeUrl;
		}

		/**
		 * The id goes through String.valueOf, so a null id becomes the text "null" before
		 * Url.getDailyUrl builds the QR link.
		 */
		public void setQrCodeUrlByCoupId(String coupId) {
			qrCodeUrl = Url.getDailyUrl(String.valueOf(coupId));
		}

		public void setSaveFileName(String saveFileName) {
			this.saveFileName = saveFileName;
		}

		public void setTalentUrl(String talentUrl) {
			this.talentUrl = talentUrl;
		}

		public void setTime(String time) {
			this.time = time;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		/**
		 * Shows saveFileName plus Object.toString, which gives the class name and identity hash,
		 * so log lines at checkSnapshotImageDownloadFinish can tell instances apart.
		 */
		@Override
		public String toString() {
			StringBuilder sb = new StringBuilder("[");
			sb.append("saveFileName[").append(saveFileName);
			sb.append("] this[").append(super.toString());
			sb.append("]]");
			return sb.toString();
		}
	}

	/**
	 * Same as the five-argument form with maxSize 0, which is passed on to ImageUtil.getViewBitmap
	 * unchanged.
	 */
	public static void getAndShareSnapshoot(Context context, SharePlatform platform, ShareListener shareListener,
			View view) {
		getAndShareSnapshoot(context, platform, shareListener, view, 0);
	}

	/**
	 * 生成可以分享的view快照，并分享到指定平台
	 * 
	 * @param context
	 * @param platform
	 * @param shareListener
	 * @param view
	 * @param maxSize
	 */
	public static void getAndShareSnapshoot(Context context, SharePlatform platform, ShareListener shareListener,
			View view, int maxSize) {
		// Renders the view, writes it as a JPEG under the fixed share file name, and shares the
		// file path. If the write returns an empty path, the in-memory bitmap is shared instead.
		// If rendering returns null, a failure toast is shown and the loading dialog is dismissed;
		// on success the shareImage overloads dismiss it.
		Bitmap bitmap = ImageUtil.getViewBitmap(context, view, maxSize);
		if (bitmap != null) {
			String path = ImageUtil.saveImageFile(context, bitmap, SHARE_SNAPSHOOT_TEMP_FILE_NAME_SHARE,
					Bitmap.CompressFormat.JPEG);
			if (TextUtils.isEmpty(path)) {
				shareImage(context, platform, shareListener, bitmap);
			} else {
				shareImage(context, platform, shareListener, path);
			}
		} else {
			ToastUtil.show(context, "生成分享图片失败，请稍后再试！");
			DialogUtil.dismissLoadingDialog(context);
		}
	}

	/**
	 * Entry of the snapshot chain: statistics first, then user icon, then talent image, then
	 * layout building. Each load callback continues the chain, with null standing for a failed or
	 * cancelled image, so a missing icon only swaps in the default head and does not stop the
	 * share.
	 */
	public static void shareSnapshoot(Context context, SnapshotCoupInfo info, SharePlatform platform,
			ShareListener shareListener) {
		// The event label is a fixed prefix plus EventContants' label for the platform's display
		// name, so the platform needs a row in mSharePlatformInfoList or the WEIXIN name is used.
		StatisticsUtil.onEvent(context, "share", "小园宝"
				+ EventContants.getShareEventLabel(context.getString(getPlatformName(platform))));
		ImageUtil.loadImage(ImageUtil.getWrapUrl(UserInforUtil.getUserIcon()), new ImageLoadingListener() {

			@Override
			public void onLoadingCancelled(String imageUri, View view) {
				LogUtil.i(TAG, "getShareSnapshootImage onLoadingCancelled");
				loadedHeaderTalentImage(context, info, platform, shareListener, null);
			}

			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				LogUtil.i(TAG, "getShareSnapshootImage onLoadingComplete loadedImage[" + loadedImage + "]");
				loadedHeaderTalentImage(context, info, platform, shareListener, loadedImage);
			}

			@Override
			public void onLoadingFailed(String imageUri, View view, LoadingFailType failType) {
				LogUtil.i(TAG, "getShareSnapshootImage onLoadingFailed");
				loadedHeaderTalentImage(context, info, platform, shareListener, null);
			}

			@Override
			public void onLoadingStarted(String imageUri, View view) {
			}

			@Override
			public void onProgressUpdate(String imageUri, View view, int current, int total) {
			}

		});
	}

	/**
	 * Second step of the chain. The user icon from step one is carried through unchanged, while
	 * the talent image is loaded without cache. Cancel and failure pass null for the talent image;
	 * completion passes whatever bitmap the loader gives, which loadedHeaderImage null-checks.
	 */
	private static void loadedHeaderTalentImage(final Context context, final SnapshotCoupInfo info,
			final SharePlatform platform, final ShareListener shareListener, final Bitmap loadedImage) {
		ImageUtil.loadImageWithOutCache(info.talentUrl, new ImageLoadingListener() {
			@Override
			public void onLoadingCancelled(String imageUri, View view) {
				loadedHeaderImage(context, info, platform, shareListener, loadedImage, null);
			}

			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage1) {
				loadedHeaderImage(context, info, platform, shareListener, loadedImage, loadedImage1);
			}

			@Override
			public void onLoadingFailed(String imageUri, View view, LoadingFailType failType) {
				loadedHeaderImage(context, info, platform, shareListener, loadedImage, null);
			}
		});

	}

	/**
	 * Inflates the snapshot layout without a parent and fills it from info and the two bitmaps.
	 * With pictures, it starts one load per picture and leaves the save-or-share step to
	 * checkSnapshotImageDownloadFinish. Without pictures, it saves or shares at once.
	 */
	private static void loadedHeaderImage(final Context context, final SnapshotCoupInfo info,
			final SharePlatform platform, final ShareListener shareListener, final Bitmap loadedImage,
			final Bitmap talentImage) {
		LinearLayout shareLayout = (LinearLayout) LayoutInflater.from(context)
				.inflate(R.layout.share_snapshoot_coup, null);

		// 设置 logo
		// 设置内容参数
		ImageView shareLogo = (ImageView) shareLayout.findViewById(R.id.share_snapshoot_coup_logo);
		final ImageView shareHeader1 = (ImageView) shareLayout.findViewById(R.id.share_snapshoot_coup_header1);
		final ImageView talentImageView = (ImageView) shareLayout.findViewById(R.id.talent_image);
		TextView shareNick = (TextView) shareLayout.findViewById(R.id.share_snapshoot_coup_nick);
		TextView shareTime = (TextView) shareLayout.findViewById(R.id.share_snapshoot_coup_time);
		BaseTextView shareTitle = (BaseTextView) shareLayout.findViewById(R.id.share_snapshoot_coup_title);
		BaseTextView shareContent = (BaseTextView) shareLayout.findViewById(R.id.share_snapshoot_coup_content);
		final LinearLayout sharePicLayout = (LinearLayout) shareLayout
				.findViewById(R.id.share_snapshoot_coup_pic_layout);
		ImageView shareHeader2 = (ImageView) shareLayout.findViewById(R.id.share_snapshoot_coup_header2);
		ImageView shareHeader2Say = (ImageView) shareLayout.findViewById(R.id.share_snapshoot_coup_header2_say);
		ImageView qrcode = (ImageView) shareLayout.findViewById(R.id.share_snapshoot_coup_qrcode);

		// Hidden first so that a failed or missing talent image leaves no empty slot; it becomes
		// visible only when a bitmap is set.
		talentImageView.setVisibility(View.GONE);

		// Each resource assignment is wrapped in try/catch Throwable, which also catches errors
		// such as OutOfMemoryError while decoding a drawable. One missing background therefore
		// leaves that view bare instead of aborting the snapshot.
		try {
			shareLayout.setBackgroundResource(R.drawable.share_snapshoot_coup_bg);
		} catch (Throwable e) {
			e.printStackTrace();
		}

		String qrCodeUrl = info.getQrCodeUrl();
		try {
			// The QR code is square, with the side length taken from a dimension resource, and a
			// logo drawable of its own dimension size. A null result leaves the ImageView as
			// inflated; any exception is printed and the build continues.
			int qrcodeSize = (int) context.getResources().getDimension(R.dimen.share_snapshot_coup_qrcode_size);
			int qrcodeLogoSize = (int) context.getResources().getDimension(R.dimen.share_snapshot_coup_qrcode_logo_size);
			Bitmap qr = QRCodeUtil.generateBitmap(qrCodeUrl, qrcodeSize, qrcodeSize,
					R.drawable.share_snapshoot_coup_qrcode_logo, qrcodeLogoSize);
			LogUtil.i(TAG, "loadedHeaderImage qrCode[" + qrCodeUrl + "] qr[" + qr + "] qrcodeSize[" + qrcodeSize
					+ "] qrcodeLogoSize[" + qrcodeLogoSize + "]");
			if (qr != null) {
				qrcode.setImageBitmap(qr);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

		try {
			shareLogo.setBackgroundResource(R.drawable.share_snapshoot_coup_logo);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		try {
			shareHeader2Say.setBackgroundResource(R.drawable.share_snapshoot_coup_head2_say);
		} catch (Throwable e) {
			e.printStackTrace();
		}

		// The same user icon fills both header views; without one, both fall back to the default
		// head drawable.
		if (loadedImage != null) {
			shareHeader1.setImageBitmap(loadedImage);
			shareHeader2.setImageBitmap(loadedImage);
		} else {
			try {
				shareHeader1.setImageResource(R.drawable.default_head);
				shareHeader2.setImageResource(R.drawable.default_head);
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}

		if (talentImage != null) {
			talentImageView.setImageBitmap(talentImage);
			talentImageView.setVisibility(View.VISIBLE);
		}

		// Nick, time and content are only null-checked, so an empty string still replaces the
		// layout text. The title also skips empty strings and is made visible only when it has
		// text.
		if (info.getNick() != null) {
			shareNick.setText(info.getNick());
		}

		if (info.getTime() != null) {
			shareTime.setText(info.getTime());
		}

		if (!TextUtils.isEmpty(info.getTitle())) {
			shareTitle.setText(info.getTitle());
			shareTitle.setVisibility(View.VISIBLE);
		}

		if (info.getContent() != null) {
			shareContent.setTextWithParagraphSpacing(info.getContent());
		}

		// imageCount decides the branch. For a count above zero the list is indexed directly
		// below, so it is non-null there.
		int imageCount = Util.getCount(info.getImages());
		// 显示图片
		if (imageCount > 0) {
			sharePicLayout.setVisibility(View.VISIBLE);

			// The dialog is shown only on the picture path. It is dismissed by
			// checkSnapshotImageDownloadFinish on save or failure, or by the shareImage overloads
			// on share.
			DialogUtil.showLoadingDialog(context, "开始生成图片");
			// One slot per picture, shared by all listeners below: 0 means pending, 1 means loaded
			// (or a null entry), 2 means failed, cancelled or an empty bitmap. Each callback
			// writes only its own index and then rescans the whole array.
			final int[] loadImageResults = new int[imageCount];
			float marginLeftright = context.getResources().getDimension(
					R.dimen.share_snapshoot_coup_pic_margin_leftright);
			// Every picture gets the full inner width: screen width minus the left and right
			// margin. For example, a 1080 px screen with 30 px margins gives 1020 px.
			final int screenImageWidth = (int) (ScreenUtil.getScreenWidth(context) - marginLeftright * 2);
			for (int i = 0; i < imageCount; i++) {
				SimpleImage image = info.getImages().get(i);
				if (image != null) {
					LinearLayout imageLayout = (LinearLayout) LayoutInflater.from(context)
							.inflate(R.layout.share_snapshoot_coup_image_item, null);
					final ImageView shareImage = (ImageView) imageLayout
							.findViewById(R.id.share_snapshoot_coup_image_item_image);
					ImageView playImage = (ImageView) imageLayout.findViewById(R.id.play_icon);
					final View shareText = imageLayout.findViewById(R.id.share_snapshoot_coup_image_item_text_icon);
					final TextView shareText2 = (TextView) imageLayout
							.findViewById(R.id.share_snapshoot_coup_image_item_text);
					// The play icon shows only for images whose type equals 1; the remark row and
					// its icon show only when the remark is non-empty.
					playImage.setVisibility(image.getType() == 1 ? View.VISIBLE : View.GONE);
					if (TextUtils.isEmpty(image.getRemark())) {
						shareText.setVisibility(View.GONE);
						shareText2.setVisibility(View.GONE);
					} else {
						shareText.setVisibility(View.VISIBLE);
						shareText2.setVisibility(View.VISIBLE);
						shareText2.setText(image.getRemark());
					}
					// The item is added before its bitmap arrives, so picture order in the
					// snapshot follows list order, not load order.
					sharePicLayout.addView(imageLayout);

					// Copies into finals so the anonymous listener can record its own slot and
					// reach the layout that will be rendered.
					final int index = i;
					final LinearLayout layout = shareLayout;
					final ImageLoadingListener listener = new ImageLoadingListener() {
						@Override
						public void onLoadingCancelled(String imageUri, View view) {
							loadImageResults[index] = 2;
							checkSnapshotImageDownloadFinish(context, info, platform, shareListener, layout,
									loadImageResults);
						}

						@Override
						public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage1) {
							// A bitmap with zero width or height counts as failed. The width check
							// also keeps the division on the next lines from dividing by zero.
							if (loadedImage1 != null && loadedImage1.getWidth() > 0 && loadedImage1.getHeight() > 0) {
								loadImageResults[index] = 1;
								shareImage.setImageBitmap(loadedImage1);

								final int imageWidth = screenImageWidth;
								// Keeps the aspect ratio with integer arithmetic, truncating. For
								// example, an 800×600 bitmap at width 1020 gives 1020*600/800 =
								// 765.
								int imageHeight = imageWidth * loadedImage1.getHeight() / loadedImage1.getWidth();
								UIUtil.setRelativeLayoutParams(shareImage, imageWidth, imageHeight);

							} else {
								loadImageResults[index] = 2;
							}
							checkSnapshotImageDownloadFinish(context, info, platform, shareListener, layout,
									loadImageResults);
						}

						@Override
						public void onLoadingFailed(String imageUri, View view, LoadingFailType failType) {
							loadImageResults[index] = 2;
							checkSnapshotImageDownloadFinish(context, info, platform, shareListener, layout,
									loadImageResults);
						}

						@Override
						public void onLoadingStarted(String imageUri, View view) {
						}

						@Override
						public void onProgressUpdate(String imageUri, View view, int current, int total) {
						}
					};
					// Each picture URL is wrapped by ImageUtil.getWrapUrl and loaded without the
					// cache; the result lands in the listener above.
					ImageUtil.loadImageWithOutCache(ImageUtil.getWrapUrl(image.getUrl()), listener);
				} else {
					// A null entry creates no view and is marked loaded so it does not hold back
					// completion.
					loadImageResults[i] = 1;
				}
			}
		} else {
			// No pictures: the layout is complete now, so a non-empty saveFileName saves it and
			// dismisses the dialog; otherwise it is rendered and shared at once.
			sharePicLayout.setVisibility(View.GONE);

			if (!TextUtils.isEmpty(info.getSaveFileName())) {
				saveSnapshot(context, shareLayout, 0, info.getSaveFileName());
				DialogUtil.dismissLoadingDialog(context);
			} else {
				getAndShareSnapshoot(context, platform, shareListener, shareLayout);
			}
		}
	}

	/**
	 * Does nothing for a null or empty file name, and saves nothing if the view cannot be
	 * rendered; no toast or callback reports either case.
	 */
	public static void saveSnapshot(Context context, View view, int maxSize, String fileName) {
		if (TextUtils.isEmpty(fileName)) {
			return;
		}

		Bitmap bitmap = ImageUtil.getViewBitmap(context, view, maxSize);
		if (bitmap != null) {
			FileUtil.saveImageFile(context, bitmap, fileName, false, false);
		}
	}

	/**
	 * Runs after every picture callback and acts only once no slot is 0. The scan stops at the
	 * first 0 or 2 in array order. For example, [1,0,1] waits, while [1,1,1] saves or shares. If a
	 * 2 is found with no earlier 0, a failure toast is shown and the dialog is dismissed.
	 */
	public static void checkSnapshotImageDownloadFinish(Context context, SnapshotCoupInfo info, SharePlatform platform,
			ShareListener shareListener, View shareLayout, int[] loadImageResults) {
		boolean isAllFinish = true;
		boolean isAllSuccess = true;
		for (int result : loadImageResults) {
			if (result == 0) {
				isAllFinish = false;
				isAllSuccess = false;
				break;
			}
			if (2 == result) {
				isAllSuccess = false;
				break;
			}
		}
		if (isAllFinish) {
			if (isAllSuccess) {
				LogUtil.i(TAG, "loadedHeaderImage info[" + info + "]");
				// Same rule as the no-picture branch: a non-empty saveFileName means save and
				// dismiss the dialog; otherwise render and share, where shareImage dismisses it.
				if (info != null && !TextUtils.isEmpty(info.saveFileName)) {
					saveSnapshot(context, shareLayout, 0, info.saveFileName);
					DialogUtil.dismissLoadingDialog(context);
				} else {
					getAndShareSnapshoot(context, platform, shareListener, shareLayout);
				}
			} else {
				ToastUtil.show(context, "下载分享图片失败，请稍后再试！");
				DialogUtil.dismissLoadingDialog(context);
			}
		}
	}

	/**
	 * Copies the QR URL, both texts and the logo flag onto the view. If either argument is null,
	 * only the log line runs.
	 */
	public static void setQRCodeLogoView(QRCodeLogoView view, ShareSnapshootInfo info) {
		LogUtil.i(TAG, "setQRCodeLogoView view[" + view + "] info[" + info + "]");
		if (view != null && info != null) {
			view.setQRcode(info.getQRCodeUrl());
			view.setText1(info.getQRCodeText1());
			view.setText2(info.getQRCodeText2());
			view.setLogoVisible(info.isShowLogo());
		}
	}

	private ShareUtil() {

	}

	public static String WEIXIN_APPID;

	/**
	 * Result code passed to ShareListener.onFail and ShareAuthListener.onFail.
	 */
	public enum ShareError {
		/**
		 * 没有错误
		 */
		NONE,

		/**
		 * 未知错误
		 */
		UNKNOWN,

		/**
		 * 用户取消
		 */
		CANCEL
	}

	public static final String AUTH_EXTRA_UID = "uid";

	public static final String AUTH_EXTRA_CODE = "authCode";

	public static final String AUTH_EXTRA_ACCESS_TOKEN = "accessToken";

	public static final String AUTH_EXTRA_OPENID = "openid";
	public static final String AUTH_EXTRA_NICKNAME = "name";

	public static final String AUTH_EXTRA_ICON_URL = "iconurl";

	/**
	 * 分享的监听器
	 * 
	 */
	public interface ShareListener {

		/**
		 * Callbacks may receive a null platform, as the annotations allow. getShareFrom returns
		 * null unless an implementation overrides it.
		 */
		void onStart(@Nullable SharePlatform platform);

		void onSuccess(@Nullable SharePlatform platform);

		void onFail(@Nullable ShareError shareError, @Nullable SharePlatform platform);

		default String getShareFrom() {
			return null;
		}
	}

	/**
	 * 授权的监听器
	 * 
	 */
	public interface ShareAuthListener {

		void onStart(SharePlatform platform);

		/**
		 * 授权成功
		 *
		 * @param data
		 *            授权返回的数据
		 * @param platform
		 *            平台
		 */
		void onSuccess(Map<String, String> data, SharePlatform platform);

		void onCancel(SharePlatform platform);

		/**
		 * 授权失败
		 *
		 * @param error
		 *            失败错误类型
		 * @param platform
		 *            平台
		 */
		void onFail(ShareError error, SharePlatform platform);
	}

	/**
	 * 返回分享需要的资源信息
	 * 
	 * @param context
	 * @param platform
	 * @param shareContent
	 */
	public static ShareContent processBeforeShare(Context context, SharePlatform platform, ShareContent shareContent) {
		// Never edits the argument's fields directly; all edits go to a new ShareContent built
		// from it. With a null argument, a generic app-promotion content is built for the platform
		// instead. The platform must not be null in the non-null branch, because a switch on a
		// null enum throws NullPointerException.
		ShareContent mShareContent = null;
		if (shareContent == null) {
			mShareContent = new ShareContent(context);
			processDefaulShareContent(context, platform, mShareContent);
		} else {
			mShareContent = new ShareContent(context, shareContent);
			// 通用标题，GIO中不要加平台标志
			if (TextUtils.isEmpty(mShareContent.getTitleForGio())) {
				mShareContent.setTitleForGio(shareContent.getTitle());
			}

			// Filled before the platform rules because the SMS rules append the URL to the message
			// text.
			if (TextUtils.isEmpty(mShareContent.getUrl())) {
				mShareContent.setUrl(Url.APP_DOWNLOAD_URL);
			}
			// Three branches by content type: Consult gets fixed campaign texts for QQ, SMS and
			// SINA_WEIBO only; non-audio types get per-platform rules; AUDIO and CHARGE_AUDIO get
			// bracketed titles.
			if (ShareContent.ContentType.Consult == mShareContent.getContentType()) {
				// 替换
				switch (platform) {
				case QQ:
					mShareContent.setTitle("最懂宝宝的育学园专家团队限时免费答疑");
					break;
				case SMS:
					mShareContent.setContent("育学园专家咨询团限时免费为大家解答育儿疑问啦！ 点击链接查看抢鲜体验活动详情 " + mShareContent.getUrl());
					break;
				case SINA_WEIBO:
					mShareContent.setContent("育学园咨询功能上线啦！宝宝问题无小事，最懂宝宝的育学园专家团队限时免费答疑！点击查看>>");
					break;
				default:
					break;
				}
			} else if (ShareContent.ContentType.AUDIO != mShareContent.getContentType()
					&& ShareContent.ContentType.CHARGE_AUDIO != mShareContent.getContentType()) {
				// QQ/WEIXIN and WEIXIN_CIRCLE/QZONE add the same title prefixes per content type.
				// The one difference is the WEIXIN LiveSpecial case below.
				switch (platform) {
				case QQ:
				case WEIXIN:
					switch (mShareContent.getContentType()) {
					case Knowledge:
						mShareContent.setTitle("【育学园】" + mShareContent.getTitle());
						break;
					case RecordTip:
						mShareContent.setTitle("育学园健康指导-" + mShareContent.getTitle());
						break;
					case Coup:
					case Recipe:
						mShareContent.setTitle(mShareContent.getTitle());
						break;
					case NOTE:
						mShareContent
								.setTitle("《" + mShareContent.getTitle() + "》课程笔记-来自育学园孕育学院" + mShareContent.getUserNick());
						break;
					case LiveHome:
						mShareContent.setTitle("【育学园】#" + mShareContent.getTitle() + "# 育学园陪你解决育儿问题，我们一起长大");
						break;
					case LiveSpecial:
						mShareContent.setTitle("【育学园互动讲堂】" + mShareContent.getTitle());
						// For WEIXIN with both a mini-program user name and path set, the prefixed
						// title is replaced by the caller's original title.
						if (SharePlatform.WEIXIN == platform && !TextUtils.isEmpty(mShareContent.getWxUserName()) && !TextUtils.isEmpty(mShareContent.getWxPath())) {
							mShareContent.setTitle(shareContent.getTitle());
						}
						break;
					default:
						break;
					}
					break;
				case WEIXIN_CIRCLE:
				case QZONE:
					switch (mShareContent.getContentType()) {
					case Knowledge:
						mShareContent.setTitle("【育学园】" + mShareContent.getTitle());
						break;
					case RecordTip:
						mShareContent.setTitle("育学园健康指导-" + mShareContent.getTitle());
						break;
					case Coup:
					case Recipe:
						mShareContent.setTitle(mShareContent.getTitle());
						break;
					case NOTE:
						mShareContent
								.setTitle("《" + mShareContent.getTitle() + "》课程笔记-来自育学园孕育学院" + mShareContent.getUserNick());
						break;
					case LiveHome:
						mShareContent.setTitle("【育学园】#" + mShareContent.getTitle() + "# 育学园陪你解决育儿问题，我们一起长大");
						break;
					case LiveSpecial:
						mShareContent.setTitle("【育学园互动讲堂】" + mShareContent.getTitle());
						break;
					default:
						break;
					}
					break;
				case SINA_WEIBO:
					// Keeps the first 80 characters. substring throws for shorter text, and the
					// catch leaves it whole; for example, 50 characters stay 50, while 200 become
					// 80. Empty content becomes a single space.
					String contentRandom = mShareContent.getContent();
					try {
						contentRandom = !TextUtils.isEmpty(contentRandom) ? contentRandom.substring(0, 80) : " ";
					} catch (Throwable e) {
					}
					// This hashtag form is the result only for types that the switch below does
					// not overwrite, such as the default case when weibo content is empty.
					mShareContent.setContent("#" + mShareContent.getTitle() + "#" + contentRandom + "…点击查看");
					switch (mShareContent.getContentType()) {
					// Webview shares send only the title, or the truncated text when the title is
					// empty.
					case Webview:
						if (!TextUtils.isEmpty(mShareContent.getTitle())) {
							mShareContent.setContent(mShareContent.getTitle());
						} else {
							mShareContent.setContent(contentRandom);
						}
						break;
					case NOTE:
						mShareContent.setContent(
								mShareContent.getUserNick() + "正在育学园孕育学院学习，今天又向[" + mShareContent.getTitle() + "]前进了一大步。育儿不是一个人的战斗，你也来看看吧！");
						break;
					case LiveHome:
						mShareContent.setContent("#" + mShareContent.getTitle() + "# 育学园主讲老师，现场解答你的育儿问题>>");
						break;
					case Discuss:
					case Evaluation:
					case Special:
						mShareContent.setContent(mShareContent.getWeiboContent());
						break;
					case Coup:
					case Recipe:
						mShareContent.setContent(mShareContent.getSinaTitle() + "...来自育学园点击查看>>");
						break;
					case RecordTip:
						mShareContent.setContent(mShareContent.getContent() + "育学园健康指导>> ");
						break;
					case Course:
						mShareContent.setContent(contentRandom);
						// Course shares clear the URL, so only the truncated text is sent.
						mShareContent.setUrl(null);
						break;
					case Knowledge:
						mShareContent.setContent("[" + mShareContent.getTitle() + "] 点击查看育学园知识>>");
						break;
					case LiveRoom:
					case LiveSpecial:
						mShareContent.setContent(mShareContent.getWeiboContent());
						break;
					default:
						if (!TextUtils.isEmpty(mShareContent.getWeiboContent())) {
							mShareContent.setContent(mShareContent.getWeiboContent());
						}
						break;
					}
					break;
				// SMS text starts as the title plus a fixed suffix, may get a type-specific word
				// or be replaced entirely, and always ends with a space and the URL. The URL was
				// already filled from APP_DOWNLOAD_URL above if it was empty.
				case SMS:
					mShareContent.setContent(mShareContent.getTitle() + " 点击链接查看育学园");
					// 按内容类型的枚举序号追加文案
					switch (mShareContent.getContentType().ordinal()) {
					case 1:
						mShareContent.setContent(mShareContent.getContent() + "育儿知识");
						break;
					case 2:
					case 3:
						mShareContent.setContent(mShareContent.getContent() + "育儿妙招");
						break;
					case 4:
						mShareContent.setContent(mShareContent.getContent() + "健康指导");
						break;
					case 7:
						mShareContent.setContent(
								mShareContent.getUserNick() + "正在育学园孕育学院学习，今天又向[" + mShareContent.getTitle() + "]前进了一大步。育儿不是一个人的战斗，你也来看看吧！");
						break;
					case 12:
					case 13:
					case 14:
						mShareContent.setContent(mShareContent.getSmsContent());
						break;
					default:
						break;
					}
					mShareContent.setContent(mShareContent.getContent() + " " + mShareContent.getUrl());
					break;
				// Every other platform, such as RENREN or EMAIL, gets a fixed app-promotion title
				// and content no matter what the caller passed.
				default:
					mShareContent.setTitle("我在育学园app学知识做测评看辅食记录宝宝成长");
					mShareContent.setContent(
							"新手妈妈怀孕育儿手机应用，专业知识，宝妈妙招，医生语音，辅食菜谱，能不能吃…让我们一起长大。点击立即下载 >>");
					break;
				}
			} else {
				// Case order does not affect matching, so SINA_WEIBO and SMS still take their own
				// cases despite default coming first. Weibo moves the URL into the text and sets
				// the URL to a single space, which TextUtils.isEmpty treats as non-empty.
				switch (platform) {
				default:
					mShareContent.setTitle("[ " + mShareContent.getTitle() + " ]");
					break;
				case SINA_WEIBO:
					mShareContent
							.setContent("育学园语音：" + "[ " + mShareContent.getTitle() + " ]" + mShareContent.getUrl());
					mShareContent.setUrl(" ");
					break;
				case SMS:
					mShareContent.setContent("[ " + mShareContent.getTitle() + " ]" + " -育学园 " + mShareContent.getUrl());
					break;
				}
			}
		}
		return mShareContent;
	}

	/**
	 * 添加默认的应用内分享内容
	 * 
	 * @param context
	 * @param platform
	 * @param shareContent
	 */
	private static void processDefaulShareContent(Context context, SharePlatform platform, ShareContent shareContent) {
		switch (platform) {
		default:
			shareContent.setTitle("我在育学园app学知识做测评看辅食记录宝宝成长");
			shareContent.setContent(
					"新手妈妈怀孕育儿手机应用，专业知识，宝妈妙招，医生语音，辅食菜谱，能不能吃…让我们一起长大");
			break;
		case SINA_WEIBO:
			shareContent.setTitle("我在育学园app学知识做测评看辅食记录宝宝成长");
			shareContent.setContent(
					"千万妈妈都在使用的App——育学园，专业的怀孕育儿知识和贴心的养育工具。点击链接免费下载，宝宝健康长大。");
			break;
		case SMS:
			shareContent.setTitle("我分享了最权威手机育儿应用：育学园");
			shareContent.setContent("我在育学园app学知识做测评看辅食记录宝宝成长，你也快来吧 " + Url.APP_DOWNLOAD_URL);
			break;
		}
		shareContent.setImageId(R.drawable.icon_share);
		shareContent.setUrl(Url.APP_DOWNLOAD_URL);
		shareContent.setContentType(ShareContent.ContentType.none);
	}

	/**
	 * 分享前的统计与各平台分享
	 * 
	 * @param activity
	 * @param platform
	 * @param content
	 * @param listener
	 */
	public static void postShare(Activity activity, SharePlatform platform, ShareContent content,
			ShareListener listener) {
		// Records statistics, then hands off to the platform's post* method. Unlike
		// processBeforeShare, this mutates the passed content for lecture shares. BROWSER and
		// ACCUSATION call onSuccess as soon as the page is opened; SAVE_PHOTO and unlisted
		// platforms never call the listener.
		switch (platform) {
		case SINA_WEIBO:
			if (content.isRecipes() == 1) {
				StatisticsUtil.onEvent(activity, "recipe_detail", "分享新浪微博点击");
			}
			if (content.getContentType() == ShareContent.ContentType.Evaluation) {
				StatisticsUtil.onEvent(activity, "assess", "测评报告-分享微博");
			} else if (content.getContentType() == ShareContent.ContentType.Knowledge) {
				StatisticsUtil.onEvent(activity, "knowledge", "分享-新浪微博");
			}
			// Lecture shares swap in the weibo-specific text just before posting; SMS does the
			// same with its own text below.
			if (content.getIsLecture() == 1) {
				content.setContent(content.getWeiboContent());
			}
			postSinaWeibo(activity, content, listener);
			break;
		case SMS:
			if (content.isRecipes() == 1) {
				StatisticsUtil.onEvent(activity, "recipe_detail", "分享短信点击");
			}
			if (content.getIsLecture() == 1) {
				content.setContent(content.getSmsContent());
			}
			postSms(activity, content, listener);
			break;
		case QQ:
			if (content.isRecipes() == 1) {
				StatisticsUtil.onEvent(activity, "recipe_detail", "分享QQ点击");
			}
			if (content.getContentType() == ShareContent.ContentType.Evaluation) {
				StatisticsUtil.onEvent(activity, "assess", "测评报告-分享QQ好友");
			} else if (content.getContentType() == ShareContent.ContentType.Knowledge) {
				StatisticsUtil.onEvent(activity, "knowledge", "分享-QQ好友");
			}
			postQQ(activity, content, listener);
			break;
		case WEIXIN_CIRCLE:
			if (content.isRecipes() == 1) {
				StatisticsUtil.onEvent(activity, "recipe_detail", "分享微信朋友圈点击");
			}
			if (content.getContentType() == ShareContent.ContentType.Evaluation) {
				StatisticsUtil.onEvent(activity, "assess", "测评报告-分享朋友圈");
			} else if (content.getContentType() == ShareContent.ContentType.Knowledge) {
				StatisticsUtil.onEvent(activity, "knowledge", "分享-朋友圈");
			}
			postWeixinCircle(activity, content, listener);
			break;
		case QZONE:
			if (content.isRecipes() == 1) {
				StatisticsUtil.onEvent(activity, "recipe_detail", "分享QQ空间点击");
			}
			if (content.getContentType() == ShareContent.ContentType.Evaluation) {
				StatisticsUtil.onEvent(activity, "assess", "测评报告-分享QQ空间");
			} else if (content.getContentType() == ShareContent.ContentType.Knowledge) {
				StatisticsUtil.onEvent(activity, "knowledge", "分享-QQ空间");
			}
			postQZone(activity, content, listener);
			break;
		case WEIXIN:
			if (content.isRecipes() == 1) {
				StatisticsUtil.onEvent(activity, "recipe_detail", "分享微信好友点击");
			}
			if (content.getContentType() == ShareContent.ContentType.Evaluation) {
				StatisticsUtil.onEvent(activity, "assess", "测评报告-分享微信好友");
			} else if (content.getContentType() == ShareContent.ContentType.Knowledge) {
				StatisticsUtil.onEvent(activity, "knowledge", "分享-微信好友");
			}
			postWeixin(activity, content, listener);
			break;
		case TENCENT_WEIBO:
			postTencentWeibo(activity, content, listener);
			break;
		case RENREN:
			postRenRen(activity, content, listener);
			break;
		case DOUBAN:
			postDouBan(activity, content, listener);
			break;
		case EMAIL:
			postEmail(activity, content, listener);
			break;
		case SAVE_PHOTO:
			// Without the write permission the image is not saved, and only a hint toast appears.
			// The content's picture (a local path or a link) is saved in the pictures and the gallery.
			if (PermissionUtil.isPermissionGranted(activity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
				FileUtil.saveImageFile(activity, content.getImageUrl());
				break;
			}
			ToastUtil.show(activity, R.string.image_saved_permission_query);
			break;
		case BROWSER:
			if (content.isRecipes() == 1) {
				StatisticsUtil.onEvent(activity, "recipe_detail", "分享浏览器点击");
			}
			if (content.getContentType() == ShareContent.ContentType.Evaluation) {
				StatisticsUtil.onEvent(activity, "assess", "测评报告-分享浏览器");
			}
			// Opens the share URL in a browser; no statistics branch for Knowledge exists here,
			// unlike the social platforms.
			Util.openBrowser(activity, content.getUrl());
			if (listener != null) {
				listener.onSuccess(platform);
			}
			break;
		case ACCUSATION:
			if (content.isRecipes() == 1) {
				// Report routing: recipes open the report page with code 101 when the report type
				// is 2, and 100 otherwise. Report type 3 uses code 104 with the note text.
				// Everything else opens the detail page with the report type itself.
				RouterUtil.openAccusation(2 == content.getAccusationType() ? 101 : 100,
						String.valueOf(content.getAccusationId()), String.valueOf(content.getAccusationUId()),
						content.getContent());
			} else if (content.getAccusationType() == 3) {
				RouterUtil.openAccusation(104, String.valueOf(content.getAccusationId()),
						String.valueOf(content.getAccusationUId()), content.getNoteContent());
			} else {
				RouterUtil.openAccusationDetail(content.getAccusationType(), String.valueOf(content.getAccusationId()),
						String.valueOf(content.getAccusationUId()));
			}
			if (listener != null) {
				listener.onSuccess(platform);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Like postShare but without statistics or content changes. Only ten platforms are mapped, and
	 * any other platform returns without calling the listener.
	 */
	public static void directShare(Activity activity, SharePlatform platform, int type, ShareContent content,
			ShareListener listener) {
		switch (platform) {
		case SINA_WEIBO:
			directSinaWeibo(activity, content, listener);
			break;
		case SMS:
			directSms(activity, content, listener);
			break;
		case QQ:
			directQQ(activity, content, listener);
			break;
		case WEIXIN_CIRCLE:
			directWeixinCircle(activity, content, listener);
			break;
		case QZONE:
			directQZone(activity, content, listener);
			break;
		case WEIXIN:
			directWeixin(activity, content, listener);
			break;
		case TENCENT_WEIBO:
			directTencentWeibo(activity, content, listener);
			break;
		case RENREN:
			directRenRen(activity, content, listener);
			break;
		case DOUBAN:
			directDouBan(activity, content, listener);
			break;
		case EMAIL:
			directEmail(activity, content, listener);
			break;
		default:
			break;
		}
	}

	/**
	 * 返回分享渠道的中文名称
	 * 
	 * @param channel
	 * @return
	 */
	public static String getShareChannel(String channel) {
		// Maps platform enum names, plus the alias "SINA", to Chinese display names and returns
		// any other input unchanged. A null channel throws NullPointerException because it is a
		// switch on a String.
		switch (channel) {
		case "RENREN":
			channel = "人人";
			break;
		case "WEIXIN_CIRCLE":
			channel = "朋友圈";
			break;
		case "WEIXIN":
			channel = "微信好友";
			break;
		case "SMS":
			channel = "短信";
			break;
		case "SINA":
		case "SINA_WEIBO":
			channel = "微博";
			break;
		case "QZONE":
			channel = "QQ空间";
			break;
		case "BROWSER":
			channel = "浏览器";
			break;
		case "DOUBAN":
			channel = "豆瓣";
			break;
		default:
			break;
		}
		return channel;
	}

	/**
	 * Requests a square crop of 120 dp converted to pixels. At density 3.0, for example, that is a
	 * 360×360 crop. A null URL is returned as null.
	 */
	public static String getShareImageUrl(Context context, String url) {
		int size = (int) (context.getResources().getDisplayMetrics().density * 120.0F);
		return url != null ? Util.getCropImageUrl(url, size, size) : url;
	}

	/**
	 * The result depends only on uid: true when UserInforUtil reports it as the current user.
	 */
	public static boolean isCoupShareShowSnapshoot(Context context, int uid) {
		return UserInforUtil.isSelf(uid);
	}

	/**
	 * 未安装对应客户端时提示
	 * 
	 * @param activity
	 * @param platform
	 * @return 是否已提示
	 */
	public static boolean isShowUninstallToast(@Nullable Activity activity, SharePlatform platform) {
		// Only the four WeChat platforms and QQ/QZONE are checked; others return false without a
		// client check. A WeChat platform gets the WeChat toast and a QQ platform the QQ toast.
		// platform must be non-null for equals.
		boolean isShow = false;
		boolean isWeixin = platform.equals(SharePlatform.WEIXIN) || platform.equals(SharePlatform.WEIXIN_CIRCLE)
				|| platform.equals(SharePlatform.WEIXIN_SNAPSHOOT)
				|| platform.equals(SharePlatform.WEIXIN_CIRCLE_SNAPSHOOT);
		boolean isQQ = platform.equals(SharePlatform.QQ) || platform.equals(SharePlatform.QZONE);
		if ((isWeixin || isQQ) && !isClientInstalled(activity, platform)) {
			if (isWeixin) {
				ToastUtil.show(activity, R.string.uninstall_weixin);
			} else {
				ToastUtil.show(activity, R.string.uninstall_QQ);
			}
			isShow = true;
		}
		return isShow;
	}

	/**
	 * 返回分享平台名称
	 * 
	 * @param platform
	 * @return
	 */
	public static int getPlatformName(SharePlatform platform) {
		// Linear scan of mSharePlatformInfoList. For example, SAVE_PHOTO gives
		// save_photo_to_local, and a platform with no row keeps the share_weixin default.
		int name = R.string.share_weixin;

		for (SharePlatformInfo info : mSharePlatformInfoList) {
			if (platform == info.mPlatform) {
				name = info.mName;
				break;
			}
		}

		return name;
	}

	/**
	 * 返回分享平台图片资源
	 * 
	 * @param platform
	 * @param isBig
	 * @return
	 */
	public static int getPlatformImage(SharePlatform platform, boolean isBig) {
		// Same scan. isBig picks mImageBig, so a platform with no row gets share_weixin whether
		// isBig is true or false.
		int image = R.drawable.share_weixin;

		for (SharePlatformInfo info : mSharePlatformInfoList) {
			if (platform == info.mPlatform) {
				image = isBig ? info.mImageBig : info.mImage;
				break;
			}
		}

		return image;
	}

	/**
	 * 获取制定类型分享平台列表
	 */
	public static ArrayList<SharePlatform> getPlatforms() {
		// Each list method builds a new mutable list, so callers can filter it with
		// removeUnsetupAppSharePlatform without affecting other callers. This is the full set,
		// including ACCUSATION.
		ArrayList<SharePlatform> platforms = new ArrayList<SharePlatform>();
		platforms.add(SharePlatform.WEIXIN_CIRCLE);
		platforms.add(SharePlatform.WEIXIN);
		platforms.add(SharePlatform.QZONE);
		platforms.add(SharePlatform.QQ);
		platforms.add(SharePlatform.SINA_WEIBO);
		platforms.add(SharePlatform.SMS);
		platforms.add(SharePlatform.BROWSER);
		platforms.add(SharePlatform.ACCUSATION);
		return platforms;
	}

	/**
	 * 获取制定类型分享平台列表
	 */
	public static ArrayList<SharePlatform> getPlatformsNoAccusation() {
		// The same as getPlatforms but without ACCUSATION.
		ArrayList<SharePlatform> platforms = new ArrayList<SharePlatform>();
		platforms.add(SharePlatform.WEIXIN_CIRCLE);
		platforms.add(SharePlatform.WEIXIN);
		platforms.add(SharePlatform.QZONE);
		platforms.add(SharePlatform.QQ);
		platforms.add(SharePlatform.SINA_WEIBO);
		platforms.add(SharePlatform.SMS);
		platforms.add(SharePlatform.BROWSER);
		return platforms;
	}

	/**
	 * 获取制定类型分享平台列表
	 */
	public static ArrayList<SharePlatform> getPlatformsNoAccusationBrowser() {
		// Drops SMS, BROWSER and ACCUSATION and ends with COPY_LINK. getPlatformsWithCopy has the
		// same members with QQ before QZONE.
		ArrayList<SharePlatform> platforms = new ArrayList<SharePlatform>();
		platforms.add(SharePlatform.WEIXIN_CIRCLE);
		platforms.add(SharePlatform.WEIXIN);
		platforms.add(SharePlatform.QZONE);
		platforms.add(SharePlatform.QQ);
		platforms.add(SharePlatform.SINA_WEIBO);
		platforms.add(SharePlatform.COPY_LINK);
		return platforms;
	}

	/**
	 * 获取制定类型分享平台列表
	 */
	public static ArrayList<SharePlatform> getPlatformsWithCopy() {
		ArrayList<SharePlatform> platforms = new ArrayList<SharePlatform>();
		platforms.add(SharePlatform.WEIXIN_CIRCLE);
		platforms.add(SharePlatform.WEIXIN);
		platforms.add(SharePlatform.QQ);
		platforms.add(SharePlatform.QZONE);
		platforms.add(SharePlatform.SINA_WEIBO);
		platforms.add(SharePlatform.COPY_LINK);
		return platforms;
	}

	/**
	 * The same as getPlatformsNoAccusation without BROWSER.
	 */
	public static ArrayList<SharePlatform> getPlatformsForConsultShare() {
		ArrayList<SharePlatform> platforms = new ArrayList<SharePlatform>();
		platforms.add(SharePlatform.WEIXIN_CIRCLE);
		platforms.add(SharePlatform.WEIXIN);
		platforms.add(SharePlatform.QZONE);
		platforms.add(SharePlatform.QQ);
		platforms.add(SharePlatform.SINA_WEIBO);
		platforms.add(SharePlatform.SMS);
		return platforms;
    }

	/**
	 * Four platforms only; QZONE is not included.
	 */
	public static ArrayList<SharePlatform> getPlatformsForSnapshoot() {
		ArrayList<SharePlatform> platforms = new ArrayList<SharePlatform>();
		platforms.add(SharePlatform.WEIXIN_CIRCLE);
		platforms.add(SharePlatform.WEIXIN);
		platforms.add(SharePlatform.QQ);
		platforms.add(SharePlatform.SINA_WEIBO);
		return platforms;
    }

	/**
	 * 获取制定类型分享平台列表
	 */
	public static ArrayList<SharePlatform> getPlatformsForRecordTips() {
		// No WeChat or QQ-friend entries. getPlatformsForPop builds the same four entries in the
		// same order.
		ArrayList<SharePlatform> platforms = new ArrayList<SharePlatform>();
		platforms.add(SharePlatform.QZONE);
		platforms.add(SharePlatform.SINA_WEIBO);
		platforms.add(SharePlatform.SMS);
		platforms.add(SharePlatform.BROWSER);
		return platforms;
	}

	/**
	 * 获取制定类型分享平台列表
	 */
	private static ArrayList<SharePlatform> getPlatformsForPop() {
		ArrayList<SharePlatform> platforms = new ArrayList<SharePlatform>();
		platforms.add(SharePlatform.QZONE);
		platforms.add(SharePlatform.SINA_WEIBO);
		platforms.add(SharePlatform.SMS);
		platforms.add(SharePlatform.BROWSER);
		return platforms;
	}

	/**
	 * 获取制定类型分享平台列表
	 */
	public static ArrayList<SharePlatform> getPlatformsWithSnapshoot() {
		// The two snapshot variants come first, ahead of the normal WeChat and QQ platforms.
		ArrayList<SharePlatform> platforms = new ArrayList<SharePlatform>();
		platforms.add(SharePlatform.WEIXIN_SNAPSHOOT);
		platforms.add(SharePlatform.WEIXIN_CIRCLE_SNAPSHOOT);
		platforms.add(SharePlatform.WEIXIN_CIRCLE);
		platforms.add(SharePlatform.WEIXIN);
		platforms.add(SharePlatform.QZONE);
		platforms.add(SharePlatform.QQ);
		platforms.add(SharePlatform.SINA_WEIBO);
		return platforms;
	}

	/**
	 * 用户海报分享平台
	 */
	public static ArrayList<SharePlatform> getPlatformsForUserPoster() {
		// SAVE_PHOTO is handled inside postShare, which needs the write-storage permission.
		ArrayList<SharePlatform> platforms = new ArrayList<SharePlatform>();
		platforms.add(SharePlatform.WEIXIN_CIRCLE);
		platforms.add(SharePlatform.WEIXIN);
		platforms.add(SharePlatform.SAVE_PHOTO);
		return platforms;
	}

	/**
	 * Edits the given list in place through the iterator, which avoids
	 * ConcurrentModificationException. WEIXIN and WEIXIN_CIRCLE go when WeChat is missing, and QQ
	 * and QZONE when QQ is missing. The WeChat snapshot platforms and all others are kept.
	 */
	public static void removeUnsetupAppSharePlatform(ArrayList<SharePlatform> platforms) {
		int length = Util.getCount(platforms);
		if (length > 0) {
			Iterator<SharePlatform> let = platforms.iterator();
			while (let.hasNext()) {
				SharePlatform platform = let.next();
				switch (platform) {
				case WEIXIN:
				case WEIXIN_CIRCLE:
					if (!Util.isWeiXinInstalled()) {
						let.remove();
					}
					break;
				case QQ:
				case QZONE:
					if (!Util.isQQInstalled()) {
						let.remove();
					}
					break;
				default:
					break;
				}
			}
		}
	}

	/**
	 * 分享图片(Uri)到微信
	 * 
	 * @param activity
	 * @param shareType
	 * @param imagePath
	 */
	public static void shareImageToWX(Activity activity, int shareType, String imagePath) {
		// Shares an image file with no bitmap, size limit 0 and no listener.
		shareImageToWX(activity, shareType, imagePath, null, 0, null);
	}

	/**
	 * 分享图片到微信
	 * 
	 * @param activity
	 * @param shareType
	 * @param imageMaxSize
	 */
	public static void shareImageToWX(Activity activity, int shareType, int imageMaxSize) {
		// Passes neither path nor bitmap, only the size limit, to UmengShareUtil.shareImage.
		shareImageToWX(activity, shareType, null, null, imageMaxSize, null);
	}

	/**
	 * 分享图片到微信
	 * 
	 * @param activity
	 * @param shareType
	 * @param imagePath
	 * @param bitmap
	 * @param imageMaxSize
	 * @param shareListener
	 */
	public static void shareImageToWX(Activity activity, int shareType, String imagePath, Bitmap bitmap,
			int imageMaxSize, final ShareListener shareListener) {
		SharePlatform platform = SharePlatform.WEIXIN;
		// No default case: any code other than the two KEY_SHARE_* values keeps WEIXIN.
		switch (shareType) {
		case KEY_SHARE_WEIXIN:
			platform = SharePlatform.WEIXIN;
			break;
		case KEY_SHARE_WEIXIN_CIRCLE:
			platform = SharePlatform.WEIXIN_CIRCLE;
			break;
		}

		shareImage(activity, platform, imagePath, bitmap, imageMaxSize, shareListener);
	}

	/**
	 * 分享图片
	 * 
	 * @param context
	 * @param platform
	 * @param shareListener
	 * @param imageUri
	 */
	public static void shareImage(Context context, SharePlatform platform, final ShareListener shareListener,
			String imageUri) {
		// The context must be an Activity, or the cast throws ClassCastException. The loading
		// dialog is dismissed right after the share is handed off, not when it finishes.
		shareImage((Activity) context, platform, imageUri, null, 0, shareListener);
		DialogUtil.dismissLoadingDialog(context);
	}

	/**
	 * 分享图片
	 * 
	 * @param context
	 * @param platform
	 * @param shareListener
	 * @param bitmap
	 */
	public static void shareImage(Context context, SharePlatform platform, final ShareListener shareListener,
			Bitmap bitmap) {
		shareImage((Activity) context, platform, null, bitmap, 0, shareListener);
		DialogUtil.dismissLoadingDialog(context);
	}

	/**
	 * Every image share in this class ends here and is handed to UmengShareUtil with the path,
	 * bitmap, size limit and listener.
	 */
	public static void shareImage(Activity activity, SharePlatform platform, String imageUri, Bitmap bitmap,
			int imageMaxSize, ShareListener shareListener) {
		UmengShareUtil.shareImage(activity, platform, imageUri, bitmap, imageMaxSize, shareListener);
	}

	public static void AddPlatformConfig() {
		UmengShareUtil.AddPlatformConfig();
	}

	public static void auth(Activity activity, SharePlatform platform, ShareAuthListener listener) {
		UmengShareUtil.auth(activity, platform, listener);
	}

	public static void checkInit(Context context) {
		UmengShareUtil.checkInit(context);
	}

	public static void init(Context context) {
	}

	/**
	 * Delegates to UmengShareUtil; init has no body, so any setup the share library needs runs
	 * through this call.
	 */
	public static void initAfterUserAgree(Context context) {
		UmengShareUtil.initAfterUserAgree(context);
	}

	public static boolean isAuth(Context context, SharePlatform platform) {
		return UmengShareUtil.isAuth(context, platform);
	}

	public static boolean isClientInstalled(Activity activity, SharePlatform platform) {
		return UmengShareUtil.isClientInstalled(activity, platform);
	}

	public static void huaweiLogin(Activity activity, int requestCode) {
	}

	public static void huaweiLoginOnActivityResult(Context context, int requestCode, int resultCode, Intent data,
			ShareAuthListener listener) {
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		UmengShareUtil.onActivityResult(requestCode, resultCode, data);
	}

	public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		UmengShareUtil.onActivityResult(activity, requestCode, resultCode, data);
	}

	/**
	 * The direct* methods each pass straight through to the UmengShareUtil method of the same
	 * name; directShare picks among them by platform.
	 */
	public static void directDouBan(Activity activity, ShareContent content, ShareListener listener) {
		UmengShareUtil.directDouBan(activity, content, listener);
	}

	public static void directEmail(Activity activity, ShareContent content, ShareListener listener) {
		UmengShareUtil.directEmail(activity, content, listener);
	}

	public static void directQQ(Activity activity, ShareContent content, ShareListener listener) {
		UmengShareUtil.directQQ(activity, content, listener);
	}

	public static void directQZone(Activity activity, ShareContent content, ShareListener listener) {
		UmengShareUtil.directQZone(activity, content, listener);
	}

	public static void directRenRen(Activity activity, ShareContent content, ShareListener listener) {
		UmengShareUtil.directRenRen(activity, content, listener);
	}

	public static void directSinaWeibo(Activity activity, ShareContent content, ShareListener listener) {
		UmengShareUtil.directSinaWeibo(activity, content, listener);
	}

	public static void directSms(Activity activity, ShareContent content, ShareListener listener) {
		UmengShareUtil.directSms(activity, content, listener);
	}

	public static void directTencentWeibo(Activity activity, ShareContent content, ShareListener listener) {
		UmengShareUtil.directTencentWeibo(activity, content, listener);
	}

	public static void directWeixin(Activity activity, ShareContent content, ShareListener listener) {
		UmengShareUtil.directWeixin(activity, content, listener);
	}

	public static void directWeixinCircle(Activity activity, ShareContent content, ShareListener listener) {
		UmengShareUtil.directWeixinCircle(activity, content, listener);
	}

	/**
	 * The post* methods likewise pass straight through to UmengShareUtil; postShare calls them
	 * after its statistics and content changes.
	 */
	public static void postDouBan(Activity activity, ShareContent content, ShareListener listener) {
		UmengShareUtil.postDouBan(activity, content, listener);
	}

	public static void postEmail(Activity activity, ShareContent content, ShareListener listener) {
		UmengShareUtil.postEmail(activity, content, listener);
	}

	public static void postQQ(Activity activity, ShareContent content, ShareListener listener) {
		UmengShareUtil.postQQ(activity, content, listener);
	}

	public static void postQZone(Activity activity, ShareContent content, ShareListener listener) {
		UmengShareUtil.postQZone(activity, content, listener);
	}

	public static void postRenRen(Activity activity, ShareContent content, ShareListener listener) {
		UmengShareUtil.postRenRen(activity, content, listener);
	}

	public static void postSinaWeibo(Activity activity, ShareContent content, ShareListener listener) {
		UmengShareUtil.postSinaWeibo(activity, content, listener);
	}

	public static void postSms(Activity activity, ShareContent content, ShareListener listener) {
		UmengShareUtil.postSms(activity, content, listener);
	}

	public static void postTencentWeibo(Activity activity, ShareContent content, ShareListener listener) {
		UmengShareUtil.postTencentWeibo(activity, content, listener);
	}

	public static void postWeixin(Activity activity, ShareContent content, ShareListener listener) {
		UmengShareUtil.postWeixin(activity, content, listener);
	}

	public static void postWeixinCircle(Activity activity, ShareContent content, ShareListener listener) {
		UmengShareUtil.postWeixinCircle(activity, content, listener);
	}

	/** true when the QQ app is installed (QQ sharing and sign-in need it). */
	public static boolean isQQClientAvailable(Activity activity) {
		return isClientInstalled(activity, SharePlatform.QQ);
	}
}
