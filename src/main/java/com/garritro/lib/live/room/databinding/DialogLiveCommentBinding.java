/*
 * Typed view holder for dialog_live_comment, exposing an all tab and a mine tab, each with a text
 * view, a count view and a line view, plus tabAllBody, tabLayout and a ViewPager. Each bind or
 * inflate overload routes to ViewDataBinding's bind or inflateInternal with that layout id,
 * falling back to the default component. A subclass resolves the views and passes all nine to the
 * protected constructor in a fixed parameter order.
 */
package com.garritro.lib.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garritro.lib.live.room.R;
import com.garritro.lib.ui.view.BaseTextView;

public abstract class DialogLiveCommentBinding extends ViewDataBinding {

  /**
   * The line views are plain View references, so only generic View methods are available without a
   * cast.
   */
  @NonNull
  public final View lineTabAll;

  @NonNull
  public final View lineTabMine;

  /**
   * Tab texts and counts use the UI library's BaseTextView, so the layout must declare them with
   * that class.
   */
  @NonNull
  public final BaseTextView tabAll;

  @NonNull
  public final RelativeLayout tabAllBody;

  @NonNull
  public final BaseTextView tabAllCount;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final BaseTextView tabMine;

  @NonNull
  public final BaseTextView tabMineCount;

  /**
   * An androidx ViewPager, whose pages come from a PagerAdapter the caller sets; this binding sets
   * none.
   */
  @NonNull
  public final ViewPager viewPager;

  protected DialogLiveCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View lineTabAll, View lineTabMine, BaseTextView tabAll, RelativeLayout tabAllBody,
      BaseTextView tabAllCount, LinearLayout tabLayout, BaseTextView tabMine,
      BaseTextView tabMineCount, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineTabAll = lineTabAll;
    this.lineTabMine = lineTabMine;
    this.tabAll = tabAll;
    this.tabAllBody = tabAllBody;
    this.tabAllCount = tabAllCount;
    this.tabLayout = tabLayout;
    this.tabMine = tabMine;
    this.tabMineCount = tabMineCount;
    this.viewPager = viewPager;
  }

  public static DialogLiveCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLiveCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the layout id makes the mapper build this binding type.
    return (DialogLiveCommentBinding)bind(component, view, R.layout.dialog_live_comment);
  }

  @NonNull
  public static DialogLiveCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the caller attaches the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLiveCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view joins root; with false, root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLiveCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogLiveCommentBinding)inflateInternal(inflater, R.layout.dialog_live_comment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogLiveCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogLiveCommentBinding)inflateInternal(inflater, R.layout.dialog_live_comment, null, false, component);
  }
}
