/*
 * Shows the outcome of a chapter task: the result text, each choice with the hint that matches
 * whether it was ticked, and an OK button whose label and action depend on the pass and redo
 * flags. onCreate fills the views from the injected extras and picks the label. okOnClick then
 * either hands over to CourseUtil to open the next chapter or finishes. Only a first-time pass can
 * lead to a next chapter; a redo or a fail closes the screen on tap.
 */
package com.garritro.babyhealth.biz.course;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.bcourse.FindCourse;
import com.garritro.babyhealth.api.bcourse.GetAllCourses;
import com.garritro.babyhealth.api.bcourse.GoInCourse;
import com.garritro.babyhealth.api.bcoursechapter.AddCourseChapterTestAnswer;
import com.garritro.babyhealth.api.bcoursechapter.FindCourseChapter;
import com.garritro.babyhealth.biz.course.util.CourseUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

@Route(path = "/course/chapter/task/result")
public class CourseChapterTaskResultActivity extends BaseActivity {
	private static final String TAG = "CourseChapterTaskResultActivity";

	private Button							okButton							= null;
	private TextView						resultText							= null;
	private ListView						listView							= null;

	@Autowired(name = "task_result")
	protected String						mResultString						= null;
	@Autowired(name = "task_question_list")
	protected FindCourseChapter.TaskQuestionList mList						= null;
	@Autowired(name = "ispass")
	protected boolean						mIsPass								= false;
	@Autowired(name = "chapterinfo")
	protected FindCourse.ChapterInfo		mChapterInfo						= null;
	@Autowired(name = "findcourseres")
	protected FindCourse.FindCourseResponseData findCourseResponseData			= null;
	protected GetAllCourses.CourseInfo		courseInfo							= null;
	@Autowired(name = "task_for_redo")
	protected boolean 						mForRedo							= false;	// 是否是重开的
	@Autowired(name = "testanswer")
	protected AddCourseChapterTestAnswer.AddCourseChapterTestAnswerResponseData mAddCourseChapterTestAnswerResponseData = null;
	
	@Override
	public void initLeftButton(Button button) {
		// Sets a close-style background before the base class sets up the button.
		button.setBackgroundResource(R.drawable.selector_close_record);
		
		super.initLeftButton(button);
	}
	
	public void okOnClick(View view) {
		// Ignores a second tap that ButtonClickUtil counts as too quick, so the next chapter is
		// not opened twice.
		if (ButtonClickUtil.isFastDoubleClick(view))
			return;

        // 课时进行页完成按钮点击量
        StatisticsUtil.onEvent(mContext, "note", "课时进行页完成按钮点击");

        boolean nextChapter = false;
        // Next-chapter handling applies only to a first pass. When CourseUtil reports that no next
        // chapter was opened, or for a redo or a fail, nextChapter stays false and the screen just
        // closes.
        if(!mForRedo && mIsPass) {
            nextChapter = CourseUtil.processNextChapter(mContext, mChapterInfo, findCourseResponseData, mAddCourseChapterTestAnswerResponseData);
            if (nextChapter) {
                StatisticsUtil.onEvent(mContext, "subject", "任务课时进入下一课时按钮点击");
            }
        }

        if (!nextChapter)
            finish();
	}
		
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		courseInfo = CourseUtil.getCourseInfo(findCourseResponseData);
		resultText = (TextView) findViewById(R.id.course_chapter_task_result_text);
		listView = (ListView) findViewById(R.id.course_chapter_task_result_list);
		okButton = (Button) findViewById(R.id.course_chapter_task_result_ok);

		resultText.setText(mResultString);
		LogUtil.i(TAG, "onCreate mList[" + mList + "]");
		// With a null list the ListView gets no adapter and shows no rows.
		if (mList != null) {
			LogUtil.i(TAG, "onCreate getChoses size[" + Util.getCount(mList.getChoses()) + "]");
			listView.setAdapter(new ListItemAdapter(mList.getChoses()));
		}
		// A redo pass shows the finish text. A first pass shows the next-chapter text when the
		// submit response carries a next chapter; otherwise it shows the course-finished text
		// formatted with the test title, which stays empty if any step of that path is null. A
		// fail shows the acknowledge text.
		if (mIsPass) {
			if (mForRedo) {
				// 重做通过
				okButton.setText(R.string.finish);
			} else {
				if(mAddCourseChapterTestAnswerResponseData != null && mAddCourseChapterTestAnswerResponseData.getNextChapterInfo() != null) {
					okButton.setText(R.string.course_next);
				} else {
					String title = "";
					if(findCourseResponseData != null && findCourseResponseData.getTest() != null && findCourseResponseData.getTest().getTitle() != null) {
						title = findCourseResponseData.getTest().getTitle();
					}
					okButton.setText(Util.getFormatString(mContext.getResources().getString(R.string.course_finished), title));
				}
			}
		} else {
			okButton.setText(R.string.know);
		}
	}

	@Override
	public int getContentView() {
		return R.layout.activity_course_chapter_task_result;
	}

	@Override
	public Object getTitleString() {
		return " ";
	}
		
	/**
	 * Renders each choice read-only. A ticked choice shows its pass text and an unticked one its
	 * no-pass text, and an empty text hides both the icon and the hint.
	 */
	private class ListItemAdapter extends BaseAdapter {
		
		class ListViewHolder {
			ImageView image = null;
			TextView hintText = null;
		}
		
		private List<GoInCourse.QuestionItemInfo> items = null;
		private LayoutInflater inflater = LayoutInflater.from(mContext);
		
		public ListItemAdapter(List<GoInCourse.QuestionItemInfo> items) {
			this.items = items;
		}

		@Override
		public int getCount() {
			return Util.getCount(items);
		}

		@Override
		public Object getItem(int arg0) {
			return Util.getItem(items, arg0);
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}
		
		@Override
		public View getView(int arg0, View arg1, ViewGroup arg2) {
			ListViewHolder holder = null;
			View view = arg1;
			if (view == null) {
				view = inflater.inflate(R.layout.course_chapter_task_result_list_item, null);
				holder = new ListViewHolder();
				holder.image = (ImageView) view.findViewById(R.id.course_chapter_task_result_list_item_img);
				holder.hintText = (TextView) view.findViewById(R.id.course_chapter_task_result_list_item_hint);
				
				view.setTag(holder);
			} else {
				holder = (ListViewHolder) view.getTag();
			}
			
			GoInCourse.QuestionItemInfo item = (GoInCourse.QuestionItemInfo) getItem(arg0);
			// Both branches set visibility every time, because a recycled row may still carry the
			// other state from its previous item. VdsAgent is told about each change to the hint's
			// visibility.
			if (item != null) {
				if (item.isSelected()) {
					if (TextUtils.isEmpty(item.getPass_text())) {
						holder.image.setVisibility(View.GONE);
						holder.hintText.setVisibility(View.GONE);
						VdsAgent.onSetViewVisibility(holder.hintText, View.GONE);
					} else {
						holder.image.setVisibility(View.VISIBLE);
						holder.hintText.setVisibility(View.VISIBLE);
						VdsAgent.onSetViewVisibility(holder.hintText, View.VISIBLE);
						holder.hintText.setText(item.getPass_text());
					}
				} else {
					if (TextUtils.isEmpty(item.getNopass_text())) {
						holder.image.setVisibility(View.GONE);
						holder.hintText.setVisibility(View.GONE);
						VdsAgent.onSetViewVisibility(holder.hintText, View.GONE);
					} else {
						holder.image.setVisibility(View.VISIBLE);
						holder.hintText.setVisibility(View.VISIBLE);
						VdsAgent.onSetViewVisibility(holder.hintText, View.VISIBLE);
						holder.hintText.setText(item.getNopass_text());
					}
				}
				
			}
			// The hint on every row except the last gets a bottom value of 32, and the last gets
			// 0. Example: with 3 items, positions 0 and 1 get 32 and position 2 gets 0.
			if (arg0 == getCount() - 1) {
				UIUtil.setLinearLayoutParams(holder.hintText, 0, 0, 0, 0);
			} else {
				UIUtil.setLinearLayoutParams(holder.hintText, 0, 0, 0, 32);
			}
			return view;
		}
		
	}
}
