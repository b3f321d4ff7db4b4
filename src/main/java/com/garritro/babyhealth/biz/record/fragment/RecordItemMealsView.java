/*
 * Shows one meal slot of a pregnancy recipe: the item's type picks the slot name, and the main and
 * extra dish texts each hide their label when empty. The last row of the group also gets a
 * background image, bottom padding and an entry to the food-material category screen. Tapping a
 * row does nothing; navigation runs only through the "more" link and that entry.
 */
package com.garritro.babyhealth.biz.record.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.babylog.GetRecordHome;
import com.garritro.babyhealth.api.bthreemeals.GetPregnantRecipeList;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class RecordItemMealsView  extends RecordItemBaseView<GetRecordHome.PregnantRecipeItem> {

    private RelativeLayout contentRl;

    private TextView dateTv;

    private TextView dinnerTv;

    private TextView extraMealTv;

    private TextView recipeTv;

    private TextView extraRecipeTv;

    private ImageView mealsBgIv;

    private View lastPaddingView;

    private View foodMaterialEntry;

    private ImageView foodMaterialBg;

    public RecordItemMealsView(Context context) {
        this(context, null);
    }

    public RecordItemMealsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordItemMealsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_item_meals;
    }

    @Override
    public void initChildView(final View contentView) {
        if (contentView != null) {
            dateTv = contentView.findViewById(R.id.date_tv);
            dinnerTv = contentView.findViewById(R.id.dinner_tv);
            recipeTv = contentView.findViewById(R.id.recipe_tv);
            extraMealTv = contentView.findViewById(R.id.extra_meal_tv);
            extraRecipeTv = contentView.findViewById(R.id.extra_recipe_tv);
            mealsBgIv = contentView.findViewById(R.id.meals_bg_iv);
            contentRl = contentView.findViewById(R.id.content_rl);
            lastPaddingView = contentView.findViewById(R.id.last_padding);
            foodMaterialEntry = contentView.findViewById(R.id.food_material);
            foodMaterialBg = contentView.findViewById(R.id.food_material_bg);
        }
    }

    @Override
    public void onItemClick() {
    }

    @Override
    public void onMoreInfoViewClick() {
        RouterUtil.openRecipePregnantList();

        StatisticsUtil.onEvent(context, "mom_tab", "三餐-列表点击");
    }

    @Override
    public void updateViewContent(final GetRecordHome.PregnantRecipeItem item) {
        GetPregnantRecipeList.RecipeInfo pregnantRecipeInfo = item.getInfo();
        if (pregnantRecipeInfo != null) {
            // contentRl is used without a null check, so the layout must contain content_rl before
            // any bind.
            contentRl.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(contentRl, View.VISIBLE);
            int type = item.getType();
            if (dateTv != null) {
                String[] mealsTypes = context.getResources().getStringArray(R.array.record_prenatal_recipe);
                // type indexes the record_prenatal_recipe array directly; a value outside 0 to
                // length-1 throws ArrayIndexOutOfBoundsException. Example: type 0 shows the
                // array's first entry.
                dateTv.setText(mealsTypes[type]);
            }
            if (extraRecipeTv != null) {
                extraRecipeTv.setText(pregnantRecipeInfo.getMealAddition());
                // The extra label follows the visibility of the extra dish text, but is updated
                // only when extraRecipeTv exists.
                int visibility = TextUtils.isEmpty(pregnantRecipeInfo.getMealAddition()) ? View.GONE : View.VISIBLE;
                extraRecipeTv.setVisibility(visibility);
                VdsAgent.onSetViewVisibility(extraRecipeTv, visibility);
                if (extraMealTv != null) {
                    extraMealTv.setVisibility(visibility);
                    VdsAgent.onSetViewVisibility(extraMealTv, visibility);
                }
            }

            if (recipeTv != null) {
                recipeTv.setText(pregnantRecipeInfo.getDinner());
                // Same pairing for the main dish: an empty getDinner() hides both the dish text
                // and its dinnerTv label.
                int visibility = TextUtils.isEmpty(pregnantRecipeInfo.getDinner()) ? View.GONE : View.VISIBLE;
                recipeTv.setVisibility(visibility);
                VdsAgent.onSetViewVisibility(recipeTv, visibility);
                if (dinnerTv != null) {
                    dinnerTv.setVisibility(visibility);
                    VdsAgent.onSetViewVisibility(dinnerTv, visibility);
                }
            }
            if (mealsBgIv != null) {
                // The background image is shown only on the last row; other rows hide it so a
                // reused view does not keep it.
                if (item.isLast()) {
                    mealsBgIv.setBackgroundResource(R.drawable.threemeals_bg);
                    mealsBgIv.setVisibility(View.VISIBLE);
                } else {
                    mealsBgIv.setVisibility(View.GONE);
                }
            }

            if (lastPaddingView != null) {
                int visibility = item.isLast() ? View.VISIBLE : View.GONE;
                lastPaddingView.setVisibility(visibility);
                VdsAgent.onSetViewVisibility(lastPaddingView, visibility);
            }
        } else {
            // With no recipe info only the content block is hidden; the last-row food-material
            // entry below is still applied.
            contentRl.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(contentRl, View.GONE);
        }

        if (foodMaterialEntry != null) {
            if (item.isLast()) {
                // foodMaterialBg is used without its own null check, so it must exist whenever
                // food_material does; the listener is replaced on each last-row bind.
                foodMaterialBg.setBackgroundResource(R.drawable.record_food_material);
                foodMaterialEntry.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(foodMaterialEntry, View.VISIBLE);

                foodMaterialEntry.setOnClickListener(new WithoutDoubleClickCheckListener(view -> {
                    RouterUtil.openRecipeCategory(0);

                    StatisticsUtil.onEvent(context, "mom_tab", "三餐-能不能吃入口点击");
                }));
            } else {
                foodMaterialEntry.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(foodMaterialEntry, View.GONE);
            }
        }
    }

}
