/*
 * Shows a paged list of taboo food materials for one stage and type, loaded with GetTabooList,
 * under a custom header. The header's place view is handed to an UpdateListener along with the
 * taboo text. onScroll records the first visible position and the first child's offset and reports
 * them to the listener, which also supplies the maximum offset used by canScrollHeader. When the
 * fragment becomes visible, pendingTop makes the next onScroll skip that report. Instead, if the
 * header can still scroll, the list smooth-scrolls by scrollDelta after 100 ms. scrollDelta is the
 * difference between successive values passed to updateScrollDelta.
 */
package com.garritro.babyhealth.biz.assistedfood.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.food.GetTabooList;
import com.garritro.babyhealth.api.food.GetTabooList.TabooMaterialRsp;
import com.garritro.babyhealth.api.food.SearchMaterialReq.MaterialDetailInfo;
import com.garritro.babyhealth.biz.assistedfood.adapter.TabooListAdapter;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 食物禁忌列表界面
 */
public class TabooListFragment extends BaseRefreshFragment<MaterialDetailInfo, TabooMaterialRsp> {

    private View headerView;
    private UpdateListener updateListener;
    /**
     * Set from arguments in onCreate and sent with each list request. Both type and stage stay 0
     * if no arguments were set.
     */
    private int type;
    private int stage;

    // 列表首个子View的滚动偏移量
    private int scrollOffset = 0;
    /**
     * Position 0 is the header view added in onViewCreated.
     */
    private int firstVisiblePosition = 0;

    // 记录滚动差值，而非绝对位置
    private int scrollDelta = 0;
    // 保存上一次的scrollOffset，计算差值
    private int lastScrollY = 0;

    /**
     * Taken from the header and passed to the listener with each showTaboo call.
     */
    private View placeView;

    /**
     * Set or cleared by setUserVisibleHint, and consumed by the first onScroll that has a child.
     */
    private boolean pendingTop = false;


    /**
     * Implemented by the host. Every call is skipped while no listener is set.
     */
    public interface UpdateListener {

        void onPullScroll(int scrollY);

        int getMaxScrollOffset();

        void showTaboo(String taboo, View placeView);

        /**
         * 通知滚动位置变化
         * @param scrollOffset 当前scrollOffset
         * @param type 类型
         * @param firstVisibleItem 第一个可见项
         */
        void onScrollChanged(int scrollOffset, int type, int firstVisibleItem);
    }

    /**
     * The values are stored as arguments so that onCreate can read them back after the fragment is
     * recreated.
     */
    public static TabooListFragment newInstance(int stage, int type) {
        TabooListFragment f = new TabooListFragment();
        Bundle b = new Bundle();
        b.putInt("stage", stage);
        b.putInt("type", type);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            stage = getArguments().getInt("stage", 0);
            // If arguments exist, a missing type defaults to 2 and a missing stage to 0.
            type = getArguments().getInt("type", 2);
        }
    }

    @Override
    public int getContentView() {
        return R.layout.taboo_list;
    }

    @Override
    public BaseRefreshAdapter<MaterialDetailInfo> createAdapter() {
        return new TabooListAdapter(activity);
    }

    /**
     * 记录滚动位置并通知监听者
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int scrollY) {
        super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount, scrollY);
        if (view != null && view.getChildCount() > 0) {
            // The first child's top is zero or negative once it is scrolled past, so abs gives the
            // pixels scrolled within that row. For example, a top of -40 gives 40.
            int newOffset = Math.abs(view.getChildAt(0).getTop());
            firstVisiblePosition = firstVisibleItem;
            scrollOffset = newOffset;

            // The state is updated before this check, so canScrollHeader sees fresh values. This
            // event is not reported to the listener.
            if(pendingTop){
                pendingTop = false;
                if(canScrollHeader()){
                    scrollHeaderDelayed();
                }

                return;
            }

            if (updateListener != null) {
                updateListener.onScrollChanged(newOffset, type, firstVisibleItem);
            }

        }

    }

    public boolean canScrollHeader() {
        // True only while the header row is first and partly shown. For example, with a max of
        // 300, an offset of 120 gives true and an offset of 300 gives false.
        return firstVisiblePosition == 0 && updateListener != null && scrollOffset < updateListener.getMaxScrollOffset();
    }

    public boolean canScrollHeaderTo(int scrollHeight) {
        // Same test as canScrollHeader, but also false when the offset already equals
        // scrollHeight.
        return firstVisiblePosition == 0 && scrollOffset != scrollHeight && updateListener != null && scrollOffset < updateListener.getMaxScrollOffset();
    }

    /**
     * 计算滚动差值（新-旧）
     */
    public void updateScrollDelta(int currentScrollY) {
        // 计算差值
        scrollDelta = currentScrollY - lastScrollY;
        // 更新上一次的值
        lastScrollY = currentScrollY;
    }

    @Override
    public APIBaseRequest createRequest() {
        // page comes from the base refresh fragment.
        return new GetTabooList(page, stage, type);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Turning visible arms the header scroll for the next onScroll, and turning hidden
        // disarms it.
        pendingTop = isVisibleToUser;
    }

    @Override
    public void onSuccess(TabooMaterialRsp data, String url, String cacheKey, String jsonString, boolean fromCache) {
        // The listener gets the taboo text even when the item list is null. Items are only set
        // when getFms is non-null.
        if (data != null) {
            if (updateListener != null) {
                updateListener.showTaboo(data.getTaboo(), placeView);
            }

            if (data.getFms() != null) {
                setItems(data.getFms());
            }
        }
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        VdsAgent.onItemClick(this, parent, v, position, id);
        if(ButtonClickUtil.isFastDoubleClick(v)){
            return;
        }

        if (adapter != null) {
            StatisticsUtil.onEvent(activity, "cannoteat", "食材详情页pv");
            // List positions include the header rows, so those are subtracted. For example, with
            // one header, position 3 maps to adapter item 2.
            MaterialDetailInfo info = adapter.getItem(position - refreshListView.getRefreshableView().getHeaderViewsCount());
            if (info != null && !TextUtils.isEmpty(info.getSkipModel())) {
                ComponentModelUtil.openSkipFromJson(activity, info.getSkipModel());
            }
        }
    }

    public void setUpdateListener(UpdateListener listener) {
        updateListener = listener;
    }

    /**
     * 根据差值延迟滚动列表
     */
    public void scrollHeaderDelayed() {
        // Does nothing when the delta is zero. The 100 ms delay defers the scroll until after the
        // current scroll event.
        if (refreshListView != null && scrollDelta != 0) {
            refreshListView.postDelayed(this::scrollHeaderByDelta, 100);
        }
    }

    /**
     * 按差值滚动列表
     */
    private void scrollHeaderByDelta() {
        // 按scrollDelta滚动列表，而非绝对值
        refreshListView.getRefreshableView().smoothScrollBy(scrollDelta, 0);
    }

    /**
     * Forwards pull distances from the refresh list to the listener.
     */
    private void dispatchPullScroll(int scrollY){
        if(updateListener != null){
            updateListener.onPullScroll(scrollY);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ListView lv = refreshListView.getRefreshableView();
        headerView = LayoutInflater.from(activity).inflate(R.layout.taboo_list_header, lv, false);
        // 先移除父类已添加的空Header
        lv.removeHeaderView(refreshListView.getUnusedHeaderView());
        // With this header at list position 0, canScrollHeader tests firstVisiblePosition == 0,
        // and onItemClick subtracts the header count.
        lv.addHeaderView(headerView);

        placeView = headerView.findViewById(R.id.place_view);
        // Pull distances from the refresh list go to dispatchPullScroll.
        refreshListView.setOnPullScrollListener(this::dispatchPullScroll);
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    public int getType() {
        return type;
    }

    /**
     * 不在顶部时滚动到顶部
     *
     * @return 是否执行了滚动（true=之前不在顶部；false=已在顶部）
     */
    public boolean scrollToTopIfNeeded() {
        // Only acts when a row below the header is first. A header that is partly scrolled counts
        // as at the top, so the method returns false and does nothing.
        boolean shouldCompensate = firstVisiblePosition > 0;
        if (shouldCompensate) {
            // Only lastScrollY is reset. scrollOffset and firstVisiblePosition are refreshed by
            // the next onScroll.
            refreshListView.getRefreshableView().setSelection(0);

            // 重置滚动偏移量（避免后续计算偏差）
            lastScrollY = 0;
        }
        return shouldCompensate;
    }

}
