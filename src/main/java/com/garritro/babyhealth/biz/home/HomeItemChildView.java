/*
 * Renders one card of the home feed and routes taps on it to the matching detail screen.
 * setViewType must run first: it picks and inflates a layout for the type and looks up the child
 * views that the bind methods later fill. Each bind method then shows one item and keeps the
 * values onClick needs, such as itemId, knowledge, lecture, hotspot, musicInfo or courseId.
 * onClick switches on viewType, logs a statistics event and opens a screen through RouterUtil,
 * ContentRouter or an activity's start method. Task cards also add a separate listener on the done
 * flag. It calls CompleteTask and marks the matching entry in the shared taskList as done.
 */
package com.garritro.babyhealth.biz.home;

import com.garritro.lib.router.RouterUtil;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.lib.api.APIBase;
import com.garritro.babyhealth.api.bcourse.GetAddedCourse;
import com.garritro.babyhealth.api.completetask.CompleteTask;
import com.garritro.babyhealth.api.fetal.GetFetalMusicList;
import com.garritro.babyhealth.api.home.GestationInfo;
import com.garritro.babyhealth.api.home.HomeIndexRequest;
import com.garritro.babyhealth.api.home.MusicAndStory;
import com.garritro.babyhealth.api.lecture.Detail;
import com.garritro.babyhealth.api.user.Login;
import com.garritro.babyhealth.biz.audio.AudioKnowledgeActivity;
import com.garritro.babyhealth.biz.coup.CoupPagerActivity;
import com.garritro.babyhealth.biz.course.CourseChapterActivity;
import com.garritro.babyhealth.biz.knowledge.KnowledgePagerActivity;
import com.garritro.babyhealth.biz.knowledge.PaddingKnowledgeActivity;
import com.garritro.babyhealth.biz.knowledge.widget.KeywordView;
import com.garritro.babyhealth.biz.lecture.BaseHybridLectureActivity;
import com.garritro.babyhealth.biz.musicplayer.MusicPlayerActivity;
import com.garritro.babyhealth.biz.photo.ImagePreviewActivity;
import com.garritro.babyhealth.biz.pregnant.PregnantBabyChangeActivity;
import com.garritro.babyhealth.biz.pregnant.PregnantMotherChangeActivity;
import com.garritro.babyhealth.biz.story.StoryDetailActivity;
import com.garritro.babyhealth.biz.task.TaskPagerActivity;
import com.garritro.babyhealth.biz.virtualmoney.router.ContentRouter;
import com.garritro.babyhealth.biz.vote.VoteActivity;
import com.garritro.babyhealth.constants.AppConstants;
import com.garritro.babyhealth.ui.BaseActivity;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.db.table.MusicInfo;
import com.garritro.lib.util.GIOInfo;
import com.garritro.babyhealth.util.GrowingIoUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.babyhealth.util.UserInforUtil;
import com.garritro.babyhealth.util.Util;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The view is a vertical LinearLayout that holds the layout inflated for its type. The TYPE_
 * constants select both the layout in setViewType and the branch in onClick, so a new type needs a
 * case in both switches.
 */
public class HomeItemChildView extends BaseLinearLayout implements View.OnClickListener {
    /**
     * TYPE_PREMATURE has no layout case in setViewType, so it gets the default knowledge layout.
     * In onClick it runs the same code as TYPE_TODAY_KNOWLEDGE.
     */
    public static final int TYPE_PREMATURE = 0;

    public static final int TYPE_TODAY_KNOWLEDGE = 1;

    public static final int TYPE_COUP = 2;

    public static final int TYPE_VOTE = 3;

    public static final int TYPE_TASK = 4;

    public static final int TYPE_TODAY_AUDIO = 5;

    public static final int TYPE_LECTURE = 6;

    public static final int TYPE_HOT = 7;

    public static final int TYPE_BABY = 8;

    public static final int TYPE_MOM = 9;

    public static final int TYPE_FETAL_STORY = 10;

    public static final int TYPE_FETAL_MUSIC = 11;

    public static final int TYPE_MY_COURSE = 12;

    /**
     * Kept from the last setViewType call and read by onClick and some bind methods. Before
     * setViewType runs it is TYPE_TODAY_KNOWLEDGE.
     */
    private int viewType = TYPE_TODAY_KNOWLEDGE;

    /**
     * Id of the bound item, set by the knowledge, vote, task, hotspot and story binders. onClick
     * looks it up in idList or passes it on to the target screen.
     */
    private int itemId;

    private Activity hostActivity;

    private HomeIndexRequest.HomeKnowledge knowledge = null;

    /**
     * Ids of the sibling items in the same section. The knowledge, coup and task branches of
     * onClick call size() on it, so setIdList must run before those cards can be tapped.
     */
    private List<Integer> idList = null;

    /**
     * The section's task list, shared with the caller. onClick counts its unfinished tasks, and a
     * successful completion sets isdo on the matching entry in place.
     */
    private List<HomeIndexRequest.TaskInfor> taskList;

    private TextView fixInfoView;

    private ImageView tagView;

    private TextView lectureInfoView;

    private CircleImageView headImageView;

    private TextView titleView, praiseView, nicknameView, statusButton;

    private KeywordView momTagView;

    private BaseTextView contentView, lectureTimeView;

    private ImageView imageView, readerView, doneFlagView;

    private View lineView, coverView;

    private LinearLayout doneFlagLayout, statusView, babyTopLayout;

    private RelativeLayout lectureHeaderView, hotHeaderView, imageLayout, bottomLayout;

    /**
     * needSignIn is passed to CompleteTask. isFirstLecture chooses which of the two lecture click
     * events onClick logs.
     */
    private boolean needSignIn, isFirstLecture;

    private HomeIndexRequest.HomeHotspot hotspot;

    /**
     * Position of this hotspot in its section. Only 0 and 1 get a per-position click event.
     */
    private int hotspotIndex;

    private TextView lengthView, weightView, scheduleView, rightStatusView;

    private Detail.Lecture lecture;

    /**
     * Pixel margins for the keyword tags, computed again on each bindKeywords call from the dp
     * values.
     */
    private int horizontalMargin, bottomMargin;

    private MusicInfo musicInfo;

    private ProgressBar courseProgressBar;

    /**
     * Course id bound by bindAddedCourse and opened by the TYPE_MY_COURSE click.
     */
    private int courseId;

    /**
     * Fills the parent's width, wraps its content height, stacks children vertically and uses
     * itself as the click listener, so a tap anywhere on the card reaches onClick.
     */
    public HomeItemChildView(Context context) {
        super(context);
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        setClickable(true);
        setOnClickListener(this);
    }

    /**
     * Reports the click to the GrowingIO agent, drops fast repeat taps, then dispatches on
     * viewType. Each branch logs events and navigates using state left by the bind methods.
     */
    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);

        // Returns before any logging or navigation when ButtonClickUtil treats the tap as a fast
        // double click.
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }

        switch (this.viewType) {
            // This case has no body and no break, so premature cards run the knowledge code below.
            // That code checks viewType again to tell the two apart.
            case TYPE_PREMATURE:
                // 早产儿
            case TYPE_TODAY_KNOWLEDGE:
                //今日知识
                int pos = 0;
                // Finds the index of itemId in idList. If the id is missing, pos stays 0. Example:
                // with idList [5, 9, 12] and itemId 9, pos becomes 1.
                for (int i = 0; i < this.idList.size(); i++) {
                    if (itemId == this.idList.get(i)) {
                        pos = i;
                        break;
                    }
                }
                if (this.viewType == TYPE_PREMATURE) {
                    // The premature event label uses a 1-based position (pos + 1), while the
                    // knowledge label below appends pos unchanged.
                    StatisticsUtil.onEvent(getContext(), AppConstants.homeEventId(), "早产儿知识点击" + (pos + 1));
                    RouterUtil.openKnowledgeDetailFull(getContext(), String.valueOf(itemId), (ArrayList<Integer>) this.idList,
                            false, true, pos, "home_knowledge", 0, RouterUtil.NO_VALUE);
                } else {
                    StatisticsUtil.onEvent(getContext(), AppConstants.homeEventId(), AppConstants.knowledgeClickLabel() + pos);
                    // A knowledge item with a positive type and non-empty inline content opens the
                    // padding screen with the whole object. Any other knowledge item opens the
                    // full detail pager at pos among the idList ids.
                    if (knowledge != null && knowledge.getType() > 0 && !TextUtils.isEmpty(knowledge.getKnowledgeContent())) {
                        RouterUtil.openKnowledgePadding(knowledge);
                    } else {
                        RouterUtil.openKnowledgeDetailFull(getContext(), String.valueOf(itemId), (ArrayList<Integer>) this.idList,
                            false, true, pos, "home_knowledge", 0, RouterUtil.NO_VALUE);
                    }
                }
                // The content-identity event needs the bound knowledge object, so it is skipped
                // when none was bound.
                if (knowledge != null) {
                    StatisticsUtil.onGioContentIdentity("home_todayKnowledge", knowledge.getKnowledgeTitle(), String.valueOf(knowledge.getKnowledgeId()), false);
                }
                break;
            case TYPE_COUP:
                // pos is reused from the knowledge case. It is declared there and is in scope for
                // the whole switch.
                pos = 0;
                for (int i = 0; i < this.idList.size(); i++) {
                    if (itemId == this.idList.get(i)) {
                        pos = i;
                        break;
                    }
                }
                StatisticsUtil.onEvent(getContext(), AppConstants.homeEventId(), AppConstants.coupClickLabel() + pos);
                // Opens idList.get(pos). That equals itemId when itemId was found, and is the
                // first id in the list when it was not.
                RouterUtil.openCoupDetailFull(getContext(), String.valueOf(this.idList.get(pos)), null, 0, 0L, 0L, pos, "home", false);
                break;
            case TYPE_VOTE:
                StatisticsUtil.onEvent(getContext(), AppConstants.homeEventId(), AppConstants.voteClickLabel());
                VoteActivity.start(getContext(), itemId);
                break;
            case TYPE_TASK:

                // Counts unfinished tasks for the task pager. Example: with three tasks of which
                // one is done, status is 2. A null taskList gives 0.
                int status = 0;
                if (taskList != null) {
                    for (HomeIndexRequest.TaskInfor task : taskList) {
                        if (!task.isIsdo()) {
                            status++;
                        }
                    }
                }

                StatisticsUtil.onEvent(getContext(), AppConstants.homeEventId(), AppConstants.taskClickLabel());
                StatisticsUtil.onGioEvent(new GIOInfo("home_task", String.valueOf(itemId), "1"));
                // The cast needs idList to be an ArrayList at runtime, because the pager takes
                // ArrayList<Integer>.
                TaskPagerActivity.start(getContext(), itemId, (ArrayList<Integer>) this.idList, status);
                break;
            case TYPE_TODAY_AUDIO:

                // Without bound knowledge there is no id to open, so the tap does nothing.
                if (knowledge == null) {
                    return;
                }

                StatisticsUtil.onEvent(getContext(), AppConstants.homeEventId(), "首页今日语音点击数");
                StatisticsUtil.onGioContentIdentity("home_sound", knowledge.getKnowledgeTitle(), String.valueOf(knowledge.getKnowledgeId()), false);
                RouterUtil.openAudioDetailById(knowledge.getKnowledgeId());
                break;
            case TYPE_LECTURE:
                // With no network the lecture card shows a toast and returns, without logging or
                // navigating.
                if (!Util.hasNetwork(getContext())) {
                    ToastUtil.show(getContext(), R.string.no_network);
                    return;
                }

                //王牌讲座
                if (isFirstLecture) {
                    // isFirstLecture, set in bindLecture, selects between the first-item and
                    // second-item events. The GrowingIO title event needs a non-null lecture.
                    StatisticsUtil.onEvent(getContext(), AppConstants.homeEventId(), "首页讲座第一条");
                    if (lecture != null) {
                        StatisticsUtil.onGioHomeVipLecture1(lecture.getTitle());
                    }
                } else {
                    StatisticsUtil.onEvent(getContext(), AppConstants.homeEventId(), "首页讲座第二条");
                    if (lecture != null) {
                        StatisticsUtil.onGioHomeVipLecture2(lecture.getTitle());
                    }
                }
                // Navigation needs the lecture id, so a card bound with a null lecture only logs
                // the event.
                if (lecture != null) {
                    RouterUtil.openLectureIntro(lecture.getId(), null, "home");
                }
                break;
            case TYPE_HOT:
                //今日热点
                if (hotspotIndex == 0) {
                    // Only indexes 0 and 1 log a position event. Later hotspots skip it but still
                    // log the title event below.
                    StatisticsUtil.onEvent(getContext(), AppConstants.homeEventId(), AppConstants.homeLabelPrefix() + "今日热点1点击数");
                } else if (hotspotIndex == 1) {
                    StatisticsUtil.onEvent(getContext(), AppConstants.homeEventId(), AppConstants.homeLabelPrefix() + "今日热点2点击数");
                }
                if (hotspot != null) {
                    StatisticsUtil.onEvent(getContext(), "hotspot", AppConstants.homeLabelPrefix() + hotspot.getTitle());
                    StatisticsUtil.onGioContentIdentity("home_hotspot", hotspot.getTitle(), String.valueOf(hotspot.getId()), true);
                    // ContentRouter decides the target from the hotspot's type and URL, so one
                    // card can open different kinds of content.
                    ContentRouter.open(getContext(), hotspot.getType(), hotspot.getTourl(), hotspot.getTitle(), null, 0, null, false, "home_hotspot");
                }
                break;
            case TYPE_BABY:
                //宝宝变化
                StatisticsUtil.onEvent(getContext(), "preg_home", "首页胎宝宝变化文字点击");
                RouterUtil.openPregnantBabyChange();
                break;
            case TYPE_MOM:
                //妈妈变化
                StatisticsUtil.onEvent(getContext(), "preg_home", "首页准妈妈变化点击");
                RouterUtil.openPregnantMotherChange(false);
                break;
            case TYPE_FETAL_MUSIC:
                // Music cards open the player only after bindFetalMusic has stored a MusicInfo. It
                // is passed as the parcelable extra "content".
                if (musicInfo != null) {
                    StatisticsUtil.onEvent(getContext(), "preg_home", "胎教音乐点击数");
                    RouterUtil.newPostcard("/music/play").withParcelable("content", musicInfo).navigation(getContext());
                }
                break;
            case TYPE_FETAL_STORY:
                //胎教故事详情,带进id
                StatisticsUtil.onEvent(getContext(), "preg_home", "首页胎教故事点击");
                RouterUtil.openAntenatalStoryDetail(itemId);
                break;
            case TYPE_MY_COURSE:
                StatisticsUtil.onEvent(getContext(), AppConstants.homeEventId(), "已添加的课程点击");
                RouterUtil.openCourseDetail(courseId, "home");
                break;
            default:
                break;
        }
    }

    /**
     * The list is kept as given, not copied, so later changes by the caller are seen by onClick.
     */
    public void setIdList(List<Integer> idList) {
        this.idList = idList;
    }

    /**
     * The list is kept as given. Completion in taskClickListener updates its entries in place, so
     * the caller sees the change.
     */
    public void setTaskList(List<HomeIndexRequest.TaskInfor> taskList) {
        this.taskList = taskList;
    }

    /**
     * Supplies the activity used for the CompleteTask request and the finish dialog. Without it
     * the done-flag listener returns early.
     */
    public void setHostActivity(Activity hostActivity, boolean needSignIn) {
        this.hostActivity = hostActivity;
        this.needSignIn = needSignIn;
    }

    /**
     * Inflates the layout for the type and looks up its views. The bind methods use these fields,
     * so this must run before any bind call. Views that a layout lacks stay null, which is why
     * most binders check for null.
     */
    public void setViewType(int viewType) {
        int layout;
        switch (viewType) {
            case TYPE_TODAY_KNOWLEDGE:
                layout = R.layout.fragment_hom_item_child;
                break;
            case TYPE_COUP:
                layout = R.layout.fragment_home_coup_item;
                break;
            case TYPE_TASK:
                layout = R.layout.fragment_home_task_item;
                break;
            case TYPE_TODAY_AUDIO:
                layout = R.layout.fragment_hom_today_audio;
                break;
            case TYPE_VOTE:
                layout = R.layout.fragment_home_vote_item;
                break;
            case TYPE_LECTURE:
                layout = R.layout.fragment_home_item_lecture;
                break;
            case TYPE_HOT:
                layout = R.layout.fragment_hom_item_hot;
                break;
            case TYPE_BABY:
                layout = R.layout.fragment_hom_item_baby;
                break;
            case TYPE_MOM:
                layout = R.layout.fragment_hom_item_mom;
                break;
            case TYPE_FETAL_STORY:
            case TYPE_FETAL_MUSIC:
                layout = R.layout.fragment_hom_item_fetal_education;
                break;
            case TYPE_MY_COURSE:
                layout = R.layout.fragment_item_home_my_course;
                break;
            default:
                layout = R.layout.fragment_hom_item_child;
                break;
        }
        // viewType is saved only after the layout is chosen. Unknown values and TYPE_PREMATURE
        // fall back to the knowledge layout but keep their own viewType.
        this.viewType = viewType;
        // The layout is inflated without a parent and attached by addView at the end. Each call
        // appends one more child to this view.
        View lView = LayoutInflater.from(getContext()).inflate(layout, null);
        fixInfoView = (TextView) lView.findViewById(R.id.fix_infor);
        tagView = (ImageView) lView.findViewById(R.id.tag);
        // Each type sets its own header text and icon and looks up the views only its layout has,
        // such as the lecture time view, baby size views or course progress bar.
        if (viewType == TYPE_TODAY_KNOWLEDGE) {
            fixInfoView.setText("今日知识");
            tagView.setBackgroundResource(R.drawable.home_day);
        } else if (viewType == TYPE_PREMATURE) {
            fixInfoView.setText("早产儿呵护");
            tagView.setBackgroundResource(R.drawable.home_premature);
        } else if (viewType == TYPE_TODAY_AUDIO) {
            //今日语音
            fixInfoView.setText("今日语音");
            tagView.setBackgroundResource(R.drawable.home_cytvoice);
        } else if (viewType == TYPE_LECTURE) {
            //王牌讲堂
            lectureHeaderView = (RelativeLayout) lView.findViewById(R.id.header_view);
            fixInfoView.setText("王牌讲堂");
            tagView.setBackgroundResource(R.drawable.home_king);

            lectureInfoView = (TextView) lView.findViewById(R.id.all_infor);
            lectureTimeView = (BaseTextView) lView.findViewById(R.id.time);
        } else if (viewType == TYPE_HOT) {
            //今日热点
            hotHeaderView = (RelativeLayout) lView.findViewById(R.id.header_view);
            fixInfoView.setText("今日热点");
            tagView.setBackgroundResource(R.drawable.home_hot_day);
        } else if (viewType == TYPE_BABY) {
            //胎宝宝
            fixInfoView.setText("胎宝宝");
            tagView.setBackgroundResource(R.drawable.home_baby_icon);
            lengthView = (TextView) lView.findViewById(R.id.length_view);
            weightView = (TextView) lView.findViewById(R.id.weight_view);
            babyTopLayout = (LinearLayout) lView.findViewById(R.id.baby_top_layout);
        } else if (viewType == TYPE_MOM) {
            //准妈妈
            fixInfoView.setText("准妈妈");
            tagView.setBackgroundResource(R.drawable.home_moom_icon);
            momTagView = (KeywordView) lView.findViewById(R.id.mom_tag_view);
        } else if (viewType == TYPE_FETAL_MUSIC || viewType == TYPE_FETAL_STORY) {
            //胎教
            fixInfoView.setText("今日胎教");
            tagView.setBackgroundResource(R.drawable.home_music_story_icon);
            coverView = lView.findViewById(R.id.image_cover);
            statusView = (LinearLayout) lView.findViewById(R.id.status_view);
            readerView = (ImageView) lView.findViewById(R.id.reader);
        } else if (viewType == TYPE_MY_COURSE) {
            fixInfoView.setText("我的课程");
            tagView.setBackgroundResource(R.drawable.home_study);
            imageLayout = (RelativeLayout) lView.findViewById(R.id.image_layout);
            scheduleView = (TextView) lView.findViewById(R.id.schedule_view);
            courseProgressBar = (ProgressBar) lView.findViewById(R.id.my_course_progress);
            bottomLayout = (RelativeLayout) lView.findViewById(R.id.bottom_layout);
            statusButton = (TextView) lView.findViewById(R.id.status_btn);
            rightStatusView = (TextView) lView.findViewById(R.id.right_status);
        }
        // These views are looked up for every type. A layout without one of them leaves that field
        // null.
        titleView = (TextView) lView.findViewById(R.id.title);
        contentView = (BaseTextView) lView.findViewById(R.id.content);
        imageView = (ImageView) lView.findViewById(R.id.image);
        lineView = lView.findViewById(R.id.line);
        doneFlagLayout = (LinearLayout) lView.findViewById(R.id.doneflag_layout);
        doneFlagView = (ImageView) lView.findViewById(R.id.done_flag);
        GrowingIoUtil.setViewID(titleView, "home_item_" + viewType);
        GrowingIoUtil.setViewID(contentView, "home_item_content_" + viewType);
        // Premature cards skip the praise, nickname and head image lookups, so those fields stay
        // null for them.
        if (viewType != TYPE_PREMATURE) {
            praiseView = (TextView) lView.findViewById(R.id.praise);
            nicknameView = (TextView) lView.findViewById(R.id.nickname);
            headImageView = (CircleImageView) lView.findViewById(R.id.head_image);
        }

        addView(lView);
    }

    /**
     * Shows the header and tag only for the first item of the section. It stores the knowledge for
     * onClick, and keeps the old text when a title or info field is empty. Knowledge must not be
     * null, because its id is read without a check.
     */
    public void bindKnowledge(boolean isFirst, HomeIndexRequest.HomeKnowledge knowledge, boolean hasMore) {
        if (fixInfoView != null) {
            fixInfoView.setVisibility(isFirst ? View.VISIBLE : View.GONE);
        }
        if (tagView != null) {
            tagView.setVisibility(isFirst ? View.VISIBLE : View.GONE);
        }
        this.knowledge = knowledge;
        // The id is what onClick looks up in idList to find this card's position.
        itemId = knowledge.getKnowledgeId();
        if (!TextUtils.isEmpty(knowledge.getKnowledgeTitle())) {
            titleView.setText(knowledge.getKnowledgeTitle());
        }
        // With no image URL, the icon_share drawable is set as the background instead of loading
        // an image.
        if (!TextUtils.isEmpty(knowledge.getKnImg())) {
            ImageUtil.displayImage(knowledge.getKnImg(), imageView, ImageUtil.getDefaultDisplayImageOptions(R.drawable.nopicture));
        } else {
            imageView.setBackgroundResource(R.drawable.icon_share);
        }
        if (!TextUtils.isEmpty(knowledge.getKnInfo())) {
            contentView.setText(knowledge.getKnInfo());
        }
        // The divider is always shown on audio cards. On premature cards it shows only when more
        // items follow. Other types leave it unchanged.
        if (lineView != null) {
            if (viewType == TYPE_TODAY_AUDIO) {
                lineView.setVisibility(View.VISIBLE);
            } else if (viewType == TYPE_PREMATURE) {
                lineView.setVisibility(hasMore ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Stores the vote id that onClick passes to VoteActivity and shows the description when it is
     * non-empty.
     */
    public void setVoteItem(HomeIndexRequest.VoteInfor voteInfor) {
        fixInfoView.setVisibility(View.VISIBLE);
        itemId = voteInfor.getVoteId();
        if (!TextUtils.isEmpty(voteInfor.getVoteDiscribe())) {
            contentView.setText(voteInfor.getVoteDiscribe());
        }
    }

    /**
     * Sets up a task row. Like the other binders, the header and tag show only for the first item.
     * isHide is not read here.
     */
    public void bindTask(boolean isFirst, HomeIndexRequest.TaskInfor taskInfo, boolean isHide) {
        fixInfoView.setVisibility(isFirst ? View.VISIBLE : View.GONE);
        if (tagView != null) {
            tagView.setVisibility(isFirst ? View.VISIBLE : View.GONE);
        }
        itemId = taskInfo.getTaskId();
        if (!TextUtils.isEmpty(taskInfo.getDiscribe())) {
            contentView.setText(taskInfo.getDiscribe());
            // A finished task only gets the done background. An unfinished one gets its id as the
            // tag and the completion listener. Both need a non-empty description.
            if (taskInfo.isIsdo()) {
                if (doneFlagLayout != null) {
                    doneFlagLayout.setBackgroundResource(R.color.actionbar_bg);
                }
            } else {
                // The tag carries the task id that taskClickListener reads back with
                // view.getTag().
                doneFlagLayout.setTag(taskInfo.getTaskId());
                doneFlagLayout.setOnClickListener(taskClickListener);
            }
        }
    }

    /**
     * Completes one task when its done flag is tapped. The tap is ignored on a fast double click,
     * when no tag is set, or when setHostActivity has not run.
     */
    private View.OnClickListener taskClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            if (ButtonClickUtil.isFastDoubleClick(view)) {
                return;
            }
            if (view.getTag() == null) {
                return;
            }
            if (hostActivity == null) {
                return;
            }
            // Unboxes the Integer tag set in bindTask.
            int taskId = (int) view.getTag();
            // Logs the completion event only if the task is still marked unfinished in taskList.
            if (Util.getCount(taskList) > 0) {
                for (HomeIndexRequest.TaskInfor task : taskList) {
                    if (task.getTaskId() == taskId && !task.isIsdo()) {
                        StatisticsUtil.onGioEvent(new GIOInfo("home_task", String.valueOf(taskId), "0"));
                        break;
                    }
                }
            }


            // The request runs with the host activity and the needSignIn flag from
            // setHostActivity. Work is done only in onSuccess, and onFailure does nothing.
            new CompleteTask(taskId, needSignIn).request(hostActivity, new APIBase.ResponseListener<CompleteTask.CompleteTaskData>() {

                @Override
                public void onSuccess(CompleteTask.CompleteTaskData data, String url, String errorCode, String errorMsg, boolean cache) {
                    handleCompleteTask(data, url, errorCode, errorMsg, cache);
                }

                public void handleCompleteTask(CompleteTask.CompleteTaskData data, String url, String errorCode, String errorMsg, boolean cache) {
                    // The view update, dialog and taskList update all run only when the cache flag
                    // is true.
                    if (cache) {
                        view.setBackgroundResource(R.color.actionbar_bg);
                        if (hostActivity != null && data != null && data.getBu() != null) {
                            com.garritro.lib.api.user.Login.SubUserInfor subUserInfor = data.getBu();
                            DialogUtil dialogUtil = new DialogUtil();
                            // The dialog shows the score gained as the returned usbScore minus the
                            // score UserInforUtil reports before setSignInfo runs. Example: 120
                            // minus 100 shows "20".
                            dialogUtil.setFinishDialog(hostActivity, String.valueOf(subUserInfor.getUsbScore() - UserInforUtil.getScore()));
                            dialogUtil.disMiss();
                            // The cast needs hostActivity to be a lib BaseActivity at runtime.
                            com.garritro.lib.util.UserInforUtil.setSignInfo((com.garritro.lib.ui.BaseActivity) hostActivity, subUserInfor);
                        }

                        // Marks the task done in the shared list, so a later card tap counts one
                        // fewer unfinished task.
                        if (Util.getCount(taskList) > 0) {
                            for (HomeIndexRequest.TaskInfor task : taskList) {
                                if (task.getTaskId() == taskId) {
                                    task.setIsdo(true);
                                    break;
                                }
                            }
                        }

                    }
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                }
            });
        }
    };

    /**
     * Stores the lecture and its position for onClick, even when it is null. Views are filled only
     * for a non-null lecture. The header shows only on the first lecture, and empty fields keep
     * the old text.
     */
    public void bindLecture(boolean isFirst, Detail.Lecture lecture) {
        this.lecture = lecture;
        this.isFirstLecture = isFirst;

        if (lecture != null) {
            if (lectureHeaderView != null) {
                lectureHeaderView.setVisibility(isFirst ? View.VISIBLE : View.GONE);
            }
            if (!TextUtils.isEmpty(lecture.getFirstImg())) {
                ImageUtil.displayImage(lecture.getFirstImg(),
                        imageView, ImageUtil.getDefaultDisplayImageOptions(R.drawable.nopicture));
            } else {
                imageView.setBackgroundResource(R.drawable.icon_share);
            }

            if (titleView != null) {
                if (!TextUtils.isEmpty(lecture.getTitle())) {
                    titleView.setText(lecture.getTitle());
                }
            }
            if (contentView != null) {
                if (!TextUtils.isEmpty(lecture.getLecturer())) {
                    contentView.setText("讲师：" + lecture.getLecturer());
                }
            }

            if (lectureTimeView != null) {
                if (!TextUtils.isEmpty(lecture.getTimeInfo())) {
                    lectureTimeView.setText("时间：" + lecture.getTimeInfo());
                }
            }
        }
    }

    /**
     * Fills a hotspot card and keeps its index and object for onClick. A null hotspot leaves
     * everything unchanged, including the values stored from an earlier bind.
     */
    public void bindHotspot(int index, boolean isFirst, HomeIndexRequest.HomeHotspot hotspot, boolean hasMore) {
        if (hotspot != null) {
            hotspotIndex = index;
            this.hotspot = hotspot;
            itemId = hotspot.getId();
            if (hotHeaderView != null) {
                hotHeaderView.setVisibility(isFirst ? View.VISIBLE : View.GONE);
            }
            if (!TextUtils.isEmpty(hotspot.getImg())) {
                ImageUtil.displayImage(hotspot.getImg(),
                        imageView, ImageUtil.getDefaultDisplayImageOptions(R.drawable.nopicture));
            } else {
                imageView.setBackgroundResource(R.drawable.icon_share);
            }

            if (titleView != null) {
                if (!TextUtils.isEmpty(hotspot.getTitle())) {
                    titleView.setText(hotspot.getTitle());
                }
            }
            if (contentView != null) {
                if (!TextUtils.isEmpty(hotspot.getInfo())) {
                    contentView.setText(hotspot.getInfo());
                }
            }

            if (lineView != null) {
                lineView.setVisibility(hasMore ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Shows the baby change text and image. The size row is shown only when both height and weight
     * are non-empty, and otherwise hidden. The divider shows only for the first item.
     */
    public void bindBabyChange(GestationInfo.Change change, GestationInfo.ChangeImg img, boolean isFirst) {
        if (change != null) {
            if (titleView != null) {
                titleView.setText(change.getContent());
            }
            // When both values are present, the row's visibility is not set here, so it keeps
            // whatever the layout gives it.
            if (babyTopLayout != null && !TextUtils.isEmpty(change.getHeight()) && !TextUtils.isEmpty(change.getWeight())) {
                if (lengthView != null) {
                    lengthView.setText(change.getHeight());
                }
                if (weightView != null) {
                    weightView.setText(change.getWeight());
                }
            } else if (babyTopLayout != null) {
                babyTopLayout.setVisibility(GONE);
            }
            if (imageView != null) {
                // The preview listener is attached only when a small image URL exists. Otherwise a
                // placeholder background is set and taps on the image do nothing.
                if (img != null && !TextUtils.isEmpty(img.getQnSmallUrl())) {
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View view) {
                            VdsAgent.onClick(this, view);
                            if (!ButtonClickUtil.isFastDoubleClick(view)) {
                                StatisticsUtil.onEvent(getContext(), "preg_home", "首页胎宝宝变化图片点击");
                                // without network only the small image is shown
                                RouterUtil.openPhotoPreviewSingle(!Util.hasNetwork(getContext()) ? img.getQnSmallUrl() : img.getQnUrl());
                            }
                        }
                    });
                    ImageUtil.displayImage(img.getQnSmallUrl(),
                            imageView, ImageUtil.getDefaultDisplayImageOptions(R.drawable.home_not_image_bg));
                } else {
                    imageView.setBackgroundResource(R.drawable.home_not_image_bg);
                }
            }
            if (lineView != null) {
                lineView.setVisibility(isFirst ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Adds the keyword tags first, then the content text and the small image, or a placeholder
     * when there is no small URL.
     */
    public void bindMotherChange(GestationInfo.MotherChange motherChange, GestationInfo.MotherImg img, List<String> keywords) {
        if (motherChange != null) {
            bindKeywords(keywords);
            if (titleView != null) {
                titleView.setText(motherChange.getContent());
            }
            if (imageView != null) {
                if (img != null && !TextUtils.isEmpty(img.getQnSmallUrl())) {
                    ImageUtil.displayImage(img.getQnSmallUrl(),
                            imageView, ImageUtil.getDefaultDisplayImageOptions(R.drawable.home_not_image_bg));
                } else {
                    imageView.setBackgroundResource(R.drawable.home_not_image_bg);
                }
            }
        }
    }

    /**
     * Fills a story card and stores its id, which onClick opens. The reader value picks the badge:
     * 0 hides the status row but keeps its space, 1 and 2 show a reader icon, and other values
     * leave it unchanged.
     */
    public void bindStory(boolean isFirst, MusicAndStory.Story story, boolean hasMore) {
        if (story != null) {
            itemId = story.getId();
            if (fixInfoView != null) {
                fixInfoView.setVisibility(isFirst ? View.VISIBLE : View.GONE);
            }
            if (tagView != null) {
                tagView.setVisibility(isFirst ? View.VISIBLE : View.GONE);
            }
            if (lineView != null) {
                lineView.setVisibility(hasMore ? View.VISIBLE : View.GONE);
            }
            if (titleView != null) {
                if (!TextUtils.isEmpty(story.getTitle())) {
                    titleView.setText("亲子故事 | " + story.getTitle());
                }
            }
            if (contentView != null) {
                if (!TextUtils.isEmpty(story.getDigest())) {
                    contentView.setText(story.getDigest());
                }
            }

            if (imageView != null) {
                ImageUtil.displayImage(story.getImgUrl(), imageView, ImageUtil.getDefaultDisplayImageOptions(R.drawable.icon_share));
            }

            if (readerView != null && statusView != null) {
                switch (story.getReader()) {
                    case 0:
                        statusView.setVisibility(INVISIBLE);
                        break;
                    case 1:
                        statusView.setVisibility(VISIBLE);
                        ImageUtil.displayImage(ImageUtil.getDrawableResUri(R.drawable.reader_father), readerView);
                        break;
                    case 2:
                        statusView.setVisibility(VISIBLE);
                        ImageUtil.displayImage(ImageUtil.getDrawableResUri(R.drawable.reader_mother), readerView);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Header, tag, cover and divider visibility are set even when musicInfo is null. The music
     * itself is stored only when non-null, so a null bind keeps the previous music for onClick.
     */
    public void bindFetalMusic(boolean isFirst, MusicInfo musicInfo, boolean hasMore) {
        if (fixInfoView != null) {
            fixInfoView.setVisibility(isFirst ? View.VISIBLE : View.GONE);
        }
        if (tagView != null) {
            tagView.setVisibility(isFirst ? View.VISIBLE : View.GONE);
        }
        if (coverView != null) {
            coverView.setVisibility(View.VISIBLE);
        }
        if (lineView != null) {
            lineView.setVisibility(hasMore ? View.VISIBLE : View.GONE);
        }
        // The title is prefixed and the content shows the duration string. Either one is left
        // unchanged when its value is empty.
        if (musicInfo != null) {
            this.musicInfo = musicInfo;
            if (titleView != null) {
                if (!TextUtils.isEmpty(musicInfo.getTitle())) {
                    titleView.setText("音乐推荐 | " + musicInfo.getTitle());
                }
            }
            if (contentView != null) {
                if (!TextUtils.isEmpty(musicInfo.getDurationStr())) {
                    contentView.setText(musicInfo.getDurationStr());
                }
            }

            if (imageView != null) {
                ImageUtil.displayImage(musicInfo.getAlbum(), imageView, ImageUtil.getDefaultDisplayImageOptions(R.drawable.icon_share));
            }
        }
    }

    /**
     * Rebuilds the keyword tags in momTagView. An empty or null list, or a layout without the tag
     * view, leaves the existing tags in place.
     */
    public void bindKeywords(List<String> keywords) {
        int size = Util.getCount(keywords);
        if (size > 0 && momTagView != null) {
            BaseTextView tv;

            // The margins are 6 dp and 12 dp.
            horizontalMargin = ScreenUtil.dip2px(getContext(), 6);
            bottomMargin = ScreenUtil.dip2px(getContext(), 12);

            // Clearing first keeps repeat binds from stacking duplicate tags.
            momTagView.removeAllViews();

            // One params object is shared by all tags. Each tag gets a right and bottom margin, so
            // they wrap with even gaps.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, horizontalMargin, bottomMargin);

            for (int i = 0; i < size; i++) {
                tv = new BaseTextView(getContext());
                tv.setText(keywords.get(i));
                tv.setTag(i);
                tv.setOnClickListener(new View.OnClickListener() {

                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        if (ButtonClickUtil.isFastDoubleClick(view)) {
                            return;
                        }
                        StatisticsUtil.onEvent(getContext(), "preg_home", "首页准妈妈关键词点击");
                        RouterUtil.openPregnantMotherChange(true);
                    }
                });

                // Each tag is added to the activity's skin views through a weak reference, so it
                // is restyled with the theme. The cast needs getContext() to be a BaseActivity.
                if (((BaseActivity) getContext()).getSkinDelegate().getSkinViews() != null) {
                    ((BaseActivity) getContext()).getSkinDelegate().getSkinViews().add(new WeakReference(tv));
                }

                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv.setBackgroundResource(R.drawable.shape_corner50_with_c3_bg);
                tv.setTextAppearance(R.style.LectureCategoryStyle);
                tv.setGravity(Gravity.CENTER);
                momTagView.addView(tv, params);
                // Setting visibility inside the loop shows the tag view once at least one tag has
                // been added.
                momTagView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Fills a course card and stores courseId for onClick. Header and tag show only for the first
     * item, and the divider is always hidden.
     */
    public void bindAddedCourse(boolean first, boolean section, GetAddedCourse.AddedCourseItem course) {
        if (course != null) {
            courseId = course.getId();
            if (fixInfoView != null) {
                fixInfoView.setVisibility(first ? View.VISIBLE : View.GONE);
            }
            if (tagView != null) {
                tagView.setVisibility(first ? View.VISIBLE : View.GONE);
            }
            if (lineView != null) {
                lineView.setVisibility(View.GONE);
            }
            // The section flag sets the bottom row first, but the task status check below sets its
            // visibility again.
            bottomLayout.setVisibility(section ? View.GONE : View.VISIBLE);

            if (imageView != null) {
                ImageUtil.displayImage(course.getPic(), imageView, ImageUtil.getDefaultDisplayImageOptions(R.color.actionbar_bg));
            }

            if (titleView != null) {
                if (!TextUtils.isEmpty(course.getTitle())) {
                    titleView.setText(course.getTitle());
                }
            }
            if (scheduleView != null) {
                scheduleView.setText("完成" + course.getProgress() + "/" + course.getTotalDay() + "天");
            }

            // Task status 0 shows the bottom row with the task title and hides the right status.
            // Any other status hides the row and gives the image a bottom margin.
            if (course.getTaskStatus() == 0) {
                if (bottomLayout != null) {
                    bottomLayout.setVisibility(View.VISIBLE);
                }
                if (contentView != null && !TextUtils.isEmpty(course.getTaskTitle())) {
                    contentView.setText(course.getTaskTitle());
                }
                if (rightStatusView != null) {
                    rightStatusView.setVisibility(GONE);
                }
            } else {
                // Applying the margin needs imageLayout, which only the course layout looks up in
                // setViewType.
                if (bottomLayout != null) {
                    bottomLayout.setVisibility(View.GONE);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageLayout.getLayoutParams();
                    layoutParams.setMargins(0, 0, 0, getContext().getResources().getDimensionPixelSize(R.dimen.home_class_grp));
                }
            }

            if (courseProgressBar != null) {
                // Progress is a whole percentage. Example: 3 of 10 days gives 30. With a total of
                // zero the double division yields Infinity, which casts to Integer.MAX_VALUE, or
                // NaN when progress is also zero, which casts to 0.
                double size = course.getProgress() * 1.0;
                double totalSize = course.getTotalDay() * 1.0;
                int progress = (int) (size * 100 / totalSize);
                courseProgressBar.setProgress(progress);
            }
        }
    }
}
