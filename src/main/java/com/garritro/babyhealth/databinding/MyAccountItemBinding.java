/*
 * Binds the account item layout, whose root view is itself the AccountCardView, so root and
 * accountCard are the same object.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.mine.view.AccountCardView;

public final class MyAccountItemBinding implements ViewBinding {
    @NonNull
    private final AccountCardView root;

    @NonNull
    public final AccountCardView accountCard;

    private MyAccountItemBinding(@NonNull AccountCardView root, @NonNull AccountCardView accountCard) {
        this.root = root;
        this.accountCard = accountCard;
    }

    @Override
    @NonNull
    public AccountCardView getRoot() {
        return root;
    }

    @NonNull
    public static MyAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyAccountItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.my_account_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyAccountItemBinding bind(@NonNull View rootView) {
        // Rejects a null root explicitly, since no child lookup would fail first.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No lookup is done; the root must be an AccountCardView, or the cast throws
        // ClassCastException.
        AccountCardView accountCard = (AccountCardView) rootView;

        return new MyAccountItemBinding((AccountCardView) rootView, accountCard);
    }
}
