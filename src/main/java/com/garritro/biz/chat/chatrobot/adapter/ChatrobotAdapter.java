/*
 * Backs a chat list view with a caller's list of ChatMsgInfo messages and picks one of four row
 * layouts for each message from its type and sender flag. Every row is built and bound as a
 * ChatRowText. getView stores each returned row in rowViews under its position, so the
 * voice-update and radio-refresh methods can later redraw one visible row directly. The play-voice
 * listener is handed to a row on each bind, so a listener set later reaches only rows bound after
 * that.
 */
package com.garritro.biz.chat.chatrobot.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garritro.biz.chat.chatrobot.model.ChatMsgInfo;
import com.garritro.biz.chat.widget.ChatRowText;
import com.garritro.biz.chat.widget.ChatbackRowBase;
import com.garritro.lib.util.Util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatrobotAdapter extends BaseAdapter {

    /**
     * Kept by reference, so changes the caller makes to this list are seen by the next getCount or
     * getItem call.
     */
    private List<ChatMsgInfo> items;
    private Context context;

    /**
     * getItemViewType returns only the values 0 to 3 declared here and below, each under
     * getViewTypeCount() = 4, as ListView requires.
     */
    private final int VIEW_TYPE_RECEIVE_TEXT = 0;// 文字,来自机器人的消息类型

    private final int VIEW_TYPE_SEND_TEXT = 1;// 文字,来自用户的消息类型

    private final int VIEW_TYPE_SEND_PLAY = 2;// 播放,来自用户的消息类型

    private final int VIEW_TYPE_RECEIVE_PLAY = 3;// 播放,来自机器人的消息类型

    private final int VIEW_TYPE_UNUSED = 4;

    private ChatRowText.PlayVoiceListener playVoiceListener;

    /**
     * A reused row is stored again under its new position while its old key still points at it, so
     * one row can sit under several keys.
     */
    private Map<Integer, ChatRowText> rowViews = new HashMap<Integer, ChatRowText>();

    public ChatrobotAdapter(Context context, List<ChatMsgInfo> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Always passes true as the last flag; updateDoctorVoiceFully lets the caller choose that
     * flag.
     */
    public void updateDoctorVoice(int pos, boolean isPlayDoctorVoice) {
        ChatRowText row = rowViews.get(pos);
        // The getDataPosition comparison skips a stored row whose data position no longer equals
        // pos, which stale keys in rowViews make possible.
        if (row != null && pos == row.getDataPosition()) {
            ChatMsgInfo chatContentBean = getItem(pos);
            if (chatContentBean != null) {
                row.changeDoctorView(chatContentBean.getPlayDoctorVoiceIndex(), isPlayDoctorVoice,true);
            }
        }
    }

    public void updateDoctorVoiceFully(int pos, boolean isPlayDoctorVoice, boolean isFully) {
        ChatRowText row = rowViews.get(pos);
        if (row != null && pos == row.getDataPosition()) {
            ChatMsgInfo chatContentBean = getItem(pos);
            if (chatContentBean != null) {
                row.changeDoctorView(chatContentBean.getPlayDoctorVoiceIndex(), isPlayDoctorVoice, isFully);
            }
        }
    }

    /**
     * 刷新选择项
     *
     * @param pos
     */
    public void refreshSelectRadio(int pos) {
        // Uses the same lookup and position guard as the voice updates, then asks the row to
        // redraw its option selection.
        ChatRowText row = rowViews.get(pos);
        if (row != null && pos == row.getDataPosition()) {
            row.changeSelectRadioView();
        }
    }

    /**
     * Returns null for a null message. Every other message gets a
     * ChatRowText.
     */
    protected ChatbackRowBase createRow(Context context, ChatMsgInfo message, int position, int viewType) {
        if (message == null) {
            return null;
        }
        ChatbackRowBase row = new ChatRowText(context, message, position, this, viewType);
        return row;
    }

    @Override
    public ChatMsgInfo getItem(int position) {
        return items.get(position);
    }

    /**
     * 设置播放语音监听
     *
     * @param playVoiceListener
     */
    public void setPlayVoiceListener2(ChatRowText.PlayVoiceListener playVoiceListener) {
        this.playVoiceListener = playVoiceListener;
    }

    @Override
    public int getCount() {
        return Util.getCount(items);
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every value getItemViewType can return; four covers 0 through 3.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // A null message, or any type other than CHAT_DEFAULT_TYPE or CHAT_PLAY_TYPE, falls back
        // to a received text row; for example, type CHAT_PLAY_TYPE with isSender() true gives
        // VIEW_TYPE_SEND_PLAY (2).
        ChatMsgInfo jsonMessage = getItem(position);
        if (jsonMessage == null) {
            return VIEW_TYPE_RECEIVE_TEXT;
        }
        if (jsonMessage.getType() == ChatMsgInfo.CHAT_DEFAULT_TYPE) {
            return jsonMessage.isSender() ? VIEW_TYPE_SEND_TEXT : VIEW_TYPE_RECEIVE_TEXT;
        }

        if (jsonMessage.getType() == ChatMsgInfo.CHAT_PLAY_TYPE) {
            return jsonMessage.isSender() ? VIEW_TYPE_SEND_PLAY : VIEW_TYPE_RECEIVE_PLAY;
        }

        return VIEW_TYPE_RECEIVE_TEXT;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ChatMsgInfo jsonChatMessage = getItem(position);
        int viewType = getItemViewType(position);
        if (jsonChatMessage != null) {
            // A recycled row of another layout is not rebound, so a new row is built in its place.
            if (view == null || ((ChatbackRowBase) view).getViewType() != viewType) {
                view = createRow(context, jsonChatMessage, position, viewType);
            }
            // The fourth argument marks the last row: with 10 items, only position 9 gets true.
            // The listener is set on every bind, so a reused row carries the current one.
            if (view != null) {
                ((ChatbackRowBase) view).setUpView(jsonChatMessage, position, null, (getCount() - 1) == position, viewType);
                ((ChatRowText) view).setPlayVoiceListener(playVoiceListener);
            }
        }
        // Runs on every call, so the map holds whatever view was last returned for this position.
        rowViews.put(position, (ChatRowText) view);
        return view;
    }
}
