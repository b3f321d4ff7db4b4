/*
 * Builds a request that creates a custom recipe. The constructor fills the text and month fields
 * and sets user_type from the stored profile. The image list is marked with OmittedAnnotation and
 * is written into the query string by getUrl. setImagUrlList replaces that list, so it must run
 * before the URL is built to take effect.
 */
package com.garritro.babyhealth.api.recipes;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.lib.api.OmittedAnnotation;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.util.ProfileUtil;

import java.util.List;

public class AddRecipes extends APIBaseRequest<APIEmptyResponseData> {

	private String pic;
	private String name;
	private int startMonth;
	private int endMonth;
	private String monthInfo;
	private int useTime;
	private String foodMaterials;
	private String content;
	private String source;
	/**
	 * Set to 1 when ProfileUtil reports the profile as pregnant, otherwise 0; it is read once at
	 * construction, so a later profile change does not update an existing request.
	 */
	private int user_type;
	@OmittedAnnotation
	private List<String> addRecipesImg;

	public AddRecipes(String recipesPic,
					  String recipesName,
					  int startMonth,
					  int endMonth,
					  String monthInfo,
					  int useTime,
					  String foodMaterials,
					  String content,
					  List<String> addRecipesImg) {
		this.pic = recipesPic;
		this.name = recipesName;
		// Only -1 is replaced by Integer.MIN_VALUE; any other start month, such as 6, is kept as
		// given.
		this.startMonth = startMonth == -1 ? Integer.MIN_VALUE : startMonth;
		this.endMonth = endMonth;
		this.monthInfo = monthInfo;
		this.useTime = useTime;
		this.foodMaterials = foodMaterials;
		this.content = content;
		this.addRecipesImg = addRecipesImg;
		this.user_type = ProfileUtil.isPregnant(BaseApplication.getContext()) ? 1 : 0;
	}

	@Override
	public String getUrl() {
		StringBuilder sb = new StringBuilder();
		// A null list and an empty list both leave the builder empty, so the bare path is
		// returned.
		if (addRecipesImg != null) {
			for (String url : addRecipesImg) {
				sb.append("addRecipesImg=");
				sb.append(url);
				sb.append("&");
			}

		}
		if(sb.length() == 0) {
			return APIConfig.RECIPE_BASE + "/v60/recipes/addRecipes";
		} else {
			// For images a and b the builder holds "addRecipesImg=a&addRecipesImg=b&", and the
			// substring drops the trailing ampersand.
			return APIConfig.RECIPE_BASE + "/v60/recipes/addRecipes?" + sb.substring(0, sb.length() - 1);
		}
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	/**
	 * This is the only place source is set; the constructor leaves it null.
	 */
	public void setSource(String source) {
		this.source = source;
	}

	public String getPic() {
		return pic;
	}

	public String getName() {
		return name;
	}

	public String getMonthInfo() {
		return monthInfo;
	}

	public String getSource() {
		return source;
	}

	public String getContent() {
		return content;
	}

	public List<String> getImagUrlList() {
		return addRecipesImg;
	}

	public void setImagUrlList(List<String> imagUrlList) {
		this.addRecipesImg = imagUrlList;
	}
}
