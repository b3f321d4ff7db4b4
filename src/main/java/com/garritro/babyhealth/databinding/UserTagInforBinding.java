/*
 * Gives typed access to the follow button, circular avatar and name text of a user tag item,
 * together with one bindable SimpleUserTagBean. Instances come from the static inflate and bind
 * helpers, which pass the layout resource to ViewDataBinding. The abstract class leaves setUser to
 * a subclass, while getUser only reads back the protected field.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.ui.view.FollowButton;

public abstract class UserTagInforBinding extends ViewDataBinding {
  @NonNull
  public final FollowButton followButton;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final BaseTextView nameText;

  @Bindable
  protected Feed.SimpleUserTagBean mUser;

  /**
   * The three views must already be found in _root; they are stored once in final fields.
   * _localFieldCount is the number of observable slots the subclass will register.
   */
  protected UserTagInforBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FollowButton followButton, CircleImageView avatarImage, BaseTextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followButton = followButton;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
  }

  /**
   * Abstract, so whether a null user clears the name, avatar and follow button depends on the
   * implementing subclass.
   */
  public abstract void setUser(@Nullable Feed.SimpleUserTagBean user);

  @Nullable
  public Feed.SimpleUserTagBean getUser() {
    return mUser;
  }

  /**
   * Uses the default component from DataBindingUtil, which is null unless one was set. A non-null
   * root supplies layout params even when attachToRoot is false.
   */
  @NonNull
  public static UserTagInforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserTagInforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.user_tag_infor, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static UserTagInforBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserTagInforBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the item's root is returned detached for the caller to
    // add.
    return ViewDataBinding.inflateInternal(inflater, R.layout.user_tag_infor, null, false, bindingComponent);
  }

  public static UserTagInforBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserTagInforBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from the user tag layout.
    return (UserTagInforBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.user_tag_infor);
  }
}
