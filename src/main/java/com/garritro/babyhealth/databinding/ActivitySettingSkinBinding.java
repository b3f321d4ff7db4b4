/*
 * Binds the activity_setting_skin layout, whose root is a RelativeLayout, to a holder with a
 * divider view, the root again as container, and the skin ListView. inflate builds the tree and
 * passes its root to bind. bind finds the two children by ID, throws on the first absent one, and
 * only then builds the instance.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class ActivitySettingSkinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ListView settingSkinList;

  private ActivitySettingSkinBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull RelativeLayout container, @NonNull ListView settingSkinList) {
    this.rootView = rootView;
    this.line = line;
    this.container = container;
    this.settingSkinList = settingSkinList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingSkinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting_skin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingSkinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Not looked up, because findChildViewById never matches rootView itself. The root is cast
      // and reused instead, so container and getRoot return the same object, and a root that is
      // not a RelativeLayout fails here with ClassCastException.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.setting_skin_list;
      ListView settingSkinList = ViewBindings.findChildViewById(rootView, id);
      if (settingSkinList == null) {
        break missingId;
      }

      return new ActivitySettingSkinBinding((RelativeLayout) rootView, line, container,
          settingSkinList);
    }
    // Reached only after a break. The message carries the full resource name of whichever ID was
    // missing, either line or setting_skin_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
