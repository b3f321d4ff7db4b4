/*
 * Gives typed access to the search_recipe_item layout: a LinearLayout root and eight children of
 * several view types, among them a CircleImageView, a CommonUserInfoView and a CompleteGridView.
 * The inflate overloads create the tree and pass it to bind, which checks the eight ids in field
 * order. It constructs a binding only when every id resolves. The first missing id is turned into
 * its resource name and reported through a NullPointerException, so a partly filled binding never
 * reaches callers.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.ui.view.CommonUserInfoView;
import com.garritro.lib.ui.view.CompleteGridView;

public final class SearchRecipeItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final BaseTextView content;

    @NonNull
    public final CircleImageView headImage;

    @NonNull
    public final RelativeLayout headerAreaView;

    @NonNull
    public final LinearLayout llContainerRecipe;

    @NonNull
    public final CommonUserInfoView nickname;

    @NonNull
    public final CompleteGridView noteImage;

    @NonNull
    public final BaseTextView recipeTitle;

    @NonNull
    public final TextView timeBaby;

    /**
     * Takes the root and the eight views in the same order bind finds them; because it is private,
     * it cannot be called with views that were not found.
     */
    private SearchRecipeItemBinding(@NonNull LinearLayout rootView, @NonNull BaseTextView content,
            @NonNull CircleImageView headImage, @NonNull RelativeLayout headerAreaView,
            @NonNull LinearLayout llContainerRecipe, @NonNull CommonUserInfoView nickname,
            @NonNull CompleteGridView noteImage, @NonNull BaseTextView recipeTitle, @NonNull TextView timeBaby) {
        this.root = rootView;
        this.content = content;
        this.headImage = headImage;
        this.headerAreaView = headerAreaView;
        this.llContainerRecipe = llContainerRecipe;
        this.nickname = nickname;
        this.noteImage = noteImage;
        this.recipeTitle = recipeTitle;
        this.timeBaby = timeBaby;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SearchRecipeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflated root is standalone, and its layout_ attributes are not
        // turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchRecipeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here so that the returned view is this item's LinearLayout root,
        // not the parent. With attachToParent true, the parent must not be null.
        View root = inflater.inflate(R.layout.search_recipe_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchRecipeItemBinding bind(@NonNull View rootView) {
        // The first missing child view breaks out with its id still set.
        int id;
        // The lookups run from content first to timeBaby last; a layout lacking several of these
        // views is reported only by the first one in this order.
        missingId: {
            id = R.id.content;
            BaseTextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.head_image;
            CircleImageView headImage = ViewBindings.findChildViewById(rootView, id);
            if (headImage == null) {
                break missingId;
            }

            id = R.id.header_area_view;
            RelativeLayout headerAreaView = ViewBindings.findChildViewById(rootView, id);
            if (headerAreaView == null) {
                break missingId;
            }

            id = R.id.ll_container_recipe;
            LinearLayout llContainerRecipe = ViewBindings.findChildViewById(rootView, id);
            if (llContainerRecipe == null) {
                break missingId;
            }

            id = R.id.nickname;
            CommonUserInfoView nickname = ViewBindings.findChildViewById(rootView, id);
            if (nickname == null) {
                break missingId;
            }

            id = R.id.note_image;
            CompleteGridView noteImage = ViewBindings.findChildViewById(rootView, id);
            if (noteImage == null) {
                break missingId;
            }

            id = R.id.recipe_title;
            BaseTextView recipeTitle = ViewBindings.findChildViewById(rootView, id);
            if (recipeTitle == null) {
                break missingId;
            }

            // The id is timebaby, all lowercase, while the field is timeBaby.
            id = R.id.timebaby;
            TextView timeBaby = ViewBindings.findChildViewById(rootView, id);
            if (timeBaby == null) {
                break missingId;
            }

            // Reached only with all eight views non-null; the root cast requires a LinearLayout.
            return new SearchRecipeItemBinding((LinearLayout) rootView, content, headImage, headerAreaView,
                    llContainerRecipe, nickname, noteImage, recipeTitle, timeBaby);
        }
        // For example, if note_image is absent, the block breaks with id set to R.id.note_image
        // and the message ends in id/note_image.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
