/*
 * Gives typed access to the views of the record_item_feed_pop layout, whose root must be a
 * LinearLayout. The inflate methods inflate that layout and pass its root to bind, which looks up
 * nine required descendants by id in a fixed order. bind either builds an instance holding all
 * nine plus the root, or throws an exception naming the first id it could not find. The private
 * constructor only stores those views, so every public final field of an instance is non-null and
 * never changes.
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
import com.garritro.lib.ui.view.BaseRelativeLayout;
import com.garritro.lib.ui.view.BaseView;

public final class RecordItemFeedPopBinding implements ViewBinding {
    /**
     * Root handed to bind; kept private and exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView bottleFeedImage;

    @NonNull
    public final LinearLayout bottleFeedView;

    @NonNull
    public final ImageView bottleFormulaImage;

    @NonNull
    public final LinearLayout bottleFormulaView;

    @NonNull
    public final ImageView breastfeedImage;

    @NonNull
    public final LinearLayout breastfeedView;

    @NonNull
    public final BaseRelativeLayout feedPopView;

    @NonNull
    public final BaseView indicatorView;

    @NonNull
    public final BaseView upIndicatorView;

    /**
     * Argument order must match the call at the end of bind; three ImageView and three
     * LinearLayout parameters sit side by side, so swapping two of one type would still compile
     * but fill the wrong fields.
     */
    private RecordItemFeedPopBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView bottleFeedImage, @NonNull LinearLayout bottleFeedView,
            @NonNull ImageView bottleFormulaImage, @NonNull LinearLayout bottleFormulaView,
            @NonNull ImageView breastfeedImage, @NonNull LinearLayout breastfeedView,
            @NonNull BaseRelativeLayout feedPopView, @NonNull BaseView indicatorView,
            @NonNull BaseView upIndicatorView) {
        this.rootLayout = rootView;
        this.bottleFeedImage = bottleFeedImage;
        this.bottleFeedView = bottleFeedView;
        this.bottleFormulaImage = bottleFormulaImage;
        this.bottleFormulaView = bottleFormulaView;
        this.breastfeedImage = breastfeedImage;
        this.breastfeedView = breastfeedView;
        this.feedPopView = feedPopView;
        this.indicatorView = indicatorView;
        this.upIndicatorView = upIndicatorView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Lookups search the descendants under rootView, not only its direct children. If both
     * bottle_formula and indicator are missing, only bottle_formula is reported, because it is
     * checked first.
     */
    @NonNull
    public static RecordItemFeedPopBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds the missing view's id.
        int id;
        missingId: {
            id = R.id.bottle_feed;
            ImageView bottleFeedImage = ViewBindings.findChildViewById(rootView, id);
            if (bottleFeedImage == null) {
                break missingId;
            }

            id = R.id.bottle_feed_view;
            LinearLayout bottleFeedView = ViewBindings.findChildViewById(rootView, id);
            if (bottleFeedView == null) {
                break missingId;
            }

            id = R.id.bottle_formula;
            ImageView bottleFormulaImage = ViewBindings.findChildViewById(rootView, id);
            if (bottleFormulaImage == null) {
                break missingId;
            }

            id = R.id.bottle_formula_view;
            LinearLayout bottleFormulaView = ViewBindings.findChildViewById(rootView, id);
            if (bottleFormulaView == null) {
                break missingId;
            }

            id = R.id.breastfeed;
            ImageView breastfeedImage = ViewBindings.findChildViewById(rootView, id);
            if (breastfeedImage == null) {
                break missingId;
            }

            id = R.id.breastfeed_view;
            LinearLayout breastfeedView = ViewBindings.findChildViewById(rootView, id);
            if (breastfeedView == null) {
                break missingId;
            }

            id = R.id.feed_pop_view;
            BaseRelativeLayout feedPopView = ViewBindings.findChildViewById(rootView, id);
            if (feedPopView == null) {
                break missingId;
            }

            id = R.id.indicator;
            BaseView indicatorView = ViewBindings.findChildViewById(rootView, id);
            if (indicatorView == null) {
                break missingId;
            }

            id = R.id.up_indicator;
            BaseView upIndicatorView = ViewBindings.findChildViewById(rootView, id);
            if (upIndicatorView == null) {
                break missingId;
            }

            // The root is cast only here, after all nine lookups succeed, so a root that is not a
            // LinearLayout throws ClassCastException rather than the missing-view error.
            return new RecordItemFeedPopBinding((LinearLayout) rootView, bottleFeedImage,
                    bottleFeedView, bottleFormulaImage, bottleFormulaView, breastfeedImage,
                    breastfeedView, feedPopView, indicatorView, upIndicatorView);
        }
        // Runs only after a break; getResourceName gives the full package:type/entry name of the
        // missing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Passes no parent, so the root's layout params are not resolved against a container and
     * nothing is attached.
     */
    @NonNull
    public static RecordItemFeedPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecordItemFeedPopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with parent only to build layout params; attaching is left to addView below,
        // because an attaching inflate returns the parent, not the layout root that bind expects.
        View root = inflater.inflate(R.layout.record_item_feed_pop, parent, false);
        // attachToParent true with a null parent fails with NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
