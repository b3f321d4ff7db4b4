/*
 * Gives typed access to the vip_audio_list_base_header layout: a LinearLayout root holding three
 * LinearLayout containers, two AudioItemTitleView headings and a VipTabSearchView. Both inflate
 * paths load the layout without attaching it, add it to the parent when asked, and delegate to
 * bind. bind resolves all six children by id in a fixed order. It either returns the holder or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.vip.widget.AudioItemTitleView;
import com.garritro.babyhealth.biz.vip.widget.VipTabSearchView;

public final class VipAudioListBaseHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * Resolved from add_header_layout. Like the other fields it is final and assigned once in the
     * constructor, so it cannot be replaced after binding.
     */
    @NonNull
    public final LinearLayout addHeaderLayout;

    /**
     * allAudio and vipSpecialTopic share the AudioItemTitleView type and differ only by their ids,
     * all_audio and vip_special_topic.
     */
    @NonNull
    public final AudioItemTitleView allAudio;

    @NonNull
    public final VipTabSearchView searchLayout;

    @NonNull
    public final LinearLayout vipAdvertBody;

    @NonNull
    public final LinearLayout vipSpecialItemBody;

    @NonNull
    public final AudioItemTitleView vipSpecialTopic;

    private VipAudioListBaseHeaderBinding(@NonNull LinearLayout root,
            @NonNull LinearLayout addHeaderLayout, @NonNull AudioItemTitleView allAudio,
            @NonNull VipTabSearchView searchLayout, @NonNull LinearLayout vipAdvertBody,
            @NonNull LinearLayout vipSpecialItemBody, @NonNull AudioItemTitleView vipSpecialTopic) {
        this.root = root;
        this.addHeaderLayout = addHeaderLayout;
        this.allAudio = allAudio;
        this.searchLayout = searchLayout;
        this.vipAdvertBody = vipAdvertBody;
        this.vipSpecialItemBody = vipSpecialItemBody;
        this.vipSpecialTopic = vipSpecialTopic;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static VipAudioListBaseHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the root gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VipAudioListBaseHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets false, so it only builds layout params from parent; attaching happens
        // in the addView call that follows.
        View root = inflater.inflate(R.layout.vip_audio_list_base_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VipAudioListBaseHeaderBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Lookups run in the order add_header_layout, all_audio, search_layout, vip_advert_body,
        // vip_special_item_body, vip_special_topic. If both search_layout and vip_special_topic
        // are missing, the exception names search_layout, because the search stops at the first
        // gap.
        missingId: {
            id = R.id.add_header_layout;
            LinearLayout addHeaderLayout = ViewBindings.findChildViewById(rootView, id);
            if (addHeaderLayout == null) {
                break missingId;
            }

            id = R.id.all_audio;
            AudioItemTitleView allAudio = ViewBindings.findChildViewById(rootView, id);
            if (allAudio == null) {
                break missingId;
            }

            id = R.id.search_layout;
            VipTabSearchView searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }

            id = R.id.vip_advert_body;
            LinearLayout vipAdvertBody = ViewBindings.findChildViewById(rootView, id);
            if (vipAdvertBody == null) {
                break missingId;
            }

            id = R.id.vip_special_item_body;
            LinearLayout vipSpecialItemBody = ViewBindings.findChildViewById(rootView, id);
            if (vipSpecialItemBody == null) {
                break missingId;
            }

            id = R.id.vip_special_topic;
            AudioItemTitleView vipSpecialTopic = ViewBindings.findChildViewById(rootView, id);
            if (vipSpecialTopic == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed; the cast requires the root to be a
            // LinearLayout.
            return new VipAudioListBaseHeaderBinding((LinearLayout) rootView, addHeaderLayout,
                    allAudio, searchLayout, vipAdvertBody, vipSpecialItemBody, vipSpecialTopic);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
