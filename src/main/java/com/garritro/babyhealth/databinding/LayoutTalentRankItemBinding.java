/*
 * Holds typed references to the views of the talent rank item layout, so callers can reach them
 * without their own id lookups. Either inflate overload builds the layout tree and hands its root
 * to bind. bind looks up seventeen child views by id and wraps them, with the root, in one
 * instance whose fields never change. bind also accepts a tree inflated elsewhere, as long as its
 * root is a LinearLayout holding every required id; otherwise it throws before any object is made.
 * Each call yields a new binding, and no state is shared between instances.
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

public final class LayoutTalentRankItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * countType, like, nickname, tag and userHead each come as three numbered fields; each one is
   * bound from the talent_rank_item id carrying the same number suffix.
   */
  @NonNull
  public final TextView countType1;

  @NonNull
  public final TextView countType2;

  @NonNull
  public final TextView countType3;

  @NonNull
  public final TextView like1;

  @NonNull
  public final TextView like2;

  @NonNull
  public final TextView like3;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView nickname1;

  @NonNull
  public final TextView nickname2;

  @NonNull
  public final TextView nickname3;

  @NonNull
  public final ImageView tag1;

  @NonNull
  public final ImageView tag2;

  @NonNull
  public final ImageView tag3;

  @NonNull
  public final TextView title;

  @NonNull
  public final CircleImageView userHead1;

  @NonNull
  public final CircleImageView userHead2;

  @NonNull
  public final CircleImageView userHead3;

  /**
   * Private, so only bind can build an instance, and bind calls it only after every lookup has
   * succeeded; that keeps every field non-null.
   */
  private LayoutTalentRankItemBinding(@NonNull LinearLayout rootView, @NonNull TextView countType1,
      @NonNull TextView countType2, @NonNull TextView countType3, @NonNull TextView like1,
      @NonNull TextView like2, @NonNull TextView like3, @NonNull TextView more,
      @NonNull TextView nickname1, @NonNull TextView nickname2, @NonNull TextView nickname3,
      @NonNull ImageView tag1, @NonNull ImageView tag2, @NonNull ImageView tag3,
      @NonNull TextView title, @NonNull CircleImageView userHead1,
      @NonNull CircleImageView userHead2, @NonNull CircleImageView userHead3) {
    this.rootView = rootView;
    this.countType1 = countType1;
    this.countType2 = countType2;
    this.countType3 = countType3;
    this.like1 = like1;
    this.like2 = like2;
    this.like3 = like3;
    this.more = more;
    this.nickname1 = nickname1;
    this.nickname2 = nickname2;
    this.nickname3 = nickname3;
    this.tag1 = tag1;
    this.tag2 = tag2;
    this.tag3 = tag3;
    this.title = title;
    this.userHead1 = userHead1;
    this.userHead2 = userHead2;
    this.userHead3 = userHead3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTalentRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not turned into layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTalentRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the XML layout params are resolved against it, but never lets the inflater
    // attach. Inflating with attach set returns the parent instead of the layout root, so
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_talent_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so the returned object's root is the same view that now sits
    // in parent.
    return bind(root);
  }

  @NonNull
  public static LayoutTalentRankItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out of this labeled block to the error code after it, with id
    // still holding the id that was not found. The block itself always ends in the return, so the
    // code after it runs only on a break.
    missingId: {
      id = R.id.talent_rank_item_count_type1;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when nothing matches. Its generic result takes the declared variable type, so a view of
      // another class under this id fails with ClassCastException.
      TextView countType1 = ViewBindings.findChildViewById(rootView, id);
      if (countType1 == null) {
        break missingId;
      }

      id = R.id.talent_rank_item_count_type2;
      TextView countType2 = ViewBindings.findChildViewById(rootView, id);
      if (countType2 == null) {
        break missingId;
      }

      id = R.id.talent_rank_item_count_type3;
      TextView countType3 = ViewBindings.findChildViewById(rootView, id);
      if (countType3 == null) {
        break missingId;
      }

      id = R.id.talent_rank_item_like1;
      TextView like1 = ViewBindings.findChildViewById(rootView, id);
      if (like1 == null) {
        break missingId;
      }

      id = R.id.talent_rank_item_like2;
      TextView like2 = ViewBindings.findChildViewById(rootView, id);
      if (like2 == null) {
        break missingId;
      }

      id = R.id.talent_rank_item_like3;
      TextView like3 = ViewBindings.findChildViewById(rootView, id);
      if (like3 == null) {
        break missingId;
      }

      id = R.id.talent_rank_item_more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.talent_rank_item_nickname1;
      TextView nickname1 = ViewBindings.findChildViewById(rootView, id);
      if (nickname1 == null) {
        break missingId;
      }

      id = R.id.talent_rank_item_nickname2;
      TextView nickname2 = ViewBindings.findChildViewById(rootView, id);
      if (nickname2 == null) {
        break missingId;
      }

      id = R.id.talent_rank_item_nickname3;
      TextView nickname3 = ViewBindings.findChildViewById(rootView, id);
      if (nickname3 == null) {
        break missingId;
      }

      id = R.id.talent_rank_item_tag1;
      ImageView tag1 = ViewBindings.findChildViewById(rootView, id);
      if (tag1 == null) {
        break missingId;
      }

      id = R.id.talent_rank_item_tag2;
      ImageView tag2 = ViewBindings.findChildViewById(rootView, id);
      if (tag2 == null) {
        break missingId;
      }

      id = R.id.talent_rank_item_tag3;
      ImageView tag3 = ViewBindings.findChildViewById(rootView, id);
      if (tag3 == null) {
        break missingId;
      }

      id = R.id.talent_rank_item_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.talent_rank_item_user_head1;
      CircleImageView userHead1 = ViewBindings.findChildViewById(rootView, id);
      if (userHead1 == null) {
        break missingId;
      }

      id = R.id.talent_rank_item_user_head2;
      CircleImageView userHead2 = ViewBindings.findChildViewById(rootView, id);
      if (userHead2 == null) {
        break missingId;
      }

      id = R.id.talent_rank_item_user_head3;
      CircleImageView userHead3 = ViewBindings.findChildViewById(rootView, id);
      if (userHead3 == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. A root of another type throws
      // ClassCastException here, even after all seventeen lookups have passed.
      return new LayoutTalentRankItemBinding((LinearLayout) rootView, countType1, countType2,
          countType3, like1, like2, like3, more, nickname1, nickname2, nickname3, tag1, tag2, tag3,
          title, userHead1, userHead2, userHead3);
    }
    // Turns the numeric id into its full resource name so the message names the view. For example,
    // if only like2 is absent, the lookups stop at the fifth id and the message names
    // talent_rank_item_like2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
