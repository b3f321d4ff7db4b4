/*
 * Declares the binding type for the search course item layout, with three required views (a
 * content text, an image and a title), and leaves the binding logic to a subclass. Its static
 * inflate and bind methods go through the data binding library, which builds the concrete binding
 * for the layout id. The overloads that take no component use the library's default binding
 * component.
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

/**
 * Views for {@link R.layout#search_course_item}
 */
public abstract class SearchCourseItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView courseItemContent;

  @NonNull
  public final ImageView courseItemImage;

  @NonNull
  public final TextView courseItemTitle;

  /**
   * _localFieldCount sizes the library's table of observed fields, and the subclass passes zero.
   */
  protected SearchCourseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView courseItemContent, ImageView courseItemImage, TextView courseItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseItemContent = courseItemContent;
    this.courseItemImage = courseItemImage;
    this.courseItemTitle = courseItemTitle;
  }

  @NonNull
  public static SearchCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates this layout and returns the binding the library creates for it. The
    // cast narrows that result to this type.
    return (SearchCourseItemBinding) inflateInternal(inflater, R.layout.search_course_item, null, false, bindingComponent);
  }

  @NonNull
  public static SearchCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return (SearchCourseItemBinding) inflateInternal(inflater, R.layout.search_course_item, parent, attachToParent, bindingComponent);
  }

  public static SearchCourseItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchCourseItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Passing this layout id tells the library which binding to build for the view. The cast
    // narrows the general ViewDataBinding result.
    return (SearchCourseItemBinding)bind(bindingComponent, view, R.layout.search_course_item);
  }
}
