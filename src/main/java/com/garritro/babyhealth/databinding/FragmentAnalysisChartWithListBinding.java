/*
 * Holds typed references to the fragment_analysis_chart_with_list layout, which has a
 * RelativeLayout root with a LinearLayout, a ListView and a ProgressBar below it. inflate always
 * inflates detached, optionally adds the root to the parent, then passes it to bind. bind resolves
 * the three children in a fixed order and throws on the first one it cannot find.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class FragmentAnalysisChartWithListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ListView listView;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentAnalysisChartWithListBinding(@NonNull RelativeLayout root,
      @NonNull LinearLayout layout, @NonNull ListView listView,
      @NonNull ProgressBar progressBar) {
    this.root = root;
    this.layout = layout;
    this.listView = listView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentAnalysisChartWithListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result is a standalone view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnalysisChartWithListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself; the parent, if given,
    // only supplies layout params. A null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.fragment_analysis_chart_with_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnalysisChartWithListBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its resource name.
    int id;
    // Lookups run layout, then list view, then progress bar. If both the list view and the
    // progress bar were missing, only the list view's name would appear in the message, because
    // the block exits at the first null.
    missingId: {
      id = R.id.analysis_chart_with_list_layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.analysis_chart_with_list_listview;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.analysis_chart_with_list_progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentAnalysisChartWithListBinding((RelativeLayout) rootView, layout, listView,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
