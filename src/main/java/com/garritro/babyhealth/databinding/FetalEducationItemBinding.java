/*
 * Holds typed references to the fetal_education_item layout under a RelativeLayout root. The views
 * are a center image and text, a title, content, a frame, a rounded image with its container, and
 * an eduLine BaseView. bind looks up eight children by id in a fixed order, and the first missing
 * one ends the search with a NullPointerException naming it. Otherwise the private constructor
 * receives only non-null views, and the root is stored twice, as root and as rootAlias.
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
import com.garritro.lib.ui.view.BaseView;
import com.garritro.lib.ui.view.RoundCornerImageView;

public final class FetalEducationItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView centerImage;

  @NonNull
  public final TextView centerText;

  @NonNull
  public final TextView eduContent;

  /**
   * Typed only as View, so callers get the plain View API for this child.
   */
  @NonNull
  public final View eduFrame;

  @NonNull
  public final RoundCornerImageView eduImage;

  @NonNull
  public final RelativeLayout eduImageView;

  /**
   * This is the same object as root, taken from the root view rather than found among the
   * children.
   */
  @NonNull
  public final RelativeLayout rootAlias;

  @NonNull
  public final BaseView eduLine;

  @NonNull
  public final TextView eduTitle;

  /**
   * The constructor is private, so every instance comes from bind and carries views that were
   * already checked for null.
   */
  private FetalEducationItemBinding(@NonNull RelativeLayout root, @NonNull ImageView centerImage,
      @NonNull TextView centerText, @NonNull TextView eduContent, @NonNull View eduFrame,
      @NonNull RoundCornerImageView eduImage, @NonNull RelativeLayout eduImageView,
      @NonNull RelativeLayout rootAlias, @NonNull BaseView eduLine, @NonNull TextView eduTitle) {
    this.root = root;
    this.centerImage = centerImage;
    this.centerText = centerText;
    this.eduContent = eduContent;
    this.eduFrame = eduFrame;
    this.eduImage = eduImage;
    this.eduImageView = eduImageView;
    this.rootAlias = rootAlias;
    this.eduLine = eduLine;
    this.eduTitle = eduTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FetalEducationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FetalEducationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view to the parent only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.fetal_education_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FetalEducationItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which id is reported: if center_image and edu_title are both
      // missing, only center_image appears in the message.
      id = R.id.center_image;
      ImageView centerImage = ViewBindings.findChildViewById(rootView, id);
      if (centerImage == null) {
        break missingId;
      }

      id = R.id.center_text;
      TextView centerText = ViewBindings.findChildViewById(rootView, id);
      if (centerText == null) {
        break missingId;
      }

      id = R.id.edu_content;
      TextView eduContent = ViewBindings.findChildViewById(rootView, id);
      if (eduContent == null) {
        break missingId;
      }

      id = R.id.edu_frame;
      View eduFrame = ViewBindings.findChildViewById(rootView, id);
      if (eduFrame == null) {
        break missingId;
      }

      id = R.id.edu_image;
      RoundCornerImageView eduImage = ViewBindings.findChildViewById(rootView, id);
      if (eduImage == null) {
        break missingId;
      }

      id = R.id.edu_image_view;
      RelativeLayout eduImageView = ViewBindings.findChildViewById(rootView, id);
      if (eduImageView == null) {
        break missingId;
      }

      // rootAlias is taken between the lookups without changing id, and it needs no null check
      // because it is the root itself.
      RelativeLayout rootAlias = (RelativeLayout) rootView;

      id = R.id.edu_line;
      BaseView eduLine = ViewBindings.findChildViewById(rootView, id);
      if (eduLine == null) {
        break missingId;
      }

      id = R.id.edu_title;
      TextView eduTitle = ViewBindings.findChildViewById(rootView, id);
      if (eduTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; another root type throws ClassCastException on this
      // cast.
      return new FetalEducationItemBinding((RelativeLayout) rootView, centerImage, centerText,
          eduContent, eduFrame, eduImage, eduImageView, rootAlias, eduLine, eduTitle);
    }
    // After a break, id still holds the failed lookup's id, which is converted into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
