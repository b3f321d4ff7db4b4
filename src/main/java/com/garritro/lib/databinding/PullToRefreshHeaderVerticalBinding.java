/*
 * Holds typed references to the six views of the vertical pull-to-refresh header, each found once
 * by id so callers need no repeated lookups. Here inflate adds the layout's views straight into a
 * caller-supplied parent and then passes that parent to bind. bind looks up each child and builds
 * the instance, with the parent itself as the root. Instances come only from bind, which either
 * returns a binding with every field set or throws.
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

public final class PullToRefreshHeaderVerticalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flInner;

  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final BaseTextView subText;

  @NonNull
  public final BaseTextView text;

  /**
   * Private, so every instance comes from bind, where each reference has been checked for null.
   */
  private PullToRefreshHeaderVerticalBinding(@NonNull View rootView, @NonNull FrameLayout flInner,
      @NonNull FrameLayout imageLayout, @NonNull ImageView image, @NonNull ProgressBar progress,
      @NonNull BaseTextView subText, @NonNull BaseTextView text) {
    this.rootView = rootView;
    this.flInner = flInner;
    this.imageLayout = imageLayout;
    this.image = image;
    this.progress = progress;
    this.subText = subText;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view given to bind; after inflate this is the caller's parent, not a newly
    // created view.
    return rootView;
  }

  @NonNull
  public static PullToRefreshHeaderVerticalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching. When a lookup returns null, breaking out of this
    // labeled block leaves id naming the view that was not found, for the message below.
    missingId: {
      id = R.id.fl_inner;
      // findChildViewById searches only the root's descendants, so an id set on the root itself
      // would not match here.
      FrameLayout flInner = ViewBindings.findChildViewById(rootView, id);
      if (flInner == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_header_image_layout;
      FrameLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_sub_text;
      BaseTextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_text;
      BaseTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new PullToRefreshHeaderVerticalBinding(rootView, flInner, imageLayout, image, progress,
          subText, text);
    }
    // For example, if the progress lookup fails, id still holds R.id.pull_to_refresh_progress and
    // the exception names that resource; the views already found are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PullToRefreshHeaderVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Enforces the non-null contract at run time, because the layout is added to parent directly
    // and parent is what gets bound.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument form attaches the inflated views to parent. Its return value is ignored
    // because parent is the root that bind needs.
    inflater.inflate(R.layout.pull_to_refresh_header_vertical, parent);
    return bind(parent);
  }
}
