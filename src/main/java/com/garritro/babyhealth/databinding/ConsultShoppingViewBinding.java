/*
 * Binds the shopping message layout's LinearLayout root and six required child views to typed
 * fields for view binding. inflate loads R.layout.consult_shopping_view and passes its root to
 * bind, which looks each child up by ID in a fixed order. It constructs the object only when every
 * lookup succeeds; otherwise it throws, naming the first ID not found.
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
import com.garritro.lib.ui.view.RoundCornerImageView;

public final class ConsultShoppingViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final RelativeLayout bubble;

    /**
     * Bound to R.id.iv_userhead, and userId below to R.id.tv_userid, so these field names do not
     * match their IDs.
     */
    @NonNull
    public final CircleImageView userHeadImage;

    @NonNull
    public final RoundCornerImageView shoppingImgView;

    @NonNull
    public final TextView shoppingTitleView;

    @NonNull
    public final TextView timestamp;

    @NonNull
    public final TextView userId;

    private ConsultShoppingViewBinding(@NonNull LinearLayout root, @NonNull RelativeLayout bubble,
            @NonNull CircleImageView userHeadImage, @NonNull RoundCornerImageView shoppingImgView,
            @NonNull TextView shoppingTitleView, @NonNull TextView timestamp, @NonNull TextView userId) {
        this.root = root;
        this.bubble = bubble;
        this.userHeadImage = userHeadImage;
        this.shoppingImgView = shoppingImgView;
        this.shoppingTitleView = shoppingTitleView;
        this.timestamp = timestamp;
        this.userId = userId;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ConsultShoppingViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConsultShoppingViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent only lends layout parameters; a true
        // attachToParent with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.consult_shopping_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConsultShoppingViewBinding bind(@NonNull View rootView) {
        // Set just before each lookup so that, after a break, it holds the ID of the view that was
        // not found.
        int id;
        // Only a pass in which all six lookups are non-null reaches the return; any break falls
        // through to the throw after the block.
        missingId: {
            id = R.id.bubble;
            RelativeLayout bubble = ViewBindings.findChildViewById(rootView, id);
            if (bubble == null) {
                break missingId;
            }

            id = R.id.iv_userhead;
            CircleImageView userHeadImage = ViewBindings.findChildViewById(rootView, id);
            if (userHeadImage == null) {
                break missingId;
            }

            id = R.id.shopping_img_view;
            RoundCornerImageView shoppingImgView = ViewBindings.findChildViewById(rootView, id);
            if (shoppingImgView == null) {
                break missingId;
            }

            id = R.id.shopping_title_view;
            TextView shoppingTitleView = ViewBindings.findChildViewById(rootView, id);
            if (shoppingTitleView == null) {
                break missingId;
            }

            id = R.id.timestamp;
            TextView timestamp = ViewBindings.findChildViewById(rootView, id);
            if (timestamp == null) {
                break missingId;
            }

            id = R.id.tv_userid;
            TextView userId = ViewBindings.findChildViewById(rootView, id);
            if (userId == null) {
                break missingId;
            }

            // rootView must be a LinearLayout or this cast throws ClassCastException.
            return new ConsultShoppingViewBinding((LinearLayout) rootView, bubble, userHeadImage,
                    shoppingImgView, shoppingTitleView, timestamp, userId);
        }
        // For example, with the image view absent the checks stop at shopping_img_view, and the
        // message ends with that entry's full resource name, package:id/shopping_img_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
