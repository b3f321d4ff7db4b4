/*
 * Binds activity_pay_new to typed fields for its agreement controls, close button, pay info views,
 * confirm button, pay type list, product text, rule view and price texts. inflate loads the layout
 * and passes its root to bind. bind resolves fourteen children one at a time and throws naming the
 * first absent one, so a returned binding has every field set. The root RelativeLayout doubles as
 * the container field.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.biz.pay.PayControlItemView;
import com.garritro.lib.R;
import com.garritro.lib.ui.view.DisableClickableButton;

public final class ActivityPayNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each field's declared type is enforced when bind assigns it. A view with the right id but
   * another class throws ClassCastException there, not the missing-view exception.
   */
  @NonNull
  public final CheckBox agreementCheckBox;

  /**
   * Typed as Button, so the view with pay_agreement_text must be a Button or a subclass.
   */
  @NonNull
  public final Button agreementText;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final PayControlItemView payInfoItemView;

  @NonNull
  public final LinearLayout payInfoView;

  /**
   * Same object as the root returned by getRoot; bind casts it rather than looking it up.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final DisableClickableButton payOkButton;

  @NonNull
  public final TextView payTitle;

  @NonNull
  public final ListView payTypeList;

  @NonNull
  public final TextView proNameContent;

  @NonNull
  public final LinearLayout ruleView;

  @NonNull
  public final TextView simplePrice;

  @NonNull
  public final TextView simplePriceSuffix;

  @NonNull
  public final LinearLayout simpleTitleView;

  /**
   * Sixteen positional parameters in field order. Several share a type (four TextViews, four
   * LinearLayouts), so swapping two of them still compiles.
   */
  private ActivityPayNewBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox agreementCheckBox, @NonNull Button agreementText,
      @NonNull LinearLayout bottomLayout, @NonNull ImageView closeButton,
      @NonNull PayControlItemView payInfoItemView, @NonNull LinearLayout payInfoView,
      @NonNull RelativeLayout container, @NonNull DisableClickableButton payOkButton,
      @NonNull TextView payTitle, @NonNull ListView payTypeList,
      @NonNull TextView proNameContent, @NonNull LinearLayout ruleView,
      @NonNull TextView simplePrice, @NonNull TextView simplePriceSuffix,
      @NonNull LinearLayout simpleTitleView) {
    this.rootView = rootView;
    this.agreementCheckBox = agreementCheckBox;
    this.agreementText = agreementText;
    this.bottomLayout = bottomLayout;
    this.closeButton = closeButton;
    this.payInfoItemView = payInfoItemView;
    this.payInfoView = payInfoView;
    this.container = container;
    this.payOkButton = payOkButton;
    this.payTitle = payTitle;
    this.payTypeList = payTypeList;
    this.proNameContent = proNameContent;
    this.ruleView = ruleView;
    this.simplePrice = simplePrice;
    this.simplePriceSuffix = simplePriceSuffix;
    this.simpleTitleView = simpleTitleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params, and the attach happens separately below.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_pay_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayNewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves the first missing id. The order is fixed:
    // with pay_close and rule_view both absent, the message names pay_close.
    missingId: {
      id = R.id.pay_agreement;
      CheckBox agreementCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckBox == null) {
        break missingId;
      }

      id = R.id.pay_agreement_text;
      Button agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.pay_bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.pay_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.pay_info_item_view;
      PayControlItemView payInfoItemView = ViewBindings.findChildViewById(rootView, id);
      if (payInfoItemView == null) {
        break missingId;
      }

      id = R.id.pay_info_view;
      LinearLayout payInfoView = ViewBindings.findChildViewById(rootView, id);
      if (payInfoView == null) {
        break missingId;
      }

      // Cast mid-sequence. A root that is not a RelativeLayout throws ClassCastException only
      // after the first six lookups succeed.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.pay_ok;
      DisableClickableButton payOkButton = ViewBindings.findChildViewById(rootView, id);
      if (payOkButton == null) {
        break missingId;
      }

      id = R.id.pay_title;
      TextView payTitle = ViewBindings.findChildViewById(rootView, id);
      if (payTitle == null) {
        break missingId;
      }

      id = R.id.pay_type_list;
      ListView payTypeList = ViewBindings.findChildViewById(rootView, id);
      if (payTypeList == null) {
        break missingId;
      }

      id = R.id.proNameContent;
      TextView proNameContent = ViewBindings.findChildViewById(rootView, id);
      if (proNameContent == null) {
        break missingId;
      }

      id = R.id.rule_view;
      LinearLayout ruleView = ViewBindings.findChildViewById(rootView, id);
      if (ruleView == null) {
        break missingId;
      }

      id = R.id.simple_price;
      TextView simplePrice = ViewBindings.findChildViewById(rootView, id);
      if (simplePrice == null) {
        break missingId;
      }

      id = R.id.simple_price_suffix;
      TextView simplePriceSuffix = ViewBindings.findChildViewById(rootView, id);
      if (simplePriceSuffix == null) {
        break missingId;
      }

      id = R.id.simple_title_view;
      LinearLayout simpleTitleView = ViewBindings.findChildViewById(rootView, id);
      if (simpleTitleView == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, with container placed between payInfoView and
      // payOkButton. container and the root argument are the same object.
      return new ActivityPayNewBinding((RelativeLayout) rootView, agreementCheckBox, agreementText,
          bottomLayout, closeButton, payInfoItemView, payInfoView, container, payOkButton,
          payTitle, payTypeList, proNameContent, ruleView, simplePrice, simplePriceSuffix,
          simpleTitleView);
    }
    // Converts the id that triggered the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
