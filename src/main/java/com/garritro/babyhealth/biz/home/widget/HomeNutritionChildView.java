/*
 * Renders one child block of the home nutrition list in one of three layouts: a pair of topic
 * cards, a meal recommendation row, or a weight view. setViewType comes first. It inflates the
 * chosen layout, looks up the child views that layout contains and appends it. bindComplaints and
 * bindMeals then fill those views and skip any that are null, so binding data for a type never set
 * changes nothing. Tapping a topic card logs a statistics event with the card's position and opens
 * the card's target through SkipHandler.
 */
package com.garritro.babyhealth.biz.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.Indexnutrition;
import com.garritro.babyhealth.api.home.TodayMeals;
import com.garritro.babyhealth.biz.analysis.adapter.AnalysisPregnancyWeightChartAdapterForHome;
import com.garritro.babyhealth.biz.virtualmoney.util.SkipHandler;
import com.garritro.babyhealth.constants.AppConstants;
import com.garritro.babyhealth.ui.view.RoundCornerImageView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class HomeNutritionChildView extends LinearLayout {
    private static final String TAG = "HomeNutritionChildView";

    /**
     * These values are passed to setViewType, and currentType records the last one given.
     */
    public static final int TYPE_TOPIC = 0;

    public static final int TYPE_EAT = 1;

    public static final int TYPE_WEIGHT = 2;


    /**
     * 当前显示View类型
     */
    private int currentType = 0;

    /**
     * 今日专题 第一个View
     */
    private LinearLayout layoutOne;

    /**
     * 今日专题 第二个View
     */
    private LinearLayout layoutTwo;

    /**
     * 今日专题 第一个View 图片
     */
    private RoundCornerImageView imageOne;

    /**
     * 今日专题 第一个View 标题
     */
    private TextView titleOne;

    /**
     * 今日专题 第二个View 图片
     */
    private RoundCornerImageView imageTwo;

    /**
     * 今日专题 第二个View 标题
     */
    private TextView titleTwo;
    /**
     * 今日专题第一个View 和第二个View之间线
     */
    private View lineView;

    /**
     * 今日推荐UI
     */
    private RelativeLayout topLayout;

    private RelativeLayout timeLayout;

    private TextView eatTitle;

    private ImageView eatImage;

    /**
     * 今日推荐类容
     */
    private TextView contentText;

    /**
     * 今日推荐加餐
     */
    private TextView addText;

    private AnalysisPregnancyWeightChartAdapterForHome statsTracker = null;

    /**
     * These values are the position argument of bindMeals. Each selects the title, text color,
     * image and background for the morning, noon or night meal.
     */
    public final static int POSITION_MORNING = 0;

    public final static int POSITION_NOON = 1;

    public final static int POSITION_NIGHT = 2;

    /**
     * Sets no content. The view has no children until setViewType is called.
     */
    public HomeNutritionChildView(Context context) {
        super(context);

        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        setOrientation(LinearLayout.VERTICAL);

        setClickable(true);

    }

    /**
     * Only the topic and eat types look up child views. For TYPE_WEIGHT every field stays null,
     * and the bind methods leave it untouched. Each call appends another inflated child rather
     * than replacing the previous one.
     */
    public void setViewType(int type) {
        View view = null;
        int resourceId = 0;

        switch (type) {
            case TYPE_TOPIC:
                resourceId = R.layout.home_nutrition_topic_view;

                break;
            case TYPE_EAT:
                resourceId = R.layout.home_nutrition_eat_view;

                break;
            case TYPE_WEIGHT:
                resourceId = R.layout.home_nutrition_weight_view;

                break;
            default:
                break;
        }

        this.currentType = type;

        // The view is inflated with a null parent, so the layout root's own layout_ attributes are
        // not applied. addView then gives it this LinearLayout's default params.
        view = LayoutInflater.from(getContext()).inflate(resourceId, null);

        if (type == TYPE_TOPIC) {
            layoutOne = view.findViewById(R.id.layout_one_view);

            layoutTwo = view.findViewById(R.id.layout_two_view);

            imageOne = view.findViewById(R.id.image_one_view);

            imageTwo = view.findViewById(R.id.image_two_view);

            titleOne = view.findViewById(R.id.title_one_view);

            titleTwo = view.findViewById(R.id.title_two_view);

            lineView = view.findViewById(R.id.line_view);

        } else if (type == TYPE_EAT) {
            topLayout = view.findViewById(R.id.top_layout);

            timeLayout = view.findViewById(R.id.time_layout);

            eatTitle = view.findViewById(R.id.eat_title);

            contentText = view.findViewById(R.id.content_view);

            addText = view.findViewById(R.id.add_view);

            eatImage = view.findViewById(R.id.img_view);
        }

        addView(view);
    }

    /**
     * 绑定营养专题数据
     *
     * @param first       第一个数据
     * @param second      第二个数据
     * @param isFirstTime 为true时显示线条
     */
    public void bindComplaints(final int position, final Indexnutrition.ComplaintsList first, final Indexnutrition.ComplaintsList second,
                               boolean isFirstTime) {

        // A null first item leaves the first card exactly as it was. A null or empty title keeps
        // titleOne's previous text. The image is still requested, with icon_share given as the
        // default drawable.
        if (null != first) {
            if (null != titleOne
                    && !TextUtils.isEmpty(first.getTitle())) {
                titleOne.setText(first.getTitle());
            }

            if (null != imageOne) {
                ImageUtil.displayImage(first.getImg(), imageOne, ImageUtil.getDefaultDisplayImageOptions(R.drawable.icon_share));
            }

            if (null != layoutOne) {
                layoutOne.setOnClickListener(new OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        if (!ButtonClickUtil.isFastDoubleClick(view)) {
                            // The first card reports the position as passed.
                            openComplaint(position, first);
                        }
                    }
                });
            }
        }

        if (null != second) {
            if (null != titleTwo) {

                // An empty second title hides both the title and the image with INVISIBLE, so
                // their space is kept. layoutTwo itself is still made visible and clickable below.
                if (!TextUtils.isEmpty(second.getTitle())) {
                    titleTwo.setText(second.getTitle());

                    titleTwo.setVisibility(View.VISIBLE);

                    imageTwo.setVisibility(View.VISIBLE);

                } else {
                    titleTwo.setVisibility(View.INVISIBLE);

                    imageTwo.setVisibility(View.INVISIBLE);
                }
            }

            if (null != imageTwo) {
                ImageUtil.displayImage(second.getImg(), imageTwo, ImageUtil.getDefaultDisplayImageOptions(R.drawable.icon_share));
            }

            if (null != layoutTwo) {
                layoutTwo.setVisibility(View.VISIBLE);

                layoutTwo.setOnClickListener(new OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        if (!ButtonClickUtil.isFastDoubleClick(view)) {
                            // The second card reports position + 1, so a pair bound at position 2
                            // logs positions 2 and 3.
                            openComplaint(position + 1, second);

                        }
                    }
                });
            }

        } else {
            // INVISIBLE rather than GONE, so the slot still takes its space. A later bind with a
            // second item makes it VISIBLE again.
            if (null != layoutTwo) {
                layoutTwo.setVisibility(View.INVISIBLE);
            }
        }

        // The divider between the two cards is shown only when isFirstTime is true. Otherwise it
        // is INVISIBLE and still takes its space.
        if (null != lineView) {
            lineView.setVisibility(isFirstTime ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * 绑定今日推荐数据
     */
    public void bindMeals(boolean isShowHead, final int position, TodayMeals.EatData data) {
        if (null != topLayout) {
            // When isShowHead is false, GONE removes the top layout so that it takes no space.
            topLayout.setVisibility(isShowHead ? View.VISIBLE : View.GONE);
        }

        // A position outside 0 to 2 leaves the title, color, image and background as they were.
        switch (position) {
            case POSITION_MORNING:

                if (null != eatTitle) {
                    eatTitle.setText("早晨");

                    eatTitle.setTextColor(getResources().getColor(R.color.home_nurition_morning_text));
                }

                if (null != eatImage) {
                    eatImage.setImageResource(R.drawable.home_nutrition_morning_img);
                }

                if (null != timeLayout) {
                    timeLayout.setBackgroundResource(R.drawable.home_nurition_today_morning_bg);
                }

                break;

            case POSITION_NOON:

                if (null != eatTitle) {
                    eatTitle.setText("中午");

                    eatTitle.setTextColor(getResources().getColor(R.color.home_nurition_noon_text));
                }

                if (null != eatImage) {
                    eatImage.setImageResource(R.drawable.home_nutrition_noon_img);
                }

                if (null != timeLayout) {
                    timeLayout.setBackgroundResource(R.drawable.home_nurition_today_noon_bg);
                }

                break;

            case POSITION_NIGHT:

                if (null != eatTitle) {
                    eatTitle.setText("晚上");

                    eatTitle.setTextColor(getResources().getColor(R.color.home_nurition_night_text));
                }

                if (null != eatImage) {
                    eatImage.setImageResource(R.drawable.home_nutrition_night_img);
                }

                if (null != timeLayout) {
                    timeLayout.setBackgroundResource(R.drawable.home_nurition_today_wan_bg);
                }

                break;
        }

        // A null data object, or an empty zhushi or jiacang, leaves the earlier text in place.
        // This matters when the same view is bound again.
        if (null != data) {
            if (null != contentText
                    && !TextUtils.isEmpty(data.getZhushi())) {
                contentText.setText(data.getZhushi());
            }

            if (null != addText
                    && !TextUtils.isEmpty(data.getJiacang())) {

                addText.setText(data.getJiacang());
            }
        }
    }


    /**
     * 打开营养专题
     */
    private void openComplaint(int position, Indexnutrition.ComplaintsList data) {
        // The event is logged before navigating, using the label AppConstants gives for this
        // position.
        StatisticsUtil.onEvent(getContext(), AppConstants.getNutritionTopicEventId(), AppConstants.getPositionLabel(position));

        // Navigation uses the item's type, target URL and title. The remaining arguments are fixed
        // values: null, 0 and false.
        SkipHandler.skip(getContext(), data.getType(), data.getTourl(), data.getTitle(), null, 0, null, false, null);
    }


}
