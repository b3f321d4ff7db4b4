/*
 * Binds the coup_tag layout, a RelativeLayout root holding a clear view, a keyword text, a
 * new-flag image and an inner LinearLayout, and exposes each of the four as a typed field. inflate
 * creates the tree, and bind resolves all four children by id, returning a populated binding or
 * throwing when one is absent.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseTextView;

public final class CoupTagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so only View methods such as click listeners or visibility are
   * available without a cast.
   */
  @NonNull
  public final View clear;

  @NonNull
  public final BaseTextView keyword;

  @NonNull
  public final ImageView newFlag;

  /**
   * This is not the layout root: it is a child LinearLayout with id root inside rootView, while
   * getRoot returns the outer RelativeLayout.
   */
  @NonNull
  public final LinearLayout root;

  private CoupTagBinding(@NonNull RelativeLayout rootView, @NonNull View clear,
      @NonNull BaseTextView keyword, @NonNull ImageView newFlag, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.clear = clear;
    this.keyword = keyword;
    this.newFlag = newFlag;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoupTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoupTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the tag's own root even when a parent is given; the explicit
    // addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.coup_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoupTagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.clear;
      View clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.keyword;
      BaseTextView keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      id = R.id.new_flag;
      ImageView newFlag = ViewBindings.findChildViewById(rootView, id);
      if (newFlag == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // The outer view is cast to RelativeLayout, so a root of any other type fails with
      // ClassCastException.
      return new CoupTagBinding((RelativeLayout) rootView, clear, keyword, newFlag, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
