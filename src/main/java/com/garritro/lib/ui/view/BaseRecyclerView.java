/*
 * A RecyclerView that can sit inside a PullToRefreshViewPager. Once setParentPager is called,
 * touch handling asks the pager not to intercept. Exceptions from RecyclerView's own touch
 * handling are printed and reported as not handled. applySkin is empty, so skin changes leave this
 * view unchanged.
 */
package com.garritro.lib.ui.view;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.garritro.babyhealth.ui.skin.Skinnable;
import com.handmark.pulltorefresh.library.extras.PullToRefreshViewPager;

public class BaseRecyclerView extends RecyclerView implements Skinnable {

	private PullToRefreshViewPager parentPager;

	public BaseRecyclerView(Context context) {
		super(context);
	}

	public BaseRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaseRecyclerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setParentPager(PullToRefreshViewPager parentPager) {
		this.parentPager = parentPager;
	}

	@Override
	public void applySkin(boolean bgOnly) {

	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// keep the parent pager from stealing the gesture until the finger is lifted
		if (parentPager != null) {
			// Any action other than ACTION_UP, ACTION_CANCEL included, keeps interception
			// disallowed.
			parentPager.requestDisallowInterceptTouchEvent(ev.getAction() != MotionEvent.ACTION_UP);
		}
		try {
			return super.onTouchEvent(ev);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		if (parentPager != null) {
			// Interception is disallowed for every event seen here, including the first
			// ACTION_DOWN.
			parentPager.requestDisallowInterceptTouchEvent(true);
		}
		try {
			return super.onInterceptTouchEvent(e);
		} catch (Exception p) {
			p.printStackTrace();
			return false;
		}
	}
}
