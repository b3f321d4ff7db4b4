/*
 * Grid adapter that lays out day-sign cells three to a row. Each cell's size is derived from the
 * screen width, and its cover margins scale with the cell. The background and blurred cover are
 * picked by pregnancy state. Items whose status is false show the cover and unlock text. Taps go
 * to the listener with the adapter's mode and the row position. Rows reuse views through a
 * ViewHolder stored in the view tag.
 */
package com.garritro.babyhealth.biz.sign.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.sign.DaySignApi;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

/**
 * 日签网格数据适配器
 *
 */
public class DaySignAdapter extends BaseAdapter {

    private Context context;
    private List<DaySignApi.DaySignBean> items;
    /**
     * Returned unchanged in every click callback so the listener can tell which grid the tap came
     * from; the adapter does not otherwise read it.
     */
    private int mode;
    private DaySignClickListener clickListener;

    public interface DaySignClickListener {
        void onDaySignClick(int mode, int position);
    }

    public DaySignAdapter(Context context, int mode, List<DaySignApi.DaySignBean> items, DaySignClickListener clickListener) {
        this.clickListener = clickListener;
        this.context = context;
        this.items = items;
        this.mode = mode;
    }

    @Override
    public DaySignApi.DaySignBean getItem(int position) {
        return Util.getItem(items, position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0L;
    }

    @Override
    public int getCount() {
        return Util.getCount(items);
    }

    static class ViewHolder {
        RelativeLayout itemLayout;
        ImageView signImage;
        ImageView coverImage;
        TextView dayText;
        TextView unlockText;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_day_sign_layout, parent,
                    false);
            viewHolder = new ViewHolder();
            viewHolder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.item_day_sign_rl);
            viewHolder.signImage = (ImageView) convertView.findViewById(R.id.day_sign_iv);
            viewHolder.coverImage = (ImageView) convertView.findViewById(R.id.day_sign_list_cover_iv);
            viewHolder.dayText = (TextView) convertView.findViewById(R.id.day_sign_day_tv);
            viewHolder.unlockText = (TextView) convertView.findViewById(R.id.day_sign_unlock_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final DaySignApi.DaySignBean item = getItem(position);
        int screenWidth = ScreenUtil.getScreenWidth(context);
        // Screen width minus two 15dp sides and two 12dp gaps, split in three; at 1080 px with
        // 15dp = 45 px and 12dp = 36 px, this gives (1080 - 90 - 72) / 3 = 306.
        int itemWidth = (screenWidth - Util.dpToPixel(context, 15) * 2 - Util.dpToPixel(context, 12) * 2) / 3;
        // The width-to-height ratio is 0.71, so 306 / 0.71 = 430.98, which truncates to 430.
        int itemHeight = (int) (itemWidth / 0.71);
        UIUtil.setRelativeLayoutParams(viewHolder.signImage, itemWidth, itemHeight);
        UIUtil.setLinearLayoutParams(viewHolder.itemLayout, itemWidth, itemHeight);
        // Cover margins keep the proportions of a 107x150 dp design (11, 26, 7 and 6 dp). For
        // example, the top margin is 430 * 33 / 450 = 31 px, using integer division.
        int imageMarginTop = itemHeight * Util.dpToPixel(context, 11) / Util.dpToPixel(context, 150);
        int imageMarginBottom = itemHeight * Util.dpToPixel(context, 26) / Util.dpToPixel(context, 150);
        int imageMarginLeft = itemWidth * Util.dpToPixel(context, 7) / Util.dpToPixel(context, 107);
        int imageMarginRight = itemWidth * Util.dpToPixel(context, 6) / Util.dpToPixel(context, 107);
        UIUtil.setRelativeLayoutMargin(viewHolder.coverImage, imageMarginLeft, imageMarginTop, imageMarginRight, imageMarginBottom);
        int cover, background;
        // The pregnancy state picks a matching pair of blur cover and rounded background.
        if (UserInforUtil.isPregnant()) {
            cover = R.drawable.day_sign_pregnancy_blur_cover;
            background = R.drawable.day_sign_pregnancy_shape;
        } else {
            cover = R.drawable.day_sign_parenting_blur_cover;
            background = R.drawable.day_sign_parenting_shape;
        }
        viewHolder.itemLayout.setBackground(context.getResources().getDrawable(background));
        viewHolder.coverImage.setBackgroundResource(cover);
        ((GradientDrawable) viewHolder.itemLayout.getBackground()).setCornerRadius(Util.dpToPixel(context, 6));
        // For a null item only the size, margins and background are refreshed.
        if (null != item) {
            final boolean status = item.isStatus();
            // The tag records which item this recycled view holds, so the image callback can check
            // it.
            viewHolder.coverImage.setTag(item);
            int boundVisibility = status ? View.GONE : View.VISIBLE;
            viewHolder.unlockText.setVisibility(boundVisibility);
            VdsAgent.onSetViewVisibility(viewHolder.unlockText, boundVisibility);
            viewHolder.coverImage.setVisibility(boundVisibility);
            // The image URL asks for a crop at the cell's pixel size, for example 306x430.
            String url = Util.getCropImageUrl(item.getFeedbackImg(), itemWidth, itemHeight);
            // Visibility of the unlock text and cover is set when the row is bound, and again when
            // the image finishes loading if the row still shows this item. When status is true,
            // both are hidden.
            ImageUtil.displayRoundImage(url, viewHolder.signImage, Util.dpToPixel(context, 6), new ImageUtil.ImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // This uses reference comparison: if the view has been rebound to another item
                    // while loading, the callback leaves it alone.
                    if (viewHolder.coverImage.getTag() != item) {
                        return;
                    }
                    int unlockVisibility = status ? View.GONE : View.VISIBLE;
                    viewHolder.unlockText.setVisibility(unlockVisibility);
                    VdsAgent.onSetViewVisibility(viewHolder.unlockText, unlockVisibility);
                    viewHolder.coverImage.setVisibility(status ? View.GONE : View.VISIBLE);
                }
            });
            // feedbackAt is shown as month-day, such as "03-07".
            String date = DateTimeUtil.format("MM-dd", item.getFeedbackAt());
            viewHolder.dayText.setText(date);
            // The listener is replaced on each bind so it captures the current position.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    StatisticsUtil.onClick(v);
                    // StatisticsUtil has already recorded the tap, so a fast second tap is counted
                    // but not forwarded to the listener.
                    if (ButtonClickUtil.isFastDoubleClick(v)) {
                        return;
                    }
                    if (clickListener != null) {
                        clickListener.onDaySignClick(mode, position);
                    }
                }
            });
        }
        return convertView;
    }
}
