/*
 * Fetches one note's detail by cpid from APIConfig.GET_NOTE_DETAIL. The response wraps a
 * CourseNoteDetail with a CommonUserInfo and a share URL, and reports itself empty when the note
 * is missing. CourseNoteDetail combines getter-only fields with setters that update counts, praise
 * and collect flags, and expansion state in place. Its seven-argument constructor lets a note be
 * built without any response.
 */
package com.garritro.babyhealth.api.coursenote;

import com.garritro.babyhealth.api.bcourse.CourseModelBase;
import com.garritro.babyhealth.api.coup.FindCoup;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.user.CommonUserInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 获取笔记详情
 *
 */
public class GetCourseNoteDetail extends APIBaseRequest<GetCourseNoteDetail.CourseNoteDetailRsp> {

	private int cpid;

	@Override
	public String getUrl() {
		return APIConfig.GET_NOTE_DETAIL;
	}

	public GetCourseNoteDetail(int cpid) {
		this.cpid = cpid;
	}

	/**
	 * This is a non-static inner class, so it can only be created with an enclosing
	 * GetCourseNoteDetail instance.
	 */
	public class CourseNoteDetailRsp extends BaseResponseData {
		private CourseNoteDetail note;
        private CommonUserInfo commonUserInfo;
        private String shareurl;

        public CommonUserInfo getCommonUserInfo() {
            return commonUserInfo;
        }

        public CourseNoteDetail getNote() {
			return note;
		}

        public String getShareUrl() {
            return shareurl;
        }

		@Override
		public boolean isEmpty() {
			// Only the note decides emptiness. A response with user info and a share URL but no
			// note still counts as empty.
			return note == null;
		}
	}
	
	/**
	 * The flags ispraise, iscolletion and isadd are stored as ints and exposed as booleans that
	 * compare against 1.
	 */
	public static class CourseNoteDetail extends CourseModelBase implements Serializable {

        private CommonUserInfo commonUserInfo;
		private String title;
		private String content;
		private String ctitle;
		private String pic_key;
		private String nickname;
        private String shareurl;
		private String create_time;
		private String update_time;
		private String uico;
		private String timeinfo;
		private String us_province;
		private String us_city;
		private String us_country;
        private int id;
		private int cid;
		private int user_id;
        private int type;
        /**
         * Starts at 0 and changes only through setChapterId, since the constructor does not set
         * it.
         */
        private int mChapterId = 0;
        private int praise_count;
        private List<FindCoup.PraiseInfoContent> ps;
        private int ispraise;
        private int shareNum;
        private int comment_count;
        private int collectionNums;
        private int iscolletion;
        private int isadd;
        /**
         * isMine, isExpanded and isFollow have no constructor argument, so they start false and
         * change only through their setters.
         */
        private boolean isMine;
        private boolean isExpanded;
        private boolean isFollow;
        private List<String> pickeys;

        public CommonUserInfo getCommonUserInfo() {
            return commonUserInfo;
        }

        public void setCommonUserInfo(CommonUserInfo commonUserInfo) {
            this.commonUserInfo = commonUserInfo;
        }

		public String getTitle() {
			return title;
		}

		public String getContent() {
			return content;
		}

		public String getNickname() {
			return nickname;
		}

		public String getUserIcon() {
			return uico;
		}

		public String getCreateTime() {
			return create_time;
		}

		public String getUpdateTime() {
			return update_time;
		}

		public String getPic() {
			return pic_key;
		}

		public int getCid() {
			return cid;
		}

		public int getId() {
			return id;
		}

		public String getTimeinfo() {
			return timeinfo;
		}

		public String getProvince() {
			return us_province;
		}

		public String getCity() {
			return us_city;
		}

		public String getCountry() {
			return us_country;
		}

		public String getChapterTitle() {
			return ctitle;
		}

		public void setCity(String city) {
			this.us_city = city;
		}

		public void setProvince(String provice) {
			this.us_province = provice;
		}

		public int getUserId() {
			return user_id;
		}

		public int getType() {
			return type;
		}

		public boolean isCourseFinishNote() {
			// Only type 1 counts as a course-finish note. Other values, including the default 0,
			// return false.
			return 1 == type;
		}

		public int getChapterId() {
			return mChapterId;
		}

		public void setChapterId(int mChapterId) {
			this.mChapterId = mChapterId;
		}

		public boolean isCollected() {
			// Any value other than 1, such as 0 or 2, reads as not collected.
			return iscolletion == 1;
		}

		public boolean isPraised() {
			return ispraise == 1;
		}

        public void setIsCollected(boolean iscollected) {
            // Writes the same 1/0 encoding that isCollected reads, so setIsCollected(true) makes
            // isCollected return true.
            this.iscolletion = iscollected ? 1 : 0;
        }

        public void setIsPraised(boolean ispraised) {
            // Uses the same 1/0 encoding that isPraised reads.
            this.ispraise = ispraised ? 1 : 0;
        }

        public void setCommentCount(int commentCount) {
            this.comment_count = commentCount ;
        }

        public int getPraiseCount() {
            return praise_count;
        }

        public void setPraiseCount(int praiseCount) {
            // Independent of the ps list: changing the count leaves getPraiseList untouched.
            this.praise_count = praiseCount;
        }

		public List<FindCoup.PraiseInfoContent> getPraiseList(){
			return ps;
		}

		public void setShareUrl(String shareurl) {
			this.shareurl = shareurl;
		}

        public String getShareUrl() {
            return shareurl;
        }

        public int getShareNum() {
            return shareNum;
        }

		public void setShareNum(int shareNum) {
			this.shareNum = shareNum;
		}

		public void setUico(String uico) {
			this.uico = uico;
		}

		public void setNickname(String nickname) {
			this.nickname = nickname;
		}

		public void setUseId(int id) {
			// Writes user_id, the same field getUserId reads.
			this.user_id = id;
		}

		public void setCreate_time(String create_time) {
			this.create_time = create_time;
		}

		public void setTimeinfo(String timeinfo) {
			this.timeinfo = timeinfo;
		}

		public int getCollectionNum() {
			return collectionNums;
		}

		public void setCollectionNum(int collectionNums) {
			this.collectionNums = collectionNums;
		}

		public int getCommentCount() {
			return comment_count;
		}

        public void setExpanded(boolean isExpanded) {
            this.isExpanded = isExpanded;
        }

        public boolean isExpanded() {
            return isExpanded;
        }

        /**
         * Separate from pic_key: getPic returns the single key, while this list is set and read on
         * its own.
         */
        public void setPicKeys(List<String> pickeys) {
            this.pickeys = pickeys;
        }

        public List<String> getPickeys() {
            return pickeys;
        }

		public boolean isAddCourse() {
			// True only when isadd equals 1. There is no setter, so a note built with the
			// constructor always reads false.
			return isadd == 1;
		}

        public boolean isMine() {
            return isMine;
        }

        public void setMine(boolean mine) {
            this.isMine = mine;
        }

        public boolean isFollowed() {
            return isFollow;
        }

        public void setFollowed(boolean followed) {
            this.isFollow = followed;
        }

        public CourseNoteDetail(String content, String title, String ctitle,
                                String pic_key, int type, int id, int cid) {
			// Only content, title, ctitle, pic_key, type, id and cid are set here. Counts, flags
			// and user fields keep Java defaults of 0, false or null.
			this.content = content;
			this.title = title;
            this.ctitle = ctitle;
            this.pic_key = pic_key;
			this.type = type;
            this.id = id;
            this.cid = cid;
		}
	}

}
