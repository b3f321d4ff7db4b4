/*
 * Feeds a RecyclerView from a caller-supplied list of hot topics, held by reference rather than
 * copied. Each row shows the topic cover image and its title, and a tap on the title opens the
 * special-topic detail for the topic's id.
 */
package com.garritro.babyhealth.biz.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.knowledge.FindHotTopics;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class HotspotTopicAdapter extends RecyclerView.Adapter<HotspotTopicAdapter.ViewHolder> {
    private List<FindHotTopics.TopicInfo> topics;
    private Context context;

    public HotspotTopicAdapter(Context context,
                               List<FindHotTopics.TopicInfo> topics) {
        this.context = context;
        this.topics = topics;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        FindHotTopics.TopicInfo topic = topics.get(position);
        // Uses the c8 colour as the placeholder while the cover loads.
        ImageUtil.displayImage(topic.getCovers_pic(), holder.bg, R.color.c8);
        holder.title.setText(topic.getKn_title());
        // A new listener is made on each bind. It captures the bound position and reads the topic
        // again from the list at click time.
        holder.title.setOnClickListener(new View.OnClickListener(){
            @Override
            @Instrumented
            public void onClick(View view){
                VdsAgent.onClick(this, view);
                StatisticsUtil.onClick(view);
                FindHotTopics.TopicInfo topic = topics.get(position);
                if(topic != null)
                    RouterUtil.openSpecialDetail(topic.getKn_id());
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // No parent is passed, so layout attributes on the item's root that need a parent are not
        // applied against the RecyclerView.
        View view = View.inflate(viewGroup.getContext(), R.layout.hotspot_topic_item, null);
        ViewHolder viewholder = new ViewHolder(view);
        return viewholder;
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must be non-null, or this call throws.
        return topics.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView bg;
        public TextView title;

        public ViewHolder(View view) {
            super(view);
            bg = (ImageView) view.findViewById(R.id.hotspot_topic_item_bg);
            title = (TextView) view.findViewById(R.id.hotspot_topic_item_title);
        }
    }
}
