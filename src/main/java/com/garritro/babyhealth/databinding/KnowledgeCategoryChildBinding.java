/*
 * Wraps a child row of a knowledge category list: a LinearLayout root holding two line views and a
 * subtitle text. Both inflate overloads end in bind, which looks up bottom_line, bottom_long_line
 * and subtitle in that order and throws on the first one missing. The constructor just stores the
 * found views.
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

public final class KnowledgeCategoryChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final View bottomLongLine;

  @NonNull
  public final TextView subtitle;

  private KnowledgeCategoryChildBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull View bottomLongLine, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.bottomLongLine = bottomLongLine;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowledgeCategoryChildBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgeCategoryChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, because inflation itself is told
    // not to attach.
    View root = inflater.inflate(R.layout.knowledge_category_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowledgeCategoryChildBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Lookup order decides which id the error names: if both line views are missing, the message
    // names bottom_line.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.bottom_long_line;
      View bottomLongLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLongLine == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Casting the root requires it to be a LinearLayout.
      return new KnowledgeCategoryChildBinding((LinearLayout) rootView, bottomLine, bottomLongLine,
          subtitle);
    }
    // The message carries the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
