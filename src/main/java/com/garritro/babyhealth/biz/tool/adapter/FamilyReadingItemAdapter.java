/*
 * Binds a refreshable list of parent reading articles, each showing a title, lead text, cropped
 * cover image, age label and suitable date. The row whose suitable date equals today gets a
 * highlighted card, a today label in place of the date, and c8 age text. Rows directly next to it
 * get adjusted vertical padding so that the card stands apart.
 */
package com.garritro.babyhealth.biz.tool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.tool.GetParentReadings;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.view.RoundCornerImageView;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.Util;

public class FamilyReadingItemAdapter extends BaseRefreshAdapter<GetParentReadings.InfoBean> {

    private static final String TAG = "TaskListItemAdapter";

    // item左右空隙
    private int paddingPx;
    // item上下空隙
    private int halfPaddingPx;
    // 当前日期，格式为yyyy-MM-dd
    private String todayDate;
    // 封面图片宽高
    private int coverSizePx;

    /**
     * Computes the layout values once. Vertical gaps use half the horizontal padding, the cover is
     * 80dp square, and today's date is formatted as yyyy-MM-dd. Because the date is fixed for the
     * adapter's lifetime, the highlight only moves when a new adapter is built.
     */
    public FamilyReadingItemAdapter(Context context) {
        super(context);
        this.paddingPx = (int) context.getResources().getDimension(R.dimen.fetal_story_item_padding);
        this.halfPaddingPx = paddingPx / 2;
        todayDate = DateTimeUtil.format("yyyy-MM-dd", DateTimeUtil.getCurrentTimestamp());
        this.coverSizePx = Util.dpToPixel(context, 80);
    }

    @Override
    public View getContentView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflating with the parent and attachToRoot set to false keeps the root layout params
            // from the XML.
            convertView = LayoutInflater.from(context).inflate(R.layout.family_reading_list_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.itemLayout = convertView.findViewById(R.id.read_list_item_layout);
            viewHolder.innerLayout = convertView.findViewById(R.id.read_list_item_inner_layout);
            viewHolder.prenatalWeeksText = convertView.findViewById(R.id.read_list_item_prenatal_weeks);
            viewHolder.correctedAgeText = convertView.findViewById(R.id.read_list_item_corrected_age);
            viewHolder.todayText = convertView.findViewById(R.id.read_list_item_today);
            viewHolder.dateText = convertView.findViewById(R.id.read_list_item_date);
            viewHolder.titleText = convertView.findViewById(R.id.read_list_item_title);
            viewHolder.contentText = convertView.findViewById(R.id.read_list_item_content);
            viewHolder.coverImage = convertView.findViewById(R.id.read_list_item_img);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        GetParentReadings.InfoBean item = getItem(position);
        if (item != null) {
            viewHolder.titleText.setText(item.getTitle());
            viewHolder.contentText.setText(item.getPaperHead());
            // The cover is requested cropped to the square coverSizePx.
            String imgUrl = Util.getCropImageUrl(item.getCoverImg(), coverSizePx, coverSizePx);
            ImageUtil.displayImage(imgUrl, viewHolder.coverImage);
            viewHolder.prenatalWeeksText.setText(item.getMonthAge());
            viewHolder.dateText.setText(item.getSuitDate());
            // Both branches set the background, label visibility and age colour, so a recycled row
            // does not keep the previous item's today styling.
            if(Util.stringEquals(todayDate, item.getSuitDate())) {
                viewHolder.itemLayout.setBackgroundResource(R.drawable.cur_baby_card_bg);
                viewHolder.todayText.setVisibility(View.VISIBLE);
                viewHolder.dateText.setVisibility(View.INVISIBLE);
                viewHolder.prenatalWeeksText.setTextColor(context.getResources().getColor(R.color.c8));
            }else {
                viewHolder.itemLayout.setBackgroundResource(R.color.c3);
                viewHolder.todayText.setVisibility(View.INVISIBLE);
                viewHolder.dateText.setVisibility(View.VISIBLE);
                viewHolder.prenatalWeeksText.setTextColor(context.getResources().getColor(R.color.c4));
            }

            // With paddingPx 16 (half 8), today's card gets 16 on every side. The row after it
            // (previous item is today) gets 16 top and 8 bottom, and the row before it gets 8 top
            // and 16 bottom. All other rows get 8 top and bottom, so two ordinary neighbours sit
            // 16 apart.
            if (Util.stringEquals(todayDate, item.getSuitDate())) {
                viewHolder.itemLayout.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
            } else {
                // The item variable is reused for the neighbour lookups, after all binding from
                // the current item is done; a null neighbour falls through to the next check.
                item = getItem(position - 1);
                if (item != null && Util.stringEquals(todayDate, item.getSuitDate())) {
                    viewHolder.itemLayout.setPadding(paddingPx, paddingPx, paddingPx, halfPaddingPx);
                } else {
                    item = getItem(position + 1);
                    if (item != null && Util.stringEquals(todayDate, item.getSuitDate())) {
                        viewHolder.itemLayout.setPadding(paddingPx, halfPaddingPx, paddingPx, paddingPx);
                    } else {
                        viewHolder.itemLayout.setPadding(paddingPx, halfPaddingPx, paddingPx, halfPaddingPx);
                    }
                }
            }
        }

        return convertView;
    }

    /**
     * Holds the row views found once when the row is inflated.
     */
    static class ViewHolder {
        // 文章容器
        View itemLayout;
        View innerLayout;
        // 胎龄期
        TextView prenatalWeeksText;
        // 纠正月龄期
        TextView correctedAgeText;
        // 今日
        TextView todayText;
        // 推荐文章时间
        TextView dateText;
        // 文章标题
        TextView titleText;
        // 文章内容
        TextView contentText;
        // 文章封面
        RoundCornerImageView coverImage;
    }
}
