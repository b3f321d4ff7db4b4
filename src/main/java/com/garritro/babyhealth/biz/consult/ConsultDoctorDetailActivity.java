/*
 * Shows one doctor's detail page, made up of a header, a paged list of evaluations, a coupon strip
 * and a consult button with its price. onCreate wires the views and then starts two independent
 * requests. loadDoctorDetail fills the header, coupon and price and stores doctor, couponSkip and
 * couponText for the click handlers. loadEvaluations appends pages of 10 into the list the adapter
 * shares and advances pageIndex. A guest tapping consult sets pendingLogin so that onResume
 * reloads the detail after login. A coupon-success event also reloads the detail.
 */
package com.garritro.babyhealth.biz.consult;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.consult.ConsultEvaluationListReq;
import com.garritro.babyhealth.api.consult.ExpertInfo;
import com.garritro.babyhealth.api.consult.GetDoctorDetailReq;
import com.garritro.babyhealth.api.consult.GoConsultReq;
import com.garritro.babyhealth.biz.consult.adapter.ConsultDoctorDetailAdapter;
import com.garritro.babyhealth.biz.consult.widget.ConsultDoctorHeaderView;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.api.consult.ConsultEvent;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/consult/doctordetail")
public class ConsultDoctorDetailActivity extends BaseActivity {

    /**
     * Sent with all three requests; onConsultClick does nothing at all when it is empty.
     */
    @Autowired(name = "id")
    protected String mDoctorId;

    /**
     * Used only as the "from" value of the doctor_detail analytics event.
     */
    @Autowired(name = "from")
    protected String mFrom;

    private BaseRefreshListView listView;
    private ConsultDoctorHeaderView headerView;
    private View footView;
    private ConsultDoctorDetailAdapter adapter;
    /**
     * The adapter receives this same list instance, so loadEvaluations appends to it in place and
     * notifies; reassigning the field would detach the adapter from new data.
     */
    private List<ConsultEvaluationListReq.EvaluationData> evaluationList = new ArrayList<>();
    /**
     * One-based number of the next page to request; it only advances when a page returns items, so
     * an empty page is asked for again on the next pull.
     */
    private int pageIndex = 1;

    private TextView couponNameView;
    private TextView couponGetView;
    private LinearLayout couponLayout;
    /**
     * Skip model in JSON, set by loadDoctorDetail when a named coupon arrives and opened by
     * onDiscountClick.
     */
    private String couponSkip;
    /**
     * The text shown in the coupon strip, reused as the title of the discount-click analytics
     * event.
     */
    private String couponText;
    private LinearLayout goConsultLayout;
    private TextView goConsultPrice;
    private TextView goConsultLinePrice;
    /**
     * Set to the doctor from each successful detail response, null included; the click handlers
     * send their analytics only while it is non-null.
     */
    private ExpertInfo doctor;
    /**
     * Set when a guest taps consult and the login page opens; onResume clears it once the user is
     * no longer a guest and reloads the detail a single time.
     */
    private boolean pendingLogin;

    @Override
    public int getContentView() {
        return R.layout.activity_consult_doctor_view;
    }
    @Override
    public Object getTitleString() {
        // Blank title
        return "  ";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Closes at once; the return skips the view setup, both requests and the event-bus
        // registration.
        if (BaseApplication.isAuditSwitchOn()) {
            finish();
            return;
        }

        StatisticsUtil.onEvent(mContext, "consultation", "医生详情页pv");
        couponNameView = findViewById(R.id.coupon_name_view);
        couponGetView = findViewById(R.id.coupon_get_view);
        goConsultLayout = findViewById(R.id.go_consult_layout);
        goConsultPrice = findViewById(R.id.go_consult_price);
        goConsultLinePrice = findViewById(R.id.go_consult_line_price);
        // setFlags replaces every paint flag, so anti-aliasing is ORed back in next to the
        // strike-through used for the line price.
        goConsultLinePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        goConsultLinePrice.getPaint().setAntiAlias(true);
        couponLayout = findViewById(R.id.coupon_layout);
        // This setFlags drops anti-aliasing, which the following line restores.
        couponGetView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        couponGetView.getPaint().setAntiAlias(true);
        listView = findViewById(R.id.doctor_pull_refresh_view);
        // Loading happens only at the list end, so the pull-down callback below is left empty.
        listView.setRefreshMode(PullToRefreshBase.Mode.PULL_FROM_END, BaseRefreshListView.PullStyle.AUTO);
        headerView = new ConsultDoctorHeaderView(mContext);
        // Header and footer are added before setAdapter, the order older ListView versions
        // require.
        listView.getRefreshableView().addHeaderView(headerView);
        footView = LayoutInflater.from(mContext).inflate(R.layout.consult_doctor_foot_view, listView.getRefreshableView(), false);
        listView.getRefreshableView().addFooterView(footView);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                // Without a network only a toast is shown and no request is sent.
                if(Util.hasNetwork(mContext)){
                    loadEvaluations();
                }else {
                    ToastUtil.show(mContext,R.string.no_network);
                }
            }
        });

        adapter = new ConsultDoctorDetailAdapter(mContext, evaluationList);
        listView.getRefreshableView().setAdapter(adapter);

        couponGetView.setOnClickListener(v -> onDiscountClick(v));

        goConsultLayout.setOnClickListener(v -> onConsultClick(v));

        // The two requests run in parallel with no ordering; the evaluation total is written into
        // the header separately from initHeader.
        loadDoctorDetail();
        loadEvaluations();
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both checks are needed: pendingLogin alone would reload while the user is still a guest,
        // for example after backing out of login.
        if (!UserInforUtil.isGuest() && pendingLogin) {
            pendingLogin = false;
            loadDoctorDetail();
        }
    }

    private void loadEvaluations() {
        // Requests page pageIndex with 10 items; for example, the first call asks for page 1 and a
        // page of 10 items moves pageIndex to 2.
        ConsultEvaluationListReq baseReq = new ConsultEvaluationListReq(mDoctorId, pageIndex, 10);
        baseReq.request(mContext, new APIBase.ResponseListener<ConsultEvaluationListReq.ConsultEvaluationListResponse>() {
            @Override
            public void onSuccess(ConsultEvaluationListReq.ConsultEvaluationListResponse response, String url, String errorCode, String message, boolean success) {
                if (success && response != null) {
                    if (headerView != null) {
                        // The header count is updated from the total even when this page is empty.
                        headerView.updateEstimateCount(response.getTotalCount());
                    }
                    if (Util.getCount(response.getList()) > 0) {
                        pageIndex++;
                        evaluationList.addAll(response.getList());
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    if (listView != null) {
                        // hasNext decides whether the footer offers further loading or shows the
                        // end of the data.
                        if (response.isHasNext()) {
                            listView.setLoadMore();
                        } else {
                            listView.setLoadNoData();
                        }
                    }
                }
                // The refresh spinner is stopped after every success callback, whatever the
                // success flag says.
                if (listView != null) {
                    listView.onRefreshComplete();
                }
            }

            @Override
            public void onFailure(int errorCode, String description) {
                if (listView != null) {
                    listView.onRefreshComplete();
                }
            }

            @Override
            public void onFailureWithException(String description, Exception e) {
                // Errors raised by exceptions go to the shared notifier.
                ResponseErrorNotifier.notifyError(this, description, e);
            }
        });
    }

    private void loadDoctorDetail() {
        GetDoctorDetailReq baseReq = new GetDoctorDetailReq(mDoctorId);
        baseReq.request(mContext, new APIBase.ResponseListener<GetDoctorDetailReq.GetDoctorDetailResponse>() {
            @Override
            public void onSuccess(GetDoctorDetailReq.GetDoctorDetailResponse response, String url, String errorCode, String message, boolean success) {
                if (success && response != null) {
                    // Overwritten even when the response carries no doctor, which turns the
                    // click-handler analytics off.
                    doctor = response.getDoctor();
                    if (response.getDoctor() != null) {
                        StatisticsUtil.onGioEvent("doctor_detail", "contentID", mDoctorId,
                                "contenttitle", response.getDoctor().getName(),
                                "content", response.getDoctor().getHospital(),
                                "from", mFrom,
                                "meautitle", response.getDoctor().getDepartment(),
                                "type", response.getDoctor().isFree() == 1 ? "会员免费": "正常",
                                "mall_should_pay_var", response.getDoctor().getPrice());
                    }
                    if (headerView != null) {
                        // The doctor may be null here; the header receives it as is.
                        headerView.initHeader(response.getDoctor(), response.getJumpTips(), response.getTagList());
                    }
                    // The strip shows only for a coupon with a non-empty name; an owned coupon
                    // gets usage text with the get link hidden, and an unowned one gets offer text
                    // with the link shown.
                    if (response.getCoupon() != null && Util.isNotEmpty(response.getCoupon().getName())) {
                        couponLayout.setVisibility(View.VISIBLE);
                        // Each setVisibility in this file is followed by the same call on
                        // VdsAgent; keep the two paired when editing.
                        VdsAgent.onSetViewVisibility(couponLayout, View.VISIBLE);
                        couponSkip = response.getCoupon().getGetCouponSkipModel();
                        couponText = response.getCoupon().getName();
                        if (response.getCoupon().isHaveCoupon()) {
                            couponText = "可使用\"" + response.getCoupon().getName() + "\"抵扣咨询费";
                            couponGetView.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(couponGetView, View.GONE);
                        } else {
                            couponText = "送你1张\"" + response.getCoupon().getName() + "\"，";
                            couponGetView.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(couponGetView, View.VISIBLE);
                        }
                        couponNameView.setText(couponText);
                    } else {
                        couponLayout.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(couponLayout, View.GONE);
                    }
                    if (response.getDoctor() != null) {
                        // The button label changes only when a doctor is present; otherwise it
                        // keeps its previous text.
                        goConsultPrice.setText("马上咨询 ¥" + response.getDoctor().getPrice());
                        // The line price is hidden when empty or exactly "0"; the comparison is on
                        // strings, so "0.00" would still be shown, struck through.
                        if (Util.isNotEmpty(response.getDoctor().getLinePrice()) && !TextUtils.equals("0", response.getDoctor().getLinePrice())) {
                            goConsultLinePrice.setText("¥" + response.getDoctor().getLinePrice());
                            goConsultLinePrice.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(goConsultLinePrice, View.VISIBLE);
                        } else {
                            goConsultLinePrice.setVisibility(View.GONE);
                            VdsAgent.onSetViewVisibility(goConsultLinePrice, View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String description) {
            }

            @Override
            public void onFailureWithException(String description, Exception e) {
                ResponseErrorNotifier.notifyError(this, description, e);
            }
        });
    }

    private void onDiscountClick(View view) {
        VdsAgent.lambdaOnClick(view);
        // A quick second tap is dropped before anything else runs.
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }
        // Without a skip model the tap does nothing; the analytics event is sent only once a
        // doctor has loaded.
        if (Util.isNotEmpty(couponSkip)) {
            if (doctor != null) {
                StatisticsUtil.onGioEvent("doctor_discount_click", 
                        "title", couponText,
                        "position", "中间运营位，按钮小黄条",
                        "contentID", mDoctorId,
                        "contenttitle", doctor.getName(),
                        "content", doctor.getHospital());
            }
            ComponentModelUtil.openSkipFromJson(mContext, couponSkip);
        }
    }

    private void onConsultClick(View view) {
        VdsAgent.lambdaOnClick(view);
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }
        // An empty doctor id makes the button do nothing.
        if (Util.isNotEmpty(mDoctorId)) {
            if (UserInforUtil.isGuest()) {
                // The flag lets onResume reload the detail after login; the consult request itself
                // is not retried.
                pendingLogin = true;
                RouterUtil.openLoginPageWithFlag(null, true);
                return;
            }
            if (doctor != null) {
                StatisticsUtil.onGioEvent("doctor_detail_button", "contentID", mDoctorId,
                        "contenttitle", doctor.getName(),
                        "content", doctor.getHospital(),
                        "meautitle", doctor.getDepartment(),
                        "type", doctor.isFree() == 1 ? "会员免费": "正常");
            }
            // The consult check is sent for this doctor together with the current child id.
            GoConsultReq goConsultReq = new GoConsultReq(mDoctorId, UserInforUtil.getCurChildId());
            goConsultReq.request(mContext, new APIBase.ResponseListener<GoConsultReq.GoConsultResponse>() {
                @Override
                public void onSuccess(GoConsultReq.GoConsultResponse data, String url, String errorCode, String message, boolean success) {
                    // Decision order: a consult in progress shows the dialog leading to my
                    // consults; otherwise an allowed consult goes straight to the commit page when
                    // the doctor is online or asks for confirmation when offline; a refused
                    // consult shows a dismiss-only dialog.
                    if (success && data != null) {
                        if (data.isHaveProgress()) {
                            showMyConsultDialog(data.getShowText());
                        } else {
                            //未开始流程
                            if (data.isConsult()) {
                                //是否可以流程
                                //在线状态
                                if (data.isOnline()) {
                                    RouterUtil.openCommitConsult(mDoctorId, data);
                                } else {
                                    showConsultConfirmDialog(data.getShowText(), data);
                                }
                            } else {
                                showLookAroundDialog(data.getShowText());
                            }
                        }
                    }
                }

                @Override
                public void onFailure(int errorCode, String description) {
                }

                @Override
                public void onFailureWithException(String description, Exception e) {
                    ResponseErrorNotifier.notifyError(this, description, e);
                }
            });
        }
    }

    /**
     * Single-button dialog whose button closes it and opens the user's consult list.
     */
    private void showMyConsultDialog(String message) {
        DialogUtil.showMessageConfirmDialog(mContext, message, "查看我的咨询", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                DialogUtil.cancelDialog(v);
                RouterUtil.openMyConsult();
            }
        });
    }

    /**
     * Single-button dialog whose button only closes it.
     */
    private void showLookAroundDialog(String message) {
        DialogUtil.showMessageConfirmDialog(mContext, message, "再看看", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                DialogUtil.cancelDialog(v);
            }
        });
    }

    /**
     * Two-button dialog: the first only closes it, and the second opens the commit page with the
     * same response the online path uses.
     */
    private void showConsultConfirmDialog(String message, GoConsultReq.GoConsultResponse response) {
        DialogUtil.showCustomAlertDialog(mContext, "", message, "再看看", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                DialogUtil.cancelDialog(v);
            }
        }, "继续咨询", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                DialogUtil.cancelDialog(v);
                RouterUtil.openCommitConsult(mDoctorId, response);
            }
        });
    }

    /**
     * Runs on the main thread and reloads the detail only for a coupon-success event, which
     * refreshes the coupon strip and price.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConsultEvent(ConsultEvent event) {
        if (event != null && event.isGetCouponSuccess()) {
            loadDoctorDetail();
        }
    }
}
