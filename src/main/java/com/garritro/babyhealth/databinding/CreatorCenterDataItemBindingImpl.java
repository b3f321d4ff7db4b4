/*
 * Concrete data binding for creator_center_data_item that copies a CreatorCenterInfo into the
 * item's views. setInfo and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits under the object's lock and reads the info
 * once. It then pushes category, total, absolute number, text colour, arrow drawable and arrow
 * visibility onto the views. The increase flag chooses both the colour and the arrow image, while
 * the number decides the arrow's visibility.
 */
package com.garritro.babyhealth.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.socialgraph.CreatorCenterInfo;
import com.garritro.lib.util.BindingAdapterUtil;

public class CreatorCenterDataItemBindingImpl extends CreatorCenterDataItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps the date view's id to slot 5 of the bindings array, so mapBindings finds it by id. The
   * five views whose tags are cleared in the constructor fill slots 0 to 4.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Bit 1 means info changed and bit 2 means a full rebind was requested; executeBindings treats
   * either as a reason to rebind.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds.put(R.id.date, 5);
  }

  public CreatorCenterDataItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private CreatorCenterDataItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order is root layout 0, category 1, total 2, abs number 3, arrow 4, date 5. It must
    // line up with the superclass constructor's parameter order.
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (RelativeLayout) bindings[0], (TextView) bindings[5], (ImageView) bindings[4], (TextView) bindings[3]);
    // Clears the binding tags the layout used to locate these views; the root gets its own tag
    // from setRootTag.
    this.absNumTv.setTag(null);
    this.arrowIv.setTag(null);
    this.categoryTv.setTag(null);
    this.rootLayout.setTag(null);
    this.totalTv.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so a pending info bit is replaced by the full-rebind bit; both
      // lead to the same work in executeBindings.
      this.mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the variable id that setInfo also notifies is accepted. Any other id returns false so
    // the caller knows nothing was set here.
    if (85 == variableId) {
      setInfo((CreatorCenterInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setInfo(@Nullable CreatorCenterInfo Info) {
    this.mInfo = Info;
    synchronized(this) {
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(85);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and reset happen together under the lock. A setInfo racing with this method
      // therefore either lands in this pass or leaves its bit for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String infoCategory = null;
    java.lang.String infoAbsNum = null;
    java.lang.String infoTotalStr = null;
    boolean infoIncrease = false;
    CreatorCenterInfo info = this.mInfo;
    Drawable infoIncreaseArrowIvDrawable = null;
    boolean infoNumberNotZero = false;
    long infoNumber = 0;
    int absNumTvTextColor = 0;
    // With a null info every value keeps its default: null texts, false for increase (giving
    // R.color.cF76260 and the decline drawable), and a number of 0.
    if ((dirtyFlags & 0x3L) != 0) {
      if (info != null) {
        // read info.increase
        infoIncrease = info.getIncrease();
        // read info.absNum
        infoAbsNum = info.getAbsNum();
        // read info.category
        infoCategory = info.getCategory();
        // read info.totalStr
        infoTotalStr = info.getTotalStr();
        // read info.number
        infoNumber = info.getNumber();
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (infoIncrease) {
          dirtyFlags |= 0x8L;
        }
        else {
          dirtyFlags |= 0x4L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (infoIncrease) {
          dirtyFlags |= 0x20L;
        }
        else {
          dirtyFlags |= 0x10L;
        }
      }
      absNumTvTextColor = ViewDataBinding.getColorFromResource(
      absNumTv, infoIncrease
          ?R.color.c8:R.color.cF76260);
      if (infoIncrease) {
        infoIncreaseArrowIvDrawable = AppCompatResources.getDrawable(arrowIv.getContext(), R.drawable.increase);
      }
      else {
        infoIncreaseArrowIvDrawable = AppCompatResources.getDrawable(arrowIv.getContext(), R.drawable.decline);
      }
      // Example: number 5 with increase true passes true to goneUnless and sets the increase
      // drawable with colour R.color.c8. Number 0 passes false, whatever increase says.
      infoNumberNotZero = infoNumber != 0;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.categoryTv, infoCategory);
      TextViewBindingAdapter.setText(this.totalTv, infoTotalStr);
      BindingAdapterUtil.goneUnless(this.arrowIv, infoNumberNotZero);
      ImageViewBindingAdapter.setImageDrawable(this.arrowIv, infoIncreaseArrowIvDrawable);
      TextViewBindingAdapter.setText(this.absNumTv, infoAbsNum);
      this.absNumTv.setTextColor(absNumTvTextColor);
    }
  }
}
