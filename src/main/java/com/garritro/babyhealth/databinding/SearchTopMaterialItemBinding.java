/*
 * View-binding holder for search_top_material_item: a LinearLayout root whose fourteen child views
 * are exposed as final fields. The children are nine TextViews, two tag ImageViews, a
 * CircleImageView and two RelativeLayout containers. inflate inflates the layout detached,
 * optionally appends it to the parent, then calls bind. bind finds every child by id in the listed
 * order and builds the holder only when all fourteen exist. The first missing id raises a
 * NullPointerException carrying that id's resource name, so every id used here must exist under
 * the root in the layout.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.CircleImageView;

public final class SearchTopMaterialItemBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind casts the incoming root to LinearLayout, so the layout's top
     * element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView confinement;

    /**
     * findChildViewById searches below the root rather than only its direct children, so views
     * nested inside this container and monthInfoView are still found.
     */
    @NonNull
    public final RelativeLayout contentContainer;

    /**
     * Typed as the library's CircleImageView; a view of another class under this id throws
     * ClassCastException when bind assigns it.
     */
    @NonNull
    public final CircleImageView icon;

    @NonNull
    public final TextView lactation;

    @NonNull
    public final TextView monthInfo;

    @NonNull
    public final RelativeLayout monthInfoView;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView name2;

    @NonNull
    public final TextView pregnant;

    @NonNull
    public final TextView searchRecipeTopMaterialEntrance;

    @NonNull
    public final TextView startMonthInfo;

    /**
     * Looked up as ImageView, like tagLikeIv, so any ImageView subclass qualifies.
     */
    @NonNull
    public final ImageView tagAllergyIv;

    @NonNull
    public final ImageView tagLikeIv;

    @NonNull
    public final TextView type;

    private SearchTopMaterialItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView confinement, @NonNull RelativeLayout contentContainer,
            @NonNull CircleImageView icon, @NonNull TextView lactation,
            @NonNull TextView monthInfo, @NonNull RelativeLayout monthInfoView,
            @NonNull TextView name, @NonNull TextView name2, @NonNull TextView pregnant,
            @NonNull TextView searchRecipeTopMaterialEntrance,
            @NonNull TextView startMonthInfo, @NonNull ImageView tagAllergyIv,
            @NonNull ImageView tagLikeIv, @NonNull TextView type) {
        this.rootView = rootView;
        this.confinement = confinement;
        this.contentContainer = contentContainer;
        this.icon = icon;
        this.lactation = lactation;
        this.monthInfo = monthInfo;
        this.monthInfoView = monthInfoView;
        this.name = name;
        this.name2 = name2;
        this.pregnant = pregnant;
        this.searchRecipeTopMaterialEntrance = searchRecipeTopMaterialEntrance;
        this.startMonthInfo = startMonthInfo;
        this.tagAllergyIv = tagAllergyIv;
        this.tagLikeIv = tagLikeIv;
        this.type = type;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchTopMaterialItemBinding bind(@NonNull View rootView) {
        // Each required child view is looked up; a missing one breaks out to the error below.
        int id;
        // The lookups go in field order with id reassigned before each, so a null result breaks
        // out with id naming the missing view. For example, if name and name2 are present but
        // pregnant is missing, the exception names pregnant and the remaining five ids are never
        // checked.
        missingId: {
            id = R.id.confinement;
            TextView confinement = ViewBindings.findChildViewById(rootView, id);
            if (confinement == null) {
                break missingId;
            }

            id = R.id.content_container;
            RelativeLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.icon;
            CircleImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.lactation;
            TextView lactation = ViewBindings.findChildViewById(rootView, id);
            if (lactation == null) {
                break missingId;
            }

            id = R.id.month_info;
            TextView monthInfo = ViewBindings.findChildViewById(rootView, id);
            if (monthInfo == null) {
                break missingId;
            }

            id = R.id.month_info_view;
            RelativeLayout monthInfoView = ViewBindings.findChildViewById(rootView, id);
            if (monthInfoView == null) {
                break missingId;
            }

            // name and name2 are separate ids and both are required.
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.name2;
            TextView name2 = ViewBindings.findChildViewById(rootView, id);
            if (name2 == null) {
                break missingId;
            }

            id = R.id.pregnant;
            TextView pregnant = ViewBindings.findChildViewById(rootView, id);
            if (pregnant == null) {
                break missingId;
            }

            // The longest id in the list; its field name is its camel-case form, like every other
            // field here.
            id = R.id.search_recipe_top_material_entrance;
            TextView searchRecipeTopMaterialEntrance = ViewBindings.findChildViewById(rootView, id);
            if (searchRecipeTopMaterialEntrance == null) {
                break missingId;
            }

            id = R.id.start_month_info;
            TextView startMonthInfo = ViewBindings.findChildViewById(rootView, id);
            if (startMonthInfo == null) {
                break missingId;
            }

            id = R.id.tag_allergy_iv;
            ImageView tagAllergyIv = ViewBindings.findChildViewById(rootView, id);
            if (tagAllergyIv == null) {
                break missingId;
            }

            id = R.id.tag_like_iv;
            ImageView tagLikeIv = ViewBindings.findChildViewById(rootView, id);
            if (tagLikeIv == null) {
                break missingId;
            }

            // The last lookup, so a missing type is reported only after all thirteen earlier views
            // were found.
            id = R.id.type;
            TextView type = ViewBindings.findChildViewById(rootView, id);
            if (type == null) {
                break missingId;
            }

            // Many of these arguments are TextViews, so the compiler would not catch two of them
            // swapped; the order must stay matched to the constructor's parameters.
            return new SearchTopMaterialItemBinding((LinearLayout) rootView, confinement,
                    contentContainer, icon, lactation, monthInfo, monthInfoView, name, name2,
                    pregnant, searchRecipeTopMaterialEntrance, startMonthInfo, tagAllergyIv,
                    tagLikeIv, type);
        }
        // Reached only through a break, with id still one of the R.id values above, so
        // getResourceName has a real resource to name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SearchTopMaterialItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the item is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchTopMaterialItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind receives the LinearLayout root; attaching requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.search_top_material_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
