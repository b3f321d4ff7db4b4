/*
 * Shows a paged list of feed posts attached to one course as notes, fetched by course id, with a
 * header line giving the total count. The base refresh fragment drives paging through
 * createAdapter, createRequest and onSuccess. A follow broadcast and add/delete bus events edit
 * the loaded feeds in place and then refresh the adapter. The receiver and the bus subscription
 * live from onCreate to onDestroy, which is longer than the view.
 */
package com.garritro.babyhealth.biz.course.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.coup.GetCoupListByResource;
import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.babyhealth.biz.coup.adapter.FeedAdapter;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.eventbus.event.AddDeleteEvent;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 
 * 课程完课笔记列表
 */
public class CourseCompleteNoteFragment extends BaseRefreshFragment<Feed, GetCoupListByResource.GetCoupListByResourceRsp>{

	private static final String TAG = CourseCompleteNoteFragment.class.getSimpleName();
	/**
	 * Created in createAdapter along with the list header; null until then.
	 */
	private TextView headerCountView = null;

	/**
	 * Taken from the "id" argument in onViewCreated; 0 when there are no arguments.
	 */
	private int courseId = 0;
	private FeedAdapter adapter = null;

	public static CourseCompleteNoteFragment newInstance(Bundle arguments) {
		CourseCompleteNoteFragment fragment = new CourseCompleteNoteFragment();
		fragment.setArguments(arguments);
		return fragment;
	}

	@Override
	public Object getTitleString() {
		return "结业感言";
	}

	@Override
	public BaseRefreshAdapter createAdapter() {
		// The header is added to the list view before the adapter is returned, and its count view
		// is kept for onSuccess.
		View header = LayoutInflater.from(getContext()).inflate(R.layout.course_complete_note_header, null, false);
		headerCountView = (TextView)header.findViewById(R.id.course_complete_note_header_count);
		refreshListView.getRefreshableView().addHeaderView(header);
		refreshListView.getRefreshableView().setHeaderDividersEnabled(false);
		refreshListView.getRefreshableView().setDivider(null);
		refreshListView.getRefreshableView().setDividerHeight(8);

		adapter = new FeedAdapter<>(activity);
		adapter.setSourcePage("subject");
		adapter.setFollowOthers(true);

		return adapter;
	}

	@Override
	public APIBaseRequest createRequest() {
		// Requests the current page of resource type CORZ, kind note, for this course id.
		return new GetCoupListByResource(page, "CORZ", String.valueOf(courseId), "note");
	}

	@Override
	public void onSuccess(GetCoupListByResource.GetCoupListByResourceRsp obj, String url, String cache, String noFastDoubleClick, boolean error) {
		// Items and the header count are set only when the flag named error is true; finishRefresh
		// runs in both cases.
		if(error) {
			// The total is written only for the first page, so loading later pages leaves it
			// unchanged.
			if(headerCountView != null && page == initialPage) {
				headerCountView.setText(Util.getFormatString(activity.getResources().getString(R.string.course_all_coup), obj.getTotal()));
			}

			setItems(obj.getList());
		}

		finishRefresh();
	}

	@Override
	@Instrumented
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		VdsAgent.onItemClick(this, parent, view, position, id);
		// List positions include header views; with a single header, position 3 maps to item 2,
		// and a tap on the header gives -1, which is ignored.
		int p = position - refreshListView.getRefreshableView().getHeaderViewsCount();
		if(p >= 0) {
			Feed bean = (Feed) adapter.getItem(p);
			LogUtil.i(TAG, "onItemClick position[" + position + "] bean[" + bean + "]");

			if (bean != null) {
				StatisticsUtil.onEvent(activity, "subject", "结业感言列表点击");

				RouterUtil.openCoupDetailSimple(activity, bean.getId(), false, "note");
			}
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Set before super.onViewCreated, so the value is already in place for any base-class
		// setup run there.
		courseId = getArguments() != null ? getArguments().getInt("id", 0) : 0;

		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Registered here and released in onDestroy, so updates still arrive between onDestroyView
		// and onDestroy.
		IntentFilter filter = new IntentFilter();
		filter.addAction("follow_related");
		BaseBroadcastUtil.registerBroadcastReceiver(activity, receiver, filter);
		EventBusUtil.register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		BaseBroadcastUtil.unregisterBroadcastReceiver(activity, receiver);
		EventBusUtil.unregister(this);
	}

	private BroadcastReceiver receiver = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			VdsAgent.onBroadcastReceiver(this, context, intent);
			if (null != intent && !TextUtils.isEmpty(intent.getAction())) {
				handleFollowIntent(intent);
			}
		}
	};

	private void handleFollowIntent(Intent intent) {
		if(null != intent) {
			String action = intent.getAction();
			switch (action) {
				case "follow_related":
					// When is_followed is missing, the user is treated as followed.
					follow(intent.getStringExtra("uid"),
							intent.getBooleanExtra("is_followed", true));
					break;
			}
		}
	}

	/**
	 * Marks every loaded feed whose author id equals uid, so several posts by one user change
	 * together, then notifies the adapter once; nothing happens when uid is null, there is no
	 * adapter or the list is empty.
	 */
	private void follow(String uid, boolean follow) {
		if(uid == null || adapter == null || adapter.getCount() <= 0) {
			return;
		}

		for(Feed feed : (List<Feed>) adapter.getItems()) {
			if(feed != null) {
				Feed.SimpleUserTagBean user = feed.getUser();
				if(user != null && uid.equals(user.getMemberId())) {
					user.setFollowed(follow);
				}
			}
		}
		
		notifyAdapterChanged();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void update(AddDeleteEvent event) {
		// Finds the loaded feed named by the event and applies the change by type: 1 sets praise
		// and the like count, 2 sets collection and its count, 3 updates the comment count, 5
		// removes the feed when isAdd is false, and 8 and 9 set comment-closed and comment-hidden.
		// Any other type only notifies the adapter. Events for feeds not in the list return early
		// with no notify.
		if(event != null) {

			Feed feed = findFeedById(event.getResourceId());
			if (feed == null) {
				return;
			}

			boolean active = event.isAdd();
			Feed.UGCContentBean contentBean = feed.getContent();
			Feed.CounterBean counterBean = feed.getCounter();

			switch (event.getType()) {
				case 2:
					if (contentBean != null) {
						contentBean.setCollection(active);
					}
					if (counterBean != null) {
						counterBean.updateCollectionCount(active);
					}
					break;
				case 3:
					if (counterBean != null) {
						counterBean.updateCommentCount(active);
					}
					break;
				case 1:
					if (contentBean != null) {
						contentBean.setPraise(active);
					}
					if (counterBean != null) {
						counterBean.updateLikeCount(active);
					}
					break;
				case 5:
					if (adapter != null && !active) {
						adapter.removeItem(feed);
					}
					break;
				case 8:
					feed.setCommentClosed(active);
					break;
				case 9:
					feed.setCommentHide(active);
					break;
				default:
					break;
			}
			notifyAdapterChanged();
		}
	}

	/**
	 * Returns the first feed with the given id, or null when the id is empty, there is no adapter
	 * or the list is empty.
	 */
	private Feed findFeedById(String feedId) {
		if (!TextUtils.isEmpty(feedId) && adapter != null && adapter.getCount() > 0) {
			for (Feed feed : (List<Feed>) adapter.getItems()) {
				if (feed != null && feedId.equals(feed.getId())) {
					return feed;
				}
			}
		}
		return null;
	}
}
