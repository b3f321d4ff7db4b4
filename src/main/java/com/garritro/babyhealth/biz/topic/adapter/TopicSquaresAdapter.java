/*
 * Binds the topic square list, where each row shows a topic title, two counts and an image. It
 * uses the same row layout as the search adapter but shows plain titles. Views are inflated once
 * per recycled row and cached in a ViewHolder tag, and each bind rewrites the text, the click
 * listener and the image's top margin. A tap opens the topic's skip model when it is not a fast
 * repeat and not empty, and then records a statistics event.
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

public class TopicSquaresAdapter extends BaseRefreshAdapter<TopicsBean> {

    public TopicSquaresAdapter(Context context) {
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
            // Saved at inflation, before any edit, because the LayoutParams are changed in place;
            // reused rows restore this value whenever they are not at position 0.
            holder.topicIvTopMargin = ((RelativeLayout.LayoutParams) holder.topicIv.getLayoutParams()).topMargin;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final TopicsBean topicBean = getItem(position);
        if (topicBean != null) {
            final String title = topicBean.getTopicTitle();
            // Count values become Strings by concatenation, so setText shows them as text.
            final String ugcCount = topicBean.getUgcCount() + "";
            final String readCount = topicBean.getReadCount() + "";
            final String skipModel = topicBean.getSkipModel();
            holder.titleTv.setText(title);
            holder.coupNumTv.setText(ugcCount);
            holder.readNumTv.setText(readCount);

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    StatisticsUtil.onClick(v);
                    if (!ButtonClickUtil.isFastDoubleClick(v) && !TextUtils.isEmpty(skipModel)) {
                        // The event is sent only after a skip was actually opened, not on ignored
                        // clicks.
                        ComponentModelUtil.openSkipFromJson(context, skipModel);
                        //埋点
                        StatisticsUtil.onEvent(context,"topic_grand","最新话题点击");
                    }
                }
            });
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.topicIv.getLayoutParams();
            // Row 0 gets 8 dp converted to pixels, and every other row gets the layout's saved
            // margin; setLayoutParams then applies the edited object.
            params.topMargin = position == 0 ? Util.dpToPixel(context, 8) : holder.topicIvTopMargin;
            holder.topicIv.setLayoutParams(params);
        }
        return convertView;
    }

    static class ViewHolder {
        TextView titleTv;
        TextView coupNumTv;
        TextView readNumTv;
        ImageView topicIv;
        int topicIvTopMargin;
    }
}
