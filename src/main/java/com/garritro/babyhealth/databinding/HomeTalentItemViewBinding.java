/*
 * Holds typed references to the views of one home_talent_item_view row: a FollowButton, a
 * CircleImageView head image, an ImageView, name and content texts, a RelativeLayout content
 * container and a plain View line. inflate produces the tree and bind resolves the seven children
 * in a fixed order. It builds the binding when all of them exist and otherwise throws with the
 * first missing ID. Fields are final and set once in the private constructor, so a binding keeps
 * pointing at the views it was bound to.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.ui.view.FollowButton;

public final class HomeTalentItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FollowButton followButton;

  @NonNull
  public final RelativeLayout talentContentLayout;

  @NonNull
  public final TextView talentContentView;

  @NonNull
  public final CircleImageView talentHeadImage;

  @NonNull
  public final ImageView talentItemImage;

  @NonNull
  public final TextView talentNameView;

  /**
   * Typed only as View, so a widget of any type with the talent_top_line_view ID satisfies the
   * lookup.
   */
  @NonNull
  public final View talentTopLineView;

  private HomeTalentItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull FollowButton followButton, @NonNull RelativeLayout talentContentLayout,
      @NonNull TextView talentContentView, @NonNull CircleImageView talentHeadImage,
      @NonNull ImageView talentItemImage, @NonNull TextView talentNameView,
      @NonNull View talentTopLineView) {
    this.rootView = rootView;
    this.followButton = followButton;
    this.talentContentLayout = talentContentLayout;
    this.talentContentView = talentContentView;
    this.talentHeadImage = talentHeadImage;
    this.talentItemImage = talentItemImage;
    this.talentNameView = talentNameView;
    this.talentTopLineView = talentTopLineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTalentItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTalentItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only for layout params. Attaching is left to the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_talent_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTalentItemViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so leaving the label leaves it naming the absent view.
    // For example, if all but talent_name_view exist, the exception names talent_name_view and no
    // later lookup runs.
    missingId: {
      // The field is followButton but the layout ID is follow_view; searches and renames in the
      // layout must use the ID.
      id = R.id.follow_view;
      FollowButton followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.talent_content_layout;
      RelativeLayout talentContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (talentContentLayout == null) {
        break missingId;
      }

      id = R.id.talent_content_view;
      TextView talentContentView = ViewBindings.findChildViewById(rootView, id);
      if (talentContentView == null) {
        break missingId;
      }

      id = R.id.talent_head_image;
      CircleImageView talentHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (talentHeadImage == null) {
        break missingId;
      }

      // Likewise, the ID here is talent_item_img while the field is talentItemImage.
      id = R.id.talent_item_img;
      ImageView talentItemImage = ViewBindings.findChildViewById(rootView, id);
      if (talentItemImage == null) {
        break missingId;
      }

      id = R.id.talent_name_view;
      TextView talentNameView = ViewBindings.findChildViewById(rootView, id);
      if (talentNameView == null) {
        break missingId;
      }

      id = R.id.talent_top_line_view;
      View talentTopLineView = ViewBindings.findChildViewById(rootView, id);
      if (talentTopLineView == null) {
        break missingId;
      }

      return new HomeTalentItemViewBinding((LinearLayout) rootView, followButton,
          talentContentLayout, talentContentView, talentHeadImage, talentItemImage, talentNameView,
          talentTopLineView);
    }
    // Only reached by a break; getResourceName turns the int ID into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
