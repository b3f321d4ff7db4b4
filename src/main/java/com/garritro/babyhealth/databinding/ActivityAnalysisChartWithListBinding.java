/*
 * Binds the activity_analysis_chart_with_list layout, a RelativeLayout root with one required
 * RelativeLayout child, content_body, to typed fields. Both inflate overloads end in bind, which
 * either returns the binding or throws a NullPointerException naming content_body.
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

public final class ActivityAnalysisChartWithListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same class as the root but a distinct view; bind finds it among the root's descendants by id,
   * not by position.
   */
  @NonNull
  public final RelativeLayout contentBody;

  private ActivityAnalysisChartWithListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentBody) {
    this.rootView = rootView;
    this.contentBody = contentBody;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnalysisChartWithListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnalysisChartWithListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_analysis_chart_with_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnalysisChartWithListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content_body;
      RelativeLayout contentBody = ViewBindings.findChildViewById(rootView, id);
      if (contentBody == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root class throws ClassCastException.
      return new ActivityAnalysisChartWithListBinding((RelativeLayout) rootView, contentBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
