/*
 * Holds a recipe flag and recipe name set by the constructor, plus a source string that stays null
 * until setSource is called; all three stay mutable through setters.
 */
package com.garritro.babyhealth.biz.photo.model;

import java.io.Serializable;

public class AdditionalInfo implements Serializable {
	private boolean isRecipe;
	private String recipeName;
	private String source;

	public AdditionalInfo(boolean isRecipe, String recipeName) {
		this.isRecipe = isRecipe;
		this.recipeName = recipeName;
	}

	public String getRecipeName() {
		return recipeName;
	}

	public String getSource() {
		return source;
	}

	public boolean isRecipe() {
		return isRecipe;
	}

	public void setRecipe(boolean isRecipe) {
		this.isRecipe = isRecipe;
	}

	public void setRecipeName(String recipeName) {
		this.recipeName = recipeName;
	}

	public void setSource(String source) {
		this.source = source;
	}
}
