/*
 * Declares the data-binding type for the home_title_view layout and exposes its 27 ID'd child
 * views as final fields, while a concrete subclass supplies the actual view instances. Every
 * inflate and bind overload either takes an explicit component or fetches DataBindingUtil's
 * default. It then defers to ViewDataBinding's inflateInternal or bind with
 * R.layout.home_title_view, which produce the binding for that layout. The forms without a
 * component are the entry points; those that take a component are deprecated.
 */
package com.garritro.babyhealth.databinding;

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

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.ui.view.RoundCornerImageView;

/**
 * Abstract, so instances come only from the inflate and bind methods, which return the subclass
 * typed as this class.
 */
public abstract class HomeTitleViewBinding extends ViewDataBinding {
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
  public final LinearLayout bottomLayout;

  @NonNull
  public final RelativeLayout gestationalWeeksLayout;

  @NonNull
  public final TextView gestationalWeeksView;

  /**
   * headerView corresponds to R.id.header and imageView to R.id.image, not to IDs with a View
   * suffix.
   */
  @NonNull
  public final CircleImageView headerView;

  @NonNull
  public final RoundCornerImageView imageView;

  @NonNull
  public final LinearLayout innerLayout;

  @NonNull
  public final View lineView;

  /**
   * The field is progressBar but the layout ID is progressbar in lower case, and its type is
   * SeekBar.
   */
  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final LinearLayout recPregnancyLayout;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final TextView searchView;

  @NonNull
  public final ImageView switchBtn;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Arguments arrive in alphabetical field order, not layout order. The subclass casts each one
   * from its mapped slot in the bindings array, so a layout view of another type fails with
   * ClassCastException there. _localFieldCount is the number of observable fields the superclass
   * tracks.
   */
  protected HomeTitleViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView babyBirthView, RelativeLayout babyChangeContent, TextView babyContentView,
      LinearLayout babyDataLayout, TextView babyInfoShow, TextView babyMoreBirthdayView,
      RelativeLayout babyMoreLayout, BaseTextView babyNameView, TextView babyParturitionView,
      TextView babyWeekView, TextView babyWeightView, BaseTextView birthdayView,
      TextView bodyLengthView, TextView bodyWeightView, LinearLayout bottomLayout,
      RelativeLayout gestationalWeeksLayout, TextView gestationalWeeksView,
      CircleImageView headerView, RoundCornerImageView imageView, LinearLayout innerLayout,
      View lineView, SeekBar progressBar, LinearLayout recPregnancyLayout,
      RelativeLayout searchLayout, TextView searchView, ImageView switchBtn,
      RelativeLayout topLayout) {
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
    this.babyWeekView = babyWeekView;
    this.babyWeightView = babyWeightView;
    this.birthdayView = birthdayView;
    this.bodyLengthView = bodyLengthView;
    this.bodyWeightView = bodyWeightView;
    this.bottomLayout = bottomLayout;
    this.gestationalWeeksLayout = gestationalWeeksLayout;
    this.gestationalWeeksView = gestationalWeeksView;
    this.headerView = headerView;
    this.imageView = imageView;
    this.innerLayout = innerLayout;
    this.lineView = lineView;
    this.progressBar = progressBar;
    this.recPregnancyLayout = recPregnancyLayout;
    this.searchLayout = searchLayout;
    this.searchView = searchView;
    this.switchBtn = switchBtn;
    this.topLayout = topLayout;
  }

  @NonNull
  public static HomeTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component held by DataBindingUtil and inflates with no parent, leaving the
    // root detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component; attachToRoot true adds the
    // inflated view to root, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.home_title_view through DataBindingUtil, which returns the
    // binding for that layout ID. The component is passed through to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.home_title_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.home_title_view, null, false, component);
  }

  public static HomeTitleViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeTitleViewBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for the given layout ID, and the result is cast to
    // this type.
    return (HomeTitleViewBinding)ViewDataBinding.bind(component, view, R.layout.home_title_view);
  }
}
