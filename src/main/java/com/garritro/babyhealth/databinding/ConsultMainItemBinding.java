/*
 * Gives typed access to the five required children of the consult_main_item layout: content text,
 * circular head image, nickname, time-and-baby text and a RatingBar. The inflate overloads inflate
 * the layout unattached, add it to the parent if asked, and pass the root to bind. bind looks up
 * each child by id and throws a NullPointerException naming the first one it cannot find. The
 * instance holds only final view references and its LinearLayout root.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.CircleImageView;

public final class ConsultMainItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to LinearLayout, so any other root type
   * fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTextView content;

  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView timeBaby;

  /**
   * The only child that is not a text or image view.
   */
  @NonNull
  public final RatingBar usefulRating;

  /**
   * Only bind calls this, after all five lookups succeeded, so every field is non-null.
   */
  private ConsultMainItemBinding(@NonNull LinearLayout rootView, @NonNull BaseTextView content,
      @NonNull CircleImageView headImage, @NonNull TextView nickname, @NonNull TextView timeBaby,
      @NonNull RatingBar usefulRating) {
    this.rootView = rootView;
    this.content = content;
    this.headImage = headImage;
    this.nickname = nickname;
    this.timeBaby = timeBaby;
    this.usefulRating = usefulRating;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultMainItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's XML layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultMainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false means the returned view is the layout root itself;
    // addView below then attaches it, and a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.consult_main_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultMainItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out of this labelled block with id holding the missing child, which
    // skips the constructor call.
    missingId: {
      id = R.id.consult_main_item_content;
      BaseTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.consult_main_item_head_image;
      CircleImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.consult_main_item_nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      // The id is spelled timebaby in the resource but mapped to the field timeBaby.
      id = R.id.consult_main_item_timebaby;
      TextView timeBaby = ViewBindings.findChildViewById(rootView, id);
      if (timeBaby == null) {
        break missingId;
      }

      id = R.id.consult_main_item_useful;
      RatingBar usefulRating = ViewBindings.findChildViewById(rootView, id);
      if (usefulRating == null) {
        break missingId;
      }

      // Reached only when all five views were found; the argument order must match the
      // constructor's.
      return new ConsultMainItemBinding((LinearLayout) rootView, content, headImage, nickname,
          timeBaby, usefulRating);
    }
    // Turns the numeric id into its full resource name, for example one ending in
    // id/consult_main_item_useful, so the exception is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
