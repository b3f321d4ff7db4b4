/*
 * List adapter for a course's lessons, binding each lesson through a data-binding layout.
 * getContentView keeps the binding in the row's tag for reuse. It then sets the day label, title,
 * cover, lock and unlock icons and description from the item's selected and unlocked flags.
 * Position 0 is an opening entry: it gets the top padding and never shows a cover or description.
 * The constructor reads the format strings and converts the cover size and corner radius from dp
 * once, so rows don't repeat that work.
 */
package com.garritro.babyhealth.biz.vcourse.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.vcourse.GetCourseLessonInfo;
import com.garritro.babyhealth.databinding.VcourseItemBinding;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class VCourseAdapter extends BaseRefreshAdapter<GetCourseLessonInfo.CourseLessonInfoBean> {
    private LayoutInflater inflater;
    private String dayOrderFormat;
    private String lessonTitleFormat;
    private String durationFormat;
    private String feedTimerFormat;
    private int cornerRadius;
    private int coverWidth;
    private int coverHeight;

    public VCourseAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
        dayOrderFormat = this.context.getResources().getString(R.string.day_order);
        lessonTitleFormat = this.context.getResources().getString(R.string.lesson_title_order);
        durationFormat = context.getResources().getString(R.string.duration_format);
        feedTimerFormat = context.getResources().getString(R.string.feed_timer_format);
        cornerRadius = Util.dpToPixel(this.context, 6);
        coverWidth = Util.dpToPixel(this.context, 120);
        coverHeight = Util.dpToPixel(this.context, 69);
    }

    /**
     * Day 0 is labelled as the opening entry; any other order goes into the day format string.
     */
    private String formatDayOrder(int dayOrder) {
        if (dayOrder == 0) {
            return "开篇";
        }
        return Util.getFormatString(dayOrderFormat, dayOrder);
    }

    /**
     * A lesson order of 0 leaves the title unchanged; otherwise the order and title are placed
     * into the title format.
     */
    private String formatLessonTitle(int lessonOrder, String title) {
        return lessonOrder != 0
                ? Util.getFormatString(lessonTitleFormat, lessonOrder, title)
                : title;
    }

    /**
     * A non-empty duration string is returned as it is. Otherwise milliseconds become whole
     * minutes and remaining seconds, so 125000 ms gives 2 and 5 for the timer format. Anything
     * under one second, including negative values, gives an empty string.
     */
    private String formatDuration(String duration, long milliseconds) {
        if (!TextUtils.isEmpty(duration)) {
            return duration;
        }

        long seconds = milliseconds / 1000;
        if (seconds > 0) {
            return Util.getFormatString(feedTimerFormat, seconds / 60, seconds % 60);
        }

        return "";
    }

    @Override
    public View getContentView(int position, View convertView, ViewGroup parent) {
        VcourseItemBinding vcourseItemBinding;
        View vcourseItemView;
        if (convertView == null) {
            vcourseItemBinding = DataBindingUtil.inflate(inflater, R.layout.vcourse_item, parent, false);
            vcourseItemView = vcourseItemBinding.getRoot();
            vcourseItemView.setTag(vcourseItemBinding);
        } else {
            vcourseItemView = convertView;
            vcourseItemBinding = (VcourseItemBinding) vcourseItemView.getTag();
        }

        GetCourseLessonInfo.CourseLessonInfoBean courseLessonInfoBean = getItem(position);
        // Binding is skipped when the tag holds no binding or the item is null, leaving the
        // recycled row as it was.
        if (vcourseItemBinding != null && courseLessonInfoBean != null) {

            int paddingVisibility = position == 0 ? View.VISIBLE : View.GONE;
            vcourseItemBinding.firstItemPadding.setVisibility(paddingVisibility);
            VdsAgent.onSetViewVisibility(vcourseItemBinding.firstItemPadding, paddingVisibility);
            vcourseItemBinding.dayInfo.setText(courseLessonInfoBean.getAnotherName());
            // A selected lesson gets the c8 shape behind the day label and the c8 text styles
            // below; other lessons get the c21 shape.
            vcourseItemBinding.dayInfoView.setBackgroundResource(
                    courseLessonInfoBean.isSelected() ? R.drawable.shape_corner10_with_c8_alpha70 :
                            R.drawable.shape_corner10_with_c21_alpha70);

            if (courseLessonInfoBean.isUnlock()) {
                vcourseItemBinding.unlockIcon.setVisibility(View.VISIBLE);
                vcourseItemBinding.unlockIcon.setTintDynamic(R.color.c2);
                vcourseItemBinding.unlockIcon.setBackgroundResource(R.drawable.unlock);
            } else {
                vcourseItemBinding.unlockIcon.setVisibility(View.GONE);
            }

            vcourseItemBinding.title.setText(courseLessonInfoBean.getTitle());
            vcourseItemBinding.title.setTextAppearance(courseLessonInfoBean.isSelected()
                    ? R.style.text_color_c8 : R.style.color_c5);

            // The cover is hidden on the first row and whenever the cover URL is empty. Only a
            // visible cover is loaded, cropped to 120 x 69 dp with 6 dp corners.
            boolean isGone = position == 0 || TextUtils.isEmpty(courseLessonInfoBean.getCoverImg());
            vcourseItemBinding.cover.setVisibility(isGone ? View.GONE : View.VISIBLE);
            if (!isGone) {
                ImageUtil.displayRoundImage(Util.getCropImageUrl(courseLessonInfoBean.getCoverImg(), coverWidth, coverHeight), vcourseItemBinding.cover, cornerRadius);
            }

            // The lock overlay shows only over a visible cover of a locked lesson. Every other
            // case hides it, so a recycled row doesn't keep it.
            if (!isGone && !courseLessonInfoBean.isUnlock()) {
                vcourseItemBinding.coverLockInfo.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(vcourseItemBinding.coverLockInfo, View.VISIBLE);
            } else {
                vcourseItemBinding.coverLockInfo.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(vcourseItemBinding.coverLockInfo, View.GONE);
            }

            // The lock and unlock icons are opposites: exactly one of the two is visible for each
            // lesson.
            if (!courseLessonInfoBean.isUnlock()) {
                vcourseItemBinding.lockIcon.setVisibility(View.VISIBLE);
                vcourseItemBinding.lockIcon.setBackgroundResource(R.drawable.lock);
            } else {
                vcourseItemBinding.lockIcon.setVisibility(View.GONE);
            }

            vcourseItemBinding.desc.setText(courseLessonInfoBean.getRemark());
            int descVisibility = position == 0 ? View.GONE : View.VISIBLE;
            vcourseItemBinding.desc.setVisibility(descVisibility);
            VdsAgent.onSetViewVisibility(vcourseItemBinding.desc, descVisibility);
            vcourseItemBinding.desc.setTextAppearance(courseLessonInfoBean.isSelected() ? R.style.text_color_c8 : R.style.color_c6_4a);
        }
        return vcourseItemView;
    }
}
