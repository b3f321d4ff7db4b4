/*
 * Binds R.layout.activity_register, a RelativeLayout that holds a nested phone-account binding, a
 * back ImageView, a ClauseLayout and four TextViews. bind looks up the seven children in
 * declaration order and builds the nested LayoutAccountPhoneBinding from the included view as soon
 * as it is found. It throws a NullPointerException naming the first id it cannot find. The inflate
 * overloads inflate the layout detached, optionally add it to the parent, and then delegate to
 * bind.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.regisiterlogin.widget.ClauseLayout;

public final class ActivityRegisterBinding implements ViewBinding {
    /**
     * This is a nested binding for the included account_layout, not a view, so its own views are
     * reached through its fields.
     */
    @NonNull
    public final LayoutAccountPhoneBinding accountLayout;
    @NonNull
    public final ImageView back;
    @NonNull
    public final ClauseLayout clauseLayout;
    @NonNull
    public final TextView goLoginView;
    @NonNull
    public final TextView registHintTv;
    @NonNull
    public final TextView registerLogin;
    /**
     * The root of the layout, exposed only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView title;

    /**
     * Arguments are positional, and the four TextViews share one type, so passing them in another
     * order still compiles but wires the wrong views.
     */
    private ActivityRegisterBinding(@NonNull RelativeLayout relativeLayout, @NonNull LayoutAccountPhoneBinding layoutAccountPhoneBinding, @NonNull ImageView imageView, @NonNull ClauseLayout clauseLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = relativeLayout;
        this.accountLayout = layoutAccountPhoneBinding;
        this.back = imageView;
        this.clauseLayout = clauseLayout;
        this.goLoginView = textView;
        this.registHintTv = textView2;
        this.registerLogin = textView3;
        this.title = textView4;
    }

    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View view) {
        // i tracks the id being looked up; e.g. if back, clause_layout and go_login_view are found
        // but regist_hint_tv is not, the exception names regist_hint_tv.
        int i = R.id.account_layout;
        View accountLayoutView = ViewBindings.findChildViewById(view, R.id.account_layout);
        if (accountLayoutView != null) {
            // The nested binding is built before the other lookups, so a failure inside
            // LayoutAccountPhoneBinding.bind surfaces before back is checked. A nested binding
            // built here is dropped if a later lookup fails.
            LayoutAccountPhoneBinding accountLayout = LayoutAccountPhoneBinding.bind(accountLayoutView);
            i = R.id.back;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.back);
            if (imageView != null) {
                i = R.id.clause_layout;
                ClauseLayout clauseLayout = (ClauseLayout) ViewBindings.findChildViewById(view, R.id.clause_layout);
                if (clauseLayout != null) {
                    i = R.id.go_login_view;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.go_login_view);
                    if (textView != null) {
                        i = R.id.regist_hint_tv;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.regist_hint_tv);
                        if (textView2 != null) {
                            i = R.id.register_login;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.register_login);
                            if (textView3 != null) {
                                i = R.id.title;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                                if (textView4 != null) {
                                    // The cast requires the root of activity_register to be a
                                    // RelativeLayout.
                                    return new ActivityRegisterBinding((RelativeLayout) view, accountLayout, imageView, clauseLayout, textView, textView2, textView3, textView4);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The layout is inflated detached, with the parent supplying layout params, so a true
        // attachToParent needs a non-null parent for the addView below.
        View inflate = layoutInflater.inflate(R.layout.activity_register, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
