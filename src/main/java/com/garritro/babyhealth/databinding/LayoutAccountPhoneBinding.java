/*
 * Holds the views of the layout_account_phone layout as typed fields: three EditText inputs for
 * account, verify code and password, the Button bound to R.id.msg, and their containers. inflate
 * creates the hierarchy unattached, adds it to the parent only when asked, and passes the root to
 * bind. bind resolves all nine IDs in order and throws a NullPointerException naming the first
 * absent one. The root must be a LinearLayout and is reachable only through getRoot, since no
 * public field holds it.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class LayoutAccountPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Bound from R.id.account.
   */
  @NonNull
  public final EditText accountEdit;

  /**
   * Bound from R.id.accountlayout.
   */
  @NonNull
  public final RelativeLayout accountLayout;

  /**
   * Bound from R.id.line; typed as plain View, so any view class under that ID passes the cast.
   */
  @NonNull
  public final View lineView;

  /**
   * Bound from R.id.msg.
   */
  @NonNull
  public final Button messageButton;

  @NonNull
  public final EditText passwordEdit;

  /**
   * Bound from R.id.password_layout; a LinearLayout, unlike the two RelativeLayout containers.
   */
  @NonNull
  public final LinearLayout passwordLayout;

  /**
   * Bound from R.id.phone_code.
   */
  @NonNull
  public final TextView phoneCodeText;

  /**
   * Bound from R.id.verifycode.
   */
  @NonNull
  public final EditText verifyCodeEdit;

  /**
   * Bound from R.id.verifycodelayout.
   */
  @NonNull
  public final RelativeLayout verifyCodeLayout;

  /**
   * Three EditText and two RelativeLayout parameters share types, so a positional mix-up in bind's
   * call would compile and silently swap fields; keep that call in this order.
   */
  private LayoutAccountPhoneBinding(@NonNull LinearLayout rootLayout,
      @NonNull EditText accountEdit, @NonNull RelativeLayout accountLayout, @NonNull View lineView,
      @NonNull Button messageButton, @NonNull EditText passwordEdit,
      @NonNull LinearLayout passwordLayout, @NonNull TextView phoneCodeText,
      @NonNull EditText verifyCodeEdit, @NonNull RelativeLayout verifyCodeLayout) {
    this.rootLayout = rootLayout;
    this.accountEdit = accountEdit;
    this.accountLayout = accountLayout;
    this.lineView = lineView;
    this.messageButton = messageButton;
    this.passwordEdit = passwordEdit;
    this.passwordLayout = passwordLayout;
    this.phoneCodeText = phoneCodeText;
    this.verifyCodeEdit = verifyCodeEdit;
    this.verifyCodeLayout = verifyCodeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutAccountPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccountPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root itself, which bind
    // expects.
    View root = inflater.inflate(R.layout.layout_account_phone, parent, false);
    // Manual attachment; when attachToParent is true, parent must be non-null because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccountPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block whose breaks all lead to the exception below; id is assigned before each
    // lookup so it names the view that failed.
    missingId: {
      id = R.id.account;
      EditText accountEdit = ViewBindings.findChildViewById(rootView, R.id.account);
      if (accountEdit == null) {
        break missingId;
      }
      id = R.id.accountlayout;
      RelativeLayout accountLayout = ViewBindings.findChildViewById(rootView, R.id.accountlayout);
      if (accountLayout == null) {
        break missingId;
      }
      id = R.id.line;
      View lineView = ViewBindings.findChildViewById(rootView, R.id.line);
      if (lineView == null) {
        break missingId;
      }
      id = R.id.msg;
      // The found view is cast to Button; a different class under R.id.msg raises
      // ClassCastException rather than the missing-ID error.
      Button messageButton = ViewBindings.findChildViewById(rootView, R.id.msg);
      if (messageButton == null) {
        break missingId;
      }
      id = R.id.password;
      EditText passwordEdit = ViewBindings.findChildViewById(rootView, R.id.password);
      if (passwordEdit == null) {
        break missingId;
      }
      id = R.id.password_layout;
      LinearLayout passwordLayout = ViewBindings.findChildViewById(rootView, R.id.password_layout);
      if (passwordLayout == null) {
        break missingId;
      }
      id = R.id.phone_code;
      TextView phoneCodeText = ViewBindings.findChildViewById(rootView, R.id.phone_code);
      if (phoneCodeText == null) {
        break missingId;
      }
      id = R.id.verifycode;
      EditText verifyCodeEdit = ViewBindings.findChildViewById(rootView, R.id.verifycode);
      if (verifyCodeEdit == null) {
        break missingId;
      }
      id = R.id.verifycodelayout;
      RelativeLayout verifyCodeLayout = ViewBindings.findChildViewById(rootView, R.id.verifycodelayout);
      if (verifyCodeLayout == null) {
        break missingId;
      }
      // Runs only after all nine lookups succeed. The root is cast to LinearLayout only here, so a
      // root of another type throws ClassCastException at this point.
      return new LayoutAccountPhoneBinding((LinearLayout) rootView, accountEdit, accountLayout,
          lineView, messageButton, passwordEdit, passwordLayout, phoneCodeText, verifyCodeEdit,
          verifyCodeLayout);
    }
    // Reached only through a break; the last assigned id is the missing one, converted to its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked exception, so it propagates out of both inflate overloads without being declared.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
