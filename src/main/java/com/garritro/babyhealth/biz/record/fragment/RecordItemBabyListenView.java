/*
 * Renders one audio entry of the record home list, either an album or a single track, and routes
 * taps to the matching screen. The base view inflates record_item_babytt through getLayoutId,
 * passes it to initChildView for binding, and later feeds each BabyListenInfo through setData into
 * updateViewContent. Taps on the row and on the play button both end in onItemClick, except that
 * the play button opens an album's detail page directly. The header's more link opens the listen
 * main page.
 */
package com.garritro.babyhealth.biz.record.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.babylisten.AlbumCache;
import com.garritro.babyhealth.api.babylog.GetRecordHome;
import com.garritro.babyhealth.biz.babylisten.XmlyPlayerUtil;
import com.garritro.babyhealth.biz.musicplayer.MusicPlayerService;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.ShapeUtil;
import com.garritro.lib.ui.view.RoundCornerImageView;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

import io.viva.videoplayer.utils.StringUtils;

/**
 * 宝宝听听View
 */

public class RecordItemBabyListenView extends RecordItemBaseView<GetRecordHome.BabyListenInfo> {

    private RoundCornerImageView cover;
    private TextView title;
    private TextView desc;
    private View albumInfoView;
    private TextView albumCountView;
    private View layout;
    private View line;
    private View playBtn;

    public RecordItemBabyListenView(Context context) {
        this(context, null);
    }

    public RecordItemBabyListenView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordItemBabyListenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getLayoutId() {
        return R.layout.record_item_babytt;
    }

    /**
     * Runs from the base constructor before this class's constructor body, so these fields must
     * keep no initializers or they would be reset to null after binding. playBtn is used without a
     * null check, so record_item_babytt must contain tt_play.
     */
    public void initChildView(View view) {
        if(view != null) {
            cover = view.findViewById(R.id.tt_cover);
            title = view.findViewById(R.id.tt_name);
            desc = view.findViewById(R.id.tt_desc);
            albumInfoView = view.findViewById(R.id.album_info_view);
            albumCountView = view.findViewById(R.id.tt_album_view);
            layout = view.findViewById(R.id.tt_layout);
            line = view.findViewById(R.id.tt_line);

            playBtn = view.findViewById(R.id.tt_play);
            // For albums the play button opens the album detail with type 1 and logs no event; for
            // tracks it goes through onItemClick, which does log one.
            playBtn.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
                if(data != null) {
                    if(data.isAlbum()) {
                        RouterUtil.openUriNoContext(Util.getUri("/baby_listen/albumdetail", "id", data.getId(), "type", 1));
                    } else {
                        onItemClick();
                    }
                }
            }));
        }
    }

    /**
     * Picks a destination in order: album detail for albums, the music player for tracks with a
     * positive day time, otherwise the generic play page with the whole item serialized as JSON.
     */
    public void onItemClick() {
        if(data != null) {
            // Item data types above 25, such as 26, are logged under babysong; all others are
            // logged under baby_tab.
            if(data.getItemDataType() > 25) {
                StatisticsUtil.onEvent(context, "babysong", "工具首页同龄推荐单条点击");
            } else {
                StatisticsUtil.onEvent(context, "baby_tab", "听听-单条点击");
            }
            if(data.isAlbum()) {
                RouterUtil.openUriNoContext(Util.getUri("/baby_listen/albumdetail", "id", data.getId()));
            } else if(data.getDayTime() > 0) {
                // Saves the track as the last played one before opening the player, which is then
                // asked for the current entry of that day time. The album name falls back to a
                // fixed label when it is empty.
                AlbumCache.AlbumCacheItem albumCacheItem = new AlbumCache.AlbumCacheItem(data.getPartnerTrackId(), data.getTrackTitle(), data.getDayTime());
                albumCacheItem.setId(data.getId());
                albumCacheItem.setAlbumName(TextUtils.isEmpty(data.getAlbumTitle()) ? "胎教音乐" : data.getAlbumTitle());
                albumCacheItem.setCover(data.getCoverImg());
                // Integer division drops the remainder: 185400 becomes 185.
                albumCacheItem.setDuration(data.getDuration() / 1000);
                XmlyPlayerUtil.getInstance().saveLastTrack(albumCacheItem);
                RouterUtil.openMusicPlayer(MusicPlayerService.ResourceType.FETAL_MUSIC.ordinal(), MusicPlayerService.GetMode.CURRENT.ordinal(),
                        String.valueOf(data.getDayTime()), String.valueOf(data.getDayTime()));
            } else {
                RouterUtil.openUriNoContext(Util.getUri("/baby_listen/play", "id", data.getPartnerTrackId(), "content", Util.getJson(data)));
            }
        }
    }

    public void onMoreInfoViewClick() {
        StatisticsUtil.onEvent(context, "baby_tab", "听听-更多点击");
        RouterUtil.openUriNoContext(Util.getUri("/baby_listen/main", "index", 0, "refer", "宝宝tab"));
    }

    public void updateViewContent(GetRecordHome.BabyListenInfo d) {
        if(d != null) {
            // Style 1 draws a flat full-width row: background c2, side margins cleared and,
            // further down, the divider hidden.
            boolean isRank = d.getStyle() == 1;
            if(isRank) {
                layout.setBackgroundResource(R.color.c2);
                // The cast requires the row's parent to give it LinearLayout params.
                ViewGroup.MarginLayoutParams params = (LinearLayout.LayoutParams) layout.getLayoutParams();
                if(params != null) {
                    params.setMarginStart(0);
                    params.setMarginEnd(0);
                }
            } else {
                // Type 26 rows form one rounded card across positions: a single item (position 1
                // and last) is rounded on all corners, the first on top, the last at the bottom,
                // and middle rows are flat. Other types round only the last row's bottom.
                if(d.getItemDataType() == 26) {
                    if(d.isLast()) {
                        if(d.getPosition() == 1) {
                            layout.setBackgroundResource(R.drawable.shape_corner6_witch_c2_bg);
                        } else {
                            layout.setBackgroundResource(R.drawable.shape_corner6_bottom_c2);
                        }
                    } else {
                        layout.setBackgroundResource(d.getPosition() == 1 ? R.drawable.shape_corner6_top_c2_bg : R.color.c2);
                    }
                } else {
                    layout.setBackgroundResource(d.isLast() ? R.drawable.shape_corner6_bottom_c2 : R.color.c2);
                }
            }
            // The cover is requested cropped to 80dp converted to pixels.
            ImageUtil.displayImage(Util.getCropImageUrl(d.getCoverImg(), Util.dpToPixel(context, 80)), cover);
            title.setText(d.isAlbum() ? d.getAlbumTitle() : d.getTrackTitle());
            desc.setText(d.isAlbum() ? d.getAlbumIntro() : "时长 " + StringUtils.formatDurationColon(d.getDuration()));
            // The track count is set even for tracks, whose container is hidden on the next line.
            albumCountView.setText(d.getIncludeTrackCount() + "首");
            albumInfoView.setVisibility(d.isAlbum() ? View.VISIBLE : View.GONE);
            // The divider shows only between rows: it is hidden after the last row and in style 1.
            line.setVisibility(d.isLast() || isRank ? View.GONE : View.VISIBLE);

            if(d.isAlbum()){
                ShapeUtil.setLinearGradientBackground(albumInfoView, 6, new int[]{0x00000000,0x26000000,0x4c000000},true);
            }
        }
    }
}
