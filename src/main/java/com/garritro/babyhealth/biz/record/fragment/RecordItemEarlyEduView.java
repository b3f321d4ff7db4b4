/*
 * Renders the early-education card from an EarlyEducationBean: the course text, filtered tags, a
 * cover with a lock or play overlay, purchase markers, and a ViewFlipper of ads. updateViewContent
 * fills the views and stores exposure-event payloads back on the bean, then rebuilds the flipper.
 * The flipper's in-animation calls back onAnimationStart, which logs the ad coming into view using
 * the 1-based position from getFlipperChild. The click handlers read the inherited `data` field
 * and choose their targets and event labels from payStatus and needQuiz.
 */
package com.garritro.babyhealth.biz.record.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.babylog.GetRecordHome;
import com.garritro.babyhealth.biz.advertisement.util.AdClickUtil;
import com.garritro.babyhealth.biz.events.EducationEvent;
import com.garritro.babyhealth.biz.knowledge.KeywordViewUtil;
import com.garritro.babyhealth.biz.knowledge.widget.KeywordView;
import com.garritro.babyhealth.biz.record.uitl.RecordUtil;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.api.commercial.GetAdList;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.model.YxySourceModelUtil;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.util.BabyDateUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 在家早教板块
 */
public class RecordItemEarlyEduView extends RecordItemBaseView<GetRecordHome.EarlyEducationBean> implements Animation.AnimationListener{

    /**
     * 推荐语
     */
    private BaseTextView recommendView;

    /**
     * 封面图
     */
    private ImageView cover;

    /**
     * 标题
     */
    private BaseTextView titleView;

    /**
     * 副标题
     */
    private BaseTextView subtitleView;

    /**
     * 课程标签
     */
    private KeywordView keywordView;

    /**
     * 已购时显示的指示图标
     */
    private ImageView indicator;

    /**
     * 付费状态
     */
    private TextView statusView;

    /**
     * 封面遮罩
     */
    private View coverFrame;

    /**
     * 锁/播放图标
     */
    private ImageView lockView;

    /**
     * 广告轮播
     */
    private ViewFlipper flipper;

    public RecordItemEarlyEduView(Context context) {
        this(context, null);
    }

    public RecordItemEarlyEduView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordItemEarlyEduView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_item_early_edu;
    }

    /**
     * The view registers itself on the flipper's in-animation so onAnimationStart fires on every
     * flip; without an in-animation in the layout, no per-ad exposure is logged.
     */
    @Override
    public void initChildView(View childView) {
        recommendView = childView.findViewById(R.id.early_edu_on);
        cover = childView.findViewById(R.id.early_edu_cover_view);
        titleView = childView.findViewById(R.id.early_edu_title);
        subtitleView = childView.findViewById(R.id.early_edu_subtitle);
        keywordView = childView.findViewById(R.id.game_tags);
        indicator = childView.findViewById(R.id.game_indicator);
        statusView = childView.findViewById(R.id.pay_tag);
        coverFrame = childView.findViewById(R.id.early_edu_cover_frame_view);
        lockView = childView.findViewById(R.id.early_edu_play);
        flipper = childView.findViewById(R.id.view_flipper);
        if (flipper != null && flipper.getInAnimation() != null) {
            flipper.getInAnimation().setAnimationListener(this);
        }
    }

    @Override
    public void onItemClick() {
        if (data != null) {
            // Label choice: payStatus 0 gives the trial label; otherwise needQuiz 1 gives the quiz
            // label; anything else gives the purchased label.
            StatisticsUtil.onGioEvent("zaojiao_bb_edu_click", "position", data.getPayStatus() == 0 ? "早教试听状态点击" : data.getNeedQuiz() == 1 ? "早教测评状态点击" : "早教已购状态点击", "adverttitle", data.getGameId());
            if (data.getPayStatus() == 0) {
                YxySourceModelUtil.setCustomContent("宝宝_在家早教", data.getGameTitle(), null, "儿童成长游戏课", null, null, null);
            }
            // The quiz URL is used only when the course is purchased (payStatus 1) and needQuiz is
            // 1; every other case, including payStatus 0 with needQuiz 1, opens gameUrl.
            RecordUtil.openUrlOrLogin("", data.getPayStatus() == 1 && data.getNeedQuiz() == 1 ? data.getQuizUrl() : data.getGameUrl());
        }
    }

    @Override
    public void onMoreInfoViewClick() {
        // The tap is ignored unless data is bound and BabyDateUtil.getMonth() returns 36 or less.
        if (data != null && BabyDateUtil.getMonth() <= 36) {
            StatisticsUtil.onGioEvent("zaojiao_bb_edu_click", "position", data.getPayStatus() == 0 ? "早教定制专属计划点击" : "早教我的课表点击", "adverttitle", data.getGameId());
            ComponentModelUtil.openSkipFromJson(context, data.getSkipModel());
            EventBusUtil.post(new EducationEvent(false, true));
        }
    }

    @Override
    public void updateViewContent(GetRecordHome.EarlyEducationBean data) {
        if (data != null) {
            // Any payStatus other than 1 is treated as not purchased.
            boolean purchased = data.getPayStatus() == 1; //付费状态(0 试听课 1已购课)

            recommendView.setText(data.getTitle());
            titleView.setText(data.getGameTitle());
            subtitleView.setText(data.getGameSubTitle());
            indicator.setVisibility(purchased ? View.VISIBLE : View.GONE);
            statusView.setVisibility(purchased ? View.VISIBLE : View.GONE);
            VdsAgent.onSetViewVisibility(statusView, purchased ? View.VISIBLE : View.GONE);

            // With no tags the keyword view is not rebuilt; it is hidden below instead. Tags
            // missing from gameTagMap are dropped.
            if (Util.getCount(data.getGameTagList()) > 0) {
                // The list is built fresh from gameTagList, so tag order follows the server order
                // minus the dropped tags.
                List<GetRecordHome.GameTag> gameTagList = new ArrayList<>();
                for (String tag : data.getGameTagList()) {
                    if (gameTagMap.containsKey(tag)) {
                        gameTagList.add(new GetRecordHome.GameTag(tag, gameTagMap.get(tag)));
                    }
                }
                KeywordViewUtil.initKeywordView(context, keywordView, KeywordViewUtil.genMarginLayoutParams(context, R.dimen.game_tag_item_height, R.dimen.game_tag_keyword_item_horizontal_margin,
                        R.dimen.game_tag_keyword_item_vertical_margin), R.drawable.shape_corner10_c2, 12, gameTagList, null, colors, R.style.GameTagStyle);
            }
            setMoreText(null, data.getSubTitle());

            // coverDefaultId is used only in the quiz-lock state when gameImage is empty.
            int coverFrameId = R.drawable.shape_corner6_with_c2_alpha50; //封面遮罩背景
            int coverDefaultId = R.drawable.shape_corner6_with_c2_alpha65; //无封面图时的遮罩背景
            // Quiz-lock state (purchased and needQuiz 1): tags are hidden, the lock icon is shown,
            // and the cover falls back to record_edu_lock_bg when there is no image. Every other
            // state shows the tags only if the list is non-empty, uses the play icon, and passes
            // gameImage through as is.
            if (purchased && data.getNeedQuiz() == 1) {
                coverFrame.setBackgroundResource(TextUtils.isEmpty(data.getGameImage()) ? coverDefaultId : coverFrameId);
                keywordView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(keywordView, View.GONE);
                lockView.setBackgroundResource(R.drawable.record_edu_early_lock);
                ImageUtil.displayRoundImage(TextUtils.isEmpty(data.getGameImage()) ? ImageUtil.getDrawableResUri(R.drawable.record_edu_lock_bg) : data.getGameImage(), cover, Util.dpToPixel(context, 6));
            } else {
                coverFrame.setBackgroundResource(R.drawable.shape_corner6_with_c2_alpha50);
                int tagVisibility = Util.getCount(data.getGameTagList()) > 0 ? View.VISIBLE : View.GONE;
                keywordView.setVisibility(tagVisibility);
                VdsAgent.onSetViewVisibility(keywordView, tagVisibility);
                lockView.setBackgroundResource(R.drawable.record_edu_early_play);
                ImageUtil.displayRoundImage(data.getGameImage(), cover, Util.dpToPixel(context, 6));
            }

            // The exposure payloads are stored on the bean rather than sent here. gioJson1 is set
            // only when isFirst() is true. Any exception while building them is caught and
            // ignored, so initFlipper still runs.
            data.setGioEvent("zaojiao_bb_edu_show");
            try {
                JSONObject object = StatisticsUtil.getGioEventCommonProps();
                // Example: purchased with needQuiz 0 gives "早教已购状态展示"; not purchased always gives
                // "早教试听状态展示", whatever needQuiz is.
                object.put("position", purchased ? (data.getNeedQuiz() == 1 ? "早教测评状态展示" : "早教已购状态展示") : "早教试听状态展示");
                object.put("adverttitle", data.getGameId());
                data.setGioJson(object);
                if (data.isFirst()) {
                    JSONObject object1 = StatisticsUtil.getGioEventCommonProps();
                    object1.put("position", purchased ? "早教我的课表展示" : "早教定制专属计划展示");
                    object1.put("adverttitle", data.getGameId());
                    data.setGioJson1(object1);
                }
            } catch (Throwable throwable) {

            }

            // The flipper is rebuilt at the end of every update.
            initFlipper();
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // The index is 1-based, so the ad is looked up at index - 1. For example, the second child
        // gives index 2, reads the ad at position 1, and logs "广告2展示" with "2" as the position.
        int index = getFlipperChild();
        if (data != null) {
            GetAdList.AdInfo ad = Util.getItem(data.getAdList(), index - 1);
            // Nothing is logged when no ad is found at that position.
            if (ad != null) {
                StatisticsUtil.onGioEvent("zaojiao_bb_edu_show", "position", "广告" + index + "展示");
                StatisticsUtil.onOurEvent(context, StatisticsUtil.LOG_TYPE_AD_RESOURCE_SITE, "edu_baby", "show", String.valueOf(index), ad.getSn());
            }
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }


    /**
     * 广告轮播内容填充
     */
    private void initFlipper() {
        // removeNullItem runs on the bean's ad list before counting, so count and positions are
        // taken after that call.
        Util.removeNullItem(data.getAdList(), null);
        if (flipper != null) {
            int count = Util.getCount(data.getAdList());
            if (count > 0) {
                // The old pages are removed and flipping stopped before the rebuild, so repeated
                // updates do not stack pages or keep an old timer running.
                flipper.removeAllViews();
                flipper.stopFlipping();
                for (int i = 0; i < count; i++) {
                    View view = LayoutInflater.from(context).inflate(R.layout.record_item_quiz_scroll_item, null, false);
                    if (view != null) {
                        // index is a copy for the lambda. For the third ad the tag is "3" and the
                        // click label is "广告3点击", but the ad-site click event sends "2", the
                        // 0-based index.
                        int index = i;
                        GetAdList.AdInfo item = Util.getItem(data.getAdList(), index);
                        ((TextView) view.findViewById(R.id.content)).setText(item.getTitle());
                        ((TextView) view.findViewById(R.id.btn_text)).setText(item.getExtContent());
                        view.setTag(String.valueOf(index + 1));
                        view.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
                            AdClickUtil.handleAdClick(context, item, 0);
                            StatisticsUtil.onOurEvent(context, StatisticsUtil.LOG_TYPE_AD_RESOURCE_SITE, "edu_baby", "click", String.valueOf(index), item.getSn());
                            StatisticsUtil.onGioEvent("zaojiao_bb_edu_click", "position", "广告" + v.getTag() + "点击");
                            EventBusUtil.post(new EducationEvent(false, true));
                        }));
                        flipper.addView(view);
                    }
                }
                // Pages switch every 5000 ms, but flipping starts only with two or more ads; a
                // single ad stays static.
                flipper.setFlipInterval(5000);
                if (count > 1) {
                    flipper.startFlipping();
                }
                flipper.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(flipper, VISIBLE);
            } else {
                // With no ads the flipper is only hidden; its earlier pages are not removed.
                flipper.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(flipper, GONE);
            }
        }
    }

    /**
     * Returns the 1-based position of the displayed page, or 1 when the layout has no flipper.
     */
    public int getFlipperChild() {
        return flipper != null ? flipper.getDisplayedChild() + 1 : 1;
    }

    /**
     * 课程标签颜色
     */
    private int[] colors = {R.color.game_tag_1, R.color.game_tag_1, R.color.game_tag_2, R.color.game_tag_3, R.color.game_tag_4, R.color.game_tag_5};

    /**
     * 标签 key-标签文字  value-标签颜色序号 的 map
     */
    private HashMap<String, Integer> gameTagMap = new HashMap<>();

    {
        // The map holds five known tags mapped to values 1 through 5; a tag missing from it is
        // dropped when the keyword list is built.
        gameTagMap.put("大运动", 1);
        gameTagMap.put("精细运动", 2);
        gameTagMap.put("语言", 3);
        gameTagMap.put("社会适应", 4);
        gameTagMap.put("认知", 5);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Flipping stopped here is not restarted on reattach; only the next updateViewContent with
        // two or more ads starts it again.
        if (flipper != null && flipper.getVisibility() != GONE) {
            flipper.stopFlipping();
        }
    }
}
