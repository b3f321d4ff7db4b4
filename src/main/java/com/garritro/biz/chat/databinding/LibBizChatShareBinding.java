/*
 * Holds typed references to the views of the lib_biz_chat_share layout: a root LinearLayout and
 * three LinearLayout rows, each row with an ImageView and a TextView. Every factory method funnels
 * into ViewDataBinding.bind or ViewDataBinding.inflateInternal with the same layout id, and the
 * non-component variants fill in DataBindingUtil's default component. A concrete subclass locates
 * the views and hands them to the protected constructor. The fields are final, so they are set
 * once and never change for the lifetime of a binding.
 */
package com.garritro.biz.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.biz.chat.R;

public abstract class LibBizChatShareBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout chatSaveImage;

  @NonNull
  public final ImageView chatSaveIv;

  @NonNull
  public final TextView chatSaveTv;

  @NonNull
  public final LinearLayout chatShareWx;

  @NonNull
  public final LinearLayout chatShareWxCircle;

  @NonNull
  public final ImageView chatWechatIv;

  @NonNull
  public final TextView chatWechatTv;

  @NonNull
  public final ImageView chatWechatcircleIv;

  @NonNull
  public final TextView chatWechatcircleTv;

  @NonNull
  public final LinearLayout shareRoot;

  /**
   * A subclass passes views it has already located. The constructor only stores them, so a wrong
   * or null view here goes straight into a final field. localFieldCount goes to ViewDataBinding as
   * the number of observed fields.
   */
  protected LibBizChatShareBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout chatSaveImage, ImageView chatSaveIv, TextView chatSaveTv, LinearLayout chatShareWx, LinearLayout chatShareWxCircle, ImageView chatWechatIv, TextView chatWechatTv, ImageView chatWechatcircleIv, TextView chatWechatcircleTv, LinearLayout shareRoot) {
    super(bindingComponent, root, localFieldCount);
    this.chatSaveImage = chatSaveImage;
    this.chatSaveIv = chatSaveIv;
    this.chatSaveTv = chatSaveTv;
    this.chatShareWx = chatShareWx;
    this.chatShareWxCircle = chatShareWxCircle;
    this.chatWechatIv = chatWechatIv;
    this.chatWechatTv = chatWechatTv;
    this.chatWechatcircleIv = chatWechatcircleIv;
    this.chatWechatcircleTv = chatWechatcircleTv;
    this.shareRoot = shareRoot;
  }

  /**
   * Attaches to a view tree that already exists. The cast assumes that the tree was inflated from
   * lib_biz_chat_share.
   */
  public static LibBizChatShareBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibBizChatShareBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding library which binding class to create for the view. The
    // cast then narrows the result to this type.
    return (LibBizChatShareBinding)ViewDataBinding.bind(component, view, R.layout.lib_biz_chat_share);
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the layout's root are not resolved
   * against any container.
   */
  @NonNull
  public static LibBizChatShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LibBizChatShareBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the inflated root is added to the parent. When it is false, the
    // parent only supplies layout params.
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LibBizChatShareBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (LibBizChatShareBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lib_biz_chat_share, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static LibBizChatShareBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false for attachToParent matches LayoutInflater.inflate(layout, null,
    // false).
    return (LibBizChatShareBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lib_biz_chat_share, null, false, component);
  }
}
