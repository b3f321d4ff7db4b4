/*
 * Gives typed access to the share_snapshoot_course_finish_share layout: ten view references,
 * including library CircleImageView, JamaicaView and QRCodeLogoView types. inflate produces the
 * tree and passes its root to bind. bind resolves nine children by ID and uses the root itself as
 * shareContainer. It then builds the binding, or throws on the first ID it cannot find. All
 * references are final and fixed when the binding is made.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.ui.view.JamaicaView;
import com.garritro.lib.ui.view.QRCodeLogoView;

public final class ShareSnapshootCourseFinishShareBinding implements ViewBinding {
    /**
     * Holds the same LinearLayout object as shareContainer. Both come from casting the same root
     * view in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView shareCount;

    @NonNull
    public final LinearLayout shareCountLayout;

    @NonNull
    public final ImageView shareFire;

    @NonNull
    public final CircleImageView shareHeader;

    @NonNull
    public final ImageView shareImage;

    @NonNull
    public final JamaicaView shareJamaicaView;

    /**
     * Not looked up by ID. It is the root view, so callers can reach the root either here or
     * through getRoot.
     */
    @NonNull
    public final LinearLayout shareContainer;

    @NonNull
    public final TextView shareNickname;

    @NonNull
    public final QRCodeLogoView shareQrCode;

    @NonNull
    public final TextView shareTitle;

    private ShareSnapshootCourseFinishShareBinding(@NonNull LinearLayout rootView,
            @NonNull TextView shareCount, @NonNull LinearLayout shareCountLayout,
            @NonNull ImageView shareFire, @NonNull CircleImageView shareHeader,
            @NonNull ImageView shareImage, @NonNull JamaicaView shareJamaicaView,
            @NonNull LinearLayout shareContainer, @NonNull TextView shareNickname,
            @NonNull QRCodeLogoView shareQrCode, @NonNull TextView shareTitle) {
        this.rootView = rootView;
        this.shareCount = shareCount;
        this.shareCountLayout = shareCountLayout;
        this.shareFire = shareFire;
        this.shareHeader = shareHeader;
        this.shareImage = shareImage;
        this.shareJamaicaView = shareJamaicaView;
        this.shareContainer = shareContainer;
        this.shareNickname = shareNickname;
        this.shareQrCode = shareQrCode;
        this.shareTitle = shareTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareSnapshootCourseFinishShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareSnapshootCourseFinishShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the layout root; an attach, when
        // asked for, is done by hand below.
        View root = inflater.inflate(R.layout.share_snapshoot_course_finish_share, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout, and its subtree must contain all nine looked-up IDs.
     */
    @NonNull
    public static ShareSnapshootCourseFinishShareBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its ID.
        int id;
        missingId: {
            // Lookups run in field order. For example, a layout lacking both the header and the QR
            // code fails at the header, the fourth lookup, and reports only that ID.
            id = R.id.share_snapshoot_course_finish_share_count;
            TextView shareCount = ViewBindings.findChildViewById(rootView, id);
            if (shareCount == null) {
                break missingId;
            }

            id = R.id.share_snapshoot_course_finish_share_count_layout;
            LinearLayout shareCountLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareCountLayout == null) {
                break missingId;
            }

            id = R.id.share_snapshoot_course_finish_share_fire;
            ImageView shareFire = ViewBindings.findChildViewById(rootView, id);
            if (shareFire == null) {
                break missingId;
            }

            id = R.id.share_snapshoot_course_finish_share_header;
            CircleImageView shareHeader = ViewBindings.findChildViewById(rootView, id);
            if (shareHeader == null) {
                break missingId;
            }

            id = R.id.share_snapshoot_course_finish_share_image;
            ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
            if (shareImage == null) {
                break missingId;
            }

            id = R.id.share_snapshoot_course_finish_share_jamaicaview;
            JamaicaView shareJamaicaView = ViewBindings.findChildViewById(rootView, id);
            if (shareJamaicaView == null) {
                break missingId;
            }

            // findChildViewById searches only beneath the root, so the root is taken by cast
            // rather than by ID. If the root is not a LinearLayout, this cast throws
            // ClassCastException before the last three lookups run.
            LinearLayout shareContainer = (LinearLayout) rootView;

            id = R.id.share_snapshoot_course_finish_share_nickname;
            TextView shareNickname = ViewBindings.findChildViewById(rootView, id);
            if (shareNickname == null) {
                break missingId;
            }

            id = R.id.share_snapshoot_course_finish_share_qrcode;
            QRCodeLogoView shareQrCode = ViewBindings.findChildViewById(rootView, id);
            if (shareQrCode == null) {
                break missingId;
            }

            id = R.id.share_snapshoot_course_finish_share_title;
            TextView shareTitle = ViewBindings.findChildViewById(rootView, id);
            if (shareTitle == null) {
                break missingId;
            }

            // rootView and shareContainer receive the same object. Both are casts of the root, so
            // either field can be used to reach it.
            return new ShareSnapshootCourseFinishShareBinding((LinearLayout) rootView, shareCount,
                    shareCountLayout, shareFire, shareHeader, shareImage, shareJamaicaView,
                    shareContainer, shareNickname, shareQrCode, shareTitle);
        }
        // Only IDs actually looked up can reach this line. shareContainer never causes this
        // exception, because it is never searched for.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
