/*
 * Gives typed access to the four required children of the knowledge_premature_header layout and to
 * its LinearLayout root. inflate builds the layout without attaching it, optionally adds it to the
 * given parent, and hands the root to bind. bind resolves the children in a fixed order and throws
 * a NullPointerException naming the first absent ID, so a returned instance never holds a null
 * view.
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

public final class KnowledgePrematureHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final LinearLayout innerLayout;

  /**
   * Same object as the private rootLayout: bind passes the root view for both.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final TextView titleText;

  /**
   * Two LinearLayout and three TextView parameters share types, so bind's positional call must
   * follow this exact order to wire each view to its field.
   */
  private KnowledgePrematureHeaderBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView contentText, @NonNull LinearLayout innerLayout,
      @NonNull LinearLayout rootContainer, @NonNull TextView linkText, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.contentText = contentText;
    this.innerLayout = innerLayout;
    this.rootContainer = rootContainer;
    this.linkText = linkText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static KnowledgePrematureHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgePrematureHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of attachToParent; attaching happens just below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.knowledge_premature_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowledgePrematureHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block with id set to the lookup that returned null; the success path
    // returns from inside.
    missingId: {
      id = R.id.knowledge_premature_header_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, R.id.knowledge_premature_header_content);
      if (contentText == null) {
        break missingId;
      }
      id = R.id.knowledge_premature_header_inner_layout;
      LinearLayout innerLayout = ViewBindings.findChildViewById(rootView, R.id.knowledge_premature_header_inner_layout);
      if (innerLayout == null) {
        break missingId;
      }
      // The cast runs after the content and inner-layout lookups, so a missing one of those is
      // reported before a non-LinearLayout root would raise ClassCastException.
      LinearLayout rootContainer = (LinearLayout) rootView;
      id = R.id.knowledge_premature_header_link;
      TextView linkText = ViewBindings.findChildViewById(rootView, R.id.knowledge_premature_header_link);
      if (linkText == null) {
        break missingId;
      }
      id = R.id.knowledge_premature_header_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.knowledge_premature_header_title);
      if (titleText == null) {
        break missingId;
      }
      return new KnowledgePrematureHeaderBinding((LinearLayout) rootView, contentText, innerLayout,
          rootContainer, linkText, titleText);
    }
    // Converts the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
