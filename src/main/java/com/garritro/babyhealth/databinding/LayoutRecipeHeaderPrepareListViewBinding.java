/*
 * Abstract data binding for layout_recipe_header_prepare_list_view. It holds the list container,
 * four row containers, the "more" text and, for each of four rows, a title, bought, not-bought and
 * number text. Every inflate and bind overload falls through to ViewDataBinding with this layout's
 * id. Each uses DataBindingUtil's default component unless the caller passes one. A subclass
 * supplies all the views through the protected constructor.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;

/**
 * The four rows are parallel. Suffix n in body{n}Container, prepareListTitle{n},
 * prepareListTitleHasBuy{n}, prepareListTitleNotBuy{n} and prepareListTitleNum{n} belongs to the
 * same row, so code filling row n must use the same suffix in all five fields.
 */
public abstract class LayoutRecipeHeaderPrepareListViewBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout prepareListContainer;

  @NonNull
  public final RelativeLayout body1Container;

  @NonNull
  public final RelativeLayout body2Container;

  @NonNull
  public final RelativeLayout body3Container;

  @NonNull
  public final RelativeLayout body4Container;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView prepareListTitle1;

  @NonNull
  public final TextView prepareListTitle2;

  @NonNull
  public final TextView prepareListTitle3;

  @NonNull
  public final TextView prepareListTitle4;

  @NonNull
  public final TextView prepareListTitleHasBuy1;

  @NonNull
  public final TextView prepareListTitleHasBuy2;

  @NonNull
  public final TextView prepareListTitleHasBuy3;

  @NonNull
  public final TextView prepareListTitleHasBuy4;

  @NonNull
  public final TextView prepareListTitleNotBuy1;

  @NonNull
  public final TextView prepareListTitleNotBuy2;

  @NonNull
  public final TextView prepareListTitleNotBuy3;

  @NonNull
  public final TextView prepareListTitleNotBuy4;

  @NonNull
  public final TextView prepareListTitleNum1;

  @NonNull
  public final TextView prepareListTitleNum2;

  @NonNull
  public final TextView prepareListTitleNum3;

  @NonNull
  public final TextView prepareListTitleNum4;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding. The view arguments arrive in the same
   * order as the fields they fill, so reordering parameters silently swaps views.
   */
  protected LayoutRecipeHeaderPrepareListViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout prepareListContainer,
      RelativeLayout body1Container,
      RelativeLayout body2Container,
      RelativeLayout body3Container,
      RelativeLayout body4Container,
      TextView moreText,
      TextView prepareListTitle1,
      TextView prepareListTitle2,
      TextView prepareListTitle3,
      TextView prepareListTitle4,
      TextView prepareListTitleHasBuy1,
      TextView prepareListTitleHasBuy2,
      TextView prepareListTitleHasBuy3,
      TextView prepareListTitleHasBuy4,
      TextView prepareListTitleNotBuy1,
      TextView prepareListTitleNotBuy2,
      TextView prepareListTitleNotBuy3,
      TextView prepareListTitleNotBuy4,
      TextView prepareListTitleNum1,
      TextView prepareListTitleNum2,
      TextView prepareListTitleNum3,
      TextView prepareListTitleNum4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.prepareListContainer = prepareListContainer;
    this.body1Container = body1Container;
    this.body2Container = body2Container;
    this.body3Container = body3Container;
    this.body4Container = body4Container;
    this.moreText = moreText;
    this.prepareListTitle1 = prepareListTitle1;
    this.prepareListTitle2 = prepareListTitle2;
    this.prepareListTitle3 = prepareListTitle3;
    this.prepareListTitle4 = prepareListTitle4;
    this.prepareListTitleHasBuy1 = prepareListTitleHasBuy1;
    this.prepareListTitleHasBuy2 = prepareListTitleHasBuy2;
    this.prepareListTitleHasBuy3 = prepareListTitleHasBuy3;
    this.prepareListTitleHasBuy4 = prepareListTitleHasBuy4;
    this.prepareListTitleNotBuy1 = prepareListTitleNotBuy1;
    this.prepareListTitleNotBuy2 = prepareListTitleNotBuy2;
    this.prepareListTitleNotBuy3 = prepareListTitleNotBuy3;
    this.prepareListTitleNotBuy4 = prepareListTitleNotBuy4;
    this.prepareListTitleNum1 = prepareListTitleNum1;
    this.prepareListTitleNum2 = prepareListTitleNum2;
    this.prepareListTitleNum3 = prepareListTitleNum3;
    this.prepareListTitleNum4 = prepareListTitleNum4;
  }

  @NonNull
  public static LayoutRecipeHeaderPrepareListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component set through DataBindingUtil, which may be null when none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRecipeHeaderPrepareListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the three-argument form with the default component added, so the deprecated overload
    // does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecipeHeaderPrepareListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and adds it to root only when attachToRoot is true. The
    // result is typed by the explicit type argument.
    return ViewDataBinding.<LayoutRecipeHeaderPrepareListViewBinding>inflateInternal(inflater, R.layout.layout_recipe_header_prepare_list_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutRecipeHeaderPrepareListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the view is not attached and its root layout attributes have no parent to
    // resolve against.
    return ViewDataBinding.<LayoutRecipeHeaderPrepareListViewBinding>inflateInternal(inflater, R.layout.layout_recipe_header_prepare_list_view, null, false, component);
  }

  public static LayoutRecipeHeaderPrepareListViewBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecipeHeaderPrepareListViewBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is given this layout id and its result is cast to this type, so the
    // view must come from layout_recipe_header_prepare_list_view.
    return (LayoutRecipeHeaderPrepareListViewBinding)ViewDataBinding.bind(component, view, R.layout.layout_recipe_header_prepare_list_view);
  }
}
