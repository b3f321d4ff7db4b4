/*
 * Builds a bottom bar with a left image button plus favorite and share buttons, inflated from a
 * layout into this view. Each click first goes to the VdsAgent and StatisticsUtil hooks, then
 * through a fast-double-click filter, and only then to the matching listener. The click handlers
 * read the listener fields when a click happens, so the setters may be called any time after
 * construction. Before any listener is set, clicks reach the hooks but call nothing.
 */
package com.garritro.lib.ui.view.favoriteshare;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garritro.lib.R;
import com.garritro.lib.ui.view.BaseRelativeLayout;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class BottomFavoriteShareView extends BaseRelativeLayout {
    private ImageView mLeft;
    private Button mFavorite;
    private Button mShare;

    /**
     * 左侧按钮监听
     */
    public interface OnBottomLeftViewClickListener {
        void onBottomLeftViewClick(ImageView bottomLeftView);
    }

    /**
     * 收藏按钮监听
     */
    public interface OnFavoriteBtnClickListener {
        void onFavoriteClick(Button favoriteBtn);
    }

    /**
     * 分享按钮监听
     */
    public interface OnShareBtnClickListener {
        void onShareClick(Button shareBtn);
    }

    private OnBottomLeftViewClickListener mLeftListener;
    private OnFavoriteBtnClickListener mFavoriteListener;
    private OnShareBtnClickListener mShareListener;

    public BottomFavoriteShareView(Context context) {
        this(context, null);
    }

    public BottomFavoriteShareView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomFavoriteShareView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true, inflate returns this view as the root, so the findViewById calls
        // below search the inflated children.
        View layout = inflater.inflate(R.layout.bottom_favorite_share, this, true);
        if (layout != null) {
            mLeft = layout.findViewById(R.id.btm_left);
            // This must come after mLeft is assigned, because updateImageResource draws into
            // mLeft.
            updateImageResource(R.drawable.add_coup);
            // The left image is sized to 149 by 50 dp; the pixel values depend on screen density.
            adjustViewParams(mLeft, 149, 50);
            mLeft.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    StatisticsUtil.onClick(v);
                    // A click is passed on only when ButtonClickUtil does not flag it as a fast
                    // repeat and a left listener has been set.
                    if (!ButtonClickUtil.isFastDoubleClick(v) && null != mLeftListener) {
                        mLeftListener.onBottomLeftViewClick(mLeft);
                    }
                }
            });

            mFavorite = layout.findViewById(R.id.btm_favorite);
            mFavorite.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    StatisticsUtil.onClick(v);
                    // The same double-click filter and null check as the left button apply here
                    // and to share.
                    if (!ButtonClickUtil.isFastDoubleClick(v)) {
                        if (null != mFavoriteListener) {
                            mFavoriteListener.onFavoriteClick(mFavorite);
                        }
                    }
                }
            });

            mShare = layout.findViewById(R.id.btm_share);
            mShare.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    StatisticsUtil.onClick(v);
                    if (!ButtonClickUtil.isFastDoubleClick(v)) {
                        if (null != mShareListener) {
                            mShareListener.onShareClick(mShare);
                        }
                    }
                }
            });
        }
    }

    public void adjustViewParams(View view, int widthDp, int heightDp) {
        if (view != null) {
            // The cast requires the view's layout params to be RelativeLayout.LayoutParams; any
            // other type throws ClassCastException. A view without params is left unchanged.
            RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams) view.getLayoutParams();
            if (params != null) {
                // The sizes are written into the existing params object in place, without calling
                // setLayoutParams.
                params.width = Util.dpToPixel(getContext(), widthDp);
                params.height = Util.dpToPixel(getContext(), heightDp);
            }
        }
    }

    /**
     * 左侧按钮监听
     */
    public void setBottomLeftViewListener(OnBottomLeftViewClickListener listener) {
        mLeftListener = listener;
    }

    /**
     * Both listeners are replaced together, so passing null for one turns off that button's
     * callback.
     */
    public void setFavoriteShareListener(OnFavoriteBtnClickListener favoriteListener, OnShareBtnClickListener shareListener) {
        this.mFavoriteListener = favoriteListener;
        this.mShareListener = shareListener;
    }

    /**
     * 更新收藏按钮背景
     */
    public void updateFavoriteResource(int resId) {
        mFavorite.setBackgroundResource(resId);
    }

    public void updateImageResource(int resId) {
        ImageUtil.displayImage("drawable://" + resId, mLeft, resId);
    }

    /**
     * 显示或隐藏左侧按钮
     */
    public void updateImageVisibility(boolean visibility) {
        // GONE is used instead of INVISIBLE, so a hidden left button takes no space in the layout.
        mLeft.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }
}
