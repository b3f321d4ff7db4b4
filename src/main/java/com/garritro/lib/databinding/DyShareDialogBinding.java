/*
 * Binds the twenty views of the dy_share_dialog layout under a ScrollView root: the dialog frame,
 * a share area with a CompleteGridView and image strip, a switch area, and a sign section of
 * ImageViews and texts. Inflating leads to bind, which finds nineteen views by id below the root
 * and uses the root itself for scrollView. The first id not found ends the lookups and is named in
 * a NullPointerException. Otherwise every field is set once and never changes.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;
import com.garritro.lib.ui.view.CompleteGridView;

public final class DyShareDialogBinding implements ViewBinding {
  /**
   * The ScrollView returned by getRoot; scrollView holds the same object.
   */
  @NonNull
  private final ScrollView root;

  @NonNull
  public final LinearLayout dialogContentLayout;

  @NonNull
  public final RelativeLayout dialogLayout;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Found under the id round_corner_with_image_close, whose name does not follow the field's, so a
   * rename on either side must keep the two matched.
   */
  @NonNull
  public final Button closeButton;

  @NonNull
  public final LinearLayout shareContentLayout;

  @NonNull
  public final CompleteGridView shareGridItems;

  @NonNull
  public final LinearLayout shareImgLayout;

  @NonNull
  public final RelativeLayout shareSwitchLayout;

  @NonNull
  public final RelativeLayout shareView;

  @NonNull
  public final ImageView signDouAnimatorFireView;

  @NonNull
  public final ImageView signDouFireView;

  @NonNull
  public final LinearLayout signQuestContentLayout;

  @NonNull
  public final TextView signQuestTitle;

  @NonNull
  public final ImageView signStar1;

  @NonNull
  public final ImageView signStar2;

  @NonNull
  public final ImageView signStar3;

  @NonNull
  public final TextView signSuccessTipView;

  @NonNull
  public final TextView signSwitchDes;

  @NonNull
  public final TextView signSwitchTitle;

  /**
   * Looked up under the id sing_switch_title_layout.
   */
  @NonNull
  public final LinearLayout signSwitchTitleLayout;

  /**
   * Takes root and scrollView as separate parameters, although bind passes the same ScrollView for
   * both.
   */
  private DyShareDialogBinding(@NonNull ScrollView root,
      @NonNull LinearLayout dialogContentLayout, @NonNull RelativeLayout dialogLayout,
      @NonNull ScrollView scrollView, @NonNull Button closeButton,
      @NonNull LinearLayout shareContentLayout, @NonNull CompleteGridView shareGridItems,
      @NonNull LinearLayout shareImgLayout, @NonNull RelativeLayout shareSwitchLayout,
      @NonNull RelativeLayout shareView, @NonNull ImageView signDouAnimatorFireView,
      @NonNull ImageView signDouFireView, @NonNull LinearLayout signQuestContentLayout,
      @NonNull TextView signQuestTitle, @NonNull ImageView signStar1, @NonNull ImageView signStar2,
      @NonNull ImageView signStar3, @NonNull TextView signSuccessTipView,
      @NonNull TextView signSwitchDes, @NonNull TextView signSwitchTitle,
      @NonNull LinearLayout signSwitchTitleLayout) {
    this.root = root;
    this.dialogContentLayout = dialogContentLayout;
    this.dialogLayout = dialogLayout;
    this.scrollView = scrollView;
    this.closeButton = closeButton;
    this.shareContentLayout = shareContentLayout;
    this.shareGridItems = shareGridItems;
    this.shareImgLayout = shareImgLayout;
    this.shareSwitchLayout = shareSwitchLayout;
    this.shareView = shareView;
    this.signDouAnimatorFireView = signDouAnimatorFireView;
    this.signDouFireView = signDouFireView;
    this.signQuestContentLayout = signQuestContentLayout;
    this.signQuestTitle = signQuestTitle;
    this.signStar1 = signStar1;
    this.signStar2 = signStar2;
    this.signStar3 = signStar3;
    this.signSuccessTipView = signSuccessTipView;
    this.signSwitchDes = signSwitchDes;
    this.signSwitchTitle = signSwitchTitle;
    this.signSwitchTitleLayout = signSwitchTitleLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static DyShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent, so the root carries no parent-derived layout params
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the root's layout params come from
    // parent, while attaching stays under attachToParent. With attachToParent true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.dy_share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyShareDialogBinding bind(@NonNull View rootView) {
    // id holds the view last looked up, named in the exception when it is missing.
    int id;
    // Each lookup stores its id first, and on null the break skips the rest. A missing
    // share_grid_items, for example, leaves id at that value and the message names it, while later
    // ids such as share_img_layout are never searched.
    missingId: {
      id = R.id.dialog_content_layout;
      LinearLayout dialogContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogContentLayout == null) {
        break missingId;
      }

      // dialog_layout is looked up after dialog_content_layout, and both must be present below the
      // root.
      id = R.id.dialog_layout;
      RelativeLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      // scrollView is the root itself, taken by cast rather than lookup. id still holds
      // dialog_layout here but is reassigned before the next check. A root that is not a
      // ScrollView throws ClassCastException at this point.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.round_corner_with_image_close;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.share_content_view;
      LinearLayout shareContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareContentLayout == null) {
        break missingId;
      }

      id = R.id.share_grid_items;
      CompleteGridView shareGridItems = ViewBindings.findChildViewById(rootView, id);
      if (shareGridItems == null) {
        break missingId;
      }

      id = R.id.share_img_layout;
      LinearLayout shareImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareImgLayout == null) {
        break missingId;
      }

      id = R.id.share_switch_layout;
      RelativeLayout shareSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareSwitchLayout == null) {
        break missingId;
      }

      // shareView is a RelativeLayout found by share_view and is distinct from the root.
      id = R.id.share_view;
      RelativeLayout shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      // sign_dou_animator_fire_view and sign_dou_fire_view are two separate ImageViews, and both
      // are required.
      id = R.id.sign_dou_animator_fire_view;
      ImageView signDouAnimatorFireView = ViewBindings.findChildViewById(rootView, id);
      if (signDouAnimatorFireView == null) {
        break missingId;
      }

      id = R.id.sign_dou_fire_view;
      ImageView signDouFireView = ViewBindings.findChildViewById(rootView, id);
      if (signDouFireView == null) {
        break missingId;
      }

      id = R.id.sign_quest_content_layout;
      LinearLayout signQuestContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (signQuestContentLayout == null) {
        break missingId;
      }

      id = R.id.sign_quest_title;
      TextView signQuestTitle = ViewBindings.findChildViewById(rootView, id);
      if (signQuestTitle == null) {
        break missingId;
      }

      // The three star views are searched in the order sign_star_1, sign_star_2, sign_star_3, so a
      // missing second star is reported before the third is searched.
      id = R.id.sign_star_1;
      ImageView signStar1 = ViewBindings.findChildViewById(rootView, id);
      if (signStar1 == null) {
        break missingId;
      }

      id = R.id.sign_star_2;
      ImageView signStar2 = ViewBindings.findChildViewById(rootView, id);
      if (signStar2 == null) {
        break missingId;
      }

      id = R.id.sign_star_3;
      ImageView signStar3 = ViewBindings.findChildViewById(rootView, id);
      if (signStar3 == null) {
        break missingId;
      }

      id = R.id.sign_success_tip_view;
      TextView signSuccessTipView = ViewBindings.findChildViewById(rootView, id);
      if (signSuccessTipView == null) {
        break missingId;
      }

      id = R.id.sign_switch_des;
      TextView signSwitchDes = ViewBindings.findChildViewById(rootView, id);
      if (signSwitchDes == null) {
        break missingId;
      }

      id = R.id.sign_switch_title;
      TextView signSwitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (signSwitchTitle == null) {
        break missingId;
      }

      id = R.id.sing_switch_title_layout;
      LinearLayout signSwitchTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (signSwitchTitleLayout == null) {
        break missingId;
      }

      // This cast repeats the one taken for scrollView, so root and scrollView refer to one view.
      return new DyShareDialogBinding((ScrollView) rootView, dialogContentLayout, dialogLayout,
          scrollView, closeButton, shareContentLayout, shareGridItems, shareImgLayout,
          shareSwitchLayout, shareView, signDouAnimatorFireView, signDouFireView,
          signQuestContentLayout, signQuestTitle, signStar1, signStar2, signStar3,
          signSuccessTipView, signSwitchDes, signSwitchTitle, signSwitchTitleLayout);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
