/*
 * Binds one row of the lecture FAQ list: a RelativeLayout root with five TextViews (answer,
 * delete, flag, name, question) and a CircleImageView under head_image. inflate builds the row,
 * optionally adds it to a parent, and passes it to bind. bind finds the six children by id in
 * alphabetical order of their field names and constructs the binding only if all are present;
 * otherwise it throws, naming the first absent id.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.CircleImageView;

public final class LectureFaqListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView answer;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView flag;

  /**
   * Typed as CircleImageView, so a head_image of another view class makes bind throw
   * ClassCastException at its lookup.
   */
  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView question;

  /**
   * Private, so the only way to get an instance is through bind or inflate, after every view has
   * been checked.
   */
  private LectureFaqListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView answer,
      @NonNull TextView delete, @NonNull TextView flag, @NonNull CircleImageView headImage,
      @NonNull TextView name, @NonNull TextView question) {
    this.rootView = rootView;
    this.answer = answer;
    this.delete = delete;
    this.flag = flag;
    this.headImage = headImage;
    this.name = name;
    this.question = question;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LectureFaqListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LectureFaqListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attaching later via addView means the row gets the parent's
    // layout params while the root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.lecture_faq_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LectureFaqListItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Stops at the first null. For example, if answer, delete and flag are found but head_image is
    // not, the block exits with id == R.id.head_image, and name and question are never searched.
    missingId: {
      id = R.id.answer;
      TextView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.flag;
      TextView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.head_image;
      CircleImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all six lookups succeed, so a root of another type
      // throws ClassCastException rather than a missing-view error.
      return new LectureFaqListItemBinding((RelativeLayout) rootView, answer, delete, flag,
          headImage, name, question);
    }
    // id still holds the last id tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
