/*
 * Declares the typed views and the bindable UgcLinkInfo variable for the coup_ugc_link layout:
 * title, description, source and tag texts, a cover image and a content container. Because this
 * class is abstract, every inflate and bind overload hands the coup_ugc_link id to ViewDataBinding
 * and casts the concrete binding it returns. That concrete binding applies the info set through
 * setUgcLinkInfo to the views.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.coup.model.UgcLinkInfo;

public abstract class CoupUgcLinkBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final TextView tagText;

  @Bindable
  protected UgcLinkInfo mUgcLinkInfo;

  /**
   * Views arrive in the order title, cover, content, description, source, tag; a subclass must
   * keep this order, or the fields receive the wrong views of matching types.
   */
  protected CoupUgcLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView coverImage, LinearLayout contentLayout, TextView descText,
      TextView sourceText, TextView tagText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.coverImage = coverImage;
    this.contentLayout = contentLayout;
    this.descText = descText;
    this.sourceText = sourceText;
    this.tagText = tagText;
  }

  /**
   * Null is accepted; getUgcLinkInfo returns whatever the implementation last stored in
   * mUgcLinkInfo.
   */
  public abstract void setUgcLinkInfo(@Nullable UgcLinkInfo ugcLinkInfo);

  @Nullable
  public UgcLinkInfo getUgcLinkInfo() {
    return mUgcLinkInfo;
  }

  @NonNull
  public static CoupUgcLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with the default component, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoupUgcLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoupUgcLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CoupUgcLinkBinding) ViewDataBinding.inflateInternal(inflater, R.layout.coup_ugc_link,
        root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CoupUgcLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CoupUgcLinkBinding) ViewDataBinding.inflateInternal(inflater, R.layout.coup_ugc_link,
        null, false, component);
  }

  public static CoupUgcLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoupUgcLinkBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree instead of inflating one; the view must come from coup_ugc_link
    // for the cast to hold.
    return (CoupUgcLinkBinding)ViewDataBinding.bind(component, view, R.layout.coup_ugc_link);
  }
}
