/*
 * Builds and holds the views of the goods_detail_dialog layout. The inflate overloads create the
 * view tree, and bind looks up twelve required children by id in a fixed order, then passes them
 * to the private constructor. bind is the only place an instance is created, so a binding exists
 * only when every view was found. If any view is missing, bind throws an exception that names the
 * first absent id.
 */
package com.garritro.lib.databinding;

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

import com.garritro.lib.R;

public final class GoodsDetailDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView button;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView contentDescText;

    @NonNull
    public final RelativeLayout contentView;

    @NonNull
    public final LinearLayout couponView;

    @NonNull
    public final TextView descText;

    @NonNull
    public final LinearLayout goodsView;

    /**
     * Typed as plain View, so whatever view carries the indicator id is accepted without a cast.
     */
    @NonNull
    public final View indicator;

    @NonNull
    public final TextView linkText;

    @NonNull
    public final TextView msgText;

    @NonNull
    public final TextView titleText;

    private GoodsDetailDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView button,
            @NonNull ImageView closeButton, @NonNull TextView contentText,
            @NonNull TextView contentDescText, @NonNull RelativeLayout contentView,
            @NonNull LinearLayout couponView, @NonNull TextView descText,
            @NonNull LinearLayout goodsView, @NonNull View indicator, @NonNull TextView linkText,
            @NonNull TextView msgText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.button = button;
        this.closeButton = closeButton;
        this.contentText = contentText;
        this.contentDescText = contentDescText;
        this.contentView = contentView;
        this.couponView = couponView;
        this.descText = descText;
        this.goodsView = goodsView;
        this.indicator = indicator;
        this.linkText = linkText;
        this.msgText = msgText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GoodsDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GoodsDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach; parent, when given, only provides layout params
        // for the root. If attachToParent is true, parent must be non-null because addView is then
        // called on it.
        View root = inflater.inflate(R.layout.goods_detail_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GoodsDetailDialogBinding bind(@NonNull View rootView) {
        // The first missing child breaks out with its id for the error below.
        int id;
        // Each lookup first stores its id, so a break leaves id on the first view missing in this
        // sequence. If btn and title are both absent, the message names btn, because btn is
        // checked first.
        missingId: {
            id = R.id.btn;
            TextView button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.content;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.content_desc;
            TextView contentDescText = ViewBindings.findChildViewById(rootView, id);
            if (contentDescText == null) {
                break missingId;
            }

            id = R.id.content_view;
            RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.coupon_view;
            LinearLayout couponView = ViewBindings.findChildViewById(rootView, id);
            if (couponView == null) {
                break missingId;
            }

            id = R.id.desc;
            TextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.goods_view;
            LinearLayout goodsView = ViewBindings.findChildViewById(rootView, id);
            if (goodsView == null) {
                break missingId;
            }

            id = R.id.indicator;
            // findChildViewById returns whatever view has this id, so its type is not checked
            // here.
            View indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.link;
            TextView linkText = ViewBindings.findChildViewById(rootView, id);
            if (linkText == null) {
                break missingId;
            }

            id = R.id.msg;
            TextView msgText = ViewBindings.findChildViewById(rootView, id);
            if (msgText == null) {
                break missingId;
            }

            id = R.id.title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout; a layout with another root type throws
            // ClassCastException instead of binding.
            return new GoodsDetailDialogBinding((RelativeLayout) rootView, button, closeButton,
                    contentText, contentDescText, contentView, couponView, descText, goodsView,
                    indicator, linkText, msgText, titleText);
        }
        // The id becomes its package:type/name string so the exception identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
