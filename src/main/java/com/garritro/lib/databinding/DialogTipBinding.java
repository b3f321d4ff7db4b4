/*
 * Binds the dialog_tip layout's title, content text and OK button under a LinearLayout root. bind
 * finds dialog_tip_content, dialog_tip_ok and dialog_tip_title in that order. It builds the object
 * when all three exist, and otherwise throws NullPointerException with the first missing resource
 * name.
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

public final class DialogTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogTipContent;

  @NonNull
  public final Button dialogTipOk;

  @NonNull
  public final TextView dialogTipTitle;

  private DialogTipBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogTipContent,
      @NonNull Button dialogTipOk, @NonNull TextView dialogTipTitle) {
    this.rootView = rootView;
    this.dialogTipContent = dialogTipContent;
    this.dialogTipOk = dialogTipOk;
    this.dialogTipTitle = dialogTipTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the view; with attachToParent true, the addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block by break skips the constructor and falls through to the
    // exception, with id still naming the failed lookup.
    missingId: {
      id = R.id.dialog_tip_content;
      TextView dialogTipContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogTipContent == null) {
        break missingId;
      }

      id = R.id.dialog_tip_ok;
      Button dialogTipOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogTipOk == null) {
        break missingId;
      }

      id = R.id.dialog_tip_title;
      TextView dialogTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTipTitle == null) {
        break missingId;
      }

      return new DialogTipBinding((LinearLayout) rootView, dialogTipContent, dialogTipOk,
          dialogTipTitle);
    }
    // If dialog_tip_ok is absent, id is R.id.dialog_tip_ok at the break and the title lookup never
    // runs, so the message names the button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
