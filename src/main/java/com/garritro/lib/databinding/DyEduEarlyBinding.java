/*
 * Exposes the views of the dy_edu_early layout, including its RelativeLayout root as rootLayout,
 * through typed final fields. It also gives static helpers that inflate the layout or attach a
 * binding to an existing view of it. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with R.layout.dy_edu_early. The bind overloads reach
 * ViewDataBinding.bind with the same id. When no component is passed,
 * DataBindingUtil.getDefaultComponent supplies it, and it may be null if none was set.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.biz.knowledge.widget.KeywordView;
import com.garritro.lib.R;
import com.garritro.lib.ui.view.BaseTextView;

public abstract class DyEduEarlyBinding extends ViewDataBinding {
  @NonNull
  public final View coverFrameView;

  @NonNull
  public final ImageView coverView;

  @NonNull
  public final BaseTextView indexView;

  @NonNull
  public final ImageView playView;

  @NonNull
  public final BaseTextView titleView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final KeywordView gameTagsView;

  /**
   * Subclasses pass the views already located in the tree. rootLayout is the layout's root itself,
   * not a child, so it is the same view the binding is attached to.
   */
  protected DyEduEarlyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View coverFrameView, ImageView coverView, BaseTextView indexView, ImageView playView,
      BaseTextView titleView, RelativeLayout rootLayout, KeywordView gameTagsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverFrameView = coverFrameView;
    this.coverView = coverView;
    this.indexView = indexView;
    this.playView = playView;
    this.titleView = titleView;
    this.rootLayout = rootLayout;
    this.gameTagsView = gameTagsView;
  }

  @NonNull
  public static DyEduEarlyBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DyEduEarlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root. A null root means no parent layout
    // parameters are applied to the inflated root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dy_edu_early, root, attachToRoot, component);
  }

  @NonNull
  public static DyEduEarlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DyEduEarlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent, so the caller must add getRoot() to a container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dy_edu_early, null, false, component);
  }

  public static DyEduEarlyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DyEduEarlyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the mapper maps dy_edu_early to a DyEduEarlyBinding subclass.
    return (DyEduEarlyBinding)ViewDataBinding.bind(component, view, R.layout.dy_edu_early);
  }
}
