/*
 * Loads the recipe home screen for one month type. The only request field is monthType, which the
 * constructor sets. The reply bundles a list of guide entries, a preparation module with per-type
 * counts, tool items reused from HomeIndexData, and a diagram URL.
 */
package com.garritro.babyhealth.api.recipes;

import com.garritro.babyhealth.api.home.HomeIndexData;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.BaseResponseData;

import java.util.List;

public class GetRecipeHome extends APIBaseRequest<GetRecipeHome.GetRecipeHomeRsp> {

	public GetRecipeHome(int monthType) {
		this.monthType = monthType;
	}

	/**
	 * The only request value; it is set only through the constructor.
	 */
	private int monthType;

	@Override
	public String getUrl() {
		return APIConfig.BASE + "/recipes/getRecipeHome";
	}

	/**
	 * Has the same three string fields as GetPrimeFoodGuide.Entity but is a separate type, so a
	 * change to one is not mirrored in the other.
	 */
	public class PrimeFoodGuide {
		private String summary;
		private String title;
		private String skipModel;

		public String getSkipModel() {
			return skipModel;
		}

		public String getSummary() {
			return summary;
		}

		public String getTitle() {
			return title;
		}
	}

	/**
	 * One entry of the preparation module's list: a type string with three integer counts.
	 */
	public class PreparationCount {
		private int hoardedNum;
		private int num;
		private int pendingPurchaseNum;
		private String type;

		public int getHoardedNum() {
			return hoardedNum;
		}

		public int getNum() {
			return num;
		}

		public int getPendingPurchaseNum() {
			return pendingPurchaseNum;
		}

		public String getType() {
			return type;
		}
	}

	/**
	 * Groups the count list with a display text and a skipModel string.
	 */
	public class PreparationModule {
		private List<PreparationCount> preparationCountList;
		private String showText;
		private String skipModel;

		public List<PreparationCount> getPreparationCountList() {
			return preparationCountList;
		}

		public String getShowText() {
			return showText;
		}

		public String getSkipModel() {
			return skipModel;
		}
	}

	/**
	 * Has no isEmpty override, so the emptiness check is inherited from BaseResponseData.
	 */
	public class GetRecipeHomeRsp extends BaseResponseData{
		private List<PrimeFoodGuide> primeFoodGuideList;
		private PreparationModule preparationModule;
		private List<HomeIndexData.HomeToolListData> toolItemList;
		private String diagramUrl;

		public String getDiagramUrl() {
			return diagramUrl;
		}

		public PreparationModule getPreparationModule() {
			return preparationModule;
		}

		public List<PrimeFoodGuide> getPrimeFoodGuideList() {
			return primeFoodGuideList;
		}

		public List<HomeIndexData.HomeToolListData> getToolItemList() {
			return toolItemList;
		}
	}

}
