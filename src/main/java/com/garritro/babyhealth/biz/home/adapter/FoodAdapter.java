package com.garritro.babyhealth.biz.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garritro.babyhealth.R;

/**
 * Grid of the six meals of a pregnancy day (breakfast to evening snack), in the order of their
 * meal types; position p stands for meal type p + 1.
 */
public class FoodAdapter extends BaseAdapter {

    private static final int MEAL_COUNT = 6;

    /** Meal names shown in the grid, by meal type. */
    public final String[] foods;

    private final Context context;

    public FoodAdapter(Context context) {
        this.context = context;
        String[] names = context.getResources().getStringArray(R.array.home_food_meals);
        foods = new String[Math.min(MEAL_COUNT, names.length)];
        System.arraycopy(names, 0, foods, 0, foods.length);
    }

    @Override
    public int getCount() {
        return foods.length;
    }

    @Override
    public Object getItem(int position) {
        return foods[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.home_food_grid_item, parent, false);
        }
        TextView titleView = convertView.findViewById(R.id.item_title);
        titleView.setText(foods[position]);
        return convertView;
    }
}
