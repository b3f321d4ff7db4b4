/*
 * Typed holder for the coup_link_goods layout, with eight public views for a goods link:
 * distribution badge and tag, cover, link root, order button, price, share and title. It also
 * carries two bindable values, a UgcLinkInfo and a click listener. Both setters are abstract so
 * the concrete binding can set its dirty bits and rebind, and the getters return whatever was last
 * stored. The static inflate and bind overloads resolve to ViewDataBinding with
 * R.layout.coup_link_goods, defaulting the component through DataBindingUtil.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.coup.model.UgcLinkInfo;

public abstract class CoupLinkGoodsBinding extends ViewDataBinding {

    @NonNull
    public final TextView distributionBadge;


    @NonNull
    public final TextView distributionTag;


    @NonNull
    public final ImageView cover;


    @NonNull
    public final RelativeLayout linkRoot;


    @NonNull
    public final TextView orderButton;


    @NonNull
    public final TextView price;


    @NonNull
    public final TextView share;


    @NonNull
    public final TextView title;

    /**
     * Holds the last info passed to setInfo and stays null until then.
     */
    @Bindable
    protected UgcLinkInfo mInfo;
    /**
     * Holds the last listener passed to setClickListener. The concrete binding attaches it to the
     * cover, the title and the order button.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * The parameter order, with orderButton last, differs from the field order. A subclass must
     * pass views in this signature's order: badge, tag, cover, link root, price, share, title,
     * order button.
     */
    protected CoupLinkGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView distributionBadge, TextView distributionTag, ImageView cover, RelativeLayout linkRoot
        , TextView price, TextView share, TextView title, TextView orderButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.distributionBadge = distributionBadge;
        this.distributionTag = distributionTag;
        this.cover = cover;
        this.linkRoot = linkRoot;
        this.orderButton = orderButton;
        this.price = price;
        this.share = share;
        this.title = title;
    }

    public abstract void setInfo(@Nullable UgcLinkInfo info);

    @Nullable
    public UgcLinkInfo getInfo() {
        return mInfo;
    }

    /**
     * Implementations store the listener in mClickListener and request a rebind so it reaches the
     * views.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

  @NonNull
  public static CoupLinkGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoupLinkGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoupLinkGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.coup_link_goods, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CoupLinkGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.coup_link_goods, null, false, component);
  }

  /**
   * Binds an already inflated coup_link_goods root view instead of inflating a new one.
   */
  public static CoupLinkGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoupLinkGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    return (CoupLinkGoodsBinding)ViewDataBinding.bind(component, view, R.layout.coup_link_goods);
  }
}
