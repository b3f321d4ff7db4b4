/*
 * Binds the pop_analysis_guide_view layout, rooted at a BaseLinearLayout, to typed fields for its
 * text views and one plain View. inflate builds the layout and passes its root to bind. bind looks
 * up six children by id in a fixed order and returns an instance only when all are present;
 * otherwise it throws with the resource name of the first missing id.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseLinearLayout;

public final class PopAnalysisGuideViewBinding implements ViewBinding {
  @NonNull
  private final BaseLinearLayout root;

  @NonNull
  public final TextView closeView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView goView;

  @NonNull
  public final View popAnalysisLineView;

  @NonNull
  public final BaseLinearLayout rootLayout;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView title1View;

  private PopAnalysisGuideViewBinding(@NonNull BaseLinearLayout root, @NonNull TextView closeView,
      @NonNull TextView contentView, @NonNull TextView goView, @NonNull View popAnalysisLineView,
      @NonNull BaseLinearLayout rootLayout, @NonNull TextView subtitleView,
      @NonNull TextView title1View) {
    this.root = root;
    this.closeView = closeView;
    this.contentView = contentView;
    this.goView = goView;
    this.popAnalysisLineView = popAnalysisLineView;
    this.rootLayout = rootLayout;
    this.subtitleView = subtitleView;
    this.title1View = title1View;
  }

  @Override
  @NonNull
  public BaseLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopAnalysisGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAnalysisGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the returned view is the layout root; it is added to
    // parent afterwards only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.pop_analysis_guide_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAnalysisGuideViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.close_view;
      TextView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.content_view;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.go_view;
      TextView goView = ViewBindings.findChildViewById(rootView, id);
      if (goView == null) {
        break missingId;
      }

      id = R.id.pop_analysis_line_view;
      // Looked up as a bare View, so a widget of any type with this id passes the check.
      View popAnalysisLineView = ViewBindings.findChildViewById(rootView, id);
      if (popAnalysisLineView == null) {
        break missingId;
      }

      // Casts the root itself rather than searching for it; a root that is not a BaseLinearLayout
      // fails with ClassCastException, but only after the four earlier lookups succeed.
      BaseLinearLayout rootLayout = (BaseLinearLayout) rootView;

      id = R.id.subtitle_view;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.title1_view;
      TextView title1View = ViewBindings.findChildViewById(rootView, id);
      if (title1View == null) {
        break missingId;
      }

      return new PopAnalysisGuideViewBinding((BaseLinearLayout) rootView, closeView, contentView,
          goView, popAnalysisLineView, rootLayout, subtitleView, title1View);
    }
    // id still holds the lookup that failed; for example, a layout lacking content_view stops at
    // that step and reports it, even if later ids are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
