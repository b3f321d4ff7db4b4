/*
 * Binds the views of the widget_sign_view layout to typed final fields so callers can reach each
 * one without repeated lookups. Callers either use inflate, which inflates the layout and passes
 * its root to bind, or call bind directly on a root that is already inflated. bind looks up 41
 * child views by id in a fixed order and calls the private constructor only after every lookup has
 * succeeded. If any view is absent it throws instead of returning a partly filled binding, so
 * every field of a constructed instance refers to a view in that one inflated tree.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.home.widget.SignDouScrollView;
import com.garritro.lib.ui.view.CircleImageView;

/**
 * Implements ViewBinding, so code that handles bindings generically can get the layout's top view
 * through getRoot without knowing the concrete type.
 */
public final class WidgetSignViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received as
   * rootView, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Each public field holds the view found under the matching snake_case id, for example
   * checkBoxView from R.id.check_box_view. Fields are final and set once in the constructor, so a
   * binding never points at a different tree later.
   */
  @NonNull
  public final CheckBox checkBoxView;

  @NonNull
  public final ImageView cloudView;

  @NonNull
  public final ImageView cloudView2;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView dayNumber;

  @NonNull
  public final ImageView daySignsEntranceIv;

  @NonNull
  public final TextView dayTitle;

  /**
   * dou1 to dou7 are bound in order to R.id.dou_1 to R.id.dou_7, so index n in a field name
   * matches suffix n in the layout id.
   */
  @NonNull
  public final TextView dou1;

  @NonNull
  public final TextView dou2;

  @NonNull
  public final TextView dou3;

  @NonNull
  public final TextView dou4;

  @NonNull
  public final TextView dou5;

  @NonNull
  public final TextView dou6;

  @NonNull
  public final TextView dou7;

  @NonNull
  public final RelativeLayout douBgLayout;

  @NonNull
  public final ImageView douTag;

  @NonNull
  public final CircleImageView headImg;

  @NonNull
  public final TextView hintView;

  /**
   * keng1 to keng7 follow the same numbering, each taken from R.id.keng_1 to R.id.keng_7.
   */
  @NonNull
  public final TextView keng1;

  @NonNull
  public final TextView keng2;

  @NonNull
  public final TextView keng3;

  @NonNull
  public final TextView keng4;

  @NonNull
  public final TextView keng5;

  @NonNull
  public final TextView keng6;

  @NonNull
  public final TextView keng7;

  @NonNull
  public final RelativeLayout loginLayout;

  @NonNull
  public final TextView loginView;

  /**
   * Declared as SignDouScrollView, so the layout element under R.id.max_number must be that class
   * or a subclass for the typed assignment in bind to succeed.
   */
  @NonNull
  public final SignDouScrollView maxNumber;

  @NonNull
  public final LinearLayout numberLayout;

  @NonNull
  public final RelativeLayout rightViewLayout;

  /**
   * signBlackView1 to signBlackView7 map to R.id.sign_black_view_1 to R.id.sign_black_view_7 in
   * the same order as the other numbered groups.
   */
  @NonNull
  public final ImageView signBlackView1;

  @NonNull
  public final ImageView signBlackView2;

  @NonNull
  public final ImageView signBlackView3;

  @NonNull
  public final ImageView signBlackView4;

  @NonNull
  public final ImageView signBlackView5;

  @NonNull
  public final ImageView signBlackView6;

  @NonNull
  public final ImageView signBlackView7;

  @NonNull
  public final ImageView signSpade;

  @NonNull
  public final TextView signTagView;

  @NonNull
  public final TextView signTodayView;

  @NonNull
  public final TextView titleView;

  /**
   * Private so that bind is the only way to create an instance, which guarantees each argument has
   * already been checked for null. The parameter order must match the argument list in bind
   * exactly, because many parameters share a type and a swap would still compile.
   */
  private WidgetSignViewBinding(@NonNull RelativeLayout rootLayout, @NonNull CheckBox checkBoxView,
      @NonNull ImageView cloudView, @NonNull ImageView cloudView2, @NonNull TextView contentView,
      @NonNull TextView dayNumber, @NonNull ImageView daySignsEntranceIv,
      @NonNull TextView dayTitle, @NonNull TextView dou1, @NonNull TextView dou2,
      @NonNull TextView dou3, @NonNull TextView dou4, @NonNull TextView dou5,
      @NonNull TextView dou6, @NonNull TextView dou7, @NonNull RelativeLayout douBgLayout,
      @NonNull ImageView douTag, @NonNull CircleImageView headImg, @NonNull TextView hintView,
      @NonNull TextView keng1, @NonNull TextView keng2, @NonNull TextView keng3,
      @NonNull TextView keng4, @NonNull TextView keng5, @NonNull TextView keng6,
      @NonNull TextView keng7, @NonNull RelativeLayout loginLayout, @NonNull TextView loginView,
      @NonNull SignDouScrollView maxNumber, @NonNull LinearLayout numberLayout,
      @NonNull RelativeLayout rightViewLayout, @NonNull ImageView signBlackView1,
      @NonNull ImageView signBlackView2, @NonNull ImageView signBlackView3,
      @NonNull ImageView signBlackView4, @NonNull ImageView signBlackView5,
      @NonNull ImageView signBlackView6, @NonNull ImageView signBlackView7,
      @NonNull ImageView signSpade, @NonNull TextView signTagView,
      @NonNull TextView signTodayView, @NonNull TextView titleView) {
    // Each assignment stores the reference as is, so changes made through a field show up directly
    // on the inflated layout.
    this.rootLayout = rootLayout;
    this.checkBoxView = checkBoxView;
    this.cloudView = cloudView;
    this.cloudView2 = cloudView2;
    this.contentView = contentView;
    this.dayNumber = dayNumber;
    this.daySignsEntranceIv = daySignsEntranceIv;
    this.dayTitle = dayTitle;
    this.dou1 = dou1;
    this.dou2 = dou2;
    this.dou3 = dou3;
    this.dou4 = dou4;
    this.dou5 = dou5;
    this.dou6 = dou6;
    this.dou7 = dou7;
    this.douBgLayout = douBgLayout;
    this.douTag = douTag;
    this.headImg = headImg;
    this.hintView = hintView;
    this.keng1 = keng1;
    this.keng2 = keng2;
    this.keng3 = keng3;
    this.keng4 = keng4;
    this.keng5 = keng5;
    this.keng6 = keng6;
    this.keng7 = keng7;
    this.loginLayout = loginLayout;
    this.loginView = loginView;
    this.maxNumber = maxNumber;
    this.numberLayout = numberLayout;
    this.rightViewLayout = rightViewLayout;
    this.signBlackView1 = signBlackView1;
    this.signBlackView2 = signBlackView2;
    this.signBlackView3 = signBlackView3;
    this.signBlackView4 = signBlackView4;
    this.signBlackView5 = signBlackView5;
    this.signBlackView6 = signBlackView6;
    this.signBlackView7 = signBlackView7;
    this.signSpade = signSpade;
    this.signTagView = signTagView;
    this.signTodayView = signTodayView;
    this.titleView = titleView;
  }

  /**
   * Returns the root stored at construction. The return type is narrowed to RelativeLayout, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Convenience form for callers that will attach the view themselves. It inflates with no parent
   * and without attaching.
   */
  @NonNull
  public static WidgetSignViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has nothing from which to build LayoutParams, so the
    // layout_ attributes on the root element are not applied until the caller adds the view
    // somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and, on request, adds it to parent. It then binds the views, so the
   * returned binding's getRoot is the inflated layout whether or not it was attached.
   */
  @NonNull
  public static WidgetSignViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater build LayoutParams from the root element's
    // attributes while still returning the inflated root itself rather than parent, which bind
    // needs as its rootView.
    View root = inflater.inflate(R.layout.widget_sign_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. The view is appended after any existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id makes bind throw here, after the view may already have been added to parent.
    return bind(root);
  }

  /**
   * Requires rootView to be the root of a widget_sign_view layout, or another RelativeLayout that
   * contains all 41 ids with compatible view types.
   */
  @NonNull
  public static WidgetSignViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message below
    int id;
    // Finishing the block normally means every lookup passed and the return runs. Any break skips
    // the return and falls through to the throw with id still set to the lookup that failed.
    missingId: {
      // id is assigned before each lookup so that, on failure, it names the view that was not
      // found. Lookups run in this order and stop at the first miss. For example, if both
      // cloud_view and dou_3 are absent, only cloud_view is reported.
      id = R.id.check_box_view;
      // The generic result is assigned to a typed local. If the element under this id has an
      // incompatible class, a ClassCastException occurs here instead of the missing-view
      // exception.
      CheckBox checkBoxView = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxView == null) {
        break missingId;
      }

      id = R.id.cloud_view;
      ImageView cloudView = ViewBindings.findChildViewById(rootView, id);
      if (cloudView == null) {
        break missingId;
      }

      id = R.id.cloud_view_2;
      ImageView cloudView2 = ViewBindings.findChildViewById(rootView, id);
      if (cloudView2 == null) {
        break missingId;
      }

      id = R.id.content_view;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.day_number;
      TextView dayNumber = ViewBindings.findChildViewById(rootView, id);
      if (dayNumber == null) {
        break missingId;
      }

      id = R.id.day_signs_entrance_iv;
      ImageView daySignsEntranceIv = ViewBindings.findChildViewById(rootView, id);
      if (daySignsEntranceIv == null) {
        break missingId;
      }

      id = R.id.day_title;
      TextView dayTitle = ViewBindings.findChildViewById(rootView, id);
      if (dayTitle == null) {
        break missingId;
      }

      id = R.id.dou_1;
      TextView dou1 = ViewBindings.findChildViewById(rootView, id);
      if (dou1 == null) {
        break missingId;
      }

      id = R.id.dou_2;
      TextView dou2 = ViewBindings.findChildViewById(rootView, id);
      if (dou2 == null) {
        break missingId;
      }

      id = R.id.dou_3;
      TextView dou3 = ViewBindings.findChildViewById(rootView, id);
      if (dou3 == null) {
        break missingId;
      }

      id = R.id.dou_4;
      TextView dou4 = ViewBindings.findChildViewById(rootView, id);
      if (dou4 == null) {
        break missingId;
      }

      id = R.id.dou_5;
      TextView dou5 = ViewBindings.findChildViewById(rootView, id);
      if (dou5 == null) {
        break missingId;
      }

      id = R.id.dou_6;
      TextView dou6 = ViewBindings.findChildViewById(rootView, id);
      if (dou6 == null) {
        break missingId;
      }

      id = R.id.dou_7;
      TextView dou7 = ViewBindings.findChildViewById(rootView, id);
      if (dou7 == null) {
        break missingId;
      }

      id = R.id.dou_bg_layout;
      RelativeLayout douBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (douBgLayout == null) {
        break missingId;
      }

      id = R.id.dou_tag;
      ImageView douTag = ViewBindings.findChildViewById(rootView, id);
      if (douTag == null) {
        break missingId;
      }

      id = R.id.head_img;
      CircleImageView headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.hint_view;
      TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.keng_1;
      TextView keng1 = ViewBindings.findChildViewById(rootView, id);
      if (keng1 == null) {
        break missingId;
      }

      id = R.id.keng_2;
      TextView keng2 = ViewBindings.findChildViewById(rootView, id);
      if (keng2 == null) {
        break missingId;
      }

      id = R.id.keng_3;
      TextView keng3 = ViewBindings.findChildViewById(rootView, id);
      if (keng3 == null) {
        break missingId;
      }

      id = R.id.keng_4;
      TextView keng4 = ViewBindings.findChildViewById(rootView, id);
      if (keng4 == null) {
        break missingId;
      }

      id = R.id.keng_5;
      TextView keng5 = ViewBindings.findChildViewById(rootView, id);
      if (keng5 == null) {
        break missingId;
      }

      id = R.id.keng_6;
      TextView keng6 = ViewBindings.findChildViewById(rootView, id);
      if (keng6 == null) {
        break missingId;
      }

      id = R.id.keng_7;
      TextView keng7 = ViewBindings.findChildViewById(rootView, id);
      if (keng7 == null) {
        break missingId;
      }

      id = R.id.login_layout;
      RelativeLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.login_view;
      TextView loginView = ViewBindings.findChildViewById(rootView, id);
      if (loginView == null) {
        break missingId;
      }

      id = R.id.max_number;
      // Same lookup pattern as the other views, but the expected type is the app's
      // SignDouScrollView. A plain ScrollView or other widget at this id would fail the implicit
      // cast rather than report a missing view.
      SignDouScrollView maxNumber = ViewBindings.findChildViewById(rootView, id);
      if (maxNumber == null) {
        break missingId;
      }

      id = R.id.number_layout;
      LinearLayout numberLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberLayout == null) {
        break missingId;
      }

      id = R.id.right_view_layout;
      RelativeLayout rightViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightViewLayout == null) {
        break missingId;
      }

      id = R.id.sign_black_view_1;
      ImageView signBlackView1 = ViewBindings.findChildViewById(rootView, id);
      if (signBlackView1 == null) {
        break missingId;
      }

      id = R.id.sign_black_view_2;
      ImageView signBlackView2 = ViewBindings.findChildViewById(rootView, id);
      if (signBlackView2 == null) {
        break missingId;
      }

      id = R.id.sign_black_view_3;
      ImageView signBlackView3 = ViewBindings.findChildViewById(rootView, id);
      if (signBlackView3 == null) {
        break missingId;
      }

      id = R.id.sign_black_view_4;
      ImageView signBlackView4 = ViewBindings.findChildViewById(rootView, id);
      if (signBlackView4 == null) {
        break missingId;
      }

      id = R.id.sign_black_view_5;
      ImageView signBlackView5 = ViewBindings.findChildViewById(rootView, id);
      if (signBlackView5 == null) {
        break missingId;
      }

      id = R.id.sign_black_view_6;
      ImageView signBlackView6 = ViewBindings.findChildViewById(rootView, id);
      if (signBlackView6 == null) {
        break missingId;
      }

      id = R.id.sign_black_view_7;
      ImageView signBlackView7 = ViewBindings.findChildViewById(rootView, id);
      if (signBlackView7 == null) {
        break missingId;
      }

      id = R.id.sign_spade;
      ImageView signSpade = ViewBindings.findChildViewById(rootView, id);
      if (signSpade == null) {
        break missingId;
      }

      id = R.id.sign_tag_view;
      TextView signTagView = ViewBindings.findChildViewById(rootView, id);
      if (signTagView == null) {
        break missingId;
      }

      id = R.id.sign_today_view;
      TextView signTodayView = ViewBindings.findChildViewById(rootView, id);
      if (signTodayView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the root itself to be a RelativeLayout. The root is never looked up by
      // id, so only its children are checked above.
      return new WidgetSignViewBinding((RelativeLayout) rootView, checkBoxView, cloudView,
          cloudView2, contentView, dayNumber, daySignsEntranceIv, dayTitle, dou1, dou2, dou3, dou4,
          dou5, dou6, dou7, douBgLayout, douTag, headImg, hintView, keng1, keng2, keng3, keng4,
          keng5, keng6, keng7, loginLayout, loginView, maxNumber, numberLayout, rightViewLayout,
          signBlackView1, signBlackView2, signBlackView3, signBlackView4, signBlackView5,
          signBlackView6, signBlackView7, signSpade, signTagView, signTodayView, titleView);
    }
    // Converts the failing numeric id back to its resource name, such as a package:id/name form,
    // so the message points to the layout entry instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch that type will also catch a mismatch
    // between the binding and the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
