/*
 * Gives typed, non-null access to the views of the dynamic_header layout, whose root is a
 * LinearLayout, and to a nested DynamicRelatedBinding for the part with id related_header. inflate
 * loads the layout and passes its root to bind. bind looks up each required child in a fixed
 * order, builds the nested binding from the related_header view, and throws a NullPointerException
 * naming the first id it fails to find. A view missing inside the nested part is reported by
 * DynamicRelatedBinding.bind under its own id, so the message may name grid, related or tip
 * instead of an id from this layout.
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
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.ui.view.CommonUserInfoView;

public final class DynamicHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under R.id.alltab, whose spelling differs in case from this field's name.
   */
  @NonNull
  public final BaseTextView allTab;

  @NonNull
  public final TextView baby;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView dynamicCount;

  @NonNull
  public final ImageView dynamicHeaderBg;

  @NonNull
  public final TextView dynamicHeaderMonthSwitch;

  @NonNull
  public final TextView dynamicNewFans;

  @NonNull
  public final TextView dynamicNewFollow;

  @NonNull
  public final TextView fansCount;

  @NonNull
  public final TextView followCount;

  @NonNull
  public final RelativeLayout followCountView;

  @NonNull
  public final ImageView followDetail;

  @NonNull
  public final TextView giftCount;

  @NonNull
  public final LinearLayout giftLayout;

  @NonNull
  public final CircleImageView head;

  @NonNull
  public final CommonUserInfoView headDynamicUserTag;

  /**
   * Looked up under R.id.hottab, whose spelling differs in case from this field's name.
   */
  @NonNull
  public final BaseTextView hotTab;

  @NonNull
  public final RelativeLayout layoutTab;

  /**
   * Typed as plain View, so a view of any class with this id is accepted; the same holds for
   * lineHeaderHot.
   */
  @NonNull
  public final View lineHeaderAll;

  @NonNull
  public final View lineHeaderHot;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView officialCategory;

  @NonNull
  public final TextView officialDes;

  @NonNull
  public final ImageView officialIcon;

  @NonNull
  public final RelativeLayout officialInfo;

  /**
   * Holds the nested binding, not the related_header view. That view is reachable as
   * relatedBinding.getRoot(), since the nested bind keeps the view it was given as its root.
   */
  @NonNull
  public final DynamicRelatedBinding relatedBinding;

  @NonNull
  public final RelativeLayout rlHotTab;

  @NonNull
  public final LinearLayout tabstripLayout;

  @NonNull
  public final ImageView talentImg;

  /**
   * Only bind calls this, after checking each view. The argument order must match the assignments
   * below, because several arguments share a type and a swap would still compile.
   */
  private DynamicHeaderBinding(@NonNull LinearLayout rootView, @NonNull BaseTextView allTab,
      @NonNull TextView baby, @NonNull TextView desc, @NonNull TextView dynamicCount,
      @NonNull ImageView dynamicHeaderBg, @NonNull TextView dynamicHeaderMonthSwitch,
      @NonNull TextView dynamicNewFans, @NonNull TextView dynamicNewFollow,
      @NonNull TextView fansCount, @NonNull TextView followCount,
      @NonNull RelativeLayout followCountView, @NonNull ImageView followDetail,
      @NonNull TextView giftCount, @NonNull LinearLayout giftLayout, @NonNull CircleImageView head,
      @NonNull CommonUserInfoView headDynamicUserTag, @NonNull BaseTextView hotTab,
      @NonNull RelativeLayout layoutTab, @NonNull View lineHeaderAll, @NonNull View lineHeaderHot,
      @NonNull TextView location, @NonNull TextView officialCategory,
      @NonNull TextView officialDes, @NonNull ImageView officialIcon,
      @NonNull RelativeLayout officialInfo, @NonNull DynamicRelatedBinding relatedBinding,
      @NonNull RelativeLayout rlHotTab, @NonNull LinearLayout tabstripLayout,
      @NonNull ImageView talentImg) {
    this.rootView = rootView;
    this.allTab = allTab;
    this.baby = baby;
    this.desc = desc;
    this.dynamicCount = dynamicCount;
    this.dynamicHeaderBg = dynamicHeaderBg;
    this.dynamicHeaderMonthSwitch = dynamicHeaderMonthSwitch;
    this.dynamicNewFans = dynamicNewFans;
    this.dynamicNewFollow = dynamicNewFollow;
    this.fansCount = fansCount;
    this.followCount = followCount;
    this.followCountView = followCountView;
    this.followDetail = followDetail;
    this.giftCount = giftCount;
    this.giftLayout = giftLayout;
    this.head = head;
    this.headDynamicUserTag = headDynamicUserTag;
    this.hotTab = hotTab;
    this.layoutTab = layoutTab;
    this.lineHeaderAll = lineHeaderAll;
    this.lineHeaderHot = lineHeaderHot;
    this.location = location;
    this.officialCategory = officialCategory;
    this.officialDes = officialDes;
    this.officialIcon = officialIcon;
    this.officialInfo = officialInfo;
    this.relatedBinding = relatedBinding;
    this.rlHotTab = rlHotTab;
    this.tabstripLayout = tabstripLayout;
    this.talentImg = talentImg;
  }

  /**
   * Returns the LinearLayout that bind received, which after inflate is the root of the
   * dynamic_header layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not resolved against any container's
   * LayoutParams.
   */
  @NonNull
  public static DynamicHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply the root's layout
    // parameters. It still returns the root itself for bind, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.dynamic_header, parent, false);
    // attachToParent true requires a non-null parent; with a null parent addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout. Its cast happens only in the final constructor call, so a
   * root of another class fails with ClassCastException only after every lookup and the nested
   * bind have succeeded.
   */
  @NonNull
  public static DynamicHeaderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and is reported by the exception below.
    int id;
    // id holds the id of the lookup in progress, so after a break it names the missing view. For
    // example, if dynamic_header_month_switch is absent, the five lookups before it succeed and
    // the message names that id; the views after it are never checked.
    missingId: {
      id = R.id.alltab;
      // Assigning the generic result to BaseTextView inserts a cast, so a view with this id but
      // another class throws ClassCastException instead of being reported as missing.
      BaseTextView allTab = ViewBindings.findChildViewById(rootView, id);
      if (allTab == null) {
        break missingId;
      }

      id = R.id.baby;
      TextView baby = ViewBindings.findChildViewById(rootView, id);
      if (baby == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.dynamic_count;
      TextView dynamicCount = ViewBindings.findChildViewById(rootView, id);
      if (dynamicCount == null) {
        break missingId;
      }

      id = R.id.dynamic_header_bg;
      ImageView dynamicHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (dynamicHeaderBg == null) {
        break missingId;
      }

      id = R.id.dynamic_header_month_switch;
      TextView dynamicHeaderMonthSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dynamicHeaderMonthSwitch == null) {
        break missingId;
      }

      id = R.id.dynamic_new_fans;
      TextView dynamicNewFans = ViewBindings.findChildViewById(rootView, id);
      if (dynamicNewFans == null) {
        break missingId;
      }

      id = R.id.dynamic_new_follow;
      TextView dynamicNewFollow = ViewBindings.findChildViewById(rootView, id);
      if (dynamicNewFollow == null) {
        break missingId;
      }

      id = R.id.fans_count;
      TextView fansCount = ViewBindings.findChildViewById(rootView, id);
      if (fansCount == null) {
        break missingId;
      }

      id = R.id.follow_count;
      TextView followCount = ViewBindings.findChildViewById(rootView, id);
      if (followCount == null) {
        break missingId;
      }

      id = R.id.follow_count_view;
      RelativeLayout followCountView = ViewBindings.findChildViewById(rootView, id);
      if (followCountView == null) {
        break missingId;
      }

      id = R.id.follow_detail;
      ImageView followDetail = ViewBindings.findChildViewById(rootView, id);
      if (followDetail == null) {
        break missingId;
      }

      id = R.id.gift_count;
      TextView giftCount = ViewBindings.findChildViewById(rootView, id);
      if (giftCount == null) {
        break missingId;
      }

      id = R.id.gift_layout;
      LinearLayout giftLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftLayout == null) {
        break missingId;
      }

      id = R.id.head;
      CircleImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.head_dynamic_user_tag;
      CommonUserInfoView headDynamicUserTag = ViewBindings.findChildViewById(rootView, id);
      if (headDynamicUserTag == null) {
        break missingId;
      }

      id = R.id.hottab;
      BaseTextView hotTab = ViewBindings.findChildViewById(rootView, id);
      if (hotTab == null) {
        break missingId;
      }

      id = R.id.layout_tab;
      RelativeLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.line_header_all;
      // As a plain View this lookup accepts any view class, so it can fail only when the id is
      // absent.
      View lineHeaderAll = ViewBindings.findChildViewById(rootView, id);
      if (lineHeaderAll == null) {
        break missingId;
      }

      id = R.id.line_header_hot;
      View lineHeaderHot = ViewBindings.findChildViewById(rootView, id);
      if (lineHeaderHot == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.official_category;
      TextView officialCategory = ViewBindings.findChildViewById(rootView, id);
      if (officialCategory == null) {
        break missingId;
      }

      id = R.id.official_des;
      TextView officialDes = ViewBindings.findChildViewById(rootView, id);
      if (officialDes == null) {
        break missingId;
      }

      id = R.id.official_icon;
      ImageView officialIcon = ViewBindings.findChildViewById(rootView, id);
      if (officialIcon == null) {
        break missingId;
      }

      id = R.id.official_info;
      RelativeLayout officialInfo = ViewBindings.findChildViewById(rootView, id);
      if (officialInfo == null) {
        break missingId;
      }

      id = R.id.related_header;
      // Found as a plain View because it is the root of the nested part, whose children the nested
      // bind below checks.
      View relatedBinding = ViewBindings.findChildViewById(rootView, id);
      if (relatedBinding == null) {
        break missingId;
      }
      // Runs before the remaining lookups here. A view missing inside the nested part is therefore
      // thrown from DynamicRelatedBinding.bind under its own id, even if later views in this
      // layout are also missing. The related_header view must also be a LinearLayout to pass that
      // bind's cast.
      DynamicRelatedBinding binding_relatedBinding = DynamicRelatedBinding.bind(relatedBinding);

      id = R.id.rl_hot_tab;
      RelativeLayout rlHotTab = ViewBindings.findChildViewById(rootView, id);
      if (rlHotTab == null) {
        break missingId;
      }

      id = R.id.tabstrip_layout;
      LinearLayout tabstripLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabstripLayout == null) {
        break missingId;
      }

      id = R.id.talent_img;
      ImageView talentImg = ViewBindings.findChildViewById(rootView, id);
      if (talentImg == null) {
        break missingId;
      }

      // Reached only when all lookups and the nested bind succeeded. The nested binding, not the
      // raw related_header view, goes to the constructor.
      return new DynamicHeaderBinding((LinearLayout) rootView, allTab, baby, desc, dynamicCount,
          dynamicHeaderBg, dynamicHeaderMonthSwitch, dynamicNewFans, dynamicNewFollow, fansCount,
          followCount, followCountView, followDetail, giftCount, giftLayout, head,
          headDynamicUserTag, hotTab, layoutTab, lineHeaderAll, lineHeaderHot, location,
          officialCategory, officialDes, officialIcon, officialInfo, binding_relatedBinding,
          rlHotTab, tabstripLayout, talentImg);
    }
    // getResourceName gives the full package:type/entry name, so the message names the view
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
