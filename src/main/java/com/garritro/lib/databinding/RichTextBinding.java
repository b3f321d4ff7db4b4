/*
 * Binds the rich_text layout, a LinearLayout root holding one KnowledgeWebView, to a typed object.
 * inflate creates the view tree and passes its root to bind, which finds the web view by id and
 * throws if it is missing.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.biz.knowledge.widget.KnowledgeWebView;
import com.garritro.lib.R;

public final class RichTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final KnowledgeWebView richText;

  private RichTextBinding(@NonNull LinearLayout rootView, @NonNull KnowledgeWebView richText) {
    this.rootView = rootView;
    this.richText = richText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RichTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RichTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. Adding to it happens below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.rich_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RichTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, id is always R.id.rich_text whenever the block is left by break.
    missingId: {
      id = R.id.rich_text;
      KnowledgeWebView richText = ViewBindings.findChildViewById(rootView, id);
      if (richText == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind is given a view that is not a
      // LinearLayout.
      return new RichTextBinding((LinearLayout) rootView, richText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
