/*
 * Shows a course's timetable: an optional header with the course target, then the chapter list,
 * both taken from the serialized course data passed in the arguments rather than from a network
 * request. newArguments builds the bundle that newInstance attaches, and onViewCreated reads it
 * back before calling the base class.
 */
package com.garritro.babyhealth.biz.course.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.bcourse.FindCourse;
import com.garritro.babyhealth.api.coursenote.GetCourseNoteDetail;
import com.garritro.babyhealth.api.coursenote.GetNoteListRsp;
import com.garritro.babyhealth.biz.course.adapter.CourseCompletionNoteAdapter;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.util.Util;

/**
 * 
 * 课程表页面
 */
public class CourseTimeTableFragment extends BaseRefreshFragment<GetCourseNoteDetail.CourseNoteDetail, GetNoteListRsp>{

	private static final String TAG = CourseTimeTableFragment.class.getSimpleName();

	/**
	 * Bundle keys shared by newArguments and onViewCreated.
	 */
	private static final String EXTRA_COURSE_ID = "CourseId";
	private static final String EXTRA_COURSE_DATA = "CourseData";

	private int courseId = 0;
	private FindCourse.FindCourseResponseData courseData = null;

	private CourseCompletionNoteAdapter adapter = null;

	public static Bundle newArguments(int courseId, FindCourse.FindCourseResponseData data) {
		Bundle arguments = new Bundle();
		arguments.putInt(EXTRA_COURSE_ID, courseId);
		arguments.putSerializable(EXTRA_COURSE_DATA, data);
		return arguments;
	}

	public static CourseTimeTableFragment newInstance(Bundle arguments) {
		CourseTimeTableFragment fragment = new CourseTimeTableFragment();
		fragment.setArguments(arguments);
		return fragment;
	}

	@Override
	public Object getTitleString() {
		return "课程表";
	}

	@Override
	public BaseRefreshAdapter createAdapter() {
		// The target header is added only when both the course data and its bc entry are present.
		if(courseData != null && courseData.getBc() != null) {
			View header = LayoutInflater.from(getContext()).inflate(R.layout.course_time_table_header, null, false);
			TextView tView = (TextView) header.findViewById(R.id.course_time_table_target);
			tView.setText(courseData.getBc().getTarget());
			refreshListView.getRefreshableView().addHeaderView(header);
			refreshListView.getRefreshableView().setHeaderDividersEnabled(false);
		}
		refreshListView.getRefreshableView().setDivider(null);
		refreshListView.getRefreshableView().setDividerHeight(0);

		refreshListView.setBackgroundResource(R.color.c2);

		adapter = new CourseCompletionNoteAdapter<>(activity, true);
		adapter.setSmallText(false);
		adapter.setClickEnabled(false);

		if(courseData != null) {
			// Walks the chapters from last to first and prepends each one, so the list keeps the
			// source order; for chapters A, B and C the adapter holds C, then B C, then A B C.
			for(int i = Util.getCount(courseData.getBcces()) - 1; i >= 0; i--) {
				FindCourse.ChapterList list = Util.getItem(courseData.getBcces(), i);
				adapter.addFirstItem(list);
			}
		}

		return adapter;
	}

	@Override
	public APIBaseRequest createRequest() {
		// Returns no request; the rows added in createAdapter make up the list's content.
		return null;
	}

	@Override
	public void onSuccess(GetNoteListRsp obj, String url, String cache, String noFastDoubleClick, boolean error) {

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Both values and the scroll tracking flag are set before super.onViewCreated, so they are
		// already in place for any base-class setup run there.
		courseId = getArguments() != null ? getArguments().getInt(EXTRA_COURSE_ID, 0) : 0;
		courseData = getArguments() != null ? (FindCourse.FindCourseResponseData) getArguments().getSerializable(EXTRA_COURSE_DATA) : null;

		setScrollTracking(true);
		super.onViewCreated(view, savedInstanceState);
	}
}
