/*
 * Gives typed access to the views of the record_item_grow layout, whose root must be a
 * LinearLayout. Either inflate method inflates the layout and sends its root to bind. bind finds
 * eleven required descendants by id, one after another, and stops at the first absent one with an
 * exception naming it. Only when all are found does bind call the private constructor, so every
 * public final field of an instance is non-null and fixed for its life.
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
import com.garritro.lib.ui.view.RoundCornerImageView;

public final class RecordItemGrowBinding implements ViewBinding {
    /**
     * The root given to bind; only getRoot exposes it.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final View bottomLineView;

    @NonNull
    public final TextView btnLearnText;

    @NonNull
    public final RelativeLayout evaluationLayout;

    @NonNull
    public final TextView evaluationTitle;

    @NonNull
    public final RoundCornerImageView gameCover;

    @NonNull
    public final TextView gameDesc;

    @NonNull
    public final RelativeLayout gameLayout;

    @NonNull
    public final TextView gameName;

    @NonNull
    public final ImageView indicatorImage;

    @NonNull
    public final TextView restartText;

    @NonNull
    public final TextView tagText;

    /**
     * Parameters must stay in the same order as the arguments passed at the end of bind. Six
     * parameters are TextView and two are RelativeLayout, so swapping two of the same type
     * compiles but puts views in the wrong fields.
     */
    private RecordItemGrowBinding(@NonNull LinearLayout rootView, @NonNull View bottomLineView,
            @NonNull TextView btnLearnText, @NonNull RelativeLayout evaluationLayout,
            @NonNull TextView evaluationTitle, @NonNull RoundCornerImageView gameCover,
            @NonNull TextView gameDesc, @NonNull RelativeLayout gameLayout,
            @NonNull TextView gameName, @NonNull ImageView indicatorImage,
            @NonNull TextView restartText, @NonNull TextView tagText) {
        this.rootLayout = rootView;
        this.bottomLineView = bottomLineView;
        this.btnLearnText = btnLearnText;
        this.evaluationLayout = evaluationLayout;
        this.evaluationTitle = evaluationTitle;
        this.gameCover = gameCover;
        this.gameDesc = gameDesc;
        this.gameLayout = gameLayout;
        this.gameName = gameName;
        this.indicatorImage = indicatorImage;
        this.restartText = restartText;
        this.tagText = tagText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Each lookup searches the descendants under rootView. Checks run in order from bottom_line
     * through tag, and only the first absent id is reported: with game_desc and restart both
     * missing, the message names game_desc.
     */
    @NonNull
    public static RecordItemGrowBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds the missing view's id.
        int id;
        missingId: {
            id = R.id.bottom_line;
            View bottomLineView = ViewBindings.findChildViewById(rootView, id);
            if (bottomLineView == null) {
                break missingId;
            }

            id = R.id.btn_learn_view;
            TextView btnLearnText = ViewBindings.findChildViewById(rootView, id);
            if (btnLearnText == null) {
                break missingId;
            }

            id = R.id.evaluation_layout;
            RelativeLayout evaluationLayout = ViewBindings.findChildViewById(rootView, id);
            if (evaluationLayout == null) {
                break missingId;
            }

            id = R.id.evaluation_title;
            TextView evaluationTitle = ViewBindings.findChildViewById(rootView, id);
            if (evaluationTitle == null) {
                break missingId;
            }

            id = R.id.game_cover;
            RoundCornerImageView gameCover = ViewBindings.findChildViewById(rootView, id);
            if (gameCover == null) {
                break missingId;
            }

            id = R.id.game_desc;
            TextView gameDesc = ViewBindings.findChildViewById(rootView, id);
            if (gameDesc == null) {
                break missingId;
            }

            id = R.id.game_layout;
            RelativeLayout gameLayout = ViewBindings.findChildViewById(rootView, id);
            if (gameLayout == null) {
                break missingId;
            }

            id = R.id.game_name;
            TextView gameName = ViewBindings.findChildViewById(rootView, id);
            if (gameName == null) {
                break missingId;
            }

            id = R.id.indicator;
            ImageView indicatorImage = ViewBindings.findChildViewById(rootView, id);
            if (indicatorImage == null) {
                break missingId;
            }

            id = R.id.restart;
            TextView restartText = ViewBindings.findChildViewById(rootView, id);
            if (restartText == null) {
                break missingId;
            }

            id = R.id.tag;
            TextView tagText = ViewBindings.findChildViewById(rootView, id);
            if (tagText == null) {
                break missingId;
            }

            // The root is cast only after all eleven lookups succeed, so a non-LinearLayout root
            // with every child present fails here with ClassCastException.
            return new RecordItemGrowBinding((LinearLayout) rootView, bottomLineView, btnLearnText,
                    evaluationLayout, evaluationTitle, gameCover, gameDesc, gameLayout, gameName,
                    indicatorImage, restartText, tagText);
        }
        // Reached only via a break; getResourceName expands id into its package:type/entry form
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates without a parent: the root's layout params are not resolved against any container,
     * and the view is left unattached for the caller to add wherever needed.
     */
    @NonNull
    public static RecordItemGrowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecordItemGrowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent so the root's layout params are generated for it, yet never attaches here,
        // because an attaching inflate would return parent rather than the layout root that bind
        // must receive.
        View root = inflater.inflate(R.layout.record_item_grow, parent, false);
        // Precondition: parent must be non-null whenever attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
