/*
 * A view binding for a layout with a LinearLayout root and one required RecyclerView. Both inflate
 * paths end in bind, which checks the list exists before building the binding.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

/**
 * View binding for layout file R.layout.user_video_list
 */
public final class UserVideoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView recyclerVideoList;

  private UserVideoListBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView recyclerVideoList) {
    this.root = root;
    this.recyclerVideoList = recyclerVideoList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static UserVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the LinearLayout root itself is what bind receives and
    // casts.
    View root = inflater.inflate(R.layout.user_video_list, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent cannot work. The parent must be supplied whenever
      // attaching is requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserVideoListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_video_list;
      RecyclerView recyclerVideoList = ViewBindings.findChildViewById(rootView, id);
      // A missing list leaves the labelled block early, and the code below turns the id into a
      // resource name for the error.
      if (recyclerVideoList == null) {
        break missingId;
      }

      return new UserVideoListBinding((LinearLayout) rootView, recyclerVideoList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException whose message includes the resource name of the
    // missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
