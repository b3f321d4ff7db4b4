/*
 * Binds the audiohistory_item_in_detail layout, which has the same child ids, field types and
 * lookup order as AudiohistoryItemBinding. Inflating and binding both end in bind, which either
 * returns an instance with every field set or throws naming the first id it could not find.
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

public final class AudiohistoryItemInDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView images;

  /**
   * Holds the root view itself, the same object as rootView, not a separate child.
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

  private AudiohistoryItemInDetailBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomLine, @NonNull TextView images, @NonNull LinearLayout rootContainer,
      @NonNull TextView textLine, @NonNull TextView textTag, @NonNull TextView textTime,
      @NonNull TextView textTitle) {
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
  public static AudiohistoryItemInDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null with false yields a detached root whose layout params come from its own layout
    // attributes alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudiohistoryItemInDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params here; addView on the next line
    // attaches it, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.audiohistory_item_in_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudiohistoryItemInDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for every missing view: each break skips the constructor
    // and falls through to the throw, with id still naming the view that failed.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.images;
      TextView images = ViewBindings.findChildViewById(rootView, id);
      if (images == null) {
        break missingId;
      }

      // Taken from rootView by cast, with no lookup; a root of another type throws
      // ClassCastException here.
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

      // The lookup uses texttitile, while the field is named textTitle.
      id = R.id.texttitile;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new AudiohistoryItemInDetailBinding((LinearLayout) rootView, bottomLine, images,
          rootContainer, textLine, textTag, textTime, textTitle);
    }
    // getResourceName turns the numeric id into its package, type and entry name for the message;
    // the block only ends this way, since every success path returns inside it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
