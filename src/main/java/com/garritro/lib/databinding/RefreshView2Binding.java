/*
 * Wraps the refresh_view2 layout, whose root is a LinearLayout, in an object with typed fields for
 * its two images, two text views and the root. Both inflate overloads create the views and pass
 * the new root to bind, and bind can also be called on a view that already exists. bind checks
 * each required child by id and throws naming the first one absent, so a returned instance has no
 * null fields.
 */
package com.garritro.lib.databinding;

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

import com.garritro.lib.R;

public final class RefreshView2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView additionalImage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView notice;

  @NonNull
  public final LinearLayout refreshView2;

  @NonNull
  public final TextView solution;

  private RefreshView2Binding(@NonNull LinearLayout rootView, @NonNull ImageView additionalImage,
      @NonNull ImageView image, @NonNull TextView notice, @NonNull LinearLayout refreshView2,
      @NonNull TextView solution) {
    this.rootView = rootView;
    this.additionalImage = additionalImage;
    this.image = image;
    this.notice = notice;
    this.refreshView2 = refreshView2;
    this.solution = solution;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshView2Binding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view with no parent, the same as passing null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so parent only supplies layout params. Attaching is done
    // below by addView, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.refresh_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshView2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.additional_image;
      ImageView additionalImage = ViewBindings.findChildViewById(rootView, id);
      if (additionalImage == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.notice;
      TextView notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      // The root itself fills this field, so it gets no lookup and no null check. Like the
      // constructor call below, this cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout refreshView2 = (LinearLayout) rootView;

      id = R.id.solution;
      TextView solution = ViewBindings.findChildViewById(rootView, id);
      if (solution == null) {
        break missingId;
      }

      return new RefreshView2Binding((LinearLayout) rootView, additionalImage, image, notice,
          refreshView2, solution);
    }
    // id holds the id of whichever lookup came back null, e.g. R.id.notice when only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
