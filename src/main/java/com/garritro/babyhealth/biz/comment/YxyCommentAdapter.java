/*
 * Comment adapter with dividers off, likes on and hidden set.
 */
package com.garritro.babyhealth.biz.comment;

import android.content.Context;

import com.garritro.lib.comment.widget.CommentAdapter;

public class YxyCommentAdapter extends CommentAdapter {

    public YxyCommentAdapter(Context context){
        super(context);
        setShowDivider(false);
        setSupportLike(true);
        setHidden(true);
    }
}
