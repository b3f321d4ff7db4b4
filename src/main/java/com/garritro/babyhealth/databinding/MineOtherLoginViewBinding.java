/*
 * Binds the mine_other_login_view layout, whose LinearLayout root holds a single required
 * ListView. The inflate methods create the view tree and pass it to bind. Because there is only
 * one lookup, bind needs no labeled block: it either returns the object or throws with the missing
 * id's name.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class MineOtherLoginViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView otherLoginList;

  private MineOtherLoginViewBinding(@NonNull LinearLayout rootView,
      @NonNull ListView otherLoginList) {
    this.rootView = rootView;
    this.otherLoginList = otherLoginList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineOtherLoginViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineOtherLoginViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the root is added with addView, not by
    // the inflater.
    View root = inflater.inflate(R.layout.mine_other_login_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineOtherLoginViewBinding bind(@NonNull View rootView) {
    // With only one required view, the null check and the exception sit inline.
    int id = R.id.other_login_list;
    ListView otherLoginList = ViewBindings.findChildViewById(rootView, id);
    if (otherLoginList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws a ClassCastException if the layout's root element is not a LinearLayout.
    return new MineOtherLoginViewBinding((LinearLayout) rootView, otherLoginList);
  }
}
