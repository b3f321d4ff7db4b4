/*
 * Binds the views of the activity_phone_code layout. inflate builds the view tree and hands it to
 * bind, which finds the list, the text view and the side letter bar by id and packs them with the
 * root into one holder whose fields never change. The root view is also stored as contentLayout,
 * so both fields refer to the same RelativeLayout. If any of the three children is missing, bind
 * throws instead of returning a partial holder.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.biz.registerlogin.SideLetterView;
import com.garritro.lib.R;

public final class ActivityPhoneCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ListView phoneList;

  @NonNull
  public final TextView showView;

  @NonNull
  public final SideLetterView sideLetterBar;

  private ActivityPhoneCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull ListView phoneList,
      @NonNull TextView showView, @NonNull SideLetterView sideLetterBar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.phoneList = phoneList;
    this.showView = showView;
    this.sideLetterBar = sideLetterBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false lets parent supply layout params while the root stays detached
    // until the explicit addView below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_phone_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneCodeBinding bind(@NonNull View rootView) {
    // Leaving the block means a required child view was not found; id holds its resource id.
    int id;
    missingId: {
      // The root itself serves as contentLayout, so this cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.phone_list;
      ListView phoneList = ViewBindings.findChildViewById(rootView, id);
      if (phoneList == null) {
        break missingId;
      }

      id = R.id.show_view;
      TextView showView = ViewBindings.findChildViewById(rootView, id);
      if (showView == null) {
        break missingId;
      }

      id = R.id.side_letter_bar;
      SideLetterView sideLetterBar = ViewBindings.findChildViewById(rootView, id);
      if (sideLetterBar == null) {
        break missingId;
      }

      return new ActivityPhoneCodeBinding((RelativeLayout) rootView, contentLayout, phoneList,
          showView, sideLetterBar);
    }
    // id still holds the first lookup that failed, e.g. show_view when phone_list was found but
    // show_view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
