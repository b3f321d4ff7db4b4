/*
 * Binds the dialog_msg_setting layout, exposing its msg TextView and ok Button beside the
 * LinearLayout root. inflate creates the tree and passes it to bind. bind resolves msg, then ok,
 * and either returns the binding or throws a NullPointerException holding the first missing id's
 * resource name.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;

public final class DialogMsgSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView msgView;

  @NonNull
  public final Button okButton;

  private DialogMsgSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView msgView,
      @NonNull Button okButton) {
    this.rootView = rootView;
    this.msgView = msgView;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMsgSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMsgSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_msg_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMsgSettingBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the id of the first missing view.
    int id;
    // The labelled block lets every failed lookup share the one throw path below, with id
    // recording which lookup failed.
    missingId: {
      id = R.id.msg;
      TextView msgView = ViewBindings.findChildViewById(rootView, id);
      if (msgView == null) {
        break missingId;
      }

      // ok is taken as a Button, so a view with that id of another type fails with
      // ClassCastException at this assignment instead of the missing-view path.
      id = R.id.ok;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups have
      // succeeded.
      return new DialogMsgSettingBinding((LinearLayout) rootView, msgView, okButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
