/*
 * Hosts the lecture list screen: start launches it with no extras, and onCreate passes a new
 * LectureFragment to addFragment for the lecture_fragment_layout container, while the overrides
 * give the screen's title text and layout resource.
 */
package com.garritro.babyhealth.biz.lecture;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.lecture.fragment.LectureFragment;
import com.garritro.babyhealth.ui.BaseActivity;

/**
 * 公开课列表
 *
 */
public class LectureListActivity extends BaseActivity {
    public static final int SMALL_SIZE = 320;
    public static final int LARGE_SIZE = 640;


    /**
     * 启动公开课页面
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, LectureListActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base class setup runs first so the activity is initialised before the fragment is
        // added.
        super.onCreate(savedInstanceState);

        // 构建公开课界面
        addFragment(R.id.lecture_fragment_layout, new LectureFragment());
    }

    @Override
    public Object getTitleString() {
        return "王牌讲堂";
    }

    @Override
    public int getContentView() {
        return R.layout.activity_lecture_list;
    }
}
