/*
 * Sends a recipe deletion to a fixed endpoint; the recipe id, given once at construction, is the
 * only field.
 */
package com.garritro.babyhealth.api.recipes;

import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.APIEmptyResponseData;

public class DeleteRecipes extends APIBaseRequest<APIEmptyResponseData> {

	//删除菜谱ID
	private int recipesId;

	public DeleteRecipes(int recipesId) {
		this.recipesId = recipesId;
	}

	@Override
	public String getUrl() {
		return APIConfig.RECIPE_BASE + "/v60/recipes/deleteRecipes";
	}

}
