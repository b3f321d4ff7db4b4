/*
 * Shows the detail of one ability from an evaluation: a radar chart of all ability scores with the
 * current one selected, a status line, summary text, and four grouped lists of answered items and
 * recommended reads. The chosen ability index together with the star and end values drives a
 * FindUserQuestionResultByType request; onResultLoaded fills the text and calls showResult to
 * rebuild the groups. Checking another chart item switches the index and reloads. Scrolling shows
 * or hides the ability name in the title bar, and the share button builds its content from the
 * share object passed to start.
 */
package com.garritro.babyhealth.biz.evaluation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.lib.api.APIBase;
import com.garritro.babyhealth.api.evaluation.AddUserQuestion;
import com.garritro.babyhealth.api.evaluation.FindUserQuestionResultByType;
import com.garritro.babyhealth.biz.evaluation.widget.AbilityImages;
import com.garritro.babyhealth.biz.evaluation.widget.AbilityItemChileView;
import com.garritro.babyhealth.biz.evaluation.widget.AbilityItemHeaderView;
import com.garritro.babyhealth.biz.evaluation.widget.AbilityTypes;
import com.garritro.babyhealth.biz.evaluation.widget.EvaluationScrollView;
import com.garritro.babyhealth.biz.share.ShareActivity;
import com.garritro.lib.router.RouterUtil;
import com.garritro.babyhealth.biz.share.model.ShareContent;
import com.garritro.babyhealth.ui.BaseActivity;
import com.garritro.babyhealth.ui.view.RadarChartView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.babyhealth.util.Util;

import java.util.List;

/**
 * 宝贝能力详情
 *
 */
public class AbilityItemActivity extends BaseActivity implements EvaluationScrollView.ScrollListener {

    private static final String EXTRA_TYPE = "type";
    private static final String EXTRA_VALUE = "value";
    private static final String EXTRA_SHARE = "share";
    private static final String EXTRA_STAR = "star";
    private static final String EXTRA_END = "end";

    /**
     * The values array feeds the radar chart, and type is the ability index selected first. share
     * must be Serializable because it travels as an intent extra. end and star are passed on
     * unchanged to the result request.
     */
    public static void start(Context context, int type, float[] values, AddUserQuestion.myShare share, int end,int star) {
        Intent intent = new Intent(context, AbilityItemActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_VALUE, values);
        intent.putExtra(EXTRA_SHARE, share);
        intent.putExtra(EXTRA_END, end);
        intent.putExtra(EXTRA_STAR, star);
        context.startActivity(intent);
    }

    private TextView statusView;
    private TextView contentView;

    private int type;
    private float[] values;
    private AddUserQuestion.myShare share;
    private int end;

    private EvaluationScrollView scrollView;

    /**
     * Records whether onScrolled has already put the ability name in the title, so the title is
     * set once per crossing rather than on every scroll event.
     */
    private boolean titleShown;

    private LinearLayout sureLayout;
    private LinearLayout unclearLayout;
    private LinearLayout cannotLayout;
    private LinearLayout recommendLayout;

    private View dividerTop;
    private View dividerSure;
    private View dividerUnclear;
    private View dividerRecommend;

    /**
     * Chooses between the standard and the alternate tables for titles, images and chart layout,
     * through AbilityTypes.isAlternate.
     */
    private int star;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra(EXTRA_TYPE, 0);
        values = getIntent().getFloatArrayExtra(EXTRA_VALUE);
        share = (AddUserQuestion.myShare) getIntent().getSerializableExtra(EXTRA_SHARE);
        star = getIntent().getIntExtra(EXTRA_STAR, 0);
        end = getIntent().getIntExtra(EXTRA_END, 0);
        scrollView = (EvaluationScrollView) findViewById(R.id.ability_scroll_view);
        scrollView.setOnScrollListener(this);

        statusView = (TextView) findViewById(R.id.status_view);
        contentView = (TextView) findViewById(R.id.content_view);

        // The chart maximum is 1.0, so values are expected as fractions of a full score. The item
        // is selected before the listener below is registered, so that selection triggers no
        // reload; the first load is the loadResult call at the end of onCreate.
        RadarChartView chartView = (RadarChartView) findViewById(R.id.test_radar_chart);
        chartView.setMaxValue(1.0F);
        chartView.setValues(values);
        chartView.setSelectable(true);
        chartView.selectItem(type, true);
        if (AbilityTypes.isAlternate(star)) {
            chartView.setLayoutType(1, AbilityTypes.ALTERNATE_LAYOUT);
        }
        chartView.setVisibility(View.VISIBLE);
        chartView.setOnCheckedChangeListener(new RadarChartView.OnItemCheckedListener() {
            @Override
            public void onItemChecked(int index, boolean checked) {
                // Only a newly checked item reloads. Dividers are hidden and the groups cleared
                // first, so the previous ability's rows do not show while the request is pending.
                // The index also picks the header image and must lie within the image table.
                if (checked) {
                    dividerTop.setVisibility(View.GONE);
                    dividerSure.setVisibility(View.GONE);
                    dividerUnclear.setVisibility(View.GONE);
                    dividerRecommend.setVisibility(View.GONE);
                    AbilityImages.setImage(activity, AbilityTypes.isAlternate(star) ? AbilityImages.ALTERNATE_IMAGES[index] : AbilityImages.IMAGES[index]);
                    type = index;
                    sureLayout.removeAllViews();
                    unclearLayout.removeAllViews();
                    cannotLayout.removeAllViews();
                    recommendLayout.removeAllViews();
                    loadResult();
                }
            }
        });

        // These views are looked up after the listener is attached; this works because the
        // listener runs only on a later user check, by which time all of them are set.
        sureLayout = (LinearLayout) findViewById(R.id.sure_layout);
        unclearLayout = (LinearLayout) findViewById(R.id.unclear_layout);
        cannotLayout = (LinearLayout) findViewById(R.id.cannot_layout);
        recommendLayout = (LinearLayout) findViewById(R.id.recommend_layout);

        dividerTop = findViewById(R.id.line);
        dividerSure = findViewById(R.id.line1);
        dividerUnclear = findViewById(R.id.line2);
        dividerRecommend = findViewById(R.id.line3);

        loadResult();
    }

    private void loadResult() {
        // The ability index is mapped to its request type through AbilityTypes.typeOf, and the
        // request is made for the current user.
        FindUserQuestionResultByType findUserQuestionResultByType = new FindUserQuestionResultByType(end, star, AbilityTypes.typeOf(type), UserInforUtil.getUserId());
        findUserQuestionResultByType.request(activity, this, new APIBase.ResponseListener() {

            @Override
            public void onSuccess(Object data, String url, String errorMsg, String resultCode, boolean cache) {
                onResultLoaded((FindUserQuestionResultByType.ResultByTypeResponse) data, url, errorMsg, resultCode, cache);
            }

            // A failed request leaves the current content in place.
            @Override
            public void onFailure(int resultCode, String url) {
            }
        });
    }

    public void onResultLoaded(FindUserQuestionResultByType.ResultByTypeResponse result, String url, String errorMsg, String rspCode, boolean cache) {
        // An empty status keeps its space with INVISIBLE, while empty summary text collapses with
        // GONE.
        if (!TextUtils.isEmpty(result.getCpResult().getCpResultStatus())) {
            statusView.setText(result.getCpResult().getCpResultStatus());
            statusView.setVisibility(View.VISIBLE);
        } else {
            statusView.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(result.getCpResult().getCpResultText())) {
            contentView.setText(result.getCpResult().getCpResultText());
            contentView.setVisibility(View.VISIBLE);
        } else {
            contentView.setVisibility(View.GONE);
        }

        // The add methods only append, so the groups are cleared here; without this, a refresh
        // would stack a second copy of every row under the first.
        sureLayout.removeAllViews();
        unclearLayout.removeAllViews();
        cannotLayout.removeAllViews();
        recommendLayout.removeAllViews();
        showResult(result);
    }

    /**
     * Each row gets its index and the list size so it can style itself by position. Yes rows pass
     * false as the first bindResult argument, while unknown and no rows pass true.
     */
    private void addYesItems(List<FindUserQuestionResultByType.Content> yes) {
        for (int i = 0; i < yes.size(); i++) {
            AbilityItemChileView item = new AbilityItemChileView(activity);
            item.setupViews(0);
            item.bindResult(false, yes.get(i), i, yes.size());
            sureLayout.addView(item);
        }
    }

    private void addUnknownItems(List<FindUserQuestionResultByType.Content> unknow) {
        for (int i = 0; i < unknow.size(); i++) {
            AbilityItemChileView item = new AbilityItemChileView(activity);
            item.setupViews(0);
            item.bindResult(true, unknow.get(i), i, unknow.size());
            unclearLayout.addView(item);
        }
    }

    private void addNoItems(List<FindUserQuestionResultByType.Content> no) {
        for (int i = 0; i < no.size(); i++) {
            AbilityItemChileView item = new AbilityItemChileView(activity);
            item.setupViews(0);
            item.bindResult(true, no.get(i), i, no.size());
            cannotLayout.addView(item);
        }
    }

    /**
     * Recommendation rows are set up with view type 1 instead of 0 and bound with bindRecommend.
     */
    private void addRecommendItems(List<FindUserQuestionResultByType.CpReads> hints) {
        for (int i = 0; i < hints.size(); i++) {
            AbilityItemChileView item = new AbilityItemChileView(activity);
            item.setupViews(1);
            item.bindRecommend(hints.get(i), i, hints.size());
            recommendLayout.addView(item);
        }
    }

    /**
     * The type is the group number used by showResult: 1 for yes, 2 for unknown, 3 for no and 4
     * for recommended reads.
     */
    private void addHeader(int type, LinearLayout layout) {
        AbilityItemHeaderView headerView = new AbilityItemHeaderView(activity);
        headerView.bindTitle(type);
        layout.addView(headerView);
    }

    /**
     * Each group gets a header and its rows and is shown only when its list has entries; otherwise
     * it is hidden with GONE. A null response leaves everything unchanged.
     */
    public void showResult(FindUserQuestionResultByType.ResultByTypeResponse findAllUserQuestionResultResponse) {
        if (null != findAllUserQuestionResultResponse) {
            if (Util.getCount(findAllUserQuestionResultResponse.getCpResult().getYes()) > 0) {
                addHeader(1, sureLayout);
                addYesItems(findAllUserQuestionResultResponse.getCpResult().getYes());
                sureLayout.setVisibility(View.VISIBLE);
            } else {
                sureLayout.setVisibility(View.GONE);
            }

            if (Util.getCount(findAllUserQuestionResultResponse.getCpResult().getUnknow()) > 0) {
                addHeader(2, unclearLayout);
                addUnknownItems(findAllUserQuestionResultResponse.getCpResult().getUnknow());
                unclearLayout.setVisibility(View.VISIBLE);
            } else {
                unclearLayout.setVisibility(View.GONE);
            }

            if (Util.getCount(findAllUserQuestionResultResponse.getCpResult().getNo()) > 0) {
                addHeader(3, cannotLayout);
                addNoItems(findAllUserQuestionResultResponse.getCpResult().getNo());
                cannotLayout.setVisibility(View.VISIBLE);
            } else {
                cannotLayout.setVisibility(View.GONE);
            }

            if (Util.getCount(findAllUserQuestionResultResponse.getCpReads()) > 0) {
                addHeader(4, recommendLayout);
                addRecommendItems(findAllUserQuestionResultResponse.getCpReads());
                recommendLayout.setVisibility(View.VISIBLE);
            } else {
                recommendLayout.setVisibility(View.GONE);
            }

            // 只有前面已有内容的分组才显示分隔线
            boolean divider = false;
            // Groups are checked in the order yes, no, unknown, reads. For example, with no yes
            // items, two no items, one unknown item and no reads, dividerSure stays hidden,
            // dividerUnclear shows and dividerRecommend stays hidden.
            if (Util.getCount(findAllUserQuestionResultResponse.getCpResult().getYes()) > 0) {
                divider = true;
            }
            if (Util.getCount(findAllUserQuestionResultResponse.getCpResult().getNo()) > 0) {
                if (divider) {
                    dividerSure.setVisibility(View.VISIBLE);
                } else {
                    dividerSure.setVisibility(View.GONE);
                }
                divider = true;
            } else {
                dividerSure.setVisibility(View.GONE);
            }
            if (Util.getCount(findAllUserQuestionResultResponse.getCpResult().getUnknow()) > 0) {
                if (divider) {
                    dividerUnclear.setVisibility(View.VISIBLE);
                } else {
                    dividerUnclear.setVisibility(View.GONE);
                }
                divider = true;
            } else {
                dividerUnclear.setVisibility(View.GONE);
            }
            if (Util.getCount(findAllUserQuestionResultResponse.getCpReads()) > 0) {
                if (divider) {
                    dividerRecommend.setVisibility(View.VISIBLE);
                } else {
                    dividerRecommend.setVisibility(View.GONE);
                }
                divider = true;
            } else {
                dividerRecommend.setVisibility(View.GONE);
            }
            // The top divider needs both some group with entries and non-empty summary text; in
            // the example above it shows only when the summary text is present.
            if (divider && !TextUtils.isEmpty(findAllUserQuestionResultResponse.getCpResult().getCpResultText())) {
                dividerTop.setVisibility(View.VISIBLE);
            } else {
                dividerTop.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns null when no share object was passed in, and the click handler then does nothing.
     * The content starts as the Weibo text but is then replaced by the share content cut to its
     * first 100 characters, or by a default report label when that content is empty. Title and
     * link are set only when non-empty, and a missing icon falls back to the bundled share
     * drawable.
     */
    private ShareContent buildShareContent() {
        ShareContent shareContent = null;
        if(null != share){
            shareContent = new ShareContent(this);

            shareContent.setShareType(ShareContent.ShareType.Evaluation);
            shareContent.setWeiboContent(share.getWeiboContent());
            shareContent.setContent(share.getWeiboContent());
            if (!TextUtils.isEmpty(share.getTitle())) {
                shareContent.setTitle(share.getTitle());
            }
            if (!TextUtils.isEmpty(share.getIcon())) {
                shareContent.setImageUrl(share.getIcon());
            } else {
                shareContent.setImageId(R.drawable.icon_share);
            }
            if (!TextUtils.isEmpty(share.getUrl())) {
                shareContent.setUrl(share.getUrl());
            }
            if (!TextUtils.isEmpty(share.getContent())) {
                if (share.getContent().length() > 100) {
                    shareContent.setContent(share.getContent().substring(0, 100));
                } else {
                    shareContent.setContent(share.getContent());
                }
            } else {
                shareContent.setContent("测评报告");
            }
        }
        return shareContent;
    }

    @Override
    public void onRefresh() {
        // Re-requests the result for the currently selected ability; onResultLoaded clears the old
        // rows before rebuilding.
        loadResult();
    }

    @Override
    public void initShareButton(final Button shareButton) {
        // The background is set before super.initShareButton runs.
        shareButton.setBackgroundResource(R.drawable.selector_share_shadow);
        super.initShareButton(shareButton);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are dropped before any share content is built.
                if (ButtonClickUtil.isFastDoubleClick(v))
                    return;

                if(null != buildShareContent()) {
                    RouterUtil.openShareDefault(buildShareContent(), null);
                }
            }
        });
    }

    @Override
    public void onScrolled(int position) {
        // With no title set, scrolling changes nothing.
        if (getTitle() == null)
            return;

        // 滚过标题栏高度后显示标题
        if (position > getBabyHealthActionBar().getHeight() && !titleShown) {
            // The name comes from the alternate or the standard title table depending on star,
            // indexed by the current ability.
            if (AbilityTypes.isAlternate(star)) {
                setTitle(AbilityTypes.ALTERNATE_TITLES[type]);
            } else {
                setTitle(AbilityTypes.TITLES[type]);
            }
            titleShown = true;
        } else if (position < getBabyHealthActionBar().getHeight()) {
            // Scrolling back above the bar height clears the title, and a position exactly equal
            // to the height changes nothing. With a 120 px bar, 150 shows the name, 100 clears it
            // and 120 keeps the current state.
            setTitle("");
            titleShown = false;
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_ability_item;
    }

    @Override
    public Object getTitleString() {
        // A single space is the starting title; onScrolled replaces it once the page scrolls past
        // the bar.
        return " ";
    }

}
