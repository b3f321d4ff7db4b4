/*
 * Binds the coupon-detail image layout: a LinearLayout root with a background frame, a
 * RoundCornerImageView, index and remark texts, a remark container and an underline view. The
 * inflate overloads inflate the layout detached, optionally add it to a parent, and pass the root
 * to bind. bind looks up the six children one by one in a fixed order. It returns a filled holder
 * only if every lookup succeeds and otherwise throws naming the first id it could not find.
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
import com.garritro.lib.ui.view.RoundCornerImageView;

public final class FragmentCoupDetailImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final View backgroundFrame;

  @NonNull
  public final RoundCornerImageView image;

  @NonNull
  public final TextView index;

  @NonNull
  public final TextView remark;

  @NonNull
  public final LinearLayout remarkContainer;

  @NonNull
  public final View underline;

  private FragmentCoupDetailImageBinding(@NonNull LinearLayout root, @NonNull View backgroundFrame,
      @NonNull RoundCornerImageView image, @NonNull TextView index, @NonNull TextView remark,
      @NonNull LinearLayout remarkContainer, @NonNull View underline) {
    this.root = root;
    this.backgroundFrame = backgroundFrame;
    this.image = image;
    this.index = index;
    this.remark = remark;
    this.remarkContainer = remarkContainer;
    this.underline = underline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCoupDetailImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoupDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's LinearLayout root, which bind
    // later casts. The parent only supplies layout params, and it must be non-null if
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_coup_detail_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoupDetailImageBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its resource name.
    int id;
    // Lookups run background frame, image, index, remark, remark container, underline. If the
    // image and the underline were both missing, the message would name only R.id.image, the
    // earlier of the two.
    missingId: {
      id = R.id.background_frame;
      // Typed as a plain View, so any view type carrying this id satisfies the lookup.
      View backgroundFrame = ViewBindings.findChildViewById(rootView, id);
      if (backgroundFrame == null) {
        break missingId;
      }

      id = R.id.image;
      // A view with this id that is not a RoundCornerImageView throws ClassCastException on
      // assignment rather than taking the null branch.
      RoundCornerImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.index;
      TextView index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.remark_container;
      LinearLayout remarkContainer = ViewBindings.findChildViewById(rootView, id);
      if (remarkContainer == null) {
        break missingId;
      }

      id = R.id.underline;
      // Like backgroundFrame, the underline is held as a plain View, so its concrete type does not
      // matter to this class.
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; all six children are non-null at this
      // point.
      return new FragmentCoupDetailImageBinding((LinearLayout) rootView, backgroundFrame, image,
          index, remark, remarkContainer, underline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the int id into its full resource name for the message; it throws if
    // the id is unknown to these resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
