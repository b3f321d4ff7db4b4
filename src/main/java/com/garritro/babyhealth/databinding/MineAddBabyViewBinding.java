/*
 * Binds the add-baby layout, exposing two text views and the LinearLayout root as typed fields.
 * Both inflate overloads build the tree from R.layout.mine_add_baby_view and delegate to bind,
 * which looks up parenting_layout and then pregnant_layout and throws NullPointerException naming
 * the first one not found.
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

public final class MineAddBabyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Despite the Layout suffix this field is typed TextView; bind assigns the lookup to that type,
   * so putting a container under parenting_layout in the XML throws ClassCastException there.
   */
  @NonNull
  public final TextView parentingLayout;

  @NonNull
  public final TextView pregnantLayout;

  private MineAddBabyViewBinding(@NonNull LinearLayout root, @NonNull TextView parentingLayout,
      @NonNull TextView pregnantLayout) {
    this.root = root;
    this.parentingLayout = parentingLayout;
    this.pregnantLayout = pregnantLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MineAddBabyViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If parenting_layout exists but pregnant_layout does not, id equals R.id.pregnant_layout at
      // the break and the message names that view.
      id = R.id.parenting_layout;
      TextView parentingLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentingLayout == null) {
        break missingId;
      }

      id = R.id.pregnant_layout;
      TextView pregnantLayout = ViewBindings.findChildViewById(rootView, id);
      if (pregnantLayout == null) {
        break missingId;
      }

      // The root is cast without a check; a top element other than LinearLayout throws
      // ClassCastException here.
      return new MineAddBabyViewBinding((LinearLayout) rootView, parentingLayout, pregnantLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MineAddBabyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineAddBabyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; attaching is done below only when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_add_baby_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
