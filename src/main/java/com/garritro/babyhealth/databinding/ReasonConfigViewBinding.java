/*
 * Binds reason_config_view: a RelativeLayout root with three TextViews, a LinearLayout and a
 * ListView. bind looks up five ids in the order close, content_view, ok, reason_list, title. It
 * builds the binding only if all are present, and otherwise throws a NullPointerException with the
 * first absent id's name. R.id.close is also used by PublishTypeSelectBinding; each lookup
 * searches only beneath its own root, so the shared id does not cross layouts.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class ReasonConfigViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView ok;

  /**
   * Exposed as the ListView itself; nothing in this binding sets its contents.
   */
  @NonNull
  public final ListView reasonList;

  @NonNull
  public final TextView title;

  private ReasonConfigViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView close,
      @NonNull LinearLayout contentView, @NonNull TextView ok, @NonNull ListView reasonList,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.contentView = contentView;
    this.ok = ok;
    this.reasonList = reasonList;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReasonConfigViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReasonConfigViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reason_config_view, parent, false);
    // With attachToParent true and a null parent, addView throws, which is why the one-argument
    // inflate always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReasonConfigViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.reason_list;
      ListView reasonList = ViewBindings.findChildViewById(rootView, id);
      if (reasonList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Every local is non-null here, and the root cast requires a RelativeLayout.
      return new ReasonConfigViewBinding((RelativeLayout) rootView, close, contentView, ok,
          reasonList, title);
    }
    // title is the last id checked, so its absence is reported only when the four earlier views
    // were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
