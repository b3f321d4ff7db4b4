/*
 * Shows the completed-notes list by placing a CourseCompleteNoteFragment, built from the launching
 * intent's extras, into R.id.body; it is reachable through the router path on the class.
 */
package com.garritro.babyhealth.biz.course;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.course.fragment.CourseCompleteNoteFragment;
import com.garritro.lib.ui.BaseActivity;

@Route(path = "/course/note/completelist")
public class CourseCompleteNoteActivity extends BaseActivity {

    @Override
    public int getContentView() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        replace(R.id.body, CourseCompleteNoteFragment.newInstance(getIntent().getExtras()));
    }

    @Override
    public Object getTitleString() {
        return null;
    }
}
