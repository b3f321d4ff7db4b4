/*
 * Wraps the my_baby_item layout, whose root element is itself a BabyCardView, so the binding has
 * no child lookups. inflate creates the view and bind casts the root to that type.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.mine.view.BabyCardView;

/**
 * The root and its single field are one object, since the layout contains no separately bound
 * children.
 */
public final class MyBabyItemBinding implements ViewBinding {
  @NonNull
  private final BabyCardView rootView;

  /**
   * Same object as rootView; both are filled by casting the root view.
   */
  @NonNull
  public final BabyCardView babyCard;

  private MyBabyItemBinding(@NonNull BabyCardView rootView, @NonNull BabyCardView babyCard) {
    this.rootView = rootView;
    this.babyCard = babyCard;
  }

  @Override
  @NonNull
  public BabyCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyBabyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyBabyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_baby_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyBabyItemBinding bind(@NonNull View rootView) {
    // Checks explicitly, despite the NonNull annotation, so a null argument fails with a message
    // naming rootView instead of at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a BabyCardView throws ClassCastException; no id is checked here.
    BabyCardView babyCard = (BabyCardView) rootView;

    return new MyBabyItemBinding((BabyCardView) rootView, babyCard);
  }
}
