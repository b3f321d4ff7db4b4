/*
 * Shows one recipe entry: an icon, a dinner section and a meal-addition section, with a divider
 * between the two sections. The child views are looked up once in the constructor, and setDate
 * shows or hides each part based on which texts are present.
 */
package com.garritro.babyhealth.biz.recipe.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.bthreemeals.GetPregnantRecipeList;
import com.garritro.lib.ui.view.BaseLinearLayout;

public class RecipeInfoView extends BaseLinearLayout {
    private ImageView icon = null;

    private View dinnerLayout = null;

    private View divider = null;

    private View additionLayout = null;

    private TextView dinnerContent = null;

    private TextView additionContent = null;


    public RecipeInfoView(Context context) {
        this(context, null, 0);
    }

    public RecipeInfoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecipeInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.widget_recipe_info, this);

        icon = (ImageView) findViewById(R.id.recipe_info_icon);
        dinnerLayout = findViewById(R.id.recipe_info_dinner_layout);
        divider = findViewById(R.id.recipe_info_dinner_divider);
        additionLayout = findViewById(R.id.recipe_info_addition_layout);
        dinnerContent = (TextView) findViewById(R.id.recipe_info_dinner_content);
        additionContent = (TextView) findViewById(R.id.recipe_info_addition_content);
    }


    /**
     * A null recipeInfo hides the whole view. Otherwise each section is shown only when its text
     * is non-empty, and the view itself is made visible again.
     */
    public void setDate(int resource, GetPregnantRecipeList.RecipeInfo recipeInfo) {

        if (null == recipeInfo) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Any Throwable from setting the icon background is only printed, so the text binding
        // below still runs.
        try {
            icon.setBackgroundResource(resource);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(recipeInfo.getDinner())) {
            dinnerLayout.setVisibility(GONE);
            divider.setVisibility(GONE);
        } else {
            dinnerLayout.setVisibility(VISIBLE);
            dinnerContent.setText(recipeInfo.getDinner());
        }
        if (TextUtils.isEmpty(recipeInfo.getMealAddition())) {
            additionLayout.setVisibility(GONE);
            divider.setVisibility(GONE);
        } else {
            additionLayout.setVisibility(VISIBLE);
            additionContent.setText(recipeInfo.getMealAddition());
        }
        // The divider is shown only when both texts are present. For example, dinner text without
        // addition text hides the addition section and the divider while the dinner section stays
        // visible.
        if (!TextUtils.isEmpty(recipeInfo.getDinner()) && !TextUtils.isEmpty(recipeInfo.getMealAddition())) {
            divider.setVisibility(VISIBLE);
        }
    }
}
