/*
 * Lists recipe search results, one data-bound row per recipe showing the author's avatar and name
 * tags, the week text, title, content and up to three pictures. getView inflates the generated
 * binding once, keeps it as the view's tag and rebinds it on recycled views. Taps on an avatar go
 * through one shared listener, which finds the recipe from the position stored in the avatar's tag
 * and opens that author's page. Taps on a picture open the recipe's own link.
 */
package com.garritro.babyhealth.biz.knowledge.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.search.SearchRecipeReq;
import com.garritro.babyhealth.biz.photo.adapter.GridImageAdapter;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.babyhealth.databinding.SearchRecipeItemBinding;
import com.garritro.lib.model.user.Tag;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SearchRecipeAdapter extends BaseAdapter {

    private List<SearchRecipeReq.RecipeInfo> recipes;

    private Context context;

    public SearchRecipeAdapter(Context context, List<SearchRecipeReq.RecipeInfo> recipes) {
        super();
        this.context = context;
        this.recipes = recipes;
    }

    @Override
    public int getCount() {
        return Util.getCount(recipes);
    }

    @Override
    public Object getItem(int position) {
        return Util.getItem(recipes, position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        SearchRecipeItemBinding binding;
        if (view == null) {
            binding = SearchRecipeItemBinding.inflate(LayoutInflater.from(context), parent, false);
            view = binding.getRoot();
            view.setTag(binding);
        } else {
            binding = (SearchRecipeItemBinding) view.getTag();
        }

        // A null item returns the view without rebinding it.
        final SearchRecipeReq.RecipeInfo item = (SearchRecipeReq.RecipeInfo) getItem(position);
        if (item == null) {
            return view;
        }
        List<Tag> tags = item.getTagList();
        // For authors with identity level above 1 and more than one tag, only tags whose icon
        // equals the identity icon are kept; for example, icons a, b and c with identity icon b
        // leave just b. Removal goes through the iterator of the list returned by getTagList, so
        // that list itself shrinks, and null tags are kept.
        if (item.getIdentityLevel() > 1
                && Util.getCount(tags) > 1) {
            for (Iterator<Tag> iterator = tags.iterator();
                 iterator.hasNext(); ) {
                Tag tag = iterator.next();
                if (tag != null && !tag.getIco().equals(item.getIdentityIco())) {
                    iterator.remove();
                }
            }
        }
        binding.nickname.initNameAndTag(false, false, item.getAuthorNickname(), tags);
        ImageUtil.displayImage(item.getAuthorUsIco(), binding.headImage, R.drawable.default_head);
        // itemClickListener reads this position from the tag to look up the recipe.
        binding.headImage.setTag(position);
        binding.headImage.setOnClickListener(itemClickListener);
        // The week text shows only for identity level 1 or below.
        binding.timeBaby.setVisibility(item.getIdentityLevel() > 1 ? View.GONE : View.VISIBLE);
        binding.timeBaby.setText(item.getWeekShow());
        binding.content.setText(Util.getHtml(item.getContent()));
        if (TextUtils.isEmpty(item.getTitle())) {
            binding.recipeTitle.setVisibility(View.GONE);
        } else {
            binding.recipeTitle.setText(Util.getHtml(item.getTitle()));
            binding.recipeTitle.setVisibility(View.VISIBLE);
        }
        if (Util.getCount(item.getPicUrls()) > 0) {
            binding.noteImage.setVisibility(View.VISIBLE);
            List<String> list = new ArrayList<>();
            // At most the first three picture URLs are shown: five URLs give a new three-item
            // list, while three or fewer pass the item's own list through.
            if (Util.getCount(item.getPicUrls()) > 3) {
                for (int i = 0; i < 3; i++) {
                    list.add(item.getPicUrls().get(i));
                }
            } else {
                list = item.getPicUrls();
            }
            // A new grid adapter is built on every bind.
            GridImageAdapter adapter = new GridImageAdapter(context, binding.noteImage, list, 0);
            binding.noteImage.setAdapter(adapter);

            // A tap on any picture opens the recipe's skip model with "搜索" as the source, unless
            // it is a fast repeat.
            binding.noteImage.setOnItemClickListener((parent1, view1, position1, id) -> {
                if (!ButtonClickUtil.isFastDoubleClick(view1)) {
                    ComponentModelUtil.openSkipWithFrom(context, item.getSkipModel(), "搜索");
                }
            });
        } else {
            binding.noteImage.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * One listener is shared by all rows. It logs the click before the double-click check, so fast
     * repeats are still counted, and it unboxes the Integer position set in getView.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            StatisticsUtil.onClick(v);
            if (ButtonClickUtil.isFastDoubleClick(v)) {
                return;
            }
            int tag = (int) v.getTag();
            SearchRecipeReq.RecipeInfo info = (SearchRecipeReq.RecipeInfo) getItem(tag);
            if (info != null) {
                RouterUtil.openPersonalDynamicChecked(info.getUsMemberId(), info.getAuthorNickname(), 0, "搜索");
            }
        }
    };
}
