/*
 * Declares typed fields for the views of the choiceness header layout on top of the data-binding
 * base class. Every bind and inflate overload goes to the library's ViewDataBinding entry points
 * with this layout's resource ID. The library picks the concrete subclass for that ID, and the
 * result is cast back to this type. That subclass fills the 22 fields through the protected
 * constructor. The overloads without a component pass DataBindingUtil's default component, so
 * callers normally need only those.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.dys.widget.DyMarqueeTextView;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.ui.view.PagerIndicatorView;
import com.garritro.lib.ui.view.RandomTextView;

public abstract class LayoutVipChoicenessHeaderBinding extends ViewDataBinding {
	@NonNull
	public final LinearLayout cardLayout;

	@NonNull
	public final CircleImageView header;

	@NonNull
	public final PagerIndicatorView indicator;

	@NonNull
	public final RelativeLayout infoBottomLayout;

	@NonNull
	public final Button infoButton;

	@NonNull
	public final RelativeLayout infoLayout;

	@NonNull
	public final ImageView liveClose;

	@NonNull
	public final ImageView liveIcon;

	@NonNull
	public final RelativeLayout liveLayout;

	@NonNull
	public final TextView liveState;

	@NonNull
	public final DyMarqueeTextView liveTitle;

	@NonNull
	public final TextView nick;

	@NonNull
	public final Button renew;

	@NonNull
	public final RandomTextView saved;

	@NonNull
	public final RelativeLayout savedLayout;

	@NonNull
	public final TextView savedTitle;

	@NonNull
	public final TextView time;

	@NonNull
	public final LinearLayout toolLayout;

	@NonNull
	public final LinearLayout topLayout;

	@NonNull
	public final ViewPager viewPager;

	@NonNull
	public final ImageView vipRights;

	@NonNull
	public final ImageView vipService;

	/**
	 * Parameters follow the fields' alphabetical order, so a subclass must pass the views in
	 * exactly this order or fields of the same type get swapped silently; _localFieldCount is the
	 * number of observable fields the base class tracks, and the Impl passes 0.
	 */
	protected LayoutVipChoicenessHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout cardLayout,
			CircleImageView header, PagerIndicatorView indicator, RelativeLayout infoBottomLayout, Button infoButton,
			RelativeLayout infoLayout, ImageView liveClose, ImageView liveIcon, RelativeLayout liveLayout,
			TextView liveState, DyMarqueeTextView liveTitle, TextView nick, Button renew, RandomTextView saved,
			RelativeLayout savedLayout, TextView savedTitle, TextView time, LinearLayout toolLayout,
			LinearLayout topLayout, ViewPager viewPager, ImageView vipRights, ImageView vipService) {
		super(_bindingComponent, _root, _localFieldCount);
		this.cardLayout = cardLayout;
		this.header = header;
		this.indicator = indicator;
		this.infoBottomLayout = infoBottomLayout;
		this.infoButton = infoButton;
		this.infoLayout = infoLayout;
		this.liveClose = liveClose;
		this.liveIcon = liveIcon;
		this.liveLayout = liveLayout;
		this.liveState = liveState;
		this.liveTitle = liveTitle;
		this.nick = nick;
		this.renew = renew;
		this.saved = saved;
		this.savedLayout = savedLayout;
		this.savedTitle = savedTitle;
		this.time = time;
		this.toolLayout = toolLayout;
		this.topLayout = topLayout;
		this.viewPager = viewPager;
		this.vipRights = vipRights;
		this.vipService = vipService;
	}

	/**
	 * Binds a view tree already inflated from this layout, using the default component.
	 */
	public static LayoutVipChoicenessHeaderBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static LayoutVipChoicenessHeaderBinding bind(@NonNull View view, @Nullable Object component) {
		// The library resolves the layout ID to its generated binding and returns it as a
		// ViewDataBinding, hence the cast to this type.
		return (LayoutVipChoicenessHeaderBinding) ViewDataBinding.bind(component, view, R.layout.layout_vip_choiceness_header);
	}

	@NonNull
	public static LayoutVipChoicenessHeaderBinding inflate(@NonNull LayoutInflater inflater) {
		// Goes through the component overload with no parent and no attach, so the root's layout
		// parameters are not resolved against any parent.
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static LayoutVipChoicenessHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot) {
		// Same as the component overload with the default component; when attachToRoot is true,
		// the inflated view is added to root.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static LayoutVipChoicenessHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
			boolean attachToRoot, @Nullable Object component) {
		// inflateInternal inflates the layout ID and binds the result, so the view tree and its
		// binding come back from one call.
		return (LayoutVipChoicenessHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_vip_choiceness_header, root, attachToRoot, component);
	}

	@Deprecated
	@NonNull
	public static LayoutVipChoicenessHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Equivalent to the four-argument overload with a null parent and attachToRoot false.
		return (LayoutVipChoicenessHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_vip_choiceness_header, null, false, component);
	}

}
