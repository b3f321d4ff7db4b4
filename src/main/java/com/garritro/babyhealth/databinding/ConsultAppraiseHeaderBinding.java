/*
 * Declares the data-binding holder for consult_appraise_header: title and subtitle texts, a
 * container, a score, an avatar, a divider, a rating bar, a tip text and a keyword view. It
 * declares no bindable variables, so it only exposes the views for the calling code to fill. The
 * static inflate overloads and bind select the layout and binding component and let
 * ViewDataBinding create the concrete subclass.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.ui.view.FlexBoxKeywordView;

public abstract class ConsultAppraiseHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView score;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final View divider;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final FlexBoxKeywordView keywordView;

  /**
   * Receives the child views already resolved by the subclass; this constructor only keeps
   * references and performs no lookup or null check of its own.
   */
  protected ConsultAppraiseHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView title, TextView subtitle, LinearLayout container,
      TextView score, CircleImageView avatar, View divider, RatingBar ratingBar,
      TextView tipText, FlexBoxKeywordView keywordView) {
    // _localFieldCount tells the base class how many observable fields the concrete binding
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.subtitle = subtitle;
    this.container = container;
    this.score = score;
    this.avatar = avatar;
    this.divider = divider;
    this.ratingBar = ratingBar;
    this.tipText = tipText;
    this.keywordView = keywordView;
  }

  @NonNull
  public static ConsultAppraiseHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the default binding component, the same one used by every overload without a
    // component argument.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConsultAppraiseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attach false give a detached header view, suitable for adding to a list
    // header later.
    return ViewDataBinding.inflateInternal(inflater, R.layout.consult_appraise_header, null, false, component);
  }

  @NonNull
  public static ConsultAppraiseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Preserves the caller's parent and attach flag, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConsultAppraiseHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the framework adds the new view to root, so root must be non-null
    // in that case.
    return ViewDataBinding.inflateInternal(inflater, R.layout.consult_appraise_header, root, attachToRoot, component);
  }

  public static ConsultAppraiseHeaderBinding bind(@NonNull View view) {
    // Binds an already inflated header using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConsultAppraiseHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base bind resolves consult_appraise_header to this binding type.
    return (ConsultAppraiseHeaderBinding) bind(component, view, R.layout.consult_appraise_header);
  }
}
