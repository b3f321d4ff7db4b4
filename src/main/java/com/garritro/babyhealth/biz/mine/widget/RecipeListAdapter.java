/*
 * Adapts a list of recipes to a list view, building every row in code instead of from a layout.
 * The list is kept as given, and while it is null or empty the adapter reports one centred tip row
 * whose text depends on the loading flag and the tip resource. Two view types keep recycled tip
 * views and recipe rows apart, and each recipe row stores its RowHolder as the root's tag so a
 * recycled row is rebound instead of rebuilt.
 */
package com.garritro.babyhealth.biz.mine.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritro.babyhealth.api.home.GetUserRecipeListReq;
import com.garritro.lib.util.ImageUtil;

import java.util.List;

/**
 * A list of recipes (picture, name, age range and praise count). While the list is empty it shows
 * one row: "loading" while loading, else the empty tip.
 */
public class RecipeListAdapter extends BaseAdapter {

    protected final Context context;
    /**
     * May be null; every read goes through isEmpty, so null behaves like an empty list.
     */
    protected final List<? extends GetUserRecipeListReq.RecipeInfor> recipes;
    /**
     * String resource id of the empty tip; 0 means none, and the fixed text is shown instead.
     */
    private final int emptyTipRes;
    /**
     * Read only by the empty tip row, so it changes nothing until getView runs again.
     */
    private boolean loading;

    public RecipeListAdapter(Context context, List<? extends GetUserRecipeListReq.RecipeInfor> recipes, int emptyTipRes) {
        this.context = context;
        this.recipes = recipes;
        this.emptyTipRes = emptyTipRes;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isLoading() {
        return loading;
    }

    private boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    @Override
    public int getCount() {
        // An empty list still reports one row so the tip can be drawn; for example null or size 0
        // gives 1, size 3 gives 3.
        return isEmpty(recipes) ? 1 : recipes.size();
    }

    @Override
    public GetUserRecipeListReq.RecipeInfor getItem(int position) {
        // Returns null for the tip row and for out-of-range positions instead of throwing.
        return isEmpty(recipes) || position < 0 || position >= recipes.size() ? null : recipes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Type 0 is the tip row and type 1 a recipe row, so the list view never passes a tip
        // TextView to a recipe row or the reverse.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return isEmpty(recipes) ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (isEmpty(recipes)) {
            // A recycled view is reused only when it is a TextView, that is, an earlier tip row.
            TextView tip = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
            tip.setGravity(Gravity.CENTER);
            int pad = dp(40);
            tip.setPadding(pad, pad, pad, pad);
            // Loading wins over the tip; with emptyTipRes 0 the fixed text is used.
            if (loading) {
                tip.setText("加载中...");
            } else if (emptyTipRes != 0) {
                tip.setText(emptyTipRes);
            } else {
                tip.setText("暂无食谱");
            }
            return tip;
        }
        RowHolder holder;
        // The tag check tells a recycled recipe row from any other view; without it a tip view
        // would be cast to RowHolder.
        if (convertView != null && convertView.getTag() instanceof RowHolder) {
            holder = (RowHolder) convertView.getTag();
        } else {
            holder = new RowHolder(context);
            convertView = holder.root;
        }
        GetUserRecipeListReq.RecipeInfor recipe = getItem(position);
        // A null recipe leaves the row unbound, keeping whatever a recycled row showed before.
        if (recipe != null) {
            holder.bind(recipe);
        }
        return convertView;
    }

    protected int dp(int v) {
        // Converts dp to pixels with the screen density and truncates, for example 15 dp at
        // density 2 gives 30 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, context.getResources().getDisplayMetrics());
    }

    /** One recipe row built in code: picture left, name / age / praise count right. */
    protected class RowHolder {
        final LinearLayout root;
        final ImageView pic;
        final TextView name;
        final TextView info;

        RowHolder(Context c) {
            // Horizontal row: a fixed 90 by 68 dp picture, then a text column with width 0 and
            // weight 1 so it takes the rest of the width.
            root = new LinearLayout(c);
            root.setOrientation(LinearLayout.HORIZONTAL);
            root.setPadding(dp(15), dp(10), dp(15), dp(10));
            pic = new ImageView(c);
            pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
            root.addView(pic, new LinearLayout.LayoutParams(dp(90), dp(68)));
            LinearLayout texts = new LinearLayout(c);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(dp(10), 0, 0, 0);
            name = new TextView(c);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            name.setTextColor(Color.parseColor("#333333"));
            name.setMaxLines(2);
            name.setEllipsize(TextUtils.TruncateAt.END);
            info = new TextView(c);
            info.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            info.setTextColor(Color.parseColor("#999999"));
            texts.addView(name);
            texts.addView(info);
            root.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            // Lets getView find this holder again when the row is recycled.
            root.setTag(this);
        }

        void bind(GetUserRecipeListReq.RecipeInfor recipe) {
            name.setText(recipe.getName());
            StringBuilder sb = new StringBuilder();
            // The age text is added only when present, followed by two spaces, so an age text with
            // 12 praises reads as the age, two spaces, then 12赞.
            if (!TextUtils.isEmpty(recipe.getMonthInfo())) {
                sb.append(recipe.getMonthInfo()).append("  ");
            }
            sb.append(recipe.getPraiseCount()).append("赞");
            info.setText(sb);
            // The picture is loaded on every bind, so a recycled row shows the new recipe's
            // picture.
            ImageUtil.displayImage(recipe.getPic(), pic);
        }
    }
}
