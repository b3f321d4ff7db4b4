/*
 * Binds the shopping coupon message layout's LinearLayout root and ten required child views to
 * typed fields for view binding. inflate loads the layout and passes its root to bind, which looks
 * up each child by ID in a fixed order. It builds the object only when all ten are found. The
 * first lookup that returns null ends the search and turns its ID into an exception, so the
 * message names the earliest missing view in that order.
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
import com.garritro.lib.ui.view.RoundCornerImageView;

public final class ConsultShoppingCouponViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final RelativeLayout bubble;

    @NonNull
    public final TextView couponTimeView;

    @NonNull
    public final BaseTextView getCouponBtn;

    /**
     * Bound to R.id.iv_userhead, as userId below is bound to R.id.tv_userid; these two field names
     * do not follow their IDs.
     */
    @NonNull
    public final CircleImageView userHeadImage;

    @NonNull
    public final View lineView;

    @NonNull
    public final TextView shoppingCouponContentView;

    @NonNull
    public final RoundCornerImageView shoppingCouponImgView;

    @NonNull
    public final TextView shoppingCouponTitleView;

    @NonNull
    public final TextView timestamp;

    @NonNull
    public final TextView userId;

    private ConsultShoppingCouponViewBinding(@NonNull LinearLayout root, @NonNull RelativeLayout bubble, @NonNull TextView couponTimeView, @NonNull BaseTextView getCouponBtn, @NonNull CircleImageView userHeadImage, @NonNull View lineView, @NonNull TextView shoppingCouponContentView, @NonNull RoundCornerImageView shoppingCouponImgView, @NonNull TextView shoppingCouponTitleView, @NonNull TextView timestamp, @NonNull TextView userId) {
        this.root = root;
        this.bubble = bubble;
        this.couponTimeView = couponTimeView;
        this.getCouponBtn = getCouponBtn;
        this.userHeadImage = userHeadImage;
        this.lineView = lineView;
        this.shoppingCouponContentView = shoppingCouponContentView;
        this.shoppingCouponImgView = shoppingCouponImgView;
        this.shoppingCouponTitleView = shoppingCouponTitleView;
        this.timestamp = timestamp;
        this.userId = userId;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ConsultShoppingCouponViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConsultShoppingCouponViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent only lends layout parameters; attachToParent
        // true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.consult_shopping_coupon_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConsultShoppingCouponViewBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up and is set before each lookup, so when a check breaks out
        // of the block it still names the view that was not found.
        int id;
        // Each lookup breaks out of this labelled block on null; only a full pass reaches the
        // return inside it, and leaving the block always leads to the throw below.
        missingId: {
            id = R.id.bubble;
            // findChildViewById searches the views under rootView and returns the match as the
            // declared type, so a view with this ID but another class throws ClassCastException
            // here rather than taking the missing path.
            RelativeLayout bubble = ViewBindings.findChildViewById(rootView, id);
            if (bubble == null) {
                break missingId;
            }

            id = R.id.coupon_time_view;
            TextView couponTimeView = ViewBindings.findChildViewById(rootView, id);
            if (couponTimeView == null) {
                break missingId;
            }

            id = R.id.get_coupon_btn;
            BaseTextView getCouponBtn = ViewBindings.findChildViewById(rootView, id);
            if (getCouponBtn == null) {
                break missingId;
            }

            id = R.id.iv_userhead;
            CircleImageView userHeadImage = ViewBindings.findChildViewById(rootView, id);
            if (userHeadImage == null) {
                break missingId;
            }

            id = R.id.line_view;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.shopping_coupon_content_view;
            TextView shoppingCouponContentView = ViewBindings.findChildViewById(rootView, id);
            if (shoppingCouponContentView == null) {
                break missingId;
            }

            id = R.id.shopping_coupon_img_view;
            RoundCornerImageView shoppingCouponImgView = ViewBindings.findChildViewById(rootView, id);
            if (shoppingCouponImgView == null) {
                break missingId;
            }

            id = R.id.shopping_coupon_title_view;
            TextView shoppingCouponTitleView = ViewBindings.findChildViewById(rootView, id);
            if (shoppingCouponTitleView == null) {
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

            // Casting rootView to LinearLayout fails with ClassCastException when the layout root
            // has another type, even after every child was found.
            return new ConsultShoppingCouponViewBinding((LinearLayout) rootView, bubble, couponTimeView,
                    getCouponBtn, userHeadImage, lineView, shoppingCouponContentView, shoppingCouponImgView,
                    shoppingCouponTitleView, timestamp, userId);
        }
        // getResourceName gives the full package:type/entry form, so if bubble exists but
        // coupon_time_view does not, the message ends with the package name followed by
        // :id/coupon_time_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
