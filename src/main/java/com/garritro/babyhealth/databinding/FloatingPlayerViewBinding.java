/*
 * Declares the data-binding form of the floating_player_view layout. It exposes the track cover,
 * title, progress bar, play control, and next, playlist and close buttons as final fields. The
 * static inflate and bind methods create or attach the layout through the data binding library
 * with the default component. That library returns the concrete subclass registered for this
 * layout, which fills the fields through the protected constructor.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.CircleProgressBar;

/**
 * Abstract, so instances come only from the static factories below, which return the layout's
 * concrete subclass.
 */
public abstract class FloatingPlayerViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView playlistButton;

  @NonNull
  public final ImageView playControl;

  @NonNull
  public final CircleProgressBar progressBar;

  @NonNull
  public final ImageView trackCover;

  @NonNull
  public final TextView trackTitle;

  protected FloatingPlayerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView nextButton, @NonNull ImageView closeButton,
      @NonNull ImageView playlistButton, @NonNull ImageView playControl,
      @NonNull CircleProgressBar progressBar, @NonNull ImageView trackCover,
      @NonNull TextView trackTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.closeButton = closeButton;
    this.playlistButton = playlistButton;
    this.playControl = playControl;
    this.progressBar = progressBar;
    this.trackCover = trackCover;
    this.trackTitle = trackTitle;
  }

  @NonNull
  public static FloatingPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component-taking overload with no parent, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FloatingPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FloatingPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it in one step. With attachToRoot true the
    // view is added to root, matching LayoutInflater's rules for the same flag.
    return ViewDataBinding.inflateInternal(inflater, R.layout.floating_player_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FloatingPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.floating_player_view, null, false, component);
  }

  /**
   * Binds a view that is already inflated. It must be the root of floating_player_view, because
   * the cast in the overload below expects this layout's binding.
   */
  public static FloatingPlayerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FloatingPlayerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding class registered for the layout id, and the result is cast
    // back to this type.
    return (FloatingPlayerViewBinding)ViewDataBinding.bind(component, view, R.layout.floating_player_view);
  }
}
