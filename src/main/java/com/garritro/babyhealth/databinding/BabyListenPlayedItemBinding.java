/*
 * Abstract data-binding type for the baby_listen_played_item layout. It exposes the cover image,
 * name, description and play icon, plus a public RelativeLayout field named root. Each static
 * overload passes R.layout.baby_listen_played_item to the ViewDataBinding helpers, with either the
 * default component or the one supplied. BabyListenPlayedItemBindingImpl supplies the view
 * instances through the protected constructor.
 */
package com.garritro.babyhealth.databinding;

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

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.CircleImageView;

public abstract class BabyListenPlayedItemBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView cover;

  @NonNull
  public final TextView desc;

  /**
   * The subclass fills this field from slot 0 of its bindings array, the same slot it treats as
   * the layout root.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView play;

  /**
   * Parameter order is cover, desc, root, name, play. The subclass supplies these from slots 1, 3,
   * 0, 2 and 4.
   */
  protected BabyListenPlayedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView cover, TextView desc, RelativeLayout root, TextView name, ImageView play) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.desc = desc;
    this.root = root;
    this.name = name;
    this.play = play;
  }

  @NonNull
  public static BabyListenPlayedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BabyListenPlayedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BabyListenPlayedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent is handed to the library, which handles attaching, rather than being handled
    // here.
    return ViewDataBinding.<BabyListenPlayedItemBinding>inflateInternal(inflater, R.layout.baby_listen_played_item, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static BabyListenPlayedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BabyListenPlayedItemBinding>inflateInternal(inflater, R.layout.baby_listen_played_item, null, false, component);
  }

  public static BabyListenPlayedItemBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless the app has installed one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BabyListenPlayedItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the protected ViewDataBinding.bind helper with this layout's ID and casts the result
    // to this type.
    return (BabyListenPlayedItemBinding)bind(component, view, R.layout.baby_listen_played_item);
  }
}
