/*
 * Binds the floating_controller_bheart layout, a LinearLayout with an end label and a time label,
 * to two public fields. It can be inflated on its own. FloatingControllerBinding also calls bind
 * on a child view of its own layout and keeps the result as a nested binding. bind throws, naming
 * the missing id, when either label is absent.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class FloatingControllerBheartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView endText;

  @NonNull
  public final TextView timeText;

  private FloatingControllerBheartBinding(@NonNull LinearLayout rootView,
      @NonNull TextView endText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.endText = endText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingControllerBheartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingControllerBheartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.floating_controller_bheart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingControllerBheartBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The id end becomes the field endText, and time becomes timeText. Both are looked up only
      // below this root.
      id = R.id.end;
      TextView endText = ViewBindings.findChildViewById(rootView, id);
      if (endText == null) {
        break missingId;
      }

      // The time id is shared with the music item layout. The search covers only this root's
      // subtree, so it cannot pick up that row's view.
      id = R.id.time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here. That includes a
      // fetal_beat_view child of another type passed in from FloatingControllerBinding.
      return new FloatingControllerBheartBinding((LinearLayout) rootView, endText, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
