/*
 * Draws one row of a lecture replay's segment list, bound to a Detail.QuickLocation through a
 * data-binding layout. init fills the row and stores the segment, the lecture and the
 * PlayerControlView. Taps then go through playControl, which seeks, starts or pauses the player,
 * flips the segment's playing flag, redraws the row with updateUI and reports the new state to the
 * ChildClickListener, so the parent can reset the other rows. The row for the last segment shows a
 * discussion entry instead, and it opens the voice Q&A screen.
 */
package com.garritro.babyhealth.biz.lecture.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.lecture.Detail;
import com.garritro.babyhealth.biz.lecture.LectureMessageActivity;
import com.garritro.babyhealth.biz.lecture.LecturePlayerActivity;
import com.garritro.babyhealth.databinding.LectureSegmentItemBinding;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;

import io.viva.videoplayer.utils.StringUtils;

public class LectureSegmentChildView extends LinearLayout {

    private LectureSegmentItemBinding binding;
    private Detail.QuickLocation segment;
    private Detail.Lecture lecture;
    private Context context;
    private ChildClickListener listener;
    private Drawable playingDrawable;
    private PlayerControlView playerControlView;

    public LectureSegmentChildView(Context context) {
        this(context, null);
    }

    public LectureSegmentChildView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LectureSegmentChildView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.lecture_segment_item, this, false);
        addView(binding.getRoot());
        // The play button can start or pause the segment, while a tap on the row itself can only
        // start it. Every handler reads the segment and lecture stored by init, so init must run
        // before the row can be clicked.
        binding.playControlView.setOnClickListener(new WithoutDoubleClickCheckListener(view -> playControl(true)));
        // The text label only reports the click to the tracking agent and has no other effect.
        binding.textPlay.setOnClickListener(view -> VdsAgent.lambdaOnClick(view));
        binding.pptAreaView.setOnClickListener(new WithoutDoubleClickCheckListener(view -> {
            StatisticsUtil.onGioEvent("viplecture_anthology_notes", "contentID", String.valueOf(lecture.getId()));
            RouterUtil.openRichText(segment.getLocationTitle(), segment.getBreakpointManuscript());
        }));
        setOnClickListener(new WithoutDoubleClickCheckListener(view -> {
            // 防止双击
            StatisticsUtil.onGioEvent("viplecture_anthology_click", "contentID", String.valueOf(lecture.getId()));
            playControl(false);
        }));
    }

    /**
     * fromPlayView decides whether a tap on a segment that is already playing may pause it; only
     * the play button passes true.
     */
    private void playControl(boolean fromPlayView) {
        // The last segment has no audio: it hands the lecture and LectureMessageActivity to
        // LecturePlayerActivity.startLectureWithClass and leaves the play state unchanged.
        if (segment.isLast()) {
            LecturePlayerActivity.startLectureWithClass(context, lecture, LectureMessageActivity.class);// 语音答疑
            StatisticsUtil.onEvent(context, "lecture", "回放页点击语音答疑");
            return;
        }
        if (!segment.isPlaying()) { // 需要播放该分段
            // When Util.needLogin reports that a login is needed, the tap is dropped and no state
            // changes.
            if (Util.needLogin(null)) {
                return;
            }
            if (null != playerControlView) {
                // Segment timestamps are in seconds and the player works in milliseconds, so a
                // segment at 95 s seeks to 95000 ms. The last-play position is updated as well,
                // and playback is started only if the player is not already running; the segment
                // is marked playing even when no player is attached.
                playerControlView.updateLastPlayPosition(segment.getLocationTimestamp() * 1000L);
                playerControlView.seekTo((int) (segment.getLocationTimestamp() * 1000L));
                StatisticsUtil.onEvent(context, "lecture", "回放页点击某一分段");
                if (!playerControlView.isPlaying()) {
                    playerControlView.centerPlayControl();
                }
            }
            segment.setPlaying(true);
        } else { // 暂停该分段
            if (!fromPlayView) { // 只有点击播放按钮才暂停
                return;
            }
            if (null != playerControlView) {
                playerControlView.pause();
            }
            segment.setPlaying(false);
        }
        // The UI update and the listener call come after the flag change so that both see the new
        // state; the parent uses the call to clear every other row.
        updateUI(segment.isPlaying());
        if (null != listener) {
            listener.handleItem(segment.getId(), segment.getBreakpointSort(), segment.isPlaying());
        }
    }

    /**
     * 初始化各个分段
     *
     * @param segment      内容
     * @param controlView  播放器控制view
     * @param lecture      讲座
     */
    public void init(Detail.QuickLocation segment, PlayerControlView controlView, Detail.Lecture lecture) {
        // A null segment is ignored and leaves any earlier state in place.
        if (null != segment) {
            this.segment = segment;
            this.lecture = lecture;
            this.playerControlView = controlView;
            int dividerVisibility = segment.isLast() ? GONE : VISIBLE;
            binding.line.setVisibility(dividerVisibility);
            VdsAgent.onSetViewVisibility(binding.line, dividerVisibility);
            boolean showSegmentManuscript = !TextUtils.isEmpty(segment.getBreakpointManuscript());
            int manuscriptVisibility = showSegmentManuscript ? VISIBLE : GONE;
            binding.textPpt.setVisibility(manuscriptVisibility);//隐藏稿件
            VdsAgent.onSetViewVisibility(binding.textPpt, manuscriptVisibility);
            binding.ppt.setVisibility(showSegmentManuscript ? VISIBLE : GONE);
            if (!segment.isLast()) {
                binding.name.setText(segment.getLocationTitle());
                // Duration is stored in seconds and is converted to milliseconds before it is
                // formatted with a colon separator.
                binding.duration.setText("时长 " + StringUtils.formatDurationColon(segment.getDuration() * 1000L));
                playingDrawable = getResources().getDrawable(R.drawable.music_playing_animation);
            } else {
                // The last row hides the title, the duration and the play controls and shows the
                // discussion entry, its arrow and its label instead.
                binding.name.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(binding.name, GONE);
                binding.duration.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(binding.duration, GONE);
                binding.playControl.setVisibility(GONE);
                binding.textPlay.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(binding.textPlay, GONE);
                binding.discuss.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(binding.discuss, VISIBLE);
                binding.discuss.setBackgroundResource(R.drawable.lecture_dissuss);
                binding.discussInd.setBackgroundResource(R.drawable.lecture_right);
                binding.discussInd.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(binding.discussInd, VISIBLE);
                binding.discussName.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(binding.discussName, VISIBLE);
            }
        }
    }

    public void setListener(ChildClickListener listener) {
        this.listener = listener;
    }

    public void updatePlayControlView(PlayerControlView control) {
        this.playerControlView = control;
    }

    /**
     * 更新这一项的UI
     */
    public void updateUI(boolean playing) {
        // Only the row's look changes here; the segment's playing flag is left as it is, so
        // callers set the flag first.
        binding.playControl.setBackgroundResource(playing ? R.drawable.lecture_pause : R.drawable.lecture_play);
        binding.textPlay.setTextAppearance(playing ? R.style.text_color_c8 : R.style.text_color_c21);
        binding.name.setTextAppearance(playing ? R.style.text_color_c8 : R.style.text_color_c5);
        binding.duration.setTextAppearance(playing ? R.style.text_color_c8 : R.style.text_color_c4);
        binding.playingFlag.setVisibility(playing ? VISIBLE : GONE);
        // The playing flag's background must be an AnimationDrawable or null, because it is cast
        // without a check. Stopping the animation first means a row switched off stops animating,
        // and only a playing row starts it again.
        AnimationDrawable animationDrawable = (AnimationDrawable) binding.playingFlag.getBackground();
        if (null != animationDrawable) {
            animationDrawable.stop();
            if (playing) {
                binding.playingFlag.setVisibility(VISIBLE);
                animationDrawable.start();
            }
        }
    }

    /**
     * Receives the segment id, its breakpoint sort value and whether the segment is now playing,
     * after each play or pause from a row.
     */
    public interface ChildClickListener {
        void handleItem(int segmentId, long breakpointSort, boolean playing);
    }
}
