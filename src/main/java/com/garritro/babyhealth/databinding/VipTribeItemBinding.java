/*
 * Binds the vip_tribe_item layout to typed fields so callers reach its thirteen required child
 * views without repeated lookups. Both inflate overloads lead into bind, which searches the
 * inflated root for each ID in a fixed order. It either returns a fully populated binding or
 * throws, naming the first ID it could not find. The root must be a LinearLayout because bind
 * casts it. An instance holds only final view references and keeps no other state.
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
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.CompleteGridView;

public final class VipTribeItemBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it as a LinearLayout so callers can
   * add it to a container or use it as a list item view.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView bottomIcon;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView bottomName;

  @NonNull
  public final BaseTextView comment;

  @NonNull
  public final LinearLayout commentView;

  @NonNull
  public final TextView content;

  /**
   * Filled from the view with ID from, so the field name and the resource name differ.
   */
  @NonNull
  public final TextView fromText;

  @NonNull
  public final CompleteGridView gridImage;

  @NonNull
  public final ImageView image;

  /**
   * Filled from the view with ID ll_container_tribe.
   */
  @NonNull
  public final LinearLayout containerTribe;

  @NonNull
  public final BaseTextView look;

  @NonNull
  public final LinearLayout lookView;

  @NonNull
  public final TextView title;

  private VipTribeItemBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView bottomIcon,
      @NonNull RelativeLayout bottomLayout, @NonNull TextView bottomName,
      @NonNull BaseTextView comment, @NonNull LinearLayout commentView, @NonNull TextView content,
      @NonNull TextView fromText, @NonNull CompleteGridView gridImage, @NonNull ImageView image,
      @NonNull LinearLayout containerTribe, @NonNull BaseTextView look,
      @NonNull LinearLayout lookView, @NonNull TextView title) {
    this.rootLayout = rootLayout;
    this.bottomIcon = bottomIcon;
    this.bottomLayout = bottomLayout;
    this.bottomName = bottomName;
    this.comment = comment;
    this.commentView = commentView;
    this.content = content;
    this.fromText = fromText;
    this.gridImage = gridImage;
    this.image = image;
    this.containerTribe = containerTribe;
    this.look = look;
    this.lookView = lookView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static VipTribeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout parameters are not resolved against
    // any container, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipTribeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned View is the layout's own root. Passing true
    // would return the parent instead, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.vip_tribe_item, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipTribeItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID just tried.
    // Only when all thirteen lookups succeed does control reach the return inside the block.
    missingId: {
      id = R.id.bottom_icon;
      ImageView bottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomIcon == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottom_name;
      TextView bottomName = ViewBindings.findChildViewById(rootView, id);
      if (bottomName == null) {
        break missingId;
      }

      id = R.id.comment;
      BaseTextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.comment_view;
      LinearLayout commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.from;
      TextView fromText = ViewBindings.findChildViewById(rootView, id);
      if (fromText == null) {
        break missingId;
      }

      id = R.id.grid_image;
      CompleteGridView gridImage = ViewBindings.findChildViewById(rootView, id);
      if (gridImage == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_container_tribe;
      LinearLayout containerTribe = ViewBindings.findChildViewById(rootView, id);
      if (containerTribe == null) {
        break missingId;
      }

      id = R.id.look;
      BaseTextView look = ViewBindings.findChildViewById(rootView, id);
      if (look == null) {
        break missingId;
      }

      id = R.id.look_view;
      LinearLayout lookView = ViewBindings.findChildViewById(rootView, id);
      if (lookView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when
      // every child was found.
      return new VipTribeItemBinding((LinearLayout) rootView, bottomIcon, bottomLayout, bottomName,
          comment, commentView, content, fromText, gridImage, image, containerTribe, look, lookView,
          title);
    }
    // Reached only through a break. For example, if the look view is absent, id equals R.id.look
    // and the message ends with that ID's package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
