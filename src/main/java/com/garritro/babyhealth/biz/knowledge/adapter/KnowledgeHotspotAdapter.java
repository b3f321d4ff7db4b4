/*
 * Lists knowledge groups, each row showing the group's name above a nested ListView of that
 * group's items. Each bind sets the row's spacing by position, shows or hides the name, and fills
 * a fresh KnowledgeHotspotSubAdapter for the nested list. Text size and an optional bold style are
 * fixed at construction and applied to every group name.
 */
package com.garritro.babyhealth.biz.knowledge.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.taglib.ItemGroup.KnowledgeLibGroupInfo;
import com.garritro.babyhealth.api.taglib.ItemGroup.KnowledgeLibItemInfo;
import com.garritro.lib.ui.adapter.BaseCustomAdapter;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.skin.SkinCompatResources;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.UIUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class KnowledgeHotspotAdapter extends BaseRefreshAdapter<KnowledgeLibGroupInfo> {

    /**
     * Both bold styles give the same look: a bold group name in skin color c5.
     */
    public static final int STYLE_BOLD_1 = 1;

    public static final int STYLE_BOLD_2 = 2;

    private float textSize;

    private int padding;

    /**
     * -1, the default from the shorter constructors, matches neither bold style, so names keep the
     * layout's typeface and color.
     */
    private int style = -1;

    public KnowledgeHotspotAdapter(Context context) {
        this(context, 14, -1);
    }

    public KnowledgeHotspotAdapter(Context context, int textSize) {
        this(context, textSize, -1);
    }

    public KnowledgeHotspotAdapter(Context context, int textSize, int style) {
        super(context);
        this.textSize = textSize;
        // 15dp is converted to pixels once; at a density of 2 this is 30 px, and the half used
        // below is 15 px.
        this.padding = ScreenUtil.dip2px(context, 15);
        this.style = style;
        setEmptyTipEnabled(false);
    }

    @Override
    public View getContentView(int type, View view, ViewGroup parent) {

        final ViewHolder vh;

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.knowledge_hotspot_item, parent, false);
            vh = new ViewHolder();
            vh.layout = view.findViewById(R.id.knowledge_hotspot_item_inner_layout);
            vh.dateView = (TextView) view.findViewById(R.id.knowledge_hotspot_item_date);
            vh.list = (ListView) view.findViewById(R.id.knowledge_hotspot_item_list);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }

        // The type argument is used as the row index: it selects the group and tells the first row
        // apart.
        KnowledgeLibGroupInfo KnowledgeLibGroupInfo = getItem(type);

        if (KnowledgeLibGroupInfo != null) {
            // Only the first row passes the full spacing as the second argument, and every row
            // passes half as the fourth. With 30 px, the first row gets 30 and 15 and later rows
            // get 15 and 15. Odd values round down, so 45 gives 22.
            if (type == 0) {
                UIUtil.setLinearLayoutParams(vh.layout, padding, padding, padding, padding / 2);
            } else {
                UIUtil.setLinearLayoutParams(vh.layout, padding, padding / 2, padding, padding / 2);
            }

            if (!TextUtils.isEmpty(KnowledgeLibGroupInfo.getGroupName())) {
                vh.dateView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(vh.dateView, View.VISIBLE);
                vh.dateView.setText(KnowledgeLibGroupInfo.getGroupName());
                vh.dateView.setTextSize(textSize);
            } else {
                vh.dateView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(vh.dateView, View.GONE);
            }

            // A new nested adapter is built on every bind, so a recycled row never shows the items
            // of the group it held before.
            BaseCustomAdapter<KnowledgeLibItemInfo> adapter = new KnowledgeHotspotSubAdapter(context);
            adapter.addItems(KnowledgeLibGroupInfo.getList());
            vh.list.setAdapter(adapter);

            if (style == STYLE_BOLD_1 || style == STYLE_BOLD_2) {
                vh.dateView.setTypeface(Typeface.DEFAULT_BOLD);
                vh.dateView.setTextColor(SkinCompatResources.getInstance().getColor(R.color.c5));
            }
        }

        return view;
    }

    static class ViewHolder {
        View layout;
        TextView dateView;
        ListView list;
    }
}
