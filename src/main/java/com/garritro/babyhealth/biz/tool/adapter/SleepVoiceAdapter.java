/*
 * Shows sleep voices in rows, one row per group, each with a title and a grid of voices drawn by
 * its own VoiceItemAdapter. One voice across all groups is the selection, held in selectedVoice. A
 * tap in any row's grid clears the old voice's flag, flags the tapped one, redraws every row and
 * passes the voice to the listener. selectFirstVoiceOfGroup and selectVoiceByUrl set a starting
 * selection, but neither clears an earlier voice's flag nor calls notifyDataSetChanged.
 */
package com.garritro.babyhealth.biz.tool.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.tool.SleepVoiceRequest;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.CompleteGridView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class SleepVoiceAdapter extends BaseAdapter {
    /**
     * Held as passed in, not copied; the inner adapters get the same voice lists, so select flags
     * set here show on the next redraw.
     */
    private final List<SleepVoiceRequest.SleepVoiceGroups> groups;
    private final Context context;
    private final LayoutInflater inflater;
    private OnVoiceClickListener voiceClickListener;
    /**
     * The voice whose flag this adapter set last; a tap clears this voice's flag before flagging
     * the new one.
     */
    private SleepVoiceRequest.SleepVoiceData selectedVoice;

    /**
     * Binds a row's views once and stores itself as the view's tag, so a recycled row keeps its
     * VoiceItemAdapter rather than creating a new one on each bind.
     */
    static class ParentViewHolder {

        BaseTextView titleView;

        CompleteGridView contentList;

        VoiceItemAdapter voiceAdapter;
        LinearLayout toolBgLayout;

        public ParentViewHolder(Context context, View view) {
            titleView = view.findViewById(R.id.title_view);
            contentList = view.findViewById(R.id.content_list_view);
            toolBgLayout = view.findViewById(R.id.tool_bg_ll);
            voiceAdapter = new VoiceItemAdapter(context);
            contentList.setAdapter(voiceAdapter);
            view.setTag(this);
        }
    }


    /**
     * 选中第一个音频
     */
    public SleepVoiceRequest.SleepVoiceData selectFirstVoiceOfGroup(int position) {
        // Returns null when there are no groups, the position is negative, the group is missing or
        // it has no first voice.
        if (Util.getCount(groups) > 0 && position >= 0) {
            SleepVoiceRequest.SleepVoiceGroups item = Util.getItem(groups, position);
            if(item==null){
                return null;
            }
            SleepVoiceRequest.SleepVoiceData data = Util.getItem(item.getVoiceBeans(), 0);
            if(data!=null) {
                data.setIsSelect(true);
                selectedVoice = data;
                return data;
            }
        }
        return null;
    }

    public void setVoiceClickListener(OnVoiceClickListener voiceClickListener) {
        this.voiceClickListener = voiceClickListener;
    }

    public SleepVoiceAdapter(Context context, List<SleepVoiceRequest.SleepVoiceGroups> groups) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.groups = groups;
    }

    /**
     * Scans groups in order and selects the first voice whose audio URL equals the argument; with
     * groups A=[x,y] and B=[z], a match on z's URL returns z. An empty or null URL skips every
     * voice and returns null.
     */
    public SleepVoiceRequest.SleepVoiceData selectVoiceByUrl(String lastSelectedVoiceAudioUrl) {
        if (Util.getCount(groups) > 0) {
            for (SleepVoiceRequest.SleepVoiceGroups g : groups) {
                if (Util.getCount(g.getVoiceBeans()) > 0) {
                    for (SleepVoiceRequest.SleepVoiceData d : g.getVoiceBeans()) {
                        if (TextUtils.isEmpty(lastSelectedVoiceAudioUrl)) {
                            continue;
                        }
                        if (lastSelectedVoiceAudioUrl.equals(d.getAudioUrl())) {
                            d.setIsSelect(true);
                            selectedVoice = d;
                            return d;
                        }
                    }
                }
            }
        }
        return null;
    }

    @Override
    public int getCount() {
        return Util.getCount(groups);
    }

    @Override
    public Object getItem(int position) {
        // Rows read groups directly by position, so no item or id is exposed.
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
            // Inflating against parent without attaching keeps the layout params from the row's
            // root.
            convertView = inflater.inflate(R.layout.sleep_voice_title_view, parent, false);
            holder = new ParentViewHolder(context, convertView);
        } else {
            holder = (ParentViewHolder) convertView.getTag();
        }
        SleepVoiceRequest.SleepVoiceGroups item = Util.getItem(groups, position);
        // Background and title colour are set on every bind, so a recycled row never keeps another
        // style.
        holder.toolBgLayout.setBackgroundResource(R.drawable.sleep_voice_bg_shape);
        holder.titleView.setTextColor(context.getResources().getColor(R.color.c24));
        // With no group at this position, a recycled row keeps its old title, voices and click
        // listener.
        if (item != null) {
            if (!TextUtils.isEmpty(item.getTitle())) {
                // An empty title clears whatever text the row already shows.
                holder.titleView.setText(item.getTitle());
            } else {
                holder.titleView.setText("");
            }
            // The group's own list is passed, so setIsSelect calls on these objects show when the
            // grid redraws.
            holder.voiceAdapter.setVoices(item.getVoiceBeans());
            holder.voiceAdapter.notifyDataSetChanged();

            // A new listener is set on every bind, capturing this row's group, so a recycled grid
            // reports taps for the group it now shows.
            holder.contentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @Instrumented
                public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                    VdsAgent.onItemClick(this, parent, view, pos, id);
                    StatisticsUtil.onItemClick(parent, view, pos, id);
                    // Tracking runs before this check, so fast repeat taps are still counted but
                    // change nothing.
                    if (ButtonClickUtil.isFastDoubleClick(view)) return;
                    List<SleepVoiceRequest.SleepVoiceData> voiceBeans = item.getVoiceBeans();
                    if (Util.getCount(voiceBeans) > 0) {
                        SleepVoiceRequest.SleepVoiceData data = Util.getItem(voiceBeans, pos);
                        if(data==null){
                            return;
                        }
                        // The previous selection, if any, is cleared and the tapped voice becomes
                        // the selection.
                        if(selectedVoice!=null){
                            selectedVoice.setIsSelect(false);
                        }
                        data.setIsSelect(true);
                        selectedVoice=data;
                        // Rebinds every row, which refills and redraws each inner grid, so the old
                        // voice shrinks even when it is in another group.
                        notifyDataSetChanged();
                        if(voiceClickListener!=null){
                            voiceClickListener.onVoiceClick(data);
                        }
                    }
                }
            });
        }
        return convertView;
    }

    /**
     * Receives the voice just selected by a tap.
     */
    public interface OnVoiceClickListener {
        void onVoiceClick(SleepVoiceRequest.SleepVoiceData voiceData);
    }


}
