/*
 * Binds the nine views of activity_bind_phone under a RelativeLayout root: two EditText inputs,
 * two RelativeLayouts, a Button, three TextViews and a plain View. inflate creates the layout and
 * defers to bind. bind checks every id in declaration order and throws NullPointerException naming
 * the first missing one. The binding keeps only these references and adds no behavior of its own.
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

public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final EditText account;

  @NonNull
  public final RelativeLayout accountLayout;

  /**
   * Declared as TextView, so any TextView subclass under finish_btn binds here.
   */
  @NonNull
  public final TextView finishBtn;

  /**
   * Held only as View, so the line id may hold any view class in this layout.
   */
  @NonNull
  public final View line;

  /**
   * Typed as Button, narrower than finishBtn, so the msg id must resolve to a Button or a
   * subclass.
   */
  @NonNull
  public final Button msg;

  @NonNull
  public final TextView phoneCode;

  @NonNull
  public final TextView title;

  @NonNull
  public final EditText verifyCode;

  @NonNull
  public final RelativeLayout verifyCodeLayout;

  private ActivityBindPhoneBinding(@NonNull RelativeLayout root, @NonNull EditText account,
      @NonNull RelativeLayout accountLayout, @NonNull TextView finishBtn, @NonNull View line,
      @NonNull Button msg, @NonNull TextView phoneCode, @NonNull TextView title,
      @NonNull EditText verifyCode, @NonNull RelativeLayout verifyCodeLayout) {
    this.root = root;
    this.account = account;
    this.accountLayout = accountLayout;
    this.finishBtn = finishBtn;
    this.line = line;
    this.msg = msg;
    this.phoneCode = phoneCode;
    this.title = title;
    this.verifyCode = verifyCode;
    this.verifyCodeLayout = verifyCodeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout params; attaching is done below so bind sees the layout root,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // Records the id being looked up so a missing view can be named in the exception.
    int id;
    // A break leaves id holding the lookup that failed, which the code after the block turns into
    // a name.
    missingId: {
      id = R.id.account;
      EditText account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      // The field accountLayout maps to the all-lowercase id accountlayout, so renaming the id in
      // the layout means changing this constant.
      id = R.id.accountlayout;
      RelativeLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.finish_btn;
      TextView finishBtn = ViewBindings.findChildViewById(rootView, id);
      if (finishBtn == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.msg;
      Button msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.phone_code;
      TextView phoneCode = ViewBindings.findChildViewById(rootView, id);
      if (phoneCode == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Same pattern as accountlayout: the field verifyCode reads the lowercase id verifycode.
      id = R.id.verifycode;
      EditText verifyCode = ViewBindings.findChildViewById(rootView, id);
      if (verifyCode == null) {
        break missingId;
      }

      id = R.id.verifycodelayout;
      RelativeLayout verifyCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeLayout == null) {
        break missingId;
      }

      // Runs only after all nine lookups pass; the cast requires a RelativeLayout root.
      return new ActivityBindPhoneBinding((RelativeLayout) rootView, account, accountLayout,
          finishBtn, line, msg, phoneCode, title, verifyCode, verifyCodeLayout);
    }
    // For example, a layout without the msg id fails here with a message ending in id/msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
