/*
 * Declares the binding type for the expert_live_view layout. It holds final references to its
 * eleven views and a bindable LiveViewModel, and offers static inflate and bind factories. These
 * ask the data-binding runtime for that layout's binding and cast the result to this type.
 * setViewModel is left to a subclass.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.mine.viewmodel.LiveViewModel;
import com.garritro.lib.ui.view.BaseTextView;

public abstract class ExpertLiveViewBinding extends ViewDataBinding {

  @NonNull
  public final ImageView liveIcon;

  @NonNull
  public final View liveDivider;

  @NonNull
  public final BaseTextView liveTitle;

  @NonNull
  public final View liveSpacer;

  @NonNull
  public final View liveSeparator;

  @NonNull
  public final BaseTextView liveSubtitle;

  @NonNull
  public final ImageView liveBadge;

  @NonNull
  public final BaseTextView liveDescription;

  @NonNull
  public final BaseTextView liveInfo;

  @NonNull
  public final ImageView liveCover;

  @NonNull
  public final BaseTextView liveStatus;

  /**
   * Holds the view model; getViewModel returns null until it is set.
   */
  @Bindable
  protected LiveViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable slots.
   */
  protected ExpertLiveViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView liveIcon, View liveDivider, BaseTextView liveTitle, View liveSpacer,
      View liveSeparator, BaseTextView liveSubtitle, ImageView liveBadge,
      BaseTextView liveDescription, BaseTextView liveInfo, ImageView liveCover,
      BaseTextView liveStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.liveIcon = liveIcon;
    this.liveDivider = liveDivider;
    this.liveTitle = liveTitle;
    this.liveSpacer = liveSpacer;
    this.liveSeparator = liveSeparator;
    this.liveSubtitle = liveSubtitle;
    this.liveBadge = liveBadge;
    this.liveDescription = liveDescription;
    this.liveInfo = liveInfo;
    this.liveCover = liveCover;
    this.liveStatus = liveStatus;
  }

  public abstract void setViewModel(@Nullable LiveViewModel viewModel);

  @Nullable
  public LiveViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ExpertLiveViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and a null root, so the new view is not attached to any
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExpertLiveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates R.layout.expert_live_view and casts the binding the runtime creates for it.
    return (ExpertLiveViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.expert_live_view, null, false, component);
  }

  @NonNull
  public static ExpertLiveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExpertLiveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ExpertLiveViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.expert_live_view, root, attachToRoot, component);
  }

  /**
   * Binds a view that was already inflated from expert_live_view, using the default component.
   */
  public static ExpertLiveViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExpertLiveViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ExpertLiveViewBinding)ViewDataBinding.bind(component, view, R.layout.expert_live_view);
  }
}
