/*
 * Renders each item of a knowledge group as a one-line title row; KnowledgeHotspotAdapter creates
 * it for the nested list inside its rows. Views are cached in a ViewHolder kept as the view's tag.
 * Each bind writes the title and a fresh click listener that opens the item with a fixed source
 * label.
 */
package com.garritro.babyhealth.biz.knowledge.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.taglib.ItemGroup.KnowledgeLibItemInfo;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.util.StatisticsUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class KnowledgeHotspotSubAdapter extends BaseRefreshAdapter<KnowledgeLibItemInfo> {

    public KnowledgeHotspotSubAdapter(Context context) {
        super(context);
        setEmptyTipEnabled(false);
    }

    @Override
    public View getContentView(int type, View view, ViewGroup parent) {

        final ViewHolder vh;

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.knowledge_hotspot_sub_item, parent, false);
            vh = new ViewHolder();
            vh.layout = view.findViewById(R.id.knowledge_hotspot_sub_item_layout);
            vh.text = (TextView) view.findViewById(R.id.knowledge_hotspot_sub_item_text);
            vh.divider = view.findViewById(R.id.knowledge_hotspot_sub_item_divider);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }

        // type is used as the position of the item to bind.
        final KnowledgeLibItemInfo item = getItem(type);

        if (item != null) {
            // Replacing the listener on every bind keeps a recycled row pointing at its current
            // item; the captured final item is what process receives.
            vh.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    StatisticsUtil.onClick(v);
                    item.process(context, "知识库");
                }
            });

            // A null or empty title blanks the text rather than leaving a recycled row's old
            // title.
            if (!TextUtils.isEmpty(item.getTitle())) {
                vh.text.setText(item.getTitle());
            } else {
                vh.text.setText("");
            }
        }

        return view;
    }

    static class ViewHolder {
        View layout;
        TextView text;
        View divider;
    }
}
