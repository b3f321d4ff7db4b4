/*
 * Abstract data-binding base for the consult_chat_header_view layout, holding the three child
 * views its subclass receives from the mapped bindings array. Each static inflate and bind entry
 * point routes through ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout
 * id. The overloads without a component argument pass DataBindingUtil.getDefaultComponent(), and
 * the overloads that take one are marked deprecated.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.CircleImageView;

public abstract class ConsultChatHeaderViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentView;

  @NonNull
  public final RelativeLayout innerLayout;

  @NonNull
  public final CircleImageView userHeader;

  /**
   * _localFieldCount is the number of observable slots the subclass registers. The three views are
   * stored as given.
   */
  protected ConsultChatHeaderViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentView, RelativeLayout innerLayout, CircleImageView userHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.innerLayout = innerLayout;
    this.userHeader = userHeader;
  }

  @NonNull
  public static ConsultChatHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the deprecated overload with the default component, with no parent and no
    // attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ConsultChatHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as above, but keeps the caller's parent and attach choice.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConsultChatHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it. Its result is
    // returned here without a cast.
    return ViewDataBinding.inflateInternal(inflater, R.layout.consult_chat_header_view, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ConsultChatHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.consult_chat_header_view, null, false, component);
  }

  public static ConsultChatHeaderViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConsultChatHeaderViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from this layout and casts the result to this type.
    // The cast fails if the view belongs to another layout.
    return (ConsultChatHeaderViewBinding) ViewDataBinding.bind(component, view, R.layout.consult_chat_header_view);
  }
}
