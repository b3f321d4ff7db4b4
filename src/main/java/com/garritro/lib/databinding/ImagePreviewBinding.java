/*
 * Binds the views of the image_preview layout to typed fields so callers can reach them without
 * looking each one up. A caller either inflates the layout through inflate or passes an existing
 * root to bind, and both paths end in bind. bind looks up the sixteen child views in a fixed order
 * and builds the instance only when every lookup succeeds. Once built, every field is final and
 * points at a view that lies below the root returned by getRoot().
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garritro.lib.R;

public final class ImagePreviewBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the passed root to RelativeLayout, so the layout must have
   * a RelativeLayout at its top.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final ImageView downloadImage;

  @NonNull
  public final RelativeLayout downloadShareLayout;

  @NonNull
  public final TextView examRecordInfo;

  @NonNull
  public final TextView finishText;

  @NonNull
  public final RelativeLayout imagePreviewBackLayout;

  @NonNull
  public final TextView indexText;

  /**
   * Holds the stub itself, not the view it inflates. Once the stub is inflated, Android removes it
   * from the hierarchy, so the inflated content has to be taken from the value that
   * ViewStub.inflate returns.
   */
  @NonNull
  public final ViewStub longClickMenuView;

  @NonNull
  public final TextView okText;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final TextView selectIndexText;

  @NonNull
  public final TextView selectIndicatorText;

  @NonNull
  public final ImageView shareImageView;

  @NonNull
  public final TextView singleConfirmText;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found.
   */
  private ImagePreviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backImage,
      @NonNull RelativeLayout bottomLayout, @NonNull ImageView downloadImage,
      @NonNull RelativeLayout downloadShareLayout, @NonNull TextView examRecordInfo,
      @NonNull TextView finishText, @NonNull RelativeLayout imagePreviewBackLayout,
      @NonNull TextView indexText, @NonNull ViewStub longClickMenuView, @NonNull TextView okText,
      @NonNull ViewPager pager, @NonNull ImageView selectImage, @NonNull TextView selectIndexText,
      @NonNull TextView selectIndicatorText, @NonNull ImageView shareImageView,
      @NonNull TextView singleConfirmText) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.bottomLayout = bottomLayout;
    this.downloadImage = downloadImage;
    this.downloadShareLayout = downloadShareLayout;
    this.examRecordInfo = examRecordInfo;
    this.finishText = finishText;
    this.imagePreviewBackLayout = imagePreviewBackLayout;
    this.indexText = indexText;
    this.longClickMenuView = longClickMenuView;
    this.okText = okText;
    this.pager = pager;
    this.selectImage = selectImage;
    this.selectIndexText = selectIndexText;
    this.selectIndicatorText = selectIndicatorText;
    this.shareImageView = shareImageView;
    this.singleConfirmText = singleConfirmText;
  }

  /**
   * Returns the view that was passed to bind, or the one that inflate created.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a parent until
   * someone adds it to one.
   */
  @NonNull
  public static ImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build layout params for the root. attachToParent set to
   * true needs a non-null parent, since addView is then called on it.
   */
  @NonNull
  public static ImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand below keeps the layout root as the returned view.
    // With true, LayoutInflater would return the parent instead, and bind would then search the
    // wrong tree.
    View root = inflater.inflate(R.layout.image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and binding share one path, so a layout that lacks a required view fails here in
    // the same way as a direct call to bind.
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches only the views below rootView, never rootView itself.
   */
  @NonNull
  public static ImagePreviewBinding bind(@NonNull View rootView) {
    // Holds the id that is being looked up, so that after a break it still names the view that was
    // missing.
    int id;
    // Any failed lookup breaks out of this labelled block to the throw below. Reaching the return
    // means every view was found.
    missingId: {
      // Lookups run in field order and stop at the first miss. For example, if back exists but
      // bottom does not, id still equals R.id.bottom when the block is left, and the fourteen
      // lookups after it never run.
      id = R.id.back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.bottom;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.download;
      ImageView downloadImage = ViewBindings.findChildViewById(rootView, id);
      if (downloadImage == null) {
        break missingId;
      }

      id = R.id.download_share_view;
      RelativeLayout downloadShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadShareLayout == null) {
        break missingId;
      }

      id = R.id.exam_record_info;
      TextView examRecordInfo = ViewBindings.findChildViewById(rootView, id);
      if (examRecordInfo == null) {
        break missingId;
      }

      id = R.id.finish;
      TextView finishText = ViewBindings.findChildViewById(rootView, id);
      if (finishText == null) {
        break missingId;
      }

      id = R.id.image_preview_back_layout;
      RelativeLayout imagePreviewBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (imagePreviewBackLayout == null) {
        break missingId;
      }

      id = R.id.index;
      TextView indexText = ViewBindings.findChildViewById(rootView, id);
      if (indexText == null) {
        break missingId;
      }

      // The stub is found like any other view, as long as it has not been inflated yet; after it
      // is inflated this lookup returns null and bind throws.
      id = R.id.long_click_menu_view;
      ViewStub longClickMenuView = ViewBindings.findChildViewById(rootView, id);
      if (longClickMenuView == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView okText = ViewBindings.findChildViewById(rootView, id);
      if (okText == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.select;
      ImageView selectImage = ViewBindings.findChildViewById(rootView, id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.select_index;
      TextView selectIndexText = ViewBindings.findChildViewById(rootView, id);
      if (selectIndexText == null) {
        break missingId;
      }

      id = R.id.select_indicator;
      TextView selectIndicatorText = ViewBindings.findChildViewById(rootView, id);
      if (selectIndicatorText == null) {
        break missingId;
      }

      id = R.id.share_image_view;
      ImageView shareImageView = ViewBindings.findChildViewById(rootView, id);
      if (shareImageView == null) {
        break missingId;
      }

      id = R.id.single_confirm;
      TextView singleConfirmText = ViewBindings.findChildViewById(rootView, id);
      if (singleConfirmText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the passed view is not a RelativeLayout, even
      // if all children were found.
      return new ImagePreviewBinding((RelativeLayout) rootView, backImage, bottomLayout,
          downloadImage, downloadShareLayout, examRecordInfo, finishText, imagePreviewBackLayout,
          indexText, longClickMenuView, okText, pager, selectImage, selectIndexText,
          selectIndicatorText, shareImageView, singleConfirmText);
    }
    // Turns the numeric id into its resource name so that the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, not a custom type, so callers that catch it must catch
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
