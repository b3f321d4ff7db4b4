/*
 * Gives typed access to an inflated layout whose LinearLayout root holds one required
 * KnowledgeWebView. Both inflate overloads hand the new root to bind, which finds the web view by
 * ID and throws at once if it is absent.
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
import com.garritro.babyhealth.biz.knowledge.widget.KnowledgeWebView;

public final class FragmentVipExclusiveServiceWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KnowledgeWebView webView;

  private FragmentVipExclusiveServiceWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull KnowledgeWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipExclusiveServiceWebviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipExclusiveServiceWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build the root with the parent's layout params, while
    // attaching is left to the next step.
    View root = inflater.inflate(R.layout.fragment_vip_exclusive_service_webview, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipExclusiveServiceWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: breaking out of it skips the return and falls through to the error path
    // below.
    missingId: {
      id = R.id.web_view;
      // Only descendants of rootView are searched, not rootView itself.
      KnowledgeWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws.
      return new FragmentVipExclusiveServiceWebviewBinding((LinearLayout) rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
