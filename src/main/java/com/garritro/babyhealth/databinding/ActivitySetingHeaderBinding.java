/*
 * Holds typed references to the six views of the header settings layout, including a
 * CompleteGridView, with the root kept as a RelativeLayout. inflate always inflates detached,
 * attaches manually when asked, and then calls bind. bind finds the children in a fixed order,
 * stops at the first absent one, and throws a NullPointerException naming its resource. A binding
 * is returned only when every view is present.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.CompleteGridView;

public final class ActivitySetingHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button finishBtn;

  @NonNull
  public final ImageView headerImg;

  @NonNull
  public final CompleteGridView imgGrid;

  @NonNull
  public final Button photoBtn;

  @NonNull
  public final TextView tag;

  private ActivitySetingHeaderBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLeft,
      @NonNull Button finishBtn, @NonNull ImageView headerImg, @NonNull CompleteGridView imgGrid,
      @NonNull Button photoBtn, @NonNull TextView tag) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.finishBtn = finishBtn;
    this.headerImg = headerImg;
    this.imgGrid = imgGrid;
    this.photoBtn = photoBtn;
    this.tag = tag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Calling with no parent produces an unattached tree that has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the parent's layout params while deferring the
    // attach to addView. attachToParent set to true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_seting_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is attached before bind runs, so a failed lookup throws after the root is already
    // in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySetingHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id before the lookup, so after a break, id identifies the
    // missing view. For example, an absent photo_btn leaves id equal to R.id.photo_btn for the
    // message.
    missingId: {
      id = R.id.btn_left;
      Button btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.finish_btn;
      Button finishBtn = ViewBindings.findChildViewById(rootView, id);
      if (finishBtn == null) {
        break missingId;
      }

      id = R.id.header_img;
      ImageView headerImg = ViewBindings.findChildViewById(rootView, id);
      if (headerImg == null) {
        break missingId;
      }

      id = R.id.img_grid;
      // CompleteGridView comes from a separate UI library, but the lookup treats it like any other
      // child and only checks that it exists.
      CompleteGridView imgGrid = ViewBindings.findChildViewById(rootView, id);
      if (imgGrid == null) {
        break missingId;
      }

      id = R.id.photo_btn;
      Button photoBtn = ViewBindings.findChildViewById(rootView, id);
      if (photoBtn == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Any other root type throws a ClassCastException at this
      // cast.
      return new ActivitySetingHeaderBinding((RelativeLayout) rootView, btnLeft, finishBtn,
          headerImg, imgGrid, photoBtn, tag);
    }
    // The numeric ID is turned into its resource name so the exception text names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
