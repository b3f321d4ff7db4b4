/*
 * Binds a list of home tools to the rows already present in the layout. Each entry gets an icon
 * cropped to 44dp, a name, and a click that sends statistics and then follows the tool's skip
 * model.
 */
package com.garritro.babyhealth.biz.recipe.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.HomeIndexData;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.babyhealth.databinding.LayoutRecipeHeaderToolListViewBinding;
import com.garritro.babyhealth.util.RecipeUtil;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

import java.util.List;

public class RecipeHeaderToolListView extends BaseLinearLayout {

    LayoutRecipeHeaderToolListViewBinding binding;

    /**
     * The pixel size for 44dp, computed once and passed to Util.getCropImageUrl as the crop size.
     */
    private int mImageSize;

    public RecipeHeaderToolListView(Context context) {
        this(context, null);
    }

    public RecipeHeaderToolListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecipeHeaderToolListView(Context context, AttributeSet attrs, int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);
        mImageSize = Util.dpToPixel(context, 44);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_recipe_header_tool_list_view, this, true);
    }

    private void showImage(CircleImageView cImg, String imageUrl) {
        // A null view or an empty URL leaves the existing image unchanged.
        if (null != cImg && !TextUtils.isEmpty(imageUrl)) {
            ImageUtil.displayImage(Util.getCropImageUrl(imageUrl, mImageSize), cImg);
        }
    }

    private void showToolName(TextView textView, String toolName) {
        if (null != textView) {
            textView.setText(toolName);
        }
    }

    /**
     * Entry i goes to child i of rootLayout, so the layout needs at least as many children as
     * there are entries. Children past the end of the list, or whose entry is null, keep their
     * earlier content. An empty or null list changes nothing.
     */
    public void setData(List<HomeIndexData.HomeToolListData> array) {
        if (null != binding && Util.getCountGreaterThanZero(array)) {
            for (int i = 0; i < array.size(); i++) {
                HomeIndexData.HomeToolListData homeToolListData = Util.getItem(array, i);
                if (null != homeToolListData) {
                    // Each child must be a LinearLayout whose child 0 is a CircleImageView and
                    // whose child 1 is a TextView.
                    LinearLayout linearLayout = (LinearLayout) (binding.rootLayout.getChildAt(i));
                    showImage((CircleImageView) linearLayout.getChildAt(0), homeToolListData.getIconUrl());
                    showToolName((TextView) linearLayout.getChildAt(1), homeToolListData.getName());
                    linearLayout.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
                        // Three statistics events are sent before the skip model is opened, all
                        // keyed by the tool's name.
                        StatisticsUtil.onEvent(getContext(), "recipe", homeToolListData.getName());
                        StatisticsUtil.onGioToolEvent(EventContants.getToolEventSource(5), homeToolListData.getName());
                        // getTag() must hold an Integer that indexes RecipeUtil.ageGroupLabels
                        // when the click happens.
                        StatisticsUtil.onGioEvent("feeding_tool_click", "meautitle", RecipeUtil.ageGroupLabels[(int) getTag()], "tooltitle", homeToolListData.getName());
                        ComponentModelUtil.openSkipFromJson(getContext(), homeToolListData.getSkipModel());
                    }));
                }
            }
        }
    }
}
