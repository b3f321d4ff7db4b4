/*
 * Lists saved drafts, given as DraftInfo items, with one row for each draft showing its title, a
 * content preview, its update time and edit and delete buttons. The constructor resolves the
 * highlight color and three strings once, and getView reuses them for every row. Rows are recycled
 * through a ViewHolder kept in the view's tag. Each draft is placed in the edit and delete
 * buttons' tags so whoever handles those clicks can read the draft from the view.
 */
package com.garritro.babyhealth.biz.mine.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.db.table.DraftInfo;
import com.garritro.babyhealth.biz.knowledge.CommonListAdapter;
import com.garritro.lib.comment.util.TextSpanUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

public class MyDraftAdapter extends CommonListAdapter<DraftInfo> {

    private int color;
    private String emptyContentText;
    private String spanText;
    private String spanVideoText;

    /**
     * Passed to TextSpanUtil.setTextWithIcon as its last argument for each content preview.
     */
    private static final int MAX_SPAN_LENGTH = 80;

    public MyDraftAdapter(Context context, List<DraftInfo> items) {
        super(context, items);
        // Resolved once here rather than on every getView call.
        color = context.getResources().getColor(R.color.c8);
        emptyContentText = context.getResources().getString(R.string.my_draft_content_empty);
        spanText = context.getResources().getString(R.string.my_draft_span_text);
        spanVideoText = context.getResources().getString(R.string.my_draft_span_video);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.my_draft_item, parent, false);
            holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.content = (TextView) convertView.findViewById(R.id.content);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            holder.edit = (ImageView) convertView.findViewById(R.id.edit);
            holder.delete = (ImageView) convertView.findViewById(R.id.delete);
            holder.lastViewPadding = convertView.findViewById(R.id.last_view_padding);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        DraftInfo item = getItem(position);
        if (null != item) {
            holder.title.setText(item.getTitle());
            // An empty title is hidden rather than left as a blank line.
            int titleVisibility = TextUtils.isEmpty(item.getTitle()) ? View.GONE : View.VISIBLE;
            holder.title.setVisibility(titleVisibility);
            VdsAgent.onSetViewVisibility(holder.title, titleVisibility);
            boolean hasVideo = Util.getCount(item.getVideoList()) > 0;
            // Empty content falls back to the empty-content string. The icon label is the video
            // text when any video exists and the image text otherwise. The icon is requested only
            // when the draft has at least one image or video.
            TextSpanUtil.setTextWithIcon(context, holder.content, TextUtils.isEmpty(item.getContent()) ? emptyContentText : item.getContent(), hasVideo ? spanVideoText : spanText, R.drawable.lib_comment_pic, color, Util.getCount(item.getImageList()) > 0 || hasVideo, MAX_SPAN_LENGTH);
            holder.time.setText(DateTimeUtil.dateToStr(item.getUpdateTime()));
            // The item goes into the button tags so a click on either button can tell which draft
            // it belongs to.
            holder.edit.setTag(item);
            holder.delete.setTag(item);
            // The extra padding appears only on the final row: with 5 drafts, only position 4 gets
            // it, and reused rows have it hidden again.
            int paddingVisibility = position == getCount() - 1 ? View.VISIBLE : View.GONE;
            holder.lastViewPadding.setVisibility(paddingVisibility);
            VdsAgent.onSetViewVisibility(holder.lastViewPadding, paddingVisibility);
        }

        return convertView;
    }

    /**
     * Filled once when a row is inflated and kept as the row's tag for reuse.
     */
    static class ViewHolder {
        TextView title;
        TextView content;
        TextView time;
        ImageView edit;
        ImageView delete;
        View lastViewPadding;
    }
}
