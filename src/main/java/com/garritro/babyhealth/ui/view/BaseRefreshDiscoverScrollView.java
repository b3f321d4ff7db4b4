package com.garritro.babyhealth.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.mine.widget.DiscoverScrollView;
import com.handmark.pulltorefresh.library.OverscrollHelper;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class BaseRefreshDiscoverScrollView extends PullToRefreshBase
{
    @Override
    public final PullToRefreshBase.Orientation getPullToRefreshScrollDirection()
    {
        return PullToRefreshBase.Orientation.VERTICAL;
    }

    @Override
    protected View createRefreshableView(Context context, AttributeSet attributeset)
    {
        return createScrollView(context, attributeset);
    }

    public BaseRefreshDiscoverScrollView(Context context)
    {
        super(context);
    }

    public BaseRefreshDiscoverScrollView(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
    }

    public BaseRefreshDiscoverScrollView(Context context, PullToRefreshBase.Mode mode)
    {
        super(context, mode);
    }

    public BaseRefreshDiscoverScrollView(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.AnimationStyle animationStyle)
    {
        super(context, mode, animationStyle);
    }

    protected DiscoverScrollView createScrollView(Context context, AttributeSet attributeset)
    {
        DiscoverScrollView discoverscrollview;
        // From API 9 the subclass also forwards overscroll to OverscrollHelper.
        if (Build.VERSION.SDK_INT >= 9)
            discoverscrollview = new InternalScrollViewSDK9(context, attributeset);
        else
            discoverscrollview = new DiscoverScrollView(context, attributeset);
        discoverscrollview.setId(R.id.scrollview);
        return discoverscrollview;
    }

    @Override
    protected boolean isReadyForPullStart()
    {
        // Pull from start is allowed only when scrolled exactly to the top.
        return ((DiscoverScrollView)mRefreshableView).getScrollY() == 0;
    }

    @Override
    protected boolean isReadyForPullEnd()
    {
        boolean flag = false;
        View view = ((DiscoverScrollView)mRefreshableView).getChildAt(0);
        if(view != null)
            if(((DiscoverScrollView)mRefreshableView).getScrollY() >= view.getHeight() - getHeight())
                flag = true;
        return flag;
    }

    @TargetApi(9)
    final class InternalScrollViewSDK9 extends DiscoverScrollView
    {
        public InternalScrollViewSDK9(Context context, AttributeSet attributeset)
        {
            super(context, attributeset);
        }

        @Override
        protected boolean overScrollBy(int i, int j, int k, int l, int i1, int j1, int k1, int l1, boolean flag)
        {
            // The result of super is returned unchanged; the helper call does not affect it.
            boolean flag1 = super.overScrollBy(i, j, k, l, i1, j1, k1, l1, flag);
            // The helper takes deltaX, scrollX, deltaY, scrollY, so j and k swap places here.
            OverscrollHelper.overScrollBy(BaseRefreshDiscoverScrollView.this, i, k, j, l, getScrollRange(), flag);
            return flag1;
        }

        private int getScrollRange()
        {
            int i = 0;
            if(getChildCount() > 0)
            {
                View view = getChildAt(0);
                // Scroll range is child height minus the padded inner height, never below 0; e.g.
                // child 1500, height 600, padding 20 and 20 give 940.
                i = Math.max(0, view.getHeight() - (getHeight() - getPaddingBottom() - getPaddingTop()));
            }
            return i;
        }
    }

}
