/*
 * Inflates the consult_chat_context_menu_for_text layout, whose LinearLayout root holds a single
 * copyText view. bind requires that one child and throws a NullPointerException naming its
 * resource ID when it is missing. The two inflate overloads differ only in whether they attach to
 * a parent.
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
    // The view is inflated unattached. When attachToParent is true, parent must be non-null for
    // the following addView call.
    View root = inflater.inflate(R.layout.consult_chat_context_menu_for_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultChatContextMenuForTextBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so any failure reports the copy view's ID.
    missingId: {
      id = R.id.consult_chat_context_menu_for_text_copy;
      TextView copyText = ViewBindings.findChildViewById(rootView, id);
      if (copyText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ConsultChatContextMenuForTextBinding((LinearLayout) rootView, copyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
