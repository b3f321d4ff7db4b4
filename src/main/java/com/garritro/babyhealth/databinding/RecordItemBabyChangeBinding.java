/*
 * Binds the record_item_baby_change layout: a LinearLayout root with a LinearLayout category and
 * BaseTextViews category1, category2, change and view_change. bind looks up the children in that
 * order, casting the root partway through, and throws for the first missing id; inflate creates
 * the root and passes it to bind. Field names differ from ids: firstCategory and secondCategory
 * hold category1 and category2, and frequencyView is the root itself.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseTextView;

public final class RecordItemBabyChangeBinding implements ViewBinding {
    @NonNull
    public final BaseTextView change;
    @NonNull
    public final LinearLayout category;
    /**
     * Holds the view with id category1.
     */
    @NonNull
    public final BaseTextView firstCategory;
    /**
     * The root LinearLayout itself, the same object as rootView, not a child found by id.
     */
    @NonNull
    public final LinearLayout frequencyView;
    /**
     * Holds the view with id category2.
     */
    @NonNull
    public final BaseTextView secondCategory;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final BaseTextView viewChange;

    /**
     * Parameter order is root, category, category1, category2, change, the root again for
     * frequencyView, then view_change.
     */
    private RecordItemBabyChangeBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull BaseTextView baseTextView, @NonNull BaseTextView baseTextView2, @NonNull BaseTextView baseTextView3, @NonNull LinearLayout linearLayout3, @NonNull BaseTextView baseTextView4) {
        this.rootView = linearLayout;
        this.category = linearLayout2;
        this.firstCategory = baseTextView;
        this.secondCategory = baseTextView2;
        this.change = baseTextView3;
        this.frequencyView = linearLayout3;
        this.viewChange = baseTextView4;
    }

    @NonNull
    public static RecordItemBabyChangeBinding bind(@NonNull View view) {
        // Set to the first id, in the order category, category1, category2, change, view_change,
        // that cannot be found; the search stops there.
        int id;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.category);
        if (linearLayout != null) {
            BaseTextView baseTextView = (BaseTextView) ViewBindings.findChildViewById(view, R.id.category1);
            if (baseTextView != null) {
                BaseTextView baseTextView2 = (BaseTextView) ViewBindings.findChildViewById(view, R.id.category2);
                if (baseTextView2 != null) {
                    BaseTextView baseTextView3 = (BaseTextView) ViewBindings.findChildViewById(view, R.id.change);
                    if (baseTextView3 != null) {
                        // The root is cast after change is found and before view_change is
                        // searched, so with the first four children present, a root of the wrong
                        // type throws ClassCastException before view_change is checked.
                        LinearLayout linearLayout2 = (LinearLayout) view;
                        BaseTextView baseTextView4 = (BaseTextView) ViewBindings.findChildViewById(view, R.id.view_change);
                        if (baseTextView4 != null) {
                            return new RecordItemBabyChangeBinding(linearLayout2, linearLayout, baseTextView, baseTextView2, baseTextView3, linearLayout2, baseTextView4);
                        }
                        // Example: with every child present except view_change, id =
                        // R.id.view_change.
                        id = R.id.view_change;
                    } else {
                        id = R.id.change;
                    }
                } else {
                    id = R.id.category2;
                }
            } else {
                id = R.id.category1;
            }
        } else {
            id = R.id.category;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static RecordItemBabyChangeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static RecordItemBabyChangeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the returned view is the layout root, which bind casts to
        // LinearLayout; when z is true, viewGroup must be non-null.
        View inflate = layoutInflater.inflate(R.layout.record_item_baby_change, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
