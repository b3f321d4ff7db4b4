/*
 * Gives typed access to the views of a photo or video list child item rooted at a RelativeLayout.
 * inflate loads the layout and passes its root to bind, which takes the root itself as container
 * and then resolves thumbnail, date and duration children by id in that order. If any child cannot
 * be found, bind throws a NullPointerException naming that resource, so a returned binding has
 * every field set.
 */
package com.garritro.lib.databinding;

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

import com.garritro.lib.R;

public final class CommonPhotoVideoListItemChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView duration;

  private CommonPhotoVideoListItemChildBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull ImageView thumbnail, @NonNull TextView date,
      @NonNull TextView duration) {
    this.rootView = rootView;
    this.container = container;
    this.thumbnail = thumbnail;
    this.date = date;
    this.duration = duration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonPhotoVideoListItemChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonPhotoVideoListItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; the explicit addView below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.common_photo_video_list_item_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonPhotoVideoListItemChildBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id left on that resource; for example, a missing date
    // view leaves id equal to R.id.tv_common_photo_video_item_date.
    missingId: {
      // Container is the root itself, so this needs no lookup and is not checked for null; a root
      // of another type fails this cast with ClassCastException.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.tv_common_photo_video_item_date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.tv_common_photo_video_item_duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      return new CommonPhotoVideoListItemChildBinding((RelativeLayout) rootView, container,
          thumbnail, date, duration);
    }
    // getResourceName expands the numeric id left by the break into a readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
