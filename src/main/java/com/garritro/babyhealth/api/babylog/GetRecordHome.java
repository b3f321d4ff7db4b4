/*
 * Describes one server request for a single day's record home page, plus the objects its answer
 * and its list rows are built from. GetRecordHome keeps the day string and timestamp it was
 * created with, and reports its endpoint as the configured base plus a fixed path. The typed
 * answer, GetRecordHomeRsp, holds a baby-side and a pregnancy-side HomeDayInfo, and getHomeDayInfo
 * chooses one of them. HomeDayInfo groups the day's sections, such as logs, tasks, inspections,
 * quizzes, courses and listening lists, behind plain getters. Row classes extend
 * BaseRecordItemData, and each of their constructors stamps a type code that is distinct among the
 * classes here, so a single list can mix rows and still tell them apart.
 */
package com.garritro.babyhealth.api.babylog;

import androidx.databinding.BaseObservable;

import com.garritro.babyhealth.api.babylog.model.BabyQuizAchievementInfo;
import com.garritro.babyhealth.api.babylog.model.MoreQuizInfo;
import com.garritro.babyhealth.api.bcourse.GetAllCourses;
import com.garritro.babyhealth.api.bthreemeals.GetPregnantRecipeList;
import com.garritro.babyhealth.api.home.HomeIndexRequest;
import com.garritro.babyhealth.api.home.MusicAndStory;
import com.garritro.babyhealth.api.task.GetTaskDetailRequest;
import com.garritro.babyhealth.biz.knowledge.KeywordViewUtil;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.commercial.GetAdList;
import com.garritro.lib.api.v66.SkipModel;
import com.garritro.lib.db.table.MusicInfo;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

/**
 * 获取某一天的宝宝/准备怀孕记录项信息
 */
public class GetRecordHome extends APIBaseRequest<GetRecordHome.GetRecordHomeRsp> {
    /**
     * Day identifier supplied at construction. It is stored as given, with no parsing or
     * validation in this class.
     */
    private String dayTime;
    /**
     * Companion timestamp given at construction. A zero or negative value is accepted unchanged.
     */
    private long timestamp;

    /**
     * Copies both arguments straight into the fields. A null dayTime is accepted without any
     * check.
     */
    public GetRecordHome(String dayTime, long timestamp) {
        this.dayTime = dayTime;
        this.timestamp = timestamp;
    }

    /**
     * The generic parameter on the class ties this request to GetRecordHomeRsp as its typed
     * answer, so callers receive that type without casting.
     */
    @Override
    public String getUrl() {
        // The host comes from APIConfig.BASE and the path is a constant suffix. Changing the base
        // redirects this request along with every other request that uses the same base.
        return APIConfig.BASE + "/babyLog/getRecordHome";
    }

    /**
     * Typed answer to this request. On top of the fields inherited from BaseResponseData, it
     * carries one day's content for either baby or pregnancy mode, an ad list and a page-level
     * jump target.
     */
    public static class GetRecordHomeRsp extends BaseResponseData {
        /**
         * Baby-side content for the day. Whenever it is non-null, it takes precedence over
         * pregnancyHome in getHomeDayInfo.
         */
        private HomeDayInfo babyHome;
        /**
         * Pregnancy-side content. getHomeDayInfo returns it only when babyHome is null.
         */
        private HomeDayInfo pregnancyHome;
        private List<GetAdList.AdInfo> adList;
        private SkipModel skipModel;

        /**
         * Prefers the baby side whenever it is non-null and otherwise falls back to the pregnancy
         * side. If both are null the result is null, so callers have to check before use. Example:
         * with both sides present the method returns babyHome, and the pregnancy data cannot be
         * reached through this method at all.
         */
        public HomeDayInfo getHomeDayInfo() {
            if (null != babyHome) {
                return babyHome;
            }
            return pregnancyHome;
        }

        public List<GetAdList.AdInfo> getAdList() {
            return adList;
        }

        /**
         * Lets a caller replace the ad list after the answer has arrived. The given list reference
         * is stored as is, and null is accepted.
         */
        public void setAdList(List<GetAdList.AdInfo> adList) {
            this.adList = adList;
        }

        /**
         * Read-only. There is no setter, so the jump target stays whatever the answer carried.
         */
        public SkipModel getSkipModel() {
            return skipModel;
        }
    }

    /**
     * Everything shown for one day. All fields are read-only here except childQuizAchievement,
     * moreQuiz, developQuiz and growthQuiz, which have setters so callers can replace those quiz
     * sections on an existing instance.
     */
    public static class HomeDayInfo {
        private EnlightenmentBean enlightenmentBean;//enlightenmentBean
        private EarlyEducationBean earlyEducationBean;//早教小游戏的逻辑
        private EarlyEducationKnowledge earlyEducationKnowledgeBean;//早教知识
        private ParentChildrenClassRoomInfo parentChildClassroom;//亲子课堂
        /**
         * Elements are Story objects. These are already BaseRecordItemData rows carrying their own
         * type code.
         */
        private List<Story> readList;
        private PrenatalEducation prenatalEdu;
        private List<GetTaskDetailRequest.TaskInfor> taskList;
        /**
         * positionId, changeDes and babySelfCheckList line up with the three constructor arguments
         * of BabyChangeData.
         */
        private String positionId;
        private GetPregnantRecipeList.PregnantRecipeDayInfo threeMeals;
        private List<GetDayLog.DayLog> babylogList;
        /**
         * Deleted entries are kept in a separate list from babylogList and use their own element
         * type.
         */
        private List<GetDayLog.DeleteDayLog> deleteRecordList;
        private List<Inspection> inspectionList;
        private String changeDes;
        private List<String> babySelfCheckList;
        private List<HomeIndexRequest.Vaccine> vaccineList;
        private List<FoodItem> foodList;
        private GrowUpControl growUpControl;
        private List<Course> courseList;
        private List<ReportInfo> reportList;
        /**
         * Shares its type with developQuiz but is a separate field with its own getter, so the two
         * results never overwrite each other.
         */
        private AppChildPageQuizResult appChildPageQuizResult;
        private BabyQuizAchievementInfo childQuizAchievement;
        private MoreQuizInfo moreQuiz;
        private EnlightenmentClassRoomBean enlightenmentClassroomBean;
        private AgeRecommendInfo ageRecommendInfo;//宝宝听一听
        private AppChildPageQuizResult developQuiz;//发育小测试结果
        private GrowthQuizBean growthQuiz;//生长小测试结果

        /**
         * The getter spells ClassRoom while the field spells Classroom. Both refer to the same
         * value.
         */
        public EnlightenmentClassRoomBean getEnlightenmentClassRoomBean() {
            return enlightenmentClassroomBean;
        }

        public EnlightenmentBean getEnlightenmentBean() {
            return enlightenmentBean;
        }//enlightenmentBean

        public EarlyEducationBean getEarlyEducationBean() {
            return earlyEducationBean;
        }//早教小游戏

        public EarlyEducationKnowledge getEarlyEducationKnowledgeBean() {
            return earlyEducationKnowledgeBean;
        }

        /**
         * Returns parentChildClassroom even though the getter name says Children. A rename has to
         * keep both sides in step.
         */
        public ParentChildrenClassRoomInfo getParentChildrenClassroom() {
            return parentChildClassroom;
        }//亲子课堂

        public PrenatalEducation getPrenatalEdu() {
            return prenatalEdu;
        }

        public List<Story> getReadList() {
            return readList;
        }

        public List<GetTaskDetailRequest.TaskInfor> getTaskList() {
            return taskList;
        }

        public String getPositionId() {
            return positionId;
        }

        public GetPregnantRecipeList.PregnantRecipeDayInfo getThreeMeals() {
            return threeMeals;
        }

        /**
         * The getter capitalises Log while the field name does not. It returns babylogList.
         */
        public List<GetDayLog.DayLog> getBabyLogList() {
            return babylogList;
        }

        public List<GetDayLog.DeleteDayLog> getDeleteRecordList() {
            return deleteRecordList;
        }

        public List<Inspection> getInspectionList() {
            return inspectionList;
        }

        public String getChangeDes() {
            return changeDes;
        }

        public List<String> getBabySelfCheckList() {
            return babySelfCheckList;
        }

        public List<HomeIndexRequest.Vaccine> getVaccineList() {
            return vaccineList;
        }

        public List<FoodItem> getFoodList() {
            return foodList;
        }

        public GrowUpControl getGrowUpControl() {
            return growUpControl;
        }

        public List<Course> getCourseList() {
            return courseList;
        }

        public List<ReportInfo> getReportList() {
            return reportList;
        }

        public AppChildPageQuizResult getAppChildPageQuizResult() {
            return appChildPageQuizResult;
        }

        public AgeRecommendInfo getAgeRecommendInfo() {
            return ageRecommendInfo;
        }

        /**
         * Developmental quiz result. It uses the same class as appChildPageQuizResult, but the
         * value is held independently.
         */
        public AppChildPageQuizResult getDevelopQuiz() {
            return developQuiz;
        }

        public GrowthQuizBean getGrowthQuiz() {
            return growthQuiz;
        }

        public BabyQuizAchievementInfo getChildQuizAchievement() {
            return childQuizAchievement;
        }

        /**
         * Replaces the achievement section in place. A null argument clears it.
         */
        public void setChildQuizAchievement(BabyQuizAchievementInfo childQuizAchievement) {
            this.childQuizAchievement = childQuizAchievement;
        }

        public MoreQuizInfo getMoreQuiz() {
            return moreQuiz;
        }

        public void setMoreQuiz(MoreQuizInfo moreQuiz) {
            this.moreQuiz = moreQuiz;
        }

        /**
         * Overwrites only developQuiz. appChildPageQuizResult is left untouched even though it has
         * the same type.
         */
        public void setDevelopQuiz(AppChildPageQuizResult developQuiz) {
            this.developQuiz = developQuiz;
        }

        /**
         * Replaces the growth quiz section. Its item type code is set by GrowthQuizBean's own
         * constructor, not by this setter.
         */
        public void setGrowthQuiz(GrowthQuizBean growthQuiz) {
            this.growthQuiz = growthQuiz;
        }
    }

    /**
     * Growth section made of evaluation entries, game entries and a section-level jump target. A
     * Grow row wraps a Game, an Evaluation, or both.
     */
    public static class GrowUpControl {
        private SkipModel skipModel;
        private List<Evaluation> cpList;
        private List<Game> gameList;

        public List<Evaluation> getCpList() {
            return cpList;
        }

        public List<Game> getGameList() {
            return gameList;
        }

        public SkipModel getSkipModel() {
            return skipModel;
        }
    }

    /**
     * Carries two jump targets: skipModel for the main entry and againSkipModel for the retake
     * path.
     */
    public static class Evaluation {
        private long id;
        private String name;
        // 展示文本
        private String showTxt;
        private SkipModel skipModel;
        // 再测一次跳转内容
        private SkipModel againSkipModel;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Returns showTxt. The getter name differs from the field name.
         */
        public String getShowText() {
            return showTxt;
        }

        public SkipModel getSkipModel() {
            return skipModel;
        }

        public SkipModel getAgainSkipModel() {
            return againSkipModel;
        }
    }

    /**
     * Game card data. Both the recommendation flag and the pay flag are stored as raw ints and
     * exposed as booleans by the methods below.
     */
    public static class Game {
        private long id;
        private String title;
        private String coverImg;
        private int recommend;//推荐：0：不推荐，1：推荐
        private int payStatus;//是否付费：0：免费，1：收费',
        private String clickAndShow;//付费游戏点击后显示
        private String abilityItemTag;//发展维度
        private SkipModel skipModel;
        private String buttonTitle;

        /**
         * Returns buttonTitle. The getter name differs from the field name.
         */
        public String getBtnText() {
            return buttonTitle;
        }

        public String getAbilityItemTag() {
            return abilityItemTag;
        }

        public String getClickAndShow() {
            return clickAndShow;
        }

        public long getId() {
            return id;
        }

        /**
         * True only when recommend is exactly 1. Zero, negative numbers and any other code all
         * give false, for example a value of 2 gives false.
         */
        public boolean isRecommend() {
            return this.recommend == 1;
        }

        /**
         * Returns the raw pay code, whereas isFree reduces the same field to a single boolean.
         */
        public int getStatus() {
            return payStatus;
        }

        public String getTitle() {
            return title;
        }

        public String getCoverImg() {
            return coverImg;
        }

        /**
         * True only when payStatus is 0. Any nonzero code counts as not free, for example 1 or 2
         * both give false.
         */
        public boolean isFree() {
            return payStatus == 0;
        }

        public SkipModel getSkipModel() {
            return skipModel;
        }
    }

    /**
     * Serializable, so it can be passed in a serialized form. Its id is a String, unlike the long
     * ids on Game and Evaluation.
     */
    public static class FoodItem implements Serializable {
        private String id;
        private String name;
        private String url;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Here skipModel is a raw String rather than a SkipModel object, so any parsing is left to the
     * caller. type is returned without interpretation.
     */
    public static class ReportInfo implements Serializable {
        private String text;
        private String skipModel;
        private String identification;
        private int type;

        public String getIdentification() {
            return identification;
        }

        public String getSkipModel() {
            return skipModel;
        }

        public String getText() {
            return text;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * List row for a checkup entry, with item type code 3.
     */
    public static class Inspection extends BaseRecordItemData {

        private long id;
        private String antenatalTime;
        private String checkProject;
        private String name;

        /**
         * The no-arg form leaves id at 0 and the strings null, but still stamps type 3 so the row
         * is recognised correctly.
         */
        public Inspection() {
            setItemDataType(3);
        }

        /**
         * Fills all four fields and sets the same type code as the no-arg constructor, so the row
         * kind does not depend on which constructor was used.
         */
        public Inspection(String name, String checkProject, String antenatalTime, long id) {
            this.name = name;
            this.checkProject = checkProject;
            this.antenatalTime = antenatalTime;
            this.id = id;
            setItemDataType(3);
        }

        public String getAntenatalTime() {
            return antenatalTime;
        }

        public String getCheckProject() {
            return checkProject;
        }

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Course row with type code 8. showAddView defaults to false until set.
     */
    public static class Course extends BaseRecordItemData {
        private boolean showAddView;//宝宝是否没开始上过课
        private String coverImg;
        private String id;
        private int completionDay;
        private int talDay;
        private String name;

        public Course() {
            setItemDataType(8);
        }

        /**
         * Setting completionDay does not adjust talDay. Nothing here checks that the completed
         * count stays within the total.
         */
        public void setCompletionDay(int completionDay) {
            this.completionDay = completionDay;
        }

        public int getCompletionDay() {
            return completionDay;
        }

        public String getId() {
            return id;
        }

        public String getCoverImg() {
            return coverImg;
        }

        /**
         * Copies five values from a course summary: the id becomes its String form, pic becomes
         * coverImg, title becomes name, periods becomes the total and progress becomes
         * completionDay. showAddView is not touched, so an earlier setShowAddView call still
         * holds. Example: id 42, periods 30 and progress 7 give getId() "42", getTotalDay() 30 and
         * getCompletionDay() 7. A null argument throws NullPointerException on the first getter
         * call.
         */
        public void initWithCourseInfo(GetAllCourses.CourseInfo course) {
            this.id = String.valueOf(course.getId());
            this.coverImg = course.getPic();
            this.name = course.getTitle();
            this.talDay = course.getPeriods();
            this.completionDay = course.getProgress();
        }

        public void setShowAddView(boolean showAddView) {
            this.showAddView = showAddView;
        }

        public boolean isShowAddView() {
            return showAddView;
        }

        /**
         * Returns talDay. The getter name differs from the field name.
         */
        public int getTotalDay() {
            return talDay;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Food row with type code 7. It wraps a list of FoodItem.
     */
    public static class Food extends BaseRecordItemData {
        private List<FoodItem> list;

        /**
         * Keeps the caller's list reference rather than a copy, so later changes to that list show
         * up through getList.
         */
        public Food(List<FoodItem> list) {
            this.list = list;
            setItemDataType(7);
        }

        public List<FoodItem> getList() {
            return list;
        }

    }

    /**
     * Row with type code 1 pairing one story with one music track. Both start as null and are
     * filled only through the setters, so either one can stay null.
     */
    public static class PrenatalStoryAndMusic extends BaseRecordItemData {
        private MusicAndStory.Story story;
        private MusicInfo music;

        public PrenatalStoryAndMusic() {
            setItemDataType(1);
        }

        public MusicAndStory.Story getStory() {
            return story;
        }

        public MusicInfo getMusic() {
            return music;
        }

        public void setMusic(MusicInfo music) {
            this.music = music;
        }

        public void setStory(MusicAndStory.Story story) {
            this.story = story;
        }
    }

    /**
     * Story row with type code 9. Its fields have no setters in this class.
     */
    public static class Story extends BaseRecordItemData {
        private String id;
        private String img;
        private String name;
        private String resume;

        public Story() {
            setItemDataType(9);
        }

        /**
         * Returns resume. The getter name differs from the field name.
         */
        public String getDesc() {
            return resume;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Source lists of stories and music for prenatal content. Each PrenatalStoryAndMusic row holds
     * at most one item of each kind.
     */
    public static class PrenatalEducation {
        private List<MusicAndStory.Story> storyList;
        private List<MusicInfo> musicList;

        public List<MusicAndStory.Story> getStoryList() {
            return storyList;
        }

        public List<MusicInfo> getMusicList() {
            return musicList;
        }
    }

    /**
     * Task row with type code 5 wrapping one task record. progress and total are tracked
     * separately from the wrapped record.
     */
    public static class Task extends BaseRecordItemData {
        /**
         * Constant string key exposed for other code. Nothing in this class reads it.
         */
        public static final String RECORD_TAB_TASK = "record_tab_task";
        private int progress;
        private int total;
        private GetTaskDetailRequest.TaskInfor taskInfor;

        /**
         * progress and total stay at 0 until their setters are called. The wrapped taskInfor may
         * be null because it is stored without a check.
         */
        public Task(GetTaskDetailRequest.TaskInfor taskInfor) {
            this.taskInfor = taskInfor;
            setItemDataType(5);
        }

        public GetTaskDetailRequest.TaskInfor getTaskInfor() {
            return taskInfor;
        }

        public int getProgress() {
            return progress;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Stored as given. Nothing here requires progress to stay within total or to be
         * non-negative.
         */
        public void setProgress(int progress) {
            this.progress = progress;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

    /**
     * Callback that a RecordCategory row can hold. itemClick passes a flag and a day number, and
     * moreBtnClick takes no arguments.
     */
    public interface ItemClickListener {
        void itemClick(boolean click, int day);

        void moreBtnClick();
    }

    /**
     * Common base for every list row here. itemDataType is 0 until a subclass constructor sets it,
     * and each constructor of each subclass in this class does set it. It extends BaseObservable,
     * yet these setters raise no change notification on their own.
     */
    public static class BaseRecordItemData extends BaseObservable {

        private long timestamp;
        private boolean isFirst;
        private boolean isBabyStatus;
        private int itemDataType;
        private boolean showTip;
        private boolean isPast;
        /**
         * Two independent JSON slots, gioJson and gioJson1, plus the gioEvent string. All are held
         * as given and may be null.
         */
        private JSONObject gioJson;

        private JSONObject gioJson1;

        private String gioEvent;
        //point
        private int position;

        /**
         * isLast and isFirst are separate flags. Nothing here stops both being true, as they would
         * be for a one-row list.
         */
        private boolean isLast;
        //最后一个是否展示在列表里，有数据的项都是展示着的
        private boolean lastIsVisible;

        /**
         * Defaults to false. Constructors of several subclasses switch it on, while the others
         * leave it off unless a caller sets it.
         */
        private boolean withStatistic;// 是否需要统计

        public long getTimestamp() {
            return timestamp;
        }

        public int getItemDataType() {
            return itemDataType;
        }

        public boolean isShowTip() {
            return showTip;
        }

        public boolean isFirst() {
            return isFirst;
        }

        public boolean isBabyStatus() {
            return isBabyStatus;
        }

        public boolean isPast() {
            return isPast;
        }

        public int getPosition() {
            return position;
        }

        public boolean isLast() {
            return isLast;
        }

        public JSONObject getGioJson() {
            return gioJson;
        }

        public JSONObject getGioJson1() {
            return gioJson1;
        }

        public boolean isLastIsVisible() {
            return lastIsVisible;
        }

        public boolean isWithStatistic() {
            return withStatistic;
        }

        public void setPast(boolean past) {
            isPast = past;
        }

        public void setLast(boolean last) {
            isLast = last;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setGioJson(JSONObject gioJson) {
            this.gioJson = gioJson;
        }

        public void setGioJson1(JSONObject gioJson1) {
            this.gioJson1 = gioJson1;
        }

        /**
         * Public, so a caller can overwrite the code set in a constructor. Any code that branches
         * on getItemDataType would then treat the row as a different kind.
         */
        public void setItemDataType(int itemDataType) {
            this.itemDataType = itemDataType;
        }

        public void setShowTip(boolean showTip) {
            this.showTip = showTip;
        }

        public String getGioEvent() {
            return gioEvent;
        }

        public void setGioEvent(String gioEvent) {
            this.gioEvent = gioEvent;
        }

        public void setLastIsVisible(boolean lastIsVisible) {
            this.lastIsVisible = lastIsVisible;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public void setFirst(boolean first) {
            this.isFirst = first;
        }

        public void setBabyStatus(boolean babyStatus) {
            this.isBabyStatus = babyStatus;
        }

        public void setWithStatistic(boolean withStatistic) {
            this.withStatistic = withStatistic;
        }
    }

    /**
     * Growth row with type code 6, holding a Game, an Evaluation, or both.
     */
    public static class Grow extends BaseRecordItemData {
        private Game game;
        private Evaluation evaluation;
        private SkipModel categorySkipModel;

        /**
         * Either argument may be null. isGame and isEvaluation test them independently, so a row
         * built with both reports true for both, and a row built with neither reports false for
         * both.
         */
        public Grow(Game game, Evaluation evaluation) {
            this.game = game;
            this.evaluation = evaluation;
            setItemDataType(6);
        }

        public boolean isGame() {
            return null != game;
        }

        public boolean isEvaluation() {
            return null != evaluation;
        }

        public Game getGame() {
            return game;
        }

        public Evaluation getEvaluation() {
            return evaluation;
        }

        /**
         * Stays null until setCategorySkipModel is called, because the constructor does not touch
         * it.
         */
        public SkipModel getCategorySkipModel() {
            return categorySkipModel;
        }

        public void setCategorySkipModel(SkipModel categorySkipModel) {
            this.categorySkipModel = categorySkipModel;
        }
    }

    /**
     * Day-log row with type code 4. It declares its own showTip and overrides both accessors, so
     * through a Record the flag lives only in this field and the base class's private showTip
     * keeps its default false.
     */
    public static class Record extends BaseRecordItemData {
        private boolean showTip;
        private GetDayLog.DayLog log;

        /**
         * The log may be swapped later through setLog. The type code stays 4 either way.
         */
        public Record(GetDayLog.DayLog log) {
            this.log = log;
            setItemDataType(4);
        }

        @Override
        public boolean isShowTip() {
            return showTip;
        }

        @Override
        public void setShowTip(boolean showTip) {
            this.showTip = showTip;
        }

        public GetDayLog.DayLog getLog() {
            return log;
        }

        public void setLog(GetDayLog.DayLog log) {
            this.log = log;
        }
    }

    /**
     * Vaccine row with type code 10 wrapping one vaccine entry.
     */
    public static class VaccineData extends BaseRecordItemData {
        private HomeIndexRequest.Vaccine vaccine;

        public VaccineData(HomeIndexRequest.Vaccine vaccine) {
            this.vaccine = vaccine;
            setItemDataType(10);
        }

        public HomeIndexRequest.Vaccine getVaccine() {
            return vaccine;
        }
    }

    /**
     * Small mutable holder for a category code. setType can change it after construction.
     */
    public static class RecordCategoryItem {
        private int type;

        public RecordCategoryItem(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Category strip row with type code 12. The listener, latest timestamp, tip type and ad list
     * all start unset and are filled through setters.
     */
    public static class RecordCategory extends BaseRecordItemData {
        private List<RecordCategoryItem> list;
        /**
         * Default 0 until setLatestDayLogTimestamp is called.
         */
        private long latestDayLogTimestamp;
        /**
         * Null until setListener is called, so callers must check before invoking it.
         */
        private ItemClickListener listener;
        private int tipType;
        //宝宝记录 每天下面的广告
        private List<GetAdList.AdInfo> adInfoList;

        public RecordCategory(List<RecordCategoryItem> list) {
            this.list = list;
            setItemDataType(12);
        }

        public List<RecordCategoryItem> getList() {
            return list;
        }

        public long getLatestDayLogTimestamp() {
            return latestDayLogTimestamp;
        }

        public int getTipType() {
            return tipType;
        }

        public void setTipType(int tipType) {
            this.tipType = tipType;
        }

        public ItemClickListener getListener() {
            return listener;
        }

        public void setListener(ItemClickListener listener) {
            this.listener = listener;
        }

        public void setLatestDayLogTimestamp(long latestDayLogTimestamp) {
            this.latestDayLogTimestamp = latestDayLogTimestamp;
        }

        public List<GetAdList.AdInfo> getAdInfoList() {
            return adInfoList;
        }

        public void setAdInfoList(List<GetAdList.AdInfo> adInfoList) {
            this.adInfoList = adInfoList;
        }
    }

    /**
     * Row with type code 11 that bundles several past day logs into one entry.
     */
    public static class RecordPastItem extends BaseRecordItemData {
        private List<GetDayLog.DayLog> list;

        public RecordPastItem(List<GetDayLog.DayLog> list) {
            this.list = list;
            setItemDataType(11);
        }

        public List<GetDayLog.DayLog> getList() {
            return list;
        }
    }

    /**
     * Recipe row with item type code 2. Its separate type field is independent of itemDataType and
     * does not change it.
     */
    public static class PregnantRecipeItem extends BaseRecordItemData {
        private GetPregnantRecipeList.RecipeInfo info;
        private int type;

        public PregnantRecipeItem(GetPregnantRecipeList.RecipeInfo info, int type) {
            this.info = info;
            this.type = type;
            setItemDataType(2);
        }

        public GetPregnantRecipeList.RecipeInfo getInfo() {
            return info;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Quiz result row with type code 13. Its constructor also turns on the statistics flag.
     */
    public static class AppChildPageQuizResult extends BaseRecordItemData implements Serializable {
        private int longAgoQuiz;//服务端下发0代表长久没做测试 1代表已经做过了
        private String quizDetailUrl;//测试详情地址
        private String quizUrl;//测试入口地址
        private String quizOn;//app上Quiz样式上展示的内容
        private String historyQuizUrl;//历史测试结果地址
        private String bannerUrl;
        private String bannerText;
        private String bannerImage;//banner图片
        private int bannerStyle;//1:banner样式 2:正常样式
        private long quizTime;//做测试时间
        private int quizAgo;//短期内做测试，显示该内容
        //服务端供的内容，不作解析
        private String quizRecordId;
        private List<QuizAbilityItemResult> quizAbilityItemResultList;//发育纬度的结果

        public AppChildPageQuizResult() {
            setItemDataType(13);
            setWithStatistic(true);
        }

        /**
         * True only when longAgoQuiz is exactly 1. The default 0 and any other value give false.
         */
        public boolean isLongAgoQuiz() {
            return longAgoQuiz == 1;
        }

        public String getQuizDetailUrl() {
            return quizDetailUrl;
        }

        public String getHistoryQuizUrl() {
            return historyQuizUrl;
        }

        public String getQuizUrl() {
            return quizUrl;
        }

        public String getQuizRecordId() {
            return quizRecordId;
        }

        public String getBannerImage() {
            return bannerImage;
        }

        public int getBannerStyle() {
            return bannerStyle;
        }

        public long getQuizTime() {
            return quizTime;
        }

        public List<QuizAbilityItemResult> getQuizAbilityItemResultList() {
            return quizAbilityItemResultList;
        }

        public String getBannerText() {
            return bannerText;
        }

        public String getBannerUrl() {
            return bannerUrl;
        }

        public String getQuizOn() {
            return quizOn;
        }

        /**
         * True only when bannerStyle is 2. The default 0, the value 1 and any other code all give
         * false.
         */
        public boolean isNormalStyle() {
            return bannerStyle == 2;
        }

        public int getQuizAgo() {
            return quizAgo;
        }

        /**
         * quizDetailUrl is the only field in this class with a setter, so callers can replace that
         * one link after the data arrives.
         */
        public void setQuizDetailUrl(String quizDetailUrl) {
            this.quizDetailUrl = quizDetailUrl;
        }
    }

    /**
     * Result for one ability dimension. grade is returned as a raw int, and getGradeNmae keeps the
     * field's spelling.
     */
    public static class QuizAbilityItemResult implements Serializable {
        private int abilityItem;
        private String abilityItemName;
        private int grade;// 1：病理2：正常3：优秀
        private String gradeNmae;

        public int getAbilityItem() {
            return abilityItem;
        }

        public String getAbilityItemName() {
            return abilityItemName;
        }

        public int getGrade() {
            return grade;
        }

        public String getGradeNmae() {
            return gradeNmae;
        }
    }

    /**
     * Single tracks and albums are held in two lists, but both use BabyListenInfo, so each
     * element's isAlbum flag is what tells them apart.
     */
    public static class AgeRecommendInfo {
        //听一听单曲
        private List<BabyListenInfo> trackList;
        //听一听专辑
        private List<BabyListenInfo> albumList;


        public List<BabyListenInfo> getTrackList() {
            return trackList;
        }

        public List<BabyListenInfo> getAlbumList() {
            return albumList;
        }
    }

    /**
     * Listening row with type code 16. Unlike several other rows, it leaves the statistics flag
     * off.
     */
    public static class BabyListenInfo extends BaseRecordItemData {
        /**
         * Compared against style. The default style of 0 is not equal to this constant.
         */
        public static final int STYLE_NO_FRAME = 1;//没背景板

        private String id;//单曲：id，专辑：albumId ，ps：鉴于需求后端不能改数据结构，故一个字段完成两个需求
        private long partnerTrackId;
        private long partnerChannelId;
        private String partnerSourceText;
        private String trackTitle;//单曲：trackTitle 专辑：albumTitle ps:同上
        private String trackIntro;
        private boolean isAlbum; // 是否为专辑，true为专辑，false为单曲
        private String coverImg;
        private int duration;//音频时长

        private String albumTitle;
        private String albumIntro;
        private String categoryName;//专辑分类名称
        private String shortRichIntro;//专辑简介
        private int includeTrackCount;//专辑内包含的声音数量
        private String albumId;
        private int style;
        private int sortNum;
        //true: 收藏了本单曲
        private int collectionStatus;
        private boolean isPlaying;
        private boolean isPaused;
        private int dayTime;//限制月龄 -1的话没有 比如专辑

        public BabyListenInfo() {
            setItemDataType(16);
        }

        /**
         * Sets the type code first and then fills only id, partnerTrackId and trackTitle. The
         * other fields keep their defaults, for example isAlbum false and duration 0.
         */
        public BabyListenInfo(String id, long partnerTrackId, String title) {
            setItemDataType(16);

            this.id = id;
            this.partnerTrackId = partnerTrackId;
            this.trackTitle = title;
        }

        public String getAlbumId() {
            return albumId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public int getDayTime() {
            return dayTime;
        }

        public long getPartnerChannelId() {
            return partnerChannelId;
        }

        public String getAlbumIntro() {
            return albumIntro;
        }

        /**
         * Reads partnerAlbumId, which is declared lower down in the class. In Java, declaration
         * order does not affect access from methods.
         */
        public long getPartnerAlbumId() {
            return partnerAlbumId;
        }

        public String getShortRichIntro() {
            return shortRichIntro;
        }

        public int getSortNum() {
            return sortNum;
        }

        /**
         * 专辑Id  单曲trackId的唯一id在上面，此处是专辑的id numberId
         */
        private long partnerAlbumId;

        public String getTrackTitle() {
            return trackTitle;
        }

        public void setTrackTitle(String trackTitle) {
            this.trackTitle = trackTitle;
        }

        public void setAlbum(boolean album) {
            isAlbum = album;
        }

        public void setAlbumId(String albumId) {
            this.albumId = albumId;
        }

        public String getAlbumTitle() {
            return albumTitle;
        }

        public void setAlbumTitle(String albumTitle) {
            this.albumTitle = albumTitle;
        }

        public boolean isAlbum() {
            return isAlbum;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }

        public String getId() {
            return id;
        }

        public String getTrackIntro() {
            return trackIntro;
        }

        /**
         * Returns the stored value multiplied by 1000. Example: a stored 90 returns 90000. The
         * product is an int, so stored values above 2147483 overflow.
         */
        public int getDuration() {
            return duration * 1000;
        }

        /**
         * Stores the value unscaled. Calling setDuration(5) followed by getDuration() therefore
         * yields 5000.
         */
        public void setDuration(int duration) {
            this.duration = duration;
        }

        /**
         * Maps true to 1 and false to 0. Reading back through isCollected returns the same
         * boolean.
         */
        public void setCollectStatus(boolean status) {
            this.collectionStatus = status ? 1 : 0;
        }

        /**
         * isPlaying and isPaused are independent flags. Nothing here keeps them mutually
         * exclusive, so callers have to set both consistently.
         */
        public void setPlaying(boolean playing) {
            isPlaying = playing;
        }

        public void setPaused(boolean paused) {
            isPaused = paused;
        }

        public boolean isCollected() {
            return collectionStatus == 1;
        }

        public boolean isPaused() {
            return isPaused;
        }

        public boolean isPlaying() {
            return isPlaying;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public int getIncludeTrackCount() {
            return includeTrackCount;
        }

        public int getStyle() {
            return style;
        }

        public void setStyle(int style) {
            this.style = style;
        }

        public long getPartnerTrackId() {
            return partnerTrackId;
        }

        public String getPartnerSourceText() {
            return partnerSourceText;
        }

        public void setPartnerSourceText(String partnerSourceText) {
            this.partnerSourceText = partnerSourceText;
        }

        public void setPartnerTrackId(long partnerTrackId) {
            this.partnerTrackId = partnerTrackId;
        }
    }

    /**
     * Section header data with a title, a raw skipModel string, a more-button label and the
     * courses listed in the section.
     */
    public static class EnlightenmentBean implements Serializable {
        private String title;
        private String skipModel;
        private String moreTitle;//查看更多按钮文案
        private List<EnlightenmentCourse> enlightenmentCourseList;

        public String getSkipModel() {
            return skipModel;
        }

        /**
         * Returns moreTitle, not a separate subtitle field.
         */
        public String getSubTitle() {
            return moreTitle;
        }

        public String getTitle() {
            return title;
        }

        public List<EnlightenmentCourse> getEnlightenmentCourseList() {
            return enlightenmentCourseList;
        }
    }

    /**
     * Course row with type code 15 and statistics turned on. The parent fields are filled later
     * through setters, not from the constructor.
     */
    public static class EnlightenmentCourse extends BaseRecordItemData implements Serializable {
        private String parentSkipUrl;
        private String parentTitle;
        private String parentSubTitle;

        private String courseId;
        private String courseTitle;//课程标题
        private String courseImage;//favorite标的
        private String courseAgeTag;
        private String skipModel;
        private String lessonId;
        private String lessonTitle;//课时标题
        private int lessonTotalNumber;
        private int lessonStudyNumber;
        private String describe;
        private String skipUrl;
        private String dynamicImage;
        private int showType;
        //    0:未开通，1:已开通 2:已完成测试 3:已完成订单
        private int payStatus;
        private long saleCount;
        private String buttonText;
        private int type;
        private int showOrder;

        public EnlightenmentCourse() {
            setItemDataType(15);
            setWithStatistic(true);
        }

        public String getCourseId() {
            return courseId;
        }

        public String getCourseTitle() {
            return courseTitle;
        }

        public String getCourseImage() {
            return courseImage;
        }

        public String getCourseAgeTag() {
            return courseAgeTag;
        }

        public String getSkipModel() {
            return skipModel;
        }

        public String getLessonId() {
            return lessonId;
        }

        public String getLessonTitle() {
            return lessonTitle;
        }

        public int getLessonTotalNumber() {
            return lessonTotalNumber;
        }

        public int getLessonStudyNumber() {
            return lessonStudyNumber;
        }

        public String getDescribe() {
            return describe;
        }

        public long getSaleCount() {
            return saleCount;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public String getButtonText() {
            return buttonText;
        }

        public int getType() {
            return type;
        }

        public int getShowOrder() {
            return showOrder;
        }

        public int getShowType() {
            return showType;
        }

        public String getSkipUrl() {
            return skipUrl;
        }

        /**
         * Returns one String despite the plural getter name.
         */
        public String getDynamicImages() {
            return dynamicImage;
        }

        public String getParentSkipUrl() {
            return parentSkipUrl;
        }

        public String getParentTitle() {
            return parentTitle;
        }

        public String getParentSubTitle() {
            return parentSubTitle;
        }

        //0入群课堂，1其他课堂
        public boolean isOther() {
            // Any type other than 1, including the default 0 and unknown codes, returns false.
            return type == 1;
        }

        /**
         * The three parent setters let a caller copy section-level link and titles onto each
         * course row, since each row is itself a list item.
         */
        public void setParentSkipUrl(String parentSkipUrl) {
            this.parentSkipUrl = parentSkipUrl;
        }

        public void setParentTitle(String parentTitle) {
            this.parentTitle = parentTitle;
        }

        public void setParentSubTitle(String parentSubTitle) {
            this.parentSubTitle = parentSubTitle;
        }
    }

    /**
     * Growth measurements held as Strings, so values are not parsed or range-checked here.
     */
    public static class QuizSituation  implements Serializable {
        private String height;
        private String weight;
        private String headCircumference;

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getHeadCircumference() {
            return headCircumference;
        }

        public void setHeadCircumference(String headCircumference) {
            this.headCircumference = headCircumference;
        }

        @Override
        public String toString() {
            // Prints headCircumference, height and weight in that order. Example:
            // QuizSituation{headCircumference='40', height='60', weight='6'}. A null field prints
            // as 'null'.
            return "QuizSituation{" +
                    "headCircumference='" + headCircumference + '\'' +
                    ", height='" + height + '\'' +
                    ", weight='" + weight + '\'' +
                    '}';
        }
    }

    public static class GrowthRecordReport implements Serializable {
        private QuizSituation currentQuizSituation;

        public QuizSituation getCurrentQuizSituation() {
            return currentQuizSituation;
        }

        public void setCurrentQuizSituation(QuizSituation currentQuizSituation) {
            this.currentQuizSituation = currentQuizSituation;
        }

        @Override
        public String toString() {
            // Embeds the nested QuizSituation's own toString. A null one prints as
            // currentQuizSituation=null.
            return "GrowthRecordReport{" +
                    "currentQuizSituation=" + currentQuizSituation +
                    '}';
        }
    }
    /**
     * Growth quiz row with type code 24. Unlike AppChildPageQuizResult, it does not switch on the
     * statistics flag, so isWithStatistic stays false unless a caller sets it.
     */
    public static class GrowthQuizBean extends BaseRecordItemData  implements Serializable {//生长小测试结果

        /**
         * Same style codes as AppChildPageQuizResult, but this class exposes the raw value and has
         * no isNormalStyle helper.
         */
        private int bannerStyle;//1:banner样式 2:正常样式
        private String bannerText;
        private String historyQuizUrl;//历史测试结果地址
        private String quizDetailUrl;//测试详情地址
        private String quizOn;//app上Quiz样式上展示的内容
        private String quizUrl;//测试入口地址

        /**
         * report carries who and when the quiz was for, and reportResult carries the text
         * sections. Either may be null.
         */
        private GrowthQuizReportBean report;
        private GrowthQuizResultBean reportResult;

        public GrowthQuizBean() {
            setItemDataType(24);
        }

        public int getBannerStyle() {
            return bannerStyle;
        }

        public void setBannerStyle(int bannerStyle) {
            this.bannerStyle = bannerStyle;
        }

        public String getBannerText() {
            return bannerText;
        }

        public void setBannerText(String bannerText) {
            this.bannerText = bannerText;
        }

        public String getHistoryQuizUrl() {
            return historyQuizUrl;
        }

        public void setHistoryQuizUrl(String historyQuizUrl) {
            this.historyQuizUrl = historyQuizUrl;
        }

        public String getQuizDetailUrl() {
            return quizDetailUrl;
        }

        public void setQuizDetailUrl(String quizDetailUrl) {
            this.quizDetailUrl = quizDetailUrl;
        }

        public String getQuizOn() {
            return quizOn;
        }

        public void setQuizOn(String quizOn) {
            this.quizOn = quizOn;
        }

        public String getQuizUrl() {
            return quizUrl;
        }

        public void setQuizUrl(String quizUrl) {
            this.quizUrl = quizUrl;
        }

        public GrowthQuizReportBean getReport() {
            return report;
        }

        public void setReport(GrowthQuizReportBean report) {
            this.report = report;
        }

        public GrowthQuizResultBean getReportResult() {
            return reportResult;
        }

        public void setReportResult(GrowthQuizResultBean reportResult) {
            this.reportResult = reportResult;
        }
    }

    /**
     * Each report section is a plain String, held without parsing.
     */
    public static class GrowthQuizResultBean implements Serializable{
        private String id;
        private String reportId;
        private String quizQuestionOption;
        private String expertReminderReport;
        private String defecationRecordReport;
        private String growthSituationReport;
        private String feedingRecordReport;
        private String sleepingRecordReport;
        private String guidanceAdviseReport;
        private String growthRecordReport;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getReportId() {
            return reportId;
        }

        public void setReportId(String reportId) {
            this.reportId = reportId;
        }

        public String getQuizQuestionOption() {
            return quizQuestionOption;
        }

        public void setQuizQuestionOption(String quizQuestionOption) {
            this.quizQuestionOption = quizQuestionOption;
        }

        public String getExpertReminderReport() {
            return expertReminderReport;
        }

        public void setExpertReminderReport(String expertReminderReport) {
            this.expertReminderReport = expertReminderReport;
        }

        public String getDefecationRecordReport() {
            return defecationRecordReport;
        }

        public void setDefecationRecordReport(String defecationRecordReport) {
            this.defecationRecordReport = defecationRecordReport;
        }

        public String getGrowthSituationReport() {
            return growthSituationReport;
        }

        public void setGrowthSituationReport(String growthSituationReport) {
            this.growthSituationReport = growthSituationReport;
        }

        public String getFeedingRecordReport() {
            return feedingRecordReport;
        }

        public void setFeedingRecordReport(String feedingRecordReport) {
            this.feedingRecordReport = feedingRecordReport;
        }

        public String getSleepingRecordReport() {
            return sleepingRecordReport;
        }

        public void setSleepingRecordReport(String sleepingRecordReport) {
            this.sleepingRecordReport = sleepingRecordReport;
        }

        public String getGuidanceAdviseReport() {
            return guidanceAdviseReport;
        }

        public void setGuidanceAdviseReport(String guidanceAdviseReport) {
            this.guidanceAdviseReport = guidanceAdviseReport;
        }

        public String getGrowthRecordReport() {
            return growthRecordReport;
        }

        public void setGrowthRecordReport(String growthRecordReport) {
            this.growthRecordReport = growthRecordReport;
        }
    }

    /**
     * quizMonth and quizMonthRange come with matching String forms. The numeric and text versions
     * are stored separately and are not kept in sync here.
     */
    public static class GrowthQuizReportBean implements Serializable{
        private String id;
        private String memberId;
        private String childName;
        private String nickName;
        private int quizMonth;
        private String reportName;
        /**
         * quizTime and childExpectedDate are longs stored without conversion.
         */
        private long quizTime;
        private int childSex;
        private int childPrematureDelivery;
        private String quizMonthStr;
        private int quizMonthRange;
        private long childExpectedDate;
        private String childId;
        private String quizMonthRangeStr;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getChildName() {
            return childName;
        }

        public void setChildName(String childName) {
            this.childName = childName;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getQuizMonth() {
            return quizMonth;
        }

        public void setQuizMonth(int quizMonth) {
            this.quizMonth = quizMonth;
        }

        public String getReportName() {
            return reportName;
        }

        public void setReportName(String reportName) {
            this.reportName = reportName;
        }

        public long getQuizTime() {
            return quizTime;
        }

        public void setQuizTime(long quizTime) {
            this.quizTime = quizTime;
        }

        public int getChildSex() {
            return childSex;
        }

        public void setChildSex(int childSex) {
            this.childSex = childSex;
        }

        public int getChildPrematureDelivery() {
            return childPrematureDelivery;
        }

        public void setChildPrematureDelivery(int childPrematureDelivery) {
            this.childPrematureDelivery = childPrematureDelivery;
        }

        public String getQuizMonthStr() {
            return quizMonthStr;
        }

        public void setQuizMonthStr(String quizMonthStr) {
            this.quizMonthStr = quizMonthStr;
        }

        public int getQuizMonthRange() {
            return quizMonthRange;
        }

        public void setQuizMonthRange(int quizMonthRange) {
            this.quizMonthRange = quizMonthRange;
        }

        public long getChildExpectedDate() {
            return childExpectedDate;
        }

        public void setChildExpectedDate(long childExpectedDate) {
            this.childExpectedDate = childExpectedDate;
        }

        public String getChildId() {
            return childId;
        }

        public void setChildId(String childId) {
            this.childId = childId;
        }

        public String getQuizMonthRangeStr() {
            return quizMonthRangeStr;
        }

        public void setQuizMonthRangeStr(String quizMonthRangeStr) {
            this.quizMonthRangeStr = quizMonthRangeStr;
        }
    }

    /**
     * Row with type code 20 and statistics on, wrapping one ad entry. categoryInfo is null until
     * setCategoryInfo.
     */
    public static class EarlyEducationKnowledgeItem extends BaseRecordItemData {
        private GetAdList.AdInfo adInfo;
        private BaseCategoryInfo categoryInfo;

        public EarlyEducationKnowledgeItem(GetAdList.AdInfo adInfo) {
            this.adInfo = adInfo;
            setItemDataType(20);
            setWithStatistic(true);
        }

        public GetAdList.AdInfo getAdInfo() {
            return adInfo;
        }

        public BaseCategoryInfo getCategoryInfo() {
            return categoryInfo;
        }

        public void setCategoryInfo(BaseCategoryInfo categoryInfo) {
            this.categoryInfo = categoryInfo;
        }
    }

    public static class EarlyEducationBean extends BaseRecordItemData implements Serializable {
//        title  早教小游戏标题
//        subTitle  早教小游戏副标题
//        skipModel  title
//
//        quizUrl  测评入口，需要拼接游戏gameId及课程courseId
//        courseTableUrl  课程表入口
//        payStatus  是否购课 0 未购课 2已购课
//        needQuiz  是否需要测评，只有未购课的时候才有意义
//        gameId  游戏ID，用来区分不同的游戏组合课程
//
//        adList  课程的组合banner信息
//        courseId  生成培养计划的时候传给服务端

//        gameTitle  游戏基本信息标题
//        gameUrl  游戏基本信息跳转地址
//        gameSubTitle  游戏基本信息副标题
//        gameImage  游戏基本信息入口
//        gameTagList  游戏基本信息图标列表（包含标签）


        private String title;
        /**
         * Raw String jump target, with no parsing in this class.
         */
        private String skipModel;
        private String moreTitle;
        private String quizUrl;
        private String courseTableUrl;
        /**
         * Numeric gameId, whereas courseId below is a String.
         */
        private long gameId;
        private int payStatus;
        private List<GetAdList.AdInfo> adList;
        private int needQuiz;
        private String courseId;

        private String gameTitle;
        private String gameUrl;
        private String gameSubTitle;
        private String gameImage;
        private List<String> gameTagList;

        //课程测评的入口配置
        private String quizButtonTitle;

        /**
         * Type code 14 with statistics on. All data fields have getters only.
         */
        public EarlyEducationBean() {
            setItemDataType(14);
            setWithStatistic(true);
        }

        public String getTitle() {
            return title;
        }

        public String getSkipModel() {
            return skipModel;
        }

        /**
         * Returns moreTitle, matching how EnlightenmentBean names its subtitle.
         */
        public String getSubTitle() {
            return moreTitle;
        }

        public String getQuizUrl() {
            return quizUrl;
        }

        public String getCourseTableUrl() {
            return courseTableUrl;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public long getGameId() {
            return gameId;
        }

        public List<GetAdList.AdInfo> getAdList() {
            return adList;
        }

        /**
         * Returned as a raw int, with no boolean helper to interpret it.
         */
        public int getNeedQuiz() {
            return needQuiz;
        }

        public String getCourseId() {
            return courseId;
        }

        public String getGameTitle() {
            return gameTitle;
        }

        public String getGameUrl() {
            return gameUrl;
        }

        public String getGameSubTitle() {
            return gameSubTitle;
        }

        public String getGameImage() {
            return gameImage;
        }

        public List<String> getGameTagList() {
            return gameTagList;
        }

        public String getQuizButtonTitle() {
            return quizButtonTitle;
        }
    }

    /**
     * Adapts a tag string and its position to the keyword listener interface, so tags can be
     * handed to keyword display code.
     */
    public static class GameTag implements KeywordViewUtil.KeywordContentListener {
        private String content;
        private int index;

        public GameTag(String content, int index) {
            this.content = content;
            this.index = index;
        }

        @Override
        public boolean isHot() {
            // Delegates to KnowledgeKeywordUtil.shouldInterceptKeyword, passing this object, so
            // the hot state depends entirely on that call.
            return com.garritro.babyhealth.biz.knowledge.KnowledgeKeywordUtil.shouldInterceptKeyword(this);
        }

        @Override
        public String getKeywordContent() {
            return content;
        }

        @Override
        public Object getTag() {
            // Returns the index boxed as an Integer, so callers compare it as an object.
            return index;
        }
    }

    /**
     * Section header with an ad list. Title, subtitle and link come from the base constructor, and
     * the list has no setter.
     */
    public static class EarlyEducationKnowledge extends BaseCategoryInfo {
        private List<GetAdList.AdInfo> list;

        public EarlyEducationKnowledge(String title, String subTitle, String skipUrl) {
            super(title, subTitle, skipUrl);
        }

        public List<GetAdList.AdInfo> getList() {
            return list;
        }
    }

    /**
     * Row with type code 19 carrying the day's change text, self-check list and position id, all
     * stored as given.
     */
    public static class BabyChangeData extends BaseRecordItemData {
        private String changeDes;
        private List<String> babySelfCheckList;
        private String positionId;

        public BabyChangeData(String changeDes, List<String> babySelfCheckList, String positionId) {
            this.changeDes = changeDes;
            this.babySelfCheckList = babySelfCheckList;
            this.positionId = positionId;
            setItemDataType(19);
        }

        public String getChangeDes() {
            return changeDes;
        }

        public List<String> getBabySelfCheckList() {
            return babySelfCheckList;
        }

        public String getPositionId() {
            return positionId;
        }
    }

    /**
     * Card row with type code 18 and statistics on, wrapping a whole class-room section.
     */
    public static class ParentChildClassRoomCard extends BaseRecordItemData {
        private ParentChildrenClassRoomInfo info;

        public ParentChildClassRoomCard(ParentChildrenClassRoomInfo info) {
            this.info = info;
            setItemDataType(18);
            setWithStatistic(true);
        }

        public ParentChildrenClassRoomInfo getInfo() {
            return info;
        }
    }


    /**
     * Section info whose abTest is an int. Each ParentChildrenClassRoom item in the list also
     * carries its own abTest.
     */
    public static class ParentChildrenClassRoomInfo extends BaseCategoryInfo {
        private int abTest;
        private List<ParentChildrenClassRoom> list;

        public ParentChildrenClassRoomInfo(String title, String subTitle, String skipUrl) {
            super(title, subTitle, skipUrl);
        }

        public List<ParentChildrenClassRoom> getList() {
            return list;
        }

        public int getAbTest() {
            return abTest;
        }

    }

    /**
     * Section info listing EnlightenmentClassRoomItem rows. The list has no setter.
     */
    public static class EnlightenmentClassRoomBean extends BaseCategoryInfo {
        private List<EnlightenmentClassRoomItem> list;

        public EnlightenmentClassRoomBean(String title, String subTitle, String skipUrl) {
            super(title, subTitle, skipUrl);
        }

        public List<EnlightenmentClassRoomItem> getList() {
            return list;
        }

    }

    /**
     * Lesson row with type code 21 and statistics on. categoryInfo is null until set.
     */
    public static class EnlightenmentClassRoomItem extends BaseRecordItemData {
        private String courseId;//课程id
        private String courseTitle;//课程名称
        private String lessonId;//课时id
        private String skipModel;
        private String icon;//课程图片
        private String lessonTitle;//课程标题
        private int lessonType;//课时类型
        private int showOrder;//显示顺序


        public EnlightenmentClassRoomItem() {
            setItemDataType(21);
            setWithStatistic(true);
        }

        public String getCourseId() {
            return courseId;
        }

        public String getCourseTitle() {
            return courseTitle;
        }

        public String getLessonId() {
            return lessonId;
        }

        public String getSkipModel() {
            return skipModel;
        }

        public String getIcon() {
            return icon;
        }

        public String getLessonTitle() {
            return lessonTitle;
        }

        public int getLessonType() {
            return lessonType;
        }

        public int getShowOrder() {
            return showOrder;
        }

        public BaseCategoryInfo getCategoryInfo() {
            return categoryInfo;
        }

        public void setCategoryInfo(BaseCategoryInfo categoryInfo) {
            this.categoryInfo = categoryInfo;
        }

        /**
         * Declared after its accessors, which Java allows. It lets each item point back to its
         * section header.
         */
        private BaseCategoryInfo categoryInfo;
    }

    /**
     * Class-room item row. Its constructor, placed at the end of the class, sets type code 17 and
     * turns statistics on.
     */
    public static class ParentChildrenClassRoom extends BaseRecordItemData {
        private String summary;
        private int status;
        private String title;
        private String id;
        private String image;
        private String icon;
        private String skipModel;
        /**
         * Start and end times kept as raw longs. Nothing here checks that the start comes before
         * the end.
         */
        private long trainingCampAt;
        private long trainingCampEt;
        private int showOrder;

        private int signUpStatus;//-1没有测试过量表，0没有报名，1已报名
        private long signUpTime;//报名时间
        private String signUpStatusDic;//报名或是量表文字

        private int abTest;//是否命中abTest,1：命中，0：没命中

        private int babyPageRecommend;

        private BaseCategoryInfo categoryInfo;

        public BaseCategoryInfo getCategoryInfo() {
            return categoryInfo;
        }

        public void setCategoryInfo(BaseCategoryInfo categoryInfo) {
            this.categoryInfo = categoryInfo;
        }

        public int getAbTest() {
            return abTest;
        }

        public void setAbTest(int abTest) {
            this.abTest = abTest;
        }

        public int getBabyPageRecommend() {
            return babyPageRecommend;
        }

        public long getSignUpTime() {
            return signUpTime;
        }

        public String getSignUpStatusDic() {
            return signUpStatusDic;
        }

        public int getSignUpStatus() {
            return signUpStatus;
        }

        public String getId() {
            return id;
        }

        public long getTrainingCampEt() {
            return trainingCampEt;
        }

        public int getShowOrder() {
            return showOrder;
        }

        public String getSkipModel() {
            return skipModel;
        }

        public long getTrainingCampAt() {
            return trainingCampAt;
        }

        public String getImage() {
            return image;
        }

        public String getIcon() {
            return icon;
        }

        public String getSummary() {
            return summary;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Stamps type code 17 and the statistics flag, so every instance starts as a counted row.
         */
        public ParentChildrenClassRoom() {
            setItemDataType(17);
            setWithStatistic(true);
        }
    }

    /**
     * Shared header for category sections. title, subTitle and skipUrl are fixed at construction,
     * while moreTitle and moreSkipModel start null and can be set later.
     */
    public static class BaseCategoryInfo {
        private String title;
        private String subTitle;
        private String skipUrl;
        private String moreTitle;//查看更多按钮文案
        private String moreSkipModel;//查看更多按钮跳转

        /**
         * Stores the three values without checks, so null arguments stay null.
         */
        public BaseCategoryInfo(String title, String subTitle, String skipUrl) {
            this.title = title;
            this.subTitle = subTitle;
            this.skipUrl = skipUrl;
        }


        public String getMoreSkipModel() {
            return moreSkipModel;
        }

        public String getMoreTitle() {
            return moreTitle;
        }



        public String getSkipUrl() {
            return skipUrl;
        }

        /**
         * moreSkipModel and moreTitle are the only header fields that can change after
         * construction.
         */
        public void setMoreSkipModel(String moreSkipModel) {
            this.moreSkipModel = moreSkipModel;
        }

        public void setMoreTitle(String moreTitle) {
            this.moreTitle = moreTitle;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
        }


    }

}
