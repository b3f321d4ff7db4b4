/*
 * Shows one vote with its options and an attached knowledge item, and sends the user's choice.
 * onCreate reads the vote id from the intent, binds the views and posts a FindVoteDetailRequest
 * with this activity as listener. onSuccess fills the title, builds option rows through
 * VoteOptionView and shows the knowledge header once the user has voted. onVoteClick reads the
 * selection held by VoteOptionView and posts a SetVoteUserRequest. On success it switches the
 * options to their result view. knowledgeId and knowledgePoint are set in onSuccess and later read
 * by the vote call and the coupon click.
 */
package com.garritro.babyhealth.biz.vote;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.btaskvote.FindVoteDetailRequest;
import com.garritro.babyhealth.api.btaskvote.SetVoteUserRequest;
import com.garritro.babyhealth.biz.vote.widget.VoteOptionView;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 投票
 */
public class VoteActivity extends BaseActivity implements APIBase.ResponseListener<FindVoteDetailRequest.FindVoteDetailResponseData> {

    /**
     * Vote being shown; stays 0 when the intent carries no "id" extra.
     */
    private int voteId;
    private TextView voteTitleView;
    private TextView timeView;
    private TextView titleView;
    private WebView contentView;
    private TextView fromView;

    /**
     * First entry of the response's knowledge list; stays null when the list is missing or empty,
     * which keeps the header hidden after voting.
     */
    private FindVoteDetailRequest.VoteKnowledgePoint knowledgePoint;

    private ImageView voteButton;
    private VoteOptionView optionsView;

    private View headerContent;
    /**
     * Sent with the vote and used to open the knowledge detail; remains 0 until onSuccess stores a
     * value.
     */
    private int knowledgeId;
    private TextView addCouponView;

    /**
     * 跳转到投票详情页
     */
    public static void start(Context context, int voteId) {
        // The id travels under the key "id", which onCreate reads back with getIntExtra.
        Intent intent = new Intent(context, VoteActivity.class);
        intent.putExtra("id", voteId);
        context.startActivity(intent);
    }

    @Override
    public Object getTitleString() {
        return R.string.vote_title;
    }

    @Override
    public void onSuccess(FindVoteDetailRequest.FindVoteDetailResponseData responseData, String url, String cacheKey, String cacheValue, final boolean fromCache) {
        // Nothing is rendered unless the fromCache flag is true and data is present; every later
        // branch is nested under this check.
        if (fromCache && responseData != null) {
            if (responseData.getVoteInfor() != null) {
                voteTitleView.setText(responseData.getVoteInfor().getDiscribe());
                // The voted flag decides whether each option row shows its percentage or a
                // selectable button.
                optionsView.initOptionViews(responseData.getVoteInfor(), responseData.isVoted());
            }

            if (responseData.getKnowledgeList() != null && responseData.getKnowledgeList().size() > 0) {
                knowledgePoint = responseData.getKnowledgeList().get(0);
                if (knowledgePoint != null) {
                    knowledgeId = knowledgePoint.getKnowledgeId();

                    if (knowledgePoint.getUpdateTime() != null) {
                        // Keeps only the text before the first space, so "A B" shows as "A"; a
                        // value with no space is kept whole.
                        timeView.setText("创建于" + knowledgePoint.getUpdateTime().split(" ")[0]);
                    }

                    // The knowledge title is loaded as HTML into the WebView; an empty title hides
                    // the WebView instead.
                    if (TextUtils.isEmpty(knowledgePoint.getKnowledgeTitle())) {
                        contentView.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(contentView, View.GONE);
                    } else {
                        contentView.loadData(knowledgePoint.getKnowledgeTitle(), "text/html; charset=UTF-8", null);
                        // Each view change here is paired with a VdsAgent call that mirrors it to
                        // the GrowingIO SDK.
                        VdsAgent.loadData(contentView, knowledgePoint.getKnowledgeTitle(), "text/html; charset=UTF-8", null);
                    }

                    fromView.setText("来源:" + knowledgePoint.getAuthor());

                    // The header stays hidden until a vote exists, either already in the response
                    // or after onVoteClick succeeds.
                    headerContent.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(headerContent, View.GONE);
                }
            }

            // When the user has already voted, the vote button is removed and the knowledge header
            // is revealed at once.
            if (responseData.isVoted() && knowledgePoint != null) {
                voteButton.setVisibility(View.GONE);
                headerContent.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(headerContent, View.VISIBLE);
            }
        }

    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
    }

    @Override
    public void onFailureWithException(String methodName, Exception e) {
        ResponseErrorNotifier.notifyError(this, methodName, e);
    }

    @Override
    public int getContentView() {
        return R.layout.vote;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        voteId = getIntent().getIntExtra("id", 0);

        voteTitleView = (TextView) findViewById(R.id.vote_title);
        optionsView = (VoteOptionView) findViewById(R.id.vote_opts);
        voteButton = (ImageView) findViewById(R.id.vote_btn);

        headerContent = findViewById(R.id.header_content);
        timeView = (TextView) findViewById(R.id.time);
        titleView = (TextView) findViewById(R.id.title);
        // The title row is always hidden on this screen.
        titleView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(titleView, View.GONE);
        contentView = (WebView) findViewById(R.id.content);
        fromView = (TextView) findViewById(R.id.from);

        addCouponView = (TextView)findViewById(R.id.add_coup);
        RelativeLayout.LayoutParams addCouponLP = (RelativeLayout.LayoutParams)addCouponView.getLayoutParams();
        // Sets a 150dp width in pixels, so a density of 2.0 gives 300px.
        addCouponLP.width = (int) (getResources().getDisplayMetrics().density * 150);
        addCouponView.setLayoutParams(addCouponLP);
        addCouponView.setBackgroundResource(R.drawable.bt_more);
        addCouponView.setClickable(true);
        addCouponView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                List<Integer> ids = new ArrayList<Integer>();
                ids.add(knowledgeId);
                // Opens the knowledge detail tagged with refer "vote"; before the detail loads,
                // the id passed is "0".
                RouterUtil.openKnowledgeDetailWithRefer(VoteActivity.this, String.valueOf(knowledgeId), 0, "vote");
            }
        });

        // The detail request is only sent when BaseActivity reports a network; otherwise the
        // screen stays empty.
        if (isNetworkAvailable(true)) {
            new FindVoteDetailRequest(voteId).post(this);
        }
    }

    public void onVoteClick(View v) {
        // VoteOptionView uses -1 for no selection, so any id of 0 or more counts as a choice.
        if (optionsView != null && optionsView.getOptionId() >= 0) {
            new SetVoteUserRequest(voteId, optionsView.getOptionId(), knowledgeId).request(this, new APIBase.ResponseListener<APIEmptyResponseData>() {
                @Override
                public void onSuccess(APIEmptyResponseData apiEmptyResponseData, String s, String s1, String s2, boolean b) {
                    // The UI switches only when the boolean flag is true; other successes leave
                    // the button and options unchanged.
                    if (b) {
                        if(knowledgePoint != null){
                            if(headerContent != null){
                                headerContent.setVisibility(View.VISIBLE);
                                VdsAgent.onSetViewVisibility(headerContent, View.VISIBLE);
                            }
                        }
                        voteButton.setVisibility(View.GONE);
                        // Rebuilds every row in its voted state, adding the user's vote to each
                        // total.
                        optionsView.updateVotedView();
                    }
                }

                @Override
                public void onFailure(int i, String s) {

                }

                @Override
                public void onFailureWithException(String s, Exception e) {
                    ResponseErrorNotifier.notifyError(this, s, e);
                }


            });

        }else{
            // Reached when no option is selected or the options view is missing.
            ToastUtil.show(getApplicationContext(), "您还没有选择投票项~");
        }
    }
}
