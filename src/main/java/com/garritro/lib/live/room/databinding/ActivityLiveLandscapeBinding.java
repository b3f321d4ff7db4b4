/*
 * Typed view holder for the activity_live_landscape layout, exposing its container, count text and
 * icon views as fields. Every static bind or inflate method ends in ViewDataBinding's bind or
 * inflateInternal with that layout id. When the caller gives no component, the default binding
 * component is filled in. A concrete subclass looks up the views and passes them to the protected
 * constructor.
 */
package com.garritro.lib.live.room.databinding;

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

import com.garritro.lib.live.room.R;

public abstract class ActivityLiveLandscapeBinding extends ViewDataBinding {

  /**
   * Final and assigned once in the constructor, so each field points at the same view for the
   * binding's whole life.
   */
  @NonNull
  public final RelativeLayout fullVideoContainer;

  @NonNull
  public final TextView fullVideoCountView;

  @NonNull
  public final ImageView fullVideoIconView;

  protected ActivityLiveLandscapeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout fullVideoContainer, TextView fullVideoCountView, ImageView fullVideoIconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fullVideoContainer = fullVideoContainer;
    this.fullVideoCountView = fullVideoCountView;
    this.fullVideoIconView = fullVideoIconView;
  }

  public static ActivityLiveLandscapeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveLandscapeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the data binding mapper which binding class to build, so this cast holds
    // only for views inflated from this layout.
    return (ActivityLiveLandscapeBinding)bind(component, view, R.layout.activity_live_landscape);
  }

  @NonNull
  public static ActivityLiveLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with a null parent and attachToRoot
    // false, so the caller has to attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLiveLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLiveLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityLiveLandscapeBinding)inflateInternal(inflater, R.layout.activity_live_landscape, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityLiveLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityLiveLandscapeBinding)inflateInternal(inflater, R.layout.activity_live_landscape, null, false, component);
  }
}
