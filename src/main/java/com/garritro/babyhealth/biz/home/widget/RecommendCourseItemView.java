/*
 * Shows one recommended course on the home page as a vertical, full-width row. init inflates the
 * item layout into this view and caches its child views. setData fills those views from a
 * RecommendCourse and keeps its id and slot type. A tap anywhere on the row reports analytics,
 * drops quick repeat taps and opens the course detail page for the stored id, with "首页" as the
 * source. Until setData gets non-null data, mId stays 0 and a tap routes with that value.
 */
package com.garritro.babyhealth.biz.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.bcourse.GetAddedCourse;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 首页课程推荐项
 */
public class RecommendCourseItemView extends BaseLinearLayout implements View.OnClickListener {

    private RelativeLayout mRecommendCourseLayout;

    private ImageView mRecommendImg;

    private ImageView mRightTagView;

    private TextView mTitleView;

    private TextView mTagView;

    private TextView mNumberView;

    /**
     * Slot number from setData, appended to the event label; type 2 gives "推荐课程位2".
     */
    private int mType;

    /**
     * Course id copied in setData; used for both the identity event and the detail route.
     */
    private int mId;

    private GetAddedCourse.RecommendCourse mData;

    public RecommendCourseItemView(Context context) {
        super(context);
        init();
    }

    public RecommendCourseItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Runs from both constructors. With attachToRoot true, the layout is added to this view and
     * inflate returns this view, so the child lookups search this row.
     */
    public void init() {
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        setClickable(true);
        setOnClickListener(this);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.home_course_recommend_item, this, true);
        if (view != null) {
            mRecommendCourseLayout = view.findViewById(R.id.recommend_course);
            mRecommendCourseLayout.setVisibility(View.VISIBLE);
            // Reports the visibility change to the GrowingIO agent. The next cast holds because
            // the parent is this LinearLayout; its bottom margin, home_class_grp, spaces this item
            // from the next.
            VdsAgent.onSetViewVisibility(mRecommendCourseLayout, View.VISIBLE);
            ((LinearLayout.LayoutParams) mRecommendCourseLayout.getLayoutParams()).setMargins(0, 0, 0,
                    getContext().getResources().getDimensionPixelSize(R.dimen.home_class_grp));

            mRecommendImg = view.findViewById(R.id.recommend_img);

            mRightTagView = view.findViewById(R.id.right_tag_view);

            mTitleView = view.findViewById(R.id.recommend_title);
            StatisticsUtil.setViewID(mTitleView, "home_item_course_recommend_title");

            mTagView = view.findViewById(R.id.recommend_intro);

            mNumberView = view.findViewById(R.id.number_view);
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        StatisticsUtil.onClick(v);
        // Only the first of two taps in quick succession goes on; the click hooks above still run
        // for a dropped tap.
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }
        StatisticsUtil.onGioContentIdentity("course_recommend", String.valueOf(mId), null, true);
        StatisticsUtil.onEvent(getContext(), EventContants.recommendCourseEvent(), "推荐课程位" + mType);
        RouterUtil.openCourseDetail(mId, "首页");
    }

    /**
     * Null data is ignored and keeps earlier values. Title and stage text change only when
     * non-empty, so a reused row keeps its old text for empty fields. The image always reloads,
     * with default_course_bg as the placeholder.
     */
    public void setData(GetAddedCourse.RecommendCourse data, int type) {
        if (data != null) {
            mType = type;
            mData = data;
            mId = mData.getId();

            if (null != mTitleView && !TextUtils.isEmpty(mData.getTitle())) {
                mTitleView.setText(mData.getTitle());
            }

            if (mRecommendImg != null) {
                ImageUtil.displayImage(data.getPic(), mRecommendImg, R.drawable.default_course_bg);
            }

            if (mTagView != null && !TextUtils.isEmpty(mData.getStageText())) {
                mTagView.setText(mData.getStageText());
            }

            if (null != mNumberView) {
                // A participate count of 35 gives "有35位家长正在进行".
                mNumberView.setText("有" + data.getParticipate() + "位家长正在进行");

            }

            if (mRightTagView != null) {
                // The tag shows only when showTag equals 1; any other value hides it with GONE,
                // which also frees its space.
                mRightTagView.setVisibility(data.getShowTag() == 1 ? VISIBLE : GONE);
            }
        }
    }
}
