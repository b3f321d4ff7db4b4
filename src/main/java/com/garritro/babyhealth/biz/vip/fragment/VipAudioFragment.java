/*
 * Hosts an AudioHistoryFragment list of VIP audio and keeps a VipAudioHeader tag bar either inside
 * the list's header or pinned in a layout above the list, depending on scroll position.
 * onViewCreated builds the child list and the header, registers this fragment as the list's
 * VipListener and installs a scroll listener that calls setHeaderAttached. When the list reports
 * loaded data through onDataLoaded, the header is filled. refresh asks the list for a page only
 * while its adapter is empty, and it runs on resume or when the page becomes visible.
 */
package com.garritro.babyhealth.biz.vip.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.knowledge.GetmoreAudioknowlegesByType;
import com.garritro.babyhealth.biz.knowledge.widget.AudioHistoryFragment;
import com.garritro.babyhealth.biz.vip.widget.VipAudioHeader;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseFragment;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.util.GIOInfo;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;

import java.util.List;

@Route(path = "/knowledge/vip_audio")
public class VipAudioFragment extends BaseFragment implements AudioHistoryFragment.VipListener {

	private static final String TAG = "VipAudioFragment";

	private AudioHistoryFragment audioHistoryFragment;

	private VipAudioHeader audioHeader;

	private LinearLayout popTagLayout;

	public static BaseFragment obtainInstance() {
		return (VipAudioFragment) RouterUtil.getVipAudioFragment();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Only the page the user can see loads on resume, so hidden pager pages stay idle.
		if (getUserVisibleHint()) {
			refresh();
		}
	}

	@Override
	public void setUserVisibleHint(boolean visible) {
		super.setUserVisibleHint(visible);
		// This hint can arrive before onViewCreated; refresh then does nothing because
		// audioHistoryFragment is still null.
		if (getUserVisibleHint()) {
			StatisticsUtil.onGioEvent(new GIOInfo("audioalbum"));
			refresh();
		}
	}

	@Override
	public void onViewCreated(View rootView, Bundle savedInstanceState) {
		super.onViewCreated(rootView, savedInstanceState);
		audioHistoryFragment = AudioHistoryFragment.newInstance(1);
		audioHeader = new VipAudioHeader(activity);
		replaceFragment(R.id.audio_fragment_layout, audioHistoryFragment);
		audioHeader.setAttachFragment(audioHistoryFragment);
		popTagLayout = rootView.findViewById(R.id.pop_tag_layout);
		audioHistoryFragment.setVipListener(this);
		audioHistoryFragment.setScrollListener(new BaseRefreshFragment.OnScrollListener() {
			@Override
			public void onFragmentScrolled(BaseFragment fragment, int scrollY, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				if (audioHistoryFragment == null) {
					return;
				}
				LogUtil.i("zhang", "firstVisibleItem [" + firstVisibleItem + "] mAudioListFragment.getScrollTabHeight() [" + audioHistoryFragment.getHeaderHeight() + "] scrollY [" + scrollY + "]");
				// For example, with a header height of 200, row 1 at scrollY -250 pins the header,
				// while row 1 at -150 keeps it in the list.
				if (firstVisibleItem == 0) {
					setHeaderAttached(true);
				} else if (1 == firstVisibleItem) {
					if (scrollY < -audioHistoryFragment.getHeaderHeight()) {
						setHeaderAttached(false);
					} else {
						setHeaderAttached(true);
					}
				} else {
					setHeaderAttached(false);
				}

			}

			@Override
			public void onPlaceHolderClick(View view) {

			}

		});
	}

	@Override
	public int getContentView() {
		return R.layout.vip_audio_album_list;
	}

	@Override
	public void refresh() {
		if (audioHistoryFragment != null && audioHistoryFragment.isAdapterEmpty()) {
			audioHistoryFragment.requestPage(false);
		}
	}

	@Override
	public void onDataLoaded(GetmoreAudioknowlegesByType.AudioMonthAge audioAge, List<GetmoreAudioknowlegesByType.AudioSortData> audioSortData, List<GetmoreAudioknowlegesByType.Types> types, List<GetmoreAudioknowlegesByType.Tags> sorts) {
		// The header is filled only when all three lists are non-empty and the header exists;
		// otherwise the event is only logged.
		if (Util.getCount(audioSortData) > 0 && Util.getCount(types) > 0 && Util.getCount(sorts) > 0) {
			if (audioHeader != null) {
				audioHeader.initData(this, audioHistoryFragment, audioSortData, types, sorts, audioAge);
				return;
			}
		}
		LogUtil.i(TAG, "popListener data is null");

	}

	/**
	 * The header counts as pinned exactly when the pinned layout holds a child.
	 */
	public boolean isHeaderAttached() {
		return popTagLayout != null && popTagLayout.getChildCount() > 0;
	}

	// Moves the tag header between the list and the pinned layout above it.
	private void setHeaderAttached(boolean isAttached) {
		if (audioHistoryFragment == null || popTagLayout == null) {
			return;
		}
		if (isAttached) {
			// The header is removed only if it is there, so the pinned layout is hidden once and
			// not on every scroll event.
			if (popTagLayout.getChildCount() > 0) {
				popTagLayout.removeView(audioHeader);
				popTagLayout.setVisibility(View.GONE);
			}
			audioHistoryFragment.attachHeaderLayout(audioHeader);
		} else {
			// The header must leave the list before it is added here, because an Android view with
			// a parent cannot be added to a second parent.
			audioHistoryFragment.removeHeaderLayout(audioHeader);
			// The child-count check keeps the header from being added twice on repeated scroll
			// events.
			if (popTagLayout.getChildCount() == 0) {
				popTagLayout.addView(audioHeader);
				popTagLayout.setVisibility(View.VISIBLE);
			}
		}
	}
}
