/*
 * Binds one dialog_report_menu_item row, giving typed access to its indicator ImageView and reason
 * TextView under a RelativeLayout root. Each inflate call creates a fresh view tree and a new
 * binding, so two calls never share views. bind resolves indicator, then reason, and throws a
 * NullPointerException naming the first missing id.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;

public final class DialogReportMenuItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView indicatorView;

  @NonNull
  public final TextView reasonView;

  private DialogReportMenuItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView indicatorView, @NonNull TextView reasonView) {
    this.rootView = rootView;
    this.indicatorView = indicatorView;
    this.reasonView = reasonView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_report_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportMenuItemBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the id of the first missing view.
    int id;
    // indicator is checked first, so a row lacking both views reports indicator.
    missingId: {
      id = R.id.indicator;
      ImageView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      // A view with the reason id that is not a TextView throws ClassCastException here rather
      // than the missing-view exception.
      id = R.id.reason;
      TextView reasonView = ViewBindings.findChildViewById(rootView, id);
      if (reasonView == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a RelativeLayout throws ClassCastException
      // only after both children are found.
      return new DialogReportMenuItemBinding((RelativeLayout) rootView, indicatorView, reasonView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
