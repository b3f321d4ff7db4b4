/*
 * Concrete binding for dy_edugame_view that locates the root plus nine views with ids and keeps
 * only a dirty-flag word, because the layout has no variables or expressions. Construction runs
 * mapBindings over the view tree using the id-to-slot table and passes the found views to the
 * parent constructor. It then tags the root and marks the binding dirty so that a rebind is
 * scheduled. executeBindings later just clears the flags, after which hasPendingBindings returns
 * false.
 */
package com.garritro.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.lib.R;
import com.garritro.lib.ui.dys.widget.DyRoundCornerImageView;
import com.garritro.lib.ui.dys.widget.DyTextView;

public class DyEdugameViewBindingImpl extends DyEdugameViewBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 holds the root,
     * so the ids start at 1.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Nonzero means a rebind is pending. It is read and written only inside synchronized (this)
     * blocks.
     */
    private long dirtyFlags;

    static  {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.edu_game_layout, 1);
        viewsWithIds.put(R.id.edu_game_gif_view, 2);
        viewsWithIds.put(R.id.edu_game_image_cover, 3);
        viewsWithIds.put(R.id.edu_game_title_view, 4);
        viewsWithIds.put(R.id.edu_sub_content_view, 5);
        viewsWithIds.put(R.id.edu_content_view, 6);
        viewsWithIds.put(R.id.edu_look_count_layout, 7);
        viewsWithIds.put(R.id.edu_look_count_view, 8);
        viewsWithIds.put(R.id.edu_look_count_icon, 9);
    }

    public DyEdugameViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots are needed: the root at index 0 plus the nine ids listed in viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so executing bindings only clears the pending
            // state.
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts, including the initial -1 before invalidateAll replaces it.
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    private DyEdugameViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are unpacked using the indexes in viewsWithIds. For example, bindings[6] is
        // edu_content_view and bindings[1] is edu_game_layout.
        super(bindingComponent, root, 0, (DyTextView)bindings[6], (DyRoundCornerImageView)bindings[2], (ImageView)bindings[3], (RelativeLayout)bindings[1], (DyTextView)bindings[4], (ImageView)bindings[9], (LinearLayout)bindings[7], (DyTextView)bindings[8], (DyTextView)bindings[5]);
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout)bindings[0];
        // Clears the tag on the root layout. setRootTag then stores this binding on the view, so a
        // later bind call on the same root can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 1 and requests a rebind, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count passed up is 0), so a field
        // change never triggers a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set under the lock before requestRebind, so a rebind that runs
            // concurrently sees it as pending.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }
}
