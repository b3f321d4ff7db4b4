/*
 * Wraps the inflated footer layout so callers get typed, non-null references to its root and its
 * message text instead of searching the tree themselves. Both inflate methods build the view tree
 * and hand it to bind, which checks the one required child and throws if it is absent.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class MessageListFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Same object as root: bind fills it by casting the root view rather than by a lookup, so both
   * fields always point at one LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView msg;

  private MessageListFooterBinding(@NonNull LinearLayout root, @NonNull LinearLayout container,
      @NonNull TextView msg) {
    this.root = root;
    this.container = container;
    this.msg = msg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MessageListFooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before the lookup, so a break leaves it naming the view that was not found.
    missingId: {
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      return new MessageListFooterBinding((LinearLayout) rootView, container, msg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MessageListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params suited to that parent, while false
    // stops it from attaching; attaching is done by hand below, so a true flag with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.message_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
