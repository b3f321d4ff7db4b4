/*
 * Renders one entry of the record page's growth section, which is either a game/course or an
 * evaluation, from a Grow bean. updateViewContent toggles the two sub-layouts by
 * isGame/isEvaluation and fills the matching one. Taps on the card, the learn button, the restart
 * link or the more view open a skip model through ComponentModelUtil. They also post an
 * EducationEvent carrying the bean's timestamp and record tracking events. The static
 * getStatisticInfo turns a colon-separated clickAndShow string into a StatisticsTable for
 * exposure/click logging.
 */
package com.garritro.babyhealth.biz.record.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.babylog.GetRecordHome;
import com.garritro.babyhealth.biz.events.EducationEvent;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.db.StatisticsTable;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.ui.view.RoundCornerImageView;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class RecordItemGrowView extends RecordItemBaseView<GetRecordHome.Grow> {

    // 游戏布局
    private View gameView;
    /**
     * Background is icon_free or icon_pay according to isFree; hidden for recommended games.
     */
    private ImageView indicator;    // icon_free icon_pay
    private TextView gameTitleTv;
    private TextView gameDescTv;
    private RoundCornerImageView coverIv;
    /**
     * Shares the indicator's visibility rule: hidden when the game is recommended.
     */
    private TextView tagTv;         // 试听 已购
    private TextView btnLearn;
    /**
     * Bottom divider, hidden when the entry is marked last.
     */
    private View line;

    // 测评布局
    private View evaluationView;
    private TextView evaluationTitleTv;
    private TextView restartTv;

    public RecordItemGrowView(Context context) {
        this(context, null);
    }

    public RecordItemGrowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordItemGrowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_item_grow;
    }

    /**
     * Both button listeners post the EducationEvent before opening the skip target, and both check
     * the entry type at click time, so a tap on the wrong layout's button does nothing.
     */
    @Override public void initChildView(View view) {
        if (view != null) {
            gameView = view.findViewById(R.id.game_layout);
            gameTitleTv = view.findViewById(R.id.game_name);
            gameDescTv = view.findViewById(R.id.game_desc);
            coverIv = view.findViewById(R.id.game_cover);
            indicator = view.findViewById(R.id.indicator);
            tagTv = view.findViewById(R.id.tag);
            btnLearn = view.findViewById(R.id.btn_learn_view);

            if (btnLearn != null) {
                btnLearn.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
                    if (data != null && data.isGame()) {
                        EventBusUtil.post(new EducationEvent(false, true, data.getTimestamp()));
                        ComponentModelUtil.openSkip(context,
                                data.getGame().getSkipModel());
                    }
                }));
            }
            line = view.findViewById(R.id.bottom_line);

            evaluationView = view.findViewById(R.id.evaluation_layout);
            evaluationTitleTv = view.findViewById(R.id.evaluation_title);
            restartTv = view.findViewById(R.id.restart);

            if (restartTv != null) {
                restartTv.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
                    // Restart uses getAgainSkipModel, while a tap on the card opens getSkipModel
                    // of the same evaluation.
                    if (data != null && data.isEvaluation()) {
                        EventBusUtil.post(new EducationEvent(false, true, data.getTimestamp()));
                        ComponentModelUtil.openSkip(context,
                                data.getEvaluation().getAgainSkipModel());
                        StatisticsUtil.onGioEvent("record_edu", "position", "成长测评去测评");
                        StatisticsUtil.onEvent(context, "baby_tab",  "成长测评去测评");
                    }
                }));
            }
        }
    }

    /**
     * The two layouts are toggled independently, but content is filled for the game first; if both
     * flags are true only the game fields are populated.
     */
    @Override public void updateViewContent(GetRecordHome.Grow data) {
        if (data != null) {
            if (gameView != null) {
                gameView.setVisibility(data.isGame() ? View.VISIBLE : View.GONE);
                VdsAgent.onSetViewVisibility(gameView, data.isGame() ? View.VISIBLE : View.GONE);
            }
            if (evaluationView != null) {
                evaluationView.setVisibility(data.isEvaluation() ? View.VISIBLE : View.GONE);
                VdsAgent.onSetViewVisibility(evaluationView, data.isEvaluation() ? View.VISIBLE : View.GONE);
            }
            if (data.isGame()) {
                GetRecordHome.Game game = data.getGame();
                if (gameTitleTv != null) {
                    gameTitleTv.setText(game.getTitle());
                }
                if (gameDescTv != null) {
                    gameDescTv.setText(game.getAbilityItemTag().replaceAll(",","\t"));
                }
                if (coverIv != null) {
                    // The cover URL is cropped to the read_cover_size dimension in pixels, with
                    // nopicture as the placeholder.
                    ImageUtil.displayImage(Util.getCropImageUrl(game.getCoverImg(), Util.getPixelFromDimen(getContext(), R.dimen.read_cover_size)), coverIv, R.drawable.nopicture);
                }
                if (indicator != null) {
                    indicator.setVisibility(game.isRecommend() ? View.GONE : View.VISIBLE);
                    VdsAgent.onSetViewVisibility(indicator, game.isRecommend() ? View.GONE : View.VISIBLE);
                    indicator.setBackgroundResource(game.isFree() ? R.drawable.icon_free : R.drawable.icon_pay);
                }
                if (tagTv != null) {
                    tagTv.setVisibility(game.isRecommend() ? View.GONE : View.VISIBLE);
                    VdsAgent.onSetViewVisibility(tagTv, game.isRecommend() ? View.GONE : View.VISIBLE);
                    tagTv.setText(game.isFree() ? "试听" : "已购");
                }
                if (btnLearn != null) {
                    // The learn button is hidden when the game has no button text.
                    btnLearn.setVisibility(TextUtils.isEmpty(game.getBtnText()) ? View.GONE : View.VISIBLE);
                    VdsAgent.onSetViewVisibility(btnLearn, TextUtils.isEmpty(game.getBtnText()) ? View.GONE : View.VISIBLE);
                    btnLearn.setText(game.getBtnText());
                }
                if (line != null) {
                    line.setVisibility(data.isLast() ? GONE : VISIBLE);
                    VdsAgent.onSetViewVisibility(line, data.isLast() ? GONE : VISIBLE);
                }
            } else if (data.isEvaluation()) {
                GetRecordHome.Evaluation evaluation = data.getEvaluation();
                if (evaluationTitleTv != null) {
                    evaluationTitleTv.setText(evaluation.getName());
                }
                if (restartTv != null) {
                    restartTv.setText(evaluation.getShowText());
                    restartTv.setVisibility(TextUtils.isEmpty(evaluation.getShowText()) ? View.GONE : View.VISIBLE);
                    VdsAgent.onSetViewVisibility(restartTv, TextUtils.isEmpty(evaluation.getShowText()) ? View.GONE : View.VISIBLE);
                }
            }
        }
    }

    /**
     * Example: a free, non-recommended game opens its skip model and logs "成长-免费内容点击" to both
     * trackers. The EducationEvent is posted last for any entry type.
     */
    @Override public void onItemClick() {
        if (data != null) {
            String trackStr = null;
            if (data.isGame()) {
                ComponentModelUtil.openSkip(context, data.getGame().getSkipModel());
                trackStr = data.getGame().isRecommend() ? "成长-推荐课程点击" : (data.getGame().isFree() ? "成长-免费内容点击" : "成长-已购内容点击");
                StatisticsUtil.onEvent(context, "baby_tab", trackStr);
                // Only recommended games also send an exposure-click record built with click=true
                // and the entry position.
                if (data.getGame().isRecommend()) {
                    StatisticsTable statisticsInfo = getStatisticInfo(true, data.getGame().getClickAndShow(),
                            data.getPosition());
                    StatisticsUtil.onOurEvent(context, StatisticsUtil.LOG_TYPE_EXPOSURE_CLICK_RECORD_GROW,
                            statisticsInfo);
                }
            } else if (data.isEvaluation()) {
                ComponentModelUtil.openSkip(context, data.getEvaluation().getSkipModel());
                trackStr = "成长测评看结果";
                StatisticsUtil.onEvent(context, "baby_tab", trackStr);
            }
            // trackStr stays null when the entry is neither game nor evaluation, so the GrowingIO
            // event is skipped, but the EducationEvent below is still posted.
            if (!TextUtils.isEmpty(trackStr)) {
                StatisticsUtil.onGioEvent("record_edu", "position", trackStr);
            }
            EventBusUtil.post(new EducationEvent(false, true, data.getTimestamp()));
        }
    }

    /**
     * Opens the category skip model of the whole section, not of this entry, then logs to both
     * trackers and posts the EducationEvent.
     */
    @Override public void onMoreInfoViewClick() {
        if (data != null) {
            ComponentModelUtil.openSkip(context, data.getCategorySkipModel());
            StatisticsUtil.onEvent(context, "baby_tab", "成长-定制游戏点击");
            StatisticsUtil.onGioEvent("record_edu", "position", "成长-定制游戏点击");
            EventBusUtil.post(new EducationEvent(false, true, data.getTimestamp()));
        }
    }

    /**
     * Returns null for an empty string. Otherwise the parts at indexes 0, 1 and 3 of the split
     * fill P1, P4 and P5, so at least four colon-separated parts are expected. Example: "a:b:c:d",
     * click true, position 2 gives P1 "a", P2 "点击", P3 "3", P4 "b", P5 "d"; P3 is the zero-based
     * position plus one.
     */
    public static StatisticsTable getStatisticInfo(boolean click, String clickAndShow,
            int position) {
        StatisticsTable statisticsInfo = null;
        if (!TextUtils.isEmpty(clickAndShow)) {
            String[] categories = clickAndShow.split(":");
            statisticsInfo = new StatisticsTable();
            statisticsInfo.setP1(categories[0]);
            statisticsInfo.setP2(click ? "点击" : "曝光");
            statisticsInfo.setP3(String.valueOf(position + 1));
            statisticsInfo.setP4(categories[1]);
            statisticsInfo.setP5(categories[3]);
        }

        return statisticsInfo;
    }
}
