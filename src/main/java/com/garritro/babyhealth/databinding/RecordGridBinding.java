/*
 * Wraps the record_grid layout, whose root is itself a GridView with no required children, so bind
 * only checks the root and casts it.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garritro.babyhealth.R;

public final class RecordGridBinding implements ViewBinding {
    /**
     * Same GridView as rootView, exposed under the name grid.
     */
    @NonNull
    public final GridView grid;
    @NonNull
    private final GridView rootView;

    private RecordGridBinding(@NonNull GridView gridView, @NonNull GridView gridView2) {
        this.rootView = gridView;
        this.grid = gridView2;
    }

    @NonNull
    public static RecordGridBinding bind(@NonNull View view) {
        // This is the only check bind makes: a null view throws NullPointerException with message
        // rootView, and a non-null view of another type throws ClassCastException at the cast.
        if (view != null) {
            GridView gridView = (GridView) view;
            return new RecordGridBinding(gridView, gridView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static RecordGridBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static RecordGridBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflated without attaching, so the GridView itself is returned and bound; when z is true
        // it is added to viewGroup afterwards.
        View inflate = layoutInflater.inflate(R.layout.record_grid, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public GridView getRoot() {
        return this.rootView;
    }
}
