/*
 * Binds a list of material categories to rows showing each category's picture and name. Tapping
 * the picture records click statistics and, unless it is a fast double click, opens the material
 * list for that category through RouterUtil with its id, 1 and its name. Tapping elsewhere in a
 * row only hides the soft keyboard for the field given through setSearchEdit.
 */
package com.garritro.babyhealth.biz.assistedfood.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.food.GetMaterialCategory;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class FoodCategoryAdapter extends BaseAdapter {
    private Context context;
    private List<GetMaterialCategory.MaterialCategoryInfo> categories;
    private EditText searchEdit;

    public FoodCategoryAdapter(Context context, List<GetMaterialCategory.MaterialCategoryInfo> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return Util.getCount(categories);
    }

    @Override
    public GetMaterialCategory.MaterialCategoryInfo getItem(int position) {
        return Util.getItem(categories, position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0; categories are found by position.
        return 0;
    }

    public void setSearchEdit(EditText searchEdit) {
        this.searchEdit = searchEdit;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // New rows get the keyboard-hiding listener once and store their holder in the tag;
        // recycled rows reuse both.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.food_category_item,
                    parent, false);
            holder = new ViewHolder();
            holder.image = (CircleImageView) convertView.findViewById(R.id.image);
            holder.name = (TextView) convertView.findViewById(R.id.name);

            convertView.setOnClickListener(hideKeyboardListener);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        GetMaterialCategory.MaterialCategoryInfo item = getItem(position);
        if (item != null) {
            ImageUtil.displayImage(item.getPic(), holder.image);
            // The picture's tag holds the row position so the shared click listener can find the
            // category; rebinding on reuse refreshes it.
            holder.image.setTag(position);
            holder.image.setOnClickListener(categoryClickListener);
            holder.name.setText(item.getName());
        }
        return convertView;
    }

    private View.OnClickListener categoryClickListener = new View.OnClickListener() {

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            StatisticsUtil.onClick(v);
            // Views without a position tag are ignored.
            if (null!=v.getTag()) {
                StatisticsUtil.onEvent(context, "cannoteat", "所有分类总点击");
                GetMaterialCategory.MaterialCategoryInfo categoryInfo = getItem((Integer) v.getTag());
                // A fast second tap or a position with no category opens nothing, though the event
                // above is still recorded.
                if (!ButtonClickUtil.isFastDoubleClick(v) && null!=categoryInfo) {
                    RouterUtil.openMaterialList(categoryInfo.getId(), 1, null, categoryInfo.getName());
                }
            }
        }
    };

    /**
     * Set on the whole row, so a tap beside the picture only hides the keyboard.
     */
    private View.OnClickListener hideKeyboardListener = new View.OnClickListener() {

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            StatisticsUtil.onClick(v);
            Util.hideInputMethod(context, searchEdit);
        }
    };

    /**
     * Caches the row's views so recycled rows skip findViewById.
     */
    static class ViewHolder {
        CircleImageView image;
        TextView name;
    }


}
