/*
 * Fills the expert_coup views from an ExpertFeedViewModel. setViewModel stores the model, sets
 * dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings later
 * takes and clears the flags under the lock. When either low bit is set, it reads every value from
 * the model once and pushes the texts, image URLs and visibilities to the views. Each optional
 * part's visibility comes either from a model boolean or from whether a string is empty.
 */
package com.garritro.babyhealth.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.mine.viewmodel.ExpertFeedViewModel;
import com.garritro.lib.databinding.ImageViewBindingAdapterKt;
import com.garritro.lib.ui.view.BaseTextView;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class ExpertCoupBindingImpl extends ExpertCoupBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  /**
   * Places the view with id line in slot 17, the last of the 18 slots mapBindings fills; the
   * constructor then casts each slot to its view type.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.line, 17);
  }

  /**
   * Root RelativeLayout from slot 0, kept here because the parent class exposes no field for it.
   */
  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * Bit 0x1 means the view model changed and bit 0x2 means everything must be rebound; every read
   * and write is done under synchronized(this).
   */
  private long dirtyFlags;

  public ExpertCoupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private ExpertCoupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order must match the parent constructor's parameter list; for example, slot 6 becomes
    // contentText, slot 1 becomes avatarImage and slot 17 becomes line.
    super(bindingComponent, root, 0, (BaseTextView)bindings[6], (ImageView)bindings[13], (BaseTextView)bindings[2], (BaseTextView)bindings[3], (ImageView)bindings[9], (View)bindings[17], (BaseTextView)bindings[14], (RelativeLayout)bindings[12], (ImageView)bindings[10], (ImageView)bindings[7], (BaseTextView)bindings[16], (ImageView)bindings[11], (BaseTextView)bindings[4], (BaseTextView)bindings[15], (BaseTextView)bindings[5], (LinearLayout)bindings[8], (ImageView)bindings[1]);
    this.dirtyFlags = -1L;
    // Clears the tag of each view mapBindings located; line in slot 17 is not among them.
    this.contentText.setTag(null);
    this.mediaImage.setTag(null);
    this.expertNameText.setTag(null);
    this.subtitleText.setTag(null);
    this.firstImage.setTag(null);
    this.mediaText.setTag(null);
    this.mboundView0 = (RelativeLayout)bindings[0];
    this.mboundView0.setTag(null);
    this.mediaLayout.setTag(null);
    this.secondImage.setTag(null);
    this.singleImage.setTag(null);
    this.secondFooterText.setTag(null);
    this.thirdImage.setTag(null);
    this.infoText.setTag(null);
    this.firstFooterText.setTag(null);
    this.tagText.setTag(null);
    this.multiImageLayout.setTag(null);
    this.avatarImage.setTag(null);
    setRootTag(root);
    // Leaves dirtyFlags at 2, so the first pass binds every view even without a model. All texts
    // become null; subtitle, media text, media layout, single image, multi-image layout and tag
    // become GONE; second and third images become INVISIBLE because their URLs are empty.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return (this.dirtyFlags != 0L);
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 197 is accepted; any other id returns false, telling the caller this
    // binding has no such variable.
    if (197 == variableId) {
      setViewModel((ExpertFeedViewModel)variable);
    } else {
      variableSet = false;
    } 
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ExpertFeedViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // OR-ing keeps a pending full rebind; for example, flags 2 become 3, and one executeBindings
      // pass handles both.
      this.dirtyFlags |= 0x1L;
    } 
    // Notifies listeners of id 197, the same id setVariable dispatches on, before asking for a
    // rebind.
    notifyPropertyChanged(197);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing observable is registered, so only setViewModel and invalidateAll can make this
    // binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0L;
    synchronized(this) {
      // Copying and clearing under the lock means a setViewModel call made during the view updates
      // sets a fresh bit for another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    // Read once, so every value in this pass comes from the same model object even if setViewModel
    // runs meanwhile.
    ExpertFeedViewModel viewModel = this.mViewModel;
    String viewModelContent = null;
    String viewModelMediaImageUrl = null;
    String viewModelName = null;
    String viewModelSubtitle = null;
    String viewModelFirstImageUrl = null;
    String viewModelMediaText = null;
    String viewModelSecondImageUrl = null;
    String viewModelSingleImageUrl = null;
    String viewModelSecondFooterText = null;
    String viewModelThirdImageUrl = null;
    String viewModelInfo = null;
    String viewModelFirstFooterText = null;
    String viewModelAvatarUrl = null;
    int subtitleVisibility = 0;
    int mediaTextVisibility = 0;
    int mediaLayoutVisibility = 0;
    int secondImageVisibility = 0;
    int singleImageVisibility = 0;
    int thirdImageVisibility = 0;
    int tagVisibility = 0;
    int multiImageVisibility = 0;
    // Either low bit triggers the full recompute; with a null model every string stays null, the
    // media type stays 0 and every flag stays false.
    if ((dirtyFlags & 0x3L) != 0L) {
      boolean viewModelMultiImageVisible = false;
      boolean viewModelSingleImageVisible = false;
      boolean viewModelTagVisible = false;
      boolean viewModelMediaVisible = false;
      int viewModelMediaType = 0;
      if (viewModel != null) {
        viewModelSubtitle = viewModel.getSpecialTag();
        viewModelContent = viewModel.getText();
        viewModelFirstFooterText = viewModel.getLiveStatusText2();
        viewModelSecondFooterText = viewModel.getSummary();
        viewModelMultiImageVisible = viewModel.isMultiImage();
        viewModelAvatarUrl = viewModel.getExpertAvatar();
        viewModelSingleImageVisible = viewModel.hasText();
        viewModelMediaText = viewModel.getTitle();
        viewModelTagVisible = viewModel.isTop();
        viewModelName = viewModel.getExpertName();
        viewModelThirdImageUrl = viewModel.getThirdImageUrl();
        viewModelMediaImageUrl = viewModel.getCoverImg();
        viewModelMediaType = viewModel.getType2();
        viewModelSingleImageUrl = viewModel.getCoverUrl();
        viewModelSecondImageUrl = viewModel.getSecondImageUrl();
        viewModelFirstImageUrl = viewModel.getFirstImageUrl();
        viewModelMediaVisible = viewModel.isMediaPresent();
        viewModelInfo = viewModel.getPublishTime2();
      } 
      if ((dirtyFlags & 0x3L) != 0L) {
        // These higher bits record which side of each condition was taken; the view updates below
        // are gated only by bits 0x1 and 0x2.
        dirtyFlags |= viewModelMultiImageVisible ? 32768L : 16384L;
      }
      if ((dirtyFlags & 0x3L) != 0L) {
        dirtyFlags |= viewModelSingleImageVisible ? 32L : 16L;
      }
      if ((dirtyFlags & 0x3L) != 0L) {
        dirtyFlags |= viewModelTagVisible ? 512L : 256L;
      }
      if ((dirtyFlags & 0x3L) != 0L) {
        dirtyFlags |= viewModelMediaVisible ? 8L : 4L;
      }
      boolean subtitleEmpty = TextUtils.isEmpty(viewModelSubtitle);
      // 0 is View.VISIBLE and 8 is View.GONE, so a false model flag removes the view from the
      // layout entirely.
      multiImageVisibility = viewModelMultiImageVisible ? 0 : 8;
      singleImageVisibility = viewModelSingleImageVisible ? 0 : 8;
      tagVisibility = viewModelTagVisible ? 0 : 8;
      boolean thirdImageUrlEmpty = TextUtils.isEmpty(viewModelThirdImageUrl);
      // the media text is only shown for media type 1
      boolean showMediaText = viewModelMediaType == 1;
      boolean secondImageUrlEmpty = TextUtils.isEmpty(viewModelSecondImageUrl);
      mediaLayoutVisibility = viewModelMediaVisible ? 0 : 8;
      if ((dirtyFlags & 0x3L) != 0L) {
        dirtyFlags |= subtitleEmpty ? 2048L : 1024L;
      }
      if ((dirtyFlags & 0x3L) != 0L) {
        dirtyFlags |= thirdImageUrlEmpty ? 128L : 64L;
      }
      if ((dirtyFlags & 0x3L) != 0L) {
        dirtyFlags |= showMediaText ? 131072L : 65536L;
      }
      if ((dirtyFlags & 0x3L) != 0L) {
        dirtyFlags |= secondImageUrlEmpty ? 8192L : 4096L;
      }
      // Missing second and third image URLs give 4, View.INVISIBLE, not GONE, so an empty image
      // still keeps its space in its parent.
      thirdImageVisibility = thirdImageUrlEmpty ? 4 : 0;
      // TextUtils.isEmpty is true for both null and "", so either hides the subtitle, while any
      // non-empty subtitle shows it.
      subtitleVisibility = subtitleEmpty ? 8 : 0;
      secondImageVisibility = secondImageUrlEmpty ? 4 : 0;
      mediaTextVisibility = showMediaText ? 0 : 8;
    } 
    // Runs for either dirty bit, so setViewModel(null) also rebinds, clearing the texts and hiding
    // the optional parts as in the first pass.
    if ((dirtyFlags & 0x3L) != 0L) {
      TextViewBindingAdapter.setText(this.contentText, viewModelContent);
      ImageViewBindingAdapterKt.loadImageWithCallback(this.mediaImage, viewModelMediaImageUrl, 6, 0.0F, null, null, false, 0, 0, 0, null, false);
      TextViewBindingAdapter.setText(this.expertNameText, viewModelName);
      TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitle);
      this.subtitleText.setVisibility(subtitleVisibility);
      VdsAgent.onSetViewVisibility(this.subtitleText, subtitleVisibility);
      ImageViewBindingAdapterKt.loadImageWithCallback(this.firstImage, viewModelFirstImageUrl, 6, 0.0F, null, null, false, 0, 0, 0, null, false);
      TextViewBindingAdapter.setText(this.mediaText, viewModelMediaText);
      this.mediaText.setVisibility(mediaTextVisibility);
      VdsAgent.onSetViewVisibility(this.mediaText, mediaTextVisibility);
      this.mediaLayout.setVisibility(mediaLayoutVisibility);
      VdsAgent.onSetViewVisibility(this.mediaLayout, mediaLayoutVisibility);
      // Visibility is set before the load, so a hidden image still has its URL, possibly empty,
      // passed to loadImageWithCallback.
      this.secondImage.setVisibility(secondImageVisibility);
      ImageViewBindingAdapterKt.loadImageWithCallback(this.secondImage, viewModelSecondImageUrl, 6, 0.0F, null, null, false, 0, 0, 0, null, false);
      this.singleImage.setVisibility(singleImageVisibility);
      ImageViewBindingAdapterKt.loadImageWithCallback(this.singleImage, viewModelSingleImageUrl, 6, 0.0F, null, null, false, 0, 0, 0, null, false);
      TextViewBindingAdapter.setText(this.secondFooterText, viewModelSecondFooterText);
      this.thirdImage.setVisibility(thirdImageVisibility);
      ImageViewBindingAdapterKt.loadImageWithCallback(this.thirdImage, viewModelThirdImageUrl, 6, 0.0F, null, null, false, 0, 0, 0, null, false);
      TextViewBindingAdapter.setText(this.infoText, viewModelInfo);
      TextViewBindingAdapter.setText(this.firstFooterText, viewModelFirstFooterText);
      this.tagText.setVisibility(tagVisibility);
      VdsAgent.onSetViewVisibility(this.tagText, tagVisibility);
      this.multiImageLayout.setVisibility(multiImageVisibility);
      VdsAgent.onSetViewVisibility(this.multiImageLayout, multiImageVisibility);
      // The avatar image never has its visibility changed here; only its image load is driven by
      // the model.
      ImageViewBindingAdapterKt.loadImageWithCallback(this.avatarImage, viewModelAvatarUrl, 22, 0.0F, null, null, false, 0, 0, 0, null, false);
    } 
  }
}
