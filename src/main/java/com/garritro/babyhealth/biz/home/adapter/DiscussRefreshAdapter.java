/*
 * Lists hot discussion topics in a refreshable list, each row a wide banner image with a title and
 * a reply count. The banner size is worked out once from the screen width. Only the first row
 * carries a "latest" badge. Widgets are cached in a ViewHolder kept in the view tag.
 */
package com.garritro.babyhealth.biz.home.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.HomeIndexRequest;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.util.ImageUtil;

import java.util.Locale;

/**
 * 热点问题
 *
 */

public class DiscussRefreshAdapter extends BaseRefreshAdapter<HomeIndexRequest.Discuss> {

    private Context mContext;
    
    private int itemWidth;
    private int itemHeight;

    public DiscussRefreshAdapter(Context context) {
        super(context);
        mContext = context;
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        // The banner spans the screen less 20 dp and keeps a 5:2 ratio. For example, a 1080 px
        // screen at density 3 gives 1080 - 60 = 1020 wide by 1020 * 2 / 5 = 408 px high.
        itemWidth = dm.widthPixels - (int)(20 * dm.density);
        itemHeight = itemWidth * 2 / 5;
    }

    @Override
    public View getContentView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.discuss_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.image = convertView.findViewById(R.id.discuss_image);
            viewHolder.latestDiscuss = convertView.findViewById(R.id.latest_discuss);
            viewHolder.title = convertView.findViewById(R.id.discuss_title);
            viewHolder.text = convertView.findViewById(R.id.discuss_text);
            convertView.setTag(viewHolder);

            // The size is applied only at inflation, since it is the same for every row.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.image.getLayoutParams();
            if (params != null) {
                params.width = itemWidth;
                params.height = itemHeight;
            }
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        HomeIndexRequest.Discuss item = getItem(position);
        if (item != null) {
            ImageUtil.displayImage(item.getPic(), viewHolder.image, R.drawable.shape_discuss_default);
            // The badge background is set only for row 0. The visibility line below hides the
            // badge on every other row, including recycled views that were once row 0.
            if (position == 0) {
                viewHolder.latestDiscuss.setBackgroundResource(R.drawable.latest_discuss);
            }

            viewHolder.latestDiscuss.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            viewHolder.title.setText(item.getTitle());
            // Fills the discuss_count format string with the reply count, formatting the number
            // with the China locale.
            viewHolder.text.setText(String.format(Locale.CHINA, mContext.getString(R.string.discuss_count), item.getRnum()));
        }
        return convertView;
    }

    static class ViewHolder {
        ImageView image;
        TextView latestDiscuss;
        TextView title;
        TextView text;
    }
}
