/*
 * Shows a floating mini player bar for the current track and turns its button taps into intents
 * for the player service, sent through MusicPlayerUtil.startForegroundCompat. updateContent stores
 * the latest PlayerPlayInfoVo in curInfo, which the click handlers then read, and sets the icon,
 * title, cover and the close and playlist layout from its playing flag. The manual-close flag
 * lives both in a field and behind MusicPlayerUtil, so a new instance starts with the stored
 * value. Visibility changes go to the event bus and to an optional VisibilityListener.
 */
package com.garritro.babyhealth.biz.musicplayer.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.player.PlayerPlayInfoVo;
import com.garritro.babyhealth.biz.events.MusicFloatWindowVisibleEvent;
import com.garritro.babyhealth.biz.musicplayer.MusicPlayerUtil;
import com.garritro.babyhealth.databinding.FloatingPlayerViewBinding;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class FloatingWindowPlayerView extends RelativeLayout {
	/**
	 * Inflated once in init; every child view is reached through it.
	 */
	private FloatingPlayerViewBinding binding;

	/**
	 * 当前播放信息
	 */
	private PlayerPlayInfoVo curInfo;

	/**
	 * 是否播放中
	 */
	private boolean isPlaying = true;

	/**
	 * 是否手动关闭
	 */
	private boolean isManualClose = false;

	/**
	 * May be null; told false on a manual close and true on each update that is allowed to show
	 * the window.
	 */
	private VisibilityListener visibilityListener;

	public FloatingWindowPlayerView(Context context) {
		this(context, null);
	}

	public FloatingWindowPlayerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public FloatingWindowPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);

		// consume clicks so they don't pass through the floating window
		setOnClickListener((View v) -> {
			VdsAgent.lambdaOnClick(v);
		});
	}

	/**
	 * Deletes the stored last play info only when there is a current track and it reports needing
	 * init; a null curInfo leaves the cache alone.
	 */
	private void clearCacheWhenClick() {
		if (curInfo != null && curInfo.isNeedInit()) {
			Util.deleteCache(getContext(), "last_play_info");
		}
	}

	private void init(Context context) {
		// Inflated with attachToRoot false and then added by hand, so the layout root is attached
		// exactly once.
		binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.floating_player_view, this, false);
		addView(binding.getRoot());

		binding.trackTitle.setOnClickListener((View view) -> {
			VdsAgent.lambdaOnClick(view);
			if (!ButtonClickUtil.isFastDoubleClick(view)){
				MusicPlayerUtil.openResourcePage(curInfo);
			}
		});
		binding.nextButton.setOnClickListener((View view) -> {
			VdsAgent.lambdaOnClick(view);
			if (!ButtonClickUtil.isFastDoubleClick(view)){
				clearCacheWhenClick();
				Intent in = MusicPlayerUtil.getPlayerServiceIntent(context);
				in.putExtra("operation", 4);
				in.putExtra("from", "float_next");
				in.putExtra("operate_content", curInfo);
				in.putExtra("foreground_service_from", "floatingNext");
				MusicPlayerUtil.startForegroundCompat(context,in);
			}
		});
		binding.playControl.setOnClickListener((View view) -> {
			VdsAgent.lambdaOnClick(view);
			if (!ButtonClickUtil.isFastDoubleClick(view)){
				playControl();
			}
		});

		// Restores the stored flag, so after a close in an earlier instance updateContent still
		// ignores updates that are not marked manual.
		isManualClose = MusicPlayerUtil.isManualClose();
		binding.closeButton.setOnClickListener((View view) -> {
			VdsAgent.lambdaOnClick(view);
			// Field and stored flag are set together; INVISIBLE hides the bar but keeps its layout
			// space.
			isManualClose = true;
			MusicPlayerUtil.setManualClose(true);
			setVisibility(View.INVISIBLE);
			VdsAgent.onSetViewVisibility(this, View.INVISIBLE);
			EventBusUtil.post(new MusicFloatWindowVisibleEvent(false));
			if (visibilityListener != null) {
				visibilityListener.onVisibilityChanged(false);
			}
		});
		binding.playlistButton.setOnClickListener((View view) -> {
			VdsAgent.lambdaOnClick(view);
			if (!ButtonClickUtil.isFastDoubleClick(view)){
				if(curInfo!=null){
					// A track without a resource id cannot open a playlist; with a null curInfo
					// the tap does nothing.
					if(TextUtils.isEmpty(curInfo.getResourceId())){
						return;
					}
					RouterUtil.openMusicPlaylist(context, curInfo.getResourceType(), curInfo.getResourceId(), curInfo.getId(), curInfo);
				}
			}
		});

		binding.progressBar.setDrawContent(false);
	}

	/**
	 * Flips the icon and the playing flag before telling the service, e.g. while playing it shows
	 * float_playing, isPlaying becomes false and curInfo carries false. With a null curInfo the
	 * icon and flag still flip but no intent is sent.
	 */
	private void playControl() {
		Context context = getContext();
		binding.playControl.setImageResource(isPlaying ? R.drawable.float_playing : R.drawable.float_pause);
		isPlaying = !isPlaying;
		clearCacheWhenClick();
		Intent in = MusicPlayerUtil.getPlayerServiceIntent(context);
		if (curInfo != null) {
			curInfo.setPlaying(isPlaying);
			curInfo.setCheckCanPlay(false);
			curInfo.setFrom("\u97f3\u9891\u7edf\u4e00\u63a7\u4ef6");
			in.putExtra("from", "from_floating");
			in.putExtra("operate_content", curInfo);
			in.putExtra("operation", 5);
			in.putExtra("foreground_service_from", "playControl");
			MusicPlayerUtil.startForegroundCompat(context,in);
		}
	}

	public boolean isManualClose() {
		return isManualClose;
	}

	/**
	 * Only the flag changes; the icon is left as is until the next playControl or updateContent.
	 */
	public void setIsPlaying(boolean isPlaying) {
		this.isPlaying = isPlaying;
	}

	public void setVisibilityListener(VisibilityListener visibilityListener) {
		this.visibilityListener = visibilityListener;
	}

	/**
	 * Null info is ignored. After a manual close, a non-manual update only stores curInfo and the
	 * bar stays hidden; any other update clears the manual close in both places and shows the bar.
	 */
	public void updateContent(PlayerPlayInfoVo info) {
		if (info != null) {
			curInfo = info;
			if (isManualClose && !curInfo.getManual()) {
				return;
			}
			if (visibilityListener != null) {
				visibilityListener.onVisibilityChanged(true);
			}
			if (isManualClose) {
				MusicPlayerUtil.setManualClose(false);
			}
			isManualClose = false;
			// Checked before setVisibility, so the event fires only on a hidden-to-visible change.
			if (getVisibility() != View.VISIBLE) {
				EventBusUtil.post(new MusicFloatWindowVisibleEvent(true));
			}
			setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(this, View.VISIBLE);
			isPlaying = curInfo.isPlaying();
			if (!isPlaying) {
				binding.playControl.setImageResource(R.drawable.float_playing);
				binding.trackTitle.setMarqueeRepeatLimit(0);
			} else {
				binding.playControl.setImageResource(R.drawable.float_pause);
				binding.trackTitle.setMarqueeRepeatLimit(-1);
			}
			// The close button shows only while paused. When playing, the playlist button is
			// pinned to the parent end with a 7dp right margin (-1 turns a rule on); when paused
			// it sits before the close button with no margin (0 clears a rule).
			binding.closeButton.setVisibility(isPlaying ? View.GONE : View.VISIBLE);
			ViewGroup.LayoutParams layoutParams = binding.playlistButton.getLayoutParams();
			if (layoutParams instanceof RelativeLayout.LayoutParams) {
				((RelativeLayout.LayoutParams) layoutParams).getRules()[RelativeLayout.START_OF] = isPlaying ? 0 : R.id.floating_player_close;
				((RelativeLayout.LayoutParams) layoutParams).getRules()[RelativeLayout.LEFT_OF] = isPlaying ? 0 : R.id.floating_player_close;
				((RelativeLayout.LayoutParams) layoutParams).getRules()[RelativeLayout.ALIGN_PARENT_END] = isPlaying ? -1 : 0;
				((RelativeLayout.LayoutParams) layoutParams).getRules()[RelativeLayout.ALIGN_PARENT_RIGHT] = isPlaying ? -1 : 0;
				((RelativeLayout.LayoutParams) layoutParams).rightMargin = Util.dpToPixel(getContext(), isPlaying ? 7 : 0);
			}
			// The cover is cropped to the dimen size and rounded with half that size as radius, so
			// it draws as a circle.
			int coverSize = Util.getPixelFromDimen(getContext(), R.dimen.music_player_floating_cover_size);
			ImageUtil.displayRoundImage(Util.getCropImageUrl(curInfo.getCoverImg(), coverSize), binding.trackCover, coverSize / 2);
			if (curInfo.getResetProgress()) {
				updateProgress(0);
			}
			binding.trackTitle.setText(curInfo.getName());
			setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(this, View.VISIBLE);
		}
	}

	/**
	 * Progress is divided by 10 with integer division, e.g. 457 becomes 45, and is dropped while
	 * the bar is not VISIBLE.
	 */
	public void updateProgress(int progress) {
		if (getVisibility() == View.VISIBLE) {
			binding.progressBar.setProgress(progress / 10);
		}
	}

	public interface VisibilityListener {

		void onVisibilityChanged(boolean isVisible);
	}
}
