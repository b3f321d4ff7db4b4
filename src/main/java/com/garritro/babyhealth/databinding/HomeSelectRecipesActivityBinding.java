/*
 * Binds the home_select_recipes_activity layout, whose root is a ScrollView, to typed references
 * for a KnowledgeWebView, a TextView, a CompleteGridView, a RelativeLayout and an ImageView. The
 * scrollView field is the root itself rather than a child found by id, so getRoot and scrollView
 * return the same object. inflate delegates to bind, which fails with a NullPointerException
 * naming the first id it cannot find.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.knowledge.widget.KnowledgeWebView;
import com.garritro.lib.ui.view.CompleteGridView;

public final class HomeSelectRecipesActivityBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Bound from R.id.content; the field name does not match the id name, so a search by either one
   * alone will not find the other.
   */
  @NonNull
  public final KnowledgeWebView contentView;

  @NonNull
  public final TextView fixInfor;

  @NonNull
  public final CompleteGridView foodGrid;

  @NonNull
  public final RelativeLayout foodSwithLayout;

  /**
   * Same object as rootView, set from the root cast in bind rather than from an id lookup.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView tagView;

  private HomeSelectRecipesActivityBinding(@NonNull ScrollView rootView,
      @NonNull KnowledgeWebView contentView, @NonNull TextView fixInfor,
      @NonNull CompleteGridView foodGrid, @NonNull RelativeLayout foodSwithLayout,
      @NonNull ScrollView scrollView, @NonNull ImageView tagView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.fixInfor = fixInfor;
    this.foodGrid = foodGrid;
    this.foodSwithLayout = foodSwithLayout;
    this.scrollView = scrollView;
    this.tagView = tagView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSelectRecipesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSelectRecipesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a true attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.home_select_recipes_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSelectRecipesActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order content, fix_infor, food_grid, food_swith_layout, tag, and a
      // missing view stops the chain at that id.
      id = R.id.content;
      KnowledgeWebView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.fix_infor;
      TextView fixInfor = ViewBindings.findChildViewById(rootView, id);
      if (fixInfor == null) {
        break missingId;
      }

      id = R.id.food_grid;
      CompleteGridView foodGrid = ViewBindings.findChildViewById(rootView, id);
      if (foodGrid == null) {
        break missingId;
      }

      id = R.id.food_swith_layout;
      RelativeLayout foodSwithLayout = ViewBindings.findChildViewById(rootView, id);
      if (foodSwithLayout == null) {
        break missingId;
      }

      // There is no lookup here, so this step can never break out of the block. A root that is not
      // a ScrollView throws ClassCastException here, before tag is searched.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.tag;
      // The tag id is stored just above, so a missing view makes the message name tag rather than
      // food_swith_layout.
      ImageView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      // rootView is cast a second time to the same ScrollView, so scrollView and getRoot refer to
      // one object.
      return new HomeSelectRecipesActivityBinding((ScrollView) rootView, contentView, fixInfor,
          foodGrid, foodSwithLayout, scrollView, tagView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
