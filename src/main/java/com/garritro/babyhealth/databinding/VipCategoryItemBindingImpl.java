/*
 * Concrete binding for the category item row that copies the bound CategoryModel's label into the
 * text view and its selection flag into the indicator's visibility. setCategory, or setVariable
 * with the accepted id, stores the model, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the lock, then
 * writes both views whenever either bit was set. With no id table, mapBindings fills the three
 * slots from the views the layout marks for binding.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garritro.babyhealth.biz.vip.viewmodel.CategoryModel;
import com.garritro.lib.ui.view.BaseTextView;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class VipCategoryItemBindingImpl extends VipCategoryItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Starts with all bits set so that hasPendingBindings is true before the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public VipCategoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are needed: the RelativeLayout root in 0, the indicator in 1 and the text
        // view in 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VipCategoryItemBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // Slot 2 goes first as textView and slot 1 second as indicatorView, matching the parent
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (BaseTextView) bindings[2]
            , (View) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Once the views are captured, the tags used to locate them are cleared.
        this.indicatorView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 lies inside the 0x3 mask, so a full refresh rewrites both views even
                // when setCategory was never called.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 197 is the only id accepted. Any other id returns false and leaves the model unchanged.
        if (197 == variableId) {
            setCategory((CategoryModel) variable);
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
    public void setCategory(@Nullable CategoryModel Category) {
        // The field is written before the flag is raised, so the next executeBindings reads the
        // new model.
        this.category = Category;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified with the same id that setVariable accepts.
        notifyPropertyChanged(197);
        // This only schedules executeBindings and does not run it here.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setCategory that arrives during binding
            // raises a fresh flag and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String categoryTitle = null;
        int viewIndicatorViewVISIBLEViewGONE = 0;
        CategoryModel category = this.category;
        boolean categoryChecked = false;

        // The mask 0x3 covers both setCategory's 0x1 and invalidateAll's 0x2.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the title stays null and categoryChecked stays false, so the
                // text is set to null and the indicator is hidden.
                if (category != null) {
                    // read category.checked
                    categoryChecked = category.isSelected();
                    // read category.title
                    categoryTitle = category.getLabel();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(categoryChecked) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read category.checked? @android:VISIBLE : @android:GONE
                viewIndicatorViewVISIBLEViewGONE = ((categoryChecked) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // For example, a model labelled Sleep and selected shows Sleep with a VISIBLE
            // indicator. The same model unselected gives GONE, which also removes the indicator
            // from layout.
            TextViewBindingAdapter.setText(this.textView, categoryTitle);
            this.indicatorView.setVisibility(viewIndicatorViewVISIBLEViewGONE);
            // VdsAgent receives the same visibility value immediately after it is applied to the
            // view.
            VdsAgent.onSetViewVisibility(this.indicatorView, viewIndicatorViewVISIBLEViewGONE);
        }
    }
}
