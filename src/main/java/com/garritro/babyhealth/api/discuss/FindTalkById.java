/*
 * Fetches one topic by id from COUP_BASE + "/v61/talk/findTalkById". The response bundles the
 * topic itself as a Talk, its vote choices as a list of Options and its image list talkimgs.
 * Options and Talk are plain holders that are read only through getters.
 */
package com.garritro.babyhealth.api.discuss;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.util.List;

public class FindTalkById extends APIBaseRequest<FindTalkById.FindTalkByIdResponse> {
	
	public FindTalkById(int id) {
        this.id = id;
    }
	
	private int id;

	@Override
	public String getUrl() {
		return APIConfig.COUP_BASE + "/v61/talk/findTalkById";
	}

	/**
	 * The getters return the stored list and object references directly, without copying them.
	 */
	public static class FindTalkByIdResponse extends BaseResponseData {
		List<String> talkimgs;
		
		private List<Options> options;
		
		private Talk talk;

		
		public List<Options> getOptions() {
			return options;
		}

		public Talk getTalk() {
			return talk;
		}
		
		public List<String> getTalkimgs() {
			return talkimgs;
		}
	}
	
	
	
	public static class Options {
		private int selectnums;
		private String title;
		private int id;
		private boolean isselect;
		
		public int getSelectnums() {
			return selectnums;
		}

		public String getTitle() {
			return title;
		}

		public int getId() {
			return id;
		}

		public boolean isselect() {
			return isselect;
		}
	}
	
	
	/**
	 * Topic detail: sharing URL, title, sendtime, pic, content, vote counts and several int codes
	 * (type, utype, mtype, vote_type) that this code passes through without interpreting.
	 */
	public static class Talk {
		private String shareurl;
		private int id;
		private String title;
		private String sendtime;
		private String pic;
		private int selectnums;
		private boolean isselect;

		private String content;
		/**
		 * The only field whose name differs from its getter; callers read vote_type through
		 * getVotetype.
		 */
		private int vote_type;
		private int type;
		private int utype;
		private int srid;
		private int mtype;
		
		public String getShareurl() {
			return shareurl;
		}

		public int getId() {
			return id;
		}

		public String getTitle() {
			return title;
		}

		public String getSendtime() {
			return sendtime;
		}

		public String getPic() {
			return pic;
		}

		public int getSelectnums() {
			return selectnums;
		}

		public boolean isselect() {
			return isselect;
		}

		public String getContent() {
			return content;
		}

		public int getVotetype() {
			return vote_type;
		}

		public int getType() {
			return type;
		}

		public int getUtype() {
			return utype;
		}

		public int getSrid() {
			return srid;
		}
		
		public int getMtype() {
			return mtype;
		}

	}

}
