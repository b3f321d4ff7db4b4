/*
 * Comment list item reused for live-room questions: it sets its own hot-list caption, returns 0
 * for the hint id, and maps the item's stored state to a text color and to an "already asked" or
 * "also ask" icon.
 */
package com.garritro.lib.live.room.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritro.lib.comment.widget.CommentItemView;
import com.garritro.lib.live.room.R;
import com.garritro.lib.ui.skin.SkinCompatResources;

/**
 * 提问定制item
 */

public class LiveQuestionItemView extends CommentItemView {

    public LiveQuestionItemView(Context context) {
        this(context, null);
    }

    public LiveQuestionItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveQuestionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // mHotTipTv is created by the superclass constructor, so it can be set only after super
        // returns.
        mHotTipTv.setText("以上是热门提问");
    }

    @Override
    public int getCommentHintId() {
        // Returns 0 instead of a hint string resource id.
        return 0;
    }


    @Override
    protected void changePraiseColor(TextView commentQuestiontv, boolean isCommentStore) {
        // The color is read through SkinCompatResources, so it follows the active skin: c4_9B when
        // stored and c4 otherwise.
        commentQuestiontv.setTextColor(SkinCompatResources.getInstance().getColor(isCommentStore ? R.color.c4_9B : R.color.c4));
    }

    @Override
    protected void changePraiseBg(ImageView iconView, boolean isCommentStore) {
        // The stored state shows the already-asked icon; otherwise the also-ask icon is shown.
        iconView.setBackgroundResource(isCommentStore ? R.drawable.live_already_ask_icon : R.drawable.live_also_ask_icon);
    }
}
