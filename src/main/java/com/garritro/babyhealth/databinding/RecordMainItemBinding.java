/*
 * Binds the views of the record_main_item layout to typed fields for code that fills one record
 * entry; the layout is a RelativeLayout root holding twenty-seven required child views. bind looks
 * the ids up one at a time in a fixed order and stops at the first missing one, throwing a
 * NullPointerException whose message carries that id's resource name. When all are present, it
 * passes them to the private constructor in the same order. inflate and inflateAttach create the
 * layout from its resource and always finish in bind, so a binding exists only when every view was
 * found. The fields are final and set once, so a binding stays tied to the one view tree it was
 * built from.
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
import com.garritro.babyhealth.biz.record.widget.RecordTipsView;
import com.garritro.babyhealth.biz.record.widget.RecordUploadStatusView;
import com.garritro.lib.ui.view.BaseTextView;

public final class RecordMainItemBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to RelativeLayout; it is private and reached through getRoot.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final TextView babyDayInfo; // id=baby_day_info
    @NonNull
    public final TextView recordDateInfo;  // id=record_date_info

    /**
     * Several fields share the BaseTextView type, so the compiler cannot catch a mix-up between
     * them; each must receive the view found for its own id.
     */
    @NonNull
    public final BaseTextView abdomen; // id=record_main_item_abdomen
    @NonNull
    public final LinearLayout contentLayout; // id=record_main_item_content_layout
    @NonNull
    public final ImageView eating; // id=record_main_item_eating

    /**
     * Typed as plain View, so any view class at this id satisfies the lookup.
     */
    @NonNull
    public final View growDivider; // id=record_main_item_grow_divider
    @NonNull
    public final BaseTextView growHead; // id=record_main_item_grow_head
    @NonNull
    public final BaseTextView growHeight; // id=record_main_item_grow_height
    @NonNull
    public final LinearLayout growLayout; // id=record_main_item_grow_layout
    @NonNull
    public final LinearLayout growLayoutBottom; // id=record_main_item_grow_layout_bottom
    @NonNull
    public final BaseTextView growWeight; // id=record_main_item_grow_weight

    @NonNull
    public final ImageView image; // id=record_main_item_image

    @NonNull
    public final BaseTextView imageCount; // id=record_main_item_image_count

    @NonNull
    public final LinearLayout imageLayout; // id=record_main_item_image_layout
    @NonNull
    public final BaseTextView note; // id=record_main_item_note

    @NonNull
    public final LinearLayout pgrowLayout; // id=record_main_item_pgrow_layout
    @NonNull
    public final LinearLayout pgrowLayoutBottom; // id=record_main_item_pgrow_layout_bottom

    @NonNull
    public final ImageView sleeping; // id=record_main_item_sleeping

    @NonNull
    public final BaseTextView subTitle; // id=record_main_item_sub_title

    @NonNull
    public final TextView time; // id=record_main_item_time
    @NonNull
    public final BaseTextView title; // id=record_main_item_title
    @NonNull
    public final RelativeLayout titleLayout; // id=record_main_item_title_layout
    @NonNull
    public final BaseTextView value; // id=record_main_item_value

    @NonNull
    public final BaseTextView weight; // id=record_main_item_weight

    @NonNull
    public final LinearLayout statisticDayInfo; // id=statistic_day_info

    /**
     * tipsView and uploadView use view classes from the record widget package. The lookup returns
     * whatever view holds the id, and the assignment in bind casts it to these types.
     */
    @NonNull
    public final RecordTipsView tipsView; // id=tips_view

    @NonNull
    public final RecordUploadStatusView uploadView; // id=upload_view

    /**
     * Parameters are positional and many share a type, so the call in bind must list the views in
     * exactly this order. Swapping two BaseTextView arguments would still compile but bind the
     * wrong views.
     */
    private RecordMainItemBinding(@NonNull RelativeLayout rootLayout, @NonNull TextView babyDayInfo,
                                  @NonNull TextView recordDateInfo, @NonNull BaseTextView abdomen,
                                  @NonNull LinearLayout contentLayout, @NonNull android.widget.ImageView eating,
                                  @NonNull View growDivider, @NonNull BaseTextView growHead,
                                  @NonNull BaseTextView growHeigh, @NonNull LinearLayout growLayout,
                                  @NonNull LinearLayout growLayoutBottom, @NonNull BaseTextView growWeight,
                                  @NonNull ImageView image, @NonNull BaseTextView imageCount,
                                  @NonNull LinearLayout imageLayout, @NonNull BaseTextView note,
                                  @NonNull LinearLayout pgrowLayout, @NonNull LinearLayout pgrowLayoutBottom,
                                  @NonNull android.widget.ImageView sleeping, @NonNull BaseTextView subTitle,
                                  @NonNull TextView time, @NonNull BaseTextView title,
                                  @NonNull RelativeLayout titleLayout, @NonNull BaseTextView value,
                                  @NonNull BaseTextView weight, @NonNull LinearLayout statisticDayInfo, @NonNull RecordTipsView tipsView, 
                                  @NonNull RecordUploadStatusView uploadView) {
        this.rootLayout = rootLayout;
        this.babyDayInfo = babyDayInfo;
        this.recordDateInfo = recordDateInfo;
        this.abdomen = abdomen;
        this.contentLayout = contentLayout;
        this.eating = eating;
        this.growDivider = growDivider;
        this.growHead = growHead;
        this.growHeight = growHeigh;
        this.growLayout = growLayout;
        this.growLayoutBottom = growLayoutBottom;
        this.growWeight = growWeight;
        this.image = image;
        this.imageCount = imageCount;
        this.imageLayout = imageLayout;
        this.note = note;
        this.pgrowLayout = pgrowLayout;
        this.pgrowLayoutBottom = pgrowLayoutBottom;
        this.sleeping = sleeping;
        this.subTitle = subTitle;
        this.time = time;
        this.title = title;
        this.titleLayout = titleLayout;
        this.value = value;
        this.weight = weight;
        this.statisticDayInfo = statisticDayInfo;
        this.tipsView = tipsView;
        this.uploadView = uploadView;
    }

    /**
     * Returns the same RelativeLayout object bind received.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RecordMainItemBinding bind(@NonNull View view) {
        // Declared outside the labeled block so its last value survives a break and can be turned
        // into a resource name below.
        int id;
        // Each lookup is followed by a break on null. The break skips the constructor call and
        // lands on the error path, so only the first missing id in this order is reported, even
        // when several are absent.
        missingId: {
            id = R.id.baby_day_info;
            // findChildViewById is generic, so its result is cast to the local's declared type on
            // assignment. A view of the wrong class at this id throws ClassCastException here
            // instead of taking the missing-id path.
            TextView babyDayInfo = ViewBindings.findChildViewById(view, id);
            if (babyDayInfo == null) {
                break missingId;
            }

            id = R.id.record_date_info;
            TextView recordDateInfo = ViewBindings.findChildViewById(view, id);
            if (recordDateInfo == null) {
                break missingId;
            }

            // Lookups run in alphabetical order of the id names, from baby_day_info through
            // upload_view. When several ids are missing, the one earliest in that order is named.
            id = R.id.record_main_item_abdomen;
            BaseTextView abdomen = ViewBindings.findChildViewById(view, id);
            if (abdomen == null) {
                break missingId;
            }

            id = R.id.record_main_item_content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(view, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.record_main_item_eating;
            ImageView eating = ViewBindings.findChildViewById(view, id);
            if (eating == null) {
                break missingId;
            }

            // The local is a plain View, so this step checks only that some view carries the id.
            id = R.id.record_main_item_grow_divider;
            View growDivider = ViewBindings.findChildViewById(view, id);
            if (growDivider == null) {
                break missingId;
            }

            id = R.id.record_main_item_grow_head;
            BaseTextView growHead = ViewBindings.findChildViewById(view, id);
            if (growHead == null) {
                break missingId;
            }

            // The local growHeigh carries the view that the constructor stores in the growHeight
            // field.
            id = R.id.record_main_item_grow_height;
            BaseTextView growHeigh = ViewBindings.findChildViewById(view, id);
            if (growHeigh == null) {
                break missingId;
            }

            id = R.id.record_main_item_grow_layout;
            LinearLayout growLayout = ViewBindings.findChildViewById(view, id);
            if (growLayout == null) {
                break missingId;
            }

            id = R.id.record_main_item_grow_layout_bottom;
            LinearLayout growLayoutBottom = ViewBindings.findChildViewById(view, id);
            if (growLayoutBottom == null) {
                break missingId;
            }

            id = R.id.record_main_item_grow_weight;
            BaseTextView growWeight = ViewBindings.findChildViewById(view, id);
            if (growWeight == null) {
                break missingId;
            }

            id = R.id.record_main_item_image;
            ImageView image = ViewBindings.findChildViewById(view, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.record_main_item_image_count;
            BaseTextView imageCount = ViewBindings.findChildViewById(view, id);
            if (imageCount == null) {
                break missingId;
            }

            id = R.id.record_main_item_image_layout;
            LinearLayout imageLayout = ViewBindings.findChildViewById(view, id);
            if (imageLayout == null) {
                break missingId;
            }

            id = R.id.record_main_item_note;
            BaseTextView note = ViewBindings.findChildViewById(view, id);
            if (note == null) {
                break missingId;
            }

            // The pgrow pair has ids distinct from growLayout and growLayoutBottom, so the layout
            // must contain both pairs.
            id = R.id.record_main_item_pgrow_layout;
            LinearLayout pgrowLayout = ViewBindings.findChildViewById(view, id);
            if (pgrowLayout == null) {
                break missingId;
            }

            id = R.id.record_main_item_pgrow_layout_bottom;
            LinearLayout pgrowLayoutBottom = ViewBindings.findChildViewById(view, id);
            if (pgrowLayoutBottom == null) {
                break missingId;
            }

            id = R.id.record_main_item_sleeping;
            ImageView sleeping = ViewBindings.findChildViewById(view, id);
            if (sleeping == null) {
                break missingId;
            }

            id = R.id.record_main_item_sub_title;
            BaseTextView subTitle = ViewBindings.findChildViewById(view, id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.record_main_item_time;
            TextView time = ViewBindings.findChildViewById(view, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.record_main_item_title;
            BaseTextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.record_main_item_title_layout;
            RelativeLayout titleLayout = ViewBindings.findChildViewById(view, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.record_main_item_value;
            BaseTextView value = ViewBindings.findChildViewById(view, id);
            if (value == null) {
                break missingId;
            }

            id = R.id.record_main_item_weight;
            BaseTextView weight = ViewBindings.findChildViewById(view, id);
            if (weight == null) {
                break missingId;
            }

            // statistic_day_info, tips_view and upload_view lack the record_main_item prefix but
            // are just as required as the ids above.
            id = R.id.statistic_day_info;
            LinearLayout statisticDayInfo = ViewBindings.findChildViewById(view, id);
            if (statisticDayInfo == null) {
                break missingId;
            }

            id = R.id.tips_view;
            RecordTipsView tipsView = ViewBindings.findChildViewById(view, id);
            if (tipsView == null) {
                break missingId;
            }

            // Last lookup. Once it passes, every local above is non-null, which the NonNull
            // constructor parameters rely on.
            id = R.id.upload_view;
            RecordUploadStatusView uploadView = ViewBindings.findChildViewById(view, id);
            if (uploadView == null) {
                break missingId;
            }

            // The cast of view to RelativeLayout comes only after all twenty-seven lookups pass,
            // so a root of another type throws ClassCastException here instead of the missing-id
            // error.
            return new RecordMainItemBinding((RelativeLayout) view, babyDayInfo, recordDateInfo, abdomen,
                    contentLayout, eating, growDivider, growHead, growHeigh, growLayout, growLayoutBottom,
                    growWeight, image, imageCount, imageLayout, note, pgrowLayout, pgrowLayoutBottom,
                    sleeping, subTitle, time, title, titleLayout, value, weight, statisticDayInfo,
                     tipsView, uploadView);
        }
        // For example, a layout without the upload view yields "Missing required view with ID:
        // com.garritro.babyhealth:id/upload_view".
        String missingId = view.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException, so callers that catch only other
        // exception types will not intercept it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RecordMainItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no layout params are generated for the root and nothing is attached.
        return inflateAttach(inflater, null, false);
    }

    @NonNull
    public static RecordMainItemBinding inflateAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create matching layout params for the
        // root. attachToRoot is false so that inflate returns the inflated root itself, not the
        // parent, for bind below.
        View root = inflater.inflate(R.layout.record_main_item, parent, false);
        if (attachToParent) {
            // The root is added as the parent's last child; attachToParent true requires a
            // non-null parent.
            parent.addView(root);
        }
        // Binding right after inflation checks the new layout against every required id before any
        // caller uses it.
        return bind(root);
    }
}
