/*
 * Requests a mixed same-age feed from the same findCoupPageByAge path as FindCoupPageByAge, but
 * reads the reply as pages of HybridSameAgeInfo. Each item carries a type, next to slots for a
 * coup, banners, a discussion, a recipe and a daily entry.
 */
package com.garritro.babyhealth.api.coup;

import com.garritro.babyhealth.api.home.GetUserRecipeListReq;
import com.garritro.babyhealth.api.home.HomeIndexRequest;
import com.garritro.babyhealth.api.sxiaoyuanzirc.GetHotSpot;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;
import com.garritro.lib.api.CommonPageData;
import com.garritro.lib.api.bbanner.GetBannerRequest;
import com.garritro.lib.api.coup.FindCoupPageByKidRequest;
import com.garritro.lib.util.BabyDateUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;

import java.util.List;

public class FindHybridSameAge extends APIBaseRequest<FindHybridSameAge.HybridSameAgeRsp> {

	private int ageday;
	private int id;
	private int pageSize = 30;
	/**
	 * Stays 0 because this class never sets it. The age always comes from the baby birthday,
	 * unlike FindCoupPageByAge, which uses the due date during pregnancy.
	 */
	private int isgestation = 0;

	public FindHybridSameAge(int id) {
		this.id = id;
		// Uses the same day arithmetic as FindCoupPageByAge: both times are cut to day start, then
		// the difference is divided by 86400000 ms per day.
		long curTime = BabyDateUtil.getDayStartTime(System.currentTimeMillis());
		long birthTime = UserInforUtil.getBabyBirthdayTimestamp();
		birthTime = BabyDateUtil.getDayStartTime(birthTime);
		ageday = (int) ((curTime - birthTime) / 86400000L);
	}

	@Override
	public String getUrl() {
		return APIConfig.COUP_BASE + "/v612/coup/findCoupPageByAge";
	}

	public static class HybridSameAgeInfo {

		private FindCoupPageByKidRequest.CoupDetailResponseData.CoupDetail coup;
		private List<GetBannerRequest.Banner> banners;
		private HomeIndexRequest.Discuss talk;
		private GetUserRecipeListReq.RecipeInfor recipe;
		private GetHotSpot.DailyInfo richang;
		private int type;

		public HybridSameAgeInfo(int type) {
			this.type = type;
		}

		public List<GetBannerRequest.Banner> getBanner() {
			return banners;
		}

		public FindCoupPageByKidRequest.CoupDetailResponseData.CoupDetail getCoup() {
			return coup;
		}

		public GetHotSpot.DailyInfo getDaily() {
			return richang;
		}

		public HomeIndexRequest.Discuss getDiscuss() {
			return talk;
		}

		public GetUserRecipeListReq.RecipeInfor getRecipe() {
			return recipe;
		}

		public int getType() {
			return type;
		}
	}

	public static class HybridSameAgeRsp extends BaseResponseData {

		private CommonPageData<HybridSameAgeInfo> pagelist;

		public CommonPageData<HybridSameAgeInfo> getPagelist() {
			return pagelist;
		}

		/**
		 * A missing pagelist or an empty first page counts as empty, but page 2 with no content
		 * gives false, so later empty pages are not reported as empty.
		 */
		@Override
		public boolean isEmpty() {
			return pagelist == null
					|| (pagelist.getPageNumber() == 1 && Util.getCount(pagelist.getContent()) == 0);
		}
	}

}
