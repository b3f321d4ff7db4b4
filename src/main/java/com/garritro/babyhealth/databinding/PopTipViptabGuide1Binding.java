/*
 * Binds the pop_tip_viptab_guide1 layout: its RelativeLayout root, also exposed as container, plus
 * two plain views found by the ids vip_tab_guide1_hilight and vip_tab_guide1_top. inflate creates
 * the tree unattached, adds it to the parent on request and calls bind. bind looks the children up
 * in order and throws on the first one missing, so the message names only that view.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class PopTipViptabGuide1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final View hilight;

  @NonNull
  public final View top;

  private PopTipViptabGuide1Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull View hilight, @NonNull View top) {
    this.rootView = rootView;
    this.container = container;
    this.hilight = hilight;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTipViptabGuide1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTipViptabGuide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_tip_viptab_guide1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTipViptabGuide1Binding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below.
    int id;
    missingId: {
      // The root itself serves as container, so it needs no lookup and cannot be missing.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.vip_tab_guide1_hilight;
      View hilight = ViewBindings.findChildViewById(rootView, id);
      if (hilight == null) {
        break missingId;
      }

      // Reassigning id before each lookup keeps the exception below pointed at the view that
      // failed. If hilight is absent, the message names hilight even when top is also missing.
      id = R.id.vip_tab_guide1_top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      return new PopTipViptabGuide1Binding((RelativeLayout) rootView, container, hilight, top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
