/*
 * Fetches the antenatal checkup list from APIConfig.BASE plus "/antenatal/findAntenatals"; the
 * reply wraps a list of Antens entries, and each entry turns its int flags into booleans through
 * its getters.
 */
package com.garritro.babyhealth.api.user;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.util.Util;

import java.util.List;

/**
 * 产检列表
 */
public class FindAntenatals extends APIBaseRequest<FindAntenatals.FindAntenatalsResponseData> {

	@Override
	public String getUrl() {
		return APIConfig.BASE + "/antenatal/findAntenatals";
	}

    public static class FindAntenatalsResponseData extends BaseResponseData {

		private List<Antens> antens;

		public List<Antens> getAntenses() {
			return antens;
		}

		@Override
		public boolean isEmpty() {
			// Unlike the topic search reply, there is no separate null test here, so emptiness
			// rests entirely on what Util.getCount returns for the list.
			return Util.getCount(antens) == 0;
		}
	}

	public static class Antens {

		private String atime;

		private String check_project;

		private int ent_time;

		private int id;

		private int is_antenatal;

		private int isapplies;

		private String name;

		private int start_time;

		private boolean isShowGuide;

		/**
		 * Starts true for every entry; setAntensData is the only way to turn it off.
		 */
		private boolean isAntensData = true;

		public String getAtime() {
			return atime;
		}

		public String getCheck_project() {
			return check_project;
		}

		public int getEnt_time() {
			return ent_time;
		}

		public int getId() {
			return id;
		}

		/**
		 * True only when is_antenatal is exactly 1; 0, 2 or any other value gives false.
		 */
		public boolean getIs_antenatal() {
			return is_antenatal == 1;
		}

		/**
		 * Inverted mapping: true only when isapplies is 0, so a stored 1 reads as false.
		 */
		public boolean getIsapplies() {
			return isapplies == 0;
		}

		public String getName() {
			return name;
		}

		public int getStart_time() {
			return start_time;
		}

		public boolean isAntensData() {
			return isAntensData;
		}

		public boolean isShowGuide() {
			return isShowGuide;
		}

		public void setAntensData(boolean antensData) {
			isAntensData = antensData;
		}

		public void setAtime(String atime) {
			this.atime = atime;
		}

		public void setIs_antenatal(int is_antenatal) {
			this.is_antenatal = is_antenatal;
		}

		public void setShowGuide(boolean showGuide) {
			isShowGuide = showGuide;
		}
	}
}
