/*
 * Binds the my_virtual_money_item layout: an image, an indicator and an info icon, the main, sub,
 * info-prefix and parent texts, two containers and two plain views. bind checks eleven children
 * one after another inside a labelled block. The first absent one ends the block, and its id is
 * turned into a resource name for the thrown NullPointerException. getRoot gives the outer
 * LinearLayout.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.CircleImageView;

public final class MyVirtualMoneyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found through R.id.content_ll, so the layout must use that id rather than content.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final View first;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final ImageView info;

  @NonNull
  public final TextView infoPrefix;

  @NonNull
  public final TextView main;

  /**
   * A TextView found by R.id.parent, distinct from parentView, the LinearLayout found by
   * R.id.parent_view. It is also distinct from the ViewGroup parameter of inflate that shares its
   * name.
   */
  @NonNull
  public final TextView parent;

  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final TextView sub;

  @NonNull
  public final View underline;

  private MyVirtualMoneyItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull View first, @NonNull CircleImageView image, @NonNull ImageView indicator,
      @NonNull ImageView info, @NonNull TextView infoPrefix, @NonNull TextView main,
      @NonNull TextView parent, @NonNull LinearLayout parentView, @NonNull TextView sub,
      @NonNull View underline) {
    this.rootView = rootView;
    this.content = content;
    this.first = first;
    this.image = image;
    this.indicator = indicator;
    this.info = info;
    this.infoPrefix = infoPrefix;
    this.main = main;
    this.parent = parent;
    this.parentView = parentView;
    this.sub = sub;
    this.underline = underline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyVirtualMoneyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyVirtualMoneyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout parameters here; it must be non-null when attachToParent is
    // true, since addView is called on it below.
    View root = inflater.inflate(R.layout.my_virtual_money_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyVirtualMoneyItemBinding bind(@NonNull View rootView) {
    int id;
    // Example: if content and first exist but image does not, the third step breaks with id equal
    // to R.id.image. The message then uses that resource name, and the later eight ids are never
    // looked up.
    missingId: {
      id = R.id.content_ll;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.first;
      // first and underline are typed as plain View, so any widget class in the layout satisfies
      // them.
      View first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.image;
      CircleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.info_prefix;
      TextView infoPrefix = ViewBindings.findChildViewById(rootView, id);
      if (infoPrefix == null) {
        break missingId;
      }

      id = R.id.main;
      TextView main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.parent;
      TextView parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.parent_view;
      LinearLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.sub;
      TextView sub = ViewBindings.findChildViewById(rootView, id);
      if (sub == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException here.
      return new MyVirtualMoneyItemBinding((LinearLayout) rootView, content, first, image,
          indicator, info, infoPrefix, main, parent, parentView, sub, underline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
