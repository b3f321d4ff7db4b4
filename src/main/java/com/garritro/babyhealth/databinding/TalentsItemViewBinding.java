/*
 * Binds the talents_item_view layout's LinearLayout root to ten typed children: a follow image, a
 * circular head image, a CommonUserInfoView, several count and text TextViews, an item image and
 * an inner LinearLayout. inflate builds the tree and passes it to bind, which resolves each child
 * by id in declaration order and either returns a holder with every field set or throws naming the
 * first id it could not find.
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
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.ui.view.CommonUserInfoView;

public final class TalentsItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView followView;

  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public final TextView talentItemBaby;

  @NonNull
  public final CommonUserInfoView talentItemCommonUserInfo;

  /**
   * The field name drops the _view suffix of its id: bind fills it from
   * R.id.talent_item_fans_count_view, so searching the layout for talent_item_fans_count finds
   * nothing.
   */
  @NonNull
  public final TextView talentItemFansCount;

  @NonNull
  public final ImageView talentItemImg;

  @NonNull
  public final TextView talentItemLikeCount;

  @NonNull
  public final TextView talentItemOnewordIntroduce;

  @NonNull
  public final TextView talentItemPublishCount;

  @NonNull
  public final LinearLayout talentUserContent;

  /**
   * Private, so only bind constructs it. Many parameters share TextView or ImageView types, so
   * only argument order keeps each field matched to its view; type checking cannot catch a swap.
   */
  private TalentsItemViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView followView,
      @NonNull CircleImageView headImage, @NonNull TextView talentItemBaby,
      @NonNull CommonUserInfoView talentItemCommonUserInfo, @NonNull TextView talentItemFansCount,
      @NonNull ImageView talentItemImg, @NonNull TextView talentItemLikeCount,
      @NonNull TextView talentItemOnewordIntroduce, @NonNull TextView talentItemPublishCount,
      @NonNull LinearLayout talentUserContent) {
    this.rootView = rootView;
    this.followView = followView;
    this.headImage = headImage;
    this.talentItemBaby = talentItemBaby;
    this.talentItemCommonUserInfo = talentItemCommonUserInfo;
    this.talentItemFansCount = talentItemFansCount;
    this.talentItemImg = talentItemImg;
    this.talentItemLikeCount = talentItemLikeCount;
    this.talentItemOnewordIntroduce = talentItemOnewordIntroduce;
    this.talentItemPublishCount = talentItemPublishCount;
    this.talentUserContent = talentUserContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TalentsItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalentsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated row root, not the parent, as the view passed to bind; the parent
    // only supplies layout params unless attachment is requested.
    View root = inflater.inflate(R.layout.talents_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalentsItemViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Lookups follow field declaration order; the first null exits with id unchanged, so if
    // follow_view and head_image were both missing, the message would name follow_view.
    missingId: {
      id = R.id.follow_view;
      ImageView followView = ViewBindings.findChildViewById(rootView, id);
      if (followView == null) {
        break missingId;
      }

      id = R.id.head_image;
      CircleImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.talent_item_baby;
      TextView talentItemBaby = ViewBindings.findChildViewById(rootView, id);
      if (talentItemBaby == null) {
        break missingId;
      }

      id = R.id.talent_item_common_user_info;
      CommonUserInfoView talentItemCommonUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (talentItemCommonUserInfo == null) {
        break missingId;
      }

      // The layout must declare exactly this _view-suffixed id; one named like the field is not
      // found, and bind throws naming this id.
      id = R.id.talent_item_fans_count_view;
      TextView talentItemFansCount = ViewBindings.findChildViewById(rootView, id);
      if (talentItemFansCount == null) {
        break missingId;
      }

      id = R.id.talent_item_img;
      ImageView talentItemImg = ViewBindings.findChildViewById(rootView, id);
      if (talentItemImg == null) {
        break missingId;
      }

      id = R.id.talent_item_like_count;
      TextView talentItemLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (talentItemLikeCount == null) {
        break missingId;
      }

      id = R.id.talent_item_oneword_introduce;
      TextView talentItemOnewordIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (talentItemOnewordIntroduce == null) {
        break missingId;
      }

      id = R.id.talent_item_publish_count;
      TextView talentItemPublishCount = ViewBindings.findChildViewById(rootView, id);
      if (talentItemPublishCount == null) {
        break missingId;
      }

      id = R.id.talent_user_content;
      LinearLayout talentUserContent = ViewBindings.findChildViewById(rootView, id);
      if (talentUserContent == null) {
        break missingId;
      }

      // The argument order must match the constructor's. Swapping two same-typed values, such as
      // the like and publish count TextViews, would still compile but bind each field to the wrong
      // view.
      return new TalentsItemViewBinding((LinearLayout) rootView, followView, headImage,
          talentItemBaby, talentItemCommonUserInfo, talentItemFansCount, talentItemImg,
          talentItemLikeCount, talentItemOnewordIntroduce, talentItemPublishCount,
          talentUserContent);
    }
    // Only a break reaches here; getResourceName gives the full package:type/name of the id that
    // failed, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
