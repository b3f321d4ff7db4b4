/*
 * Shows the parenting knowledge screen. onCreate reads the customized flag and a month ceiling
 * from the launching intent, then refreshData adds one item view to centerView for each title.
 * buildItemTitles makes each title by putting a prefix before a secondItems entry: the fixed
 * first-month label when customized, otherwise the baby's month range from buildMonthRange.
 * onClick drops fast double clicks, logs an event and routes the tap: tagged views go by their
 * array id and position, and untagged views go by view id.
 */
package com.garritro.babyhealth.biz.home;

import com.garritro.lib.router.RouterUtil;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garritro.babyhealth.R;
import com.garritro.lib.api.APIConfig;
import com.garritro.babyhealth.biz.knowledge.AudioFreeListActivity;
import com.garritro.babyhealth.biz.knowledge.KnowledgeDayActivity;
import com.garritro.babyhealth.biz.knowledge.KnowledgeMonthActivity;
import com.garritro.babyhealth.biz.knowledge.OtherKnowledgeActivity;
import com.garritro.babyhealth.biz.knowledge.SearchActivity;
import com.garritro.babyhealth.constants.AppConstants;
import com.garritro.babyhealth.ui.activity.WebviewActivity;
import com.garritro.babyhealth.util.BabyDateUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.babyhealth.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.File;

/**
 * 育儿手册（育儿期知识包）
 */
public class ParentingKnowledgeActivity extends KnowledgeBaseActivity {
    /**
     * isCustomized is not sent, so onCreate reads false and the titles use the computed month
     * range.
     */
    public static void startWithMaxMonth(Context context, int maxMonth) {
        Intent intent = new Intent(context, ParentingKnowledgeActivity.class);
        intent.putExtra("maxMonth", maxMonth);
        context.startActivity(intent);
    }

    /**
     * No maxMonth extra is sent, so onCreate falls back to 12. The customized flag makes the
     * titles use the fixed first-month label, so the empty range from buildMonthRange is not used.
     */
    public static void startCustomized(Context context, boolean isCustomized) {
        Intent intent = new Intent(context, ParentingKnowledgeActivity.class);
        intent.putExtra("isCustomized", isCustomized);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both fields must be set before refreshData below, because the title builders read them.
        isCustomized = getIntent().getBooleanExtra("isCustomized", false);
        maxMonth = getIntent().getIntExtra("maxMonth", 12);

        manualNameView.setText("孕期知识手册");

        titleView.setText("育儿知识");
        voiceLayout.setVisibility(View.VISIBLE);

        refreshData();
    }

    @Override
    public void refreshData() {
        super.refreshData();

        String[] titles = buildItemTitles();
        if (titles != null && titles.length > 0) {
            for (int i = 0; i < titles.length; i++) {
                KnowledgeBaseItemView itemView = new KnowledgeBaseItemView(this);
                itemView.initView(i, titles.length);
                itemView.setParentingData(i, titles[i], false, this.isCustomized);
                centerView.addView(itemView);
            }
        }
    }

    private String[] buildItemTitles() {
        // Five slots are allocated, and only indexes below secondItems.length are filled.
        String[] monthRanges = new String[5];
        // Computed once before the loop, since every non-customized title shares this range.
        String monthRange = this.buildMonthRange();
        for (int i = 0; i < this.secondItems.length; i++) {
            if (this.isCustomized) {
                monthRanges[i] = "0-1个月" + this.secondItems[i];
            } else {
                monthRanges[i] = monthRange + this.secondItems[i];
            }
        }

        return monthRanges;
    }

    /**
     * When maxMonth is below 13, the default of 12 included, this returns an empty range, so
     * titles carry no month prefix. Otherwise the baby's month is clamped to maxMonth - 1 and
     * shown with the next month. With maxMonth 24, month 5 gives "5-6个月" and month 30 gives
     * "23-24个月".
     */
    private String buildMonthRange() {
        String monthRange = "";
        int max = this.maxMonth;
        int babyMonth = BabyDateUtil.getBabyMonth();
        if (max < 13) {
            return monthRange;
        }
        if (babyMonth >= max) {
            babyMonth = max - 1;
        }

        // The post-increment prints the month first and then the incremented value, so the range
        // spans one month.
        return "" + babyMonth++ + "-" + babyMonth + "个月";
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }

        if (v.getTag() != null) {
            String tag = (String) v.getTag();
            // The tag holds the array resource id and the item position, split on the file
            // separator ("/" on Android). A tag without two numeric parts makes the parsing or the
            // index access throw.
            String[] tagParams = tag.split(File.separator);
            int arrayId = Integer.valueOf(tagParams[0]);
            int index = Integer.valueOf(tagParams[1]);
            if (arrayId == R.array.knowledge_infor) {
                switch (index) {
                    case 0:
                        StatisticsUtil.onEvent(context, AppConstants.knowledgeEventId(), "育儿_每日知识点击数");
                        // This screen passes gestation 0; the pregnancy screen passes 1 on the
                        // same route.
                        RouterUtil.newPostcard("/knowledge/knowledge_day").withInt("gestation", 0).navigation();
                        break;
                    case 1:
                        StatisticsUtil.onEvent(context, AppConstants.knowledgeEventId(), "育儿期_林语音知识库点击");
                        RouterUtil.openAudioFreeList();
                        break;
                    case 2:
                        StatisticsUtil.onEvent(context, AppConstants.knowledgeEventId(), "育儿期_热点话题点击数");
                        OtherKnowledgeActivity.start(context, false);
                        break;
                    default:
                        break;
                }
            }
        } else {
            int i = v.getId();
            if (i == R.id.search_view) {//搜索
                StatisticsUtil.onEvent(context, AppConstants.knowledgeEventId(), AppConstants.searchEventLabel());
                RouterUtil.openSearchStatus(true, 0);

            } else if (i == R.id.voice_layout) {//早产儿
                StatisticsUtil.onEvent(context, AppConstants.knowledgeEventId(), "早产儿手册点击数");
                RouterUtil.newPostcard("/knowledge/knowledge_month").navigation();

            } else if (i == R.id.manual_layout) {//切换孕期知识库
                StatisticsUtil.onEvent(context, AppConstants.knowledgeEventId(), "切换孕期知识库点击");
                // A customized screen with a pregnant profile is closed instead of starting
                // another pregnancy screen. In every other case a customized pregnancy screen is
                // started.
                if (isCustomized && ProfileUtil.isPregnant(context)) {
                    finish();
                } else {
                    PregnancyKnowledgeActivity.startCustomized(context, true);
                }

            } else if (i == R.id.cyt_layout) {
                WebviewActivity.startWithUrl(context, "林神驾到", APIConfig.LS_VIDEO);
                StatisticsUtil.onEvent(context, "discover_tab", "育儿-林神驾到入口点击");

            }
        }
    }
}
