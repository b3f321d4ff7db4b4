/*
 * Binds topic search results to recycled list rows, each with a title, two counts and an image
 * whose top margin depends on the row's position. getContentView inflates the row layout only when
 * no recycled view is given and caches its views in a ViewHolder stored as the view's tag. It then
 * fills those views from the item at the position. A tap opens the item's skip model through
 * ComponentModelUtil, unless the tap is a fast repeat click or the model is empty.
 */
package com.garritro.babyhealth.biz.topic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.topic.TopicsBean;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class SearchTopicAdapter extends BaseRefreshAdapter<TopicsBean> {

    public SearchTopicAdapter(Context context) {
        super(context);

    }

    @Override
    public View getContentView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_topic_square_layout, parent, false);
            holder = new ViewHolder();
            holder.titleTv = (TextView) convertView.findViewById(R.id.title_tv);
            holder.coupNumTv = (TextView) convertView.findViewById(R.id.coup_num_tv);
            holder.readNumTv = (TextView) convertView.findViewById(R.id.read_num_tv);
            holder.topicIv = (ImageView) convertView.findViewById(R.id.topic_iv);
            // Records the layout's own top margin before any row changes it. The same LayoutParams
            // object is edited in place when a view is reused, so without this saved value a view
            // first bound at position 0 would keep the 14 dp margin when later reused for position
            // 3.
            holder.defaultTopMargin = ((RelativeLayout.LayoutParams) holder.topicIv.getLayoutParams()).topMargin;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final TopicsBean topicBean = getItem(position);
        if (topicBean != null) {
            final String title = topicBean.getHighlightTitle();
            // Concatenating with an empty string turns the counts into Strings, so setText below
            // receives text rather than a number.
            final String ugcCount = topicBean.getUgcCount() + "";
            final String readCount = topicBean.getReadCount() + "";
            final String skipModel = topicBean.getSkipModel();
            // A title that contains the substring "font" goes through Util.getHtml; any other
            // title is shown as plain text.
            if (title.contains("font")) {
                holder.titleTv.setText(Util.getHtml(title));
            } else {
                holder.titleTv.setText(title);
            }
            holder.coupNumTv.setText(ugcCount);
            holder.readNumTv.setText(readCount);

            // A new listener is set on every bind, so a reused row opens the skip model of its
            // current item and not the one it showed before.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    StatisticsUtil.onClick(v);
                    if (!ButtonClickUtil.isFastDoubleClick(v) && !TextUtils.isEmpty(skipModel)) {
                        ComponentModelUtil.openSkipFromJson(context, skipModel);
                    }
                }
            });
            // The first row's topic image gets a 14 dp top margin, converted to pixels for this
            // screen. Other rows keep the layout's own top margin.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.topicIv.getLayoutParams();
            if(position == 0){
                params.topMargin = Util.dpToPixel(context, 14);
            } else {
                params.topMargin = holder.defaultTopMargin;
            }
            holder.topicIv.setLayoutParams(params);
        }
        return convertView;
    }

    static class ViewHolder {
        TextView titleTv;
        TextView coupNumTv;
        TextView readNumTv;
        ImageView topicIv;
        int defaultTopMargin;
    }
}
