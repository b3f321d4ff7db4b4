/*
 * Shows one coup's detail page: a list header built by CoupDetailHeaderView and, below it, a paged
 * comment list driven by BaseRefreshFragment. The header's FindCoup request carries the
 * comment-list request as a sub-request, so one refresh reloads both: the coup data arrives in
 * bindCoupData and the comment page reaches this fragment's onSuccess. The fragment keeps its own
 * praise and comment counts, updates them after local actions and broadcasts the new values.
 * Scroll listeners fade the host's title bar with the scroll offset. The host activity must
 * implement CoupDetailInteractionListener and is also cast to CoupPagerActivity for title, praise,
 * pager and comment-panel calls.
 */
package com.garritro.babyhealth.biz.coup.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.lib.api.APIUtils;
import com.garritro.lib.api.comment.CommentListResponseData;
import com.garritro.babyhealth.api.comment.DeleteComment;
import com.garritro.babyhealth.api.comment.FindCommentList;
import com.garritro.babyhealth.api.coup.FindCoup;
import com.garritro.babyhealth.api.coup.FindCoupPageByKidRequest;
import com.garritro.babyhealth.biz.accusation.AccusationActivity;
import com.garritro.babyhealth.biz.coup.CoupCommentHelper;
import com.garritro.babyhealth.biz.coup.CoupEditActivity;
import com.garritro.babyhealth.biz.coup.CoupPagerActivity;
import com.garritro.babyhealth.biz.coup.adapter.CoupCommentAdapter;
import com.garritro.babyhealth.biz.coup.adapter.CoupPraiseAdapter;
import com.garritro.babyhealth.biz.home.adapter.IdentityHelper;
import com.garritro.babyhealth.biz.knowledge.KnowledgePagerActivity;
import com.garritro.babyhealth.biz.mine.DynamicActivity;
import com.garritro.babyhealth.biz.photo.adapter.PhotoGridAdapter;
import com.garritro.babyhealth.biz.vip.VipBuyActivity;
import com.garritro.babyhealth.biz.vip.VipCenterActivity;
import com.garritro.babyhealth.constants.AppConstants;
import com.garritro.babyhealth.ui.adapter.BaseRefreshAdapter;
import com.garritro.babyhealth.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.ui.view.BaseRecyclerView;
import com.garritro.babyhealth.ui.view.BaseRefreshView;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.CompleteGridView;
import com.garritro.babyhealth.util.BabyDateUtil;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.babyhealth.util.FollowProcessListener;
import com.garritro.babyhealth.util.FollowUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.babyhealth.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.babyhealth.util.Util;
import com.garritro.babyhealth.util.WithoutDoubleClickCheckListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the FollowProcessListener handed to FollowUtil, so follow results come back through
 * updateFollowStatus.
 */
public class CoupDetailFragment extends BaseRefreshFragment implements
        FollowProcessListener {

    /**
     * Created in createAdapter and added as the ListView header; pull-down refresh calls its
     * requestData.
     */
    private CoupDetailHeaderView headerView = null;
    private LinearLayout headerLayout = null;
    private TextView titleView = null;
    private TextView locationView = null;
    private ImageView headIcon = null;
    private TextView nickView = null;
    private TextView birthdayView = null;
    private BaseTextView contentView = null;
    private View praiseDivider = null;
    private View praiseLayout = null;
    private TextView praiseCountView = null;
    private RecyclerView praiseList = null;
    private TextView commentCountView = null;
    private View commentCountLayout = null;
    private TextView knowledgeTitleView;
    private ImageView praisedIcon;
    private ImageView noCommentIcon;
    private CompleteGridView imageGrid;
    private WebView recommendWebView;
    private ImageView identityIcon1, identityIcon2;
    private ImageView followIcon;

    /**
     * Zero means no id was passed; setUserVisibleHint skips its statistics event in that case.
     */
    private int coupId = 0;
    /**
     * Null until the header binds and again after onCoupDeleted, which is why the click and state
     * handlers check it first.
     */
    private FindCoupPageByKidRequest.CoupDetailResponseData.CoupDetail coupDetail = null;
    private String shareUrl = null;
    private CoupPraiseAdapter praiseAdapter = null;
    /**
     * Shared with praiseAdapter, so it is changed in place (cleared, filled, added to, removed
     * from) and never replaced.
     */
    private List<FindCoup.PraiseInfoContent> praiseInfos = new ArrayList<>();
    /**
     * Local praise total, updated after local praise toggles so the label and broadcasts match
     * without a reload.
     */
    private int praiseCount = 0;
    /**
     * Local comment total, set from page 1 of the comment list and changed by addComment and
     * deletion.
     */
    private int commentCount = 0;
    /**
     * Set in onAttach and cleared in onDetach; each use checks for null because delayed runnables
     * may fire after detach.
     */
    private CoupDetailInteractionListener interactionListener;
    public static final String COUP_ID_KEY = "CoupId";
    private static final String TAG = "CoupDetailFragment";
    /**
     * First image URL of the last bound coup, exposed through getFirstImageUrl; it is not cleared
     * when a later bind has no images.
     */
    private String firstImageUrl;
    private boolean isAuthor;
    /**
     * Null when the coup has no images; passed unchanged to the edit screen.
     */
    private List<FindCoup.ImageInfor> imageInfos;
    /**
     * Both event values come from the arguments and are sent only as parameters of the FindCoup
     * request.
     */
    private int eventPosition = 0;
    private String eventType = null;

    /**
     * The double-click wrapper keeps one tap from opening two screens.
     */
    private WithoutDoubleClickCheckListener vipClickListener = new WithoutDoubleClickCheckListener(new WithoutDoubleClickCheckListener.OnClickListener() {
        @Override
        public void onClickWithoutDoubleCheck(View v) {
            StatisticsUtil.onEvent(hostActivity, "coup", "会员标志点击数");
            // VIP users go to the VIP center, others to the purchase page, chosen from the locally
            // stored VIP flag that bindCoupData may resync.
            if (ProfileUtil.getIsVip(hostActivity)) {
                VipCenterActivity.start(hostActivity, APIConfig.VIP_CENTER);
            }else {
                VipBuyActivity.start(hostActivity, APIConfig.VIP_MARK);
            }
        }
    });

    /**
     * Opens a fixed knowledge entry with a fixed source tag, whoever the author is.
     */
    private WithoutDoubleClickCheckListener talentClickListener = new WithoutDoubleClickCheckListener(new WithoutDoubleClickCheckListener.OnClickListener() {
        @Override
        public void onClickWithoutDoubleCheck(View v) {
            StatisticsUtil.onEvent(hostActivity, "coup", "达人标志点击数");
            KnowledgePagerActivity.start(hostActivity, 6090, 0, "coup_detail_talent");
        }
    });

    /**
     * The argument keys here must match those read in onViewCreated, or the fragment falls back to
     * id 0 and a null event type.
     */
    public static CoupDetailFragment newInstance(int coupId, int eventPosition, String eventType) {
        CoupDetailFragment listFragment = new CoupDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(COUP_ID_KEY, coupId);
        bundle.putInt("EventPosition", eventPosition);
        bundle.putString("EventType", eventType);
        listFragment.setArguments(bundle);
        return listFragment;
    }

    /**
     * Top offset of the first visible child from the last onScroll; onScrollChanged reads it to
     * tell whether the list sits at its very top.
     */
    private int lastScrollTop = 0;
    /**
     * Scroll distance over which the title fades from clear to opaque; set from screen density in
     * onViewCreated.
     */
    private int headerHeightPx = 0;
    /**
     * Set when the edit screen reports a change; the next bindCoupData broadcasts the reloaded
     * detail once and clears it.
     */
    private boolean needsUpdate = false;
    /**
     * Kept in a field so onDestroyView can remove the same instance from the view tree observer.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollChangedListener = null;

    /**
     * No-op once detached; the host must be a CoupPagerActivity or the cast fails.
     */
    private void setTitleAlpha(float alpha) {
        if (getActivity() != null) {
            ((CoupPagerActivity) getActivity()).setTitleAlpha(alpha);
        }
    }

    /**
     * True when the last visible position equals the header count plus the footer count; e.g. one
     * header and no footers makes size 2, so it is true when position 1 is the last one shown.
     */
    private boolean isAtBottom() {
        ListView listView = (ListView) refreshListView.getRefreshableView();
        int size = listView != null ? listView.getHeaderViewsCount() + listView.getFooterViewsCount() + 1 : 0;
        return listView != null && listView.getLastVisiblePosition() == (size - 1);
    }

    /**
     * Reads the arguments, then lets the base class build the list, then installs three listeners
     * that drive the title alpha.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        //不设置点击底部自动加载更多
        setAutoLoadMore(false);
        // coupId must be set before any request is built, because getApi and createRequest both
        // read it.
        coupId = getArguments() != null ? getArguments().getInt(COUP_ID_KEY, 0) : 0;
        eventPosition = getArguments() != null ? getArguments().getInt("EventPosition") : 0;
        eventType = getArguments() != null ? getArguments().getString("EventType") : null;
        super.onViewCreated(view, savedInstanceState);
        ((ListView) refreshListView.getRefreshableView()).setSelector(getResources().getDrawable(R.color.transparent));
        deletedView = view.findViewById(R.id.deleted_view);
        ((ListView) refreshListView.getRefreshableView()).setDividerHeight(0);
        // Cached so bindCoupData can tell whether the coup belongs to the signed-in user.
        currentUserId = ProfileUtil.getUserId(hostActivity);
        final float density = getResources().getDisplayMetrics().density;
        // With a density of 2.0 this gives 360 px of scroll for the full fade.
        headerHeightPx = (int) (180 * density);
        refreshListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // Skips work when the list has no children or already shows its last item.
                if (view == null || view.getChildCount() == 0 || view.getChildAt(0) == null || ((ListView) refreshListView.getRefreshableView()).getLastVisiblePosition() == (totalItemCount - 1)) {
                    return;
                }
                // With more than one item scrolled off, the header is gone, so the title is fully
                // opaque.
                if (firstVisibleItem > 1) {
                    //100%透明度
                    setTitleAlpha(1.0f);
                    return;
                }
                // The first child's top is zero or negative while the header is being scrolled
                // off, and its size sets the fade amount.
                int top = view.getChildAt(0).getTop();
                // The header's screen y is checked next, so the title clears only when the header
                // sits exactly at y 0.
                headerLayout.getLocationOnScreen(headerLocation);
                lastScrollTop = top;
                // A non-negative top means nothing is scrolled off; alpha is reset only when the
                // header is at y 0.
                if (top >= 0) {
                    if (headerLocation[1] == 0) {
                        //0%透明度
                        setTitleAlpha(0.0f);
                    }
                    return;
                } else {
                    // Alpha is the scrolled distance over headerHeightPx, capped at 1; e.g. top
                    // -90 with headerHeightPx 360 gives 0.25.
                    int abs = Math.abs(top);
                    if (abs >= headerHeightPx) {
                        setTitleAlpha(1.0f);
                    } else {
                        //计算0-100%透明度的值
                        float alpha = (float) abs / headerHeightPx;
                        setTitleAlpha(alpha);
                    }
                }
            }
        });

        // Called while the list is pulled for refresh; the title is cleared unless the list is at
        // its bottom.
        refreshListView.setOnPullScrollListener(new PullToRefreshListView.a_2() {
            @Override
            public void a(int scrollValue) {
                if (!isAtBottom()) {
                    //0%透明度
                    setTitleAlpha(0.0f);
                }
            }
        });

        // Catches overscroll that onScroll misses: when the last seen top was 0 and the list's
        // scrollY turns negative, the title is cleared.
        scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {

            @Override
            public void onScrollChanged() {
                ListView listView = (ListView) refreshListView.getRefreshableView();
                if (listView == null || listView.getChildCount() == 0 || listView.getChildAt(0) == null || isAtBottom()) {
                    return;
                }

                int top = listView.getScrollY();

                if (lastScrollTop == 0 && top < 0) {
                    //0%透明度
                    setTitleAlpha(0.0f);
                }
            }
        };
        // Added to the list's view tree observer, so onDestroyView must remove it to stop
        // callbacks after the view is gone.
        refreshListView.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);

        ((ListView) refreshListView.getRefreshableView()).setOnItemClickListener(null);
    }

    /**
     * Logs a page view each time this page becomes the visible one in the pager, once it has a
     * coup id.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && coupId != 0) {
            StatisticsUtil.onEvent(hostActivity, "coup", AppConstants.getStatisticsPage());
        }
    }

    /**
     * Also logs on resume, but only for the page that is currently marked visible, so hidden
     * neighbour pages in the pager are not counted.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            StatisticsUtil.onEvent(hostActivity, "coup", AppConstants.getStatisticsPage());
        }
    }


    /**
     * When the error screen replaces the list, the pager stops loading and the title is hidden 300
     * ms later.
     */
    @Override
    public void showNetworkError(boolean show) {
        super.showNetworkError(show);
        if (isRefreshViewVisible()) {
            if (interactionListener != null) {
                interactionListener.setPagerLoading(false);
            }
            // Posted through the list view, so it runs on the UI thread after the error view is
            // shown.
            refreshListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setPagerTitleVisible(false);
                }
            }, 300L);
        }
    }

    /**
     * Same handling as showNetworkError, for the message screen.
     */
    @Override
    public void showMessage(String message, String btnText) {
        super.showMessage(message, btnText);
        if (isRefreshViewVisible()) {
            if (interactionListener != null) {
                interactionListener.setPagerLoading(false);
            }
            refreshListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setPagerTitleVisible(false);
                }
            }, 300L);
        }
    }

    /**
     * Refresh reloads the header request, which carries the comment request with it, instead of
     * calling the base refresh.
     */
    @Override
    public void onPullDownRefresh(PullToRefreshBase refreshView) {
        // Page is reset to 1 only when handleBack(false) returns true; otherwise the comment
        // request keeps its current page value.
        if (handleBack(false)) {
            page = 1;
        }

        headerView.requestData(hostActivity);
    }

    /**
     * Shows or hides the host's title; the cast requires a CoupPagerActivity host.
     */
    private void setPagerTitleVisible(boolean show) {
        if (getActivity() != null) {
            ((CoupPagerActivity) getActivity()).setTitleVisible(show);
        }
    }

    /**
     * Calls the base class refresh directly, bypassing this class's override that reloads the
     * header.
     */
    private void startLoading() {
        super.onPullDownRefresh(refreshListView);
    }

    /**
     * Caps the label: 12000 praises shows "9999+", 42 shows "42", each followed by the praise
     * word.
     */
    private void updatePraiseCount() {
        String count = praiseCount > 9999 ? "9999+" : praiseCount + "";
        praiseCountView.setText(count + " 赞");
    }

    /**
     * Sends the count to other screens first, then updates the label, the empty icon and the
     * adapter's copy of the count.
     */
    private void updateCommentCount() {
        BroadcastUtil.sendBroadcastCommentCount(hostActivity, coupId, commentCount);
        if (commentCount <= 0) {
            commentCountView.setText("0评论");
            ImageUtil.displayImage(ImageUtil.getDrawableResUri(R.drawable.ic_no_comment), noCommentIcon);
        } else {
            // Hot comments replace the total in the label; with none and 25 comments the label
            // reads the "all 25 comments" text.
            commentCountView.setText(hasHotComments ? "热门评论" : "所有" + commentCount + "条评论");
        }
        noCommentIcon.setVisibility(commentCount <= 0 ? View.VISIBLE : View.GONE);
        ((CoupCommentAdapter) adapter).setCommentCount(commentCount);
    }

    /**
     * The list header: it owns the FindCoup request and binds its result into the fragment's
     * fields and views.
     */
    public class CoupDetailHeaderView extends BaseRefreshView<FindCoup.FindCoupResponseData> {
        public CoupDetailHeaderView(Context context) {
            super(context);
        }

        /**
         * Builds the coup request with fixed and event parameters and attaches the current comment
         * page request to it.
         */
        @Override
        protected APIBaseRequest getApi() {
            APIBaseRequest request = new FindCoup(coupId,
                    32,
                    eventPosition+"",
                    eventType);
            // createRequest uses the current page value, so the nested comment request follows
            // whatever paging state is set.
            request.setSubRequest(createRequest());
            // The nested comment response is delivered to this fragment's onSuccess, not to the
            // header.
            request.setSubRspListener(CoupDetailFragment.this);
            return request;
        }

        /**
         * Inflates the header layout and stores its views in fragment fields; createAdapter relies
         * on praiseList having been set here.
         */
        @Override
        protected View getContentView() {

            // Kept as headerLayout because onScroll reads its screen position.
            headerLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.coup_detail_header, null, false);

            followIcon = (ImageView) headerLayout.findViewById(R.id.follow);

            followIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ButtonClickUtil.isFastDoubleClick(view)) {
                        return;
                    }

                    // Following needs a signed-in user; handleBack(true) gates it, and a null
                    // coupDetail (not loaded or deleted) does nothing.
                    if (handleBack(true)) {
                        if (coupDetail != null) {
                            FollowUtil.followProcess(getActivity(), coupDetail.getUserId(), coupDetail.isFollowed(), followIcon, CoupDetailFragment.this, "coup", coupDetail.isFollowed() ? "取消关注作者成功数" : "关注作者成功数");
                        }
                    }
                }
            });

            titleView = (TextView) headerLayout.findViewById(R.id.coup_title);

            headIcon = (ImageView) headerLayout.findViewById(R.id.coup_detail_head);
            locationView = (TextView) headerLayout.findViewById(R.id.coup_detail_location);
            nickView = (TextView) headerLayout.findViewById(R.id.coup_detail_nick);
            birthdayView = (TextView) headerLayout.findViewById(R.id.coup_detail_baby_birthday);
            contentView = (BaseTextView) headerLayout.findViewById(R.id.coup_detail_content);
            topView = headerLayout.findViewById(R.id.top);
            praiseDivider = headerLayout.findViewById(R.id.coup_detail_diver);
            praiseLayout = headerLayout.findViewById(R.id.coup_detail_praise_layout);
            praiseCountView = (TextView) headerLayout.findViewById(R.id.coup_detail_praise_count);
            praiseList = (RecyclerView) headerLayout.findViewById(R.id.coup_detail_praise_list);
            commentCountView = (TextView) headerLayout.findViewById(R.id.coup_detail_comment_count);
            commentCountLayout = headerLayout.findViewById(R.id.coup_detail_comment_count_layout);
            knowledgeTitleView = (TextView) headerLayout.findViewById(R.id.ktitle);
            praisedIcon = (ImageView) headerLayout.findViewById(R.id.coup_praised);
            paddingComment = (View) headerLayout.findViewById(R.id.padding_comment);
            noCommentIcon = (ImageView) headerLayout.findViewById(R.id.no_comment_praise_view);
            imageGrid = (CompleteGridView) headerLayout.findViewById(R.id.coup_detail_content_image_layout);
            recommendWebView = (WebView)headerLayout.findViewById(R.id.recommend_view);
            identityIcon1 = (ImageView) headerLayout.findViewById(R.id.identity1);
            identityIcon2 = (ImageView) headerLayout.findViewById(R.id.identity2);
            accusationButton = (Button)headerLayout.findViewById(R.id.edit_accusation);
            editButton = (Button)headerLayout.findViewById(R.id.edit);
            return headerLayout;
        }

        /**
         * Fills every header view from the response; it reads coupDetail without a null check, so
         * the response must carry a coup.
         */
        @Override
        protected void bindCoupData(final FindCoup.FindCoupResponseData data, final String url, final String iv, final String errorMsg, final boolean success) {
            coupDetail = data.getCoup();
            // When the coup is the signed-in user's own and the server's VIP flag differs from the
            // stored one, the stored flag is updated.
            if (data.getCommonUserInfo() != null && data.getCommonUserInfo().isVip() != ProfileUtil.getIsVip(hostActivity) && data.getCoup() != null && data.getCoup().getUserId() == currentUserId) {
                ProfileUtil.setIsVip(hostActivity, data.getCommonUserInfo().isVip());
            }
            topView.setVisibility(View.VISIBLE);

            // A blank or whitespace-only title hides the title view.
            if (!TextUtils.isEmpty(coupDetail.getCoupTitle()) && !TextUtils.isEmpty(coupDetail.getCoupTitle().trim())) {
                titleView.setText(coupDetail.getCoupTitle());
                titleView.setVisibility(View.VISIBLE);
            }else {
                titleView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(coupDetail.getIco())) {
                ImageUtil.displayImage(coupDetail.getIco(), headIcon, R.drawable.default_head);
            } else {
                headIcon.setImageResource(R.drawable.default_head);
            }

            headIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (coupDetail != null) {
                        StatisticsUtil.onEvent(hostActivity, "coup", "妙招详情头像点击");
                        DynamicActivity.start(hostActivity, coupDetail.getUserId(), coupDetail.getNickname(), 3000);
                    }
                }
            });

            // INVISIBLE rather than GONE keeps the row's space when neither province nor city is
            // set.
            if (TextUtils.isEmpty(coupDetail.getUsProvince()) && TextUtils.isEmpty(coupDetail.getUsCity())) {
                locationView.setVisibility(View.INVISIBLE);
            } else {
                locationView.setText(coupDetail.getUsProvince() + " " + coupDetail.getUsCity());
                locationView.setVisibility(View.VISIBLE);
            }
            nickView.setText(coupDetail.getNickname());

            // Builds the baby name plus age parts over zero; e.g. year 1, month 2, day 0 appends
            // "1岁2月". It is shown only when there is no publish or create time.
            String babyName = coupDetail.getBabyname();
            if (coupDetail.getBabyYear() > 0) {
                babyName += coupDetail.getBabyYear() + "岁";
            }

            if (coupDetail.getBabyMonth() > 0) {
                babyName += coupDetail.getBabyMonth() + "月";
            }

            if (coupDetail.getBabyDay() > 0) {
                babyName += coupDetail.getBabyDay() + "天";
            }

            // Praise icon follows the server flag; taps go to the host activity through
            // praiseClickListener.
            int drawableId = coupDetail.isPraise() ? R.drawable.coup_praised : R.drawable.coup_unpraised;
            ImageUtil.displayImage("drawable://" + drawableId, praisedIcon);
            //点赞在viewpager中点击
            praisedIcon.setOnClickListener(praiseClickListener);
            IdentityHelper.showIdentity(CoupDetailFragment.this.identityIcon1, CoupDetailFragment.this.identityIcon2, data.getCommonUserInfo(), vipClickListener, talentClickListener);
            // Authors see the edit button, others the report button; isAuthor records which.
            if (UserInforUtil.isSelf(data.getCoup().getUserId())) {
                accusationButton.setVisibility(View.GONE);
                editButton.setVisibility(View.VISIBLE);
                isAuthor = true;
            } else {
                accusationButton.setVisibility(View.VISIBLE);
                editButton.setVisibility(View.GONE);
                isAuthor = false;
            }

            //举报
            accusationButton.setOnClickListener(new WithoutDoubleClickCheckListener(new WithoutDoubleClickCheckListener.OnClickListener() {
                @Override
                public void onClickWithoutDoubleCheck(View v) {
                    StatisticsUtil.onEvent(hostActivity, "coup", "举报妙招点击数");
                    AccusationActivity.start(hostActivity, 1, coupDetail.getId(), coupDetail.getUserId());
                }
            }));
            //编辑妙招
            editButton.setOnClickListener(new WithoutDoubleClickCheckListener(new WithoutDoubleClickCheckListener.OnClickListener() {
                @Override
                public void onClickWithoutDoubleCheck(View v) {
                    StatisticsUtil.onEvent(hostActivity, "coup", "底部更多_编辑妙招点击");
                    CoupEditActivity.startWithDetail(CoupDetailFragment.this,
                            2,
                            coupDetail,
                            getImageInfos());
                }
            }));
            // Collects the image URLs into picKeys on the detail and into the grid adapter, and
            // keeps the list and first URL for other callers.
            if (Util.getCount(data.getImgList())>0) {
                imageInfos = data.getImgList();
                imageGrid.setVisibility(View.VISIBLE);
                List<String> imageKeys = new ArrayList<>();
                for (FindCoup.ImageInfor imageInfor:data.getImgList()) {
                    imageKeys.add(imageInfor.getImgUrl());
                }
                coupDetail.setPicKeys(imageKeys);
                firstImageUrl = data.getImgList().get(0).getImgUrl();
                PhotoGridAdapter adapter = new PhotoGridAdapter(hostActivity, imageGrid, imageKeys);
                imageGrid.setAdapter(adapter);
            }else {
                // Clearing the list keeps the edit screen from getting images from an earlier
                // bind.
                imageInfos = null;
                imageGrid.setVisibility(View.GONE);
            }
            // The recommend web view is loaded only when the detail has recommended content.
            if (coupDetail.isNoRecommendContent()) {
                recommendWebView.setVisibility(View.GONE);
            }else {
                recommendWebView.setVisibility(View.VISIBLE);
                Util.loadContent(recommendWebView, coupDetail.getRelBody());
            }

            // Runs once after an edit: the reloaded detail is broadcast and the flag is cleared so
            // later refreshes do not repeat it.
            if (needsUpdate) {
                needsUpdate = false;
                BroadcastUtil.sendBroadcastUpdateData(hostActivity, coupDetail, 3000);
            }

            knowledgeTitleView.setVisibility(View.VISIBLE);
            knowledgeTitleView.setText("知识 : " + coupDetail.getKnowledgeTitle());
            knowledgeTitleView.setClickable(true);

            knowledgeTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ButtonClickUtil.isFastDoubleClick(v))
                        return;
                    KnowledgePagerActivity.start(getActivity(), coupDetail.getKid(), 0, "coupk");
                }
            });

            // A publish time wins; otherwise the create date is joined to the baby age text, in
            // the pregnancy form when that text contains "孕", and babyName is the last fallback
            // when there is no create time.
            if (!TextUtils.isEmpty(coupDetail.getPublishTime())) {
                birthdayView.setText(Util.getPublishTime(coupDetail.getCreateTime(), coupDetail.getPublishTime()));
            } else {
                String birthday = BabyDateUtil.getCenterBabyBirthday(APIUtils.getTimeByFormat(coupDetail.getBirthday()), APIUtils.getTimeByFormat(coupDetail.getCreateTime()));
                if (birthday.contains("孕") && coupDetail.getCreateTime() != null) {
                    birthdayView.setText(coupDetail.getCreateTime().split(" ")[0] + "\t" + birthday);
                } else if (coupDetail.getCreateTime() != null) {
                    birthdayView.setText(coupDetail.getCreateTime().split(" ")[0] + "\t" + "宝宝" + birthday + "时" + "\t");
                } else {
                    birthdayView.setText(babyName);
                }
            }

            headerLayout.setVisibility(View.VISIBLE);

            contentView.setTextWithParagraphSpacing(coupDetail.getContent());
            setPagerTitleVisible(true);

            // Own coups hide the follow icon; for others the icon reflects the current follow
            // flag.
            if (!UserInforUtil.isSelf(coupDetail.getUserId())) {
                followIcon.setVisibility(View.VISIBLE);
                drawableId = coupDetail.isFollowed() ? R.drawable.ic_followed : R.drawable.ic_follow;
                ImageUtil.displayImage("drawable://" + drawableId, followIcon);
            } else {
                followIcon.setVisibility(View.GONE);
            }

            shareUrl = data.getShareurl();

            FindCoup.PraiseInfo praiseInfo = data.getCoupPraiseInfo();
            praiseInfos.clear();
            // The praise list is cleared and refilled from the response; the praise block shows
            // only when the total is above zero.
            if (praiseInfo != null && praiseInfo.getTotal() > 0) {
                praiseDivider.setVisibility(View.VISIBLE);
                praiseLayout.setVisibility(View.VISIBLE);
                praiseCount = praiseInfo.getTotal();
                updatePraiseCount();
                if (praiseInfo.getContent() != null && praiseInfo.getContent().size() > 0) {
                    praiseInfos.addAll(praiseInfo.getContent());
                }
            } else {
                praiseDivider.setVisibility(View.GONE);
                praiseLayout.setVisibility(View.GONE);
            }
            praiseAdapter.d();
        }
    }

    /**
     * Set in onViewCreated from ProfileUtil and compared with the coup's owner id in bindCoupData.
     */
    private int currentUserId;

    public String getFirstImageUrl() {
        return firstImageUrl;
    }

    /**
     * Requests 30 comments for coupId at the current page value, which after the first load holds
     * the last comment's id.
     */
    @Override
    public APIBaseRequest createRequest() {
        return new FindCommentList(coupId, page, 30);
    }

    /**
     * Always false, so the base class never reports a load-more in progress for this list.
     */
    @Override
    protected boolean isLoadingMore() {
        return false;
    }

    /**
     * Appends the page, and on page 1 also sets the total and puts hot comments first; the counts
     * then refresh and, on the first load only, the host is told the coup is ready.
     */
    public void onCommentListLoaded(final CommentListResponseData data, final String url, final String iv, final String errorMsg, final boolean success) {
        if (success && data != null && data.getPageList() != null) {
            onDataLoaded(data.getPageList().getContent());
            // Total and hot comments come only with page 1, so later pages leave both unchanged.
            if (page == 1) {
                commentCount = data.getPageList().getTotal();
                List<CommentListResponseData.CommentInfo> hotList = data.getHotlist();
                int hotCount = Util.getCount(hotList);
                // The last hot comment is flagged so the adapter can tell it apart, and the hot
                // list goes in at position 0 above the normal comments.
                if (hotCount > 0) {
                    hasHotComments = true;
                    hotList.get(hotCount - 1).setLastHot(true);
                    if (adapter != null) {
                        adapter.addItems(hotList, 0);
                    }
                }
            }
            // Auto load-more is turned off in onViewCreated, so this branch runs on each
            // successful load.
            if (!isAutoLoadMore()) {
                int num = Util.getCount(data.getPageList().getContent());
                if (num > 0) {
                    CommentListResponseData.CommentInfo commentInfo = (CommentListResponseData.CommentInfo) data.getPageList().getContent().get(num - 1);
                    if (commentInfo != null) {
                        // later pages are requested by the id of the last loaded comment
                        page = commentInfo.getId();
                    }
                }
            }
            updateCommentCount();
            // firstLoadDone keeps later refreshes and pages from telling the host again.
            if (!firstLoadDone) {
                firstLoadDone = true;
                notifyCoupLoaded(data.getPageList().getPageNumber() == 1);
            }
        }
        // Runs on failure or empty data too, so the refresh spinner always stops.
        finishRefresh();
    }


    /**
     * The comment sub-request's result lands here; the cast expects CommentListResponseData.
     */
    @Override
    public void onSuccess(Object data, String url, String iv, String errorMsg, boolean success) {
        onCommentListLoaded((CommentListResponseData) data, url, iv, errorMsg, success);
    }

    /**
     * After a failed first page the host is still told so it can leave its loading state, with
     * coupDetail possibly null.
     */
    @Override
    public void onFailure(int errorCode, String errorMsg) {
        super.onFailure(errorCode, errorMsg);
        notifyCoupLoaded(page == 1);
    }

    /**
     * Becomes true after the first successful comment load and stays true for the fragment's life.
     */
    private boolean firstLoadDone = false;

    /**
     * Marks the pager as loading, then hands the fragment and coupDetail to the host 200 ms later;
     * skipped when the flag is false or the list or listener is missing.
     */
    private void notifyCoupLoaded(boolean notify) {
        if (notify && refreshListView != null && interactionListener != null) {
            interactionListener.setPagerLoading(true);
            //数据请求完成下那一帧自动执行
            refreshListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (interactionListener != null) {
                        interactionListener.onCoupLoaded(CoupDetailFragment.this, coupDetail);
                    }
                }
            }, 200L);
        }
    }

    /**
     * Builds the header and the horizontal praise strip, adds the header to the ListView, then
     * returns the comment adapter.
     */
    @Override
    public BaseRefreshAdapter createAdapter() {
        headerView = new CoupDetailHeaderView(hostActivity);
        headerView.setUIListener(this);

        // The praise strip scrolls sideways and is given the host's view pager so it can
        // coordinate with swipes between pages.
        LinearLayoutManager layoutManager = new LinearLayoutManager(hostActivity);
        layoutManager.b(LinearLayoutManager.HORIZONTAL);
        praiseList.setLayoutManager(layoutManager);
        praiseAdapter = new CoupPraiseAdapter(hostActivity, praiseInfos);
        praiseList.setAdapter(praiseAdapter);
        ((BaseRecyclerView)praiseList).setParentPager(((CoupPagerActivity)getActivity()).getViewPager());

        ((ListView) refreshListView.getRefreshableView()).setDivider(null);
        ((ListView) refreshListView.getRefreshableView()).setDividerHeight(8);
        ((ListView) refreshListView.getRefreshableView()).addHeaderView(headerView);
        ((ListView) refreshListView.getRefreshableView()).setHeaderDividersEnabled(false);

        // The comment adapter is tied to this coup id and gets this fragment as a callback.
        return new CoupCommentAdapter(getActivity(), coupId, this);
    }

    public FindCoupPageByKidRequest.CoupDetailResponseData.CoupDetail getCoupDetail() {
        return coupDetail;
    }

    public List<FindCoup.ImageInfor> getImageInfos() {
        return imageInfos;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    /**
     * Updates only the cached detail; nothing is changed when the coup is missing or deleted.
     */
    public void setCollected(boolean collected) {
        if (coupDetail != null) {
            coupDetail.setCollection(collected);
        }
    }

    /**
     * After 300 ms, scrolls to the position one past the headers; with one header that is position
     * 2.
     */
    public void isLastItemVisible() {
        if (refreshListView != null && refreshListView.getRefreshableView() != null) {
            refreshListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((ListView) refreshListView.getRefreshableView()).smoothScrollToPosition(((ListView) refreshListView.getRefreshableView()).getHeaderViewsCount() + 1);
                }
            }, 300L);
        }
    }

    /**
     * Applies a local praise toggle: the icon, the detail flag, the praiser list, the count and a
     * broadcast all change together.
     */
    public void updatePraiseState(boolean praised) {
        if (praisedIcon != null) {
            int drawableId = praised ? R.drawable.coup_praised : R.drawable.coup_unpraised;
            ImageUtil.displayImage("drawable://" + drawableId, praisedIcon);
        }
        if (coupDetail != null) {
            coupDetail.setPraise(praised);
            // Unpraise removes the current user's first entry, decrements and broadcasts a count
            // clamped at 0; if the user is not listed, nothing changes.
            if (!praised) {
                for (FindCoup.PraiseInfoContent praiseInfo : praiseInfos) {
                    if (UserInforUtil.getUserId() == praiseInfo.getUserId()) {
                        // The break right after removal is needed, because the for-each loop would
                        // otherwise keep iterating over a list it has just changed.
                        praiseInfos.remove(praiseInfo);
                        praiseCount--;
                        praiseAdapter.d();
                        BroadcastUtil.sendBroadcastPraise(hostActivity, coupId, praiseCount < 0 ? 0 : praiseCount, praised);
                        break;
                    }
                }
                // Clamps the count at zero and hides the praise block when none are left.
                if (praiseCount < 0) {
                    praiseCount = 0;
                }
                if (praiseCount == 0) {
                    praiseDivider.setVisibility(View.GONE);
                    praiseLayout.setVisibility(View.GONE);
                }
            } else {
                // Praise adds the current user at the front of the list and shows the block, even
                // when it was hidden before.
                praiseDivider.setVisibility(View.VISIBLE);
                praiseLayout.setVisibility(View.VISIBLE);
                FindCoup.PraiseInfoContent praiseInfo = new FindCoup.PraiseInfoContent();
                praiseInfo.setNickname(UserInforUtil.getNickName());
                praiseInfo.setUserId(UserInforUtil.getUserId());
                praiseInfo.setUsIco(UserInforUtil.getUserIcon());
                praiseInfos.add(0, praiseInfo);
                praiseAdapter.d();
                praiseCount++;
                BroadcastUtil.sendBroadcastPraise(hostActivity, coupId, praiseCount, praised);
            }
            updatePraiseCount();
        }
    }

    private View paddingComment;

    /**
     * Set once page 1 brings hot comments; it switches the comment label to the hot comments text.
     */
    private boolean hasHotComments = false;

    private View topView, deletedView;

    /**
     * Reacts only to this page's id: it replaces the text, hides images and swaps the list for the
     * deleted view when both exist.
     */
    public void onCoupDeleted(int coupId) {
        if (coupId == this.coupId) {
            contentView.setText("妙招已被作者删除");
            imageGrid.setVisibility(View.GONE);
            // Clearing coupDetail makes the follow, collect, praise and report paths that check it
            // do nothing afterwards.
            coupDetail = null;
            if (deletedView != null && refreshListView != null) {
                deletedView.setVisibility(View.VISIBLE);
                refreshListView.setVisibility(View.GONE);
            }
        }
    }

    private Button accusationButton;
    private Button editButton;

    /**
     * Inserts a new comment locally, without a reload, and updates the count and broadcasts the
     * comment.
     */
    public void addComment(CommentListResponseData.CommentInfo comment) {
        // Comments written by the coup's author are flagged before insertion.
        if (coupDetail != null && UserInforUtil.getUserId() == coupDetail.getUserId()) {
            comment.setIsAuthor(true);
        }
        if (adapter != null) {
            // The adapter chooses the insert position, not the end of the list.
            adapter.addItem(comment, ((CoupCommentAdapter) adapter).getNewCommentPosition());
        }
        notifyAdapterChanged();
        commentCount++;
        updateCommentCount();
        BroadcastUtil.sendCommentBroadcast(hostActivity, comment, true);
    }

    /**
     * Reused on each scroll event to receive the header's screen position.
     */
    private int[] headerLocation = new int[2];

    /**
     * Header rows come first in the ListView, so their count is subtracted; a negative index means
     * the tap was on a header.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int index = position - ((ListView) refreshListView.getRefreshableView()).getHeaderViewsCount();
        if (index >= 0) {
            CommentListResponseData.CommentInfo comment = (CommentListResponseData.CommentInfo) adapter.getItem(index);
            LogUtil.i(TAG, "onItemClick position[" + position + "] bean[" + comment + "]");
            // Own comments get no action panel on tap; the long-press menu handles them.
            if (comment != null && !UserInforUtil.isSelf(comment.getUid())) {
                CoupCommentHelper.showCommentActions(((CoupPagerActivity) getActivity()).getCommentPanel(), comment);
            }
        }
    }

    /**
     * Own comments also get delete; labels are matched by text, not by index, so both arrays share
     * one handler.
     */
    public void showCommentMenu(final CommentListResponseData.CommentInfo comment) {
        if (comment != null) {
            final String[] labels;
            if (UserInforUtil.isSelf(comment.getUid())) {
                labels = new String[]{"复制评论内容", "举报", "删除", "取消"};
            } else {
                labels = new String[]{"复制评论内容", "举报", "取消"};
            }

            DialogUtil.showAlertDialog(hostActivity, null, labels, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Copies the comment body to the clipboard and confirms with a toast.
                    if ("复制评论内容".equals(labels[which])) {
                        Util.copyToClipBoard(hostActivity, comment.getContent());
                        ToastUtil.show(hostActivity, R.string.copied);
                    } else if ("举报".equals(labels[which])) {
                        AccusationActivity.start(hostActivity, 2, comment.getId(), comment.getUid());
                    } else if ("删除".equals(labels[which])) {
                        // Delete asks for confirmation first; the request starts when the confirm
                        // button is pressed.
                        DialogUtil.showAlertDialog(hostActivity, null, "是否删除此评论", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // A failed delete is ignored, so the list and count stay as they
                                // were.
                                new DeleteComment(comment.getId()).request(hostActivity, new APIBase.ResponseListener<APIEmptyResponseData>() {
                                    @Override
                                    public void onFailure(int errorCode, String errorMsg) {
                                    }

                                    @Override
                                    public void onSuccess(APIEmptyResponseData data, String url, String iv, String errorMsg, boolean success) {

                                        // Only a successful delete removes the item, lowers the
                                        // count (never below zero) and broadcasts the removal.
                                        if (success) {
                                            removeItem(comment);
                                            notifyAdapterChanged();
                                            commentCount--;
                                            if (commentCount < 0) {
                                                commentCount = 0;
                                            }
                                            updateCommentCount();
                                            BroadcastUtil.sendCommentBroadcast(hostActivity, comment, false);
                                        }
                                    }
                                });
                                dialog.dismiss();
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                    } else if ("取消".equals(labels[which])) {

                    }
                    // Dismisses the menu after any choice, including cancel.
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Applies the same header offset as onItemClick, and opens the menu even for the user's own
     * comments.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        LogUtil.i(TAG, "onItemLongClick position[" + position + "]");
        position = position - ((ListView) refreshListView.getRefreshableView()).getHeaderViewsCount();
        if (position >= 0) {
            CommentListResponseData.CommentInfo coupComment = (CommentListResponseData.CommentInfo) adapter.getItem(position);
            showCommentMenu(coupComment);
        }
        // Returns true even for header rows, consuming the long press so no click follows it.
        return true;
    }


    /**
     * Throws at once if the host does not implement CoupDetailInteractionListener, rather than
     * failing later at a callback.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            interactionListener = (CoupDetailInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement CoupDetailInteractionListener");
        }
    }

    /**
     * Dropping the listener lets pending posted runnables see null and skip calling the detached
     * host.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        interactionListener = null;
    }

    /**
     * Removes the scroll listener before the view goes away; removal is attempted only on a live
     * observer, because a dead ViewTreeObserver throws.
     */
    @Override
    public void onDestroyView() {
        if (refreshListView != null && scrollChangedListener != null) {
            ViewTreeObserver observer = refreshListView.getViewTreeObserver();
            if (observer.isAlive()) {
                observer.removeOnScrollChangedListener(scrollChangedListener);
            }
        }
        scrollChangedListener = null;
        super.onDestroyView();
    }

    /**
     * Host callbacks: setPagerLoading toggles the pager's loading state, and onCoupLoaded receives
     * the page and its loaded detail.
     */
    public interface CoupDetailInteractionListener {
        public void setPagerLoading(boolean loading);

        public void onCoupLoaded(Fragment listener, FindCoupPageByKidRequest.CoupDetailResponseData.CoupDetail coupDetail);
    }

    /**
     * Praise taps are handled by the host activity, which later calls updatePraiseState on this
     * page.
     */
    private View.OnClickListener praiseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (getActivity() != null) {
                ((CoupPagerActivity) getActivity()).praiseOnClick(v);
            }
        }
    };

    /**
     * Handles the result of the edit screen started with the same code 2: action 1 closes the
     * screen, action 2 reloads with needsUpdate set.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 2) {
            if (data!=null) {
                int action = data.getIntExtra("Action", 0);
                if (1 == action) {
                    finishActivity();
                }else if (2 == action){
                    needsUpdate = true;
                    onRefresh();
                }
            }
        }
    }

    /**
     * Keeps the cached follow flag in step with FollowUtil so the next tap on the follow icon
     * sends the opposite action.
     */
    @Override
    public void updateFollowStatus(int userId, boolean newFollowed, boolean success) {
        if (coupDetail != null) {
            coupDetail.setFollowed(newFollowed);
        }
    }

    /**
     * This page supplies no secondary title.
     */
    @Override
    public Object getTitle2() {
        return null;
    }
}
