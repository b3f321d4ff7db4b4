/*
 * Shows one course note as a list header above a pull-to-refresh list of its comments. A refresh
 * starts at the header, which fetches the note detail, fills the header views and fragment fields,
 * and then asks the base fragment to reload comments. Comment pages are requested with the note id
 * and a cursor that becomes the last comment's id, since paging is switched off. The hosting
 * NoteDetailActivity is called for praise clicks, the reply box, and action-bar alpha and
 * transparency, while an OnDetailLoadedListener hears when the first load finishes or fails.
 * Comment and praise counts are kept locally, and comment changes are broadcast.
 */
package com.garritro.babyhealth.biz.note;

import android.content.Context;
import android.content.DialogInterface;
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

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.coup.FindCoup;
import com.garritro.babyhealth.api.coursenote.DeleteNoteComment;
import com.garritro.babyhealth.api.coursenote.GetCourseNoteDetail;
import com.garritro.babyhealth.api.coursenote.GetNoteComment;
import com.garritro.babyhealth.biz.coup.CommentUtil;
import com.garritro.babyhealth.biz.coup.adapter.CoupCommentAdapter;
import com.garritro.babyhealth.biz.coup.adapter.CoupPraiseAdapter;
import com.garritro.babyhealth.biz.photo.adapter.GridImageAdapter;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.api.comment.CommentListResponseData;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.ui.view.BaseRefreshView;
import com.garritro.lib.ui.view.CommonUserInfoView;
import com.garritro.lib.ui.view.CompleteGridView;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.FollowProcessListener;
import com.garritro.lib.util.FollowProcessUtil;
import com.garritro.lib.util.FollowUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The generic types bind the base fragment to comment items and comment-list responses;
 * FollowProcessListener lets the header's follow button report back through the updateFollow
 * methods below.
 */
public class NoteDetailFragment extends BaseRefreshFragment<CommentListResponseData.CommentInfo, CommentListResponseData> implements FollowProcessListener {

    /**
     * Read when the note-detail and comment requests are built, so setNoteId must run before
     * either request is created.
     */
    private int noteId;

    /**
     * Loads and renders the note; created in createAdapter and added to the ListView as its
     * header.
     */
    private NoteDetailHeaderView headerView;

    /**
     * These view fields stay null until NoteDetailHeaderView.getContentView inflates the header
     * and binds them; updateCommentCountViews and updatePraiseState use several of them without a
     * null check.
     */
    private LinearLayout headerLayout = null;

    private TextView coupTitleView = null;

    private TextView locationView = null;

    private ImageView headImage = null;

    private CommonUserInfoView nickView = null;

    private TextView timeView = null;

    private TextView courseTitleView = null;

    private ImageView followButton ;

    private TextView contentTextView = null;

    private ImageView praiseIcon;

    private View topView;

    private View deletedView;

    private CompleteGridView pickeysGrid ;

    private View diverView ;

    private View commentCountLayout;

    /**
     * Reset to the size of the note's praise list on each header refresh, then moved by one in
     * updatePraiseState, and never left below zero.
     */
    private int praiseCount = 0;

    /**
     * Taken from the server total on the first page, then changed by one when a comment is added;
     * it drives the count views and the count broadcast.
     */
    private int commentCount = 0;

    private CoupPraiseAdapter praiseAdapter = null;

    /**
     * Backing list shared with praiseAdapter, so each change here is followed by
     * notifyDataSetChanged.
     */
    private List<FindCoup.PraiseInfoContent> praiseList = new ArrayList<>();

    /**
     * Written by the header's refreshView and null until that succeeds, so every reader checks it
     * first.
     */
    private GetCourseNoteDetail.CourseNoteDetail noteDetail = null;

    /**
     * Forwards praise taps to the host activity; the getActivity check skips taps that arrive
     * after the fragment is detached.
     */
    private View.OnClickListener praiseClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (getActivity() != null){
                ((NoteDetailActivity)getActivity()).praiseOnClick(v);
            }
        }
    };

    /**
     * Both are filled by the header refresh: the share URL comes from the response and the cover
     * is the note's first picture; each stays null until then, and the cover also stays null when
     * there are no pictures.
     */
    private String shareUrl;
    private String coverImage;
    /**
     * Spacer that is shown and hidden together with the comment-count row.
     */
    private View paddingView;

    /**
     * True when the last visible position is the list's last row, headers and footers included.
     */
    private boolean isListAtBottom() {
        ListView listView = refreshListView.getRefreshableView();
        // With a null ListView the index stays 0 and the check below is skipped, so the method
        // returns false.
        int itemLastIndex = 0;
        if (listView != null) {
            itemLastIndex = listView.getCount();
        }
        if (listView != null && listView.getLastVisiblePosition() == itemLastIndex - 1) {
            return true;
        }
        return false;
    }

    /**
     * Calls the base implementation directly because the override below refreshes only the header;
     * the header calls this after a successful load, so comments are reloaded after the note.
     */
    private void refreshList() {
        super.onPullDownToRefresh(refreshListView);
    }

    /**
     * Hides the spacer and count row when there are no comments, and always broadcasts the count
     * with the note id, so it must be called after every commentCount change.
     */
    private void updateCommentCountViews() {
        if (commentCount <= 0) {
            paddingView.setVisibility(View.GONE);
            commentCountLayout.setVisibility(View.GONE);
        } else {
            paddingView.setVisibility(View.VISIBLE);
            commentCountLayout.setVisibility(View.VISIBLE);
        }
        BroadcastUtil.sendNoteComment(activity, noteId, commentCount);
    }

    /**
     * Passes an alpha from 0 to 1 to the host's action bar: 0 while the header top is in view, 1
     * once the list is scrolled past it.
     */
    private void setHeaderAlpha(float alpha) {
        if (getActivity() != null){
            ((NoteDetailActivity)getActivity()).setActionBarAlpha(alpha);
        }
    }

    /**
     * Makes onSuccess notify the listener only once; later pages and refreshes skip
     * onDetailLoaded.
     */
    private boolean hasLoaded = false;

    /**
     * Only a refresh with a listener set notifies: onLoadingChanged(true) at once, then
     * onDetailReady 200 ms later on the list's queue, with the listener checked again when the
     * delayed call runs.
     */
    private void onDetailLoaded(boolean refresh) {
        if (refresh && refreshListView != null && loadedListener != null) {
            loadedListener.onLoadingChanged(true);
            refreshListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (loadedListener != null) {
                        loadedListener.onDetailReady();
                    }
                }
            }, 200);
        }
    }

    /**
     * Called with true once the note renders, and with false 300 ms after an error view shows.
     */
    private void setTitleBarVisible(boolean visible) {
        if (getActivity() != null){
            ((NoteDetailActivity)getActivity()).setActionBarTransparent(visible);
        }
    }

    /**
     * Flags the comment as the author's when the current user wrote the note, inserts it, raises
     * the count, refreshes the count views and broadcasts the comment with true.
     */
    public void addComment(CommentListResponseData.CommentInfo comment) {
        if(noteDetail != null && ProfileUtil.getUserId(activity) == noteDetail.getUserId()) {
            comment.setIsAuthor(true);
        }

        insertItem(comment);
        notifyAdapterChanged();
        commentCount += 1;
        updateCommentCountViews();

        BaseBroadcastUtil.sendCommentBroadcast(activity, comment, true);
    }

    public GetCourseNoteDetail.CourseNoteDetail getNoteDetail() {
        return noteDetail;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    /**
     * May be null, so every use is guarded.
     */
    private OnDetailLoadedListener loadedListener;

    @Override
    public void onSuccess(CommentListResponseData data, String utkey, String pushAlertKey, String url, boolean cache) {
        if (data.getPageList() != null) {
            // The server total is taken only when page is 1; other pages keep the locally tracked
            // count.
            if (page == 1) {
                commentCount = data.getPageList().getTotal();
            }

            setItems(data.getPageList().getContent());

            // With paging off, the page field works as a cursor and becomes the id of the last
            // comment received, which createRequest then sends. Example: a batch ending in comment
            // id 5120 makes the next request GetNoteComment(noteId, 5120).
            if(!getPagingEnabled()){
                int count = Util.getCount(data.getPageList().getContent());
                if (count > 0){
                    CommentListResponseData.CommentInfo comment = data.getPageList().getContent().get(count - 1);
                    if (comment != null){
                        page = comment.getId();
                    }
                }
            }

            updateCommentCountViews();

            // getPageNumber() == 1 becomes the refresh flag that decides whether the listener is
            // told.
            if (!hasLoaded) {
                hasLoaded = true;
                onDetailLoaded(data.getPageList().getPageNumber() == 1);
            }
        }
        // Reached even when getPageList() is null, so the refresh is always finished.
        finishRefresh();
    }

    public void scrollToFirstComment() {
        if (refreshListView != null && refreshListView.getRefreshableView() != null) {
            refreshListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs 300 ms after the call and selects position headerViewsCount + 1,
                    // reading the ListView again at run time.
                    refreshListView.getRefreshableView().setSelection(refreshListView.getRefreshableView().getHeaderViewsCount() + 1);
                }
            }, 300);
        }
    }

    public void setOnDetailLoadedListener(OnDetailLoadedListener listener) {
        loadedListener = listener;
    }

    public void setNoteId(int noteId){
        this.noteId = noteId;
    }

    public void updatePraiseState(boolean praised) {
        if (praiseIcon != null) {
            ImageUtil.displayImage("drawable://" + (praised ? R.drawable.coup_praised : R.drawable.coup_unpraised), praiseIcon);
        }

        if (noteDetail != null) {
            noteDetail.setIsPraised(praised);
            if (!praised) {
                // The loop breaks right after remove, because going on with a for-each after
                // removing from its list throws ConcurrentModificationException; only the first
                // entry for the current user is removed.
                for (FindCoup.PraiseInfoContent praiseInfoContent : praiseList) {
                    if (UserInforUtil.getUserId() == praiseInfoContent.getUserId()) {
                        praiseList.remove(praiseInfoContent);
                        praiseCount--;
                        praiseAdapter.notifyDataSetChanged();
                        break;
                    }
                }
                // Covers a removal made while the count was already zero.
                if (praiseCount < 0) {
                    praiseCount = 0;
                }

                if (praiseCount == 0){
                    diverView.setVisibility(View.GONE);
                }
            } else {
                diverView.setVisibility(View.VISIBLE);
                // A new praise builds a local entry from the current user's nickname, id and icon,
                // and puts it at the front of the list.
                FindCoup.PraiseInfoContent content = new FindCoup.PraiseInfoContent();
                content.setNickname(UserInforUtil.getNickName());
                content.setUserId(UserInforUtil.getUserId());
                content.setUsIco(UserInforUtil.getUserIcon());
                praiseList.add(0, content);
                praiseAdapter.notifyDataSetChanged();
                praiseCount++;
            }
            onPraiseChanged();
        }
    }

    @Override
    public BaseRefreshAdapter<CommentListResponseData.CommentInfo> createAdapter() {
        // The header and praise adapter are created here. Adding the header to the ListView makes
        // headerViewsCount non-zero, which is why the click handlers subtract it.
        headerView = new NoteDetailHeaderView(activity);
        headerView.setUIListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        praiseAdapter = new CoupPraiseAdapter(activity, praiseList, true);

        refreshListView.getRefreshableView().setDivider(null);

        refreshListView.getRefreshableView().setDividerHeight(8);
        refreshListView.getRefreshableView().addHeaderView(headerView);
        refreshListView.getRefreshableView().setHeaderDividersEnabled(false);

        return new CoupCommentAdapter(getActivity(), true);
    }

    @Override
    public APIBaseRequest createRequest() {
        return new GetNoteComment(noteId, page);
    }

    @Override
    protected boolean isCacheEnabled() {
        return false;
    }

    @Override
    public void onFailure(int code, String message) {
        super.onFailure(code, message);
        // Failures also notify the listener, using page == 1 as the refresh flag; unlike
        // onSuccess, this is not limited to the first load.
        onDetailLoaded(page == 1);
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Positions include the header row; a negative result means the header was tapped, and the
        // tap is ignored.
        final int itemPosition = position - refreshListView.getRefreshableView().getHeaderViewsCount();
        if (itemPosition >= 0) {
            final CommentListResponseData.CommentInfo commentInfo = adapter.getItem(itemPosition);
            StatisticsUtil.onEvent(activity, "note", "详情页评论列表点击");
            LogUtil.i(TAG, "onItemClick position[" + position + "] bean[" + commentInfo + "]");

            // Tapping someone else's comment sets up the activity's reply box to answer it;
            // tapping your own comment does nothing.
            if (commentInfo != null && !UserInforUtil.isSelf(commentInfo.getUid())) {
                CommentUtil.setupCommentInput(((NoteDetailActivity)getActivity()).getReplyEditText(), commentInfo);
            }
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        LogUtil.i(TAG, "onItemLongClick position[" + position + "]");
        final int itemPosition = position - refreshListView.getRefreshableView().getHeaderViewsCount();
        if (itemPosition >= 0) {
            final CommentListResponseData.CommentInfo comment = adapter.getItem(itemPosition);
            if (comment != null){
                String[] items;
                // Only your own comments get the delete choice.
                if (UserInforUtil.isSelf(comment.getUid())) {
                    items = new String[] { "复制评论内容", "举报", "删除", "取消" };
                } else {
                    items = new String[] { "复制评论内容", "举报", "取消" };
                }

                DialogUtil.showAlertDialog(activity, null, items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Choices are matched by their label text, so these labels must stay equal
                        // to the ones in the arrays above.
                        if ("复制评论内容".equals(items[i])) {
                            Util.copyToClipBoard(activity, comment.getContent());
                            ToastUtil.show(activity, R.string.copied);
                        } else if ("举报".equals(items[i])) {
                            RouterUtil.openAccusation(105,
                                    String.valueOf(comment.getId()), String.valueOf(comment.getUid()), comment.getContent());
                        } else if ("删除".equals(items[i])) {
                            // Deleting needs a second confirmation before DeleteNoteComment is
                            // sent with the comment id.
                            DialogUtil.showAlertDialog(activity, null, "是否删除此评论", "确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int which) {
                                            new DeleteNoteComment(comment.getId()).request(activity, new APIBase.ResponseListener<APIEmptyResponseData>() {

                                                @Override
                                                public void onSuccess(APIEmptyResponseData data, String utkey, String pushAlertKey, String url, boolean cache) {
                                                    if (cache) {
                                                        addItem(comment);
                                                        notifyAdapterChanged();
                                                        commentCount--;
                                                        if (commentCount < 0) {
                                                            commentCount = 0;
                                                        }
                                                        updateCommentCountViews();

                                                        BaseBroadcastUtil.sendCommentBroadcast(activity, comment, false);
                                                    }
                                                }

                                                @Override
                                                public void onFailure(int errorCode, String errorMsg) {
                                                }

                                                @Override
                                                public void onFailureWithException(String msg, Exception e) {
                                                    ResponseErrorNotifier.notifyError(this, msg, e);
                                                }
                                            });
                                            // The confirmation dialog closes right after the
                                            // request is sent, without waiting for the response.
                                            dialogInterface.dismiss();
                                        }
                                    }, "取消",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                        }
                                    });
                        }

                        // Closes the option dialog after any choice.
                        dialogInterface.dismiss();
                    }
                });
            }
        }

        // Returning true consumes the long press, so onItemClick does not also fire.
        return true;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // A pull-down refreshes only the header; its refreshView then reloads comments through
        // refreshList, so comments follow a successful note load.
        headerView.refresh(activity);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Paging is turned off before the base setup runs, so onSuccess uses the last comment id
        // as the page cursor.
        setPagingEnabled(false);
        super.onViewCreated(view, savedInstanceState);
        refreshListView.getRefreshableView().setSelector(getResources().getDrawable(R.color.transparent));
        refreshListView.getRefreshableView().setDividerHeight(0);

        deletedView = view.findViewById(R.id.deleted_view);

        // The fade distance is 180 dp in pixels; on a density-3 screen that is 540 px.
        scrollThreshold = (int) (180 * getResources().getDisplayMetrics().density);
        refreshListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // 滚动到最后一个(滚动加载更多的情况)
                if (view == null || view.getChildCount() == 0 || view.getChildAt(0) == null || refreshListView.getRefreshableView().getLastVisiblePosition() == totalItemCount - 1){
                    return;
                }
                // 滚过头部
                if (firstVisibleItem > 1) {
                    setHeaderAlpha(1);
                    return;
                }
                //首个可见的item
                scrollY = view.getChildAt(0).getTop();
                if (scrollY >= 0) {
                    setHeaderAlpha(0);
                } else {
                    int absScrollY = Math.abs(scrollY);
                    if (absScrollY >= scrollThreshold) {
                        //滑动到阈值以外
                        setHeaderAlpha(1);
                    } else {
                        // Example: with a 540 px threshold and the first child's top at -270,
                        // alpha is 270 / 540 = 0.5.
                        float alpha = (float)absScrollY / scrollThreshold;
                        setHeaderAlpha(alpha);
                    }
                }
            }
        });
        // While pulling, the bar becomes fully transparent unless the list is at its bottom.
        refreshListView.setOnPullScrollListener(new PullToRefreshListView.OnPullScrollListener() {
            @Override
            public void a(int i) {
                if (!isListAtBottom()) {
                    setHeaderAlpha(0);
                }
            }
        });
        // When the last recorded top was 0 and the ListView's own scrollY is negative, as during a
        // pull-down, the bar is reset to transparent.
        refreshListView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                ListView listView = refreshListView.getRefreshableView();
                // 滚动到最后一个(滚动加载更多的情况)
                if (listView == null || listView.getChildCount() == 0 || listView.getChildAt(0) == null || isListAtBottom()){
                    return;
                }
                int y = listView.getScrollY();
                if (scrollY == 0) {// 没有滚过头部
                    if (y < 0){ //有下拉刷新的情况
                        setHeaderAlpha(0);
                    }
                }
            }
        });
    }

    /**
     * scrollY is written only by onScroll. scrollThreshold is set in onViewCreated before the
     * listeners that divide by it are registered.
     */
    private int scrollY = 0;
    private int scrollThreshold = 0;

    @Override
    public void showBusinessErrorView(String errTitle, String errMsg) {
        // If the refresh view is still visible after the base shows the error, the action bar's
        // transparency is switched off 300 ms later and the listener is told, with false, that
        // loading ended.
        super.showBusinessErrorView(errTitle, errMsg);
        if (isRefreshViewVisible()) {
            refreshListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setTitleBarVisible(false);
                }
            }, 300);
            if (loadedListener != null) {
                loadedListener.onLoadingChanged(false);
            }
        }
    }

    @Override
    public void showConnectExceptionView(boolean retry) {
        // Handles connection failures the same way the business error view does.
        super.showConnectExceptionView(retry);
        if (isRefreshViewVisible()) {
            refreshListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setTitleBarVisible(false);
                }
            }, 300);
            if (loadedListener != null) {
                loadedListener.onLoadingChanged(false);
            }
        }
    }

    @Override
    public boolean autoUpdateResource() {
        // The follow callbacks hand this fragment to FollowProcessUtil, which decides whether
        // follow processing runs.
        return FollowProcessUtil.isFollowProcessAllowed(this);
    }

    @Override
    public void updateFollowResource(View btnFollow, boolean isFollow) {
        FollowProcessUtil.notifyFollowState(this, btnFollow, isFollow);
    }

    @Override
    public void updateFollowStatus(String uid, boolean isFollow, boolean isMe) {
        // Keeps the cached detail's followed flag in step, so the next follow tap passes the
        // current state to FollowUtil.followProcess.
        if (noteDetail != null) {
            noteDetail.setFollowed(isFollow);
        }
    }

    @Override
    public boolean checkShowIntroFollowOtherUsers() {
        return FollowProcessUtil.isFollowProcessBlocked(this);
    }

    private void onPraiseChanged() {
    }

    /**
     * onLoadingChanged(true) comes from onDetailLoaded and onLoadingChanged(false) from the error
     * views; onDetailReady follows a true call by 200 ms.
     */
    public interface OnDetailLoadedListener {
        void onLoadingChanged(boolean result);

        void onDetailReady();
    }

    /**
     * An inner, non-static class, so it reads noteId and writes the fragment's view, detail, share
     * and cover fields directly.
     */
    public class NoteDetailHeaderView extends BaseRefreshView<GetCourseNoteDetail.CourseNoteDetailRsp> {

        public NoteDetailHeaderView(Context context) {
            super(context);
        }

        @Override
        protected APIBaseRequest getApi() {
            return new GetCourseNoteDetail(noteId);
        }

        @Override
        protected View getContentView() {
            // Inflated with a null parent; each lookup stores into a fragment field, so these ids
            // must exist in note_detail_header.
            headerLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.note_detail_header, null, false);
            coupTitleView = (TextView) headerLayout.findViewById(R.id.coup_title);
            headImage = (ImageView) headerLayout.findViewById(R.id.coup_detail_head);
            locationView = (TextView) headerLayout.findViewById(R.id.coup_detail_location);
            nickView = (CommonUserInfoView) headerLayout.findViewById(R.id.coup_detail_nick);
            followButton = (ImageView) headerLayout.findViewById(R.id.follow);
            followButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Follow acts only on a tap that is not a quick repeat, with the network
                    // available and a detail loaded; the current followed flag sets the direction
                    // of the toggle and which of the two labels is passed.
                    if (!ButtonClickUtil.isFastDoubleClick(v)
                            && checkNetworkAvailable(true) && noteDetail != null) {
                        FollowUtil.followProcess(activity, String.valueOf(noteDetail.getUserId()), noteDetail.isFollowed(), followButton, NoteDetailFragment.this, "note",
                                noteDetail.isFollowed() ? "取消关注作者成功数" : "关注作者成功数");
                    }
                }
            });
            topView = headerLayout.findViewById(R.id.top);
            diverView = headerLayout.findViewById(R.id.coup_detail_diver);
            commentCountLayout = headerLayout.findViewById(R.id.coup_detail_comment_count_layout);
            courseTitleView = (TextView) headerLayout.findViewById(R.id.ktitle);
            timeView = (TextView) headerLayout.findViewById(R.id.coup_detail_baby_birthday);
            contentTextView = (TextView) headerLayout.findViewById(R.id.coup_detail_content);
            pickeysGrid = (CompleteGridView) headerLayout.findViewById(R.id.coup_detail_content_image_layout);

            praiseIcon = (ImageView) headerLayout.findViewById(R.id.coup_praised);
            paddingView = headerLayout.findViewById(R.id.padding_comment);
            return headerLayout;
        }

        @Override
        protected void refreshView(GetCourseNoteDetail.CourseNoteDetailRsp data, String utkey, String pushAlertKey, String url,
                                   boolean cache) {
            // Nothing is updated when the response or its note is null, so earlier header content
            // and fields stay as they were.
            if (data != null && data.getNote() != null) {
                final GetCourseNoteDetail.CourseNoteDetail noteDetail = data.getNote();
                shareUrl = data.getShareUrl();
                // The local noteDetail shadows this field; both refer to the same note.
                NoteDetailFragment.this.noteDetail = data.getNote();
                if (noteDetail != null) {
                    if (!UserInforUtil.isSelf(noteDetail.getUserId())) {
                        followButton.setVisibility(View.VISIBLE);
                        try{
                            // Any failure while setting the background is caught and printed, so
                            // the rest of the header still renders.
                            followButton.setBackgroundResource(noteDetail.isFollowed() ? R.drawable.ic_followed_detail : R.drawable.ic_follow_detail);
                        }catch (Throwable e){
                            e.printStackTrace();
                        }
                    } else {
                        followButton.setVisibility(View.GONE);
                    }

                    headerLayout.setVisibility(View.VISIBLE);

                    // Once the note shows, the bar becomes transparent and the comment list is
                    // reloaded.
                    setTitleBarVisible(true);
                    refreshList();

                    topView.setVisibility(View.VISIBLE);
                    coupTitleView.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(noteDetail.getUserIcon())) {
                        ImageUtil.displayImage(noteDetail.getUserIcon(), headImage, R.drawable.default_head);
                    } else {
                        headImage.setImageResource(R.drawable.default_head);
                    }

                    headImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!ButtonClickUtil.isFastDoubleClick(v)) {
                                RouterUtil.openCommentDetailById(noteDetail.getUserId(), noteDetail.getNickname(), 3003);
                            }
                        }
                    });

                    // The view is hidden but keeps its space only when both parts are empty; a
                    // single empty part still shows, so province A with an empty city gives the
                    // text "A ".
                    if (TextUtils.isEmpty(noteDetail.getProvince())
                            && TextUtils.isEmpty(noteDetail.getCity())) {
                        locationView.setVisibility(View.INVISIBLE);
                    } else {
                        locationView.setText(noteDetail.getProvince() + " " + noteDetail.getCity());
                        locationView.setVisibility(View.VISIBLE);
                    }

                    nickView.initNickName(false, noteDetail.getNickname());
                    courseTitleView.setVisibility(View.VISIBLE);
                    // Example: a title T is shown as "课程 : T".
                    courseTitleView.setText(String.format(Locale.getDefault(), "%s : %s", "课程", noteDetail.getTitle()));

                    courseTitleView.setClickable(true);
                    courseTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!ButtonClickUtil.isFastDoubleClick(v)) {
                                RouterUtil.openCourseDetail(noteDetail.getCid(), "笔记");
                            }
                        }
                    });

                    // Without timeinfo, the time view keeps its previous text.
                    if (!TextUtils.isEmpty(noteDetail.getTimeinfo())) {
                        timeView.setText(Util.getPublishTime(noteDetail.getCreateTime(), noteDetail.getTimeinfo()));
                    }

                    // Course-finish notes get a fixed prefix, and other notes are prefixed with
                    // the chapter title; either prefix is joined to the content with no separator.
                    contentTextView.setText("" + (noteDetail.isCourseFinishNote() ? "「结业感言」" : noteDetail.getChapterTitle()) + noteDetail.getContent());

                    ImageUtil.displayImage("drawable://" + (noteDetail.isPraised() ? R.drawable.coup_praised : R.drawable.coup_unpraised), praiseIcon);
                    praiseIcon.setOnClickListener(praiseClickListener);
                }

                // The praise list is rebuilt from the server's list on every refresh, which
                // replaces entries added locally.
                praiseList.clear();
                if (noteDetail != null) {
                    praiseCount = Util.getCount(noteDetail.getPraiseList());
                    if (praiseCount > 0) {
                        diverView.setVisibility(View.VISIBLE);
                        onPraiseChanged();
                        praiseList.addAll(noteDetail.getPraiseList());
                    } else {
                        diverView.setVisibility(View.GONE);
                    }
                } else {
                    diverView.setVisibility(View.GONE);
                }
                praiseAdapter.notifyDataSetChanged();

                // The first picture also becomes the cover returned by getCoverImage, and a new
                // grid adapter is created on each refresh.
                if (noteDetail != null && Util.getCount(noteDetail.getPickeys()) > 0) {
                    pickeysGrid.setVisibility(View.VISIBLE);
                    coverImage = noteDetail.getPickeys().get(0);
                    GridImageAdapter<com.garritro.lib.model.SimpleImage> gridImageAdapter = new GridImageAdapter<>(activity, pickeysGrid, noteDetail.getPickeys());
                    pickeysGrid.setAdapter(gridImageAdapter);
                } else {
                    pickeysGrid.setVisibility(View.GONE);
                }
            }
        }
    }
}
