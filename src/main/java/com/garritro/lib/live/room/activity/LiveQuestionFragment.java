/*
 * Shows a live session's question wall: a header with the session's details and a sort bar above a
 * paged list of questions. Building the views starts one request for session info, which fills the
 * header, the host activity's comment topic, the comment box's visibility and the appointment
 * button. The list loads thirty questions per request through loadComments, and the results land
 * in onSuccess; the two share the page counter and the loadingMore flag. Scrolling moves the sort
 * bar between the header and the host LiveQuestionActivity and switches its action bar. Event bus
 * messages remove deleted questions or briefly show the appointment hint, and the registration
 * made in onViewCreated ends in onDestroyView.
 */
package com.garritro.lib.live.room.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.comment.model.Comment;
import com.garritro.lib.comment.model.CommentsRspData;
import com.garritro.lib.comment.model.TopicSnapInfo;
import com.garritro.lib.comment.util.CommentUtil;
import com.garritro.lib.comment.widget.CommentAdapter;
import com.garritro.lib.comment.widget.CommentTopView;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.eventbus.event.AddDeleteEvent;
import com.garritro.lib.eventbus.event.BottomMenuDeleteEvent;
import com.garritro.lib.live.room.R;
import com.garritro.lib.live.room.adapter.LiveQuestionsAdapter;
import com.garritro.lib.live.room.api.LiveAppointmentApi;
import com.garritro.lib.live.room.api.LiveAskInfoApi;
import com.garritro.lib.ui.OnScrollYListener;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveQuestionFragment extends BaseRefreshFragment<Comment, CommentsRspData> {
    /**
     * Session id taken from the "liveid" argument; it keys the info, question and appointment
     * requests.
     */
    protected String liveId;

    private View rootView;

    private TextView timeTv;

    private TextView previewTv;

    private TextView liveTitleTv;

    private TextView liveHintTv;

    private TextView liveQuestionHintTv;

    private TextView previewHintTv;

    private RelativeLayout headerQuestionRl;

    private RelativeLayout headerContentRl;

    private View splitLine;

    private FrameLayout questionTabLayout;

    private CommentTopView commentTitleLayout;

    /**
     * True while the request in flight fetches a further page; onSuccess reads it to decide
     * whether the adapter is cleared first.
     */
    private boolean loadingMore = false;

    private ImageView liveBgIv;

    private LiveAskInfoApi.AskWallLiveBeanBean liveBean;

    private long liveStartTime;

    /**
     * Copied from the session info; 0 is the only status that shows the appointment button and
     * lets the appointment hint appear.
     */
    private long liveStatus;

    private boolean appointed;

    /**
     * Set while the hint is on screen, so that a second trigger within the five seconds does not
     * stack another timer.
     */
    private boolean previewHintShown;

    /**
     * The id is stored under "liveid", the same key that onViewCreated reads back.
     */
    public static LiveQuestionFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("liveid", id);
        LiveQuestionFragment contentFragment = new LiveQuestionFragment();

        contentFragment.setArguments(bundle);
        return contentFragment;
    }

    /**
     * Detaches the sort bar from the header's container so the caller can place it elsewhere. The
     * bar is returned even when the container does not exist yet.
     */
    public View takeCommentView() {
        if (null != questionTabLayout) {
            questionTabLayout.removeAllViews();
        }

        return commentTitleLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // liveId is read before the base call so that it is already set for any loading that
        // starts during the base setup.
        if (null != getArguments()) {
            liveId = getArguments().getString("liveid");
        }
        super.onViewCreated(view, savedInstanceState);
        EventBusUtil.register(this);

        refreshListView.setOnScrollListener(new OnScrollYListener() {
            @Override
            protected void onScrollYChanged(int scrollY) {
                // The scroll handling drives LiveQuestionActivity methods, so it does nothing
                // under any other host.
                if (getActivity() == null || !(getActivity() instanceof LiveQuestionActivity)) {
                    return;
                }
                LiveQuestionActivity activity = (LiveQuestionActivity) getActivity();

                String liveName = liveBean != null ? liveBean.getLiveName() : "";
                // Once the header scrolls away, the sort bar moves from the header to the activity
                int height = headerQuestionRl.getHeight() + Util.dpToPixel(activity, 8) + liveBgIv.getHeight();
                // Example: a 300 px question header, 8 dp at density 3 (24 px) and a 600 px cover
                // give 924. At scrollY 900 the bar stays in the header, and at 930 the activity
                // shows its own copy.
                if (scrollY <= height) {
                    activity.setQuestionContainerVisible(false);
                    if (questionTabLayout.getChildCount() == 0) {
                        questionTabLayout.addView(commentTitleLayout);
                    }
                } else {
                    activity.setQuestionContainerVisible(true);
                    if (questionTabLayout.getChildCount() > 0) {
                        questionTabLayout.removeAllViews();
                    }
                }

                // -1 means no action bar icon. Only a session with status 0 gets one, and only for
                // appointment 0 or 1.
                int resId = -1;
                if (liveBean != null && liveBean.getLiveStatus() == 0) {
                    int appointment = liveBean.getAppointment();
                    if (appointment == 0) {
                        resId = R.drawable.title_question_appointment;
                    } else if (appointment == 1) {
                        resId = R.drawable.title_question_appointmented;
                    }
                }

                // The action bar switches state once the scroll passes the header content plus the
                // cover image, which is a smaller threshold than the one used for the sort bar.
                activity.updateActionBar(scrollY > headerContentRl.getHeight() + liveBgIv.getHeight(), liveName, resId);
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();

        // Inflated without a parent because the whole layout is added as the list's header view
        // below.
        rootView = View.inflate(getContext(), R.layout.live_question_layout, null);

        timeTv = (TextView) rootView.findViewById(R.id.time_tv);
        previewTv = (TextView) rootView.findViewById(R.id.preview_tv);
        liveTitleTv = (TextView) rootView.findViewById(R.id.live_title_tv);
        liveHintTv = (TextView) rootView.findViewById(R.id.live_hint_tv);
        liveQuestionHintTv = (TextView) rootView.findViewById(R.id.live_question_hint_tv);
        previewHintTv = (TextView) rootView.findViewById(R.id.preview_hint_tv);
        headerQuestionRl = (RelativeLayout) rootView.findViewById(R.id.header_question_rl);
        headerContentRl = (RelativeLayout) rootView.findViewById(R.id.header_content_rl);
        splitLine = rootView.findViewById(R.id.split_line);
        questionTabLayout = rootView.findViewById(R.id.question_tab_layout);
        liveBgIv = (ImageView) rootView.findViewById(R.id.live_bg_iv);

        commentTitleLayout = rootView.findViewById(R.id.question_comment_title_layout);
        commentTitleLayout.setTitleText("全部问题");
        commentTitleLayout.setListener(new CommentTopView.CommentTopViewUpdateListener() {
            @Override
            public void onSortTypeChanged(int sort) {
                loadComments(false);
            }
        });

        loadLiveInfo();
        refreshListView.getRefreshableView().addHeaderView(rootView);
        setRefreshLayoutBackground(R.color.c2);
        setLoadMoreBackground(R.color.c2);
    }

    public void loadComments(boolean loadMore) {
        this.loadingMore = loadMore;
        if (!loadMore) {
            page = 1;
        }
        // A fresh load resets page to 1 above. Only a first-page request passes the activity to
        // the request. Each page holds 30 items, and sort 0 is used when the bar is absent.
        CommentUtil.getCommentsPage(page == 1 ? activity : null, "LIVEASK", liveId, commentTitleLayout != null ? commentTitleLayout.getSortType() : 0, page, 30, new APIBase.ResponseListener<CommentsRspData>() {
            @Override
            public void onSuccess(CommentsRspData data, String url, String errorMsg, String method, boolean success) {
                // Routes results into the fragment's own onSuccess, which owns the paging state.
                LiveQuestionFragment.this.onSuccess(data, url, errorMsg, method, success);
            }

            @Override
            public void onFailure(int statusCode, String statusContent) {
                // A failure only ends the refresh animation and leaves the list as it was.
                finishRefreshDelayed();
            }

            @Override
            public void onFailureWithException(String e, Exception exception) {
                ResponseErrorNotifier.notifyError(this, e, exception);
            }
        });
    }


    private void loadLiveInfo() {
        new LiveAskInfoApi(liveId).request(activity, new APIBase.ResponseListener<LiveAskInfoApi.LiveAskInfoRes>() {
            @Override
            public void onSuccess(LiveAskInfoApi.LiveAskInfoRes data, String url, String errorMsg, String method, boolean success) {
                // Results that arrive after the activity is gone or finishing are dropped before
                // any view is touched.
                if (activity == null || (activity != null && activity.isFinishing())) {
                    return;
                }

                if (data != null && success) {
                    liveBean = data.getAskWallLiveBean();
                    if (liveBean != null) {
                        // This cast assumes a LiveQuestionActivity host, as the scroll handler
                        // does.
                        TopicSnapInfo snap = new TopicSnapInfo(liveId, liveBean.getLiveName(), null, null);
                        ((LiveQuestionActivity) activity).setCommentTopic(snap);

                        liveStartTime = liveBean.getLiveStartTime();
                        liveStatus = liveBean.getLiveStatus();

                        previewTv.setVisibility(liveStatus == 0 ? View.VISIBLE : View.GONE);

                        long currTimestamp = DateTimeUtil.getCurrentTimestamp();
                        // Both bounds are inclusive. With start 100 and end 200, a timestamp of
                        // 200 still counts as now, and 201 hides the comment box.
                        boolean isNow = currTimestamp >= liveBean.getStartTime() && currTimestamp <= liveBean.getEndTime();
                        ((LiveQuestionActivity) activity).setCommentVisible(isNow);
                        // The 48 dp bottom margin keeps the last rows clear of the comment box
                        // while it is visible; otherwise the margin is removed.
                        int marginBottom = isNow ? Util.dpToPixel(activity, 48) : 0;
                        UIUtil.setFrameLayoutMargin(refreshListView, 0, 0, 0, marginBottom);


                        String liveName = liveBean.getLiveName();
                        String liveLecturer = liveBean.getLiveLecturer();
                        String content = liveBean.getContent();
                        long liveTime = liveBean.getLiveStartTime();
                        int appointment = liveBean.getAppointment();
                        // Appointment 0 means not booked and 1 means booked. Any other value
                        // leaves the button's look and the appointed flag unchanged.
                        if (appointment == 0) {
                            previewTv.setBackgroundResource(R.drawable.shape_live_reserve_bg);
                            previewTv.setText("预约");
                            appointed = false;
                        } else if (appointment == 1) {
                            previewTv.setBackgroundResource(R.drawable.shape_live_reserved_bg);
                            previewTv.setText("已预约");
                            appointed = true;
                        }
                        liveTitleTv.setText(liveName);
                        liveHintTv.setText(liveLecturer);
                        liveQuestionHintTv.setText(content);
                        timeTv.setText(DateTimeUtil.formatPushMsgDate(liveTime) + "  " + DateTimeUtil.formatHourMin(liveTime));
                        // An empty cover URL hides the image. The request asks for a crop that is
                        // the screen's width by 200 dp.
                        liveBgIv.setVisibility(!TextUtils.isEmpty(liveBean.getLiveCover()) ? View.VISIBLE : View.GONE);
                        ImageUtil.displayImage(Util.getCropImageUrl(liveBean.getLiveCover(), ScreenUtil.getScreenWidth(getContext()), Util.dpToPixel(getContext(), 200)), liveBgIv);
                        previewTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                StatisticsUtil.onClick(v);
                                // Rapid repeat taps are ignored before the appointment flow
                                // starts.
                                if (ButtonClickUtil.isFastDoubleClick(v)) {
                                    return;
                                }

                                onAppointClick();
                            }
                        });
                    }
                }
            }

            // A failed info request is ignored, so the header keeps its empty layout values.
            @Override
            public void onFailure(int statusCode, String statusContent) {

            }

            @Override
            public void onFailureWithException(String e, Exception exception) {
                ResponseErrorNotifier.notifyError(this, e, exception);
            }
        });
    }


    public void onAppointClick() {
        // Only an unbooked session proceeds; a booked one makes the button a no-op.
        if (liveBean.getAppointment() != 0) {
            return;
        }
        // With notifications off, the dialog only offers the system settings, and no booking is
        // made on this path.
        if (!Util.isNotificationEnabled(getContext())) {
            DialogUtil.showMessageConfirmDialog((Activity) getContext(), "系统检测到当前消息推送未开启，可能会错过开场提醒哦~", "去开启", true, true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisticsUtil.onClick(v);
                    if (ButtonClickUtil.isFastDoubleClick(v)) {
                        return;
                    }
                    DialogUtil.cancelDialog(v);
                    Util.gotoNotificationSetting(getContext(), "");
                }
            });
        } else {
            showLivePreview(previewTv, liveBean);
        }
    }

    /**
     * The appointment request is sent only when the dialog's confirm view is clicked.
     */
    private void showLivePreview(final TextView previewTv, final LiveAskInfoApi.AskWallLiveBeanBean liveBean) {
        DialogUtil.showLivePreviewDialog(getContext(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsUtil.onClick(v);
                if (ButtonClickUtil.isFastDoubleClick(v)) {
                    return;
                }

                makeAppointment(previewTv, liveBean);
                DialogUtil.cancelDialog(v);
            }
        });
    }

    private void makeAppointment(final TextView previewTv, final LiveAskInfoApi.AskWallLiveBeanBean liveBean) {
        new LiveAppointmentApi(liveId).request(getContext(), new APIBase.ResponseListener<LiveAppointmentApi.LiveAppointmentRsp>() {
            @Override
            public void onSuccess(LiveAppointmentApi.LiveAppointmentRsp data, String url, String errorMsg, String method, boolean success) {
                // On success, the button, the appointed flag and the bean are all updated, so that
                // later clicks, the hint and the scroll icon treat the session as booked.
                if (success) {
                    ToastUtil.show("预约成功");
                    previewTv.setBackgroundResource(R.drawable.shape_live_reserved_bg);
                    previewTv.setText("已预约");
                    appointed = true;
                    if (liveBean != null) {
                        liveBean.setAppointment(1);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String statusContent) {

            }

            @Override
            public void onFailureWithException(String e, Exception exception) {
                ResponseErrorNotifier.notifyError(this, e, exception);
            }
        });
    }

    @Override
    public BaseRefreshAdapter createAdapter() {
        return new LiveQuestionsAdapter(activity);
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    /**
     * No base-class request is used; paging runs through loadComments instead.
     */
    @Override
    public APIBaseRequest createRequest() {
        return null;
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        loadComments(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        loadComments(true);
    }

    @Override
    public void onSuccess(CommentsRspData data, String url, String errorMsg, String method, boolean success) {
        if (success) {
            // A fresh load, or any response for page 1, clears the adapter first, so a late first
            // page never appends to old rows.
            if (!loadingMore || page == 1) {
                page = 1;
                if (null != adapter) {
                    adapter.clear();
                }
                loadingMore = false;
            }
            List<Comment> list = data.getCommentList();
            // Post-increment: the first page updates the count and leaves page at 2. A later
            // load-more then requests page 2 and leaves page at 3.
            if (page++ == 1) {
                int total = data.getTotal();
                if (commentTitleLayout != null) {
                    // A total of 0 falls back to the number of rows in this page.
                    commentTitleLayout.updateCountView(total == 0 ? Util.getCount(list) : total);
                }
            }
            setItems(list);
            ((CommentAdapter) adapter).setShowHeader(!data.hasNext());

            if (data.hasNext()) {
                refreshListView.setLoadMore();
            } else {
                refreshListView.setLoadNoData();
            }
        } else {
            finishRefreshDelayed();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sameQuestion(AddDeleteEvent event) {
        if (event == null) {
            return;
        }

        // Only type 7 events reach the hint; every other type is ignored.
        if (event.getType() == 7) {
            showPreviewHintTemporarily();
        }
    }

    private void showPreviewHintTemporarily() {
        // No hint for a booked session, for a session whose status is not 0, or while the hint is
        // already shown.
        if (appointed || liveStatus != 0 || previewHintShown) {
            return;
        }

        previewHintShown = true;

        previewHintTv.setVisibility(View.VISIBLE);
        // After 5000 ms the hint hides, and the flag is cleared so that a later trigger can show
        // it again.
        previewHintTv.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != previewHintTv) {
                    previewHintTv.setVisibility(View.GONE);
                    previewHintShown = false;
                }
            }
        }, 5000);
    }

    private void updateTopCount(boolean addOne) {
        if (null != commentTitleLayout) {
            // Changes the bar's count by one, up when addOne is true and down otherwise.
            commentTitleLayout.updateCount(1, addOne);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteComment(BottomMenuDeleteEvent deleteEvent) {
        if (deleteEvent == null) {
            return;
        }

        removeComment(deleteEvent.getId());
    }

    /**
     * Removes the first comment whose id matches, lowers the count by one and refreshes the list.
     * A null id matches nothing.
     */
    private void removeComment(String id) {

        if (null != adapter && Util.getCount(adapter.getItems()) > 0) {
            Iterator<Comment> comments = adapter.getItems().iterator();
            int i = 0;
            while (comments.hasNext()) {
                Comment comment = comments.next();
                if (id != null && id.equals(comment.getCommentId())) {
                    // Keeps the marker that ends the top group. For example, with A(top), B(top,
                    // end) and C, deleting B at index 1 marks A as the end. The first row has no
                    // predecessor, so it is skipped.
                    if (comment.isTopEnd() && (i - 1 >= 0)) {
                        adapter.getItems().get(i - 1).setTopEnd(true);
                    }
                    comments.remove();
                    if (null != commentTitleLayout) {
                        commentTitleLayout.updateCount(1, false);
                    }
                    adapter.notifyDataSetChanged();
                    break;
                }
                i++;
            }
        }
    }

    public void onCommentIntent(Intent data) {
        // Inserts the comment carried by the returned intent in the current sort order, then
        // counts it and may show the appointment hint.
        CommentUtil.insertCommentFromIntent((CommentAdapter) adapter, data, commentTitleLayout.getSortType());
        updateTopCount(true);
        showPreviewHintTemporarily();
    }
}
