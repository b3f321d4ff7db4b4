/*
 * Binds early-education course rows using the same item layout as the recommended list. Each row
 * shows a struck-through original price, sale and VIP prices, and a bought badge. ViewHolder
 * caching on the row tag lets recycled rows be rebound in place. Taps open the jump target and
 * report the 1-based row number.
 */
package com.garritro.babyhealth.biz.vcourse.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.bcourse.EarlyCourseListReq;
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

public class EarlyCourseListAdapter extends BaseRefreshAdapter<EarlyCourseListReq.CourseInfo>  {

    public EarlyCourseListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getContentView(int position, View view, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_choiceness_courses_layout, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.courseImage = (ImageView) view.findViewById(R.id.course_img_iv);
            viewHolder.buyIcon = (ImageView) view.findViewById(R.id.choiceness_is_buy_iv);
            viewHolder.titleText = (TextView) view.findViewById(R.id.choiceness_course_title_tv);
            viewHolder.summaryText = (TextView) view.findViewById(R.id.choiceness_course_content_tv);
            viewHolder.priceText = (TextView) view.findViewById(R.id.course_price_tv);
            viewHolder.salePriceText = (TextView) view.findViewById(R.id.course_sale_price_tv);
            viewHolder.vipPriceText = (TextView) view.findViewById(R.id.course_vip_price_tv);
            viewHolder.studyNumText = (TextView) view.findViewById(R.id.course_study_num_tv);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        final EarlyCourseListReq.CourseInfo course = getItem(position);
        if (null != course) {
            // With an empty sale price, the right margin is 0; otherwise it is 10dp. The top
            // margin is 20dp and the bottom 12dp.
            if (TextUtils.isEmpty(course.getSalePriceStr())) {
                UIUtil.setRelativeLayoutMargin(viewHolder.salePriceText, 0,
                        Util.dpToPixel(context, 20), 0,
                        Util.dpToPixel(context, 12));
            } else {
                UIUtil.setRelativeLayoutMargin(viewHolder.salePriceText, 0,
                        Util.dpToPixel(context, 20), Util.dpToPixel(context, 10),
                        Util.dpToPixel(context, 12));
            }
            // The strike-through flag is ORed into the paint on every bind; setting it again
            // changes nothing.
            viewHolder.priceText.getPaint().setFlags(viewHolder.priceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // The original price is hidden when empty and shown otherwise, because a recycled row
            // may still be in the other state.
            if (TextUtils.isEmpty(course.getPriceStr())) {
                viewHolder.priceText.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(viewHolder.priceText, View.GONE);
            } else {
                viewHolder.priceText.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(viewHolder.priceText, View.VISIBLE);
            }

            ImageUtil.displayImage(Util.getCropImageUrl(course.getMainImg(), Util.dpToPixel(context, 80)), viewHolder.courseImage);
            viewHolder.titleText.setText(course.getTitle());
            viewHolder.summaryText.setText(course.getSummary());
            viewHolder.priceText.setText(course.getPriceStr());
            viewHolder.salePriceText.setText(course.getSalePriceStr());
            viewHolder.vipPriceText.setText(course.getVipPriceStr());
            viewHolder.studyNumText.setText(course.getExpandText());
            // The bought badge shows only when buyFlag is exactly 1.
            if (course.getBuyFlag() == 1) {
                viewHolder.buyIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.buyIcon.setVisibility(View.GONE);
            }

            // A new listener per bind captures this row's course and position.
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    StatisticsUtil.onClick(v);
                    if (ButtonClickUtil.isFastDoubleClick(v)) {
                        return;
                    }
                    // Only rows with a jump model open anything or send the course click events.
                    if (!TextUtils.isEmpty(course.getJumpSkipModel())) {
                        ComponentModelUtil.openSkipFromJson(context, course.getJumpSkipModel());

                        StatisticsUtil.onGioClickEventAllCourse(
                                "allcourse_education_click", (position + 1), course.getTitle());
                        // The education event goes out only for positions 0 to 4, reported as 1 to
                        // 5.
                        if (position < 5) {
                            StatisticsUtil.onEvent(context, "all_course", EventContants.educationCourseEvent(position + 1));
                        }
                    }
                }
            });
        }
        return view;
    }

    /**
     * Holds the child views found once at inflate time.
     */
    static class ViewHolder {
        ImageView courseImage;
        ImageView buyIcon;
        TextView titleText;
        TextView summaryText;
        TextView priceText;
        TextView salePriceText;
        TextView vipPriceText;
        TextView studyNumText;
    }
}
