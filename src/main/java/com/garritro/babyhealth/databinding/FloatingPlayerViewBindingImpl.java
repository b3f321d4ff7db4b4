/*
 * Concrete binding for floating_player_view. A static table maps seven child view ids to fixed
 * slots; mapBindings fills an eight-slot array with those views and the root, and the constructor
 * hands the slots to the base class fields. The layout declares no variables, so the dirty-flag
 * cycle has nothing to apply: invalidateAll marks it dirty and asks for a rebind, and
 * executeBindings only clears the flags. The flags are read and written while holding this
 * object's lock.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;

public class FloatingPlayerViewBindingImpl extends FloatingPlayerViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a slot from 1 to 7, and slot 0 is reserved for the root. The array built
        // below therefore needs 8 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.track_cover, 1);
        sViewsWithIds.put(R.id.playing_progressbar, 2);
        sViewsWithIds.put(R.id.play_control, 3);
        sViewsWithIds.put(R.id.floating_player_close, 4);
        sViewsWithIds.put(R.id.floating_playlist, 5);
        sViewsWithIds.put(R.id.floating_next, 6);
        sViewsWithIds.put(R.id.track_title, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FloatingPlayerViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 matches the highest slot, 7, plus one. sIncludes is null because no included layouts
        // are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FloatingPlayerViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are unpacked by the numbers in sViewsWithIds. For example, slot 6 comes from
        // floating_next and becomes nextButton, slot 4 from floating_player_close becomes
        // closeButton, and slot 7 from track_title becomes trackTitle. The 0 means no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (com.garritro.lib.ui.view.CircleProgressBar) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        // Clearing the root's tag with null removes any layout marker left on it, before
        // setRootTag stores this binding there.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so the library can find it again for the same view.
        setRootTag(root);
        // The all-ones initial value of mDirtyFlags has already been set by the field initializer
        // before this body runs, and invalidateAll now replaces it with 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because the layout has no variables. Any non-zero value makes
                // hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x1L;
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
        // With no variables in the layout, every id is reported as accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change is never treated as needing a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass only marks the binding clean, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
