/*
 * Wraps the sign layout, rooted in a RelativeLayout, in typed references to ten child views of
 * several widget types, including a BaseRefreshListView and a SignHorizontalTabView. bind resolves
 * each child by id in a fixed order and calls the private constructor only if every lookup
 * succeeds. A failed lookup ends in an exception that names that view. inflate builds the tree
 * detached, attaches it if asked, and then runs it through bind. Fields are final and set once, so
 * each instance keeps the same view references for its life.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.virtualmoney.widget.SignHorizontalTabView;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.ui.view.CircleImageView;

public final class SignBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnLeft;

    @NonNull
    public final RelativeLayout centerViewLayout;

    @NonNull
    public final RelativeLayout customTitleLayout;

    @NonNull
    public final TextView douNumber;

    @NonNull
    public final ImageView douTag;

    @NonNull
    public final CircleImageView headImg;

    @NonNull
    public final BaseRefreshListView pullRefreshView;

    @NonNull
    public final TextView recordView;

    @NonNull
    public final TextView signTitleView;

    @NonNull
    public final SignHorizontalTabView titleTabView;

    /**
     * Private because its only caller is bind, which runs after every argument has passed its null
     * check.
     */
    private SignBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLeft, @NonNull RelativeLayout centerViewLayout, @NonNull RelativeLayout customTitleLayout, @NonNull TextView douNumber, @NonNull ImageView douTag, @NonNull CircleImageView headImg, @NonNull BaseRefreshListView pullRefreshView, @NonNull TextView recordView, @NonNull TextView signTitleView, @NonNull SignHorizontalTabView titleTabView) {
        this.rootView = rootView;
        this.btnLeft = btnLeft;
        this.centerViewLayout = centerViewLayout;
        this.customTitleLayout = customTitleLayout;
        this.douNumber = douNumber;
        this.douTag = douTag;
        this.headImg = headImg;
        this.pullRefreshView = pullRefreshView;
        this.recordView = recordView;
        this.signTitleView = signTitleView;
        this.titleTabView = titleTabView;
    }

    @NonNull
    public static SignBinding bind(@NonNull View view) {
        // Before each lookup, id moves to the view about to be searched. At the throw below it
        // therefore identifies the first missing view, and views after it are never looked up.
        int id = R.id.btn_left;
        Button btnLeft = (Button) ViewBindings.findChildViewById(view, R.id.btn_left);
        if (btnLeft != null) {
            id = R.id.center_view_layout;
            RelativeLayout centerViewLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.center_view_layout);
            if (centerViewLayout != null) {
                id = R.id.custom_title_layout;
                RelativeLayout customTitleLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.custom_title_layout);
                if (customTitleLayout != null) {
                    id = R.id.dou_number;
                    TextView douNumber = (TextView) ViewBindings.findChildViewById(view, R.id.dou_number);
                    if (douNumber != null) {
                        id = R.id.dou_tag;
                        ImageView douTag = (ImageView) ViewBindings.findChildViewById(view, R.id.dou_tag);
                        if (douTag != null) {
                            id = R.id.head_img;
                            CircleImageView headImg = (CircleImageView) ViewBindings.findChildViewById(view, R.id.head_img);
                            if (headImg != null) {
                                id = R.id.pull_refresh_view;
                                // findChildViewById searches below view by id, so custom types
                                // such as BaseRefreshListView are found the same way as plain
                                // widgets. The cast fails if the id belongs to a view of a
                                // different class.
                                BaseRefreshListView pullRefreshView = (BaseRefreshListView) ViewBindings.findChildViewById(view, R.id.pull_refresh_view);
                                if (pullRefreshView != null) {
                                    id = R.id.record_view;
                                    TextView recordView = (TextView) ViewBindings.findChildViewById(view, R.id.record_view);
                                    if (recordView != null) {
                                        id = R.id.sign_title_view;
                                        TextView signTitleView = (TextView) ViewBindings.findChildViewById(view, R.id.sign_title_view);
                                        if (signTitleView != null) {
                                            id = R.id.title_tab_view;
                                            SignHorizontalTabView titleTabView = (SignHorizontalTabView) ViewBindings.findChildViewById(view, R.id.title_tab_view);
                                            if (titleTabView != null) {
                                                // The root is cast to RelativeLayout, so a root of
                                                // any other type throws ClassCastException instead
                                                // of returning a binding.
                                                return new SignBinding((RelativeLayout) view, btnLeft, centerViewLayout, customTitleLayout, douNumber, douTag, headImg, pullRefreshView, recordView, signTitleView, titleTabView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The NullPointerException carries the resource name of the missing view; for example, if
        // only the last lookup failed, the message names title_tab_view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static SignBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with no parent and no attach, giving a detached root without container layout
        // params.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same RelativeLayout that was passed to bind, which is the top of the
        // inflated tree.
        return this.rootView;
    }

    @NonNull
    public static SignBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false here so that inflate returns the new root, which bind needs; the
        // attach choice is applied afterwards by hand.
        View inflate = layoutInflater.inflate(R.layout.sign, viewGroup, false);
        if (attachToParent) {
            // A null viewGroup with attachToParent true fails at this call.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
