/*
 * Lets the user quit a course and give reasons. onCreate hides the content, fetches the reason
 * texts and shows them as toggleable rows; it finishes the page if the reasons can't be loaded. OK
 * joins the selected reasons and any typed text with "&&" and sends them, with the course id and
 * last chapter id, in a quit request. On success it records the exit, notifies other screens and
 * closes. A receiver registered in onCreate and removed in onDestroy also closes the page when a
 * "GoInCourse" broadcast names this course.
 */
package com.garritro.babyhealth.biz.course;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.bcourse.GetAllCourses;
import com.garritro.babyhealth.api.coursequit.GetQuitCourseReason;
import com.garritro.babyhealth.api.coursequit.QuitCourse;
import com.garritro.babyhealth.biz.events.CourseEvent;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 退出课程页面
 *
 */
@Route(path = "/course/quit")
public class CourseQuitActivity extends BaseActivity {

	/**
	 * Kept invisible until the reason list has loaded.
	 */
	private View contentView = null;
	private ListView listView = null;
	private EditText editText = null;

	// 课程Id
	@Autowired(name = "id")
	protected int mCourseId = 0;
	/**
	 * Defaults to 0, like mCourseId, when the route has no such extra; it is sent with the quit
	 * request.
	 */
	@Autowired(name = "lastfinishchapterid")
	protected int mLastFinishChapterId = 0;

	/**
	 * Shared by the adapter, the row click handler and okOnClick; refilled when the reasons load.
	 */
	private List<ItemInfo> items = new ArrayList<>();

	private CourseQuiteAdapter adapter = null;

	/**
	 * One quit reason, with a selection flag that is toggled by tapping its row.
	 */
	class ItemInfo {

		String text;// 选项原文

		boolean selected = false;// 选中状态

		public ItemInfo(String text) {
			super();
			this.text = text;
		}

	}

	/**
	 * Reads the outer items list directly, so changes there need notifyDataSetChanged.
	 */
	private class CourseQuiteAdapter extends BaseAdapter {

		class SubViewHolder {

			ImageView statusView;

			TextView textView;

		};

		public CourseQuiteAdapter() {
			super();
		}

		@Override
		public int getCount() {
			return Util.getCount(items);
		}

		@Override
		public Object getItem(int position) {
			return Util.getItem(items, position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Reused rows keep their SubViewHolder in the view tag, so the child views are looked
			// up only once per inflated row.
			SubViewHolder holder = null;
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.course_quite_item, null);
				holder = new SubViewHolder();
				holder.statusView = (ImageView) convertView.findViewById(R.id.course_quite_item_status);
				holder.textView = (TextView) convertView.findViewById(R.id.course_quite_item_text);
				convertView.setTag(holder);
			} else {
				holder = (SubViewHolder) convertView.getTag();
			}


				ItemInfo itemInfo = (ItemInfo) getItem(position);
				if (itemInfo != null) {
					holder.textView.setText(itemInfo.text);
					// The status image's selected state mirrors the reason's flag.
					holder.statusView.setSelected(itemInfo.selected);
				}

			return convertView;
		}

	};

	/**
	 * 返回
	 */
	public void cancelOnClick(View view) {
		finish();
	}

	/**
	 * 退出课程
	 */
	public void okOnClick(View view) {
		// Ignores a rapid second tap so the quit request isn't sent twice.
		if (ButtonClickUtil.isFastDoubleClick(view)) {
			return;
		}

		String quitReason = "";
		for (int i = 0; i < adapter.getCount(); ++i) {
			ItemInfo itemInfo = Util.getItem(items, i);
			if (itemInfo != null && itemInfo.selected) {
				// Example: selected "A" and "B" plus typed "C" give "A&&B&&C&&", which is trimmed
				// to "A&&B&&C" below.
				quitReason += itemInfo.text + "&&";
			}
		}

		if (!TextUtils.isEmpty(editText.getText().toString())) {
			quitReason += editText.getText().toString() + "&&";
		}
		// With nothing selected and nothing typed, the reason stays "" and is sent empty.
		if (quitReason.length() > 2) {
			quitReason = quitReason.substring(0, quitReason.length() - 2);
		}
		QuitCourse quitCourse = new QuitCourse(mCourseId, mLastFinishChapterId, quitReason);
		quitCourse.request(mContext, new APIBase.ResponseListener<APIEmptyResponseData>() {
			@Override
			public void onSuccess(APIEmptyResponseData data, String url, String errorCode, String errorMsg, boolean succ) {
				// A response with succ false leaves the page open.
				if (succ) {
					StatisticsUtil.onGioCourseExitEvent(mCourseId);

					// Both the broadcast and the EventBus event carry the course id for other
					// screens.
					BroadcastUtil.sendQuitCourse(mContext, mCourseId);
					EventBusUtil.post(new CourseEvent(mCourseId));
					CourseQuitActivity.this.finish();
				}
			}

			@Override
			public void onFailure(int errorCode, String msg) {
			}

			@Override
			public void onFailureWithException(String url, Exception exception) {
				// "this" is the anonymous listener, not the activity.
				ResponseErrorNotifier.notifyError(this, url, exception);
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		contentView = findViewById(R.id.course_quit_layout);
		listView = (ListView) findViewById(R.id.course_quit_list);
		editText = (EditText) findViewById(R.id.course_quit_edit);
		// Starts empty; it is filled when the reason request succeeds.
		adapter = new CourseQuiteAdapter();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			@Instrumented
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				VdsAgent.onItemClick(this, parent, view, position, id);
				StatisticsUtil.onItemClick(parent, view, position, id);
				ItemInfo itemInfo = Util.getItem(items, position);
				if (itemInfo != null) {
					// A tap flips the reason's flag, so several reasons can be selected at once.
					itemInfo.selected = !itemInfo.selected;
				}

				adapter.notifyDataSetChanged();
			}
		});

		// Listens for the "GoInCourse" action that finishReceiver checks.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("GoInCourse");
		BaseBroadcastUtil.registerBroadcastReceiver(mContext, finishReceiver, intentFilter);

		contentView.setVisibility(View.INVISIBLE);
		VdsAgent.onSetViewVisibility(contentView, View.INVISIBLE);
		GetQuitCourseReason getQuitCourseReason = new GetQuitCourseReason();
		getQuitCourseReason.request(mContext, new APIBase.ResponseListener<GetQuitCourseReason.GetQuitCourseReasonResponseData>() {
			@Override
			public void onSuccess(GetQuitCourseReason.GetQuitCourseReasonResponseData data, String url, String errorCode, String errorMsg, boolean succ) {
				// A failed response, null data or a null list closes the page.
				if (succ && data != null && data.getList() != null) {
					items.clear();
					for(int i = 0; i < data.getList().size(); i++) {
						items.add(new ItemInfo(data.getList().get(i)));
					}
					adapter.notifyDataSetChanged();
					contentView.setVisibility(View.VISIBLE);
					VdsAgent.onSetViewVisibility(contentView, View.VISIBLE);
				} else {
					CourseQuitActivity.this.finish();
				}
			}

			@Override
			public void onFailure(int errorCode, String msg) {
				CourseQuitActivity.this.finish();
			}

			@Override
			public void onFailureWithException(String url, Exception exception) {
				ResponseErrorNotifier.notifyError(this, url, exception);
			}
		});
	}

	/**
	 * Closes this page only when the broadcast's CourseInfo has the same id as mCourseId.
	 */
	private BroadcastReceiver finishReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			VdsAgent.onBroadcastReceiver(this, context, intent);
			if (intent != null && "GoInCourse".equals(intent.getAction())) {
				GetAllCourses.CourseInfo courseInfo = (GetAllCourses.CourseInfo) intent.getSerializableExtra("CourseInfo");
				if (courseInfo != null && mCourseId == courseInfo.getId()) {
					CourseQuitActivity.this.finish();
				}
			}
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Matches the registration made in onCreate.
		BaseBroadcastUtil.unregisterBroadcastReceiver(mContext, finishReceiver);
	}

	@Override
	public int getContentView() {
		return R.layout.activity_course_quit;
	}

	@Override
	public Object getTitleString() {
		return 0;
	}
}
