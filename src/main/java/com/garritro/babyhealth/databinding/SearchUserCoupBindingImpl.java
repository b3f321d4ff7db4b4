/*
 * Concrete binding for search_user_coup with no variables or observed fields. Its constructor maps
 * the layout's views into a five-slot array keyed by viewIdMap and passes slots 1 to 4 to the
 * parent's view fields. It keeps slot 0 as the LinearLayout root, then marks itself dirty and
 * requests a rebind. executeBindings only clears that flag, so view content is left for other code
 * to set.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.ui.view.ClearEditTextView;

public class SearchUserCoupBindingImpl extends SearchUserCoupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Each id maps to a slot: search_view to 1, search_editor to 2, search to 3 and
        // pull_refresh_list to 4. The constructor reads those same indices, so changing one side
        // means changing the other to match.
        viewIdMap.put(R.id.search_view, 1);
        viewIdMap.put(R.id.search_editor, 2);
        viewIdMap.put(R.id.search, 3);
        viewIdMap.put(R.id.pull_refresh_list, 4);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * -1 sets all bits, so pending work is reported until the first executeBindings; the
     * constructor narrows it to 1 first.
     */
    private long dirtyFlags = -1L;

    public SearchUserCoupBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
		// Five slots: the root at 0 plus the four mapped ids.
		this(component, view, mapBindings(component, view, 5, includedLayouts, viewIdMap));
    }

	private SearchUserCoupBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
		// The slots are read in reverse of the map (4 the list, 3 the button, 2 the editor, 1 the
		// container) to match the parent constructor's parameter order.
		super(component, view, 0, (BaseRefreshListView) bindings[4], (TextView) bindings[3], (ClearEditTextView) bindings[2],
			  (RelativeLayout) bindings[1]);
		this.rootLayout = (LinearLayout) bindings[0];
		// The root's layout tag is cleared so that setRootTag can mark it as belonging to this
		// binding.
		this.rootLayout.setTag(null);
		setRootTag(view);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit ever set; requestRebind schedules executeBindings to run later.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so clearing the flag is all a rebind does.
            this.dirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

	@Override
	protected boolean onFieldChange(int fieldId, Object object, int rangeId) {
		// No observed fields, so no change ever triggers a rebind.
		return false;
	}

	@Override
	public boolean setVariable(int fieldId, @Nullable Object object) {
		// Accepts any field id and stores nothing.
		return true;
	}
}
