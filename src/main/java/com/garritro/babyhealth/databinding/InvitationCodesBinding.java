/*
 * Wraps the invitation_codes layout, a ScrollView holding one ListLinearLayout, so callers reach
 * that list through the codes field. inflate builds the tree and passes it to bind, and bind fails
 * with the child's resource name if that child is absent.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.mine.widget.ListLinearLayout;

public final class InvitationCodesBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ListLinearLayout codes;

  private InvitationCodesBinding(@NonNull ScrollView rootView, @NonNull ListLinearLayout codes) {
    this.rootView = rootView;
    this.codes = codes;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static InvitationCodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvitationCodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes the root's layout params; attaching is separate, so root is
    // always the inflated ScrollView that bind needs.
    View root = inflater.inflate(R.layout.invitation_codes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvitationCodesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.codes;
      // The lookup's type is inferred from the variable, so a view with this ID that is not a
      // ListLinearLayout fails with ClassCastException instead of returning null.
      ListLinearLayout codes = ViewBindings.findChildViewById(rootView, id);
      if (codes == null) {
        break missingId;
      }

      return new InvitationCodesBinding((ScrollView) rootView, codes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
