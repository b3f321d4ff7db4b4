/*
 * Binds the views of the activity_main layout into one object of typed final fields, so callers
 * reach each tab button, tab label, badge image and container without their own lookups. Either
 * inflate overload builds the view tree from the layout and hands its root to bind. bind looks up
 * every required child by ID in a fixed order and passes them all to the private constructor; it
 * can also be used alone on a root inflated elsewhere. A binding is created only when every
 * looked-up view is found, and its fields never change afterwards.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The root exactly as given to bind; getRoot returns it typed as RelativeLayout because bind
   * casts it so.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout body;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final LinearLayout bottomViewLayout;

  /**
   * Not looked up by ID: bind fills it with the root itself, so this field and getRoot() return
   * the same object.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RadioButton homeBtn;

  @NonNull
  public final TextView homeTabText;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout mainTab0;

  @NonNull
  public final RelativeLayout mainTab2;

  @NonNull
  public final RelativeLayout mainTab3;

  @NonNull
  public final RelativeLayout mainTab4;

  @NonNull
  public final RelativeLayout mainTabMall;

  @NonNull
  public final RadioButton mallBtn;

  @NonNull
  public final RadioButton mineBtn;

  @NonNull
  public final ImageView mineTips;

  @NonNull
  public final RadioButton recordBtn;

  @NonNull
  public final ImageView recordTips;

  @NonNull
  public final RadioButton statisticBtn;

  @NonNull
  public final TextView tab2Text;

  @NonNull
  public final ImageView vipTips;

  @NonNull
  public final FrameLayout webviewVideoFullViewLayout;

  /**
   * Private so that instances only come out of bind, after every lookup has succeeded; it only
   * stores each argument, and rootView and mainLayout arrive as the same view.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout body,
      @NonNull LinearLayout bottomView, @NonNull LinearLayout bottomViewLayout,
      @NonNull RelativeLayout mainLayout, @NonNull RadioButton homeBtn,
      @NonNull TextView homeTabText, @NonNull View line, @NonNull RelativeLayout mainTab0,
      @NonNull RelativeLayout mainTab2, @NonNull RelativeLayout mainTab3,
      @NonNull RelativeLayout mainTab4, @NonNull RelativeLayout mainTabMall,
      @NonNull RadioButton mallBtn, @NonNull RadioButton mineBtn, @NonNull ImageView mineTips,
      @NonNull RadioButton recordBtn, @NonNull ImageView recordTips,
      @NonNull RadioButton statisticBtn, @NonNull TextView tab2Text, @NonNull ImageView vipTips,
      @NonNull FrameLayout webviewVideoFullViewLayout) {
    this.rootView = rootView;
    this.body = body;
    this.bottomView = bottomView;
    this.bottomViewLayout = bottomViewLayout;
    this.mainLayout = mainLayout;
    this.homeBtn = homeBtn;
    this.homeTabText = homeTabText;
    this.line = line;
    this.mainTab0 = mainTab0;
    this.mainTab2 = mainTab2;
    this.mainTab3 = mainTab3;
    this.mainTab4 = mainTab4;
    this.mainTabMall = mainTabMall;
    this.mallBtn = mallBtn;
    this.mineBtn = mineBtn;
    this.mineTips = mineTips;
    this.recordBtn = recordBtn;
    this.recordTips = recordTips;
    this.statisticBtn = statisticBtn;
    this.tab2Text = tab2Text;
    this.vipTips = vipTips;
    this.webviewVideoFullViewLayout = webviewVideoFullViewLayout;
  }

  /**
   * Implements ViewBinding with the narrower RelativeLayout return type, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When present, parent is handed to the inflater only so the root's layout parameters are made
   * for that container; attaching is a separate step done afterwards with addView.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here, so the inflater returns the layout's own root rather than parent, which
    // bind needs.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child throws with root already added to parent.
    return bind(root);
  }

  /**
   * Checks each required child in the order written and stops at the first absent one, so only
   * that ID is reported even when several are missing; with bottom_view and line both absent, the
   * message names bottom_view.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.body;
      // The generic return adapts to the declared type, so a view with this ID but another class
      // fails with a ClassCastException instead of the missing-view error.
      FrameLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.bottom_view_layout;
      LinearLayout bottomViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewLayout == null) {
        break missingId;
      }

      // The root itself serves as mainLayout with no ID lookup; this cast fails with a
      // ClassCastException if the layout's root is not a RelativeLayout, before the remaining
      // children are checked.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.home_btn;
      RadioButton homeBtn = ViewBindings.findChildViewById(rootView, id);
      if (homeBtn == null) {
        break missingId;
      }

      id = R.id.home_tab_text;
      TextView homeTabText = ViewBindings.findChildViewById(rootView, id);
      if (homeTabText == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.main_tab0;
      RelativeLayout mainTab0 = ViewBindings.findChildViewById(rootView, id);
      if (mainTab0 == null) {
        break missingId;
      }

      id = R.id.main_tab2;
      RelativeLayout mainTab2 = ViewBindings.findChildViewById(rootView, id);
      if (mainTab2 == null) {
        break missingId;
      }

      id = R.id.main_tab3;
      RelativeLayout mainTab3 = ViewBindings.findChildViewById(rootView, id);
      if (mainTab3 == null) {
        break missingId;
      }

      id = R.id.main_tab4;
      RelativeLayout mainTab4 = ViewBindings.findChildViewById(rootView, id);
      if (mainTab4 == null) {
        break missingId;
      }

      id = R.id.main_tab_mall;
      RelativeLayout mainTabMall = ViewBindings.findChildViewById(rootView, id);
      if (mainTabMall == null) {
        break missingId;
      }

      id = R.id.mall_btn;
      RadioButton mallBtn = ViewBindings.findChildViewById(rootView, id);
      if (mallBtn == null) {
        break missingId;
      }

      id = R.id.mine_btn;
      RadioButton mineBtn = ViewBindings.findChildViewById(rootView, id);
      if (mineBtn == null) {
        break missingId;
      }

      id = R.id.mine_tips;
      ImageView mineTips = ViewBindings.findChildViewById(rootView, id);
      if (mineTips == null) {
        break missingId;
      }

      id = R.id.record_btn;
      RadioButton recordBtn = ViewBindings.findChildViewById(rootView, id);
      if (recordBtn == null) {
        break missingId;
      }

      id = R.id.record_tips;
      ImageView recordTips = ViewBindings.findChildViewById(rootView, id);
      if (recordTips == null) {
        break missingId;
      }

      id = R.id.statistic_btn;
      RadioButton statisticBtn = ViewBindings.findChildViewById(rootView, id);
      if (statisticBtn == null) {
        break missingId;
      }

      id = R.id.tab2_text;
      TextView tab2Text = ViewBindings.findChildViewById(rootView, id);
      if (tab2Text == null) {
        break missingId;
      }

      id = R.id.vip_tips;
      ImageView vipTips = ViewBindings.findChildViewById(rootView, id);
      if (vipTips == null) {
        break missingId;
      }

      id = R.id.webview_video_fullView_layout;
      FrameLayout webviewVideoFullViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (webviewVideoFullViewLayout == null) {
        break missingId;
      }

      // Reached only after all twenty ID lookups found a view; rootView is passed both as the root
      // and as mainLayout.
      return new ActivityMainBinding((RelativeLayout) rootView, body, bottomView, bottomViewLayout,
          mainLayout, homeBtn, homeTabText, line, mainTab0, mainTab2, mainTab3, mainTab4,
          mainTabMall, mallBtn, mineBtn, mineTips, recordBtn, recordTips, statisticBtn, tab2Text,
          vipTips, webviewVideoFullViewLayout);
    }
    // getResourceName gives package:type/entry, so a missing body yields "Missing required view
    // with ID: com.garritro.babyhealth:id/body".
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name rather than the bare integer ID, so it points at the
    // layout entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
