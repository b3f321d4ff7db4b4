/*
 * Binds consultation orders to rows built by ConsultRowViews and reuses a recycled row through its
 * tag. Each row hides the picture and shows the title or a default label. The summary is the last
 * message, or else the baby name, and the order flags are mapped to a state text on the badge.
 */
package com.garritro.babyhealth.biz.consult.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.garritro.babyhealth.api.chatmsg.GetChatMessages;
import com.garritro.babyhealth.api.consultorder.MyConsults;
import com.garritro.babyhealth.ui.adapter.BaseRefreshAdapter;

/**
 * The member's consultations on the older refresh list (biz/consult/MyConsultFragment): the same
 * row as MyConsultAdapter - title, baby or last message, time and state.
 */
public class ConsultListAdapter extends BaseRefreshAdapter<MyConsults.ConsultInfo> {

    public ConsultListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getContentView(int position, View convertView, ViewGroup parent) {
        ConsultRowViews row;
        if (convertView != null && convertView.getTag() instanceof ConsultRowViews) {
            row = (ConsultRowViews) convertView.getTag();
        } else {
            row = new ConsultRowViews(context);
            convertView = row.root;
        }
        MyConsults.ConsultInfo info = getItem(position);
        if (info == null) {
            return convertView;
        }
        row.avatar.setVisibility(View.GONE);
        row.title.setText(TextUtils.isEmpty(info.getTitle()) ? "咨询" : info.getTitle());
        GetChatMessages.ChatMessage last = info.getLastMsg();
        // Falls back to the baby name when there is no last message or its text is empty. If that
        // is null too, the summary is left empty.
        String summary = last != null && !TextUtils.isEmpty(last.getMsg()) ? last.getMsg() : info.getBname();
        row.summary.setText(summary == null ? "" : summary);
        row.time.setText(info.getCreateTime());
        String state;
        // The checks run in order, so an order flagged both as consulting and as paused shows as
        // in consultation. An order with none of the flags shows as ended.
        if (info.isDoing() || info.isConsulting()) {
            state = "咨询中";
        } else if (info.isPause()) {
            state = "已暂停";
        } else if (info.isInvalid()) {
            state = "已失效";
        } else {
            state = "已结束";
        }
        row.badge.setText(state);
        return convertView;
    }
}
