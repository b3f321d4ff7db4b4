/*
 * Typed holder for the coup_link_common layout, with four public views: category text, cover
 * image, link root and title. It also carries a bindable UgcLinkInfo that subclasses push into
 * those views. setInfo is abstract so the concrete binding can record what changed and schedule a
 * rebind, and getInfo reads back the stored value. The static inflate and bind overloads resolve
 * to ViewDataBinding with the coup_link_common layout id, using DataBindingUtil's default
 * component when none is passed.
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

import com.garritro.babyhealth.biz.coup.model.UgcLinkInfo;

public abstract class CoupLinkCommonBinding extends ViewDataBinding {

    @NonNull
    public final TextView category;


    @NonNull
    public final ImageView cover;


    @NonNull
    public final RelativeLayout linkRoot;


    @NonNull
    public final TextView title;

    /**
     * Holds the last value passed to setInfo and stays null until then. A null value is read by
     * the concrete class as a null title, category and cover.
     */
    @Bindable
    protected UgcLinkInfo mInfo;

    protected CoupLinkCommonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView category, ImageView cover, RelativeLayout linkRoot, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.category = category;
        this.cover = cover;
        this.linkRoot = linkRoot;
        this.title = title;
    }

    /**
     * The concrete binding stores the value in mInfo and requests a rebind, while getInfo only
     * returns that field.
     */
    public abstract void setInfo(@Nullable UgcLinkInfo info);

    @Nullable
    public UgcLinkInfo getInfo() {
        return mInfo;
    }

  @NonNull
  public static CoupLinkCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoupLinkCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the caller is responsible for adding the root to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoupLinkCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.garritro.babyhealth.R.layout.coup_link_common, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CoupLinkCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.garritro.babyhealth.R.layout.coup_link_common, null, false, component);
  }

  /**
   * Binds an already inflated coup_link_common root view instead of inflating a new one.
   */
  public static CoupLinkCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoupLinkCommonBinding bind(@NonNull View view, @Nullable Object component) {
    return (CoupLinkCommonBinding)ViewDataBinding.bind(component, view, com.garritro.babyhealth.R.layout.coup_link_common);
  }
}
