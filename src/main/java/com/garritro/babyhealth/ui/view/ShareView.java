/*
 * Shows a dimmed overlay with a grid of share platforms and, when given snapshot info, a preview
 * card, then runs the share the user taps. setup inflates one of two layouts and binds the grid.
 * It has to run before show or setShareSnapshootInfo, because those write into the views that
 * setup looks up. A tap either confirms a delete, hands the content to ShareUtil.postShare, or
 * goes through share, which renders an off-screen layout into a snapshot: an image plus QR code,
 * or an avatar, text and date. Results, the close tip and the sharing flag flow back through
 * ShareActionListener and hide.
 */
package com.garritro.babyhealth.ui.view;

import com.garritro.lib.ui.view.BaseRelativeLayout;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.coup.AddShareNumberReq;
import com.garritro.babyhealth.api.coup.FindCoupPageByKidRequest;
import com.garritro.babyhealth.api.coursenote.AddNoteShareNumberReq;
import com.garritro.babyhealth.biz.share.ShareActivity;
import com.garritro.babyhealth.biz.share.adapter.ShareAdapter;
import com.garritro.babyhealth.biz.share.model.ShareContent;
import com.garritro.babyhealth.biz.share.model.SharePlatform;
import com.garritro.babyhealth.helper.StatisticsNameHelper;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.ui.view.QRCodeLogoView;
import com.garritro.lib.util.ShareUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;

import java.util.ArrayList;

public class ShareView extends BaseRelativeLayout implements View.OnClickListener {

	private static final String TAG = ShareView.class.getSimpleName();

	private Context context;
	/**
	 * Content for the regular share path, the share-count requests and the success broadcast; it
	 * may be null, and the success callback checks it before use.
	 */
	private ShareContent shareContent;
	/**
	 * eventName picks the statistics event; eventPrefix is put in front of the platform's
	 * statistics name, with null treated as empty.
	 */
	private String eventName, eventPrefix;
	private ShareActionListener listener;
	/**
	 * True from a non-delete grid tap until the share listener reports success or failure, or
	 * until hide clears it.
	 */
	private boolean sharing = false;
	/**
	 * Null selects the plain share path; otherwise its type, Image or Text, decides both the
	 * preview and how share builds the snapshot.
	 */
	private ShareUtil.ShareSnapshootInfo snapshootInfo = null;
	private ViewGroup textLayout = null;
	private ViewGroup picLayout = null;
	private ImageView header = null;
	private TextView nickText = null;
	private TextView contentText = null;
	private TextView sourceText = null;
	private TextView dateView = null;
	private QRCodeLogoView qrCodeView = null;
	private ImageView picView = null;
	/**
	 * Preview date, set when a Text snapshot is shown and reused by shareText so the shared card
	 * carries the same date; shareText fills it if it is still empty.
	 */
	private String dateText = null;

	private GridView gridView;
	/**
	 * The list given to setup, or a ShareUtil default; bindGrid may remove its last item, which
	 * also changes the caller's list when one was passed in.
	 */
	private ArrayList<SharePlatform> shareItems;

	public ShareView(Context context) {
		this(context, null);
	}

	public ShareView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * The half-transparent background dims what lies beneath, and making the view clickable with a
	 * do-nothing listener keeps taps on that backdrop from reaching views behind the overlay.
	 */
	public ShareView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setBackgroundColor(getResources().getColor(R.color.half_transparent));
		setClickable(true);
		setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// 消费事件
			}
		});
	}

	/**
	 * Stores content, snapshot info and statistics names. Because the snapshot step writes into
	 * the preview views, setup with isForSnapshoot true must already have run when snapshootInfo
	 * is non-null.
	 */
	public void show(ShareContent shareContent, ShareUtil.ShareSnapshootInfo snapshootInfo, String eventName,
			String eventPrefix) {
		setShareContent(shareContent);
		setShareSnapshootInfo(snapshootInfo);
		setEventInfo(eventName, eventPrefix);
	}

	public void setShareContent(ShareContent shareContent) {
		this.shareContent = shareContent;
	}

	public void setShareSnapshootInfo(final ShareUtil.ShareSnapshootInfo snapshootInfo) {
		this.snapshootInfo = snapshootInfo;
		if (this.snapshootInfo != null) {
			if (ShareUtil.ShareSnapshootType.Image == snapshootInfo.getType()) {
				textLayout.setVisibility(View.GONE);
				picLayout.setVisibility(View.VISIBLE);
				if (!TextUtils.isEmpty(snapshootInfo.getShowContent())) {
					// Evicting the cache entry before loading without the cache means an image
					// rewritten under the same URL is shown fresh, not stale.
					ImageUtil.removeCache(ImageUtil.getWrapUrl(snapshootInfo.getShowContent()));
					ImageUtil.displayImageWithOutCache(ImageUtil.getWrapUrl(snapshootInfo.getShowContent()), picView,
							new ImageUtil.ImageLoadingListener() {

								@Override
								public void onLoadingStarted(String imageUri, View view) {
								}

								@Override
								public void onLoadingFailed(String imageUri, View view,
										ImageUtil.LoadingFailType failType) {

									LogUtil.i(TAG, "setShareSnapshootInfo onLoadingFailed imageUri[" + imageUri + "]");
									// 本地图片加载失败时稍后重试一次
									if (Util.startsWithIgnoreCase(imageUri, "file://")) {
										// The retry passes no listener, so it runs at most once
										// per failure. It reads the field again, so it shows
										// whatever snapshot info is current 300 ms later.
										postDelayed(new Runnable() {

											@Override
											public void run() {
												ImageUtil.displayImageWithOutCache(
														ImageUtil.getWrapUrl(ShareView.this.snapshootInfo.getShowContent()),
														picView);
											}

										}, 300);
									}
								}

								@Override
								public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
								}

								@Override
								public void onLoadingCancelled(String imageUri, View view) {
								}

								@Override
								public void onProgressUpdate(String imageUri, View view, int current, int total) {
								}
							});
				}
			} else if (ShareUtil.ShareSnapshootType.Text == snapshootInfo.getType()) {
				// Stored so that shareText stamps the same year-month-day date as this preview.
				dateText = DateTimeUtil.format("yyyy年MM月dd日",
						DateTimeUtil.getCurrentTimestamp());
				textLayout.setVisibility(View.VISIBLE);
				picLayout.setVisibility(View.GONE);
				ImageUtil.displayImage(UserInforUtil.getUserIcon(), header, R.drawable.default_head);
				nickText.setText(UserInforUtil.getNickName());
				contentText.setText(snapshootInfo.getShowContent());
				sourceText.setText(Util.getHtml("摘抄自<font color=#55CEAC>小树苗</font>"));
				dateView.setText(dateText);
				ShareUtil.setQRCodeLogoView(qrCodeView, snapshootInfo);
			}
		}
	}

	public void setEventInfo(String eventName, String eventPrefix) {
		this.eventName = eventName;
		this.eventPrefix = eventPrefix;
	}

	public void setListener(ShareActionListener listener) {
		this.listener = listener;
	}

	/**
	 * Rebuilds the overlay from scratch: clears old children, inflates the snapshot or plain
	 * layout into this view, wires the close tip and finds the grid. Both layouts must contain the
	 * grid, because bindGrid uses it without a check. context must be an Activity, since the
	 * grid's tap handling casts it.
	 */
	public void setup(Context context, boolean isForSnapshoot, ArrayList<SharePlatform> shareItems) {
		this.context = context;
		this.shareItems = shareItems;
		// 重置状态
		try {
			this.removeAllViews();
		} catch (Throwable te) {
			te.printStackTrace();
		}
		int resId = R.layout.widget_shareview;
		if (isForSnapshoot) {
			resId = R.layout.widget_shareview_for_snapshoot;
		}
		// With attachToRoot true, inflate returns this view itself, so the lookups below search
		// the newly added children.
		View root = LayoutInflater.from(context).inflate(resId, this, true);
		if (root != null) {
			View closeTipView = root.findViewById(R.id.close_tip);
			if (closeTipView != null) {
				closeTipView.setOnClickListener(this);
			}
			gridView = (GridView) root.findViewById(R.id.share_grid_items);
		}
		if (isForSnapshoot) {
			textLayout = (ViewGroup) root.findViewById(R.id.share_for_snapshoot_text_layout);
			picLayout = (ViewGroup) root.findViewById(R.id.share_for_snapshoot_pic_layout);
			header = (ImageView) root.findViewById(R.id.share_for_snapshoot_header);
			nickText = (TextView) root.findViewById(R.id.share_for_snapshoot_text1);
			contentText = (TextView) root.findViewById(R.id.share_for_snapshoot_text2);
			sourceText = (TextView) root.findViewById(R.id.share_for_snapshoot_text3);
			dateView = (TextView) root.findViewById(R.id.share_for_snapshoot_text4);
			qrCodeView = (QRCodeLogoView) root.findViewById(R.id.share_for_snapshoot_qrcode);
			picView = (ImageView) root.findViewById(R.id.share_for_snapshoot_pic);

            // A snapshot layout with no list falls back to the snapshot platform set; the plain
            // layout gets its default in bindGrid instead.
            if (null == this.shareItems) {
                this.shareItems = ShareUtil.getPlatformsForSnapshoot();
            }
		}
		bindGrid(isForSnapshoot);
	}

	/**
	 * Fills the grid from shareItems and installs the tap handler that routes each platform to
	 * delete, snapshot share or regular share.
	 */
	private void bindGrid(boolean isForSnapshoot) {
		if (shareItems == null) {
			shareItems = ShareUtil.getPlatforms();
		}
		// 不显示末尾的举报项
		if (Util.getCount(shareItems) > 0 && shareItems.get(shareItems.size() - 1).equals(SharePlatform.ACCUSATION)) {
			shareItems.remove(shareItems.size() - 1);
		}
		// Snapshot layouts use white labels; the plain layout uses the text_color_c4 style.
		gridView.setAdapter(new ShareAdapter(context, shareItems, isForSnapshoot ? R.style.text_color_white : R.style.text_color_c4));
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
				// Repeated quick taps are ignored, so one choice starts a single share.
				if (ButtonClickUtil.isFastDoubleClick(view)) {
					return;
				}

				ShareAdapter adapter = (ShareAdapter) parent.getAdapter();
				final SharePlatform platform = adapter.getItem(position);
				// If the platform's app is not installed, a toast is shown and the tap ends here,
				// before sharing is set.
				if (ShareUtil.isShowUninstallToast((Activity) context, platform)) {
					return;
				}
				// Delete shares nothing. After the user confirms, the dialog closes and the
				// listener gets DELETE with ShareError.NONE, the same error value as a successful
				// share.
				if (platform != null && platform == SharePlatform.DELETE) {
					DialogUtil.simpleMsgCancelConfirmDialog((Activity) context, "确定要删除这篇笔记吗？",
							new OnClickListener() {

								@Override
								public void onClick(View v) {
									DialogUtil.cancelDialog(v);
									if (listener != null) {
										listener.onShareResult(platform, ShareUtil.ShareError.NONE);
									}
								}
							});
				} else {
					// Set before the share starts so that hide knows a share is in progress; both
					// listener outcomes clear it.
					sharing = true;
					ShareUtil.ShareListener shareListener = new ShareUtil.ShareListener() {

						@Override
						public void onStart(SharePlatform platform) {

						}

						@Override
						public void onSuccess(SharePlatform mSharePlatform) {
							sharing = false;
							// 发送广播，通知分享成功
							if (mSharePlatform != null && shareContent != null) {
								// The broadcast carries the platform's string form, the share
								// type's ordinal and the accusation id as text, so receivers
								// depend on the enum order of ShareType.
								BroadcastUtil.sendBroadcastShareSuccess(context, mSharePlatform.toString(),
										shareContent.getShareType().ordinal(), String.valueOf(shareContent.getAccusationId()));
							}

							// The server-side share count is raised only for Coup and NOTE
							// content, and only when a network is available. post(null) sends it
							// with no callback, so its outcome does not affect the result reported
							// below.
							if (shareContent != null && Util.hasNetwork(context)) {
								if (shareContent.getShareType() == ShareContent.ShareType.Coup) {
									new AddShareNumberReq(shareContent.getAccusationId()).post(null);
								} else if (shareContent.getShareType() == ShareContent.ShareType.NOTE) {
									new AddNoteShareNumberReq(shareContent.getAccusationId()).post(null);
								}
							}

							if (listener != null) {
								listener.onShareResult(mSharePlatform, ShareUtil.ShareError.NONE);
							}
						}

						@Override
						public void onFail(ShareUtil.ShareError error, SharePlatform mSharePlatform) {
							sharing = false;
							if (listener != null) {
								listener.onShareResult(mSharePlatform, error);
							}
						}
					};

					// Any snapshot info goes through share. Without it, the two WEIXIN snapshot
					// platforms also use share, which then relies on shareContent holding a
					// SnapshotCoupInfo bean. Every other platform is prepared by
					// processBeforeShare and posted directly.
					if (snapshootInfo != null) {
						share(platform, shareListener);
					} else {
						if (platform != null && (SharePlatform.WEIXIN_SNAPSHOOT == platform || SharePlatform.WEIXIN_CIRCLE_SNAPSHOOT == platform)) {
							share(platform, shareListener);
						} else {
							ShareUtil.postShare((Activity) context, platform,
									ShareUtil.processBeforeShare(context, platform, shareContent), shareListener);
						}
					}
					// This runs right after the share starts, before its outcome is known. The
					// dr_sound event logs under dr_vip_sound only for CHARGE_AUDIO content and
					// records nothing otherwise; all other events go through setShareStaticsInfo
					// with the platform's display name.
					if ("dr_sound".equals(eventName)) {
						if (shareContent.getShareType() == ShareContent.ShareType.CHARGE_AUDIO) {
							StatisticsUtil.onEvent(context, "dr_vip_sound",
									"付费语音" + StatisticsNameHelper.getStatisticsName(
											context.getString(ShareUtil.getPlatformName(platform))));
						}
					} else {
						setShareStaticsInfo(context.getString(ShareUtil.getPlatformName(platform)));
					}
				}
			}
		});
	}

	/**
	 * Logs nothing when eventName is empty. For example, eventPrefix "A" with statistics name "B"
	 * logs the label "AB" under eventName.
	 */
	private void setShareStaticsInfo(String prefix) {

		if (!TextUtils.isEmpty(eventName)) {
			StatisticsUtil.onEvent(context, eventName,
					(eventPrefix == null ? "" : eventPrefix) + StatisticsNameHelper.getStatisticsName(prefix));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.close_tip:
			recycleImage();
			if (listener != null) {
				listener.onClose();
			}
			break;
		}
	}

	public void recycleImage() {
		if (shareContent != null && shareContent.getBitmap() != null) {
			Util.recycle(shareContent.getBitmap());
		}
	}

	/**
	 * Does nothing unless a share is in progress. In that case it hides the overlay and clears the
	 * flag, so further calls do nothing until another share starts.
	 */
	public void hide() {
		if (sharing) {
			setVisibility(View.GONE);
			sharing = false;
		}
	}

	/**
	 * Builds and sends the snapshot for the chosen platform. An Image snapshot either goes
	 * straight to ShareUtil.shareImage or, when a QR code is wanted, is drawn into an off-screen
	 * layout with the QR view. A Text snapshot loads the user's avatar first and then calls
	 * shareText. Without snapshot info, it falls back to a SnapshotCoupInfo bean in shareContent,
	 * if there is one.
	 */
	private void share(final SharePlatform platform, final ShareUtil.ShareListener shareListener) {
		if (snapshootInfo != null) {
			if (ShareUtil.ShareSnapshootType.Image == snapshootInfo.getType()) {
				// On the QR path, the complete, failed and cancelled callbacks below each dismiss
				// this dialog.
				DialogUtil.showLoadingDialog(context);
				ImageUtil.removeCache(ImageUtil.getWrapUrl(snapshootInfo.getShareImage()));
				if (snapshootInfo.isAddQRCode()) {
					final ViewGroup layout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.share_snapshoot_image,
							null);
					final ImageView pic = (ImageView) layout.findViewById(R.id.share_snapshoot_image_image);
					QRCodeLogoView qrCode = (QRCodeLogoView) layout.findViewById(R.id.share_snapshoot_image_qrcode);
					ShareUtil.setQRCodeLogoView(qrCode, snapshootInfo);
					ImageUtil.loadImageWithOutCache(ImageUtil.getWrapUrl(snapshootInfo.getShareImage()),
							new ImageUtil.ImageLoadingListener() {

								@Override
								public void onLoadingStarted(String imageUri, View view) {
								}

								@Override
								public void onLoadingFailed(String imageUri, View view,
										ImageUtil.LoadingFailType failType) {
									ToastUtil.show(context, "下载分享图片失败，请稍后再试！");
									DialogUtil.dismissLoadingDialog(context);
								}

								@Override
								public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
									if (loadedImage == null || loadedImage.getWidth() <= 0
											|| loadedImage.getHeight() <= 0) {
										ToastUtil.show(context, "下载分享图片失败，请稍后再试！");
									} else {
										// A width of 0 means none was supplied, so the screen
										// width is used. The height keeps the aspect ratio in
										// integer math: a 500×1000 image at width 750 gets height
										// 1000*750/500 = 1500.
										int imageWidth = snapshootInfo.getShareImageWidth();
										if (imageWidth == 0) {
											imageWidth = ScreenUtil.getScreenWidth(context);
										}
										pic.setImageBitmap(loadedImage);
										UIUtil.setLinearLayoutParams(pic, imageWidth,
												loadedImage.getHeight() * imageWidth / loadedImage.getWidth(), 0, 0, 0,
												0);
										// Passes the raw getShareImageWidth, which may still be 0,
										// rather than the substituted screen width.
										ShareUtil.getAndShareSnapshoot(context, platform, shareListener, layout,
												snapshootInfo.getShareImageWidth());
									}
									DialogUtil.dismissLoadingDialog(context);
								}

								@Override
								public void onLoadingCancelled(String imageUri, View view) {
									DialogUtil.dismissLoadingDialog(context);
								}

								@Override
								public void onProgressUpdate(String imageUri, View view, int current, int total) {
								}
							});
				} else {
					ShareUtil.shareImage(context, platform, shareListener, snapshootInfo.getShareImage());
				}
			} else if (ShareUtil.ShareSnapshootType.Text == snapshootInfo.getType()) {
				// Every outcome leads to shareText. Only success passes the avatar bitmap, so a
				// missing avatar falls back to the default head.
				ImageUtil.loadImage(UserInforUtil.getUserIcon(), new ImageUtil.ImageLoadingListener() {

					@Override
					public void onLoadingStarted(String imageUri, View view) {
					}

					@Override
					public void onLoadingFailed(String imageUri, View view, ImageUtil.LoadingFailType failType) {
						shareText(platform, shareListener, null);
					}

					@Override
					public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
						shareText(platform, shareListener, loadedImage);
					}

					@Override
					public void onLoadingCancelled(String imageUri, View view) {
						shareText(platform, shareListener, null);
					}

					@Override
					public void onProgressUpdate(String imageUri, View view, int current, int total) {
					}
				});
			}
		} else if (shareContent != null && shareContent.getSnapshootBean() != null
				&& shareContent.getSnapshootBean() instanceof ShareUtil.SnapshotCoupInfo) {
			ShareUtil.shareSnapshoot(context,
					(ShareUtil.SnapshotCoupInfo) shareContent.getSnapshootBean(), platform,
					shareListener);
		}
	}

	/**
	 * Fills an off-screen copy of the Text preview and hands it to getAndShareSnapshoot.
	 * snapshootInfo is non-null here, because this is only reached from share's Text branch.
	 */
	private void shareText(final SharePlatform platform, final ShareUtil.ShareListener shareListener, Bitmap headerBitmap) {
		ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.share_snapshoot_text, null);
		ImageView header = (ImageView) view.findViewById(R.id.share_snapshoot_text_header);
		TextView text1 = (TextView) view.findViewById(R.id.share_snapshoot_text_text1);
		TextView text2 = (TextView) view.findViewById(R.id.share_snapshoot_text_text2);
		TextView text3 = (TextView) view.findViewById(R.id.share_snapshoot_text_text3);
		TextView text4 = (TextView) view.findViewById(R.id.share_snapshoot_text_text4);
		QRCodeLogoView qrCode = (QRCodeLogoView) view.findViewById(R.id.share_snapshoot_text_qrcode);
		if (headerBitmap != null) {
			header.setImageBitmap(headerBitmap);
		} else {
			try {
				header.setImageResource(R.drawable.default_head);
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
		text1.setText(UserInforUtil.getNickName());
		text2.setText(snapshootInfo.getShowContent());
		text3.setText(Util.getHtml("摘抄自<font color=#55CEAC>小树苗</font>"));
		if (TextUtils.isEmpty(dateText)) {
			dateText = DateTimeUtil.format("yyyy年MM月dd日", DateTimeUtil.getCurrentTimestamp());
		}
		text4.setText(dateText);
		ShareUtil.setQRCodeLogoView(qrCode, snapshootInfo);
		ShareUtil.getAndShareSnapshoot(context, platform, shareListener, view);
	}

	/**
	 * Callbacks to the host. onShareResult gets ShareError.NONE for a success or a confirmed
	 * delete, and the listener's error on failure; onClose follows a tap on the close tip.
	 */
	public interface ShareActionListener {

		void onShareResult(SharePlatform platform, ShareUtil.ShareError error);

		void onClose();
	}
}
