/*
 * Shows a card row of up to three recipe cells, each an image above a name, that open a recipe
 * detail when tapped. initChildView runs first: it takes the first three LinearLayout children of
 * recipe_layout, sizes them into equal columns with square images and attaches click handlers.
 * updateViewContent later fills those same cells from the food list and hides or shows the whole
 * card by the audit switch. The item id travels through each cell's tag from update to click. The
 * more-info action opens the shared recipe list.
 */
package com.garritro.babyhealth.biz.record.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.babylog.GetRecordHome;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.view.RoundCornerImageView;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

/**
 * 宝宝记录-食谱
 */

public class RecordItemRecipeView extends RecordItemBaseView<GetRecordHome.Food> {

    private static final int COLUMNS = 3;

    private LinearLayout recipeLayout;

    private LinearLayout[] recipeItemViews;

    public RecordItemRecipeView(Context context) {
        this(context, null);
    }

    public RecordItemRecipeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordItemRecipeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.record_item_recipe;
    }

    @Override
    public void initChildView(View childView) {
        if (childView != null) {
            recipeLayout = childView.findViewById(R.id.recipe_layout);
            recipeItemViews = new LinearLayout[COLUMNS];
            if (recipeLayout != null && recipeLayout.getChildCount() > 0) {
                int count = recipeLayout.getChildCount();
                if (count > COLUMNS) {
                    count = COLUMNS;
                }
                // Splits the screen width, minus 25dp and 11dp on each side, evenly into three
                // columns; at 1080px wide with 1dp = 3px this is (1080 - 150 - 66) / 3 = 288px.
                int columnWpIdth = (context.getResources().getDisplayMetrics().widthPixels - 2 * Util.dpToPixel(context, 25) - 2 * Util.dpToPixel(context, 11)) / COLUMNS;
                for (int i = 0, index = 0; i < count; i++) {
                    View itemView = recipeLayout.getChildAt(i);
                    // Children that are not LinearLayouts are skipped and take no slot in
                    // recipeItemViews.
                    if (itemView instanceof LinearLayout) {
                        itemView.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
                            RouterUtil.openCoupDetailSimple(null, (String) itemView.getTag(), false, null);
                            StatisticsUtil.onEvent(context, "baby_tab", "辅食-单条点击");
                        }));
                        LinearLayout childView1 = (LinearLayout) itemView;
                        recipeItemViews[index++] = childView1;
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemView.getLayoutParams();
                        if (layoutParams != null) {
                            layoutParams.width = columnWpIdth;
                            // Each cell is a square image plus 48dp for the caption, e.g. 288px +
                            // 144px = 432px high.
                            layoutParams.height = columnWpIdth + Util.dpToPixel(context, 48);
                        }
                        // The first child of each cell becomes a column-wide square;
                        // updateViewContent expects it to be the image and the second child to be
                        // the name text.
                        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) childView1.getChildAt(0).getLayoutParams();// 辅食图片
                        if (layoutParams1 != null) {
                            layoutParams1.height = columnWpIdth;
                            layoutParams1.width = columnWpIdth;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void updateViewContent(GetRecordHome.Food food) {
        // With the audit switch on, the card, its recipe row and its category header are all
        // hidden; otherwise all three are shown again, so a later call undoes an earlier hide.
        if (BaseApplication.isAuditSwitchOn()) {
            if (recipeLayout != null) {
                recipeLayout.setVisibility(GONE);
            }
            if (categoryLayout != null)
                categoryLayout.setVisibility(GONE);
            setVisibility(GONE);
        } else {
            if (recipeLayout != null) {
                recipeLayout.setVisibility(VISIBLE);
            }
            if (categoryLayout != null)
                categoryLayout.setVisibility(VISIBLE);
            setVisibility(VISIBLE);
        }
        // Cells are filled only when data exists; with a null or empty list they keep whatever
        // they last showed.
        if (food != null && recipeItemViews != null && Util.getCount(food.getList()) > 0) {
            for (int i = 0, index = 0; i < COLUMNS; i++) {
                LinearLayout layout = recipeItemViews[i];
                // Every cell is first made invisible rather than gone, so a list shorter than
                // three leaves blank cells that keep the column widths.
                layout.setVisibility(View.INVISIBLE);
                GetRecordHome.FoodItem item = Util.getItem(food.getList(), i);
                if (item != null) {
                    LinearLayout itemView = recipeItemViews[index++];
                    if (itemView != null) {
                        itemView.setVisibility(VISIBLE);
                        itemView.setTag(item.getId());
                        View liChildView = itemView.getChildAt(0);
                        if (liChildView instanceof RoundCornerImageView) {
                            ImageUtil.displayImage(item.getUrl(), (ImageView) liChildView);
                        }
                        View liChildView1 = itemView.getChildAt(1);
                        if (liChildView1 instanceof TextView) {
                            ((TextView) liChildView1).setText(item.getName());
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onMoreInfoViewClick() {
        RouterUtil.openEveryoneRecipe();
        StatisticsUtil.onEvent(context, "baby_tab", "辅食-更多食谱点击");
    }

    @Override
    public void onItemClick() {

    }
}
