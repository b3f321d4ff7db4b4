/*
 * Draws a grid of voices, each a round cover image with a name, and draws the selected voice
 * larger with a border and a background circle. The list comes from setVoices and is read as is;
 * the owner must call notifyDataSetChanged after changing it or the flags in it.
 */
package com.garritro.babyhealth.biz.tool.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.tool.SleepVoiceRequest;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.Util;

import java.util.List;

public class VoiceItemAdapter extends BaseAdapter {
    private final Context context;
    /**
     * May be null before setVoices is called or if it is given null; getCount then reads it as
     * zero.
     */
    private List<SleepVoiceRequest.SleepVoiceData> voices;

    public VoiceItemAdapter(Context context) {
        this.context = context;
    }

    public void setVoices(List<SleepVoiceRequest.SleepVoiceData> voices) {
        this.voices = voices;
    }

    @Override
    public int getCount() {
        return Util.getCount(voices);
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
        ParentViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.sleep_voice_item_view, parent, false);
            holder = new ParentViewHolder(convertView);

        } else {
            holder = (ParentViewHolder) convertView.getTag();
        }
        // A missing voice returns the recycled cell unchanged, still showing whatever it showed
        // before.
        SleepVoiceRequest.SleepVoiceData data = Util.getItem(voices, position);
        if (data == null) {
            return convertView;
        }
        ImageUtil.displayImage(data.getCoverImg(), holder.iconView);
        // An empty name leaves a recycled cell's old title.
        if (!TextUtils.isEmpty(data.getName())) {
            holder.titleView.setText(data.getName());
        }
        // Selected: a 66dp icon with a 3dp coloured border and the background circle shown;
        // otherwise 60dp, no border and the circle gone. Both branches set size and border, so a
        // recycled cell never keeps the other state.
        if (data.isIsSelect()) {
            holder.iconView.getLayoutParams().width = com.garritro.lib.util.Util.dpToPixel(this.context, 66);
            holder.iconView.getLayoutParams().height = com.garritro.lib.util.Util.dpToPixel(this.context, 66);
            holder.iconView.setBorderWidth(com.garritro.lib.util.Util.dpToPixel(this.context, 3));
            holder.iconView.setBorderColor(context.getResources().getColor(R.color.sleep_voice_border));
            holder.iconBgView.setVisibility(View.VISIBLE);
        } else {
            holder.iconView.getLayoutParams().width = com.garritro.lib.util.Util.dpToPixel(this.context, 60);
            holder.iconView.getLayoutParams().height = com.garritro.lib.util.Util.dpToPixel(this.context, 60);
            holder.iconView.setBorderWidth(com.garritro.lib.util.Util.dpToPixel(this.context, 0));
            holder.iconBgView.setVisibility(View.GONE);
        }
        return convertView;
    }


    static class ParentViewHolder {
        //圆圈icon
        private CircleImageView iconView;
        //圆形背景
        private CircleImageView iconBgView;
        //标题
        private TextView titleView;
        private RelativeLayout iconLayout;
        public ParentViewHolder(View view) {
            iconView = view.findViewById(R.id.icon_view);
            iconBgView = view.findViewById(R.id.icon_bg_view);
            titleView = view.findViewById(R.id.title_view);
            iconLayout = view.findViewById(R.id.icon_rl);
            view.setTag(this);
        }
    }
}
