/*
 * Holds typed references to the fifteen named views of the slot machine layout under a
 * RelativeLayout root. They are two buttons, three LinearLayouts, four text views, an image, a
 * check box, three BaseRecyclerView instances and an AutoScrollRecyclerView. Callers go from
 * inflate to bind to the private constructor. bind checks every id in a fixed order, and the first
 * one absent aborts construction with an exception naming it. The fields are final and set once,
 * so the references stay tied to the one inflated tree for the life of the binding.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.garritro.babyhealth.biz.slotmachine.view.AutoScrollRecyclerView;
import com.garritro.lib.ui.view.BaseRecyclerView;

public final class ActivitySlotmachineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button slotmachineClose;

  @NonNull
  public final Button slotmachineLottery;

  @NonNull
  public final LinearLayout slotmachineLotteryLayout;

  @NonNull
  public final TextView slotmachineResultHint;

  @NonNull
  public final ImageView slotmachineResultImg;

  @NonNull
  public final LinearLayout slotmachineResultLayout;

  @NonNull
  public final CheckBox slotmachineResultSignRemindCheck;

  @NonNull
  public final TextView slotmachineResultSignRemindText;

  @NonNull
  public final TextView slotmachineResultText;

  /**
   * The three scroll fields share one type, so they are told apart only by id and by their
   * position in the constructor call.
   */
  @NonNull
  public final BaseRecyclerView slotmachineScroll1;

  @NonNull
  public final BaseRecyclerView slotmachineScroll2;

  @NonNull
  public final BaseRecyclerView slotmachineScroll3;

  @NonNull
  public final LinearLayout slotmachineScrollLayout;

  @NonNull
  public final TextView slotmachineTitle;

  /**
   * Declared as AutoScrollRecyclerView, not BaseRecyclerView. bind casts to that class, so the
   * layout's view with this id must be an instance of it.
   */
  @NonNull
  public final AutoScrollRecyclerView slotmachineUserList;

  private ActivitySlotmachineBinding(@NonNull RelativeLayout rootView,
      @NonNull Button slotmachineClose, @NonNull Button slotmachineLottery,
      @NonNull LinearLayout slotmachineLotteryLayout, @NonNull TextView slotmachineResultHint,
      @NonNull ImageView slotmachineResultImg, @NonNull LinearLayout slotmachineResultLayout,
      @NonNull CheckBox slotmachineResultSignRemindCheck,
      @NonNull TextView slotmachineResultSignRemindText, @NonNull TextView slotmachineResultText,
      @NonNull BaseRecyclerView slotmachineScroll1, @NonNull BaseRecyclerView slotmachineScroll2,
      @NonNull BaseRecyclerView slotmachineScroll3, @NonNull LinearLayout slotmachineScrollLayout,
      @NonNull TextView slotmachineTitle, @NonNull AutoScrollRecyclerView slotmachineUserList) {
    this.rootView = rootView;
    this.slotmachineClose = slotmachineClose;
    this.slotmachineLottery = slotmachineLottery;
    this.slotmachineLotteryLayout = slotmachineLotteryLayout;
    this.slotmachineResultHint = slotmachineResultHint;
    this.slotmachineResultImg = slotmachineResultImg;
    this.slotmachineResultLayout = slotmachineResultLayout;
    this.slotmachineResultSignRemindCheck = slotmachineResultSignRemindCheck;
    this.slotmachineResultSignRemindText = slotmachineResultSignRemindText;
    this.slotmachineResultText = slotmachineResultText;
    this.slotmachineScroll1 = slotmachineScroll1;
    this.slotmachineScroll2 = slotmachineScroll2;
    this.slotmachineScroll3 = slotmachineScroll3;
    this.slotmachineScrollLayout = slotmachineScrollLayout;
    this.slotmachineTitle = slotmachineTitle;
    this.slotmachineUserList = slotmachineUserList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySlotmachineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is created detached and its layout attributes are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySlotmachineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate hands back the inflated root itself rather than parent. The separate
    // addView keeps attaching optional, and bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_slotmachine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySlotmachineBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.slotmachine_close;
      // findChildViewById is generic, so the declared type here fixes the cast. A view with this
      // id but a different class throws ClassCastException instead of taking the missing-id path.
      Button slotmachineClose = ViewBindings.findChildViewById(rootView, id);
      if (slotmachineClose == null) {
        break missingId;
      }

      id = R.id.slotmachine_lottery;
      Button slotmachineLottery = ViewBindings.findChildViewById(rootView, id);
      if (slotmachineLottery == null) {
        break missingId;
      }

      id = R.id.slotmachine_lottery_layout;
      LinearLayout slotmachineLotteryLayout = ViewBindings.findChildViewById(rootView, id);
      if (slotmachineLotteryLayout == null) {
        break missingId;
      }

      id = R.id.slotmachine_result_hint;
      TextView slotmachineResultHint = ViewBindings.findChildViewById(rootView, id);
      if (slotmachineResultHint == null) {
        break missingId;
      }

      id = R.id.slotmachine_result_img;
      ImageView slotmachineResultImg = ViewBindings.findChildViewById(rootView, id);
      if (slotmachineResultImg == null) {
        break missingId;
      }

      id = R.id.slotmachine_result_layout;
      LinearLayout slotmachineResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (slotmachineResultLayout == null) {
        break missingId;
      }

      id = R.id.slotmachine_result_sign_remind_check;
      // The cast applies to a CheckBox just as to the others. A plain TextView under this id would
      // fail here, not be reported as missing.
      CheckBox slotmachineResultSignRemindCheck = ViewBindings.findChildViewById(rootView, id);
      if (slotmachineResultSignRemindCheck == null) {
        break missingId;
      }

      id = R.id.slotmachine_result_sign_remind_text;
      TextView slotmachineResultSignRemindText = ViewBindings.findChildViewById(rootView, id);
      if (slotmachineResultSignRemindText == null) {
        break missingId;
      }

      id = R.id.slotmachine_result_text;
      TextView slotmachineResultText = ViewBindings.findChildViewById(rootView, id);
      if (slotmachineResultText == null) {
        break missingId;
      }

      id = R.id.slotmachine_scroll1;
      BaseRecyclerView slotmachineScroll1 = ViewBindings.findChildViewById(rootView, id);
      if (slotmachineScroll1 == null) {
        break missingId;
      }

      id = R.id.slotmachine_scroll2;
      BaseRecyclerView slotmachineScroll2 = ViewBindings.findChildViewById(rootView, id);
      if (slotmachineScroll2 == null) {
        break missingId;
      }

      id = R.id.slotmachine_scroll3;
      BaseRecyclerView slotmachineScroll3 = ViewBindings.findChildViewById(rootView, id);
      if (slotmachineScroll3 == null) {
        break missingId;
      }

      id = R.id.slotmachine_scroll_layout;
      LinearLayout slotmachineScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (slotmachineScrollLayout == null) {
        break missingId;
      }

      id = R.id.slotmachine_title;
      TextView slotmachineTitle = ViewBindings.findChildViewById(rootView, id);
      if (slotmachineTitle == null) {
        break missingId;
      }

      id = R.id.slotmachine_user_list;
      // This is the last check. Reaching the return below means all fifteen lookups produced
      // non-null views.
      AutoScrollRecyclerView slotmachineUserList = ViewBindings.findChildViewById(rootView, id);
      if (slotmachineUserList == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, which throws ClassCastException if the layout root is
      // another type. Arguments follow the constructor order by hand. Swapping same-typed
      // neighbours, such as the three scroll views or the four text views, would still compile but
      // mislabel the fields.
      return new ActivitySlotmachineBinding((RelativeLayout) rootView, slotmachineClose,
          slotmachineLottery, slotmachineLotteryLayout, slotmachineResultHint, slotmachineResultImg,
          slotmachineResultLayout, slotmachineResultSignRemindCheck, slotmachineResultSignRemindText,
          slotmachineResultText, slotmachineScroll1, slotmachineScroll2, slotmachineScroll3,
          slotmachineScrollLayout, slotmachineTitle, slotmachineUserList);
    }
    // Reached only through a break. id still holds the failed lookup, so when several views are
    // missing only the first in check order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
