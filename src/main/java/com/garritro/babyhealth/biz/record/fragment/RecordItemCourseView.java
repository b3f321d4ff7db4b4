/*
 * Renders one course card in the record list, switching between a progress card for a real course
 * and an add-course placeholder when the course has no id. getLayoutId names the layout whose
 * views initChildView stores in fields. updateViewContent then binds a Course into those fields,
 * skipping any view the layout lacks. Tapping the card opens that course's detail page, and
 * tapping the placeholder opens the full course list; both record statistics events.
 */
package com.garritro.babyhealth.biz.record.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.babylog.GetRecordHome;
import com.garritro.babyhealth.biz.events.EventConstants;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.util.GIOInfo;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

public class RecordItemCourseView extends RecordItemBaseView<GetRecordHome.Course> {

    private TextView titleTv;

    private TextView progressTv;

    private ImageView coverIv;

    private ProgressBar progressBar;

    private TextView finishTv;

    //添加课程布局
    private View addCourseView;
    private ImageView addCourseBgIv;

    /**
     * Progress card area: hidden for a placeholder entry, shown for a real course.
     */
    private View itemView;

    /**
     * Container whose background changes depending on whether the course is last in the list.
     */
    private LinearLayout layout;

    public RecordItemCourseView(Context context) {
        this(context, null);
    }

    public RecordItemCourseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordItemCourseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_item_course;
    }

    @Override
    public void initChildView(View childView) {
        if (null != childView) {
            titleTv = childView.findViewById(R.id.title);
            progressTv = childView.findViewById(R.id.schedule_view);
            coverIv = childView.findViewById(R.id.image);
            progressBar = childView.findViewById(R.id.my_course_progress);
            finishTv = childView.findViewById(R.id.right_status);
            addCourseView = childView.findViewById(R.id.add_course_view);
            addCourseBgIv = childView.findViewById(R.id.add_course_bg);
            itemView = childView.findViewById(R.id.my_course_center);
            layout = childView.findViewById(R.id.my_course_l);
        }
    }

    @Override
    public void updateViewContent(GetRecordHome.Course data) {
        if (null != data) {
            // An empty id marks a placeholder entry: the progress card is hidden and the add view
            // is shown only when isShowAddView is true.
            if (TextUtils.isEmpty(data.getId())) {
                if (null != itemView) {
                    itemView.setVisibility(View.GONE);
                }

                if (null != addCourseView) {
                    // The listener is reassigned on every bind, and the wrapper filters rapid
                    // repeat taps before onMoreInfoViewClick runs.
                    addCourseView.setOnClickListener(new WithoutDoubleClickCheckListener(v -> onMoreInfoViewClick()));

                    addCourseView.setVisibility(data.isShowAddView() ? View.VISIBLE : View.GONE);
                    if (data.isShowAddView()) {
                        // The background image is loaded only when the add view will actually be
                        // visible.
                        ImageUtil.displayImage(ImageUtil.getDrawableResUri(R.drawable.add_course_bg), addCourseBgIv);
                    }
                }
            } else {
                // Each branch sets both the add view and the card, so binding a real course after
                // a placeholder (or the reverse) leaves no stale visibility.
                if (null != addCourseView) {
                    addCourseView.setVisibility(View.GONE);
                }
                if(null != itemView){
                    itemView.setVisibility(View.VISIBLE);
                }
            }

            // Title, progress, cover and background are bound in both cases, placeholders
            // included.
            if (null != titleTv) {
                titleTv.setText(data.getName());
            }

            if (null != progressTv) {
                // For example, 3 completed of 7 total days gives "完成3/7天".
                progressTv.setText("完成" + data.getCompletionDay() + "/" + data.getTotalDay() + "天");
            }

            if (null != finishTv) {
                // Plain equality: 7 of 7 shows the finished label, while 3 of 7 hides it.
                finishTv.setVisibility(data.getCompletionDay() == data.getTotalDay() ? View.VISIBLE : View.GONE);
            }

            if (null != progressBar) {
                // Max is set before progress because ProgressBar clamps progress to the current
                // max; 3 of 7 then fills three sevenths of the bar.
                progressBar.setMax(data.getTotalDay());
                progressBar.setProgress(data.getCompletionDay());
            }

            if(null != coverIv){
                ImageUtil.displayImage(data.getCoverImg(), coverIv, R.drawable.shape_corner6_witch_c2_bg);
            }

            if(null != layout){
                // The last item gets a background with rounded bottom corners; all others get a
                // plain color fill.
                layout.setBackgroundResource(data.isLast() ? R.drawable.shape_corner6_bottom_c2 : R.color.c2);
            }
        }
    }

    @Override
    public void onItemClick() {
        // Only real courses navigate: the string id is parsed to an int for the detail route, and
        // the name and position are logged.
        if (null != data && !TextUtils.isEmpty(data.getId())) {
            RouterUtil.openCourseDetail(Util.parseInt(data.getId()),null);
            StatisticsUtil.onGioCourseClick(data.getName(),data.getPosition());
            StatisticsUtil.onEvent(context, EventConstants.getTabKey(), "课程-进入任意课程");
        }
    }

    @Override
    public void onMoreInfoViewClick() {
        // Logs the add-course event, opens the full course list, then logs the tab event.
        StatisticsUtil.onGioEvent(new GIOInfo("knowledge_course_add"));
        RouterUtil.openCourseAll();
        StatisticsUtil.onEvent(context, EventConstants.getTabKey(), "课程-添加课程点击");
    }
}
