/*
 * Shows a pull-to-refresh expandable list of food menu groups that AssistFoodMenuListApi loads for
 * one tab type. onViewCreated reads the tab and menu type from the arguments before the base
 * class's onViewCreated runs, and createRequest passes the tab type to the request. Only cached
 * responses fill the list. Tab 4 also gets a tappable header image and jumps to the group matching
 * menuType, while tabs 0, 1 and 2 show their items as one flat group. A menu-change event defers a
 * refresh until the fragment is next visible, while a login event refreshes at once.
 */
package com.garritro.babyhealth.biz.tool;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.tool.AssistFoodMenuListApi;
import com.garritro.babyhealth.biz.tool.adapter.AssistFoodItemAdapter;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.biz.registerlogin.events.RegisterLoginEvent;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.ui.adapter.BaseExpandableListAdapter;
import com.garritro.lib.ui.fragment.BaseExpandableListFragment;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.Util;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AssistFoodMenuListFragment extends BaseExpandableListFragment<AssistFoodMenuListApi.TypeListBean, AssistFoodMenuListApi.AssistFoodPreRes> {
	protected String menuType = "";

	private ImageView headerBgImage;

	private String skipModel;

	private View headerView;

	/**
	 * Defaults to 4 when no argument is given. Only 4 attaches the header and records per-type
	 * scroll offsets.
	 */
	private int tabType = 4;

	/**
	 * Set by the menu-change event and cleared once onUserVisibleChanged has run the deferred
	 * refresh.
	 */
	private boolean needRefresh = false;

	/**
	 * Maps each type key to the number of items in all groups before it. It is filled only for tab
	 * 4 and is never cleared, so a later response overwrites entries but never removes them.
	 */
	private Map<String, Integer> typePositions = new HashMap<>();

    /**
     * The "TAB_TYPE" and "type" keys must match the ones read back in onViewCreated.
     */
    public static AssistFoodMenuListFragment newInstance(int tabType, String menuType) {
        Bundle bundle = new Bundle();
        bundle.putInt("TAB_TYPE", tabType);
        bundle.putString("type", menuType);
		AssistFoodMenuListFragment fragment = new AssistFoodMenuListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

	@Override
	public void onUserVisibleChanged(boolean visible) {
		super.onUserVisibleChanged(visible);
		// The refresh needs an attached view, so a change that arrives while the fragment is
		// hidden waits here until it is shown again.
		if(visible && isAdded() && getView() != null && needRefresh){
			refresh();
			needRefresh = false;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the register call in onViewCreated.
		EventBusUtil.unregister(this);
	}

	@Override
	public void onSuccess(AssistFoodMenuListApi.AssistFoodPreRes assistFoodRes, String otherKey, String url, String jsonString, boolean isCache) {
		// Drops responses that arrive after the host activity is gone or finishing.
		if (null == activity || activity.isFinishing()) {
			return;
		}
		// A non-cached or null response only hides the header and leaves the list as it is.
		if (isCache && null != assistFoodRes) {

			AssistFoodMenuListApi.CourseBeanBean headBean = assistFoodRes.getCourseBean();
			if (headBean != null) {
				skipModel = headBean.getSkipModel();
				ImageUtil.displayImage(headBean.getImg(), headerBgImage);
				headerView.setVisibility(View.VISIBLE);
			}
		    List<AssistFoodMenuListApi.TypeListBean> list;
		    // Tabs 0, 1 and 2 wrap the flat item list in a single group that has no type, so
		    // typePositions stays untouched.
		    if (tabType == 0 || tabType == 2 || tabType == 1) {
			//根据type 获取相应的type对应的数据，而不显示headview
			list = new ArrayList<>();
			AssistFoodMenuListApi.TypeListBean fooderList = new AssistFoodMenuListApi.TypeListBean();
			fooderList.setList(assistFoodRes.getList());
			list.add(fooderList);
		    } else {
			list = assistFoodRes.getTypeList();
			// For groups with 3, 0 and 5 items, the offsets are 0 for the first group, 0 for the
			// empty second group and 3+0=3 for the third. If a type key repeats, the later group
			// wins.
			for (int i = 0; i < Util.getCount(list); i++) {
			    String index = Util.getItem(list, i).getType();
			    if (i != 0 && Util.getCount(Util.getItem(list, i).getList()) != 0) {
				int top = 0;
				for (int j = 0; j <= i - 1; j++) {
				    top = top + Util.getCount(Util.getItem(list, j).getList());
				}
				typePositions.put(index, top);
			    } else {
				typePositions.put(index, 0);
			    }
			}
		    }
			onDataReceived(list);
			if (null != refreshListView) {
				// Marks the list as having no further pages after the data is bound.
				refreshListView.setLoadNoData();
			}
			// An unknown menuType maps to 0, which is also the first group's offset, so in both
			// cases no scroll happens.
			Integer position = typePositions.get(menuType);
			int index = position == null ? 0 : position;
		    if (tabType == 4 && index != 0) {
			// The offset is shifted by the header view count because list positions count header
			// rows first.
			refreshListView.getRefreshableView().setSelection(refreshListView.getRefreshableView().getHeaderViewsCount() + index);
		    }
		} else {
			headerView.setVisibility(View.GONE);
		}
	}

	@Override
	public BaseExpandableListAdapter<AssistFoodMenuListApi.TypeListBean> createAdapter() {
		// The header is inflated on every createAdapter call. It is attached only for tab 4 and
		// stays hidden until a cached response carries a course bean.
		headerView = View.inflate(activity, R.layout.header_food_menu_list, null);
		headerBgImage = headerView.findViewById(R.id.header_bg_iv);
		headerBgImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (ButtonClickUtil.isFastDoubleClick(view)) {
					return;
				}
				// Taps do nothing until a response has supplied a non-empty skipModel.
				if (!TextUtils.isEmpty(skipModel)) {
					ComponentModelUtil.openSkipFromJson(activity, skipModel);
				}
			}
		});
		if (tabType == 4) {
			refreshListView.getRefreshableView().addHeaderView(headerView);
			headerView.setVisibility(View.GONE);
		}
		return new AssistFoodItemAdapter(activity);
	}

	@Override
	public APIBaseRequest createRequest() {
		return new AssistFoodMenuListApi(tabType);
	}

	@Override
	public boolean isGroupIndicatorShown() {
        return false;
	}

	@Override
	public boolean isGroupCollapsible() {
        return false;
	}

	@Override
	public PullToRefreshBase.Mode getPullMode() {
		return PullToRefreshBase.Mode.PULL_FROM_START;
	}

	@Override
	public Object getTitleString() {
		return null;
	}

	/**
	 * Only sets the flag, so a hidden fragment does not reload in the background.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onAssistFoodMenuChangeEvent(AssistFoodMenuChangeEvent event) {
		needRefresh = true;
	}

	@Override
	protected boolean shouldAttachContext() {
		return false;
	}

	@Override
	public void onFailure(int errorCode, String errorMsg) {
		super.onFailure(errorCode, errorMsg);
		// Keeps a stale header from showing over a failed load.
		headerView.setVisibility(View.GONE);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onRegisterLoginEvent(RegisterLoginEvent event) {
		// Unlike the menu-change event, a login refreshes right away, whether or not the fragment
		// is visible.
		refresh();
	}

	@Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Must run before super.onViewCreated, so that tabType and menuType hold their argument
        // values for the rest of the base setup.
        if (getArguments() != null) {
            tabType = getArguments().getInt("TAB_TYPE", 4);
            menuType = getArguments().getString("type", "");
        }
		super.onViewCreated(view, savedInstanceState);
		EventBusUtil.register(this);
	}

	@Override
	public void showEmptyContentView() {
		super.showEmptyContentView();
		// Turns pull-to-refresh off while the empty view is shown.
		refreshListView.setRefreshMode(PullToRefreshBase.Mode.DISABLED, getPullStyle());
	}
}
