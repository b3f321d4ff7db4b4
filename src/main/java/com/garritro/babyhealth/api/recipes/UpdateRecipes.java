/*
 * Builds a request that edits an existing recipe identified by recipesId. The constructor sets the
 * text, month and deleted-image fields. Images to add are marked with OmittedAnnotation and are
 * written into the query string by getUrl. The setters can replace either image list or the
 * thumbnail after construction. getUrl reads the add list on each call, so changes must come
 * before the URL is built. Unlike AddRecipes, this request has no source or user_type field.
 */
package com.garritro.babyhealth.api.recipes;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.lib.api.OmittedAnnotation;

import java.util.List;

/**
 <p>
 Description: 编辑菜谱
 </p >
 */
public class UpdateRecipes extends APIBaseRequest<APIEmptyResponseData> {

	private int recipesId;

	private String pic;
	private String name;
	private String monthInfo;
	private int startMonth;
	private int endMonth;
	private int useTime;
	private String foodMaterials;
	private String content;
	/**
	 * The images to remove stay in a regular field, while the images to add go into the URL.
	 */
	private List<String> deleteRecipesImg;

	@OmittedAnnotation
	private List<String> addRecipesImg;

	/**
	 * 编辑菜谱
	  * @param recipesId	编辑菜谱-ID
	 * @param recipesPic	自定义菜谱-菜谱缩略图
	 * @param recipesName	自定义菜谱-菜谱名称
	 * @param monthInfo	自定义菜谱-月龄区间ID
	 * @param startMonth 开始月份
	 * @param endMonth	结束月份
	 * @param useTime	自定义菜谱-制作耗时
	 * @param foodMaterials	自定义菜谱-食材
	 * @param content	自定义菜谱-菜谱内容
	 * @param deleteRecipesImg	编辑菜谱-删除图片列表
	 * @param addUrlList 编辑菜谱-添加图片列表
	 */
	public UpdateRecipes(int recipesId,
						 String recipesPic,
						 String recipesName,
						 String monthInfo,
						 int startMonth,
						 int endMonth,
						 int useTime,
						 String foodMaterials,
						 String content,
						 List<String> deleteRecipesImg,
						 List<String> addUrlList) {
		this.recipesId = recipesId;
		this.pic = recipesPic;
		this.name = recipesName;
		this.monthInfo = monthInfo;
		// As in AddRecipes, only -1 becomes Integer.MIN_VALUE; other months, such as 3, are kept.
		this.startMonth = startMonth == -1 ? Integer.MIN_VALUE : startMonth;
		this.endMonth = endMonth;
		this.useTime = useTime;
		this.foodMaterials = foodMaterials;
		this.content = content;
		this.deleteRecipesImg = deleteRecipesImg;
		this.addRecipesImg = addUrlList;
	}

	@Override
	public String getUrl() {
		StringBuilder sb = new StringBuilder();
		// A null or empty add list gives the bare updateRecipes path; for URLs x and y the query
		// becomes "addRecipesImg=x&addRecipesImg=y" once the trailing ampersand is cut.
		if (addRecipesImg != null) {
			for (String url : addRecipesImg) {
				sb.append("addRecipesImg=");
				sb.append(url);
				sb.append("&");
			}

		}
		if(sb.length() == 0) {
			return APIConfig.RECIPE_BASE + "/v60/recipes/updateRecipes";
		} else {
			return APIConfig.RECIPE_BASE + "/v60/recipes/updateRecipes?" + sb.substring(0, sb.length() - 1);
		}
	}

	public List<String> getAddRecipesImg() {
		return addRecipesImg;
	}

	public String getContent() {
		return content;
	}

	public List<String> getDeleteRecipesImg() {
		return deleteRecipesImg;
	}

	public String getMonthInfo() {
		return monthInfo;
	}

	public String getName() {
		return name;
	}

	public String getPic() {
		return pic;
	}

	/**
	 * The getter name differs from the field; it returns recipesId.
	 */
	public int getRecipeId() {
		return recipesId;
	}

	public void setAddRecipesImg(List<String> addRecipesImg) {
		this.addRecipesImg = addRecipesImg;
	}

	public void setDeleteRecipesImg(List<String> deleteRecipesImg) {
		this.deleteRecipesImg = deleteRecipesImg;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}
}
