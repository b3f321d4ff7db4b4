/*
 * Wraps a layout rooted in a RelativeLayout and exposes its buttons, text views, images and a
 * FlexboxLayout. It also holds the binding of an included sub-layout, accountLayout, which is
 * wrapped in its own LayoutAccountPhoneBinding rather than kept as a raw view. Both inflate
 * overloads inflate unattached and then call bind. bind resolves the included layout first and
 * then fourteen more views, in a fixed order. It stops at the first missing ID and throws with
 * that ID's resource name, so a built instance has every field set.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding object, not a view. The views inside the included layout are reached
   * through this object's own fields.
   */
  @NonNull
  public final LayoutAccountPhoneBinding accountLayout;

  @NonNull
  public final Button aliLoginBtn;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final Button huaweibt;

  @NonNull
  public final TextView passwordLogin;

  @NonNull
  public final Button qqbt;

  @NonNull
  public final TextView registerLogin;

  @NonNull
  public final TextView registerView;

  @NonNull
  public final FlexboxLayout thirdLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView touristLoginTv;

  @NonNull
  public final Button weibobt;

  @NonNull
  public final Button weixinbt;

  @NonNull
  public final Button xiaomi;

  /**
   * Private, so instances come only from bind once the nested binding and all fourteen other views
   * have been resolved. The parameter order must match the call in bind.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutAccountPhoneBinding accountLayout, @NonNull Button aliLoginBtn,
      @NonNull ImageView back, @NonNull ImageView bgView, @NonNull Button huaweibt,
      @NonNull TextView passwordLogin, @NonNull Button qqbt, @NonNull TextView registerLogin,
      @NonNull TextView registerView, @NonNull FlexboxLayout thirdLayout, @NonNull TextView title,
      @NonNull TextView touristLoginTv, @NonNull Button weibobt, @NonNull Button weixinbt,
      @NonNull Button xiaomi) {
    this.rootView = rootView;
    this.accountLayout = accountLayout;
    this.aliLoginBtn = aliLoginBtn;
    this.back = back;
    this.bgView = bgView;
    this.huaweibt = huaweibt;
    this.passwordLogin = passwordLogin;
    this.qqbt = qqbt;
    this.registerLogin = registerLogin;
    this.registerView = registerView;
    this.thirdLayout = thirdLayout;
    this.title = title;
    this.touristLoginTv = touristLoginTv;
    this.weibobt = weibobt;
    this.weixinbt = weixinbt;
    this.xiaomi = xiaomi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout parameters and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching is a separate addView step. That
    // step fails if the flag is true and the parent is null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.account_layout;
      // The included layout is fetched as a plain View because its root is what gets handed to
      // LayoutAccountPhoneBinding.bind. A missing include breaks out here, before any other view
      // is checked.
      View accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }
      // Binding the nested layout happens before the remaining lookups, so whatever that call does
      // with the included subtree takes place even if a later view turns out to be missing.
      LayoutAccountPhoneBinding binding_accountLayout = LayoutAccountPhoneBinding.bind(accountLayout);

      // From here on, each lookup sets id first, so a break reports the exact view that failed. If
      // qqbt is missing, for example, the error names qqbt, and register_login through xiaomi are
      // never looked up.
      id = R.id.ali_login_btn;
      Button aliLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (aliLoginBtn == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bg_view;
      ImageView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.huaweibt;
      Button huaweibt = ViewBindings.findChildViewById(rootView, id);
      if (huaweibt == null) {
        break missingId;
      }

      id = R.id.password_login;
      TextView passwordLogin = ViewBindings.findChildViewById(rootView, id);
      if (passwordLogin == null) {
        break missingId;
      }

      id = R.id.qqbt;
      Button qqbt = ViewBindings.findChildViewById(rootView, id);
      if (qqbt == null) {
        break missingId;
      }

      id = R.id.register_login;
      TextView registerLogin = ViewBindings.findChildViewById(rootView, id);
      if (registerLogin == null) {
        break missingId;
      }

      id = R.id.register_view;
      TextView registerView = ViewBindings.findChildViewById(rootView, id);
      if (registerView == null) {
        break missingId;
      }

      id = R.id.third_layout;
      FlexboxLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tourist_login_tv;
      TextView touristLoginTv = ViewBindings.findChildViewById(rootView, id);
      if (touristLoginTv == null) {
        break missingId;
      }

      id = R.id.weibobt;
      Button weibobt = ViewBindings.findChildViewById(rootView, id);
      if (weibobt == null) {
        break missingId;
      }

      id = R.id.weixinbt;
      Button weixinbt = ViewBindings.findChildViewById(rootView, id);
      if (weixinbt == null) {
        break missingId;
      }

      id = R.id.xiaomi;
      Button xiaomi = ViewBindings.findChildViewById(rootView, id);
      if (xiaomi == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new ActivityLoginBinding((RelativeLayout) rootView, binding_accountLayout, aliLoginBtn,
          back, bgView, huaweibt, passwordLogin, qqbt, registerLogin, registerView, thirdLayout,
          title, touristLoginTv, weibobt, weixinbt, xiaomi);
    }
    // getResourceName turns the failed numeric ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
