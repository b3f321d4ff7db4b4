/*
 * Holds typed references to the three views of activity_antes_list (a ListView, a FrameLayout and
 * a TextView) under a RelativeLayout root. inflate builds the layout and passes its root to bind.
 * bind looks the ids up in order and either returns a binding or throws NullPointerException
 * naming the first id it could not find.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class ActivityAntesListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ListView antesList;

  @NonNull
  public final FrameLayout editDatePicker;

  /**
   * Held as a TextView here, whereas the antes add binding keeps its line id as a plain View; each
   * binding follows the view class in its own layout.
   */
  @NonNull
  public final TextView line;

  private ActivityAntesListBinding(@NonNull RelativeLayout root, @NonNull ListView antesList,
      @NonNull FrameLayout editDatePicker, @NonNull TextView line) {
    this.root = root;
    this.antesList = antesList;
    this.editDatePicker = editDatePicker;
    this.line = line;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityAntesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAntesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attaching is done below so bind receives the layout root
    // rather than parent.
    View root = inflater.inflate(R.layout.activity_antes_list, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAntesListBinding bind(@NonNull View rootView) {
    // Records the id being looked up so a missing view can be named in the exception.
    int id;
    // A break leaves id holding the lookup that failed.
    missingId: {
      id = R.id.antes_list;
      ListView antesList = ViewBindings.findChildViewById(rootView, id);
      if (antesList == null) {
        break missingId;
      }

      id = R.id.edit_date_picker;
      FrameLayout editDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (editDatePicker == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast holds only if the layout's root is a
      // RelativeLayout.
      return new ActivityAntesListBinding((RelativeLayout) rootView, antesList, editDatePicker,
          line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
