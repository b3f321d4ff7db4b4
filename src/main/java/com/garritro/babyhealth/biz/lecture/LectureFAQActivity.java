/*
 * Screen listing one lecture's questions, with answer and delete actions. Questions load once in
 * onCreate and again on each refresh. onSuccess drops empty entries and refills the list the
 * adapter was built over. Row buttons call onAnswerClick and onDeleteClick with their row position
 * in the view tag. Each action asks for confirmation and sends LectureQuestionReq with code 2 to
 * answer or 1 to delete, then updates the shared list or the question and redraws the adapter.
 */
package com.garritro.babyhealth.biz.lecture;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.lecture.LectureQuestionListReq;
import com.garritro.babyhealth.api.lecture.LectureQuestionReq;
import com.garritro.babyhealth.biz.lecture.adapter.LectureFAQAdapter;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LectureFAQActivity extends BaseActivity implements APIBase.ResponseListener<LectureQuestionListReq.LectureQuestionListRsp> {
    private PullToRefreshListView refreshListView;
    private ListView listView;

    // 听课id
    private int lectureId;

    private LectureFAQAdapter adapter;
    /**
     * Never reassigned; onSuccess and the delete path change it in place so the adapter sees the
     * new contents.
     */
    private List<LectureQuestionListReq.LectureQuestion> questions = new ArrayList<>();

    private void loadQuestions() {
        // This activity receives the response through onSuccess and the failure callbacks.
        new LectureQuestionListReq(lectureId).request(mContext, this, this);
    }

    @Override
    public void onSuccess(final LectureQuestionListReq.LectureQuestionListRsp data, String url, String apiName, String requestName, boolean needCache) {
        // When the response has no questions, the current list is kept, but the adapter is still
        // notified.
        if (questions != null && Util.getCount(data.getQuestionList()) > 0) {
            // 移除空问题
            Iterator<LectureQuestionListReq.LectureQuestion> it = data.getQuestionList().iterator();
            // Dropping entries whose question is null keeps the getQuestion().getSummary() calls
            // in the click handlers from hitting null.
            while (it.hasNext()) {
                LectureQuestionListReq.LectureQuestion question = it.next();
                if (question == null || question.getQuestion() == null) {
                    it.remove();
                }
            }
            // Results replace the contents of the list the adapter was built over.
            questions.clear();
            questions.addAll(data.getQuestionList());
        }
        if(adapter!=null){
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getContentView() {
        return R.layout.lecture_faq_list;
    }

    @Override
    public Object getTitleString() {
        return "答疑列表";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Defaults to 0 when the intent has no "id" extra.
        lectureId = getIntent().getIntExtra("id", 0);

        refreshListView = findViewById(R.id.pull_refresh_list);
        refreshListView.getRefreshableView().setSelector(R.color.transparent);
        refreshListView.getRefreshableView().setOnItemClickListener(null);
        // Pulling is disabled, so the list reloads only through refresh().
        refreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        listView = refreshListView.getRefreshableView();
        listView.setAdapter(adapter = new LectureFAQAdapter(mContext, questions));

        loadQuestions();
    }

    public void onAnswerClick(View view) {
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }
        // The row position comes from the view tag, so an untagged view is ignored.
        if (view.getTag() == null || adapter == null) {
            return;
        }
        int position = (int) view.getTag();
        final LectureQuestionListReq.LectureQuestion question = adapter.getItem(position);
        if (question == null) {
            return;
        }

        // A question with reply 1 opens the recording screen at once. Otherwise the confirm dialog
        // sends code 2, and on success sets reply to 1, so the next tap skips the dialog. For
        // example, an unanswered question goes from 0 to 1 after one confirmed answer.
        if (question.getReply() == 1) {
            RouterUtil.openLectureRecord(null, 0, question.getQuestion());
        } else {
            DialogUtil.simpleMsgCancelConfirmDialog(mContext, "确定要回答这个问题吗？确定后将无法撤回", new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(final View view) {
                    VdsAgent.onClick(this, view);
                    StatisticsUtil.onClick(view);
                    // When offline, the dialog stays open and nothing is sent.
                    if (!isNetworkAvailable(true)) {
                        return;
                    }
                    LectureQuestionReq request = new LectureQuestionReq(lectureId, question.getQuestion().getSummary().getMsgId(), 2);
                    request.requestCannotCancel(mContext, new APIBase.ResponseListener<APIEmptyResponseData>() {
                        @Override
                        public void onSuccess(APIEmptyResponseData data, String url, String apiName, String requestName, boolean needCache) {
                            // Nothing changes unless needCache is true; in that case the dialog
                            // also stays open.
                            if (needCache) {
                                DialogUtil.cancelDialog(view);
                                question.setReply(1);
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                                RouterUtil.openLectureRecord(null, 0, question.getQuestion());
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, String error) {
                            // A status failure closes the dialog, but an exception only reports
                            // the error.
                            DialogUtil.cancelDialog(view);
                        }

                        @Override
                        public void onFailureWithException(String url, Exception e) {
                            ResponseErrorNotifier.notifyError(this, url, e);
                        }
                    });
                }
            });
        }
    }

    public void onDeleteClick(View view) {
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }
        if (view.getTag() == null) {
            return;
        }
        // The position is captured now and used both when the dialog is confirmed and when the
        // delete response arrives.
        final int adapterPosition = (int) view.getTag();
        DialogUtil.simpleMsgCancelConfirmDialog(mContext, "确定要删除这个问题吗？", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(final View view) {
                VdsAgent.onClick(this, view);
                StatisticsUtil.onClick(view);
                if (questions == null || adapter == null) {
                    return;
                }
                if (!isNetworkAvailable(true)) {
                    return;
                }
                final LectureQuestionListReq.LectureQuestion question = adapter.getItem(adapterPosition);
                if (question == null) {
                    return;
                }
                // The dialog closes before the request is sent, whereas the answer path closes it
                // only on a response.
                DialogUtil.cancelDialog(view);
                // Code 1 deletes the question, while the answer path sends code 2.
                LectureQuestionReq request = new LectureQuestionReq(lectureId, question.getQuestion().getSummary().getMsgId(), 1);
                request.request(mContext, new APIBase.ResponseListener<APIEmptyResponseData>() {
                    @Override
                    public void onSuccess(APIEmptyResponseData data, String url, String apiName, String requestName, boolean needCache) {
                        if (needCache) {
                            // Removes by index, so tag 2 removes the third question in the shared
                            // list.
                            questions.remove(adapterPosition);
                            // Deleting the last question switches the screen to its empty-content
                            // view.
                            if (Util.getCount(questions) == 0) {
                                showEmptyContentView();
                            }
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String error) {
                    }

                    @Override
                    public void onFailureWithException(String url, Exception e) {
                        ResponseErrorNotifier.notifyError(this, url, e);
                    }
                });
            }
        });
    }

    /**
     * A failed list load leaves the current questions as they are.
     */
    @Override
    public void onFailure(int statusCode, String error) {
    }

    @Override
    public void onFailureWithException(String url, Exception e) {
        ResponseErrorNotifier.notifyError(this, url, e);
    }

    @Override
    public void refresh() {
        super.refresh();
        loadQuestions();
    }
}
