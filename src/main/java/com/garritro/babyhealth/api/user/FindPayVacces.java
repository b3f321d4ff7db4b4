/*
 * Fetches the paid vaccine list from APIConfig.BASE plus "/vaccine/findPayVacces". The reply holds
 * a list of NoFrees groups, each pairing a minfo string with a list of NoFreesItem vaccines. Each
 * item exposes its stored int flags as booleans through its getters, while its setters take the
 * raw ints.
 */
package com.garritro.babyhealth.api.user;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.util.Util;

import java.io.Serializable;
import java.util.List;

public class FindPayVacces extends APIBaseRequest<FindPayVacces.FindPayVaccesResponseData> {

	@Override
	public String getUrl() {
		return APIConfig.BASE + "/vaccine/findPayVacces";
	}

	public static class FindPayVaccesResponseData extends BaseResponseData {
		private List<NoFrees> nofrees;

		public List<NoFrees> getNoFrees() {
			return nofrees;
		}

		/**
		 * Reports empty from the item count of nofrees alone, with no separate null test.
		 */
		@Override
		public boolean isEmpty() {
			return Util.getCount(nofrees) == 0;
		}
	}

	public static class NoFrees implements Serializable {

		private String minfo;
		private List<NoFreesItem> ls;

		public String getMinfo() {
			return minfo;
		}

		/**
		 * Returns the nested ls list itself; NoFrees has no setters, so the list and minfo are
		 * whatever the instance was built with.
		 */
		public List<NoFreesItem> getOnFreesItem() {
			return ls;
		}
	}

	public static class NoFreesItem implements Serializable {

		private int id;

		private String name;

		/**
		 * 是否免费:0不免费，1免费
		 */
		private int is_free;

		private String pandemic;

		private int is_inoculation;

		private int is_must;

		private int end_age;

		private int start_age;

		private String timesinfo;

		private String month_info;

		private int isadd;

		private String stime;

		private int isapplies;

		public int getEnd_age() {
			return end_age;
		}

		public int getId() {
			return id;
		}

		/**
		 * Follows the field comment above, where 1 means free: is_free 1 gives true and 0 gives
		 * false.
		 */
		public boolean getIs_free() {
			return is_free == 1;
		}

		/**
		 * is_inoculation, is_must and isadd follow the same rule, reading true only for exactly 1.
		 */
		public boolean getIs_inoculation() {
			return is_inoculation == 1;
		}

		public boolean getIs_must() {
			return is_must == 1;
		}

		public boolean getIsadd() {
			return isadd == 1;
		}

		/**
		 * Reversed polarity compared with the other flags: true only when isapplies is 0, so
		 * setIsapplies(1) makes this return false.
		 */
		public boolean getIsapplies() {
			return isapplies == 0;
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

		public void setEnd_age(int end_age) {
			this.end_age = end_age;
		}

		public void setId(int id) {
			this.id = id;
		}

		public void setIs_free(int is_free) {
			this.is_free = is_free;
		}

		public void setIs_inoculation(int is_inoculation) {
			this.is_inoculation = is_inoculation;
		}

		public void setIs_must(int is_must) {
			this.is_must = is_must;
		}

		public void setIsadd(int isadd) {
			this.isadd = isadd;
		}

		public void setIsapplies(int isapplies) {
			this.isapplies = isapplies;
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
	}
}
