/*
 * Shows one special topic, whose id comes from the fragment arguments, as a list with a header
 * that holds the cover image, title, reader count, rolling avatars, the article body in a web view
 * and a heading for the related topics. createAdapter inflates the header and keeps its views in
 * fields, and onSuccess later fills them and hands the related topics to the list. Three scroll
 * hooks (list scroll, pull scroll and view-tree scroll) share scrollOffset and headerThreshold to
 * fade the host activity's action bar in as the header scrolls away. The host activity must
 * implement SpecialDetailListener and be a SpecialDetailActivity, since it is cast to both.
 */
package com.garritro.babyhealth.biz.special.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.special.FindTopicByKid;
import com.garritro.babyhealth.biz.knowledge.widget.KnowledgeWebView;
import com.garritro.babyhealth.biz.special.SpecialDetailActivity;
import com.garritro.babyhealth.biz.special.adapter.SpecialDetailAdapter;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.ui.view.RollingBallView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class SpecialDetailFragment extends BaseRefreshFragment<FindTopicByKid.Ks, FindTopicByKid.FindTopicByKidRspData> {

    /**
     * Topic id taken from the "kid" argument in onViewCreated, 0 when there are no arguments;
     * createRequest builds its request from it.
     */
    private int kid;

    private ImageView headerImage;

    private TextView titleView;

    private RollingBallView rollingBallView;

    private TextView heatTitleView;

    private KnowledgeWebView contentWebView;

    private TextView readNumView;

    /**
     * Top of the first visible child from the last scroll event: 0 when the header is flush with
     * the top, negative once it has scrolled up.
     */
    private int scrollOffset;

    /**
     * Scroll distance in pixels at which the action bar becomes fully opaque: 180 dp converted
     * with the screen density.
     */
    private int headerThreshold;

    /**
     * Set in onAttach from the host activity and cleared in onDetach, so onSuccess skips the
     * callback once detached.
     */
    private SpecialDetailListener listener;

    /**
     * True only when the last visible position is the list's last row, headers and footers
     * included. Always false while the list view is null.
     */
    private boolean isListAtBottom() {
        // getCount includes header and footer rows, so "bottom" means the last row of any kind is
        // visible.
        ListView refreshableView = refreshListView.getRefreshableView();
        int headerViewCount = 0;
        if (refreshableView != null) {
            headerViewCount = refreshableView.getCount();
        }
        return refreshableView != null && refreshableView.getLastVisiblePosition() == headerViewCount - 1;
    }

    public static SpecialDetailFragment newInstance(int kid) {
        SpecialDetailFragment  fragment = new SpecialDetailFragment();

        Bundle args = new Bundle();
        args.putInt("kid", kid);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Both title helpers check getActivity first, so calls that arrive after detaching do nothing.
     */
    private void setTitleAlpha(float alpha) {
        if (getActivity() != null) {
            ((SpecialDetailActivity) getActivity()).setActionBarAlpha(alpha);
        }
    }

    /**
     * 设置界面父容器title的显示和透明度
     *
     * @param visible
     */
    private void setTitleBarVisible(boolean visible) {
        if (getActivity() != null) {
            ((SpecialDetailActivity) getActivity()).setActionBarTransparent(visible);
        }
    }

    @Override
    public void onSuccess(FindTopicByKid.FindTopicByKidRspData response, String url, String jsonResultStr, String message,
                          boolean isCache) {
        // The views are filled only when isCache is true and both the response and its topic are
        // present; any other response is ignored and finishRefresh is not called.
        if(isCache && null != response && null != response.getKb()){
            if(null != listener) {
                listener.onTopicLoaded(response.getKb());
            }

            if(null != headerImage){
                ImageUtil.displayImage(response.getKb().getCpic(), headerImage, R.drawable.home_header_default_bg);
            }

            if(null != titleView && !TextUtils.isEmpty(response.getKb().getKtitle())){
                titleView.setText(response.getKb().getKtitle());
            }

            // The reader count is shown only when the server sends a non-empty value.
            if(null != readNumView && !TextUtils.isEmpty(response.getKb().getReadnum())){
                readNumView.setText(response.getKb().getReadnum() + "位家长看过");
            }

            if(null != rollingBallView){
                // The avatar strip is initialised only when there is at least one reader;
                // otherwise it keeps its previous state.
                int count = Util.getCount(response.getReadusinfo());
                if(count > 0){
                    rollingBallView.init(response.getReadusinfo(), false);
                }
            }

            if (null != contentWebView && !TextUtils.isEmpty(response.getKb().getPaperbody())) {
                Util.loadContent(contentWebView, response.getKb().getPaperbody());
            }

            // The related-topics heading is hidden when the list is empty so the header does not
            // end with a dangling title.
            if(null != heatTitleView){
                int count = Util.getCount(response.getKs());
                if(count > 0){
                    heatTitleView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(heatTitleView, View.VISIBLE);
                }else {
                    heatTitleView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(heatTitleView, View.GONE);
                }
            }

            setItems(response.getKs());

            setTitleBarVisible(true);

            finishRefresh();
        }
    }

    @Override
    protected boolean isCacheEnabled() {
        return false;
    }

    /**
     * The host must implement SpecialDetailListener; otherwise attaching fails with a
     * ClassCastException.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (SpecialDetailListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public PullToRefreshBase.Mode getPullMode() {
        return PullToRefreshBase.Mode.DISABLED;
    }

    @Override
    public void onViewCreated (View view, Bundle savedInstanceState){
        // Paging and kid are set before the superclass setup runs, so anything that setup does
        // already sees the final values.
        setPagingEnabled(false);
        kid = getArguments() != null ? getArguments().getInt("kid", 0) : 0;

        super.onViewCreated(view, savedInstanceState);

        // For example, at density 2.0 the threshold is 360 px.
        headerThreshold = (int) (getResources().getDisplayMetrics().density * 180);

        refreshListView.getRefreshableView().setSelector(getResources().getDrawable(R.color.transparent));
        refreshListView.getRefreshableView().setDivider(null);
        refreshListView.getRefreshableView().setHeaderDividersEnabled(false);
        refreshListView.getRefreshableView().setFooterDividersEnabled(false);
        refreshListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Nothing changes while the list has no children or its last row is visible, so
                // the bar keeps its alpha at the end of the list.
                if (view != null && view.getChildCount() != 0 && view.getChildAt(0) != null
                        && (refreshListView.getRefreshableView().getLastVisiblePosition() != totalItemCount - 1)) {
                    // Beyond the second row the header is off screen, so the bar is opaque.
                    if (firstVisibleItem > 1) {
                        setTitleAlpha(1.0f);
                    } else {
                        int top = view.getChildAt(0).getTop();
                        scrollOffset = top;
                        if (scrollOffset >= 0) {
                            setTitleAlpha(0.0f);
                        } else {
                            // Alpha grows linearly with distance: with a 360 px threshold and a
                            // top of -90, distance is 90 and alpha is 0.25; at 360 px or more it
                            // is 1.0.
                            int distance = Math.abs(scrollOffset);
                            if (distance >= headerThreshold) {
                                setTitleAlpha(1.0f);
                            } else {
                                float alpha = (float) (distance) / (float) (headerThreshold);
                                setTitleAlpha(alpha);
                            }
                        }
                    }
                }
            }

        });

        // While the list is pulled and its last row is not visible, the bar is made fully
        // transparent.
        refreshListView.setOnPullScrollListener(new PullToRefreshListView.OnPullScrollListener() {
            @Override
            public void a(int scrollY) {
                if (!isListAtBottom()) {
                    setTitleAlpha(0.0f);
                }
            }

        });

        // Catches over-scroll past the top: while the header sits at offset 0 and the list's
        // scrollY goes negative, the bar is kept transparent.
        refreshListView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {

            @Override
            public void onScrollChanged() {
                ListView refreshableView = refreshListView.getRefreshableView();
                if (refreshableView != null && refreshableView.getChildCount() != 0 && refreshableView.getChildAt(0) != null
                        && !isListAtBottom()) {
                    int sy = refreshableView.getScrollY();
                    if (scrollOffset == 0 && sy < 0) {
                        setTitleAlpha(0.0f);
                    }
                }
            }
        });
    }

    @Override
    public APIBaseRequest createRequest() {
        return new FindTopicByKid(kid);
    }

    @Override
    public BaseRefreshAdapter createAdapter() {
        // The header is inflated without a parent and its views are kept in fields so onSuccess
        // can fill them after the response arrives.
        LinearLayout header = (LinearLayout)LayoutInflater.from(getActivity()).inflate(R.layout.special_detail_header, null);
        headerImage = (ImageView)header.findViewById(R.id.image_view);
        titleView = (TextView)header.findViewById(R.id.title_view);
        rollingBallView = (RollingBallView)header.findViewById(R.id.special_detail_header_rollingballview);
        contentWebView = (KnowledgeWebView)header.findViewById(R.id.content);
        heatTitleView = (TextView)header.findViewById(R.id.heat_title);
        readNumView = (TextView)header.findViewById(R.id.number_view);

        // The header becomes the list's first row, so list positions count it.
        refreshListView.getRefreshableView().addHeaderView(header);

        return new SpecialDetailAdapter(activity);
    }

    @Override
    public void onPause() {
        super.onPause();

        // The web view is paused and resumed with the fragment; it is null until createAdapter has
        // run.
        if(null != contentWebView){
            contentWebView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(null != contentWebView){
            contentWebView.onResume();
        }
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Records the click for analytics before any other handling.
        VdsAgent.onItemClick(this, parent, view, position, id);
        super.onItemClick(parent, view, position, id);
        if(ButtonClickUtil.isFastDoubleClick(view)){
            return;
        }
        // The adapter from parent counts the header row, so position maps onto it directly; the
        // header row has no item and is stopped by the null check.
        FindTopicByKid.Ks item = (FindTopicByKid.Ks)parent.getAdapter().getItem(position);
        // An id of 0 means there is no linked topic to open.
        if(null != item && item.getKn_id() != 0){
            RouterUtil.openSpecialDetail(item.getKn_id());
        }
    }

    /**
     * 下拉刷新需要调用的方法
     *
     * @param refreshView
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Passes the fragment's own list view rather than the argument; the two are expected to be
        // the same view.
        super.onPullDownToRefresh(refreshListView);
    }

    /**
     * 显示连接异常界面，列表可见时延迟隐藏标题栏
     */
    @Override
    public void showConnectExceptionView(boolean toast) {
        super.showConnectExceptionView(toast);
        if (isRefreshViewVisible()) {
            // setTitleBarVisible's activity check covers the fragment having been detached during
            // the delay.
            refreshListView.postDelayed(new Runnable() {

                @Override
                public void run() {
                    setTitleBarVisible(false);
                }
            }, 300);
        }
    }

    /**
     * Implemented by the host activity, which gets the loaded topic each time onSuccess fills the
     * header.
     */
    public interface SpecialDetailListener{
        void onTopicLoaded(FindTopicByKid.Kb detail);
    }
}
