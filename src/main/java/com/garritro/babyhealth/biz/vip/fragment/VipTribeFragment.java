/*
 * Shows a paged list of VIP tribe content under a header that can hold a stripe banner, and
 * records clicks, visibility and item exposure for statistics. Pages come from GetTribeInfoList
 * through the base refresh fragment. While firstLoad is set, onSuccess first sets the parent's
 * tool data and the stripe, and may show the empty view; it then hands the items to the list. A
 * StatusChangeHelper created in onViewCreated sets firstLoad again and asks for the page anew when
 * the baby, day, user or VIP status changes. Lifecycle and visibility callbacks forward to that
 * helper and to the exposure tracker, and ask for the page again when the list is empty.
 */
package com.garritro.babyhealth.biz.vip.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.knowledge.GetKnowledgeDetail;
import com.garritro.babyhealth.api.vip.GetTribeInfoList;
import com.garritro.babyhealth.biz.vip.YxyVipUtil;
import com.garritro.babyhealth.biz.vip.adapter.VipTribeAdapter;
import com.garritro.biz.vip.model.VipStripeBean;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.ui.view.RoundCornerImageView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.GIOInfo;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.StatusChangeHelper;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.garritro.lib.util.exposure.ExposureCallback;
import com.garritro.lib.util.exposure.ExposureStatsUtil;

import java.util.List;

public class VipTribeFragment extends BaseRefreshFragment<GetTribeInfoList.TribeInfo, GetTribeInfoList.GetTribeInfoListRsp> {

    private static final String TAG = "VipTribeFragment";

    private StatusChangeHelper statusChangeHelper;

    /**
     * While true, the next success runs the first-load setup in onSuccess; it is cleared only once
     * a success has set the items.
     */
    private boolean firstLoad = true;

    /**
     * Passed to the parent's setToolData on first load; only a user change sets it, and only when
     * needRefreshOnUserChange is on.
     */
    private boolean resetList = false;

    /**
     * Read only in the status listener; when it is off, a user change still reloads the list but
     * leaves resetList false.
     */
    private boolean needRefreshOnUserChange = false;

    /**
     * Header image for the stripe banner; hidden until a success brings a stripe with a picture,
     * and hidden again if that picture fails to load.
     */
    private RoundCornerImageView topEntranceImage;

    /**
     * Assigned only in onViewCreated, so every caller checks it for null, since lifecycle and
     * visibility hooks may run before the view exists.
     */
    private ExposureStatsUtil exposureStatsUtil;

    private ListView listView;

    /**
     * Asks for the first page again only when the adapter exists and holds no items, such as after
     * an earlier empty or failed load; with items present, or before the adapter exists, it does
     * nothing.
     */
    private void updateEmptyState() {
        if (adapter != null && Util.getCount(adapter.getItems()) == 0) {
            requestPage(false);
        }
    }

    private void onStripeClick(VipStripeBean stripe, View v) {
        StatisticsUtil.onGioEvent("vipchosen_group");
        YxyVipUtil.openSkipFromJson(activity, stripe.getJumpSkipModel());
    }

    private void onTribeItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (ButtonClickUtil.isFastDoubleClick(view) || adapter == null) {
            return;
        }
        // The list counts its header row in position, so a tap on the first item arrives as 1,
        // becomes 0 here, and is reported as position 1.
        position = position - listView.getHeaderViewsCount();
        GetKnowledgeDetail.KnowledgeBean knowledgeBean = adapter.getItem(position);
        if (knowledgeBean != null) {
            StatisticsUtil.onGioModulePositionEvent("viptribe", knowledgeBean.getId(), "", String.valueOf(position + 1));
            StatisticsUtil.onEvent(activity, "viptribe", "部落内容总点击");
            YxyVipUtil.openSkipFromJson(activity, knowledgeBean.getJumpSkipModel());
        }
    }

    private void addHeaderView(View parentView) {
        // Inflates the header that holds the stripe image and adds it to the list; this is the
        // header that the click handler subtracts from positions.
        View view = View.inflate(activity, R.layout.vip_tribe_header, null);
        topEntranceImage = view.findViewById(R.id.vip_tribe_top_entrance);
        topEntranceImage.setVisibility(View.GONE);
        listView.addHeaderView(view);
    }

    @Override
    public void onScrollStateChange(AbsListView view, int scrollState) {
        // After the base handling, every scroll state change is also forwarded to the exposure
        // tracker.
        super.onScrollStateChange(view, scrollState);
        if (exposureStatsUtil != null) {
            exposureStatsUtil.onScrollStateChanged(view, scrollState);
        }
    }

    /**
     * 设置是否需要在用户切换时刷新页面
     */
    public void setNeedRefreshOnUserChange(boolean needRefreshOnUserChange) {
        this.needRefreshOnUserChange = needRefreshOnUserChange;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The status helper gets every hint, visible or not; only on becoming visible are
        // page-view events logged, exposure tracking restarted and an empty list reloaded.
        super.setUserVisibleHint(isVisibleToUser);
        if (statusChangeHelper != null) {
            statusChangeHelper.setUserVisibleHint(isVisibleToUser);
        }
        if (isVisibleToUser) {
            StatisticsUtil.onEvent(activity, "viptribe", EventContants.getVipEventLabel(activity));
            StatisticsUtil.onGioEvent(new GIOInfo("viptribe"));
            if (exposureStatsUtil != null) {
                exposureStatsUtil.onReStart();
            }
            updateEmptyState();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (exposureStatsUtil != null) {
            exposureStatsUtil.onDestroy();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (statusChangeHelper != null) {
            statusChangeHelper.onHiddenChanged(hidden);
        }
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public BaseRefreshAdapter<GetTribeInfoList.TribeInfo> createAdapter() {
        VipTribeAdapter adapter = new VipTribeAdapter(activity);
        // Sets the adapter's image key to viptribe, the same label the page's statistics events
        // use.
        adapter.setImageKey("viptribe");
        return adapter;
    }

    @Override
    public APIBaseRequest createRequest() {
        // Built with the base class's current page value, so each load asks for whichever page the
        // base has set.
        return new GetTribeInfoList(page);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (exposureStatsUtil != null) {
            exposureStatsUtil.onPause();
        }
    }

    @Override
    public void onResume() {
        // The status helper is resumed every time, but exposure is recorded and an empty list
        // reloaded only while the fragment is visible to the user.
        super.onResume();
        if (statusChangeHelper != null) {
            statusChangeHelper.onResume();
        }
        if (getUserVisibleHint()) {
            if (exposureStatsUtil != null) {
                exposureStatsUtil.onFirstRecord();
            }
            updateEmptyState();
        }
    }

    @Override
    public void autoRefresh() {

    }

    @Override
    public BaseRefreshListView.PullStyle getPullStyle() {
        return BaseRefreshListView.PullStyle.AUTO;
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        super.onFailure(errorCode, errorMessage);
        // A failure leaves the first-load setup to the next success, such as a refresh after a
        // failed first request.
        firstLoad = true;
    }

    @Override
    public void onSuccess(GetTribeInfoList.GetTribeInfoListRsp result, String cacheKey, String url, String responsePath, boolean hasData) {
        // Drops results that arrive after the activity is gone or finishing, or before the list
        // view exists.
        if (getActivity() == null || getActivity().isFinishing() || listView == null) {
            return;
        }
        // Tool data, stripe and empty-content check run while firstLoad is set: after creation, a
        // status change or a failed request.
        if (firstLoad) {
            VipTabFragment vipTabFragment = (VipTabFragment) getParentFragment();
            if (vipTabFragment != null) {
                // VIP users get the first-entrance data and others the no-VIP variant; resetList
                // tells the parent whether a user change asked for a reset.
                vipTabFragment.setToolData(ProfileUtil.getIsVip(activity) ? result.getFirstEntrance() : result.getFirstEntranceNoVip(), resetList);
            }
            if (exposureStatsUtil != null && getUserVisibleHint()) {
                exposureStatsUtil.onReStart();
            }
            final VipStripeBean stripe = result.getStripe();
            boolean showStripe = false;
            // A stripe counts only with a non-empty picture URL; without one the header image
            // keeps whatever visibility it already had.
            if (stripe != null && Util.isNotEmpty(stripe.getPic())) {
                showStripe = true;
                topEntranceImage.setVisibility(View.VISIBLE);
                topEntranceImage.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
                    onStripeClick(stripe, v);
                }));
                ImageUtil.displayImage(stripe.getPic(), topEntranceImage, new ImageUtil.ImageLoadingListener() {

                    @Override
                    public void onLoadingFailed(String imageUri, View view, ImageUtil.LoadingFailType failReason) {
                        if (topEntranceImage != null) {
                            topEntranceImage.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        if (null != loadedImage) {
                            int imageWidth = loadedImage.getWidth();
                            int imageHeight = loadedImage.getHeight();
                            int width = ScreenUtil.getRealWidth(activity);
                            width = width - Util.dpToPixel(activity, 30);
                            // Scales the image to the screen width less 30dp while keeping its
                            // aspect ratio with integer math: if the screen is 1080px and 30dp is
                            // 90px, the width is 990, and a 750x200 image gets height 990 * 200 /
                            // 750 = 264.
                            int height = width * imageHeight / imageWidth;

                            UIUtil.setLinearLayoutParams(topEntranceImage, width, height);
                        }
                    }
                });
            }

            // The empty view shows only when there is neither a stripe nor any item; a stripe with
            // an empty list still goes on to setItems.
            if (!showStripe && Util.getCount(result.getTribeInfoList()) <= 0) {
                showEmptyContentView();
                return;
            }
        }

        setItems(result.getTribeInfoList());
        // Both are cleared only after items are set, so later pages skip the first-load setup; the
        // empty-content return above leaves the setup and a pending reset in place.
        firstLoad = false;
        resetList = false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The header, the item click listener and the exposure tracker all attach to this inner
        // list of the base refresh view.
        listView = refreshListView.getRefreshableView();

        addHeaderView(view);
        refreshListView.setOnItemClickListener((parent, view1, position, id1) -> {
            onTribeItemClick(parent, view1, position, id1);
        });
        statusChangeHelper = new StatusChangeHelper(activity);
        statusChangeHelper.onCreate();
        statusChangeHelper.setStatusChangeListener(new StatusChangeHelper.StatusChangeListener() {
            @Override
            public void onStatusChange(boolean babyChange, boolean typeChange, boolean userChange, boolean dayChange, boolean needRequest, boolean isIntroFlow, boolean isVipChange) {
                LogUtil.d("StatusChangeHelper", "VipTribeFragment babyStateChange[" + babyChange + "] dayChange[" + dayChange + "] userChange[" + userChange + "] isVipChange[" + isVipChange + "]");
                // Type changes and needRequest are ignored; setting firstLoad before requestPage
                // makes the reply run the tool data, stripe and empty checks again.
                if (babyChange || dayChange || userChange || isVipChange) {
                    if (userChange && needRefreshOnUserChange) {
                        resetList = true;
                    }
                    firstLoad = true;
                    requestPage(false);
                }
            }
        });
        exposureStatsUtil = ExposureStatsUtil.init(refreshListView.getRefreshableView());
        exposureStatsUtil.setExposureCallback(new ExposureCallback() {
            @Override
            public void exposureCallback(List<Integer> exposureResult) {
                // Each exposed index is used as a zero-based index into the adapter's items and
                // reported one-based, so index 0 is logged as position 1; any failure while
                // reporting is caught and printed so it does not leave the callback.
                if (Util.getCount(exposureResult) > 0 && adapter != null && Util.getCount(adapter.getItems()) > 0) {
                    try {
                        for (Integer result : exposureResult) {
                            GetKnowledgeDetail.KnowledgeBean knowledgeBean = Util.getItem(adapter.getItems(), result);
                            if (knowledgeBean != null) {
                                StatisticsUtil.onGioModulePositionEvent("tribe_exposure", knowledgeBean.getId(), "", String.valueOf(result + 1));
                            }
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
