/*
 * Lets the user rate a finished consultation, pick keyword tags, write a comment, then submit,
 * edit or delete that rating through network requests. onCreate wires the views and picks one of
 * three start paths: parse rating JSON passed by the router, fetch the saved rating by order, or
 * load only the tag choices. Each path ends in loadEvaluateTags, which marks tags already in the
 * saved rating as selected. The score field and the edit text are shared state that gate the
 * submit button. Success on submit or delete posts a ConsultFinishEvent and closes the screen.
 */
package com.garritro.babyhealth.biz.consult;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.consult.ConsultEvaluateReq;
import com.garritro.babyhealth.api.consult.DelEvaluateReq;
import com.garritro.babyhealth.api.consult.GetEvaluateDetailsReq;
import com.garritro.babyhealth.api.consult.GetEvaluateDetailsReq.EvaluationData;
import com.garritro.babyhealth.api.consult.GetEvaluateTagReq;
import com.garritro.babyhealth.biz.consult.adapter.KeyWordAdapter;
import com.garritro.babyhealth.biz.consult.adapter.KeyWordAdapter.TagData;
import com.garritro.babyhealth.biz.consult.im.event.ConsultFinishEvent;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.FlexBoxKeywordView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/consult/commit_rating")
public class ConsultNewAppraiseActivity extends BaseActivity {
    /**
     * Order ID injected by the router; every request here (details, delete, submit) is keyed by
     * it.
     */
    @Autowired(name = "id")
    protected String mOrderId;

    /**
     * A non-empty value makes submit act as an edit of an existing rating rather than a new one.
     */
    @Autowired(name = "evaluateid")
    protected String mEvaluateId;//评价ID

    /**
     * When present, this JSON is parsed straight into evaluation and no details request is made.
     */
    @Autowired(name = "data")
    protected String mEvaluateData;//评价数据JSON

    private KeyWordAdapter keyWordAdapter;
    /**
     * Backing list shared with keyWordAdapter; its selected flags are read back by submitEvaluate
     * to build the tag string.
     */
    private List<TagData> tagList;

    private RatingBar starRatingBar;
    private TextView tipsView;
    private FlexBoxKeywordView keywordView;
    private EditText contentEdit;
    private Button okButton;
    private Button delButton;

    /**
     * Current star value, written only by the rating listener; zero means no rating yet and keeps
     * submit disabled.
     */
    private float score;
    /**
     * Saved rating being edited, or null for a new rating; isTagSelected reads it to pre-select
     * tags.
     */
    private EvaluationData evaluation;

    @Override
    protected boolean canSwipeBack() {
        return false;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_new_appraise;
    }

    @Override
    public Object getTitleString() {
        return "咨询评价";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the audit switch is on, the screen closes at once and no views are wired.
        if (BaseApplication.isAuditSwitchOn()) {
            finish();
            return;
        }

        tagList = new ArrayList<>();
        starRatingBar = findViewById(R.id.new_star_view);
        tipsView = findViewById(R.id.new_tips_view);
        keywordView = findViewById(R.id.select_box_view);
        contentEdit = findViewById(R.id.consult_new_appraise_edit);
        delButton = findViewById(R.id.consult_appraise_del);
        okButton = findViewById(R.id.consult_appraise_ok);
        // Starts disabled because there is neither a score nor text yet; updateOkButton keeps the
        // look in sync afterwards.
        okButton.setBackgroundResource(R.drawable.shape_corner100_with_9b9b9b);
        okButton.setClickable(false);

        SpannableStringBuilder spanStr = new SpannableStringBuilder("很抱歉给您带来不好的体验，如果您对本次咨询很不满意，可以联系客服反馈");
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#55ceac"));
        // Colours only the characters from index 28 up to 32, exclusive, so just that slice of the
        // tip reads as a link; the whole tip view opens the feedback chat.
        spanStr.setSpan(span, 28, 32, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipsView.setText(spanStr);

        keywordView.getRecyclerView().setAdapter(keyWordAdapter = new KeyWordAdapter(mContext, tagList, new KeyWordAdapter.KeyWordClickListener() {
            @Override
            public void onClick(View v, int position) {
                int count = Util.getCount(tagList);
                // Bounds check so a stale position after the list changes cannot throw; a valid
                // tap flips that tag's selected flag and redraws the whole list.
                if (count > 0 && position<count) {
                    TagData data = tagList.get(position);
                    data.setSelected(!data.isSelected());
                    if (keyWordAdapter != null) {
                        keyWordAdapter.notifyDataSetChanged();
                    }
                }
            }
        }));

        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-evaluated on every edit, including the setText in fillEvaluation, so
                // prefilled text can enable the button.
                updateOkButton();
            }
        });
        starRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            @Instrumented
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                VdsAgent.onRatingChanged(this, ratingBar, rating, fromUser);
                StatisticsUtil.onRatingChanged(ratingBar, rating, fromUser);
                // RatingBar also calls this listener on setRating from code, so fillEvaluation's
                // prefilled score reaches this field too.
                score = rating;
                updateOkButton();

                if (tipsView != null) {
                    // The feedback tip shows only below three stars: 2.5 shows it, 3.0 hides it.
                    int visibility = rating<3 ? View.VISIBLE : View.GONE;
                    tipsView.setVisibility(visibility);
                    VdsAgent.onSetViewVisibility(tipsView, visibility);
                }
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                // Taps that come too close after the previous one are dropped, so one tap cannot
                // send two submits.
                if (ButtonClickUtil.isFastDoubleClick(v)) {
                    return;
                }

                // Setting a click listener makes the view clickable again, so the handler
                // re-checks the same two conditions before submitting.
                if (score > 0 && !TextUtils.isEmpty(contentEdit.getText().toString())) {
                    submitEvaluate();
                }
            }
        });

        tipsView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                if (ButtonClickUtil.isFastDoubleClick(v)) {
                    return;
                }
                RouterUtil.openFeedbackChat(mContext, "我要反馈本次咨询：");
            }
        });

        delButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                if (ButtonClickUtil.isFastDoubleClick(v)) {
                    return;
                }

                // Deletes the rating for this order; only a successful reply notifies listeners
                // and closes the screen, and failures leave the screen open.
                new DelEvaluateReq(mOrderId).request(mContext, new APIBase.ResponseListener<APIEmptyResponseData>() {
                    @Override
                    public void onSuccess(APIEmptyResponseData data, String url, String errorCode, String userMsg, boolean success) {
                        if (success) {
                            EventBusUtil.post(new ConsultFinishEvent(true));

                            finish();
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
        });
        StatisticsUtil.onGioEvent("expertconsult_evaluate_edit");

        // Start path: passed JSON first, then the evaluation ID, then tags alone; only one branch
        // runs.
        boolean hasData = !TextUtils.isEmpty(mEvaluateData);

        if (hasData) {
            evaluation = Util.parseJson(mEvaluateData, EvaluationData.class);
            fillEvaluation();

        } else if (Util.isNotEmpty(mEvaluateId)) {
            loadEvaluateDetails();

        } else {
            loadEvaluateTags();
        }
    }

    /**
     * 刷新确定按钮
     */
    private void updateOkButton() {
        // Enabled only when both the text is non-empty and score is above zero; whitespace-only
        // text still counts as text here.
        if (Util.isNotEmpty(contentEdit.getText().toString()) && score>0) {
            okButton.setBackgroundResource(R.drawable.shape_corner100_with_c8);
            okButton.setClickable(true);

        } else {
            okButton.setBackgroundResource(R.drawable.shape_corner100_with_9b9b9b);
            okButton.setClickable(false);
        }
    }
    /**
     * Appends one TagData per server tag to the shared list, selected when the saved rating
     * already holds that tag, then redraws. Each call adds to the list without clearing it first.
     */
    private void loadEvaluateTags() {
        GetEvaluateTagReq tagReq = new GetEvaluateTagReq();
        tagReq.request(mContext, new APIBase.ResponseListener<GetEvaluateTagReq.GetEvaluateTagResponse>() {
            @Override
            public void onSuccess(GetEvaluateTagReq.GetEvaluateTagResponse data, String url, String errorCode, String userMsg, boolean success) {
                if (success && data != null) {
                    if (Util.getCount(data.getTagList()) > 0) {
                        for (String tag : data.getTagList()) {
                            // isTagSelected depends on evaluation being set before this callback
                            // runs, which fillEvaluation ensures by assigning it first.
                            TagData tagData = new TagData(tag, isTagSelected(tag));
                            tagList.add(tagData);
                        }

                        if (keyWordAdapter != null && Util.getCount(tagList) > 0) {
                            keyWordAdapter.notifyDataSetChanged();
                        }
                    }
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
     * Fetches the saved rating by order ID. A missing rating or a server failure falls back to
     * loading plain tags, so the tag list is still filled; an exception only reports the error.
     */
    private void loadEvaluateDetails() {
        GetEvaluateDetailsReq evaluateDetailsReq = new GetEvaluateDetailsReq(mOrderId);
        evaluateDetailsReq.request(mContext, new APIBase.ResponseListener<GetEvaluateDetailsReq.GetEvaluateDetailsResponse>() {
            @Override
            public void onSuccess(GetEvaluateDetailsReq.GetEvaluateDetailsResponse data, String url, String errorCode, String userMsg, boolean success) {
                if (data != null && data.getEvaluation() != null) {
                    evaluation = data.getEvaluation();
                    fillEvaluation();
                } else {
                    loadEvaluateTags();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                loadEvaluateTags();
            }

            @Override
            public void onFailureWithException(String url, Exception e) {
                ResponseErrorNotifier.notifyError(this, url, e);
            }
        });
    }

    /**
     * 填充已有评价数据
     */
    private void fillEvaluation() {
        if (evaluation != null) {
            contentEdit.setText(evaluation.getUgcContent());
            // Moves the cursor for the prefilled text so editing can continue from there.
            Util.setSelection(contentEdit, evaluation.getUgcContent());

            // Triggers the rating listener, which sets score, updates the button and the tip
            // visibility.
            starRatingBar.setRating(evaluation.getScore());

            // The delete button is shown only once an existing rating is present.
            delButton.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(delButton, View.VISIBLE);

            // Loaded after evaluation is assigned so the tags from the saved rating come back
            // selected.
            loadEvaluateTags();
        }
    }

    /**
     * 判断标签是否在已有评价的标签列表中
     */
    private boolean isTagSelected(String tag) {
        // Exact string match against the saved tag list; returns false when there is no saved
        // rating or it has no tags.
        if (evaluation != null && Util.getCount(evaluation.getTagList()) > 0) {
            for (int i = 0; i < evaluation.getTagList().size(); i++) {
                if (TextUtils.equals(tag, evaluation.getTagList().get(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 提交评价
     */
    private void submitEvaluate() {
        // Stays empty when there are no tags; selected tags are joined with commas, for example
        // selected "A" and "C" give "A,C", and none selected gives "".
        String tag = "";
        if (Util.getCount(tagList) > 0) {
            List<String> list = new ArrayList<>();
            for (TagData data:tagList) {
                if (data.isSelected()) {
                    list.add(data.getText());
                }
            }
            tag = TextUtils.join(",", list);
        }
        // True means an edit of an existing rating, which is passed to the request and decides
        // which ID the detail screen opens with.
        boolean flag = Util.isNotEmpty(mEvaluateId);
        ConsultEvaluateReq request = new ConsultEvaluateReq(
                flag,
                mOrderId, tag, score, contentEdit.getText().toString());
        request.request(mContext, new APIBase.ResponseListener<ConsultEvaluateReq.ConsultEvaluateResponse>() {
            @Override
            public void onSuccess(ConsultEvaluateReq.ConsultEvaluateResponse response, String url, String errorCode, String userMsg, boolean success) {
                // For an edit, success is accepted even without a returned ID and the known
                // mEvaluateId is used. For a new rating, the returned ID must be non-empty and is
                // the one opened.
                if (response != null && Util.isNotEmpty(response.getId()) || flag) {
                    StatisticsUtil.onGioEvent("expertconsult_evaluate_success");
                    EventBusUtil.post(new ConsultFinishEvent(true));
                    RouterUtil.openRatingDetail(flag ? mEvaluateId : response.getId());
                    finish();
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
}
