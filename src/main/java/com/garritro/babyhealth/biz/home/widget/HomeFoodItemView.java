/*
 * Builds the home-page nutrition card from a HomeFood response. onFinishInflate looks up the child
 * views and wires click handlers, each of which logs a statistics event and opens another screen.
 * bindFoodData then fills the advice banner, record feed, ads row, recipe grid and header image.
 * The close, banner and grid handlers read warnData and foodItems, which only bindFoodData
 * assigns, so those taps act only after data has been bound. Each bind call appends feed, ad or
 * no-data views to their layouts without clearing what is already there.
 */
package com.garritro.babyhealth.biz.home.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.constants.AppConstants;
import com.garritro.babyhealth.api.babylog.GetDayLog;
import com.garritro.babyhealth.api.home.HomeFood;
import com.garritro.babyhealth.api.home.HomeIndexRs;
import com.garritro.babyhealth.biz.assistedfood.FoodCategoryActivity;
import com.garritro.babyhealth.biz.home.CommunicationActivity;
import com.garritro.babyhealth.biz.home.HomeFoodFragment;
import com.garritro.babyhealth.biz.home.UglyRecipeActivity;
import com.garritro.babyhealth.biz.home.adapter.SelectRecipesAdapter;
import com.garritro.babyhealth.biz.virtualmoney.util.SkipHandler;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.babyhealth.util.BabyDateUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.babyhealth.util.Util;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

/**
 * 首页营养建议
 */
public class HomeFoodItemView extends BaseLinearLayout {
    private TextView lookView;
    private TextView titleView;
    private TextView contentView;
    private TextView closeView;
    private LinearLayout eatLayout;
    private LinearLayout tabLayout;
    private GridView foodGrid;
    private ImageView foodImgView;
    private LinearLayout foodListLayout;
    private RelativeLayout foodSwitchLayout;
    private RelativeLayout tableLayout;
    private View recItemView;
    private View foodGridLine;

    private LinearLayout feedItemLayout;
    private LinearLayout adsItemLayout;
    private View feedbackImage;

    private HomeFoodFragment fragment;

    /**
     * Set only when bindFoodData shows the advice banner; the close and banner handlers check it
     * for null, so they do nothing while the banner is hidden.
     */
    private HomeIndexRs.WarnData warnData;

    /**
     * Same list instance given to SelectRecipesAdapter, so a grid position indexes the matching
     * recipe here; it stays null if no bind has supplied recipes.
     */
    private List<HomeIndexRs.rsData> foodItems;

    private String tag;

    private String[] ageRanges = {"0-6", "6-7", "7-8", "8-10", "10-12", "12-18", "18-24", "24-36", "36-999"};

    /**
     * Inflation constructor; the child fields stay null until onFinishInflate runs.
     */
    public HomeFoodItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        recItemView = findViewById(R.id.rec_item_view);
        tableLayout = (RelativeLayout) findViewById(R.id.table_layout);
        feedItemLayout = (LinearLayout) findViewById(R.id.feed_item_layout);
        adsItemLayout = (LinearLayout) findViewById(R.id.ads_item_layout);
        titleView = (TextView) findViewById(R.id.title_view);
        contentView = (TextView) findViewById(R.id.content_view);
        closeView = (TextView) findViewById(R.id.close_view);
        eatLayout = (LinearLayout) findViewById(R.id.eat_layout);
        tabLayout = (LinearLayout) findViewById(R.id.tab_layout);
        foodGrid = (GridView) findViewById(R.id.food_grid);
        foodGridLine = findViewById(R.id.food_grid_line);
        foodImgView = (ImageView) findViewById(R.id.food_img_view);
        feedbackImage = findViewById(R.id.feedback_image);
        lookView = (TextView) findViewById(R.id.look_view);
        foodSwitchLayout = (RelativeLayout) findViewById(R.id.food_swith_layout);

        // Only the feedback view is null-checked, so it may be absent from the layout; the other
        // views are dereferenced directly and must exist.
        if (null != feedbackImage) {
            feedbackImage.setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (!ButtonClickUtil.isFastDoubleClick(v)) {
                        StatisticsUtil.onEvent(getContext(), AppConstants.getParentingEventId(), "联系我们按钮点击");
                        getContext().startActivity(new Intent(getContext(), CommunicationActivity.class));
                    }
                }
            });
        }

        foodListLayout = (LinearLayout) findViewById(R.id.food_list_layout);

        // Hides the banner and passes its id with 7 to BabyDateUtil.saveWeekData; bindFoodData
        // passes the same id and 7 to BabyDateUtil.isCloseFoodTab when deciding whether to show
        // the banner.
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (!ButtonClickUtil.isFastDoubleClick(v) && null != warnData) {
                    StatisticsUtil.onEvent(getContext(), AppConstants.getParentingEventId(), "育儿-营养建议关闭点击");
                    tableLayout.setVisibility(View.GONE);
                    BabyDateUtil.saveWeekData(getContext(), warnData.getId(), 7);
                }
            }
        });
        // This handler and the tab-layout one below differ only in event label and the category
        // argument, 0 here and 1 there.
        eatLayout.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (!ButtonClickUtil.isFastDoubleClick(v)) {
                    StatisticsUtil.onEvent(getContext(), AppConstants.getParentingEventId(), "育儿-能不能吃点击");
                    getContext().startActivity(RouterUtil.getRecipeCategoryIntent(getContext(), 0));
                }
            }
        });
        tabLayout.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (!ButtonClickUtil.isFastDoubleClick(v)) {
                    StatisticsUtil.onEvent(getContext(), AppConstants.getParentingEventId(), "育儿-能不能吃辅食进阶点击");
                    getContext().startActivity(RouterUtil.getRecipeCategoryIntent(getContext(), 1));
                }
            }
        });

        // Requires a skip model because its type and URL drive SkipHandler.skip. A second event
        // under "home_advise" joins title and id, so a title "Iron" with id 12 logs "Iron_12"; the
        // jump is tagged with the source label "home_hotspot".
        tableLayout.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (!ButtonClickUtil.isFastDoubleClick(v) && null != warnData && null != warnData.getSkipModel()) {
                    StatisticsUtil.onEvent(getContext(), AppConstants.getParentingEventId(), "育儿-营养建议点击");
                    StatisticsUtil.onEvent(
                            getContext(),
                            "home_advise",
                            warnData.getTitle() + "_" + warnData.getId()
                    );
                    SkipHandler.skip(
                            getContext(),
                            warnData.getSkipModel().getType(),
                            warnData.getSkipModel().getToUrl(),
                            warnData.getTitle(),
                            null, 0, null, false, "home_hotspot"
                    );
                }
            }
        });

        foodImgView.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (!ButtonClickUtil.isFastDoubleClick(v)) {
                    StatisticsUtil.onEvent(getContext(), AppConstants.getParentingEventId(), "育儿-辅食入口点击");
                    getContext().startActivity(new Intent(getContext(), UglyRecipeActivity.class));
                }
            }
        });

        // Opens the recipe whose rid sits at the tapped position; the count guard keeps a tap from
        // indexing an unset or empty list.
        foodGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                if (Util.getCount(foodItems) > 0 && !ButtonClickUtil.isFastDoubleClick(view)) {
                    StatisticsUtil.onEvent(getContext(), AppConstants.getParentingEventId(), " 育儿-精选食谱点击总数");
                    RouterUtil.openRecipeDetail(foodItems.get(position).getRid());
                }
            }

        });

    }

    /**
     * A null response or missing HomeIndexRs takes the no-data branch at the end; otherwise each
     * section is filled or hidden on its own.
     */
    public void bindFoodData(HomeFoodFragment fragment, HomeFood.HomeFoodResult response) {
        this.fragment = fragment;
        if (response != null && response.getHomeIndexRs() != null) {

            HomeIndexRs.WarnData warn = response.getHomeIndexRs().getWarn();
            // The banner stays hidden when there is no warning, no skip model, or isCloseFoodTab
            // returns false for this id; it is shown only when that call returns true.
            if (warn == null
                    || warn.getSkipModel() == null
                    || !BabyDateUtil.isCloseFoodTab(
                    getContext(),
                    7,
                    warn.getId()
            )) {
                tableLayout.setVisibility(View.GONE);
            } else {
                warnData = warn;
                String title = response.getHomeIndexRs().getWarn().getTitle();
                String body = response.getHomeIndexRs().getWarn().getBody();
                String lookText = response.getHomeIndexRs().getWarn().getLookText();
                // Empty strings leave whatever text the layout already holds.
                if (!TextUtils.isEmpty(lookText))
                    lookView.setText(lookText);
                if (!TextUtils.isEmpty(body))
                    contentView.setText(body);
                if (!TextUtils.isEmpty(title))
                    titleView.setText(title);
            }

            HomeIndexRs.RecordData recordData = response.getHomeIndexRs().getRecord();

            // Type 1 adds one HomeFeedItemView per entry, created with mode 0 and given its index;
            // type 2 adds a single view with mode 1 that receives the whole list. Any other type,
            // or type 1 with an empty list, adds nothing.
            if (null != recordData) {
                int type = recordData.getType();
                if (type == 1 && Util.getCount(recordData.getList()) > 0) {
                    for (int i = 0; i < recordData.getList().size(); i++) {
                        HomeFeedItemView homeFeedItemView = new HomeFeedItemView(getContext(), 0);
                        homeFeedItemView.setData(i, recordData.getList().get(i));
                        feedItemLayout.addView(homeFeedItemView);
                        ((RelativeLayout.LayoutParams) feedItemLayout.getLayoutParams()).setMargins(
                                getContext().getResources().getDimensionPixelSize(R.dimen.home_feed_left),
                                getContext().getResources().getDimensionPixelSize(R.dimen.home_feed_top),
                                getContext().getResources().getDimensionPixelSize(R.dimen.home_feed_left),
                                0
                        );
                    }
                } else if (type == 2) {
                    HomeFeedItemView homeFeedItemView = new HomeFeedItemView(getContext(), 1);
                    homeFeedItemView.setSixData(recordData.getList());
                    feedItemLayout.addView(homeFeedItemView);
                    // Only the type 2 layout gets the tab background and a bottom margin.
                    feedItemLayout.setBackgroundResource(R.drawable.home_feed_tab_bg);
                    ((RelativeLayout.LayoutParams) feedItemLayout.getLayoutParams()).setMargins(
                            getContext().getResources().getDimensionPixelSize(R.dimen.home_feed_left),
                            getContext().getResources().getDimensionPixelSize(R.dimen.home_feed_top),
                            getContext().getResources().getDimensionPixelSize(R.dimen.home_feed_left),
                            getContext().getResources().getDimensionPixelSize(R.dimen.home_feed_bottom)
                    );
                }

            }

            // Each ad entry gets its own HomeAdsItemView in list order; with none, the whole ads
            // row is hidden.
            if (Util.getCount(response.getHomeIndexRs().getYy()) > 0) {
                for (int i = 0; i < response.getHomeIndexRs().getYy().size(); i++) {
                    HomeAdsItemView homeAdsItemView = new HomeAdsItemView(getContext());
                    homeAdsItemView.setData(response.getHomeIndexRs().getYy().get(i));
                    adsItemLayout.addView(homeAdsItemView);
                }
            } else {
                adsItemLayout.setVisibility(View.GONE);
            }

            // With no recipes the divider and switch area are hidden and foodItems keeps its
            // earlier value, so grid taps stay guarded by its count.
            if (Util.getCount(response.getHomeIndexRs().getRs()) > 0) {
                foodItems = response.getHomeIndexRs().getRs();
                foodGrid.setAdapter(new SelectRecipesAdapter(getContext(), foodItems));
            } else {
                foodGridLine.setVisibility(GONE);
                foodSwitchLayout.setVisibility(GONE);
            }
            // A banner with a URL is loaded via ImageUtil with the default drawable as
            // placeholder; otherwise the default drawable is set as the background.
            if (response.getHomeIndexRs().getRbanner() != null && !TextUtils.isEmpty(response.getHomeIndexRs().getRbanner().getUrl())) {
                ImageUtil.displayImage(response.getHomeIndexRs().getRbanner().getUrl(), foodImgView, R.drawable.home_header_default_bg);
            } else {
                foodImgView.setBackgroundResource(R.drawable.home_header_default_bg);
            }

        } else {
            // Without data the grid is hidden and a HomeItemNoDataView, bound to the fragment, is
            // appended to the food list layout.
            foodGrid.setVisibility(GONE);
            HomeItemNoDataView homeItemNoDataView = new HomeItemNoDataView(getContext());
            homeItemNoDataView.bindFoodFragment(fragment);
            foodListLayout.addView(homeItemNoDataView);
            foodImgView.setBackgroundResource(R.drawable.home_header_default_bg);
        }
    }

}
