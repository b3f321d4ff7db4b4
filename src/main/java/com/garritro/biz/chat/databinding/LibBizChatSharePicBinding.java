/*
 * Holds typed references to the views of the lib_biz_chat_share_pic layout: a ScrollView, two
 * ImageViews, a LinearLayout, a RelativeLayout and three TextViews. The bind and inflate factories
 * delegate to ViewDataBinding with that layout id, and the non-component variants supply
 * DataBindingUtil's default component. The protected constructor receives views that a concrete
 * subclass has located and stores them once in final fields.
 */
package com.garritro.biz.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritro.biz.chat.R;

public abstract class LibBizChatSharePicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView chatPicBg;

  @NonNull
  public final ImageView picChatIv;

  @NonNull
  public final LinearLayout picContentLl;

  @NonNull
  public final TextView picReplyContentTv;

  @NonNull
  public final TextView picReplyTitleTv;

  @NonNull
  public final RelativeLayout picSendRl;

  @NonNull
  public final TextView picSendTv;

  @NonNull
  public final ScrollView chatShareScroll;

  /**
   * The parameter order differs from the field declaration order, because chatShareScroll comes
   * second here. A subclass must pass its views in this parameter order, not in field order.
   */
  protected LibBizChatSharePicBinding(Object bindingComponent, View root, int localFieldCount, ImageView chatPicBg, ScrollView chatShareScroll, ImageView picChatIv, LinearLayout picContentLl, TextView picReplyContentTv, TextView picReplyTitleTv, RelativeLayout picSendRl, TextView picSendTv) {
    super(bindingComponent, root, localFieldCount);
    this.chatPicBg = chatPicBg;
    this.chatShareScroll = chatShareScroll;
    this.picChatIv = picChatIv;
    this.picContentLl = picContentLl;
    this.picReplyContentTv = picReplyContentTv;
    this.picReplyTitleTv = picReplyTitleTv;
    this.picSendRl = picSendRl;
    this.picSendTv = picSendTv;
  }

  /**
   * Attaches to an existing view. The cast holds only if that view was inflated from
   * lib_biz_chat_share_pic.
   */
  public static LibBizChatSharePicBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibBizChatSharePicBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
    return (LibBizChatSharePicBinding)ViewDataBinding.bind(component, view, R.layout.lib_biz_chat_share_pic);
  }

  @NonNull
  public static LibBizChatSharePicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout_ attributes on the root stay unresolved until the
    // caller adds the view to a container.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LibBizChatSharePicBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LibBizChatSharePicBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the inflated root is added to the parent. With false, the parent
    // is used only to build layout params.
    return (LibBizChatSharePicBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lib_biz_chat_share_pic, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static LibBizChatSharePicBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to inflating with a null parent and attachToParent set to false.
    return (LibBizChatSharePicBinding)ViewDataBinding.inflateInternal(inflater, R.layout.lib_biz_chat_share_pic, null, false, component);
  }
}
