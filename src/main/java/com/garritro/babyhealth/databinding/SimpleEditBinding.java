/*
 * Binds the simple_edit layout: a RelativeLayout root with an EditText, a line view, a save
 * TextView and a tip TextView. The inflate overloads create the root and pass it to bind, which
 * finds the four children in order and throws if any is absent.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class SimpleEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editText;

  /**
   * Plain View type, so line_view may be any view class.
   */
  @NonNull
  public final View lineView;

  /**
   * Bound from id save_btn and typed as TextView, not Button.
   */
  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView tipView;

  private SimpleEditBinding(@NonNull RelativeLayout rootView, @NonNull EditText editText,
      @NonNull View lineView, @NonNull TextView saveButton, @NonNull TextView tipView) {
    this.rootView = rootView;
    this.editText = editText;
    this.lineView = lineView;
    this.saveButton = saveButton;
    this.tipView = tipView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used here only for layout params. Attaching is done by addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.simple_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleEditBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to the error below.
    int id;
    // If editText is present but save_btn is missing, the first two lookups succeed and id is left
    // at R.id.save_btn, so the exception names that id. tip_view is never checked.
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.save_btn;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.tip_view;
      TextView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a RelativeLayout. The four children are
      // passed in the order they were found.
      return new SimpleEditBinding((RelativeLayout) rootView, editText, lineView, saveButton,
          tipView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
