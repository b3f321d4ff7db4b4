/*
 * Holds references to the LinearLayout root of the virtual_money_exchange_item layout and nineteen
 * of its child views, so callers can reach them without repeated lookups. Either inflate overload
 * builds the view tree and passes it to bind. A caller that already has the tree can call bind
 * directly. bind resolves every id and calls the private constructor only when all of them are
 * found, so an instance never holds a null view. The binding has no state beyond its final fields
 * and does not change after construction.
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

public final class VirtualMoneyExchangeItemBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the passed view to LinearLayout, so a root of any other
   * type fails with ClassCastException before this field can be set.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and is set once by the constructor. Its value comes from a
   * lookup that bind has already checked for null, which is what the NonNull annotations rely on.
   */
  @NonNull
  public final TextView beanCount;

  @NonNull
  public final TextView beanCountUnit;

  @NonNull
  public final View bottomView;

  @NonNull
  public final TextView cancelPay;

  @NonNull
  public final TextView desc;

  @NonNull
  public final RelativeLayout detailView;

  @NonNull
  public final TextView exchangeStatus;

  @NonNull
  public final TextView expired;

  @NonNull
  public final View frame;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout imageArea;

  @NonNull
  public final RelativeLayout itemContentView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView plus;

  @NonNull
  public final LinearLayout priceView;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView toPay;

  @NonNull
  public final View topView;

  /**
   * The constructor is private, so instances come only from bind, which guarantees that every
   * argument is non-null. The arguments follow the same order in which bind looks the views up.
   */
  private VirtualMoneyExchangeItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView beanCount, @NonNull TextView beanCountUnit, @NonNull View bottomView,
      @NonNull TextView cancelPay, @NonNull TextView desc, @NonNull RelativeLayout detailView,
      @NonNull TextView exchangeStatus, @NonNull TextView expired, @NonNull View frame,
      @NonNull ImageView image, @NonNull FrameLayout imageArea,
      @NonNull RelativeLayout itemContentView, @NonNull View line, @NonNull TextView money,
      @NonNull TextView plus, @NonNull LinearLayout priceView, @NonNull TextView time,
      @NonNull TextView toPay, @NonNull View topView) {
    this.rootView = rootView;
    this.beanCount = beanCount;
    this.beanCountUnit = beanCountUnit;
    this.bottomView = bottomView;
    this.cancelPay = cancelPay;
    this.desc = desc;
    this.detailView = detailView;
    this.exchangeStatus = exchangeStatus;
    this.expired = expired;
    this.frame = frame;
    this.image = image;
    this.imageArea = imageArea;
    this.itemContentView = itemContentView;
    this.line = line;
    this.money = money;
    this.plus = plus;
    this.priceView = priceView;
    this.time = time;
    this.toPay = toPay;
    this.topView = topView;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. LayoutInflater then has nothing to build LayoutParams from, so the
   * layout_ attributes on the root are not kept.
   */
  @NonNull
  public static VirtualMoneyExchangeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because parent.addView is
   * then called on it directly.
   */
  @NonNull
  public static VirtualMoneyExchangeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching LayoutParams. Attaching is always
    // false, so the returned view is the layout root itself and not parent, which bind needs.
    View root = inflater.inflate(R.layout.virtual_money_exchange_item, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child, using the LayoutParams created during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree holding this layout, whether just inflated or inflated elsewhere. It
   * throws NullPointerException naming the first id not found, and ClassCastException if rootView
   * is not a LinearLayout.
   */
  @NonNull
  public static VirtualMoneyExchangeItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // Each failed lookup breaks out of the labeled block while id still holds the id that failed.
    // The code after the block runs only on that path, because finding every view ends in the
    // return.
    missingId: {
      // Lookups run in this order, so if both desc and money are absent, the message names desc
      // (checked fifth) and not money (checked fourteenth).
      id = R.id.bean_count;
      TextView beanCount = ViewBindings.findChildViewById(rootView, id);
      if (beanCount == null) {
        break missingId;
      }

      id = R.id.bean_count_unit;
      TextView beanCountUnit = ViewBindings.findChildViewById(rootView, id);
      if (beanCountUnit == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.cancel_pay;
      TextView cancelPay = ViewBindings.findChildViewById(rootView, id);
      if (cancelPay == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.detail_view;
      RelativeLayout detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.exchange_status;
      TextView exchangeStatus = ViewBindings.findChildViewById(rootView, id);
      if (exchangeStatus == null) {
        break missingId;
      }

      id = R.id.expired;
      TextView expired = ViewBindings.findChildViewById(rootView, id);
      if (expired == null) {
        break missingId;
      }

      id = R.id.frame;
      View frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_area;
      FrameLayout imageArea = ViewBindings.findChildViewById(rootView, id);
      if (imageArea == null) {
        break missingId;
      }

      id = R.id.item_content_view;
      RelativeLayout itemContentView = ViewBindings.findChildViewById(rootView, id);
      if (itemContentView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.plus;
      TextView plus = ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      id = R.id.price_view;
      LinearLayout priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.to_pay;
      TextView toPay = ViewBindings.findChildViewById(rootView, id);
      if (toPay == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. Because the root cast comes after the
      // child checks, a missing child is reported before a wrong root type.
      return new VirtualMoneyExchangeItemBinding((LinearLayout) rootView, beanCount, beanCountUnit,
          bottomView, cancelPay, desc, detailView, exchangeStatus, expired, frame, image, imageArea,
          itemContentView, line, money, plus, priceView, time, toPay, topView);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing bean_count
    // yields a message ending in id/bean_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
