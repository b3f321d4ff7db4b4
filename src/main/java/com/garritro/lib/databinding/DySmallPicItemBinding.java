/*
 * Wraps an inflated dy_small_pic_item layout and exposes its nine required children, among them
 * the header image, the title, the image area and the bottom row. Inflation and binding are split:
 * the inflate overloads create the view tree, optionally add it to a parent, and then call bind,
 * which performs the lookups. bind either returns a binding whose fields are all non-null or
 * throws a NullPointerException naming the first child it could not find. The root is kept
 * privately and returned typed as a LinearLayout by getRoot.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;
import com.garritro.lib.ui.dys.widget.DyCircleImageView;
import com.garritro.lib.ui.dys.widget.DyRoundCornerImageView;
import com.garritro.lib.ui.dys.widget.DyTextEndEndTagView;
import com.garritro.lib.ui.dys.widget.DyTextView;

public final class DySmallPicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.image_bottom_tag_view; this is the one child here whose id lacks the small_
   * prefix.
   */
  @NonNull
  public final DyTextView imageBottomTagView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final DyTextView extView;

  @NonNull
  public final DyCircleImageView headerImage;

  @NonNull
  public final DyTextView headerRightContent;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final DyRoundCornerImageView imageView;

  /**
   * Typed as DyTextEndEndTagView rather than DyTextView, so the layout must declare that class for
   * small_title_view.
   */
  @NonNull
  public final DyTextEndEndTagView titleView;

  /**
   * Takes the root and the nine children in the same order that bind looks them up.
   */
  private DySmallPicItemBinding(@NonNull LinearLayout rootView,
      @NonNull DyTextView imageBottomTagView, @NonNull LinearLayout bottomLayout,
      @NonNull View bottomLine, @NonNull DyTextView extView,
      @NonNull DyCircleImageView headerImage, @NonNull DyTextView headerRightContent,
      @NonNull RelativeLayout imageLayout, @NonNull DyRoundCornerImageView imageView,
      @NonNull DyTextEndEndTagView titleView) {
    this.rootView = rootView;
    this.imageBottomTagView = imageBottomTagView;
    this.bottomLayout = bottomLayout;
    this.bottomLine = bottomLine;
    this.extView = extView;
    this.headerImage = headerImage;
    this.headerRightContent = headerRightContent;
    this.imageLayout = imageLayout;
    this.imageView = imageView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root is the inflated view itself, cast to LinearLayout in bind.
    return rootView;
  }

  @NonNull
  public static DySmallPicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DySmallPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; only the explicit addView below attaches the
    // view, so it is added at most once.
    View root = inflater.inflate(R.layout.dy_small_pic_item, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DySmallPicItemBinding bind(@NonNull View rootView) {
    // Every required child must be present; the first missing one is reported by its id.
    int id;
    // Leaving the labelled block with break skips the return and falls through to the throw, with
    // id still holding the id of the lookup that returned null.
    missingId: {
      id = R.id.image_bottom_tag_view;
      DyTextView imageBottomTagView = ViewBindings.findChildViewById(rootView, id);
      if (imageBottomTagView == null) {
        break missingId;
      }

      id = R.id.small_bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.small_bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.small_ext_view;
      DyTextView extView = ViewBindings.findChildViewById(rootView, id);
      if (extView == null) {
        break missingId;
      }

      id = R.id.small_header_image;
      DyCircleImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.small_header_right_content;
      DyTextView headerRightContent = ViewBindings.findChildViewById(rootView, id);
      if (headerRightContent == null) {
        break missingId;
      }

      id = R.id.small_image_layout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.small_image_view;
      DyRoundCornerImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.small_title_view;
      DyTextEndEndTagView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Runs only when all nine lookups returned a view; a root that is not a LinearLayout fails
      // the cast with ClassCastException.
      return new DySmallPicItemBinding((LinearLayout) rootView, imageBottomTagView, bottomLayout,
          bottomLine, extView, headerImage, headerRightContent, imageLayout, imageView, titleView);
    }
    // Resolves the failing id to its package:type/entry resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
