/*
 * Maps each list entry to one of five row kinds and builds or recycles the matching view. Coup
 * rows use a data-binding layout, recipe rows are built in code with a holder, discussion rows
 * inflate discuss_item, the push tip is a HomeItemViewPush, and anything else is an empty View.
 * getItemViewType is the only place that checks an entry's type and payload, so getView can use
 * the payload directly. Each row kind recognises its recycled views by the class of their tag or
 * view, so a view of another kind is not rebound.
 */
package com.garritro.babyhealth.biz.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.coup.FindHybridSameAge;
import com.garritro.babyhealth.api.home.GetHomeFeeds;
import com.garritro.babyhealth.api.home.GetUserRecipeListReq;
import com.garritro.babyhealth.api.home.HomeIndexRequest;
import com.garritro.babyhealth.biz.home.widget.HomeItemViewPush;
import com.garritro.babyhealth.databinding.HomeCoupItemViewBinding;
import com.garritro.lib.api.coup.FindCoupPageByKidRequest;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.Util;

import java.util.List;
import java.util.Locale;

/**
 * Rows of the discovery same-age list (DiscoverySameAgeFragment): coups (type 0), recipes (type 1),
 * discussions (type 3) and the "turn on push" tip (type 6). The list is the fragment's own list,
 * shared, so the fragment edits it and calls notifyDataSetChanged. Row taps on coups and recipes
 * are handled by the fragment; the push tip opens the notification settings.
 */
public class HybridSameAgeAdapter extends BaseAdapter {

    /**
     * These are row kinds, not the item type codes 0, 1, 3 and 6. They must stay within 0 to
     * getViewTypeCount() - 1, because ListView keeps one recycle pool per value.
     */
    private static final int VIEW_COUP = 0;
    private static final int VIEW_RECIPE = 1;
    private static final int VIEW_DISCUSS = 2;
    private static final int VIEW_PUSH = 3;
    private static final int VIEW_OTHER = 4;

    private final Context context;
    private final List<FindHybridSameAge.HybridSameAgeInfo> items;

    public HybridSameAgeAdapter(Context context, List<FindHybridSameAge.HybridSameAgeInfo> items) {
        this.context = context;
        this.items = items;
    }

    /** Empties the shared list. */
    public void clear() {
        if (items != null) {
            items.clear();
        }
        // Notifies even when the list is null, so the ListView redraws with whatever getCount now
        // reports.
        notifyDataSetChanged();
    }

    /**
     * Called from the list's scroll listener. None of these rows holds scroll-driven content
     * (videos, auto-scrolling banners), so there is nothing to update on scroll.
     */
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount) {
    }

    @Override
    public int getCount() {
        return Util.getCount(items);
    }

    @Override
    public Object getItem(int position) {
        return Util.getItem(items, position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids change whenever the fragment inserts or removes entries.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of VIEW_* constants; a view type at or above this value would
        // break ListView recycling.
        return 5;
    }

    @Override
    public int getItemViewType(int position) {
        FindHybridSameAge.HybridSameAgeInfo item = (FindHybridSameAge.HybridSameAgeInfo) getItem(position);
        // A missing entry maps to VIEW_OTHER, which getView renders without touching item.
        if (item == null) {
            return VIEW_OTHER;
        }
        // Type 6 needs no payload, but the other kinds require theirs. An entry of type 0 with a
        // null coup falls through to VIEW_OTHER and is never passed to getCoupView.
        if (item.getType() == 6) {
            return VIEW_PUSH;
        } else if (item.getType() == 0 && item.getCoup() != null) {
            return VIEW_COUP;
        } else if (item.getType() == 1 && item.getRecipe() != null) {
            return VIEW_RECIPE;
        } else if (item.getType() == 3 && item.getDiscuss() != null) {
            return VIEW_DISCUSS;
        }
        return VIEW_OTHER;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FindHybridSameAge.HybridSameAgeInfo item = (FindHybridSameAge.HybridSameAgeInfo) getItem(position);
        // The first three cases rely on getItemViewType having checked that item and its payload
        // are non-null.
        switch (getItemViewType(position)) {
            case VIEW_COUP:
                return getCoupView(item.getCoup(), convertView, parent);
            case VIEW_RECIPE:
                return getRecipeView(item.getRecipe(), convertView);
            case VIEW_DISCUSS:
                return getDiscussView(item.getDiscuss(), convertView, parent);
            case VIEW_PUSH:
                // The tip content is fixed, so a recycled push view is returned without rebinding.
                if (convertView instanceof HomeItemViewPush) {
                    return convertView;
                }
                HomeItemViewPush pushView = new HomeItemViewPush(context);
                // The push row is fed a feed item built here from the fixed title and text
                // constants.
                GetHomeFeeds.FeedItemListData tip = new GetHomeFeeds.FeedItemListData();
                tip.setTitle(HomeItemViewPush.HOME_FEED_PUSH_TITLE);
                tip.setText(HomeItemViewPush.HOME_FEED_PUSH_CONTENT);
                pushView.setData(tip);
                pushView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Util.gotoNotificationSetting(context);
                    }
                });
                return pushView;
            default:
                // Rows of a kind this list does not show take no space.
                return convertView != null ? convertView : new View(context);
        }
    }

    private View getCoupView(FindCoupPageByKidRequest.CoupDetailResponseData.CoupDetail coup, View convertView, ViewGroup parent) {
        HomeCoupItemViewBinding binding;
        // Reuses the binding stored as the root's tag; checking the tag's class keeps a recycled
        // view of another kind from being cast.
        if (convertView != null && convertView.getTag() instanceof HomeCoupItemViewBinding) {
            binding = (HomeCoupItemViewBinding) convertView.getTag();
        } else {
            binding = HomeCoupItemViewBinding.inflate(LayoutInflater.from(context), parent, false);
            binding.getRoot().setTag(binding);
            // These parts are hidden once, at inflation. Every coup row comes from here, so reused
            // rows stay hidden and binding below need not touch these parts.
            binding.closeTipView.setVisibility(View.GONE);
            binding.tagView.setVisibility(View.GONE);
            binding.memberTipsView.setVisibility(View.GONE);
            binding.imageListView.setVisibility(View.GONE);
            binding.userTagView.setVisibility(View.GONE);
        }
        ImageUtil.displayImage(coup.getIco(), binding.headerMiniImg);
        binding.userNameView.setText(coup.getNickname());
        // A coup without a title shows its content in the title view instead.
        binding.titleView.setText(TextUtils.isEmpty(coup.getCoupTitle()) ? coup.getContent() : coup.getCoupTitle());
        binding.agreeCountView.setText(String.valueOf(coup.getPraiseCount()));
        binding.readCountView.setText(String.valueOf(coup.getCommentCount()));
        // imageView is hidden on every bind, not only at inflation.
        binding.imageView.setVisibility(View.GONE);
        return binding.getRoot();
    }

    /** One recipe row built in code: picture left, name / age / praise count right. */
    private View getRecipeView(GetUserRecipeListReq.RecipeInfor recipe, View convertView) {
        RecipeHolder holder;
        if (convertView != null && convertView.getTag() instanceof RecipeHolder) {
            holder = (RecipeHolder) convertView.getTag();
        } else {
            holder = new RecipeHolder();
        }
        holder.name.setText(recipe.getName());
        StringBuilder sb = new StringBuilder();
        // Month info, when present, is followed by two spaces. With monthInfo "6月" and praiseCount
        // 12 the line reads "6月  12赞"; with no month info it reads "12赞".
        if (!TextUtils.isEmpty(recipe.getMonthInfo())) {
            sb.append(recipe.getMonthInfo()).append("  ");
        }
        sb.append(recipe.getPraiseCount()).append("赞");
        holder.info.setText(sb);
        ImageUtil.displayImage(recipe.getPic(), holder.pic);
        return holder.root;
    }

    private View getDiscussView(HomeIndexRequest.Discuss discuss, View convertView, ViewGroup parent) {
        DiscussHolder holder;
        if (convertView != null && convertView.getTag() instanceof DiscussHolder) {
            holder = (DiscussHolder) convertView.getTag();
        } else {
            // Inflated against parent with attachToRoot false, so layout params come from the list
            // while the ListView attaches the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.discuss_item, parent, false);
            holder = new DiscussHolder();
            holder.image = convertView.findViewById(R.id.discuss_image);
            holder.latestDiscuss = convertView.findViewById(R.id.latest_discuss);
            holder.title = convertView.findViewById(R.id.discuss_title);
            holder.text = convertView.findViewById(R.id.discuss_text);
            // Hidden once at inflation; this adapter never makes it visible.
            holder.latestDiscuss.setVisibility(View.GONE);
            convertView.setTag(holder);
        }
        ImageUtil.displayImage(discuss.getPic(), holder.image, R.drawable.shape_discuss_default);
        holder.title.setText(discuss.getTitle());
        // The count is formatted into the discuss_count string with Locale.CHINA, so the digits do
        // not depend on the device locale.
        holder.text.setText(String.format(Locale.CHINA, context.getString(R.string.discuss_count), discuss.getRnum()));
        return convertView;
    }

    /**
     * Converts dp to pixels and truncates to int; at density 2.0, dp(15) is 30 and dp(90) is 180.
     */
    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, context.getResources().getDisplayMetrics());
    }

    /**
     * Non-static because it needs the adapter's context and dp. It builds the whole row in code,
     * so no layout file is involved.
     */
    private class RecipeHolder {
        final LinearLayout root;
        final ImageView pic;
        final TextView name;
        final TextView info;

        RecipeHolder() {
            root = new LinearLayout(context);
            root.setOrientation(LinearLayout.HORIZONTAL);
            root.setPadding(dp(15), dp(10), dp(15), dp(10));
            pic = new ImageView(context);
            pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
            root.addView(pic, new LinearLayout.LayoutParams(dp(90), dp(68)));
            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(dp(10), 0, 0, 0);
            name = new TextView(context);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            name.setTextColor(Color.parseColor("#333333"));
            name.setMaxLines(2);
            name.setEllipsize(TextUtils.TruncateAt.END);
            info = new TextView(context);
            info.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            info.setTextColor(Color.parseColor("#999999"));
            texts.addView(name);
            texts.addView(info);
            // Width 0 with weight 1 gives the text column all the width left beside the fixed 90
            // by 68 dp picture.
            root.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            // Tagging the root with the holder is what lets getRecipeView recognise and reuse the
            // row.
            root.setTag(this);
        }
    }

    /**
     * Holds the inflated discuss_item views and is stored as the row's tag.
     */
    private static class DiscussHolder {
        ImageView image;
        TextView latestDiscuss;
        TextView title;
        TextView text;
    }
}
