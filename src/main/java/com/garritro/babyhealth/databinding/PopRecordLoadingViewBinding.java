/*
 * Binds pop_record_loading_view to typed final fields: a RelativeLayout holding a text view, a
 * ProgressBar, a nested RelativeLayout and an ImageView. Both inflate overloads lead into bind.
 * bind finds four children by id in order and returns an instance only when all are found;
 * otherwise it throws, naming the first missing one.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class PopRecordLoadingViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout successLayout;

  @NonNull
  public final ImageView uploadAnimation;

  private PopRecordLoadingViewBinding(@NonNull RelativeLayout root, @NonNull TextView contentView,
      @NonNull RelativeLayout rootLayout, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout successLayout, @NonNull ImageView uploadAnimation) {
    this.root = root;
    this.contentView = contentView;
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.successLayout = successLayout;
    this.uploadAnimation = uploadAnimation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopRecordLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRecordLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflated root itself is returned and bound; when
    // attachToParent is true the caller must supply a non-null parent.
    View root = inflater.inflate(R.layout.pop_record_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRecordLoadingViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content_view;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // The cast comes right after the first lookup, so a missing content_view is reported before
      // a root of another type could throw ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      // The id looked up is progressbar, so the layout must use exactly that id for this lookup to
      // succeed.
      id = R.id.progressbar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.success_layout;
      RelativeLayout successLayout = ViewBindings.findChildViewById(rootView, id);
      if (successLayout == null) {
        break missingId;
      }

      id = R.id.upload_animation;
      ImageView uploadAnimation = ViewBindings.findChildViewById(rootView, id);
      if (uploadAnimation == null) {
        break missingId;
      }

      return new PopRecordLoadingViewBinding((RelativeLayout) rootView, contentView, rootLayout,
          progressBar, successLayout, uploadAnimation);
    }
    // For example, a missing success_layout leaves id at that value, and upload_animation is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
