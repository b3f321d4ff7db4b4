/*
 * Binds the special_detail_header layout, exposing a KnowledgeWebView, an image, a RollingBallView
 * and three text views under a LinearLayout root. inflate builds the tree and passes the root to
 * bind. bind looks up the six children in field order and constructs the holder, or throws naming
 * the first id missing. Every field is final and set once in the private constructor, so a holder
 * never changes which views it points to.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.knowledge.widget.KnowledgeWebView;
import com.garritro.lib.ui.view.RollingBallView;

public final class SpecialDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found through the id content.
   */
  @NonNull
  public final KnowledgeWebView content;

  /**
   * The field name and resource id differ: this view is found through heat_title, not a
   * heat_title_view id.
   */
  @NonNull
  public final TextView heatTitleView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView numberView;

  @NonNull
  public final RollingBallView specialDetailHeaderRollingballview;

  @NonNull
  public final TextView titleView;

  private SpecialDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull KnowledgeWebView content, @NonNull TextView heatTitleView,
      @NonNull ImageView imageView, @NonNull TextView numberView,
      @NonNull RollingBallView specialDetailHeaderRollingballview, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.content = content;
    this.heatTitleView = heatTitleView;
    this.imageView = imageView;
    this.numberView = numberView;
    this.specialDetailHeaderRollingballview = specialDetailHeaderRollingballview;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() and may need to set layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the header root itself rather than the parent.
    View root = inflater.inflate(R.layout.special_detail_header, parent, false);
    // A true flag needs a non-null parent; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialDetailHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one jumps to the error below.
    int id;
    // id is declared before this block so its value survives a break and can name the failing
    // view.
    missingId: {
      id = R.id.content;
      // The lookup's generic return type is inferred from the KnowledgeWebView variable, so a view
      // of another class under this id would fail with ClassCastException rather than the
      // missing-view error.
      KnowledgeWebView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.heat_title;
      TextView heatTitleView = ViewBindings.findChildViewById(rootView, id);
      if (heatTitleView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.number_view;
      TextView numberView = ViewBindings.findChildViewById(rootView, id);
      if (numberView == null) {
        break missingId;
      }

      id = R.id.special_detail_header_rollingballview;
      RollingBallView specialDetailHeaderRollingballview =
          ViewBindings.findChildViewById(rootView, id);
      if (specialDetailHeaderRollingballview == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast unchecked; a root that is not a LinearLayout throws ClassCastException
      // here.
      return new SpecialDetailHeaderBinding((LinearLayout) rootView, content, heatTitleView,
          imageView, numberView, specialDetailHeaderRollingballview, titleView);
    }
    // getResourceName converts the numeric id to its name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
