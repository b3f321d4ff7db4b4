/*
 * Shows the consult home tab: a pull-to-refresh list of consult cases under a header with a banner
 * image, a hint and an ask button. Each load goes from createRequest to onSuccess, which hands the
 * data to bindConsultData, or to onFailure, which falls back to cases cached in the user database.
 * The last good response is kept in consultData and shared by the banner click, the ask button and
 * the broadcast receiver, which patches its VIP and ordering flags in place. refreshAskButton then
 * sets the button text and logs the IM session in or out. onResume and onHiddenChanged both run
 * onPageShow, which reloads at most once per calendar day.
 */
package com.garritro.babyhealth.biz.home;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.analytics.EventLabels;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.babyhealth.api.collectioncase.GetConsultCaseList;
import com.garritro.babyhealth.api.collectioncase.IsBeginAsk;
import com.garritro.babyhealth.api.consultorder.MyConsults;
import com.garritro.babyhealth.biz.consult.ConsultNewActivity;
import com.garritro.babyhealth.biz.consult.im.ImLoginManager;
import com.garritro.babyhealth.biz.consult.im.ImUnreadManager;
import com.garritro.babyhealth.biz.consult.im.ImUnreadUtil;
import com.garritro.babyhealth.biz.home.adapter.ConsultMainAdapter;
import com.garritro.babyhealth.biz.vip.VipPhoneActivity;
import com.garritro.babyhealth.db.UserDatabaseUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.babyhealth.util.ProfileUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.babyhealth.util.UserProfileUtil;
import com.easemob.EMCallBack;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;

public class ConsultMainFragment extends BaseRefreshFragment {

	private static final String logTag = ConsultMainFragment.class.getSimpleName();

	private View headerView			 = null;
	private Button askButton		    = null;
	private ImageView hintImage			 = null;
	private TextView hintText			 = null;
	
	/**
	 * Last successful case-list response, null until the first load succeeds; every reader checks
	 * for null, so clicks and broadcasts before then leave it untouched.
	 */
	private GetConsultCaseList.GetConsultCaseInfoResponseData consultData = null;
	
	@Override
	public void onSuccess(Object data, String code, String msg,
			String oriData, boolean success) {
		// The base class delivers the response as Object; the cast relies on the request type
		// built by createRequest.
		bindConsultData((GetConsultCaseList.GetConsultCaseInfoResponseData) data, code, msg, oriData, success);
	}
	
	@Override
	public void initViews() {
		super.initViews();

		// Inflated with no parent and added as a list header, so it scrolls with the cases and
		// shifts item positions by the header count, which onItemClick corrects.
		headerView = LayoutInflater.from(activity).inflate(R.layout.consult_main_header, null);
		
		hintImage = (ImageView)headerView.findViewById(R.id.consult_main_header_hint_img);
		hintText = (TextView)headerView.findViewById(R.id.consult_main_header_hint);
		askButton = (Button)headerView.findViewById(R.id.consult_main_header_add);

		refreshListView.getRefreshableView().addHeaderView(headerView);

		final View searchView = headerView.findViewById(R.id.search_view);
		// The search entry may be absent from the header layout, so its listener is set only when
		// the view exists.
		if (searchView != null) {
			searchView.setOnClickListener(new View.OnClickListener() {
				@Override
				@Instrumented
				public void onClick(View v) {
					VdsAgent.onClick(this, v);
					if (!ButtonClickUtil.isFastDoubleClick(searchView)) {
						RouterUtil.openSearchDetailDefault(4, "");
					}
				}
			});
		}
		
		// 设置图片的宽/高
		int screenWidth = ScreenUtil.getScreenWidth(activity);
		// Height keeps a 960:420 ratio to the screen width; a 1080-pixel-wide screen gives 1080 *
		// 420 / 960 = 472 pixels.
		UIUtil.setLinearLayoutParams(hintImage, screenWidth, screenWidth * 420 / 960);
		
		String headImg = ProfileUtil.getConsultMainHeadImage();
		// The banner cached by bindConsultData is shown before the network answers; while nothing
		// is cached, a bundled drawable is used.
		if (TextUtils.isEmpty(headImg)) {
			ImageUtil.displayImage("drawable://2130837785", hintImage);
		} else {
			ImageUtil.displayImage(headImg, hintImage);
		}
		
		// Same cache fallback for the hint text, with a fixed default sentence when nothing is
		// stored.
		String hint = ProfileUtil.getConsultMainHeadHint();
		if (TextUtils.isEmpty(hint)) {
			hintText.setText("育儿专家将在1个工作日内对咨询给出解答");
		} else {
			hintText.setText(hint);
		}

		hintImage.setOnClickListener(new View.OnClickListener() {

			@Override
			@Instrumented
		    public void onClick(View v) {
				VdsAgent.onClick(this, v);
				// The rule page URL comes from the loaded data, so taps before the first
				// successful load are ignored.
				if (consultData != null && !ButtonClickUtil.isFastDoubleClick(v)) {
					RouterUtil.openWebPageSimple("育儿咨询", consultData.getZx_rule_url());
				}
		    }
		    
		});
	}
	
	@Override
	public void initRightButton(Button rightButton) {
		super.initRightButton(rightButton);
		rightButton.setText("我的咨询");
	}
	
	@Override
	public void onRightButtonClick(View v) {
		if (!ButtonClickUtil.isFastDoubleClick(v)) {
			StatisticsUtil.onEvent(activity, "quest_tab", EventLabels.getMyConsultLabel());
			RouterUtil.openMyConsult();
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Turning off clipping and padding the bottom by the bottom bar height lets the last rows
		// scroll clear of the bar.
		refreshLayout.setClipChildren(false);
		refreshLayout.setClipToPadding(false);
		refreshLayout.setPadding(0, 0, 0, (int)getResources().getDimension(R.dimen.bottom_bar_height));
		refreshListView.getRefreshableView().setDivider(null);
		refreshListView.getRefreshableView().setHeaderDividersEnabled(false);
		refreshListView.getRefreshableView().setDividerHeight(0);
		// Pull-to-refresh is enabled at both ends; bindConsultData and onFailure set this mode
		// again after every load.
		refreshListView.setRefreshMode(PullToRefreshBase.Mode.BOTH, BaseRefreshListView.PullStyle.AUTO);

		resetRefreshMode();
		
		// 我要提交咨询
		askButton.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				// Pregnant users get a notice dialog and no request; this check runs before the
				// double-click guard.
				if (ProfileUtil.isPregnant(activity)) {
					DialogUtil.showCustomAlertDialog(activity, "咨询功能仅对育儿期用户开放，宝宝出生后再来提问吧~", null, null, null, "我知道了",
							new View.OnClickListener() {
								@Override
								@Instrumented
								public void onClick(View v) {
									VdsAgent.onClick(this, v);
									// The dialog is cancelled only when the button's tag holds
									// one.
									if (v.getTag() != null && v.getTag() instanceof Dialog) {
										((Dialog) v.getTag()).cancel();
									}
								}
							});
					return;
				}
				if (!ButtonClickUtil.isFastDoubleClick(v)) {
					StatisticsUtil.onEvent(getActivity(), "quest_tab", "我要咨询按钮点击");
					// The server decides what the tap leads to: straight on, an alert with one
					// button, or an alert with confirm and cancel; only going straight on or
					// confirming reaches handleAskStatus.
					new IsBeginAsk().request(activity, new APIBase.ResponseListener() {
						
						@Override
						public void onSuccess(Object data, String code, String msg, String oriData, boolean success) {
							handleResponse((IsBeginAsk.IsBeginAskResponseData) data, code, msg, oriData, success);
						}
						
						public void handleResponse(final IsBeginAsk.IsBeginAskResponseData res, String code, String msg, String oriData, boolean success) {
							// A failed or empty response does nothing, and onFailure below is
							// empty, so the tap then has no visible result.
							if (success && res != null) {
								if (res.isDirectNext()) {
									handleAskStatus(res);
								} else if (res.isAlertWithoutCancel()) {
									DialogUtil.showCustomAlertDialog(activity, res.getMsg(), null, null, null, res.getYes(), new View.OnClickListener() {
																	
										@Override
										@Instrumented
								        public void onClick(View v) {
											VdsAgent.onClick(this, v);
											DialogUtil.cancelDialog(v);
											
											// The tapped button's text becomes the analytics
											// label, so the event records which choice was made;
											// the label stays empty if the view is not a Button.
											String label = "";
											if (v != null && v instanceof Button) {
												label = ((Button) v).getText().toString();
											}
											StatisticsUtil.onEvent(activity, "quest_tab", "弹窗按钮点击-" + label);
											
											handleAskStatus(res);
								        }
								        
								    });
								} else if (res.isAlertWithCancel()) {
									// The cancel button only closes the dialog and logs its label.
									DialogUtil.showCustomAlertDialog(activity, res.getMsg(), null, res.getNo(), new View.OnClickListener() {
																	
										@Override
										@Instrumented
								        public void onClick(View v) {
											VdsAgent.onClick(this, v);
											DialogUtil.cancelDialog(v);

											String label = "";
											if (v != null && v instanceof Button) {
												label = ((Button) v).getText().toString();
											}
											StatisticsUtil.onEvent(activity, "quest_tab", "弹窗按钮点击-" + label);
								        }
								        
								    }, res.getYes(), new View.OnClickListener() {
																	
										@Override
										@Instrumented
								        public void onClick(View v) {
											VdsAgent.onClick(this, v);
											DialogUtil.cancelDialog(v);

											String label = "";
											if (v != null && v instanceof Button) {
												label = ((Button) v).getText().toString();
											}
											StatisticsUtil.onEvent(activity, "quest_tab", "弹窗按钮点击-" + label);
								        	
											handleAskStatus(res);
								        }
								        
								    });
								}
							}

						}
						
						@Override
						public void onFailure(int code, String msg) {
						}
					});
				}
			}
		});

		// Only these five actions reach the receiver; it is unregistered in onDestroyView, so it
		// lives as long as the fragment's view.
		IntentFilter filter = new IntentFilter();
		filter.addAction("BroadcastConsultUpdate");
		filter.addAction("BroadcastConsultUpdateStatus");
		filter.addAction("BroadcastConsultLastMessageUpdate");
		filter.addAction("BroadcastConsultNbActivate");
		filter.addAction("BroadcastPaySuccess");
		BroadcastUtil.registerBroadcastReceiver(activity, updateReceiver, filter);

		// 重置刷新缓存
		UserProfileUtil.setConsultMainRefreshTimestamp(DateTimeUtil.getCurrentTimestamp());

		// The action bar's unread count is drawn once here and afterwards redrawn by the
		// last-message broadcast.
		ImUnreadUtil.updateUnread(actionBar.getUnreadRightView(), ImUnreadManager.getInstance().getUnread(activity));
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		BroadcastUtil.unregisterBroadcastReceiver(activity, updateReceiver);
	}

	/**
	 * Each handled action patches consultData in place instead of reloading, then refreshes the
	 * ask button; an ongoing order also marks the user as VIP.
	 */
	private BroadcastReceiver updateReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null) {
				String action = intent.getAction();

				if (!TextUtils.isEmpty(action)) {
					if (action.equals("BroadcastConsultUpdate")) {
						MyConsults.ConsultInfo content = (MyConsults.ConsultInfo) intent.getSerializableExtra("content");
						// The consult's isDoing flag becomes hasOrdering, for example an ongoing
						// consult sets both hasOrdering and VIP to true.
						if (content != null) {
							if (consultData != null) {
								consultData.setHasOrdering(content.isDoing());
								if (consultData.isHasOrdering()) {
									consultData.setZxVip(true);
								}
							}
							refreshAskButton();
						}
					} else if (action.equals("BroadcastConsultUpdateStatus")) {
						final String consultId = intent.getStringExtra("ConsultId");
						final int status = intent.getIntExtra("ConsultStatus", -1);
						// Both extras must be present, with -1 marking a missing status; only
						// status 2 counts as ongoing, so status 3 sets hasOrdering to false.
						if (!TextUtils.isEmpty(consultId) && -1 != status) {
							if (consultData != null) {
								consultData.setHasOrdering(2 == status);
								if (consultData.isHasOrdering()) {
									consultData.setZxVip(true);
								}
							}
							refreshAskButton();
						}
					} else if (action.equals("BroadcastConsultUserRemove") || action.equals("BroadcastConsultGroupRemove")) {
						// 移除事件不做处理
					} else if (action.equals("BroadcastConsultLastMessageUpdate")) {
						ImUnreadUtil.updateUnread(actionBar.getUnreadRightView(), ImUnreadManager.getInstance().getUnread(ConsultMainFragment.this.activity));
					// 小红点
					} else if (action.equals("BroadcastConsultNbActivate")) {
						if (consultData != null) {
							consultData.setZxVip(true);
							refreshAskButton();
						}
					} else if ("BroadcastPaySuccess".equals(action)) {
						// Only biz type 2 turns VIP on here; a missing extra reads as 0 and is
						// ignored.
						int bizType = intent.getIntExtra("PayBizType", 0);
						LogUtil.i(logTag, "onReceive BROADCAST_PAY_SUCCESS bizType[" + bizType + "] mData[" + consultData + "]");
						if (2 == bizType && consultData != null) {
							consultData.setZxVip(true);
							refreshAskButton();
						}
					}
				}
			}
		}
	};
	

	/**
	 * Acts on the first matching flag in this order: create consult, web page, bind phone, open
	 * chat, buy membership; if none match, nothing happens.
	 */
	private void handleAskStatus(final IsBeginAsk.IsBeginAskResponseData res) {
		if (res != null) {
			if (res.isCreateConsult()) {
				// Without baby info the user is sent to fill it in instead of to the new-consult
				// screen.
				if (res.hasBabyinfo()) {
					ConsultNewActivity.start(activity, res.getDescription());
				} else {
					RouterUtil.openBabyInfo(null);
				}
			} else if (res.isWap()) {
				RouterUtil.openWebPageSimple("育儿咨询", res.getShowMsgUrl());
			} else if (res.isBindPhone()) {
				VipPhoneActivity.start(activity, res.getShowMsgUrl());
			} else if (res.isConsultChat()) {
				// A minimal consult is built from the order number and status so the chat opens in
				// the right state; its isDoing result is passed along too.
				IsBeginAsk.OrderInfo orderInfo = res.getOrderinfo();
				MyConsults.ConsultInfo info = new MyConsults.ConsultInfo();
				info.setOrderNo(orderInfo.getOrderNo());
				info.setStatus(orderInfo.getStatus());
				RouterUtil.openChat(activity, orderInfo.getOrderNo(), info, info.isDoing());
			} else if (res.isBuyMember()) {
				RouterUtil.openVipBuyByQuery(res.getShowMsgUrl());
			}
		}
	}

	public void hideRightButton(Button rightButton) {
		rightButton.setVisibility(View.GONE);
	}

	/**
	 * Shared by onResume and onHiddenChanged, so it runs on each return to the tab.
	 */
	public void onPageShow() {
		StatisticsUtil.onEvent(activity, "quest_tab", "咨询首页pv" + ProfileUtil.isPregnant(activity));

		long timestamp = DateTimeUtil.getCurrentTimestamp();
		// The stored time is when the page was last shown or its view created; a reload is forced
		// only when that lies on an earlier day, e.g. left at 23:50 and shown again at 00:10.
		if (!DateTimeUtil.isSameDay(timestamp, UserProfileUtil.getConsultMainRefreshTimestamp())) {
			onPullDownToRefresh(refreshListView);
		}

		// The hint is hidden for pregnant users and whenever its text is empty.
		if (ProfileUtil.isPregnant(activity)) {
			hintText.setVisibility(View.GONE);
		} else {
			if (TextUtils.isEmpty(hintText.getText())) {
				hintText.setVisibility(View.GONE);
			} else {
				hintText.setVisibility(View.VISIBLE);
			}
		}
		refreshAskButton();

		// 重置刷新缓存
		UserProfileUtil.setConsultMainRefreshTimestamp(timestamp);
	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			onPageShow();
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		LogUtil.debug("ConsultMainFragment onResume");
		onPageShow();
	}
	
	@Override
	public Object getTitleString() {
		return "育儿咨询";
	}
	
	@Override
	public APIBaseRequest createRequest() {
		// page is the base class's current page, so the same request type serves the first load
		// and later pages.
		return new GetConsultCaseList(page);
	}
	
	@Override
	public BaseRefreshAdapter createAdapter() {
		return new ConsultMainAdapter(activity);
	}

	@Override
	protected void clearAdapterItems() {
		super.clearAdapterItems();
		// The database copy is dropped together with the list items.
		UserDatabaseUtil.clearConsultCaseInfo(activity);
	}

	public void bindConsultData(GetConsultCaseList.GetConsultCaseInfoResponseData data, String code, String msg, String oriData, boolean success) {
		if (success && data != null) {
			consultData = data;
			
			// Banner and hint are cached so the next initViews can show them before the network
			// answers.
			ProfileUtil.setConsultMainHeadImage(data.getPrompt());
			ProfileUtil.setConsultMainHeadHint(data.getMsg());
			
			ImageUtil.displayImage(data.getPrompt(), hintImage);
			if (TextUtils.isEmpty(data.getMsg()) || ProfileUtil.isPregnant(activity)) {
				hintText.setVisibility(View.GONE);
			} else {
				hintText.setVisibility(View.VISIBLE);
				hintText.setText(data.getMsg());
			}
			
			if (data.getCollectionCases() != null) {
				// The page's cases go to the adapter and into the database as the offline copy
				// that onFailure falls back to.
				ArrayList<GetConsultCaseList.ConsultCaseInfo> cases = data.getCollectionCases().getContent();
				setItems(cases);
				UserDatabaseUtil.saveConsultCaseInfo(activity, cases);
			}
		}
		// These run even on a failed or empty result, so the refresh indicator is finished either
		// way.
		refreshAskButton();
		notifyAdapterChanged();
		finishRefresh();
		if (refreshListView != null) {
			refreshListView.setRefreshMode(PullToRefreshBase.Mode.BOTH, BaseRefreshListView.PullStyle.AUTO);
		}
	}
	
	@Override
	public void onFailure(int code, String msg) {
		// 首页加载失败时显示本地缓存
		if (page == getInitialPage() && adapter.isItemsEmpty()) {
			addLastItems(UserDatabaseUtil.getConsultCaseInfoList(activity));
		}
		notifyAdapterChanged();
		super.onFailure(code, msg);
		if (refreshListView != null) {
			refreshListView.setRefreshMode(PullToRefreshBase.Mode.BOTH, BaseRefreshListView.PullStyle.AUTO);
		}
		refreshAskButton();
	}

	@Override
	@Instrumented
	@SuppressWarnings("rawtypes")
	public void onItemClick(AdapterView parent, View v, int pos, long id) {
		VdsAgent.onItemClick(this, parent, v, pos, id);

		if (!ButtonClickUtil.isFastDoubleClick(v)) {
			// Adapter positions exclude list headers, so their count is subtracted; a tap on the
			// header gives a negative index that the range check drops.
			pos = pos - refreshListView.getRefreshableView().getHeaderViewsCount();

			int size = getItemCount();
			if (pos >= 0 && pos < size) {
				GetConsultCaseList.ConsultCaseInfo info = (GetConsultCaseList.ConsultCaseInfo) getItem(pos);
				LogUtil.i(logTag, "onItemClick pos[" + pos + "] bean[" + info + "]");
				
				if (info != null) {
					RouterUtil.openCaseDetail(info.getId());
				}
			}
		}
	}

	/**
	 * Called after every load result and every handled broadcast. The button is never disabled,
	 * so pregnant users reach the notice in the click handler. The text and the IM session need
	 * consultData.
	 */
	private void refreshAskButton() {
		// Non-VIP users see the other server-supplied label; an ongoing order logs the IM session
		// in, otherwise it is logged out.
		if (consultData != null) {
			if (consultData.isZxVip()) {
				askButton.setText(consultData.getViptext());
			} else {
				askButton.setText(consultData.getNviptext());
			}
			
			if (consultData.isHasOrdering()) {
				ImLoginManager.getInstance().login(activity, null);
			} else {
				ImLoginManager.getInstance().logout((EMCallBack)null);
			}
		}
	}

}
