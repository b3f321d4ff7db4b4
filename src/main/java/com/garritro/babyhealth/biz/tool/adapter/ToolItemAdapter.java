/*
 * Binds a list of home tool entries to cells that show a round icon and a name. setTools only
 * stores the list reference and does not notify, so the caller has to refresh the view afterward.
 * getCount reads the size through Util.getCount, while getView indexes the list directly, so the
 * list must be set before rows are drawn. Cells are reused through a ParentViewHolder stored as
 * the view's tag.
 */
package com.garritro.babyhealth.biz.tool.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.HomeIndexData;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.Util;

import java.util.List;

public class ToolItemAdapter extends BaseAdapter {

    private Context context;

    private List<HomeIndexData.HomeToolListData> tools;

    public ToolItemAdapter(Context context){
        this.context = context;
    }

    @Override
    public int getCount() {
        return Util.getCount(tools);
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ParentViewHolder parentViewHolder = null;
        if (null == convertView) {
            // A new cell gets a holder whose constructor saves itself as the tag, which the else
            // branch later reads back.
            convertView = LayoutInflater.from(context).inflate(R.layout.tool_item_view, null);
            parentViewHolder = new ParentViewHolder(convertView);
        } else {
            parentViewHolder = (ParentViewHolder) convertView.getTag();
        }
        // 44 dp is converted to pixels, and half of that value goes to displayRoundImage. For
        // example, 132 px gives 66, passed with the placeholder drawable.
        int diameter = Util.dpToPixel(context, 44);
        ImageUtil.displayRoundImage(tools.get(position).getIconUrl(), parentViewHolder.icon, diameter / 2, R.drawable.tool_def_bg);
        // Only a non-empty name is written; otherwise the title keeps whatever text the cell
        // already shows.
        if (!TextUtils.isEmpty(tools.get(position).getName()))
            parentViewHolder.title.setText(tools.get(position).getName());
        return convertView;
    }

    /**
     * Holds the icon and title views looked up once per inflated cell.
     */
    class ParentViewHolder {
        ImageView icon;
        private TextView title;
        public ParentViewHolder(View view) {
            icon = (ImageView) view.findViewById(R.id.icon_view);
            title = (TextView) view.findViewById(R.id.title_view);
            view.setTag(this);
        }
    }

    /**
     * Replaces the list reference only; call notifyDataSetChanged afterward to redraw.
     */
    public void setTools(List<HomeIndexData.HomeToolListData> tools) {
        this.tools = tools;
    }
}
