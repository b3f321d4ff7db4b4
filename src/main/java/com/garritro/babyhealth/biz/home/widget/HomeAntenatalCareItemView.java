/*
 * Fills the home screen's antenatal-care section from a HomeAntenatal.HomeAntenatalResult. When
 * the result reports success it shows the content view; otherwise it shows a RefreshView2 retry
 * view. onFinishInflate looks up the child views and wires click handlers that log a statistics
 * event and then open an activity or a router target. bindData fills a knowledge card, one
 * HomeAntenatalChildView per exam-data item, HomeRemindView reminders and one file row. bindData
 * also stores the fragment it is given, and onRefresh uses that fragment to request the data
 * again, so a refresh does nothing until bindData has run.
 */
package com.garritro.babyhealth.biz.home.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.constants.AppConstants;
import com.garritro.babyhealth.api.home.HomeAntenatal;
import com.garritro.babyhealth.api.home.HomeIndexRequest;
import com.garritro.babyhealth.api.home.IndexAntenatal;
import com.garritro.babyhealth.biz.home.CommunicationActivity;
import com.garritro.babyhealth.biz.home.HomeAntenatalCareFragment;
import com.garritro.babyhealth.biz.home.HomeRemindView;
import com.garritro.babyhealth.biz.knowledge.KnowledgePagerActivity;
import com.garritro.babyhealth.biz.prenatalexam.PrenatalExaminationActivity;
import com.garritro.babyhealth.biz.reminded.AntesListActivity;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.babyhealth.ui.view.RefreshView2;
import com.garritro.babyhealth.util.BabyDateUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.babyhealth.util.Util;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class HomeAntenatalCareItemView extends BaseLinearLayout implements RefreshView2.RefreshListener {

    private View recItemView;

    private RefreshView2 refreshView;

    /**
     * Set by bindData and read only by onRefresh; while it is null, pull-to-refresh has no effect.
     */
    private HomeAntenatalCareFragment fragment;

    /**
     * Knowledge card at the top of the section. bindData shows it only when BabyDateUtil.isAddView
     * allows it and a first fetal-development entry exists; closeView hides it.
     */
    private RelativeLayout antesKLayout;

    private TextView titleView;

    private TextView contentView;

    private TextView closeView;

    private RelativeLayout moreDataLayout;
    private LinearLayout dataLayout;

    private LinearLayout remindLayout;

    private TextView remindAdd;

    private TextView remindTitle;
    private LinearLayout fileLayout;

    /**
     * Knowledge id copied from the first fetal-development entry. It stays 0 until bindData sets
     * it, and the card click ignores taps while it is 0 or negative.
     */
    private int sid;
    private String[] weekRanges = {"0-6","6-7","7-8","8-10","10-12","12-18","18-24","24-36","36-999"};

    private View feedbackImage;
    public HomeAntenatalCareItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        recItemView = findViewById(R.id.rec_item_view);
        refreshView = (RefreshView2)findViewById(R.id.refresh);
        refreshView.setRefreshListener(this);

        antesKLayout = (RelativeLayout)findViewById(R.id.antes_k_layout);
        titleView = (TextView)findViewById(R.id.title_view);
        contentView = (TextView)findViewById(R.id.content_view);
        closeView = (TextView)findViewById(R.id.close_view);
        dataLayout = (LinearLayout)findViewById(R.id.data_layout);

        moreDataLayout = (RelativeLayout)findViewById(R.id.more_data_layout);
        // moreDataLayout and feedbackImage are treated as optional and get a null check, but
        // remindAdd, closeView and antesKLayout are used directly, so those three must exist in
        // the layout.
        if (moreDataLayout != null) {
            moreDataLayout.setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this,v);
                    // Each handler here returns early on a fast repeated click, so a quick double
                    // tap opens only one screen or logs only one event.
                    if (ButtonClickUtil.isFastDoubleClick(v)) {
                        return;
                    }

                    StatisticsUtil.onEvent(getContext(), AppConstants.getAntenatalEventId(),
                            "产检数据更多点击");
                    getContext().startActivity(new Intent(getContext(), PrenatalExaminationActivity.class));
                }
            });
        }


        remindLayout = (LinearLayout)findViewById(R.id.remind);
        remindTitle = (TextView)findViewById(R.id.remind_title);
        remindAdd = (TextView)findViewById(R.id.remind_add);
        remindAdd.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this,v);
                if (ButtonClickUtil.isFastDoubleClick(v)) {
                    return;
                }

                StatisticsUtil.onEvent(getContext(), AppConstants.getAntenatalEventId(),
                        "产检时间表点击");
                RouterUtil.openAntenatalList();
            }
        });

        fileLayout = (LinearLayout)findViewById(R.id.file_layout);

        feedbackImage = findViewById(R.id.feedback_image);
        if (feedbackImage != null) {
            feedbackImage.setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this,v);
                    if (ButtonClickUtil.isFastDoubleClick(v)) {
                        return;
                    }

                    StatisticsUtil.onEvent(getContext(), AppConstants.getAntenatalEventId(),
                            "联系我们按钮点击");

                    getContext().startActivity(new Intent(getContext(), CommunicationActivity.class));
                }
            });
        }

        closeView.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this,v);
                if (ButtonClickUtil.isFastDoubleClick(v)) {
                    return;
                }

                // Hides the card at once and saves the value 2 through BabyDateUtil.saveWeekData;
                // 2 is the same value bindData passes to BabyDateUtil.isAddView when it decides
                // whether to show the card.
                antesKLayout.setVisibility(GONE);
                BabyDateUtil.saveWeekData(getContext(), 2);
            }
        });

        antesKLayout.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this,v);
                if (ButtonClickUtil.isFastDoubleClick(v)) {
                    return;
                }

                // Because sid stays 0 until bindData finds a fetal-development entry, a tap on the
                // card before that is ignored.
                if (sid <= 0) {
                    return;
                }

                StatisticsUtil.onEvent(getContext(), AppConstants.getAntenatalEventId(),
                        "产检指导知识点击");
                // Opens the knowledge detail with sid as a string, 0 and the refer tag "home".
                RouterUtil.openKnowledgeDetailWithRefer(getContext(), String.valueOf(sid), 0, "home");
            }
        });
    }

    /**
     * Rows are appended to dataLayout, remindLayout and fileLayout without clearing them first, so
     * each call adds a further set of children to whatever is already there.
     */
    public void bindData(HomeAntenatalCareFragment fragmen, HomeAntenatal.HomeAntenatalResult result){
        this.fragment = fragmen;
        // A null result, or one whose isAntesSuccess is false, hides the content and shows only
        // the refresh view. The user can then pull to refresh, which calls onRefresh.
        if(result != null && result.isAntesSuccess()){
            recItemView.setVisibility(VISIBLE);
            refreshView.setVisibility(GONE);
            // The card needs both BabyDateUtil.isAddView(context, 2) and a non-null first
            // fetal-development entry; every other branch hides it.
            if(BabyDateUtil.isAddView(getContext(),2)){
                if (Util.getCount(result.getFetalDevelopment()) > 0) {
                    IndexAntenatal.FetalDevelopment fetalDevelopment = result.getFetalDevelopment().get(0);
                    if(fetalDevelopment != null){
                        sid = fetalDevelopment.getSid();
                        antesKLayout.setVisibility(VISIBLE);
                        //设置相关数据
                        if(!TextUtils.isEmpty(fetalDevelopment.getContent())){
                            // When the content is empty, titleView keeps the text it already had.
                            titleView.setText(fetalDevelopment.getContent());
                        }
                    }else{
                        antesKLayout.setVisibility(GONE);
                    }
                }else{
                    antesKLayout.setVisibility(GONE);
                }
            }else{
                antesKLayout.setVisibility(GONE);
            }

            // Util.getCount covers a null list. For example, three mode datas give three TYPE_DATA
            // rows, and only the first (index 0) shows its top layout. An empty list gives one row
            // bound to null, which shows the top layout and hides the data part.
            int count = Util.getCount(result.getModeDatas());
            if (count > 0) {
                for (int index=0; index<result.getModeDatas().size(); index++) {
                    HomeAntenatalChildView childView = new HomeAntenatalChildView(getContext());
                    childView.inflateType(HomeAntenatalChildView.TYPE_DATA);
                    childView.bindExamData(index == 0, result.getModeDatas().get(index));
                    dataLayout.addView(childView);
                }
            } else {
                HomeAntenatalChildView childView = new HomeAntenatalChildView(getContext());
                childView.inflateType(HomeAntenatalChildView.TYPE_DATA);
                childView.bindExamData(true, null);
                dataLayout.addView(childView);
            }

            // Reminder views are added only when antenatals is non-empty; otherwise remindLayout
            // is left as it was inflated.
            count = Util.getCount(result.getAntenatals());
            if (count > 0) {
                addAntesViews(result.getAntenatals());
            }

            // Exactly one TYPE_FILE row is added on success, even with no inspection records; in
            // that case bindRecords is never called and the row keeps its inflated mask and number
            // views.
            HomeAntenatalChildView childView = new HomeAntenatalChildView(getContext());
            childView.inflateType(HomeAntenatalChildView.TYPE_FILE);
            count = Util.getCount(result.getInspectionVos());
            if (count > 0) {
                // With one record, the second slot gets null. With two or more records, only the
                // first two are passed, and the total shown comes from getInspectionCount rather
                // than the list size.
                if (result.getInspectionVos().size() == 1) {
                    childView.bindRecords(result.getInspectionCount(),
                            result.getInspectionVos().get(0), null);
                } else {
                    childView.bindRecords(result.getInspectionCount(),
                            result.getInspectionVos().get(0), result.getInspectionVos().get(1));
                }
            }
            fileLayout.addView(childView);
        }else{
            recItemView.setVisibility(GONE);
            refreshView.setVisibility(VISIBLE);
        }
    }

    /**
     * 产检的状态
     * @param antenatals
     */
    private void addAntesViews(List<HomeIndexRequest.Antes> antenatals) {
        // Creates one HomeRemindView in ANTES_TYPE mode per entry and appends it to remindLayout
        // in list order.
        for (int index=0; index<antenatals.size(); index++) {
            HomeRemindView remindView = new HomeRemindView(getContext());
            remindView.init(HomeRemindView.ANTES_TYPE);
            remindView.setAntesDate(antenatals.get(index));
            remindLayout.addView(remindView);
        }
    }

    @Override
    public void onRefresh() {
        // Passes true to the fragment's requestAntenatal; before bindData has stored a fragment, a
        // refresh is silently ignored.
        if (fragment != null){
            fragment.requestAntenatal(true);
        }
    }
}
