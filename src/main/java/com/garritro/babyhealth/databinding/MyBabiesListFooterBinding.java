/*
 * Holds typed references to the four child views of the my_babies_list_footer layout, whose root
 * is a LinearLayout, so callers reach them without repeated id lookups. Both inflate overloads
 * build the view tree and hand it to bind. bind looks up each child by id in a fixed order and
 * stops at the first absent one, throwing an error that names that id. Because the constructor is
 * private, a binding exists only after every required view has been found.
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

/**
 * 我的 宝宝卡片的底部 视图
 * 包括 添加宝宝 button 和 退出登录 button
 */
public final class MyBabiesListFooterBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addBabyFlag;

  @NonNull
  public final TextView addText;

  @NonNull
  public final View footerPadding;

  @NonNull
  public final TextView logoutAccountView;

  private MyBabiesListFooterBinding(@NonNull LinearLayout rootView, @NonNull ImageView addBabyFlag,
      @NonNull TextView addText, @NonNull View footerPadding,
      @NonNull TextView logoutAccountView) {
    this.rootView = rootView;
    this.addBabyFlag = addBabyFlag;
    this.addText = addText;
    this.footerPadding = footerPadding;
    this.logoutAccountView = logoutAccountView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyBabiesListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated detached and added by hand afterwards, so the parent still
   * supplies layout params even when attachToParent is false.
   */
  @NonNull
  public static MyBabiesListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_babies_list_footer, parent, false);
    if (attachToParent) {
      // The parent is marked nullable but is dereferenced here, so attachToParent=true with a null
      // parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup only searches below rootView, and lookups run in field order, so with two views
   * missing the error names the earlier one, add_baby_flag before add_text.
   */
  @NonNull
  public static MyBabiesListFooterBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.add_baby_flag;
      ImageView addBabyFlag = ViewBindings.findChildViewById(rootView, id);
      if (addBabyFlag == null) {
        break missingId;
      }

      id = R.id.add_text;
      TextView addText = ViewBindings.findChildViewById(rootView, id);
      if (addText == null) {
        break missingId;
      }

      id = R.id.footer_padding;
      View footerPadding = ViewBindings.findChildViewById(rootView, id);
      if (footerPadding == null) {
        break missingId;
      }

      id = R.id.logout_account_view;
      TextView logoutAccountView = ViewBindings.findChildViewById(rootView, id);
      if (logoutAccountView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException after every
      // child lookup has already succeeded.
      return new MyBabiesListFooterBinding((LinearLayout) rootView, addBabyFlag, addText,
          footerPadding, logoutAccountView);
    }
    // Only reached through a break, when id still holds the resource id of the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
