package com.garritro.babyhealth.biz.photo.model;

/**
 * What a photo selection is for: the source screen that opened the picker and, for recipes, the
 * food's name.
 */
public class PhotoSelectInfo implements java.io.Serializable {

    public static final String SOURCE_RECIPE = "recipe";
    public static final String SOURCE_OTHER = "other";

    private final String source;
    private final String foodName;

    public PhotoSelectInfo(boolean fromRecipe, String foodName) {
        this.source = fromRecipe ? SOURCE_RECIPE : SOURCE_OTHER;
        this.foodName = foodName;
    }

    public String getSource() {
        return source;
    }

    public String getFoodName() {
        return foodName;
    }
}
