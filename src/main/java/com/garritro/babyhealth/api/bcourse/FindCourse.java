/*
 * Describes the course-detail request to COURSE_BASE + "/findcourse" for one course id, and its
 * detailed reply. The reply nests course status, chapter lists of chapter info, test info, and
 * purchase and membership data. Most flags are ints in which only 1 means true, exposed through
 * boolean getters; several setters write booleans back as 1 or 0 so a screen can update a loaded
 * reply in place. isvip holds three states, and bindPhone and setVip move between them.
 */
package com.garritro.babyhealth.api.bcourse;

import com.garritro.babyhealth.api.bcoursechapter.FindCourseChapterTest;
import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.biz.vip.model.OtherInfoBean;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.vipuser.ComposeBuyInfo;
import com.garritro.lib.api.vipuser.GetPayBtn;
import com.garritro.lib.api.vipuser.VipButtonInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 获取课程详情
 */
public class FindCourse extends APIBaseRequest<FindCourse.FindCourseResponseData> {

    /**
     * 课程Id
     */
    private int cid;

    /**
     * Starts true and has no setter in this class, so every instance carries the same value.
     */
    private boolean needSourceCode = true;

    public FindCourse(int cid) {
        this.cid = cid;
    }

    @Override
    public String getUrl() {
        return APIConfig.COURSE_BASE + "/findcourse";
    }

    /**
     * Read-only pair of a test id and title, held by the reply's test field.
     */
    public class TestInfo implements Serializable {

        private int tid;
        private String title;

        public int getTid() {
            return tid;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Per-user progress on the course; int flags compare against 1, so 0 or any unexpected code
     * reads as false.
     */
    public class CourseStatus implements Serializable {

        /**
         * 总共课程数
         */
        private int allday;
        /**
         * 已经学习课程数
         */
        private int cday;
        /**
         * Read only through isFinish, where 1 means finished.
         */
        private int custatus;
        private String end_time;
        private String endinfo;
        private int id;
        /**
         * 是否有资格证书
         */
        private int isgetqual;
        /**
         * 末测是否完成，0未完成(此时显示 进入末测 按钮)， 1已经完成(此时 在 endinfo 中显示末测的分数)
         */
        private int istest;
        private String qual_img;
        private String start_time;
        private int useful;

        public int getAllday() {
            return allday;
        }

        public int getCday() {
            return cday;
        }

        public String getEndTime() {
            return end_time;
        }

        public String getEndinfo() {
            return endinfo;
        }

        public int getId() {
            return id;
        }

        public String getQualifications_img() {
            return qual_img;
        }

        public String getStartTime() {
            return start_time;
        }

        /**
         * 当前课程是否有末测
         *
         * @return
         */
        public boolean hasEndTest() {
            // istest has three meaningful values: -1 means no end test, 1 means finished, and
            // anything else such as 0 means pending; so hasEndTest is true for both 0 and 1, while
            // isFinishEndTest is true only for 1.
            return -1 != istest;
        }

        public boolean isFinish() {
            return 1 == custatus;
        }

        /**
         * 末测是否已经完成
         *
         * @return
         */
        public boolean isFinishEndTest() {
            return 1 == istest;
        }

        /**
         * 是否有取得资格证书
         *
         * @return
         */
        public boolean isGetQualification() {
            return 1 == isgetqual;
        }

        /**
         * 课程是否结束/过去
         *
         * @return
         */
        public boolean isUseful() {
            return 1 == useful;
        }

        public void setCday(int cday) {
            this.cday = cday;
        }

        public void setEndTime(String end_time) {
            this.end_time = end_time;
        }

        public void setEndinfo(String endinfo) {
            this.endinfo = endinfo;
        }

        /**
         * Stores the boolean as 1 or 0 so isGetQualification reads it back consistently.
         */
        public void setIsGetQualification(boolean getQualification) {
            isgetqual = getQualification ? 1 : 0;
        }

        public void setQualifications_img(String qualifications_img) {
            this.qual_img = qualifications_img;
        }
    }

    public class ChapterInfo implements Serializable {

        /**
         * 音频地址
         *
         * @return
         */
        private String audio_path;

        private String content;
        private int courseId;
        private int courseIsend;
        /**
         * 多少天
         *
         * @return
         */
        private int day;
        /**
         * 小课id
         *
         * @return
         */
        private int id;

        /**
         * Only the value 1 makes hasAudio true.
         */
        private int is_audio;
        /**
         * 当前小课学习状态，0是未学习，1是完成
         */
        private int isfinish;
        private String notice;
        private String over_content;
        private String paperIds;
        private String peroration;
        /**
         * 每天课后小产
         */
        private String quotation;
        /**
         * 根据sort进行排序，索引
         */
        private int sort;
        /**
         * 小课名称
         *
         * @return
         */
        private String title;
        /**
         * 课程分类
         * 0知识点
         * 1任务
         */
        private int type;
        /**
         * 完成时间
         *
         * @return
         */
        private String usetime;

        public String getAudio_path() {
            return audio_path;
        }

        public String getContent() {
            return content;
        }

        public int getCourseId() {
            return courseId;
        }

        public int getCourseIsend() {
            return courseIsend;
        }

        public int getDay() {
            return day;
        }

        public int getId() {
            return id;
        }

        public String getNotice() {
            return notice;
        }

        public String getOver_content() {
            return over_content;
        }

        public String getPaperIds() {
            return paperIds;
        }

        public String getPeroration() {
            return peroration;
        }

        public String getQuotation() {
            return quotation;
        }

        public int getSort() {
            return sort;
        }

        public String getTitle() {
            return title;
        }

        public String getUsetime() {
            return usetime;
        }

        public boolean hasAudio() {
            return 1 == is_audio;
        }

        public boolean isFinish() {
            return 1 == isfinish;
        }

        /**
         * type 0 is a knowledge chapter and 1 a task; any other value makes both this and
         * isTaskChapter false.
         */
        public boolean isKnowledgeChapter() {
            return type == 0;
        }

        public boolean isTaskChapter() {
            return 1 == type;
        }

        /**
         * Writes 1 or 0 so isFinish reflects the change without reloading the reply.
         */
        public void setIsFinish(boolean finish) {
            isfinish = finish ? 1 : 0;
        }
    }

    /**
     * Extends CourseModelBase, so chapter lists are data-binding observables as well as
     * serializable.
     */
    public class ChapterList extends CourseModelBase implements Serializable {
        private int day;
        private String dayinfo;
        /**
         * 课程是否锁住
         */
        private int islock;
        private List<ChapterInfo> ls;
        private String title;

        public int getDay() {
            return day;
        }

        public String getDayinfo() {
            return dayinfo;
        }

        public List<ChapterInfo> getLs() {
            return ls;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Only islock equal to 1 locks the day; setIsLock writes 1 or 0 back.
         */
        public boolean isLock() {
            return 1 == islock;
        }

        public void setIsLock(boolean isLock) {
            islock = isLock ? 1 : 0;
        }
    }

    public class FindCourseResponseData extends BaseResponseData implements Serializable {

        private int abTest;


        private GetAllCourses.CourseInfo bc;

        private List<ChapterList> bcces;

        private CourseStatus buc;
        /**
         * 收藏
         */
        private boolean collectionFlag;

        private Feed coup;

        private String h5Path;
        /**
         * 是否获取资格，用于判断确认进入课程后，是否能真正开始课程
         */
        private int isAllow;
        /**
         * 课程是否结束，0没有结束，1结束
         */
        private int isover;
        private GoInCourse.QuestionList bt;
        private TestInfo test;
        private FindCourseChapterTest.FindCourseChapterTestResponseData.TestResult trt;

        /**
         * 用于判断是否需要前测
         */
        private int ispretest;

        /**
         * 0-绑定手机号
         * 1-已经绑定手机号
         */
        private int isvip;

        /**
         * Starts at 0, so it reads 0 when nothing assigns it.
         */
        private int lastfinishcid = 0;

        /**
         * 0表示关闭，1标识打开
         */
        private int payTest;

        private OtherInfoBean otherInfo;

        /**
         * 获取课程单价
         */
        private ComposeBuyInfo userBuyInfo;

        /**
         * 获取课程购买状态
         */
        private VipButtonInfo vipButton;

        private String vipurl;

        private GetPayBtn.GetPayBtnResponseData.VipWarnInfo vipWarn;

        /**
         * Stores 1, the bound state, which makes both isBindPhone and isVip true.
         */
        public void bindPhone() {
            isvip = 1;
        }

        public int getAbTest() {
            return abTest;
        }

        public GetAllCourses.CourseInfo getBc() {
            return bc;
        }

        public List<ChapterList> getBcces() {
            return bcces;
        }

        public GoInCourse.QuestionList getBt() {
            return bt;
        }

        public CourseStatus getBuc() {
            return buc;
        }

        public Feed getCoup() {
            return coup;
        }

        public String getH5Path() {
            return h5Path;
        }

        /**
         * 0-不是VIP
         * 1-是VIP
         * 2-没有绑定
         * @return
         */
        public int getIsVip() {
            // Returns the raw isvip code; isVip and isBindPhone each interpret it differently.
            return isvip;
        }

        public int getLastfinishcid() {
            return lastfinishcid;
        }

        public OtherInfoBean getOtherInfo() {
            return otherInfo;
        }

        public int getPayTest() {
            // The stored payTest is ignored: each call recomputes it from vipButton, giving 0 when
            // vipButton is null and otherwise the button's exchange switch, and caches that value
            // before returning it.
            payTest = vipButton == null ? 0 : vipButton.getVipPayExchangeSwitch();
            return payTest;
        }

        public TestInfo getTest() {
            return test;
        }

        public FindCourseChapterTest.FindCourseChapterTestResponseData.TestResult getTrt() {
            return trt;
        }

        public ComposeBuyInfo getUserBuyInfo(){
            return userBuyInfo;
        }

        public VipButtonInfo getVipButton() {
            return vipButton;
        }

        /**
         * 课程详情跳转Vip支付页url
         */
        public String getVipUrl() {
            return vipurl;
        }

        public GetPayBtn.GetPayBtnResponseData.VipWarnInfo getVipWarn() {
            return vipWarn;
        }

        public boolean isAllow() {
            // Only 1 allows entry; 0 or any other code refuses.
            return 1 == isAllow;
        }

        /**
         * 0-绑定手机号
         * 1-已经绑定手机号
         * @return
         */
        public boolean isBindPhone() {
            return 1 == isvip;
        }

        public boolean isCollectionFlag() {
            return collectionFlag;
        }

        public boolean isOver() {
            return 1 == isover;
        }

        public boolean isVip() {
            // True for both 1 and 2. Example: after setVip(true) on a reply whose isvip is 0,
            // isvip becomes 2, so isVip is true while isBindPhone stays false.
            return 1 == isvip || 2 == isvip;
        }

        public boolean needPreTest() {
            return 1 == ispretest;
        }

        public void setCoup(Feed coup) {
            this.coup = coup;
        }

        public void setH5Path(String h5Path) {
            this.h5Path = h5Path;
        }

        /**
         * Writes 1 or 0 so isAllow reflects the new permission.
         */
        public void setIsAllow(boolean allow) {
            isAllow = allow ? 1 : 0;
        }

        public void setIsOver(boolean over) {
            isover = over ? 1 : 0;
        }

        public void setVip(boolean vip) {
            // true keeps an existing 1 and otherwise stores 2, so the bound state is not lost;
            // false stores 0, which clears the bound state too.
            if (vip) {
                if (1 != isvip) {
                    isvip = 2;
                }
            } else {
                isvip = 0;
            }
        }
    }
}
