/*
 * Shows one prenatal-exam week as a pull-to-refresh list: a header that fetches the exam detail
 * for the week, and below it a paged list of comments for the same week. The header load and the
 * first comment page each set one bit in loadFlags. Once both bits are set, notifyIfAllLoaded
 * unhides the comments and hands the week and the tip view to the hosting activity through
 * PrenatalExamListener. Two CommentTopView instances are kept in step for sort type and comment
 * count: one inside the header and one floating copy. Pull-down restarts both loads, while pull-up
 * fetches the next comment page.
 */
package com.garritro.babyhealth.biz.prenatalexam.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.prenatalexam.GetPrenatalExamDetail;
import com.garritro.babyhealth.api.prenatalexam.GetPrenatalExamDetail.GetPrenatalExamDetailRsp;
import com.garritro.babyhealth.api.prenatalexam.GetPrenatalExamDetail.PrenatalExamData;
import com.garritro.babyhealth.api.prenatalexam.GetPrenatalExamDetail.PrenatalExamDetail;
import com.garritro.babyhealth.biz.knowledge.KeywordViewUtil;
import com.garritro.babyhealth.biz.knowledge.widget.KeywordView;
import com.garritro.babyhealth.biz.prenatalexam.PrenatalExaminationActivity;
import com.garritro.babyhealth.util.BabyhealthDialogUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.comment.model.Comment;
import com.garritro.lib.comment.model.CommentsRspData;
import com.garritro.lib.comment.util.CommentUtil;
import com.garritro.lib.comment.widget.CommentAdapter;
import com.garritro.lib.comment.widget.CommentTopView;
import com.garritro.lib.eventbus.event.AddDeleteEvent;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.ui.view.BaseRefreshView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The comments are the list items and the exam detail lives in the header. The fragment also
 * listens for sort changes from either comment top view.
 */
public class PrenatalExaminationFragment extends BaseRefreshFragment<Comment, CommentsRspData> implements CommentTopView.CommentTopViewUpdateListener {
    /**
     * The two load bits combine to FLAG_ALL_LOADED = 3. Readiness is signalled only when loadFlags
     * equals exactly 3.
     */
    private static final int FLAG_HEADER_LOADED = 1;
    private static final int FLAG_COMMENTS_LOADED = 1<<1;
    private static final int FLAG_ALL_LOADED = FLAG_HEADER_LOADED | FLAG_COMMENTS_LOADED;

    private PrenatalExamHeaderView headerView;

    private CommentTopView topView, secondTopView;

    /**
     * Read from the "id" argument in onCreate and left at 0 without arguments. Both the detail API
     * and the comment query send pregnancyWeek + 1, not the value itself.
     */
    private int pregnancyWeek;

    /**
     * Assigned in onAttach by casting the host activity, so the host must be a
     * PrenatalExaminationActivity or attaching throws ClassCastException.
     */
    private PrenatalExamListener listener;

    // 头部与评论都加载完成后才通知界面
    private AtomicInteger loadFlags = new AtomicInteger(0);

    /**
     * Taken from the first data view built in genItemView, hidden when the user expands the "more"
     * data, and passed to onDataLoaded.
     */
    private View tipView;

    @Override
    public APIBaseRequest createRequest() {
        return null;
    }

    @Override
    public void onSuccess(CommentsRspData fastJsonRsp, String url, String id, String info, boolean cache) {

    }

    @Override
    public void onFailure(int errorCode, String id) {

    }

    @Override
    public Object getTitleString() {
        return null;
    }

    /**
     * Either top view can trigger this. Both are synced so the header copy and the floating copy
     * show the same sort type. The reload uses isRefresh = true, which forces page 1 and clears
     * the adapter on success.
     */
    @Override
    public void onSortTypeChanged(int sortType) {
        if (topView != null) {
            topView.updateSortViewByType(sortType);
        }

        if (secondTopView != null) {
            secondTopView.updateSortViewByType(sortType);
        }

        loadComments(true);
    }

    public interface PrenatalExamListener {
        /**
         * 加载失败
         *
         * @param noneNetwork 是否无网络类型的加载失败
         */
        void onNetworkError(boolean noneNetwork);

        /**
         * 数据加载完成
         *
         * @param fragment 当前界面
         * @param week 当前产检周
         * @param tipView 准妈妈提示
         */
        void onDataLoaded(Fragment fragment, int week, View tipView);
    }

    @Override
    public void showConnectExceptionView(boolean show) {
        super.showConnectExceptionView(show);
        // The error is reported to the listener only while the refresh view is visible, and always
        // as a non "no network" failure.
        if (isRefreshViewVisible()) {
            if (listener != null) {
                listener.onNetworkError(false);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        listener = (PrenatalExaminationActivity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The key "id" must match the one written by newInstance.
            pregnancyWeek = getArguments().getInt("id");
        }

    }

    @Override
    public BaseRefreshAdapter<Comment> createAdapter() {
        // The header is created before the adapter is returned. topView is assigned only when the
        // header inflates its layout in getContentView, and onViewCreated later relies on that
        // field.
        headerView = new PrenatalExamHeaderView(activity);
        headerView.setUIListener(this);

        refreshListView.getRefreshableView().setDivider(null);
        refreshListView.getRefreshableView().setDividerHeight(0);

        refreshListView.getRefreshableView().addHeaderView(headerView);
        refreshListView.getRefreshableView().setHeaderDividersEnabled(false);

        // With the community switched off there are no comments to page, so pulling is disabled
        // entirely.
        if (BaseApplication.isCommunityOff()) {
            refreshListView.setRefreshMode(PullToRefreshBase.Mode.DISABLED, BaseRefreshListView.PullStyle.AUTO);
        }

        return new PrenatalExamCommentAdapter(activity, this, pregnancyWeek);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!ButtonClickUtil.isFastDoubleClick(view)) {
            // ListView positions count header views too, so the header count is subtracted. A
            // negative result means the tap landed on the header and is ignored.
            int pos = position - refreshListView.getRefreshableView().getHeaderViewsCount();
            if (pos >= 0) {
                Comment comment = adapter.getItem(pos);
                LogUtil.i(TAG, "onItemClick position[" + position + "] bean[" + comment + "]");
                if (comment != null && UserInforUtil.isSelf(comment.getCommentMemberInfo().getMemberId())) {
                }
            }
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Only with a network are the page and load bits reset. Offline, the header and comments
        // are still asked to load with whatever page is current.
        if (checkNetworkAvailable(false)) {
            page = 1;
            resetLoadFlags();
        }

        if (headerView != null) {
            // The activity is passed only when this page is the one visible to the user; other
            // pages refresh with null.
            headerView.refresh(getUserVisibleHint() ? activity : null);
        }

        loadComments(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Without a network the pull-up spinner is just closed after a delay, and no request is
        // made.
        if (checkNetworkAvailable(true)) {
            loadComments(false);
        } else {
            finishRefreshDelayed();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setFooterBackground(R.color.c2);

        setLoadMoreBackground(R.color.c2);

        // Second copy of the comment top view. It is handed to setFloatingPlaceHolder along with
        // the in-header topView and headerView, and it shares this fragment as listener so sort
        // changes from either copy reach onSortTypeChanged.
        secondTopView = new CommentTopView(activity);
        setFloatingPlaceHolder(secondTopView, topView, headerView);
        secondTopView.setBackgroundResource(R.color.c2);
        secondTopView.setListener(this);
    }

    /**
     * 发送完评论
     */
    public void onCommentPosted(Intent intent) {
        // The new comment is inserted according to the current sort type, or 0 when no top view
        // exists. Both count views then increase by one.
        CommentUtil.insertCommentFromIntent((CommentAdapter) adapter, intent, topView != null ? topView.getSortType() : 0);
        updateCommentCount(1, true);
    }

    /**
     * Scans top-level comments for commentId and removes at most one comment. Example: comment A
     * has id "a" and replies r1 and r2. removeComment("r2") deletes r2 from A's reply list;
     * removeComment("a") deletes A itself. Either way the count drops by one and the adapter is
     * notified. If commentId is null nothing matches and nothing is removed.
     */
    public void removeComment(String commentId) {
        Iterator<Comment> comments = adapter.getItems().iterator();
        while (comments.hasNext()) {
            Comment comment = comments.next();
            if (comment == null) {
                continue;
            }

            // A comment whose own id is the target goes to the else-if branch and is removed as a
            // whole, together with its replies.
            if (Util.getCount(comment.getReplyCommentList()) > 0
                    && !(commentId != null && commentId.equals(comment.getCommentId()))) {
                boolean isDeleted = false;
                // A comment that has replies and is not itself the target is searched through its
                // replies. Only the first match is removed.
                Iterator<Comment> replyComments = comment.getReplyCommentList().iterator();
                while (replyComments.hasNext()) {
                    Comment replyComment = replyComments.next();

                    if (replyComment != null && replyComment.getCommentId() != null
                            && replyComment.getCommentId().equals(commentId)) {
                        replyComments.remove();
                        updateCommentCount(1, false);
                        isDeleted = true;
                        break;
                    }
                }

                // Without a match among this comment's replies the outer loop moves on to the next
                // top-level comment.
                if (isDeleted) {
                    notifyAdapterChanged();
                    break;
                }
            } else if (commentId != null && commentId.equals(comment.getCommentId())) {
                // Called while the comment is still in the list, before the iterator removes it.
                CommentUtil.markPreviousTopEnd(comment, adapter.getItems());
                comments.remove();
                updateCommentCount(1, false);
                notifyAdapterChanged();
                break;
            }
        }
    }

    /**
     * Applies the same delta to both top views so the header and floating counts never diverge.
     */
    private void updateCommentCount(int count, boolean add) {
        if (topView != null) {
            topView.updateCount(count, add);
        }

        if (secondTopView != null) {
            secondTopView.updateCount(count, add);
        }
    }

    private void loadComments(boolean isRefresh) {
        // With the community off no request is sent. The pending refresh is simply finished.
        if (BaseApplication.isCommunityOff()) {
            finishRefreshDelayed();
            return;
        }

        // The query uses the "ANTL" type, week + 1 as id, and the current sort type (0 without a
        // top view). It asks for page 1 on refresh, otherwise the current page, with 30 comments
        // per page.
        CommentUtil.getCommentsPage(isRefresh ? activity : null, "ANTL", String.valueOf(pregnancyWeek + 1),
                topView == null ? 0 : topView.getSortType(), isRefresh ? 1 : page, 30,
                new APIBase.ResponseListener<CommentsRspData>() {
                    @Override
                    public void onSuccess(CommentsRspData fastJsonRsp, String url, String id, String info, boolean success) {
                        if (success) {
                            // Either a sort or refresh reload, or a pull-down that reset page to
                            // 1, starts a fresh list, so old items are cleared before the new page
                            // is added.
                            if (isRefresh || page == 1) {
                                page = 1;
                                if (adapter != null) {
                                    adapter.clear();
                                }
                            }

                            List<Comment> comments = fastJsonRsp.getCommentList();
                            // Post-increment: the first page is handled here and page becomes 2
                            // for the next pull-up. Only this first page sets the comment load bit
                            // and the counts.
                            if (page++ == 1) {
                                loadFlags.set(loadFlags.get() | FLAG_COMMENTS_LOADED);
                                int commentCount = fastJsonRsp.getTotal();
                                if (topView != null) {
                                    // When the server total is 0, the number of returned comments
                                    // is shown instead. Example: total 0 with 7 comments returned
                                    // shows 7.
                                    topView.updateCountView(commentCount == 0 ? Util.getCount(comments) : commentCount);
                                }

                                if (secondTopView != null) {
                                    secondTopView.updateCountView(commentCount == 0 ? Util.getCount(comments) : commentCount);
                                }

                                notifyIfAllLoaded();
                            }

                            setItems(comments);

                            if (adapter != null) {
                                ((CommentAdapter) adapter).setShowHeader(!fastJsonRsp.hasNext());
                                // The "no more data" footer appears only when the list holds more
                                // than 2 comments, for example 3 or more.
                                if (Util.getCount(adapter.getItems()) > 2) {
                                    refreshListView.setIsShowNoMoreDataLayout(true);
                                } else {
                                    refreshListView.setIsShowNoMoreDataLayout(false);
                                }
                            }
                        } else {
                            // An unsuccessful response only closes the refresh. The comment bit
                            // stays unset, so onDataLoaded is not fired by this response.
                            finishRefreshDelayed();
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String id) {
                        finishRefreshDelayed();
                    }

                    @Override
                    public void onFailureWithException(String message, Exception e) {
                        ResponseErrorNotifier.notifyError(this, message, e);
                    }
                });
    }

    /**
     * Stores the week under "id", the key onCreate reads back.
     */
    public static PrenatalExaminationFragment newInstance(int pregnancyWeek) {
        PrenatalExaminationFragment fragment = new PrenatalExaminationFragment();
        Bundle args = new Bundle();
        args.putInt("id", pregnancyWeek);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Inner, non-static class: it reads and writes the fragment's activity, topView, tipView and
     * loadFlags directly. Its data comes from the GetPrenatalExamDetail request built in getApi.
     */
    public class PrenatalExamHeaderView extends BaseRefreshView<GetPrenatalExamDetailRsp> implements View.OnClickListener {

        private KeywordView mMoreDataItemView;

        private TextView mViewMore, mMoreTitleText;

        private LinearLayout mHeader;

        private View mMoreTitleView;

        public PrenatalExamHeaderView(Context context) {
            super(context);
        }

        @Override
        protected View getContentView() {
            mHeader = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.prenatal_exam_header, null, false);
            if (mHeader != null) {
                mViewMore = mHeader.findViewById(R.id.view_more);
                mMoreDataItemView = mHeader.findViewById(R.id.keyword_view);
                mMoreTitleView = mHeader.findViewById(R.id.more_title_view);
                mMoreTitleText = mHeader.findViewById(R.id.more_title);
                // Sets the fragment's topView and registers the fragment as its listener. Sort
                // changes from the header copy therefore land in onSortTypeChanged.
                topView = mHeader.findViewById(R.id.coup_detail_comment_count_layout);
                topView.setListener(PrenatalExaminationFragment.this);

                if (BaseApplication.isCommunityOff()) {
                    topView.setVisibility(View.GONE);
                }
            }
            return mHeader;
        }

        @Override
        protected APIBaseRequest getApi() {
            // Like the comment query, the detail request uses week + 1.
            return new GetPrenatalExamDetail(pregnancyWeek + 1);
        }

        @Override
        protected void refreshView(GetPrenatalExamDetailRsp data, String url, String id, String info, boolean success) {
            // resetLoadFlags clears only a completed cycle (3), so a header reload after a full
            // load starts from 0. The header bit is set even when the response failed, so a failed
            // header does not block notifyIfAllLoaded.
            resetLoadFlags();
            loadFlags.set(loadFlags.get() | FLAG_HEADER_LOADED);
            if (data != null && success) {

                if (mHeader != null) {
                    mMoreTitleView.setVisibility(View.GONE);
                    //移除原有的
                    for (int i = mHeader.getChildCount() - 1; i >= 0; i--) {
                        View child = mHeader.getChildAt(i);
                        if (child != null && (child instanceof PrenatalExaminationDataView)) {
                            mHeader.removeViewAt(i);
                        }
                    }
                    int size = Util.getCount(data.getDetail());
                    if (size > 0) {
                        for (int i = 0; i < size; i++) {
                            final PrenatalExamDetail item = Util.getItem(data.getDetail(), i);
                            // Details at index 0 and 1 each become their own data view. Every
                            // later detail goes into the single shared "more" section, so for
                            // three or more later items the last one's title, data and click
                            // handler are what remain.
                            if (i > 1) {
                                mMoreTitleView.setVisibility(View.VISIBLE);
                                if (!TextUtils.isEmpty(item.getTitle())) {
                                    mMoreTitleText.setText(item.getTitle());
                                } else {
                                    // Fallback title used when the detail has no title of its own.
                                    mMoreTitleText.setText("更多指标解读");
                                }
                                // With more than 5 data entries only a preview is shown first, and
                                // the view-more button reveals the full list.
                                if (Util.getCount(item.getDatas()) > 5) {
                                    mViewMore.setVisibility(View.VISIBLE);
                                    mViewMore.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            StatisticsUtil.onClick(v);
                                            if (!ButtonClickUtil.isFastDoubleClick(v)) {
                                                StatisticsUtil.onEvent(activity, "preg_home", "产检数据更多点击");
                                                // Expanding hides the button and the first view's
                                                // tip, then rebuilds the keyword view with all of
                                                // this item's data.
                                                mViewMore.setVisibility(View.GONE);
                                                if (tipView != null) {
                                                    tipView.setVisibility(View.GONE);
                                                }
                                                initMoreDataItemView(item.getDatas());

                                            }

                                        }
                                    });

                                    // 取前5个非空数据
                                    List<PrenatalExamData> exams = new ArrayList<>();
                                    // Skips null entries until 5 are collected or the list ends.
                                    // Example: [a, null, b, c, d, e, f] yields a, b, c, d, e and
                                    // stops at j = 6.
                                    for(int added = 0, j = 0; added < 5 && j < item.getDatas().size(); ) {
                                        PrenatalExamData exam = item.getDatas().get(j++);
                                        if(exam != null) {
                                            exams.add(exam);
                                            added++;
                                        }
                                    }

                                    initMoreDataItemView(exams);
                                } else {
                                    mViewMore.setVisibility(View.GONE);
                                    initMoreDataItemView(item.getDatas());
                                }
                            } else {
                                genItemView(i, item);
                            }
                        }
                    }
                }

            }
            // Runs on success and failure alike, so the listener fires as soon as the first
            // comment page has also arrived.
            notifyIfAllLoaded();


        }

        private void genItemView(int pos, PrenatalExamDetail detail) {
            PrenatalExaminationDataView dataView = new PrenatalExaminationDataView(activity);
            // Only position 0 is initialised with the tip flag set. Its tip view is captured just
            // below for onDataLoaded and the view-more click.
            dataView.init(activity, detail, pos == 0);
            // Inserted at pos (0 or 1), so the generated data views sit above the fixed children
            // of the inflated layout.
            mHeader.addView(dataView, pos);
            if (pos == 0) {
                tipView = dataView.getTipView();
            }
        }


        private void initMoreDataItemView(List<PrenatalExamData> datas) {
            // This header is the chip click listener, so tapping any chip ends in onClick with its
            // PrenatalExamData as the view tag.
            KeywordViewUtil.initKeywordView(activity, mMoreDataItemView,
                    KeywordViewUtil.genMarginLayoutParams(activity, R.dimen.prenatal_keyword_item_height,
                            R.dimen.prenatal_keyword_item_horizontal_margin, R.dimen.prenatal_keyword_item_vertical_margin),
                    R.drawable.shape_corner18_with_c3_bg, 15, datas, this);
        }

        @Override
        public void onClick(View v) {
            StatisticsUtil.onClick(v);
            if (!ButtonClickUtil.isFastDoubleClick(v)) {
                StatisticsUtil.onEvent(activity, "preg_home", "产检数据单项点击");
                // The tag is expected to be set by KeywordViewUtil. A chip without a tag shows no
                // dialog.
                PrenatalExamData exam = (PrenatalExamData) v.getTag();
                if (exam != null) {
                    BabyhealthDialogUtil.showPrenatalWordDialog(activity, exam);
                }
            }
        }
    }

    /**
     * Example: the header finishes first (flags 1) and nothing happens. The first comment page
     * then brings flags to 3, which fires the callback and clears the flags to 0. The next cycle
     * must set both bits again.
     */
    private void notifyIfAllLoaded() {
        if (loadFlags.get() == FLAG_ALL_LOADED) {
            loadFlags.set(0);

            if (adapter != null) {
                ((CommentAdapter) adapter).setHidden(false);
            }

            if (listener != null) {
                listener.onDataLoaded(PrenatalExaminationFragment.this, pregnancyWeek, tipView);
            }
        }
    }

    /**
     * Partial progress is kept. Example: flags 1 (header done, comments pending) stays 1, so a
     * refresh does not lose the header bit; only 3 is cleared.
     */
    private void resetLoadFlags() {
        int loadFlag = loadFlags.get();
        if (loadFlag == FLAG_ALL_LOADED) {
            loadFlags.set(0);
        }
    }

    /**
     * Only top-level comments are checked, and the first one whose id ends the event's resource id
     * takes the new praise state.
     */
    public void updatePraiseStatus(AddDeleteEvent event) {
        CommentAdapter adapter = (CommentAdapter) this.adapter;
        if (adapter != null && adapter.getItems() != null && event != null) {
            for (Comment comment : adapter.getItems()) {
                if (comment != null && event.getResourceId().endsWith(comment.getCommentId())) {
                    comment.setPraised(event.isAdd());
                    adapter.notifyDataSetChanged();
                    break;
                }
            }

            // 不判断二级评论的点赞状态
        }
    }
}
