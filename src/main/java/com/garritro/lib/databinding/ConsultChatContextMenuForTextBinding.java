/*
 * Binds the consult_chat_context_menu_for_text layout to a class that exposes its root
 * LinearLayout and its copy text view. Inflation always goes through bind, which looks up the one
 * required child and fails fast when the layout lacks it.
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

public final class ConsultChatContextMenuForTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView copyText;

  private ConsultChatContextMenuForTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView copyText) {
    this.rootView = rootView;
    this.copyText = copyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultChatContextMenuForTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultChatContextMenuForTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps parent's layout parameters on the root while
    // attaching it only when asked; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.consult_chat_context_menu_for_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultChatContextMenuForTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.consult_chat_context_menu_for_text_copy;
      TextView copyText = ViewBindings.findChildViewById(rootView, id);
      if (copyText == null) {
        break missingId;
      }

      return new ConsultChatContextMenuForTextBinding((LinearLayout) rootView, copyText);
    }
    // getResourceName turns the id into its package:type/name form, so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
