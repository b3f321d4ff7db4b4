/*
 * Binds consult card records (MyAuth.ConsultCardInfo) to list rows, each showing a title, a count
 * text and start and end dates formatted as yyyy-MM-dd. Items come from BaseRefreshAdapter through
 * getItem. Each row view is built once and then reused through a ViewHolder kept in its tag.
 */
package com.garritro.babyhealth.biz.consult.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.nbauth.MyAuth;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.util.DateTimeUtil;

public class ConsultCardAdapter extends BaseRefreshAdapter<MyAuth.ConsultCardInfo> {

    private static final String TAG = ConsultCardAdapter.class.getSimpleName();

    public ConsultCardAdapter(Context context) {
        super(context);
    }

    @Override
    public View getContentView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when the list has no view to recycle. The holder stored with
        // setTag lets later calls skip the findViewById lookups.
        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.consult_card_item, null);
            holder = new ViewHolder();
            holder.title = convertView.findViewById(R.id.consult_card_item_title);
            holder.count = convertView.findViewById(R.id.consult_card_item_count);
            holder.startTime = convertView.findViewById(R.id.consult_card_item_start);
            holder.endTime = convertView.findViewById(R.id.consult_card_item_end);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MyAuth.ConsultCardInfo info = getItem(position);
        // A null item leaves the views untouched, so a recycled row keeps the text of the item it
        // showed before.
        if(info != null) {
            holder.title.setText(info.getTitle());
            holder.count.setText(info.getNumsinfo());
            holder.startTime.setText(DateTimeUtil.format("yyyy-MM-dd", info.getBegintime()));
            holder.endTime.setText(DateTimeUtil.format("yyyy-MM-dd", info.getEndtime()));
        }
        return convertView;
    }

    public static class ViewHolder {
        public TextView title = null;
        public TextView count = null;
        public TextView startTime = null;
        public TextView endTime = null;
    }
}
