/*
 * Declares the data-binding type for the live tip layout and exposes five final fields: the close
 * card, the icon, the outer layout, the state text and the scrolling title. Callers get an
 * instance either by inflating the layout or by binding a view that is already inflated. Every
 * overload ends in ViewDataBinding.bind or inflateInternal with the live tip layout id, and the
 * concrete subclass fills the fields through the protected constructor. Overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.lib.R;
import com.garritro.lib.ui.dys.widget.DyMarqueeTextView;
import com.garritro.lib.ui.view.BaseRelativeLayout;

public abstract class LiveTipViewBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout cardCloseView;

    @NonNull
    public final ImageView liveIconView;

    @NonNull
    public final BaseRelativeLayout liveLayout;

    @NonNull
    public final TextView liveStateView;

    @NonNull
    public final DyMarqueeTextView liveTitleView;

    /**
     * The views arrive already resolved, so this constructor only stores them; a subclass must
     * pass them in this argument order.
     */
    protected LiveTipViewBinding(Object obj, View view, int localFieldCount, RelativeLayout relativeLayout, ImageView imageView, BaseRelativeLayout baseRelativeLayout, TextView textView, DyMarqueeTextView dyMarqueeTextView) {
        super(obj, view, localFieldCount);
        this.cardCloseView = relativeLayout;
        this.liveIconView = imageView;
        this.liveLayout = baseRelativeLayout;
        this.liveStateView = textView;
        this.liveTitleView = dyMarqueeTextView;
    }

    public static LiveTipViewBinding bind(@NonNull View view) {
        // Delegates to the deprecated two-argument overload, supplying the default component in
        // place of a caller-given one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LiveTipViewBinding bind(@NonNull View view, @Nullable Object obj) {
        // The result is cast to this type, so the view passed in must come from the live tip
        // layout.
        return (LiveTipViewBinding) ViewDataBinding.bind(obj, view, R.layout.live_tip_view);
    }

    @NonNull
    public static LiveTipViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LiveTipViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Same as the four-argument overload below, with the default component.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LiveTipViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        // inflateInternal receives the parent and the attach flag, so attaching is left to the
        // data-binding runtime rather than done here.
        return (LiveTipViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.live_tip_view, viewGroup, attachToParent, obj);
    }

    @Deprecated
    @NonNull
    public static LiveTipViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Equivalent to the four-argument overload with no parent and no attach, so the root gets
        // no layout params from a container.
        return (LiveTipViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.live_tip_view, null, false, obj);
    }
}
