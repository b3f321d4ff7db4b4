/*
 * Inflates the pull_to_refresh_header_scale_vertical layout into a required parent and binds to
 * that parent. It holds references to two FrameLayouts, two ImageViews, a ProgressBar and two
 * BaseTextViews. The flow matches the horizontal header: inflate attaches the views to parent,
 * bind finds each child among parent's descendants in a fixed order, and getRoot returns the
 * parent. Any absent child stops binding with an exception naming that id.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;
import com.garritro.lib.ui.view.BaseTextView;

public final class PullToRefreshHeaderScaleVerticalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flInner;

  @NonNull
  public final FrameLayout pullToRefreshHeaderImageLayout;

  @NonNull
  public final ImageView pullToRefreshImage;

  @NonNull
  public final ImageView pullToRefreshImage1;

  @NonNull
  public final ProgressBar pullToRefreshProgress;

  @NonNull
  public final BaseTextView pullToRefreshSubText;

  @NonNull
  public final BaseTextView pullToRefreshText;

  private PullToRefreshHeaderScaleVerticalBinding(@NonNull View rootView,
      @NonNull FrameLayout flInner, @NonNull FrameLayout pullToRefreshHeaderImageLayout,
      @NonNull ImageView pullToRefreshImage, @NonNull ImageView pullToRefreshImage1,
      @NonNull ProgressBar pullToRefreshProgress, @NonNull BaseTextView pullToRefreshSubText,
      @NonNull BaseTextView pullToRefreshText) {
    this.rootView = rootView;
    this.flInner = flInner;
    this.pullToRefreshHeaderImageLayout = pullToRefreshHeaderImageLayout;
    this.pullToRefreshImage = pullToRefreshImage;
    this.pullToRefreshImage1 = pullToRefreshImage1;
    this.pullToRefreshProgress = pullToRefreshProgress;
    this.pullToRefreshSubText = pullToRefreshSubText;
    this.pullToRefreshText = pullToRefreshText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PullToRefreshHeaderScaleVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected at runtime with the message "parent", since the annotation alone
    // enforces nothing.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate call attaches the inflated views to parent, so the lookups below search parent.
    // If parent already holds views with these ids, the first match found is bound.
    inflater.inflate(R.layout.pull_to_refresh_header_scale_vertical, parent);
    return bind(parent);
  }

  @NonNull
  public static PullToRefreshHeaderScaleVerticalBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // fl_inner, pull_to_refresh_image and pull_to_refresh_progress use the same ids as in the
      // horizontal header binding.
      id = R.id.fl_inner;
      FrameLayout flInner = ViewBindings.findChildViewById(rootView, id);
      if (flInner == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_header_image_layout;
      FrameLayout pullToRefreshHeaderImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshHeaderImageLayout == null) {
        break missingId;
      }

      // pull_to_refresh_image and pull_to_refresh_image1 are separate ids; both must be present,
      // and the first one missing is reported.
      id = R.id.pull_to_refresh_image;
      ImageView pullToRefreshImage = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshImage == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_image1;
      ImageView pullToRefreshImage1 = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshImage1 == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_progress;
      ProgressBar pullToRefreshProgress = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshProgress == null) {
        break missingId;
      }

      // The two text views must be BaseTextView; a plain TextView with these ids throws
      // ClassCastException at assignment.
      id = R.id.pull_to_refresh_sub_text;
      BaseTextView pullToRefreshSubText = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshSubText == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_text;
      BaseTextView pullToRefreshText = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshText == null) {
        break missingId;
      }

      // No cast is applied to rootView, so the parent can be any view type.
      return new PullToRefreshHeaderScaleVerticalBinding(rootView, flInner,
          pullToRefreshHeaderImageLayout, pullToRefreshImage, pullToRefreshImage1,
          pullToRefreshProgress, pullToRefreshSubText, pullToRefreshText);
    }
    // id holds the failed lookup. If pull_to_refresh_sub_text is missing, pull_to_refresh_text is
    // never checked and the message names the sub-text id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
