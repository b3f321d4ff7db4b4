/*
 * Inflates or wraps the prenatal_week_picker layout and keeps typed references to two
 * CustomTextPickers (main and sub), two BaseTextViews (suffix and text) and the LinearLayout root.
 * The root appears twice: as the private rootView returned by getRoot and as the public field
 * root, both the same object. bind finds the four children in order and throws on the first one
 * absent.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.CustomTextPicker;

public final class PrenatalWeekPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextPicker main;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CustomTextPicker sub;

  @NonNull
  public final BaseTextView suffix;

  @NonNull
  public final BaseTextView text;

  private PrenatalWeekPickerBinding(@NonNull LinearLayout rootView, @NonNull CustomTextPicker main,
      @NonNull LinearLayout root, @NonNull CustomTextPicker sub, @NonNull BaseTextView suffix,
      @NonNull BaseTextView text) {
    this.rootView = rootView;
    this.main = main;
    this.root = root;
    this.sub = sub;
    this.suffix = suffix;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrenatalWeekPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned without a parent or parent layout params; the caller attaches
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrenatalWeekPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root for bind; the parent only supplies layout
    // params. attachToParent true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.prenatal_week_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrenatalWeekPickerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.main;
      CustomTextPicker main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      // root is not looked up by id; it is the bound view itself. This cast runs after main was
      // found, so a non-LinearLayout root with a present main throws ClassCastException here,
      // before sub is checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.sub;
      CustomTextPicker sub = ViewBindings.findChildViewById(rootView, id);
      if (sub == null) {
        break missingId;
      }

      id = R.id.suffix;
      BaseTextView suffix = ViewBindings.findChildViewById(rootView, id);
      if (suffix == null) {
        break missingId;
      }

      id = R.id.text;
      BaseTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The same root object fills both rootView and the public root field.
      return new PrenatalWeekPickerBinding((LinearLayout) rootView, main, root, sub, suffix, text);
    }
    // id is not changed by the cast step, so it still names the failed child. For example, if sub
    // is absent, the message ends with the resource name of sub.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
