/*
 * A loading and empty-state tip that inflates tip_view into itself and controls its first child,
 * which holds an icon, a progress bar, a message and a button. The message drives the layout. An
 * empty string hides the content, shrinks it to 1 px high and zeroes its padding. A later
 * non-empty string brings back the saved padding and either the height set by setTipViewHeight or
 * wrap-content. The icon and the progress bar take turns: showing one hides the other.
 */
package com.garritro.babyhealth.ui.view;

import com.garritro.lib.ui.view.BaseFrameLayout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.lib.util.LogUtil;

/**
 *界面加载状态组件
 */
public class TipView extends BaseFrameLayout {

	private static final String TAG = TipView.class.getSimpleName();

	private Button button;
	private ImageView icon;
	private TextView messageView;
	private ProgressBar progressBar;
	/**
	 * Height restored for non-empty messages; 0 or less means wrap-content.
	 */
	private int tipHeight = 0;
	private int[] savedPadding;// 无消息时清零前的内容内边距

	public TipView(Context context) {
		super(context);
		init();
	}

	public TipView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public TipView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public void init() {
		LayoutInflater.from(getContext()).inflate(R.layout.tip_view, this);
		icon = (ImageView) findViewById(R.id.tip_icon);
		messageView = (TextView) findViewById(R.id.tip_message);
		progressBar = (ProgressBar) findViewById(R.id.progress);
		button = (Button) findViewById(R.id.tip_button);
		try {
			// Guarded so that a failing drawable load keeps the default spinner and does not stop
			// init.
			progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.babyhealth_loading));
		} catch (Throwable e) {
			e.printStackTrace();
		}
		// 组件初始化的时候不显示背景
		setContentVisible(false);
	}

	public void setCustomBackgroundColor(int res) {
		if (getChildAt(0) != null) {
			getChildAt(0).setBackgroundResource(res);
		}
	}

	public void setTipIcon(int res) {
		// An id of 0 is ignored and leaves the current state; any other id shows the icon in place
		// of the progress bar.
		if (res != 0) {
			icon.setVisibility(View.VISIBLE);
			try {
				icon.setImageResource(res);
				icon.requestLayout();
			} catch (Throwable e) {
				LogUtil.e(TAG, "setTipIcon e[" + e + "]");
			}
			progressBar.setVisibility(View.GONE);
		}
	}

	/**
	 * Both branches hide the icon and the button. false passes an empty message, which collapses
	 * the content.
	 */
	public void setLoadingData(boolean isLoadingData) {
		icon.setVisibility(View.GONE);
		button.setVisibility(View.GONE);
		if (isLoadingData) {
			progressBar.setVisibility(View.VISIBLE);
			setTipMessage(R.string.loading);
		} else {
			progressBar.setVisibility(View.GONE);
			setTipMessage("");
		}
	}

	public void setTextColor(int color) {
		if (color != 0) {
			messageView.setTextColor(color);
		}
	}

	public void setTipMessage(int message) {
		// Ignores 0. Unlike the String overload, it only makes the content visible and keeps the
		// current height and padding.
		if (message != 0) {
			setContentVisible(true);
			messageView.setText(getContext().getString(message));
		}
	}

	public void setTipMessage(String message) {
		messageView.setText(message);
		View childView = getChildAt(0);
		if (TextUtils.isEmpty(message) && childView != null && childView.getLayoutParams() != null) {
			// 无消息时隐藏并收起内容
			setContentVisible(false);
			childView.getLayoutParams().height = 1;
			// Saved only on the first collapse, so collapsing twice does not overwrite padding
			// such as 16,8,16,8 with the zeros set below. The next non-empty message restores it
			// once and clears the copy.
			if (savedPadding == null) {
				savedPadding = new int[] { childView.getPaddingLeft(), childView.getPaddingTop(),
						childView.getPaddingRight(), childView.getPaddingBottom() };
			}
			childView.setPadding(0, 0, 0, 0);
		} else {
			setContentVisible(true);
			if (childView != null && childView.getLayoutParams() != null) {
				if (savedPadding != null) {
					childView.setPadding(savedPadding[0], savedPadding[1], savedPadding[2], savedPadding[3]);
					savedPadding = null;
				}
				if (tipHeight > 0) {
					childView.getLayoutParams().height = tipHeight;
				} else {
					childView.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
				}
			}
		}
	}

	private void setContentVisible(boolean visible) {
		if (getChildAt(0) != null) {
			// INVISIBLE keeps the child's space in the layout, which is why collapsing also
			// shrinks the height.
			getChildAt(0).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
		}
	}

	public void setButtonBackground(int id) {
		if (id != 0) {
			button.setBackgroundResource(id);
		}
	}

	public void setButtonText(int id) {
		if (id != 0) {
			button.setText(id);
		}
	}

	public void setButtonText(String text) {
		button.setText(text);
	}

	public void setButtonVisible(boolean visible) {
		button.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/**
	 * Sets the listener on both the whole tip and its button, so tapping either one runs it.
	 */
	public void setClickListener(OnClickListener clickListener) {
		setOnClickListener(clickListener);
		button.setOnClickListener(clickListener);
	}

	public void setTipViewHeight(int height) {
		// Takes effect on the next non-empty setTipMessage(String) call.
		this.tipHeight = height;
	}
}
