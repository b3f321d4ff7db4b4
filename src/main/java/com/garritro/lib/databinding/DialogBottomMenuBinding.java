/*
 * Holds typed references to the dialog_bottom_menu layout's cancel, commit and copy text views,
 * its main and report layouts, its RadioGroup and its two report buttons. Callers inflate or bind
 * once and then read the public final fields, which cannot change afterwards. bind checks eight
 * ids in a fixed order and stops at the first one missing. A layout must therefore carry all eight
 * for any binding to be built.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;

public final class DialogBottomMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView commitView;

  @NonNull
  public final TextView copyView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView reportButton;

  @NonNull
  public final TextView report2Button;

  @NonNull
  public final LinearLayout reportViewLayout;

  private DialogBottomMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelView,
      @NonNull TextView commitView, @NonNull TextView copyView,
      @NonNull LinearLayout mainLayout, @NonNull RadioGroup radioGroup,
      @NonNull TextView reportButton, @NonNull TextView report2Button,
      @NonNull LinearLayout reportViewLayout) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.commitView = commitView;
    this.copyView = copyView;
    this.mainLayout = mainLayout;
    this.radioGroup = radioGroup;
    this.reportButton = reportButton;
    this.report2Button = report2Button;
    this.reportViewLayout = reportViewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomMenuBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the id of the first missing view.
    int id;
    // Order matters only for error reporting: with both cancel and report missing, the message
    // names cancel, since cancel is checked first.
    missingId: {
      id = R.id.cancel;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.commit;
      TextView commitView = ViewBindings.findChildViewById(rootView, id);
      if (commitView == null) {
        break missingId;
      }

      id = R.id.copy;
      TextView copyView = ViewBindings.findChildViewById(rootView, id);
      if (copyView == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // The field is named radioGroup but the id looked up is radio_group_layout, so the XML id
      // and this constant must stay in step when either is renamed.
      id = R.id.radio_group_layout;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.report;
      TextView reportButton = ViewBindings.findChildViewById(rootView, id);
      if (reportButton == null) {
        break missingId;
      }

      id = R.id.report2;
      TextView report2Button = ViewBindings.findChildViewById(rootView, id);
      if (report2Button == null) {
        break missingId;
      }

      // report_view is checked last, so a failure on it means all seven earlier views were found.
      id = R.id.report_view;
      LinearLayout reportViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportViewLayout == null) {
        break missingId;
      }

      // The root itself is not looked up by id but cast to LinearLayout. A root of another type
      // therefore throws ClassCastException, and only after all lookups have succeeded.
      return new DialogBottomMenuBinding((LinearLayout) rootView, cancelView, commitView, copyView,
          mainLayout, radioGroup, reportButton, report2Button, reportViewLayout);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    // An id unknown to the resources would make this call throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
