/*
 * Shows a topic square screen: a collapsible header with hot topics and a category tab strip sits
 * above a view pager that is wrapped in a pull-to-refresh container with refreshing turned off.
 * The pager holds one list fragment for all topics plus one per category. onCreate starts a chain
 * of two requests, hot topics first and then categories. Only a category response with at least
 * one entry builds the fragments and wires up the pager, adapter and tab strip. Each page reports
 * its scroll back to the activity, which moves the header between full height and a 44dp strip and
 * copies the offset to the other pages so they stay aligned.
 */
package com.garritro.babyhealth.biz.topic;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.topic.GetCategoryListRequest;
import com.garritro.babyhealth.api.topic.GetHotTopicsRequest;
import com.garritro.babyhealth.api.topic.TopicsBean;
import com.garritro.babyhealth.biz.topic.adapter.TopicSquaresPagerAdapter;
import com.garritro.babyhealth.biz.topic.fragment.TopicSquaresFragment;
import com.garritro.babyhealth.biz.topic.wedget.CreateTopicHintDialog;
import com.garritro.babyhealth.biz.topic.wedget.TopicHeaderView;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.BaseFragment;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.PullToRefreshVerticalViewPager;
import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 话题广场
 */
@Route(path = "/topic/square")
public class TopicSquaresActivity extends BaseActivity implements ViewPager.OnPageChangeListener{
    private PullToRefreshVerticalViewPager viewPager;
    private TopicHeaderView headerView;
    /**
     * Measured header height in pixels; it stays 0 until the runnable posted in setupViewPager
     * runs after layout.
     */
    private float headerHeight;
    /**
     * Zero until measured, so scroll callbacks that arrive earlier clamp the header at offset 0.
     */
    private float scrollRange; //滑动范围 = Header高度 - 44dp

    private TopicSquaresPagerAdapter pagerAdapter;
    /**
     * Index i holds pager page i, and createFragment gives it EventPosition i. The scroll listener
     * and scrollFragments compare that value with the current pager item, so this order must match
     * categoryNames.
     */
    private ArrayList<BaseRefreshFragment> fragments = new ArrayList<>();
    private RelativeLayout rootLayout;

    private List<GetCategoryListRequest.CategoryBean> categories; //话题栏目
    /**
     * Index 0 holds the all-topics title; category k of the response is stored at k+1.
     */
    private String[] categoryNames; //栏目名称字符串数组

    private int[] topicBackgrounds = {R.drawable.topic_hot_bg_1,R.drawable.topic_hot_bg_2,R.drawable.topic_hot_bg_3,
            R.drawable.topic_hot_bg_4,R.drawable.topic_hot_bg_5,R.drawable.topic_hot_bg_6};//硬编码热门话题背景

    /**
     * Fetches hot topics for the header, then always moves on to requestCategories unless the
     * request ends in an exception.
     */
    private void requestHotTopics(){
        new GetHotTopicsRequest().request(TopicSquaresActivity.this, new APIBase.ResponseListener<GetHotTopicsRequest.GetHotTopicsResponseData>() {
            @Override
            public void onSuccess(GetHotTopicsRequest.GetHotTopicsResponseData data, String url, String method, String msg, boolean cache) {
                // Only a response flagged as cache with data fills the header's hot-topic area;
                // any other success still continues to the categories.
                if(cache && data != null) {
                    List<TopicsBean> list = data.getTopics();
                    if(Util.getCount(list) > 0 && headerView != null && headerView.getHeaderLayout() != null) {
                        headerView.getTopicHotContent().initData(list,null);
                    }
                }

                requestCategories();
            }

            @Override
            public void onFailure(int code, String msg) {
                // A plain failure code does not stop the chain; categories are still requested.
                requestCategories();
            }

            @Override
            public void onFailureWithException(String msg, Exception e) {
                // An exception only reports the error; categories are not requested, so the pager
                // gets no pages.
                ResponseErrorNotifier.notifyError(this, msg, e);
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_topic_square;
    }

    @Override
    public Object getTitleString(){
        return "话题广场";
    }

    @Override
    public void initRightButton(Button button) {
        button.setBackgroundResource(R.drawable.create_topic_icon);
        // The cast expects the button to sit in a FrameLayout; the right margin is set only when
        // layout params exist.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)button.getLayoutParams();
        if(params != null) {
            params.rightMargin = getResources().getDimensionPixelSize(R.dimen.about_right);
        }
        super.initRightButton(button);
    }

    @Override
    public void onRightButtonClick(View v) {
        super.onRightButtonClick(v);
        // Fast repeated taps return here, after the super call but before the statistics event and
        // the dialog.
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }
        //右上角 + 号点击事件
        StatisticsUtil.onEvent(this,"topic_grand","右上角+号点击");
        new CreateTopicHintDialog(this).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewPager = findViewById(R.id.home_viewpager_topic);
        headerView = findViewById(R.id.header_layout);
        rootLayout = findViewById(R.id.root_rl);

        // The listener goes on the inner ViewPager, so onPageSelected fires on tab changes;
        // refresh is disabled and the wrapper only hosts the pager.
        viewPager.getRefreshableView().addOnPageChangeListener(this);
        viewPager.setMode(PullToRefreshBase.Mode.DISABLED);
        // Pages appear only after the hot topics and categories chain completes.
        requestHotTopics() ;
    }

    public View getHeaderLayout2() {
        return headerView.getHeaderLayout();
    }

    /**
     * EventPosition must equal the page index the fragment will occupy, since scroll events are
     * only acted on when it matches the current item. An empty id is used for the all-topics page.
     */
    public TopicSquaresFragment createFragment(int position,String name,String id) {
        TopicSquaresFragment fragment = TopicSquaresFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putBoolean("PlaceHolder", true);
        bundle.putInt("EventPosition",position);
        bundle.putString("nickName", name);
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Lays out the header layout with its top at top while keeping its height. For a 300px header
     * and top -200, it spans -200 to 100, leaving 100px visible.
     */
    public void layoutHeader(int top,boolean isFloating) {
        if(headerView != null){
            headerView.setIsFloating(isFloating);
        }
        View header = getHeaderLayout2();
        if (headerView != null) {
            int bottom = header.getHeight() + top;
            header.layout(header.getLeft(), top, header.getRight(), bottom);
        }
    }

    public void setHeaderBottomGroup(ViewGroup viewGroup){
        headerView.setBottomViewGroup(viewGroup);
    }

    /**
     * Sizes the load-more footer of the page at position so a short list still fills the area
     * below the collapsed 44dp header.
     */
    private void adjustLoadMoreFooter(int position) {
        try {
            TopicSquaresFragment fragment = (TopicSquaresFragment)Util.getItem(fragments, position);
            if (fragment != null) {
                ListView listView = fragment.getRefreshListView().getRefreshableView();
                int count = fragment.getItemCount2();
                // An empty page whose list already has two footer views switches its load-more
                // footer to the no-more-data state.
                if (count == 0 && listView.getFooterViewsCount() == 2) {
                    fragment.getRefreshListView().getLoadMoreLayout().setIsShowNoMoreData(true);
                }
                if (count > 0) {
                    int listViewHeight = 0;

                    // Sums the heights of attached children that come after the list's header
                    // views.
                    for (int i = 0; i < listView.getChildCount(); i++) {
                        if (i > listView.getHeaderViewsCount() - 1) {
                            listViewHeight += listView.getChildAt(i).getHeight();
                        }
                    }

                    int rootLayoutHeight = rootLayout.getHeight();
                    int headerLayoutHeight = Util.dpToPixel(this, 44);
                    // Height left below the collapsed 44dp header strip.
                    int remainHeight = rootLayoutHeight - headerLayoutHeight;
                    if (listViewHeight < remainHeight) {
                        int footerHeight = mContext.getResources().getDimensionPixelSize(R.dimen.load_more_footer_height);
                        LinearLayout.LayoutParams parames = (LinearLayout.LayoutParams) fragment.getRefreshListView()
                                .getLoadMoreLayout().getChildAt(0).getLayoutParams();
                        // Stretches the footer by the gap. For example, with remainHeight 868,
                        // listViewHeight 500 and a 50px footer, the footer becomes 418px.
                        parames.height = remainHeight - listViewHeight + footerHeight;
                        fragment.getRefreshListView().getLoadMoreLayout().getChildAt(0)
                                .setLayoutParams(parames);
                    }
                    if (listViewHeight < remainHeight) {
                        int headerViewPageripperDistance = mContext.getResources().getDimensionPixelSize(R.dimen.load_more_footer_height);
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) fragment.getRefreshListView()
                                .getLoadMoreLayout().getChildAt(0).getLayoutParams();
                        // Replaces only a negative height, such as the MATCH_PARENT or
                        // WRAP_CONTENT constants, with the gap alone, without the footer height.
                        if (params.height < 0) {
                            params.height = remainHeight - listViewHeight;
                        }
                        fragment.getRefreshListView().getLoadMoreLayout().getChildAt(0)
                                .setLayoutParams(params);
                    }

                }
            }
        } catch (Throwable e) {
            // Any failure, including a fragment of another type at this position, is logged and
            // the page is left as it is.
            e.printStackTrace();
        }
    }

    private void setupViewPager(final Bundle savedInstanceState) {
        // Keeps every page alive off screen so scrollFragments can move all of them in step.
        viewPager.getRefreshableView().setOffscreenPageLimit(fragments.size());
        for (int i = 0; i < fragments.size(); i++) {
            fragments.get(i).setScrollListener(new BaseRefreshFragment.OnScrollListener() {
                @Override
                public void onFragmentScrolled(BaseFragment baseFragment, int oldXofFirstVisibleView, int firstVisibleViewPosition
                        , int scrollY, int oldScrollY) {
                    //Only the selected Fragment can pass on.
                    if (((BaseRefreshFragment)baseFragment).getEventPosition() == viewPager.getRefreshableView().getCurrentItem()) {
                        // At the first row, the header follows the first view's offset down to
                        // -scrollRange. Past that, or once the first row has scrolled away, the
                        // header is pinned collapsed and marked floating. With scrollRange 168, an
                        // offset of -100 moves the header to -100, while -250 pins it at -168.
                        if (firstVisibleViewPosition == 0) {
                            if (oldXofFirstVisibleView < -scrollRange) {
                                layoutHeader((int) -scrollRange, true);
                                // The other pages take the same offset so they line up when
                                // selected.
                                scrollFragments(false,-scrollRange);
                            } else {
                                layoutHeader(oldXofFirstVisibleView,false);
                                scrollFragments(false, oldXofFirstVisibleView);
                            }
                        } else {
                            layoutHeader((int) -scrollRange, true);
                            scrollFragments(false,-scrollRange);
                        }
                    }
                }
                @Override
                public void onPlaceHolderClick(View v) {
                    ButtonClickUtil.isFastDoubleClick(v);
                }
            });
        }
        // categoryNames supplies one tab title per fragment, in the same order.
        pagerAdapter = new TopicSquaresPagerAdapter(mFragmentManager, fragments,categoryNames);
        viewPager.getRefreshableView().setAdapter(pagerAdapter);
        // Without a tab strip the header is never measured, so scrollRange and the page paddings
        // stay at zero.
        if(headerView == null || headerView.getHomeHeaderTabStrip() == null) {
            return;
        }
        headerView.getHomeHeaderTabStrip().setViewPager(viewPager.getRefreshableView());
        // Posted so the height is read after layout. scrollRange is that height minus the 44dp
        // strip: 300px minus 132px at density 3 gives 168.
        headerView.post(new Runnable() {
            public void run() {
                headerHeight = headerView.getHeight();
                scrollRange = headerHeight - Util.dpToPixel(mContext,44);
                applyHeaderPadding();
            }
        });
    }

    /**
     * With all false, the current page is skipped because its own scroll produced y; with all
     * true, every page is set. y is truncated to int.
     */
    private void scrollFragments(boolean all, float y) {
        int total = Util.getCount(fragments);
        if (total > 0) {
            int position = viewPager.getRefreshableView().getCurrentItem();

            int initialPosition = 0;

            for (int i = initialPosition; i < total; i++) {
                BaseRefreshFragment fragment = fragments.get(i);
                if (all || fragment.getEventPosition() != position) {
                    fragment.restoreScrollOffset((int)y);
                }
            }
        }
    }

    /**
     * Passes the full header height and scroll range to every page so each can size its header
     * padding.
     */
    private void applyHeaderPadding() {
        int total = Util.getCount(fragments);
        if (total > 0) {

            int initialPosition = 0;

            for (int i = initialPosition; i < fragments.size(); i++) {
                fragments.get(i).adjustHeaderPadding((int)headerHeight, (int)scrollRange);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Footer sizing runs first; then the header's bottom group becomes the selected page's
        // refresh list view.
        adjustLoadMoreFooter(position);
        int total = Util.getCount(fragments);
        if(total > 0){
            BaseRefreshFragment fragment = fragments.get(position);
            if(fragment != null) {
                setHeaderBottomGroup(fragment.getRefreshListView());
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Returns every page, the selected one included, to offset 0 and moves the header view back to
     * Y 0.
     */
    public void resetHeader() {
        if (headerView != null) {
            scrollFragments(true, 0);
            ViewHelper.setY(headerView, 0);
        }
    }

    private List<GetCategoryListRequest.CategoryBean> getCategories() {
        return categories;
    }

    private void setCategories(List<GetCategoryListRequest.CategoryBean> categories) {
        this.categories = categories;
    }

    private void setCategoryNames(String[] categoryNames) {
        this.categoryNames = categoryNames;
    }

    // 请求栏目
    private void requestCategories() {
        // Builds the pages from the category list; plain failures do nothing, and exceptions are
        // only reported.
        new GetCategoryListRequest().request(TopicSquaresActivity.this, new APIBase.ResponseListener<GetCategoryListRequest.GetCategoryListResponseData>() {
            @Override
            public void onSuccess(GetCategoryListRequest.GetCategoryListResponseData data, String url, String method, String msg, boolean cache) {
                // As with hot topics, only a cache-flagged response with data is used; an empty
                // list leaves the pager without pages.
                if (cache && data != null) {
                    setCategories(data.getList());
                    if (Util.getCount(getCategories()) > 0) {
                        // One extra slot for the all-topics page, so 4 categories give 5 names and
                        // 5 fragments.
                        setCategoryNames(new String[Util.getCount(getCategories()) + 1]);
                        //"全部"标题
                        getCategoryNames()[0] = "全部";
                        //全部
                        getFragments().add(createFragment(0,"全部",""));
                        // Pre-increment puts category k at index k+1, which matches both the names
                        // array and the fragment's EventPosition.
                        int i = 0; //全部的index已添加
                        for (GetCategoryListRequest.CategoryBean category : data.getList()) {
                            getCategoryNames()[++i] = category.getCategoryName();
                            getFragments().add(createFragment(i,category.getCategoryName(),category.getId()));
                        }

                        if (Util.getCount(getFragments()) > 0) {
                            // Wires up the pager, tabs and header measurement only once pages
                            // exist.
                            setupViewPager(null);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }

            @Override
            public void onFailureWithException(String msg, Exception e) {
                ResponseErrorNotifier.notifyError(this, msg, e);
            }
        });
    }

    private ArrayList<BaseRefreshFragment> getFragments() {
        return fragments;
    }

    private String[] getCategoryNames() {
        return categoryNames;
    }
}
