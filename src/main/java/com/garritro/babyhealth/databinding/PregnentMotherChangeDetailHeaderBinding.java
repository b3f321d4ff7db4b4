/*
 * Holds a change-detail header layout's root LinearLayout, plus a mother/baby LinearLayout, an
 * open-content TextView and a header ImageView. inflate builds the tree unattached, adds it to the
 * parent only when asked, and hands it to bind. bind resolves the three children in order and
 * throws an exception naming the first id it cannot find.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class PregnentMotherChangeDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout motherBabyView;

  /**
   * Filled from the view with id open_content_btn.
   */
  @NonNull
  public final TextView openContentButton;

  @NonNull
  public final ImageView headerImage;

  private PregnentMotherChangeDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout motherBabyView, @NonNull TextView openContentButton,
      @NonNull ImageView headerImage) {
    this.rootView = rootView;
    this.motherBabyView = motherBabyView;
    this.openContentButton = openContentButton;
    this.headerImage = headerImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PregnentMotherChangeDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PregnentMotherChangeDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; with attachToParent true, a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.pregnent_mother_change_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PregnentMotherChangeDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id holds the id being tried when a break happens. For example, if both open_content_btn
      // and the header image are missing, the message names open_content_btn.
      id = R.id.mother_baby_view;
      LinearLayout motherBabyView = ViewBindings.findChildViewById(rootView, id);
      if (motherBabyView == null) {
        break missingId;
      }

      id = R.id.open_content_btn;
      TextView openContentButton = ViewBindings.findChildViewById(rootView, id);
      if (openContentButton == null) {
        break missingId;
      }

      id = R.id.pregnent_mother_change_detail_header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a LinearLayout fails with
      // ClassCastException.
      return new PregnentMotherChangeDetailHeaderBinding((LinearLayout) rootView, motherBabyView,
          openContentButton, headerImage);
    }
    // getResourceName converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
