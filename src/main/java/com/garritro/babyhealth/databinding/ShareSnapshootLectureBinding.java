/*
 * Gives typed access to the share_snapshoot_lecture layout: a LinearLayout root and ten child
 * views, including library CircleImageView and QRCodeLogoView types. The default-prefixed fields
 * and the lecture-prefixed fields all come from IDs under the share_snapshoot_lecture_ prefix.
 * inflate builds the tree and passes its root to bind. bind resolves all ten children by ID in
 * order and constructs the binding only if every one is present; otherwise it throws naming the
 * first missing ID.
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
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.ui.view.QRCodeLogoView;

public final class ShareSnapshootLectureBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The six default-prefixed fields map to IDs named share_snapshoot_lecture_default_*. For
     * example, defaultBg comes from R.id.share_snapshoot_lecture_default_bg.
     */
    @NonNull
    public final ImageView defaultBg;

    /**
     * A RelativeLayout found beneath the root, distinct from the LinearLayout root itself.
     */
    @NonNull
    public final RelativeLayout defaultLayout;

    @NonNull
    public final TextView defaultTeacher;

    @NonNull
    public final TextView defaultTeacherTitle;

    @NonNull
    public final TextView defaultTime;

    @NonNull
    public final TextView defaultTitle;

    /**
     * The four lecture-prefixed fields map to IDs without the word lecture repeated. For example,
     * lectureHeader comes from R.id.share_snapshoot_lecture_header.
     */
    @NonNull
    public final CircleImageView lectureHeader;

    @NonNull
    public final ImageView lectureImg;

    @NonNull
    public final TextView lectureNickname;

    @NonNull
    public final QRCodeLogoView lectureQrCode;

    private ShareSnapshootLectureBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView defaultBg, @NonNull RelativeLayout defaultLayout,
            @NonNull TextView defaultTeacher, @NonNull TextView defaultTeacherTitle,
            @NonNull TextView defaultTime, @NonNull TextView defaultTitle,
            @NonNull CircleImageView lectureHeader, @NonNull ImageView lectureImg,
            @NonNull TextView lectureNickname, @NonNull QRCodeLogoView lectureQrCode) {
        this.rootView = rootView;
        this.defaultBg = defaultBg;
        this.defaultLayout = defaultLayout;
        this.defaultTeacher = defaultTeacher;
        this.defaultTeacherTitle = defaultTeacherTitle;
        this.defaultTime = defaultTime;
        this.defaultTitle = defaultTitle;
        this.lectureHeader = lectureHeader;
        this.lectureImg = lectureImg;
        this.lectureNickname = lectureNickname;
        this.lectureQrCode = lectureQrCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareSnapshootLectureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareSnapshootLectureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflater returns the layout root rather than the parent,
        // which bind needs.
        View root = inflater.inflate(R.layout.share_snapshoot_lecture, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Any view can be bound if its subtree holds all ten IDs and the view itself is a
     * LinearLayout.
     */
    @NonNull
    public static ShareSnapshootLectureBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its ID.
        int id;
        missingId: {
            // All six default_* IDs are checked before the four lecture IDs. For example, a layout
            // lacking both default_time and the QR code fails at default_time, the fifth lookup,
            // and only that ID is reported.
            id = R.id.share_snapshoot_lecture_default_bg;
            ImageView defaultBg = ViewBindings.findChildViewById(rootView, id);
            if (defaultBg == null) {
                break missingId;
            }

            id = R.id.share_snapshoot_lecture_default_layout;
            RelativeLayout defaultLayout = ViewBindings.findChildViewById(rootView, id);
            if (defaultLayout == null) {
                break missingId;
            }

            id = R.id.share_snapshoot_lecture_default_teacher;
            TextView defaultTeacher = ViewBindings.findChildViewById(rootView, id);
            if (defaultTeacher == null) {
                break missingId;
            }

            id = R.id.share_snapshoot_lecture_default_teacher_title;
            TextView defaultTeacherTitle = ViewBindings.findChildViewById(rootView, id);
            if (defaultTeacherTitle == null) {
                break missingId;
            }

            id = R.id.share_snapshoot_lecture_default_time;
            TextView defaultTime = ViewBindings.findChildViewById(rootView, id);
            if (defaultTime == null) {
                break missingId;
            }

            id = R.id.share_snapshoot_lecture_default_title;
            TextView defaultTitle = ViewBindings.findChildViewById(rootView, id);
            if (defaultTitle == null) {
                break missingId;
            }

            id = R.id.share_snapshoot_lecture_header;
            CircleImageView lectureHeader = ViewBindings.findChildViewById(rootView, id);
            if (lectureHeader == null) {
                break missingId;
            }

            id = R.id.share_snapshoot_lecture_img;
            ImageView lectureImg = ViewBindings.findChildViewById(rootView, id);
            if (lectureImg == null) {
                break missingId;
            }

            id = R.id.share_snapshoot_lecture_nickname;
            TextView lectureNickname = ViewBindings.findChildViewById(rootView, id);
            if (lectureNickname == null) {
                break missingId;
            }

            id = R.id.share_snapshoot_lecture_qrcode;
            QRCodeLogoView lectureQrCode = ViewBindings.findChildViewById(rootView, id);
            if (lectureQrCode == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded. The cast still throws
            // ClassCastException if the root is not a LinearLayout.
            return new ShareSnapshootLectureBinding((LinearLayout) rootView, defaultBg,
                    defaultLayout, defaultTeacher, defaultTeacherTitle, defaultTime, defaultTitle,
                    lectureHeader, lectureImg, lectureNickname, lectureQrCode);
        }
        // getResourceName resolves the failing ID to its package:id/entry name. It throws
        // Resources.NotFoundException if these resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
