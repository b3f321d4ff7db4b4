/*
 * Binds a Feed to the video list item views and keeps them current as the feed and its nested
 * objects change. setFeed and the change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object's lock, reads only
 * the feed properties whose bits are set, and writes each view whose inputs changed. Listeners sit
 * on three observed objects, the user, the feed and its content, in local slots 0, 1 and 2, and
 * onFieldChange sends their callbacks to per-object handlers that turn property ids into dirty
 * bits.
 */
package com.garritro.babyhealth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritro.babyhealth.R;
import com.garritro.lib.databinding.ImageViewBindingAdapterKt;

public class VideoListItemBindingImpl extends VideoListItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array: content_view goes to slot 5 and
     * video_time_view to slot 6, while slots 0 to 4 are located by mapBindings without an id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_view, 5);
        sViewsWithIds.put(R.id.video_time_view, 6);
    }

    public VideoListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the root plus six children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private VideoListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three local fields match the registration slots used below (user 0, feed 1, content
        // 2); slot 5, the view with id content_view, becomes relativeLayout, and slot 0, the root,
        // becomes rootLayout.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // The five views found by slot rather than by id have their tags cleared once mapped,
        // while relativeLayout and videoTimeView keep theirs.
        this.coverImage.setTag(null);
        this.userIcon.setTag(null);
        this.nicknameView.setTag(null);
        this.rootLayout.setTag(null);
        this.contentTitle.setTag(null);
        // Attaches this binding to the root so that a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x40 alone already satisfies every mask
                // tested in executeBindings.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 57 is the only variable id this binding accepts and it is routed to setFeed; any other
        // id makes the call return false, so the caller can tell it was ignored.
        if (57 == variableId) {
            setFeed((com.garritro.babyhealth.api.socialgraph.Feed) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeed(@Nullable com.garritro.babyhealth.api.socialgraph.Feed Feed) {
        // Moves the slot 1 listener from the old feed to the new one before the field changes, so
        // later property changes on the new feed reach onChangeFeed.
        updateRegistration(1, Feed);
        this.mFeed = Feed;
        synchronized(this) {
            // Bit 0x2 makes the next pass recompute everything derived from the feed, since 0x2 is
            // part of every mask: 0x5b, 0x4b, 0x53, 0x62 and 0x46.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding under id 57 that its feed changed, and then schedules
        // the pass.
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each slot is cast to the type
        // registered in it; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeUser((com.garritro.babyhealth.api.socialgraph.Feed.SimpleUserTagBean) object, fieldId);
            case 1 :
                return onChangeFeed((com.garritro.babyhealth.api.socialgraph.Feed) object, fieldId);
            case 2 :
                return onChangeContent((com.garritro.babyhealth.api.socialgraph.Feed.UGCContentBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(com.garritro.babyhealth.api.socialgraph.Feed.SimpleUserTagBean object, int fieldId) {
        // fieldId 0 means the whole user object changed and marks 0x1, while 76 and 104 mark only
        // 0x8 and 0x10; a change under 76 therefore passes masks 0x5b and 0x4b but not 0x53, so it
        // refreshes the icon and leaves the nickname alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 76) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 104) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFeed(com.garritro.babyhealth.api.socialgraph.Feed object, int fieldId) {
        // fieldId 190 marks 0x1, the same bit as a whole-user change, so the user is read again
        // and re-registered; 192 marks 0x20 for the cover image and 35 marks 0x4 for the content.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 192) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 190) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContent(com.garritro.babyhealth.api.socialgraph.Feed.UGCContentBean object, int fieldId) {
        // Only a whole-object change on the content is handled, and it marks 0x4, which re-reads
        // feed.content and its text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that lands while views are being
        // written sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start as null, so a null feed, user or content ends with null being written
        // to the views that depend on it.
        com.garritro.babyhealth.api.socialgraph.Feed mFeed = this.mFeed;
        com.garritro.babyhealth.api.socialgraph.Feed.SimpleUserTagBean mFeedUser = null;
        java.lang.String mFeedUserIco = null;
        java.lang.String mFeedVideoCoverUrl = null;
        com.garritro.babyhealth.api.socialgraph.Feed.UGCContentBean mFeedContent = null;
        java.lang.String mFeedUserNickName = null;
        java.lang.String mFeedContentTitlePlusContent = null;

        // 0x7f covers all seven bits; when none is set, nothing is read or written.
        if ((dirtyFlags & 0x7fL) != 0) {


            // The user is read when any of 0x40, 0x10, 0x8, 0x2 or 0x1 is set, which together make
            // 0x5b.
            if ((dirtyFlags & 0x5bL) != 0) {
                    // read feed.user
                    mFeedUser = (mFeed != null) ? mFeed.getUser() : null;


                    // Re-points the slot 0 listener at the current user, which can be a different
                    // object after the feed changed, or null.
                    updateRegistration(0, mFeedUser);


                    // 0x4b is 0x40|0x8|0x2|0x1, so a nickname-only change (0x10) skips reading the
                    // icon URL.
                    if ((dirtyFlags & 0x4bL) != 0) {
                        if (mFeedUser != null) {
                            // read feed.user.ico
                            mFeedUserIco = mFeedUser.getIco();
                        }
                    }
                    // 0x53 is 0x40|0x10|0x2|0x1, so an icon-only change (0x8) skips reading the
                    // nickname.
                    if ((dirtyFlags & 0x53L) != 0) {
                        if (mFeedUser != null) {
                            // read feed.user.nickName
                            mFeedUserNickName = mFeedUser.getNickName();
                        }
                    }
            }
            // 0x62 is 0x40|0x20|0x2: the cover URL is read again only on a full pass, a cover
            // change or a new feed.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (mFeed != null) {
                        // read feed.videoCoverUrl
                        mFeedVideoCoverUrl = mFeed.getVideoCoverUrl();
                    }
            }
            // 0x46 is 0x40|0x4|0x2; only these bits re-read the content and re-register slot 2 on
            // it.
            if ((dirtyFlags & 0x46L) != 0) {

                    if (mFeed != null) {
                        // read feed.content
                        mFeedContent = mFeed.getContent();
                    }

                    updateRegistration(2, mFeedContent);


                    if ((dirtyFlags & 0x46L) != 0) {
                        if (mFeedContent != null) {
                            // read feed.content.titlePlusContent
                            mFeedContentTitlePlusContent = mFeedContent.getTitlePlusContent();
                        }
                    }
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The cover is loaded through the shared image adapter with fixed arguments, and a
            // null URL is passed through as null.
            ImageViewBindingAdapterKt.loadImageWithCallback(this.coverImage, mFeedVideoCoverUrl, 6, 0.0f, null, null, true, 0, 300, 12, null, true);
        }
        if ((dirtyFlags & 0x4bL) != 0) {

            // The icon size comes from the video_list_item_user_icon_size dimension, read in
            // pixels on every pass that reloads the icon.
            ImageViewBindingAdapterKt.loadImageWithCallback(this.userIcon, mFeedUserIco, 14, this.userIcon.getResources().getDimension(com.garritro.babyhealth.R.dimen.video_list_item_user_icon_size), null, null, false, 0, 0, 0, null, false);
        }
        if ((dirtyFlags & 0x53L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one, which avoids needless relayouts on repeated passes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameView, mFeedUserNickName);
        }
        if ((dirtyFlags & 0x46L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentTitle, mFeedContentTitlePlusContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: feed.user
        0x2L: feed
        0x4L: feed.content
        0x8L: user.ico
        0x10L: user.nickName
        0x20L: feed.videoCoverUrl
        0x40L: all
    */
}
