/*
 * Holds typed references to the views of the one_record_list_item layout: a LinearLayout root, a
 * title text, an upload hint image, and four parallel sets of seven views each. The inflate
 * overloads build the view tree and pass it to bind. bind looks up each required child by id in a
 * fixed order and constructs the binding only after every lookup has succeeded. The first lookup
 * that returns null stops the search and becomes a NullPointerException naming that id. A layout
 * edit that drops or renames any of these ids therefore fails on the first bind rather than later
 * as a null field.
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

/**
 * Every field is final and assigned once in the private constructor, so instances come only from
 * bind or the inflate overloads and always carry all thirty child references non-null.
 */
public final class OneRecordListItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with the LinearLayout type
   * that bind casts to.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The unsuffixed view and those ending in 1, 2 and 3 form four parallel sets. The same pattern
   * holds for centerText, imgView, itemLayout, leftBottomView, leftTopView and typeView. Each
   * member of a set is reached through its own named field, not by index.
   */
  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RelativeLayout bottomLayout1;

  @NonNull
  public final RelativeLayout bottomLayout2;

  @NonNull
  public final RelativeLayout bottomLayout3;

  @NonNull
  public final TextView centerText;

  @NonNull
  public final TextView centerText1;

  @NonNull
  public final TextView centerText2;

  @NonNull
  public final TextView centerText3;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final ImageView imgView1;

  @NonNull
  public final ImageView imgView2;

  @NonNull
  public final ImageView imgView3;

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final RelativeLayout itemLayout1;

  @NonNull
  public final RelativeLayout itemLayout2;

  @NonNull
  public final RelativeLayout itemLayout3;

  @NonNull
  public final TextView leftBottomView;

  @NonNull
  public final TextView leftBottomView1;

  @NonNull
  public final TextView leftBottomView2;

  @NonNull
  public final TextView leftBottomView3;

  @NonNull
  public final ImageView leftTopView;

  @NonNull
  public final ImageView leftTopView1;

  @NonNull
  public final ImageView leftTopView2;

  @NonNull
  public final ImageView leftTopView3;

  /**
   * Present once, outside the four-way sets, like uploadHintIv below.
   */
  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView typeView;

  @NonNull
  public final ImageView typeView1;

  @NonNull
  public final ImageView typeView2;

  @NonNull
  public final ImageView typeView3;

  @NonNull
  public final ImageView uploadHintIv;

  /**
   * Takes the root and then each child in alphabetical field order, and bind passes them in
   * exactly that order. Many neighbouring parameters share a type, so swapping two would still
   * compile and would wire a field to the wrong view.
   */
  private OneRecordListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull RelativeLayout bottomLayout1,
      @NonNull RelativeLayout bottomLayout2, @NonNull RelativeLayout bottomLayout3,
      @NonNull TextView centerText, @NonNull TextView centerText1, @NonNull TextView centerText2,
      @NonNull TextView centerText3, @NonNull ImageView imgView, @NonNull ImageView imgView1,
      @NonNull ImageView imgView2, @NonNull ImageView imgView3,
      @NonNull RelativeLayout itemLayout, @NonNull RelativeLayout itemLayout1,
      @NonNull RelativeLayout itemLayout2, @NonNull RelativeLayout itemLayout3,
      @NonNull TextView leftBottomView, @NonNull TextView leftBottomView1,
      @NonNull TextView leftBottomView2, @NonNull TextView leftBottomView3,
      @NonNull ImageView leftTopView, @NonNull ImageView leftTopView1,
      @NonNull ImageView leftTopView2, @NonNull ImageView leftTopView3,
      @NonNull TextView titleView, @NonNull ImageView typeView, @NonNull ImageView typeView1,
      @NonNull ImageView typeView2, @NonNull ImageView typeView3,
      @NonNull ImageView uploadHintIv) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.bottomLayout1 = bottomLayout1;
    this.bottomLayout2 = bottomLayout2;
    this.bottomLayout3 = bottomLayout3;
    this.centerText = centerText;
    this.centerText1 = centerText1;
    this.centerText2 = centerText2;
    this.centerText3 = centerText3;
    this.imgView = imgView;
    this.imgView1 = imgView1;
    this.imgView2 = imgView2;
    this.imgView3 = imgView3;
    this.itemLayout = itemLayout;
    this.itemLayout1 = itemLayout1;
    this.itemLayout2 = itemLayout2;
    this.itemLayout3 = itemLayout3;
    this.leftBottomView = leftBottomView;
    this.leftBottomView1 = leftBottomView1;
    this.leftBottomView2 = leftBottomView2;
    this.leftBottomView3 = leftBottomView3;
    this.leftTopView = leftTopView;
    this.leftTopView1 = leftTopView1;
    this.leftTopView2 = leftTopView2;
    this.leftTopView3 = leftTopView3;
    this.titleView = titleView;
    this.typeView = typeView;
    this.typeView1 = typeView1;
    this.typeView2 = typeView2;
    this.typeView3 = typeView3;
    this.uploadHintIv = uploadHintIv;
  }

  /**
   * Satisfies ViewBinding with a covariant LinearLayout return, so callers can add the root to a
   * container without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout params of the XML root are not resolved against any container, and
   * the caller must attach the returned root itself.
   */
  @NonNull
  public static OneRecordListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneRecordListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the inflater build layout params for that parent while
    // leaving the root detached. The returned view is therefore the item root, not the parent.
    View root = inflater.inflate(R.layout.one_record_list_item, parent, false);
    // When attachToParent is true, parent must be non-null. The root is added before bind runs, so
    // bind sees the same tree in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout with every listed id among its descendants. Otherwise the cast
   * or the missing-id path below throws.
   */
  @NonNull
  public static OneRecordListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in alphabetical id order, and id is set before each one so that a break leaves
      // the failing id in it. For example, if only item_layout2 is absent, the fourteen earlier
      // lookups succeed and id holds R.id.item_layout2 at the break.
      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout1;
      RelativeLayout bottomLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout1 == null) {
        break missingId;
      }

      id = R.id.bottom_layout2;
      RelativeLayout bottomLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout2 == null) {
        break missingId;
      }

      id = R.id.bottom_layout3;
      RelativeLayout bottomLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout3 == null) {
        break missingId;
      }

      id = R.id.center_text;
      TextView centerText = ViewBindings.findChildViewById(rootView, id);
      if (centerText == null) {
        break missingId;
      }

      id = R.id.center_text1;
      TextView centerText1 = ViewBindings.findChildViewById(rootView, id);
      if (centerText1 == null) {
        break missingId;
      }

      id = R.id.center_text2;
      TextView centerText2 = ViewBindings.findChildViewById(rootView, id);
      if (centerText2 == null) {
        break missingId;
      }

      id = R.id.center_text3;
      TextView centerText3 = ViewBindings.findChildViewById(rootView, id);
      if (centerText3 == null) {
        break missingId;
      }

      id = R.id.img_view;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.img_view1;
      ImageView imgView1 = ViewBindings.findChildViewById(rootView, id);
      if (imgView1 == null) {
        break missingId;
      }

      id = R.id.img_view2;
      ImageView imgView2 = ViewBindings.findChildViewById(rootView, id);
      if (imgView2 == null) {
        break missingId;
      }

      id = R.id.img_view3;
      ImageView imgView3 = ViewBindings.findChildViewById(rootView, id);
      if (imgView3 == null) {
        break missingId;
      }

      id = R.id.item_layout;
      RelativeLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.item_layout1;
      RelativeLayout itemLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout1 == null) {
        break missingId;
      }

      id = R.id.item_layout2;
      RelativeLayout itemLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout2 == null) {
        break missingId;
      }

      id = R.id.item_layout3;
      RelativeLayout itemLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout3 == null) {
        break missingId;
      }

      id = R.id.left_bottom_view;
      TextView leftBottomView = ViewBindings.findChildViewById(rootView, id);
      if (leftBottomView == null) {
        break missingId;
      }

      id = R.id.left_bottom_view1;
      TextView leftBottomView1 = ViewBindings.findChildViewById(rootView, id);
      if (leftBottomView1 == null) {
        break missingId;
      }

      id = R.id.left_bottom_view2;
      TextView leftBottomView2 = ViewBindings.findChildViewById(rootView, id);
      if (leftBottomView2 == null) {
        break missingId;
      }

      id = R.id.left_bottom_view3;
      TextView leftBottomView3 = ViewBindings.findChildViewById(rootView, id);
      if (leftBottomView3 == null) {
        break missingId;
      }

      id = R.id.left_top_view;
      ImageView leftTopView = ViewBindings.findChildViewById(rootView, id);
      if (leftTopView == null) {
        break missingId;
      }

      id = R.id.left_top_view1;
      ImageView leftTopView1 = ViewBindings.findChildViewById(rootView, id);
      if (leftTopView1 == null) {
        break missingId;
      }

      id = R.id.left_top_view2;
      ImageView leftTopView2 = ViewBindings.findChildViewById(rootView, id);
      if (leftTopView2 == null) {
        break missingId;
      }

      id = R.id.left_top_view3;
      ImageView leftTopView3 = ViewBindings.findChildViewById(rootView, id);
      if (leftTopView3 == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.type_view;
      ImageView typeView = ViewBindings.findChildViewById(rootView, id);
      if (typeView == null) {
        break missingId;
      }

      id = R.id.type_view1;
      ImageView typeView1 = ViewBindings.findChildViewById(rootView, id);
      if (typeView1 == null) {
        break missingId;
      }

      id = R.id.type_view2;
      ImageView typeView2 = ViewBindings.findChildViewById(rootView, id);
      if (typeView2 == null) {
        break missingId;
      }

      id = R.id.type_view3;
      ImageView typeView3 = ViewBindings.findChildViewById(rootView, id);
      if (typeView3 == null) {
        break missingId;
      }

      id = R.id.upload_hint_iv;
      ImageView uploadHintIv = ViewBindings.findChildViewById(rootView, id);
      if (uploadHintIv == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeeded. The cast still throws ClassCastException
      // if the root is not a LinearLayout.
      return new OneRecordListItemBinding((LinearLayout) rootView, bottomLayout, bottomLayout1,
          bottomLayout2, bottomLayout3, centerText, centerText1, centerText2, centerText3, imgView,
          imgView1, imgView2, imgView3, itemLayout, itemLayout1, itemLayout2, itemLayout3,
          leftBottomView, leftBottomView1, leftBottomView2, leftBottomView3, leftTopView,
          leftTopView1, leftTopView2, leftTopView3, titleView, typeView, typeView1, typeView2,
          typeView3, uploadHintIv);
    }
    // Reached only through a break, so id always names a view that was not found. getResourceName
    // gives the package:type/entry form, so the message ends in something like id/item_layout2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
