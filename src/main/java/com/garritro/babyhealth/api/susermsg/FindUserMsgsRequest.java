/*
 * Builds a request for the user's messages since timestamp ts, and defines MessageInfor, which
 * serves both as a response item and as an ORMLite row in the messages table. The response groups
 * items into three lists, msgs, pushmsg and sysmsgs, each with its own count field, plus a ts
 * value. Only fields marked with @DatabaseField are stored. cmid, type, ctype, url, local_type and
 * the three display flags are not columns, so they come back at their defaults when a row is read
 * from the database.
 */
package com.garritro.babyhealth.api.susermsg;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.util.Util;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.List;

public class FindUserMsgsRequest extends APIBaseRequest<FindUserMsgsRequest.FindUserMsgsResponseData> {

	public FindUserMsgsRequest() {
	}

	public FindUserMsgsRequest(long lastTime) {
		this.ts = lastTime;
	}

	/**
	 * Initialized before any constructor body runs, so a timestamp passed to the long constructor
	 * is kept; the no-argument form sends 0.
	 */
	private long ts = 0;

	@Override
	public String getUrl() {
		return APIConfig.MESSAGE_LIST;
	}

	@DatabaseTable(tableName = "messages")
	public static class MessageInfor implements Serializable {
		/**
		 * stype is the one column declared not null; every other column allows null.
		 */
		@DatabaseField(canBeNull = false)
		private int stype;

		@DatabaseField(canBeNull = true)
		private int srid;

		/**
		 * ORMLite fills this in on insert, so a new object holds 0 until it is created in the
		 * table, and values the server sent for id are replaced when the row is created.
		 */
		@DatabaseField(generatedId = true)
		private int id;

		/**
		 * Not a column; getCommentId reads it and setCmid writes it.
		 */
		private String cmid;

		@DatabaseField(canBeNull = true)
		private int status = 0;

		private int type;

		@DatabaseField(canBeNull = true)
		private String uicon;

		@DatabaseField(canBeNull = true)
		private int uid;

		@DatabaseField(canBeNull = true)
		private String uname;

		@DatabaseField(canBeNull = true)
		private String title;

		@DatabaseField(canBeNull = true)
		private String img;

		@DatabaseField(canBeNull = true)
		private String content;

		@DatabaseField(canBeNull = true)
		private String time;

		@DatabaseField(canBeNull = true)
		private int count;
        private int ctype;

        private String url;

        /**
         * Has a getter but no setter here, and is not stored.
         */
        private int local_type;
        @DatabaseField(canBeNull = true)
        private int suid;

		/**
		 * Not columns; set through the setters below, so a row loaded from the database starts
		 * with all three false.
		 */
		private boolean showDateTime;
		private boolean isTodayFirst;
		private boolean isTodayLast;

        public String getCommentId() {
            return cmid;
        }

        public void setCmid(String cmid) {
            this.cmid = cmid;
        }

		public int getCType() {
            return ctype;
        }

		public void setIsTodayFirst(boolean isTodayFirst) {
			this.isTodayFirst = isTodayFirst;
		}

		public void setIsTodayLast(boolean isTodayLast) {
			this.isTodayLast = isTodayLast;
		}

		public boolean isTodayFirst() {
			return isTodayFirst;
		}

		public boolean isTodayLast() {
			return isTodayLast;
		}

		public boolean isShowDateTime() {
			return showDateTime;
		}

		public void setShowDateTime(boolean showDateTime) {
			this.showDateTime = showDateTime;
		}

        public int getLocal_type() {
            return local_type;
        }

		public int getType() {
			return type;
		}

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public String getImg() {
			return img;
		}

		public String getUicon() {
			return uicon;
		}

		public int getUid() {
			return uid;
		}

		public String getUname() {
			return uname;
		}

		public void setUname(String uname) {
			this.uname = uname;
		}

		public String getContent() {
			return content;
		}

		public int getCount() {
			return count;
		}

		public void setCount(int count) {
			this.count = count;
		}

        /**
         * When type is above 0 and url parses to a positive number, that number is returned in
         * place of srid. For example, type 1 with url "345" gives 345, while type 0 returns the
         * stored srid whatever url holds. The string is parsed twice.
         */
        public int getSrid() {
            return type > 0 && Util.parseInt(url)>0 ? Util.parseInt(url):srid;
        }

		public int getStype() {
			return stype;
		}

		public String getTime() {
			return time;
		}

		public String getTitle() {
			return title;
		}

		public int getId() {
			return id;
		}

		public void setContent(String content) {
			this.content = content;
		}

		/**
		 * Changes only the fallback value; getSrid still prefers the number parsed from url when
		 * type is above 0.
		 */
		public void setSrid(int srid) {
			this.srid = srid;
		}

		public void setStype(int stype) {
			this.stype = stype;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		public int getStatus() {
			return status;
		}

	    public int getSuid() {
            return suid;
        }
	}

	/**
	 * Each list has its own count field, which is not derived from the list's size.
	 */
	public static class FindUserMsgsResponseData extends BaseResponseData {
		private List<MessageInfor> msgs;// 留言记录
		private int msgscount;// 留言记录数
		private List<MessageInfor> pushmsg;// 推送消息列表
		private int pushmsgcount;
		private List<MessageInfor> sysmsgs;// 系统消息列表
		private int sysmsgscount;
		private long ts;//query timestamp

		/**
		 * Returns the ts the server sent back, which is separate from the ts field of the request.
		 */
		public long getTimestamp() {
			return ts;
		}

		public List<MessageInfor> getMsgList() {
			return msgs;
		}

		public List<MessageInfor> getPushMsgList() {
			return pushmsg;
		}

		public List<MessageInfor> getSystemMessages() {
			return sysmsgs;
		}

		public int getSystemMessagesCount(){
			return sysmsgscount;
		}

		public int getUserMessagesCount(){
			return msgscount;
		}

		public int getPushMessagesCount(){
			return pushmsgcount;
		}

	}
}
