/*
 * Holds a comment header layout's root LinearLayout and its CommentTopView. inflate builds the
 * tree unattached, adds it to a parent only when asked, and passes it to bind. bind requires the
 * comment_top_view child and throws if it is absent.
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
import com.garritro.lib.comment.widget.CommentTopView;

public final class PregnentMotherChangeDetailCmmentHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommentTopView topView;

  private PregnentMotherChangeDetailCmmentHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CommentTopView topView) {
    this.rootView = rootView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PregnentMotherChangeDetailCmmentHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PregnentMotherChangeDetailCmmentHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; with attachToParent true, a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.pregnent_mother_change_detail_cmment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PregnentMotherChangeDetailCmmentHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The topView field is filled from the view with id comment_top_view; because this is the
      // only required child, any lookup failure reports that id's resource name.
      id = R.id.comment_top_view;
      CommentTopView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a LinearLayout fails with
      // ClassCastException.
      return new PregnentMotherChangeDetailCmmentHeaderBinding((LinearLayout) rootView, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
