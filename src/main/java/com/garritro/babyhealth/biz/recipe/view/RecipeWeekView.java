/*
 * A week view limited to two pages that logs a statistics event when the user pages back to
 * position 0.
 */
package com.garritro.babyhealth.biz.recipe.view;

import android.content.Context;
import android.util.AttributeSet;

import com.garritro.lib.ui.view.WeekView;
import com.garritro.lib.util.StatisticsUtil;

public class RecipeWeekView extends WeekView {
    public RecipeWeekView(Context context) {
        super(context);
    }

    /**
     * Only this constructor turns on the recipe process tip; views built with the context-only
     * constructor keep the WeekView default.
     */
    public RecipeWeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setProcessTipShowForRecipe(true);
    }

    @Override
    public int getMaxWeekCount() {
        // 显示最近两周的数据
        return 2;
    }

    @Override
    public void onPageSelected(int position) {
        // Only position 0 is logged, under the label for switching to the previous week.
        if (position == 0) {
            StatisticsUtil.onEvent(getContext(), "recipe", "辅食记录模块切到上周数");
        }
    }
}
