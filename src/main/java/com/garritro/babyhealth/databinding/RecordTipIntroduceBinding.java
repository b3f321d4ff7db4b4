/*
 * Gives typed access to the record_tip_introduce layout, whose root is a RelativeLayout. The
 * inflate methods build the tree and call bind, which looks up seven children in order (close_tip,
 * friend, image_area, more, qq, title and weixin) and passes them to the private constructor. A
 * missing child stops binding at once with an exception naming its id, so views after it are not
 * checked.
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

public final class RecordTipIntroduceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeTip;

  @NonNull
  public final ImageView friend;

  @NonNull
  public final LinearLayout imageArea;

  @NonNull
  public final TextView more;

  @NonNull
  public final ImageView qq;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView weixin;

  private RecordTipIntroduceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeTip, @NonNull ImageView friend, @NonNull LinearLayout imageArea,
      @NonNull TextView more, @NonNull ImageView qq, @NonNull TextView title,
      @NonNull ImageView weixin) {
    this.rootView = rootView;
    this.closeTip = closeTip;
    this.friend = friend;
    this.imageArea = imageArea;
    this.more = more;
    this.qq = qq;
    this.title = title;
    this.weixin = weixin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordTipIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordTipIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind runs on the detached root. When attachToParent is true,
    // the root is added to parent first, and parent then must not be null.
    View root = inflater.inflate(R.layout.record_tip_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordTipIntroduceBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.close_tip;
      // ImageView children are bound by their exact declared type, so a view of another class
      // under close_tip throws ClassCastException here.
      ImageView closeTip = ViewBindings.findChildViewById(rootView, id);
      if (closeTip == null) {
        break missingId;
      }

      id = R.id.friend;
      ImageView friend = ViewBindings.findChildViewById(rootView, id);
      if (friend == null) {
        break missingId;
      }

      id = R.id.image_area;
      LinearLayout imageArea = ViewBindings.findChildViewById(rootView, id);
      if (imageArea == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.qq;
      ImageView qq = ViewBindings.findChildViewById(rootView, id);
      if (qq == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.weixin;
      ImageView weixin = ViewBindings.findChildViewById(rootView, id);
      if (weixin == null) {
        break missingId;
      }

      // All seven views are present; the root must be a RelativeLayout or the cast throws.
      return new RecordTipIntroduceBinding((RelativeLayout) rootView, closeTip, friend, imageArea,
          more, qq, title, weixin);
    }
    // If, for example, more is missing, the three views before it were found and the message names
    // more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
