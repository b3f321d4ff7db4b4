/*
 * Reuses the comment list for live-room questions, with likes and talent tags on, content taps and
 * dividers off, and the module code LIVEASK. Only the row layout differs, through its own view
 * holder.
 */
package com.garritro.lib.live.room.adapter;

import android.content.Context;

import com.garritro.lib.comment.widget.CommentAdapter;
import com.garritro.lib.live.room.R;

public class LiveQuestionsAdapter extends CommentAdapter {

    public LiveQuestionsAdapter(Context context) {
        super(context);
        setSupportLike(true);
        setShowTalentTag(true);
        setIsContentClick(false);
        setShowDivider(false);
        setModuleCode("LIVEASK");
    }

    @Override
    public CommentAdapter.ViewHolder createViewHolder() {
        return new LiveQuestionsViewHolder();
    }

    public static class LiveQuestionsViewHolder extends CommentAdapter.ViewHolder {

        @Override
        public int getLayoutId() {
            return R.layout.live_question_item;
        }
    }
}
