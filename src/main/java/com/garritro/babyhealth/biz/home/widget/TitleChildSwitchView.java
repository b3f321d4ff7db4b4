/*
 * Title-bar widget that shows the first child's avatar and reacts to taps by opening either a
 * switch popup or the baby list. initViewWithChildList must run first: it sets the indicator, the
 * popup flag and the child the popup uses. Clicks then read that state, and both click paths pass
 * the stored from value to the router.
 */
package com.garritro.babyhealth.biz.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.PopupWindowCompat;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.mine.widget.MineItemHelper;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.model.user.Child;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.view.BaseImageView;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

import java.util.List;

public class TitleChildSwitchView extends RelativeLayout {

	private Context context;
	private View switchView;
	private CircleImageView imageCiv;
	private TextView nameTv;
	private BaseImageView indicatorIv;
	/**
	 * True only when the last list had exactly two children. It makes a tap on the switch area
	 * open the popup instead of the baby list.
	 */
	private boolean showPopupWindow;
	/**
	 * The entry at index 1 of the last list, handed to SwitchBabyPopWindow; the first entry only
	 * supplies the avatar.
	 */
	private Child child;
	private RelativeLayout mSwitchLayout;
	/**
	 * Forwarded to RouterUtil.openBabyListFrom by both click handlers; stays 0 until setFrom is
	 * called.
	 */
	private int from = 0;

	public TitleChildSwitchView(Context context) {
		this(context, null);
	}

	public TitleChildSwitchView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TitleChildSwitchView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	/**
	 * The crop size comes from imageCiv's current width, so the requested image depends on whether
	 * the avatar has been laid out yet.
	 */
	private void displayImage(String url, int defaultImageResoureId) {
		ImageUtil.displayImage(
                Util.getCropImageUrl(url, imageCiv.getWidth()),
				imageCiv, defaultImageResoureId);
	}

	private void init(final Context context) {
		this.context = context;
		// The layout is attached to this view, so the findViewById calls below search the inflated
		// children.
		LayoutInflater.from(context).inflate(R.layout.child_switch_view, this,
				true);
		switchView = findViewById(R.id.switch_layout);
		if (switchView != null) {
			// Wrapped in WithoutDoubleClickCheckListener so a fast double tap does not open the
			// popup or list twice.
			switchView.setOnClickListener(new WithoutDoubleClickCheckListener((WithoutDoubleClickCheckListener.OnClickListener) view -> {
                if (showPopupWindow) {
                    initBabySwitchPop();
                } else {
                    StatisticsUtil.onEvent(context, EventContants.childSwitchEvent(), "进入宝宝列表");
                    RouterUtil.openBabyListFrom(from);
                }
            }));
		}
		// Same id as switchView; kept separately so updateHeight can resize the switch area.
		mSwitchLayout = findViewById(R.id.switch_layout);
		nameTv = (TextView) findViewById(R.id.name);
		imageCiv = (CircleImageView) findViewById(R.id.image);
		indicatorIv = (BaseImageView) findViewById(R.id.indicator);
		if (imageCiv != null) {
			// Tapping the avatar always opens the baby list, even when the popup mode is on.
			imageCiv.setOnClickListener(new WithoutDoubleClickCheckListener((WithoutDoubleClickCheckListener.OnClickListener) view -> {
				RouterUtil.openBabyListFrom(from);
			}));
		}
		if (indicatorIv != null) {
			indicatorIv.setBackgroundResource(R.drawable.home_bottom_bg);
		}
	}

	/**
	 * Does nothing if no second child was stored. On dismiss, switchView's background is reset to
	 * transparent.
	 */
	private void initBabySwitchPop() {
		if (child != null) {
			final SwitchBabyPopWindow pop = new SwitchBabyPopWindow(context, child, 1);
			pop.setOnDismissListener(() -> {
                if (switchView != null && context.getResources() != null) {
                    switchView.setBackground(null);
                    switchView.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                }
            });
			// Drops down below switchView with no offset, aligned to its start edge.
			PopupWindowCompat.showAsDropDown(pop, switchView, 0, 0, Gravity.START);

		}
	}

	private void setChild(Child child) {
		this.child = child;
	}

	private void setShowIndicator(boolean isShow) {
		if (indicatorIv != null) {
			indicatorIv.setVisibility(isShow ? VISIBLE : INVISIBLE);
		}
	}

	private void setShowPopupWindow(boolean showPopupWindow) {
		this.showPopupWindow = showPopupWindow;
	}

	/**
	 * A worked case: one child leaves the indicator invisible and a tap opens the list. Two
	 * children show the indicator and a tap opens the popup with the second child. Three show the
	 * indicator and a tap goes back to the list. An empty or null list changes nothing.
	 */
	public void initViewWithChildList(List<Child> childList) {
		int size = Util.getCount(childList);
		if (size > 0) {
			setShowIndicator(size > 1);
			setShowPopupWindow(size == 2);
			setChild(Util.getItem(childList, 1));
			if (childList.get(0) != null) {
				displayImage(childList.get(0).getBabyIco(),
						MineItemHelper.getHeaderBgRes(childList.get(0)
								.getGestationStatus()));
			} else {
				// A null first entry is logged as a debug event with the whole list as JSON, and
				// the avatar is left as it was.
				StatisticsUtil.onOurEvent(getContext(), StatisticsUtil.LOG_TYPE_DEBUG, "initViewWithChildList", Util.getJson(childList));
			}
		}
	}

	public void setFrom(int from) {
		this.from = from;
	}


	public void setIndicatorTint(int color) {
		if(indicatorIv != null){
			indicatorIv.setTintDynamic(color);
			// The background is set again after tinting, using the same drawable init applied.
			indicatorIv.setBackgroundResource(R.drawable.home_bottom_bg);
		}
	}

	/**
	 * Sets the switch area to 36dp high with wrap-content width, and makes the avatar a square of
	 * the same size. Only mSwitchLayout is null-checked.
	 */
	public void updateHeight(){
		if(mSwitchLayout != null){
			int height = Util.dpToPixel(getContext(), 36);
			UIUtil.setLinearLayoutParams(mSwitchLayout, ViewGroup.LayoutParams.WRAP_CONTENT, height);
			UIUtil.setRelativeLayoutParams(imageCiv, height, height);
		}
	}
}
