/*
 * Holds the icon and text of the widget_chartview_legend_item layout under a LinearLayout root.
 * bind looks up the icon and then the text, and builds the holder only when both are present. If
 * either is absent it throws NullPointerException naming that ID. inflate builds the layout,
 * optionally adds it to a parent, and passes the root to bind.
 */
package com.garritro.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.lib.R;

public final class WidgetChartviewLegendItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView chartviewLegendItemIcon;

    @NonNull
    public final TextView chartviewLegendItemText;

    private WidgetChartviewLegendItemBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.chartviewLegendItemIcon = imageView;
        this.chartviewLegendItemText = textView;
    }

    @NonNull
    public static WidgetChartviewLegendItemBinding bind(@NonNull View view) {
        // The icon is checked first. If it is missing, id still holds the icon's ID when the throw
        // is reached, and the text is never looked up.
        int id = R.id.chartview_legend_item_icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            // id changes only after the icon is found, so a missing text is reported by the text's
            // ID.
            id = R.id.chartview_legend_item_text;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                // The root must be a LinearLayout, or this cast throws ClassCastException.
                return new WidgetChartviewLegendItemBinding((LinearLayout) view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static WidgetChartviewLegendItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static WidgetChartviewLegendItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent gives layout params without attaching. addView below needs a non-null
        // viewGroup whenever attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.widget_chartview_legend_item, viewGroup, false);
        if (attachToParent) {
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
