/*
 * Lists audio history records. Each row shows the title, the record's bka_time, and a tag view
 * that is visible only when DateTimeUtil.Ccomparedays returns 0 for that time against the current
 * time. Rows are recycled through a ViewHolder stored in the view tag.
 */
package com.garritro.babyhealth.biz.knowledge.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.knowledge.GetmoreAudioknowlegesByType;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.util.DateTimeUtil;

public class AudioHistoryAdapter extends BaseRefreshAdapter<GetmoreAudioknowlegesByType.AudioHistoryResult> {

    public AudioHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public View getContentView(final int position, final View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View cv = convertView;
        if (cv == null) {
            // Rows inflate without a parent and cache their three text views in the holder, so a
            // reused row only rebinds.
            cv = inflater.inflate(R.layout.audiohistory_item, null);
            holder = new ViewHolder();
            holder.title = (TextView) cv
                    .findViewById(R.id.texttitile);
            holder.time = (TextView) cv
                    .findViewById(R.id.texttime);
            holder.tag = (TextView) cv
                    .findViewById(R.id.texttag);
            cv.setTag(holder);
        } else {
            holder = (ViewHolder) cv.getTag();
        }

        GetmoreAudioknowlegesByType.AudioHistoryResult item = getItem(position);

        // The title is always set, even when null or empty, so a reused row never keeps an old
        // title.
        holder.title.setText(item.getTitle());

        // An empty bka_time clears the time text and hides the tag of the reused row.
        if (!TextUtils.isEmpty(item.getBka_time())) {
            holder.time.setText(item.getBka_time());
            // The current timestamp is formatted with formatDefault before comparing, so both
            // arguments are strings; every non-zero result hides the tag.
            if (DateTimeUtil.Ccomparedays(item.getBka_time(),
                    DateTimeUtil.formatDefault(DateTimeUtil.getCurrentTimestamp())) == 0) {
                holder.tag.setVisibility(View.VISIBLE);
            } else {
                holder.tag.setVisibility(View.GONE);
            }
        } else {
            holder.time.setText("");
            holder.tag.setVisibility(View.GONE);
        }

        return cv;
    }

    static class ViewHolder {
        public ImageView image;
        public TextView title;
        public TextView time;
        public TextView tag;
    }
}
