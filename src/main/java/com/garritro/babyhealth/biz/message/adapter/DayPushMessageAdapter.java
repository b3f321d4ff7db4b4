/*
 * Binds day-grouped push messages. Each row shows a push's time, title, content and optional
 * image. Consecutive pushes on the same day are drawn as one card by comparing each row's day with
 * its neighbours' days. Only the first row of a day group shows the day label and the splitter.
 * The row at position 0 can also show a "new" hint, which setShowNewHint toggles later through the
 * view remembered when that row was bound.
 */
package com.garritro.babyhealth.biz.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.lib.api.APIUtils;
import com.garritro.lib.api.daypush.DayPushMessage;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.Util;

public class DayPushMessageAdapter extends BaseRefreshAdapter<DayPushMessage> {

    /**
     * Formatted date taken at construction time. Rows whose day this string ends with are labelled
     * 今天, and the value is not refreshed while the adapter lives.
     */
    private String today;
    /**
     * Whether the position-0 row should show the new hint. It is read on every bind and by
     * setShowNewHint.
     */
    private boolean showNewHint;
    /**
     * Hint view of the row last bound at position 0, kept so setShowNewHint can update it without
     * a full rebind.
     */
    private TextView newHintView;

    public DayPushMessageAdapter(Context context) {
        super(context);

        today = APIUtils.getDaylogTimeFormat(System.currentTimeMillis());
    }

    @Override
    public View getContentView(int pos, View convertView, ViewGroup parent) {
        DayPushMsgViewHolder viewHolder = null;
        if (null == convertView) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.day_push_msg_item, parent, false);
            viewHolder = new DayPushMsgViewHolder();
            viewHolder.daySplit = convertView.findViewById(R.id.day_split_v);
            viewHolder.contentLayout = convertView.findViewById(R.id.content_ll);
            viewHolder.showLayout = convertView.findViewById(R.id.show_ll);
            viewHolder.dayText = convertView.findViewById(R.id.push_day_tv);
            viewHolder.timeText = convertView.findViewById(R.id.push_time_tv);
            viewHolder.titleText = convertView.findViewById(R.id.push_title_tv);
            viewHolder.contentText = convertView.findViewById(R.id.push_content_tv);
            viewHolder.imageView = convertView.findViewById(R.id.push_image_iv);
            viewHolder.newHintText = convertView.findViewById(R.id.new_hint_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (DayPushMsgViewHolder) convertView.getTag();
        }

        // The hint view carries the position it was last bound to. This lets setShowNewHint check
        // that a remembered view still shows position 0 after recycling.
        viewHolder.newHintText.setTag(pos);

        DayPushMessage message = Util.getItem(getItems(), pos);
        if (null != message) {
            // The empty string used for the first row, and below for the last row, never equals a
            // real day, so each list edge counts as a day change.
            String lastDay = "";
            if (pos != 0) {
                lastDay = DateTimeUtil.formatDefault(getItem(pos - 1).getPushTime()).split(" ")[0];
            }
            String nextDay = "";
            // pos is incremented here and stays incremented for the rest of the method, which is
            // why the later checks use pos - 1 for the original position.
            if (++pos < getCount()) {
                nextDay = DateTimeUtil.formatDefault(getItem(pos).getPushTime()).split(" ")[0];
            }
            String[] times = DateTimeUtil.formatTimeWithoutSecond(message.getPushTime()).split(" ");
            String day = times[0];
            String time = times[1];
            String title = message.getPushTitle();
            String content = message.getPushContent();
            String pushImg = message.getPushImg();
            String showDay = day;
            if (today.endsWith(day)) {
                showDay = "今天";
            }
            viewHolder.dayText.setText(showDay);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.showLayout.getLayoutParams();
            // Four layouts apply. Example: rows 0, 1 and 2 fall on one day and row 3 on another.
            // Row 0 differs from the previous day and matches the next, so it gets the label, a
            // top-rounded card and no margin. Row 1 gets the centre piece. Row 2 gets the
            // bottom-rounded piece with a 15dp gap. Row 3 differs from both neighbours, so it gets
            // a fully rounded single card with the label and a 15dp gap.
            if (!day.equals(lastDay) && !day.equals(nextDay)) {
                viewHolder.dayText.setVisibility(View.VISIBLE);
                viewHolder.daySplit.setVisibility(View.VISIBLE);
                layoutParams.bottomMargin = Util.dpToPixel(context, 15);
                viewHolder.contentLayout.setBackgroundResource(R.drawable.shape_corner6_single_with_c2_bg);
            } else if (!day.equals(lastDay) && getCount() > 1) {
                viewHolder.dayText.setVisibility(View.VISIBLE);
                viewHolder.daySplit.setVisibility(View.VISIBLE);
                viewHolder.contentLayout.setBackgroundResource(R.drawable.shape_corner6_top_with_c2_bg);
                layoutParams.bottomMargin = 0;
            } else if (day.equals(lastDay) && day.equals(nextDay)) {
                viewHolder.dayText.setVisibility(View.GONE);
                viewHolder.daySplit.setVisibility(View.GONE);
                viewHolder.contentLayout.setBackgroundResource(R.drawable.shape_center_with_c2_bg);
                layoutParams.bottomMargin = 0;
            } else if (day.equals(lastDay) && !day.equals(nextDay)) {
                viewHolder.dayText.setVisibility(View.GONE);
                viewHolder.daySplit.setVisibility(View.GONE);
                layoutParams.bottomMargin = Util.dpToPixel(context, 15);
                viewHolder.contentLayout.setBackgroundResource(R.drawable.shape_corner6_bottom_with_c2_bg);
            }
            viewHolder.timeText.setText(time);
            viewHolder.titleText.setText(title);
            viewHolder.contentText.setText(content);
            if (!TextUtils.isEmpty(pushImg)) {
                ImageUtil.displayImage(Util.getCropImageUrl(pushImg, Util.dpToPixel(context, 72)), viewHolder.imageView, R.drawable.nopicture);
                viewHolder.imageView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.imageView.setVisibility(View.GONE);
            }
            viewHolder.titleText.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            viewHolder.contentText.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);

            // pos - 1 is the original position, so only the row at position 0 is remembered and
            // may show the hint.
            if (pos - 1 == 0) {
                newHintView = viewHolder.newHintText;
            }
            viewHolder.newHintText.setVisibility(showNewHint && (pos - 1 == 0) ? View.VISIBLE : View.GONE);
        }

        return convertView;
    }

    /**
     * Stores the flag for future binds and applies it at once to the remembered hint view. That
     * view is shown only if its tag still says position 0; before any position-0 bind there is no
     * view, so only the flag changes.
     */
    public void setShowNewHint(boolean newHint) {
        showNewHint = newHint;
        if (null != newHintView) {
            int position = (int) newHintView.getTag();
            newHintView.setVisibility(showNewHint && position == 0 ? View.VISIBLE : View.GONE);
        }
    }

    static class DayPushMsgViewHolder {
        LinearLayout contentLayout, showLayout;
        TextView dayText,timeText, titleText, contentText, newHintText;
        ImageView imageView;
        View daySplit;
    }
}
