/*
 * Binds daily prenatal log entries to list rows that show the entry time, weight, abdomen
 * measurement, an optional note and an optional thumbnail with an image count. Each entry's
 * sequence value decides whether the row shows the date and pregnancy-week header and whether it
 * shows the bottom view. Images arrive as a JSON string that is parsed on every bind. The image
 * list is stored in the thumbnail's tag, and the single shared click listener reads it back to
 * open a photo preview. The expected date is read once in the constructor and used for the week
 * labels.
 */
package com.garritro.babyhealth.biz.analysis.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.babylog.GetDayLog;
import com.garritro.babyhealth.api.statis.FindLogDatasIndex;
import com.garritro.babyhealth.biz.knowledge.CommonListAdapter;
import com.garritro.babyhealth.biz.photo.model.PosPhotoBean;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.util.BabyDateUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class PrenatalGrowAdapter extends CommonListAdapter<FindLogDatasIndex.DayLog> {

    /**
     * Read once in the constructor, so week labels keep using the value from when the adapter was
     * created.
     */
    private long expectedDateTimestamp;
    /**
     * Shown in place of weight or abdomen when that value is zero or negative.
     */
    private String emptyText;
    /**
     * One instance is shared by every row; it gets its data only from the clicked view's tag,
     * which getView sets.
     */
    private View.OnClickListener photoClickListener = new View.OnClickListener() {

        @Override
        @Instrumented
        @SuppressWarnings("all")
        public void onClick(View v) {
            // Passes the click to the GrowingIO agent and the app's statistics hook before it is
            // handled.
            VdsAgent.onClick(this, v);
            StatisticsUtil.onClick(v);
            // When ButtonClickUtil reports a fast double click, the tap is ignored.
            if (!ButtonClickUtil.isFastDoubleClick(v)) {
                if (v.getTag() != null) {
                    List<GetDayLog.DayLogImage> tags = (List<GetDayLog.DayLogImage>) v.getTag();
                    if (Util.getCount(tags) > 0) {
                        ArrayList<PosPhotoBean> posPhotoLst;
                        posPhotoLst = new ArrayList<>();
                        // The first image's URL becomes the initially shown photo, while the loop
                        // below keeps only entries with non-empty URLs.
                        String tagUrl = tags.get(0).getUrl();
                        for (GetDayLog.DayLogImage tag : tags) {
                            if (!TextUtils.isEmpty(tag.getUrl())) {
                                posPhotoLst.add(new PosPhotoBean(tag.getUrl(), 0L));
                            }
                        }
                        RouterUtil.openPhotoPreviewWithInfo(posPhotoLst, tagUrl, null, false);
                    }
                }
            }
        }
    };

    /**
     * Compared with dayLog.getSequence(): NONE and LAST show the header, FIRST and LAST show the
     * bottom view, and START shows neither.
     */
    public static final int SEQUENCE_NONE = -1;
    public static final int SEQUENCE_START = 0;
    public static final int SEQUENCE_FIRST = 1;
    public static final int SEQUENCE_LAST = 2;

    public PrenatalGrowAdapter(Context context, List<FindLogDatasIndex.DayLog> list) {
        super(context, list);
        // Resolved once here rather than on every row bind.
        emptyText = context.getResources().getString(R.string.prenatal_weight_empty);
        expectedDateTimestamp = UserInforUtil.getExpectedDateTimestamp();
    }

    /**
     * Any exception or error thrown by Gson is caught and null is returned, so callers check the
     * result with Util.getCount before using it.
     */
    public List<GetDayLog.DayLogImage> parseImages(String text) {
        try {
            return new Gson().fromJson(text, new TypeToken<List<GetDayLog.DayLogImage>>() {
            }.getType());
        } catch (Throwable ex) {
        }
        return null;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // Inflates the layout and looks up the child views only for a new row; recycled rows reuse
        // the holder cached in the view tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.prenatal_weight_item, parent, false);
            holder = new ViewHolder();
            holder.firstPaddingView = view.findViewById(R.id.first_padding);
            holder.topView = view.findViewById(R.id.top_view);
            holder.weekDayView = view.findViewById(R.id.week_day);
            holder.dateView = view.findViewById(R.id.date);
            holder.timeView = view.findViewById(R.id.record_main_item_time);
            holder.weightView = view.findViewById(R.id.record_main_item_weight);
            holder.abdomenView = view.findViewById(R.id.record_main_item_abdomen);
            holder.lineContentView = view.findViewById(R.id.line_content_view);
            holder.contentLayout = view.findViewById(R.id.content_layout);
            holder.noteView = view.findViewById(R.id.record_main_item_note);
            holder.imageLayout = view.findViewById(R.id.record_main_item_image_layout);
            holder.imageView = view.findViewById(R.id.record_main_item_image);
            holder.imageCountView = view.findViewById(R.id.record_main_item_image_count);
            holder.bottomView = view.findViewById(R.id.bottom_view);
            holder.lastPaddingView = view.findViewById(R.id.last_view_padding);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // If the item is null, nothing is rebound and the view is returned with whatever it showed
        // before.
        FindLogDatasIndex.DayLog dayLog = getItem(position);
        if (dayLog != null) {
            GetDayLog.DataInfor data = dayLog.getDatainfo();

            // For example, sequence 2 gives true here and also shows the bottom view further down,
            // while sequence 0 gives false and hides both.
            boolean isFirst = (dayLog.getSequence() == SEQUENCE_NONE || dayLog.getSequence() == SEQUENCE_LAST);

            holder.firstPaddingView.setVisibility(isFirst ? View.VISIBLE : View.GONE);
            VdsAgent.onSetViewVisibility(holder.firstPaddingView, isFirst ? View.VISIBLE : View.GONE);
            holder.topView.setVisibility(isFirst ? View.VISIBLE : View.GONE);
            VdsAgent.onSetViewVisibility(holder.topView, isFirst ? View.VISIBLE : View.GONE);

            // The date and week texts are only written when the header is visible; a hidden header
            // keeps its earlier text, but it is GONE.
            if (isFirst) {
                holder.dateView.setText(dayLog.getEventTimeDate());
                // The week is computed from the start of the entry's day, measured against the
                // expected date.
                holder.weekDayView.setText(BabyDateUtil.getPregnantWeek(expectedDateTimestamp, BabyDateUtil.getDayStartTime(dayLog.getEventTime())));
            }
            holder.timeView.setText(DateTimeUtil.formatHourMin(dayLog.getEventTime()));

            // For example, a weight of 0 shows emptyText, while a positive weight is turned into
            // text with String.valueOf and inserted into weight_format.
            holder.weightView.setText(data.getWeight() > 0 ? Util.getFormatString(context.getString(R.string.weight_format), String.valueOf(data.getWeight())) : emptyText);
            holder.abdomenView.setText(data.getAbdomen() > 0 ? Util.getFormatString(context.getString(R.string.abdomen_format), String.valueOf(data.getAbdomen())) : emptyText);


            // The content area is hidden only when both the note and the image JSON are empty; a
            // note alone still shows it.
            if (TextUtils.isEmpty(data.getNote()) && TextUtils.isEmpty(data.getImageStringFormat())) {
                holder.lineContentView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.lineContentView, View.GONE);
                holder.contentLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.contentLayout, View.GONE);
            } else {
                holder.lineContentView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.lineContentView, View.VISIBLE);
                holder.contentLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.contentLayout, View.VISIBLE);
                holder.noteView.setText(data.getNote());
                // Parsed again on every bind; a null result or an empty list hides the image area.
                List<GetDayLog.DayLogImage> tags = parseImages(data.getImageStringFormat());
                if (Util.getCount(tags) > 0) {
                    holder.imageLayout.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(holder.imageLayout, View.VISIBLE);
                    holder.imageView.setClickable(true);
                    // Each bind replaces the tag, so a recycled thumbnail opens the current row's
                    // images and not the ones from the row it showed before.
                    holder.imageView.setTag(tags);
                    holder.imageView.setOnClickListener(photoClickListener);
                    ImageUtil.displayImage(ImageUtil.getPath(tags.get(0).getUrl()), holder.imageView, R.drawable.nopicture);
                    // The count is the size of the whole parsed list, which can include entries
                    // with empty URLs that the preview later drops.
                    holder.imageCountView.setText(String.format(context.getResources().getString(R.string.pic_format), tags.size()));
                } else {
                    holder.imageLayout.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(holder.imageLayout, View.GONE);
                }
            }

            // Visibility is set in every case, because a recycled row may still carry the previous
            // row's state.
            holder.bottomView.setVisibility((dayLog.getSequence() == SEQUENCE_FIRST || dayLog.getSequence() == SEQUENCE_LAST) ? View.VISIBLE : View.GONE);
            VdsAgent.onSetViewVisibility(holder.bottomView, (dayLog.getSequence() == SEQUENCE_FIRST || dayLog.getSequence() == SEQUENCE_LAST) ? View.VISIBLE : View.GONE);
            // The extra padding appears only under the final row of the whole list.
            holder.lastPaddingView.setVisibility(position == getCount() - 1 ? View.VISIBLE : View.GONE);
            VdsAgent.onSetViewVisibility(holder.lastPaddingView, position == getCount() - 1 ? View.VISIBLE : View.GONE);
        }
        return view;
    }

    /**
     * Caches the child views found once per inflated row, so a recycled row needs no further
     * lookups.
     */
    static class ViewHolder {
        View firstPaddingView;
        View topView;
        TextView weekDayView;
        TextView dateView;
        TextView timeView;
        TextView weightView;
        TextView abdomenView;
        View lineContentView;
        View contentLayout;
        TextView noteView;
        View imageLayout;
        ImageView imageView;
        TextView imageCountView;
        View bottomView;
        View lastPaddingView;
    }
}
