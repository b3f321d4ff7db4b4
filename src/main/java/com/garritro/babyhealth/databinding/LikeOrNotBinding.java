/*
 * Declares the data-binding contract for the like_or_not layout: two ImageView and TextView pairs,
 * like and not-like, plus a slot for a LikeOrNotViewModel. Subclasses supply setViewModel. The
 * static bind and inflate methods get the concrete instance from ViewDataBinding using the
 * like_or_not layout id and cast it to this type. Overloads without a component use
 * DataBindingUtil's default component.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.audio.viewmodel.LikeOrNotViewModel;

public abstract class LikeOrNotBinding extends ViewDataBinding {
  @NonNull
  public final ImageView likeImage;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final ImageView notLikeImage;

  @NonNull
  public final TextView notLikeText;

  @Bindable
  protected LikeOrNotViewModel mViewModel;

  protected LikeOrNotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView likeImage, TextView likeText, ImageView notLikeImage, TextView notLikeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.likeImage = likeImage;
    this.likeText = likeText;
    this.notLikeImage = notLikeImage;
    this.notLikeText = notLikeText;
  }

  /**
   * Abstract, so each subclass defines how a new model, or null, is applied.
   */
  public abstract void setViewModel(@Nullable LikeOrNotViewModel viewModel);

  @Nullable
  public LikeOrNotViewModel getViewModel() {
    // Returns the current model, or null; reading it triggers no binding.
    return mViewModel;
  }

  public static LikeOrNotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LikeOrNotBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the base creates, so the view must come from
    // like_or_not.
    return (LikeOrNotBinding)bind(component, view, R.layout.like_or_not);
  }

  @NonNull
  public static LikeOrNotBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent, giving a detached root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LikeOrNotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LikeOrNotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, root must be non-null to receive the inflated view.
    return (LikeOrNotBinding)inflateInternal(inflater, R.layout.like_or_not, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LikeOrNotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attach.
    return (LikeOrNotBinding)inflateInternal(inflater, R.layout.like_or_not, null, false, component);
  }
}
