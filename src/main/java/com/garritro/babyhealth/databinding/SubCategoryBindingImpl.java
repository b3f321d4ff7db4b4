/*
 * Concrete binding for the sub_category layout that pushes a CategoryModel into the views and
 * routes title clicks to a callback. Setters record what changed in a bit mask and request a
 * rebind; executeBindings later snapshots and clears that mask under the object's lock and updates
 * only the views tied to the changed bits. The title's click listener forwards to onItemClick,
 * which reads the current callback and model at click time. The lock guards only the mask; the
 * variable fields are written outside it.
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

import com.garritro.babyhealth.biz.vip.adapter.SubCategoryAdapter;
import com.garritro.babyhealth.biz.vip.viewmodel.CategoryModel;
import com.garritro.babyhealth.generated.callback.OnClickListener;
import com.garritro.lib.ui.view.BaseTextView;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class SubCategoryBindingImpl extends SubCategoryBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Binding sparse array.
     */
    @Nullable
    private static final SparseIntArray includedViewIds = null;

    // view fields
    @NonNull
    private final RelativeLayout rootLayout;

    // click listeners
    @Nullable
    private final View.OnClickListener clickCallback0;

    /* dirty flag mapping
        flag 0 (0x1L): callBack
        flag 1 (0x2L): categoryModel
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): categoryModel not expandable
        flag 4 (0x10L): categoryModel expandable
    */
    private long dirtyFlags = -1L;

    /**
     * mapBindings finds the three views of the layout and returns them in an array: index 0 is the
     * root, 1 the title, 2 the divider.
     */
    public SubCategoryBindingImpl(@Nullable DataBindingComponent mBindingComponent, @NonNull View root) {
        this(mBindingComponent, root, ViewDataBinding.mapBindings(mBindingComponent, root, 3, sIncludes, includedViewIds));

    }

    private SubCategoryBindingImpl(DataBindingComponent mBindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(mBindingComponent, root, 0
            , (BaseTextView) bindings[1]
            , (View) bindings[2]
        );
        // Tags used while mapping the views are cleared so the views carry no leftover markers.
        this.titleView.setTag(null);
        this.dividerView.setTag(null);
        // view fields
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Tags the root so that later bind calls on the same view can find this binding.
        this.setRootTag(root);

        // The source id 1 is passed back to onItemClick; this class has only this one listener.
        this.clickCallback0 = new com.garritro.babyhealth.generated.callback.OnClickListener(this, 1);
        // Replaces the mask with the invalidate-all bit so the first executeBindings sets the
        // text, the divider visibility and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: the 0x4 bit already covers every view update, so earlier bits
            // need not be kept.
            this.dirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    public void setCallBack(@Nullable SubCategoryAdapter.CallBack callBack) {
        this.mCallBack = callBack;
        synchronized (this) {
            // The callback bit alone matches neither 0x6 nor 0x4, so it changes no view; the click
            // handler reads mCallBack when a click happens.
            dirtyFlags |= 0x1L;
        }
        // variable id of callBack
        this.notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setCategoryModel(@Nullable CategoryModel categoryModel) {
        this.mCategoryModel = categoryModel;
        synchronized (this) {
            // 0x2 falls inside the 0x6 mask, so the next pass refreshes the title text and divider
            // visibility but does not reset the click listener.
            dirtyFlags |= 0x2L;
        }
        // variable id of categoryModel
        this.notifyPropertyChanged(197);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the invalidate-all bit left by the constructor, means views
            // still need updating.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for unknown ids so the caller can tell the variable does not belong to
        // this layout.
        if (11 == variableId) {
            setCallBack((SubCategoryAdapter.CallBack) variable);
        } else if (197 == variableId) {
            setCategoryModel((CategoryModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter running during this pass sets a
            // new bit that survives for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int categoryModelIsExpandableViewVISIBLEViewGONE = 0;
        com.garritro.babyhealth.biz.vip.viewmodel.CategoryModel categoryModel = this.mCategoryModel;
        java.lang.String categoryModelLabel = null;
        boolean categoryModelIsExpandable = false;

        // 0x6 combines the model bit 0x2 and the invalidate-all bit 0x4, so the model is read when
        // either is set.
        if ((dirtyFlags & 0x6L) != 0) {


            // With a null model the label stays null and expandable stays false, so the title is
            // cleared and the divider hidden.
            if (categoryModel != null) {
                // read categoryModel.expandable
                categoryModelIsExpandable = categoryModel.isExpandable();
                // read categoryModel.label
                categoryModelLabel = categoryModel.getLabel();
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(categoryModelIsExpandable) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // Example: an expandable model gives View.VISIBLE for the divider; a
                // non-expandable or null model gives View.GONE.
                categoryModelIsExpandableViewVISIBLEViewGONE = ((categoryModelIsExpandable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Written in the same pass as the visibility so the title text and the divider always
            // reflect the same model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, categoryModelLabel);
            this.dividerView.setVisibility(categoryModelIsExpandableViewVISIBLEViewGONE);
            // The new visibility is also passed to VdsAgent.onSetViewVisibility right after the
            // view is changed.
            VdsAgent.onSetViewVisibility(this.dividerView, categoryModelIsExpandableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is attached only on a full invalidation; it never needs resetting
            // because it reads the current variables on each click.
            this.titleView.setOnClickListener(this.clickCallback0);
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // callBack != null
        boolean callBackJavaLangObjectNull = false;
        // categoryModel != null
        boolean categoryModelJavaLangObjectNull = false;
        // callBack
        com.garritro.babyhealth.biz.vip.adapter.SubCategoryAdapter.CallBack callBack = mCallBack;
        // categoryModel
        com.garritro.babyhealth.biz.vip.viewmodel.CategoryModel categoryModel = mCategoryModel;



        callBackJavaLangObjectNull = (callBack) != (null);
        categoryModelJavaLangObjectNull = (categoryModel) != (null);
        // The callback runs only when both a callback and a model are set; otherwise the click is
        // silently dropped.
        if (callBackJavaLangObjectNull && categoryModelJavaLangObjectNull) {


            // Passes the clicked view together with the model's id as it is at click time, not at
            // the last rebind.
            callBack.onItemClick(callbackArg_0, categoryModel.getId());
        }
    }
}
