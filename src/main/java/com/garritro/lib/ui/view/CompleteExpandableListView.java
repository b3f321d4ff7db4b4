/*
 * An ExpandableListView that measures itself tall enough to show all of its rows instead of
 * scrolling. This suits placing it inside a parent that scrolls.
 */
package com.garritro.lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;

public class CompleteExpandableListView extends ExpandableListView {

    public CompleteExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompleteExpandableListView(Context context) {
        super(context);
    }

    public CompleteExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            // AT_MOST with a very large size lets the list take its full content height; the shift
            // keeps the number within the bits a MeasureSpec reserves for size, because its top
            // two bits hold the mode.
            int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
