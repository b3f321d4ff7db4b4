/*
 * Gives typed access to the record_tip layout, whose root is a FrameLayout. Either inflate method
 * builds the view tree and passes it to bind, which finds five required child views in a fixed
 * order and keeps them in public final fields. Only bind calls the private constructor, so every
 * instance has all five views set.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseRefreshListView;

public final class RecordTipBinding implements ViewBinding {
  /**
   * Private and handed out through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView emptyTips;

  @NonNull
  public final LinearLayout emptyTipsView;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final ImageView imageFlag;

  @NonNull
  public final BaseRefreshListView list;

  private RecordTipBinding(@NonNull FrameLayout rootView, @NonNull TextView emptyTips,
      @NonNull LinearLayout emptyTipsView, @NonNull RelativeLayout emptyView,
      @NonNull ImageView imageFlag, @NonNull BaseRefreshListView list) {
    this.rootView = rootView;
    this.emptyTips = emptyTips;
    this.emptyTipsView = emptyTipsView;
    this.emptyView = emptyView;
    this.imageFlag = imageFlag;
    this.list = list;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the layout's root are not turned into layout params,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.record_tip, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise addView is called on null
      // and throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordTipBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.empty_tips;
      TextView emptyTips = ViewBindings.findChildViewById(rootView, id);
      if (emptyTips == null) {
        break missingId;
      }

      id = R.id.empty_tips_view;
      LinearLayout emptyTipsView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTipsView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      RelativeLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.image_flag;
      ImageView imageFlag = ViewBindings.findChildViewById(rootView, id);
      if (imageFlag == null) {
        break missingId;
      }

      id = R.id.list;
      // The assignment target fixes the type, so a view with this id that is not a
      // BaseRefreshListView fails with ClassCastException instead of the missing-view message.
      BaseRefreshListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new RecordTipBinding((FrameLayout) rootView, emptyTips, emptyTipsView, emptyView,
          imageFlag, list);
    }
    // Only a break reaches here, so id is the first id in lookup order whose view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
