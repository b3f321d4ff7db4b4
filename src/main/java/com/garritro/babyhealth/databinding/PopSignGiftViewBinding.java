/*
 * Binds pop_sign_gift_view, a RelativeLayout root with five text views and one image view, to
 * final typed fields. inflate creates the tree and passes its root to bind. bind looks the
 * children up in a fixed order, casts the root for rootLayout, and builds the binding only when
 * every lookup succeeds; otherwise it throws with the resource name of the first missing id.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class PopSignGiftViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView closeView;

  @NonNull
  public final ImageView giftView;

  @NonNull
  public final TextView goView;

  @NonNull
  public final TextView numberView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tagView;

  @NonNull
  public final TextView title1View;

  /**
   * Private: instances come only from bind, after all six children have been found.
   */
  private PopSignGiftViewBinding(@NonNull RelativeLayout root, @NonNull TextView closeView,
      @NonNull ImageView giftView, @NonNull TextView goView, @NonNull TextView numberView,
      @NonNull RelativeLayout rootLayout, @NonNull TextView tagView, @NonNull TextView title1View) {
    this.root = root;
    this.closeView = closeView;
    this.giftView = giftView;
    this.goView = goView;
    this.numberView = numberView;
    this.rootLayout = rootLayout;
    this.tagView = tagView;
    this.title1View = title1View;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopSignGiftViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSignGiftViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but attaching is done by hand below, so
    // the returned view is always the layout root.
    View root = inflater.inflate(R.layout.pop_sign_gift_view, parent, false);
    if (attachToParent) {
      // Throws NullPointerException here if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSignGiftViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.close_view;
      TextView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.gift_view;
      // The result is only typed as ImageView at this assignment; a view of another class under
      // gift_view fails with ClassCastException rather than giving null.
      ImageView giftView = ViewBindings.findChildViewById(rootView, id);
      if (giftView == null) {
        break missingId;
      }

      id = R.id.go_view;
      TextView goView = ViewBindings.findChildViewById(rootView, id);
      if (goView == null) {
        break missingId;
      }

      id = R.id.number_view;
      TextView numberView = ViewBindings.findChildViewById(rootView, id);
      if (numberView == null) {
        break missingId;
      }

      // The cast follows four successful lookups, so missing earlier ids are reported first.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tag_view;
      TextView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.title1_view;
      TextView title1View = ViewBindings.findChildViewById(rootView, id);
      if (title1View == null) {
        break missingId;
      }

      return new PopSignGiftViewBinding((RelativeLayout) rootView, closeView, giftView, goView,
          numberView, rootLayout, tagView, title1View);
    }
    // For example, with tag_view absent, id equals the tag_view id here and title1_view is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
