/*
 * Binds the dialog_report_menu layout: cancel and confirm text views, a ListView, and the
 * RelativeLayout root, which is also exposed as rootLayout. bind looks up the three children in
 * order and builds the binding only if all are found. Otherwise it throws a NullPointerException
 * naming the first absent id. The fields are final, so they stay fixed for the binding's life.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;

public final class DialogReportMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView confirmView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final RelativeLayout rootLayout;

  private DialogReportMenuBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancelView,
      @NonNull TextView confirmView, @NonNull ListView listView,
      @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.confirmView = confirmView;
    this.listView = listView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_report_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportMenuBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the id of the first missing view.
    int id;
    // Order is cancel, confirm, list. For example, with confirm and list both missing, the message
    // names confirm.
    missingId: {
      id = R.id.cancel;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirmView = ViewBindings.findChildViewById(rootView, id);
      if (confirmView == null) {
        break missingId;
      }

      // The list id must belong to a ListView. A view of a different type with that id throws
      // ClassCastException on this assignment instead of taking the missing-view path.
      id = R.id.list;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // No lookup is needed for rootLayout, because it is the root itself.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new DialogReportMenuBinding((RelativeLayout) rootView, cancelView, confirmView,
          listView, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
