/*
 * Pushes a click listener and a HomeToolListData item into the shortcut_item views. The item's
 * icon URL goes to the image loader, its name passes through Util.getHtml into the label, and the
 * listener goes on the root layout. In dirtyFlags, bit 1 marks the listener, bit 2 the item and
 * bit 4 a full invalidate. executeBindings clears the mask under the lock and updates only the
 * views whose inputs changed. No variable is observed, so edits inside an item already set show
 * only after it is set again.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.HomeIndexData;
import com.garritro.lib.databinding.ImageViewBindingAdapterKt;
import com.garritro.lib.util.Util;

public class ShortcutItemBindingImpl extends ShortcutItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Null because every view in this layout is located by tag, not by id.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;

    @NonNull
    private final RelativeLayout rootLayout;
    private long dirtyFlags;

    public ShortcutItemBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Three slots hold the root, the icon and the name, in the order the private constructor
        // reads them.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // com.garritro.babyhealth.databinding.ShortcutItemBinding
    public void setClickListener(@Nullable View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override // com.garritro.babyhealth.databinding.ShortcutItemBinding
    public void setToolListData(@Nullable HomeIndexData.HomeToolListData homeToolListData) {
        this.toolListData = homeToolListData;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields there is nothing to react to, so every callback is declined.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        String iconUrl;
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        View.OnClickListener onClickListener = this.clickListener;
        HomeIndexData.HomeToolListData homeToolListData = this.toolListData;
        // Mask 5 selects bits 1 and 4, so the listener is reapplied after setClickListener or
        // invalidateAll but not after setToolListData alone. Example: dirty = 2 gives 5 & 2 = 0,
        // and the root listener is left as is.
        long listenerDirty = 5 & dirty;
        String name = null;
        CharSequence nameText = null;
        if ((dirty & 6) != 0) {
            // A null item leaves name and iconUrl null, yet getHtml and the image loader still run
            // with those nulls.
            if (homeToolListData != null) {
                name = homeToolListData.getName();
                iconUrl = homeToolListData.getIconUrl();
            } else {
                iconUrl = null;
            }
            nameText = Util.getHtml(name);
        } else {
            iconUrl = null;
        }
        // Mask 6 selects bits 2 and 4, so a listener-only change (dirty = 1) skips the image
        // reload and the text update.
        if ((dirty & 6) != 0) {
            ImageView imageView = this.shortcutIcon;
            ImageViewBindingAdapterKt.loadImageWithCallback(imageView, iconUrl, 22, imageView.getResources().getDimension(R.dimen.search_result_shortcut_image_size), null, null, false, 0, 0, 0, null, false);
            TextViewBindingAdapter.setText(this.shortcutName, nameText);
        }
        if (listenerDirty != 0) {
            this.rootLayout.setOnClickListener(onClickListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (16 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            // Any id other than 16 or 131 is reported as not handled, telling the caller the
            // variable does not belong to this layout.
            if (131 != variableId) {
                return false;
            }
            setToolListData((HomeIndexData.HomeToolListData) variable);
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    private ShortcutItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        // -1 marks every bit dirty. invalidateAll then resets the mask to 4, which still passes
        // both the 5 and the 6 tests on the first rebind.
        this.dirtyFlags = -1L;
        this.shortcutIcon.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.rootLayout = relativeLayout;
        relativeLayout.setTag(null);
        this.shortcutName.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
