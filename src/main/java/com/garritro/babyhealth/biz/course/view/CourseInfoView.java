/*
 * Custom header view that shows a course's cover image, title, stage or progress, chapter-type
 * icon and an optional ad banner. The constructor sizes the cover to the full screen width at a
 * 90:36 ratio. It sizes the ad to the screen width less 60dp at a 732:120 ratio. One setData form
 * shows course-level state: stage and estimated days, or day progress for an added current course.
 * The other shows chapter-level state: chapter title, type icon and participant count. setProgress
 * changes only the progress text and bar, so it fits after course-level setData for an added
 * course. Every visibility change is also passed to VdsAgent.
 */
package com.garritro.babyhealth.biz.course.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.bcourse.FindCourse;
import com.garritro.babyhealth.api.bcourse.GetAllCourses;
import com.garritro.lib.ui.view.BaseRelativeLayout;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 课程信息视图
 */
public class CourseInfoView extends BaseRelativeLayout{

    private View        mTitleLayout       = null;
    private ImageView   mImage             = null;
    private View        mCover             = null;
    private TextView    mStage             = null;
    private TextView    mPeriod            = null;
    private TextView    mTitle             = null;
    private ProgressBar mProgressBar       = null;
    private TextView    mProgressText      = null;
    private ImageView   mChapterIcon       = null;
    private View mAdLayout = null;
    private ImageView   mAd                = null;
    private Context mContext;
    private int mImageWidth = 0;
    private int mImageHeight = 0;
    private View mAdPaddingView;

    public CourseInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mImageWidth = ScreenUtil.getScreenWidth(context);
        // Integer math on a 90:36 ratio, for example a 1080px-wide screen gives a 432px-tall
        // image.
        mImageHeight = mImageWidth * 36 / 90;

        LayoutInflater.from(getContext()).inflate(R.layout.widget_course_info, this);

        mTitleLayout = findViewById(R.id.course_info_title_layout);
        mImage = findViewById(R.id.course_info_image);
        // The image is sized before any data arrives, so the crop size requested in setData
        // matches the laid-out view.
        UIUtil.setRelativeLayoutParams(mImage, mImageWidth, mImageHeight);
        mCover = findViewById(R.id.course_info_cover);
        mStage = findViewById(R.id.course_info_stage);
        mPeriod = findViewById(R.id.course_info_period);
        mTitle = findViewById(R.id.course_info_title);
        mProgressBar = findViewById(R.id.course_info_progress);
        mProgressText = findViewById(R.id.course_info_progress_text);
        mChapterIcon = findViewById(R.id.course_info_chapter_icon);
        mAdLayout = findViewById(R.id.course_info_ad_layout);
        mAd = findViewById(R.id.course_info_ad);
        mAdPaddingView = findViewById(R.id.ad_padding_view);
        int width = mImageWidth - ScreenUtil.dip2px(mContext, 60);// 减去两端边距共60dp
        // For example, with a 1080px screen and 60dp equal to 180px, the ad width is 900. Its
        // height is 900*120/732, which integer division truncates to 147.
        UIUtil.setRelativeLayoutParams(mAd, width, (width * 120/732));
    }

    public CourseInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CourseInfoView(Context context) {
        this(context, null, 0);
    }

    /**
     * A null course leaves the view unchanged. totlePeriod is the elapsed-day count shown before
     * the slash in the progress text.
     */
    public void setData(GetAllCourses.CourseInfo courseInfo, boolean pastCourse, int totlePeriod) {
        if (courseInfo != null) {
            setData(courseInfo.getTitle(), courseInfo.getPic(), courseInfo.isAdd(), pastCourse, courseInfo.getPeriods(), totlePeriod, courseInfo.getStage_text(), courseInfo.hasAd(), courseInfo.getAd_pic());
        }
    }

    public void setData(String title, String pic, boolean isAdded, boolean pastCourse, int courseDay, int totlePeriod, String stageText, boolean hasAd, String adPic) {
        // Requests the picture cropped to the cover's pixel size, with the default course
        // background as the fallback drawable.
        ImageUtil.displayImage(Util.getCropImageUrl(pic,mImageWidth, mImageHeight), mImage, R.drawable.default_course_bg);
        mCover.setBackgroundResource(isAdded ? R.color.course_cover_added : R.color.course_cover_unadd);
        // Courses that are not added, or are past, show stage text and the estimated duration.
        // Only an added current course shows the progress bar and text.
        if (!isAdded || pastCourse) {
            mStage.setVisibility(VISIBLE);
            // Each setVisibility is followed by the same value passed to VdsAgent; keep the two in
            // step when editing.
            VdsAgent.onSetViewVisibility(mStage, VISIBLE);
            mPeriod.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(mPeriod, VISIBLE);
            mProgressBar.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mProgressBar, GONE);
            mProgressText.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mProgressText, GONE);
            mStage.setText(stageText);
            mPeriod.setText("预计时间:" + courseDay + "天");
        } else {
            mStage.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mStage, GONE);
            mPeriod.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mPeriod, GONE);
            mProgressBar.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(mProgressBar, VISIBLE);
            mProgressText.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(mProgressText, VISIBLE);
            // Shows elapsed over total days, for example 3/21天 for totlePeriod 3 and courseDay 21.
            mProgressText.setText(String.format("%d/%d天", totlePeriod, courseDay));
            // A non-positive total leaves the bar's max and progress as they were, so the bar
            // never gets a max of zero.
            if (courseDay > 0) {
                mProgressBar.setMax(courseDay);
                mProgressBar.setProgress(totlePeriod);
            }
        }
        mTitle.setText(title);
        // The course-level form never shows the chapter-type icon.
        mChapterIcon.setVisibility(GONE);

        if (hasAd) {
            mAdLayout.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(mAdLayout, VISIBLE);
            ImageUtil.displayImage(adPic, mAd);
            // The extra padding under the ad appears only for a course that is not added.
            mAdPaddingView.setVisibility(isAdded ? GONE : VISIBLE);
            VdsAgent.onSetViewVisibility(mAdPaddingView, isAdded ? GONE : VISIBLE);
        } else {
            mAdLayout.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mAdLayout, GONE);
            mAdPaddingView.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mAdPaddingView, GONE);
        }
    }

    /**
     * Updates the progress of an added course after a chapter test: elapsed day over the total
     * periods, as setData shows it.
     */
    public void setProgress(int day, int totalPeriods) {
        mProgressText.setText(String.format("%d/%d天", day, totalPeriods));
        // Same guard as setData: a non-positive total updates only the text.
        if (totalPeriods > 0) {
            mProgressBar.setMax(totalPeriods);
            mProgressBar.setProgress(day);
        }
    }

    /**
     * 设置视图数据
     * @param courseInfo 课程信息
     * @param chapterInfo 章节数据
     */
    public void setData(GetAllCourses.CourseInfo courseInfo, FindCourse.ChapterInfo chapterInfo) {
        // Both arguments are required; if either is null the view keeps whatever it showed before.
        if(courseInfo == null || chapterInfo == null){
            return;
        }

        // Unlike the course-level form, this loads the uncropped picture URL.
        ImageUtil.displayImage(courseInfo.getPic(), mImage, R.drawable.default_course_bg);
        mCover.setBackgroundResource(courseInfo.isAdd() ? R.color.course_cover_added : R.color.course_cover_unadd);
        mPeriod.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mPeriod, GONE);
        mProgressBar.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mProgressBar, GONE);
        mProgressText.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mProgressText, GONE);

        // The participant count replaces the stage text only for a finished chapter.
        if(chapterInfo.isFinish()) {
            mStage.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(mStage, VISIBLE);
            mStage.setText("有 " + courseInfo.getCurrent_number() + " 位家长正在进行");
        }
        else{
            mStage.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mStage, GONE);
        }

        mTitle.setText(chapterInfo.getTitle());


        // Any throwable from setting the icon is printed and swallowed, so the ad section below is
        // still bound.
        try {
            mChapterIcon.setVisibility(VISIBLE);
            if(chapterInfo.isTaskChapter()) {
                mChapterIcon.setBackgroundResource(R.drawable.widget_course_info_task_icon);
            }
            else{
                mChapterIcon.setBackgroundResource(R.drawable.widget_course_info_knowledge_icon);
            }
        }
        catch(Throwable e) {
            e.printStackTrace();
        }

        if (courseInfo.hasAd()) {
            mAdLayout.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(mAdLayout, VISIBLE);
            String adPic = courseInfo.getAd_pic();
            ImageUtil.displayImage(adPic, mAd);

            // An unfinished chapter always gets the padding under the ad. A finished one gets it
            // only when the course is not added.
            if (!chapterInfo.isFinish()) {
                mAdPaddingView.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(mAdPaddingView, VISIBLE);
            } else {
                mAdPaddingView.setVisibility(courseInfo.isAdd() ? GONE : VISIBLE);
                VdsAgent.onSetViewVisibility(mAdPaddingView, courseInfo.isAdd() ? GONE : VISIBLE);
            }


        } else {
            mAdLayout.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mAdLayout, GONE);
            mAdPaddingView.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mAdPaddingView, GONE);
        }
    }
}
