/*
 * Declares the data-binding class for the dy_baby_card_view layout. It holds final references to
 * the card's text views, image views, progress SeekBar and RelativeLayout sections, and leaves the
 * wiring of those views to ViewDataBinding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.dy_baby_card_view, and both bind overloads go
 * through ViewDataBinding.bind. DataBindingUtil's default component is substituted wherever none
 * is given. The result is cast to this abstract type.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.lib.R;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.RoundCornerImageView;

/**
 * Abstract, so callers obtain instances from the static inflate and bind methods below rather than
 * with new.
 */
public abstract class DyBabyCardViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView babyBirthView;

  @NonNull
  public final RelativeLayout babyChangeContent;

  @NonNull
  public final TextView babyContentView;

  @NonNull
  public final LinearLayout babyDataLayout;

  @NonNull
  public final TextView babyInfoShow;

  @NonNull
  public final TextView babyMoreBirthdayView;

  @NonNull
  public final RelativeLayout babyMoreLayout;

  @NonNull
  public final BaseTextView babyNameView;

  @NonNull
  public final TextView babyParturitionView;

  @NonNull
  public final ImageView babySmView;

  @NonNull
  public final RelativeLayout babyTopLayout;

  @NonNull
  public final TextView babyWeekView;

  @NonNull
  public final TextView babyWeightView;

  @NonNull
  public final BaseTextView birthdayView;

  @NonNull
  public final TextView bodyLengthView;

  @NonNull
  public final TextView bodyWeightView;

  @NonNull
  public final ImageView gestationalGifView;

  @NonNull
  public final RelativeLayout gestationalWeeksLayout;

  @NonNull
  public final TextView gestationalWeeksView;

  @NonNull
  public final RoundCornerImageView image;

  @NonNull
  public final View lineView;

  @NonNull
  public final SeekBar progressbar;

  @NonNull
  public final RelativeLayout recParentingView;

  @NonNull
  public final RelativeLayout recPregnancyLayout;

  @NonNull
  public final ImageView switchBtn;

  @NonNull
  public final RelativeLayout unfoldLayoutView;

  /**
   * Protected, so only a subclass supplies the views. The component, root and local field count
   * are handed unchanged to the ViewDataBinding constructor.
   */
  protected DyBabyCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView babyBirthView, RelativeLayout babyChangeContent,
      TextView babyContentView, LinearLayout babyDataLayout, TextView babyInfoShow,
      TextView babyMoreBirthdayView, RelativeLayout babyMoreLayout,
      BaseTextView babyNameView, TextView babyParturitionView,
      ImageView babySmView, RelativeLayout babyTopLayout,
      TextView babyWeekView, TextView babyWeightView,
      BaseTextView birthdayView, TextView bodyLengthView,
      TextView bodyWeightView, ImageView gestationalGifView,
      RelativeLayout gestationalWeeksLayout, TextView gestationalWeeksView,
      RoundCornerImageView image, View lineView, SeekBar progressbar,
      RelativeLayout recParentingView, RelativeLayout recPregnancyLayout, ImageView switchBtn,
      RelativeLayout unfoldLayoutView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.babyBirthView = babyBirthView;
    this.babyChangeContent = babyChangeContent;
    this.babyContentView = babyContentView;
    this.babyDataLayout = babyDataLayout;
    this.babyInfoShow = babyInfoShow;
    this.babyMoreBirthdayView = babyMoreBirthdayView;
    this.babyMoreLayout = babyMoreLayout;
    this.babyNameView = babyNameView;
    this.babyParturitionView = babyParturitionView;
    this.babySmView = babySmView;
    this.babyTopLayout = babyTopLayout;
    this.babyWeekView = babyWeekView;
    this.babyWeightView = babyWeightView;
    this.birthdayView = birthdayView;
    this.bodyLengthView = bodyLengthView;
    this.bodyWeightView = bodyWeightView;
    this.gestationalGifView = gestationalGifView;
    this.gestationalWeeksLayout = gestationalWeeksLayout;
    this.gestationalWeeksView = gestationalWeeksView;
    this.image = image;
    this.lineView = lineView;
    this.progressbar = progressbar;
    this.recParentingView = recParentingView;
    this.recPregnancyLayout = recPregnancyLayout;
    this.switchBtn = switchBtn;
    this.unfoldLayoutView = unfoldLayoutView;
  }

  @NonNull
  public static DyBabyCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil.getDefaultComponent so callers need not pass a component; that value is
    // null unless one has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DyBabyCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Applies the same defaulting as the one-argument form, but keeps parent and attachToParent so
    // the root can take layout params from the parent or be attached directly.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DyBabyCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.dy_baby_card_view through DataBindingUtil and returns its
    // binding. Unlike the view-binding classes above, attachment is left to the inflater.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dy_baby_card_view, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static DyBabyCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and a false attachToParent, so the root comes back without layout params
    // from any container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dy_baby_card_view, null, false, component);
  }

  public static DyBabyCardViewBinding bind(@NonNull View view) {
    // The view must come from dy_baby_card_view, since the binding is resolved by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DyBabyCardViewBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is declared to return a ViewDataBinding, so the result is cast to this
    // class.
    return (DyBabyCardViewBinding)ViewDataBinding.bind(component, view, R.layout.dy_baby_card_view);
  }
}
