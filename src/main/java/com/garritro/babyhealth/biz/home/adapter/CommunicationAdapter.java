/*
 * Lists contact channels from the contact-us response, ending with a feedback row. Rows are laid
 * out by position: section header text appears on the first and last rows, and divider lines run
 * between the leading rows. The last row always uses a local service icon in place of the entry's
 * picture. Because getItem returns null, callers read a row's title through getTitle2.
 */
package com.garritro.babyhealth.biz.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.connectus.GetContactUsData;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.Util;

import java.util.List;

public class CommunicationAdapter  extends BaseAdapter {


	private List<GetContactUsData.ContactUsList> contactUsList;

	private Context context;

	public CommunicationAdapter(Context context, List<GetContactUsData.ContactUsList> contactUsList){
		this.context = context;
		this.contactUsList = contactUsList;
	}

	@Override
	public int getCount() {
        // Returns the list size when Util.getCount reports any entries, else 0.
        return Util.getCount(contactUsList) > 0 ? contactUsList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// The adapter never hands out row objects; getTitle2 reads the title instead.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommunicationAdapter.ViewHolder holder;
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.communication_item, parent, false);
			holder = new CommunicationAdapter.ViewHolder();
			holder.tip = convertView.findViewById(R.id.tip);
			holder.icon = convertView.findViewById(R.id.icon);
			holder.title = convertView.findViewById(R.id.title);
			holder.des = convertView.findViewById(R.id.des) ;
			holder.line = convertView.findViewById(R.id.line);
			convertView.setTag(holder);
		} else {
			holder = (CommunicationAdapter.ViewHolder) convertView.getTag();
		}

        // With several entries, the first row heads the "find us elsewhere" section and the last
        // row heads the "suggestions and feedback" section. For example, with 4 rows, rows 1 and 2
        // hide the header. A single entry is the feedback row alone, so it shows the feedback
        // header.
        if (Util.getCount(contactUsList) > 1) {
            if (position == 0 || position == getCount() - 1) {
                holder.tip.setVisibility(View.VISIBLE);
                holder.tip.setText(position == 0 ? "在其他地方找到我们：" : "给我们建议与反馈：");
            } else {
                holder.tip.setVisibility(View.GONE);
            }
        } else {
            holder.tip.setVisibility(View.VISIBLE);
            holder.tip.setText("给我们建议与反馈：");
        }

        // Divider lines show on all rows but the last two. With 4 rows, rows 0 and 1 show the line
        // and rows 2 and 3 do not.
        if(position < getCount() - 2) {
			holder.line.setVisibility(View.VISIBLE);
		} else {
			holder.line.setVisibility(View.GONE);
		}

        if (position == getCount() - 1) {
            //最后一个应该展现反馈信息
            ImageUtil.displayImage("drawable://" + R.drawable.setting_service, holder.icon);
        } else {
            // Every other row loads the entry's own picture URL.
            ImageUtil.displayImage(contactUsList.get(position).getPic(), holder.icon);
        }

		String title = contactUsList.get(position).getTitle();
		String des = contactUsList.get(position).getContent();
		if(!TextUtils.isEmpty(title)) {
			holder.title.setText(title);
		}

		if(!TextUtils.isEmpty(des)) {
			holder.des.setText(des);
		}

		return convertView;
	}

    static class ViewHolder {
        TextView tip;
        ImageView icon;
        TextView title;
        TextView des;
        View line;
    }

	/**
	 * Reads straight from the list, so position must lie in 0..getCount()-1.
	 */
	public String getTitle2(int position) {
		return contactUsList.get(position).getTitle();
	}
}
