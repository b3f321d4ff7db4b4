/*
 * Shows one pregnancy week's (or one baby month's) change detail as three list headers, image and
 * change item, self-check questions with keyword chips, and a comment bar, placed above a paged
 * comment list. A pull-down with no changeId yet first calls loadDetail, whose success fills the
 * headers and then calls loadComments; later pulls only reload comments. Comment pages arrive in
 * onSuccess, which appends items and pushes the total to the comment bar and, when this tab is
 * visible, to the parent week tab. Callers outside this class apply likes, replies and deletions
 * straight to the adapter items and counts. The fields changeId, page, isPullUp and gotoCheckList
 * carry state between these calls.
 */
package com.garritro.babyhealth.biz.pregnant.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.motherchange.GetMotherChange;
import com.garritro.babyhealth.biz.knowledge.widget.KeywordView;
import com.garritro.babyhealth.biz.pregnant.PregnantMotherChangeActivity;
import com.garritro.babyhealth.biz.pregnant.widget.MomBabyQuestionView;
import com.garritro.babyhealth.biz.pregnant.widget.MotherBabyItemView;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.comment.model.Comment;
import com.garritro.lib.comment.model.CommentsRspData;
import com.garritro.lib.comment.model.TopicSnapInfo;
import com.garritro.lib.comment.util.CommentUtil;
import com.garritro.lib.comment.widget.CommentAdapter;
import com.garritro.lib.comment.widget.CommentTopView;
import com.garritro.lib.eventbus.event.AddDeleteEvent;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.ScreenUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 准妈妈详情页fragment
 *
 */
public class PregnantMotherChangeDetailFragment extends BaseRefreshFragment<Comment, CommentsRspData> implements CommentTopView.CommentTopViewUpdateListener {

    /**
     * Argument keys: newInstance writes them into the bundle and onViewCreated reads them back.
     */
    private static final String KEY_GOTO_CHECK_LIST = "GotoCheckList";

    private static final String KEY_PREGNANT_WEEK_ID = "PregnantWeekId";

    private static final String KEY_IS_BABY = "isBaby";

    private static final String KEY_MONTH = "month";

    private static final String KEY_PRE_MATURE_MONTH = "preMatureMonth";

    private static final String KEY_TAG_KEY = "tagKey";

    /**
     * Week sent to the detail request when not in baby mode; buildTopicSnapInfo always packs it.
     */
    private int pregnantWeekId = 0;

    /**
     * When true, the detail shows every self-check question expanded, and the first comment result
     * scrolls to the question header. It is cleared after that scroll so later pages do not jump.
     */
    private boolean gotoCheckList = false;

    /**
     * Chooses the month-based or week-based detail request, the comment topic type ("BABYCG" or
     * "MOTHERCG") and the share title suffix.
     */
    private boolean isBaby = false;

    private int month = 0;

    private int preMatureMonth = 0;

    /**
     * Matched against each change item's position id to choose the single item shown first.
     */
    private String tagKey;

    /**
     * Values travel in the arguments bundle rather than in fields, so a recreated fragment still
     * has them when onViewCreated reads them.
     */
    public static PregnantMotherChangeDetailFragment newInstance(boolean isBaby, int pregnantWeekId, int month, int preMatureMonth, boolean gotoCheckList, String tagKey) {
        PregnantMotherChangeDetailFragment fragment = new PregnantMotherChangeDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_PREGNANT_WEEK_ID, pregnantWeekId);
        bundle.putBoolean(KEY_GOTO_CHECK_LIST, gotoCheckList);
        bundle.putBoolean(KEY_IS_BABY, isBaby);
        bundle.putInt(KEY_MONTH, month);
        bundle.putInt(KEY_PRE_MATURE_MONTH, preMatureMonth);
        bundle.putString(KEY_TAG_KEY, tagKey);
        fragment.setArguments(bundle);
        return fragment;
    }

    private View headerView = null;

    private View questionHeaderView;

    private View commentHeaderView;

    private ImageView headerImage = null;

    private LinearLayout motherBabyContainer;

    private TextView openContentButton;

    private TextView openQuestionButton;

    private LinearLayout momBabyQuestionContainer;

    private KeywordView keywordView;

    /**
     * Keyword chip margins in pixels, recomputed each time the chips are rebuilt.
     */
    private int keywordMarginRight;

    private int keywordMarginBottom;

    private CommentTopView commentTopView;

    /**
     * Detail payload, null until loadDetail succeeds; the header click handlers check it before
     * use.
     */
    private GetMotherChange.GetMotherChangeResponseData responseData = null;

    /**
     * Empty until the detail loads. The pull handlers use this to choose loadDetail or
     * loadComments, and it is the topic id for comment requests.
     */
    private String changeId;

    /**
     * Detail image URL, reused as the URL of the shared topic snap info.
     */
    private String imgUrl;

    private PregnantMotherChangeActivity.PregnantWeekTabFragment weekTabFragment;

    /**
     * Last comment total, kept so setUserVisibleHint can push it to the parent tab when this page
     * becomes visible later.
     */
    private int commentTotal;

    /**
     * Count updates reach the parent week tab only while this flag is set, so a hidden page does
     * not overwrite the visible page's count.
     */
    private boolean isTabVisible;

    /**
     * Set by pull-up and cleared by pull-down; loadComments advances page only when it is true.
     */
    private boolean isPullUp = false;

    @Override
    protected boolean shouldAttachContext() {
        return false;
    }

    /**
     * No base request is used; data is fetched through loadDetail and loadComments from the pull
     * handlers.
     */
    @Override
    public APIBaseRequest createRequest() {
        return null;
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public BaseRefreshAdapter<Comment> createAdapter() {
        // The three headers are added to the list in the order below. The comment header is added
        // last, so it sits at header count minus one and the question header at minus two.
        // scrollToCommentList and onSuccess rely on those positions.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.pregnent_mother_change_detail_header, null, false);
        questionHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.pregnent_mother_change_question_header, null, false);
        commentHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.pregnent_mother_change_detail_cmment_header, null, false);
        headerImage = (ImageView) headerView.findViewById(R.id.pregnent_mother_change_detail_header_image);
        motherBabyContainer = (LinearLayout) headerView.findViewById(R.id.mother_baby_view);
        momBabyQuestionContainer = (LinearLayout) questionHeaderView.findViewById(R.id.momBaby_question_view);
        keywordView = (KeywordView) questionHeaderView.findViewById(R.id.momBaby_tag_view);
        openContentButton = (TextView) headerView.findViewById(R.id.open_content_btn);
        openQuestionButton = (TextView) questionHeaderView.findViewById(R.id.open_question_btn);
        commentTopView = (CommentTopView) commentHeaderView.findViewById(R.id.comment_top_view);
        // The community switch is checked here, in loadComments and in getPullMode, so comments
        // are hidden, skipped and not pullable together.
        if (BaseApplication.isCommunityOff()) {
            commentHeaderView.setVisibility(View.GONE);
        } else {
            commentHeaderView.setVisibility(View.VISIBLE);
        }
        if (commentTopView != null) {
            commentTopView.setListener(this);
            commentTopView.showBottomLine();
        }
        headerImage.setOnClickListener(this::onHeaderImageClick);
        openContentButton.setOnClickListener(this::onOpenContentClick);
        openQuestionButton.setOnClickListener(this::onOpenQuestionClick);
        // Tapping the keyword row expands the questions, the same as the expand button.
        keywordView.setOnClickListener(this::onOpenQuestionClick);
        refreshListView.getRefreshableView().addHeaderView(headerView);
        refreshListView.getRefreshableView().addHeaderView(questionHeaderView);
        refreshListView.getRefreshableView().addHeaderView(commentHeaderView);
        refreshListView.getRefreshableView().setHeaderDividersEnabled(false);
        refreshListView.getRefreshableView().setDivider(null);
        refreshListView.getRefreshableView().setDividerHeight(0);
        // Comments are listed without dividers, and likes are supported only when comments are
        // enabled.
        CommentAdapter adapter = new CommentAdapter(activity);
        adapter.setShowDivider(false);
        adapter.setSupportLike(CommentUtil.isCommentEnabled());
        return adapter;
    }

    public String getChangeId() {
        return changeId;
    }

    @Override
    public void onSuccess(CommentsRspData responseData, String url, String cacheKey, String extra, boolean isCache) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (refreshListView != null) {
            if (responseData != null) {
                commentTotal = responseData.getTotal();
                if (commentTopView != null) {
                    commentTopView.updateCountView(responseData.getTotal());
                }
                if (weekTabFragment != null && isTabVisible) {
                    weekTabFragment.setCount(responseData.getTotal());
                }
                if (Util.getCount(responseData.getCommentList()) > 0) {
                    addFirstItems(responseData.getCommentList());
                }
                if (getPullStyle() == BaseRefreshListView.PullStyle.AUTO) {
                    if (responseData.hasNext()) {
                        refreshListView.setLoadMore();
                    } else {
                        refreshListView.setLoadNoData();
                        refreshListView.setIsShowNoMoreDataLayout(false);
                    }
                }
            } else {
                refreshListView.setLoadNoData();
                refreshListView.setIsShowNoMoreDataLayout(false);
            }

            notifyAdapterChanged();
            finishRefreshDelayed();
            if (gotoCheckList) {
                gotoCheckList = false;
                // Header count minus two is the question header, so the self-check list is
                // scrolled into view.
                refreshListView.getRefreshableView().setSelection(refreshListView.getRefreshableView().getHeaderViewsCount() - 2);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Arguments are read before super.onViewCreated so the fields hold their values before the
        // base class's view setup runs. Missing arguments fall back to zero, false and an empty
        // tag key.
        pregnantWeekId = getArguments() != null ? getArguments().getInt(KEY_PREGNANT_WEEK_ID, 0) : 0;
        gotoCheckList = getArguments() != null ? getArguments().getBoolean(KEY_GOTO_CHECK_LIST, false) : false;
        isBaby = getArguments() != null ? getArguments().getBoolean(KEY_IS_BABY, false) : false;
        month = getArguments() != null ? getArguments().getInt(KEY_MONTH, 0) : 0;
        preMatureMonth = getArguments() != null ? getArguments().getInt(KEY_PRE_MATURE_MONTH, 0) : 0;
        tagKey = getArguments() != null ? getArguments().getString(KEY_TAG_KEY) : "";
        super.onViewCreated(view, savedInstanceState);
        // The parent must be a PregnantWeekTabFragment or this cast throws. A null parent leaves
        // the field null, and every count update checks for that.
        weekTabFragment = (PregnantMotherChangeActivity.PregnantWeekTabFragment) getParentFragment();
    }

    /**
     * Opens a single-photo preview of the detail image, ignoring fast repeat taps and details
     * without an image.
     */
    private void onHeaderImageClick(View view) {
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }
        if (responseData != null && !TextUtils.isEmpty(responseData.getImg())) {
            RouterUtil.openPhotoPreviewSingle(responseData.getImg());
        }
    }

    /**
     * Replaces the single change item shown by loadDetail with every item in the list, then hides
     * the button, so expanding is one-way.
     */
    private void onOpenContentClick(View view) {
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }
        motherBabyContainer.removeAllViews();
        if (responseData != null && Util.getCount(responseData.getMotherChangeList()) > 0) {
            for (GetMotherChange.MotherChangeInfo motherChangeInfo : responseData.getMotherChangeList()) {
                MotherBabyItemView motherBabyItemView = new MotherBabyItemView(activity);
                motherBabyItemView.setData(motherChangeInfo);
                motherBabyContainer.addView(motherBabyItemView);
            }
        }
        openContentButton.setVisibility(View.GONE);
    }

    /**
     * Expands from the first self-check question to all of them, then hides both the keyword row
     * and the button that led here.
     */
    private void onOpenQuestionClick(View view) {
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }
        momBabyQuestionContainer.removeAllViews();
        if (responseData != null && Util.getCount(responseData.getbMotherSelfChecks()) > 0) {
            for (GetMotherChange.MotherSelfCheckInfo motherSelfCheckInfo : responseData.getbMotherSelfChecks()) {
                MomBabyQuestionView motherBabyItemView = new MomBabyQuestionView(activity);
                motherBabyItemView.setData(isBaby, motherSelfCheckInfo);
                momBabyQuestionContainer.addView(motherBabyItemView);
            }
        }
        keywordView.setVisibility(View.GONE);
        openQuestionButton.setVisibility(View.GONE);
    }

    /**
     * Fetches the detail. A non-null result is stored, fills the headers and then starts the
     * comment load, which ends the refresh. A null result or failure ends the refresh directly.
     */
    private void loadDetail() {
        APIBase.ResponseListener<GetMotherChange.GetMotherChangeResponseData> responseListener = new APIBase.ResponseListener<GetMotherChange.GetMotherChangeResponseData>() {
            @Override
            public void onSuccess(GetMotherChange.GetMotherChangeResponseData responseData, String url, String cacheKey, String extra, boolean isCache) {
                if (responseData != null) {
                    PregnantMotherChangeDetailFragment.this.responseData = responseData;
                    changeId = responseData.getChangeId();
                    imgUrl = responseData.getImg();
                    headerView.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(responseData.getImg())) {
                        headerImage.setVisibility(View.VISIBLE);
                        ImageUtil.displayImage(responseData.getImg(), headerImage, R.color.c8);
                    } else {
                        headerImage.setVisibility(View.GONE);
                    }
                    motherBabyContainer.removeAllViews();
                    // For example, with items positioned "a" and "b" and tagKey "b", the second
                    // item is shown. With no match or an empty tagKey, the first item is shown.
                    if (Util.getCount(responseData.getMotherChangeList()) > 0) {
                        // show the item matching the tag key, or the first one
                        GetMotherChange.MotherChangeInfo motherChangeInfo = responseData.getMotherChangeList().get(0);
                        for (GetMotherChange.MotherChangeInfo motherChangeList : responseData.getMotherChangeList()) {
                            String positionId = motherChangeList.getPositionId();
                            if (Util.isNotEmpty(positionId) && Util.isNotEmpty(tagKey) && TextUtils.equals(tagKey, positionId)) {
                                motherChangeInfo = motherChangeList;
                                break;
                            }
                        }
                        MotherBabyItemView motherBabyItemView = new MotherBabyItemView(activity);
                        motherBabyItemView.setData(motherChangeInfo);
                        motherBabyContainer.addView(motherBabyItemView);
                    }
                    momBabyQuestionContainer.removeAllViews();
                    if (Util.getCount(responseData.getbMotherSelfChecks()) > 0) {
                        // Normally only the first question is shown and the expand controls stay
                        // visible. In check-list mode every question is listed and the controls
                        // are hidden, as after onOpenQuestionClick.
                        if (!gotoCheckList) {
                            MomBabyQuestionView momBabyQuestionView = new MomBabyQuestionView(activity);
                            momBabyQuestionView.setData(isBaby, responseData.getbMotherSelfChecks().get(0));
                            momBabyQuestionContainer.addView(momBabyQuestionView);
                        } else {
                            for (GetMotherChange.MotherSelfCheckInfo motherSelfCheckInfo : responseData.getbMotherSelfChecks()) {
                                MomBabyQuestionView momBabyQuestionView = new MomBabyQuestionView(activity);
                                momBabyQuestionView.setData(isBaby, motherSelfCheckInfo);
                                momBabyQuestionContainer.addView(momBabyQuestionView);
                            }
                            keywordView.setVisibility(View.GONE);
                            openQuestionButton.setVisibility(View.GONE);
                        }
                    }
                    updateKeywordView();
                    // Passing false keeps the current page, which is 1 after a pull-down that
                    // found a network.
                    loadComments(false);
                } else {
                    finishRefreshDelayed();
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                finishRefreshDelayed();
            }

            @Override
            public void onFailureWithException(String message, Exception e) {
                ResponseErrorNotifier.notifyError(this, message, e);
            }
        };
        // Baby mode asks by month and premature month; pregnancy mode asks by week id.
        if (isBaby) {
            new GetMotherChange(month, preMatureMonth).request(null, responseListener);
        } else {
            new GetMotherChange(pregnantWeekId).request(null, responseListener);
        }
    }

    /**
     * Rebuilds one chip per keyword, all sharing one layout params with right and bottom margins.
     * Nothing changes when there are no keywords.
     */
    private void updateKeywordView() {
        if (responseData != null && Util.getCount(responseData.getKeyWordList()) > 0 && keywordView != null) {
            // The margins are 6 dp and 5 dp.
            keywordMarginRight = ScreenUtil.dip2px(getContext(), 6);
            keywordMarginBottom = ScreenUtil.dip2px(getContext(), 5);
            keywordView.removeAllViews();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, keywordMarginRight, keywordMarginBottom);
            for (int i = 0; i < responseData.getKeyWordList().size(); i++) {
                BaseTextView baseTextView = new BaseTextView(getContext());
                baseTextView.setText(responseData.getKeyWordList().get(i).getQuestionKeyword());
                baseTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                baseTextView.setBackgroundResource(R.drawable.shape_corner50_with_c3_bg);
                baseTextView.setTextAppearance(com.garritro.babyhealth.R.style.LectureCategoryStyle);
                baseTextView.setGravity(Gravity.CENTER);
                keywordView.addView(baseTextView, layoutParams);
            }
        }
    }

    /**
     * With setLoading true the request is always page 1, as used after a sort change. Otherwise
     * page is incremented only on pull-up. For example, after a pull-down sets page to 1, the next
     * pull-up requests page 2 and the one after that page 3. Pages hold 30 comments. Only page 1
     * passes the activity. The sort type comes from the comment bar, or 0 without one.
     */
    private void loadComments(boolean setLoading) {
        if (BaseApplication.isCommunityOff()) {
            finishRefreshDelayed();
            return;
        }
        int pageNo;
        if (setLoading) {
            pageNo = 1;
        } else {
            if (isPullUp) {
                ++page;
            }
            pageNo = page;
        }
        CommentUtil.getCommentsPage(pageNo == 1 ? activity : null, isBaby ? "BABYCG" : "MOTHERCG", changeId, commentTopView != null ? commentTopView.getSortType() : 0, pageNo, 30, new APIBase.ResponseListener<CommentsRspData>() {
            @Override
            public void onSuccess(CommentsRspData responseData, String url, String cacheKey, String extra, boolean isCache) {
                // Routes the page to the fragment's onSuccess, which handles both cached and fresh
                // results the same way.
                PregnantMotherChangeDetailFragment.this.onSuccess(responseData, url, cacheKey, extra, isCache);
            }

            @Override
            public void onFailure(int errorCode, String message) {
                finishRefreshDelayed();
            }

            @Override
            public void onFailureWithException(String message, Exception e) {
                ResponseErrorNotifier.notifyError(this, message, e);
            }
        });
    }

    /**
     * Finds the comment named by the event and moves its like count by one, up on add and down
     * otherwise, with the matching liked status. The list is refreshed only when a match is found.
     */
    public void updatePraiseStatus(AddDeleteEvent event) {
        boolean find = false;
        if (Util.getCount(adapter.getItems()) > 0 && !TextUtils.isEmpty(event.getResourceId())) {
            for (Comment comment : adapter.getItems()) {
                if (event.getResourceId().equals(comment.getCommentId())) {
                    comment.setLikedCount(event.isAdd() ? comment.getLikedCounts() + 1 : comment.getLikedCounts() - 1);
                    comment.setUserLikedStatus(event.isAdd() ? 1 : 0);
                    find = true;
                    break;
                }
            }
        }
        if (find) {
            notifyAdapterChanged();
        }
    }

    /**
     * The reply intent carries the new comment as JSON under "content" and its root comment id
     * under "id".
     */
    public void onCommentReplied(Intent data) {
        if (data != null) {
            Comment comment = Util.parseJson(data.getStringExtra("content"), Comment.class);
            String rootId = data.getStringExtra("id");
            addReplyToComment(comment, rootId);
        }
    }


    /**
     * Removes the first comment whose id matches. If it carried the top-end marker, the item
     * before it takes the marker so the boundary of pinned comments stays in place. Both counts
     * drop by one only when something is removed.
     */
    public void removeComment(String id) {
        Iterator<Comment> iterator = adapter.getItems().iterator();
        while (iterator.hasNext()) {
            Comment comment = iterator.next();
            if (comment != null && id != null && id.equals(comment.getCommentId())) {
                if (comment.isTopEnd()) {
                    for (int i = 0; i < adapter.getItems().size(); i++) {
                        if (comment.getCommentId().equals((adapter.getItems().get(i).getCommentId()))) {
                            if (i - 1 >= 0) {
                                adapter.getItems().get(i - 1).setTopEnd(true);
                                break;
                            }
                        }
                    }
                }
                iterator.remove();
                if (commentTopView != null) {
                    commentTopView.updateCount(1, false);
                }
                if (weekTabFragment != null && isTabVisible) {
                    weekTabFragment.changeCount(1, false);
                }
                notifyAdapterChanged();
                break;
            }
        }
    }

    /**
     * A new sort restarts from an empty list and page 1.
     */
    @Override
    public void onSortTypeChanged(int sortType) {
        if (commentTopView != null) {
            commentTopView.updateSortViewByType(sortType);
        }
        page = 1;
        if (adapter != null) {
            adapter.clear();
        }
        loadComments(true);
    }

    /**
     * Clears the items and the pull-up flag. The page resets to 1 only when the network check
     * passes. Until a detail has supplied changeId, the detail is reloaded instead of comments.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (adapter != null) {
            adapter.clear();
        }
        isPullUp = false;
        if (checkNetworkAvailable(false)) {
            page = 1;
        }
        if (TextUtils.isEmpty(changeId)) {
            loadDetail();
        } else {
            loadComments(false);
        }
    }

    /**
     * Without a network the refresh simply ends. Otherwise the next page is loaded, or the detail
     * if it has not loaded yet.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        isPullUp = true;
        if (checkNetworkAvailable(true)) {
            if (TextUtils.isEmpty(changeId)) {
                loadDetail();
            } else {
                loadComments(false);
            }
        } else {
            finishRefreshDelayed();
        }
    }

    /**
     * Builds the share snap: the title is the parent tab's week label plus a baby or mother
     * suffix, or just the suffix when the label is empty. The business args are the age fields as
     * JSON, and the URL is the detail image.
     */
    public TopicSnapInfo buildTopicSnapInfo(boolean isComment) {
        GetMotherChange.ItemArgsBean itemArgsBean = new GetMotherChange.ItemArgsBean(month, preMatureMonth, pregnantWeekId, isComment);
        GetMotherChange.BizArgsBean bizArgsBean = new GetMotherChange.BizArgsBean(itemArgsBean.getJson(isBaby));
        String weekText = "";
        if (weekTabFragment != null && !TextUtils.isEmpty(weekTabFragment.getWeekLabel())) {
            weekText = weekTabFragment.getWeekLabel();
        }
        TopicSnapInfo snapInfo;
        if (isBaby) {
            snapInfo = new TopicSnapInfo(weekText + "养育提醒");
        } else {
            snapInfo = new TopicSnapInfo(weekText + "准妈妈提醒");
        }
        snapInfo.setBizArgs(Util.getJson(bizArgsBean));
        snapInfo.setUrl(imgUrl);
        return snapInfo;
    }

    /**
     * Header count minus one is the comment header, so the comment list starts at the top of the
     * screen.
     */
    public void scrollToCommentList() {
        if (refreshListView != null && refreshListView.getRefreshableView() != null) {
            refreshListView.getRefreshableView().setSelection(refreshListView.getRefreshableView().getHeaderViewsCount() - 1);
        }
    }

    /**
     * The comment must be non-null. A comment with replied-member info is appended to the reply
     * list of the comment whose id is rootId, creating that list if it is null; any other comment
     * becomes a new top-level item. Counts rise by one either way, even if no root matches.
     */
    public void addReplyToComment(Comment comment, String rootId) {
        if (adapter != null) {
            if (comment.getRepliedMemberInfo() != null) {
                // 二级评论
                for (Comment commentItem : adapter.getItems()) {
                    if (commentItem != null && commentItem.getCommentId() != null && commentItem.getCommentId().equals(rootId)) {
                        List<Comment> replyList = commentItem.getReplyCommentList();
                        if (replyList == null) {
                            replyList = new ArrayList<>();
                            replyList.add(comment);
                            commentItem.setReplyCommentList(replyList);
                        } else if (Util.getCount(replyList) >= 0) {
                            replyList.add(comment);
                        }
                        break;
                    }
                }
            } else {
                // 一级评论
                adapter.addItem(comment);
            }
            if (commentTopView != null) {
                commentTopView.updateCount(1, true);
            }
            if (weekTabFragment != null && isTabVisible) {
                weekTabFragment.changeCount(1, true);
            }
            notifyAdapterChanged();
        }
    }

    /**
     * Records visibility for the count gates and, on becoming visible, pushes the stored total to
     * the parent tab.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isTabVisible = isVisibleToUser;
        if (isVisibleToUser && weekTabFragment != null && isVisibleToUser) {
            weekTabFragment.setCount(commentTotal);
        }
    }

    /**
     * Pulling is disabled while the community is off, since loadComments would fetch nothing.
     */
    @Override
    public PullToRefreshBase.Mode getPullMode() {
        if (BaseApplication.isCommunityOff()) {
            return PullToRefreshBase.Mode.DISABLED;
        } else {
            return super.getPullMode();
        }

    }
}
