/*
 * Wraps an inflated audiohistory_item layout, a LinearLayout root holding a divider view and five
 * text views, and exposes each child as a final field. Both inflate overloads end in bind. bind
 * looks up every required child by id and builds an instance only when all of them are found.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class AudiohistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView images;

  /**
   * Not found by id: bind casts the root view itself, so this is the same LinearLayout that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final TextView textLine;

  @NonNull
  public final TextView textTag;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTitle;

  private AudiohistoryItemBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull TextView images, @NonNull LinearLayout rootContainer, @NonNull TextView textLine,
      @NonNull TextView textTag, @NonNull TextView textTime, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.images = images;
    this.rootContainer = rootContainer;
    this.textLine = textLine;
    this.textTag = textTag;
    this.textTime = textTime;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudiohistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives the root no container, so it gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudiohistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout params;
    // attaching is done by hand below. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.audiohistory_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudiohistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves id naming the first child
    // not found, in the order checked below.
    missingId: {
      id = R.id.bottom_line;
      // Searches the descendants of rootView, not rootView itself; null means no descendant has
      // this id.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.images;
      TextView images = ViewBindings.findChildViewById(rootView, id);
      if (images == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not a LinearLayout fails here with ClassCastException, not
      // with the missing-view error.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.textline;
      TextView textLine = ViewBindings.findChildViewById(rootView, id);
      if (textLine == null) {
        break missingId;
      }

      id = R.id.texttag;
      TextView textTag = ViewBindings.findChildViewById(rootView, id);
      if (textTag == null) {
        break missingId;
      }

      id = R.id.texttime;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.texttitile;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new AudiohistoryItemBinding((LinearLayout) rootView, bottomLine, images, rootContainer,
          textLine, textTag, textTime, textTitle);
    }
    // Example: if only texttime is absent, the first four lookups pass, id holds R.id.texttime,
    // and the exception message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
