/*
 * Binds the dialog_permission_storage layout, giving typed access to its msg TextView and ok
 * Button under a RelativeLayout root. Callers go through inflate or bind. bind checks msg first,
 * then ok, and throws on the first one absent.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;

public final class DialogPermissionStorageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView msgView;

  @NonNull
  public final Button okButton;

  private DialogPermissionStorageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView msgView, @NonNull Button okButton) {
    this.rootView = rootView;
    this.msgView = msgView;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_permission_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionStorageBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to report the id of the first missing view.
    int id;
    // Both ids are also used by other layouts bound in this package. The lookup stays within this
    // root's descendants, so views elsewhere cannot satisfy it.
    missingId: {
      id = R.id.msg;
      TextView msgView = ViewBindings.findChildViewById(rootView, id);
      if (msgView == null) {
        break missingId;
      }

      id = R.id.ok;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // Unlike the message-setting binding, the root here must be a RelativeLayout; a LinearLayout
      // root throws ClassCastException.
      return new DialogPermissionStorageBinding((RelativeLayout) rootView, msgView, okButton);
    }
    // Reached only through a break, so id holds the constant of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
