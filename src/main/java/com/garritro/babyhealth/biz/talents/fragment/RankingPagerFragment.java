/*
 * Shows a leaderboard of users for one behavior type over one time window, with a list header that
 * shows the current user's own place. behaviorType and timeType come from the fragment arguments
 * in onViewCreated. They feed createAdapter, createRequest and the header hint text. The two
 * header tabs change timeType and request the first page again, and so does a login event.
 * onSuccess fills the header from the response's own-rank entry, then replaces it with a
 * logged-out state when no one is logged in, and passes the full rank list to setItems.
 */
package com.garritro.babyhealth.biz.talents.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.talents.GetUserRankRequest;
import com.garritro.babyhealth.biz.talents.adapter.UserRankAdapter;
import com.garritro.biz.registerlogin.events.RegisterLoginEvent;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RankingPagerFragment extends BaseRefreshFragment<GetUserRankRequest.UserRank, GetUserRankRequest.UserRankRspData> {

	/**
	 * Both default to 1 and are replaced by the "BEHAVIOR_TYPE" and "TIME_TYPE" arguments in
	 * onViewCreated; timeType is also changed by the tab clicks.
	 */
	private int behaviorType = 1;
	private int timeType = 1;

	private RelativeLayout rankingNumLayout;
	private View userLayout;

	private View headerView = null;
	private TextView yesterdayTv = null;
	private TextView recentlyTv = null;
	private TextView hintTv = null;
	private ImageView rankingNumIv = null;
	private TextView sortTv = null;
	private TextView nameTv = null;
	private CircleImageView headImage = null;
	private ImageView talentIv = null;
	private TextView favourNumTv = null;
	private TextView favourHintTv = null;
	private RelativeLayout headLayout = null;

	@Override
	public BaseRefreshAdapter<GetUserRankRequest.UserRank> createAdapter() {
		// behaviorType is passed once when the adapter is built, so later changes to the field do
		// not reach this adapter; only timeType is changed afterwards.
		return new UserRankAdapter(getActivity(),behaviorType);
	}

	@Override
	public APIBaseRequest createRequest() {
		// The server gets 1 for a logged-in member and 0 for a guest, decided each time a request
		// is built, so a request made after a login event carries the new state.
		int isLogin = 1;
		if (UserInforUtil.isGuest()) {
			isLogin = 0;
		}
		return new GetUserRankRequest(behaviorType, timeType,isLogin);
	}

	@Override
	public Object getTitleString() {
		return null;
	}

	@Override
	public void onSuccess(GetUserRankRequest.UserRankRspData data, String errorCode, String errorMsg, String tag, boolean isSuccess) {
		// On failure or an empty body the list is still notified and the refresh finished, so the
		// loading state ends even though the header and items stay as they were.
		if (!isSuccess || data == null) {
			notifyAdapterChanged();
			finishRefresh();
			return;
		}
		GetUserRankRequest.UserRank myRank = data.getMyRank();
		if(null != myRank){
			GetUserRankRequest.TalentUserInfo tag1 = myRank.getTalentTag();
			if(tag1 !=null){
				ImageUtil.displayImage(tag1.getTalentBgPic(), talentIv);
			}
			updateHintText();
			favourHintTv.setTextColor(getResources().getColor(R.color.c4));
			RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams)rankingNumLayout.getLayoutParams();
			String name = myRank.getNickName();
			String icon = myRank.getIco();
			int rank = myRank.getRank();
			String favourNum = ""+myRank.getCount();
			nameTv.setText(name);
			if (!TextUtils.isEmpty(icon)) {
				ImageUtil.displayImage(icon, headImage);
			}
			headImage.setBorderWidth(Util.dpToPixel(getActivity(), 2));
			headImage.setBorderColor(getResources().getColor(R.color.c8));
			nameTv.setText(name);
			favourNumTv.setVisibility(View.VISIBLE);
			favourNumTv.setText(favourNum);
			// The size is reset to 16 on every response because the unranked branch below shrinks
			// it to 14, and without the reset a later ranked response would keep the smaller text.
			sortTv.setTextSize(16);
			// Ranks 1 to 3 show a medal image and hide the number. Ranks 4 to 200 show the number,
			// so rank 150 displays "150" in color c4. A rank of 0 or above 200, such as 201, shows
			// the placeholder text in c21 at 14. A negative rank matches no branch, and those two
			// views keep their previous state.
			if (rank == 1) {
				rankingNumIv.setVisibility(View.VISIBLE);
				rankingNumIv.setImageResource(R.drawable.ranking_no_1);
				sortTv.setVisibility(View.GONE);
			} else if (rank == 2) {
				rankingNumIv.setVisibility(View.VISIBLE);
				rankingNumIv.setImageResource(R.drawable.ranking_no_2);
				sortTv.setVisibility(View.GONE);
			} else if (rank == 3) {
				rankingNumIv.setVisibility(View.VISIBLE);
				rankingNumIv.setImageResource(R.drawable.ranking_no_3);
				sortTv.setVisibility(View.GONE);
			} else if (rank > 3 && rank <= 200) {
				rankingNumIv.setVisibility(View.GONE);
				sortTv.setVisibility(View.VISIBLE);
				sortTv.setText(""+rank);
				sortTv.setTextColor(getResources().getColor(R.color.c4));
			} else if (rank > 200 || rank == 0) {
				rankingNumIv.setVisibility(View.GONE);
				sortTv.setVisibility(View.VISIBLE);
				sortTv.setTextColor(getResources().getColor(R.color.c21));
				sortTv.setText("未上榜");
				sortTv.setTextSize(14);
			}
		}
		// This check runs after the own-rank block, whether myRank was present or not, so the
		// logged-out header always replaces whatever the response filled in.
		if (!Util.isLogin()) {
			rankingNumIv.setVisibility(View.GONE);
			sortTv.setVisibility(View.VISIBLE);
			sortTv.setTextColor(getResources().getColor(R.color.c21));
			sortTv.setText("未上榜");
			nameTv.setText("未登录");
			sortTv.setTextSize(14);
			headImage.setImageResource(R.drawable.default_head);
			favourNumTv.setVisibility(View.GONE);
			favourHintTv.setText("点此登录");
			favourHintTv.setTextColor(getResources().getColor(R.color.c8));
		}
		// The listener is set again on each successful response. A fast double click is ignored,
		// and the member's own dynamic page opens only when Util.needLogin returns false.
		userLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				StatisticsUtil.onClick(v);
				if (ButtonClickUtil.isFastDoubleClick(v)) {
					return;
				}
				if (!Util.needLogin(activity, true)) {
					RouterUtil.openPersonalDynamic(UserInforUtil.getMemberStrId());
				}
			}
		});
		setItems(data.getAllRanks());
		notifyAdapterChanged();
		finishRefresh();
	}

	/**
	 * Maps behaviorType 1 to 4 to a count label and timeType 1 or 2 to a day count; any other
	 * value leaves that part an empty string. For example, behaviorType 3 with timeType 2 builds
	 * the hint from the third label and "7", and the label alone also goes into favourHintTv.
	 */
	private void updateHintText() {
		String typeStr = "";
		String dayStr = "";
		if (behaviorType == 1) {
			typeStr = "粉丝";
		} else if (behaviorType == 2) {
			typeStr = "赞";
		} else if (behaviorType == 3) {
			typeStr = "评论";
		} else if (behaviorType == 4) {
			typeStr = "收藏";
		}
		if (timeType == 1) {
			dayStr = "一";
		} else if (timeType == 2) {
			dayStr = "7";
		}
		favourHintTv.setText(typeStr);
		hintTv.setText("每日0点更新，按照前" + dayStr + "天获得的" + typeStr + "数排名");
	}

	/**
	 * Type 1 highlights the first tab with the green background and color c2 and dims the second;
	 * type 2 does the reverse. Any other value leaves both tabs unchanged.
	 */
	private void updateTabStyle(int type) {
		if (type == 1) {
			yesterdayTv.setTextColor(getResources().getColor(R.color.c2));
			recentlyTv.setTextColor(getResources().getColor(R.color.c4));
			yesterdayTv.setBackground(getResources().getDrawable(R.drawable.shape_green_17_bg));
			recentlyTv.setBackground(getResources().getDrawable(R.drawable.shape_white_17_bg));
		} else if (type == 2) {
			yesterdayTv.setTextColor(getResources().getColor(R.color.c4));
			recentlyTv.setTextColor(getResources().getColor(R.color.c2));
			yesterdayTv.setBackground(getResources().getDrawable(R.drawable.shape_white_17_bg));
			recentlyTv.setBackground(getResources().getDrawable(R.drawable.shape_green_17_bg));
		}
	}

	/**
	 * The bundle keys must match the ones read in onViewCreated, or the fragment falls back to the
	 * defaults of 1.
	 */
	public static RankingPagerFragment newInstance(int rankPagerFragmentStatus, int timeStatus) {
		Bundle bundle = new Bundle();
		bundle.putInt("BEHAVIOR_TYPE", rankPagerFragmentStatus);
		bundle.putInt("TIME_TYPE", timeStatus);
		RankingPagerFragment fragment = new RankingPagerFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * Runs on the main thread because it touches the adapter. It clears the list and requests
	 * again, so the header and rows reflect the new login state; before the adapter exists it does
	 * nothing.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onRegisterLoginEvent(RegisterLoginEvent event) {
		if (adapter != null) {
			adapter.clear();
			requestPage(false);
		}
	}

	@Override
	public void requestPage(boolean requestMore) {
		super.requestPage(requestMore);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBusUtil.unregister(this);
	}

	/**
	 * The arguments are read before super.onViewCreated, so the fields already hold the argument
	 * values while the base class sets up the view. Registration here is paired with the
	 * unregister call in onDestroy.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		if (getArguments() != null) {
			behaviorType = getArguments().getInt("BEHAVIOR_TYPE", 1);
			timeType = getArguments().getInt("TIME_TYPE", 1);
		}
		super.onViewCreated(view, savedInstanceState);
		EventBusUtil.register(this);
		updateTabStyle(timeType);
	}

	@Override
	public PullToRefreshBase.Mode getPullMode() {
		// Pull-to-refresh is turned off, so a reload comes only from the tab clicks and the login
		// event.
		return PullToRefreshBase.Mode.DISABLED;
	}

	@Override
	public void initViews() {
		super.initViews();
		// The header is inflated without a parent and added to the list as a header view, so it
		// scrolls with the rows.
		headerView = LayoutInflater.from(activity).inflate(R.layout.ranking_header_layout, null);
		userLayout = headerView.findViewById(R.id.user_layout);
		rankingNumLayout = (RelativeLayout)headerView.findViewById(R.id.ranking_num_rl);
		yesterdayTv = (TextView) headerView.findViewById(R.id.yesterday_tv);
		recentlyTv = (TextView) headerView.findViewById(R.id.recently_tv);
		hintTv = (TextView) headerView.findViewById(R.id.hint_tv);
		rankingNumIv = (ImageView) headerView.findViewById(R.id.ranking_num_iv);
		sortTv = (TextView) headerView.findViewById(R.id.sort_tv);
		headImage = (CircleImageView) headerView.findViewById(R.id.head_iv);
		talentIv=(ImageView)headerView.findViewById(R.id.talent_iv);
		nameTv = (TextView) headerView.findViewById(R.id.name_tv);
		favourNumTv = (TextView) headerView.findViewById(R.id.favour_num_tv);
		favourHintTv = (TextView) headerView.findViewById(R.id.favour_hint_tv);
		headLayout = (RelativeLayout) headerView.findViewById(R.id.head_rl);
		refreshListView.getRefreshableView().setSelector(R.drawable.transparent);
		refreshListView.getRefreshableView().addHeaderView(headerView);
		yesterdayTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				StatisticsUtil.onClick(v);
				// timeType is set before requestPage because createRequest reads the field when it
				// builds the request.
				timeType = 1;
				updateTabStyle(timeType);
				requestPage(false);
			}
		});
		recentlyTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				StatisticsUtil.onClick(v);
				timeType = 2;
				updateTabStyle(timeType);
				requestPage(false);
			}
		});
	}
}
