/*
 * Binds the day-sign dialog item, a RelativeLayout root with eighteen required descendants: nine
 * TextViews, four RelativeLayout containers, three ImageViews, a RoundCornerImageView and a
 * CircleImageView. Callers either inflate the layout or pass an existing root to bind, and both
 * paths converge in bind. bind resolves all eighteen IDs before any instance exists, so a
 * constructed binding never holds a null view. The fields are public and final, so callers read
 * and change the views directly but cannot replace them.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.ui.view.RoundCornerImageView;

public final class ItemDialogDaySignBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; every other field is a view found beneath this one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView dayNumberView;

  /**
   * Declared with the library's rounded-corner image type, so the view found at this ID must be of
   * that type or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RoundCornerImageView daySignBgIv;

  @NonNull
  public final ImageView daySignCoverIv;

  @NonNull
  public final RelativeLayout daySignRl;

  @NonNull
  public final TextView dayView;

  @NonNull
  public final TextView endTextView;

  /**
   * As with daySignBgIv, this custom type is checked only when bind assigns the lookup result.
   */
  @NonNull
  public final CircleImageView headerImageView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final RelativeLayout shareContentRl;

  @NonNull
  public final ImageView shareDaySignBgIv;

  @NonNull
  public final TextView startTextView;

  @NonNull
  public final RelativeLayout unlockContentRl;

  @NonNull
  public final TextView unlockHintTv;

  @NonNull
  public final TextView vipUnlockTv;

  @NonNull
  public final TextView yuandouUnlockTv;

  @NonNull
  public final ImageView yxySeedIconIv;

  /**
   * Only bind calls this constructor, and only after every lookup succeeded, which is why each
   * argument can be marked non-null.
   */
  private ItemDialogDaySignBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull TextView dateView,
      @NonNull TextView dayNumberView, @NonNull RoundCornerImageView daySignBgIv,
      @NonNull ImageView daySignCoverIv, @NonNull RelativeLayout daySignRl,
      @NonNull TextView dayView, @NonNull TextView endTextView,
      @NonNull CircleImageView headerImageView, @NonNull TextView nameView,
      @NonNull RelativeLayout shareContentRl, @NonNull ImageView shareDaySignBgIv,
      @NonNull TextView startTextView, @NonNull RelativeLayout unlockContentRl,
      @NonNull TextView unlockHintTv, @NonNull TextView vipUnlockTv,
      @NonNull TextView yuandouUnlockTv, @NonNull ImageView yxySeedIconIv) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.dateView = dateView;
    this.dayNumberView = dayNumberView;
    this.daySignBgIv = daySignBgIv;
    this.daySignCoverIv = daySignCoverIv;
    this.daySignRl = daySignRl;
    this.dayView = dayView;
    this.endTextView = endTextView;
    this.headerImageView = headerImageView;
    this.nameView = nameView;
    this.shareContentRl = shareContentRl;
    this.shareDaySignBgIv = shareDaySignBgIv;
    this.startTextView = startTextView;
    this.unlockContentRl = unlockContentRl;
    this.unlockHintTv = unlockHintTv;
    this.vipUnlockTv = vipUnlockTv;
    this.yuandouUnlockTv = yuandouUnlockTv;
    this.yxySeedIconIv = yxySeedIconIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogDaySignBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation with no parent: the root gets no layout parameters from a container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogDaySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call, so bind receives the item's root. When
    // attachToParent is true the root is added manually, and a null parent then fails in addView.
    View root = inflater.inflate(R.layout.item_dialog_day_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogDaySignBinding bind(@NonNull View rootView) {
    int id;
    // This labeled block is the single exit for failures, because every lookup stores its ID in id
    // first. For example, if day_view is missing, the first six lookups succeed, id is set to
    // R.id.day_view, the null check breaks, and the message names that ID.
    missingId: {
      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.date_view;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.day_number_view;
      TextView dayNumberView = ViewBindings.findChildViewById(rootView, id);
      if (dayNumberView == null) {
        break missingId;
      }

      id = R.id.day_sign_bg_iv;
      RoundCornerImageView daySignBgIv = ViewBindings.findChildViewById(rootView, id);
      if (daySignBgIv == null) {
        break missingId;
      }

      id = R.id.day_sign_cover_iv;
      ImageView daySignCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (daySignCoverIv == null) {
        break missingId;
      }

      id = R.id.day_sign_rl;
      RelativeLayout daySignRl = ViewBindings.findChildViewById(rootView, id);
      if (daySignRl == null) {
        break missingId;
      }

      id = R.id.day_view;
      TextView dayView = ViewBindings.findChildViewById(rootView, id);
      if (dayView == null) {
        break missingId;
      }

      id = R.id.end_text_view;
      TextView endTextView = ViewBindings.findChildViewById(rootView, id);
      if (endTextView == null) {
        break missingId;
      }

      id = R.id.header_image_view;
      CircleImageView headerImageView = ViewBindings.findChildViewById(rootView, id);
      if (headerImageView == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.share_content_rl;
      RelativeLayout shareContentRl = ViewBindings.findChildViewById(rootView, id);
      if (shareContentRl == null) {
        break missingId;
      }

      id = R.id.share_day_sign_bg_iv;
      ImageView shareDaySignBgIv = ViewBindings.findChildViewById(rootView, id);
      if (shareDaySignBgIv == null) {
        break missingId;
      }

      id = R.id.start_text_view;
      TextView startTextView = ViewBindings.findChildViewById(rootView, id);
      if (startTextView == null) {
        break missingId;
      }

      id = R.id.unlock_content_rl;
      RelativeLayout unlockContentRl = ViewBindings.findChildViewById(rootView, id);
      if (unlockContentRl == null) {
        break missingId;
      }

      id = R.id.unlock_hint_tv;
      TextView unlockHintTv = ViewBindings.findChildViewById(rootView, id);
      if (unlockHintTv == null) {
        break missingId;
      }

      id = R.id.vip_unlock_tv;
      TextView vipUnlockTv = ViewBindings.findChildViewById(rootView, id);
      if (vipUnlockTv == null) {
        break missingId;
      }

      id = R.id.yuandou_unlock_tv;
      TextView yuandouUnlockTv = ViewBindings.findChildViewById(rootView, id);
      if (yuandouUnlockTv == null) {
        break missingId;
      }

      id = R.id.yxy_seed_icon_iv;
      ImageView yxySeedIconIv = ViewBindings.findChildViewById(rootView, id);
      if (yxySeedIconIv == null) {
        break missingId;
      }

      // Reached only if all eighteen lookups returned non-null. The cast of rootView to
      // RelativeLayout still fails with ClassCastException when bind is given a root of another
      // type.
      return new ItemDialogDaySignBinding((RelativeLayout) rootView, contentLayout, dateView,
          dayNumberView, daySignBgIv, daySignCoverIv, daySignRl, dayView, endTextView,
          headerImageView, nameView, shareContentRl, shareDaySignBgIv, startTextView,
          unlockContentRl, unlockHintTv, vipUnlockTv, yuandouUnlockTv, yxySeedIconIv);
    }
    // getResourceName turns the numeric ID into a package:type/entry name for the message. It
    // throws Resources.NotFoundException if the ID is not among the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
