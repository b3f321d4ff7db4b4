/*
 * Declares the data-binding class for the my_collect_item_view layout, with typed fields for its
 * four child views. Its static inflate and bind methods delegate to the data-binding library,
 * which builds the concrete subclass for this layout id. The overloads without a component fill it
 * in from DataBindingUtil's default component, and the overloads that take one explicitly are
 * deprecated.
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
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.RoundCornerImageView;

/**
 * Abstract because the library supplies the concrete subclass, which owns the dirty-flag and
 * rebinding logic.
 */
public abstract class MyCollectItemViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView identTv;

  @NonNull
  public final RoundCornerImageView imageView;

  @NonNull
  public final ImageView memberTipsView;

  @NonNull
  public final BaseTextView titleView;

  /**
   * Subclasses pass the child views they resolved themselves; this constructor only stores them
   * and forwards the component, root and count of observed fields to ViewDataBinding.
   */
  protected MyCollectItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView identTv, RoundCornerImageView imageView, ImageView memberTipsView,
      BaseTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.identTv = identTv;
    this.imageView = imageView;
    this.memberTipsView = memberTipsView;
    this.titleView = titleView;
  }

  @NonNull
  public static MyCollectItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyCollectItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflation and creation of the subclass are both left to ViewDataBinding.inflateInternal, keyed
   * by this layout id.
   */
  @NonNull
  @Deprecated
  public static MyCollectItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.my_collect_item_view, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static MyCollectItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the root comes back detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.my_collect_item_view, null, false, component);
  }

  /**
   * Uses the default component; the view is expected to be the root of an inflated
   * my_collect_item_view layout.
   */
  public static MyCollectItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyCollectItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind resolves the binding registered for this layout id; the cast
    // assumes that binding is this class or a subclass.
    return (MyCollectItemViewBinding)bind(component, view, R.layout.my_collect_item_view);
  }
}
