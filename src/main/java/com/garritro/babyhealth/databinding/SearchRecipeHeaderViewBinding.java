/*
 * Binds the search_recipe_header_view layout: a LinearLayout root with three TextViews and a
 * SearchRecipeTopPeriodView child. bind looks the children up in a fixed order, stops at the first
 * one that is absent and throws a NullPointerException carrying its resource name. When all are
 * found, the private constructor stores the four views as final fields beside the root. The
 * inflate overloads only create the tree and delegate to bind.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.knowledge.widget.SearchRecipeTopPeriodView;

public final class SearchRecipeHeaderViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView monthSwitch;

    @NonNull
    public final SearchRecipeTopPeriodView searchRecipePeriodHeader;

    @NonNull
    public final TextView searchTypeName;

    @NonNull
    public final TextView switchStatus;

    /**
     * Private, so a header binding exists only once bind has found every child.
     */
    private SearchRecipeHeaderViewBinding(@NonNull LinearLayout rootView, @NonNull TextView monthSwitch,
            @NonNull SearchRecipeTopPeriodView searchRecipePeriodHeader, @NonNull TextView searchTypeName,
            @NonNull TextView switchStatus) {
        this.root = rootView;
        this.monthSwitch = monthSwitch;
        this.searchRecipePeriodHeader = searchRecipePeriodHeader;
        this.searchTypeName = searchTypeName;
        this.switchStatus = switchStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SearchRecipeHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchRecipeHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as this layout's root, which
        // bind then casts. Attaching is done separately and needs a non-null parent.
        View root = inflater.inflate(R.layout.search_recipe_header_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchRecipeHeaderViewBinding bind(@NonNull View rootView) {
        // The first missing child view breaks out with its id still set.
        int id;
        missingId: {
            // Lookup order is monthSwitch, searchRecipePeriodHeader, searchTypeName, then
            // switchStatus; if both month_switch and switch_status are absent, only month_switch
            // is reported.
            id = R.id.month_switch;
            TextView monthSwitch = ViewBindings.findChildViewById(rootView, id);
            if (monthSwitch == null) {
                break missingId;
            }

            id = R.id.search_recipe_period_header;
            SearchRecipeTopPeriodView searchRecipePeriodHeader = ViewBindings.findChildViewById(rootView, id);
            if (searchRecipePeriodHeader == null) {
                break missingId;
            }

            id = R.id.search_type_name;
            TextView searchTypeName = ViewBindings.findChildViewById(rootView, id);
            if (searchTypeName == null) {
                break missingId;
            }

            id = R.id.switch_status;
            TextView switchStatus = ViewBindings.findChildViewById(rootView, id);
            if (switchStatus == null) {
                break missingId;
            }

            // All four views were found. The root itself is cast rather than looked up, so a root
            // that is not a LinearLayout fails here with ClassCastException.
            return new SearchRecipeHeaderViewBinding((LinearLayout) rootView, monthSwitch, searchRecipePeriodHeader,
                    searchTypeName, switchStatus);
        }
        // id holds the last id tried, which is the one that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
