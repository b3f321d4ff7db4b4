/*
 * Binds a title bar layout whose LinearLayout root holds one required LinearLayout child for
 * search. With only one child to check, bind needs no labelled block: it looks up that single id
 * and throws at once if the view is absent. Otherwise it returns a binding for the root and the
 * search view.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class BabyListenTitleSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout babyListenSearch;

  /**
   * Private; bind is the only caller and passes a search view it has already checked.
   */
  private BabyListenTitleSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout babyListenSearch) {
    this.rootView = rootView;
    this.babyListenSearch = babyListenSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BabyListenTitleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyListenTitleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; attaching to parent is done separately
    // when requested.
    View root = inflater.inflate(R.layout.baby_listen_title_search, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyListenTitleSearchBinding bind(@NonNull View rootView) {
    int id = R.id.baby_listen_search;
    LinearLayout babyListenSearch = ViewBindings.findChildViewById(rootView, id);
    if (babyListenSearch == null) {
      // Converts the numeric id to its resource name so the exception names baby_listen_search
      // rather than a bare number.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires a LinearLayout root; otherwise ClassCastException is thrown.
    return new BabyListenTitleSearchBinding((LinearLayout) rootView, babyListenSearch);
  }
}
