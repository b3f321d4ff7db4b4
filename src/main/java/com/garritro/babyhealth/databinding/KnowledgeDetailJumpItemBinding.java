/*
 * Wraps a detail jump item: a LinearLayout root holding one RoundCornerImageView, found under the
 * id knowledge_detail_jump_item_img. inflate builds the layout and passes it to bind. If the image
 * view is absent, bind throws NullPointerException naming that id.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.RoundCornerImageView;

public final class KnowledgeDetailJumpItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundCornerImageView itemImage;

  private KnowledgeDetailJumpItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundCornerImageView itemImage) {
    this.rootView = rootView;
    this.itemImage = itemImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowledgeDetailJumpItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is returned without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgeDetailJumpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView does, and a null parent with attachToParent true throws
    // there.
    View root = inflater.inflate(R.layout.knowledge_detail_jump_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowledgeDetailJumpItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The field is named itemImage, but the layout id it comes from is
      // knowledge_detail_jump_item_img.
      id = R.id.knowledge_detail_jump_item_img;
      RoundCornerImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new KnowledgeDetailJumpItemBinding((LinearLayout) rootView, itemImage);
    }
    // The message names the id by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
