/*
 * Builds a discussion feed whose header holds a four-column category grid and a banner strip,
 * above a paged list filled from GetDiscussList. createAdapter inflates the header and picks the
 * category set with ProfileUtil.isPregnant, and every pull-down refresh also reloads the banners.
 * When the fragment is shown again, onHiddenChanged compares the user status with the stored one.
 * A change rebuilds the categories and reloads from page 1; otherwise the first page is fetched in
 * the background and merged into the front of the existing list. Tapping a row opens a coup detail
 * screen for that discussion's srid.
 */
package com.garritro.babyhealth.biz.home;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.garritro.babyhealth.R;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.babyhealth.api.bbanner.GetBannerRequest;
import com.garritro.babyhealth.api.home.HomeIndexRequest;
import com.garritro.babyhealth.api.talk.GetDiscussList;
import com.garritro.babyhealth.biz.coup.CoupPagerActivity;
import com.garritro.babyhealth.biz.home.adapter.CategoryAdapter;
import com.garritro.babyhealth.biz.home.adapter.NewDiscussAdapter;
import com.garritro.babyhealth.ui.adapter.BaseRefreshAdapter;
import com.garritro.babyhealth.ui.fragment.BaseRefreshFragment;
import com.garritro.babyhealth.ui.view.CustomSpecialView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.babyhealth.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.babyhealth.util.Util;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.ArrayList;
import java.util.List;

public class NewDiscoveryFragment extends BaseRefreshFragment<HomeIndexRequest.Discuss, Object> {

    private LinearLayout header = null;

    private CustomSpecialView bannerView;

    private List<CategoryAdapter.CategoryInfo> categories;
    private CategoryAdapter categoryAdapter;
    private GridView categoryGrid;

    private NewDiscussAdapter discussAdapter = null;

    /**
     * Each title array is read index by index together with an icon array in setupCategories:
     * titlesWithFm with iconsWithTest, and titlesWithAudio with iconsWithAudio. Each pair must
     * keep the same length.
     */
    private String[] titlesWithFm = new String[]{"能不能吃", "成长测评", "林神驾到", "热门妙招"};
    private String[] titlesWithAudio = new String[]{"能不能吃", "林医生语音", "林神驾到", "热门妙招"};

    private int[] iconsWithTest = new int[]{R.drawable.category_fm, R.drawable.category_test, R.drawable
            .category_video, R.drawable.category_coup};
    private int[] iconsWithAudio = new int[]{R.drawable.category_fm, R.drawable.category_audio, R.drawable
            .category_video, R.drawable.category_coup};


    @Override
    public void onSuccess(Object result, String param, String circleId, String url, boolean isCacheData) {
        // result must be a DiscussPageResponse; any other type makes this cast throw
        // ClassCastException.
        onDiscussLoaded((GetDiscussList.DiscussPageResponse) result, param, circleId, url, isCacheData);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        super.onPullDownToRefresh(refreshView);

        // Banners are requested on every pull-down refresh, after the base class has handled the
        // refresh.
        isLastItemVisible();

    }

    /**
     * Posts a banner request and updates bannerView when it answers; the method itself returns
     * nothing.
     */
    private void isLastItemVisible() {
        GetBannerRequest request = new GetBannerRequest();
        request.post(new APIBase.ResponseListener<GetBannerRequest.BannerResponse>() {

            @Override
            public void onSuccess(GetBannerRequest.BannerResponse data, String url, String cancelUrl, String dataFrom,
                                  boolean isCacheData) {
                onBannerLoaded(data, url, cancelUrl, dataFrom, isCacheData);
            }

            public void onBannerLoaded(GetBannerRequest.BannerResponse data,
                                       String url, String cancelUrl, String dataFrom,
                                       boolean isCacheData) {
                // Banners are shown only when the response is non-null and flagged as cache data.
                // Anything else goes to onFailure, which hides the strip. An empty list also hides
                // it, while a null list leaves the view as it was.
                if (isCacheData && data != null) {
                    List<GetBannerRequest.Banner> bannerList = data.getBannerList();
                    if (bannerList != null) {
                        if (bannerView != null) {
                            if (bannerList.size() == 0) {
                                bannerView.setVisibility(View.GONE);
                            } else {
                                bannerView.setVisibility(View.VISIBLE);
                                bannerView.setBanners(bannerList.size(), bannerList);
                            }
                        }
                    }
                } else {
                    onFailure(0, null);
                }
            }

            @Override
            public void onFailure(int errorCode, String strMsg) {
                if (bannerView != null) {
                    bannerView.setVisibility(View.GONE);
                }

            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        boolean statusChanged = false;

        int status = ProfileUtil.getUserStatus(hostActivity);

        // The status is compared on every hide or show, but it is acted on only when the fragment
        // becomes visible.
        LogUtil.debug("NewDiscovery onHiddenChanged status : " + status + ", mLastStatus : " + mLastStatus);

        if (mLastStatus == -1) {
            mLastStatus = status;
        } else if (mLastStatus != status) {
            mLastStatus = status;
            statusChanged = true;
        }

        if (!hidden) {
            if (statusChanged) {
                // Categories are rebuilt only if some were already set up; a status of 1 selects
                // the titlesWithAudio set.
                if (Util.getCount(categories) > 0) {
                    categories.clear();
                    setupCategories((status == 1));
                }
                page = 1;
                onPullDownToRefresh(refreshListView);
            } else {
                // With no status change, a non-empty list is not reloaded; instead it is merged
                // with a fresh first page.
                if (discussAdapter != null && Util.getCount(discussAdapter.getDataList()) > 0) {
                    refreshDiscussList(discussAdapter.getDataList());
                }
            }
        }
    }

    /**
     * -1 means no status has been seen yet; the first onHiddenChanged only records a baseline.
     */
    private int mLastStatus = -1;

    // 后台请求第一页并合并到列表头部
    private void refreshDiscussList(final List<HomeIndexRequest.Discuss> list) {
        // Always requests page 1, without a loading indicator; a failure is ignored and leaves the
        // list untouched.
        GetDiscussList getDiscussList = new GetDiscussList(1);

        getDiscussList.requestWithoutLoading(new APIBase.ResponseListener<GetDiscussList.DiscussPageResponse>() {
            @Override
            public void onSuccess(GetDiscussList.DiscussPageResponse data, String url, String cancelUrl, String dataFrom, boolean isCacheData) {
                onDiscussLoaded(data, url, cancelUrl, dataFrom, isCacheData);
            }

            @Override
            public void onFailure(int errorCode, String strMsg) {

            }

            public void onDiscussLoaded(GetDiscussList.DiscussPageResponse data,
                                        String url, String cancelUrl, String dataFrom,
                                        boolean isCacheData) {
                // Merging happens only for non-null page data flagged as cache data. Example: the
                // list holds A,B,C and the response holds D,B. After addAll the list is D,B,A,B,C;
                // the older B at index 3 is then removed, giving D,B,A,C.
                if (isCacheData && data != null && data.getPageData() != null) {
                    List<HomeIndexRequest.Discuss> returnList = data.getPageData().getContent();
                    int returnCount = Util.getCount(returnList);
                    if (returnCount > 0 && list != null) {
                        list.addAll(0, returnList);
                        for (HomeIndexRequest.Discuss item : returnList) {
                            // The scan starts at returnCount, so only the older entries after the
                            // prepended block are checked; each returned item removes at most one
                            // older copy.
                            for (int i = returnCount; i < Util.getCount(list); i++) {
                                if (item.getId() == list.get(i).getId()) {
                                    list.remove(i);
                                    break;
                                }
                            }
                        }
                    }
                }
                // When called from onHiddenChanged, list is the adapter's own data list, so this
                // notify shows the changes made in place; it runs even when nothing was merged.
                if (discussAdapter != null) {
                    discussAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public APIBaseRequest createRequest() {
        // Uses the base fragment's page counter, which onHiddenChanged resets to 1 before a
        // reload.
        GetDiscussList getDiscussList = new GetDiscussList(page);
        return getDiscussList;
    }

    public void onDiscussLoaded(GetDiscussList.DiscussPageResponse data,
                                String url, String cancelUrl, String dataFrom,
                                boolean isCacheData) {
        // data must carry non-null page data; its content goes straight to the base fragment.
        onDataLoaded(data.getPageData().getContent());
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        super.onFailure(errorCode, errorMsg);
    }

    @Override
    protected void resetAdapter() {
        super.resetAdapter();
    }

    /**
     * Appends rather than replaces, so callers must clear categories first, as onHiddenChanged
     * does. Both sets have four entries and use four columns. Each icon's resource id is wrapped
     * in the image loader's drawable scheme so the loader can show it like a URI.
     */
    private void setupCategories(boolean expectant) {
        if (expectant) {
            for (int i = 0; i < titlesWithAudio.length; i++) {
                CategoryAdapter.CategoryInfo item = new CategoryAdapter.CategoryInfo(ImageDownloader.Scheme.DRAWABLE.wrap
                        (String.valueOf(iconsWithAudio[i])), titlesWithAudio[i]);
                categories.add(item);
            }
            categoryGrid.setNumColumns(4);
        } else {
            for (int i = 0; i < titlesWithFm.length; i++) {
                CategoryAdapter.CategoryInfo item = new CategoryAdapter.CategoryInfo(ImageDownloader.Scheme.DRAWABLE.wrap
                        (String.valueOf(iconsWithTest[i])), titlesWithFm[i]);
                categories.add(item);
            }
            categoryGrid.setNumColumns(4);
        }

        if (categoryAdapter != null) {
            categoryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public BaseRefreshAdapter<HomeIndexRequest.Discuss> createAdapter() {

        // The header is inflated without a parent. The categories list and its adapter are created
        // before setupCategories fills them and before the grid is bound.
        header = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout
                .new_discovery_header, null, false);

        categoryGrid = (GridView) header.findViewById(R.id.grid);
        categories = new ArrayList<CategoryAdapter.CategoryInfo>();
        categoryAdapter = new CategoryAdapter(hostActivity, categories);

        setupCategories(ProfileUtil.isPregnant(hostActivity));

        categoryGrid.setAdapter(categoryAdapter);

        bannerView = (CustomSpecialView) header.findViewById(R.id.special_view);

        refreshListView.getRefreshableView().setDivider(null);
        // Adding this header shifts list positions by one, which onItemClick subtracts.
        refreshListView.getRefreshableView().addHeaderView(header);

        refreshListView.getRefreshableView().setHeaderDividersEnabled(false);
        refreshListView.getRefreshableView().setSelector(getResources().getDrawable(R.color.transparent));

        discussAdapter = new NewDiscussAdapter(hostActivity);

        applyTopMarginWithActionBar(header);

        return discussAdapter;
    }

    @Override
    public void onLeftButtonStyled(Button button) {
        button.setVisibility(View.INVISIBLE);
    }

    @Override
    public int getContentView() {
        return R.layout.discovery;
    }

    @Override
    public Object getTitle2() {
        return null;
    }


    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }
        // Header views are subtracted to map the list position to an adapter index.
        int num = position
                - refreshListView.getRefreshableView()
                .getHeaderViewsCount();
        HomeIndexRequest.Discuss discuss = discussAdapter.getItem(num);
        if (discuss != null) {
            StatisticsUtil.onEvent(hostActivity, "letschat", discuss.getTitle());

            // The discussion's srid is passed as the detail id, with the source tag discuss and
            // zero for the paging values.
            ArrayList<Integer> ids = new ArrayList<>();
            ids.add(discuss.getSrid());
            RouterUtil.openCoupDetailFull(hostActivity, String.valueOf(ids.get(0)), null, 0,
                    0L, 0L, 0, "discuss", false);
        }
    }
}
