/*
 * Holds the views of the account card layout using view binding, which finds each view once by id
 * and has no rebind cycle. inflate always creates the tree detached and adds it to the parent
 * afterwards only on request, then passes the root to bind. bind checks the six child ids in order
 * and stops at the first one that is missing. It then throws a NullPointerException that names
 * that id's resource.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.CircleImageView;

/**
 * Final, with a private constructor, so instances come only from inflate or bind.
 */
public final class MyAccountCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final BaseTextView accountName;

    @NonNull
    public final LinearLayout babyListView;

    @NonNull
    public final ImageView curFlag;

    @NonNull
    public final CircleImageView icon;

    @NonNull
    public final LinearLayout rootContainer;

    @NonNull
    public final ImageView switchFlag;

    @NonNull
    public final View topLine;

    private MyAccountCardBinding(@NonNull LinearLayout root, @NonNull BaseTextView accountName,
        @NonNull LinearLayout babyListView, @NonNull ImageView curFlag,
        @NonNull CircleImageView icon, @NonNull LinearLayout rootContainer,
        @NonNull ImageView switchFlag, @NonNull View topLine) {
        this.root = root;
        this.accountName = accountName;
        this.babyListView = babyListView;
        this.curFlag = curFlag;
        this.icon = icon;
        this.rootContainer = rootContainer;
        this.switchFlag = switchFlag;
        this.topLine = topLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static MyAccountCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a tree with no parent and does not attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyAccountCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value the card's own root rather than the parent. The
        // parent is still used to create the root's layout params.
        View root = inflater.inflate(R.layout.my_account_card, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyAccountCardBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so that after a break the error message names
        // the view that was missing.
        int id;
        // Each null lookup breaks out of this labeled block and skips the constructor, landing on
        // the error path below.
        missingId: {
            id = R.id.account_name;
            // findChildViewById searches only under rootView, and the result must be a
            // BaseTextView.
            BaseTextView accountName = ViewBindings.findChildViewById(rootView, id);
            if (accountName == null) {
                break missingId;
            }

            id = R.id.baby_list_view;
            LinearLayout babyListView = ViewBindings.findChildViewById(rootView, id);
            if (babyListView == null) {
                break missingId;
            }

            id = R.id.cur_flag;
            ImageView curFlag = ViewBindings.findChildViewById(rootView, id);
            if (curFlag == null) {
                break missingId;
            }

            id = R.id.icon;
            CircleImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // rootContainer is the root itself, cast rather than looked up, so it is never
            // missing. A root that is not a LinearLayout throws ClassCastException instead.
            LinearLayout rootContainer = (LinearLayout) rootView;

            id = R.id.switch_flag;
            ImageView switchFlag = ViewBindings.findChildViewById(rootView, id);
            if (switchFlag == null) {
                break missingId;
            }

            id = R.id.top_line;
            View topLine = ViewBindings.findChildViewById(rootView, id);
            if (topLine == null) {
                break missingId;
            }

            return new MyAccountCardBinding((LinearLayout) rootView, accountName, babyListView,
                curFlag, icon, rootContainer, switchFlag, topLine);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
