/*
 * Shows one consultation evaluation and the comments posted on it, with a button that opens the
 * rating editor when the evaluation belongs to the current user. Setup in onCreate builds the
 * pull-to-refresh list with the evaluation header, then calls loadEvaluation. When the evaluation
 * arrives, loadEvaluation fills the header, sets the button's visibility and chains into
 * loadComments. Each later pull-up at the bottom calls loadComments again for the next page. The
 * fields evaluation, orderCode and page are shared between these callbacks, and onRightButtonClick
 * depends on evaluation having been loaded first.
 */
package com.garritro.babyhealth.biz.consult;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.consult.GetEvaluateDetailsReq;
import com.garritro.babyhealth.biz.consult.im.event.ConsultFinishEvent;
import com.garritro.babyhealth.biz.consult.widget.ConsultAppraiseDetailHeader;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.comment.model.CommentsRspData;
import com.garritro.lib.comment.util.CommentUtil;
import com.garritro.lib.comment.widget.CommentAdapter;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 查看咨询评价详情
 */
@Route(path = "/consult/rating_detail")
public class ConsultAppraiseDetailActivity extends BaseActivity {

    /**
     * Injected by ARouter from the "id" extra; it keys the evaluation request and the comment
     * query, and is passed on to the rating editor.
     */
    @Autowired(name = "id")
    protected String mEvaluateId;//评价ID

    private ConsultAppraiseDetailHeader header;//咨询评价信息View
    private BaseRefreshListView refreshListView;
    private CommentAdapter adapter;

    /**
     * Next comment page to request, starting at 1; it advances only when a response brings at
     * least one comment, so an empty page is asked for again on the next pull.
     */
    private int page = 1;

    private String orderCode; // 订单号
    /**
     * Set together with orderCode in loadEvaluation and null until then, which is why
     * onRightButtonClick checks it.
     */
    private GetEvaluateDetailsReq.EvaluationData evaluation;

    @Override
    public int getContentView() {
        return R.layout.consult_appraise_detail;
    }

    @Override
    public Object getTitleString() {
        return "咨询评价";
    }

    @Override
    public void initRightButton(Button rightButton) {
        super.initRightButton(rightButton);
        rightButton.setText("修改");
    }

    /**
     * Closes this screen when a ConsultFinishEvent reports isFinish; it is delivered on the main
     * thread while the activity is registered between the end of onCreate and onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConsultFinishEvent(ConsultFinishEvent event) {
        if (event != null && event.isFinish()) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the audit switch on, the activity closes before any view setup or request, and
        // without registering on the event bus.
        if (BaseApplication.isAuditSwitchOn()) {
            finish();
            return;
        }

        refreshListView = findViewById(R.id.appraise_pull_refresh_view);
        refreshListView.setRefreshMode(PullToRefreshBase.Mode.PULL_FROM_END, BaseRefreshListView.PullStyle.AUTO);
        header = new ConsultAppraiseDetailHeader(mContext);
        // The header is added before setAdapter, the order that older ListView versions require.
        refreshListView.getRefreshableView().addHeaderView(header);
        adapter = new CommentAdapter(mContext);
        // 不响应视频评论文案和音频评论文案点击
        adapter.setIsContentClick(false);
        // 不显示评论和点赞
        adapter.setShowCommentOrPraiseView(false);
        // With the empty view off, the header alone shows while comments load or when there are
        // none.
        adapter.setShowEmptyView(false);
        refreshListView.getRefreshableView().setAdapter(adapter);
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            }

            // Without network it shows a toast and calls onRefreshComplete so the footer indicator
            // stops; otherwise it fetches the next page.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                // 如果无网络
                if (!Util.hasNetwork(mContext)) {
                    ToastUtil.show(mContext, R.string.no_network);
                    refreshListView.onRefreshComplete();
                    return;
                }
                loadComments();
            }
        });
        StatisticsUtil.onGioEvent("expertconsult_evaluate_detail");
        // Comments are not requested here: loadEvaluation calls loadComments only after the
        // evaluation arrives.
        loadEvaluation();

        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    /**
     * 加载咨询评价信息
     */
    private void loadEvaluation() {
        new GetEvaluateDetailsReq(mEvaluateId).request(mContext, new APIBase.ResponseListener<GetEvaluateDetailsReq.GetEvaluateDetailsResponse>() {
            @Override
            public void onSuccess(GetEvaluateDetailsReq.GetEvaluateDetailsResponse rspData, String url, String message, String cacheKey, boolean isCache) {
                // Nothing is shown and no comments load unless isCache is true and the response
                // holds an evaluation.
                if (isCache && rspData != null && rspData.getEvaluation() != null) {
                    evaluation = rspData.getEvaluation();
                    orderCode = evaluation.getOrderCode();
                    if (mActionBar != null && mActionBar.getRightButton() != null) {
                        // The edit button is visible only when UserInforUtil.isSelf accepts the
                        // evaluation's memberId.
                        mActionBar.getRightButton().setVisibility(UserInforUtil.isSelf(evaluation.getMemberId()) ? View.VISIBLE : View.GONE);
                    }
                    if (header != null) {
                        header.setData(evaluation);
                    }

                    // 加载评论
                    loadComments();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
            }

            @Override
            public void onFailureWithException(String url, Exception e) {
                ResponseErrorNotifier.notifyError(this, url, e);
            }
        });
    }

    /**
     * 获取评论
     */
    private void loadComments() {
        // Requests page `page`, 10 items per page, of comments of type "EVALUATION" for this
        // evaluation id.
        CommentUtil.getCommentsFromStart(mContext, "EVALUATION", mEvaluateId, page, 10, new APIBase.ResponseListener<CommentsRspData>() {
            @Override
            public void onSuccess(CommentsRspData obj, String url, String errorMsg, String cacheKey, boolean isCache) {
                if (adapter != null && obj != null) {
                    if (header != null) {
                        // The header count comes from the server total, not from the size of this
                        // page.
                        header.setCommentCount(obj.getTotal());
                    }
                    // For example, if page 1 returns 10 comments they are appended and page
                    // becomes 2 for the next pull.
                    if (Util.getCount(obj.getCommentList()) > 0) {
                        page++;
                        adapter.addItems(obj.getCommentList());
                        adapter.notifyDataSetChanged();
                    }
                    if (refreshListView != null) {
                        // hasNext decides whether pull-up stays enabled; on the last page the
                        // footer shows no more data and pulling is disabled.
                        if (obj.hasNext()) {
                            refreshListView.setLoadMore();
                            refreshListView.setRefreshMode(PullToRefreshBase.Mode.PULL_FROM_END, BaseRefreshListView.PullStyle.AUTO);
                        } else {
                            refreshListView.setLoadNoData();
                            refreshListView.setRefreshMode(PullToRefreshBase.Mode.DISABLED, BaseRefreshListView.PullStyle.AUTO);
                        }
                    }
                }

                // Runs even when obj is null, so the refresh indicator is always stopped after a
                // successful response.
                if (refreshListView != null) {
                    refreshListView.onRefreshComplete();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (refreshListView != null) {
                    refreshListView.onRefreshComplete();
                }
            }

            @Override
            public void onFailureWithException(String url, Exception e) {
                ResponseErrorNotifier.notifyError(this, url, e);
            }
        });
    }

    @Override
    public void onRightButtonClick(View v) {
        super.onRightButtonClick(v);
        if (evaluation != null) {
            // Opens the rating editor with the order code, the evaluation id and the evaluation
            // serialized by Util.getJson.
            RouterUtil.openConsultCommitRating(orderCode, mEvaluateId, Util.getJson(evaluation));
        }
    }
}
