/*
 * Renders knowledge items as tappable title rows, adding a fixed icon for four known titles and a
 * divider under every row but the last. iconMap is filled once in the constructor and looked up by
 * the item's exact title on each bind. The source label given through setSource is read when a row
 * is tapped and passed on to the item's process call.
 */
package com.garritro.babyhealth.biz.knowledge.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.taglib.ItemGroup.KnowledgeLibItemInfo;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.util.StatisticsUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.HashMap;
import java.util.Map;

public class KnowledgeLibSubAdapter extends BaseRefreshAdapter<KnowledgeLibItemInfo> {

    /**
     * Keys must match item titles exactly; a title that is not one of the four keys hides the
     * icon.
     */
    private Map<String, Integer> iconMap = new HashMap<String, Integer>();

    /**
     * Stays null until setSource is called; KnowledgeLibAdapter sets it to "知识库".
     */
    private String source;

    public KnowledgeLibSubAdapter(Context context) {
        super(context);
        iconMap.put("养育提醒", R.drawable.knowledge_baby_change_icon);
        iconMap.put("每日知识", R.drawable.knowledge_everyday_icon);
        iconMap.put("胎宝宝变化", R.drawable.knowledge_tire_baby_change);
        iconMap.put("准妈妈提醒", R.drawable.knowledge_mama_change);
        setEmptyTipEnabled(false);
    }

    @Override
    public View getContentView(int type, View view, ViewGroup parent) {

        final ViewHolder vh;

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.knowledge_lib_sub_item, parent, false);
            vh = new ViewHolder();
            vh.layout = view.findViewById(R.id.knowledge_lib_sub_item_layout);
            vh.text = (TextView) view.findViewById(R.id.knowledge_lib_sub_item_text);
            vh.icon = (ImageView) view.findViewById(R.id.knowledge_lib_sub_item_icon);
            vh.divider = view.findViewById(R.id.knowledge_lib_sub_item_divider);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }

        // type serves as the row's position.
        final KnowledgeLibItemInfo item = getItem(type);

        if (item != null) {
            // The listener reads source when tapped, not when bound, so a later setSource call
            // changes what existing rows pass on.
            vh.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    StatisticsUtil.onClick(v);
                    item.process(context, source);
                }
            });

            if (!TextUtils.isEmpty(item.getTitle())) {
                vh.text.setText(item.getTitle());
            } else {
                vh.text.setText("");
            }

            // A null or unknown title hides the icon, so a recycled row never keeps another item's
            // icon.
            if (iconMap.containsKey(item.getTitle())) {
                Integer icon = iconMap.get(item.getTitle());
                vh.icon.setVisibility(View.VISIBLE);
                vh.icon.setImageResource(icon);
            } else {
                vh.icon.setVisibility(View.GONE);
            }

            // INVISIBLE rather than GONE keeps the divider's space in the last row. Other rows set
            // the divider visible again because views are recycled.
            if (isLastPosition(type)) {
                vh.divider.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(vh.divider, View.INVISIBLE);
            } else {
                vh.divider.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(vh.divider, View.VISIBLE);
            }
        }

        return view;
    }

    static class ViewHolder {
        View layout;
        TextView text;
        ImageView icon;
        View divider;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
