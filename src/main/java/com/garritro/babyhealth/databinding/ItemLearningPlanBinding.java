/*
 * Gives typed access to the four views of the item_learning_plan layout through the data binding
 * library. Each static bind and inflate method hands the layout id R.layout.item_learning_plan to
 * ViewDataBinding, which builds the concrete subclass. The variants without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the variants that take one. The
 * constructor is protected, so instances come from those factories and from subclasses, which pass
 * in views they have already located.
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

public abstract class ItemLearningPlanBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final ImageView picImage;

  @NonNull
  public final TextView titleText;

  /**
   * Subclasses locate the four views and pass them in; the component, root and local field count
   * go to the base constructor unchanged.
   */
  protected ItemLearningPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentText, ImageView lockIcon, ImageView picImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.lockIcon = lockIcon;
    this.picImage = picImage;
    this.titleText = titleText;
  }

  public static ItemLearningPlanBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLearningPlanBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The library picks the binding class registered for R.layout.item_learning_plan, and this
    // cast assumes that class extends this one.
    return (ItemLearningPlanBinding)ViewDataBinding.bind(component, view, R.layout.item_learning_plan);
  }

  @NonNull
  public static ItemLearningPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLearningPlanBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters for the inflated view, and it becomes the parent only when
    // attachToRoot is true.
    return inflateWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLearningPlanBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ItemLearningPlanBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_learning_plan, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemLearningPlanBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and takes no layout parameters from a
    // parent.
    return (ItemLearningPlanBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_learning_plan, null, false, component);
  }
}
