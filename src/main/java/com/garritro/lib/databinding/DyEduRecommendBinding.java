/*
 * Gives typed access to the dy_edu_recommend layout: an icon, a name text view and the
 * RelativeLayout root exposed as rootLayout. Static helpers either inflate that layout or wrap a
 * view already built from it. Inflation funnels into ViewDataBinding.inflateInternal, and binding
 * funnels into ViewDataBinding.bind, both using R.layout.dy_edu_recommend. The default component
 * from DataBindingUtil fills in when none is given.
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

import com.garritro.lib.R;
import com.garritro.lib.ui.view.BaseTextView;

public abstract class DyEduRecommendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView recIconView;

  @NonNull
  public final BaseTextView recNameView;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Fields are assigned once from the views the subclass located. rootLayout is the root of the
   * tree, not a child of it.
   */
  protected DyEduRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView recIconView, BaseTextView recNameView, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recIconView = recIconView;
    this.recNameView = recNameView;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static DyEduRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation through the component-taking overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DyEduRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether root becomes the parent or only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dy_edu_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static DyEduRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DyEduRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add getRoot() to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dy_edu_recommend, null, false, component);
  }

  public static DyEduRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DyEduRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be a dy_edu_recommend root. The cast relies on the mapper returning this type.
    return (DyEduRecommendBinding)ViewDataBinding.bind(component, view, R.layout.dy_edu_recommend);
  }
}
