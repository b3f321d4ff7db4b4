package com.garritro.babyhealth.api.tool;

import java.io.Serializable;

/**
 * The member's mark on one food material: how well the baby accepts it (acceptLevel, 0 = not
 * marked) and whether it caused an allergy (allergy, -1 = not marked). Sent by the add/update
 * acceptability requests and listed in the food mark dialog.
 */
public class FoodAcceptability implements Serializable {

    private int id;
    private String name;
    private int acceptLevel;
    private int allergy = -1;
    /** Id of the existing mark; empty when the food is not marked yet. */
    private String foodMaterialsTagUserId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAcceptLevel() {
        return acceptLevel;
    }

    public void setAcceptLevel(int acceptLevel) {
        this.acceptLevel = acceptLevel;
    }

    public int getAllergy() {
        return allergy;
    }

    public void setAllergy(int allergy) {
        this.allergy = allergy;
    }

    public String getFoodMaterialsTagUserId() {
        return foodMaterialsTagUserId;
    }

    public void setFoodMaterialsTagUserId(String foodMaterialsTagUserId) {
        this.foodMaterialsTagUserId = foodMaterialsTagUserId;
    }
}
