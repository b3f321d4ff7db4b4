/*
 * Comment list adapter for the prenatal pages that tags comments with module code "ANTL" and
 * statistics event "preg_data", the same values the activity's bottom comment bar uses; it stores
 * the fragment and week index it is given.
 */
package com.garritro.babyhealth.biz.prenatalexam.widget;

import android.content.Context;

import com.garritro.babyhealth.biz.comment.YxyCommentAdapter;

/**
 * 产检B超评论适配器
 */
public class PrenatalExamCommentAdapter extends YxyCommentAdapter {

    private PrenatalExaminationFragment fragment;

    private int weekIndex;

    public PrenatalExamCommentAdapter(Context context, PrenatalExaminationFragment prenatalExaminationFragment, int weekIndex) {
        super(context);
        this.weekIndex = weekIndex;
        this.fragment = prenatalExaminationFragment;
        setModuleCode("ANTL");
        setStatisticEvent("preg_data");
    }
}
