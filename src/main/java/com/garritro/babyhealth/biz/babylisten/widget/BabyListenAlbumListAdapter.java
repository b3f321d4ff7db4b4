/*
 * Drives a list in two modes: a track list built from the adapter's data, or a single row holding
 * a web view with the album's HTML introduction. Callers switch with setIntroMode and supply the
 * HTML with setIntroContent; the mode decides what getCount, getItemViewType and getContentView
 * return. Rows are recycled by view type through a ViewHolder. Track rows show each item's playing
 * or paused state through text style, a status icon and a frame animation.
 */
package com.garritro.babyhealth.biz.babylisten.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.babylog.GetRecordHome;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.webview.BaseWebView;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.Util;

import io.viva.videoplayer.utils.StringUtils;

/**
 * 描述：音轨列表与专辑详情富文本的适配器。
 *
 */
public class BabyListenAlbumListAdapter extends BaseRefreshAdapter<GetRecordHome.BabyListenInfo> {

    /**
     * item元素类型-专辑详情富文本
     */
    private static final int TYPE_ALBUM_INTRO = 1;
    /**
     * item元素类型-音轨列表
     */
    private static final int TYPE_TRACK = 2;
    /**
     * item元素类型-额外第三类
     */
    private static final int TYPE_EXTRA = 3;

    /**
     * 是否为显示专辑详情富文本模式，false即为音轨列表模式
     */
    private boolean introMode = false;
    /**
     * 专辑详情富文本
     */
    private String introContent;
    /**
     * 富文本html是否已加载过
     */
    private boolean introLoaded = false;
    /**
     * 标题最大宽度，正常模式
     */
    private int normalMaxWidth;
    /**
     * 标题最大宽度，正在播放模式，比正常模式窄
     */
    private int playingMaxWidth;


    /**
     * Title width limits are the screen width minus 111dp, and 14dp less again while playing. For
     * example, on a 1080px screen where 1dp is 3px: 1080 - 333 = 747px normal, and 747 - 42 =
     * 705px playing.
     */
    public BabyListenAlbumListAdapter(Context context) {
        super(context);
        normalMaxWidth = ScreenUtil.getScreenWidth(context) - Util.dpToPixel(context, 111);
        playingMaxWidth = normalMaxWidth - Util.dpToPixel(context, 14);
    }

    @Override
    public View getContentView(int position, View convertView, ViewGroup parent) {
        BabyListenAlbumListAdapter.ViewHolder holder;

        int viewType = getItemViewType(position);

        // A recycled row is reused only if its holder was built for the same view type; otherwise
        // a layout for the current mode is inflated, because intro rows and track rows hold
        // different views.
        if (convertView == null || ((BabyListenAlbumListAdapter.ViewHolder) convertView.getTag()).viewType != viewType) {
            convertView = LayoutInflater.from(context).inflate(introMode ? R.layout.baby_listen_album_intro : R.layout.baby_listen_track_list_item,
                    parent, false);
            holder = new BabyListenAlbumListAdapter.ViewHolder();

            if (introMode) {
                holder.introWebView = convertView.findViewById(R.id.album_introduce_detail);
                // A newly inflated web view is empty, so the HTML has to be loaded into it again.
                introLoaded = false;
            } else {
                holder.rootView = convertView.findViewById(R.id.trace_item_root);
                holder.seqView = convertView.findViewById(R.id.track_seq);
                holder.nameView = convertView.findViewById(R.id.track_name);
                holder.playStatusView = convertView.findViewById(R.id.track_play_status);
                holder.durationView = convertView.findViewById(R.id.track_duration);
                holder.lineView = convertView.findViewById(R.id.track_line);

                holder.playingFlagView = convertView.findViewById(R.id.track_playing_flag);
            }

            holder.viewType = viewType;
            convertView.setTag(holder);
        } else {
            holder = (BabyListenAlbumListAdapter.ViewHolder) convertView.getTag();
        }

        // Intro mode returns right after showing the web view, so no track item is read or bound.
        if (introMode) {//显示专辑详情富文本模式时
            if (holder.introWebView != null) {
                holder.introWebView.setVisibility(View.VISIBLE);
                // The intro HTML is loaded once per inflated web view and intro text. Later calls
                // do not reload it until the row is inflated again or setIntroContent is called.
                if (!introLoaded) {
                    introLoaded = true;
                    Util.loadContent(holder.introWebView, introContent);
                }
                if (holder.rootView != null) {
                    holder.rootView.setVisibility(View.GONE);
                }
            }
            return convertView;
        } else {//音轨列表模式时，隐藏专辑详情富文本
            if (holder.introWebView != null) {
                holder.introWebView.setVisibility(View.GONE);
            }
            // Track-mode holders always have rootView set, so it is shown without a null check.
            holder.rootView.setVisibility(View.VISIBLE);
        }

        GetRecordHome.BabyListenInfo track = getItem(position);
        if (track != null) {
            holder.seqView.setText(String.valueOf(track.getPosition()));
            holder.nameView.setText(track.getTrackTitle());
            // The max width is applied only when the title has layout params; a playing track gets
            // the narrower limit.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.nameView.getLayoutParams();
            if (lp != null) {
                holder.nameView.setMaxWidth(track.isPlaying() ? playingMaxWidth : normalMaxWidth);
            }
            // Playing and paused tracks get the c8 text style; a playing track hides the status
            // icon, while paused and idle tracks keep it visible.
            if (track.isPlaying() || track.isPaused()) {
                holder.nameView.setTextAppearance(R.style.text_color_c8);
                holder.seqView.setTextAppearance(R.style.text_color_c8);
                holder.playStatusView.setVisibility(track.isPlaying() ? View.INVISIBLE : View.VISIBLE);
            } else {
                holder.nameView.setTextAppearance(R.style.text_color_c5);
                holder.seqView.setTextAppearance(R.style.text_color_c5);
                holder.playStatusView.setVisibility(View.VISIBLE);
            }
            holder.durationView.setText("时长 " + StringUtils.formatDurationColon(track.getDuration()));
            // Hides the divider under the last row only; with 5 tracks, position 4 has no line.
            holder.lineView.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);

            holder.playingFlagView.setVisibility(track.isPlaying() ? View.VISIBLE : View.GONE);
            // The animation is stopped first because a recycled row may still be animating from
            // another track. A paused track ends with the flag visible but still, and only a
            // playing track restarts it. With no background, the visibility set just above stands.
            AnimationDrawable frameAnim = (AnimationDrawable) holder.playingFlagView.getBackground();
            if (frameAnim != null) {
                frameAnim.stop();
                if (track.isPlaying() || track.isPaused()) {
                    holder.playingFlagView.setVisibility(View.VISIBLE);
                    if (track.isPlaying()) {
                        frameAnim.start();
                    }
                }
            }
        }

        return convertView;
    }

    public boolean isIntroMode() {
        return introMode;
    }

    /**
     * New HTML clears the loaded flag so the next intro render loads it into the web view.
     */
    public void setIntroContent(String introContent) {
        this.introContent = introContent;
        this.introLoaded = false;
    }

    public void setIntroMode(boolean introMode) {
        this.introMode = introMode;
    }

    @Override
    public int getCount() {
        // In intro mode the list has exactly one row whatever the data holds; otherwise it shows
        // every track from the base adapter.
        return introMode ? 1 : super.getCount();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on the mode, never on position, so all rows in one mode share a
        // layout.
        return introMode ? TYPE_ALBUM_INTRO : TYPE_TRACK;
    }

    @Override
    public int getViewTypeCount() {
        // Reserves one type per TYPE_ constant.
        return 3;
    }

    /**
     * Holds the views of one inflated row: intro rows fill only introWebView, track rows fill the
     * rest, and viewType records the layout it came from for the recycling check.
     */
    class ViewHolder {
        BaseTextView seqView;

        BaseTextView nameView;
        ImageView playStatusView;
        ImageView playingFlagView;
        TextView durationView;
        View rootView;
        View lineView;
        int viewType;
        BaseWebView introWebView;
    }
}
