/*
 * Pull-to-refresh list that hides the soft keyboard whenever a touch gesture ends, then dispatches
 * the event normally. Its context must be an Activity.
 */
package com.garritro.biz.chat.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.util.Util;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class MyBaseRefreshListView extends BaseRefreshListView {
    public MyBaseRefreshListView(Context context) {
        super(context);
    }

    public MyBaseRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyBaseRefreshListView(Context context, PullToRefreshBase.Mode mode) {
        super(context, mode);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Reacts only to ACTION_UP; a cancelled gesture leaves the keyboard open.
        if (event.getAction() == MotionEvent.ACTION_UP){
            Util.hideSoftInputKeyboard((Activity)getContext());
        }
        // Always forwarded, so scrolling and refreshing work as in the base list.
        return super.dispatchTouchEvent(event);
    }
}
