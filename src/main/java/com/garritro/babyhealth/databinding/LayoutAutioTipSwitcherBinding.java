/*
 * Binds the layout_autio_tip_switcher layout: a LinearLayout root with one required TextView,
 * text_swticer. Both inflate paths end in bind, which either returns the binding or throws a
 * NullPointerException naming text_swticer.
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

public final class LayoutAutioTipSwitcherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textSwticer;

  private LayoutAutioTipSwitcherBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textSwticer) {
    this.rootView = rootView;
    this.textSwticer = textSwticer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAutioTipSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAutioTipSwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only supplies layout params; the later addView requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_autio_tip_switcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAutioTipSwitcherBinding bind(@NonNull View rootView) {
    // Records the id of the first missing view for the error message.
    int id;
    // With a single required view, the only way to reach the throw is a missing text_swticer, so
    // id is always set before it is read below.
    missingId: {
      TextView textSwticer = ViewBindings.findChildViewById(rootView, R.id.text_swticer);
      if (textSwticer == null) {
        id = R.id.text_swticer;
        break missingId;
      }

      // The cast requires a LinearLayout root; a root of another type throws ClassCastException
      // even when the TextView was found.
      return new LayoutAutioTipSwitcherBinding((LinearLayout) rootView, textSwticer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
