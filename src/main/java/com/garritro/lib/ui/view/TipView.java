/*
 * Shows a placeholder panel for loading, empty or error states, made of an icon, a message, a
 * spinner and a button inflated into the first child of this frame. The message setters drive the
 * panel's visibility. The String overload also shrinks the first child to one pixel with zero
 * padding when the message is empty, and restores the saved padding and height when text returns.
 * setLoadingData switches between spinner mode and that collapsed empty state. Each visibility
 * change is paired with a VdsAgent.onSetViewVisibility call carrying the same value.
 */
package com.garritro.lib.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garritro.lib.R;
import com.garritro.lib.util.LogUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 无数据提示
 *
 */
public class TipView extends BaseFrameLayout {

	private static final String TAG = TipView.class.getSimpleName();

	/**
	 * 提示按钮
	 */
	private Button button;

	/**
	 * 异常图标
	 */
	private ImageView imageView;

	/**
	 * 提示信息
	 */
	private TextView textView;

	/**
	 * 进度指示
	 */
	private ProgressBar progressBar;

	/**
	 * 初始化TipView高度
	 */
	private int mTipViewHeight = 0;
	/**
	 * Child padding saved before an empty message zeroes it; null when not zeroed.
	 */
	private int[] mSavedPadding;
	/**
	 * 根布局
	 */
	private View rootView;
	private View prefixView;
	private View suffixView;

	public TipView(Context context) {
		super(context);
		this.init();
	}

	public TipView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.init();
	}

	public TipView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.init();
	}

	/**
	 * Called by each constructor: inflates the layout, caches the widgets and replaces the spinner
	 * drawable, keeping the old one if loading fails. It then hides the first child, so nothing
	 * shows until a message is set.
	 */
	public void init() {
		LayoutInflater.from(this.getContext()).inflate(R.layout.tip_view, this);

		rootView = findViewById(R.id.tip_root);
		imageView = findViewById(R.id.tip_icon);
		textView = findViewById(R.id.tip_message);
		progressBar = findViewById(R.id.progress);
		button = findViewById(R.id.tip_button);
		prefixView = findViewById(R.id.prefix);
		suffixView = findViewById(R.id.suffix);

		try {
			progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.babyhealth_loading));
		} catch (Throwable e) {
			e.printStackTrace();
		}

		this.updateVisibility(false);
	}

	public void setButtonBackground(int resId) {
		if (resId != 0) {
			button.setBackgroundResource(resId);
		}
	}

	public void setButtonText(int resId) {
		if (resId != 0) {
			button.setText(resId);
		}
	}

	/**
	 * The same listener handles taps on the whole panel and on the button.
	 */
	public void setClickListener(View.OnClickListener clickListener) {
		this.setOnClickListener(clickListener);
		button.setOnClickListener(clickListener);
	}

	/**
	 * 设置TipView的背景颜色
	 *
	 * @param resId
	 */
	public void setCustomBackgroundColor(int resId) {
		// The resource is applied to the first child, the inflated panel, not to this view, and
		// nothing happens before inflation.
		if (this.getChildAt(0) != null) {
			this.getChildAt(0).setBackgroundResource(resId);
		}
	}

	/**
	 * 数据加载中状态，隐藏图标和按钮，将进度指示设置为可见
	 * @param progress
	 */
	public void setLoadingData(boolean progress) {
		// Both modes hide the icon and button. True shows the spinner and sets the loading string
		// through the int overload. False hides the spinner and passes an empty string, which
		// collapses the panel.
		imageView.setVisibility(View.GONE);
		button.setVisibility(View.GONE);
		VdsAgent.onSetViewVisibility(button, View.GONE);

		if (progress) {
			progressBar.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(progressBar, View.VISIBLE);
			this.setTipMessage(R.string.loading);
		} else {
			progressBar.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(progressBar, View.GONE);
			this.setTipMessage("");
		}
	}

	public void setRootGravity(int gravity) {
		if (rootView instanceof LinearLayout) {
			((LinearLayout) rootView).setGravity(gravity);
		}
	}

	public void setTextColor(int color) {
		if (color != 0) {
			textView.setTextColor(color);
		}
	}

	public void setTipIcon(int resId) {
		if (resId != 0) {
			imageView.setVisibility(View.VISIBLE);
			try {
				imageView.setImageResource(resId);
				imageView.requestLayout();
			} catch (Throwable e) {
				LogUtil.e(TAG, "setTipIcon e[" + e + "]");
			}

			progressBar.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(progressBar, View.GONE);
		}
	}

	public void setTipMessage(int resId) {
		// Zero is ignored. Only visibility and text change here, so a panel collapsed by an
		// earlier empty message keeps its one-pixel height and zero padding.
		if (resId != 0) {
			this.updateVisibility(true);

			textView.setText(this.getContext().getString(resId));
		}
	}

	public void setTipViewHeight(int height) {
		// Takes effect on the next non-empty String message; zero or negative means wrap content.
		mTipViewHeight = height;
	}

	public void showButton(boolean show) {
		int visibility = show ? View.VISIBLE : View.GONE;
		button.setVisibility(visibility);
		VdsAgent.onSetViewVisibility(button, visibility);
	}

	public void showPreSuffix() {
		if (this.prefixView != null) {
			this.prefixView.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(this.prefixView, View.VISIBLE);
		}
		if (this.suffixView != null) {
			this.suffixView.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(this.suffixView, View.VISIBLE);
		}
	}

	public void setButtonText(String text) {
		button.setText(text);
	}

	public void setTipMessage(String message) {
		textView.setText(message);
		View childView = this.getChildAt(0);
		if (TextUtils.isEmpty(message) && childView != null && childView.getLayoutParams() != null) {
			this.updateVisibility(false);

			childView.getLayoutParams().height = 1;
			// Padding is saved only on the first collapse, so a second empty message does not
			// overwrite the real values with the zeros set below.
			if (mSavedPadding == null) {
				mSavedPadding = new int[] { childView.getPaddingLeft(), childView.getPaddingTop(),
						childView.getPaddingRight(), childView.getPaddingBottom() };
			}
			childView.setPadding(0, 0, 0, 0);
		} else {
			this.updateVisibility(true);

			if (childView != null && childView.getLayoutParams() != null) {
				// Clearing the saved copy lets the next collapse record fresh values. For example,
				// with mTipViewHeight 300 the child becomes 300 px tall, and with 0 it wraps its
				// content.
				if (mSavedPadding != null) {
					childView.setPadding(mSavedPadding[0], mSavedPadding[1], mSavedPadding[2], mSavedPadding[3]);
					mSavedPadding = null;
				}
				if (mTipViewHeight > 0) {
					childView.getLayoutParams().height = mTipViewHeight;
				} else {
					childView.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
				}
			}
		}
	}

	/**
	 * INVISIBLE, not GONE, keeps the hidden panel in the layout, which is why the empty path also
	 * shrinks it.
	 */
	private void updateVisibility(boolean visible) {
		if (this.getChildAt(0) != null) {
			View childView = this.getChildAt(0);
			int visibility = visible ? View.VISIBLE : View.INVISIBLE;
			childView.setVisibility(visibility);
			VdsAgent.onSetViewVisibility(childView, visibility);
		}
	}
}
