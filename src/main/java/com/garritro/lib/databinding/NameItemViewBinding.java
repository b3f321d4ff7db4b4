/*
 * Binds the name item layout, whose LinearLayout root is also exposed as nameLayout, together with
 * its name TextView. inflate builds the layout and passes its root to bind, which throws a
 * NullPointerException naming name_view if that child is absent.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;

public final class NameItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView nameView;

  private NameItemViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout nameLayout,
      @NonNull TextView nameView) {
    this.rootView = rootView;
    this.nameLayout = nameLayout;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.name_item_view, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameItemViewBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The root is taken as nameLayout without a lookup, so this cast runs first. A root that is
      // not a LinearLayout throws ClassCastException before name_view is searched.
      LinearLayout nameLayout = (LinearLayout) rootView;

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      // rootView and nameLayout end up as the same object, so getRoot and nameLayout return one
      // view.
      return new NameItemViewBinding((LinearLayout) rootView, nameLayout, nameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
