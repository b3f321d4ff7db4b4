/*
 * Declares the typed handle for the VIP category card layout, exposing eleven child views as final
 * fields, among them two RecyclerViews and a VipCategoryLeftView. The protected constructor sets
 * the fields once; the generated subclass calls it with views cast from its slot array. The static
 * inflate and bind overloads reach the layout through the data binding library, passing the
 * default component unless one is given.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritro.lib.R;
import com.garritro.lib.ui.dys.widget.DyArrowsTextView;
import com.garritro.lib.ui.dys.widget.DyTextView;
import com.garritro.lib.ui.dys.widget.VipCategoryLeftView;

public abstract class DyVipCategoryCardViewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout cardLayout;

  @NonNull
  public final RelativeLayout cardMoreLayout;

  @NonNull
  public final DyArrowsTextView cardMoreView;

  @NonNull
  public final DyTextView cardTitleView;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final VipCategoryLeftView leftListBottomView;

  /**
   * leftListView and rightListView are plain RecyclerViews. Nothing here sets their adapters or
   * layout managers, so callers must attach these before any items show.
   */
  @NonNull
  public final RecyclerView leftListView;

  @NonNull
  public final RecyclerView rightListView;

  @NonNull
  public final LinearLayout rightMoreLayout;

  @NonNull
  public final DyTextView rightMoreView;

  @NonNull
  public final View tagView;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observed fields; the
   * subclass passes 0.
   */
  protected DyVipCategoryCardViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout cardLayout, RelativeLayout cardMoreLayout,
      DyArrowsTextView cardMoreView, DyTextView cardTitleView, LinearLayout leftLayout,
      VipCategoryLeftView leftListBottomView, RecyclerView leftListView,
      RecyclerView rightListView, LinearLayout rightMoreLayout, DyTextView rightMoreView,
      View tagView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLayout = cardLayout;
    this.cardMoreLayout = cardMoreLayout;
    this.cardMoreView = cardMoreView;
    this.cardTitleView = cardTitleView;
    this.leftLayout = leftLayout;
    this.leftListBottomView = leftListBottomView;
    this.leftListView = leftListView;
    this.rightListView = rightListView;
    this.rightMoreLayout = rightMoreLayout;
    this.rightMoreView = rightMoreView;
    this.tagView = tagView;
  }

  @NonNull
  public static DyVipCategoryCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DyVipCategoryCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root itself.
    return inflateInternal(inflater, R.layout.dy_vip_category_card_view, null, false, component);
  }

  @NonNull
  public static DyVipCategoryCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DyVipCategoryCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params and, when attachToRoot is true, receives the inflated view.
    return inflateInternal(inflater, R.layout.dy_vip_category_card_view, root, attachToRoot, component);
  }

  public static DyVipCategoryCardViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DyVipCategoryCardViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the library's result to this type.
    return (DyVipCategoryCardViewBinding)ViewDataBinding.bind(component, view, R.layout.dy_vip_category_card_view);
  }
}
