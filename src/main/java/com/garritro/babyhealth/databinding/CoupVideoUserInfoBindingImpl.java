/*
 * Shows the author of a Feed in a user info row: avatar, identity icon and description, nickname,
 * age or publish time, and a follow button. Four observables are tracked as local fields: identity
 * (0), feed (1), user (2) and content (3). setFeed registers the feed, and executeBindings
 * registers feed.user, user.identity and feed.content each time it reads them, so a change at any
 * level reaches onFieldChange. Each change sets one bit in mDirtyFlags, and executeBindings takes
 * the bits and writes only the views whose masks overlap them; bit 0x2000 is the full refresh and
 * appears in every mask.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.babyhealth.api.socialgraph.UserIdentityInfo;
import com.garritro.lib.databinding.FollowButtonBindingAdapterKt;
import com.garritro.lib.databinding.ImageViewBindingAdapterKt;
import com.garritro.lib.databinding.TextViewBindingAdapterKt;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.ui.view.FollowButton;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class CoupVideoUserInfoBindingImpl extends CoupVideoUserInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Every view here is a tagged binding view, so no id map is needed.
        sViewsWithIds = null;
    }

    /**
     * All bits are set at first, so the binding is pending until the constructor's invalidateAll;
     * every access goes through synchronized (this).
     */
    private long mDirtyFlags = -1;

    public CoupVideoUserInfoBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 7, sIncludes, sViewsWithIds));
    }

    private CoupVideoUserInfoBindingImpl(DataBindingComponent component, View root,
                                         Object[] bindings) {
        // Four observable slots, matching the slot numbers passed to updateRegistration.
        super(component, root, 4
                , (FollowButton) bindings[3]
                , (CircleImageView) bindings[1]
                , (LinearLayout) bindings[0]
                , (ImageView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
        );
        this.followButton.setTag(null);
        this.avatarView.setTag(null);
        this.rootLayout.setTag(null);
        this.identityIcon.setTag(null);
        this.identityText.setTag(null);
        this.nicknameText.setTag(null);
        this.ageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x2000 alone is enough, because every mask in executeBindings contains it.
            mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot numbers must match the updateRegistration calls, or an object would be cast
        // to the wrong type.
        switch (localFieldId) {
            case 0: {
                return onChangeIdentity((UserIdentityInfo) object, fieldId);
            }
            case 1: {
                return onChangeFeed((Feed) object, fieldId);
            }
            case 2: {
                return onChangeUser((Feed.SimpleUserTagBean) object, fieldId);
            }
            case 3: {
                return onChangeContent((Feed.UGCContentBean) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Id 0, the feed object itself, sets 0x2. Ids 190 and 35 reuse the user-swap bit 0x4 and the
     * content-swap bit 0x8, so those feed properties make the next pass re-read the user chain or
     * the content as if that object had been replaced.
     */
    private boolean onChangeFeed(Feed feed, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 190: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 35: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * A content swap shares 0x8 with feed id 35. Id 4 sets 0x1000, which only mask 0x300a
     * contains, so it rewrites ageText alone.
     */
    private boolean onChangeContent(Feed.UGCContentBean content, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 4: {
                synchronized (this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Id 0 sets 0x4, which every user-level mask holds. Id 79 sets 0x1, the identity-swap bit, so
     * the identity is re-read and re-registered. Id 76 sets 0x200 for the avatar, id 64 sets 0x400
     * for the follow state, and id 104 sets 0x800 for the nickname.
     */
    private boolean onChangeUser(Feed.SimpleUserTagBean user, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 79: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 76: {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
            case 64: {
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
            case 104: {
                synchronized (this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * For example, id 74 sets 0x100, and of the view masks only 0x2107 contains it, so the next
     * pass re-reads higherLevel and toggles identityText and ageText while leaving every other
     * view alone.
     */
    private boolean onChangeIdentity(UserIdentityInfo identity, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 23: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 140: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 77: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 80: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 74: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setFeed(@Nullable Feed Feed) {
        // A null feed drops the listener, and the next pass resolves user, identity and content to
        // null, which unregisters them too.
        updateRegistration(1, Feed);
        this.feed = Feed;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean _l = false;
        // Only id 57, the id that setFeed announces, is handled.
        if (57 == variableId) {
            setFeed((Feed) object);
            _l = true;
        }
        return _l;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them under the lock, so changes that land mid-pass mark bits
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ageContent = null;
        Feed.UGCContentBean content = null;
        Feed.SimpleUserTagBean user = null;
        boolean userSelf = false;
        int userSelfViewGONEViewVISIBLE = 0;
        java.lang.String identityIdentityDesc = null;
        boolean identityShowIcon = false;
        boolean userFollowed = false;
        int identityHigherLevelViewVISIBLEViewGONE = 0;
        // This local String shadows the ImageView field of the same name, so the view is reached
        // only through this.identityIcon.
        java.lang.String identityIcon = null;
        java.lang.String identityColorValue = null;
        // Once any link of feed, user or identity is null, every value below it keeps these
        // defaults. With no feed at all, followButton is VISIBLE, identityIcon and identityText
        // are GONE, ageText is VISIBLE, and the nickname and identity texts are cleared.
        Feed feed = this.feed;
        java.lang.String userNickName = null;
        UserIdentityInfo identity = null;
        int identityShowIconViewVISIBLEViewGONE = 0;
        java.lang.String userIco = null;
        boolean identityHigherLevel = false;
        int identityHigherLevelViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3fffL) != 0) {


            // Mask 0x2ff7 is every bit except the content-only bits 0x8 and 0x1000, so feed.user
            // is re-read for any change that touches a user or identity view.
            if ((dirtyFlags & 0x2ff7L) != 0) {
                if (feed != null) {
                    // read feed.user
                    user = feed.getUser();
                }
                // Runs even when user is null, so the listener on the previous user is dropped and
                // slot 2 always tracks the user currently shown.
                updateRegistration(2, user);


                // Mask 0x23f7 holds identity bits 0x10 to 0x100 plus 0x200, because the avatar
                // load needs both identity.colorValue and user.ico.
                if ((dirtyFlags & 0x23f7L) != 0) {
                    if (user != null) {
                        // read feed.user.identity
                        identity = user.getIdentity();
                    }
                    updateRegistration(0, identity);


                    if ((dirtyFlags & 0x2107L) != 0) {
                        if (identity != null) {
                            // read feed.user.identity.higherLevel
                            identityHigherLevel = identity.getHigherLevel();
                        }
                        if ((dirtyFlags & 0x2107L) != 0) {
                            if (identityHigherLevel) {
                                dirtyFlags |= 0x20000L;
                                dirtyFlags |= 0x80000L;
                            } else {
                                dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x40000L;
                            }
                        }


                        // read feed.user.identity.higherLevel ? View.VISIBLE : View.GONE
                        identityHigherLevelViewVISIBLEViewGONE = ((identityHigherLevel) ? (View.VISIBLE) : (View.GONE));
                        // read feed.user.identity.higherLevel ? View.GONE : View.VISIBLE
                        identityHigherLevelViewGONEViewVISIBLE = ((identityHigherLevel) ? (View.GONE) : (View.VISIBLE));
                    }
                    if ((dirtyFlags & 0x2027L) != 0) {
                        if (identity != null) {
                            // read feed.user.identity.showIcon
                            identityShowIcon = identity.getShowIcon();
                        }
                        if ((dirtyFlags & 0x2027L) != 0) {
                            if (identityShowIcon) {
                                dirtyFlags |= 0x8000L;
                            } else {
                                dirtyFlags |= 0x4000L;
                            }
                        }


                        // read feed.user.identity.showIcon ? View.VISIBLE : View.GONE
                        identityShowIconViewVISIBLEViewGONE = ((identityShowIcon) ? (View.VISIBLE) : (View.GONE));
                    }
                    if ((dirtyFlags & 0x2047L) != 0) {
                        if (identity != null) {
                            // read feed.user.identity.icon
                            identityIcon = identity.getIcon();
                        }
                    }
                    if ((dirtyFlags & 0x2087L) != 0) {
                        if (identity != null) {
                            // read feed.user.identity.identityDesc
                            identityIdentityDesc = identity.getIdentityDesc();
                        }
                    }
                    // colorValue shares mask 0x2217 with user.ico because both feed the single
                    // avatar load.
                    if ((dirtyFlags & 0x2217L) != 0) {
                        if (identity != null) {
                            // read feed.user.identity.colorValue
                            identityColorValue = identity.getColorValue();
                        }
                    }
                }
                if ((dirtyFlags & 0x2806L) != 0) {
                    if (user != null) {
                        // read feed.user.nickName
                        userNickName = user.getNickName();
                    }
                }
                // self has no property bit of its own, so mask 0x2006 re-reads it only on a feed
                // swap, a user swap, feed id 190 or a full refresh.
                if ((dirtyFlags & 0x2006L) != 0) {
                    if (user != null) {
                        // read feed.user.self
                        userSelf = user.getSelf();
                    }
                    if ((dirtyFlags & 0x2006L) != 0) {
                        if (userSelf) {
                            dirtyFlags |= 0x200000L;
                        } else {
                            dirtyFlags |= 0x100000L;
                        }
                    }


                    // read feed.user.self ? View.GONE : View.VISIBLE
                    userSelfViewGONEViewVISIBLE = ((userSelf) ? (View.GONE) : (View.VISIBLE));
                }
                if ((dirtyFlags & 0x2217L) != 0) {
                    if (user != null) {
                        // read feed.user.ico
                        userIco = user.getIco();
                    }
                }
                if ((dirtyFlags & 0x2406L) != 0) {
                    if (user != null) {
                        // read feed.user.followed
                        userFollowed = user.getFollowed();
                    }
                }
            }
            // Content is read independently of user. Mask 0x300a fires for a feed swap, a content
            // swap, feed id 35, content id 4 or a full refresh.
            if ((dirtyFlags & 0x300aL) != 0) {
                if (feed != null) {
                    // read feed.content
                    content = feed.getContent();
                }
                updateRegistration(3, content);


                if (content != null) {
                    // read feed.content.age
                    ageContent = content.getAge();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2006L) != 0) {

            // The follow button is GONE when user.self is true and VISIBLE otherwise, including
            // when no user is bound; the change is also reported to VdsAgent.
            this.followButton.setVisibility(userSelfViewGONEViewVISIBLE);
            VdsAgent.onSetViewVisibility(this.followButton, userSelfViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x2406L) != 0) {

            // Follow state is applied apart from visibility, so user id 64 (bit 0x400) updates the
            // button without touching whether it shows.
            FollowButtonBindingAdapterKt.bindFollowed(this.followButton, userFollowed);
        }
        if ((dirtyFlags & 0x2217L) != 0) {

            // One load combines user.ico with identity.colorValue, the header-size dimension and
            // the default_head drawable. User id 76, identity id 23 or a swap of any parent object
            // reloads it.
            ImageViewBindingAdapterKt.loadImageWithCallback(this.avatarView, userIco, 0, this.avatarView.getResources().getDimension(R.dimen.coup_video_user_info_header_size), AppCompatResources.getDrawable(this.avatarView.getContext(), R.drawable.default_head), identityColorValue, false, 0, 0, 0, null, false);
        }
        if ((dirtyFlags & 0x2027L) != 0) {

            // A false showIcon or a missing identity hides the icon.
            this.identityIcon.setVisibility(identityShowIconViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2047L) != 0) {

            ImageViewBindingAdapterKt.loadImageWithCallback(this.identityIcon, identityIcon, 0, 0f, null, null, false, 0, 0, 0, null, false);
        }
        if ((dirtyFlags & 0x2087L) != 0) {

            TextViewBindingAdapter.setText(this.identityText, identityIdentityDesc);
        }
        if ((dirtyFlags & 0x2107L) != 0) {

            // higherLevel drives identityText and ageText in opposite directions, so exactly one
            // of them is VISIBLE: true shows the identity description, while false or a missing
            // identity shows the age line.
            this.identityText.setVisibility(identityHigherLevelViewVISIBLEViewGONE);
            VdsAgent.onSetViewVisibility(this.identityText, identityHigherLevelViewVISIBLEViewGONE);
            this.ageText.setVisibility(identityHigherLevelViewGONEViewVISIBLE);
            VdsAgent.onSetViewVisibility(this.ageText, identityHigherLevelViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x2806L) != 0) {

            TextViewBindingAdapter.setText(this.nicknameText, userNickName);
        }
        if ((dirtyFlags & 0x300aL) != 0) {

            // ageText's text follows content bits through setPublishTime with fixed extra
            // arguments, while its visibility follows the identity bits above.
            TextViewBindingAdapterKt.setPublishTime(this.ageText, 0, ageContent, false);
        }
    }
}
