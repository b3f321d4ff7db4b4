/*
 * Gives typed access to the personal_center_header layout, whose root is a LinearLayout. inflate
 * builds the view tree and passes it to bind, which looks up nine required children by id in a
 * fixed order and passes them to the private constructor. If any child is absent, bind throws a
 * NullPointerException naming the first missing id and does not return a partial binding.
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
import com.garritro.lib.ui.view.CircleImageView;

public final class PersonalCenterHeaderBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout bottomView;

    @NonNull
    public final TextView coupText;

    @NonNull
    public final TextView fanNumberText;

    /**
     * Found under id head_image. bind declares it as a CircleImageView, so a different view class
     * at that id fails with ClassCastException at the assignment.
     */
    @NonNull
    public final CircleImageView headImage;

    @NonNull
    public final TextView locationText;

    @NonNull
    public final TextView nicknameText;

    @NonNull
    public final TextView noteText;

    /**
     * Looked up under id personal_infor.
     */
    @NonNull
    public final RelativeLayout personalInfoLayout;

    @NonNull
    public final TextView recipeText;

    /**
     * Receives views that bind has already checked for null. The constructor is private, so
     * instances come only from bind.
     */
    private PersonalCenterHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomView, @NonNull TextView coupText, @NonNull TextView fanNumberText, @NonNull CircleImageView headImage, @NonNull TextView locationText, @NonNull TextView nicknameText, @NonNull TextView noteText, @NonNull RelativeLayout personalInfoLayout, @NonNull TextView recipeText) {
        this.rootView = rootView;
        this.bottomView = bottomView;
        this.coupText = coupText;
        this.fanNumberText = fanNumberText;
        this.headImage = headImage;
        this.locationText = locationText;
        this.nicknameText = nicknameText;
        this.noteText = noteText;
        this.personalInfoLayout = personalInfoLayout;
        this.recipeText = recipeText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PersonalCenterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and with no parent layout params, so the caller adds getRoot() to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PersonalCenterHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is honored by addView after inflation, not by the inflater, so a true
        // flag with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.personal_center_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PersonalCenterHeaderBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id
        int id;
        missingId: {
            id = R.id.bottom_view;
            LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            // Field names differ from ids here: coup feeds coupText and fannonumber feeds
            // fanNumberText.
            id = R.id.coup;
            TextView coupText = ViewBindings.findChildViewById(rootView, id);
            if (coupText == null) {
                break missingId;
            }

            id = R.id.fannonumber;
            TextView fanNumberText = ViewBindings.findChildViewById(rootView, id);
            if (fanNumberText == null) {
                break missingId;
            }

            id = R.id.head_image;
            CircleImageView headImage = ViewBindings.findChildViewById(rootView, id);
            if (headImage == null) {
                break missingId;
            }

            id = R.id.location;
            TextView locationText = ViewBindings.findChildViewById(rootView, id);
            if (locationText == null) {
                break missingId;
            }

            id = R.id.nickname;
            TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
            if (nicknameText == null) {
                break missingId;
            }

            id = R.id.note;
            TextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            id = R.id.personal_infor;
            RelativeLayout personalInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (personalInfoLayout == null) {
                break missingId;
            }

            id = R.id.recipe;
            TextView recipeText = ViewBindings.findChildViewById(rootView, id);
            if (recipeText == null) {
                break missingId;
            }

            // The cast to LinearLayout throws ClassCastException if bind gets a root of another
            // type that has all nine children.
            return new PersonalCenterHeaderBinding((LinearLayout) rootView, bottomView, coupText,
                    fanNumberText, headImage, locationText, nicknameText, noteText, personalInfoLayout,
                    recipeText);
        }
        // id holds the id of the failed lookup, because each step assigns it before searching.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
