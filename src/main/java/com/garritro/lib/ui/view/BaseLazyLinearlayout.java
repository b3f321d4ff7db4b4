package com.garritro.lib.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.lib.ui.skin.SkinCompatSupportable;

/**
 * A LinearLayout whose content comes from a layout: the subclass names it (getRootViewIds) and
 * picks its child views out of it (initChildView). The layout is inflated into this view when
 * the view is built; with isUseDataBinding() true it is inflated through data binding and
 * dataBinding holds the binding.
 */
public abstract class BaseLazyLinearlayout<T extends ViewDataBinding> extends LinearLayout implements SkinCompatSupportable {
    protected Context mContext;
    protected View rootView;
    protected T dataBinding;

    public BaseLazyLinearlayout(Context context) {
        super(context);
        init(context);
    }

    public BaseLazyLinearlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseLazyLinearlayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        int layoutId = getRootViewIds();
        if (layoutId == 0) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        if (isUseDataBinding()) {
            dataBinding = DataBindingUtil.inflate(inflater, layoutId, this, true);
            rootView = dataBinding != null ? dataBinding.getRoot() : null;
        }
        if (rootView == null) {
            rootView = inflater.inflate(layoutId, this, true);
        }
        initChildView(rootView);
    }

    /** The layout resource of this view's content. */
    public abstract int getRootViewIds();

    /** Picks the child views out of the inflated content. */
    public abstract void initChildView(View rootView);

    public boolean isUseDataBinding() {
        return false;
    }

    /** Nothing of this view itself depends on the skin; subclasses that have such parts override this. */
    @Override
    public void applySkin(boolean skinDynamic) {
    }

    public T getDataBinding() {
        return dataBinding;
    }
}
