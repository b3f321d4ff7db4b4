/*
 * Adapts a list of course notes to a list view, building rows in code. A null or empty list shows
 * one tip row with the loading text or a tip chosen by the list type; a non-empty list adds one
 * trailing "loading more" row while showLoadMore is set. getItem returns null for both extra rows,
 * and getItemViewType and getView use that null to choose the tip view. The list type also decides
 * whether rows show the author's name and whether the adapter starts editable.
 */
package com.garritro.babyhealth.biz.note.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritro.babyhealth.api.coursenote.GetCourseNoteDetail;
import com.garritro.lib.util.ConstantsUtil;
import com.garritro.lib.util.ImageUtil;

import java.util.List;

/**
 * A list of course notes (the member's own, another member's, praised or favorited ones): title,
 * text, picture, author and counts per row. An empty list shows one row: "loading" while loading,
 * else a tip matching the list type. Editable lists (the member's own notes) are marked for
 * deletion by the page.
 */
public class NoteListAdapter extends BaseAdapter {

    private final Context context;
    /**
     * May be null; empty() treats null as an empty list.
     */
    private final List<GetCourseNoteDetail.CourseNoteDetail> notes;
    /**
     * Chooses the empty tip and whether rows show the author; null gives the generic tip.
     */
    private final ConstantsUtil.NoteListType type;
    /**
     * Read only while the list is empty.
     */
    private boolean loading;
    /**
     * Adds one row after the notes; has no effect while the list is empty.
     */
    private boolean showLoadMore;
    /**
     * Starts true only for MINE lists; setEditable can change it later.
     */
    private boolean editable;

    public NoteListAdapter(Context context, List<GetCourseNoteDetail.CourseNoteDetail> notes, ConstantsUtil.NoteListType type) {
        this.context = context;
        this.notes = notes;
        this.type = type;
        this.editable = type == ConstantsUtil.NoteListType.MINE;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /** Whether the list has more pages (a "loading more" row is then shown at the end). */
    public void setShowLoadMore(boolean showLoadMore) {
        this.showLoadMore = showLoadMore;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    private boolean empty() {
        return notes == null || notes.isEmpty();
    }

    @Override
    public int getCount() {
        if (empty()) {
            return 1;
        }
        // For example 10 notes with showLoadMore give 11 rows, and position 10 has no note.
        return notes.size() + (showLoadMore ? 1 : 0);
    }

    @Override
    public GetCourseNoteDetail.CourseNoteDetail getItem(int position) {
        // Null for the tip row, the load-more row and any other out-of-range position.
        return empty() || position < 0 || position >= notes.size() ? null : notes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // A null item means a tip row, so the empty tip and the load-more row share type 0.
        return getItem(position) == null ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GetCourseNoteDetail.CourseNoteDetail note = getItem(position);
        if (note == null) {
            // A recycled view is reused only if it is a TextView from an earlier tip row.
            TextView tip = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
            tip.setGravity(Gravity.CENTER);
            tip.setPadding(dp(20), dp(30), dp(20), dp(30));
            // With an empty list the row is the loading text or the type's tip; otherwise a null
            // item can only be the trailing row, which gets the load-more text.
            tip.setText(empty() ? (loading ? "加载中..." : emptyTip()) : "正在加载更多...");
            return tip;
        }
        Row row;
        // The tag check tells a recycled note row from a tip view; without it the cast would fail.
        if (convertView != null && convertView.getTag() instanceof Row) {
            row = (Row) convertView.getTag();
        } else {
            row = new Row();
            convertView = row.root;
        }
        row.bind(note);
        return convertView;
    }

    private String emptyTip() {
        // Checked before the switch, because switching on a null enum throws NullPointerException.
        if (type == null) {
            return "暂无笔记";
        }
        switch (type) {
            case MINE:
                return "你还没有写过笔记";
            case PRAISED:
                return "还没有赞过的笔记";
            case FAVORITE:
                return "还没有收藏的笔记";
            // Every type other than the three above gets this third-person tip.
            default:
                return "Ta还没有写过笔记";
        }
    }

    private int dp(int v) {
        // Converts dp to pixels with the screen density and truncates, for example 20 dp at
        // density 1.5 gives 30 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, context.getResources().getDisplayMetrics());
    }

    private class Row {
        final LinearLayout root = new LinearLayout(context);
        final TextView title = new TextView(context);
        final TextView content = new TextView(context);
        final ImageView pic = new ImageView(context);
        final TextView info = new TextView(context);

        Row() {
            // Vertical card: title, up to three lines of content, a full-width picture 160 dp
            // high, then the info line.
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(dp(15), dp(12), dp(15), dp(12));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            title.setTextColor(Color.parseColor("#333333"));
            content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            content.setTextColor(Color.parseColor("#666666"));
            content.setMaxLines(3);
            content.setEllipsize(TextUtils.TruncateAt.END);
            pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
            info.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            info.setTextColor(Color.parseColor("#999999"));
            root.addView(title);
            root.addView(content);
            root.addView(pic, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(160)));
            root.addView(info);
            // Lets getView find this Row again when the view is recycled.
            root.setTag(this);
        }

        void bind(GetCourseNoteDetail.CourseNoteDetail note) {
            title.setText(note.getTitle());
            content.setText(note.getContent());
            // GONE removes the picture's space; visibility is set on both branches because a
            // recycled row may come from a note that had a picture.
            if (TextUtils.isEmpty(note.getPic())) {
                pic.setVisibility(View.GONE);
            } else {
                pic.setVisibility(View.VISIBLE);
                ImageUtil.displayImage(note.getPic(), pic);
            }
            StringBuilder sb = new StringBuilder();
            // The author is left out on the member's own list; when shown it is followed by two
            // spaces.
            if (type != ConstantsUtil.NoteListType.MINE && !TextUtils.isEmpty(note.getNickname())) {
                sb.append(note.getNickname()).append("  ");
            }
            if (!TextUtils.isEmpty(note.getCreateTime())) {
                sb.append(note.getCreateTime()).append("  ");
            }
            // The counts always end the line, for example 5 praises and 2 comments give 5赞, two
            // spaces, then 2评论 after any name and time.
            sb.append(note.getPraiseCount()).append("赞  ").append(note.getCommentCount()).append("评论");
            info.setText(sb);
        }
    }
}
