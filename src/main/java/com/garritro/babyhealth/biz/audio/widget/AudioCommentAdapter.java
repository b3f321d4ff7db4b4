/*
 * Configures the shared comment adapter for audio with its module code and statistic event, and
 * registers itself as the interceptor so intercept is called back here. While member is false,
 * intercept shows a membership tip through the hosting activity and returns true; members get
 * false.
 */
package com.garritro.babyhealth.biz.audio.widget;

import android.content.Context;

import com.garritro.babyhealth.biz.audio.AudioKnowledgeActivity;
import com.garritro.babyhealth.biz.comment.YxyCommentAdapter;
import com.garritro.lib.comment.widget.CommentInterceptor;

public class AudioCommentAdapter extends YxyCommentAdapter implements CommentInterceptor {

    /**
     * Starts true, so nothing is intercepted until setMember(false) is called.
     */
    private boolean member = true;

    public void setMember(boolean member) {
        this.member = member;
    }

    public AudioCommentAdapter(Context context) {
        super(context);
        setModuleCode("VOCE");
        setStatisticEvent("audio");
        setInterceptor(this);
    }

    @Override
    public boolean intercept(int position) {
        // Position 0 gets the like tip and any other position the discussion tip; the context must
        // be an AudioKnowledgeActivity or the cast throws.
        if (!member) {
            if (position == 0) {
                ((AudioKnowledgeActivity) context).showTipDialog("成为会员后才能点赞哦");
            } else {
                ((AudioKnowledgeActivity) context).showTipDialog("成为会员后才能参与讨论哦");
            }
            return true;
        }
        return false;
    }
}
