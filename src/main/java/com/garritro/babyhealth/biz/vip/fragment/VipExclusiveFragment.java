/*
 * Shows VIP exclusive services in a pull-to-refresh list whose content is a header: a banner, a
 * greeting, a tab strip over a ViewPager of per-privilege pages, and a WebView that shows the
 * selected privilege's content. loadData fetches the service response, rebuilds the parallel
 * title, content and page lists, rebinds the pager and tab strip, and loads the current tab's
 * content into the WebView. It runs once after the tab strip is posted and again on every
 * pull-down. Scrolling feeds handleScroll, which moves the tab layout between the header and a
 * hosting VipExclusiveServiceActivity once the scroll distance reaches the measured top-layout
 * height. Fullscreen video from the WebView goes into videoContainer in landscape and is undone by
 * the hide callback or exitCustomView.
 */
package com.garritro.babyhealth.biz.vip.fragment;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.vip.GetVipExclusiveService;
import com.garritro.babyhealth.biz.lecture.adapter.EmptyAdapter;
import com.garritro.babyhealth.biz.vip.VipExclusiveServiceActivity;
import com.garritro.babyhealth.databinding.HeaderVipExclusiveServiceBinding;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.ui.BaseFragment;
import com.garritro.lib.ui.OnScrollYListener;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.ui.view.webview.BaseWebView;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

public class VipExclusiveFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<ListView> {

    private static final String TAG = "VipExclusiveFragment";

    private BaseRefreshListView refreshListView;

    private HeaderVipExclusiveServiceBinding headerBinding;

    private ListView listView;

    private long lastUpdateTime;

    /**
     * Inflated lazily by getLoadingView on first use and reused afterwards.
     */
    private View loadingView = null;

    /**
     * titles, contents and pages are filled together, one entry each per non-null privilege, so
     * equal indexes refer to the same privilege.
     */
    private List<String> contents;

    private List<String> titles;

    private List<BaseFragment> pages;

    /**
     * Index of the selected tab; it survives reloads and is clamped to the new content size in
     * loadData.
     */
    private int currentPosition = 0;

    private FrameLayout videoContainer = null;

    /**
     * Height of the header's top layout, measured in a post from loadData; it stays 0 until that
     * post has run.
     */
    private int tabBarHeight = 0;

    /**
     * True while the tab layout is handed to the activity; it makes each move happen once per
     * threshold crossing instead of on every scroll event.
     */
    private boolean isFullScreen = false;

    public static VipExclusiveFragment newInstance() {
        VipExclusiveFragment fragment = new VipExclusiveFragment();
        return fragment;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_vip_exclusive;
    }

    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        videoContainer = rootView.findViewById(R.id.video_layout);
        refreshListView = rootView.findViewById(R.id.pull_refresh_view);
        refreshListView.setOnRefreshListener(this);
        // Refresh is only by pulling down, and onPullUpToRefresh is empty.
        refreshListView.setRefreshMode(PullToRefreshBase.Mode.PULL_FROM_START, BaseRefreshListView.PullStyle.AUTO);
        listView = refreshListView.getRefreshableView();
        listView.setSelector(getResources().getDrawable(R.color.transparent));

        // Only the vertical scroll distance is used; the other overrides defer to the base
        // listener.
        listView.setOnScrollListener(new OnScrollYListener() {
            @Override
            protected void onScrollYChanged(int scrollDistance) {
                handleScroll(scrollDistance);
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                super.onScrollStateChanged(view, scrollState);
            }

            @Override
            protected void dispatchScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                super.dispatchScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        });
        initHeader();

        EmptyAdapter adapter = new EmptyAdapter();
        listView.setAdapter(adapter);
        refreshListView.setLoadNoData();
        refreshListView.setIsShowNoMoreDataLayout(false);
    }

    // Pins the tab bar to the activity once the list has scrolled past it, and puts it back when scrolled up again.
    private void handleScroll(int scrollDistance) {
        // The pinning below applies only when this fragment is hosted by
        // VipExclusiveServiceActivity.
        if (getActivity() instanceof VipExclusiveServiceActivity) {
            // Pull-to-refresh is enabled only while the list is within 2 pixels of the top, so
            // dragging mid-list does not trigger a reload.
            refreshListView.setRefreshMode(scrollDistance < 2 ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.DISABLED, BaseRefreshListView.PullStyle.AUTO);
            VipExclusiveServiceActivity vipExclusiveServiceActivity = (VipExclusiveServiceActivity) getActivity();
            try {
                // With tabBarHeight 300, a scroll of 310 hands the tabs to the activity, and
                // scrolling back to 290 returns them to the header.
                if (!isFullScreen && scrollDistance >= tabBarHeight) {
                    isFullScreen = true;
                    // The tab container is emptied first so the tab layout has no parent in the
                    // header before the activity receives it.
                    headerBinding.tabContainer.removeAllViews();
                    vipExclusiveServiceActivity.setExclusiveLayout(true, headerBinding.tabLayout);
                } else if (isFullScreen && scrollDistance < tabBarHeight) {
                    isFullScreen = false;
                    headerBinding.tabContainer.removeAllViews();
                    vipExclusiveServiceActivity.setExclusiveLayout(false, headerBinding.tabLayout);
                    // The tab layout is put back into the header only after the activity has been
                    // told to give it up.
                    headerBinding.tabContainer.addView(headerBinding.tabLayout);
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // WebView.onResume and onPause are forwarded so the page's timers and media follow this
        // fragment's lifecycle.
        if (headerBinding.webView != null) {
            headerBinding.webView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (headerBinding.webView != null) {
            headerBinding.webView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed here and any leftover fullscreen video view is dropped from its
        // container.
        super.onDestroy();
        try {
            if (headerBinding.webView != null) {
                headerBinding.webView.destroy();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        if (videoContainer != null) {
            videoContainer.removeAllViews();
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        loadData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }

    public void finishRefresh() {
        if (refreshListView != null) {
            refreshListView.onRefreshComplete();
        }
    }

    /**
     * Closes the WebView's fullscreen view and forces portrait orientation even if hideCustomView
     * raises no callback.
     */
    public void exitCustomView() {
        if (headerBinding.webView != null) {
            headerBinding.webView.hideCustomView();
        }
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }


    /**
     * Returns true only if a fullscreen video was showing and has been closed, so a caller can
     * tell the event was consumed.
     */
    public boolean exitCustomViewIfShowing() {
        if (headerBinding.webView != null) {
            if (headerBinding.webView.isInCustomView()) {
                exitCustomView();
                return true;
            }
        }
        return false;
    }

    private void initHeader() {
        if (listView == null) {
            return;
        }
        // Inflated with no parent and added as a list header, so headerBinding is non-null from
        // here on whenever listView existed.
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.header_vip_exclusive_service, null, false);
        listView.addHeaderView(headerBinding.getRoot());
        headerBinding.tabStrip.disableEqualWeight();
        headerBinding.tabStrip.openWeightLeft();
        headerBinding.tabStrip.setLeftCenterTabGravity();
        headerBinding.vipServiceAdver.setShowBannerTag(false);
        // The first load is posted to the tab strip so it runs from the UI thread's queue after
        // the header is attached.
        headerBinding.tabStrip.post(() -> loadData());
        headerBinding.webView.setWebViewListener(new BaseWebView.WebViewListener() {

            @Override
            public void onShowCustomView2(View view) {
                // The video goes into videoContainer in landscape, and the WebView becomes
                // INVISIBLE rather than GONE so its layout space is kept.
                VipExclusiveFragment.this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                if (videoContainer != null) {
                    videoContainer.addView(view);
                    videoContainer.setVisibility(View.VISIBLE);
                }
                if (headerBinding.webView != null) {
                    headerBinding.webView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onHideCustomView2() {
                // Each container call is wrapped separately so one failure does not block the
                // other.
                VipExclusiveFragment.this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                if (headerBinding.webView != null) {
                    headerBinding.webView.setVisibility(View.VISIBLE);
                }
                try {
                    videoContainer.removeAllViews();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                try {
                    videoContainer.setVisibility(View.GONE);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url, boolean isRefreshPage) {
            }

            @Override
            public View getLoadingView() {
                if (null == loadingView) {
                    LayoutInflater inflater = LayoutInflater.from(VipExclusiveFragment.this.activity);
                    loadingView = inflater.inflate(R.layout.dialog_loading, null);
                    try {
                        ProgressBar progressBar = loadingView.findViewById(R.id.dialog_loading_progress);
                        progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.babyhealth_loading));
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                return loadingView;
            }


        });
    }

    private void loadData() {
        // Loading before initHeader has created the binding would have nothing to fill.
        if (headerBinding == null) {
            return;
        }
        GetVipExclusiveService getVipExclusiveService = new GetVipExclusiveService();
        getVipExclusiveService.request(activity, new APIBase.ResponseListener<GetVipExclusiveService.GetVipExclusiveServiceRsp>() {
            @Override
            public void onSuccess(GetVipExclusiveService.GetVipExclusiveServiceRsp response, String url, String tag, String msg, boolean hasCache) {
                // A null response leaves the header as it was, but finishRefresh below still ends
                // the pull animation.
                if (response != null) {
                    if (Util.getCountGreaterThanZero(response.getBannerList())) {
                        headerBinding.vipServiceAdver.initADdata(response.getBannerList(), "vipserve_banner");
                        headerBinding.vipServiceAdver.setVisibility(View.VISIBLE);
                    } else {
                        headerBinding.vipServiceAdver.setVisibility(View.GONE);
                    }
                    headerBinding.vipServiceName.setText("hi，" + response.getNickName());
                    headerBinding.vipServiceDesc.setText(Util.getHtml("已为您备好<font color=#E5B98D>VIP</font>专享服务"));
                    // The lists are cleared and reused rather than replaced, so the adapter
                    // reading titles and pages always sees the current data.
                    if (titles == null) {
                        titles = new ArrayList<>();
                    } else
                        titles.clear();
                    if (contents == null) {
                        contents = new ArrayList<>();
                    } else {
                        contents.clear();
                    }
                    if (pages == null) {
                        pages = new ArrayList<>();
                    } else {
                        pages.clear();
                    }
                    List<GetVipExclusiveService.VipPrivilege> privilegeList = response.getVipPrivilegeList();
                    if (Util.getCount(privilegeList) > 0) {
                        for (GetVipExclusiveService.VipPrivilege privilege : privilegeList) {
                            if (privilege != null) {
                                titles.add(privilege.getTitle());
                                contents.add(privilege.getContent());
                                pages.add(VipExclusiveServiceFragment.newInstance(privilege.getContent()));
                            }
                        }
                    }
                    // A new adapter is installed only when there are pages; with none, the old
                    // adapter is notified and reports a count of 0 from the emptied titles.
                    if (Util.getCountGreaterThanZero(pages)) {
                        headerBinding.viewPager.setAdapter(new PagerAdapter(VipExclusiveFragment.this.getChildFragmentManager()));
                    } else if (headerBinding.viewPager.getAdapter() != null) {
                        headerBinding.viewPager.getAdapter().notifyDataSetChanged();
                    }
                    headerBinding.tabStrip.setViewPager(headerBinding.viewPager);
                    // The listener is set again on every load; a tab selection records the tab
                    // click and reloads the WebView content for that tab.
                    headerBinding.tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int i) {
                            currentPosition = i;
                            GetVipExclusiveService.VipPrivilege vipPrivilege = Util.getItem(privilegeList, i);
                            if (vipPrivilege != null) {
                                StatisticsUtil.onGioEvent("vipserve_tabclick", "position", String.valueOf(i), "knowledgeTitle_var", vipPrivilege.getTitle());
                            }
                            refreshContent();
                        }

                        @Override
                        public void onPageScrollStateChanged(int i) {

                        }
                    });

                    // The height is read after layout, because before that getHeight returns 0.
                    headerBinding.topLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            tabBarHeight = headerBinding.topLayout.getHeight();
                        }
                    });

                    // For example, a saved index of 3 with 2 new contents becomes 1, and with no
                    // contents min gives -1, which max raises to 0.
                    currentPosition = Math.max(0, Math.min(currentPosition, contents.size() - 1));
                    refreshContent();
                    headerBinding.viewPager.setCurrentItem(currentPosition);
                }
                // The pull-to-refresh indicator is stopped on success, on a null response and on
                // failure.
                finishRefresh();
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                finishRefresh();
            }
        });
    }

    /**
     * Shows the content string at currentPosition in the header WebView.
     */
    private void refreshContent() {
        Util.loadContent(headerBinding.webView, Util.getItem(contents, currentPosition));
    }

    /**
     * Serves one page per privilege, taking the count and titles from titles and the fragments
     * from pages.
     */
    public class PagerAdapter extends FragmentStatePagerAdapter {

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return Util.getCount(titles);
        }

        @Override
        public Fragment getItem(int position) {
            return Util.getItem(pages, position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks every existing page as removed, so the pager rebuilds all pages
            // from the new data after a reload.
            if (Util.getCount(titles) > 0) {
                return POSITION_NONE;
            } else {
                return super.getItemPosition(object);
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // An out-of-range position or missing titles give an empty tab label instead of an
            // exception.
            return titles == null || position < 0 || position >= titles.size() ? "" : titles.get(position);
        }
    }
}
