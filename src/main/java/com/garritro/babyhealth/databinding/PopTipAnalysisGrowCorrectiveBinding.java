/*
 * Wraps the pop_tip_analysis_grow_corrective layout, whose root is a LinearLayout, and exposes
 * only that root because bind looks up no child views.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garritro.babyhealth.R;

public final class PopTipAnalysisGrowCorrectiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private PopTipAnalysisGrowCorrectiveBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopTipAnalysisGrowCorrectiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTipAnalysisGrowCorrectiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the LinearLayout root itself comes back; attachToParent set to
    // true with a null parent throws.
    View root = inflater.inflate(R.layout.pop_tip_analysis_grow_corrective, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTipAnalysisGrowCorrectiveBinding bind(@NonNull View rootView) {
    // Without this check a null would pass the cast below unnoticed and be stored as root, because
    // casting null never throws; no child lookup touches rootView first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    return new PopTipAnalysisGrowCorrectiveBinding((LinearLayout) rootView);
  }
}
