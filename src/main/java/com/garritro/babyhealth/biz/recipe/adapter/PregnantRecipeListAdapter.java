/*
 * Binds one pregnancy day's recipes to a list row: the week description, the date and the
 * breakfast, lunch and dinner views. The row whose day equals the current pregnancy day is drawn
 * as the "today" card. Its padding, and the padding of the rows directly before and after it, set
 * the spacing between rows.
 */
package com.garritro.babyhealth.biz.recipe.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.bthreemeals.GetPregnantRecipeList;
import com.garritro.babyhealth.biz.recipe.view.RecipeInfoView;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.util.BabyDateUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 孕期三餐 item
 */
public class PregnantRecipeListAdapter extends BaseRefreshAdapter<GetPregnantRecipeList.PregnantRecipeDayInfo> {

    /**
     * Full row padding in pixels, taken from the fetal story item dimension.
     */
    private int padding;

    /**
     * Half of padding, used on row edges that face another ordinary row. Integer division
     * truncates, so a padding of 15 gives 7.
     */
    private int innerPadding;

    /**
     * Current pregnancy day, read once in the constructor, so every row is compared against this
     * same day for as long as the adapter lives.
     */
    private int pregnantDays;

    public PregnantRecipeListAdapter(Context context) {
        super(context);

        padding = (int) context.getResources().getDimension(R.dimen.fetal_story_item_padding);
        innerPadding = padding / 2;
        pregnantDays = BabyDateUtil.getPregnantDays();
    }

    @Override
    public View getContentView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // Rows are inflated only when there is no recycled view, and the looked-up child views are
        // cached in the tag. A reused row therefore has every state below set again, so nothing
        // from its previous day carries over.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.pregnant_recipe_list_item, parent, false);

            holder = new ViewHolder();
            holder.layout = convertView.findViewById(R.id.pregnant_recipe_list_item_layout);
            holder.innerLayout = convertView.findViewById(R.id.pregnant_recipe_list_item_inner_layout);
            holder.prenatalWeeks = convertView.findViewById(R.id.pregnant_recipe_list_item_prenatal_weeks);
            holder.today = convertView.findViewById(R.id.pregnant_recipe_list_item_today);
            holder.date = convertView.findViewById(R.id.pregnant_recipe_list_item_date);
            holder.breakfast = convertView.findViewById(R.id.pregnant_recipe_list_item_breakfast);
            holder.lunch = convertView.findViewById(R.id.pregnant_recipe_list_item_lunch);
            holder.dinner = convertView.findViewById(R.id.pregnant_recipe_list_item_dinner);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        GetPregnantRecipeList.PregnantRecipeDayInfo bean = getItem(position);
        // A null item leaves the recycled row showing whatever it displayed before.
        if (bean != null) {
            holder.prenatalWeeks.setText(bean.getMonthdayDes());
            holder.date.setText(bean.getDate());

            // The today row gets the card background and the "today" label in place of the date,
            // in colour c8. Every other row hides the label and shows the date in c4. Each
            // visibility change is also reported to VdsAgent.
            if (pregnantDays == bean.getMonthday()) {
                holder.layout.setBackgroundResource(R.drawable.cur_baby_card_bg);
                holder.today.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.today, View.VISIBLE);
                holder.date.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(holder.date, View.INVISIBLE);
                holder.prenatalWeeks.setTextColor(context.getResources().getColor(R.color.c8));
            } else {
                holder.layout.setBackgroundResource(R.color.c3);
                holder.today.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(holder.today, View.INVISIBLE);
                holder.date.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(holder.date, View.VISIBLE);
                holder.prenatalWeeks.setTextColor(context.getResources().getColor(R.color.c4));
            }

            // With pregnantDays 100, day 100 gets full padding on all sides. Day 101 keeps full
            // top padding with half at the bottom, and day 99 keeps full bottom padding with half
            // at the top. Any other day gets half top and bottom, so two ordinary neighbours
            // together make about one full gap.
            if (pregnantDays == bean.getMonthday()) {
                holder.layout.setPadding(padding, padding, padding, padding);
            } else if (pregnantDays + 1 == bean.getMonthday()) {
                holder.layout.setPadding(padding, padding, padding, innerPadding);
            } else if (pregnantDays - 1 == bean.getMonthday()) {
                holder.layout.setPadding(padding, innerPadding, padding, padding);
            } else {
                holder.layout.setPadding(padding, innerPadding, padding, innerPadding);
            }

            // Each meal view takes its meal icon plus the matching meal data from the day.
            holder.breakfast.setDate(R.drawable.recipe_info_view_icon_breakfast, bean.getBreakfast());
            holder.lunch.setDate(R.drawable.recipe_info_view_icon_lunch, bean.getLunch());
            holder.dinner.setDate(R.drawable.recipe_info_view_icon_dinner, bean.getDinner());
        }

        return convertView;
    }

    static class ViewHolder {
        View layout;

        View innerLayout;

        TextView prenatalWeeks;

        TextView today;

        TextView date;

        RecipeInfoView breakfast;

        RecipeInfoView lunch;

        RecipeInfoView dinner;
    }

}
