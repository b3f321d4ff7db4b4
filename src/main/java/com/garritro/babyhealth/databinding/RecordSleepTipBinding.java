/*
 * Binds the record_sleep_tip layout under a RelativeLayout root. bind looks up close_tip, then
 * sleep_click_tip, then sleep_selected_tip, and reuses the root itself as tipLayout. The first id
 * that is not found is named in a NullPointerException.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class RecordSleepTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so callers get only View methods such as click listeners and visibility,
   * with no cast.
   */
  @NonNull
  public final View closeTip;

  @NonNull
  public final ImageView sleepClickTip;

  @NonNull
  public final RelativeLayout tipLayout;

  @NonNull
  public final ImageView sleepSelectedTip;

  private RecordSleepTipBinding(@NonNull RelativeLayout rootView, @NonNull View closeTip,
      @NonNull ImageView sleepClickTip, @NonNull RelativeLayout tipLayout,
      @NonNull ImageView sleepSelectedTip) {
    this.rootView = rootView;
    this.closeTip = closeTip;
    this.sleepClickTip = sleepClickTip;
    this.tipLayout = tipLayout;
    this.sleepSelectedTip = sleepSelectedTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordSleepTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach forced off so the parent only gives layout params, then adds the root
   * itself. attachToParent true with a null parent throws NullPointerException.
   */
  @NonNull
  public static RecordSleepTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.record_sleep_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordSleepTipBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error thrown below.
    int id;
    missingId: {
      id = R.id.close_tip;
      View closeTip = ViewBindings.findChildViewById(rootView, id);
      if (closeTip == null) {
        break missingId;
      }

      id = R.id.sleep_click_tip;
      ImageView sleepClickTip = ViewBindings.findChildViewById(rootView, id);
      if (sleepClickTip == null) {
        break missingId;
      }

      // Cast rather than looked up, so tipLayout and getRoot return the same RelativeLayout. This
      // step leaves id unchanged, so a missing sleep_selected_tip is still the id reported.
      RelativeLayout tipLayout = (RelativeLayout) rootView;

      id = R.id.sleep_selected_tip;
      ImageView sleepSelectedTip = ViewBindings.findChildViewById(rootView, id);
      if (sleepSelectedTip == null) {
        break missingId;
      }

      return new RecordSleepTipBinding((RelativeLayout) rootView, closeTip, sleepClickTip,
          tipLayout, sleepSelectedTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
