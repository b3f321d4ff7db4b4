/*
 * Fills audio list rows in one of two layouts, chosen by the listType given at construction. A
 * child-audio row (type 3) has play, lock or try icons and an animated playing marker. An album
 * row has tag icons, duration, listen count and study progress. Title work that needs measured
 * text runs in posted tasks, and each task first checks that the row's view tag still points at
 * the same item, because list rows are recycled.
 */
package com.garritro.babyhealth.biz.knowledge.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.knowledge.GetAudiolist;
import com.garritro.babyhealth.api.knowledge.GetmoreAudioknowlegesByType;
import com.garritro.lib.comment.util.VerticalImageSpan;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.skin.SkinCompatResources;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.TextImageSpanUtil;
import com.garritro.lib.util.Util;

/**
 * @Description 音频专辑列表 —— 列表项 adapter
 */
public class AudioAlbumListAdapter extends BaseRefreshAdapter<GetAudiolist.ListAudioVO> {

    /**
     * Height in pixels for placeholder rows; while it is 0, the default, placeholder items are
     * bound like ordinary rows.
     */
    private int emptyHolderHeight;

    /**
     * Fixed for the adapter's lifetime; 3 selects the child layout, so a recycled convertView
     * always matches its holder.
     */
    private int listType;

    public AudioAlbumListAdapter(final Context context, final int listType) {
        super(context);
        this.listType = listType;
    }

    /**
     * One holder serves both layouts: album rows fill the upper fields, listType 3 fills the child
     * group, and the other group stays null.
     */
    public static class ViewHolder {
        public View itemLayout;
        public BaseTextView title;
        public TextView duration;
        public TextView listenCount;
        public TextView progress;
        public TextView progressFinish;
        public View bottomLine;
        //child view
        public TextView childTitle;
        public ImageView playingFlag;
        public ImageView playingFlag2;
        public ImageView playChild;
        public TextView childTime;
        public TextView playTryText;
    }

    /**
     * Finds only the album-row views; a null holder or view changes nothing.
     */
    public static void initViewHolder(AudioAlbumListAdapter.ViewHolder holder, View cv) {
        if (holder == null || cv == null) {
            return;
        }

        holder.title = (BaseTextView) cv.findViewById(R.id.title);
        holder.duration = (TextView) cv.findViewById(R.id.duration);
        holder.progress = (TextView) cv.findViewById(R.id.progress);
        holder.progressFinish = (TextView) cv.findViewById(R.id.progress_finish);
        holder.listenCount = (TextView) cv.findViewById(R.id.listen_count);
        holder.bottomLine = cv.findViewById(R.id.bottom_line);
    }

    /**
     * Picks a playing marker from the laid-out title: more than one line shows playingFlag2 and
     * hides playingFlag, and one line, or zero before layout, does the reverse.
     */
    private static void updatePlayingFlags(ViewHolder holder) {
        if (holder != null && holder.childTitle != null) {
            if (holder.childTitle.getLineCount() > 1) {
                holder.playingFlag2.setVisibility(View.VISIBLE);
                holder.playingFlag.setVisibility(View.GONE);
                // Stopping first makes the frame animation restart, since start does nothing on a
                // running AnimationDrawable.
                AnimationDrawable ad = (AnimationDrawable) holder.playingFlag2.getBackground();
                if (ad != null) {
                    ad.stop();
                    ad.start();
                }
            } else {
                holder.playingFlag2.setVisibility(View.GONE);
                holder.playingFlag.setVisibility(View.VISIBLE);
                AnimationDrawable ad = (AnimationDrawable) holder.playingFlag.getBackground();
                if (ad != null) {
                    ad.stop();
                    ad.start();
                }
            }
        }
    }

    /**
     * 标题最多显示两行，并在末尾追加 new 标记
     */
    private static void applyNewTagTitle(final Context context, final Boolean hasTag, final VerticalImageSpan hotTagSpan, GetmoreAudioknowlegesByType.AudioHistoryResult albumResult, int firstLineTextMaxWidth, final int lineTextMaxWidth, AudioAlbumListAdapter.ViewHolder holder) {
        // Rebuilds the whole title for a new item from three parts: the tag span in front when
        // hasTag, the measured first line, and at most a second line ending in the new icon.
        // Nothing is set if the drawable cannot be loaded.
        Resources mResources = context.getResources();
        Drawable dNew = ResourcesCompat.getDrawable(mResources, R.drawable.audio_list_new, null);
        if (dNew == null)
            return;

        Rect bounds = new Rect(0, 0, dNew.getIntrinsicWidth(), dNew.getIntrinsicHeight());
        dNew.setBounds(bounds);
        VerticalImageSpan newTagSpan = new VerticalImageSpan(dNew, ImageSpan.ALIGN_BASELINE);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // With a tag, the builder gets an extra space carrying hotTagSpan, while indexTitle gets
        // one leading space as the gap after the tag.
        if (hasTag) {
            builder.append(" ");
            builder.setSpan(hotTagSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        TextImageSpanUtil.TextParams params = null;
        String indexTitle = albumResult.getTitle();
        if (hasTag) {
            indexTitle = " " + indexTitle;
        }
        int indexNo = 0;
        // Each pass takes as many characters as fit in maxWidth, counts the line and cuts them
        // off. The loop ends only when the rest is empty, so each pass must consume at least one
        // character.
        while (!TextUtils.isEmpty(indexTitle)) {
            int maxWidth = indexNo == 0 ? firstLineTextMaxWidth : indexNo == 1 ? lineTextMaxWidth - dNew.getIntrinsicWidth() : lineTextMaxWidth;
            TextImageSpanUtil.TextParams tempParams = TextImageSpanUtil.getLineMaxNumber(indexTitle
                    , holder.title.getPaint(), maxWidth);
            indexNo++;

            // Only the first line is appended here; the second waits in params until the total
            // line count is known, and later lines are only counted.
            if (indexNo < 2)
                builder.append(tempParams.getText());
            else if (indexNo == 2) {
                params = tempParams;
            }
            indexTitle = indexTitle.substring(tempParams.getIndex());
        }
        if (params != null) {
            int useMax = (int) params.getWidth();
            final String text = params.getText();
            // The trailing space of "... " is the character that receives the new icon span below.
            if (indexNo > 2) {//超出两行，第二行末尾改为“... ”
                builder.append(text.substring(0, text.length() - 1)).append("... ");
            } else if (indexNo == 2) {//两行的时候，最后一个字符后边放置图标，如果长度不够，则用“...”替代
                // Fits when the measured width plus the icon width stays within lineTextMaxWidth;
                // for example, 900 + 60 <= 990 keeps the whole line and appends the '*'
                // placeholder.
                if (useMax + dNew.getIntrinsicWidth() <= lineTextMaxWidth) {
                    builder.append(text).append("*");
                } else {
                    builder.append(text.substring(0, text.length() - 1)).append("... ");
                }
            } else {
                builder.append(text).append("*");
            }
        } else {
            builder.append("*");
        }
        // The last character, either '*' or the space after the ellipsis, is drawn as the new
        // icon.
        builder.setSpan(newTagSpan, builder.length() - 1, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.title.setText(builder);
    }

    private void bindChildItem(ViewHolder holder, GetAudiolist.ListAudioVO item) {
        if (holder == null || item == null) {
            return;
        }

        holder.childTitle.setTag(R.id.title_child, item);
        holder.playTryText.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(item.getTitle())) {
            holder.childTitle.setText(item.getTitle());
        }
        if (!TextUtils.isEmpty(item.getDuration())) {
            holder.childTime.setText("时长  " + item.getDurationForChild());
        }
        if (item.isPlaying()) {
            holder.childTitle.setTextColor(SkinCompatResources.getInstance().getColor(R.color.c8));
            holder.playChild.setVisibility(View.GONE);
            // Posted because getLineCount is 0 until the TextView has laid out the new text; the
            // task re-checks the tag and that the item is still playing.
            holder.childTitle.post(() -> {
                if (holder.childTitle.getTag(R.id.title_child) == item && item.isPlaying()) {
                    updatePlayingFlags(holder);
                }
            });
        } else {
            holder.playingFlag.setVisibility(View.GONE);
            holder.playingFlag2.setVisibility(View.GONE);
            holder.playChild.setVisibility(View.VISIBLE);
            holder.childTitle.setTextColor(SkinCompatResources.getInstance().getColor(R.color.c5));
            // Members per ProfileUtil.getIsVip get play_list; others get play_lock for locked
            // items and play_try otherwise. The try label appears only in that last case.
            holder.playChild.setBackgroundResource(ProfileUtil.getIsVip(context) ? R.drawable.play_list : (item.isLock() ? R.drawable.play_lock: R.drawable.play_try));
            holder.playTryText.setVisibility((ProfileUtil.getIsVip(context) || item.isLock()) ? View.GONE : View.VISIBLE);
        }
    }

    private void bindAlbumItem(ViewHolder holder, GetAudiolist.ListAudioVO item) {
        if (item != null) {
            bindTitleAndStatus(context, holder, item);
        }
    }

    /**
     * Returns at once on a null holder but uses item without a null check; an empty title leaves
     * the title text untouched.
     */
    public static <T extends GetmoreAudioknowlegesByType.AudioHistoryResult> void bindTitleAndStatus(Context context, AudioAlbumListAdapter.ViewHolder holder, T item) {
        if (holder == null) {
            return;
        }

        holder.title.setTag(R.id.title, item);
        if (!TextUtils.isEmpty(item.getTitle())) {
            // For example, a 1080 px screen where 30 dp converts to 90 px gives 990.
            final int lineTextMaxWidth = ScreenUtil.getScreenWidth(context) - Util.dpToPixel(context, 30);
            //标题相关处理
            Drawable drawable = null;
            if (item.getTagType() == 1) {//热门
                drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.audio_list_hot, null);
            } else if (item.getTagType() == 2) {//免费
                drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.audio_list_free, null);
            }
            String title = item.getTitle();
            int firstLineTextMaxWidth = lineTextMaxWidth;
            // tagType values other than 1 and 2 leave drawable null, hasTag false and the
            // imageSpan unused.
            final Boolean hasTag = drawable != null;
            if (drawable != null) {
                Rect bounds = new Rect(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                drawable.setBounds(bounds);
                //标题前给标签图标预留位置，首行可用宽度相应减少
                title = "  " + title;
                // The two leading spaces reserve the tag slot, and the icon's width comes off the
                // first line: 990 - 60 = 930.
                firstLineTextMaxWidth = firstLineTextMaxWidth - drawable.getIntrinsicWidth();
            }
            VerticalImageSpan imageSpan = new VerticalImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
            if (item.isNew()) {
                title = title + " ";
            }
            final String indexTitle = title;
            final int innerFirstLineWidth = firstLineTextMaxWidth;
            // New items are laid out by applyNewTagTitle in a posted task, which runs only if the
            // title's tag still equals this item.
            if (item.isNew()) {
                holder.title.post(() -> {
                    if (holder.title.getTag(R.id.title) == item) {
                        applyNewTagTitle(context, hasTag, imageSpan, item, innerFirstLineWidth, lineTextMaxWidth, holder);
                    }
                });
            } else {
                SpannableStringBuilder builder = new SpannableStringBuilder(indexTitle);
                if (hasTag) {
                    builder.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                holder.title.setText(builder);
            }
        }

        holder.duration.setText(item.getDuration());

        holder.listenCount.setText(String.valueOf(item.getListenCount()));

        // Status 0 hides both progress views, 1 shows the percentage, and any other value shows
        // the finished marker in style c21; isHideStudyProgress hides whichever would show.
        if (item.getStudyStatus() == 0) {
            holder.progressFinish.setVisibility(View.GONE);
            holder.progress.setVisibility(View.GONE);
            holder.title.setTextAppearance(R.style.text_color_c5);
        } else if (item.getStudyStatus() == 1) {
            holder.progressFinish.setVisibility(View.GONE);
            holder.progress.setVisibility(item.isHideStudyProgress() ? View.GONE : View.VISIBLE);
            holder.progress.setText("已学" + item.getProgress() + "%");
            holder.title.setTextAppearance(R.style.text_color_c5);
        } else {
            holder.progressFinish.setVisibility(item.isHideStudyProgress() ? View.GONE : View.VISIBLE);
            holder.progress.setVisibility(View.GONE);
            holder.title.setTextAppearance(R.style.text_color_c21);
        }
    }

    @Override
    public View getContentView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // 3: 儿童音频列表样式
            if (listType == 3) {
                convertView = inflater.inflate(R.layout.audio_album_list_item_child, null);
                holder.childTitle = (TextView) convertView.findViewById(R.id.title_child);
                holder.playingFlag = (ImageView) convertView.findViewById(R.id.playing_flag);
                holder.playingFlag2 = (ImageView) convertView.findViewById(R.id.playing_flag2);
                holder.playChild = (ImageView) convertView.findViewById(R.id.play_child);
                holder.childTime = (TextView) convertView.findViewById(R.id.time_child);
                holder.playTryText = (TextView) convertView.findViewById(R.id.play_try_text);
            } else {
                convertView = inflater.inflate(R.layout.audio_album_list_item, null);
                initViewHolder(holder, convertView);
            }

            holder.itemLayout = convertView.findViewById(R.id.mylayout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final GetAudiolist.ListAudioVO item = getItem(position);
        // A null item returns the view without binding it.
        if (item != null) {
            // Placeholder rows take the fixed height with their content invisible, keeping the
            // space. Other rows reset to wrap_content because a recycled view may still carry that
            // height.
            if (item.isEmptyHolder() && emptyHolderHeight > 0) {
                convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, emptyHolderHeight));
                holder.itemLayout.setVisibility(View.INVISIBLE);
            } else {
                convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
                holder.itemLayout.setVisibility(View.VISIBLE);
                if (listType == 3) {
                    bindChildItem(holder, item);
                } else {
                    bindAlbumItem(holder, item);
                    holder.bottomLine.setVisibility(position == getCount() - 1 ? View.INVISIBLE : View.VISIBLE);
                }
            }
        }

        return convertView;
    }

    public void setEmptyHolderHeight(int emptyHolderHeight) {
        this.emptyHolderHeight = emptyHolderHeight;
    }

}
