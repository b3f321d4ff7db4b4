/*
 * Shows the pregnancy knowledge screen. onCreate reads the customized flag, shows the baby-change
 * row and calls refreshData, which adds one item view for each stage title. buildStageItems puts
 * the current stage name, or the first-stage label when customized, before each firstItems entry.
 * As a side effect it sets the trimester field, which refreshData then hands to every item.
 * onClick drops fast double clicks, logs an event and routes tagged views by array id and
 * position, and untagged views by view id, to search, the parenting screen or a web video page.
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
import com.garritro.babyhealth.biz.knowledge.OtherKnowledgeActivity;
import com.garritro.babyhealth.biz.knowledge.SearchActivity;
import com.garritro.babyhealth.biz.pregnant.PregnantBabyChangeActivity;
import com.garritro.babyhealth.biz.pregnant.PregnantMotherChangeActivity;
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
 * 孕期知识包
 */
public class PregnancyKnowledgeActivity extends KnowledgeBaseActivity {
    /**
     * Stage number from 1 to 3 that is handed to each item view. It is only meaningful after
     * buildStageItems has run, because getStageName and the customized branch overwrite it.
     */
    private int trimester = 1;

    public static void start(Context context) {
        Intent intent = new Intent(context, PregnancyKnowledgeActivity.class);
        context.startActivity(intent);
    }

    /**
     * A true flag forces first-stage titles and trimester 1.
     */
    public static void startCustomized(Context context, boolean isCustomized) {
        Intent intent = new Intent(context, PregnancyKnowledgeActivity.class);
        intent.putExtra("isCustomized", isCustomized);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCustomized = getIntent().getBooleanExtra("isCustomized", false);
        babyChangeView.setVisibility(View.VISIBLE);
        babyChangeDivider.setVisibility(View.VISIBLE);

        manualNameView.setText("育儿知识手册");
        titleView.setText("孕期知识");

        refreshData();
    }

    @Override
    public void refreshData() {
        super.refreshData();

        // Built before the item loop, so trimester already holds the stage that setPregnancyData
        // receives.
        String[] ageRanges = buildStageItems();
        if (ageRanges != null && ageRanges.length > 0) {
            for (int i = 0; i < ageRanges.length; i++) {
                KnowledgeBaseItemView itemView = new KnowledgeBaseItemView(this);
                itemView.initView(i, ageRanges.length);
                itemView.setPregnancyData(i, ageRanges[i], true, isCustomized, trimester);
                centerView.addView(itemView);
            }
        }
    }

    private String[] buildStageItems() {
        // Three slots are allocated, and only indexes below firstItems.length are filled.
        String[] stageItems = new String[3];
        // Called even when customized, so trimester is first set from the real day count and then
        // reset to 1 inside the loop. With an empty firstItems that reset never runs, and the
        // computed stage is kept.
        String stageName = getStageName();
        for (int i = 0; i < this.firstItems.length; i++) {
            if (isCustomized) {
                trimester = 1;
                stageItems[i] = "孕早期" + this.firstItems[i];
            } else {
                stageItems[i] = stageName + this.firstItems[i];
            }
        }
        return stageItems;
    }

    /**
     * Maps pregnancy days to a stage and records it in trimester. Up to 84 days is stage 1, 85 to
     * 196 is stage 2, and anything later is stage 3. For example, 100 days gives stage 2 and the
     * "孕中期" label.
     */
    private String getStageName() {
        int days = BabyDateUtil.getPregnantDays();
        if (days <= 84) {
            trimester = 1;
            return "孕早期";
        } else if (days <= 196) {
            trimester = 2;
            return "孕中期";
        } else {
            trimester = 3;
            return "孕晚期";
        }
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
            // The tag holds the array resource id and the item position, separated by the file
            // separator. A tag lacking two numeric parts makes the parsing throw.
            String[] tagParams = tag.split(File.separator);
            int arrayId = Integer.valueOf(tagParams[0]);
            int index = Integer.valueOf(tagParams[1]);
            // Baby-change tags are checked first, then the shared knowledge array. That array uses
            // the same positions as on the parenting screen, but with pregnancy-side arguments.
            if (arrayId == R.array.baby_change_infor) {
                switch (index) {
                    case 0:
                        //胎宝宝变化
                        StatisticsUtil.onEvent(context, AppConstants.knowledgeEventId(), "知识库-胎宝宝变化点击");
                        RouterUtil.openPregnantBabyChange();
                        break;
                    case 1:
                        //准妈妈变化
                        StatisticsUtil.onEvent(context, AppConstants.knowledgeEventId(), "知识库-准妈妈变化点击");
                        RouterUtil.openPregnantMotherChange(false);
                        break;
                    default:
                        break;
                }
            } else if (arrayId == R.array.knowledge_infor) {
                switch (index) {
                    case 0:
                        StatisticsUtil.onEvent(context, AppConstants.knowledgeEventId(), "孕期_每日知识点击数");
                        // gestation 1 here pairs with the 0 that the parenting screen sends on
                        // this route.
                        RouterUtil.newPostcard("/knowledge/knowledge_day").withInt("gestation", 1).navigation();
                        break;
                    case 1:
                        StatisticsUtil.onEvent(context, AppConstants.knowledgeEventId(), "孕期_林语音知识库点击");
                        RouterUtil.openAudioFreeList();
                        break;
                    case 2:
                        StatisticsUtil.onEvent(context, AppConstants.knowledgeEventId(), "孕期_热点话题点击数");
                        OtherKnowledgeActivity.start(context, true);
                        break;
                    default:
                        break;
                }
            }
        } else {
            int i = v.getId();
            if (i == R.id.search_view) {//搜索
                StatisticsUtil.onEvent(context, AppConstants.knowledgeEventId(), AppConstants.searchEventLabel());
                RouterUtil.openSearchStatus(true, 1);

            } else if (i == R.id.manual_layout) {//切换知识库
                StatisticsUtil.onEvent(context, AppConstants.knowledgeEventId(), "切换育儿知识库点击");
                // A customized screen whose profile is not pregnant is closed instead of starting
                // another parenting screen. In every other case a customized parenting screen is
                // started.
                if (isCustomized && !ProfileUtil.isPregnant(context)) {
                    finish();
                } else {
                    ParentingKnowledgeActivity.startCustomized(context, true);
                }

            } else if (i == R.id.cyt_layout) {
                // Opens the same video page as the parenting screen; only the logged event label
                // differs.
                WebviewActivity.startWithUrl(context, "林神驾到", APIConfig.LS_VIDEO);
                StatisticsUtil.onEvent(context, "discover_tab", "孕期-林神驾到入口点击");

            }
        }
    }
}
