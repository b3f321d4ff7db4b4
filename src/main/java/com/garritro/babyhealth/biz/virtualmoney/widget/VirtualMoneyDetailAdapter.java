/*
 * Renders coin-detail records as rows showing a type, a date and an amount, with an optional month
 * header above and a divider below. Grouping is not computed here: the header text and the
 * last-in-group flag are set on each record before it is added, and this adapter only reflects
 * them.
 */
package com.garritro.babyhealth.biz.virtualmoney.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.yuandou.GetYuanDouDetail;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;

public class VirtualMoneyDetailAdapter extends BaseRefreshAdapter<GetYuanDouDetail.BeanRecord> {
    public VirtualMoneyDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public View getContentView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Views are looked up once, when a row is inflated, and kept in its tag, so recycled rows
        // skip the lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.virtual_money_detail_item, parent, false);
            holder.centerText = convertView.findViewById(R.id.center_text);
            holder.mainText = convertView.findViewById(R.id.main_text);
            holder.subText = convertView.findViewById(R.id.sub_text);
            holder.rightText = convertView.findViewById(R.id.right_text);
            holder.lineView = convertView.findViewById(R.id.line);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GetYuanDouDetail.BeanRecord item = getItem(position);
        if (item != null) {
            // The month header shows only on records with a non-empty parent, which marks the
            // first record of a month group.
            holder.centerText.setVisibility(TextUtils.isEmpty(item.getParent()) ? View.GONE : View.VISIBLE);
            holder.centerText.setText(item.getParent());
            holder.mainText.setText(item.getType());
            holder.subText.setText(item.getDate());
            holder.rightText.setText(String.valueOf(item.getYuanDou()));
            // The divider is hidden after the last record of each month group, not only after the
            // last row of the whole list.
            holder.lineView.setVisibility(item.isLast() ? View.GONE : View.VISIBLE);
        }

        return convertView;
    }

    static class ViewHolder {
        TextView centerText;
        TextView mainText;
        TextView subText;
        TextView rightText;
        View lineView;
    }
}
