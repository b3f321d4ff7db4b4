/*
 * Shows the user's bean balance, an expiry notice and a list of today's tasks and newer tasks,
 * routed at /ymall/bean. onCreate builds the list with a header and footer, registers a broadcast
 * receiver and sends the first request. onSuccess sets the balance and appends both task groups to
 * the items list the adapter shows. Sign and update broadcasts add to the stored balance, and task
 * clicks open each task's skip target. Opening a /web/open target sets needRefresh, so onResume
 * clears the list and requests the data again.
 */
package com.garritro.babyhealth.biz.virtualmoney;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.yuandou.YuanDouIndex;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.babyhealth.biz.virtualmoney.widget.MyVirtualMoneyAdapter;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.api.v66.SkipModel;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/ymall/bean")
public class MyVirtualMoneyActivity extends BaseActivity implements AdapterView.OnItemClickListener,
		APIBase.ResponseListener<YuanDouIndex.YuanDouIndexRsp> {

	private MyVirtualMoneyAdapter adapter;
	/**
	 * Created in onCreate and shared with the adapter. onSuccess adds to it instead of replacing
	 * it, and only onResume clears it before a new request.
	 */
	private List<YuanDouIndex.BeanItemInfo> items;
	private TextView countView;
	private TextView noticeView;
	private ListView listView;
	/**
	 * Set on each successful response and null before the first one. The faq icon and the rule
	 * text both open this URL.
	 */
	private String ruleUrl;

	/**
	 * Holds the last balance from the server. Sign and update_bean_count broadcasts raise it
	 * locally until the next successful response overwrites it.
	 */
	private int beanCount = 0;

	/**
	 * Set when a /web/open task is opened and read once in onResume.
	 */
	private boolean needRefresh = false;

	@Autowired(name = "isFromSign")
	boolean mIsFromSign;

	@Override
	public Object getTitleString() {
		return R.string.my_virtual_money;
	}

	@Override
	public int getContentView() {
		return R.layout.my_virtual_money;
	}

	public boolean isFromSign() {
		return mIsFromSign;
	}

	@Override
	public void initRightButton(Button rightButton) {
		super.initRightButton(rightButton);
		rightButton.setText(R.string.my_virtual_money_detail);
		// Clicks pass through the double-click filter to onClickWithoutDoubleCheck below.
		rightButton.setOnClickListener(new WithoutDoubleClickCheckListener(this));
	}

	/**
	 * Created in onCreate, and requestData does nothing until then.
	 */
	private YuanDouIndex yuanDouIndex;

	private void requestData() {
		if (null != yuanDouIndex) {
			// This activity implements the response listener, so results come back to onSuccess or
			// to the failure methods below.
			yuanDouIndex.request(this, true, this, this);
		}
	}

	@Override
	public void onSuccess(YuanDouIndex.YuanDouIndexRsp yuanDouIndexRsp, String url, String id, String op, boolean cache) {
		// A null response shows the connection error view instead of updating anything.
		if (null != yuanDouIndexRsp) {
			if (null != listView) {
				listView.setVisibility(View.VISIBLE);
				VdsAgent.onSetViewVisibility(listView, View.VISIBLE);
			}
			ruleUrl = yuanDouIndexRsp.getRuleUrl();
			//构建内容
			beanCount = yuanDouIndexRsp.getYuandou();
			updateBeanCountView(beanCount);
			// The notice is shown only for a non-empty message, and nothing here hides it again
			// after it has been shown.
			if (!TextUtils.isEmpty(yuanDouIndexRsp.getExpireMsg()) && null != noticeView) {
				noticeView.setText(yuanDouIndexRsp.getExpireMsg());
				noticeView.setVisibility(View.VISIBLE);
				VdsAgent.onSetViewVisibility(noticeView, View.VISIBLE);
			}
			List<YuanDouIndex.BeanItemInfo> todayTasks = yuanDouIndexRsp.getTodayTasks();
			List<YuanDouIndex.BeanItemInfo> growTasks = yuanDouIndexRsp.getNewerTasks();

			// Today's tasks are appended before the newer tasks, so they appear above them in the
			// list.
			if (null != items) {
				appendTasks(items, todayTasks, "");
				appendTasks(items, growTasks, "");

				if (null != adapter) {
					adapter.notifyDataSetChanged();
				}
			}
		} else {
			showConnectExceptionView(true);
		}
	}

	@Override
	public void onFailure(int statusCode, String error) {

	}

	@Override
	public void onFailureWithException(String error, Exception e) {
		// Errors raised as exceptions are passed to the shared notifier with this activity as the
		// context.
		ResponseErrorNotifier.notifyError(this, error, e);
	}

	/**
	 * Sets parent on the first element of appendTo and null on the rest, marks only the final
	 * element as last, then adds them all to the end of source. The elements are changed in place.
	 * For three tasks, item 0 gets parent, items 1 and 2 get null, and only item 2 is last. A
	 * count of 0 leaves both lists unchanged.
	 */
	private void appendTasks(List<YuanDouIndex.BeanItemInfo> source, List<YuanDouIndex.BeanItemInfo> appendTo, String parent) {
		int count = Util.getCount(appendTo);
		if (count > 0) {
			int i = 0;
			for (YuanDouIndex.BeanItemInfo component : appendTo) {
				component.setParent(i == 0 ? parent : null);
				component.setLast(i == count - 1);
				i++;
			}
			source.addAll(appendTo);
		}
	}

	@Override
	public void onClickWithoutDoubleCheck(View v) {
		super.onClickWithoutDoubleCheck(v);
		int id = v.getId();
		if (id == R.id.btn_right) {
			RouterUtil.openYmallBeanDetail(0);
		} else if (id == R.id.faq || id == R.id.rule) {
			RouterUtil.openWebPageSimple(getString(R.string.virtual_money_rule_des), ruleUrl);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Logs the mycoin event each time the page is created.
		StatisticsUtil.onEvent(this, "mycoin", "");
		listView = findViewById(R.id.listview);
		// Inflating with the list as parent but not attaching it gives the views list layout
		// params before they are added as header and footer.
		View headerView = LayoutInflater.from(this).inflate(R.layout.my_virtual_money_header, listView, false);
		View footerView = LayoutInflater.from(this).inflate(R.layout.my_virtual_money_footer, listView, false);

		// The header shifts every list position by one, so onItemClick subtracts the header count
		// to find the index in items.
		listView.addHeaderView(headerView);
		listView.addFooterView(footerView);

		//构建列表数据
		items = new ArrayList<>();
		adapter = new MyVirtualMoneyAdapter(this, items);
		listView.setAdapter(adapter);
		// A transparent selector removes the pressed highlight from list rows.
		listView.setSelector(getResources().getDrawable(R.color.transparent));
		listView.setOnItemClickListener(this);


		noticeView = headerView.findViewById(R.id.notice);

		countView = headerView.findViewById(R.id.virtual_money_count);

		ImageView faqView = headerView.findViewById(R.id.faq);
		faqView.setOnClickListener(new WithoutDoubleClickCheckListener(this));
		// The count text's font descent, the distance from the baseline to the text bottom,
		// becomes the faq icon's bottom margin. The cast requires the icon's parent to be a
		// RelativeLayout.
		RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) faqView.getLayoutParams();
		if (null != rlp) {
			rlp.bottomMargin = countView.getPaint().getFontMetricsInt().descent;
		}

		TextView rule = footerView.findViewById(R.id.rule);
		rule.setOnClickListener(new WithoutDoubleClickCheckListener(this));

		// These five actions all go to bonusReceiver, which is unregistered in onDestroy.
		IntentFilter intentFilter = new IntentFilter("VipPhoneBindResult");
		intentFilter.addAction("longTypeFinish");
		intentFilter.addAction("BroadcastRecordAdd");
		intentFilter.addAction("update_bean_count");
		intentFilter.addAction("Sign");
		BaseBroadcastUtil.registerBroadcastReceiver(mContext, bonusReceiver, intentFilter);

		// Must be created before requestData, which skips the request while this is null.
		yuanDouIndex = new YuanDouIndex();
		requestData();
	}

	/**
	 * 刷新 元豆 数量
	 */
	private void updateBeanCountView(int beanCount) {
		// Safe to call before the header is inflated, because the update is skipped while
		// countView is null.
		if (null != countView) {
			countView.setText(String.valueOf(beanCount));
		}
	}

	/**
	 * Sign adds sign_add_number to the stored balance and update_bean_count adds content, but only
	 * when the amount is positive. For example, a balance of 120 and a Sign broadcast with 5 shows
	 * 125. The other actions set skipUrl. When skipUrl is non-empty, the first item whose skip
	 * target URL matches it is marked finished and its description is cleared.
	 */
	private BroadcastReceiver bonusReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			VdsAgent.onBroadcastReceiver(this, context, intent);
			String skipUrl = "";
			if (null != intent) {
				String action = intent.getAction();
				if (null != action) {
					switch (action) {
						case "longTypeFinish":
							boolean isTimeToFinish = intent.getBooleanExtra("VipPhoneBindResult", false);
							if (isTimeToFinish) {
								skipUrl = "";
							}
							break;
						case "BroadcastRecordAdd":
							if (ProfileUtil.isPregnant(context)) {
								skipUrl = "";
							} else {
								skipUrl = "";
							}
							break;
						case "Sign":
							int addNum = intent.getIntExtra("sign_add_number", 0);
							// Zero or negative amounts, and a missing extra that defaults to 0,
							// leave the balance unchanged.
							if(addNum > 0) {
								beanCount += addNum;
								updateBeanCountView(beanCount);
							}
							break;
						case "update_bean_count":
							int cnt = intent.getIntExtra("content", 0);
							if(cnt > 0) {
								beanCount += cnt;
								updateBeanCountView(beanCount);
							}
							break;
						case "VipPhoneBindResult":
							boolean isPhoneBind = intent.getBooleanExtra("VipPhoneBindResult", false);
							if (isPhoneBind) {
								skipUrl = "";
							}
							break;
						default:
							break;
					}
				}
			}
			if (!TextUtils.isEmpty(skipUrl)) {
				int count = Util.getCount(items);
				if (count > 0) {
					for (YuanDouIndex.BeanItemInfo item : items) {
						if (item.getSkipModel() != null && skipUrl.equals(item.getSkipModel().getToUrl())) {
							item.setDesc("");
							item.setFinish(true);
							if (null != adapter) {
								adapter.notifyDataSetChanged();
							}
							// The loop stops at the first match, so only one item is marked even
							// if several share the URL.
							break;
						}
					}
				}
			}
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		BaseBroadcastUtil.unregisterBroadcastReceiver(mContext, bonusReceiver);
	}

	@Override
	@Instrumented
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		VdsAgent.onItemClick(this, parent, view, position, id);
		StatisticsUtil.onItemClick(parent, view, position, id);
		// With one header view, position 0 is the header and position 1 maps to items index 0.
		int index = position - listView.getHeaderViewsCount();
		YuanDouIndex.BeanItemInfo item = Util.getItem(items, index);

		// Ignores clicks that do not map to an item and repeated fast taps on the same view.
		if (null != item && !ButtonClickUtil.isFastDoubleClick(view)) {
			SkipModel skipModel = item.getSkipModel();
			if (skipModel != null) {
				// Only skip types 2 and 135 log the task title as a mycoin event.
				if (skipModel.getType() == 2 || skipModel.getType() == 135) {
					StatisticsUtil.onEvent(this, "mycoin", item.getTitle());
				}
				if (!TextUtils.isEmpty(skipModel.getToUrl()) && skipModel.getToUrl().contains("/web/open")) {
					// Returning from a /web/open target triggers a reload in onResume.
					needRefresh = true;
				}
				// The flag is true only for tasks that are not finished yet.
				ComponentModelUtil.openSkipWithFlag(mContext, skipModel, !item.isFinish());
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (needRefresh) {
			// The flag is reset first so that one return causes only one reload, and the list is
			// cleared so the response fills an empty list.
			needRefresh = false;
			items.clear();
			requestData();
		}
	}

	@Override
	public void refresh() {
		super.refresh();
		// Runs requestData after the base refresh.
		requestData();
	}

}
