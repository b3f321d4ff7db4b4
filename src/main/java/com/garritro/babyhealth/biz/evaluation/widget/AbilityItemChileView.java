/*
 * Builds one row of the evaluation report: either a result item that expands to show its
 * description and related games, or a recommended-reading item that opens a knowledge article.
 * setupViews must run first, because it inflates the layout, finds every child view and picks
 * which half to show. bindResult or bindRecommend then fills that half, and onClick handles
 * expand, collapse and the article jump. The expanded flag and knowledgeId carry state from
 * binding into click handling.
 */
package com.garritro.babyhealth.biz.evaluation.widget;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.evaluation.FindUserQuestionResultByType;
import com.garritro.babyhealth.biz.knowledge.KnowledgePagerActivity;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.babyhealth.util.Util;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

public class AbilityItemChileView extends BaseLinearLayout implements View.OnClickListener {
    private RelativeLayout resultLayout;
    private RelativeLayout recommendLayout;
    /**
     * Sets full width and wrapped height so that rows stack vertically inside a LinearLayout
     * parent.
     */
    public AbilityItemChileView(Context context) {
        super(context);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        setClickable(true);
    }

    private LinearLayout gameLayout;
    private ImageView showView;
    private TextView titleView;
    private TextView contentView;
    private View line;
    private int knowledgeId;
    private ImageView recommendImg;
    private TextView recommendTitle, recommendContent;
    private View recommendLine;
    /**
     * Tracks whether the description and games are shown; bindResult sets it and each tap on the
     * arrow or the title flips it.
     */
    private boolean expanded = false;


    public static final int TYPE_RESULT = 0;
    public static final int TYPE_RECOMMEND = 1;
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The arrow and the title share one branch, so either one toggles the section; the
        // drawable, the description and the game list change together with the flag.
        switch (v.getId()) {
            case R.id.show_view:
            case R.id.title_view:
                if (expanded) {
                    showView.setBackgroundResource(R.drawable.bt_down);
                    contentView.setVisibility(View.GONE);
                    AbilityImages.onEvent(getContext(),"测评报告2-详情收起");
                    gameLayout.setVisibility(View.GONE);
                    expanded = false;
                } else {
                    showView.setBackgroundResource(R.drawable.bt_up);
                    contentView.setVisibility(View.VISIBLE);
                    AbilityImages.onEvent(getContext(),"测评报告2-详情展开");
                    gameLayout.setVisibility(View.VISIBLE);
                    expanded = true;
                }

                break;

            case R.id.recommend_layout: {
              // A tap that isFastDoubleClick reports returns before anything is logged or opened.
              if  (ButtonClickUtil.isFastDoubleClick(v)) {
                  return;
              }
                AbilityImages.onEvent(getContext(),"测评报告2-推荐阅读点击");
                // The article list holds only this row's knowledgeId, which stays 0 until
                // bindRecommend has run.
                ArrayList<Integer> knowledgeIds = new ArrayList<>();
                knowledgeIds.add(knowledgeId);
                RouterUtil.openKnowledgeDetailFull(getContext(), "" + knowledgeId, knowledgeIds, false, false, 0, "evaluation_read", RouterUtil.DEFAULT_ZERO, RouterUtil.NO_VALUE);
            }
            break;
            default:
                break;
        }
    }

    /**
     * Inflates with a null parent and then adds the result as a child, so each call adds one more
     * inflated subtree to the row. TYPE_RESULT shows only the result block and TYPE_RECOMMEND only
     * the recommendation block; any other type leaves both as the layout defines them.
     */
    public void setupViews(int type) {
        View mView = LayoutInflater.from(getContext()).inflate(
                R.layout.abilityitem_chile_view, null);
        resultLayout = (RelativeLayout) mView.findViewById(R.id.result_layout);
        recommendLayout = (RelativeLayout) mView.findViewById(R.id.recommend_layout);
        titleView = (TextView) mView.findViewById(R.id.title_view);
        showView = (ImageView) mView.findViewById(R.id.show_view);
        contentView = (TextView) mView.findViewById(R.id.content_view);
        gameLayout = (LinearLayout) mView.findViewById(R.id.game_layout);
        recommendImg =(ImageView) mView.findViewById(R.id.recommend_img);
        recommendTitle= (TextView) mView.findViewById(R.id.recommend_title);
        recommendContent = (TextView) mView.findViewById(R.id.recommend_content);
        line = mView.findViewById(R.id.line);
        recommendLine = mView.findViewById(R.id.recommend_line);
        showView.setOnClickListener(this);
        titleView.setOnClickListener(this);
        gameLayout.setOnClickListener(this);
        recommendLayout.setOnClickListener(this);
        switch (type) {
            case TYPE_RESULT: {
                resultLayout.setVisibility(View.VISIBLE);
                recommendLayout.setVisibility(View.GONE);
            }
            break;
            case TYPE_RECOMMEND:
                recommendLayout.setVisibility(View.VISIBLE);
                resultLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        addView(mView);
    }

    /**
     * Does nothing for null content. The expanded argument sets the starting state, but an empty
     * title hides the whole result block, and an empty game list hides the game section even when
     * expanded is true.
     */
    public void bindResult(boolean expanded,FindUserQuestionResultByType.Content content,int index,int listsize) {
        if (content != null) {
            this.expanded = expanded;
            if (expanded) {
                showView.setBackgroundResource(R.drawable.bt_up);
                contentView.setVisibility(View.VISIBLE);
                gameLayout.setVisibility(VISIBLE);
            } else {
                showView.setBackgroundResource(R.drawable.bt_down);
                contentView.setVisibility(View.GONE);
                gameLayout.setVisibility(GONE);
            }

            if (!TextUtils.isEmpty(content.getTitle())) {
                titleView.setText(content.getTitle());
            } else {
                resultLayout.setVisibility(GONE);
            }

            if (!TextUtils.isEmpty(content.getDescription())) {
                contentView.setText(content.getDescription());
            }

            // Each game gets its own EvaluationGameView. inflateView has to come before
            // setGameDate, because setGameDate writes into the views that inflateView finds.
            if ((Util.getCount(content.getGame())) > 0) {
                for (int i = 0;i<content.getGame().size();i++) {
                    EvaluationGameView view = new EvaluationGameView(getContext());
                    view.inflateView();
                    view.setGameDate(content.getGame().get(i));
                    gameLayout.addView(view);
                }
            } else {
                gameLayout.setVisibility(GONE);
            }
            // The divider under the last row is made invisible but keeps its space; with listsize
            // 3, only index 2 hides it.
            if (index == listsize - 1) {
                line.setVisibility(INVISIBLE);
            } else {
                line.setVisibility(VISIBLE);
            }


        }
    }

    /**
     * Applies the same last-row divider rule as bindResult, here to the recommendation divider. An
     * empty title or summary leaves the layout's own text in place. The image is requested only
     * when a small image URL is present, using options built from icon_share.
     */
    public void bindRecommend (FindUserQuestionResultByType.CpReads readsBean,int index, int listSize) {
        if (readsBean !=null) {
            if (index == listSize - 1) {
                recommendLine.setVisibility(INVISIBLE);
            } else {
                recommendLine.setVisibility(VISIBLE);
            }
            knowledgeId = readsBean.getKnowledgeId();
            if (!TextUtils.isEmpty(readsBean.getSmallImg())) {
                ImageUtil.displayImage(readsBean.getSmallImg(),recommendImg, ImageUtil.getDefaultDisplayImageOptions(R.drawable.icon_share));
            }
            if (!TextUtils.isEmpty(readsBean.getKnowlegeTitle())) {
                recommendTitle.setText(readsBean.getKnowlegeTitle());
            }

            if (!TextUtils.isEmpty(readsBean.getPaperInfo())) {
                recommendContent.setText(readsBean.getPaperInfo());
            }
        }
    }

    /**
     * Switches the recommendation divider to software rendering; setLayerType exists only from
     * Honeycomb on, hence the version check.
     */
    private void enableLineLayer(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            recommendLine.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

}
