/*
 * Inflates the sing_horizontal_tab_view layout and exposes its root, typed as
 * ScrollLinearLayoutManager, together with the tab_content_layout child. Both inflate overloads
 * end in bind, which looks the child up by ID and either builds the holder or throws an exception
 * naming the missing ID.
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
import com.garritro.babyhealth.biz.home.widget.ScrollLinearLayoutManager;

public final class SingHorizontalTabViewBinding implements ViewBinding {
  @NonNull
  private final ScrollLinearLayoutManager rootView;

  @NonNull
  public final LinearLayout tabContentLayout;

  private SingHorizontalTabViewBinding(@NonNull ScrollLinearLayoutManager rootView,
      @NonNull LinearLayout tabContentLayout) {
    this.rootView = rootView;
    this.tabContentLayout = tabContentLayout;
  }

  @Override
  @NonNull
  public ScrollLinearLayoutManager getRoot() {
    return rootView;
  }

  @NonNull
  public static SingHorizontalTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingHorizontalTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the new root is returned rather than the parent, then
    // adds it by hand; when attachToParent is true, parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.sing_horizontal_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingHorizontalTabViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the constructor call to the error path
    // while id still holds the ID that was not found.
    missingId: {
      id = R.id.tab_content_layout;
      LinearLayout tabContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabContentLayout == null) {
        break missingId;
      }

      return new SingHorizontalTabViewBinding((ScrollLinearLayoutManager) rootView,
          tabContentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
