/*
 * Wraps a subclass's content view in a shared base layout that adds an action bar, an optional
 * divider under it and a live-tip banner. onCreateView builds the subclass view through the parent
 * class, inflates the base layout and puts that view into the base layout's body. It then wires
 * each action bar button to an overridable click hook and calls the matching init hook. Subclasses
 * change behavior by overriding the boolean switches for the styled bar, live tip and divider, and
 * the button hooks. By default the left button and left view go back.
 */
package com.garritro.lib.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.insert.InsertUtil;
import com.garritro.lib.R;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.BaseFragment;
import com.garritro.lib.ui.view.BabyHealthActionBar;
import com.garritro.lib.ui.view.LiveTipView;
import com.garritro.lib.util.LiveTipsUtil;
import com.garritro.lib.util.UIUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 带有ActionBar的fragment
 *
 */
public abstract class TitleFragment<E extends ViewDataBinding> extends BaseFragment<E> implements BabyHealthActionBar.ActionBarListener {

	/**
	 * Assigned in onCreateView, so it is null before the view exists; getActionBar and setTitle3
	 * depend on that call having run.
	 */
	protected BabyHealthActionBar actionBar;

	/**
	 * Stays null until onCreateView finds it, which is why setDividerVisible checks for null.
	 */
	private View titleDivider = null;

	private LiveTipView liveTipView;

	/**
	 * title栏的指示按钮、标题
	 */
	public BabyHealthActionBar getActionBar() {
		return actionBar;
	}

	protected int getActionBarHeight() {
		return getResources().getDimensionPixelSize(R.dimen.actionbar_title_height);
	}

	/**
	 * Acts only when the subclass enables live tips and both application switches are off. It
	 * updates liveTipView with the status, then sets its top margin to the action bar height so
	 * the tip sits below the bar. Any Throwable is caught and printed, so a failure here cannot
	 * break view creation.
	 */
	public void checkLiveTip() {
		try {
			if(isLiveTipEnabled() && !BaseApplication.isAuditSwitchOn() && !BaseApplication.isCommunityOff()) {
				LiveTipsUtil.checkLiveStatus(liveTipView, getLiveTipText());
				UIUtil.setRelativeLayoutMargin(liveTipView, 0, getActionBarHeight(), 0, 0);
			}
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}

	/**
	 * The default passes null as the tip text to LiveTipsUtil; subclasses override this to supply
	 * text.
	 */
	public String getLiveTipText() {
		return null;
	}

	public void initTitleButton(final Button b) {
		BabyHealthActionBar.initTitleButton(activity, b);
	}

	public void setTitle3(Object title) {
		actionBar.setTitle(title);
	}

	public boolean isStyledActionBar() {
		return false;
	}

	@Override
	public void initLeftButton(final Button b) {

	}

	@Override
	public void initLeftButton2(final Button b) {

	}

	/**
	 * Both the left button and the whole left view are routed here in onCreateView. The click is
	 * reported to VdsAgent before the activity's back press runs.
	 */
	@Override
	public void onLeftButtonClick(final View v) {
		VdsAgent.lambdaOnClick(v);
		activity.onBackPressed();
	}

	@Override
	public void onLeftButton2Click(final View v) {
		VdsAgent.lambdaOnClick(v);
	}

	@Override
	public void initRightButton(final Button b) {
		initTitleButton(b);
	}

	@Override
	public void initShareButton(final Button b) {
		initTitleButton(b);
	}

	@Override
	public void onRightButtonClick(final View v) {
		VdsAgent.lambdaOnClick(v);
	}

	@Override
	public void onShareButtonClick(final View v) {
		VdsAgent.lambdaOnClick(v);
	}

	protected boolean isLiveTipEnabled() {
		return false;
	}


	/**
	 * The default takes the divider switch from InsertUtil; onCreateView also requires the action
	 * bar to be visible.
	 */
	protected boolean isInsertEnabled() {
		return InsertUtil.isTitleFragmentTitleDivider();
	}

	protected void setDividerVisible(boolean visible) {
		if(titleDivider != null) {
			// GONE rather than INVISIBLE, so a hidden divider takes no space; VdsAgent is told of
			// each change.
			int visibility = visible ? View.VISIBLE : View.GONE;
			titleDivider.setVisibility(visibility);
			VdsAgent.onSetViewVisibility(titleDivider, visibility);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The parent builds the subclass's own content view; if it returns null, the body is left
		// empty.
		View rootView = super.onCreateView(inflater, container, savedInstanceState);

		// attachToRoot is false because baseLayout itself is returned as the fragment's root, with
		// the subclass view nested inside it.
		ViewGroup baseLayout = (ViewGroup) inflater.inflate(R.layout.fragment_base, container, false);
		liveTipView = baseLayout.findViewById(R.id.live_top_view);

		RelativeLayout bodyLayout = (RelativeLayout) baseLayout.findViewById(R.id.body);
		if(null != rootView) {
			bodyLayout.addView(rootView);
		}
		actionBar = (BabyHealthActionBar) baseLayout.findViewById(R.id.actionbar_title);
		titleDivider = baseLayout.findViewById(R.id.title_divider);

		// The styling runs before the init hooks below, so a subclass hook can still override any
		// of these text or background settings.
		if (isStyledActionBar()) {
			actionBar.getLeftButton().setTextAppearance(R.style.text_color_c21);
			actionBar.getLeftButton2().setTextAppearance(R.style.text_color_c21);
			actionBar.getRightButton().setTextAppearance(R.style.text_color_c4);
			actionBar.getShareButton().setTextAppearance(R.style.text_color_c4);
			actionBar.getTitleView().setTextAppearance(R.style.text_color_c5);
			actionBar.getLeftButton().setBackgroundResource(R.drawable.actionbar_back_black);

			actionBar.setBackgroundResource(R.color.actionbar_bg_new);
		}

		actionBar.setTitle(getTitleString());
		// Method references dispatch through the overridable hooks, so a subclass override
		// receives the clicks.
		actionBar.getLeftButton().setOnClickListener(this::onLeftButtonClick);
		actionBar.getLeftButton2().setOnClickListener(this::onLeftButton2Click);
		actionBar.getLeftView().setOnClickListener(this::onLeftButtonClick);
		actionBar.getRightButton().setOnClickListener(this::onRightButtonClick);
		actionBar.getShareButton().setOnClickListener(this::onShareButtonClick);

		// The init hooks run after the listeners are set, so a hook can replace a listener if it
		// needs to.
		initLeftButton(actionBar.getLeftButton());
		initLeftButton2(actionBar.getLeftButton2());
		initShareButton(actionBar.getShareButton());
		initRightButton(actionBar.getRightButton());
		// The divider shows only if the bar is visible and the switch is on; for example, a hidden
		// bar leaves the divider GONE whatever the switch says.
		setDividerVisible(actionBar.getVisibility() == View.VISIBLE && isInsertEnabled());

		// The live tip is checked last because it needs liveTipView, found above, and the action
		// bar height.
		checkLiveTip();

		return baseLayout;
	}

}
