/*
 * Shows a list of audio albums in rows of two cells. Each adapter row binds items row*2 and
 * row*2+1, and a missing second item leaves the right cell invisible. Cell and cover sizes are
 * computed once in the constructor from the screen width and applied when a row view is first
 * inflated. One shared click listener reads the album stored in the clicked cell's tag and opens
 * it with the current sourceType.
 */
package com.garritro.babyhealth.biz.vip.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.knowledge.GetmoreAudioknowlegesByType;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.view.RoundCornerImageView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 精品专辑列表Adapter
 */
public class VipAudioAdapter extends BaseRefreshAdapter<GetmoreAudioknowlegesByType.AudioTopicData> {

    private int itemWidth = 0;
    private int itemHeight = 0;
    private int coverHeight = 0;
    private int sourceType;

    /**
     * Two cells plus the gap fill the screen width, so each cell is half of (width minus gap).
     * Height and cover height keep 210:165 and 140:165 ratios. Multiplying before dividing keeps
     * integer precision, because 210 / 165 alone would be 1. For example, width 1080 and gap 30
     * give 525, then 668 and 445.
     */
    public VipAudioAdapter(Context context, int sourceType) {
        super(context);
        itemWidth = (int) ((ScreenUtil.getScreenWidth(context) - context.getResources().getDimension(R.dimen.topic_list_gap)) / 2);
        itemHeight = itemWidth * 210 / 165;
        coverHeight = itemWidth * 140 / 165;
        this.sourceType = sourceType;
    }
    @Override
    public int getCount() {
        // Turns an item count into a row count, rounding up: 4 items give 2 rows, 5 items give 3
        // rows with one cell empty.
        int count = Util.getCount(items);

        if ((count % 2) == 0) {
            return (count / 2);
        } else {
            return (count / 2) + 1;
        }
    }

    @Override
    public View getContentView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.vip_audio_grid_item, parent, false);
            viewHolder = new ViewHolder(convertView, itemWidth, itemHeight, coverHeight);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Row r shows items 2r and 2r+1; the null checks cover the odd final row.
        GetmoreAudioknowlegesByType.AudioTopicData data1 = getItem(position * 2);
        GetmoreAudioknowlegesByType.AudioTopicData data2 = getItem(position * 2 + 1);
        if (data1 != null) {
            bindAlbum(data1, viewHolder.layout1, viewHolder.imageView1, viewHolder.titleView1, viewHolder.tagView1, viewHolder.countView1);
        }

        if (data2 != null) {
            bindAlbum(data2, viewHolder.layout2, viewHolder.imageView2, viewHolder.titleView2, viewHolder.tagView2, viewHolder.countView2);
        } else {
            // INVISIBLE rather than GONE keeps the empty cell's space, so the left cell keeps its
            // half width in the last row.
            viewHolder.layout2.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(viewHolder.layout2, View.INVISIBLE);
        }

        return convertView;
    }

    private void bindAlbum(GetmoreAudioknowlegesByType.AudioTopicData data, RelativeLayout layout, RoundCornerImageView imageView, TextView titleView, TextView tagView, TextView countView) {
        // Visibility is reset to VISIBLE because a recycled row may have had this cell hidden for
        // a previous short row.
        layout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(layout, View.VISIBLE);
        layout.setOnClickListener(itemClickListener);
        // The album is stored in the tag so the shared itemClickListener can tell which cell was
        // tapped.
        layout.setTag(data);
        ImageUtil.displayImage(data.getCoverUrl(), imageView, R.drawable.one_record_today_bg);
        // Empty text is set explicitly so a recycled view never shows the previous album's title
        // or digest.
        if (!TextUtils.isEmpty(data.getTitle())) {
            titleView.setText(data.getTitle());
        } else {
            titleView.setText("");
        }
        if (!TextUtils.isEmpty(data.getDigest())) {
            tagView.setText(data.getDigest());
        } else {
            tagView.setText("");
        }
        int audioCount = data.getAudioCount();
        // A negative audio count is shown as 0.
        countView.setText(Util.getFormatString(this.context.getResources().getString(R.string.vip_album_count, (audioCount < 0 ? 0 : audioCount))));
        countView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(countView, View.VISIBLE);
    }

    /**
     * A single listener serves every cell. Rapid repeat taps are dropped after the click is
     * recorded, and sourceType is read at tap time, so setSourceType affects later clicks.
     */
    View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            StatisticsUtil.onClick(v);
            if (ButtonClickUtil.isFastDoubleClick(v)) {
                return;
            }

            GetmoreAudioknowlegesByType.AudioTopicData data = (GetmoreAudioknowlegesByType.AudioTopicData) v.getTag();
            if (data != null) {
                StatisticsUtil.onEvent(context, "dr_vip_sound", "精品专辑列表页专辑总点击数");
                RouterUtil.openAudioAlbum(data.getId(), sourceType);
            }
        }
    };

    /**
     * Holds both cells of a row. The right cell's views use the ids ending in _1, and cell and
     * cover sizes are set once, when the row view is inflated.
     */
    static class ViewHolder {
        private RelativeLayout layout1;
        private RoundCornerImageView imageView1;
        private TextView titleView1;
        private TextView tagView1;
        private TextView countView1;
        private RelativeLayout layout2;
        private RoundCornerImageView imageView2;
        private TextView titleView2;
        private TextView tagView2;
        private TextView countView2;

        public ViewHolder(View convertView, int width, int height, int imgHeight) {
            layout1 = convertView.findViewById(R.id.item_layout_1);
            imageView1 = convertView.findViewById(R.id.image_view);
            titleView1 = convertView.findViewById(R.id.title_view);
            tagView1 = convertView.findViewById(R.id.tag_view);
            countView1 = convertView.findViewById(R.id.count_view);
            layout2 = convertView.findViewById(R.id.item_layout_2);
            imageView2 = convertView.findViewById(R.id.image_view_1);
            titleView2 = convertView.findViewById(R.id.title_view_1);
            tagView2 = convertView.findViewById(R.id.tag_view_1);
            countView2 = convertView.findViewById(R.id.count_view_1);

            UIUtil.setLinearLayoutParams(layout1, width, height);
            UIUtil.setLinearLayoutParams(layout2, width, height);
            UIUtil.setRelativeLayoutParams(imageView1, width, imgHeight);
            UIUtil.setRelativeLayoutParams(imageView2, width, imgHeight);
        }
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }
}
