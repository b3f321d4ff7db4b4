/*
 * A full-screen overlay for an empty or error state that starts hidden and, once shown, displays
 * an optional image, notice text and solution text. init inflates the layout and caches its child
 * views, and setViewContent fills and shows them. A tap anywhere on the overlay goes to onClick,
 * which hides the overlay and calls the refresh listener, but only when refreshing is allowed and
 * a network is present. The solution text forwards taps only if setSolutionClickListener was
 * called before setViewContent, and setRefreshable(true) clears that listener.
 */
package com.garritro.lib.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.lib.R;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class RefreshView2 extends BaseRelativeLayout implements View.OnClickListener {
	private LinearLayout mRefreshLayout;

	private ImageView mImage;

	private ImageView mAdditionalImage;

	private TextView mNotice;

	private TextView mSolution;

	private Context mContext;

	private OnSolutionClickListener mSolutionClickListener;

	private OnDataRefreshListener mListener;

	/**
	 * When false, taps on the overlay are ignored.
	 */
	private boolean mIsRefreshable = true;// 是否允许刷新数据

	public RefreshView2(Context context) {
		this(context, null);
	}

	public RefreshView2(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		init();
	}

	private void init() {
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		setLayoutParams(params);
		// Being clickable makes the overlay consume taps so they do not reach views underneath,
		// and sends them to onClick.
		setClickable(true);
		setOnClickListener(this);
		// Starts hidden; only updateVisibility(true) shows it.
		setVisibility(View.GONE);
		VdsAgent.onSetViewVisibility(this, View.GONE);
		LayoutInflater inflater = LayoutInflater.from(getContext());
		// Inflated with attachToRoot false, so the params are replaced by centered RelativeLayout
		// params before addView.
		View parent = inflater.inflate(R.layout.refresh_view2, this, false);
		mRefreshLayout = (LinearLayout) parent.findViewById(R.id.refresh);
		mImage = (ImageView) parent.findViewById(R.id.image);
		mNotice = (TextView) parent.findViewById(R.id.notice);
		mSolution = (TextView) parent.findViewById(R.id.solution);
		mAdditionalImage = (ImageView) parent.findViewById(R.id.additional_image);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		layoutParams.addRule(CENTER_IN_PARENT);
		parent.setLayoutParams(layoutParams);
		addView(parent);

	}

	public ImageView getAdditionalImage() {
		return mAdditionalImage;
	}

	@Override
	@Instrumented
	public void onClick(View view) {
		VdsAgent.onClick(this, view);
		StatisticsUtil.onClick(view);
		// Quick repeated taps are dropped so refresh is not triggered twice.
		if (ButtonClickUtil.isFastDoubleClick(view)) {
			return;
		}
		if (mListener != null && mIsRefreshable) {
			// The overlay hides itself before refresh runs; without a network it stays visible and
			// only shows a toast.
			if (Util.hasNetwork(mContext)) {
				updateVisibility(false);
				mListener.refresh();
			} else {
				ToastUtil.show(mContext, R.string.no_network);
			}
		}
	}

	public void resetImageTopMargin(int topMargin) {
		// The cast assumes the image sits in a LinearLayout; the margin is set on the params
		// object only, with no relayout requested here.
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mImage.getLayoutParams();
		if (null != layoutParams) {
			layoutParams.topMargin = topMargin;
		}
	}

	/**
	 * 刷新区域的背景
	 */
	public void setBackgroundResourceId(int resourceId) {
		if (null != mRefreshLayout) {
			mRefreshLayout.setBackgroundResource(resourceId);
		}
	}

	/**
	 * 设置文字颜色
	 */
	public void setNoticeTextColor(int textColor) {
		if (null != mNotice) {
			mNotice.setTextColor(textColor);
		}
	}

	public void setRefreshListener(OnDataRefreshListener listener) {
		mListener = listener;
	}

	public void setRefreshable(boolean refreshable) {
		mIsRefreshable = refreshable;
		// Passing false keeps any solution listener, while true drops it, which turns an
		// already-wired solution tap into a no-op because that handler rereads the field.
		if (refreshable) {
			mSolutionClickListener = null;
		}
	}

	public void setSolutionClickListener(OnSolutionClickListener solutionClickListener) {
		mSolutionClickListener = solutionClickListener;
	}

	/**
	 * 透明背景
	 */
	public void setTransParentBackground() {
		// Child 0 is the layout added in init.
		View view = getChildAt(0);
		if (view != null) {
			view.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
		}
	}

	public void setViewContent(int imageId, String notice, String solution) {
		// An id of 0 or below hides the image, so passing 0 shows notice and solution only.
		if (imageId > 0) {
			mImage.setVisibility(View.VISIBLE);
			mImage.setBackgroundResource(imageId);
		} else {
			mImage.setVisibility(View.GONE);
		}

		if (!TextUtils.isEmpty(notice)) {
			mNotice.setText(notice);
			mNotice.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(mNotice, View.VISIBLE);
		} else {
			mNotice.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(mNotice, View.GONE);
		}

		if (!TextUtils.isEmpty(solution)) {
			mSolution.setText(solution);
			mSolution.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(mSolution, View.VISIBLE);
			// Wiring happens only if a solution listener is already set, so a listener set later
			// has no effect until setViewContent runs again.
			if (null != mSolutionClickListener) {
				mSolution.setOnClickListener(new View.OnClickListener() {
					@Override
					@Instrumented
					public void onClick(View view) {
						VdsAgent.onClick(this, view);
						StatisticsUtil.onClick(view);
						// The field is read at tap time because setRefreshable(true) may have
						// cleared it since wiring.
						if (!ButtonClickUtil.isFastDoubleClick(view) && null != mSolutionClickListener) {
							mSolutionClickListener.onSolutionClick();
						}
					}
				});
			} else {
				// Without a listener the solution text is made non-clickable, so it does not
				// consume taps.
				mSolution.setOnClickListener(null);
				mSolution.setClickable(false);
			}
		} else {
			mSolution.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(mSolution, View.GONE);
			mSolution.setOnClickListener(null);
			mSolution.setClickable(false);
		}
	}

	public void updateVisibility(boolean show) {
		// Any value other than true maps to GONE rather than INVISIBLE, so the hidden overlay
		// takes no layout space.
		int visibility = show ? View.VISIBLE : View.GONE;
        setVisibility(visibility);
        VdsAgent.onSetViewVisibility(this, visibility);
	}

	public interface OnDataRefreshListener {
		void refresh();
	}

	public interface OnSolutionClickListener {
		void onSolutionClick();
	}

}
