/*
 * Lets the user pick a "1 second" clip for the day given by mTimestamp by scanning MediaStore
 * images and videos on a background thread. The scan runs in MediaSelectTask, which fills
 * allMedias and posts MSG_MEDIA_PREPARED through handler. onMediaPrepared then groups items by
 * parent folder into directories and splits camera-folder items into whole and same-day lists for
 * the select view. The isLoading flag spans from loadMedia until onMediaPrepared or a failure, so
 * overlapping reload requests from the content observer are dropped. Choosing a folder in the
 * directory view replaces the camera lists through onDirectoryMediaPrepared. Tapping an item opens
 * the preview.
 */
package com.garritro.babyhealth.biz.photo;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.biz.photo.model.MediaDirectoryModel;
import com.garritro.babyhealth.biz.photo.model.PhotoVideoBean;
import com.garritro.babyhealth.biz.photo.model.SingleMideaDirectory;
import com.garritro.babyhealth.biz.photo.util.PhotoUtil;
import com.garritro.babyhealth.biz.photo.widget.MediaDirectoryView;
import com.garritro.babyhealth.biz.photo.widget.MediaSelectPreviewView;
import com.garritro.babyhealth.biz.photo.widget.MediaSelectWithTitleView;
import com.garritro.babyhealth.biz.tool.ToolsUtil;
import com.garritro.babyhealth.biz.video.util.HybridImageVideoUtil;
import com.garritro.lib.R;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.CollectionUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.FileUtil;
import com.garritro.lib.util.GIOInfo;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.MediaUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WeakHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 秒拍选择
 */
@Route(path = "/photo/onesecondselect")
public class MediaSelectActivity extends BaseActivity
		implements MediaSelectPreviewView.SelectPreviewListener, MediaSelectWithTitleView.OnItemClickListener, MediaDirectoryView.OnItemClickListener {

	private static final String LOG_TAG = MediaSelectActivity.class.getSimpleName();

	/**
	 * A RESULT_OK returned for this request code is forwarded as this activity's result, and the
	 * activity then finishes.
	 */
	public static final int REQUEST_CODE_SELECT = 100;
	/**
	 * Request code for the storage-read permission, shared by onCreate and the content observer so
	 * that both answers reach the same branch in onRequestPermissionsResult.
	 */
	private static final int REQUEST_CODE_PERMISSION = 1000;
	/**
	 * Sent by MediaSelectTask when its scan ends; the handler routes it to onMediaPrepared.
	 */
	private static final int MSG_MEDIA_PREPARED = 0;

	/**
	 * Milliseconds as a decimal string; several places call Long.parseLong on it directly.
	 */
	@Autowired(name = "record_date")
	protected String mTimestamp;

	/**
	 * Set before the scan thread starts and cleared by onMediaPrepared, onDestroy or a scan
	 * failure; while it is true, loadMedia returns at once.
	 */
	private boolean isLoading = false;

	private String title = "";

	public WeakHandler handler;

	private MediaSelectPreviewView previewView;
	private LinearLayout hintLayout;
	private MediaDirectoryView directoryView;
	private MediaSelectWithTitleView selectView;
	/**
	 * Every scanned item, sorted; the source for all the lists below.
	 */
	private ArrayList<PhotoVideoBean> allMedias = new ArrayList<PhotoVideoBean>();
	/**
	 * Subset of the camera items whose timestamp falls on the same day as mTimestamp.
	 */
	private ArrayList<PhotoVideoBean> dayMedias = new ArrayList<PhotoVideoBean>();
	/**
	 * Items from camera paths, or the folder last chosen in the directory view.
	 */
	private ArrayList<PhotoVideoBean> cameraMedias = new ArrayList<PhotoVideoBean>();
	/**
	 * Image-typed subset of cameraMedias; the image preview pages through it for the ALL tab.
	 */
	private ArrayList<PhotoVideoBean> cameraImages = new ArrayList<PhotoVideoBean>();
	private ArrayList<PhotoVideoBean> dayImages = new ArrayList<PhotoVideoBean>();
	/**
	 * One entry per parent folder; only loadMedia clears it, so onMediaPrepared must follow a
	 * loadMedia or folders get duplicate items.
	 */
	private ArrayList<SingleMideaDirectory> directories = new ArrayList<SingleMideaDirectory>();
	private MediaSelectTask selectTask;
	private MyContentObserver contentObserver;
	private ContentResolver contentResolver;

	/**
	 * Clears the list only when Util.getCount reports elements.
	 */
	private void clearList(List list) {
		if (Util.getCount(list) > 0) {
			list.clear();
		}
	}

	/**
	 * Linear scan with a case-insensitive path match; the first match wins, and null is returned
	 * when no folder matches.
	 */
	private MediaDirectoryModel findDirectoryMedia(String directoryPath) {
		MediaDirectoryModel directory = null;
		for (SingleMideaDirectory singleMideaDirectory : directories) {
			if (singleMideaDirectory != null && singleMideaDirectory.directoryPath != null
					&& singleMideaDirectory.directoryPath.equalsIgnoreCase(directoryPath)) {
				directory = singleMideaDirectory.medias;
				break;
			}
		}

		return directory;
	}

	/**
	 * Appends to an existing folder entry or creates one; for example, two photos in the same
	 * folder produce one entry holding both.
	 */
	private void addMediaToDirectory(String directoryPath, PhotoVideoBean media) {
		MediaDirectoryModel mediaDirectoryModel = findDirectoryMedia(directoryPath);
		if (mediaDirectoryModel == null) {
			mediaDirectoryModel = new MediaDirectoryModel();
			SingleMideaDirectory singleMideaDirectory = new SingleMideaDirectory();
			singleMideaDirectory.medias = mediaDirectoryModel;
			singleMideaDirectory.directoryPath = directoryPath;
			directories.add(singleMideaDirectory);
		}

		mediaDirectoryModel.addMedia(media);
	}

	/**
	 * Resets the views and lists, then starts a fresh scan thread.
	 */
	private void loadMedia() {
		if (isLoading) {
			return;
		}

		try {
			if (null != selectView) {
				DialogUtil.showLoadingDialog(mContext);

				if (null != handler) {
					// Drops a pending MSG_MEDIA_PREPARED from an earlier scan so that
					// onMediaPrepared cannot run on lists that are about to be cleared.
					handler.removeCallbacksAndMessages(null);
				}

				if (null != selectTask && !selectTask.isInterrupted()) {
					selectTask.interrupt();
				}

				if (directoryView.getVisibility() == View.VISIBLE) {
					directoryView.setVisibility(View.GONE);
				}

				if (previewView.getVisibility() == View.VISIBLE) {
					previewView.setVisibility(View.GONE);
				}
				if (selectView.getVisibility() != View.VISIBLE) {
					selectView.setVisibility(View.GONE);
				}

				clearList(allMedias);
				clearList(cameraMedias);
				clearList(directories);

				selectTask = new MediaSelectTask();
				// Set before start() so that an observer callback arriving while the thread spins
				// up is already ignored.
				isLoading = true;
				selectTask.start();
			}
		} catch (Throwable e) {
			e.printStackTrace();
			// Reset on failure; otherwise every later load would be blocked.
			isLoading = false;
		}
	}

	@Override
	public void onItemClick(int position, MediaSelectWithTitleView.Type type) {
		try {
			if (null != selectView) {
				if (null == mContext) return;

				LogUtil.d(LOG_TAG, "onItemClick position: " + position + " type= " + type);

				ArrayList<PhotoVideoBean> tempList = type == MediaSelectWithTitleView.Type.ALL ? cameraMedias : dayMedias;
				PhotoVideoBean item = Util.getItem(tempList, position);
				if (null != item) {
					int type2 = item.getType();
					if (HybridImageVideoUtil.isTypeVideo(type2)) {
						previewView.setVisibility(View.VISIBLE);
						previewView.initMediaList(mContext, item);
					} else {
						ArrayList<PhotoVideoBean> sourceList;
						if (type == MediaSelectWithTitleView.Type.ALL) {
							sourceList = cameraImages;
						} else {
							sourceList = dayImages;
						}
						int size = Util.getCount(sourceList);
						if (size > 0) {
							// Fallback to the first image when no path matches the tapped item.
							position = 0;
							for (int i = 0; i < sourceList.size(); ++i) {
								PhotoVideoBean temp = Util.getItem(sourceList, i);
								if (null != temp && item.getPath().equals(temp.getPath())) {
									position = i;
									break;
								}
							}

							previewView.setVisibility(View.VISIBLE);
							previewView.initMediaList(mContext, sourceList);
							PhotoVideoBean curItem = Util.getItem(sourceList, position);
							if (null != curItem) {
								previewView.setCurPositionByImageUri(curItem.getPath());
							}
						}
					}
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	@Override
	protected boolean canSwipeBack() {
		return false;
	}

	@Override
	public int getContentView() {
		return R.layout.media_select;
	}

	@Override
	public void initLeftButton2(Button button) {
		super.initLeftButton2(button);
		button.setVisibility(View.VISIBLE);
		button.setText("相册");
	}

	@Override
	public void initRightButton(Button button) {
		super.initRightButton(button);

		button.setText(getString(R.string.cancel));
	}

	@Override
	public Object getTitleString() {
		return "";
	}

	@Override
	public boolean isFloatingWindowFilter() {
		return true;
	}

	/**
	 * Returns true only when a runtime request was actually issued, with the answer arriving in
	 * onRequestPermissionsResult. It returns false when the permission is already granted or the
	 * platform is older than M, so callers load immediately only on false.
	 */
	public boolean requestPermissionIfNeeded(String permission, int requestCode) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
				requestPermissions(new String[] { permission }, requestCode);
				return true;
			}
		}
		return false;
	}

	@Override
	public void onPreviewClosed() {
		// Routed through onBackPressed, which hides the preview when it is visible.
		onBackPressed();
	}

	public void finishWithResult(Intent data) {
		setResult(RESULT_OK, data);
		super.finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// The activity finishes after any OK result for REQUEST_CODE_SELECT; with null data the
		// result is left untouched.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case REQUEST_CODE_SELECT: {
					if (data != null) {
						setResult(RESULT_OK, data);
					}

					super.finish();
					break;
				}

				default:
					break;
			}
		}
	}

	@Override
	public void onBackPressed() {
		// An open directory list is checked first and finishes the activity through onCancelClick;
		// a visible preview is only hidden.
		if (null != directoryView && directoryView.getVisibility() == View.VISIBLE) {
			onCancelClick(directoryView);
		} else if (previewView != null && previewView.getVisibility() == View.VISIBLE) {
			onPreviewViewCancelClick(previewView);
		} else {
			super.onBackPressed();
		}
	}

	public void onCancelClick(View view) {
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try {
			// An empty record date falls back to now; a non-numeric one makes parseLong throw,
			// which leaves the title empty.
			if (TextUtils.isEmpty(mTimestamp)) {
				mTimestamp = String.valueOf(System.currentTimeMillis());
			}
			title =  "选择" + DateTimeUtil.formatPushMsgDate(Long.parseLong(mTimestamp)) + "的1秒";
		} catch (Throwable e) {
			e.printStackTrace();
		}
		mActionBar.setTitle(title);

		long timestampString = Util.parseLong(mTimestamp);
		long currentTimestamp = DateTimeUtil.getCurrentTimestamp();
		// Reports a separate statistics event depending on whether the record day is today.
		if (DateTimeUtil.isSameDay(timestampString, currentTimestamp)) {
			StatisticsUtil.onEvent(mContext, "onesecond", EventContants.oneSecondSelectToday());
		} else {
			StatisticsUtil.onEvent(mContext, "onesecond", EventContants.oneSecondSelectOtherDay());
		}

		previewView = (MediaSelectPreviewView) findViewById(R.id.media_preview_view);
		hintLayout = (LinearLayout) findViewById(R.id.ll_hint);
		directoryView = (MediaDirectoryView) findViewById(R.id.media_directory_view);
		selectView = (MediaSelectWithTitleView) findViewById(R.id.media_select_view);
		selectView.setOnItemClickListener(this);
		directoryView.setOnItemClickListener(this);

		handler = new WeakHandler(this, new WeakHandler.MessageListener() {

			@Override
			public void handleMessages(Message message) {
				switch (message.what) {
					case MSG_MEDIA_PREPARED:
						onMediaPrepared();
						break;

					default:
						break;
				}
			}

		});

		// Loads now if the permission is held; otherwise the grant callback starts the load.
		if (!requestPermissionIfNeeded(Manifest.permission.READ_EXTERNAL_STORAGE, REQUEST_CODE_PERMISSION)) {
			loadMedia();
		}

		// Callbacks run through handler. With notifyForDescendants set to false, only
		// notifications on the collection URIs themselves trigger onChange.
		contentObserver = new MyContentObserver(handler);
		contentResolver = getContentResolver();
		contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, contentObserver);
		if (PhotoUtil.isVideoSupported()) {
			contentResolver.registerContentObserver(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, false, contentObserver);
		}

		StatisticsUtil.onGioEvent(new GIOInfo(2, "每天1秒钟"));

		ToolsUtil.openTool(mContext,"/record/home?subindex=1");
	}

	@Override
	protected void onDestroy() {
		// Cleared before teardown, and pending messages are removed, so onMediaPrepared does not
		// run against cleared views. The observer is unregistered before the lists are emptied.
		isLoading = false;
		DialogUtil.delDialog(this);

		if (null != handler) {
			handler.removeCallbacksAndMessages(null);
		}

		if (null != selectTask && !selectTask.isInterrupted()) {
			selectTask.interrupt();
			selectTask = null;
		}

		if (null != previewView) {
			previewView.mIsInit = false;
		}

		if (null != selectView) {
			selectView.clear();
		}

		if (null != directoryView) {
			directoryView.clear();
		}

		if (null != contentResolver && null != contentObserver) {
			contentResolver.unregisterContentObserver(contentObserver);
		}

		clearList(dayImages);
		clearList(cameraImages);
		clearList(dayMedias);
		clearList(directories);
		clearList(cameraMedias);
		clearList(allMedias);

		super.onDestroy();
	}

	@Override
	public void onLeftButton2Click(View view) {
		super.onLeftButton2Click(view);
		try {
			directoryView.setVisibility(View.VISIBLE);
			mActionBar.setVisibility(View.GONE);
			selectView.setVisibility(View.GONE);
		} catch (Throwable t) {
			LogUtil.d(LOG_TAG, t.toString());
		}
	}

	@Override
	public void onLeftButtonClick(View view) {
		onLeftButton2Click(null);
	}

	@Override
	public void onPhotosSelected(ArrayList<PhotoVideoBean> data) {
		DialogUtil.showLoadingDialog(mContext);
		onDirectoryMediaPrepared(data);
	}

	public void onPreviewViewCancelClick(View view) {
		previewView.setVisibility(View.GONE);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// Only the first result is read because a single permission is requested. An empty array,
		// as when the request is cancelled, counts as a denial, which shows a toast and finishes.
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			switch (requestCode) {
				case REQUEST_CODE_PERMISSION:
					loadMedia();
					break;
			}
		} else {
			switch (requestCode) {
				case REQUEST_CODE_PERMISSION: {
					ToastUtil.show(this, "已拒绝授权，无法查看相册相关信息");
					finish();
				}
				break;
			}
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		if (null != contentResolver && null != contentObserver) {
			contentResolver.notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentObserver);
			if (PhotoUtil.isVideoSupported()) {
				contentResolver.notifyChange(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentObserver);
			}
		}
	}

	@Override
	public void onRightButtonClick(View view) {
		super.onRightButtonClick(view);
		finish();
	}

	/**
	 * Throws NumberFormatException when mTimestamp is not numeric.
	 */
	public long getRecordTimestamp() {
		return Long.parseLong(mTimestamp);
	}

	/**
	 * 准备好手机相册下的多媒体文件
	 */
	public void onMediaPrepared() {
		LogUtil.d(LOG_TAG, "onMediaPrepared list.size()= " + allMedias.size());
		directoryView.setVisibility(View.GONE);
		mActionBar.setVisibility(View.VISIBLE);

		clearList(cameraMedias);
		clearList(dayMedias);

		if (null != selectView) {
			if (Util.getCount(allMedias) == 0) {
				hintLayout.setVisibility(View.VISIBLE);
				selectView.setVisibility(View.GONE);
			} else {
				hintLayout.setVisibility(View.GONE);
				selectView.setVisibility(View.VISIBLE);

				clearList(cameraImages);
				clearList(dayImages);

				// 仅取当天的数据
				ArrayList<PhotoVideoBean> tempList = new ArrayList<>();
				for (int i = 0; i < allMedias.size(); ++i) {
					PhotoVideoBean item = allMedias.get(i);
					if (null == item) continue;

					String path = item.getPath();

					String firstLevelPath = new File(path).getParent();
					addMediaToDirectory(firstLevelPath, item);

					// Every item is grouped by folder, but only camera-path items feed the tab
					// lists.
					if (MediaUtil.isCameraPath(path)) {
						cameraMedias.add(item);
						// 判断是否当天
						long timestamp = item.getTimestamp();
						long nowTimestamp = Long.parseLong(mTimestamp);
						if (DateTimeUtil.isSameDay(timestamp, nowTimestamp)) {
							tempList.add(item);
							if (HybridImageVideoUtil.isTypeImage(item.getType())) {
								dayImages.add(item);
							}
						}

						if (HybridImageVideoUtil.isTypeImage(item.getType())) {
							cameraImages.add(item);
						}
					}
				}

				dayMedias = tempList;

				selectView.refreshView(dayMedias, cameraMedias);

				directoryView.notifyDataSetChanged(directories);
			}
		}

		DialogUtil.delDialog(mContext);
		// Cleared only after the views are refreshed, so reload requests arriving in the meantime
		// are dropped.
		isLoading = false;
	}

	/**
	 * Replaces the camera lists with a folder chosen in the directory view. It leaves directories
	 * and isLoading untouched.
	 */
	public void onDirectoryMediaPrepared(ArrayList<PhotoVideoBean> medias) {
		LogUtil.d(LOG_TAG, "onMediaPreparedForDirectory list.size()= " + medias.size());
		directoryView.setVisibility(View.GONE);
		mActionBar.setVisibility(View.VISIBLE);

		if (null != selectView) {
			if (Util.getCount(medias) == 0) {
				hintLayout.setVisibility(View.VISIBLE);
				selectView.setVisibility(View.GONE);
			} else {
				hintLayout.setVisibility(View.GONE);
				selectView.setVisibility(View.VISIBLE);

				// When the chosen folder equals the current camera list, only visibility and the
				// dialog change.
				if (!CollectionUtil.isEqualCollection(medias, cameraMedias)) {
					clearList(dayMedias);
					clearList(cameraImages);
					clearList(dayImages);

					// 仅取当天的数据
					ArrayList<PhotoVideoBean> tempList = new ArrayList<>();

					// cameraMedias now refers to the caller's list itself, so a later
					// clearList(cameraMedias) empties that list too.
					cameraMedias = medias;
					for (int i = 0, size = cameraMedias.size(); i < size; ++i) {
						PhotoVideoBean item = cameraMedias.get(i);

						// 判断是否当天
						long timestamp = item.getTimestamp();
						long nowTimestamp = Long.parseLong(mTimestamp);
						if (DateTimeUtil.isSameDay(timestamp, nowTimestamp)) {
							tempList.add(item);

							if (HybridImageVideoUtil.isTypeImage(item.getType())) {
								dayImages.add(item);
							}
						}

						if (HybridImageVideoUtil.isTypeImage(item.getType())) {
							cameraImages.add(item);
						}
					}

					dayMedias = tempList;

					selectView.refreshView(dayMedias, cameraMedias);
				}
			}
		}

		DialogUtil.delDialog(mContext);
	}

	/**
	 * onChange checks the permission again before reloading, since it may have been revoked;
	 * loadMedia ignores calls made during a scan.
	 */
	class MyContentObserver extends ContentObserver {

		public MyContentObserver(Handler handler) {
			super(handler);
		}

		@Override
		public void onChange(boolean selfChange) {
			super.onChange(selfChange);
			if (!requestPermissionIfNeeded(Manifest.permission.READ_EXTERNAL_STORAGE, REQUEST_CODE_PERMISSION)) {
				loadMedia();
			}
		}
	}

	/**
	 * Runs on its own thread. It queries images, then videos when supported, keeps only paths that
	 * exist on disk, sorts, and posts MSG_MEDIA_PREPARED.
	 */
	public class MediaSelectTask extends Thread {

		@Override
		public void run() {
			isLoading = true;

			if (allMedias == null) {
				allMedias = new ArrayList<PhotoVideoBean>();
			} else {
				allMedias.clear();
			}

			try {
				// 获取图片
				Cursor cursor = MediaUtil.getImageQueryCursor(mContext.getContentResolver());
				if (cursor != null) {
					while (cursor.moveToNext()) {
						String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
						if (TextUtils.isEmpty(path)) {
							continue;
						}
						if (!FileUtil.checkFilePathExists(path)) {
							continue;
						}
						long timestamp = 0;
						// DATE_TAKEN is used in milliseconds; a zero value falls back to
						// DATE_ADDED in seconds, so 1,000 s becomes 1,000,000 ms. A failed read
						// leaves 0.
						try {
							// 优先取拍摄时间，没有时用添加时间（秒转毫秒）
							timestamp = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN));
							if (timestamp == 0) {
								timestamp = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED)) * 1000;
							} else if (timestamp > 0 && timestamp / 1000 < 0) {

							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						PhotoVideoBean media = new PhotoVideoBean(path, timestamp);
						// Images are tagged type 0 and videos type 1; HybridImageVideoUtil checks
						// these types when the lists are split.
						media.setType(0);
						// A missing or unreadable location column sets both coordinates to 0.
						try {
							media.setLatitude(cursor.getDouble(cursor.getColumnIndex(MediaStore.Images.ImageColumns.LATITUDE)));
							media.setLongitude(cursor.getDouble(cursor.getColumnIndex(MediaStore.Images.ImageColumns.LONGITUDE)));
						} catch (Exception e) {
							media.setLatitude(0);
							media.setLongitude(0);
						}

						allMedias.add(media);
					}
					cursor.close();
				}

				if (PhotoUtil.isVideoSupported()) {
					// 获取视频
					cursor = MediaUtil.getVideoQueryCursor(mContext.getContentResolver());
					if (cursor != null) {
						while (cursor.moveToNext()) {
							String path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
							if (TextUtils.isEmpty(path)) {
								continue;
							}
							if (!FileUtil.checkFilePathExists(path)) {
								continue;
							}

							// 获取视频时长
							long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
							// DURATION is in milliseconds, so an 800 ms clip is skipped.
							if (duration < 1000) {// 小视频将被过滤
								continue;
							}

							long timestamp = 0;
							try {
								// 优先取拍摄时间，没有时用添加时间（秒转毫秒）
								timestamp = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DATE_TAKEN));
								if (timestamp == 0) {
									timestamp = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DATE_ADDED)) * 1000;
								} else if (timestamp > 0 && timestamp / 1000 < 0) {

								}
							} catch (Exception e) {
								e.printStackTrace();
							}
							PhotoVideoBean media = new PhotoVideoBean(path, timestamp);
							media.setType(1);
							media.setDuration(duration);
							try {
								media.setLatitude(cursor.getDouble(cursor.getColumnIndex(MediaStore.Video.VideoColumns.LATITUDE)));
								media.setLongitude(cursor.getDouble(cursor.getColumnIndex(MediaStore.Video.VideoColumns.LONGITUDE)));
							} catch (Exception e) {
								media.setLatitude(0);
								media.setLongitude(0);
							}

							allMedias.add(media);
						}
						cursor.close();
					}
				}

				if (Util.getCount(allMedias) > 0) {
					// Ordering comes from PhotoVideoBean's own compareTo.
					Collections.sort(allMedias);
				}

				if (null != handler) {
					Message msg = Message.obtain();
					msg.what = MSG_MEDIA_PREPARED;
					handler.sendMessage(msg);
				} else {
					// Without a handler no message will clear the flag, so it is cleared here.
					isLoading = false;
				}

			} catch (Throwable e) {
				e.printStackTrace();
				isLoading = false;
			}
		}
	}

	public void onTitleClick(View view) {

	}
}
