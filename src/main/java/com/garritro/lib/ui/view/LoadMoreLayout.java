/*
 * Footer row for a list that shows one of four states: a load-more prompt, a loading indicator, a
 * no-more-data message flanked by prefix and suffix views, or a default state with the text
 * hidden. init inflates the layout, caches the child views and loads the default strings, then
 * applies STATE_DEFAULT. After that, setState is where text, indicator and decorations switch
 * together. The tip and color setters only store values, which appear on the next matching
 * setState call, and each visibility change is also passed to VdsAgent.onSetViewVisibility.
 */
package com.garritro.lib.ui.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garritro.lib.R;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class LoadMoreLayout extends BaseLinearLayout {

	private static final String TAG = LoadMoreLayout.class.getSimpleName();

	private View mDivider;

	private TextView mTextView;

	private ProgressBar mProgressBar;

	private ImageView mImageView;

	private View mPrefixView;

	private View mSuffixView;
	
	private View mContentView;

	private State state;

	private String loadMore;

	private String loadingMore;

	private String loadNoData;

	/**
	 * Read only by the STATE_NO_DATA branch of setState; when false, that branch hides the text
	 * and leaves prefix and suffix hidden.
	 */
	private boolean mIsShowNoMoreData = true;//default is show the no more data

	/**
	 * Applied only when nonzero, so passing 0 later keeps whatever color an earlier call set on
	 * the text.
	 */
	private int mColor = 0;//the color of the no more data

	private View mPaddingView;

	public View getContentView() {
		return mContentView;
	}

	public enum State {
		STATE_LOADMORE,
		STATE_LOADING,
		STATE_NO_DATA,
		STATE_DEFAULT
	}

	public LoadMoreLayout(Context context) {
		super(context);
		init();
	}

	private void init() {
		// Children must be looked up before setState runs, since setState dereferences mTextView
		// without a null check.
		LayoutInflater.from(getContext()).inflate(R.layout.load_more_layout, this);
		mDivider = findViewById(R.id.divider);
		mTextView = findViewById(R.id.text);
		mProgressBar = findViewById(R.id.progress);
		mImageView = findViewById(R.id.load_more_layout_image);
		mPaddingView = findViewById(R.id.padding_view);
		mContentView = findViewById(R.id.content_view);
		// Taps on the content view pass through the double-click guard before reaching the
		// listener, and with no listener set they do nothing.
		mContentView.setOnClickListener(new WithoutDoubleClickCheckListener(new WithoutDoubleClickCheckListener.OnClickListener() {
			@Override
			public void onClickWithoutDoubleCheck(View v) {
				if(loadMoreClickListener != null){
					loadMoreClickListener.onLoadMore2();
				}
			}
		}));
		mPrefixView = findViewById(R.id.prefix);
		mSuffixView = findViewById(R.id.suffix);
		initStrings();
		setState(State.STATE_DEFAULT);
	}

	public void adjustPaddingViewHeight(int paddingViewHeight){
		if(mPaddingView != null){
			// The cast assumes the padding view sits in a LinearLayout; params of another type
			// make it throw ClassCastException.
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mPaddingView.getLayoutParams();
			if(params != null){
				params.height = paddingViewHeight;
				mPaddingView.setLayoutParams(params);
			}
		}
	}

	private void initStrings() {
		loadMore = getContext().getString(R.string.load_more);
		loadingMore = getContext().getString(R.string.loading_more);
		loadNoData = getContext().getString(R.string.load_more_no_data);
	}

	public State getState() {
		return state;
	}

	private void hideLoadingView() {
		if (mProgressBar != null) {
			mProgressBar.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(mProgressBar, View.GONE);
		}
		if (mImageView != null) {
			try {
				// Stops a running frame animation before hiding the image so it no longer advances
				// while gone; any failure is only printed.
				if (mImageView.getDrawable() instanceof AnimationDrawable) {
					((AnimationDrawable) mImageView.getDrawable()).stop();
				}
			} catch (Throwable tr) {
				tr.printStackTrace();
			}

			mImageView.setVisibility(View.GONE);
		}
	}

	private void showLoadingView() {
		if (mProgressBar != null) {
			mProgressBar.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(mProgressBar, View.VISIBLE);
		}
		if (mImageView != null) {
			// Hides the text even though STATE_LOADING has just made it visible, so with an image
			// view present only the indicators show while loading.
			mTextView.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(mTextView, View.GONE);
		    mImageView.setVisibility(View.VISIBLE);
			try {
				// The drawable is reloaded on each call and set before the AnimationDrawable
				// check, so start acts on the fresh instance.
				Drawable drawable = getResources().getDrawable(R.drawable.load_more_img);
				setImageViewDrawable(drawable);
				if (mImageView.getDrawable() instanceof AnimationDrawable) {
					((AnimationDrawable) mImageView.getDrawable()).start();
				}
			} catch (Throwable tr) {
				tr.printStackTrace();
			}
		}
	}

	public void setImageViewDrawable(Drawable drawable){
		if(mImageView != null){
			mImageView.setImageDrawable(drawable);
		}
	}

	public void isGoneNoMoreLayout(boolean isVisibility){
		// The flag is inverted: true gives GONE and false gives VISIBLE for the whole layout.
		int visibility = isVisibility ? View.GONE : View.VISIBLE;
		setVisibility(visibility);
		VdsAgent.onSetViewVisibility(this, visibility);
	}

	private void updatePrefixSuffixVisibility(boolean isSurroundShow){
		if(mPrefixView != null){
			int visibility = isSurroundShow ? View.VISIBLE : View.GONE;
			mPrefixView.setVisibility(visibility);
			VdsAgent.onSetViewVisibility(mPrefixView, visibility);
		}

		if(mSuffixView != null){
			int visibility = isSurroundShow ? View.VISIBLE : View.GONE;
			mSuffixView.setVisibility(visibility);
			VdsAgent.onSetViewVisibility(mSuffixView, visibility);
		}
	}
	
	public boolean isShowNoMoreData(){
		return mIsShowNoMoreData;
	}
	/**
	 * 修改加载更多状态
	 *
	 * @param state
	 */
	public void setState(State state) {
		this.state = state;
		// Prefix and suffix are hidden for every state and shown again only in the STATE_NO_DATA
		// branch when the message is enabled.
		updatePrefixSuffixVisibility(false);
		switch (state) {
			case STATE_LOADMORE:
				mTextView.setText(loadMore);
				mTextView.setVisibility(View.VISIBLE);
				VdsAgent.onSetViewVisibility(mTextView, View.VISIBLE);
				hideLoadingView();
				break;
			case STATE_LOADING:
				mTextView.setText(loadingMore);
				mTextView.setVisibility(View.VISIBLE);
				VdsAgent.onSetViewVisibility(mTextView, View.VISIBLE);
				showLoadingView();
				break;
			case STATE_NO_DATA:
				if(mIsShowNoMoreData){
					updatePrefixSuffixVisibility(true);
					mTextView.setText(loadNoData);
					mTextView.setVisibility(View.VISIBLE);
					VdsAgent.onSetViewVisibility(mTextView, View.VISIBLE);
					if(mColor != 0){
						mTextView.setTextColor(mColor);
					}
				}else {
					mTextView.setVisibility(View.GONE);
					VdsAgent.onSetViewVisibility(mTextView, View.GONE);
				}
				hideLoadingView();
				break;
			case STATE_DEFAULT:
				mTextView.setVisibility(View.GONE);
				VdsAgent.onSetViewVisibility(mTextView, View.GONE);
				hideLoadingView();
				break;
		}
	}
	
	/**
	 * 是否显示底部的横线
	 * @param isShow
	 */
	public void showDivider(boolean isShow) {
		int visibility = isShow ? View.VISIBLE: View.GONE;
		mDivider.setVisibility(visibility);
		VdsAgent.onSetViewVisibility(mDivider, visibility);
	}
	
	public void setNoMoreDataTip(String tip) {
		// Stored only; it shows after the next setState(STATE_NO_DATA) or
		// setIsShowNoMoreData(true).
		this.loadNoData = tip;
	}

	/**
	 * 设置加载更多状态提示词
	 *
	 * @param tipText
	 * @param color   : 0:表示不起作用
	 */
	public void setNoMoreDataTip(final String tipText, final int color) {
		this.loadNoData = tipText;
		this.mColor = color;
	}

	public void setMoreDataTip(String tip) {
		// Stored only; it shows on the next setState(STATE_LOADMORE).
		this.loadMore = tip;
	}

	/**
	 * 是否显示暂无数据层
	 *
	 * @param isShowNoMoreData
	 */
	public void setIsShowNoMoreData(boolean isShowNoMoreData) {
		mIsShowNoMoreData = isShowNoMoreData;
		// Acts on the text at once whatever the current state, so true shows the no-more-data text
		// even in another state.
		if(isShowNoMoreData) {
			mTextView.setText(loadNoData);
			mTextView.setVisibility(View.VISIBLE);
			VdsAgent.onSetViewVisibility(mTextView, View.VISIBLE);
		} else {
			mTextView.setVisibility(View.GONE);
			VdsAgent.onSetViewVisibility(mTextView, View.GONE);
			// Also zeroes all four paddings of the text's parent, which a later true call does not
			// restore.
			if(mTextView.getParent() != null) {
				View v = (View)mTextView.getParent();
				v.setPadding(0, 0, 0, 0);
			}
		}
	}

	/**
	 * 是否显示暂无更多数据层
	 *
	 * @param isShowNoMoreData
	 */
	public void setIsShowNoMoreDataLayout(boolean isShowNoMoreData) {
		// false uses INVISIBLE, so the layout keeps its space, unlike isGoneNoMoreLayout which
		// uses GONE.
		int visibility = isShowNoMoreData ? View.VISIBLE : View.INVISIBLE;
		setVisibility(visibility);
		VdsAgent.onSetViewVisibility(this, visibility);
	}

	private LoadMoreClickListener loadMoreClickListener;

	public interface LoadMoreClickListener{
		void onLoadMore2();
	}

	public void setLoadMoreClickListener(LoadMoreClickListener listener){
		this.loadMoreClickListener = listener;
	}
}
