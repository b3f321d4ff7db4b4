/*
 * Gives typed access to the single message TextView of the day_push_msg_list_footer layout, whose
 * root is a LinearLayout. The inflate overloads build the view tree and pass it to bind. bind
 * looks up the msg id and either returns the binding or throws a NullPointerException carrying
 * that id's resource name.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;

public final class DayPushMsgListFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView msgView;

  private DayPushMsgListFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView msgView) {
    this.rootView = rootView;
    this.msgView = msgView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayPushMsgListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayPushMsgListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.day_push_msg_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayPushMsgListFooterBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out to report the id of the missing view.
    int id;
    // Breaking out of the labelled block skips the return and lands on the throw, with id still
    // holding R.id.msg.
    missingId: {
      id = R.id.msg;
      TextView msgView = ViewBindings.findChildViewById(rootView, id);
      if (msgView == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a LinearLayout; any other type
      // throws ClassCastException.
      return new DayPushMsgListFooterBinding((LinearLayout) rootView, msgView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
