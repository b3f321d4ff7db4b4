/*
 * Binds one list row (a title, a separator line and a clickable action text) to three variables: a
 * name info, a load-more info and a load listener. Each setter stores its value, sets one bit in
 * dirtyFlags (0x1 load-more, 0x2 name, 0x4 listener) and requests a rebind; invalidateAll sets 0x8
 * for a full refresh. executeBindings then takes and clears those bits under the lock and rewrites
 * only the views whose inputs changed. Text and visibility come from the two info objects, while
 * the listener is read only when the action view is clicked.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garritro.babyhealth.api.vip.CategoryLoadMoreInfo;
import com.garritro.babyhealth.api.vip.CategoryNameInfo;
import com.garritro.babyhealth.biz.vip.adapter.VipCategoryContentAdapter;
import com.garritro.babyhealth.generated.callback.OnClickListener;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * Implementing OnClickListener.Listener lets the single callback built in the constructor route
 * clicks on the action view back to onItemClick.
 */
public class ItemVipSupportBindingImpl extends ItemVipSupportBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final View separatorView;
    @NonNull
    private final com.garritro.lib.ui.view.BaseTextView titleView;
    @NonNull
    private final com.garritro.lib.ui.view.BaseTextView actionView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener callback;

    public ItemVipSupportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is told to expect 4 views and fills bindings[0] to bindings[3], in the order
        // the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemVipSupportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered for this binding, and onFieldChange returns false
        // for any field change.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.separatorView = (android.view.View) bindings[1];
        this.separatorView.setTag(null);
        this.titleView = (com.garritro.lib.ui.view.BaseTextView) bindings[2];
        this.titleView.setTag(null);
        this.actionView = (com.garritro.lib.ui.view.BaseTextView) bindings[3];
        this.actionView.setTag(null);
        setRootTag(root);
        // listeners
        callback = new OnClickListener(this, 1);
        // Ending the constructor with a full invalidate makes the first executeBindings write
        // every view and attach the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field is assigned rather than ORed, dropping any earlier bits; 0x8 is inside
                // both the 0x9 and 0xa masks (0x8 & 0x9 = 0x8), so every view group is still
                // rewritten.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from a setter whose pass has not run yet, counts as
            // pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each of the three variable ids goes to its typed setter; any other id returns false. A
        // value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (100 == variableId) {
            setLoadMoreInfo((CategoryLoadMoreInfo) variable);
        }
        else if (103 == variableId) {
            setNameInfo((CategoryNameInfo) variable);
        }
        else if (11 == variableId) {
            setLoadListener((VipCategoryContentAdapter.LoadListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoadMoreInfo(@Nullable CategoryLoadMoreInfo LoadMoreInfo) {
        this.loadMoreInfo = LoadMoreInfo;
        synchronized(this) {
            // Bit 0x1 selects the action view's text and visibility in the next executeBindings
            // pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }
    @Override
    public void setNameInfo(@Nullable CategoryNameInfo NameInfo) {
        this.nameInfo = NameInfo;
        synchronized(this) {
            // Bit 0x2 selects the title text, title visibility and separator visibility.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Override
    public void setLoadListener(@Nullable VipCategoryContentAdapter.LoadListener LoadListener) {
        this.loadListener = LoadListener;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x4, so a new listener changes no view; it
            // takes effect at the next click, when onItemClick reads the field.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under one lock means a setter that runs during binding leaves
            // its bit set for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.garritro.babyhealth.api.vip.CategoryNameInfo loadMoreInfo = this.loadMoreInfo;
        com.garritro.babyhealth.api.vip.CategoryNameInfo nameInfo = this.nameInfo;
        java.lang.String nameInfoText = null;
        // The separator starts out hidden; only a non-null name info can make it visible.
        boolean hideSeparator = true;
        int separatorViewVisibility = 0;
        java.lang.String loadMoreInfoText = null;
        int actionViewVisibility = 0;
        boolean nameInfoNull = false;
        int titleViewVisibility = 0;

        // Mask 0x9 matches a load-more change (0x1) or a full refresh (0x8).
        if ((dirtyFlags & 0x9L) != 0) {

                if (loadMoreInfo != null) {
                    // read loadMoreInfo.text
                    loadMoreInfoText = loadMoreInfo.getText();
                }
                boolean loadMoreInfoNull = (loadMoreInfo) == (null);
                if((dirtyFlags & 0x9L) != 0) {
                    if(loadMoreInfoNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read loadMoreInfo == null ? View.GONE : View.VISIBLE
                actionViewVisibility = (loadMoreInfoNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }

        // Mask 0xa matches a name change (0x2) or a full refresh (0x8).
        if ((dirtyFlags & 0xaL) != 0) {

                nameInfoNull = (nameInfo) == (null);
                if((dirtyFlags & 0xaL) != 0) {
                    if(nameInfoNull) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            // Bit 0x400 is set only when the name info is non-null, and it is the
                            // condition for reading isFirst below; otherwise nameInfoFirst stays
                            // false.
                            dirtyFlags |= 0x400L;
                    }
                }

                if (nameInfo != null) {
                    // read nameInfo.text
                    nameInfoText = nameInfo.getText();
                }

                // read nameInfo == null ? View.GONE : View.VISIBLE
                titleViewVisibility = (nameInfoNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        // read nameInfo.first
        boolean nameInfoFirst = ((dirtyFlags & 0x400L) != 0) && nameInfo != null ? nameInfo.isFirst() : false;

        // Worked cases: with name info present and isFirst true, hideSeparator is true and the
        // separator is GONE. With isFirst false it is VISIBLE. With no name info the default true
        // is kept, so it is GONE.
        if ((dirtyFlags & 0xaL) != 0) {

                // the separator is hidden when there is no name info or it is the first item
                if (!nameInfoNull) {
                    hideSeparator = nameInfoFirst;
                }
                if((dirtyFlags & 0xaL) != 0) {
                    if(hideSeparator) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                separatorViewVisibility = (hideSeparator) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }

        if ((dirtyFlags & 0xaL) != 0) {
            // Each setVisibility is followed by VdsAgent.onSetViewVisibility with the same view
            // and value.
            this.separatorView.setVisibility(separatorViewVisibility);
            VdsAgent.onSetViewVisibility(this.separatorView, separatorViewVisibility);
            TextViewBindingAdapter.setText(this.titleView, nameInfoText);
            this.titleView.setVisibility(titleViewVisibility);
            VdsAgent.onSetViewVisibility(this.titleView, titleViewVisibility);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The action view's text and visibility are written only when the load-more input
            // changed or a full refresh ran.
            TextViewBindingAdapter.setText(this.actionView, loadMoreInfoText);
            this.actionView.setVisibility(actionViewVisibility);
            VdsAgent.onSetViewVisibility(this.actionView, actionViewVisibility);
        }
        // Only a full refresh attaches the click listener; passes driven by setters leave it as it
        // is.
        if ((dirtyFlags & 0x8L) != 0) {
            this.actionView.setOnClickListener(this.callback);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // loadListener
        com.garritro.babyhealth.biz.vip.adapter.VipCategoryContentAdapter.LoadListener loadListener = this.loadListener;
        // loadListener != null
        boolean loadListenerJavaLangObjectNull = false;
        // loadListener != null
        loadListenerJavaLangObjectNull = (loadListener) != (null);
        // With a null listener a click does nothing. The clicked view is passed on, and sourceId
        // is not checked because this binding has one callback.
        if (loadListenerJavaLangObjectNull) {

            loadListener.onItemClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
