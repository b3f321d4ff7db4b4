/*
 * Collects a short live-room chat message, optionally as a reply that opens with an @mention, and
 * posts it as a LiveCommentEvent on the event bus. The start helpers put the reply target into the
 * Intent, and onCreate turns it into atName and prefills the editor with it. addTextWatcher then
 * picks a watcher whose limit lets the mention go past the typed-text allowance. sendComment adds
 * reply data only while the text still holds the mention, then closes the screen. The inner
 * watcher reads and writes the activity's atName, atLength and previousLength.
 */
package com.garritro.lib.live.room.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garritro.lib.comment.activity.CommentEditActivity;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.live.room.R;
import com.garritro.lib.live.room.api.MessageBean;
import com.garritro.lib.live.room.api.event.LiveCommentEvent;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.TextWatcherUtil;
import com.garritro.lib.util.Util;

/**
 * 课程直播聊天发言输入页
 */
public class LiveRoomInputActivity extends CommentEditActivity {

    private static final String toUserKey = "to_user_key";
    private static final String msgIdKey = "msg_id_key";
    private static final int requestType = 2;

    private MessageBean.FUser toUser;
    private String msgId; // 回复消息ID
    private String atName; // @的名字
    private int atLength; // @的字符串长度
    private int previousLength; // 上一次编辑框的文本长度

    /**
     * 开始评论页
     *
     * @param context 执行者
     */
    public static void startInput(Context context) {
        // With an empty msgId and a null user no mention is built, so the editor starts empty and
        // the plain watcher is used.
        startInputWithUser(context, "", null);
    }

    /**
     * 回复某位用户
     *
     * @param context 执行者
     */
    public static void startInputWithUser(Context context, String msgId, MessageBean.FUser toUser) {
        Intent intent = new Intent(context, LiveRoomInputActivity.class);
        intent.putExtra(msgIdKey, msgId);
        intent.putExtra(toUserKey, toUser);
        context.startActivity(intent);
    }

    @Override
    public void addTextWatcher() {
        TextView editor = getEditor();
        if (editor != null) {
            if (!TextUtils.isEmpty(atName)) {
                // The 2 counts the two spaces that onCreate adds after the mention. A user named
                // Lee gives atName "@Lee" (4 chars), so atLength is 6.
                atLength = atName.length() + 2;
                textWatcher = new LiveTextWatcher(false, getMaxLength(), getRemainTextView(), this);
            } else {
                textWatcher = new TextWatcherUtil.CustomTextWatcher(false, getMaxLength(), getRemainTextView(), this);
            }
            editor.addTextChangedListener(textWatcher);
        }
    }

    @Override
    public void sendComment(String content) {
        LogUtil.i("LiveRoomInputActivity", "content [" + content + "]");
        LiveCommentEvent commentEvent = new LiveCommentEvent(content);
        // If the user erased the mention, the message goes out as a plain comment without reply
        // data.
        if (!TextUtils.isEmpty(atName) && content.contains(atName)) {
            MessageBean.AtData atData = new MessageBean.AtData();
            atData.setMsgId(msgId);
            atData.setAt(toUser);
            commentEvent.setAtInfo(Util.getJson(atData));
        }
        EventBusUtil.post(commentEvent);
        finish();
    }

    @Override
    public void onCreate(Bundle b) {
        // atName is set before super.onCreate, so if the base creation calls addTextWatcher, that
        // call already chooses LiveTextWatcher.
        msgId = getIntent().getStringExtra(msgIdKey);
        toUser = (MessageBean.FUser) getIntent().getSerializableExtra(toUserKey);
        if (toUser != null && !TextUtils.isEmpty(toUser.getName())) {
            atName = "@" + toUser.getName();
        }
        super.onCreate(b);
        setBackgroundColor(getResources().getColor(R.color.transparent));
        EditText editor = getEditor();
        LogUtil.d("LiveRoomInputActivity", "mMsgId [" + msgId + "] user [" + Util.getJson(toUser) + "]");
        if (!TextUtils.isEmpty(atName)) {
            editor.setText(atName + "  ");
            Util.setSelection(editor, editor.getText().toString());
        }
    }

    @Override
    public boolean isAddImageEnabled() {
        return false;
    }

    @Override
    public int getMaxLength() {
        // LiveTextWatcher adds atLength on top of this, so a mention does not use up the 50
        // characters.
        return 50;
    }

    public class LiveTextWatcher extends TextWatcherUtil.CustomTextWatcher {

        public LiveTextWatcher(boolean flex, int limitLen, TextView remain, TextWatcherUtil.OnTextWatcherChangedListener listener) {
            super(flex, limitLen, remain, listener);
        }

        @Override
        public void afterTextChanged(Editable s) {
            int max;
            String text = s.toString();
            int curLen = text.length();

            // Example: atLength 6 gives max 56. The text "@Lee  hi" has 8 chars, so the counter
            // shows 48/50, and any text past char 56 is cut off.
            max = mLimitLen;
            max = max + atLength;

            // 删除时只剩@的名字则整体清空
            if (previousLength > curLen && TextUtils.equals(text, atName)) {
                s.clear();
                // With the mention gone, the limit falls back to 50.
                atLength = 0;
            } else {
                if (curLen > max) {
                    s.delete(max, curLen);
                }

                if (mRemain != null) {
                    int sub = max - curLen;
                    sub = sub < 0 ? 0 : sub;
                    mRemain.setText(sub + "/" + mLimitLen);
                    mRemain.setVisibility(curLen == 0 ? View.GONE : View.VISIBLE);
                }
            }

            if (mListener != null) {
                mListener.onTextChanged(s);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            super.beforeTextChanged(s, start, count, after);
            // Saved before each edit so that afterTextChanged can tell a deletion, where the new
            // length is smaller, from typing.
            previousLength = s.toString().length();
        }
    }
}
