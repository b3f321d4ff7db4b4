/*
 * Renders a list of VIP camp entries as list rows, where each row inflates one layout that holds
 * two alternative cards: a camp sign-up card and a VIP course card. The constructor derives image
 * sizes once from the screen width. getView inflates a row, caches its child views in a ViewHolder
 * tag, and reuses it unless reuse has been switched off through setReuseView. bindView then picks
 * the card depending on whether the camp carries course info, and fills it. It also installs a
 * click handler that logs a statistics event and opens the entry's skip target.
 */
package com.garritro.babyhealth.biz.vip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.bcourse.VipCourseInfo;
import com.garritro.babyhealth.api.vip.GetVipChoiceness;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.babyhealth.databinding.ItemVipCourseCampBinding;
import com.garritro.lib.api.v66.SkipModel;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.RoundCornerImageView;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

import java.util.List;

public class VipCourseCampAdatper extends BaseAdapter {

    /**
     * Holds child view references so a recycled row is rebound without repeated findViewById
     * lookups; every field is filled once, right after inflation in getView.
     */
    static class ViewHolder {

        View vipCourseLayout;
        View campApplyLayout;
        TextView campTitle;
        TextView campDesc;
        TextView campContent;
        TextView campContentDesc;
        TextView campApply;
        ImageView campImg;

        /**
         * 我的课程布局
         */
        public RelativeLayout myCourseCenter;
        public RelativeLayout titleLayout;
        public RelativeLayout imageLayout;

        /**
         * 学习进度
         */
        public TextView scheduleView;

        /**
         * 完成所有课程
         */
        public TextView scheduleFinish;

        /**
         * 进度条
         */
        public ProgressBar myCourseProgress;
        public RelativeLayout bottomLayout;
        public TextView statusBtn;
        public TextView rightStatus;
        public TextView title;
        public BaseTextView content;
        public RoundCornerImageView image;
        /**
         * 顶部三角形图标
         */
        public View triangleView;
        /**
         * 免费标签
         */
        public TextView freeTagView;

        /**
         * 计划外推荐课程
         */
        public RelativeLayout recommendCourse;
        public RoundCornerImageView recommendImg;

        public ImageView rightTagView;
        public TextView recommendFreeTagView;

        public TextView recommendTitle;
        public TextView recommendIntro;
        public TextView numberView;
        View allCoursesItemAdLayout;
        ImageView allCoursesItemAd;

        /**
         * 顶部三角形图标
         */
        public View addTriangleView;
        public View addCoursesItemAdLayout;
        public ImageView addCoursesItemAd;

        public View courseCover1;
        public View courseCover2;
    }

    /**
     * Kept by reference, so getCount and getCamp always read the list's current contents through
     * the Util helpers.
     */
    private List<GetVipChoiceness.VipCamp> camps;
    private Context context;

    /**
     * Used only for the camp image height; pageWidth is read from the same source and drives the
     * course and ad sizes.
     */
    private int screenWidth;

    private int pageWidth = 0;

    /**
     * 广告banner图高度
     */
    private int bannerHeight = 0;

    private int itemWidth = 0;

    /**
     * 推广广告高度
     */
    private int itemHeight = 0;

    /**
     * 推荐课程图上下round
     */
    private int cornerRadius;

    /**
     * When false, getView ignores convertView and inflates a fresh row on every call.
     */
    private boolean reuseView = true;

    public VipCourseCampAdatper(Context context, List<GetVipChoiceness.VipCamp> camps) {
        this.context = context;
        this.camps = camps;
        this.screenWidth = ScreenUtil.getScreenWidth(context);

        pageWidth = ScreenUtil.getScreenWidth(context);
        // Banner height keeps a 36:90 ratio to the page width; a 1080 px screen gives 1080 * 36 /
        // 90 = 432.
        bannerHeight = pageWidth * 36 / 90;
        // Ad image width is the screen minus 60 dp, and its height keeps a 120:732 ratio. At 1080
        // px and density 3, the width is 1080 - 180 = 900 and the height is 900 * 120 / 732 = 147
        // after integer division. Multiplying before dividing avoids losing precision to
        // truncation.
        itemWidth = pageWidth - ScreenUtil.dip2px(context, 60);
        itemHeight = (itemWidth * 120) / 732;
        this.cornerRadius = ScreenUtil.dip2px(context, 6);
    }

    @Override
    public int getCount() {
        return Util.getCount(this.camps);
    }

    @Override
    public Object getItem(int position) {
        return getCamp(position);
    }

    /**
     * bindView treats a null result as a row with nothing to bind.
     */
    public GetVipChoiceness.VipCamp getCamp(int position) {
        return Util.getItem(this.camps, position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not tied to a particular camp if the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is built when there is nothing to recycle or when reuse is disabled.
        if (convertView == null || !reuseView) {
            // Inflated without a parent and not attached, so the adapter view attaches the row
            // itself.
            ItemVipCourseCampBinding binding = (ItemVipCourseCampBinding) DataBindingUtil.inflate(
                    LayoutInflater.from(context), R.layout.item_vip_course_camp, null, false);
            convertView = binding.getRoot();
            viewHolder = new ViewHolder();
            viewHolder.vipCourseLayout = convertView.findViewById(R.id.vip_course_layout);

            ((FrameLayout.LayoutParams) viewHolder.vipCourseLayout.getLayoutParams()).setMargins(0, 0, 0, 0);

            viewHolder.myCourseCenter = convertView.findViewById(R.id.my_course_center);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.myCourseCenter.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            viewHolder.titleLayout = convertView.findViewById(R.id.title_layout);
            // The title bar is hidden once at inflation and is never shown again by this adapter.
            viewHolder.titleLayout.setVisibility(View.GONE);
            viewHolder.imageLayout = convertView.findViewById(R.id.image_layout);
            // 学习进度
            viewHolder.scheduleView = convertView.findViewById(R.id.schedule_view);

            // 完成所有课程
            viewHolder.scheduleFinish = convertView.findViewById(R.id.schedule_finish);
            // 进度条
            viewHolder.myCourseProgress = convertView.findViewById(R.id.my_course_progress);
            viewHolder.bottomLayout = convertView.findViewById(R.id.bottom_layout);
            viewHolder.statusBtn = convertView.findViewById(R.id.status_btn);
            viewHolder.rightStatus = convertView.findViewById(R.id.right_status);
            viewHolder.title = convertView.findViewById(R.id.title);
            viewHolder.content = convertView.findViewById(R.id.content);
            viewHolder.image = convertView.findViewById(R.id.image);
            viewHolder.triangleView = convertView.findViewById(R.id.triangle_view);
            viewHolder.freeTagView = convertView.findViewById(R.id.free_tag_view);
            viewHolder.recommendCourse = convertView.findViewById(R.id.recommend_course);
            viewHolder.recommendImg = convertView.findViewById(R.id.recommend_img);
            viewHolder.rightTagView = convertView.findViewById(R.id.right_tag_view);
            viewHolder.recommendFreeTagView = convertView.findViewById(R.id.recommend_free_tag_view);

            // Hidden at inflation; bindView never changes it.
            viewHolder.rightTagView.setVisibility(View.GONE);
            viewHolder.recommendTitle = convertView.findViewById(R.id.recommend_title);
            viewHolder.recommendIntro = convertView.findViewById(R.id.recommend_intro);
            viewHolder.numberView = convertView.findViewById(R.id.number_view);
            viewHolder.allCoursesItemAdLayout = convertView.findViewById(R.id.all_courses_item_ad_layout);
            viewHolder.allCoursesItemAd = convertView.findViewById(R.id.all_courses_item_ad);
            // Both ad images get the itemWidth by itemHeight size computed in the constructor.
            UIUtil.setRelativeLayoutParams(viewHolder.allCoursesItemAd, itemWidth, itemHeight);
            viewHolder.addTriangleView = convertView.findViewById(R.id.add_triangle_view);
            viewHolder.addCoursesItemAdLayout = convertView.findViewById(R.id.add_courses_item_ad_layout);
            viewHolder.addCoursesItemAd = convertView.findViewById(R.id.add_courses_item_ad);
            UIUtil.setRelativeLayoutParams(viewHolder.addCoursesItemAd, itemWidth, itemHeight);
            viewHolder.courseCover1 = convertView.findViewById(R.id.course_cover1);
            viewHolder.courseCover2 = convertView.findViewById(R.id.course_cover2);

            viewHolder.campApplyLayout = convertView.findViewById(R.id.vip_course_apply_layout);
            viewHolder.campTitle = convertView.findViewById(R.id.camp_title);
            viewHolder.campDesc = convertView.findViewById(R.id.camp_desc);
            viewHolder.campContent = convertView.findViewById(R.id.camp_content);
            viewHolder.campContentDesc = convertView.findViewById(R.id.camp_content_desc);
            viewHolder.campApply = convertView.findViewById(R.id.camp_apply);
            viewHolder.campImg = convertView.findViewById(R.id.camp_img);

            // 按 345:154 的比例设置训练营图片及其父布局的高度
            int height = ((screenWidth - Util.dpToPixel(context, 30)) * 154) / 345;
            // Reads campImg through the binding, which is the same view cached in campImg on the
            // holder. The parent's height is set too, so the container matches the image.
            RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) binding.campImg.getLayoutParams();
            if (rp != null) {
                rp.height = height;
                ViewGroup.LayoutParams lp = ((ViewGroup) binding.campImg.getParent()).getLayoutParams();
                if (lp != null) {
                    lp.height = height;
                }
            }

            // The tag is how the else branch finds the holder on a recycled row.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Binding runs for both new and recycled rows. bindView therefore sets each visibility
        // explicitly, because a recycled row still carries the previous item's state.
        bindView(convertView, viewHolder, position);
        return convertView;
    }

    private void bindView(final View view, ViewHolder holder, final int position) {
        GetVipChoiceness.VipCamp camp = getCamp(position);
        // Returns without touching any view or the click listener.
        if(camp == null) {
            return;
        }

        VipCourseInfo vipCourseInfo = camp.getVipCourseInfo();
        // Defaults to the camp's own target; for course entries it is replaced by the course's
        // target.
        SkipModel model = camp.getSkipModel();
        // Without course info, the row shows the camp sign-up card and hides the course card.
        if(vipCourseInfo == null) {
            holder.campApplyLayout.setVisibility(View.VISIBLE);
            holder.vipCourseLayout.setVisibility(View.GONE);

            ImageUtil.displayRoundImage(camp.getBgImg(), holder.campImg, Util.dpToPixel(context, 6));
            holder.campTitle.setText(camp.getTitle());
            holder.campDesc.setText(camp.getTags());
            holder.campContent.setText(camp.getName());
            holder.campContentDesc.setText(camp.getText());
            holder.campApply.setText(camp.getBtnText());
        } else {
            model = vipCourseInfo.getSkipModel();

            holder.campApplyLayout.setVisibility(View.GONE);
            holder.vipCourseLayout.setVisibility(View.VISIBLE);


            // Becomes true only for an in-progress course whose daily task is unfinished, which is
            // the case where the bottom task bar is shown. It later feeds the corner rounding
            // decision.
            boolean isShowRound = false;
            // isAdd selects the enrolled-course card with progress; otherwise the
            // recommended-course card is shown.
            if (vipCourseInfo.isAdd()) {
                // 该课程未推荐, 展示课程信息
                holder.imageLayout.setVisibility(View.VISIBLE);
                holder.recommendCourse.setVisibility(View.GONE);

                ImageUtil.displayImage(vipCourseInfo.getCoverPic(), holder.image, R.drawable.shape_corner6_witch_c2_bg);
                holder.title.setText(vipCourseInfo.getTitle());
                // Shows finished days over total periods, for example "完成3/7天".
                holder.scheduleView.setText("完成" + vipCourseInfo.getCourseFinishedDays() + "/" + vipCourseInfo.getPeriods() + "天");
                // A course status of 0 is treated as in progress and anything else as finished; a
                // task status of 0 means today's task is not done.
                if (vipCourseInfo.getCourseStatus() == 0) {
                    if (vipCourseInfo.getTaskStatus() == 0) {
                        // 每日任务未完成
                        holder.bottomLayout.setVisibility(View.VISIBLE);
                        holder.content.setText(vipCourseInfo.getTaskTitle());
                        holder.rightStatus.setVisibility(View.GONE);
                        isShowRound = true;
                    } else {
                        holder.bottomLayout.setVisibility(View.GONE);
                        holder.rightStatus.setVisibility(View.VISIBLE);
                    }

                    holder.scheduleView.setVisibility(View.VISIBLE);
                    holder.scheduleFinish.setVisibility(View.GONE);
                } else {
                    // 课程完成
                    holder.bottomLayout.setVisibility(View.GONE);
                    holder.rightStatus.setVisibility(View.GONE);

                    // INVISIBLE keeps the progress text's space, so the finished label does not
                    // shift the layout.
                    holder.scheduleView.setVisibility(View.INVISIBLE);
                    holder.scheduleFinish.setVisibility(View.VISIBLE);
                }
            } else {
                // 展示推荐课程
                holder.recommendCourse.setVisibility(View.VISIBLE);
                holder.imageLayout.setVisibility(View.GONE);

                holder.recommendTitle.setText(vipCourseInfo.getTitle());
                ImageUtil.displayImage(vipCourseInfo.getCoverPic(), holder.recommendImg,
                        R.drawable.shape_corner6_bottom_with_c2_bg);
                holder.recommendIntro.setText(vipCourseInfo.getStageText());
                holder.numberView.setText("有" + vipCourseInfo.getCurrentNumber() + "位家长正在进行");
            }

            // Both free tags are set from the charge flag whichever card is visible, so a recycled
            // row never keeps a stale tag.
            holder.freeTagView.setVisibility(vipCourseInfo.isCharge() ? View.GONE : View.VISIBLE);
            holder.recommendFreeTagView.setVisibility(vipCourseInfo.isCharge() ? View.GONE : View.VISIBLE);

            // This ad strip depends only on hasAd, for either card type.
            if (vipCourseInfo.hasAd()) {
                holder.allCoursesItemAdLayout.setVisibility(View.VISIBLE);
                ImageUtil.displayImage(vipCourseInfo.getAdviertPic(), holder.allCoursesItemAd);
                holder.triangleView.setVisibility(View.VISIBLE);
            } else {
                holder.allCoursesItemAdLayout.setVisibility(View.GONE);
                holder.triangleView.setVisibility(View.GONE);
            }

            // The factor 1.0 forces floating-point division before the cast truncates: 3 of 7 days
            // gives 300 / 7 = 42.86, shown as 42. A finished course is pinned at 100 whatever the
            // counts are.
            if (vipCourseInfo.getCourseStatus() == 0) {
                holder.myCourseProgress
                        .setProgress((int) (vipCourseInfo.getCourseFinishedDays() * 100 * 1.0 / vipCourseInfo.getPeriods()));
            } else {
                holder.myCourseProgress.setProgress(100);
            }

            // The second ad strip appears only on recommended-course rows that have an ad, and it
            // shows the same picture as the first.
            if (!vipCourseInfo.isAdd() && vipCourseInfo.hasAd()) {
                holder.addCoursesItemAdLayout.setVisibility(View.VISIBLE);
                ImageUtil.displayImage(vipCourseInfo.getAdviertPic(), holder.addCoursesItemAd);
                holder.addTriangleView.setVisibility(View.VISIBLE);
            } else {
                holder.addCoursesItemAdLayout.setVisibility(View.GONE);
                holder.addTriangleView.setVisibility(View.GONE);
            }

            // All four corners are rounded only when no ad strip and no task bar border the image.
            // Otherwise the last two radii passed to setCornerRadius are 0.
            boolean isTopDisplayRound = !vipCourseInfo.hasAd() && !isShowRound;

            holder.image.setCornerRadius(cornerRadius, cornerRadius, isTopDisplayRound ? cornerRadius : 0,
                    isTopDisplayRound ? cornerRadius : 0);

            holder.recommendImg.setCornerRadius(cornerRadius, cornerRadius, isTopDisplayRound ? cornerRadius : 0,
                    isTopDisplayRound ? cornerRadius : 0);

            // The overlay backgrounds follow the same flag, switching between fully rounded and
            // top-rounded shapes so they match the image corners.
            holder.courseCover1.setBackgroundResource(isTopDisplayRound ? R.drawable.shape_corner6_with_c6_alpha50_bg
                    : R.drawable.shape_corner6_top_with_c6_alpha50_bg);
            holder.courseCover2.setBackgroundResource(isTopDisplayRound ? R.drawable.shape_corner6_with_c6_alpha50_bg
                    : R.drawable.shape_corner6_top_with_c6_alpha50_bg);
        }

        // Copied into an effectively final local so the lambda can capture it.
        SkipModel finalModel = model;
        // The listener is replaced on every bind, so a recycled row opens the target of its
        // current position.
        view.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
            if(context != null) {
                // The event is logged before the skip opens, using the camp title even when the
                // row shows course info.
                reportClick(position, camp.getTitle());
                ComponentModelUtil.openSkip(context, finalModel);
            }
        }));
    }

    /**
     * Logs a 1-based position, so the first row is reported as "1".
     */
    private void reportClick(int position, String title) {
        StatisticsUtil.onGioEvent("vipchosen_training", "position", String.valueOf(position + 1), "knowledgeTitle_var", title);
    }

    /**
     * Affects only later getView calls; rows that already exist keep their views.
     */
    public void setReuseView(boolean reuseView) {
        this.reuseView = reuseView;
    }
}
