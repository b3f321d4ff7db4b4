/*
 * Wraps the child_item layout, whose root is a RelativeLayout, so list code reaches twelve typed
 * child views without looking each up. Both inflate overloads inflate the layout and end in bind.
 * bind resolves the children in a fixed order and builds the holder only after all twelve are
 * found; the first miss throws a NullPointerException naming that id. Several children are typed
 * as plain View, RelativeLayout or the library's BaseTextView, and bind only checks that the found
 * view can be assigned to that declared type. The holder is immutable after construction.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseTextView;

/**
 * Unlike the chat rows, this holder's root and getRoot type are RelativeLayout, so bind casts to
 * that type instead.
 */
public final class ChildItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All thirteen references are final and set once in the private constructor, so every public
   * field is non-null for the holder's lifetime.
   */
  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout line2View;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final BaseTextView name;

  @NonNull
  public final View nameLine;

  @NonNull
  public final RelativeLayout nameView;

  @NonNull
  public final BaseTextView number2;

  @NonNull
  public final View number2Line;

  @NonNull
  public final BaseTextView status;

  @NonNull
  public final BaseTextView tag;

  @NonNull
  public final BaseTextView time;

  private ChildItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout contentView,
      @NonNull View line, @NonNull RelativeLayout line2View, @NonNull RelativeLayout mainLayout,
      @NonNull BaseTextView name, @NonNull View nameLine, @NonNull RelativeLayout nameView,
      @NonNull BaseTextView number2, @NonNull View number2Line, @NonNull BaseTextView status,
      @NonNull BaseTextView tag, @NonNull BaseTextView time) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.line = line;
    this.line2View = line2View;
    this.mainLayout = mainLayout;
    this.name = name;
    this.nameLine = nameLine;
    this.nameView = nameView;
    this.number2 = number2;
    this.number2Line = number2Line;
    this.status = status;
    this.tag = tag;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the returned item is detached and its root gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the item's own root, which bind needs; the parent,
    // if any, still supplies layout params.
    View root = inflater.inflate(R.layout.child_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each break skips the constructor call with id left at the id that failed. For example, if
    // number2 and time are both missing, the lookups stop at number2 after seven successes, and
    // the message names number2.
    missingId: {
      id = R.id.content_view;
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.line;
      // line, name_line and number2_line are declared as plain View, so any view class with those
      // ids is accepted.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2_view;
      RelativeLayout line2View = ViewBindings.findChildViewById(rootView, id);
      if (line2View == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.name;
      // A view with this id that is not a BaseTextView throws ClassCastException at this
      // assignment instead of taking the missing-view path.
      BaseTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_line;
      View nameLine = ViewBindings.findChildViewById(rootView, id);
      if (nameLine == null) {
        break missingId;
      }

      id = R.id.name_view;
      RelativeLayout nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.number2;
      BaseTextView number2 = ViewBindings.findChildViewById(rootView, id);
      if (number2 == null) {
        break missingId;
      }

      id = R.id.number2_line;
      View number2Line = ViewBindings.findChildViewById(rootView, id);
      if (number2Line == null) {
        break missingId;
      }

      id = R.id.status;
      BaseTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tag;
      BaseTextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.time;
      BaseTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root class throws
      // ClassCastException.
      return new ChildItemBinding((RelativeLayout) rootView, contentView, line, line2View,
          mainLayout, name, nameLine, nameView, number2, number2Line, status, tag, time);
    }
    // The numeric id becomes its package:type/entry resource name so the exception text identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
