/*
 * Renders search results as list rows and picks one of two layouts per row from its model code.
 * The constructor stores the context and result list. getCount sizes the list, and getView builds
 * or recycles each row, then shows either the audio section or the course section and fills its
 * texts. Each visibility change is also reported to VdsAgent.
 */
package com.garritro.babyhealth.biz.vip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.search.SearchKnows;
import com.garritro.lib.ui.view.BaseButton;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

public class VipZoneSearchAdapter extends BaseAdapter {

    private Context context;
    /**
     * Stored as passed in and may be null, which getCount treats as an empty list.
     */
    private List<SearchKnows.SearchResult> results;


    public VipZoneSearchAdapter(Context context, List<SearchKnows.SearchResult> results) {
        super();
        this.context = context;
        this.results = results;
    }

    @Override
    public int getCount() {
        // A null or empty list reports zero rows, so the list view does not request any row for
        // it.
        if (results != null && results.size() > 0) {
            return results.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return results.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as its id, so ids follow positions rather than particular
        // results.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row inflates the layout once and caches its child views in a ViewHolder stored as
        // the view's tag. A recycled row reads that holder back and skips the lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.search_vipzone_item, null);
            holder = new ViewHolder();
            holder.audioLayout = (LinearLayout) convertView.findViewById(R.id.ll_item_vipzone_search_audio);
            holder.knowledgeTitleView = (LinearLayout) convertView.findViewById(R.id.knowledge_title_view);
            holder.knowledgeTitle = (TextView) convertView.findViewById(R.id.ktitle);
            holder.topicTitle = (TextView) convertView.findViewById(R.id.topic_title);
            holder.topicContent = (TextView) convertView.findViewById(R.id.topic_content);
            holder.content = (TextView) convertView.findViewById(R.id.content);
            holder.courseLayout = (BaseLinearLayout) convertView.findViewById(R.id.ll_item_vipzone_course);
            holder.coverImage = (ImageView) convertView.findViewById(R.id.iv_item_search_vipzone);
            holder.topicReadCount = (TextView) convertView.findViewById(R.id.topic_read_count);
            holder.enterButton = (BaseButton) convertView.findViewById(R.id.bt_item_vipzone_search_enter);
            convertView.setTag(holder);
        } else {
            holder = (VipZoneSearchAdapter.ViewHolder) convertView.getTag();
        }
        SearchKnows.SearchResult result = results.get(position);
        if (result != null) {
            // Only the exact code "VOCE" selects the audio section. Any other code, including
            // null, fails equals and shows the course section with its cover image.
            if ("VOCE".equals(result.getModelCode())) {
                holder.audioLayout.setVisibility(View.VISIBLE);
                // Each setVisibility call is paired with a VdsAgent call that passes the same view
                // and value. Keep these pairs together when visibility logic changes.
                VdsAgent.onSetViewVisibility(holder.audioLayout, View.VISIBLE);
                holder.courseLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.courseLayout, View.GONE);
                holder.knowledgeTitle.setText(Util.getHtml(result.getTitle()));
                holder.content.setText(Util.getHtml(result.getContent()));
            } else {
                holder.audioLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(holder.audioLayout, View.GONE);
                holder.courseLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.courseLayout, View.VISIBLE);
                // Only course rows load a cover image. In audio rows the image sits inside the
                // hidden course section.
                ImageUtil.displayImage(result.getImgUrl(),holder.coverImage);
                holder.topicTitle.setText(Util.getHtml(result.getTitle()));
                holder.topicContent.setText(Util.getHtml(result.getContent()));
            }
        }
        return convertView;

    }

    /**
     * Holds a row's child views, looked up once when the row is inflated and then reused on every
     * later bind.
     */
    class ViewHolder {
        LinearLayout audioLayout;
        LinearLayout knowledgeTitleView;
        TextView knowledgeTitle;
        TextView topicTitle;
        TextView topicContent;
        TextView topicReadCount;
        TextView content;
        TextView extraText;
        BaseButton enterButton;
        BaseLinearLayout courseLayout;
        ImageView coverImage;
    }
}
