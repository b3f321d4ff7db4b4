/*
 * Binds the single ImageView of the coup_gift_dialog layout, found under R.id.coup_gift_iv, to a
 * field on a binding whose root must be a RelativeLayout. inflate inflates the layout and hands
 * its root to bind, which throws a NullPointerException naming that id if the view is absent.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class CoupGiftDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView coupGiftIv;

  private CoupGiftDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView coupGiftIv) {
    this.rootView = rootView;
    this.coupGiftIv = coupGiftIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoupGiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoupGiftDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout root, while parent, when given, still supplies its
    // layout params. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.coup_gift_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoupGiftDialogBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the view if it is missing.
    int id;
    missingId: {
      id = R.id.coup_gift_iv;
      ImageView coupGiftIv = ViewBindings.findChildViewById(rootView, id);
      if (coupGiftIv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new CoupGiftDialogBinding((RelativeLayout) rootView, coupGiftIv);
    }
    // This line is reached only through the single break, so id is always R.id.coup_gift_iv here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
