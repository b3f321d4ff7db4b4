/*
 * Exposes the time and content TextViews of the item_recipe_food_record layout as a data binding
 * base type. Every bind and inflate variant ends in ViewDataBinding.bind or inflateInternal with
 * this layout id. The variants without a component fill in DataBindingUtil.getDefaultComponent().
 * The library creates the matching concrete subclass, which supplies the two views to the
 * protected constructor.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;

public abstract class ItemRecipeFoodRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView timeText;

  /**
   * The fields are final and set once here from views the subclass found; nothing reassigns them.
   */
  protected ItemRecipeFoodRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentText, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.timeText = timeText;
  }

  public static ItemRecipeFoodRecordBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecipeFoodRecordBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the library's class for this layout id derives from this type.
    return (ItemRecipeFoodRecordBinding)ViewDataBinding.bind(component, view, R.layout.item_recipe_food_record);
  }

  @NonNull
  public static ItemRecipeFoodRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecipeFoodRecordBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and it is the attach target only when attachToRoot is true.
    return inflateWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecipeFoodRecordBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ItemRecipeFoodRecordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_recipe_food_record, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRecipeFoodRecordBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and has no parent-derived layout
    // parameters.
    return (ItemRecipeFoodRecordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_recipe_food_record, null, false, component);
  }
}
