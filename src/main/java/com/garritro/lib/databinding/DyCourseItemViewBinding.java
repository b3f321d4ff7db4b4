/*
 * Exposes the views of the dy_course_item_view layout as typed final fields and gives static entry
 * points that either inflate that layout or wrap a view already inflated from it. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.dy_course_item_view. Both bind
 * overloads end in ViewDataBinding.bind with the same layout id, so the object returned is the
 * binding class the data binding mapper registers for that layout. Overloads without a component
 * argument take one from DataBindingUtil.getDefaultComponent.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.lib.R;
import com.garritro.lib.ui.dys.widget.DyRoundCornerImageView;
import com.garritro.lib.ui.dys.widget.DyTextEndEndTagView;
import com.garritro.lib.ui.dys.widget.DyTextView;

public abstract class DyCourseItemViewBinding extends ViewDataBinding {
  @NonNull
  public final DyTextView listenerView;

  @NonNull
  public final DyTextView originPriceView;

  @NonNull
  public final View smallBottomLine;

  @NonNull
  public final DyTextView smallExtView;

  @NonNull
  public final DyRoundCornerImageView smallImageView;

  @NonNull
  public final DyTextEndEndTagView smallTitleView;

  @NonNull
  public final LinearLayout tagsView;

  @NonNull
  public final DyTextView vipPriceView;

  /**
   * Only subclasses call this. Each view argument is stored once in a final field, so the fields
   * stay tied to the views found when the binding was built.
   */
  protected DyCourseItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DyTextView listenerView, DyTextView originPriceView, View smallBottomLine,
      DyTextView smallExtView, DyRoundCornerImageView smallImageView,
      DyTextEndEndTagView smallTitleView, LinearLayout tagsView, DyTextView vipPriceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listenerView = listenerView;
    this.originPriceView = originPriceView;
    this.smallBottomLine = smallBottomLine;
    this.smallExtView = smallExtView;
    this.smallImageView = smallImageView;
    this.smallTitleView = smallTitleView;
    this.tagsView = tagsView;
    this.vipPriceView = vipPriceView;
  }

  @NonNull
  public static DyCourseItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, by way of the component-taking overload
    // further down.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DyCourseItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. Otherwise root, if given, only
    // supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dy_course_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static DyCourseItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DyCourseItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is a detached tree whose root is reachable
    // from the returned binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dy_course_item_view, null, false, component);
  }

  public static DyCourseItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DyCourseItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a dy_course_item_view tree. The cast relies on the mapper
    // returning this binding type for that layout.
    return (DyCourseItemViewBinding)ViewDataBinding.bind(component, view, R.layout.dy_course_item_view);
  }
}
