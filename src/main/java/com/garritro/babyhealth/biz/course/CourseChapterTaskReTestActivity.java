/*
 * Lets the user redo a chapter task by showing the choices of a question list as rows that can be
 * ticked, with an OK button that submits the ticked ones. onCreate clears any earlier selection,
 * and the button stays disabled until a row is ticked. On submit, the ticked scores are summed and
 * compared with the list's good score to pick the pass or fail text, and the answers are posted to
 * the server. On a success callback the result screen opens and this one closes, and a
 * chapter-retest broadcast goes out only when the retest passed. Leaving with back asks for
 * confirmation first.
 */
package com.garritro.babyhealth.biz.course;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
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
import com.garritro.babyhealth.biz.course.adapter.CoursePreTestAdapter;
import com.garritro.babyhealth.biz.course.util.CourseUtil;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

/**
 * 重新做任务页
 */

@Route(path = "/course/chapter/task/retest")
public class CourseChapterTaskReTestActivity extends BaseActivity {
	private static final String TAG = "CourseChapterTaskReTestActivity";

	protected ListView								listView							= null;
	protected Button								okButton							= null;
	protected TextView								hintView							= null;

	@Autowired(name = "chapterinfo")
	protected FindCourse.ChapterInfo				mChapterInfo						= null;

	@Autowired(name = "task_question_list")
	protected FindCourseChapter.TaskQuestionList	mList								= null;
	@Autowired(name = "findcourseres")
	protected FindCourse.FindCourseResponseData		findCourseResponseData				= null;
	/**
	 * Derived in onCreate from findCourseResponseData through CourseUtil; okOnClick sends its id
	 * with the submitted answers.
	 */
	protected GetAllCourses.CourseInfo				courseInfo							= null;
	protected CoursePreTestAdapter preTestAdapter						= null;
	@Autowired(name = "id")
	protected int									mTaskId											= 0;							// 本次任务所处的任务ID

	
	@Override
	public int getContentView() {
		return R.layout.activity_course_chapter_task_retest;
	}

	@Override
	public Object getTitleString() {
		return "";
	}
	
	/**
	 * Clears the selected flag on every choice and attaches a fresh adapter over the same list, so
	 * all rows start unticked. When mList is null it does nothing, not even set an adapter.
	 * listView must already be looked up, which is why onCreate calls this after findViewById.
	 */
	protected void resetAnswers() {
		if(mList != null) {
			List<GoInCourse.QuestionItemInfo> choses = mList.getChoses();
			if (Util.getCount(choses) > 0) {
				for (GoInCourse.QuestionItemInfo item : choses) {
					item.setSelected(false);
				}
			}
			listView.setAdapter(new AnswerItemAdapter(mList.getChoses()));
		}
	}

	/**
	 * Builds one answer entry for each ticked choice and adds its score to the total. If nothing
	 * is ticked, it only shows a toast and sends no request.
	 */
	public void okOnClick(View view) {
		if (mList != null) {
			int score = 0;
			List<GoInCourse.QuestionItemInfo> choses = mList.getChoses();
			boolean issubmit = false;
			String answerString = "";
			int count = Util.getCount(choses);
			if (count > 0) {
				for (GoInCourse.QuestionItemInfo item : choses) {

					if (item.isSelected()) {
						// 找到选中的选项
						issubmit = true;
						score += item.getScore();

						answerString += ("{oids:\""+item.getAnswerid()+"\","+"score"+":"+item.getScore()+""+
								this.mList.getQid()+"},");
					}
				}
			}
			if (issubmit) {
				// issubmit is true only if at least one entry was appended, so answerString ends
				// with a comma and always has a last character for the substring to drop.
				answerString = answerString.substring(0, answerString.length() - 1) + "]";
				LogUtil.i(TAG, "mSubmitClick score[" + score + "] answerString[" + answerString
						+ "] findCourseResponseData[" + findCourseResponseData + "] mCourseInfo[" + courseInfo
						+ "] mChapterInfo[" + mChapterInfo + "]");
				// Held in final locals because the anonymous listener below reads them after the
				// request returns.
				final String taskResult = this.mList.getTaskResult();
				String result;
				final boolean passed;
				final String returnString;
				boolean ispass;
				// Passing is inclusive. Example: ticked scores 3 and 2 give 5, and with a good
				// score of 5 the check 5 >= 5 passes, so the pass text is used and passed is true.
				if (score >= this.mList.getGood_score()) {
					result = this.mList.getPass_text();
					ispass = true;
					passed = true;
				} else {
					result = this.mList.getNopass_text();
					ispass = false;
					passed = false;
				}
				returnString = result;
				new AddCourseChapterTestAnswer(answerString, courseInfo.getId(), mChapterInfo.getId(), score, mTaskId,
						ispass).request(mContext,
								new APIBase.ResponseListener<AddCourseChapterTestAnswer.AddCourseChapterTestAnswerResponseData>() {
									@Override
									public void onSuccess(AddCourseChapterTestAnswer.AddCourseChapterTestAnswerResponseData data, String url, String method, String content, boolean encrypt) {
										// Only a callback with encrypt set moves on; otherwise the
										// user stays on this screen and can submit again.
										if (encrypt) {
											if (passed) {
												// 重试答题通过后才发广播，否则不能发
												BroadcastUtil.sendChapterTaskRetestFinish(mContext,
														mChapterInfo.getId(), mList, taskResult);
											}
											// Opens the result screen with the pass flag, text,
											// list, chapter and server response, then finishes so
											// that back does not return to the submitted test.
											RouterUtil.openChapterTaskResult(passed, returnString, mList, mChapterInfo, findCourseResponseData, true, data);
											finish();
										}
									}

									@Override
									public void onFailure(int errorCode, String errorMsg) {
									}

									@Override
									public void onFailureWithException(String msg, Exception e) {
										ResponseErrorNotifier.notifyError(this, msg, e);
									}
								});
			} else {
				ToastUtil.show(mContext, "还没有勾选本次任务的完成情况哦");
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// courseInfo is derived from the injected response data; a later submit calls getId on it.
		courseInfo = CourseUtil.getCourseInfo(findCourseResponseData);
		listView = (ListView) findViewById(R.id.course_chapter_task_retest_list);
		okButton = (Button) findViewById(R.id.course_chapter_task_retest_ok);
		hintView = (TextView) findViewById(R.id.course_chapter_task_retest_hint);
		// Stays disabled until a row is ticked; the row click listener in AnswerItemAdapter turns
		// it back on.
		okButton.setEnabled(false);
		resetAnswers();	// 把选项列表填充进来，防止出现空白页
	}

	@Override
	protected boolean showBackDialog() {
		// Shows a confirm dialog; the activity finishes only from its confirm click, after
		// cancelling the dialog stored in the clicked view's tag.
		DialogUtil.simpleMsgCancelConfirmDialog(mContext, "确定要离开当前进行中的课程页面吗？", new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				StatisticsUtil.onClick(v);
				if (v.getTag() != null && v.getTag() instanceof Dialog) {
					((Dialog) v.getTag()).cancel();
				}
				finish();
			}
		});

		return true;
	}

	@Override
	protected boolean canSwipeBack() {
		return false;
	}

	/**
	 * Binds each choice to a row whose status view's selected state mirrors the choice, and
	 * toggles the choice on tap. It also drives okButton's enabled state through the outer
	 * activity.
	 */
	private class AnswerItemAdapter extends BaseAdapter {
		
		class AnswerViewHolder {
			TextView answerText = null;
			TextView statusText = null;
			View layout = null;
		}
		
		private List<GoInCourse.QuestionItemInfo> answers = null;

		public AnswerItemAdapter(List<GoInCourse.QuestionItemInfo> answers) {
			this.answers = answers;
		}

		@Override
		public int getCount() {
			return Util.getCount(answers);
		}

		@Override
		public Object getItem(int position) {
			return Util.getItem(answers, position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int arg0, View arg1, ViewGroup arg2) {
			AnswerViewHolder holder = null;
			View view = arg1;
			// A recycled row reuses the holder stored in its tag; a new row inflates the layout
			// and stores a fresh holder.
			if (view == null) {
				view = LayoutInflater.from(mContext).inflate(R.layout.course_pre_test_answer_item, null);
				holder = new AnswerViewHolder();
				holder.layout = view.findViewById(R.id.course_pre_test_answer_item_layout);
				holder.answerText = (TextView) view.findViewById(R.id.course_pre_test_answer_item_answer);
				holder.statusText = (TextView) view.findViewById(R.id.course_pre_test_answer_item_status);

				view.setTag(holder);
			} else {
				holder = (AnswerViewHolder) view.getTag();
			}

			final GoInCourse.QuestionItemInfo item = (GoInCourse.QuestionItemInfo) getItem(arg0);
			if (item != null) {
				holder.layout.setTag(arg0);
				holder.layout.setOnClickListener(new View.OnClickListener() {
					@Override
					@Instrumented
					public void onClick(View v) {
						VdsAgent.onClick(this, v);
						StatisticsUtil.onClick(v);
						// Unticking rescans every answer and keeps OK enabled only if another one
						// is still ticked; ticking always enables it. notifyDataSetChanged then
						// redraws the rows so that the status views match.
						boolean selected = item.isSelected();

						item.setSelected(!selected);
						if (selected) {
							StatisticsUtil.onEvent(mContext, "subject", "任务进行页取消勾选操作数");

							boolean isAnySelected = false;
							for (GoInCourse.QuestionItemInfo info : answers) {
								if (info.isSelected())
									isAnySelected = true;
							}
							if (isAnySelected) {
								okButton.setEnabled(true);
							} else {
								okButton.setEnabled(false);
							}
						} else {
							okButton.setEnabled(true);
						}
						notifyDataSetChanged();
					}
				});
				holder.answerText.setText(item.getAnswer());
				// Errors from setting the status view are caught and printed, so one row cannot
				// stop the list from drawing.
				try {
					holder.statusText.setSelected(item.isSelected());
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
			return view;
		}
	}
}
