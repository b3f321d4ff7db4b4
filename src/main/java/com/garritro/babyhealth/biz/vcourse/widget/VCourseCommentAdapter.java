/*
 * Comment adapter bound to the VCOURSE module, with no statistics event and itself as the
 * interceptor. Its intercept never blocks a position, and login is required only while moduleCode
 * is null.
 */
package com.garritro.babyhealth.biz.vcourse.widget;

import android.content.Context;

import com.garritro.babyhealth.biz.comment.YxyCommentAdapter;
import com.garritro.lib.comment.widget.CommentInterceptor;

public class VCourseCommentAdapter extends YxyCommentAdapter implements CommentInterceptor {

    public VCourseCommentAdapter(Context context) {
        super(context);
        String moduleCode = "VCOURSE";
        setModuleCode(moduleCode);
        setStatisticEvent(null);
        setInterceptor(this);
    }

    @Override
    public boolean isLoginRequired() {
        return moduleCode == null;
    }

    @Override
    public boolean intercept(int position) {
        return false;
    }
}
