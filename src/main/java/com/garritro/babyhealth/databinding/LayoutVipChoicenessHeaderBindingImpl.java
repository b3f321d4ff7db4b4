/*
 * Supplies the concrete binding for the choiceness header. A static table maps each child view ID
 * to a slot, and mapBindings walks the root once to fill a 23-slot array. The private constructor
 * then casts each slot into the matching parent field. The layout has no variables or observed
 * fields, so the dirty-flag cycle only moves between pending and clean and never updates a view.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;

public class LayoutVipChoicenessHeaderBindingImpl extends LayoutVipChoicenessHeaderBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts;

	@Nullable
	private static final SparseIntArray viewIdIndexes;

	static {
		includedLayouts = null;
		// Slots start at 1 because slot 0 holds the root itself; for example R.id.card_layout maps
		// to slot 1, so bindings[1] becomes cardLayout.
		viewIdIndexes = new SparseIntArray();
		viewIdIndexes.put(R.id.card_layout, 1);
		viewIdIndexes.put(R.id.top_layout, 2);
		viewIdIndexes.put(R.id.vip_rights, 3);
		viewIdIndexes.put(R.id.live_layout, 4);
		viewIdIndexes.put(R.id.live_icon, 5);
		viewIdIndexes.put(R.id.live_state, 6);
		viewIdIndexes.put(R.id.live_title, 7);
		viewIdIndexes.put(R.id.live_close, 8);
		viewIdIndexes.put(R.id.info_layout, 9);
		viewIdIndexes.put(R.id.header, 10);
		viewIdIndexes.put(R.id.nick, 11);
		viewIdIndexes.put(R.id.vip_service, 12);
		viewIdIndexes.put(R.id.info_button, 13);
		viewIdIndexes.put(R.id.info_bottom_layout, 14);
		viewIdIndexes.put(R.id.saved_layout, 15);
		viewIdIndexes.put(R.id.saved_title, 16);
		viewIdIndexes.put(R.id.saved, 17);
		viewIdIndexes.put(R.id.renew, 18);
		viewIdIndexes.put(R.id.time, 19);
		viewIdIndexes.put(R.id.tool_layout, 20);
		viewIdIndexes.put(R.id.viewpager, 21);
		viewIdIndexes.put(R.id.indicator, 22);
	}

	@NonNull
	private final RelativeLayout root;

	/**
	 * Starts at -1 so a new binding reports pending bindings before its first execution; any
	 * nonzero value counts as dirty.
	 */
	private long dirtyFlags = -1L;

	public LayoutVipChoicenessHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 23 is the slot count: the root plus the 22 IDs entered in viewIdIndexes.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, includedLayouts, viewIdIndexes));
	}

	@Override
	public void invalidateAll() {
		synchronized (this){
			// Writes under the same lock that executeBindings and hasPendingBindings use, so the
			// flag is seen consistently across them.
			dirtyFlags = 1L;
		}
		// Asks the base class to schedule executeBindings rather than running it here.
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variable, @Nullable Object object) {
    	// The binding holds no variables, so the value is ignored and true is returned for any
    	// variable id.
    	return true;
	}

	@Override
	protected void executeBindings() {
		synchronized (this){
			// Only clears the flag; there are no expressions to evaluate, so no view changes.
			this.dirtyFlags = 0L;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this){
			if (this.dirtyFlags != 0L) {
				return true;
			}
			return false;
		}
	}

	private LayoutVipChoicenessHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The casts follow the parent constructor's parameter order, not slot order, so each index
		// must match the slot recorded above; for example header takes bindings[10], the slot of
		// R.id.header.
		super(bindingComponent, root, 0
				, (LinearLayout) bindings[1]
				, (com.garritro.lib.ui.view.CircleImageView) bindings[10]
				, (com.garritro.lib.ui.view.PagerIndicatorView) bindings[22]
				, (RelativeLayout) bindings[14]
				, (android.widget.Button) bindings[13]
				, (RelativeLayout) bindings[9]
				, (android.widget.ImageView) bindings[8]
				, (android.widget.ImageView) bindings[5]
				, (RelativeLayout) bindings[4]
				, (android.widget.TextView) bindings[6]
				, (com.garritro.lib.ui.dys.widget.DyMarqueeTextView) bindings[7]
				, (android.widget.TextView) bindings[11]
				, (android.widget.Button) bindings[18]
				, (com.garritro.lib.ui.view.RandomTextView) bindings[17]
				, (RelativeLayout) bindings[15]
				, (android.widget.TextView) bindings[16]
				, (android.widget.TextView) bindings[19]
				, (LinearLayout) bindings[20]
				, (LinearLayout) bindings[2]
				, (androidx.viewpager.widget.ViewPager) bindings[21]
				, (android.widget.ImageView) bindings[3]
				, (android.widget.ImageView) bindings[12]
		);
		this.root = (RelativeLayout) bindings[0];
		// Clears the layout tag that mapBindings used on the root; setRootTag then stores this
		// binding on the root, and invalidateAll marks it pending.
		this.root.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
}
