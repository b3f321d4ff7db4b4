/*
 * Binds recommended-course rows in a list. Each row shows the course image, title, summary,
 * prices, expand text and up to three tag chips, and opens the course's jump target when tapped.
 * Child views are looked up once per inflated row and cached in a ViewHolder on the row's tag, so
 * recycled rows are rebound in place. Taps are reported to analytics with the 1-based row number.
 */
package com.garritro.babyhealth.biz.vcourse.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.bcourse.ChoicenessCourseListReq;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class ChoicenessCourseListAdapter extends BaseRefreshAdapter<ChoicenessCourseListReq.CourseInfo> {

    public ChoicenessCourseListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getContentView(int position, View view, ViewGroup parent) {
        // Tag loop counter; it starts at 0 on each bind.
        int i = 0;
        final ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_choiceness_courses_layout, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.courseImage = (ImageView) view.findViewById(R.id.course_img_iv);
            viewHolder.buyIcon = (ImageView) view.findViewById(R.id.choiceness_is_buy_iv);
            viewHolder.titleText = (TextView) view.findViewById(R.id.choiceness_course_title_tv);
            viewHolder.summaryText = (TextView) view.findViewById(R.id.choiceness_course_content_tv);
            viewHolder.tagLayout = (LinearLayout) view.findViewById(R.id.course_tag_ll);
            viewHolder.priceText = (TextView) view.findViewById(R.id.course_sale_price_tv);
            viewHolder.vipPriceText = (TextView) view.findViewById(R.id.course_vip_price_tv);
            viewHolder.studyNumText = (TextView) view.findViewById(R.id.course_study_num_tv);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // The price sits below the tag row; the rule is set again on every bind.
        RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams)viewHolder.priceText.getLayoutParams();
        if (relativeParams != null) {
            relativeParams.addRule(RelativeLayout.BELOW, viewHolder.tagLayout.getId());
            viewHolder.priceText.setLayoutParams(relativeParams);
        }

        final ChoicenessCourseListReq.CourseInfo course = getItem(position);
        if (null != course) {
            // With no price, the right margin is 0; with a price, it is 10dp. The top margin is
            // 4dp and the bottom 12dp either way.
            if (TextUtils.isEmpty(course.getPrice())) {
                UIUtil.setRelativeLayoutMargin(viewHolder.priceText, 0,
                        Util.dpToPixel(context, 4), 0,
                        Util.dpToPixel(context, 12));
            } else {
                UIUtil.setRelativeLayoutMargin(viewHolder.priceText, 0,
                        Util.dpToPixel(context, 4), Util.dpToPixel(context, 10),
                        Util.dpToPixel(context, 12));
            }
            // The image URL asks for a crop matching 80dp in pixels.
            ImageUtil.displayImage(Util.getCropImageUrl(course.getMainImg(), Util.dpToPixel(context, 80)), viewHolder.courseImage);
            viewHolder.titleText.setText(course.getTitle());
            viewHolder.summaryText.setText(course.getSummary());
            viewHolder.priceText.setText(course.getPrice());
            viewHolder.vipPriceText.setText(course.getVipPrice());
            viewHolder.studyNumText.setText(course.getExpandText());

            int tagCount = Util.getCount(course.getTagList());
            // Recycled rows still hold the previous course's tags, so they are removed before new
            // ones are added.
            viewHolder.tagLayout.removeAllViews();
            if (tagCount > 0) {
                viewHolder.tagLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(viewHolder.tagLayout, View.VISIBLE);
                // At most three tags are drawn: with five tags, indexes 0 to 2 are inflated and
                // the loop stops at 3.
                for (; i < tagCount; i++) {
                    // 最多显示3个tag
                    if (i == 3) {
                        break;
                    }
                    View tagView = View.inflate(context, R.layout.layout_choiceness_courses_tag, null);
                    TextView tagTitleText = (TextView) tagView.findViewById(R.id.course_tag_tv);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    tagTitleText.setText(Util.getItem(course.getTagList(), i));
                    // A 4dp right margin separates the chips.
                    params.rightMargin = Util.dpToPixel(context, 4);
                    viewHolder.tagLayout.addView(tagView, params);
                }
            } else {
                viewHolder.tagLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(viewHolder.tagLayout, View.GONE);
            }

            // A new listener is set on each bind so it captures this row's course and position.
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    StatisticsUtil.onClick(v);
                    // Returns early when ButtonClickUtil.isFastDoubleClick reports a repeated tap.
                    if (ButtonClickUtil.isFastDoubleClick(v)) {
                        return;
                    }
                    // A row without a jump model opens nothing and sends no course events beyond
                    // the generic click.
                    if (!TextUtils.isEmpty(course.getJumpSkipModel())) {
                        ComponentModelUtil.openSkipFromJson(context, course.getJumpSkipModel());

                        StatisticsUtil.onGioClickEventAllCourse(
                                "allcourse_recommend_click", (position + 1), course.getTitle());
                        // The per-position event is sent only for the first five rows, positions 0
                        // to 4, reported as 1 to 5.
                        if (position < 5) {
                            StatisticsUtil.onEvent(context, "all_course", EventContants.recommendCourseEvent(position + 1));
                        }
                    }
                }
            });
        }
        return view;
    }

    /**
     * Caches the row's child views so findViewById runs only when a row is inflated.
     */
    static class ViewHolder {
        ImageView courseImage;
        ImageView buyIcon;
        TextView titleText;
        TextView summaryText;
        LinearLayout tagLayout;
        TextView priceText;
        TextView vipPriceText;
        TextView studyNumText;
    }
}
