/*
 * Declares the data-bound holder for user_tag_item_view: an icon, a tag name text view, a tag_item
 * container and a bindable Tag variable. The static inflate and bind methods route through
 * ViewDataBinding with this layout id and return an instance of a concrete subclass. The subclass
 * implements setTag, which stores the Tag and schedules the views to be refreshed from it.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.lib.R;
import com.garritro.lib.model.user.Tag;

public abstract class UserTagItemViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tagName;

  @NonNull
  public final LinearLayout tagItem;

  @Bindable
  protected Tag mTag;

  protected UserTagItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView tagName, LinearLayout tagItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.tagName = tagName;
    this.tagItem = tagItem;
  }

  /**
   * Implementations store the tag and request a rebind; null is allowed and clears the bound
   * values.
   */
  public abstract void setTag(@Nullable Tag tag);

  @Nullable
  public Tag getTag() {
    return mTag;
  }

  @NonNull
  public static UserTagItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component, which stays null unless one has been set
    // through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserTagItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserTagItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and maps it to the binding class registered for this
    // layout id; the cast back to this type is implicit in the generic return.
    return ViewDataBinding.inflateInternal(inflater, R.layout.user_tag_item_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UserTagItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.user_tag_item_view, null, false, component);
  }

  public static UserTagItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserTagItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from user_tag_item_view; ViewDataBinding.bind picks the
    // class from the layout id.
    return (UserTagItemViewBinding)ViewDataBinding.bind(component, view, R.layout.user_tag_item_view);
  }
}
