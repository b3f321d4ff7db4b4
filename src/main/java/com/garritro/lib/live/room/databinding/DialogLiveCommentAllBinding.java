/*
 * Typed view holder for dialog_live_comment_all, exposing an input text view, its line view and a
 * BaseRefreshListView. Each bind or inflate overload routes to ViewDataBinding's bind or
 * inflateInternal with that layout id, using the default component when none is given. Views are
 * looked up by a subclass and handed to the protected constructor.
 */
package com.garritro.lib.live.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.lib.live.room.R;
import com.garritro.lib.ui.view.BaseRefreshListView;

public abstract class DialogLiveCommentAllBinding extends ViewDataBinding {

  @NonNull
  public final TextView inputView;

  @NonNull
  public final View inputViewLine;

  /**
   * Typed as the UI library's BaseRefreshListView, so the layout must declare this view with that
   * class or the subclass's cast fails.
   */
  @NonNull
  public final BaseRefreshListView pullRefreshList;

  protected DialogLiveCommentAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView inputView, View inputViewLine, BaseRefreshListView pullRefreshList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputView = inputView;
    this.inputViewLine = inputViewLine;
    this.pullRefreshList = pullRefreshList;
  }

  public static DialogLiveCommentAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLiveCommentAllBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class the mapper builds, so this cast holds only for views
    // of this layout.
    return (DialogLiveCommentAllBinding)bind(component, view, R.layout.dialog_live_comment_all);
  }

  @NonNull
  public static DialogLiveCommentAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in inflateInternal with a null parent and attachToRoot false, so the caller must attach
    // the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLiveCommentAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLiveCommentAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogLiveCommentAllBinding)inflateInternal(inflater, R.layout.dialog_live_comment_all, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogLiveCommentAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogLiveCommentAllBinding)inflateInternal(inflater, R.layout.dialog_live_comment_all, null, false, component);
  }
}
