/*
 * Reads its rows from UmengFeedbackUtil's static conversation. notifyDataSetChanged reloads that
 * list before telling the ListView to redraw, so callers only need to call it after the
 * conversation changes. If the conversation is still null, the adapter keeps its last list. Each
 * row is the platform's single-text list item showing the reply's content.
 */
package com.garritro.babyhealth.biz.setting.reply;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garritro.babyhealth.util.UmengFeedbackUtil;
import com.umeng.fb.model.Reply;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the feedback conversation (UmengFeedbackUtil's default conversation), one text row per
 * reply. The rows are read again from the conversation on every notifyDataSetChanged.
 */
public class ReplyAdapter extends BaseAdapter {

    private final Context context;

    /**
     * Starts empty, so the list shows no rows before a conversation exists; it is later replaced
     * by whatever getReplyList returns.
     */
    private List<Reply> replies = new ArrayList<>();

    public ReplyAdapter(Context context) {
        this.context = context;
        loadReplies();
    }

    private void loadReplies() {
        // With no conversation yet, the previous list, possibly still empty, stays in use.
        if (UmengFeedbackUtil.mComversation != null) {
            replies = UmengFeedbackUtil.mComversation.getReplyList();
        }
    }

    @Override
    public void notifyDataSetChanged() {
        loadReplies();
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list from getReplyList counts as zero rows.
        return replies == null ? 0 : replies.size();
    }

    @Override
    public Reply getItem(int position) {
        return replies.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycles convertView and inflates only when the list supplies none.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        // A null reply shows as an empty row.
        Reply reply = getItem(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(reply == null ? "" : reply.content);
        return convertView;
    }
}
