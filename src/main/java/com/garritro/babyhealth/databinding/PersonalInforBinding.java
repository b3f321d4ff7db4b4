/*
 * Gives typed access to the personal_infor layout: a LinearLayout root holding account, fans,
 * integral and sign-day views, several ListLinearLayout views and separator views. inflate builds
 * the view tree and passes it to bind. bind fetches twenty-four required children by id in one
 * fixed sequence and hands them to the private constructor. One absent child makes bind throw a
 * NullPointerException carrying that id's resource name, so a binding is either complete or not
 * created.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.mine.widget.ListLinearLayout;
import com.garritro.lib.ui.view.CircleImageView;

public final class PersonalInforBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * accountIcon, accountIndicator and accountView come from ids account_icon, account_indicator
     * and account_view. The icon is a CircleImageView from the shared ui view package.
     */
    @NonNull
    public final CircleImageView accountIcon;

    @NonNull
    public final ImageView accountIndicator;

    @NonNull
    public final RelativeLayout accountView;

    /**
     * ListLinearLayout comes from the app's mine widget package. Five fields use it: editView,
     * invitationView, membershipView, praisedFavoriteView and remindView.
     */
    @NonNull
    public final ListLinearLayout editView;

    @NonNull
    public final CircleImageView fansIcon;

    @NonNull
    public final ImageView fansIndicator;

    @NonNull
    public final RelativeLayout fansView;

    /**
     * Bound to id indicator, which is separate from the account and fans indicators.
     */
    @NonNull
    public final ImageView indicator;

    /**
     * Bound to id integral. integralLayout comes from integral_layout and integralButton from
     * integralbt.
     */
    @NonNull
    public final TextView integralText;

    @NonNull
    public final RelativeLayout integralLayout;

    @NonNull
    public final TextView integralButton;

    @NonNull
    public final ListLinearLayout invitationView;

    /**
     * itemLineText, itemLineNoeText and itemLineThreeText map to ids itemline, itemlinenoe and
     * itemlinethree.
     */
    @NonNull
    public final TextView itemLineText;

    @NonNull
    public final TextView itemLineNoeText;

    @NonNull
    public final TextView itemLineThreeText;

    /**
     * Typed only as View, so any view class can sit at id line. secondLineView is typed the same
     * way and comes from line2.
     */
    @NonNull
    public final View lineView;

    @NonNull
    public final View secondLineView;

    @NonNull
    public final ListLinearLayout membershipView;

    @NonNull
    public final ListLinearLayout praisedFavoriteView;

    /**
     * Bound to id remide_view.
     */
    @NonNull
    public final ListLinearLayout remindView;

    /**
     * RadioButton from id sign. The signday fields map to signday, signday_layout and signdaybt.
     */
    @NonNull
    public final RadioButton signRadio;

    @NonNull
    public final TextView signdayText;

    @NonNull
    public final RelativeLayout signdayLayout;

    @NonNull
    public final TextView signdayButton;

    /**
     * The parameter order must match the argument order in bind. Many parameters share a type, so
     * a swapped pair would still compile but wire the wrong views.
     */
    private PersonalInforBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView accountIcon, @NonNull ImageView accountIndicator, @NonNull RelativeLayout accountView, @NonNull ListLinearLayout editView, @NonNull CircleImageView fansIcon, @NonNull ImageView fansIndicator, @NonNull RelativeLayout fansView, @NonNull ImageView indicator, @NonNull TextView integralText, @NonNull RelativeLayout integralLayout, @NonNull TextView integralButton, @NonNull ListLinearLayout invitationView, @NonNull TextView itemLineText, @NonNull TextView itemLineNoeText, @NonNull TextView itemLineThreeText, @NonNull View lineView, @NonNull View secondLineView, @NonNull ListLinearLayout membershipView, @NonNull ListLinearLayout praisedFavoriteView, @NonNull ListLinearLayout remindView, @NonNull RadioButton signRadio, @NonNull TextView signdayText, @NonNull RelativeLayout signdayLayout, @NonNull TextView signdayButton) {
        this.rootView = rootView;
        this.accountIcon = accountIcon;
        this.accountIndicator = accountIndicator;
        this.accountView = accountView;
        this.editView = editView;
        this.fansIcon = fansIcon;
        this.fansIndicator = fansIndicator;
        this.fansView = fansView;
        this.indicator = indicator;
        this.integralText = integralText;
        this.integralLayout = integralLayout;
        this.integralButton = integralButton;
        this.invitationView = invitationView;
        this.itemLineText = itemLineText;
        this.itemLineNoeText = itemLineNoeText;
        this.itemLineThreeText = itemLineThreeText;
        this.lineView = lineView;
        this.secondLineView = secondLineView;
        this.membershipView = membershipView;
        this.praisedFavoriteView = praisedFavoriteView;
        this.remindView = remindView;
        this.signRadio = signRadio;
        this.signdayText = signdayText;
        this.signdayLayout = signdayLayout;
        this.signdayButton = signdayButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PersonalInforBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no parent layout params are applied and the caller
        // attaches getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PersonalInforBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is honored by an explicit addView after inflation. With true and a null
        // parent this throws NullPointerException.
        View root = inflater.inflate(R.layout.personal_infor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PersonalInforBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id
        int id;
        missingId: {
            // The lookup sequence decides which id is reported when several are missing:
            // account_icon is checked first and signdaybt last.
            id = R.id.account_icon;
            CircleImageView accountIcon = ViewBindings.findChildViewById(rootView, id);
            if (accountIcon == null) {
                break missingId;
            }

            id = R.id.account_indicator;
            ImageView accountIndicator = ViewBindings.findChildViewById(rootView, id);
            if (accountIndicator == null) {
                break missingId;
            }

            id = R.id.account_view;
            RelativeLayout accountView = ViewBindings.findChildViewById(rootView, id);
            if (accountView == null) {
                break missingId;
            }

            id = R.id.edit_view;
            // The generic lookup is cast at the assignment, so a different view class at edit_view
            // fails with ClassCastException, not through the missing-view path.
            ListLinearLayout editView = ViewBindings.findChildViewById(rootView, id);
            if (editView == null) {
                break missingId;
            }

            id = R.id.fans_icon;
            CircleImageView fansIcon = ViewBindings.findChildViewById(rootView, id);
            if (fansIcon == null) {
                break missingId;
            }

            id = R.id.fans_indicator;
            ImageView fansIndicator = ViewBindings.findChildViewById(rootView, id);
            if (fansIndicator == null) {
                break missingId;
            }

            id = R.id.fans_view;
            RelativeLayout fansView = ViewBindings.findChildViewById(rootView, id);
            if (fansView == null) {
                break missingId;
            }

            id = R.id.indicator;
            ImageView indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.integral;
            TextView integralText = ViewBindings.findChildViewById(rootView, id);
            if (integralText == null) {
                break missingId;
            }

            id = R.id.integral_layout;
            RelativeLayout integralLayout = ViewBindings.findChildViewById(rootView, id);
            if (integralLayout == null) {
                break missingId;
            }

            id = R.id.integralbt;
            TextView integralButton = ViewBindings.findChildViewById(rootView, id);
            if (integralButton == null) {
                break missingId;
            }

            id = R.id.invitation_view;
            ListLinearLayout invitationView = ViewBindings.findChildViewById(rootView, id);
            if (invitationView == null) {
                break missingId;
            }

            id = R.id.itemline;
            TextView itemLineText = ViewBindings.findChildViewById(rootView, id);
            if (itemLineText == null) {
                break missingId;
            }

            id = R.id.itemlinenoe;
            TextView itemLineNoeText = ViewBindings.findChildViewById(rootView, id);
            if (itemLineNoeText == null) {
                break missingId;
            }

            id = R.id.itemlinethree;
            TextView itemLineThreeText = ViewBindings.findChildViewById(rootView, id);
            if (itemLineThreeText == null) {
                break missingId;
            }

            id = R.id.line;
            // A plain View type means any view at line or line2 passes, as long as it exists.
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.line2;
            View secondLineView = ViewBindings.findChildViewById(rootView, id);
            if (secondLineView == null) {
                break missingId;
            }

            id = R.id.membership_view;
            ListLinearLayout membershipView = ViewBindings.findChildViewById(rootView, id);
            if (membershipView == null) {
                break missingId;
            }

            id = R.id.praised_favorite_view;
            ListLinearLayout praisedFavoriteView = ViewBindings.findChildViewById(rootView, id);
            if (praisedFavoriteView == null) {
                break missingId;
            }

            id = R.id.remide_view;
            ListLinearLayout remindView = ViewBindings.findChildViewById(rootView, id);
            if (remindView == null) {
                break missingId;
            }

            id = R.id.sign;
            RadioButton signRadio = ViewBindings.findChildViewById(rootView, id);
            if (signRadio == null) {
                break missingId;
            }

            id = R.id.signday;
            TextView signdayText = ViewBindings.findChildViewById(rootView, id);
            if (signdayText == null) {
                break missingId;
            }

            id = R.id.signday_layout;
            RelativeLayout signdayLayout = ViewBindings.findChildViewById(rootView, id);
            if (signdayLayout == null) {
                break missingId;
            }

            id = R.id.signdaybt;
            TextView signdayButton = ViewBindings.findChildViewById(rootView, id);
            if (signdayButton == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout only after every lookup succeeds, so a wrongly
            // typed root that also lacks a child reports the missing id first.
            return new PersonalInforBinding((LinearLayout) rootView, accountIcon, accountIndicator,
                    accountView, editView, fansIcon, fansIndicator, fansView, indicator, integralText,
                    integralLayout, integralButton, invitationView, itemLineText, itemLineNoeText,
                    itemLineThreeText, lineView, secondLineView, membershipView, praisedFavoriteView,
                    remindView, signRadio, signdayText, signdayLayout, signdayButton);
        }
        // id still holds the last id tried, which is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
