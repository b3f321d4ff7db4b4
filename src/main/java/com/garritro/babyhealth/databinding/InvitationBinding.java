/*
 * Ties the invitation layout's views to typed, final fields, so callers reach the code editor and
 * the login, register and unregister controls without repeated lookups. Callers get an instance
 * from one of the inflate overloads, which create the view tree and hand it to bind. They can also
 * call bind directly on a tree they already hold. bind resolves every child by ID and builds the
 * object only once all six are found. getRoot then returns the RelativeLayout at the top of the
 * tree.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class InvitationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final EditText invitationCodeEditor;

  @NonNull
  public final View line;

  @NonNull
  public final Button login;

  @NonNull
  public final Button register;

  @NonNull
  public final TextView unregister;

  /**
   * The constructor is private, so every instance comes from bind, which passes only views it has
   * found.
   */
  private InvitationBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bottom,
      @NonNull EditText invitationCodeEditor, @NonNull View line, @NonNull Button login,
      @NonNull Button register, @NonNull TextView unregister) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.invitationCodeEditor = invitationCodeEditor;
    this.line = line;
    this.login = login;
    this.register = register;
    this.unregister = unregister;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvitationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes have no container to be resolved
    // against, and the root starts detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below. With the
    // inflater's own attach flag it would return parent instead of the inflated view, and bind
    // would search the wrong tree. When attachToParent is true, parent must not be null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvitationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id is assigned before each lookup, so after a break it still holds the ID that failed. For
    // example, if bottom is found but invitation_code_editor is not, the message names
    // invitation_code_editor.
    missingId: {
      id = R.id.bottom;
      RelativeLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.invitation_code_editor;
      EditText invitationCodeEditor = ViewBindings.findChildViewById(rootView, id);
      if (invitationCodeEditor == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.register;
      Button register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.unregister;
      TextView unregister = ViewBindings.findChildViewById(rootView, id);
      if (unregister == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new InvitationBinding((RelativeLayout) rootView, bottom, invitationCodeEditor, line,
          login, register, unregister);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
