/*
 * Binds the activity_mine_my_collect layout: a LinearLayout root holding a FrameLayout body, a
 * TextView and a ClearEditTextView from the app's UI library. inflate builds the tree and hands
 * the root to bind, which looks up the three children in order and builds the binding only if all
 * are present.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.ClearEditTextView;

public final class ActivityMineMyCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout collectBody;

  @NonNull
  public final TextView searchBtnView;

  /**
   * Typed as the library's ClearEditTextView, so the layout must declare that class under
   * search_title_edit or bind fails with a ClassCastException.
   */
  @NonNull
  public final ClearEditTextView searchTitleEdit;

  private ActivityMineMyCollectBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout collectBody, @NonNull TextView searchBtnView,
      @NonNull ClearEditTextView searchTitleEdit) {
    this.rootView = rootView;
    this.collectBody = collectBody;
    this.searchBtnView = searchBtnView;
    this.searchTitleEdit = searchTitleEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineMyCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned view is the layout root; when attachToParent
   * is true it is then added to parent, which must be non-null.
   */
  @NonNull
  public static ActivityMineMyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mine_my_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineMyCollectBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // Checks run collect_body, search_btn_view, search_title_edit; if the second and third are
    // both missing, only search_btn_view is named.
    missingId: {
      id = R.id.collect_body;
      FrameLayout collectBody = ViewBindings.findChildViewById(rootView, id);
      if (collectBody == null) {
        break missingId;
      }

      id = R.id.search_btn_view;
      TextView searchBtnView = ViewBindings.findChildViewById(rootView, id);
      if (searchBtnView == null) {
        break missingId;
      }

      id = R.id.search_title_edit;
      ClearEditTextView searchTitleEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchTitleEdit == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a wrong root type surfaces only once every
      // child was found.
      return new ActivityMineMyCollectBinding((LinearLayout) rootView, collectBody, searchBtnView,
          searchTitleEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
