/*
 * Builds a mixed course list for a ListView and picks a row kind for each item. Feed items go to a
 * wrapped FeedAdapter built over the same item list. FindCourse.ChapterList items become a chapter
 * header with a nested task list. Every other item is drawn as a CourseTestModel test row.
 * getContentView picks its branch from getContentItemViewType, so both must agree on the codes 1,
 * 2 and 3. The display flags set through the setters are read at bind time, so a change shows only
 * after the list redraws, and setCourseData must be called before a tap on a chapter task can open
 * anything.
 */
package com.garritro.babyhealth.biz.course.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.bcourse.FindCourse;
import com.garritro.babyhealth.api.bcourse.GetAllCourses;
import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.babyhealth.biz.coup.adapter.FeedAdapter;
import com.garritro.babyhealth.biz.course.CourseChapterActivity;
import com.garritro.babyhealth.biz.course.model.CourseTestModel;
import com.garritro.babyhealth.biz.course.util.CourseUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

/**
 * CourseModelBase here is the class's own type variable, so the instanceof checks below test items
 * against Feed, ChapterList and CourseTestModel rather than against a class of that name.
 */
public class CourseCompletionNoteAdapter<CourseModelBase> extends BaseRefreshAdapter<CourseModelBase> {

    private Context context;

    private Drawable linkDrawable;

    private int noteImageSize;

    private String subjectName;

    private int userId;

    private FeedAdapter feedAdapter;

    /**
     * When true, a feed row past position 0 shows its identity tag only if the row above is a
     * chapter or test item; when false, such rows keep whatever tag setting the shared feed
     * adapter last had.
     */
    private boolean checkPrevItem;

    /**
     * When true, the today mark is hidden on every chapter row.
     */
    private boolean hideToday = false;

    /**
     * Derived from courseData in setCourseData; while it is null, taps on chapter tasks only show
     * a toast.
     */
    private GetAllCourses.CourseInfo courseInfo = null;

    private FindCourse.FindCourseResponseData courseData = null;

    /**
     * When false, the day and title header is hidden and the first row's top divider collapses to
     * zero height.
     */
    private boolean showDayLayout = true;

    /**
     * True gives 14sp c4 text and timeline-style task rows; false gives 16sp c6 text and dotted
     * task rows without connector lines.
     */
    private boolean smallText = true;

    /**
     * Read inside the task click handler at tap time, so turning it off stops task taps without
     * rebuilding rows.
     */
    private boolean clickEnabled = true;

    private boolean showTestItem = true;

    /**
     * Pixel height of the top divider on the first chapter row while the day layout is shown;
     * other rows use a 1px line.
     */
    private int topDividerHeight = 0;

    private boolean showGraduationHint = false;

    public CourseCompletionNoteAdapter(Context context) {
        this(context, false);
    }

    public CourseCompletionNoteAdapter(Context context, boolean checkPrevItem) {
        this(context, checkPrevItem, null);
    }

    @SuppressWarnings("unchecked")
    public CourseCompletionNoteAdapter(Context context, boolean checkPrevItem, String subjectName) {
        super(context);

        this.context = context;
        this.checkPrevItem = checkPrevItem;

        this.linkDrawable = context.getResources().getDrawable(R.drawable.link);
        this.noteImageSize = context.getResources().getDimensionPixelSize(R.dimen.note_list_image_size);

        this.subjectName = subjectName;

        this.topDividerHeight = (int) context.getResources().getDimension(R.dimen.course_chapter_list_top_divider);

        this.userId = ProfileUtil.getUserId(context);

        // The feed adapter is given the list from getItems(), so feed rows are rendered by
        // position against this adapter's own data.
        this.feedAdapter = new FeedAdapter<>(context, getItems());
        this.feedAdapter.setFollowOthers(true);
        if (this.showGraduationHint) {
            this.feedAdapter.setTagText("结业感言");
        }
        this.feedAdapter.setSourcePage("subject");
    }

    @Override
    public int getContentViewTypeCount() {
        // Three content kinds, matching the codes 1 to 3 that getContentItemViewType returns.
        return 3;
    }

    @Override
    public int getContentItemViewType(int position) {
        // Anything that is neither a Feed nor a ChapterList falls through to code 3 and is later
        // cast to CourseTestModel in getTestView.
        CourseModelBase bean = getItem(position);
        if (bean instanceof Feed) {
            return 1;
        }
        if (bean instanceof FindCourse.ChapterList) {
            return 2;
        }

        return 3;
    }

    @Override
    public View getContentView(int position, View convertView, ViewGroup parent) {
        int type = getContentItemViewType(position);
        if (1 == type) {
            // The identity tag flag lives on the shared feed adapter, so it is set right before
            // each feed bind. With checkPrevItem true and a chapter at 0, a feed at 1 and a feed
            // at 2, row 1 shows the tag because a chapter precedes it, and row 2 does not because
            // a feed precedes it. A feed at position 0 always shows the tag.
            if (position > 0) {
                if (this.checkPrevItem) {
                    CourseModelBase bean = getItem(position - 1);
                    if (!(bean instanceof FindCourse.ChapterList) && !(bean instanceof CourseTestModel)) {
                        this.feedAdapter.setShowIdentityTag(false);
                    } else {
                        this.feedAdapter.setShowIdentityTag(true);
                    }
                }
            } else {
                this.feedAdapter.setShowIdentityTag(true);
            }
            // Passing the same position works because the feed adapter reads from the same list.
            return this.feedAdapter.getView(position, convertView, parent);
        }

        if (2 == type) {
            return getChapterView(position, convertView, parent);
        }

        return getTestView(position, convertView, parent);
    }

    public View getChapterView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view is reused only if it carries a holder tag; a view without one is
        // inflated afresh.
        if (null == convertView || null == convertView.getTag()) {
            convertView = LayoutInflater.from(context).inflate(R.layout.course_chapter_item, null);

            holder = new ViewHolder();

            holder.topDivider = convertView.findViewById(R.id.course_chapter_item_top_divider);
            holder.dayLayout = convertView.findViewById(R.id.course_chapter_item_day_layout);
            holder.dayText = convertView.findViewById(R.id.course_chapter_item_day);
            holder.chapterTitleText = convertView.findViewById(R.id.course_chapter_item_title);
            holder.todayMark = convertView.findViewById(R.id.course_chapter_item_today);
            holder.chapterList = convertView.findViewById(R.id.course_chapter_item_list);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FindCourse.ChapterList bean = (FindCourse.ChapterList) getItem(position);
        if (null != bean) {
            if (showDayLayout) {
                holder.dayLayout.setVisibility(View.VISIBLE);
                holder.dayText.setText(bean.getDayinfo());
                holder.chapterTitleText.setText(bean.getTitle());

                if (smallText) {
                    holder.dayText.setTextAppearance(R.style.text_color_c4);
                    holder.dayText.setTextSize(14);
                    holder.chapterTitleText.setTextAppearance(R.style.text_color_c4);
                    holder.chapterTitleText.setTextSize(14);
                } else {
                    holder.dayText.setTextAppearance(R.style.text_color_c6);
                    holder.dayText.setTextSize(16);
                    holder.chapterTitleText.setTextAppearance(R.style.text_color_c6);
                    holder.chapterTitleText.setTextSize(16);
                }

                // With the day layout shown, row 0 gets topDividerHeight pixels and a later row
                // such as row 3 gets a 1px line. With the layout hidden, row 0 gets no divider at
                // all.
                if (0 == position) {
                    UIUtil.setLinearLayoutParams(holder.topDivider, ViewGroup.LayoutParams.MATCH_PARENT, topDividerHeight);
                } else {
                    UIUtil.setLinearLayoutParams(holder.topDivider, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                }
            } else {
                holder.dayLayout.setVisibility(View.GONE);
                if (0 == position) {
                    UIUtil.setLinearLayoutParams(holder.topDivider, ViewGroup.LayoutParams.MATCH_PARENT, 0);
                } else {
                    UIUtil.setLinearLayoutParams(holder.topDivider, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                }
            }

            // The "today" mark goes on the last unlocked chapter
            if (hideToday || bean.isLock()) {
                holder.todayMark.setVisibility(View.GONE);
            } else {
                // Given unlocked A, unlocked B and locked C: A's next chapter is unlocked, so A
                // gets no mark; B's next is locked, so B gets the mark; C is locked, so it gets
                // none. A null next item, as past the end of the list, also marks the chapter,
                // while a next feed or test row hides the mark.
                CourseModelBase nextBean = getItem(position + 1);
                if (null == nextBean) {
                    holder.todayMark.setVisibility(View.VISIBLE);
                } else if (nextBean instanceof FindCourse.ChapterList && ((FindCourse.ChapterList) nextBean).isLock()) {
                    holder.todayMark.setVisibility(View.VISIBLE);
                } else {
                    holder.todayMark.setVisibility(View.GONE);
                }

            }

            // A fresh task adapter and click listener are made on every bind, so the listener
            // captures this row's chapter and tasks rather than those of the row the view was
            // recycled from.
            ChapterTaskAdapter adapter = new ChapterTaskAdapter(bean);
            holder.chapterList.setAdapter(adapter);

            holder.chapterList.setOnItemClickListener((parent1, v, position1, id) -> {
                VdsAgent.lambdaOnItemClick(parent1, v, position1, id);
                // Fast double taps are dropped first, then the clickEnabled flag is checked, so
                // nothing fires while clicking is disabled.
                if (!ButtonClickUtil.isFastDoubleClick(v)) {
                    if (clickEnabled) {
                        FindCourse.ChapterInfo task = (FindCourse.ChapterInfo) adapter.getItem(position1);
                        if (null != task) {
                            // courseInfo stays null until setCourseData yields one, so taps made
                            // before that only show the toast below.
                            if (null != getCourseInfo()) {
                                // When handleChargeCheck returns true for the loaded course data,
                                // the tap ends here without opening the task; with no course data
                                // the check is skipped.
                                if (null != courseData && CourseChapterActivity.handleChargeCheck(context, courseData, false)) {
                                    return;
                                }
                                // A task in a locked chapter still opens, but only after the alert
                                // is confirmed, so the user reaches it as a preview.
                                if (bean.isLock()) {
                                    StatisticsUtil.onEvent(context, "subject", "课时列表点击某未解锁课时");

                                    DialogUtil.showCustomAlertDialog(context,
                                            "前一天课程必须全部完成后，本课才能解锁，现在只能预习哦~",
                                            null, null, null, "好的", new View.OnClickListener() {
                                                @Override
                                                @Instrumented
                                                public void onClick(View v) {
                                                    VdsAgent.onClick(this, v);
                                                    StatisticsUtil.onClick(v);
                                                    DialogUtil.cancelDialog(v);

                                                    RouterUtil.openCourseChapterDetailDefault(task, courseData);
                                                }
                                            });
                                } else {
                                    // Unlocked chapters open the task straight away; only the
                                    // statistics event differs between finished and unfinished
                                    // tasks.
                                    if ((task.isFinish())) {
                                        StatisticsUtil.onEvent(context, "subject", "课时列表点击某已完成课时");
                                    } else {
                                        StatisticsUtil.onEvent(context, "subject", "课时列表点击某未完成课时");
                                    }

                                    RouterUtil.openCourseChapterDetailDefault(task, courseData);
                                }
                            } else {
                                ToastUtil.show(context, "未获得课程信息，请获得课程信息后重试");
                            }
                        }
                    }
                }
            });
        }

        return convertView;
    }

    /**
     * Renders the tasks of one chapter as a vertical list. The icon is chosen by smallText and by
     * the chapter's lock state, and the task's own finish state matters only in an unlocked
     * chapter.
     */
    private class ChapterTaskAdapter extends BaseAdapter {

        private FindCourse.ChapterList chapter;

        private List<FindCourse.ChapterInfo> tasks;

        public ChapterTaskAdapter(FindCourse.ChapterList chapter) {
            this.chapter = chapter;
            this.tasks = chapter.getLs();
        }

        @Override
        public int getCount() {
            return Util.getCount(tasks);
        }

        @Override
        public Object getItem(int position) {
            return Util.getItem(tasks, position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SubViewHolder holder;
            // Only a null convertView is inflated here, because this nested list has a single row
            // type.
            if (null == convertView) {
                convertView = inflater.inflate(R.layout.course_chapter_task_item, null);
                holder = new SubViewHolder();

                holder.upLine = convertView.findViewById(R.id.course_chapter_task_item_up_line);
                holder.downLine = convertView.findViewById(R.id.course_chapter_task_item_down_line);
                holder.divider = convertView.findViewById(R.id.course_chapter_task_item_divider);
                holder.statusIcon = convertView.findViewById(R.id.course_chapter_task_item_status);
                holder.contentText = convertView.findViewById(R.id.course_chapter_task_item_content);
                holder.timeText = convertView.findViewById(R.id.course_chapter_task_item_time);

                convertView.setTag(holder);
            } else {
                holder = (SubViewHolder) convertView.getTag();
            }
            FindCourse.ChapterInfo task = (FindCourse.ChapterInfo) getItem(position);
            if (null != task) {
                // Connector lines are hidden at both ends. For three tasks, row 0 hides upLine,
                // row 2 hides downLine and the divider, and row 1 shows all three.
                if (0 == position) {
                    holder.upLine.setVisibility(View.INVISIBLE);
                } else {
                    holder.upLine.setVisibility(View.VISIBLE);
                }

                if (getCount() - 1 == position) {
                    holder.downLine.setVisibility(View.INVISIBLE);
                    holder.divider.setVisibility(View.INVISIBLE);
                } else {
                    holder.downLine.setVisibility(View.VISIBLE);
                    holder.divider.setVisibility(View.VISIBLE);
                }

                if (smallText) {
                    // A locked chapter puts the lock icon on every task whatever task.isFinish
                    // says.
                    if (chapter.isLock()) {
                        holder.statusIcon.setBackgroundResource(R.drawable.course_chapter_task_lock);
                        holder.contentText.setTextAppearance(R.style.text_color_c4);
                    } else {
                        holder.contentText.setTextAppearance(R.style.text_color_c6);
                        if (task.isFinish()) {
                            holder.statusIcon.setBackgroundResource(R.drawable.course_chapter_task_finish);
                        } else {
                            holder.statusIcon.setBackgroundResource(R.drawable.course_chapter_task_unlock);
                        }
                    }
                } else {
                    // The large-text style drops the timeline, hiding both lines even on middle
                    // rows and overriding the position checks above. A dot icon is pulled into
                    // place with negative margins.
                    holder.upLine.setVisibility(View.INVISIBLE);
                    holder.downLine.setVisibility(View.INVISIBLE);
                    holder.statusIcon.setBackgroundResource(R.drawable.course_chapter_task_item_dot);
                    UIUtil.setRelativeLayoutMargin(holder.statusIcon, -5, -5, -5, 0);
                    holder.contentText.setTextAppearance(R.style.text_color_c4);
                }
                holder.contentText.setText(task.getTitle());
                holder.timeText.setText(task.getUsetime());
            }
            return convertView;
        }

        class SubViewHolder {
            View upLine;
            View downLine;
            View divider;
            ImageView statusIcon;
            BaseTextView contentText;
            TextView timeText;
        }
    }

    public View getTestView(int position, View convertView, ViewGroup parent) {
        TestViewHolder holder;
        // As with chapter rows, a view without a holder tag is inflated afresh rather than reused.
        if (null == convertView || null == convertView.getTag()) {
            convertView = LayoutInflater.from(context).inflate(R.layout.course_test_item, null);

            holder = new TestViewHolder();

            holder.titleText = convertView.findViewById(R.id.course_test_item_title);
            holder.bottomDivider = convertView.findViewById(R.id.course_test_item_bottom_divider);

            convertView.setTag(holder);
        } else {
            holder = (TestViewHolder) convertView.getTag();
        }

        CourseTestModel item = (CourseTestModel) getItem(position);

        LogUtil.i("CourseCompletionNoteAdapter", "getTestView bean[" + item + "]");
        if (null != item) {
            // A null or empty title falls back to a fixed completed-test label.
            if (TextUtils.isEmpty(item.getTitle())) {
                holder.titleText.setText("已完成课后测试");
            } else {
                holder.titleText.setText(item.getTitle());
            }
        }

        // The bottom divider shows only when this test row is the last item of the whole list.
        if (position == getCount() - 1) {
            holder.bottomDivider.setVisibility(View.VISIBLE);
        } else {
            holder.bottomDivider.setVisibility(View.GONE);
        }

        return convertView;
    }

    public GetAllCourses.CourseInfo getCourseInfo() {
        return courseInfo;
    }

    public FindCourse.FindCourseResponseData getCourseData() {
        return courseData;
    }

    public boolean isClickEnabled() {
        return clickEnabled;
    }

    public boolean isShowDayLayout() {
        return showDayLayout;
    }

    public boolean isShowTestItem() {
        return showTestItem;
    }

    public boolean isSmallText() {
        return smallText;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setCourseData(FindCourse.FindCourseResponseData courseData) {
        this.courseData = courseData;
        // courseInfo is recomputed on every call, so passing different data also changes whether
        // task taps can open anything.
        this.courseInfo = CourseUtil.getCourseInfo(courseData);
    }

    public void setShowGraduationHint(boolean showGraduationHint) {
        this.showGraduationHint = showGraduationHint;
        // Only true sets the tag text; passing false later does not clear text the feed adapter
        // was already given.
        if (this.showGraduationHint) {
            this.feedAdapter.setTagText("结业感言");
        }
    }

    public void setHideToday(boolean hideToday) {
        this.hideToday = hideToday;
    }

    public void setShowDayLayout(boolean showDayLayout) {
        this.showDayLayout = showDayLayout;
    }

    public void setShowTestItem(boolean showTestItem) {
        this.showTestItem = showTestItem;
    }

    public void setSmallText(boolean smallText) {
        this.smallText = smallText;
    }

    public void setClickEnabled(boolean clickEnabled) {
        this.clickEnabled = clickEnabled;
    }

    /**
     * Holder for chapter rows; getChapterView checks that it is present as the view tag before
     * reusing a view.
     */
    static class ViewHolder {
        View topDivider;
        View dayLayout;
        BaseTextView dayText;
        BaseTextView chapterTitleText;
        View todayMark;
        ListView chapterList;
    }

    static class TestViewHolder {
        TextView titleText;
        View bottomDivider;
    }
}
