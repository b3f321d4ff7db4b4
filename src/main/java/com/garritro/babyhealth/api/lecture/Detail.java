/*
 * Describes the lecture detail request and the model types it returns. The request keeps a lecture
 * id, with an optional pay number and pay type, and its URL comes from APIConfig.
 * DetailResponseData carries access and VIP flags, share data, the VIP button, the lecture itself,
 * its line list and its breakpoints. getLecture copies the response's lines into the lecture, and
 * getPayTest derives its value from the VIP button. Lecture turns raw status, type and count codes
 * into booleans and derived numbers, while LectureExt is a small option entry with a selected
 * flag.
 */
package com.garritro.babyhealth.api.lecture;

import com.garritro.biz.vip.model.OtherInfoBean;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.OmittedAnnotation;
import com.garritro.lib.api.vipuser.ComposeBuyInfo;
import com.garritro.lib.api.vipuser.GetPayBtn;
import com.garritro.lib.api.vipuser.VipButtonInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Detail extends APIBaseRequest<Detail.DetailResponseData> {

	private int lectureId;

	private String payNo;

	private int payType;

	/**
	 * Starts true, and no constructor or setter in this class changes it.
	 */
	private boolean needSourceCode = true;

	/**
	 * Leaves payNo null and payType 0, so only the lecture id is set.
	 */
	public Detail(int lectureId) {
		this.lectureId = lectureId;
	}

	public Detail(int lectureId, String payNo, int payType) {
		this.lectureId = lectureId;
		this.payNo = payNo;
		this.payType = payType;
	}

	@Override
	public String getUrl() {
		return APIConfig.LECTURE_DETAIL;
	}

	public static class DetailResponseData extends BaseResponseData implements Serializable {

		/**
		 * Raw access code: isAllow() treats only 1 as allowed.
		 */
		private int isAllow;

		private int accountType;

		/**
		 * Raw VIP code: isVip() accepts 1 or 2, and getIsVip returns the code unchanged.
		 */
		private int isVip;

		/**
		 * The stored value is never returned as is, because getPayTest overwrites it from
		 * vipButton on each call.
		 */
		private int payTest;

		private int abTest;

		private Lecture lecture;

		private VipButtonInfo vipButton;

		private boolean isCollection;

		private String vipurl;

		private int shareType;

		private String shareContent;

		private String shareUrl;

		private ComposeBuyInfo userBuyInfo;

		private int mobileFlag;

		private String showinfo;

		private String h5Path;

		/**
		 * Line list that getLecture pushes into the Lecture object.
		 */
		private List<String> lines;

		private List<QuickLocation> breakpointList;

		private int entryNum;

		private boolean isEntry;

		private GetPayBtn.GetPayBtnResponseData.VipWarnInfo vipWarn;

		private OtherInfoBean otherInfo;

		public ComposeBuyInfo getBuyInfo() {
			return userBuyInfo;
		}

		public List<String> getLines() {
			return lines;
		}

		public int getAbTest() {
			return this.abTest;
		}

		public int getAccountType() {
			return accountType;
		}

		/**
		 * On each call, writes this response's lines into the lecture and replaces whatever list
		 * the lecture held, even with null. A null lecture returns null and nothing is copied.
		 */
		public Lecture getLecture() {
			if(lecture != null) {
				lecture.setLines(getLines());
			}
			return lecture;
		}

		public String getH5Path() {
			return h5Path;
		}

		public VipButtonInfo getVipButton() {
			return vipButton;
		}

		public int getIsVip() {
			return isVip;
		}

		/**
		 * Recomputed on every call: a null vipButton gives 0, otherwise the button's exchange
		 * switch value. The result is also stored in payTest.
		 */
		public int getPayTest() {
			if(vipButton == null) {
				payTest = 0;
			} else {
				payTest = vipButton.getVipPayExchangeSwitch();
			}
			return payTest;
		}

		public GetPayBtn.GetPayBtnResponseData.VipWarnInfo getVipWarn() {
			return vipWarn;
		}

		public boolean isVip() {
			return (1 == isVip || 2 == isVip);
		}

		public boolean isCollection() {
			return isCollection;
		}

		/**
		 * Any code other than 1, including 0 or 2, means not allowed.
		 */
		public boolean isAllow() {
			return isAllow == 1;
		}

		public void setCollection(boolean isCollection) {
			this.isCollection = isCollection;
		}

		public String getVipurl() {
			return vipurl;
		}

		public String getShareContent() {
			return shareContent;
		}

		public int getShareType() {
			return shareType;
		}

		public String getShareUrl() {
			return shareUrl;
		}

		/**
		 * Only a flag of exactly 1 counts as bound; getMobileFlag returns the raw value.
		 */
		public boolean isMobileBind() {
			return 1 == mobileFlag;
		}

		public int getMobileFlag() {
			return mobileFlag;
		}

		public String getShowInfo() {
			return showinfo;
		}

		public void setMobileFlag(int mobileFlag) {
			this.mobileFlag = mobileFlag;
		}

		public List<QuickLocation> getBreakpointList() {
			return breakpointList;
		}

		public void setBreakpointList(List<QuickLocation> breakpointList) {
			this.breakpointList = breakpointList;
		}

		public int getEntryNum() {
			return entryNum;
		}

		public boolean isEntry() {
			return isEntry;
		}

		public OtherInfoBean getOtherInfo() {
			return otherInfo;
		}
	}

	/**
	 * A marked position within a lecture, with a title, a time label and manuscript text. Its
	 * playing and last flags and its duration are set on the object after it is built.
	 */
	public static class QuickLocation implements Serializable {
		private long breakpointSort;

		private long breakpointSeconds;

		private String breakpointTitle;

		private String breakpointTime;

		private String breakpointManuscript;

		/**
		 * Set only through setDuration and added to breakpointSeconds in getBreakEnd.
		 */
		private long duration;

		private int id;

		private boolean isPlaying;

		private int lectureId;

		private boolean isLast;

		public int getId() {
			return id;
		}

		public long getBreakpointSort() {
			return breakpointSort;
		}

		/**
		 * Returns breakpointTitle under a different name.
		 */
		public String getLocationTitle() {
			return breakpointTitle;
		}

		public String getBreakpointTime() {
			return breakpointTime;
		}

		public String getBreakpointManuscript() {
			return breakpointManuscript;
		}

		public boolean isPlaying() {
			return isPlaying;
		}

		public void setPlaying(boolean playing) {
			this.isPlaying = playing;
		}

		public boolean isLast() {
			return isLast;
		}

		public void setLast(boolean last) {
			this.isLast = last;
		}

		public void setDuration(long duration) {
			this.duration = duration;
		}

		public long getDuration() {
			return duration;
		}

		/**
		 * Sum of the breakpoint start and duration, e.g. a start of 120 and a duration of 30 give
		 * 150; both fields must share a unit.
		 */
		public long getBreakEnd() {
			return duration + breakpointSeconds;
		}

		/**
		 * Returns breakpointSeconds unchanged.
		 */
		public long getLocationTimestamp() {
			return breakpointSeconds;
		}

	}

	/**
	 * Lecture model, used here and as the list element in other lecture responses.
	 */
	public static class Lecture implements Serializable {

		/**
		 * Status codes compared by isNotStart, isLive, isEnd and getListenerCount; setEndStatus
		 * writes STATUS_END.
		 */
		@OmittedAnnotation
		public static final int STATUS_NO_START = 1;

		@OmittedAnnotation
		public static final int STATUS_RUN_START = 2;

		@OmittedAnnotation
		public static final int STATUS_END = 3;

		/**
		 * Access code: 0 makes isFree true, 1 makes isVipOnly true, 2 makes isVipCompose true; any
		 * other value makes all three false.
		 */
		private int type;

		private int id;

		private String timeInfo;

		private String introduction;

		private String formalIntroduction;

		private String nonvipIntroduction;

		private String rightsIntroduction;

		private String startTime;

		private String lecturer;

		private String title;

		private String firstImg;

		private int status;

		private int listenerCount;

		/**
		 * Summed with accumulateOnline by getListenerCount once the lecture has ended.
		 */
		private int listenerCountBack;

		private int accumulateOnline;

		private List<String> lines;

		private String tag;

		/**
		 * Filled from the JSON key recommendText and read through getRecommendInfo.
		 */
		@SerializedName("recommendText")
		private String recommend_text;

		private String url;

		private int maxPeople;

		private String novipAuditionImg;

		private String novipAuditionUrl;

		private String createTime;

		private String openningText;

		private String openningTime;

		private int closeComment;

		private int adminId;

		private String adminName;

		private String fullManuscript;

		private int shareType;

		private String shareUrl;

		private int accountType;

		private String shareContent;

		private String sharePic;

		private boolean isCollection;

		private String pic;

		private String remindTime;

		private int entryNum;

		/**
		 * Kept apart from status; isLive, isEnd and isNotStart never read it.
		 */
		private int cur_lecture_status;

		//该直播间视频首帧图
		private String videoThumb;

		//直播收尾动画视频首帧图
		private String videoThumbLast;

		// video时长 单位秒
		private long videoDuration;

		private String lecturerIntroduction;

		private String from;

		/**
		 * Converts the stored seconds to milliseconds with long arithmetic, e.g. 90 gives 90000.
		 */
		public long getVideoDuration() {
			return videoDuration * 1000L;
		}

		public String getVideoThumb() {
			return videoThumb;
		}

		public String getVideoThumbLast() {
			return videoThumbLast;
		}

		public String getFrom() {
			return this.from;
		}

		public int getType() {
			return type;
		}

		public String getTimeInfo() {
			return timeInfo;
		}

		public int getId() {
			return id;
		}

		public String getIntroduction() {
			return introduction;
		}

		public String getFormalIntroduction() {
			return formalIntroduction;
		}

		public String getNonvipIntroduction() {
			return nonvipIntroduction;
		}

		public String getRightsIntroduction() {
			return rightsIntroduction;
		}

		public String getStartTime() {
			return startTime;
		}

		public String getLecturer() {
			return lecturer;
		}

		public String getTitle() {
			return title;
		}

		public String getFirstImg() {
			return firstImg;
		}

		public int getStatus() {
			return status;
		}

		/**
		 * After the end it reports listenerCountBack plus accumulateOnline, e.g. 300 + 45 = 345;
		 * in any other status it reports listenerCount.
		 */
		public int getListenerCount() {
			if (status == STATUS_END) {
				return listenerCountBack + accumulateOnline;
			} else {
				return listenerCount;
			}
		}

		public int getListenerCountBack() {
			return listenerCountBack;
		}

		public List<String> getLines() {
			return lines;
		}

		public String getUrl() {
			return url;
		}

		/**
		 * 是否播放中
		 */
		public boolean isLive() {
			return status == STATUS_RUN_START;
		}

		/**
		 * 是否结束
		 */
		public boolean isEnd() {
			return status == STATUS_END;
		}

		/**
		 * 是否未开始
		 */
		public boolean isNotStart() {
			return status == STATUS_NO_START;
		}

		public boolean isFree() {
			return type == 0;
		}

		public boolean isVipOnly() {
			return type == 1;
		}

		public boolean isVipCompose() {
			return type == 2;
		}

		public boolean isCollection() {
			return isCollection;
		}

		public void setCollection(boolean collection) {
			this.isCollection = collection;
		}

		public String getPic() {
			return pic;
		}

		public String getTag() {
			return tag;
		}

		public int getMaxPeople() {
			return maxPeople;
		}

		public String getCreateTime() {
			return createTime;
		}

		public String getOpenningText() {
			return openningText;
		}

		public String getOpenningTime() {
			return openningTime;
		}

		// 0开启评论 1关闭评论
		public boolean isCommentClosed() {
        		return 1 == closeComment;
        	}

		public int getAccountType() {
			return accountType;
		}

		/**
		 * Only accountType 0 counts as a normal user.
		 */
		public boolean isNormalUser() {
			return accountType == 0;
		}

		public String getAdminName() {
			return adminName;
		}

		public int getAdminId() {
			return adminId;
		}

		public String getFullManuscript() {
			return fullManuscript;
		}

		public int getEntryNum() {
			return entryNum;
		}

		public String getNoVipAudiotionImg() {
			return novipAuditionImg;
		}

		public String getNoVipAuditionUrl() {
			return novipAuditionUrl;
		}

		public int getShareType() {
			return shareType;
		}

		public String getShareUrl() {
			return shareUrl;
		}

		public String getShareContent() {
			return shareContent;
		}

		public String getSharePic() {
			return sharePic;
		}

		public String getRecommendInfo() {
			return recommend_text;
		}

		public String getLecturerIntroduction() {
			return lecturerIntroduction;
		}

		public int getCurLectureStatus() {
			return cur_lecture_status;
		}

		public void setCurLectureStatus(int status) {
			this.cur_lecture_status = status;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		/**
		 * Switches status to STATUS_END, so isEnd becomes true and getListenerCount starts
		 * returning the summed count.
		 */
		public void setEndStatus() {
			this.status = STATUS_END;
		}

		public void setListenerCountBack(int listenerCountBack) {
			this.listenerCountBack = listenerCountBack;
		}

		public void setLines(List<String> lines) {
			this.lines = lines;
		}

		public void setShareType(int shareType) {
			this.shareType = shareType;
		}

		public void setShareUrl(String shareUrl) {
			this.shareUrl = shareUrl;
		}

		public void setShareContent(String shareContent) {
			this.shareContent = shareContent;
		}

		public void setSharePic(String sharePic) {
			this.sharePic = sharePic;
		}

		public void setFrom(String from) {
			this.from = from;
		}
	}

	/**
	 * A labelled option whose constructor decides whether it carries a line or a speed; the unused
	 * one stays null or 0f, and selected starts false.
	 */
	public static class LectureExt implements Serializable {
		private String content;
		private String line;
		private float speed;
		private boolean selected;

		public LectureExt(String content, String line) {
			this.content = content;
			this.line = line;
		}

		public LectureExt(String content, float speed) {
			this.content = content;
			this.speed = speed;
		}

		public LectureExt(String content) {
			this.content = content;
		}

		public String getContent() {
			return content;
		}

		public String getLine() {
			return line;
		}

		public float getSpeed() {
			return speed;
		}

		public boolean isSelected() {
			return selected;
		}

		public void setSelected(boolean selected) {
			this.selected = selected;
		}
	}
}
