/*
 * Binds the record_item_parent_child_card_list layout: a LinearLayout root holding a ViewPager, an
 * IndicatorView and a RelativeLayout found at wrap_view. inflate passes the inflated root to bind,
 * which looks up the three children in order, throws with the first missing ID, and builds the
 * holder. container and getRoot both return the root.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.IndicatorView;

public final class RecordItemParentChildCardListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final IndicatorView indicatorView;

    /**
     * Same object as rootLayout; bind passes the root view for both.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ViewPager trainingPager;

    @NonNull
    public final RelativeLayout wrapView;

    private RecordItemParentChildCardListBinding(@NonNull LinearLayout rootLayout,
            @NonNull IndicatorView indicatorView, @NonNull LinearLayout container,
            @NonNull ViewPager trainingPager, @NonNull RelativeLayout wrapView) {
        this.rootLayout = rootLayout;
        this.indicatorView = indicatorView;
        this.container = container;
        this.trainingPager = trainingPager;
        this.wrapView = wrapView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RecordItemParentChildCardListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecordItemParentChildCardListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so bind gets the card list root; a true attachToParent
        // requires a non-null parent.
        View view = inflater.inflate(R.layout.record_item_parent_child_card_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RecordItemParentChildCardListBinding bind(@NonNull View view) {
        // Tracks the ID being looked up, so after a break it names the view that is missing.
        int id;
        missingId: {
            id = R.id.indicator_view;
            IndicatorView indicatorView = ViewBindings.findChildViewById(view, id);
            if (indicatorView == null) {
                break missingId;
            }

            // Cast after the indicator check: a non-LinearLayout root throws ClassCastException
            // here, before training_pager and wrap_view are checked.
            LinearLayout container = (LinearLayout) view;

            id = R.id.training_pager;
            ViewPager trainingPager = ViewBindings.findChildViewById(view, id);
            if (trainingPager == null) {
                break missingId;
            }

            id = R.id.wrap_view;
            RelativeLayout wrapView = ViewBindings.findChildViewById(view, id);
            if (wrapView == null) {
                break missingId;
            }

            return new RecordItemParentChildCardListBinding((LinearLayout) view, indicatorView,
                container, trainingPager, wrapView);
        }
        // If wrap_view is absent, the message ends with a name of the form package:id/wrap_view.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
