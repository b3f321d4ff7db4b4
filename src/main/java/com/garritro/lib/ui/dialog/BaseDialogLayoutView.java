/*
 * A vertical LinearLayout that inflates its own layout and then hosts itself inside a BaseDialog,
 * while subclasses supply the layout, theme, background color and cancel settings through abstract
 * getters. Every constructor runs initView, which inflates getRootViewIds() into this view, lets
 * initChildView bind the children, and then builds mGgjDialog around this view. The show, dismiss
 * and cancel methods pass through to that dialog and do nothing while it is null.
 */
package com.garritro.lib.ui.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.garritro.lib.ui.view.BaseLinearLayout;

public abstract class BaseDialogLayoutView extends BaseLinearLayout {

    public Context mContext;


    public View mRootView;
    public BaseDialog mGgjDialog;

    public BaseDialogLayoutView(Context context) {
        super(context);
        initView();
    }

    public BaseDialogLayoutView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BaseDialogLayoutView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        setOrientation(VERTICAL);
        mContext = getContext();
        // Inflating with attachToRoot set to true returns the parent, so mRootView is this layout
        // itself, holding the inflated children.
        mRootView = LayoutInflater.from(getContext()).inflate(getRootViewIds(), this, true);
        if (mRootView != null) {
            initChildView(mRootView);
        }
        // These abstract getters run inside the superclass constructor, before any subclass field
        // initializers, so overrides must not depend on subclass fields.
        mGgjDialog = new BaseDialog(mContext, getThemeResId(), getDialogBackgroundColorId(), this, getCanceledOnTouchOutside(), getCancelableView());
    }

    /**
     * 返回创建dialog主题
     */
    public abstract int getThemeResId();

    /**
     * 返回创建dialog外层布局的背景色 id
     */
    public abstract int getDialogBackgroundColorId();

    /**
     * 初始化子view
     */
    public abstract void initChildView(View RootView);

    /**
     * 返回dialogview的 layoutids
     */
    public abstract int getRootViewIds();

    /**
     * 返回是否允许空白区域取消事件，true 允许取消,false 不允许空白区域点击取消
     */
    public abstract boolean getCanceledOnTouchOutside();

    /**
     * 是否允许取消
     */
    public abstract boolean getCancelableView();

    /**
     * 取消该dialogview
     */
    public void dismissDialogView() {
        if (mGgjDialog != null) {
            mGgjDialog.dismiss();
        }
    }


    public void showDialogView() {
        if (mGgjDialog != null) {
            mGgjDialog.show();
        }
    }

    /**
     * 是否允许点击外部取消
     */
    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside){
        if(mGgjDialog!=null){
            mGgjDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        }
    }

    /**
     * 是否允许取消
     */
    public void setCancelableView(boolean cancelableView){
        if(mGgjDialog!=null){
            mGgjDialog.setCancelable(cancelableView);
        }
    }

}
