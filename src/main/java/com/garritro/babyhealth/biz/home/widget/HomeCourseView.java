/*
 * Stacks one HomeCourseItemView per course; an empty or null list, counted through Util.getCount,
 * adds nothing.
 */
package com.garritro.babyhealth.biz.home.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.garritro.babyhealth.api.bcourse.GetAddedCourse;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.babyhealth.util.Util;

import java.util.List;

public class HomeCourseView extends BaseLinearLayout {

    public HomeCourseView(Context context) {
        super(context);
        // Only this constructor sets vertical orientation in code; the attribute constructor
        // leaves it to the XML or the LinearLayout default.
        setOrientation(VERTICAL);
    }

    public HomeCourseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Appends without clearing, so repeated calls add more cards. For example, with three items
     * only the third is marked last, since index 2 == size - 1.
     */
    public void addCourseItems(List<GetAddedCourse.AddedCourseItem> list){
        int size = Util.getCount(list);
        if(size > 0){
            int index = 0;
            for(GetAddedCourse.AddedCourseItem courseItem : list){
                HomeCourseItemView component = new HomeCourseItemView(getContext());
                component.bindItem(index == size - 1, courseItem);
                addView(component);
                index ++;
            }
        }
    }
}
