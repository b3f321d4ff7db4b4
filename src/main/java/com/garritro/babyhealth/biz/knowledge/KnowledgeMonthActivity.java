/*
 * Shows knowledge points grouped by month or stage in an expandable list. requestKnowledges picks
 * a request by status: pregnancy, all, or baby growth. onSuccess then appends the returned groups
 * to mMonthList, which backs mAdapter, optionally expands groups, and sets the title from the
 * cached month label. onCreate and onNewIntent each build a fresh list and adapter. Both call
 * requestKnowledges, but onNewIntent prefixes the title itself. Clicking a child opens that
 * knowledge point's detail.
 */
package com.garritro.babyhealth.biz.knowledge;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.knowledge.FindKnowledges;
import com.garritro.babyhealth.api.knowledge.FindPregnancyKnowledge;
import com.garritro.babyhealth.api.knowledge.GetKnowledgeDetail;
import com.garritro.babyhealth.biz.knowledge.widget.MonthExpandListAdapter;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseExpandableListActivity;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 按月展示所有知识点
 *
 */
@Route(path = "/knowledge/knowledge_month")
public class KnowledgeMonthActivity extends BaseExpandableListActivity implements
		APIBase.ResponseListener<FindKnowledges.KnowledgeMonths> {

	/**
	 * When true, onSuccess expands groups: only the group whose cid equals mChildCid, or every
	 * group when mChildCid is 0.
	 */
	@Autowired(name = "type")
	protected boolean mIsExpand = false;

	@Autowired(name = "title")
	protected String mTitleString;

	/**
	 * A stage number (1 to 3) when mStatus is 1, otherwise a month. The baby request sends
	 * Integer.MAX_VALUE as -1.
	 */
	@Autowired(name = "content")
	protected int mMonth = -1;

    /**
     * The category id sent with every request and passed to the category screen by the right
     * button.
     */
    @Autowired(name = "id")
	protected int mCid = 1;

    @Autowired(name = "child_id")
    protected int mChildCid;

	/**
	 * Set true by onNewIntent. refresh passes it as forceUpdate, so requestKnowledges skips title
	 * prefixing that onNewIntent already did.
	 */
	private boolean mIsNewIntent = false;
	private List<FindKnowledges.KnowledgeMonth> mMonthList;
	private MonthExpandListAdapter mAdapter;

	/**
	 * Recomputed by each requestKnowledges call from the status, and read by the right button's
	 * click handler.
	 */
	private boolean mIsPregnancy;

	//1孕期(mMonth为1,2,3阶段), -1全部, 其他为宝宝
	@Autowired(name = "status")
	protected int mStatus = 0;

	@Override
	public Object getTitleString() {
		return " ";
	}

	@Override
	public int getContentView() {
		return R.layout.knowledge_month;
	}


	@Override
	public void initRightButton(Button rightButton) {
		rightButton.setText("全部");
		super.initRightButton(rightButton);

		rightButton.setOnClickListener(new View.OnClickListener() {

			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				StatisticsUtil.onClick(v);
				StatisticsUtil.onEvent(mContext, "knowledge",
						"全部知识手册入口点击数");
				// mIsPregnancy reflects the most recent request, not necessarily the current
				// mStatus field.
				RouterUtil.openKnowledgeCategory(mCid, mIsPregnancy);
			}
		});
	}

	public void onBackClick(View v) {
		finish();
	}

	@Override
	@Instrumented
	protected void onNewIntent(Intent intent) {
		VdsAgent.onNewIntent(this, intent);
		super.onNewIntent(intent);
		// Prefixes the title once. For pregnancy or a negative month, the stage name is added, for
		// example month 2 gives "孕中期" plus the title. Otherwise a month range is added unless the
		// title already has "月", for example 3 and "喂养" give "3~4个月喂养".
		if(intent.hasExtra("content")) {
					if (mStatus == 1 || mMonth < 0) {
						String status = getPregnancyStageName(mMonth);
						if (!TextUtils.isEmpty(status) && !mTitleString.contains(status)) {
							mTitleString = status + mTitleString;
						}
					} else {
						if (mTitleString != null && !mTitleString.contains("月")) {
							mTitleString = mMonth + "~" + (mMonth + 1) + "个月" + mTitleString;
						}
					}
		}
		mIsNewIntent = true;
		requestKnowledges(true,mStatus);
		// The new adapter gets a new empty list, so results from this request are not appended to
		// the previous intent's groups.
		setAdapter(mAdapter = new MonthExpandListAdapter(this, mMonthList = new ArrayList<FindKnowledges.KnowledgeMonth>()));
		setTitle(mTitleString);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mIsNewIntent = false;
		requestKnowledges(false,mStatus);

		setAdapter(mAdapter = new MonthExpandListAdapter(this, mMonthList = new ArrayList<FindKnowledges.KnowledgeMonth>()));
		if (mTitleString != null) {
			setTitle(mTitleString);
		}
	}

	@Override
	public void onFailure(int reqType, String message) {

	}

	/**
	 * The parameter shadows the field, but every caller passes the field. Status 1 means
	 * pregnancy, -1 means all, and any other value means baby growth.
	 */
	private void requestKnowledges(boolean forceUpdate, int mStatus) {
		mIsPregnancy = (mStatus == 1);
		if (1 == mStatus) {//怀孕
			if (!forceUpdate) {
				String status = getPregnancyStageName(mMonth);
				// If the title is null and the month is 1, the title becomes just "孕早期". A title
				// already containing the stage name is left alone.
				if (!TextUtils.isEmpty(status) && (mTitleString == null || !mTitleString.contains(status))) {
					mTitleString = mTitleString == null ? status : status + mTitleString;
				}
			}
			new FindPregnancyKnowledge(mCid,mMonth).request(this, this, this);
		} else if (-1 == mStatus) {//全部
			new FindKnowledges(mCid).request(this, this, this);
        } else {//宝宝成长
			new FindKnowledges(mCid, mMonth == Integer.MAX_VALUE ? -1 : mMonth).request(
					this, this, this);
        }
	}

	@Override
	@Instrumented
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		VdsAgent.onChildClick(this, parent, v, groupPosition, childPosition, id);
		// On a fast double tap, navigation is skipped, but super.onChildClick and the click report
		// still run.
		if (ButtonClickUtil.isFastDoubleClick(v)) {
			boolean handled = super.onChildClick(parent, v, groupPosition,
					childPosition, id);
			VdsAgent.handleClickResult(new Boolean(handled));
			return handled;
		}
		if(mAdapter != null && mAdapter.getChild(groupPosition, childPosition) != null) {
			GetKnowledgeDetail.KnowledgePoint knowledgePoint = (GetKnowledgeDetail.KnowledgePoint) mAdapter
					.getChild(groupPosition, childPosition);
			// Only the single kid is sent, as a string, with the child position and the "cate"
			// referrer.
			List<Integer> ids = new ArrayList<Integer>();
			ids.add(knowledgePoint.getKid());
			RouterUtil.openKnowledgeDetailWithRefer(this,String.valueOf(ids.get(0)),childPosition,"cate");
		}
		boolean handled = super.onChildClick(parent, v, groupPosition,
				childPosition, id);
		VdsAgent.handleClickResult(new Boolean(handled));
		return handled;
	}


	@Override
	public void onSuccess(FindKnowledges.KnowledgeMonths data, String url,
			String rid, String id, boolean cached) {
		// The title is set only for cached responses with a month label. A label containing "1岁"
		// gets a month range unless the title already has "月", and a label containing "孕期" keeps
		// the title as is.
		if (cached&&data.getMonth()!=null) {
			if (data.getMonth().contains("1岁")){
				if (this.mTitleString != null && this.mTitleString.contains("月")){
					getBaseActionBar().setTitle(mTitleString);
				}else{
					getBaseActionBar().setTitle(mMonth + "~" + (mMonth + 1) + "个月" + (mTitleString == null ? "" : mTitleString));
				}
			}else if (data.getMonth().contains("孕期")){
				getBaseActionBar().setTitle(mTitleString);
			}else {
				if (mTitleString != null && mTitleString.contains("月")) {
					getBaseActionBar().setTitle(mTitleString);
				} else {
					getBaseActionBar().setTitle(data.getMonth() + mTitleString);
				}
			}
		}
		// A response arriving before the adapter and list exist is dropped.
		if (mAdapter == null||mMonthList == null) {
			return;
		}
		// Groups are appended, not replaced, so the list holds the sum of all responses since the
		// last reset.
		mMonthList.addAll(data.getBs());

		if (mIsExpand) { //是否需要默认展开
			int pos;
			boolean expandAll;
			// For example, with mChildCid 5 and group cids [2, 5, 7], group 1 is selected and
			// expanded and the loop stops. With no match, nothing expands.
			if (mChildCid != 0) {
				expandAll = false; //以指定二级分类展开
			} else {
				expandAll = true; //全部展开

			}
			for(pos = 0; pos < mMonthList.size(); pos++) {
				FindKnowledges.KnowledgeMonth month = mMonthList.get(pos);
				if (!expandAll) {
					if (month.getCid() == mChildCid) {
						expandableListView.setSelectedGroup(pos);
						expandableListView.expandGroup(pos);
						break;
					}
				} else {
					expandableListView.expandGroup(pos);
				}
			}
		}


		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void onFailureWithException(String url, Exception e) {
		ResponseErrorNotifier.notifyError(this, url, e);
	}

	@Override
	public void refresh() {
		super.refresh();
		requestKnowledges(mIsNewIntent,mStatus);
	}

	@Override
	public void showConnectExceptionView(boolean showTitle) {
		super.showConnectExceptionView(showTitle);
		// When the exception view hides its own title, the action bar keeps showing mTitleString.
		if (!showTitle) {
			getBaseActionBar().setTitle(mTitleString);
		}
	}

	/**
	 * Maps stage 1, 2 and 3 to early, middle and late pregnancy names. Any other value gives "",
	 * which callers treat as no prefix.
	 */
	private String getPregnancyStageName(int month) {
		String status ;
		switch (month)
		{
		case 1:
			status = "孕早期";
			break;
		case 2:
			status = "孕中期";
			break;
		case 3:
			status = "孕晚期";
			break;
		default:
			status = "";
			break;
		}
		return status;
	}
}
