/*
 * Shows knowledge categories as an expandable list whose groups are categories and whose children
 * come from FindMonthCategoryRequest. onCreate takes the group list from a serialized "content"
 * extra or builds a fixed one, then creates categoryMap, starts the request and installs the
 * adapter. onSuccess fills categoryMap by group title, expands and selects the group matching
 * mSelectedCid, and redraws. A child click resolves the group and child through categoryInfos and
 * categoryMap and opens a month or day knowledge page.
 */
package com.garritro.babyhealth.biz.knowledge;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.knowledge.FindBaseCategorys;
import com.garritro.babyhealth.api.knowledge.FindMonthCategoryRequest;
import com.garritro.babyhealth.biz.knowledge.widget.KnowledgeExpandListAdapter;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseExpandableListActivity;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 全部知识
 *
 */
@Route(path = "/knowledge/knowledge_category")
public class KnowledgeCategoryActivity extends BaseExpandableListActivity implements APIBase.ResponseListener<FindMonthCategoryRequest.FindCategoryResponseData> {

    /**
     * Category to expand and select, read from the "type" extra: outside pregnancy mode it is
     * matched against categoryIds, and in pregnancy mode it is offset by 57.
     */
    @Autowired(name = "type")
    protected int mSelectedCid = 1;

    /**
     * Switches to the pregnancy title, the three pregnancy groups and expanding every group.
     */
    @Autowired(name = "isPregnant")
    protected boolean mIsPregnancy = false;

    private List<FindBaseCategorys.CategoryInfo> categoryInfos;

    /**
     * Cids given to the six default groups, in the same order as their titles; the last entry, 97,
     * is the preterm group and equals PRETERM_INFANT_CATEGORY_ID.
     */
    private int[] categoryIds = {1, 2, 3, 81, 4, 97};

    /**
     * Children for each group, keyed by group title rather than position, so two groups with the
     * same title share one entry.
     */
    private HashMap<String, List<FindMonthCategoryRequest.CategoryInfor>> categoryMap;

    private KnowledgeExpandListAdapter expandListAdapter;

    /**
     * 早产儿呵护大类ID
     */
    public static final int PRETERM_INFANT_CATEGORY_ID = 97;

    private static final String PRETERM_INFANT_KEY = "from_preterm_infant";
    
    public static final String PRETERM_INFANT_TITLE = "早产儿呵护";

    /**
     * When set and no "content" extra is given, onCreate preselects the preterm group.
     */
    @Autowired(name = PRETERM_INFANT_KEY)
    protected boolean mIsPretermInfant = false;

    private boolean isPretermInfantTitle(String title) {
        return PRETERM_INFANT_TITLE.equals(title);
    }

    @Override
    public Object getTitleString() {
        return mIsPregnancy ? "全部孕期知识" : "全部知识";
    }

    @Override
    public void onFailure(int statusCode, String responseString) {

    }

    @Override
    public void onFailureWithException(String responseString, Exception e) {
        ResponseErrorNotifier.notifyError(this, responseString, e);
    }

    @Override
    public void onSuccess(FindMonthCategoryRequest.FindCategoryResponseData dataCategoryInfo, String url, String cacheKey, String extend, boolean isCache) {
        // Only responses with the cache flag are applied, and only once the list view and adapter
        // exist; all others leave the screen unchanged.
        if (isCache && null != expandableListView && null != expandListAdapter) {
            if (null != categoryInfos) {
                for (FindBaseCategorys.CategoryInfo info : categoryInfos) {
                    // The preterm group gets the zc list, while every other group maps to the same
                    // category list; an empty list leaves that group's entry as it was.
                    if (isPretermInfantTitle(info.getTitle())) {
                        if (Util.getCount(dataCategoryInfo.getZc()) > 0) {
                            categoryMap.put(info.getTitle(), dataCategoryInfo.getZc());
                        }
                    } else {
                        if (Util.getCount(dataCategoryInfo.getCategoryList()) > 0) {
                            categoryMap.put(info.getTitle(), dataCategoryInfo.getCategoryList());
                        }
                    }
                }
                if (!mIsPregnancy) {
                    // Expands the first group whose index in categoryIds holds mSelectedCid: cid
                    // 81 sits at index 3, so group 3 opens, and a cid missing from categoryIds
                    // expands nothing.
                    for (int i = 0; i < categoryInfos.size() && i < categoryIds.length; i++) {
                        if (mSelectedCid == categoryIds[i]) {
                            expandableListView.expandGroup(i);
                            break;
                        }
                    }
                } else {
                    // Pregnancy mode expands every group: i runs from 57 to 57+size-1, and i - 57
                    // gives positions 0 to size-1.
                    for (int i = 57; i < categoryInfos.size() + 57; i++) {
                        expandableListView.expandGroup(i - 57);
                    }
                }
            }

            expandListAdapter.notifyDataSetChanged();
            expandableListView.setSelected(true);
            if (!mIsPregnancy) {
                for (int i = 0; i < categoryIds.length; i++) {
                    if (mSelectedCid == categoryIds[i]) {
                        expandableListView.setSelectedGroup(i);
                        break;
                    }
                }
            } else {
                // Built-in pregnancy groups get cid 57 + position, so subtracting 57 gives the
                // position; cid 58 selects group 1.
                expandableListView.setSelectedGroup(mSelectedCid - 57);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String titles[] = null;
        // A serialized category list in the "content" extra takes precedence over the built-in
        // groups.
        FindBaseCategorys.FindBaseCategorysResponseData data = (FindBaseCategorys.FindBaseCategorysResponseData) getIntent()
                .getSerializableExtra("content");

        if (null != data) {
            categoryInfos = data.getCategoryList();
            if (null != categoryInfos && categoryInfos.size() > 0) {
                Iterator<FindBaseCategorys.CategoryInfo> iterator = categoryInfos.iterator();
                while (iterator.hasNext()) {
                    // Entries with category id 0 are dropped through the iterator, so the list can
                    // shrink while it is being walked.
                    if (0 == iterator.next().getCategoryId()) {
                        iterator.remove();
                    }
                }
            }
        } else {
            // Preterm entry selects the last default cid, 97.
            if (mIsPretermInfant) {
                mSelectedCid = categoryIds[categoryIds.length - 1];
            }

            if (mIsPregnancy) {
                titles = new String[]{"生活护理", "成长发育", "孕期饮食",};
            } else {
                titles = new String[]{"成长手册", "饮食手册", "生活手册", "早教手册", "疾病手册", PRETERM_INFANT_TITLE};
            }
            categoryInfos = new ArrayList<>();
            int length = titles.length;
            for (int i = 0; i < length; i++) {
                FindBaseCategorys.CategoryInfo categoryInfo = new FindBaseCategorys.CategoryInfo();
                // Pregnancy groups get cids 57, 58 and 59, and the others take categoryIds in
                // order; only the group titled PRETERM_INFANT_TITLE is flagged as preterm.
                categoryInfo.setCid(mIsPregnancy ? (57 + i) : categoryIds[i]);
                categoryInfo.setCtitle(titles[i]);
                categoryInfo.setIsPretermInfant(titles[i].equals(PRETERM_INFANT_TITLE));
                categoryInfos.add(categoryInfo);
            }
        }
        // The map has to exist before the request is made, because onSuccess writes into it, and
        // the adapter is given this same map object.
        categoryMap = new HashMap<>();
        new FindMonthCategoryRequest(mIsPregnancy).request(this, this, this);

        setAdapter(expandListAdapter = new KnowledgeExpandListAdapter(this, categoryInfos, categoryMap));
    }

    @Override
    @Instrumented
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        VdsAgent.onChildClick(this, parent, v, groupPosition, childPosition, id);
        // A fast repeated tap skips navigation but still returns the base class result.
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            boolean result = super.onChildClick(parent, v, groupPosition, childPosition, id);
            VdsAgent.handleClickResult(Boolean.valueOf(result));
            return result;
        }
        if (null != categoryInfos) {
            // Each lookup is bounds-checked: the group position against categoryInfos, the title
            // against categoryMap, and the child position against that group's list. Any miss
            // falls through without navigating.
            if (groupPosition < categoryInfos.size()) {

                String group = categoryInfos.get(groupPosition).getTitle();

                if (null != group && null != categoryMap.get(group)) {
                    if (childPosition < categoryMap.get(group).size()) {
                        int cid = categoryInfos.get(groupPosition).getCategoryId();
                        // A positive cid opens a month page; a cid of 0 or less opens the daily
                        // knowledge page instead.
                        if (cid > 0) {
                            String bmtitle = categoryMap.get(group).get(childPosition).getBmtitle();
                            boolean isPretermInfant = false;
                            String ctitle = "";
                            if (null != categoryInfos.get(groupPosition)) {
                                isPretermInfant = categoryInfos.get(groupPosition).isPretermInfant();
                                ctitle = categoryInfos.get(groupPosition).getTitle();
                            }
                            // Preterm children use the fixed preterm title and pass the group cid
                            // with the child's bmcid. Other children pass the child's bmcid with
                            // 0, and a title made of the child's bmtitle followed by the group
                            // title.
                            String title = isPretermInfant ? PRETERM_INFANT_TITLE : bmtitle + ctitle;
                            if (isPretermInfant) {
                                RouterUtil.openKnowledgeMonth(cid, categoryMap.get(group).get(childPosition).getBmcid(), title, -1, -1, true);
                            } else {
                                RouterUtil.openKnowledgeMonth(categoryMap.get(group).get(childPosition).getBmcid(), 0, title, -1, -1, false);
                            }
                        } else {
                            RouterUtil.openKnowledgeDay();
                        }
                        // The event is logged only after one of the navigation calls.
                        StatisticsUtil.onEvent(mContext, "knowledge", "全部知识手册点击进入某一手册");
                    }
                }
            }
        }
        boolean result = super.onChildClick(parent, v, groupPosition, childPosition, id);
        VdsAgent.handleClickResult(Boolean.valueOf(result));
        return result;
    }

    @Override
    public int getContentView() {
        return R.layout.knowledge_category;
    }

    @Override
    public void refresh() {
        // Refreshing re-requests the children for the same mode; the groups stay as onCreate built
        // them.
        new FindMonthCategoryRequest(mIsPregnancy).request(this, this, this);
    }
}
