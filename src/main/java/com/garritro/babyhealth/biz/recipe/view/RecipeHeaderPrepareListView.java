/*
 * Fills four fixed containers with preparation-list counts and sets the "more" link and
 * per-container clicks. Entry i of the module's list goes into container i, and its click opens
 * that entry's food menu and sends statistics.
 */
package com.garritro.babyhealth.biz.recipe.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.recipes.GetRecipeHome;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.babyhealth.databinding.LayoutRecipeHeaderPrepareListViewBinding;
import com.garritro.babyhealth.util.RecipeUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

public class RecipeHeaderPrepareListView extends BaseLinearLayout {

    LayoutRecipeHeaderPrepareListViewBinding binding;

    /**
     * The four containers in layout order. Entry i of the preparation list is drawn into bodys[i],
     * so only the first four entries have a slot.
     */
    private RelativeLayout[] bodys = new RelativeLayout[4];

    public RecipeHeaderPrepareListView(Context context) {
        this(context, null);
    }

    public RecipeHeaderPrepareListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecipeHeaderPrepareListView(Context context, AttributeSet attrs, int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_recipe_header_prepare_list_view, this, true);
        bodys[0] = binding.body1Container;
        bodys[1] = binding.body2Container;
        bodys[2] = binding.body3Container;
        bodys[3] = binding.body4Container;

    }

    private void showTitle(TextView textView, String title) {
        if (null != textView) {
            textView.setText(title);
        }
    }

    /**
     * For example, a count of 5 is shown as "（5）" with full-width parentheses.
     */
    private void showTitleCount(TextView textView, int count) {
        if (null != textView) {
            textView.setText("（" + count + "）");
        }

    }

    /**
     * Only the number is coloured; the markup is turned into styled text by Util.getHtml.
     */
    private void showHoardedCount(TextView textView, int count) {
        if (null != textView) {
            textView.setText(Util.getHtml("已囤<font color=#55CEAC>" + count + "</font>种"));

        }
    }

    private void showPendingPurchaseCount(TextView textView, int count) {
        if (null != textView) {
            textView.setText(Util.getHtml("待购<font color=#55CEAC>" + count + "</font>种"));
        }
    }

    /**
     * A null binding or null module leaves the view unchanged. A container whose entry is missing
     * or null keeps whatever it showed before.
     */
    public void setData(final GetRecipeHome.PreparationModule preparationModule) {
        if (null != binding && null != preparationModule) {
            binding.moreText.setText(preparationModule.getShowText());
            binding.moreText.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
                StatisticsUtil.onEvent(getContext(), "recipe", "准备清单");
                ComponentModelUtil.openSkipFromJson(getContext(), preparationModule.getSkipModel());
            }));

            if (Util.getCountGreaterThanZero(preparationModule.getPreparationCountList())) {
                for (int i = 0; i < preparationModule.getPreparationCountList().size(); i++) {
                    GetRecipeHome.PreparationCount preparationCount = Util.getItem(preparationModule.getPreparationCountList(), i);
                    if (null != preparationCount) {
                        // Children 1 to 4 of each container must be TextViews, holding the title,
                        // the total, the hoarded count and the pending count; child 0 is not
                        // touched.
                        showTitle((TextView) bodys[i].getChildAt(1), preparationCount.getType());
                        showTitleCount((TextView) bodys[i].getChildAt(2), preparationCount.getNum());
                        showHoardedCount((TextView) bodys[i].getChildAt(3), preparationCount.getHoardedNum());
                        showPendingPurchaseCount((TextView) bodys[i].getChildAt(4), preparationCount.getPendingPurchaseNum());
                        // The listener captures this entry, so each container opens its own type.
                        bodys[i].setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
                            RouterUtil.openFoodMenus(preparationCount.getType());
                            StatisticsUtil.onEvent(getContext(), "recipe", "准备清单展开项点击");
                            // getTag() is read at click time and must hold an Integer that indexes
                            // RecipeUtil.ageGroupLabels.
                            StatisticsUtil.onGioEvent("feeding_tool_click", "meautitle", RecipeUtil.ageGroupLabels[(int) getTag()], "tooltitle", preparationCount.getType());
                        }));
                    }
                }
            }
        }
    }
}
