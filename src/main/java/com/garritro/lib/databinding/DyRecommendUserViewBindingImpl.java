/*
 * Concrete binding for dy_recommend_user_view with no bound variables. It collects the layout's
 * views into an array through mapBindings, passes them to the base constructor and keeps only a
 * pending-rebind flag. Construction ends with invalidateAll, so a new binding reports pending
 * bindings until executeBindings runs and clears dirtyFlags.
 */
package com.garritro.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garritro.lib.R;
import com.garritro.lib.ui.dys.widget.DyArrowsTextView;
import com.garritro.lib.ui.dys.widget.DyListView;
import com.garritro.lib.ui.dys.widget.DyTextView;

public class DyRecommendUserViewBindingImpl extends DyRecommendUserViewBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slots 1 to 6 take the listed ids. Slot 0 is the root, which is why mapBindings gets an
        // array size of 7.
        viewIdMap.put(R.id.card_layout_view, 1);
        viewIdMap.put(R.id.tag_view, 2);
        viewIdMap.put(R.id.card_title_view, 3);
        viewIdMap.put(R.id.card_more_layout, 4);
        viewIdMap.put(R.id.card_more_view, 5);
        viewIdMap.put(R.id.card_content_layout, 6);
    }

    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1;

    public DyRecommendUserViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    private DyRecommendUserViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order. For example, contentListView reads slot 6
        // (card_content_layout) and cardLayout reads slot 1 (card_layout_view).
        super(bindingComponent, root, 0
                , (DyListView) bindings[6]
                , (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[4]
                , (DyArrowsTextView) bindings[5]
                , (DyTextView) bindings[3]
                , (View) bindings[2]
        );
        // Slot 0 holds the root, cast to LinearLayout, so the layout's top element must be one.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 1 marks the single dirty state. requestRebind is called outside the
            // lock.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No bound variables; only the dirty flags are cleared.
        synchronized (this) {
            this.dirtyFlags = 0x0L;
        }
    }
}
