/*
 * Binds the widget_chartview_y_item layout, whose root is itself a BaseTextView with no children
 * to look up. bind only checks for null and casts. inflate builds the layout, optionally attaches
 * it, and passes it to bind.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garritro.lib.R;
import com.garritro.lib.ui.view.BaseTextView;

public final class WidgetChartviewYItemBinding implements ViewBinding {

    @NonNull
    private final BaseTextView rootView;

    private WidgetChartviewYItemBinding(@NonNull BaseTextView baseTextView) {
        this.rootView = baseTextView;
    }

    @NonNull
    public static WidgetChartviewYItemBinding bind(@NonNull View view) {
        // There are no child IDs to check, so null is the only failure case. It throws
        // NullPointerException with the message "rootView".
        if (view != null) {
            // A non-null view that is not a BaseTextView fails here with ClassCastException.
            return new WidgetChartviewYItemBinding((BaseTextView) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static WidgetChartviewYItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static WidgetChartviewYItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached so the BaseTextView root comes back directly. With attachToParent
        // true, viewGroup must be non-null.
        View inflate = layoutInflater.inflate(R.layout.widget_chartview_y_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public BaseTextView getRoot() {
        return this.rootView;
    }
}
