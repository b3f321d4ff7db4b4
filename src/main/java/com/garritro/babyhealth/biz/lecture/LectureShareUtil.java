/*
 * Builds share payloads for a lecture in two forms: a link share, and a snapshot image share. For
 * the link share, createShareContent, shareLecture and shareLectureByUrl fill a ShareContent and
 * open the platform picker through RouterUtil. For the image share, shareSnapshoot shows a loading
 * dialog, then chains two image loads: the user icon first, then the lecture share picture. Each
 * load continues with a null bitmap when it fails or is cancelled. buildSnapshotAndShare composes
 * inflated layouts into bitmaps, saves them as JPEG files, hands them to a ShareView or the
 * snapshot router, and dismisses the dialog.
 */
package com.garritro.babyhealth.biz.lecture;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.lecture.Detail;
import com.garritro.babyhealth.biz.share.model.ShareContent;
import com.garritro.lib.constants.Url;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.view.QRCodeLogoView;
import com.garritro.lib.ui.view.ShareView;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.ShareUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.UserInforUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 课程分享工具类
 *
 */
public class LectureShareUtil {

	private static final String TAG = "LectureShareUtil";

	/**
	 * 根据讲座生成分享内容，无分享地址时返回null
	 *
	 * @param lecture 课程
	 */
	public static ShareContent createShareContent(Context context, Detail.Lecture lecture) {
		// Stays null when the lecture has no share URL, so callers such as shareLecture must check
		// before opening the picker.
		ShareContent content = null;
		if (!TextUtils.isEmpty(lecture.getShareUrl())) {
			content = new ShareContent(context);
			content.setIsLecture(1);
			// The Weibo text carries no link, while the SMS text below appends the share URL,
			// because SMS has no separate URL field.
			content.setWeiboContent("星芽邀请" + lecture.getLecturer() + "为大家带来[" + lecture.getTitle() + "]讲座，快点击链接进入现场吧");
			content.setSmsContent("邀请" + lecture.getLecturer() + "为大家带来[" + lecture.getTitle() + "]讲座，快点击链接进入现场吧" + lecture.getShareUrl());

			if (!TextUtils.isEmpty(lecture.getTitle())) {
				content.setTitle(lecture.getTitle() + "-星芽王牌讲堂精彩开讲");
			}
			// Any value starting with "http" counts as a remote picture here; otherwise the
			// bundled share icon is used instead.
			if (!TextUtils.isEmpty(lecture.getPic()) && lecture.getPic().startsWith("http")) {
				content.setImageUrl(lecture.getPic());
			} else {
				content.setImageId(R.drawable.icon_share);
			}
			content.setUrl(lecture.getShareUrl());
			content.setContent("讲师：" + lecture.getLecturer() + "\n" + lecture.getShareContent());
		}
		return content;
	}

	/**
	 * 课程截图分享
	 *
	 * @param shareView 分享视图
	 * @param lecture   课程
	 */
	public static void shareSnapshoot(final Context context, final ShareView shareView,
									  final Detail.Lecture lecture) {
		// A null lecture does nothing, and no loading dialog is shown, so no dismissal is needed.
		if (lecture != null) {
			DialogUtil.showLoadingDialog(context, "生成图片中");
			// Each of the three terminal callbacks (failed, complete, cancelled) moves on to
			// shareWithUserIcon, so a missing avatar only falls back to the default head image
			// later. It never stops the share.
			ImageUtil.loadImage(ImageUtil.getWrapUrl(UserInforUtil.getUserIcon()), new ImageUtil.ImageLoadingListener() {
				@Override
				public void onLoadingStarted(String s, View view) {

				}

				@Override
				public void onLoadingFailed(String s, View view, ImageUtil.LoadingFailType loadingFailType) {
					LogUtil.i(TAG, "shareSnapshoot onLoadingFailed");
					shareWithUserIcon(context, shareView, lecture, null);
				}

				@Override
				public void onLoadingComplete(String s, View view, Bitmap bitmap) {
					LogUtil.i(TAG, "shareSnapshoot onLoadingComplete loadedImage[" + bitmap + "]");
					shareWithUserIcon(context, shareView, lecture, bitmap);
				}

				@Override
				public void onLoadingCancelled(String s, View view) {
					LogUtil.i(TAG, "shareSnapshoot onLoadingCancelled");
					shareWithUserIcon(context, shareView, lecture, null);
				}

				@Override
				public void onProgressUpdate(String imageUri, View view, int current, int total) {

				}
			});
		}
	}

	/**
	 * Second stage of the chain: loads the lecture's share picture and passes both the avatar and
	 * the picture (either may be null) on to the composing step.
	 */
	private static void shareWithUserIcon(final Context context, final ShareView shareView,
										  final Detail.Lecture lecture,
										  final Bitmap userIcon) {
		ImageUtil.loadImage(ImageUtil.getWrapUrl(lecture.getSharePic()), new ImageUtil.ImageLoadingListener() {
			@Override
			public void onLoadingStarted(String s, View view) {

			}

			@Override
			public void onLoadingFailed(String s, View view, ImageUtil.LoadingFailType loadingFailType) {
				LogUtil.i(TAG, "shareSnapshoot onLoadingFailed");
				shareWithPic(context, shareView, lecture, userIcon, null);
			}

			@Override
			public void onLoadingComplete(String s, View view, Bitmap bitmap) {
				LogUtil.i(TAG, "shareSnapshoot onLoadingComplete loadedImage[" + bitmap + "]");
				shareWithPic(context, shareView, lecture, userIcon, bitmap);
			}

			@Override
			public void onLoadingCancelled(String s, View view) {
				LogUtil.i(TAG, "shareSnapshoot onLoadingCancelled");
				shareWithPic(context, shareView, lecture, userIcon, null);
			}

			@Override
			public void onProgressUpdate(String imageUri, View view, int current, int total) {

			}
		});
	}

	private static void shareWithPic(Context context, ShareView shareView, Detail.Lecture lecture,
									 Bitmap userIcon, Bitmap sharePic) {
		buildSnapshotAndShare(context, shareView, lecture, userIcon, sharePic);
	}

	/**
	 * Composes the share image and opens sharing. The display image is either the loaded share
	 * picture with the time line, or a drawn default card. It goes onto the snapshot layout with
	 * avatar, nickname and QR code, and that layout is rendered and saved. It must run after both
	 * loads finish, because it dismisses the dialog opened in shareSnapshoot.
	 */
	private static void buildSnapshotAndShare(Context context, ShareView shareView,
											  Detail.Lecture lecture,
											  Bitmap userIcon, Bitmap sharePic) {
		Bitmap loadedImage = sharePic;
		LogUtil.i(TAG, "loadedImage loadedImage[" + loadedImage + "]");
		ShareUtil.ShareSnapshootInfo shareSnapshootInfo = new ShareUtil.ShareSnapshootInfo(ShareUtil.ShareSnapshootType.Image,
				null, false, null);
		if (lecture != null && !TextUtils.isEmpty(lecture.getShareUrl())) {
			shareSnapshootInfo.setQRCodeUrl(lecture.getShareUrl());
		} else {
			// With no share URL, the QR code points at the lecture snapshot URL built from the
			// lecture id, or id 0 when the lecture is null.
			shareSnapshootInfo.setQRCodeUrl(Url.getLectureSnapshotUrl(null != lecture ? lecture.getId() : 0));
		}
		shareSnapshootInfo.setQRCodeText1("长按二维码了解讲座详情");
		shareSnapshootInfo.setQRCodeText2("收听王牌讲堂全部讲座");
		ViewGroup snapshotLayout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.share_snapshoot_lecture, null);
		View defaultBgLayout = snapshotLayout.findViewById(R.id.share_snapshoot_lecture_default_layout);
		ImageView snapshootImg = (ImageView) snapshotLayout.findViewById(R.id.share_snapshoot_lecture_img);
		ImageView userIconImg = (ImageView) snapshotLayout.findViewById(R.id.share_snapshoot_lecture_header);
		TextView nicknameText = (TextView) snapshotLayout.findViewById(R.id.share_snapshoot_lecture_nickname);
		QRCodeLogoView qrCodeImg = (QRCodeLogoView) snapshotLayout.findViewById(R.id.share_snapshoot_lecture_qrcode);
		int width = ScreenUtil.getScreenWidth(context);
		String showImagePath = null;
		// Positive dimensions are required, since the width is the divisor at the height
		// calculation below.
		if (loadedImage != null && loadedImage.getWidth() > 0 && loadedImage.getHeight() > 0) {
			ViewGroup snapshotShowLayout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.share_snapshoot_lecture_show, null);
			ImageView snapshotShowImg = (ImageView) snapshotShowLayout.findViewById(R.id.share_snapshoot_lecture_show_img);
			TextView snapshotShowTimeText = (TextView) snapshotShowLayout.findViewById(R.id.share_snapshoot_lecture_show_time);
			// Scales the picture to screen width and keeps its aspect ratio. Example: width 1080
			// and a 600×400 bitmap give 1080·400/600 = 720.
			int height = (int) (width * 1.0f * loadedImage.getHeight() / loadedImage.getWidth());
			UIUtil.setRelativeLayoutParams(snapshotShowImg, width, height);
			snapshotShowImg.setImageBitmap(loadedImage);
			snapshotShowTimeText.setText(lecture.getTimeInfo());
			// The rendered layout replaces loadedImage, so the snapshot later shows the picture
			// together with its time text rather than the raw bitmap.
			Bitmap showImage = ImageUtil.getViewBitmap(context, snapshotShowLayout);
			loadedImage = showImage;
			showImagePath = ImageUtil.saveImageFile(context, showImage, "tempsnapshootshow", Bitmap.CompressFormat.JPEG);
		}
		// Taken when there was no usable picture, or when saving the composed image failed, so a
		// default card is drawn instead.
		if (TextUtils.isEmpty(showImagePath)) {
			// The card is laid out on a 375-unit design width scaled to the screen. Example: width
			// 750 gives dx 2, a card 1030 px tall, and a title margin of 60 left and 206 top.
			float dx = width / 375f;
			int height = (int) (515 * dx);
			snapshootImg.setVisibility(View.GONE);
			defaultBgLayout.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(defaultBgLayout, View.VISIBLE);
			View defaultBgImg = (ImageView) snapshotLayout.findViewById(R.id.share_snapshoot_lecture_default_bg);
			TextView defaultTitle = (TextView) snapshotLayout.findViewById(R.id.share_snapshoot_lecture_default_title);
			TextView defaultLecturerTitle = (TextView) snapshotLayout.findViewById(R.id.share_snapshoot_lecture_default_teacher_title);
			TextView defaultLecturer = (TextView) snapshotLayout.findViewById(R.id.share_snapshoot_lecture_default_teacher);
			TextView defaultTimeText = (TextView) snapshotLayout.findViewById(R.id.share_snapshoot_lecture_default_time);
			LogUtil.i(TAG, "loadedImage width[" + width + "] height[" + height + "]");
			UIUtil.setRelativeLayoutParams(defaultBgImg, width, height);
			UIUtil.setRelativeLayoutMargin(defaultTitle, (int) (30 * dx), (int) (103 * dx),
					(int) (100 * dx), 0);
			UIUtil.setRelativeLayoutMargin(defaultLecturer, (int) (75 * dx),
					(int) (268 * dx), 0, 0);
			UIUtil.setRelativeLayoutMargin(defaultTimeText, 0,
					(int) (450 * dx), 0, 0);
			// Catching Throwable also covers errors such as OutOfMemoryError while decoding the
			// background, so the card still renders without it.
			try {
				defaultBgImg.setBackgroundResource(R.drawable.share_snapshoot_lecture_default_bg);
			} catch (Throwable e) {
				e.printStackTrace();
			}
			defaultTitle.setText(lecture.getTitle());
			final String lecturer = lecture.getLecturer();
			if (null != lecturer) {
				// The lecturer string is split on whitespace: the first part fills the name view
				// and a second part, if present, fills the title view. Example: "A B" shows "A" as
				// name and "B" as title.
				String[] arr = lecturer.split("\\s+");
				if (arr.length > 1) {
					defaultLecturerTitle.setText(arr[1]);
				}
				defaultLecturer.setText(arr[0]);
			}
			defaultTimeText.setText(lecture.getTimeInfo());
			Bitmap showImage = ImageUtil.getViewBitmap(context, defaultBgLayout, width, height);
			loadedImage = showImage;
			showImagePath = ImageUtil.saveImageFile(context, showImage, "tempsnapshootshow", Bitmap.CompressFormat.JPEG);
		}
		if (userIcon != null) {
			userIconImg.setImageBitmap(userIcon);
		} else {
			try {
				userIconImg.setImageResource(R.drawable.default_head);
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
		// At this point loadedImage is the composed display image from either branch. It is shown
		// in snapshootImg, and the default card layout is hidden again because it has already been
		// rendered to a bitmap.
		if (loadedImage != null && loadedImage.getWidth() > 0 && loadedImage.getHeight() > 0) {
			snapshootImg.setVisibility(View.VISIBLE);
			defaultBgLayout.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(defaultBgLayout, View.GONE);
			int height = (int) (loadedImage.getHeight() * width
					* 1.0f / loadedImage.getWidth());
			UIUtil.setRelativeLayoutParams(snapshootImg, width, height);
			snapshootImg.setImageBitmap(loadedImage);
		}
		nicknameText.setText(UserInforUtil.getNickName());
		ShareUtil.setQRCodeLogoView(qrCodeImg, shareSnapshootInfo);
		// Renders the full snapshot (display image, avatar, nickname, QR code) into the image that
		// is actually shared.
		Bitmap bitmap = ImageUtil.getViewBitmap(context, snapshotLayout);
		LogUtil.i(TAG, "loadedImage bitmap[" + bitmap + "]");
		if (bitmap != null) {
			String bitmapPath = ImageUtil.saveImageFile(context, bitmap, "tempsnapshootshare", Bitmap.CompressFormat.JPEG);
			LogUtil.i(TAG, "loadedImage showPath[" + showImagePath + "]");
			if (!TextUtils.isEmpty(bitmapPath)) {
				// When no separate display image was saved, the shared image is also used as the
				// display content.
				if (TextUtils.isEmpty(showImagePath)) {
					showImagePath = bitmapPath;
				}
				shareSnapshootInfo.setShowContent(showImagePath);
				shareSnapshootInfo.setShareImage(bitmapPath);
				// An existing ShareView is filled and shown in place; without one, a snapshot
				// share screen is opened through the router.
				if (shareView != null) {
					shareView.initShareContent(null, shareSnapshootInfo, "lecture", null);
					shareView.setVisibility(View.VISIBLE);
					VdsAgent.onSetViewVisibility(shareView, View.VISIBLE);
				} else {
					RouterUtil.openShareSnapshot(shareSnapshootInfo, "lecture",
							null);
				}
			}
		}
		// The dialog is dismissed even when rendering or saving failed, in which case nothing is
		// shared.
		DialogUtil.dismissLoadingDialog(context);
	}

	/**
	 * @param url       分享地址
	 * @param lecturer  讲师
	 * @param title     讲座标题
	 */
	public static void shareLectureByUrl(Context context, String url, String lecturer, String title, String picUrl, String shareContent) {
		// Same text layout as createShareContent, but built from loose values and opened directly.
		ShareContent content = null;
		if (!TextUtils.isEmpty(url)) {
			content = new ShareContent(context);
			content.setIsLecture(1);
			content.setWeiboContent("星芽邀请" + lecturer + "为大家带来[" + title + "]讲座，快点击链接进入现场吧");
			content.setSmsContent("邀请" + lecturer + "为大家带来[" + title + "]讲座，快点击链接进入现场吧" + url);

			if (!TextUtils.isEmpty(title)) {
				content.setTitle(title + "-星芽王牌讲堂精彩开讲");
			}
			if (!TextUtils.isEmpty(picUrl) && (picUrl.startsWith("http://") || picUrl.startsWith("https://"))) {
				content.setImageUrl(picUrl);
			} else {
				content.setImageId(R.drawable.icon_share);
			}
			content.setUrl(url);
			content.setContent("讲师：" + lecturer + "\n" + shareContent);
		}
		if (content != null) {
			RouterUtil.openShareSaveByPlatform(content, null);
		}
	}

	/**
	 * 课程分享
	 */
	public static void shareLecture(Context context, Detail.Lecture lecture) {
		// Nothing opens when the lecture has no share URL, because createShareContent then returns
		// null.
		ShareContent shareContent = createShareContent(context, lecture);
		if (shareContent != null) {
			RouterUtil.openShareSaveByPlatform(shareContent, null);
		}
	}
}
