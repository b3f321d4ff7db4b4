/*
 * Child-song player screen built on MusicPlayerActivity. onCreate fixes the resource type and ids
 * from the intent, decides whether the trial tip shows today, and registers the phone-bind
 * receiver that onDestroy removes. Each track update sets canPlay from the track and opens the VIP
 * dialog when it is false. togglePlayPause and the progress-bar touch listener read the same flag,
 * so a locked track can neither play nor be dragged until a bind result or another track sets it
 * true. Closing the tip stores today's date, which keeps the tip hidden until the date changes.
 */
package com.garritro.babyhealth.biz.musicplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.player.PlayerPlayInfoVo;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.api.v66.ComponentModel;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.db.table.MusicInfo;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.GIOInfo;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;

/**
 * Children's song player. Play and pause, and dragging the progress bar, are gated on canPlay,
 * which follows the current track's canPlay.
 */
@Route(path = "/music/player_childrensong")
public class ChildRhymePlayerActivity extends MusicPlayerActivity {

	private boolean firstLoad = false;
	private boolean vipRequired;
	/**
	 * True when the stored rhyme_tip_timestamp equals today's formatted date; together with
	 * vipRequired it decides whether the trial tip shows.
	 */
	private boolean tipShownToday = false;
	private boolean phoneBindPending = false;
	private ComponentModel componentModel;

	private BroadcastReceiver bindResultReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
				String action = intent.getAction();
				switch (action) {
					case "VipPhoneBindResult":
						// Any bind result sets canPlay and hides the tip; a false value in the
						// extra is only logged.
						phoneBindPending = true;
						canPlay = true;
						boolean result = intent.getBooleanExtra("VipPhoneBindResult", false);
						if (!result) {
							LogUtil.debug("vip bind mobile return false");
						}
						setTrialTipVisible(false);
						break;
				}
			}
		}
	};

	private String albumId;
	private int contentId = 0;

	@Override
	protected void onPlayModeChanged(int curPlayMode) {
		super.onPlayModeChanged(curPlayMode);
		StatisticsUtil.onEvent(mContext, "songAlbum", "\u513f\u6b4c\u5207\u6362\u64ad\u653e\u6a21\u5f0f\u70b9\u51fb\u6570");
	}

	@Override
	public void onInitialized() {
	}

	@Override
	public void initViews() {
		super.initViews();
	}

	@Override
	public void updatePlayingMusic(MusicInfo musicInfo, PlayerPlayInfoVo playInfo) {
		super.updatePlayingMusic(musicInfo, playInfo);

		// Recomputed on every track so a tip closed today stays hidden across track changes.
		setTrialTipVisible(vipRequired && !tipShownToday);
		if (componentModel != null) {
			setTrialTip(componentModel.getText());
		}
		// Set after super.updatePlayingMusic, so the flag matches the newly shown track before any
		// later play or drag is checked.
		canPlay = musicInfo.getCanPlay();
		if (!canPlay) {
			showVipDialog();
		}
	}

	private boolean shouldBlockTouch(View v, MotionEvent event) {
		// Returning true consumes the touch, so the progress bar cannot be dragged while canPlay
		// is false; the view and event are not consulted.
		return !canPlay;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// Stored as the enum's ordinal, an int index into MusicPlayerService.ResourceType.
		resourceType = MusicPlayerService.ResourceType.CHILD_RHYME.ordinal();
		if (intent != null) {
			resourceId = getIntent().getStringExtra("resource_id");
			currentPlayId = getIntent().getStringExtra("id");
		}
		//设置提示框显示隐藏
		tipShownToday = DateTimeUtil.formatYMD(System.currentTimeMillis()).equals(ProfileUtil.getKeyValue("rhyme_tip_timestamp"));
		setTrialTipVisible(vipRequired && !tipShownToday);

		if (componentModel != null) {
			setTrialTip(componentModel.getText());
		}
		IntentFilter filter = new IntentFilter();
		filter.addAction("VipPhoneBindResult");
		BaseBroadcastUtil.registerBroadcastReceiver(mContext, bindResultReceiver, filter);

		// The listener reads canPlay on every touch, so later changes to the flag take effect
		// without re-registering.
		dataBinding.progressBar.setOnTouchListener(this::shouldBlockTouch);
		GIOInfo gioInfo = new GIOInfo("songAlbum_detail");
		gioInfo.setContentID(String.valueOf(contentId));
		StatisticsUtil.onGioEvent(gioInfo);
		StatisticsUtil.onEvent(mContext, "songAlbum", EventContants.childRhymePlayerPage(mContext));
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		BaseBroadcastUtil.unregisterBroadcastReceiver(mContext, bindResultReceiver);
	}

	@Override
	protected void openFetalEducation() {
		// With fromFetalEducation set it only finishes this screen; otherwise it opens the audio
		// album for resourceId, and does nothing when that id is empty.
		if (fromFetalEducation) {
			finish();
		} else {
			if (!TextUtils.isEmpty(resourceId)) {
				RouterUtil.openAudioAlbum(Util.parseInt(resourceId), 3);
			}
		}
	}

	@Override
	public void onTrialClick(View view) {
		super.onTrialClick(view);
		// A rapid second tap is dropped here, after the superclass handling has already run.
		if (ButtonClickUtil.isFastDoubleClick(view)) {
			return;
		}
		if (componentModel != null) {
			ComponentModelUtil.openSkip(mContext, componentModel.getSkipModel());
			StatisticsUtil.onGioEvent(new GIOInfo("songAlbum_stripe"));
			StatisticsUtil.onEvent(mContext, "songAlbum", "\u513f\u6b4c\u8be6\u60c5\u9875\u5c0f\u9ec4\u6761\u70b9\u51fb");
		}
	}

	@Override
	public void onCloseTrialTip(View view) {
		super.onCloseTrialTip(view);
		// Sets the flag for this screen and stores today's date, which the check in onCreate
		// compares against on later launches.
		tipShownToday = true;
		ProfileUtil.setKeyValue("rhyme_tip_timestamp", DateTimeUtil.formatYMD(System.currentTimeMillis()));
	}

	@Override
	public void togglePlayPause() {
		if (canPlay) {
			super.togglePlayPause();
		} else {
			showVipDialog();
		}
		// Logged on every tap, locked or not; the label follows paused as it stands after the
		// toggle.
		StatisticsUtil.onEvent(mContext, "songAlbum", paused ? "\u513f\u6b4c\u6682\u505c\u70b9\u51fb\u6570" : "\u513f\u6b4c\u64ad\u653e\u70b9\u51fb\u6570");
	}

	private void showVipDialog() {
		// The negative button closes the dialog and finishes the player. The positive button
		// ignores double taps, closes the dialog and opens the VIP purchase page with albumId.
		DialogUtil.showCustomAlertDialog(mContext, getString(R.string.audio_to_be_vip_msg), null, getString(R.string.audio_next_time), v -> {
			DialogUtil.cancelDialog(v);
			finish();
		}, getString(R.string.to_be_vip), v -> {
			if (ButtonClickUtil.isFastDoubleClick(v)) {
				return;
			}
			DialogUtil.cancelDialog(v);
			RouterUtil.openVipBuyWithFrom(albumId, null);
			StatisticsUtil.onEvent(mContext, "songAlbum", EventContants.childRhymeToBeVip());
		}, false, null, false, 0, 0, false, null);
	}
}
