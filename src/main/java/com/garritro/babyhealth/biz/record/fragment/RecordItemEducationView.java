/*
 * Renders one prenatal-education row that shows either a story or a piece of music, and sends taps
 * to the matching screen. initChildView caches the children of the layout named by getLayoutId,
 * and updateViewContent fills them from one item. Each cached field is null-checked, because none
 * is set when initChildView gets no view. onItemClick works from the base class's held data, not
 * from the cached views, and onMoreInfoViewClick needs no data at all.
 */
package com.garritro.babyhealth.biz.record.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.babylog.GetRecordHome;
import com.garritro.babyhealth.api.home.MusicAndStory;
import com.garritro.babyhealth.biz.musicplayer.MusicPlayerService;
import com.garritro.lib.db.table.MusicInfo;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.view.RoundCornerImageView;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 胎教模块
 */

public class RecordItemEducationView extends RecordItemBaseView<GetRecordHome.PrenatalStoryAndMusic> {

    private TextView titleTv;

    private TextView contentTv;

    private RoundCornerImageView contentIv;

    private ImageView centerIv;

    private TextView centerTv;

    private RelativeLayout layout;

    private View line;

    public RecordItemEducationView(Context context) {
        this(context, null);
    }

    public RecordItemEducationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordItemEducationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void initChildView(View view) {
        // With a null view every field stays null, and each later use skips that widget.
        if (view != null) {
            titleTv = view.findViewById(R.id.edu_title);
            contentTv = view.findViewById(R.id.edu_content);
            contentIv = view.findViewById(R.id.edu_image);
            centerIv = view.findViewById(R.id.center_image);
            centerTv = view.findViewById(R.id.center_text);
            layout = view.findViewById(R.id.edu_layout);
            line = view.findViewById(R.id.edu_line);
        }
    }

    @Override
    public void updateViewContent(GetRecordHome.PrenatalStoryAndMusic music) {
        // Story and music are applied independently; if an item carries both, the music block runs
        // second and its title, text and cover replace the story's.
        MusicAndStory.Story story = music.getStory();
        if (story != null) {
            if (titleTv != null) {
                titleTv.setText(story.getTitle() == null ? "" : story.getTitle());
            }
            if (contentTv != null) {
                // The count is appended after the label, so a read count of 12 shows "完成 12".
                contentTv.setText("完成 " + story.getReadCount());
            }
            if (contentIv != null) {
                int width = Util.getPixelFromDimen(context, R.dimen.read_cover_size);
                ImageUtil.displayImage(Util.getCropImageUrl(story.getImgUrl(), width), contentIv, R.drawable.nopicture);
            }
            // A reader of 1 picks the father badge and any other positive value the mother badge;
            // zero or below leaves whatever background the badge already had.
            if (story.getReader() > 0 && centerIv != null) {
                centerIv.setBackgroundResource(story.getReader() == 1 ? R.drawable.reader_father : R.drawable.reader_mother);
            }
            if (centerTv != null) {
                // The badge text is shown only for a story with a reader, and the same visibility
                // is reported to the GrowingIO agent.
                int visibility = story.getReader() > 0 ? View.VISIBLE : View.GONE;
                centerTv.setVisibility(visibility);
                VdsAgent.onSetViewVisibility(centerTv, visibility);
            }
        }
        MusicInfo musicInfo = music.getMusic();
        if (musicInfo != null) {
            if (titleTv != null) {
                String title = musicInfo.getTitle() != null ? musicInfo.getTitle() : "";
                titleTv.setText(title);
            }
            if (contentTv != null) {
                contentTv.setText(musicInfo.getDurationStr());
            }
            if (contentIv != null) {
                int width = Util.getPixelFromDimen(context, R.dimen.read_cover_size);
                ImageUtil.displayImage(Util.getCropImageUrl(musicInfo.getAlbum(), width), contentIv, R.drawable.nopicture);
            }
            if (centerIv != null) {
                // The cast requires the center image to sit inside a LinearLayout; the size is
                // forced to a 24dp square, e.g. 72px at density 3.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) centerIv.getLayoutParams();
                if (layoutParams != null) {
                    int width = Util.dpToPixel(context, 24);
                    layoutParams.width = layoutParams.height = width;
                }
                centerIv.setBackgroundResource(R.drawable.play_center);
            }
        }
        if (layout != null) {
            // Only the last row gets the bottom-rounded background, so the card closes at its end;
            // the others use the flat colour.
            layout.setBackgroundResource(music.isLast() ? R.drawable.shape_corner6_bottom_c2 : R.color.c2);
        }
        if (line != null) {
            // The divider is hidden under the last row and shown between all others.
            int visibility = music.isLast() ? View.GONE : View.VISIBLE;
            line.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(line, visibility);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fetal_education_item;
    }

    @Override
    public void onItemClick() {
        // A story wins over music when both exist; with no data, or neither part, the tap does
        // nothing.
        if (data != null) {
            if (data.getStory() != null) {
                RouterUtil.openAntenatalStoryDetail(data.getStory().getId());
                StatisticsUtil.onEvent(context, "mom_tab", "胎教-故事点击");
            } else if (data.getMusic() != null) {
                MusicInfo musicInfo = data.getMusic();
                // The music's day time is passed as both string arguments, and the enum ordinals
                // select fetal music and the current mode.
                RouterUtil.openMusicPlayer(MusicPlayerService.ResourceType.FETAL_MUSIC.ordinal(),
                        MusicPlayerService.GetMode.CURRENT.ordinal(),
                        String.valueOf(musicInfo.getDayTime()),
                        String.valueOf(musicInfo.getDayTime()));
                StatisticsUtil.onEvent(context, "mom_tab", "胎教-音乐点击");
            }
        }
    }

    @Override
    public void onMoreInfoViewClick() {
        // This always opens the default antenatal training page, whatever item is shown.
        RouterUtil.openAntenatalTrainingDefault();
        StatisticsUtil.onEvent(context, "mom_tab", "胎教-列表点击");
    }
}
