/*
 * Binds the my_baby_card layout, whose root is a LinearLayout, to typed fields for its text
 * labels, flag images, avatar, divider lines and content container. Both inflate overloads inflate
 * the layout detached, attach it by hand if asked, and pass the tree to bind. bind resolves the
 * children one id at a time in a fixed order, and the first one missing ends the search with an
 * error naming it. One field, wrapperLayout, is not looked up at all: it is the root itself, so it
 * and getRoot return the same object.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.CircleImageView;

/**
 * 我的  宝宝卡片视图
 */
public final class MyBabyCardBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTextView ageInfo;

  @NonNull
  public final BaseTextView babyName;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView curFlag;

  @NonNull
  public final ImageView editFlag;

  @NonNull
  public final BaseTextView fansNo;

  @NonNull
  public final BaseTextView fansTitle;

  @NonNull
  public final CircleImageView icon;

  @NonNull
  public final View line;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root rather than
   * searching for a child.
   */
  @NonNull
  public final LinearLayout wrapperLayout;

  @NonNull
  public final BaseTextView sexName;

  @NonNull
  public final ImageView switchFlag;

  @NonNull
  public final View topLine;

  /**
   * Private, so instances come only from bind, after all twelve child lookups have returned
   * non-null views.
   */
  private MyBabyCardBinding(@NonNull LinearLayout rootView, @NonNull BaseTextView ageInfo,
      @NonNull BaseTextView babyName, @NonNull RelativeLayout contentLayout,
      @NonNull ImageView curFlag, @NonNull ImageView editFlag, @NonNull BaseTextView fansNo,
      @NonNull BaseTextView fansTitle, @NonNull CircleImageView icon, @NonNull View line,
      @NonNull LinearLayout wrapperLayout, @NonNull BaseTextView sexName,
      @NonNull ImageView switchFlag, @NonNull View topLine) {
    this.rootView = rootView;
    this.ageInfo = ageInfo;
    this.babyName = babyName;
    this.contentLayout = contentLayout;
    this.curFlag = curFlag;
    this.editFlag = editFlag;
    this.fansNo = fansNo;
    this.fansTitle = fansTitle;
    this.icon = icon;
    this.line = line;
    this.wrapperLayout = wrapperLayout;
    this.sexName = sexName;
    this.switchFlag = switchFlag;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyBabyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, parent only shapes the root's layout params; with true, parent must
   * be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static MyBabyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach=false and then calling addView separately makes sure the returned root
    // is the card layout, not the parent.
    View root = inflater.inflate(R.layout.my_baby_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order of the field list, so the error names the first absent view; for
   * example, with both cur_flag and icon absent, the message names cur_flag.
   */
  @NonNull
  public static MyBabyCardBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.age_info;
      BaseTextView ageInfo = ViewBindings.findChildViewById(rootView, id);
      if (ageInfo == null) {
        break missingId;
      }

      id = R.id.baby_name;
      BaseTextView babyName = ViewBindings.findChildViewById(rootView, id);
      if (babyName == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.cur_flag;
      ImageView curFlag = ViewBindings.findChildViewById(rootView, id);
      if (curFlag == null) {
        break missingId;
      }

      id = R.id.edit_flag;
      ImageView editFlag = ViewBindings.findChildViewById(rootView, id);
      if (editFlag == null) {
        break missingId;
      }

      id = R.id.fans_no;
      BaseTextView fansNo = ViewBindings.findChildViewById(rootView, id);
      if (fansNo == null) {
        break missingId;
      }

      id = R.id.fans_title;
      BaseTextView fansTitle = ViewBindings.findChildViewById(rootView, id);
      if (fansTitle == null) {
        break missingId;
      }

      id = R.id.icon;
      CircleImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // No id is set and no null check is done here: the root is used directly. A root that is not
      // a LinearLayout throws ClassCastException at this point, not the missing-view error.
      LinearLayout wrapperLayout = (LinearLayout) rootView;

      id = R.id.sex_name;
      BaseTextView sexName = ViewBindings.findChildViewById(rootView, id);
      if (sexName == null) {
        break missingId;
      }

      id = R.id.switch_flag;
      ImageView switchFlag = ViewBindings.findChildViewById(rootView, id);
      if (switchFlag == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so rootView and wrapperLayout end up as the
      // same LinearLayout.
      return new MyBabyCardBinding((LinearLayout) rootView, ageInfo, babyName, contentLayout,
          curFlag, editFlag, fansNo, fansTitle, icon, line, wrapperLayout, sexName, switchFlag,
          topLine);
    }
    // The message uses the full resource name held in id, the one whose lookup broke out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
