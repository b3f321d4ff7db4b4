/*
 * Backs a ListView of recipe step pictures. setData copies the incoming list, or starts an empty
 * one on null, and the count and item lookups read that copy. getView reuses a recycled ImageView
 * where it can, gives new ones full width and a 200dp height, then loads the picture URL.
 */
package com.garritro.babyhealth.biz.assistedfood.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.garritro.babyhealth.api.recipes.FindRecipesInfo;
import com.garritro.lib.util.ImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The step pictures of a recipe, one full-width picture per row.
 */
public class RecipeImgAdapter extends BaseAdapter {

    private final Context context;
    private List<FindRecipesInfo.RecipesDetailImg> images = new ArrayList<>();

    public RecipeImgAdapter(Context context, List<FindRecipesInfo.RecipesDetailImg> images) {
        this.context = context;
        setData(images);
    }

    public void setData(List<FindRecipesInfo.RecipesDetailImg> images) {
        // Because of the copy, later changes to the caller's list do not reach the adapter until
        // setData is called again. This method does not call notifyDataSetChanged itself.
        this.images = images == null ? new ArrayList<FindRecipesInfo.RecipesDetailImg>() : new ArrayList<>(images);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public FindRecipesInfo.RecipesDetailImg getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        // Layout size and scale type are set only on a freshly made view; a recycled one keeps
        // them.
        if (convertView == null) {
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, context.getResources().getDisplayMetrics());
            image.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        ImageUtil.displayImage(getItem(position).getPicUrl(), image);
        return image;
    }
}
