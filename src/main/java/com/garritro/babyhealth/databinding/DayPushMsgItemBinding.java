/*
 * Binds the day_push_msg_item layout to ten child views: four BaseTextViews, a TextView, an
 * ImageView, two plain Views and two LinearLayouts. inflate produces the tree and hands it to
 * bind. bind resolves every child by id in a fixed order and throws a NullPointerException naming
 * the first id it cannot find, so a binding is returned only when all ten are present. getRoot
 * gives back the RelativeLayout root.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseTextView;

public final class DayPushMsgItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLl;

  /**
   * Typed as plain View, so any view class under this id is accepted; the same holds for
   * splitLineV.
   */
  @NonNull
  public final View daySplitV;

  @NonNull
  public final TextView newHintTv;

  /**
   * The layout must declare BaseTextView or a subclass at this id. Any other view class there
   * fails with a ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final BaseTextView pushContentTv;

  @NonNull
  public final BaseTextView pushDayTv;

  @NonNull
  public final ImageView pushImageIv;

  @NonNull
  public final BaseTextView pushTimeTv;

  @NonNull
  public final BaseTextView pushTitleTv;

  @NonNull
  public final LinearLayout showLl;

  @NonNull
  public final View splitLineV;

  /**
   * Parameters come in the same order as the fields, and bind passes the found views in that
   * order.
   */
  private DayPushMsgItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout contentLl,
      @NonNull View daySplitV, @NonNull TextView newHintTv, @NonNull BaseTextView pushContentTv,
      @NonNull BaseTextView pushDayTv, @NonNull ImageView pushImageIv,
      @NonNull BaseTextView pushTimeTv, @NonNull BaseTextView pushTitleTv,
      @NonNull LinearLayout showLl, @NonNull View splitLineV) {
    this.rootView = rootView;
    this.contentLl = contentLl;
    this.daySplitV = daySplitV;
    this.newHintTv = newHintTv;
    this.pushContentTv = pushContentTv;
    this.pushDayTv = pushDayTv;
    this.pushImageIv = pushImageIv;
    this.pushTimeTv = pushTimeTv;
    this.pushTitleTv = pushTitleTv;
    this.showLl = showLl;
    this.splitLineV = splitLineV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayPushMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayPushMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false only gives the root layout params from it. attachToParent
    // true needs a non-null parent, because the root is added right after.
    View root = inflater.inflate(R.layout.day_push_msg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayPushMsgItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first absent view. For example,
    // if show_ll is missing, the eight earlier lookups succeed and the message names show_ll.
    missingId: {
      id = R.id.content_ll;
      LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.day_split_v;
      View daySplitV = ViewBindings.findChildViewById(rootView, id);
      if (daySplitV == null) {
        break missingId;
      }

      id = R.id.new_hint_tv;
      TextView newHintTv = ViewBindings.findChildViewById(rootView, id);
      if (newHintTv == null) {
        break missingId;
      }

      id = R.id.push_content_tv;
      BaseTextView pushContentTv = ViewBindings.findChildViewById(rootView, id);
      if (pushContentTv == null) {
        break missingId;
      }

      id = R.id.push_day_tv;
      BaseTextView pushDayTv = ViewBindings.findChildViewById(rootView, id);
      if (pushDayTv == null) {
        break missingId;
      }

      id = R.id.push_image_iv;
      ImageView pushImageIv = ViewBindings.findChildViewById(rootView, id);
      if (pushImageIv == null) {
        break missingId;
      }

      id = R.id.push_time_tv;
      BaseTextView pushTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (pushTimeTv == null) {
        break missingId;
      }

      id = R.id.push_title_tv;
      BaseTextView pushTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (pushTitleTv == null) {
        break missingId;
      }

      id = R.id.show_ll;
      LinearLayout showLl = ViewBindings.findChildViewById(rootView, id);
      if (showLl == null) {
        break missingId;
      }

      id = R.id.split_line_v;
      View splitLineV = ViewBindings.findChildViewById(rootView, id);
      if (splitLineV == null) {
        break missingId;
      }

      return new DayPushMsgItemBinding((RelativeLayout) rootView, contentLl, daySplitV, newHintTv,
          pushContentTv, pushDayTv, pushImageIv, pushTimeTv, pushTitleTv, showLl, splitLineV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
