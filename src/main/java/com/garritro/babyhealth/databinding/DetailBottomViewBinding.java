/*
 * Declares the data-binding class for the detail_bottom_view layout: nine view references,
 * including a CommentBottomView and several BaseTextViews, with the layout's RelativeLayout root
 * held in the public field rootView. The class is abstract, and each inflate and bind overload
 * delegates to ViewDataBinding to produce the concrete binding for this layout id. The shorter
 * overloads supply DataBindingUtil's default component, and the overloads taking an explicit
 * component are deprecated.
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
import com.garritro.lib.comment.widget.CommentBottomView;
import com.garritro.lib.ui.view.BaseTextView;

public abstract class DetailBottomViewBinding extends ViewDataBinding {
  @NonNull
  public final BaseTextView bottomFavorite;

  @NonNull
  public final BaseTextView bottomFavoriteCount;

  @NonNull
  public final BaseTextView bottomPraise;

  @NonNull
  public final ImageView bottomPraiseAnim;

  @NonNull
  public final BaseTextView bottomPraiseCount;

  @NonNull
  public final BaseTextView bottomShare;

  @NonNull
  public final CommentBottomView commentBottomView;

  /**
   * The layout's root RelativeLayout; it is the same view the binding was built on, not a separate
   * child.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView robFirstPraiseView;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, and it is forwarded
   * unchanged to ViewDataBinding.
   */
  protected DetailBottomViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTextView bottomFavorite, BaseTextView bottomFavoriteCount, BaseTextView bottomPraise,
      ImageView bottomPraiseAnim, BaseTextView bottomPraiseCount, BaseTextView bottomShare,
      CommentBottomView commentBottomView, RelativeLayout rootView, TextView robFirstPraiseView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomFavorite = bottomFavorite;
    this.bottomFavoriteCount = bottomFavoriteCount;
    this.bottomPraise = bottomPraise;
    this.bottomPraiseAnim = bottomPraiseAnim;
    this.bottomPraiseCount = bottomPraiseCount;
    this.bottomShare = bottomShare;
    this.commentBottomView = commentBottomView;
    this.rootView = rootView;
    this.robFirstPraiseView = robFirstPraiseView;
  }

  @NonNull
  public static DetailBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DetailBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one step; the returned object is typed as this class, so the layout
    // must map to a DetailBottomViewBinding subclass.
    return ViewDataBinding.inflateInternal(inflater, R.layout.detail_bottom_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DetailBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.detail_bottom_view, null, false, component);
  }

  /**
   * Binds a view tree already built from detail_bottom_view; the view passed must be that layout's
   * root.
   */
  public static DetailBottomViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailBottomViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the view maps to a different binding class.
    return (DetailBottomViewBinding) ViewDataBinding.bind(component, view, R.layout.detail_bottom_view);
  }
}
