/*
 * Describes the home-page index call. HomeIndexRequest ties a request to the APIConfig.HOME_INDEX
 * address and names HomeIndexResponseData as its result type, and the nested static classes model
 * the items that result carries. The response gathers user data, knowledge lists, tasks, lectures,
 * recipes, hotspots, vaccines, checkups, music and ads for one screen. Each of these is read
 * through a getter whose name often differs from its short field name. Several models keep server
 * flags as ints and turn them into booleans in their getters by comparing against 1; the vaccine
 * free flag compares against 0 instead. Apart from the clamp in HomeCoupInfor.setCounts, the
 * setters store values exactly as given.
 */
package com.garritro.babyhealth.api.home;

import com.garritro.babyhealth.api.babylog.GetDayLog;
import com.garritro.babyhealth.api.bcourse.GetAddedCourse;
import com.garritro.babyhealth.api.coup.FindCoup;
import com.garritro.babyhealth.api.lecture.Detail;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.commercial.GetAdList;
import com.garritro.lib.db.table.MusicInfo;
import com.garritro.lib.model.UsInfor;

import java.io.Serializable;
import java.util.List;

/**
 * 首页主request
 * 
 */
public class HomeIndexRequest extends APIBaseRequest<HomeIndexRequest.HomeIndexResponseData> {

	/**
	 * Set once by the only constructor and has no setter, so a request's yz value cannot change
	 * after it is built.
	 */
	private int yz;

	/**
	 * There is no no-argument constructor, so every caller must supply yz when building the
	 * request.
	 */
	public HomeIndexRequest(int yz) {
		this.yz = yz;
	}

	/**
	 * Returns the constant HOME_INDEX address, which does not vary with yz or any other field of
	 * the request.
	 */
	@Override
	public String getUrl() {
		return APIConfig.HOME_INDEX;
	}

	/**
	 * 首页返回结果model
	 * 
	 */
	public static class HomeIndexResponseData extends BaseResponseData {
		/**
		 * 用户信息
		 */
		private UsInfor us;

		/**
		 * 开始显示此时间到结束时间的知识 注意:可以为多个
		 */
		private List<HomeKnowledge> ks;

		/**
		 * 大事件提醒
		 */
		private HomeKnowledge bs;

		/**
		 * 推荐阅读
		 */
		private List<HomeKnowledge> cks;

		/**
		 * 备孕、早早孕、宝宝早产儿标识，0-否，1-是
		 */
		private int isab;

		/**
		 * 备孕 早孕 宝宝早产儿 获取的知识
		 */
		private List<HomeKnowledge> kzcs;

		/**
		 * 推荐的专家堂讲座
		 */
		private List<Detail.Lecture> lectures;

		/**
		 * 推荐食谱
		 */
		private HomeRecipeInfo rbs;

		/**
		 * 热点
		 */
		private List<HomeHotspot> rds;
		/**
		 * 首页我的过程任务
		 */
		private List<TaskInfor> bts;

		/**
		 * 首页专辑和儿歌
		 */
		private MusicAndStory.Story story;

		/**
		 * 首页宝宝任务
		 */
		private GetAddedCourse.AddedCourseInfo courseInfo;

		/**
		 * 宝宝遇见的那些事
		 */
		private Discuss cps;

		/**
		 * 首页热门定制
		 */
		private List<HomeCoupInfor> cs;

		/**
		 * 用户可关注的关键字
		 */
		private List<String> keywords;

		/**
		 * 首页宝宝变化描述
		 */
		private GestationInfo.Change change;

		/**
		 * 首页宝宝变化图片
		 */
		private GestationInfo.ChangeImg changeImg;

		/**
		 * 首页妈妈身体变化描述
		 */
		private GestationInfo.MotherChange motherChange;

		/**
		 * 首页妈妈身体变化图片
		 */
		private GestationInfo.MotherImg motherImg;

		/**
		 * 首页搜索框推荐广告
		 */
		private GetAdList.GetAdListResponseData homeAdList;

		/**
		 * Vote block, read through getVoteInfor; this class has no setter for it, so only code
		 * outside these methods can fill it.
		 */
		private VoteInfor bv;

		/**
		 * 支持的最大月龄
		 */
		private int maxmonth;

		/**
		 * 支持的最小月龄
		 */
		private int minmonth;

		/**
		 * 今日推荐唱歌（儿歌）
		 */
		private List<MusicInfo> music;

		/**
		 * Default text settings reused from the day-log API model, held as given and returned by
		 * getTextConfig.
		 */
		private GetDayLog.RecordDefaultTextConfig textConfig;

		/**
		 * Load flags for separate home sections. They start as false and become true only through
		 * their setters, so a reader sees true only after some caller has marked that section as
		 * loaded.
		 */
		private boolean gestationSuccess;
		private boolean taskSuccess;
		private boolean storyMusicSuccess;
		private boolean courseSuccess;

		private boolean IndexSuccess;

		/**
		 * 首页接种过的疫苗信息
		 */
		private List<Vaccine> vaccs;

		/**
		 * 首页产检信息
		 */
		private List<Antes> antes;

		/**
		 * vip音频
		 */
		private List<VipAudio> vipaudio;

		public List<Antes> getAntes() {
			return antes;
		}

		public HomeKnowledge getBs() {
			return bs;
		}

		public GestationInfo.Change getChange() {
			return change;
		}

		public GestationInfo.ChangeImg getChangeImg() {
			return changeImg;
		}

		/**
		 * Exposes the cs field by reference, so changes a caller makes to the returned list show
		 * up in this response.
		 */
		public List<HomeCoupInfor> getCoupList() {
			return cs;
		}

		public GetAddedCourse.AddedCourseInfo getCourseInfo() {
			return courseInfo;
		}

		public Discuss getCps() {
			return cps;
		}

		/**
		 * Exposes ks as stored; if neither setDayKnowledge nor anything else has filled it, the
		 * result is null rather than an empty list.
		 */
		public List<HomeKnowledge> getDayKnowledge() {
			return ks;
		}

		public GetAdList.GetAdListResponseData getHomeAdList() {
			return homeAdList;
		}

		/**
		 * Converts the int flag. Only isab == 1 yields true, so 0, an unset field, or any other
		 * number such as 2 all read as false.
		 */
		public boolean getIsab() {
			return isab == 1;
		}

		public List<String> getKeywords() {
			return keywords;
		}

		public List<Detail.Lecture> getLectures() {
			return lectures;
		}

		/**
		 * Returns maxmonth unchanged; an unfilled value reads as 0.
		 */
		public int getMaxSupportMonth() {
			return maxmonth;
		}

		/**
		 * Returns minmonth unchanged; together with getMaxSupportMonth it gives the supported
		 * month range.
		 */
		public int getMinSupportMonth() {
			return minmonth;
		}

		public GestationInfo.MotherChange getMotherChange() {
			return motherChange;
		}

		public GestationInfo.MotherImg getMotherImg() {
			return motherImg;
		}

		public List<MusicInfo> getMusic() {
			return music;
		}

		/**
		 * Exposes kzcs, the knowledge list that goes with the isab flag read by getIsab.
		 */
		public List<HomeKnowledge> getPrematureKnowledges() {
			return kzcs;
		}

		public List<HomeHotspot> getRds() {
			return rds;
		}

		/**
		 * Exposes rbs; this class has no setter for it.
		 */
		public HomeRecipeInfo getRecipeInfo() {
			return rbs;
		}

		/**
		 * Exposes cks; like the other list getters, it returns null when the field was never
		 * filled.
		 */
		public List<HomeKnowledge> getRecommendKnowledgeList() {
			return cks;
		}

		public MusicAndStory.Story getStory() {
			return story;
		}

		/**
		 * Exposes bts, which setBts assigns; HomeIndexTaskReq uses the same TaskInfor type for its
		 * task list.
		 */
		public List<TaskInfor> getTaskList() {
			return bts;
		}

		public GetDayLog.RecordDefaultTextConfig getTextConfig() {
			return textConfig;
		}

		public UsInfor getUs() {
			return us;
		}

		public List<Vaccine> getVaccs() {
			return vaccs;
		}

		public List<VipAudio> getVipaudio() {
			return vipaudio;
		}

		/**
		 * Exposes bv under a descriptive name; the field itself has no setter.
		 */
		public VoteInfor getVoteInfor() {
			return bv;
		}

		/**
		 * Each is*Success getter returns its flag as stored, false until the matching setter is
		 * called with true.
		 */
		public boolean isCourseSuccess() {
			return courseSuccess;
		}

		public boolean isGestationSuccess() {
			return gestationSuccess;
		}

		public boolean isIndexSuccess() {
			return IndexSuccess;
		}

		public boolean isStoryMusicSuccess() {
			return storyMusicSuccess;
		}

		public boolean isTaskSuccess() {
			return taskSuccess;
		}

		public void setAntes(List<Antes> antes) {
			this.antes = antes;
		}

		public void setBs(HomeKnowledge bs) {
			this.bs = bs;
		}

		public void setBts(List<TaskInfor> bts) {
			this.bts = bts;
		}

		public void setChange(GestationInfo.Change change) {
			this.change = change;
		}

		public void setChangeImg(GestationInfo.ChangeImg changeImg) {
			this.changeImg = changeImg;
		}

		public void setCourseInfo(GetAddedCourse.AddedCourseInfo courseInfo) {
			this.courseInfo = courseInfo;
		}

		public void setCourseSuccess(boolean courseSuccess) {
			this.courseSuccess = courseSuccess;
		}

		public void setCps(Discuss cps) {
			this.cps = cps;
		}

		/**
		 * Writes the ks field, so getDayKnowledge returns this exact list afterwards.
		 */
		public void setDayKnowledge(List<HomeKnowledge> ks) {
			this.ks = ks;
		}

		public void setGestationSuccess(boolean gestationSuccess) {
			this.gestationSuccess = gestationSuccess;
		}

		public void setHomeAdList(GetAdList.GetAdListResponseData homeAdList) {
			this.homeAdList = homeAdList;
		}

		/**
		 * Assigns IndexSuccess directly; the parameter's different casing keeps it from shadowing
		 * the field.
		 */
		public void setIndexSuccess(boolean indexSuccess) {
			IndexSuccess = indexSuccess;
		}

		public void setKeywords(List<String> keywords) {
			this.keywords = keywords;
		}

		public void setLectures(List<Detail.Lecture> lectures) {
			this.lectures = lectures;
		}

		public void setMotherChange(GestationInfo.MotherChange motherChange) {
			this.motherChange = motherChange;
		}

		public void setMotherImg(GestationInfo.MotherImg motherImg) {
			this.motherImg = motherImg;
		}

		public void setMusic(List<MusicInfo> music) {
			this.music = music;
		}

		public void setRds(List<HomeHotspot> rds) {
			this.rds = rds;
		}

		public void setStory(MusicAndStory.Story story) {
			this.story = story;
		}

		public void setStoryMusicSuccess(boolean storyMusicSuccess) {
			this.storyMusicSuccess = storyMusicSuccess;
		}

		public void setTaskSuccess(boolean taskSuccess) {
			this.taskSuccess = taskSuccess;
		}

		public void setTextConfig(GetDayLog.RecordDefaultTextConfig textConfig) {
			this.textConfig = textConfig;
		}

		public void setVaccs(List<Vaccine> vaccs) {
			this.vaccs = vaccs;
		}

		public void setVipaudio(List<VipAudio> vipaudio) {
			this.vipaudio = vipaudio;
		}
	}

	/**
	 * 首页热点model
	 * 
	 */
	public static class HomeHotspot {
		/**
		 * Plain holder for one hotspot entry. Every field has both a getter and a setter, and
		 * adInfo reuses the ad model from GetAdList.
		 */
		private int id;
		private int type;
		private String title;
		private String img;
		private String tourl;
		private String info;
		private GetAdList.AdInfo adInfo;

		public GetAdList.AdInfo getAdInfo() {
			return adInfo;
		}

		public int getId() {
			return id;
		}

		public String getImg() {
			return img;
		}

		public String getInfo() {
			return info;
		}

		public String getTitle() {
			return title;
		}

		public String getTourl() {
			return tourl;
		}

		public int getType() {
			return type;
		}

		public void setAdInfo(GetAdList.AdInfo adInfo) {
			this.adInfo = adInfo;
		}

		public void setId(int id) {
			this.id = id;
		}

		public void setImg(String img) {
			this.img = img;
		}

		public void setInfo(String info) {
			this.info = info;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setTourl(String tourl) {
			this.tourl = tourl;
		}

		public void setType(int type) {
			this.type = type;
		}
	}

	/**
	 * 首页任务model
	 * 
	 */
	public static class TaskInfor implements Serializable {

		/**
		 * 描述
		 */
		private String discribe;

		/**
		 * 宝宝知识id
		 */
		private int bkid;

		/** 任务id **/
		private int tid;

		/**
		 * 是否已完成
		 */
		private boolean isdo;

		/**
		 * discribe, bkid and tid have getters only, so within this class they are fixed once the
		 * object exists; isdo alone can change.
		 */
		public String getDiscribe() {
			return discribe;
		}

		/**
		 * The getter names differ from the fields: getTaskId returns tid and getTaskKnowledgeId
		 * returns bkid.
		 */
		public int getTaskId() {
			return tid;
		}

		public int getTaskKnowledgeId() {
			return bkid;
		}

		public boolean isIsdo() {
			return isdo;
		}

		/**
		 * The only setter in TaskInfor, so a task's done state can be flipped in place without
		 * rebuilding the item.
		 */
		public void setIsdo(boolean isdo) {
			this.isdo = isdo;
		}
	}

	/**
	 * 投票model
	 * 
	 */
	public static class VoteInfor {

		/** 投票id */
		private int bvid;

		/**
		 * 投票描述
		 */
		private String bvdiscribe;

		/**
		 * VoteInfor has getters only: getVoteDiscribe returns bvdiscribe and getVoteId returns
		 * bvid.
		 */
		public String getVoteDiscribe() {
			return bvdiscribe;
		}

		public int getVoteId() {
			return bvid;
		}
	}

	/**
	 * Model of one hot customisation item; only counts has a setter, and that setter clamps the
	 * value.
	 */
	public static class HomeCoupInfor {
		/**
		 * 定制内容
		 */
		private String bcp_content;

		/**
		 * 定制id
		 */
		private int bcp_id;

		/**
		 * 知识id
		 */
		private int bcp_kid;

		/**
		 * 定制标题
		 */
		private String kn_title;

		/**
		 * 用户昵称
		 */
		private String us_nickname;

		/**
		 * 用户头像
		 */
		private String us_ico;

		/**
		 * 定制点赞数量
		 */
		private int counts;

		/**
		 * 用户点赞记录,点赞过的用户集合，如果当前用户没有点赞，则这个字段为空
		 */
		private FindCoup.PraiseInfo ps;

		public int getCounts() {
			return counts;
		}

		public String getCoupContent() {
			return bcp_content;
		}

		public int getCoupId() {
			return bcp_id;
		}

		public String getCoupKnowledgeTitle() {
			return kn_title;
		}

		/**
		 * Returns bcp_kid.
		 */
		public int getCoupKonwledgeId() {
			return bcp_kid;
		}

		/**
		 * Returns ps as stored; no default object is created, so the result can be null.
		 */
		public FindCoup.PraiseInfo getPraiseInfor() {
			return ps;
		}

		public String getUserImage() {
			return us_ico;
		}

		public String getUserNickname() {
			return us_nickname;
		}

		/**
		 * Clamps negatives to zero. setCounts(-3) stores 0, setCounts(0) stores 0 and
		 * setCounts(12) stores 12, so after this setter runs getCounts is at least 0.
		 */
		public void setCounts(int counts) {
			if (counts < 0) {
				this.counts = 0;
			} else {
				this.counts = counts;
			}
		}
	}

	/**
	 * Serializable model of one discussion post; its selection state is stored as an int and
	 * converted to a boolean on read.
	 */
	public static class Discuss implements Serializable {
		/**
		 * 评论列表
		 */
		private List<DiscussComment> comments;

		/**
		 * 创建时间
		 */
		private String create_time;

		/**
		 * 讨论帖id
		 */
		private int id;

		/**
		 * 是否是热点
		 */
		private boolean isFirst;

		/**
		 * 是否被选中
		 */
		private int isselect;

		/**
		 * 媒体类型
		 */
		private int mtype;

		/**
		 * 图片链接
		 */
		private String pic;

		/**
		 * 回复数
		 */
		private String rnum;

		/**
		 * 发布时间
		 */
		private String send_time;

		/**
		 * 专家堂讲座id
		 */
		private int srid;

		/**
		 * 状态，0：正常、1：系统隐藏
		 */
		private int status;

		/**
		 * 宝宝遇见的那些事标题
		 */
		private String title;

		/**
		 * 知识类别，8为宝宝遇见的那些事
		 */
		private int type;

		/**
		 * 最后回复时间
		 */
		private String update_time;

		/**
		 * Returns the comments list by reference; setComments replaces it.
		 */
		public List<DiscussComment> getCommentList() {
			return comments;
		}

		public int getId() {
			return id;
		}

		public int getMtype() {
			return mtype;
		}

		public String getPic() {
			return pic;
		}

		/**
		 * rnum is held as a String, so callers that need a number must parse it.
		 */
		public String getRnum() {
			return rnum;
		}

		public String getSendTime() {
			return send_time;
		}

		public int getSrid() {
			return srid;
		}

		public int getStatus() {
			return status;
		}

		public String getTitle() {
			return title;
		}

		public int getType() {
			return type;
		}

		/**
		 * isFirst is a real boolean set through setFirst, unlike isselect, which is stored as an
		 * int.
		 */
		public boolean isFirst() {
			return isFirst;
		}

		/**
		 * True only when isselect == 1. After setIsselect(1) it returns true; after setIsselect(0)
		 * or setIsselect(2) it returns false.
		 */
		public boolean isselect() {
			return isselect == 1;
		}

		public void setComments(List<DiscussComment> comments) {
			this.comments = comments;
		}

		public void setFirst(boolean isFirst) {
			this.isFirst = isFirst;
		}

		public void setId(int id) {
			this.id = id;
		}

		public void setIsselect(int isselect) {
			this.isselect = isselect;
		}

		public void setMtype(int mtype) {
			this.mtype = mtype;
		}

		public void setPic(String pic) {
			this.pic = pic;
		}

		public void setRnum(String rnum) {
			this.rnum = rnum;
		}

		public void setSendTime(String send_time) {
			this.send_time = send_time;
		}

		public void setSrid(int srid) {
			this.srid = srid;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setType(int type) {
			this.type = type;
		}
	}

	/**
	 * 宝宝遇见的那些事评论
	 * 
	 */
	public static class DiscussComment {
		/**
		 * 评论内容
		 */
		private String content;

		/**
		 * 评论用户头像
		 */
		private String us_ico;

		/**
		 * 评论用户id
		 */
		private int us_id;

		/**
		 * 评论用户昵称
		 */
		private String us_nickname;

		/**
		 * The only constructor sets content alone. us_ico and us_nickname stay null and us_id
		 * stays 0 until filled, and of these only us_ico has a setter.
		 */
		public DiscussComment(String content) {
			this.content = content;
		}

		public String getContent() {
			return content;
		}

		public String getUserIcon() {
			return us_ico;
		}

		public int getUserId() {
			return us_id;
		}

		public String getUserNickname() {
			return us_nickname;
		}

		public void setUserIcon(String us_ico) {
			this.us_ico = us_ico;
		}
	}

	/**
	 * 首页推荐食谱的实体类
	 * 
	 */
	public static class HomeRecipeInfo {
		/**
		 * 食谱图片地址url
		 */
		private String url;

		/**
		 * Returns url as stored; the class has no setter, so none of its methods assigns it.
		 */
		public String getUrl() {
			return url;
		}
	}

	/**
	 * 宝宝产检
	 */
	public static class Antes implements Serializable {

		private String check_project;// string 检查项目
		private int ent_time;// int 如果查询结果为null是-1，否则是0
		private int id; // int 记录id
		private String info; // string 备注，产检描述
		private int is_antenatal;// int 0-未完成，1-已完成
		private String name; // string 检查名称
		private int start_time;// int 开始时间，传入孕week周对应的日期是否在此区间内
		private String stime; // string 记录的产检日期 格式为：2016-01-02

		public String getCheck_project() {
			return check_project;
		}

		public int getEnt_time() {
			return ent_time;
		}

		public int getId() {
			return id;
		}

		public String getInfo() {
			return info;
		}

		/**
		 * Converts is_antenatal: 1 gives true, while 0 or any other value gives false.
		 */
		public boolean getIs_antenatal() {
			return is_antenatal == 1;
		}

		public String getName() {
			return name;
		}

		public int getStart_time() {
			return start_time;
		}

		public String getStime() {
			return stime;
		}

		public void setCheck_project(String check_project) {
			this.check_project = check_project;
		}

		public void setEnt_time(int ent_time) {
			this.ent_time = ent_time;
		}

		public void setId(int id) {
			this.id = id;
		}

		public void setInfo(String info) {
			this.info = info;
		}

		/**
		 * Takes the raw int rather than a boolean, so setIs_antenatal(1) is what makes
		 * getIs_antenatal return true.
		 */
		public void setIs_antenatal(int is_antenatal) {
			this.is_antenatal = is_antenatal;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setStart_time(int start_time) {
			this.start_time = start_time;
		}

		public void setStime(String stime) {
			this.stime = stime;
		}
	}

	/**
	 * 疫苗
	 *
	 */
	public static class Vaccine implements Serializable {
		private int id; // int 主键
		private String name;   //string  疫苗名称
		private String info; // string 描述
		private String inoculationTime;  //接种时间
		private String timesinfo; // string 注射次数描述：几针、口服等
		private String typeinfo; // string 疫苗的种类描述：减毒活疫苗、多糖体疫苗等
		private String month_info; // string 预防疾病描述
		private String pandemic;    //string  流行区域
		private int start_age; // int 有效年龄--开始
		private int end_age; // int 有效年龄--结束
		private String stime; // string 记录的疫苗接种日期 格式为：2016-01-02
		private int is_free; // int 是否免费，0-免费，1-自费
		private int is_must; // int 计划内，或者计划外，0-计划外，1-计划内
		private int is_inoculation;// int 接种状态，0未接种，1已经接种过,目前不需要改字段  直接算好了
		private boolean isAdd;//vac中字段 统计运算结果
		private boolean isEnable;//vac中字段 统计运算结果

		public int getEnd_age() {
			return end_age;
		}

		public int getId() {
			return id;
		}

		public String getInfo() {
			return info;
		}

		public String getInoculationTime() {
			return inoculationTime;
		}

		/**
		 * True when is_free is 0, matching the field note where 0 means free, so setIs_free(1)
		 * makes it false. getIs_must and getIs_inoculation test for 1 instead.
		 */
		public boolean getIs_free() {
			return is_free == 0;
		}

		/**
		 * True only when is_inoculation == 1, so setIs_inoculation(0) reads as false.
		 */
		public boolean getIs_inoculation() {
			return is_inoculation == 1;
		}

		/**
		 * True only when is_must == 1; 0 or any other value reads as false.
		 */
		public boolean getIs_must() {
			return is_must == 1;
		}

		public String getMonth_info() {
			return month_info;
		}

		public String getName() {
			return name;
		}

		public String getPandemic() {
			return pandemic;
		}

		public int getStart_age() {
			return start_age;
		}

		public String getStime() {
			return stime;
		}

		public String getTimesinfo() {
			return timesinfo;
		}

		public String getTypeinfo() {
			return typeinfo;
		}

		/**
		 * isAdd and isEnable are plain booleans with no int conversion; setAdd and setEnable
		 * assign them without this. because the parameter names differ.
		 */
		public boolean isAdd() {
			return isAdd;
		}

		public boolean isEnable() {
			return isEnable;
		}

		public void setAdd(boolean add) {
			isAdd = add;
		}

		public void setEnable(boolean enable) {
			isEnable = enable;
		}

		public void setEnd_age(int end_age) {
			this.end_age = end_age;
		}

		public void setId(int id) {
			this.id = id;
		}

		public void setInfo(String info) {
			this.info = info;
		}

		public void setInoculationTime(String inoculationTime) {
			this.inoculationTime = inoculationTime;
		}

		/**
		 * Stores the raw int, so setIs_free(0) makes getIs_free return true.
		 */
		public void setIs_free(int is_free) {
			this.is_free = is_free;
		}

		public void setIs_inoculation(int is_inoculation) {
			this.is_inoculation = is_inoculation;
		}

		public void setIs_must(int is_must) {
			this.is_must = is_must;
		}

		public void setMonth_info(String month_info) {
			this.month_info = month_info;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setPandemic(String pandemic) {
			this.pandemic = pandemic;
		}

		public void setStart_age(int start_age) {
			this.start_age = start_age;
		}

		public void setStime(String stime) {
			this.stime = stime;
		}

		public void setTimesinfo(String timesinfo) {
			this.timesinfo = timesinfo;
		}

		public void setTypeinfo(String typeinfo) {
			this.typeinfo = typeinfo;
		}
	}

	/**
	 * Serializable, read-only holder for one audio item. getAudioDesc returns audio_abstract, and
	 * the other getters keep the field names.
	 */
	public static class VipAudio implements Serializable {
		private String audio_abstract; // 音频摘要

		private int kn_id; // 音频id

		private String kn_img; // 图片

		private String kn_title; // 标题

		public String getAudioDesc() {
			return audio_abstract;
		}

		public int getKn_id() {
			return kn_id;
		}

		public String getKn_img() {
			return kn_img;
		}

		public String getKn_title() {
			return kn_title;
		}
	}

	/**
	 * Read-only holder of a titled text item, with getters but no setters or constructor
	 * arguments.
	 */
	public static class Letter {
		private String content;
		private int id;
		private String title;
		private int type;

		public String getContent() {
			return content;
		}

		public int getId() {
			return id;
		}

		public String getTitle() {
			return title;
		}

		public int getType() {
			return type;
		}
	}

	/**
	 * 宝宝变化图片
	 */
	public static class BabyChangeImage {
		/**
		 * Every field has a getter and none has a setter; qnSmallUrl and qnUrl are separate
		 * strings, so callers pick one explicitly.
		 */
		private String createTime;
		private int createUid;
		private int id;
		private String qnSmallUrl;
		private String qnUrl;
		private int status;
		private String updateTime;
		private int updateUid;
		private int weekTime;

		public String getCreateTime() {
			return createTime;
		}

		public int getCreateUid() {
			return createUid;
		}

		public int getId() {
			return id;
		}

		public String getQnSmallUrl() {
			return qnSmallUrl;
		}

		public String getQnUrl() {
			return qnUrl;
		}

		public int getStatus() {
			return status;
		}

		public String getUpdateTime() {
			return updateTime;
		}

		public int getUpdateUid() {
			return updateUid;
		}

		public int getWeekTime() {
			return weekTime;
		}
	}

	/**
	 * 宝宝变化描述
	 */
	public static class BabyChange {
		/**
		 * Like BabyChangeImage, this has getters only, with dayTime held as a plain int.
		 */
		private String content;
		private String createTime;
		private int createUid;
		private int dayTime;
		private int id;
		private int status;
		private String updateTime;
		private int updateUid;

		public String getContent() {
			return content;
		}

		public String getCreateTime() {
			return createTime;
		}

		public int getCreateUid() {
			return createUid;
		}

		public int getDayTime() {
			return dayTime;
		}

		public int getId() {
			return id;
		}

		public int getStatus() {
			return status;
		}

		public String getUpdateTime() {
			return updateTime;
		}

		public int getUpdateUid() {
			return updateUid;
		}
	}

	/**
	 * 首页知识model
	 */
	public static class HomeKnowledge implements Serializable {
		/**
		 * Serializable knowledge item with getters only; getKnowledgeContent returns kn_body and
		 * getType returns kn_type.
		 */
		private String create_time;
		private String kn_author;
		private String kn_body;
		private int kn_id;
		private String kn_img;
		private String kn_info;
		private String kn_title;
		private int kn_type;
		private String update_time;

		public String getAuthor() {
			return kn_author;
		}

		public String getCreatetime() {
			return create_time;
		}

		public String getKnImg() {
			return kn_img;
		}

		public String getKnInfo() {
			return kn_info;
		}

		public String getKnowledgeContent() {
			return kn_body;
		}

		public int getKnowledgeId() {
			return kn_id;
		}

		public String getKnowledgeTitle() {
			return kn_title;
		}

		public int getType() {
			return kn_type;
		}

		public String getUpdatetime() {
			return update_time;
		}
	}
}
