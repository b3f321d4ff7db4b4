/*
 * Wraps the consult chat layout so an activity can reach its views through typed fields instead of
 * repeated lookups. Either inflate overload creates the view tree and passes its root to bind,
 * which looks up the eight child views by id, fails fast on the first one missing, and then hands
 * them all to the private constructor. bind can also be called directly on a tree that was already
 * inflated. The instance only holds view references and keeps no other state.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseRefreshListView;

public final class ActivityConsultChatBinding implements ViewBinding {
  /**
   * Same object as rootLayout; getRoot returns this one to satisfy the ViewBinding interface.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final Button appraiseButton;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final BaseRefreshListView chatList;

  @NonNull
  public final Button moreButton;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ActivityConsultChatBinding(@NonNull RelativeLayout root, @NonNull Button appraiseButton,
      @NonNull RelativeLayout bottomLayout, @NonNull View divider, @NonNull EditText editText,
      @NonNull LinearLayout inputLayout, @NonNull BaseRefreshListView chatList,
      @NonNull Button moreButton, @NonNull Button sendButton, @NonNull RelativeLayout rootLayout) {
    this.root = root;
    this.appraiseButton = appraiseButton;
    this.bottomLayout = bottomLayout;
    this.divider = divider;
    this.editText = editText;
    this.inputLayout = inputLayout;
    this.chatList = chatList;
    this.moreButton = moreButton;
    this.sendButton = sendButton;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityConsultChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsultChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always inflating with attach set to false lets the parent supply layout
    // params without the inflater adding the view; when attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_consult_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsultChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the first view that was not found, checked in the order written here.
    missingId: {
      id = R.id.consult_chat_appraise;
      Button appraiseButton = ViewBindings.findChildViewById(rootView, id);
      if (appraiseButton == null) {
        break missingId;
      }

      id = R.id.consult_chat_bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.consult_chat_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.consult_chat_edit;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.consult_chat_input_layout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.consult_chat_list;
      BaseRefreshListView chatList = ViewBindings.findChildViewById(rootView, id);
      if (chatList == null) {
        break missingId;
      }

      id = R.id.consult_chat_more;
      Button moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.consult_chat_send;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // The root itself is not searched for; it is cast, which throws ClassCastException if the
      // given root is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new ActivityConsultChatBinding((RelativeLayout) rootView, appraiseButton, bottomLayout,
          divider, editText, inputLayout, chatList, moreButton, sendButton, rootLayout);
    }
    // getResourceName gives the full name, in the form package:id/consult_chat_send when only the
    // send button is absent, so the exception names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
