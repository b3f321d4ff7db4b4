/*
 * Shows a paged list of knowledge items, grouped by day, in an expandable list whose groups are
 * all kept open. Each request asks for the current page. A successful non-empty response is
 * regrouped into DayKnowledge entries, appended to the list the adapter shares, and advances page.
 * Pull-down refresh resets page to 1 so the next response replaces the list, and reaching the end
 * of the list loads the following page. Tapping a child opens that item's detail page.
 */
package com.garritro.babyhealth.biz.knowledge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.garritro.babyhealth.R;
import com.garritro.lib.api.APIBase;
import com.garritro.babyhealth.api.knowledge.FindDayKnowledge;
import com.garritro.babyhealth.api.knowledge.GetKnowledgeDetail;
import com.garritro.lib.router.RouterUtil;
import com.garritro.babyhealth.api.knowledge.OtherKnowledgeRequest;
import com.garritro.babyhealth.biz.knowledge.widget.KnowledgeExpandableAdapter;
import com.garritro.babyhealth.ui.BaseExpandableListActivity;
import com.garritro.babyhealth.ui.view.BaseRefreshExpandableListView;
import com.garritro.lib.util.ButtonClickUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

/***
 * 热点话题
 *
 */
public class OtherKnowledgeActivity extends BaseExpandableListActivity implements APIBase.ResponseListener<OtherKnowledgeRequest.OtherKnowledgeResponse> {

    /**
     * Intent key read in onCreate; the flag is then sent with every page request.
     */
    private static final String EXTRA_IS_PREGNANT = "isPregnant";//是否怀孕
    /**
     * Stays false when the extra is missing from the intent.
     */
    private boolean pregnant = false;
    /** 数据 */
    private List<FindDayKnowledge.DayKnowledge> dayKnowledgeList;
    /** 适配器 */
    private KnowledgeExpandableAdapter knowledgeAdapter;
    /** 分页 */
    private int page = 1;

    public static void start(Context context,boolean isPregnant) {
        context.startActivity(new Intent(context, OtherKnowledgeActivity.class).putExtra(EXTRA_IS_PREGNANT,isPregnant));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        pregnant = getIntent().getBooleanExtra(EXTRA_IS_PREGNANT,false);
        listView.setOnGroupClickListener(null);
        refreshListView.configureLoadMore(PullToRefreshBase.Mode.PULL_FROM_END, BaseRefreshExpandableListView.LoadMoreMode.AUTO);
        // The adapter receives this same list object, so handleResponse changes it in place and
        // then calls notifyDataSetChanged.
        dayKnowledgeList = new ArrayList<>();
        knowledgeAdapter = new KnowledgeExpandableAdapter(this, dayKnowledgeList, true);
        refreshListView.setOnRefreshListener(this);
        setAdapter(knowledgeAdapter);
        // The first load passes false so no load-more footer shows for the initial page.
        loadKnowledge(false);
    }

    private void loadKnowledge(boolean showLoadingFooter) {
        OtherKnowledgeRequest otherKnowledgeRequest = new OtherKnowledgeRequest(pregnant,page);
        otherKnowledgeRequest.requestWithDirection(this, showLoadingFooter, true, this, this);
    }

    @Override
    public void onEmpty() {
        // An empty first page shows the base class's empty state; an empty later page only marks
        // the list footer as having no more data.
        if (page == 1) {
            super.onEmpty();
        } else {
            refreshListView.showNoDataState();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();

        if (refreshListView != null) {
            // Completion of the refresh animation is delayed by 500 ms here; handleResponse and
            // onFailure also call onRefreshComplete directly.
            refreshListView.postDelayed(new Runnable() {

                @Override
                public void run() {
                    refreshListView.onRefreshComplete();
                }

            }, 500);
        }

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Resetting to 1 makes handleResponse clear the old groups before adding the new ones.
        page = 1;
        loadKnowledge(false);
    }



    @Override
    public int getContentView(){
        return R.layout.knowledge_day;
    }

    @Override
    public Object getTitleString() {
        return "热点话题";
    }

    @Override
    @Instrumented
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id){
        VdsAgent.onChildClick(this, parent, v, groupPosition, childPosition, id);
        // A fast repeat tap skips opening the detail but still goes through the base handler and
        // reports its result.
        if(ButtonClickUtil.isFastDoubleClick(v)){
            boolean handled = super.onChildClick(parent, v, groupPosition, childPosition, id);
            VdsAgent.handleClickResult(new Boolean(handled));
            return handled;
        }

        // Only children that exist in the adapter are opened; the child is cast to KnowledgePoint
        // because each group holds the KnowledgePoint entries built in handleResponse.
        if(knowledgeAdapter != null && knowledgeAdapter.getChild(groupPosition, childPosition)!=null){
            GetKnowledgeDetail.KnowledgePoint knowledge= (GetKnowledgeDetail.KnowledgePoint) knowledgeAdapter.getChild(groupPosition, childPosition);
            ArrayList<Integer>aIds=new ArrayList<>();
            // The detail page gets a one-element id list, so it holds only the tapped item, and
            // childPosition is passed as its position within its day group.
            aIds.add(knowledge.getKn_id());
            RouterUtil.openKnowledgeDetailFull(OtherKnowledgeActivity.this, String.valueOf(aIds.get(0)), aIds, false, true, childPosition, "cate", RouterUtil.NO_VALUE, RouterUtil.NO_VALUE);
        }
        boolean handled = super.onChildClick(parent, v, groupPosition, childPosition, id);
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Uses the current page value, which handleResponse already advanced past the last page
        // loaded.
        loadKnowledge(true);
    }


    public void handleResponse(OtherKnowledgeRequest.OtherKnowledgeResponse response, String url, String tag,
                               String cacheKey, boolean clearOldData) {
        // Response data is only read when clearOldData is true; otherwise the response only resets
        // the load-more state.
        if (clearOldData) {
            List<OtherKnowledgeRequest.OtherKnowledge> otherKnowledges = response.getKnowledgeList();
            if(otherKnowledges != null && otherKnowledges.size() > 0){
                if(dayKnowledgeList !=null) {
                    //对获取知识点列表重新按日期前端排版
                    List<FindDayKnowledge.DayKnowledge> dayKnowlabels =
                            new ArrayList<>();
                    FindDayKnowledge.DayKnowledge dayKnowlabel = new FindDayKnowledge.DayKnowledge();
                    List<GetKnowledgeDetail.KnowledgePoint> knowledgePoints = null;
                    String lastDay = null;
                    for (OtherKnowledgeRequest.OtherKnowledge dk : otherKnowledges) {
                        // The day key is the text before the first space of ts_time; a value with
                        // no space is used whole.
                        String day = dk.getTs_time().split(" ")[0];
                        // Items are grouped by runs of equal day: for days A, A, B the loop builds
                        // group A with two points and group B with one, and marks the first item
                        // of each run with setFirst(true). A day that reappears later, not
                        // adjacent to its earlier run, starts a new group.
                        if (lastDay == null ) {
                            dk.setFirst(true);
                            dayKnowlabel.setDayinfo(day);
                            GetKnowledgeDetail.KnowledgePoint knowledge = new GetKnowledgeDetail.KnowledgePoint();
                            knowledgePoints = new ArrayList<>();
                            knowledge.setKn_id(dk.getKn_id());
                            knowledge.setKn_title(dk.getKn_title());
                            knowledgePoints.add(knowledge);
                            lastDay = day;
                            continue;
                        } else if (!lastDay.equals(day)) {
                            // A change of day closes the current group before the next one is
                            // started.
                            dayKnowlabel.setDks(knowledgePoints);
                            dayKnowlabels.add(dayKnowlabel);
                            dayKnowlabel = new FindDayKnowledge.DayKnowledge();
                            GetKnowledgeDetail.KnowledgePoint knowledge = new GetKnowledgeDetail.KnowledgePoint();
                            knowledgePoints = new ArrayList<>();
                            dayKnowlabel.setDayinfo(day);
                            knowledge.setKn_id(dk.getKn_id());
                            knowledge.setKn_title(dk.getKn_title());
                            knowledgePoints.add(knowledge);
                            dk.setFirst(true);
                            lastDay = day;
                            continue;
                        } else {
                            GetKnowledgeDetail.KnowledgePoint knowledge = new GetKnowledgeDetail.KnowledgePoint();
                            knowledge.setKn_id(dk.getKn_id());
                            knowledge.setKn_title(dk.getKn_title());
                            knowledgePoints.add(knowledge);
                        }
                    }
                    // The last open group is never closed inside the loop, so it is added here;
                    // knowledgePoints is non-null whenever the response had at least one item.
                    if (knowledgePoints != null) {
                        dayKnowlabel.setDks(knowledgePoints);
                        dayKnowlabels.add(dayKnowlabel);
                    }
                    // Page 1 means a fresh load or refresh, so earlier groups are dropped; later
                    // pages are appended, and a day that continues from the previous page appears
                    // as a second group.
                    if (page == 1) {
                        dayKnowledgeList.clear();
                    }
                    dayKnowledgeList.addAll(dayKnowlabels);
                }
                // page advances only on a non-empty response, so an empty or failed request leaves
                // the next load asking for the same page.
                ++page;
                // Every group is expanded each time, including those from earlier pages.
                for (int i = 0; i < dayKnowledgeList.size(); i++) {
                    listView.expandGroup(i);
                }
                if(knowledgeAdapter !=null){
                    knowledgeAdapter.notifyDataSetChanged();
                }

                refreshListView.resetLoadMoreState();
            }else {
                refreshListView.showNoDataState();
            }
        } else {
            refreshListView.resetLoadMoreState();
        }

        if (refreshListView != null) {
            refreshListView.onRefreshComplete();
        }

    }

    @Override
    public void onSuccess(OtherKnowledgeRequest.OtherKnowledgeResponse response, String url, String tag, String cacheKey, boolean clearOldData) {
        handleResponse(response, url, tag, cacheKey,clearOldData);
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        // Resets the footer and ends the refresh animation; page is left unchanged, so the next
        // load asks for the same page again.
        refreshListView.resetLoadMoreState();
        if (refreshListView != null) {
            refreshListView.onRefreshComplete();
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {}
}
