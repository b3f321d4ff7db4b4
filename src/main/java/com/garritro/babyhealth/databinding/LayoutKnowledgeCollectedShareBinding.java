/*
 * Holds typed references to the eight required child views of layout_knowledge_collected_share,
 * whose root is a RelativeLayout. The children are a close button, three text views, three
 * LinearLayout entries named collectedShareWeibo, collectedShareWx and collectedShareWxCircle, and
 * an inner RelativeLayout. Both inflate methods inflate the layout and hand the root to bind,
 * which resolves every child in a fixed order and either returns a fully populated binding or
 * throws. The fields are final and set once in the private constructor, so a binding never changes
 * which views it points to.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class LayoutKnowledgeCollectedShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button collectedShareClose;

  @NonNull
  public final TextView collectedShareContent;

  @NonNull
  public final TextView collectedShareTitle;

  @NonNull
  public final TextView collectedShareTo;

  @NonNull
  public final LinearLayout collectedShareWeibo;

  @NonNull
  public final LinearLayout collectedShareWx;

  @NonNull
  public final LinearLayout collectedShareWxCircle;

  /**
   * bind finds this view below the root, so it is separate from the root view that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout content;

  private LayoutKnowledgeCollectedShareBinding(@NonNull RelativeLayout rootView,
      @NonNull Button collectedShareClose, @NonNull TextView collectedShareContent,
      @NonNull TextView collectedShareTitle, @NonNull TextView collectedShareTo,
      @NonNull LinearLayout collectedShareWeibo, @NonNull LinearLayout collectedShareWx,
      @NonNull LinearLayout collectedShareWxCircle, @NonNull RelativeLayout content) {
    this.rootView = rootView;
    this.collectedShareClose = collectedShareClose;
    this.collectedShareContent = collectedShareContent;
    this.collectedShareTitle = collectedShareTitle;
    this.collectedShareTo = collectedShareTo;
    this.collectedShareWeibo = collectedShareWeibo;
    this.collectedShareWx = collectedShareWx;
    this.collectedShareWxCircle = collectedShareWxCircle;
    this.content = content;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKnowledgeCollectedShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKnowledgeCollectedShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater give the root layout params from the
    // parent while still returning the root itself. The explicit addView below does the attaching,
    // and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_knowledge_collected_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKnowledgeCollectedShareBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written, and each stores its id before the null check, so on the
    // first missing view the break leaves that id in id. For example, a missing collected_share_wx
    // stops the scan there, and collected_share_wx_circle and content are never looked up.
    missingId: {
      id = R.id.collected_share_close;
      Button collectedShareClose = ViewBindings.findChildViewById(rootView, id);
      if (collectedShareClose == null) {
        break missingId;
      }

      id = R.id.collected_share_content;
      TextView collectedShareContent = ViewBindings.findChildViewById(rootView, id);
      if (collectedShareContent == null) {
        break missingId;
      }

      id = R.id.collected_share_title;
      TextView collectedShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (collectedShareTitle == null) {
        break missingId;
      }

      id = R.id.collected_share_to;
      TextView collectedShareTo = ViewBindings.findChildViewById(rootView, id);
      if (collectedShareTo == null) {
        break missingId;
      }

      id = R.id.collected_share_weibo;
      LinearLayout collectedShareWeibo = ViewBindings.findChildViewById(rootView, id);
      if (collectedShareWeibo == null) {
        break missingId;
      }

      id = R.id.collected_share_wx;
      LinearLayout collectedShareWx = ViewBindings.findChildViewById(rootView, id);
      if (collectedShareWx == null) {
        break missingId;
      }

      id = R.id.collected_share_wx_circle;
      LinearLayout collectedShareWxCircle = ViewBindings.findChildViewById(rootView, id);
      if (collectedShareWxCircle == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      return new LayoutKnowledgeCollectedShareBinding((RelativeLayout) rootView, collectedShareClose,
          collectedShareContent, collectedShareTitle, collectedShareTo, collectedShareWeibo,
          collectedShareWx, collectedShareWxCircle, content);
    }
    // getResourceName gives the full package:type/entry name, which the exception message uses to
    // identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
