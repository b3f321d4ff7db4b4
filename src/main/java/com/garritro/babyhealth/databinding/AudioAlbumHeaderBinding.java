/*
 * Binds the audio_album_header layout, a RelativeLayout root with fifteen required child views
 * typed as image views, text views, plain views, linear layouts, a KnowledgeWebView and two
 * BaseTextViews. inflate turns the layout resource into views and hands the root to bind. bind
 * resolves each child by id in a fixed order and either returns a populated, immutable binding or
 * throws naming the first id it could not find. Every public field is non-null once an instance
 * exists, because the private constructor is reached only after all lookups succeed.
 */
package com.garritro.babyhealth.databinding;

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

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.knowledge.widget.KnowledgeWebView;
import com.garritro.lib.ui.view.BaseTextView;

public final class AudioAlbumHeaderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView blurHeadImage;

    /**
     * Typed as KnowledgeWebView, so the layout must declare that class for this id. The lookup
     * result is cast on assignment, and any other view class there fails with ClassCastException
     * rather than the missing-id error.
     */
    @NonNull
    public final KnowledgeWebView content;

    @NonNull
    public final TextView dateView;

    @NonNull
    public final ImageView headerImg;

    @NonNull
    public final LinearLayout homeHeaderLayout;

    /**
     * Declared as plain View, so any view class under this id is accepted.
     */
    @NonNull
    public final View lineHeaderIntro;

    @NonNull
    public final View lineHeaderList;

    @NonNull
    public final LinearLayout llCourseList;

    @NonNull
    public final TextView numberView;

    @NonNull
    public final LinearLayout tabstripLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView tvCourseList;

    @NonNull
    public final BaseTextView tvHeaderIntro;

    @NonNull
    public final BaseTextView tvHeaderList;

    @NonNull
    public final TextView tvHeaderTip;

    /**
     * Private: instances come only from bind, which has already null-checked every argument.
     * Arguments arrive in the same order as the field declarations.
     */
    private AudioAlbumHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView blurHeadImage,
            @NonNull KnowledgeWebView content, @NonNull TextView dateView,
            @NonNull ImageView headerImg, @NonNull LinearLayout homeHeaderLayout,
            @NonNull View lineHeaderIntro, @NonNull View lineHeaderList,
            @NonNull LinearLayout llCourseList, @NonNull TextView numberView,
            @NonNull LinearLayout tabstripLayout, @NonNull TextView titleView,
            @NonNull TextView tvCourseList, @NonNull BaseTextView tvHeaderIntro,
            @NonNull BaseTextView tvHeaderList, @NonNull TextView tvHeaderTip) {
        this.rootView = rootView;
        this.blurHeadImage = blurHeadImage;
        this.content = content;
        this.dateView = dateView;
        this.headerImg = headerImg;
        this.homeHeaderLayout = homeHeaderLayout;
        this.lineHeaderIntro = lineHeaderIntro;
        this.lineHeaderList = lineHeaderList;
        this.llCourseList = llCourseList;
        this.numberView = numberView;
        this.tabstripLayout = tabstripLayout;
        this.titleView = titleView;
        this.tvCourseList = tvCourseList;
        this.tvHeaderIntro = tvHeaderIntro;
        this.tvHeaderList = tvHeaderList;
        this.tvHeaderTip = tvHeaderTip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout type rather than View, so callers can use RelativeLayout
        // methods without a cast.
        return rootView;
    }

    @NonNull
    public static AudioAlbumHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is created without container layout params and stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AudioAlbumHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached, though a non-null parent still lets the inflater build layout
        // params. attachToParent true with a null parent makes the addView call throw a
        // NullPointerException.
        View root = inflater.inflate(R.layout.audio_album_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AudioAlbumHeaderBinding bind(@NonNull View rootView) {
        // id holds the first required view that is missing, for the error message
        int id;
        // A labeled block: any failed lookup breaks out to the throw below with id still set. One
        // error path serves all fifteen checks, and the return is reached only when none of them
        // breaks.
        missingId: {
            // Lookups run in this order; if several views are missing, only the first in this
            // sequence is reported.
            id = R.id.blur_head_image;
            // findChildViewById searches below the root, and its generic result is cast to
            // ImageView on assignment.
            ImageView blurHeadImage = ViewBindings.findChildViewById(rootView, id);
            if (blurHeadImage == null) {
                break missingId;
            }

            id = R.id.content;
            KnowledgeWebView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.date_view;
            TextView dateView = ViewBindings.findChildViewById(rootView, id);
            if (dateView == null) {
                break missingId;
            }

            id = R.id.header_img;
            ImageView headerImg = ViewBindings.findChildViewById(rootView, id);
            if (headerImg == null) {
                break missingId;
            }

            id = R.id.home_header_layout;
            LinearLayout homeHeaderLayout = ViewBindings.findChildViewById(rootView, id);
            if (homeHeaderLayout == null) {
                break missingId;
            }

            id = R.id.line_header_intro;
            View lineHeaderIntro = ViewBindings.findChildViewById(rootView, id);
            if (lineHeaderIntro == null) {
                break missingId;
            }

            id = R.id.line_header_list;
            View lineHeaderList = ViewBindings.findChildViewById(rootView, id);
            if (lineHeaderList == null) {
                break missingId;
            }

            id = R.id.ll_course_list;
            LinearLayout llCourseList = ViewBindings.findChildViewById(rootView, id);
            if (llCourseList == null) {
                break missingId;
            }

            id = R.id.number_view;
            TextView numberView = ViewBindings.findChildViewById(rootView, id);
            if (numberView == null) {
                break missingId;
            }

            id = R.id.tabstrip_layout;
            LinearLayout tabstripLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabstripLayout == null) {
                break missingId;
            }

            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.tv_course_list;
            TextView tvCourseList = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseList == null) {
                break missingId;
            }

            id = R.id.tv_header_intro;
            BaseTextView tvHeaderIntro = ViewBindings.findChildViewById(rootView, id);
            if (tvHeaderIntro == null) {
                break missingId;
            }

            id = R.id.tv_header_list;
            BaseTextView tvHeaderList = ViewBindings.findChildViewById(rootView, id);
            if (tvHeaderList == null) {
                break missingId;
            }

            id = R.id.tv_header_tip;
            TextView tvHeaderTip = ViewBindings.findChildViewById(rootView, id);
            if (tvHeaderTip == null) {
                break missingId;
            }

            // The root cast assumes the layout's top element is a RelativeLayout. Any other class
            // throws ClassCastException here, after all child checks have passed.
            return new AudioAlbumHeaderBinding((RelativeLayout) rootView, blurHeadImage, content,
                    dateView, headerImg, homeHeaderLayout, lineHeaderIntro, lineHeaderList,
                    llCourseList, numberView, tabstripLayout, titleView, tvCourseList,
                    tvHeaderIntro, tvHeaderList, tvHeaderTip);
        }
        // getResourceName gives package:type/entry. For example, a missing tv_header_tip reports
        // "Missing required view with ID: com.garritro.babyhealth:id/tv_header_tip".
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
