/*
 * Shows a pull-to-refresh expandable list of the user's courses followed by courses to add, under
 * a header that holds a search box and an advert. requestCourseList is the one loading path. It
 * fetches the course info, merges both sections into one list, replaces the adapter and expands
 * every group. It runs on first visibility, on pull-down, on resume after a course broadcast, on
 * refresh() and after a login event. courseReceiver and onResume share needsRefresh, so course
 * changes signalled by those broadcasts reload the list when the fragment resumes.
 */
package com.garritro.babyhealth.biz.course.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.bcourse.GetCourseInfoList;
import com.garritro.babyhealth.biz.course.adapter.AllCoursesAdapter;
import com.garritro.babyhealth.biz.vip.YxyVipUtil;
import com.garritro.babyhealth.biz.vip.widget.VipTabSearchView;
import com.garritro.biz.registerlogin.events.RegisterLoginEvent;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.ui.BaseFragment;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 
 * 所有的课程+我的课程
 */
public class AllCoursesFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2 {

	/**
	 * Rebuilt on each successful response; null until the first one arrives.
	 */
	private AllCoursesAdapter adapter;
	/**
	 * Set by courseReceiver; read and cleared in onResume.
	 */
	private boolean needsRefresh;
	/**
	 * Null until onViewCreated, which is why the response callbacks check it before use.
	 */
	private PullToRefreshExpandableListView listView;
	private VipTabSearchView searchView;
	private LinearLayout vipAdvertLayout;

	/**
	 * Loads only when nothing has been loaded yet or the last response produced zero groups, so
	 * returning to a filled tab does not refetch it.
	 */
	private void refreshIfEmpty() {
		if (adapter == null || Util.getCount(adapter.getCourseGroups()) == 0) {
			requestCourseList();
		}
	}

	private void requestCourseList() {
		new GetCourseInfoList().request(activity, this, new APIBase.ResponseListener<GetCourseInfoList.GetCourseInfoListRsp>() {

			@Override
			public void onSuccess(GetCourseInfoList.GetCourseInfoListRsp obj, String url, String cache, String noFastDoubleClick, boolean error) {
				if(obj != null) {
					if (Util.isNotEmpty(obj.getPresupposition())) {
						searchView.updateSearchHint(obj.getPresupposition());
					}

					List<GetCourseInfoList.GetCourseResultInfo> list = new ArrayList<>();

					// My courses come first, then courses to add, and the first item of each
					// non-empty section is tagged with its section title; for example, two of mine
					// and three to add give five items, with index 0 titled 我的课程 and index 2
					// titled 添加课程.
					if(Util.getCountGreaterThanZero(obj.getMyCourseList())) {
						GetCourseInfoList.GetCourseResultInfo one = Util.getItem(obj.getMyCourseList(), 0);
						if(one != null) {
							one.setTopCategoryName("我的课程");
						}

						list.addAll(obj.getMyCourseList());
					}

					if(Util.getCountGreaterThanZero(obj.getAddCourseList())) {
						GetCourseInfoList.GetCourseResultInfo one = Util.getItem(obj.getAddCourseList(), 0);
						if(one != null) {
							one.setTopCategoryName("添加课程");
						}

						list.addAll(obj.getAddCourseList());
					}

					// A new adapter replaces the old one on every successful response instead of
					// the old one being updated.
					adapter = new AllCoursesAdapter(activity, list);
					if(listView != null) {
						listView.getRefreshableView().setAdapter(adapter);

						// Every group is expanded after binding, and because the group click
						// listener set in onViewCreated consumes clicks, the groups stay open.
						for(int i = 0; i < adapter.getGroupCount(); ++i){
						   listView.getRefreshableView().expandGroup(i);
						}
					}
				}
				// Runs even when the response body is null, so a success callback closes the pull
				// indicator whenever the list view exists.
				if(listView != null) {
					listView.onRefreshComplete();
				}
			}

			@Override
			public void onFailure(int errorCode, String errorMsg) {
				if(listView != null) {
					listView.onRefreshComplete();
				}
			}

			@Override
			public void onFailureWithException(String url, Exception e) {
				ResponseErrorNotifier.notifyError(this, url, e);
			}
		});

		// The advert is reloaded each time a list request starts, whether or not that request
		// later succeeds.
		if(vipAdvertLayout != null) {
			YxyVipUtil.showAdInLayout(activity, "vip_zone", "ad_vip_content_course", vipAdvertLayout);
		}
	}

	public static AllCoursesFragment newInstance() {
		AllCoursesFragment fragment = new AllCoursesFragment();
		return fragment;
	}

	/**
	 * Only flags a reload; the request itself is made in the next onResume.
	 */
	private BroadcastReceiver courseReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			VdsAgent.onBroadcastReceiver(this, context, intent);
			if (intent != null) {
				String action = intent.getAction();
				switch (action) {
					case "ChapterTestFinish":
					case "GoInCourse":
					case "CourseUsefulFinish":
					case "QuitCourse":
						needsRefresh = true;
						break;
					default:
						break;
				}
			}
		}
	};

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Logs a statistics event each time the tab becomes visible, but loads data only when the
		// list is empty.
		if (isVisibleToUser) {
			StatisticsUtil.onGioVipZoneEvent("vip_course");
			refreshIfEmpty();
		}
	}

	@Override
	public int getContentView() {
		return R.layout.activity_all_courses;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		listView = view.findViewById(R.id.all_courses_list);
		listView.setPadding(0, Util.dpToPixel(activity, 20), 0, 0);
		listView.setOnRefreshListener(this);
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		// consume group clicks so the groups stay expanded
		listView.getRefreshableView().setOnGroupClickListener((parent, v, groupPosition, id) -> {
			VdsAgent.lambdaOnGroupClick(parent, v, groupPosition, id);
			return true;
		});

		// The header is added to the list itself, so it scrolls with the courses.
		View headerView = LayoutInflater.from(activity).inflate(R.layout.vip_zone_top_advert_header, null);
		vipAdvertLayout = headerView.findViewById(R.id.vip_advert_body);
		searchView = headerView.findViewById(R.id.vip_top_search_layout);

		int vPadding = Util.dpToPixel(activity, 12);
		int hPadding = Util.dpToPixel(activity, 15);
		UIUtil.setLinearLayoutMargin(vipAdvertLayout, hPadding, vPadding, hPadding, 0);

		listView.getRefreshableView().addHeaderView(headerView);

		// These are the same four actions courseReceiver switches on; the receiver is unregistered
		// together with the event bus in onDestroyView.
		IntentFilter filter = new IntentFilter();
		filter.addAction("ChapterTestFinish");
		filter.addAction("GoInCourse");
		filter.addAction("CourseUsefulFinish");
		filter.addAction("QuitCourse");

		BaseBroadcastUtil.registerBroadcastReceiver(activity, courseReceiver, filter);
		EventBusUtil.register(this);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		if (checkNetworkAvailable(true)) {
			requestCourseList();
		} else if(listView != null){
			// When offline, the indicator is closed after 500 ms rather than at once, and listView
			// is checked again when the delayed task runs.
			listView.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (listView != null) {
						listView.onRefreshComplete();
					}
				}
			}, 500);
		}
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {

	}

	@Override
	public void refresh() {
		requestCourseList();
	}

	@Override
	public void onResume() {
		super.onResume();
		// A pending broadcast reload takes precedence, and the flag is cleared right after the
		// request is sent; otherwise only a visible, empty tab is loaded.
		if(needsRefresh) {
			requestCourseList();
			needsRefresh = false;
		} else {
			if(getUserVisibleHint()){
				refreshIfEmpty();
			}
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		BaseBroadcastUtil.unregisterBroadcastReceiver(activity, courseReceiver);
		EventBusUtil.unregister(this);
	}

	/**
	 * Reloads the list on the main thread after every register or login event.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onRegisterLoginEvent(RegisterLoginEvent event) {
		requestCourseList();
	}
}
