/*
 * Binds three observable models to a video detail layout: a FeedViewModel (the feed with its
 * counters, author, content and link), a VideoViewModel (playback state), and a VolumeManager (the
 * mute flag). Setters and change callbacks only OR bits into the shared mDirtyFlags word, always
 * under synchronized(this), and then ask for a rebind. executeBindings later takes and clears that
 * word in one locked step. It calls only the getters whose bits are set, re-registers listeners on
 * the nested objects it reads, and writes only the views whose bit masks match.
 */
package com.garritro.babyhealth.databinding;

import com.garritro.babyhealth.BR;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.babyhealth.api.socialgraph.UserIdentityInfo;
import com.garritro.babyhealth.biz.coup.model.UgcLinkInfo;
import com.garritro.babyhealth.biz.coup.viewmodel.FeedViewModel;
import com.garritro.babyhealth.biz.coup.viewmodel.VideoViewModel;
import com.garritro.babyhealth.biz.mine.util.BindingConverters;
import com.garritro.lib.databinding.BindableViewBindingAdapterKt;
import com.garritro.lib.databinding.ImageViewBindingAdapterKt;
import com.garritro.lib.util.BindingAdapterUtil;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.util.VolumeManager;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * Takes its view fields and the three model fields from CoupDetailVideoLayoutBinding. Nested
 * objects of the feed get listener slots 1, 2, 4, 5, 7 and 8, and these are registered only from
 * inside executeBindings.
 */
public class CoupDetailVideoLayoutBindingImpl extends CoupDetailVideoLayoutBinding  {

    /**
     * There are no included layouts, so mapBindings resolves every view from this layout alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These are views that have ids but no bound expressions. They fill slots 22 to 29 of the
     * bindings array and are found by id rather than by tag, which is why the constructor does not
     * clear their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.garritro.babyhealth.R.id.video_layout, 22);
        sViewsWithIds.put(com.garritro.babyhealth.R.id.loading_center, 23);
        sViewsWithIds.put(com.garritro.babyhealth.R.id.play_center, 24);
        sViewsWithIds.put(com.garritro.babyhealth.R.id.detail, 25);
        sViewsWithIds.put(com.garritro.babyhealth.R.id.tags, 26);
        sViewsWithIds.put(com.garritro.babyhealth.R.id.link_layout, 27);
        sViewsWithIds.put(com.garritro.babyhealth.R.id.share, 28);
        sViewsWithIds.put(com.garritro.babyhealth.R.id.praise_anim, 29);
    }

    /**
     * mapBindings walks the root and fills a 30-slot array. Slots 0 to 21 are found by their tags
     * and slots 22 to 29 through sViewsWithIds.
     */
    public CoupDetailVideoLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private CoupDetailVideoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable slots, which matches localFieldIds 0 to 8 in
        // onFieldChange. The casts must follow the base constructor's parameter order, and a slot
        // holding the wrong view type throws ClassCastException here.
        super(bindingComponent, root, 9
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.Button) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.Button) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[25]
            , (android.widget.Button) bindings[21]
            , (com.garritro.lib.ui.view.CircleImageView) bindings[20]
            , (com.garritro.babyhealth.biz.coup.view.video.CoupVideoUserInfoView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.garritro.babyhealth.biz.coup.view.video.CoupVideoUgcLinkView) bindings[9]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.Button) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.view.View) bindings[24]
            , (android.widget.Button) bindings[14]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[15]
            , (android.widget.SeekBar) bindings[8]
            , (android.widget.Button) bindings[28]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ImageView) bindings[12]
            );
        // Clears the tag that mapBindings used to find each of slots 0 to 21, so that tag no
        // longer marks the view.
        this.errorLayout.setTag(null);
        this.bottomBarLayout.setTag(null);
        this.actionButton.setTag(null);
        this.currentTimeText.setTag(null);
        this.muteButton.setTag(null);
        this.descriptionText.setTag(null);
        this.primaryButton.setTag(null);
        this.avatarImage.setTag(null);
        this.userInfoView.setTag(null);
        this.coverImage.setTag(null);
        this.overlayLayout.setTag(null);
        this.ugcLinkView.setTag(null);
        this.progressLayout.setTag(null);
        this.retryButton.setTag(null);
        this.videoRootLayout.setTag(null);
        this.replayButton.setTag(null);
        this.subtitleText.setTag(null);
        this.seekBar.setTag(null);
        this.pauseIcon.setTag(null);
        this.totalTimeText.setTag(null);
        this.timeText.setTag(null);
        this.playIcon.setTag(null);
        // Links this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Forces one full pass even before any setter runs. Until models arrive, the views are
        // bound from null and false values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns this single bit instead of OR-ing it in, because every view write in
                // executeBindings has a mask that contains it. One full pass therefore covers any
                // bits already waiting.
                mDirtyFlags = 0x40000000L;
        }
        // Schedules executeBindings. The set bits stay in place until that pass takes them.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters and callbacks use, so a bit set on another thread
        // is not missed.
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
        if (57 == variableId) {
            setFeedViewModel((com.garritro.babyhealth.biz.coup.viewmodel.FeedViewModel) variable);
        }
        else if (191 == variableId) {
            setVideoViewModel((com.garritro.babyhealth.biz.coup.viewmodel.VideoViewModel) variable);
        }
        else if (199 == variableId) {
            setVolumeManager((com.garritro.lib.util.VolumeManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeedViewModel(@Nullable com.garritro.babyhealth.biz.coup.viewmodel.FeedViewModel FeedViewModel) {
        // Slot 0 moves the change listener from the previous view model to this one, and a null
        // argument just removes it. Later changes on this object arrive through
        // onChangeFeedViewModel.
        updateRegistration(0, FeedViewModel);
        this.mFeedViewModel = FeedViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every feed-side mask, so the next pass re-reads the feed and
            // everything derived from it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 57 changed. This is separate from the
        // view rebind that follows.
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setVideoViewModel(@Nullable com.garritro.babyhealth.biz.coup.viewmodel.VideoViewModel VideoViewModel) {
        // Slot 3 ties this object to onChangeVideoViewModel. Bit 0x8 appears in every
        // playback-driven mask, for example 0x40004008 for the progress layout.
        updateRegistration(3, VideoViewModel);
        this.mVideoViewModel = VideoViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }
    @Override
    public void setVolumeManager(@Nullable com.garritro.lib.util.VolumeManager VolumeManager) {
        // Slot 6 ties this object to onChangeVolumeManager. Bit 0x40 together with the mute bit
        // forms mask 0x41000040, which drives the playIcon background.
        updateRegistration(6, VolumeManager);
        this.mVolumeManager = VolumeManager;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(199);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps a listener slot to its handler. Returning true makes the base class schedule a
        // rebind, and an unknown slot returns false so nothing is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeFeedViewModel((com.garritro.babyhealth.biz.coup.viewmodel.FeedViewModel) object, fieldId);
            case 1 :
                return onChangeCounter((com.garritro.babyhealth.api.socialgraph.Feed.CounterBean) object, fieldId);
            case 2 :
                return onChangeFeed((com.garritro.babyhealth.api.socialgraph.Feed) object, fieldId);
            case 3 :
                return onChangeVideoViewModel((com.garritro.babyhealth.biz.coup.viewmodel.VideoViewModel) object, fieldId);
            case 4 :
                return onChangeUserIdentity((com.garritro.babyhealth.api.socialgraph.UserIdentityInfo) object, fieldId);
            case 5 :
                return onChangeSimpleUserTag((com.garritro.babyhealth.api.socialgraph.Feed.SimpleUserTagBean) object, fieldId);
            case 6 :
                return onChangeVolumeManager((com.garritro.lib.util.VolumeManager) object, fieldId);
            case 7 :
                return onChangeUgcContent((com.garritro.babyhealth.api.socialgraph.Feed.UGCContentBean) object, fieldId);
            case 8 :
                return onChangeUgcLinkInfo((com.garritro.babyhealth.biz.coup.model.UgcLinkInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFeedViewModel(com.garritro.babyhealth.biz.coup.viewmodel.FeedViewModel FeedViewModel, int fieldId) {
        // fieldId 0 means the whole object changed, so its own bit 0x1 is set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.feed) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCounter(com.garritro.babyhealth.api.socialgraph.Feed.CounterBean Counter, int fieldId) {
        // Each property id sets one bit, and each bit gates one count. For example, id 92 sets
        // 0x200, which is matched only by mask 0x40000207. Then only the like count is read and
        // only subtitleText is written. Ids 21 and 29 work the same way for currentTimeText and
        // descriptionText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 92) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFeed(com.garritro.babyhealth.api.socialgraph.Feed Feed, int fieldId) {
        // Some property ids reuse a child's object bit. Id 35 sets 0x80 (content) and id 41 sets
        // 0x2 (counter), so a replaced child is fetched again and re-registered. Id 190 sets 0x20
        // (user). Id 192 sets 0x1000, which gates only the cover URL, and id 133 sets 0x2000,
        // which gates only the comment button.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 192) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 133) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 190) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserIdentity(com.garritro.babyhealth.api.socialgraph.UserIdentityInfo UserIdentity, int fieldId) {
        // BR.colorValue sets 0x200000, which is inside mask 0x40600035. The avatar is then loaded
        // again with the new color value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.colorValue) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSimpleUserTag(com.garritro.babyhealth.api.socialgraph.Feed.SimpleUserTagBean SimpleUserTag, int fieldId) {
        // Id 79 reuses the identity bit 0x10, so the identity is fetched again. Id 76 sets
        // 0x400000, which reloads the avatar image. Id 138 sets 0x800000, which re-evaluates the
        // follow button.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 79) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 76) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 138) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoViewModel(com.garritro.babyhealth.biz.coup.viewmodel.VideoViewModel VideoViewModel, int fieldId) {
        // Each playback property sets one bit. BR.buffering sets 0x4000 for the progress layout,
        // id 44 sets 0x8000 for the cover, BR.fullScreen sets 0x20000, BR.time sets 0x40000,
        // BR.visible sets 0x80000, and id 66 sets 0x100000 for the pause icon.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.buffering) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.playing) {
            synchronized(this) {
                    // isCoverVisible() reads playing, so its bit (0x8000) is refreshed too.
                    mDirtyFlags |= 0x10000L | 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.fullScreen) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == BR.time) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == BR.visible) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 66) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUgcContent(com.garritro.babyhealth.api.socialgraph.Feed.UGCContentBean UgcContent, int fieldId) {
        // Id 180 reuses the link object bit 0x100, so getUgcLink runs again and slot 8 is
        // re-registered. The remaining ids each gate one value: 105 the original flag, 171 the
        // title text, 153 the link flag, 110 the praise drawable, and 19 the collect drawable.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 105) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == 171) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == 153) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == 180) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 110) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUgcLinkInfo(com.garritro.babyhealth.biz.coup.model.UgcLinkInfo UgcLinkInfo, int fieldId) {
        // Only a whole-object change is handled here. Any other property id returns false and does
        // not trigger a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVolumeManager(com.garritro.lib.util.VolumeManager VolumeManager, int fieldId) {
        // BR.videoMute comes from the library's BR class, not the app's. It sets 0x1000000, which
        // chooses the mute or normal volume drawable.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == com.garritro.lib.BR.videoMute) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a change that arrives during
            // this pass sets fresh bits and causes another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The pass works on local copies, so a setter that runs mid-pass cannot mix an old model
        // with a new one within the same pass.
        FeedViewModel feedViewModel = mFeedViewModel;
        VideoViewModel videoViewModel = mVideoViewModel;
        VolumeManager volumeManager = mVolumeManager;
        Feed feed;
        String collectionCount;
        String videoCoverUrl;
        boolean showFollow;
        boolean showUgcLink;
        Drawable collectDrawable;
        UgcLinkInfo ugcLinkInfo;
        String ico;
        String colorValue;
        String commentCount;
        int commentVisibility;
        String titleAndContent;
        String likeCount;
        Drawable praiseDrawable;
        int originalVisibility;
        // 0x7eea3fbf is the union of every bit that feeds a value derived from the feed. When none
        // of them is set, the whole feed side is skipped and its locals take the defaults from the
        // final else branch.
        if ((0x7eea3fbfL & dirtyFlags) != 0L) {
            if (feedViewModel != null) {
                feed = feedViewModel.getFeed();
            } else {
                feed = null;
            }
            // Runs on each feed-side pass. It moves slot 2 to the current feed, or drops it when
            // the feed is null, so a replaced feed stops sending callbacks.
            updateRegistration(2, feed);
            if ((0x40000e07L & dirtyFlags) != 0L) {
                Feed.CounterBean counter;
                if (feed != null) {
                    counter = feed.getCounter();
                } else {
                    counter = null;
                }
                updateRegistration(1, counter);
                // Each getter runs only when its own bit, a parent object's bit, or the
                // full-rebind bit is set. Otherwise the value stays null, and its view write below
                // is skipped by the same mask.
                collectionCount = (dirtyFlags & 0x40000407L) != 0L && counter != null ? counter.getCollectionCountTenThousand() : null;
                if ((dirtyFlags & 0x40000807L) != 0L && counter != null) {
                    commentCount = counter.getCommentCountTenThousand();
                } else {
                    commentCount = null;
                }
                if ((dirtyFlags & 0x40000207L) != 0L && counter != null) {
                    likeCount = counter.getLikeCountTenThousand();
                } else {
                    likeCount = null;
                }
            } else {
                likeCount = null;
                collectionCount = null;
                commentCount = null;
            }
            // Mask 0x40001005 covers the view model, the feed object, feed id 192 and the
            // full-rebind bit.
            videoCoverUrl = (dirtyFlags & 0x40001005L) != 0L && feed != null ? feed.getVideoCoverUrl() : null;
            long showCommentFlags = dirtyFlags & 0x40002005L;
            if (showCommentFlags != 0L) {
                boolean showCommentButton;
                if (feed != null) {
                    showCommentButton = feed.isShowCommentButton();
                } else {
                    showCommentButton = false;
                }
                if (showCommentFlags != 0L) {
                    // Records which branch was taken in high bits of the local copy only. These
                    // bits are never stored back to mDirtyFlags.
                    dirtyFlags |= showCommentButton ? 1152921504606846976L : 576460752303423488L;
                }
                // A missing feed counts as false, so both comment views become GONE (8).
                if (!showCommentButton) {
                    commentVisibility = 8;
                } else {
                    commentVisibility = 0;
                }
            } else {
                commentVisibility = 0;
            }
            // The author block runs for any author-related bit. That includes the fullScreen bit
            // 0x20000, because the follow decision below also needs showFollow.
            if ((dirtyFlags & 0x40e2003dL) != 0L) {
                Feed.SimpleUserTagBean user;
                if (feed != null) {
                    user = feed.getUser();
                } else {
                    user = null;
                }
                // Slot 5 follows the current author, and a null author unregisters it.
                updateRegistration(5, user);
                if ((0x40600035L & dirtyFlags) != 0L) {
                    UserIdentityInfo identity;
                    if (user != null) {
                        ico = user.getIco();
                        identity = user.getIdentity();
                    } else {
                        ico = null;
                        identity = null;
                    }
                    // Slot 4 follows the identity. With a null author the identity is null, so the
                    // slot is unregistered and colorValue becomes null.
                    updateRegistration(4, identity);
                    if (identity != null) {
                        colorValue = identity.getColorValue();
                    } else {
                        colorValue = null;
                    }
                } else {
                    ico = null;
                    colorValue = null;
                }
                long showFollowFlags = dirtyFlags & 0x4082002dL;
                if (showFollowFlags != 0L) {
                    if (user != null) {
                        showFollow = user.getShowFollow();
                    } else {
                        showFollow = false;
                    }
                    if (showFollowFlags != 0L) {
                        // 4398046511104 is bit 42. It is set when showFollow is true, and the
                        // check at the 0x140000000000 mask reads it to decide whether fullScreen
                        // must be fetched again.
                        dirtyFlags |= showFollow ? 4398046511104L : 2199023255552L;
                    }
                } else {
                    showFollow = false;
                }
            } else {
                showFollow = false;
                ico = null;
                colorValue = null;
            }
            // The content block runs for the content object bits and for its six property bits.
            if ((dirtyFlags & 0x7e0a018dL) != 0L) {
                Feed.UGCContentBean ugcContent;
                if (feed != null) {
                    ugcContent = feed.getContent();
                } else {
                    ugcContent = null;
                }
                // Slot 7 follows the current content object.
                updateRegistration(7, ugcContent);
                long showUgcLinkFlags = dirtyFlags & 0x480a008dL;
                if (showUgcLinkFlags != 0L) {
                    if (ugcContent != null) {
                        showUgcLink = ugcContent.getShowUgcLink();
                    } else {
                        showUgcLink = false;
                    }
                    if (showUgcLinkFlags != 0L) {
                        // 17592186044416 is bit 44. It is set only when showUgcLink is true, and
                        // the same 0x140000000000 check that bit 42 feeds also tests it.
                        dirtyFlags |= showUgcLink ? 17592186044416L : 8796093022208L;
                    }
                } else {
                    showUgcLink = false;
                }
                if ((dirtyFlags & 0x44000085L) != 0L && ugcContent != null) {
                    titleAndContent = ugcContent.getTitleAndContent();
                } else {
                    titleAndContent = null;
                }
                long originalFlags = dirtyFlags & 0x42000085L;
                if (originalFlags != 0L) {
                    boolean original;
                    if (ugcContent != null) {
                        original = ugcContent.getOriginal();
                    } else {
                        original = false;
                    }
                    if (originalFlags != 0L) {
                        dirtyFlags |= original ? 4611686018427387904L : 2305843009213693952L;
                    }
                    // A non-original post gets INVISIBLE (4) rather than GONE, so retryButton
                    // keeps its space in the layout.
                    if (!original) {
                        originalVisibility = 4;
                    } else {
                        originalVisibility = 0;
                    }
                } else {
                    originalVisibility = 0;
                }
                long collectionFlags = dirtyFlags & 0x60000085L;
                if (collectionFlags != 0L) {
                    boolean collection;
                    if (ugcContent != null) {
                        collection = ugcContent.getCollection();
                    } else {
                        collection = false;
                    }
                    if (collectionFlags != 0L) {
                        dirtyFlags |= collection ? 281474976710656L : 140737488355328L;
                    }
                    // Both drawables are resolved with actionButton's context, so they follow that
                    // view's theme. The result becomes actionButton's background.
                    collectDrawable = collection
                            ? AppCompatResources.getDrawable(this.actionButton.getContext(),
                            com.garritro.babyhealth.R.drawable.coup_detail_video_collected)
                            : AppCompatResources.getDrawable(this.actionButton.getContext(),
                            com.garritro.babyhealth.R.drawable.coup_detail_video_collect);
                } else {
                    collectDrawable = null;
                }
                if ((dirtyFlags & 0x40000185L) != 0L) {
                    if (ugcContent != null) {
                        ugcLinkInfo = ugcContent.getUgcLink();
                    } else {
                        ugcLinkInfo = null;
                    }
                    // Slot 8 follows the link object. It is re-registered when the content or the
                    // link object itself changes.
                    updateRegistration(8, ugcLinkInfo);
                } else {
                    ugcLinkInfo = null;
                }
                long praiseFlags = dirtyFlags & 0x50000085L;
                if (praiseFlags != 0L) {
                    boolean praise;
                    if (ugcContent != null) {
                        praise = ugcContent.getPraise();
                    } else {
                        praise = false;
                    }
                    if (praiseFlags != 0L) {
                        dirtyFlags |= praise ? 18014398509481984L : 9007199254740992L;
                    }
                    // The praised and unpraised drawables are resolved with replayButton's
                    // context, and the result becomes replayButton's background.
                    if (praise) {
                        praiseDrawable = AppCompatResources.getDrawable(this.replayButton.getContext(),
                                com.garritro.babyhealth.R.drawable.coup_detail_video_praised);
                    } else {
                        praiseDrawable = AppCompatResources.getDrawable(this.replayButton.getContext(),
                                com.garritro.babyhealth.R.drawable.coup_detail_video_praise);
                    }
                } else {
                    praiseDrawable = null;
                }
            } else {
                collectDrawable = null;
                ugcLinkInfo = null;
                titleAndContent = null;
                praiseDrawable = null;
                originalVisibility = 0;
                showUgcLink = false;
            }
        } else {
            // Nothing on the feed side changed, so every derived value gets its default. No
            // feed-side view write below runs in this case.
            feed = null;
            collectDrawable = null;
            ugcLinkInfo = null;
            titleAndContent = null;
            likeCount = null;
            collectionCount = null;
            praiseDrawable = null;
            showFollow = false;
            commentCount = null;
            commentVisibility = 0;
            originalVisibility = 0;
            videoCoverUrl = null;
            showUgcLink = false;
            ico = null;
            colorValue = null;
        }
        boolean fullScreen;
        float seekBottomMargin;
        int stateIconVisibility;
        String time;
        boolean showPlay;
        boolean loading;
        int coverVisibility;
        int fullScreenHiddenVisibility;
        boolean notFullScreen;
        // 0x401fc008 covers the video view model object bit, bits 0x4000 to 0x100000, and the
        // full-rebind bit.
        if ((dirtyFlags & 0x401fc008L) != 0L) {
            long stateIconFlags = dirtyFlags & 0x40100008L;
            if (stateIconFlags != 0L) {
                boolean stateIconVisible;
                if (videoViewModel != null) {
                    stateIconVisible = videoViewModel.isStateIconVisible();
                } else {
                    stateIconVisible = false;
                }
                if (stateIconFlags != 0L) {
                    dirtyFlags |= stateIconVisible ? 1099511627776L : 549755813888L;
                }
                // When the state icon is hidden, pauseIcon becomes INVISIBLE (4), so it keeps its
                // space.
                if (!stateIconVisible) {
                    stateIconVisibility = 4;
                } else {
                    stateIconVisibility = 0;
                }
            } else {
                stateIconVisibility = 0;
            }
            // fullScreen is read when either the fullScreen bit or the visible bit is set, because
            // the user info visibility combines both values.
            if ((dirtyFlags & 0x400a0008L) != 0L) {
                if (videoViewModel != null) {
                    fullScreen = videoViewModel.isFullScreen();
                } else {
                    fullScreen = false;
                }
                if ((dirtyFlags & 0x40020008L) != 0L) {
                    if (fullScreen) {
                        dirtyFlags = dirtyFlags | 0x1000000000L | 0x10000000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x800000000L | 0x8000000000000L;
                    }
                }
                // The margin and the hide flag are computed only when fullScreen itself changed.
                // For example, if only BR.visible fired (0x80000), this check fails, the values
                // stay at 0, and the write block at the 0x40020008 mask is skipped.
                if ((dirtyFlags & 0x40020008L) != 0L) {
                    fullScreenHiddenVisibility = fullScreen ? 8 : 0;
                    Resources resources;
                    int dimenId;
                    if (fullScreen) {
                        resources = this.seekBar.getResources();
                        dimenId = com.garritro.babyhealth.R.dimen.coup_detail_video_seek_bottom_fullscreen;
                    } else {
                        resources = this.seekBar.getResources();
                        dimenId = com.garritro.babyhealth.R.dimen.coup_detail_video_seek_bottom;
                    }
                    // The chosen dimension is returned in pixels as a float.
                    // BindingAdapterUtil.marginBottom applies it to seekBar.
                    seekBottomMargin = resources.getDimension(dimenId);
                } else {
                    seekBottomMargin = 0.0F;
                    fullScreenHiddenVisibility = 0;
                }
                // notFullScreen later gates the follow button, the link view and the user info
                // view.
                notFullScreen = !fullScreen;
                if ((dirtyFlags & 0x400a0008L) != 0L) {
                    dirtyFlags |= notFullScreen ? 288230376151711744L : 144115188075855872L;
                }
            } else {
                seekBottomMargin = 0.0F;
                notFullScreen = false;
                fullScreenHiddenVisibility = 0;
                fullScreen = false;
            }
            if ((dirtyFlags & 0x40040008L) != 0L && videoViewModel != null) {
                time = videoViewModel.getTime();
            } else {
                time = null;
            }
            // showPlay is the inverse of isPlaying(). It is turned into videoRootLayout's
            // visibility by BindingConverters.toVisibility.
            if ((dirtyFlags & 0x40010008L) != 0L && videoViewModel != null) {
                showPlay = !videoViewModel.isPlaying();
            } else {
                showPlay = false;
            }
            if ((dirtyFlags & 0x40004008L) != 0L && videoViewModel != null) {
                loading = videoViewModel.isBuffering();
            } else {
                loading = false;
            }
            long coverFlags = dirtyFlags & 0x40008008L;
            if (coverFlags != 0L) {
                boolean coverVisible;
                if (videoViewModel != null) {
                    coverVisible = videoViewModel.isCoverVisible();
                } else {
                    coverVisible = false;
                }
                if (coverFlags != 0L) {
                    dirtyFlags |= coverVisible ? 1125899906842624L : 562949953421312L;
                }
                // The cover is VISIBLE (0) when isCoverVisible() is true and GONE (8) otherwise. A
                // null view model hides it.
                coverVisibility = coverVisible ? 0 : 8;
            } else {
                coverVisibility = 0;
            }
        } else {
            // No playback bits are set, so all playback values take their defaults. notFullScreen
            // stays false unless the next check reads fullScreen again.
            seekBottomMargin = 0.0F;
            fullScreenHiddenVisibility = 0;
            coverVisibility = 0;
            notFullScreen = false;
            showPlay = false;
            fullScreen = false;
            loading = false;
            stateIconVisibility = 0;
            time = null;
        }
        // Mask 0x41000040 covers the volume manager object, videoMute and the full-rebind bit. A
        // null manager counts as not muted.
        long volumeFlags = dirtyFlags & 0x41000040L;
        Drawable volumeDrawable;
        if (volumeFlags != 0L) {
            boolean videoMute;
            if (volumeManager != null) {
                videoMute = volumeManager.getVideoMute();
            } else {
                videoMute = false;
            }
            if (volumeFlags != 0L) {
                dirtyFlags |= videoMute ? 4294967296L : 2147483648L;
            }
            if (videoMute) {
                volumeDrawable = AppCompatResources.getDrawable(this.playIcon.getContext(),
                        com.garritro.babyhealth.R.drawable.coup_detail_video_volume_mute);
            } else {
                volumeDrawable = AppCompatResources.getDrawable(this.playIcon.getContext(),
                        com.garritro.babyhealth.R.drawable.coup_detail_video_volume_normal);
            }
        } else {
            volumeDrawable = null;
        }
        // This fires when showFollow or showUgcLink was found true. For example, a feed-only
        // change with showFollow true skips the playback block, which leaves notFullScreen false.
        // Here fullScreen is fetched again, and with a null or non-full-screen view model,
        // notFullScreen becomes true, so the follow button can show.
        if ((dirtyFlags & 0x140000000000L) != 0L) {
            if (videoViewModel != null) {
                fullScreen = videoViewModel.isFullScreen();
            }
            if ((dirtyFlags & 0x40020008L) != 0L) {
                if (fullScreen) {
                    dirtyFlags = dirtyFlags | 0x1000000000L | 0x10000000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x800000000L | 0x8000000000000L;
                }
            }
            notFullScreen = !fullScreen;
            if ((dirtyFlags & 0x400a0008L) != 0L) {
                dirtyFlags |= notFullScreen ? 288230376151711744L : 144115188075855872L;
            }
        }
        // The follow button is visible only when the author shows follow and the view is not full
        // screen. Any other case gives GONE (8).
        long followFlags = dirtyFlags & 0x4082002dL;
        int followVisibility;
        if (followFlags != 0L) {
            boolean showFollowButton;
            if (showFollow) {
                showFollowButton = notFullScreen;
            } else {
                showFollowButton = false;
            }
            if (followFlags != 0L) {
                dirtyFlags |= showFollowButton ? 17179869184L : 8589934592L;
            }
            if (!showFollowButton) {
                followVisibility = 8;
            } else {
                followVisibility = 0;
            }
        } else {
            followVisibility = 0;
        }
        // This is true only when the content asks for the link and the view is not full screen.
        // When it is true, bit 38 is recorded, which the isVisible check tests.
        long ugcLinkFlags = dirtyFlags & 0x480a008dL;
        boolean showUgcLinkOutsideFullScreen;
        if (ugcLinkFlags != 0L) {
            if (showUgcLink) {
                showUgcLinkOutsideFullScreen = notFullScreen;
            } else {
                showUgcLinkOutsideFullScreen = false;
            }
            if (ugcLinkFlags != 0L) {
                dirtyFlags |= showUgcLinkOutsideFullScreen ? 274877906944L : 137438953472L;
            }
        } else {
            showUgcLinkOutsideFullScreen = false;
        }
        boolean infoVisible;
        // 0x400004000000000 combines bit 58, set when notFullScreen is true, and bit 38, set when
        // the link may show. isVisible() is called only when one of them was recorded. Otherwise
        // infoVisible stays false.
        if ((dirtyFlags & 0x400004000000000L) != 0L && videoViewModel != null) {
            infoVisible = videoViewModel.isVisible();
        } else {
            infoVisible = false;
        }
        long ugcLinkViewFlags = dirtyFlags & 0x480a008dL;
        int ugcLinkVisibility;
        // The link view needs three things: the link flag, not being full screen, and isVisible().
        // For example, if the link flag is true but isVisible() is false, it becomes GONE.
        if (ugcLinkViewFlags != 0L) {
            boolean showUgcLinkView;
            if (showUgcLinkOutsideFullScreen) {
                showUgcLinkView = infoVisible;
            } else {
                showUgcLinkView = false;
            }
            if (ugcLinkViewFlags != 0L) {
                dirtyFlags |= showUgcLinkView ? 70368744177664L : 35184372088832L;
            }
            ugcLinkVisibility = showUgcLinkView ? 0 : 8;
        } else {
            ugcLinkVisibility = 0;
        }
        // The user info view reuses infoVisible. In full screen it is forced to false below, so
        // the view is GONE even when isVisible() is true.
        long userInfoFlags = dirtyFlags & 0x400a0008L;
        int userInfoVisibility;
        if (userInfoFlags != 0L) {
            if (!notFullScreen) {
                infoVisible = false;
            }
            if (userInfoFlags != 0L) {
                dirtyFlags |= infoVisible ? 72057594037927936L : 36028797018963968L;
            }
            userInfoVisibility = infoVisible ? 0 : 8;
        } else {
            userInfoVisibility = 0;
        }
        // In full screen, fullScreenHiddenVisibility (8) hides errorLayout, bottomBarLayout,
        // avatarImage and playIcon. The seek bar's bottom margin switches to the full-screen
        // dimension at the same time.
        if ((dirtyFlags & 0x40020008L) != 0L) {
            View view = this.errorLayout;
            view.setVisibility(fullScreenHiddenVisibility);
            // Reports the new visibility to VdsAgent right after setVisibility. The same pairing
            // is used for the other views written this way below.
            VdsAgent.onSetViewVisibility(view, fullScreenHiddenVisibility);
            View view1 = this.bottomBarLayout;
            view1.setVisibility(fullScreenHiddenVisibility);
            VdsAgent.onSetViewVisibility(view1, fullScreenHiddenVisibility);
            this.avatarImage.setVisibility(fullScreenHiddenVisibility);
            BindingAdapterUtil.marginBottom(this.seekBar, seekBottomMargin);
            this.playIcon.setVisibility(fullScreenHiddenVisibility);
        }
        if ((0x60000085L & dirtyFlags) != 0L) {
            // Applies the collect or collected drawable chosen in the content block. The mask
            // makes sure the value was computed in this pass.
            ViewBindingAdapter.setBackground(this.actionButton, collectDrawable);
        }
        if ((0x40000407L & dirtyFlags) != 0L) {
            // currentTimeText shows the collection count string from the counter.
            TextViewBindingAdapter.setText(this.currentTimeText, collectionCount);
        }
        if ((dirtyFlags & 0x40002005L) != 0L) {
            // muteButton and descriptionText share the comment visibility, so both hide together
            // when the comment button is off.
            View view = this.muteButton;
            view.setVisibility(commentVisibility);
            VdsAgent.onSetViewVisibility(view, commentVisibility);
            View view1 = this.descriptionText;
            view1.setVisibility(commentVisibility);
            VdsAgent.onSetViewVisibility(view1, commentVisibility);
        }
        if ((0x40000807L & dirtyFlags) != 0L) {
            // descriptionText shows the comment count string.
            TextViewBindingAdapter.setText(this.descriptionText, commentCount);
        }
        if ((dirtyFlags & 0x4082002dL) != 0L) {
            // primaryButton shows or hides according to the follow decision, which combines
            // showFollow and notFullScreen.
            View view = this.primaryButton;
            view.setVisibility(followVisibility);
            VdsAgent.onSetViewVisibility(view, followVisibility);
        }
        if ((0x40600035L & dirtyFlags) != 0L) {
            CircleImageView view = this.avatarImage;
            // Loads the author's image into avatarImage. The size comes from the header dimension,
            // default_head is the fallback drawable, and colorValue is passed through. The
            // remaining arguments are fixed values.
            ImageViewBindingAdapterKt.loadImageWithCallback(view, ico, 0,
                    view.getResources().getDimension(com.garritro.babyhealth.R.dimen.coup_detail_video_header_size),
                    AppCompatResources.getDrawable(this.avatarImage.getContext(), com.garritro.babyhealth.R.drawable.default_head), colorValue,
                    false, 0, 0, 0, null, false);
        }
        if ((dirtyFlags & 0x400a0008L) != 0L) {
            // Shows or hides userInfoView using the visibility that combines isVisible() and
            // notFullScreen.
            View view = this.userInfoView;
            view.setVisibility(userInfoVisibility);
            VdsAgent.onSetViewVisibility(view, userInfoVisibility);
        }
        if ((0x40000005L & dirtyFlags) != 0L) {
            // userInfoView receives the whole feed object. This runs only when the view model or
            // the feed object changed, not when a single feed property changed.
            BindableViewBindingAdapterKt.bindBindableData(this.userInfoView, feed);
        }
        if ((0x40008008L & dirtyFlags) != 0L) {
            // Applies the cover visibility that comes from isCoverVisible().
            this.coverImage.setVisibility(coverVisibility);
        }
        if ((dirtyFlags & 0x40001005L) != 0L) {
            // Loads the cover URL into coverImage without a size or fallback. A null URL is passed
            // on to the loader unchanged.
            ImageViewBindingAdapterKt.loadImageWithCallback(this.coverImage, videoCoverUrl, 0, 0.0F, null, null, false, 0, 0, 0, null, false);
        }
        if ((dirtyFlags & 0x480a008dL) != 0L) {
            // Shows or hides ugcLinkView using the three-part link decision.
            View view = this.ugcLinkView;
            view.setVisibility(ugcLinkVisibility);
            VdsAgent.onSetViewVisibility(view, ugcLinkVisibility);
        }
        if ((0x40000185L & dirtyFlags) != 0L) {
            // ugcLinkView receives the link object. This happens whenever slot 8 was re-registered
            // in the content block.
            BindableViewBindingAdapterKt.bindBindableData(this.ugcLinkView, ugcLinkInfo);
        }
        if ((dirtyFlags & 0x40004008L) != 0L) {
            View view = this.progressLayout;
            // The progress layout's visibility comes from BindingConverters.toVisibility applied
            // to isBuffering().
            int visibility = BindingConverters.toVisibility(loading);
            view.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(view, visibility);
        }
        if ((0x42000085L & dirtyFlags) != 0L) {
            // retryButton is VISIBLE for original posts and INVISIBLE otherwise.
            View view = this.retryButton;
            view.setVisibility(originalVisibility);
            VdsAgent.onSetViewVisibility(view, originalVisibility);
        }
        if ((dirtyFlags & 0x40010008L) != 0L) {
            // videoRootLayout's visibility follows showPlay, the inverse of isPlaying().
            View view = this.videoRootLayout;
            int visibility = BindingConverters.toVisibility(showPlay);
            view.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(view, visibility);
        }
        if ((0x50000085L & dirtyFlags) != 0L) {
            // Applies the praise or praised drawable as replayButton's background.
            ViewBindingAdapter.setBackground(this.replayButton, praiseDrawable);
        }
        if ((0x40000207L & dirtyFlags) != 0L) {
            // subtitleText shows the like count string from the counter.
            TextViewBindingAdapter.setText(this.subtitleText, likeCount);
        }
        if ((dirtyFlags & 0x40100008L) != 0L) {
            // Applies the pause icon visibility that comes from isStateIconVisible().
            this.pauseIcon.setVisibility(stateIconVisibility);
        }
        if ((dirtyFlags & 0x40040008L) != 0L) {
            // totalTimeText shows the time string from the video view model.
            TextViewBindingAdapter.setText(this.totalTimeText, time);
        }
        if ((0x44000085L & dirtyFlags) != 0L) {
            // timeText shows the combined title and content string from the content object.
            TextViewBindingAdapter.setText(this.timeText, titleAndContent);
        }
        if ((dirtyFlags & 0x41000040L) != 0L) {
            // Applies the mute or normal volume drawable as playIcon's background.
            ViewBindingAdapter.setBackground(this.playIcon, volumeDrawable);
        }
    }

    // bit set of bindings that still have to be re-evaluated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
