/*
 * Holds typed references to the views of the mine item layout, whose root is a MineItemView. bind
 * looks up ten child views by id in a fixed order and builds the binding only when all of them are
 * present. On the first missing view it throws a NullPointerException naming that id. The inflate
 * overloads inflate the layout without attaching, optionally add the root to a parent, and then go
 * through bind, so both paths enforce the same checks.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.advertisement.widget.AdvertisementView;
import com.garritro.babyhealth.biz.home.MineItemView;
import com.garritro.babyhealth.biz.home.widget.MineTitleModeView;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.ui.view.RoundCornerImageView;

public final class FragmentMineItemBinding implements ViewBinding {
  @NonNull
  public final AdvertisementView adLayout;

  @NonNull
  public final MineTitleModeView commonToolLayout;

  @NonNull
  public final LinearLayout itemBody;

  @NonNull
  public final LinearLayout locationListLayout;

  /**
   * Private and typed as the root class, so getRoot returns it without a cast.
   */
  @NonNull
  private final MineItemView rootView;

  @NonNull
  public final RoundCornerImageView vipImg1;

  @NonNull
  public final RoundCornerImageView vipImg2;

  @NonNull
  public final BaseLinearLayout vipLayout;

  @NonNull
  public final MineTitleModeView yxyClinicLayout;

  @NonNull
  public final MineTitleModeView yxyEducationLayout;

  @NonNull
  public final MineTitleModeView yxyShoppingLayout;

  /**
   * Argument order follows the lookups in bind: root, ad view, common tool view, the two linear
   * layouts, the two images, the vip layout, then the clinic, education and shopping views.
   */
  private FragmentMineItemBinding(@NonNull MineItemView paramMineItemView, @NonNull AdvertisementView paramAdvertisementView, @NonNull MineTitleModeView paramMineTitleModeView1, @NonNull LinearLayout paramLinearLayout1, @NonNull LinearLayout paramLinearLayout2, @NonNull RoundCornerImageView paramRoundCornerImageView1, @NonNull RoundCornerImageView paramRoundCornerImageView2, @NonNull BaseLinearLayout paramBaseLinearLayout, @NonNull MineTitleModeView paramMineTitleModeView2, @NonNull MineTitleModeView paramMineTitleModeView3, @NonNull MineTitleModeView paramMineTitleModeView4) {
    this.rootView = paramMineItemView;
    this.adLayout = paramAdvertisementView;
    this.commonToolLayout = paramMineTitleModeView1;
    this.itemBody = paramLinearLayout1;
    this.locationListLayout = paramLinearLayout2;
    this.vipImg1 = paramRoundCornerImageView1;
    this.vipImg2 = paramRoundCornerImageView2;
    this.vipLayout = paramBaseLinearLayout;
    this.yxyClinicLayout = paramMineTitleModeView2;
    this.yxyEducationLayout = paramMineTitleModeView3;
    this.yxyShoppingLayout = paramMineTitleModeView4;
  }

  @NonNull
  public static FragmentMineItemBinding bind(@NonNull View paramView) {
    String str;
    // i holds the id to report on failure. It starts at the first lookup's id because the outer
    // branch has no else, so a missing ad view falls straight to the throw with this value.
    int i = R.id.ad_layout;
    AdvertisementView advertisementView = (AdvertisementView)ViewBindings.findChildViewById(paramView, R.id.ad_layout);
    if (advertisementView != null) {
      // Each nested lookup runs only if every earlier one succeeded, so the reported id is always
      // the first missing view in this order, even when several are absent.
      MineTitleModeView mineTitleModeView1 = (MineTitleModeView)ViewBindings.findChildViewById(paramView, R.id.common_tool_layout);
      if (mineTitleModeView1 != null) {
        LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(paramView, R.id.item_body);
        if (linearLayout != null) {
          LinearLayout linearLayout1 = (LinearLayout)ViewBindings.findChildViewById(paramView, R.id.location_list_layout);
          if (linearLayout1 != null) {
            RoundCornerImageView roundCornerImageView1 = (RoundCornerImageView)ViewBindings.findChildViewById(paramView, R.id.vip_img1);
            if (roundCornerImageView1 != null) {
              RoundCornerImageView roundCornerImageView2 = (RoundCornerImageView)ViewBindings.findChildViewById(paramView, R.id.vip_img2);
              if (roundCornerImageView2 != null) {
                BaseLinearLayout baseLinearLayout = (BaseLinearLayout)ViewBindings.findChildViewById(paramView, R.id.vip_layout);
                if (baseLinearLayout != null) {
                  MineTitleModeView mineTitleModeView2 = (MineTitleModeView)ViewBindings.findChildViewById(paramView, R.id.yxy_clinic_layout);
                  if (mineTitleModeView2 != null) {
                    MineTitleModeView mineTitleModeView3 = (MineTitleModeView)ViewBindings.findChildViewById(paramView, R.id.yxy_education_layout);
                    if (mineTitleModeView3 != null) {
                      MineTitleModeView mineTitleModeView4 = (MineTitleModeView)ViewBindings.findChildViewById(paramView, R.id.yxy_shopping_layout);
                      // All ten views were found. The root is cast to MineItemView, which throws
                      // ClassCastException if the view passed in has another class.
                      if (mineTitleModeView4 != null)
                        return new FragmentMineItemBinding((MineItemView)paramView, advertisementView, mineTitleModeView1, linearLayout, linearLayout1, roundCornerImageView1, roundCornerImageView2, baseLinearLayout, mineTitleModeView2, mineTitleModeView3, mineTitleModeView4); 
                      // Reached when only the last lookup fails. Each else branch below likewise
                      // records the id of the view whose lookup just returned null.
                      i = R.id.yxy_shopping_layout;
                    } else {
                      i = R.id.yxy_education_layout;
                    } 
                  } else {
                    i = R.id.yxy_clinic_layout;
                  } 
                } else {
                  i = R.id.vip_layout;
                } 
              } else {
                i = R.id.vip_img2;
              } 
            } else {
              i = R.id.vip_img1;
            } 
          } else {
            i = R.id.location_list_layout;
          } 
        } else {
          i = R.id.item_body;
        } 
      } else {
        i = R.id.common_tool_layout;
      } 
    } 
    // Example: if vip_img2 is missing, i is R.id.vip_img2 and getResourceName returns a name in
    // the form package:id/vip_img2, so the message ends with that name.
    String resourceName = paramView.getResources().getResourceName(i);
    str = "Missing required view with ID: ".concat(resourceName);
    throw new NullPointerException(str);
  }

  @NonNull
  public static FragmentMineItemBinding inflate(@NonNull LayoutInflater paramLayoutInflater) {
    return inflate(paramLayoutInflater, null, false);
  }

  @NonNull
  public static FragmentMineItemBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean) {
    // Inflating with attachToRoot false still uses the parent to build the root's layout params.
    // It also returns the layout's own root rather than the parent, which is the view bind
    // expects.
    View view = paramLayoutInflater.inflate(R.layout.fragment_mine_item, paramViewGroup, false);
    // With attach true the root is added to the parent by hand, so the parent must be non-null;
    // with false the parent may be null.
    if (paramBoolean)
      paramViewGroup.addView(view); 
    return bind(view);
  }

  @Override
  @NonNull
  public MineItemView getRoot() {
    return this.rootView;
  }
}
