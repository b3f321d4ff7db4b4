/*
 * Binds the sign_header_view layout: a LinearLayout root with eighteen required children, among
 * them the sign animation view, the money view, the tab view, the task list and several icon,
 * title and content views. Callers use either inflate overload or call bind on an existing root,
 * and every path ends in bind. bind looks the children up one by one and builds the binding only
 * when all eighteen are found. The fields are final and set once by the private constructor, so a
 * binding never points at a different view later.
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
import com.garritro.babyhealth.biz.home.widget.SignAnimationNewView;
import com.garritro.babyhealth.biz.virtualmoney.widget.SignHorizontalTabView;
import com.garritro.babyhealth.biz.virtualmoney.widget.SignMoneyView;
import com.garritro.lib.ui.view.CompleteListView;

public final class SignHeaderViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers get the layout's root typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Typed as plain View, so any view class under c_1_view satisfies the lookup.
   */
  @NonNull
  public final View c1View;

  @NonNull
  public final TextView fanfanleContentView;

  @NonNull
  public final ImageView fanfanleIconView;

  @NonNull
  public final TextView fanfanleTitleView;

  @NonNull
  public final TextView giveContentView;

  @NonNull
  public final ImageView giveIconView;

  @NonNull
  public final TextView giveTitleView;

  @NonNull
  public final RelativeLayout hpLayout;

  @NonNull
  public final RelativeLayout moreTaskLayout;

  @NonNull
  public final SignAnimationNewView signAnimationView;

  @NonNull
  public final SignMoneyView signMoneyView;

  @NonNull
  public final SignHorizontalTabView tabView;

  @NonNull
  public final TextView taskCountView;

  @NonNull
  public final LinearLayout taskLayout;

  /**
   * Looked up by task_title_tv; the field name does not follow the id.
   */
  @NonNull
  public final TextView taskTitleView;

  /**
   * Looked up by user_task_lv and typed as CompleteListView.
   */
  @NonNull
  public final CompleteListView userTaskListView;

  @NonNull
  public final RelativeLayout ydLayout;

  /**
   * Arguments are stored in the order they are declared. bind passes the found views in matching
   * alphabetical id order, so adding a view means changing both the parameter list and the call.
   */
  private SignHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull View c1View,
      @NonNull TextView fanfanleContentView, @NonNull ImageView fanfanleIconView,
      @NonNull TextView fanfanleTitleView, @NonNull TextView giveContentView,
      @NonNull ImageView giveIconView, @NonNull TextView giveTitleView,
      @NonNull RelativeLayout hpLayout, @NonNull RelativeLayout moreTaskLayout,
      @NonNull SignAnimationNewView signAnimationView, @NonNull SignMoneyView signMoneyView,
      @NonNull SignHorizontalTabView tabView, @NonNull TextView taskCountView,
      @NonNull LinearLayout taskLayout, @NonNull TextView taskTitleView,
      @NonNull CompleteListView userTaskListView, @NonNull RelativeLayout ydLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.c1View = c1View;
    this.fanfanleContentView = fanfanleContentView;
    this.fanfanleIconView = fanfanleIconView;
    this.fanfanleTitleView = fanfanleTitleView;
    this.giveContentView = giveContentView;
    this.giveIconView = giveIconView;
    this.giveTitleView = giveTitleView;
    this.hpLayout = hpLayout;
    this.moreTaskLayout = moreTaskLayout;
    this.signAnimationView = signAnimationView;
    this.signMoneyView = signMoneyView;
    this.tabView = tabView;
    this.taskCountView = taskCountView;
    this.taskLayout = taskLayout;
    this.taskTitleView = taskTitleView;
    this.userTaskListView = userTaskListView;
    this.ydLayout = ydLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params based on that
    // parent. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.sign_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignHeaderViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to the error below.
    int id;
    // Lookups run in a fixed order, so when several views are missing only the first one reached
    // is reported. id always holds the id of the last lookup tried.
    missingId: {
      id = R.id.bottom_layout;
      // The assignment casts each lookup result, so a view with the right id but the wrong class
      // throws ClassCastException rather than breaking out.
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.c_1_view;
      View c1View = ViewBindings.findChildViewById(rootView, id);
      if (c1View == null) {
        break missingId;
      }

      id = R.id.fanfanle_content_view;
      TextView fanfanleContentView = ViewBindings.findChildViewById(rootView, id);
      if (fanfanleContentView == null) {
        break missingId;
      }

      id = R.id.fanfanle_icon_view;
      ImageView fanfanleIconView = ViewBindings.findChildViewById(rootView, id);
      if (fanfanleIconView == null) {
        break missingId;
      }

      id = R.id.fanfanle_title_view;
      TextView fanfanleTitleView = ViewBindings.findChildViewById(rootView, id);
      if (fanfanleTitleView == null) {
        break missingId;
      }

      id = R.id.give_content_view;
      TextView giveContentView = ViewBindings.findChildViewById(rootView, id);
      if (giveContentView == null) {
        break missingId;
      }

      id = R.id.give_icon_view;
      ImageView giveIconView = ViewBindings.findChildViewById(rootView, id);
      if (giveIconView == null) {
        break missingId;
      }

      id = R.id.give_title_view;
      TextView giveTitleView = ViewBindings.findChildViewById(rootView, id);
      if (giveTitleView == null) {
        break missingId;
      }

      // For example, if hp_layout is absent, the eight views already found are dropped. id still
      // holds R.id.hp_layout, and the message ends with the resource name for id/hp_layout.
      id = R.id.hp_layout;
      RelativeLayout hpLayout = ViewBindings.findChildViewById(rootView, id);
      if (hpLayout == null) {
        break missingId;
      }

      id = R.id.more_task_layout;
      RelativeLayout moreTaskLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreTaskLayout == null) {
        break missingId;
      }

      // SignAnimationNewView comes from the home widget package, while the money and tab views
      // come from virtualmoney. All three are required in the same way.
      id = R.id.sign_animation_view;
      SignAnimationNewView signAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (signAnimationView == null) {
        break missingId;
      }

      id = R.id.sign_money_view;
      SignMoneyView signMoneyView = ViewBindings.findChildViewById(rootView, id);
      if (signMoneyView == null) {
        break missingId;
      }

      id = R.id.tab_view;
      SignHorizontalTabView tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

      id = R.id.task_count_view;
      TextView taskCountView = ViewBindings.findChildViewById(rootView, id);
      if (taskCountView == null) {
        break missingId;
      }

      id = R.id.task_layout;
      LinearLayout taskLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskLayout == null) {
        break missingId;
      }

      id = R.id.task_title_tv;
      TextView taskTitleView = ViewBindings.findChildViewById(rootView, id);
      if (taskTitleView == null) {
        break missingId;
      }

      // CompleteListView is found like the other views, and no adapter or data is attached here.
      id = R.id.user_task_lv;
      CompleteListView userTaskListView = ViewBindings.findChildViewById(rootView, id);
      if (userTaskListView == null) {
        break missingId;
      }

      id = R.id.yd_layout;
      RelativeLayout ydLayout = ViewBindings.findChildViewById(rootView, id);
      if (ydLayout == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. Casting rootView requires the layout root
      // to be a LinearLayout.
      return new SignHeaderViewBinding((LinearLayout) rootView, bottomLayout, c1View,
          fanfanleContentView, fanfanleIconView, fanfanleTitleView, giveContentView, giveIconView,
          giveTitleView, hpLayout, moreTaskLayout, signAnimationView, signMoneyView, tabView,
          taskCountView, taskLayout, taskTitleView, userTaskListView, ydLayout);
    }
    // The labeled block and this local variable share the name missingId without conflict, because
    // Java keeps labels and variables separate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
