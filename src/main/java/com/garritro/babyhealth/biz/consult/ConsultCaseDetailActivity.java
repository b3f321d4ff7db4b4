/*
 * Shows one consultation case, chosen by mId, as a routed screen. onCreate binds the views and
 * starts a network load, and the success callback fills those views and reveals the layout.
 * refresh repeats the same load, so the view fields must be bound in onCreate before either path
 * runs. When the audit switch is on, the screen closes before any view or request is set up.
 */
package com.garritro.babyhealth.biz.consult;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.collectioncase.GetConsultCaseDetailInfo;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;

@Route(path = "/consult/case_detail")
public class ConsultCaseDetailActivity extends BaseActivity {

    /**
     * ARouter's generated injector fills this from the "id" extra, and it is sent unchanged as the
     * request key.
     */
    @Autowired(name = "id")
    protected int mId =0;
    private View layoutView;
    private ImageView headImage;
    private TextView nickname;
    private TextView timeBaby;
    private TextView content;
    private ImageView image;
    private RatingBar usefulRating;
    private TextView proposalContent;

    private void loadCaseDetail(){
        GetConsultCaseDetailInfo info = new GetConsultCaseDetailInfo(mId);
        info.request(mContext, this, new APIBase.ResponseListener<GetConsultCaseDetailInfo.GetConsultCaseInfoResponseData>() {
            @Override
            public void onSuccess(GetConsultCaseDetailInfo.GetConsultCaseInfoResponseData data, String url, String errorCode, String errorDesc, boolean cache) {
                final GetConsultCaseDetailInfo.ConsultCaseDetailInfo detailInfo = data.getCollectionCase();
                View view = layoutView;
                view.setVisibility(View.VISIBLE);
                // The same visibility change is passed to VdsAgent right after it is applied to
                // the view.
                VdsAgent.onSetViewVisibility(view, View.VISIBLE);
                // The head image is a fixed drawable and is not taken from the case data.
                ImageUtil.displayImage("drawable://2131231366", headImage);
                nickname.setText(detailInfo.getUsNickname());
                timeBaby.setText(detailInfo.getAgeInfo());
                content.setText(detailInfo.getPrincipleAction());
                // The picture is also a fixed drawable, and the case only decides whether it
                // appears. GONE removes the picture's space from the layout.
                if (detailInfo.isHasPic()) {
                    image.setVisibility(View.VISIBLE);
                    ImageUtil.displayImage("drawable://2131231191", image);
                }else{
                    image.setVisibility(View.GONE);
                }
                // The case mark sets how many stars the RatingBar shows.
                usefulRating.setRating(detailInfo.getMark());
                proposalContent.setText(detailInfo.getConclusion());
                StatisticsUtil.onGioEventKnowledgeDetailPageView("咨询","咨询",String.valueOf(detailInfo.getId()),"咨询");
            }

            @Override
            public void onFailure(int code, String failureDesc) {
            }

            @Override
            public void onFailureWithException(String failureDesc, Exception exception) {
                // Here `this` is the anonymous listener, not the activity.
                ResponseErrorNotifier.notifyError(this, failureDesc, exception);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning right after finish keeps the view lookups and the request from running.
        if (BaseApplication.isAuditSwitchOn()) {
            finish();
            return;
        }

        layoutView = findViewById(R.id.consult_case_detail_layout);
        headImage = (ImageView) findViewById(R.id.consult_case_detail_head_image);
        nickname = (TextView) findViewById(R.id.consult_case_detail_nickname);
        timeBaby = (TextView) findViewById(R.id.consult_case_detail_timebaby);
        content = (TextView) findViewById(R.id.consult_case_detail_content);
        image = (ImageView) findViewById(R.id.consult_case_detail_image);
        usefulRating = (RatingBar) findViewById(R.id.consult_case_detail_useful);
        proposalContent = (TextView) findViewById(R.id.consult_case_detail_proposal_content);

        // This runs only after every view field is assigned, because the success callback writes
        // to them.
        loadCaseDetail();
        StatisticsUtil.onEvent(mContext,"quest_tab", EventContants.c());

    }

    @Override
    public Object getTitleString() {
        return "案例详情";
    }

    @Override
    public int getContentView() {
        return R.layout.activity_consult_case_detail;
    }

    @Override
    public void refresh() {
        // This reloads the case from the network with the same mId and overwrites the fields on
        // screen.
        loadCaseDetail();
    }
}
