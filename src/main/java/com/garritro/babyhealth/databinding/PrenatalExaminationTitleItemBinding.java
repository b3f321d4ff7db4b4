/*
 * Holds direct references to the two children of the title-item layout: a TextView with id title
 * and a LinearLayout with id title_view, both under a RelativeLayout root. Both inflate overloads
 * end in bind. bind resolves every child once, so later code reads fields instead of searching the
 * view tree again.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class PrenatalExaminationTitleItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleView;

  private PrenatalExaminationTitleItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView title, @NonNull LinearLayout titleView) {
    this.rootView = rootView;
    this.title = title;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrenatalExaminationTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root gets no layout params from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrenatalExaminationTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is always false. The parent, when given, only supplies layout params, and
    // attaching is done separately with addView. Passing true for attachToParent with a null
    // parent fails at that addView call.
    View root = inflater.inflate(R.layout.prenatal_examination_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrenatalExaminationTitleItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_view;
      LinearLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. A root of any other class throws
      // ClassCastException here, after both child lookups have succeeded.
      return new PrenatalExaminationTitleItemBinding((RelativeLayout) rootView, title, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
