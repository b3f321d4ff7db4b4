/*
 * Composes a date-ordered slideshow video from a static list of media items, uploads it, and then
 * publishes it with a title and a share sheet. When the screen opens, each item is turned into a
 * one-second export entry pointing at a local download path, an optional closing image is added,
 * and an estimated compose time is shown. Starting runs a state machine through composeState: IDLE
 * to COMPOSING, where composing runs in the background, then UPLOADING, then DONE. If any local
 * file is missing, composing pauses until a "data_sync" broadcast resumes it. After the upload
 * finishes, the finish button sends the export request and shows the share sheet.
 */
package com.garritro.babyhealth.biz.video;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.lib.api.onesecond.ExportOneSecondReq;
import com.garritro.lib.api.onesecond.GetExportNoticeReq;
import com.garritro.babyhealth.biz.photo.model.PhotoVideoBean;
import com.garritro.babyhealth.biz.share.model.SharePlatform;
import com.garritro.babyhealth.biz.video.util.HybridImageVideoUtil;
import com.garritro.babyhealth.biz.video.util.MediaUploadListeners;
import com.garritro.babyhealth.biz.video.util.MediaUploadResultListener;
import com.garritro.babyhealth.biz.video.util.MediaUploadSuccessRsp;
import com.garritro.babyhealth.biz.video.widget.FrameSwitchView;
import com.garritro.biz.download.DownloadUtil;
import com.garritro.biz.upload.UploadUtil;
import com.garritro.biz.upload.VideoUploadResultListener;
import com.garritro.biz.upload.VideoUploadResultNotifier;
import com.garritro.biz.video.VideoCompose;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.db.table.MultimediaData;
import com.garritro.lib.rx.RxUtil;
import com.garritro.lib.third.qiniu.util.QiNiuShortVideoUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.ShareView;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.FileUtil;
import com.garritro.lib.util.GIOInfo;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ShareUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.TextWatcherUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 合成导出
 */
public class VideoExportActivity extends BaseActivity implements APIBase.ResponseListener<GetExportNoticeReq.GetExportNoticeRsp>,
		MediaUploadResultListener<PhotoVideoBean>,ShareView.ShareResultListener , VideoCompose.VideoSaveListener, RxUtil.AsyncListener{

	/**
	 * Callers must assign this static list before start(); onCreate finishes at once when
	 * Util.getCount reports no items.
	 */
	public static List<MultimediaData> multimediaList;

	private static final int STATE_IDLE = 0;

	private static final int STATE_COMPOSING = 1;

	private static final int STATE_UPLOADING = 2;

	private static final int STATE_DONE = 3;

	private View backView;

	private View prepareView;

	private TextView descView;

	private TextView startButton;

	private ProgressBar loadingProgress;

	private TextView noticeView;

	private View composeView;

	private TextView composeNoticeView;

	private ProgressBar processProgress;

	private TextView progressValueView;

	private View finishView;

	private EditText titleEditor;

	private FrameSwitchView loadingView;

	/**
	 * One entry per media item plus the optional closing image, sorted by record date; the compose
	 * step, the estimate and the default title all read it.
	 */
	private List<ExportInfo> exportInfos;

	/**
	 * Filled by VideoCompose.compose and emptied from disk by deleteTempFiles when composing
	 * succeeds, fails or is cancelled.
	 */
	private List<String> tempPaths;

	private MediaUploadResultListener<PhotoVideoBean> uploadListener;

	private MediaUploadSuccessRsp uploadResult;

	private String exportFileName;

	private String musicPath;

	/**
	 * Total composed duration in milliseconds, set in onComposeSuccess and sent to the server as
	 * whole seconds.
	 */
	private long durationMs;

	private VideoCompose videoCompose = new VideoCompose();

	private int composeState = STATE_IDLE;

	private int exportCount = 0;

	/**
	 * groupPaths closes a group only once it holds more than this many paths, so full groups carry
	 * 11 paths.
	 */
	private static final int GROUP_SIZE = 10;

	private int estimatedSeconds = 0;

	/**
	 * Keyed by the value groupPaths passes; only the estimate reads it, through its group count
	 * and group sizes.
	 */
	private SparseArray<List<String>> groupedPaths = new SparseArray<>();

	private TreeMap<Integer, String> sortedPaths = new TreeMap<Integer, String>(new Comparator<Integer>() {
		@Override
		public int compare(Integer o1, Integer o2) {
			return o1.compareTo(o2);
		}
	});

	/**
	 * Null when the closing image could not be produced, which also changes which entry
	 * onFinishClick treats as the last real item.
	 */
	private String endImagePath;

	private static final int MAX_TITLE_LENGTH = 16;

	/**
	 * Set by startCompose when a source file is missing, and cleared by the sync broadcast.
	 */
	private boolean syncPending = false;

	/**
	 * Resumes composing after a data sync, but only while the activity is alive and still in
	 * COMPOSING; a missing "status" extra counts as success.
	 */
	private BroadcastReceiver syncReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null) {
				if ("data_sync".equals(intent.getAction())) {
					VideoExportActivity.this.syncPending = false;

					LogUtil.debug("data sync finish");

					if (!isFinishing() && VideoExportActivity.this.composeState == STATE_COMPOSING) {
						LogUtil.debug("data sync finish in composing");

						boolean status = intent.getBooleanExtra("status", true);
						if (status) {
							startCompose();
						} else {
							ToastUtil.show("下载失败");
						}
					}
				}
			}
		}
	};

	/**
	 * The music path may be empty; the estimate and the post-upload file deletion both check it.
	 */
	public static void start(Context context, String musicPath) {
		Intent intent = new Intent(context, VideoExportActivity.class);
		intent.putExtra("music_path", musicPath);
		context.startActivity(intent);
	}

	@Override
	public boolean isFloatingWindowFilter() {
		return true;
	}

	/**
	 * Images use their own URL and videos their cover URL, each mapped to a file in the OneSecond
	 * download directory and shown for 1000 ms.
	 */
	private void prepareExportInfos() {
		String onesecondDir = DownloadUtil.getDownloadDirectory("OneSecond");
		for (MultimediaData data : multimediaList) {
			String resourceUrl;
			if (HybridImageVideoUtil.isTypeImage(data.getResourceType())) {
				resourceUrl = data.getUrl();
			} else {
				resourceUrl = data.getCoverPicUrl();
			}

			String path = DownloadUtil.buildFilePath(onesecondDir, resourceUrl, false);
			ExportInfo info = new ExportInfo(path, data.getRecordDate(), data.getResourceType());

			info.setDuration(1000L);

			exportInfos.add(info);
		}

		// Counted before the closing image is added, so the statistics event reports only the
		// user's items.
		exportCount = Util.getCount(exportInfos);

		if (endImagePath != null) {
			// 最后加一张过渡图
			LogUtil.debug("mEndImagePath : " + endImagePath);

			// Dated with the current time, so after the date sort it follows every item recorded
			// earlier.
			ExportInfo info = new ExportInfo(endImagePath, System.currentTimeMillis(), 0);
			info.setDuration(1000);

			exportInfos.add(info);
		}

		if (exportInfos.size() > 1) {
			// 按时间先后排序
			Collections.sort(exportInfos, new Comparator<ExportInfo>() {
				@Override
				public int compare(ExportInfo lhs, ExportInfo rhs) {
					return Util.longCompare(lhs.getRecordDate(), rhs.getRecordDate());
				}
			});
		}
	}

	/**
	 * Each delete is wrapped separately, so one failure does not stop the remaining files from
	 * being removed.
	 */
	private void deleteTempFiles() {
		if (Util.getCount(tempPaths) > 0) {
			for (String path : tempPaths) {
				if (!TextUtils.isEmpty(path)) {
					try {
						FileUtil.deleteFile(new File(path));
					} catch (Throwable e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	private void showExitDialog() {
		// Stopping finishes the activity and then cancels the composer; the second button only
		// closes the dialog.
		DialogUtil.showCustomAlertDialog(mContext, "现在就要终止视频导出吗？做个伸展放松一下，再等等就快好了~", null, "终止", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				StatisticsUtil.onClick(v);

				DialogUtil.cancelDialog(v);

				Util.finish(mContext);

				cancelCompose();
			}
		}, "再等等", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				StatisticsUtil.onClick(v);

				DialogUtil.cancelDialog(v);
			}
		}, true);
	}

	/**
	 * Used only from the exit dialog; VideoCompose then reports cancellation through
	 * onSaveVideoCanceled.
	 */
	private void cancelCompose() {
		if (videoCompose != null) {
			videoCompose.cancel();
		}

		setLoadingVisible(false);

		deleteTempFiles();
	}

	/**
	 * 处理返回键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is intercepted only while composing or uploading; in IDLE and DONE the default
		// behaviour applies.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			if (composeState == STATE_COMPOSING || composeState == STATE_UPLOADING) {
				showExitDialog();
				return true;
			}
		}

		return super.onKeyDown(keyCode, event);
	}

	private void setLoadingVisible(boolean visible) {
		if (loadingView != null) {
			if(visible){
				loadingView.start(0);
			}
			else{
				loadingView.setCanceled();
			}
		}
	}

	@Override
	public int getContentView() {
		return R.layout.video_export;
	}

	@Override
	public Object getTitleString() {
		return null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The immersive, keep-screen-on window stays awake during a long compose.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// Registered before the empty-list check below, so onDestroy unregisters it even when the
		// activity finishes straight away.
		BaseBroadcastUtil.registerBroadcastReceiver(mContext, syncReceiver, new IntentFilter(
				"data_sync"));

		exportFileName = QiNiuShortVideoUtil.getExportFileName();

		musicPath = getIntent().getStringExtra("music_path");

		FileUtil.setHideScan(QiNiuShortVideoUtil.getOneSecondDir());

		backView = findViewById(R.id.back_view);
		prepareView = findViewById(R.id.prepare_view);
		descView = (TextView) findViewById(R.id.desc);
		startButton = (TextView) findViewById(R.id.start);
		noticeView = (TextView) findViewById(R.id.notice);
		loadingView = (FrameSwitchView)findViewById(R.id.loading_view);

		composeView = findViewById(R.id.compose_view);
		loadingProgress = (ProgressBar) findViewById(R.id.loading_progress);
		processProgress = (ProgressBar) findViewById(R.id.process_progressbar);

		finishView = findViewById(R.id.finish_view);
		titleEditor = (EditText) findViewById(R.id.title_editor);
		InputFilter filter = new InputFilter() {

			@Override
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				// matches() tests the whole inserted chunk, so only a lone typed newline is
				// dropped; pasted text that contains newlines among other characters passes.
				Pattern pattern = Pattern.compile("\n");
				Matcher matcher = pattern.matcher(source.toString());
				if (matcher.matches()) {
					return "";
				}
				return null;
			}
		};
		titleEditor.setFilters(new InputFilter[]{filter});
		titleEditor.addTextChangedListener(new TextWatcherUtil.CustomTextWatcher(MAX_TITLE_LENGTH, true));

		progressValueView = (TextView) findViewById(R.id.progress_value_view);
		composeNoticeView =(TextView)findViewById(R.id.compose_view_notice);

		// Views are bound first so later callbacks find them; the export data is built only when
		// there are items.
		if (Util.getCount(multimediaList) <= 0) {
			finish();
			return;
		}

		exportInfos = new ArrayList<>();
		tempPaths = new ArrayList<>();

		endImagePath = QiNiuShortVideoUtil.getExportVideoLastFramePath(UserInforUtil.getUserId());

		// Get the export video end image
		if (!FileUtil.isFileExit(endImagePath)) {
			try {
				String resUri = ImageUtil.getDrawableResUri(R.drawable.export_video_end);
				Bitmap bitmap = ImageUtil.loadImageSync(resUri);
				if (bitmap != null) {
					String text = "by " + "\t" + UserInforUtil.getNickName();
					Util.getExportEndTextImagePath(mContext, endImagePath, bitmap, text, 45, getResources().getColor(R.color.white));
				} else {
					endImagePath = null;
				}
			} catch (Throwable e) {
				endImagePath = null;

				e.printStackTrace();
			}
		}

		// Order matters: entries need endImagePath, grouping needs the entries, and the estimate
		// needs the groups.
		prepareExportInfos();

		groupPaths();

		updateEstimateText();

		uploadListener = this;

		GetExportNoticeReq req = new GetExportNoticeReq();
		req.request(mContext, this);
	}

	@Override
    public void onSuccess(GetExportNoticeReq.GetExportNoticeRsp data, String url, String jsonData, String failedMessage, boolean rspDataError) {
		// The notice appears only when rspDataError is true and data is present; the export
		// response below uses the same check.
		if (rspDataError && data != null) {
			if (!TextUtils.isEmpty(data.getSummary()) && noticeView != null) {
				noticeView.setText(data.getSummary());
				noticeView.setVisibility(View.VISIBLE);
			}
		}
	}

    @Override
    public void onFailure(int errorCode, String errorMsg) {

    }

	@Override
	protected void onDestroy() {
		super.onDestroy();

		setLoadingVisible(false);

		BaseBroadcastUtil.unregisterBroadcastReceiver(mContext, syncReceiver);
	}

	/**
	 * Estimate example: five items with one video plus the closing image form one group of six,
	 * giving 6+1 = 7, then (1+1)*2+1 adds 5 for 12; background music with a video adds another 5,
	 * giving 17 shown as "17秒".
	 */
	private void updateEstimateText() {
		int seconds = 0;
		for (int i = 0; i < groupedPaths.size(); i++) {
			seconds += groupedPaths.valueAt(i).size() + 1;
		}
		int videoCount = 0;
		for (ExportInfo info : exportInfos) {
			if (HybridImageVideoUtil.isTypeVideo(info.getResourceType())) {
				videoCount++;
			}
		}

		seconds += (videoCount + groupedPaths.size()) * 2 + 1;

		if (!TextUtils.isEmpty(musicPath) && (videoCount > 0 || groupedPaths.size() > 1)) {
			seconds += (videoCount + groupedPaths.size()) * 2 + 1;
		}

		estimatedSeconds = seconds;

		String timeDesc;
		// From 120 seconds up the text shows whole minutes with the remainder dropped, so 150
		// seconds shows as "2分钟".
		if (estimatedSeconds < 120) {
			timeDesc = estimatedSeconds + "秒";
		} else {
			timeDesc = (estimatedSeconds / 60) + "分钟";
		}

		descView.setText(Util.getFormatString(getString(R.string.export_prepare_desc), timeDesc));
	}

	private void setPrepareViewVisible(boolean visible) {
		if (prepareView != null) {
			// INVISIBLE keeps the layout space, so the panels swap without the screen reflowing.
			prepareView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
		}
	}

	private void setComposeViewVisible(boolean visible) {
		if (composeView != null) {
			composeView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
		}

		if (!visible) {
			setLoadingVisible(false);
		}
	}

	private void setFinishViewVisible(boolean visible) {
		if (finishView != null) {
			finishView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
		}

		if (backView != null) {
			// The back control is hidden whenever the finish panel is shown.
			backView.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
		}
	}

	/**
	 * Each state only shows its panel and hides the previous one; IDLE does not hide the compose
	 * or finish panels.
	 */
	private void refreshStateViews() {
		switch (composeState) {
		case STATE_IDLE:
			setPrepareViewVisible(true);
			break;
		case STATE_COMPOSING:
		case STATE_UPLOADING:
			setPrepareViewVisible(false);
			setComposeViewVisible(true);
			break;
		case STATE_DONE:
			setComposeViewVisible(false);
			setFinishViewVisible(true);
			break;
		}
	}

	private void setProcessProgress(int progress) {
		if (processProgress != null) {
			processProgress.setProgress(progress);
		}
	}

	@Override
	public void updateProgress(final int progress) {
		setProcessProgress(progress);
	}

	@Override
	public void onSaveVideoProgress(final int progress) {
		updateProgress(progress);
	}

	@Override
	public void onSaveVideoSucceeded(String fileName, final long totalDuration) {
		onComposeSuccess(fileName, totalDuration);

		deleteTempFiles();
	}

	@Override
	public void onSaveVideoFailed(int errorCode) {
		deleteTempFiles();
	}

	@Override
	public void onSaveVideoCanceled() {
		deleteTempFiles();
	}

	@Override
	public void close() {
		finish();
	}

	@Override
	public void onPreExecute() {
	}

	/**
	 * 执行合成
	 *
	 * @param data
	 */
	@Override
	public void doInBackground(Object data) {
		videoCompose.compose(mContext, exportInfos, QiNiuShortVideoUtil.getExportFileNameWithBGM(exportFileName), musicPath, tempPaths);
	}

	@Override
	public void onPostExecute() {
	}

	public void onBackClick(View v) {
		// Any state other than IDLE, including DONE, asks for confirmation before leaving.
		if (composeState != STATE_IDLE) {
			showExitDialog();
		} else {
			onBackPressed();
		}
	}

	public void onStartClick(View v) {
		if (ButtonClickUtil.isFastDoubleClick(v)) {
			return;
		}

		StatisticsUtil.onEvent(mContext, "onesecond", "开始合成导出按钮点击");

		// Checked before the Wi-Fi test, so an offline device never sees the mobile-data prompt.
		if (!isNetworkAvailable(true)) {
			return;
		}

		if (!Util.isWifiActive(mContext)) {
			DialogUtil.simpleMsgCancelConfirmDialog(mContext, "当前正在使用手机流量，要继续吗？", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					StatisticsUtil.onClick(v);

					// The dialog is reached through the clicked view's tag so it can be closed
					// before composing starts.
					if (v.getTag() != null && v.getTag() instanceof Dialog) {
						((Dialog) v.getTag()).cancel();
					}

					setLoadingVisible(true);

					startCompose();
				}
			});
		} else {
			setLoadingVisible(true);

			startCompose();
		}
	}

	private void startCompose() {
		// The state is set before the file check, so a later sync broadcast sees COMPOSING and
		// calls this method again.
		composeState = STATE_COMPOSING;

		refreshStateViews();

		for(ExportInfo info : exportInfos){
			LogUtil.debug("compose path : " + info.getPath() + ", type : " + info.getResourceType());
			// Stops at the first missing file; composing is then left to the "data_sync" broadcast
			// instead of starting here.
			if(!FileUtil.isFileExit(info.getPath())){
				syncPending = true;
				break;
			}
		}

		if (syncPending) {
			LogUtil.debug("need sync return");

			return;
		}

		if (videoCompose != null) {
			// The listener is set again on every call, including a resume from the sync broadcast.
			videoCompose.setListener(VideoCompose.initListener(mContext, this));

			RxUtil.executeAsync(null, this);
		}
	}

	private void groupPaths() {
		List<String> paths = new ArrayList<>();
		for (int i = 0; i < exportInfos.size(); i++) {
			paths.add(exportInfos.get(i).getPath());

			// Trace with 25 entries: groups close at i=10 under key 9 and at i=21 under key 20,
			// each with 11 paths, and the last 3 paths go under key 24.
			if (paths.size() > GROUP_SIZE) {
				groupedPaths.put(i - 1, paths);

				paths = new ArrayList<>();
			}
		}

		if (paths.size() > 0) {
			groupedPaths.put(exportInfos.size() - 1, paths);
		}
	}

	public void onFinishClick(View v) {
		if (ButtonClickUtil.isFastDoubleClick(v)) {
			return;
		}
		StatisticsUtil.onEvent(mContext, "onesecond", "完成按钮点击数");

		// Does nothing until onUploadSuccess has stored the upload result.
		if (uploadResult != null) {
			String oneSecondPath = uploadResult.getKey();
			String iconPath = uploadResult.getCoverPicUrl();
			String title = titleEditor.getEditableText().toString();
			if (TextUtils.isEmpty(title)) {
				long minDate = exportInfos.get(0).getRecordDate();
				// Skips the closing image when it exists, assuming the date sort put it last; with
				// six entries the title spans the dates of entries 0 and 4.
				long maxDate = exportInfos.get(exportInfos.size() - (endImagePath != null ? 2 : 1)).getRecordDate();

				title = Util.getFormatString(mContext.getResources().getString(R.string.export_default_title),
						HybridImageVideoUtil.formatRecordDate(minDate), HybridImageVideoUtil.formatRecordDate(maxDate));
			}

			Util.hideInputMethod(mContext, titleEditor);

			// Duration is truncated to seconds, so 12500 ms is sent as 12.
			ExportOneSecondReq req = new ExportOneSecondReq(title, oneSecondPath, iconPath, durationMs / 1000L);

			req.request(mContext, new APIBase.ResponseListener<ExportOneSecondReq.ExportOneSecondRsp>() {
                @Override
                public void onSuccess(ExportOneSecondReq.ExportOneSecondRsp data, String url, String jsonData, String failedMessage, boolean rspDataError) {
					if (rspDataError && data != null) {
						StatisticsUtil.onGioEvent(new GIOInfo("onesecond_download", StatisticsUtil.getOneSecondDurationStr(exportCount),
								null, false));

						StatisticsUtil.onEvent(mContext, "onesecond", "上传成功次数");
						// 弹出分享框
						if (isFinishing() || isPaused() || mShareView == null) {
							return;
						}

						String shareTitle = data.getShareTitle();
						if (TextUtils.isEmpty(shareTitle)) {
							shareTitle = titleEditor.getText().toString();
						}

						String shareCoverPic;
						if (TextUtils.isEmpty(data.getShareCoverPic())) {
							shareCoverPic = uploadResult.getCoverPicUrl();
						} else {
							shareCoverPic = data.getShareCoverPic();
						}
						if (!TextUtils.isEmpty(shareCoverPic)) {
							// Crop width is the screen width minus 100 dp; on a 1080-pixel,
							// density-3 screen that is 1080 - 300 = 780 pixels.
							shareCoverPic = Util.getCropImageUrl(shareCoverPic, mContext.getResources().getDisplayMetrics().widthPixels - (int) (100 * mContext.getResources().getDisplayMetrics().density));
						}
						mShareView.init(mContext, shareTitle, data.getShareUrl(), shareCoverPic);
						mShareView.setStatisticsEvent("onesecond", null);

						LogUtil.debug("export success cover : " + shareCoverPic + ", url : " + data.getShareCoverPic());

						mShareView.setListener(VideoExportActivity.this);

						mShareView.setVisibility(View.VISIBLE);
					}
				}

                @Override
                public void onFailure(int errorCode, String errorMsg) {

                }
				@Override
				public void onFailureWithException(String errorMsg, Exception exception) {
					ResponseErrorNotifier.notifyError(this, errorMsg, exception);
				}
			});
		}
	}

    @Override
    public void onShareResult(SharePlatform platform, ShareUtil.ShareError error) {

	}

	@Override
	public void onFailureWithException(String failedMessage, Exception exception) {
		ResponseErrorNotifier.notifyError(this, failedMessage, exception);
	}

	@Override
	public void onUploadStarted(final PhotoVideoBean bean) {
		// Also reached from allFinish when no video URL came back, so its empty tag is shown as a
		// toast on the UI thread.
		if (!TextUtils.isEmpty(bean.getEmptyTag())) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ToastUtil.show(mContext, bean.getEmptyTag());
				}
			});
		}
	}

	@Override
	public void onUploadComplete(final boolean isSuccess) {
		MediaUploadListeners.notifyFlagChanged(this, isSuccess);
	}

	@Override
	public void onUploadSuccess(PhotoVideoBean bean, MediaUploadSuccessRsp data) {
		uploadResult = data;

		// 有背景音乐时，上传后删除本地导出文件
		if (!TextUtils.isEmpty(musicPath)) {
			FileUtil.deleteFile(exportFileName);
		}

		// The state change and panel swap are posted to the UI thread, whatever thread delivered
		// the callback.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				composeState = STATE_DONE;

				refreshStateViews();
			}
		});
	}

	@Override
	public void onUploadError(String message) {
		MediaUploadListeners.notifyMessage(this, message);
	}

	private void onComposeSuccess(String filePath, long totalDuration) {
		// UPLOADING keeps the back key and back button asking for confirmation during the upload.
		composeState = STATE_UPLOADING;

		StatisticsUtil.onEvent(mContext, "onesecond", "合成成功次数");

		Util.scanFileAsync(mContext, filePath);

		PhotoVideoBean video = new PhotoVideoBean(filePath, System.currentTimeMillis());
		// Type 1 marks the bean as a video for the upload.
		video.setType(1);

		durationMs = totalDuration;

		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				updateProgress(0);

				if(composeNoticeView != null){
					composeNoticeView.setText("回忆视频传输中...");
				}
			}
		});

		UploadUtil.uploadVideoAsync(mContext, video.getPath(), video.getDuration(), "app_onesecond_img", "app_onesecond_video", true, new VideoUploadResultListener() {
			@Override
			public void updateProgress(int progress) {
				// Upload progress is posted to the UI thread before the shared progress bar is
				// updated.
				VideoExportActivity.this.runOnUiThread(() -> setProcessProgress(progress));
			}

			@Override
			public String coverImagePath() {
				return VideoUploadResultNotifier.getCoverImagePath(this);
			}

			@Override
			public void videoUploadFinish(String videoUrl) {
				video.setServerImageUrl(videoUrl);
			}

			@Override
			public void coverUploadFinish(String coverUrl) {
				video.setCover(coverUrl);
			}

			@Override
			public void allFinish() {
				// Success depends only on a video URL being recorded; the cover URL may still be
				// null.
				if (!TextUtils.isEmpty(video.getServerImageUrl())) {
					onUploadSuccess(video, new MediaUploadSuccessRsp(video.getServerImageUrl(), video.getCover()));
				} else {
					onUploadStarted(video);
				}
			}
		});
	}
}
