/*
 * Bottom bar holding a left image plus favourite and share buttons, inflated from a layout into
 * this view. Each click is first reported to VdsAgent, then dropped if ButtonClickUtil sees a fast
 * double click. Otherwise it is handed to the matching listener with the clicked view, and with no
 * listener set it does nothing. The handlers read the listener fields at click time, so listeners
 * can be set or replaced whenever needed.
 */
package com.garritro.babyhealth.ui.view.favoriteshare;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseRelativeLayout;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.babyhealth.util.Util;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 包含添加收藏、分享的底部按钮
 */
public class BottomFavoriteShareView extends BaseRelativeLayout {
    
    private Button favoriteButton;
    
    private Button shareButton;

    private ImageView leftImage;

    private FavoriteClickListener favoriteListener;
    
    private ShareClickListener shareListener;

    private BottomLeftClickListener bottomLeftListener;

    public BottomFavoriteShareView(Context context) {
        this(context, null);
    }

    public BottomFavoriteShareView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomFavoriteShareView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

	/**
	 * 初始化View
	 */
	private void initViews(Context context) {
		// Attaching to this view makes the layout's children children of this bar, and the lookups
		// below expect the layout to define all three ids.
		View rootView = LayoutInflater.from(context).inflate(R.layout.bottom_favorite_share, this, true);
		if (null != rootView) {
			leftImage = rootView.findViewById(R.id.btm_left);
			// The left image defaults to add_coup at 149 by 50 dp; setLeftImage and setLeftVisible
			// change it later.
			setLeftImage(R.drawable.add_coup);
			setViewSize(leftImage, 149, 50);
			leftImage.setOnClickListener(new OnClickListener() {
				@Override
				@Instrumented
				public void onClick(View v) {
					VdsAgent.onClick(this, v);
					// Repeated taps inside ButtonClickUtil's window are ignored, so the listener
					// fires once.
					if (ButtonClickUtil.isFastDoubleClick(v)) {
						return;
					}
					if (bottomLeftListener != null) {
						bottomLeftListener.onBottomLeftClick(leftImage);
					}
				}
			});
			favoriteButton = rootView.findViewById(R.id.btm_favorite);
			favoriteButton.setOnClickListener(new OnClickListener() {

				@Override
				@Instrumented
				public void onClick(View v) {
					VdsAgent.onClick(this, v);
					if (ButtonClickUtil.isFastDoubleClick(v)) {
						return;
					}
					if (favoriteListener != null) {
						favoriteListener.onFavoriteClick(favoriteButton);
					}
				}
			});
			shareButton = rootView.findViewById(R.id.btm_share);
			shareButton.setOnClickListener(new OnClickListener() {

				@Override
				@Instrumented
				public void onClick(View v) {
					VdsAgent.onClick(this, v);
					if (ButtonClickUtil.isFastDoubleClick(v)) {
						return;
					}
					if (shareListener != null) {
						shareListener.onShareClick(shareButton);
					}
				}
			});
		}
	}

    /**设置底部左按钮点击监听器
     */
    public void setBottomLeftViewListener(BottomLeftClickListener listener) {
        bottomLeftListener = listener;
    }
    
    /**设置包含的两个按钮的点击监听器
     */
    public void setActionListeners(FavoriteClickListener listener1, ShareClickListener listener2) {
        favoriteListener = listener1;
        shareListener = listener2;
    }
    
    /**
     * 动态设置左边图片
     */
    public void setLeftImage(int resId) {
        ImageUtil.displayImage("drawable://" + resId, leftImage, resId);
    }
    
    /**
     * 设置View的宽和高
     */
    public void setViewSize(View view, int width, int height) {
        // Sizes are given in dp and converted with Util.dpToPixel. The existing layout params are
        // changed in place, and a view without params is left alone. The cast expects the view to
        // sit in a RelativeLayout.
        if (view != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
            if (params != null) {
                params.width = Util.dpToPixel(getContext(), width);
                params.height = Util.dpToPixel(getContext(), height);
            }
        }
    }
    
    /**
     * 设置收藏按钮的背景图片
     */
    public void setFavoriteBackground(int resId) {
        favoriteButton.setBackgroundResource(resId);
    }
    
    public interface FavoriteClickListener {
        void onFavoriteClick(Button btn);
    }
    
    public interface ShareClickListener {
        void onShareClick(Button btn);
    }

    public interface BottomLeftClickListener {
        void onBottomLeftClick(ImageView imageView);
    }

    public void setLeftVisible(boolean b){
        // GONE rather than INVISIBLE, so the image also gives up its space in the layout.
        leftImage.setVisibility(b?VISIBLE:GONE);
    }
}
