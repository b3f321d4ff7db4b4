/*
 * Binds the publish_success_view layout, whose root is a PublishSuccessView, to typed fields: four
 * Buttons, two LinearLayouts and the root itself. Both inflate overloads end in bind, which looks
 * up every id in a fixed order. bind constructs the instance only when all of them are found, and
 * otherwise throws a NullPointerException naming the first id that was absent. After construction,
 * callers read the public final fields directly and no view is looked up again.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.coup.view.PublishSuccessView;

public final class PublishSuccessViewBinding implements ViewBinding {
  @NonNull
  private final PublishSuccessView rootView;

  @NonNull
  public final Button publishSuccessItem0;

  @NonNull
  public final Button publishSuccessItem1;

  @NonNull
  public final Button publishSuccessItem2;

  @NonNull
  public final Button publishSuccessItem3;

  @NonNull
  public final LinearLayout recommend;

  /**
   * bind does not look this up as a child; it fills it by casting rootView, so it and getRoot
   * return the same instance.
   */
  @NonNull
  public final PublishSuccessView publishSuccessView;

  @NonNull
  public final LinearLayout snapshot;

  private PublishSuccessViewBinding(@NonNull PublishSuccessView rootView,
      @NonNull Button publishSuccessItem0, @NonNull Button publishSuccessItem1,
      @NonNull Button publishSuccessItem2, @NonNull Button publishSuccessItem3,
      @NonNull LinearLayout recommend, @NonNull PublishSuccessView publishSuccessView,
      @NonNull LinearLayout snapshot) {
    this.rootView = rootView;
    this.publishSuccessItem0 = publishSuccessItem0;
    this.publishSuccessItem1 = publishSuccessItem1;
    this.publishSuccessItem2 = publishSuccessItem2;
    this.publishSuccessItem3 = publishSuccessItem3;
    this.recommend = recommend;
    this.publishSuccessView = publishSuccessView;
    this.snapshot = snapshot;
  }

  @Override
  @NonNull
  public PublishSuccessView getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishSuccessViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and takes no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishSuccessViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view. Attaching is done separately below, and when attachToParent is
    // true, parent must be non-null for addView to work.
    View root = inflater.inflate(R.layout.publish_success_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishSuccessViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id that failed,
    // so the code after the block knows which view was absent.
    missingId: {
      id = R.id.publish_success_item0;
      Button publishSuccessItem0 = ViewBindings.findChildViewById(rootView, id);
      if (publishSuccessItem0 == null) {
        break missingId;
      }

      id = R.id.publish_success_item1;
      Button publishSuccessItem1 = ViewBindings.findChildViewById(rootView, id);
      if (publishSuccessItem1 == null) {
        break missingId;
      }

      id = R.id.publish_success_item2;
      Button publishSuccessItem2 = ViewBindings.findChildViewById(rootView, id);
      if (publishSuccessItem2 == null) {
        break missingId;
      }

      id = R.id.publish_success_item3;
      Button publishSuccessItem3 = ViewBindings.findChildViewById(rootView, id);
      if (publishSuccessItem3 == null) {
        break missingId;
      }

      id = R.id.recommend;
      LinearLayout recommend = ViewBindings.findChildViewById(rootView, id);
      if (recommend == null) {
        break missingId;
      }

      // A root that is not a PublishSuccessView fails here with ClassCastException rather than
      // with the missing-id exception.
      PublishSuccessView publishSuccessView = (PublishSuccessView) rootView;
      id = R.id.snapshot;
      LinearLayout snapshot = ViewBindings.findChildViewById(rootView, id);
      if (snapshot == null) {
        break missingId;
      }

      return new PublishSuccessViewBinding((PublishSuccessView) rootView, publishSuccessItem0,
          publishSuccessItem1, publishSuccessItem2, publishSuccessItem3, recommend,
          publishSuccessView, snapshot);
    }
    // Example: if publish_success_item0 resolves but publish_success_item1 does not, id still
    // holds R.id.publish_success_item1 and that resource name goes into the message; later ids are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
