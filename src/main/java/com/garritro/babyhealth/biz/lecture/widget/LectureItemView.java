/*
 * List item for one lecture that, once its XML children are inflated, keeps references to the
 * title, register count, lecturer text and rounded lecturer image views. updateViewByData takes a
 * Detail.Lecture but its body is empty, so this class never fills those views in.
 */
package com.garritro.babyhealth.biz.lecture.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.lecture.Detail;
import com.garritro.lib.ui.view.BaseRelativeLayout;
import com.garritro.lib.ui.view.RoundCornerImageView;

public class LectureItemView extends BaseRelativeLayout {

    private TextView mTitleTv;

    private TextView mRegisterNumTv;

    private TextView mLecturerTv;

    private RoundCornerImageView mLecturerIv;

    public LectureItemView(Context context) {
        this(context, null);
    }


    public void updateViewByData(Detail.Lecture data){

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTitleTv = (TextView) findViewById(R.id.title);
        mRegisterNumTv = (TextView) findViewById(R.id.register_num);
        mLecturerTv = (TextView) findViewById(R.id.lecturer_info);
        mLecturerIv = (RoundCornerImageView) findViewById(R.id.image);
    }

    public LectureItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LectureItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



}
