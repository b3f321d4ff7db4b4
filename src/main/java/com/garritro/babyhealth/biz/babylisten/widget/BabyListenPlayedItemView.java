/*
 * Shows a "recently played" banner for the last track remembered by XmlyPlayerUtil, only while
 * nothing is playing and the floating music controller is hidden, and replays that track when
 * tapped. updateView decides visibility and inflates the data-bound layout through init on first
 * show. It fills in cover, title and album and returns whether the banner is visible. The click
 * listener installed by init either opens the fetal-music player or routes to the track play page,
 * then hides the banner. playItem is shared by updateView and the listener, and is assigned only
 * when the banner is shown.
 */
package com.garritro.babyhealth.biz.babylisten.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.babylisten.AlbumCache;
import com.garritro.babyhealth.api.babylog.GetRecordHome;
import com.garritro.babyhealth.biz.babylisten.XmlyPlayerUtil;
import com.garritro.babyhealth.biz.floatcontroller.FloatControllerService;
import com.garritro.babyhealth.biz.musicplayer.MusicPlayerService;
import com.garritro.babyhealth.databinding.BabyListenPlayedItemBinding;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.view.BaseRelativeLayout;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class BabyListenPlayedItemView extends BaseRelativeLayout {

    private BabyListenPlayedItemBinding binding = null;
    /**
     * Left unchanged when updateView hides the banner, so it keeps the last item that was shown.
     */
    private AlbumCache.AlbumCacheItem playItem = null;
    public BabyListenPlayedItemView(Context context) {
        this(context, null);
    }

    public BabyListenPlayedItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BabyListenPlayedItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init(Context context) {
        // Clears earlier children so that a repeated init does not stack layouts.
        removeAllViews();
        // Inflated without attaching, then added explicitly as the only child.
        binding = (BabyListenPlayedItemBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.baby_listen_played_item, this, false);
        View view = binding.getRoot();
        addView(view);

        setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
            if (playItem != null) {
                StatisticsUtil.onEvent(context, "babysong", "最近播放点击播放");
                // Logs the string id, falling back to the numeric track id when the string id is
                // empty.
                StatisticsUtil.onGioEvent("babysong_lastplay", "singleID", TextUtils.isEmpty(playItem.getId()) ? String.valueOf(playItem.getTrackId()) : playItem.getId(), "singlettitle", playItem.getTrackTitle());
                // no track and no album: the last item was fetal music
                if (playItem.getTrackId() == 0L && TextUtils.isEmpty(playItem.getAlbumId())) {
                    // The sort number is passed as a string in both of the last two arguments.
                    RouterUtil.openMusicPlayer(MusicPlayerService.ResourceType.FETAL_MUSIC.ordinal(),
                            MusicPlayerService.GetMode.CURRENT.ordinal(), String.valueOf(playItem.getSortNum()),
                            String.valueOf(playItem.getSortNum()));
                } else {
                    // Rebuilds a BabyListenInfo from the cached item and sends it as JSON in the
                    // "content" parameter, with the album name as the subtitle.
                    GetRecordHome.BabyListenInfo info = new GetRecordHome.BabyListenInfo(playItem.getId(),
                            playItem.getTrackId(), playItem.getTrackTitle());
                    info.setAlbumTitle(playItem.getAlbumName());
                    info.setCoverImg(playItem.getCover());
                    info.setDuration(playItem.getDuration());
                    info.setAlbumId(playItem.getAlbumId());
                    RouterUtil.openUriNoContext(Util.getUri("/baby_listen/play", "id", playItem.getTrackId(), "content",
                            Util.getJson(info), "type", Boolean.FALSE, "subtitle", playItem.getAlbumName()));
                }
                // Hidden right after the tap, because playback is about to start.
                setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(this, View.GONE);
            }
        }));
    }

    public boolean updateView() {
        AlbumCache.AlbumCacheItem playItem = XmlyPlayerUtil.getInstance().getLastTrack();
        // Shown only if none of the three conditions holds; for example, if the player is playing
        // the banner stays hidden.
        boolean visible = !(XmlyPlayerUtil.getInstance().isPlaying() || XmlyPlayerUtil.getInstance().isKeepPlaying() || FloatControllerService.isMusicVisible());
        // Returns before assigning the field, so a hidden banner keeps its earlier playItem.
        if(!visible || playItem == null) {
            setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(this, View.GONE);
            return false;
        } else {
            this.playItem = playItem;
        }
        // The layout is inflated lazily, on the first time the banner is shown.
        if(binding == null) {
            init(getContext());
        }
        ImageUtil.displayImage(playItem.getCover(), binding.cover);
        binding.name.setText(playItem.getTrackTitle());
        binding.desc.setText("专辑："+playItem.getAlbumName());
        setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(this, View.VISIBLE);
        return true;
    }

}
