/*
 * Feeds a RecyclerView with one avatar per praise entry. Each row is a plain ImageView built in
 * code, bound to the praiser's icon and labelled with the nickname for accessibility. The adapter
 * keeps the caller's list itself rather than a copy, so callers change that list in place and then
 * call d() to redraw.
 */
package com.garritro.babyhealth.biz.assistedfood.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garritro.babyhealth.api.recipes.FindRecipesInfo;
import com.garritro.lib.util.ImageUtil;

import java.util.List;

/**
 * The horizontal row of avatars of the members who praised a recipe.
 */
public class PraiseAdapter extends RecyclerView.Adapter<PraiseAdapter.AvatarHolder> {

    private final Context context;
    private final List<FindRecipesInfo.PraiseInfoContent> praises;

    public PraiseAdapter(Context context, List<FindRecipesInfo.PraiseInfoContent> praises) {
        this.context = context;
        this.praises = praises;
    }

    /** Redraws the row after the praise list changed. */
    public void d() {
        notifyDataSetChanged();
    }

    @Override
    public AvatarHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView avatar = new ImageView(context);
        // Converts 30dp to pixels for the current screen. At density 2.0 that is 60px, and the
        // margin on each side is a sixth of it, 10px.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());
        int margin = size / 6;
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(size, size);
        lp.setMargins(margin, 0, margin, 0);
        avatar.setLayoutParams(lp);
        avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new AvatarHolder(avatar);
    }

    @Override
    public void onBindViewHolder(AvatarHolder holder, int position) {
        FindRecipesInfo.PraiseInfoContent praise = praises.get(position);
        ImageUtil.displayImage(praise.getUsIco(), holder.avatar);
        holder.avatar.setContentDescription(praise.getNickname());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return praises == null ? 0 : praises.size();
    }

    static class AvatarHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;

        AvatarHolder(ImageView avatar) {
            super(avatar);
            this.avatar = avatar;
        }
    }
}
