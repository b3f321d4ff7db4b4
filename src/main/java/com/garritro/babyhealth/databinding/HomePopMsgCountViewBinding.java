/*
 * Wraps the home_pop_msg_count_view layout, rooted in a RelativeLayout, in an object that holds
 * typed references to its six TextViews and one LinearLayout, so callers reach them through fields
 * instead of repeated id lookups. The inflate overloads build the view tree and pass its root to
 * bind, and bind can also be called directly on a tree that already exists. bind resolves each
 * required id once, in a fixed order. It either returns a binding whose child fields are all
 * non-null or throws, naming the first id it could not find.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class HomePopMsgCountViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView attentionView;

  @NonNull
  public final TextView consultView;

  @NonNull
  public final TextView giftView;

  @NonNull
  public final TextView informView;

  @NonNull
  public final LinearLayout msgLayoutView;

  @NonNull
  public final TextView praiseView;

  @NonNull
  public final TextView replyMeView;

  private HomePopMsgCountViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView attentionView, @NonNull TextView consultView, @NonNull TextView giftView,
      @NonNull TextView informView, @NonNull LinearLayout msgLayoutView,
      @NonNull TextView praiseView, @NonNull TextView replyMeView) {
    this.rootView = rootView;
    this.attentionView = attentionView;
    this.consultView = consultView;
    this.giftView = giftView;
    this.informView = informView;
    this.msgLayoutView = msgLayoutView;
    this.praiseView = praiseView;
    this.replyMeView = replyMeView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePopMsgCountViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePopMsgCountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with false, and parent only supplies layout params; attaching
    // happens separately below, so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.home_pop_msg_count_view, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePopMsgCountViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first missing
    // view, which the code after the block reports. The lookup order decides which id is reported
    // when several are absent: if consult_view and praise_view are both missing, consult_view is
    // named.
    missingId: {
      id = R.id.attention_view;
      TextView attentionView = ViewBindings.findChildViewById(rootView, id);
      if (attentionView == null) {
        break missingId;
      }

      id = R.id.consult_view;
      TextView consultView = ViewBindings.findChildViewById(rootView, id);
      if (consultView == null) {
        break missingId;
      }

      id = R.id.gift_view;
      TextView giftView = ViewBindings.findChildViewById(rootView, id);
      if (giftView == null) {
        break missingId;
      }

      id = R.id.inform_view;
      TextView informView = ViewBindings.findChildViewById(rootView, id);
      if (informView == null) {
        break missingId;
      }

      id = R.id.msg_layout_view;
      LinearLayout msgLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (msgLayoutView == null) {
        break missingId;
      }

      id = R.id.praise_view;
      TextView praiseView = ViewBindings.findChildViewById(rootView, id);
      if (praiseView == null) {
        break missingId;
      }

      id = R.id.reply_me_view;
      TextView replyMeView = ViewBindings.findChildViewById(rootView, id);
      if (replyMeView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // root of the given tree is not a RelativeLayout.
      return new HomePopMsgCountViewBinding((RelativeLayout) rootView, attentionView, consultView,
          giftView, informView, msgLayoutView, praiseView, replyMeView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
