/*
 * Shows one RecordTip, passed as a Serializable "content" extra, in a ViewPager with two or three
 * pages. Page 0 is the tip itself, an optional middle page lists related knowledge when
 * knowledgeIds is non-empty, and the last page introduces the source. The page listener uses
 * ViewAnimation to reset the selected page's view and transform its neighbours' views. The
 * offscreen limit keeps every page alive, so those neighbour views stay in place. If the extra is
 * missing, no pages or listener are set up.
 */
package com.garritro.babyhealth.biz.record;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.record.uitl.ZoomOutTransformer;
import com.garritro.babyhealth.biz.record.widget.RecordTipExternalFragment;
import com.garritro.babyhealth.biz.record.widget.RecordTipFragment;
import com.garritro.babyhealth.biz.record.widget.RecordTipIntroduceFragment;
import com.garritro.babyhealth.biz.record.widget.RecordTipPageAdapter;
import com.garritro.babyhealth.biz.task.widget.ViewAnimation;
import com.garritro.lib.api.APIEmptyResponseData.RecordTip;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.BaseFragment;
import com.garritro.lib.util.StatisticsUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 记录提示详情页
 */
public class RecordTipDetailActivity extends BaseActivity {

    private ViewPager pager;
    private RecordTipPageAdapter pageAdapter;
    /**
     * Order is fixed: index 0 is the tip page, the last index is the source page, and index 1 is
     * the knowledge page only when there are three pages.
     */
    private List<BaseFragment> fragments;
    private RecordTip tip;
    /**
     * 第二页的初始动画是否已执行
     */
    private boolean hasAnimatedNext;

    private View wrapView;

    private ViewPager.OnPageChangeListener pageChangeListener;

	/**
	 * FLAG_ACTIVITY_NEW_TASK is added only for non-Activity contexts, because Android requires it
	 * when starting an activity from outside an activity.
	 */
	public static void startRecordTipDetail(Context context, RecordTip tip) {
		Intent intent = new Intent(context, RecordTipDetailActivity.class);
		intent.putExtra("content", tip);
		if (!(context instanceof Activity)) {
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
    }

    public void setCurrentPage(int position) {
        if (pager != null) {
            pager.setCurrentItem(position);
        }
    }

    public void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public int getContentView() {
        return R.layout.record_tip_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        pager = findViewById(R.id.pager);
        wrapView = findViewById(R.id.wrap_view);
        RelativeLayout bottom = findViewById(R.id.record_tip_bottom);
        // A null tip skips all setup, leaving the pager without an adapter.
        tip = (RecordTip)getIntent().getSerializableExtra("content");
        if (tip != null) {
            // The bottom bar is shown only when linkShow is 1. Its button opens the clinic web
            // page only when linkUrl is non-empty; the statistics event is still recorded either
            // way.
            boolean isShow = tip.getLinkShow() == 1;
            if (isShow) {
                bottom.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(bottom, View.VISIBLE);
                findViewById(R.id.record_tip_bottom_button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        StatisticsUtil.onClick(v);
                        StatisticsUtil.onEvent(mContext, "record", "温馨提示-导向诊所预约");
                        if (!TextUtils.isEmpty(tip.getLinkUrl())) {
                            RouterUtil.openWebPageSimple("小树苗门诊", tip.getLinkUrl());
                        }
                    }
                });
            }

            fragments = new ArrayList<>();

            // 温馨提示
            fragments.add(new RecordTipFragment());

            Bundle bundle = new Bundle();
            bundle.putString("title", tip.getTitle());
            bundle.putString("content", tip.getContent());
            fragments.get(0).setArguments(bundle);

            // 相关专业知识
            if (!TextUtils.isEmpty(tip.getKnowledgeIds())) {
                fragments.add(new RecordTipExternalFragment());
                bundle = new Bundle();
                bundle.putString("title", tip.getKnowledgeTitles());
                bundle.putString("ids", tip.getKnowledgeIds());
                // Index 1 is correct here only because the tip page was added just before.
                fragments.get(1).setArguments(bundle);
            }

            // 来源简介
            fragments.add(new RecordTipIntroduceFragment());
            bundle = new Bundle();
            bundle.putString("title", tip.getTitle());
            bundle.putString("content", tip.getContent());
            bundle.putString("shareurl", tip.getShareurl());
            // size() - 1 targets the source page whether the list holds two or three pages.
            fragments.get(fragments.size() - 1).setArguments(bundle);

            pageAdapter = new RecordTipPageAdapter(getSupportFragmentManager(), fragments);
            pager.setAdapter(pageAdapter);
            pager.addOnPageChangeListener(pageChangeListener = new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    if (wrapView != null) {
                        wrapView.invalidate();
                    }
                    // The guard on size() > 1 keeps position + 1 in range.
                    if (position == 0 && !hasAnimatedNext && fragments.size() > 1) {
                        ViewAnimation.transformPage(fragments.get(position + 1).getView(), 1, fragments.size());
                        hasAnimatedNext = true;
                    }
                    // On the last page there is no next view, so null is passed; with three pages,
                    // position 2 passes null and positions 0 and 1 pass the following page's view.
                    ViewAnimation.transformOverlay((position == fragments.size() - 1) ? null : fragments.get(position + 1).getView(), positionOffset, position);
                }

                @Override
                public void onPageSelected(int pos) {
                    // With two pages, position 0 transforms page 1 and position 1 takes the
                    // last-page branch and transforms page 0. The middle branch, which transforms
                    // both neighbours, is reached only at position 1 of three pages.
                    ViewAnimation.reset(fragments.get(pos).getView());
                    if (pos == 0) {
                        ViewAnimation.transformPage(fragments.get(pos + 1).getView(), 1, fragments.size());
                    } else if (pos == fragments.size()-1){
                        ViewAnimation.transformPage(fragments.get(pos - 1).getView(), 1, fragments.size());
                    } else {
                        ViewAnimation.transformPage(fragments.get(pos + 1).getView(), 1, fragments.size());
                        ViewAnimation.transformPage(fragments.get(pos - 1).getView(), 1, fragments.size());
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }

            });

            setSwipeBackEnable(false);
            // The offscreen limit equals the page count, so no page's fragment view is destroyed
            // while the listener still transforms it.
            pager.setOffscreenPageLimit(fragments.size());
            pager.setPageTransformer(true, new ZoomOutTransformer());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pager != null && pageChangeListener != null) {
            pager.removeOnPageChangeListener(pageChangeListener);
        }
    }

    @Override
    public Object getTitleString() {
        return null;
    }

}
