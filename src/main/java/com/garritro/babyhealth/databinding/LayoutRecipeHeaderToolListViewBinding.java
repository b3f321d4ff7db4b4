/*
 * Holds typed references to the recipe header tool layout's views and gives data binding access to
 * them. These are four header containers, four CircleImageViews and four TextViews numbered one to
 * four, plus the root layout. Every inflate overload ends in inflateInternal with the
 * layout_recipe_header_tool_list_view resource, filling in the default binding component when the
 * caller gives none, while bind attaches to a view that is already inflated.
 * LayoutRecipeHeaderToolListViewBindingImpl supplies the views to the constructor, so the fields
 * are set once and stay final.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.CircleImageView;

public abstract class LayoutRecipeHeaderToolListViewBinding extends ViewDataBinding {
  /**
   * The header, image and name fields share a number from one to four, and the subclass fills them
   * from matching slots of its bindings array: header1 from slot 1, tool1Image from slot 2,
   * tool1Name from slot 3, then header2 from slot 4, and so on in steps of three.
   */
  @NonNull
  public final LinearLayout header1;

  @NonNull
  public final LinearLayout header2;

  @NonNull
  public final LinearLayout header3;

  @NonNull
  public final LinearLayout header4;

  /**
   * The layout's root view, taken from slot 0 of the bindings array.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final CircleImageView tool1Image;

  @NonNull
  public final CircleImageView tool2Image;

  @NonNull
  public final CircleImageView tool3Image;

  @NonNull
  public final CircleImageView tool4Image;

  @NonNull
  public final TextView tool1Name;

  @NonNull
  public final TextView tool2Name;

  @NonNull
  public final TextView tool3Name;

  @NonNull
  public final TextView tool4Name;

  /**
   * Passes the binding component, root and count of observed fields to ViewDataBinding, then
   * stores each view unchecked, so callers must pass views that exist in the layout.
   */
  protected LayoutRecipeHeaderToolListViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout header1, LinearLayout header2, LinearLayout header3,
      LinearLayout header4, LinearLayout rootLayout, CircleImageView tool1Image,
      CircleImageView tool2Image, CircleImageView tool3Image, CircleImageView tool4Image,
      TextView tool1Name, TextView tool2Name, TextView tool3Name, TextView tool4Name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header1 = header1;
    this.header2 = header2;
    this.header3 = header3;
    this.header4 = header4;
    this.rootLayout = rootLayout;
    this.tool1Image = tool1Image;
    this.tool2Image = tool2Image;
    this.tool3Image = tool3Image;
    this.tool4Image = tool4Image;
    this.tool1Name = tool1Name;
    this.tool2Name = tool2Name;
    this.tool3Name = tool3Name;
    this.tool4Name = tool4Name;
  }

  @NonNull
  public static LayoutRecipeHeaderToolListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: inflates without attaching and uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRecipeHeaderToolListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRecipeHeaderToolListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and false attach mean the inflated root gets no layout params from a
    // container.
    return inflateInternal(inflater, R.layout.layout_recipe_header_tool_list_view, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static LayoutRecipeHeaderToolListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return inflateInternal(inflater, R.layout.layout_recipe_header_tool_list_view, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a view inflated elsewhere from this layout, using the default component.
   */
  public static LayoutRecipeHeaderToolListViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecipeHeaderToolListViewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The base bind returns a ViewDataBinding, so the result is cast to this type.
    return (LayoutRecipeHeaderToolListViewBinding)bind(bindingComponent, view, R.layout.layout_recipe_header_tool_list_view);
  }
}
