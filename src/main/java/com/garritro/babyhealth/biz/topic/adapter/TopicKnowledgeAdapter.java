/*
 * Binds topic knowledge entries to list rows that hold a cover image, an optional title and a
 * summary. The 15 dp row margin is converted to pixels once in the constructor and reused on every
 * bind. getContentView inflates a row only when no recycled view is given, caching its views in a
 * ViewHolder kept as the view's tag. Tapping a row opens the entry's skip model through
 * ComponentModelUtil, unless the click is a fast repeat or the model is empty.
 */
package com.garritro.babyhealth.biz.topic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.topic.GetTopicRelationKnowRequest;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.view.RoundCornerImageView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UIUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class TopicKnowledgeAdapter
        extends BaseRefreshAdapter<GetTopicRelationKnowRequest.TopicKnowledgeResponseData.TopicKnowledge> {

    /**
     * Row margin in pixels, equal to 15 dp at the screen's density; half of it is used where rows
     * meet.
     */
    private int margin;

    public TopicKnowledgeAdapter(Context context) {
        super(context);
        margin = ScreenUtil.dip2px(context, 15);
    }

    @Override
    public View getContentView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_topic_knowledge, parent, false);
            holder = new ViewHolder();
            holder.rootRl = (RelativeLayout) convertView.findViewById(R.id.root_rl);
            holder.titleTv = (TextView) convertView.findViewById(R.id.fragment_topic_title_tv);
            holder.contentTv = (TextView) convertView.findViewById(R.id.fragment_topic_content_tv);
            holder.knowledgeIv = (RoundCornerImageView) convertView.findViewById(R.id.fragment_topic_knowledge_iv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final GetTopicRelationKnowRequest.TopicKnowledgeResponseData.TopicKnowledge knowledge = getItem(position);
        if (knowledge != null) {
            final String coverImg = knowledge.getCoverImg();
            final String title = knowledge.getTitle();
            final String content = knowledge.getSummary();
            final String skipModel = knowledge.getSkipModel();

            // Only the first row passes the full margin as the second argument, and every row
            // passes margin/2 as the last. If dip2px gives 45 px, row 0 gets (45, 45, 45, 22) and
            // later rows get (45, 22, 45, 22), because integer division drops the half pixel.
            if(position == 0){
                UIUtil.setRelativeLayoutMargin(holder.rootRl, margin, margin, margin, margin/2 );
            }else{
                UIUtil.setRelativeLayoutMargin(holder.rootRl, margin, margin/2, margin, margin/2 );
            }
            ImageUtil.displayImage(coverImg, holder.knowledgeIv,R.drawable.load_start);
            // Both branches set visibility, so a reused row whose earlier title was empty becomes
            // visible again when the new title has text; each change is also reported to VdsAgent.
            if (!TextUtils.isEmpty(title)) {
                holder.titleTv.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.titleTv, View.VISIBLE);
                holder.titleTv.setText(title);
            } else {
                holder.titleTv.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.titleTv, View.GONE);
            }
            holder.contentTv.setText(content);
            // The listener is replaced on every bind and captures this row's final skipModel, so a
            // recycled row never opens the previous entry.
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
        }
        return convertView;
    }

    static class ViewHolder {
        RelativeLayout rootRl;
        TextView titleTv;
        TextView contentTv;
        RoundCornerImageView knowledgeIv;
    }
}
