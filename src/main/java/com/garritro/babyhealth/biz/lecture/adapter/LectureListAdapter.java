/*
 * Supplies lecture_item_header rows for Detail.Lecture entries through getContentView, using the
 * inflater and getItem inherited from BaseRefreshAdapter. Each row shows the picture, title,
 * lecturer, time text, a play count and a fixed replay label. A VIP badge is shown or hidden by
 * comparing the entry's type with TYPE_NORMAL and TYPE_VIP. The width and height passed to the
 * constructor size the picture view.
 */
package com.garritro.babyhealth.biz.lecture.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.lecture.Detail;
import com.garritro.babyhealth.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.UIUtil;

public class LectureListAdapter extends BaseRefreshAdapter<Detail.Lecture> {

    private int imageWidth;
    private int imageHeight;

    /**
     * Values compared against Detail.Lecture.getType() to decide whether the VIP badge shows.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_VIP = 1;

    public LectureListAdapter(Context context, int imageWidth, int imageHeight) {
        super(context);
        this.imageHeight = imageHeight;
        this.imageWidth = imageWidth;
    }

    @Override
    public View getContentView(int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.lecture_item_header, parent, false);
            holder = new ViewHolder();
            ImageView imageView = (ImageView) view.findViewById(R.id.image_view);
            holder.picView = imageView;
            // The custom size is applied only when the view is first inflated and both sides are
            // positive. Recycled rows keep it, and a zero or negative value leaves the layout's
            // own size in place.
            if (imageView != null && imageWidth > 0 && imageHeight > 0) {
                UIUtil.setRelativeLayoutParams(imageView, imageWidth, imageHeight);
            }
            holder.titleView = (TextView) view.findViewById(R.id.title_view);
            holder.intoView = (TextView) view.findViewById(R.id.into_view);
            holder.listenLayout = (LinearLayout) view.findViewById(R.id.listen_layout);
            holder.listenCountView = (BaseTextView) view.findViewById(R.id.listen_count_view);
            holder.teacherView = (TextView) view.findViewById(R.id.teacher_content_view);
            holder.timeView = (TextView) view.findViewById(R.id.time_content_view);
            holder.vipView = (ImageView) view.findViewById(R.id.vip_view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // There is no null check here, so getItem must return a lecture for every content
        // position.
        Detail.Lecture actEntity = getItem(position);
        ImageUtil.displayImage(actEntity.getPic(), holder.picView, R.drawable.audio_line);

        // Empty or null text is replaced with an empty string, so a recycled row never shows the
        // previous entry's title. The lecturer and time fields below follow the same rule.
        if (!TextUtils.isEmpty(actEntity.getTitle())) {
            holder.titleView.setText(actEntity.getTitle());
        } else {
            holder.titleView.setText("");
        }

        // The label "原音回放" (original audio replay), the white text colour and the c8 background
        // are the same for every row.
        holder.intoView.setText("原音回放");
        holder.intoView.setTextColor(Color.parseColor("#FFFFFF"));
        holder.intoView.setBackgroundResource(R.color.c8);

        // The count is followed directly by its suffix; for example, 120 becomes "120次播放".
        holder.listenCountView.setText(actEntity.getListenerCount() + "次播放");
        holder.listenCountView.setTextAppearance(R.style.listen_count_color);

        if (!TextUtils.isEmpty(actEntity.getLecturer())) {
            holder.teacherView.setText(actEntity.getLecturer());
        } else {
            holder.teacherView.setText("");
        }
        if (!TextUtils.isEmpty(actEntity.getTimeInfo())) {
            holder.timeView.setText(actEntity.getTimeInfo());
        } else {
            holder.timeView.setText("");
        }
        // Types other than TYPE_NORMAL and TYPE_VIP leave the badge as the recycled row had it.
        if (actEntity.getType() == TYPE_NORMAL) {
            holder.vipView.setVisibility(View.GONE);
        } else if (actEntity.getType() == TYPE_VIP) {
            holder.vipView.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Caches the views found at inflation so that rebinding a recycled row skips the lookups.
     */
    static class ViewHolder {
        public TextView timeView;
        public ImageView vipView;
        public ImageView picView;
        public TextView teacherView;
        public TextView intoView;
        public TextView titleView;
        public LinearLayout listenLayout;
        public BaseTextView listenCountView;
    }
}
