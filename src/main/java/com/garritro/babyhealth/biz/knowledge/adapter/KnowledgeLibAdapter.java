/*
 * Lists knowledge groups, each row holding a nested ListView that a new KnowledgeLibSubAdapter
 * fills with the group's items. The first row is inset by 12dp on both sides and given a shaped
 * background. Later rows span the full width on skin color c2.
 */
package com.garritro.babyhealth.biz.knowledge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.taglib.ItemGroup.KnowledgeLibGroupInfo;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.skin.SkinCompatResources;
import com.garritro.lib.util.Util;

public class KnowledgeLibAdapter extends BaseRefreshAdapter<KnowledgeLibGroupInfo> {

    public KnowledgeLibAdapter(Context context) {
        super(context);
        setEmptyTipEnabled(false);
    }

    @Override
    public View getContentView(int type, View view, ViewGroup parent) {

        final ViewHolder vh;

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.knowledge_lib_item, parent, false);
            vh = new ViewHolder();
            vh.list = (ListView) view.findViewById(R.id.knowledge_lib_item_list);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }

        // The cast requires the nested list's parent in the row layout to be a LinearLayout; the
        // margins are changed on this params object in place.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vh.list.getLayoutParams();
        // type is used as the row index here. Both branches set both margins, so a view recycled
        // from the first row loses its 12dp inset.
        if (type == 0) {
            params.leftMargin = Util.dpToPixel(context, 12);
            params.rightMargin = Util.dpToPixel(context, 12);
            vh.list.setBackgroundResource(R.drawable.knowledge_lib_sub_shape);
        } else {
            params.leftMargin = Util.dpToPixel(context, 0);
            params.rightMargin = Util.dpToPixel(context, 0);
            vh.list.setBackgroundColor(SkinCompatResources.getInstance().getColor(R.color.c2));
        }

        final KnowledgeLibGroupInfo knowledgeLibGroupInfo = getItem(type);
        if (knowledgeLibGroupInfo != null) {
            KnowledgeLibSubAdapter adapter = new KnowledgeLibSubAdapter(context);
            // The source is set before any row can be tapped; the sub-adapter reads it when a tap
            // happens.
            adapter.setSource("知识库");
            adapter.addItems(knowledgeLibGroupInfo.getList());
            vh.list.setAdapter(adapter);
        }

        return view;
    }

    static class ViewHolder {
        ListView list;
    }
}
