/*
 * Concrete binding for search_result_shortcut with no bound variables or observed fields: it maps
 * the layout's views and tracks one dirty bit. The constructor maps the views into a two-slot
 * array and hands slot 1 to the parent as the list. It then marks everything dirty and asks for a
 * rebind. executeBindings later clears the flag without touching any view.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseRecyclerView;

public class SearchResultShortcutBindingImpl extends SearchResultShortcutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // The view with shortcut_list goes to slot 1; slot 0 is the root, which is why mapBindings
        // is asked for 2 slots.
        viewIdMap.put(R.id.shortcut_list, 1);
    }

    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Starts as -1 (all bits set), so a pending rebind is reported even before the constructor's
     * invalidateAll narrows it to 1.
     */
    private long dirtyFlags = -1L;

    public SearchResultShortcutBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
		this(component, view, mapBindings(component, view, 2, includedLayouts, viewIdMap));
    }

	private SearchResultShortcutBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
		super(component, view, 0, (BaseRecyclerView) bindings[1]);
		this.rootLayout = (RelativeLayout) bindings[0];
		// The root's layout tag is cleared so that setRootTag can mark the root as belonging to
		// this binding.
		this.rootLayout.setTag(null);
		setRootTag(view);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag this binding uses; requestRebind then schedules
            // executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a rebind only clears the flags, after which
            // hasPendingBindings reports false.
            this.dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

	@Override
	protected boolean onFieldChange(int fieldId, Object object, int rangeId) {
		// No observable fields are registered, so no change ever asks for a rebind.
		return false;
	}

	@Override
	public boolean setVariable(int fieldId, @Nullable Object object) {
		// Returns true for any field id and stores nothing.
		return true;
	}
}
