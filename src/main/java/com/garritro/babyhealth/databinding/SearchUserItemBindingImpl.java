/*
 * Binds one SearchResultItemUser to a search result row. setUser, or a property change on the
 * observed user, sets bits in mDirtyFlags and schedules a rebind. executeBindings then snapshots
 * and clears those bits, derives visibility, background, margin and text from the user, and pushes
 * them into the views through binding adapter helpers. Bit 0x1 means the user was replaced, 0x2,
 * 0x4 and 0x8 mark single property changes, and 0x10 means invalidate everything. Each view group
 * is refreshed only when its mask matches. Every access to mDirtyFlags happens under the instance
 * lock.
 */
package com.garritro.babyhealth.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.search.model.SearchResultItemUser;
import com.garritro.babyhealth.biz.knowledge.view.SearchUserItemViewBindingAdapterKt;
import com.garritro.lib.databinding.FollowButtonBindingAdapterKt;
import com.garritro.lib.databinding.ImageViewBindingAdapterKt;
import com.garritro.lib.model.user.Tag;
import com.garritro.lib.ui.view.CommonUserInfoViewBindingAdapterKt;
import com.garritro.lib.util.BindingAdapterUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

public class SearchUserItemBindingImpl extends SearchUserItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression take slots 16 to 21 of the bindings
        // array. Slots 1 to 15 hold the views that carry expressions, and the root takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.keyword, 16);
        sViewsWithIds.put(R.id.category, 17);
        sViewsWithIds.put(R.id.category_view_all, 18);
        sViewsWithIds.put(R.id.head_layout, 19);
        sViewsWithIds.put(R.id.right_btn_view, 20);
        sViewsWithIds.put(R.id.publish_layout, 21);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RelativeLayout categoryContainer;
    @NonNull
    private final LinearLayout bottomLayout;
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final LinearLayout normalLayout;

    public SearchUserItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an array of 22 slots, indices 0 through
        // 21, which the private constructor then casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private SearchUserItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, index 0, in which setUser registers the user.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (com.garritro.lib.ui.view.FollowButton) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (com.garritro.lib.ui.view.CircleImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (com.garritro.lib.ui.view.CommonUserInfoView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            );
        // Clears the tag on each mapped view so it no longer holds the value that was used to
        // locate it during mapping.
        this.adImage.setTag(null);
        this.titleText.setTag(null);
        this.certificationText.setTag(null);
        this.certificationLayout.setTag(null);
        this.selfTagText.setTag(null);
        this.followButton.setTag(null);
        this.goodAtText.setTag(null);
        this.avatarImage.setTag(null);
        this.identityIcon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.categoryContainer = (RelativeLayout) bindings[1];
        this.categoryContainer.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[15];
        this.bottomLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.normalLayout = (LinearLayout) bindings[3];
        this.normalLayout.setTag(null);
        this.userInfo.setTag(null);
        this.lastPublishText.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask that executeBindings tests (0x11, 0x13, 0x15, 0x19 and 0x1f) includes
                // 0x10, so after this call every view group is rebound. It also replaces the
                // all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x10L;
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
        // 190 is the id this binding uses for the user variable, the same id setUser passes to
        // notifyPropertyChanged. Any other id is left unset and reported with false.
        if (190 == variableId) {
            setUser((SearchResultItemUser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable SearchResultItemUser User) {
        // Moves observation in slot 0 to the new user. Later property notifications from that user
        // arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            // Bit 0x1 marks the whole user as replaced. Every mask in executeBindings includes it,
            // so every block there runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(190);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUser((SearchResultItemUser) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property change on the observed user to a dirty bit and returns true so a rebind
     * follows. Field 0 sets 0x1 and refreshes everything. 76 sets 0x2 and only reloads the avatar
     * and ad images. 104 sets 0x4 and only rebinds userInfo. 64 sets 0x8 and only rebinds the
     * follow button. Any other field id returns false and changes nothing.
     */
    private boolean onChangeUser(SearchResultItemUser User, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 76) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 104) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 64) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step. Changes that arrive while the views are
        // being updated then set fresh bits and get their own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchResultItemUser user = mUser;
        boolean userInCategory;
        boolean userFirst;
        boolean userSelf;
        boolean consultable;
        boolean notShowAd;
        String userOfficialCertification;
        boolean userShowAd;
        boolean hasGoodAt;
        String userGoodAtString;
        int identityIconVisibility;
        String userLastPublish;
        String userIdentityIco;
        List<Tag> userUserLabels;
        boolean userIsHighIdentityLevel;
        String userNickName;
        boolean userIsFollowed;
        String userIco;
        String userIcoBorderColor;
        int certificationVisibility;
        int followButtonVisibility;

        // 0x1f covers the five input bits; when none of them is set, the outer else only gives the
        // locals defaults.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Only a replaced user (0x1) or a full invalidation (0x10) refreshes the fields read
            // here.
            if ((dirtyFlags & 0x11L) != 0) {
                int userCanConsult;
                boolean userShowOfficialCertification;
                String userGoodAt;
                boolean userShowIdentifyIcon;
                // With a null user, these defaults hide the ad image, certification layout,
                // identity icon, good-at text and self tag. The follow button and normalLayout
                // stay shown.
                if (user != null) {
                    userCanConsult = user.isConsultUser() ? 1 : 0;
                    userOfficialCertification = user.getOfficialCertification();
                    userShowAd = user.getShowAd();
                    userShowOfficialCertification = !TextUtils.isEmpty(user.getOfficialCertification());
                    userGoodAt = user.getGoodAt();
                    userGoodAtString = user.getGoodAtString();
                    userShowIdentifyIcon = user.showIdentifyIcon();
                    userLastPublish = user.getLastPublish();
                    userIdentityIco = user.getIdentityIco();
                    userInCategory = user.getInCategory();
                    userFirst = user.getFirst();
                    userSelf = user.self();
                } else {
                    userOfficialCertification = null;
                    userGoodAt = null;
                    userGoodAtString = null;
                    userLastPublish = null;
                    userIdentityIco = null;
                    userCanConsult = 0;
                    userShowAd = false;
                    userShowOfficialCertification = false;
                    userShowIdentifyIcon = false;
                    userInCategory = false;
                    userFirst = false;
                    userSelf = false;
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    // Each bit set in these steps records which way a condition went. Of them,
                    // only 0x40 and 0x4000 (user in a category) and 0x100000 (consultable) are
                    // tested later in this method.
                    dirtyFlags |= userShowOfficialCertification ? 0x1000L : 0x800L;
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    dirtyFlags |= userShowIdentifyIcon ? 0x400000L : 0x200000L;
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    if (userInCategory) {
                        dirtyFlags |= 0x40L | 0x4000L;
                    } else {
                        dirtyFlags |= 0x20L | 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    dirtyFlags |= userFirst ? 0x400L : 0x200L;
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    dirtyFlags |= userSelf ? 0x10000L : 0x8000L;
                }
                // isConsultUser is carried through userCanConsult as 1 or 0 and turned back into a
                // boolean here.
                consultable = userCanConsult == 1;
                notShowAd = !userShowAd;
                certificationVisibility = userShowOfficialCertification ? View.VISIBLE : View.GONE;
                // Visibility of goodAtText is decided from getGoodAt, while the text shown comes
                // from getGoodAtString. An empty or null getGoodAt hides the view whatever the
                // string holds.
                boolean goodAtEmpty = TextUtils.isEmpty(userGoodAt);
                identityIconVisibility = userShowIdentifyIcon ? View.VISIBLE : View.GONE;
                // The follow button is hidden when user.self() is true and shown otherwise,
                // including for a null user.
                followButtonVisibility = userSelf ? View.GONE : View.VISIBLE;
                if ((dirtyFlags & 0x11L) != 0) {
                    if (consultable) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                hasGoodAt = !goodAtEmpty;
            } else {
                userOfficialCertification = null;
                userGoodAtString = null;
                userLastPublish = null;
                userIdentityIco = null;
                consultable = false;
                notShowAd = false;
                userShowAd = false;
                certificationVisibility = 0;
                hasGoodAt = false;
                identityIconVisibility = 0;
                userInCategory = false;
                userFirst = false;
                userSelf = false;
                followButtonVisibility = 0;
            }
            // User info fields are read for a replaced user, a full invalidation or a change
            // flagged with 0x4.
            if ((dirtyFlags & 0x15L) != 0 && user != null) {
                userUserLabels = user.getUserLabels();
                userIsHighIdentityLevel = user.isHighIdentityLevel();
                userNickName = user.getNickName();
            } else {
                userUserLabels = null;
                userNickName = null;
                userIsHighIdentityLevel = false;
            }
            // The followed state is read for 0x1, 0x10 or a change flagged with 0x8.
            if ((dirtyFlags & 0x19L) != 0 && user != null) {
                userIsFollowed = user.isFollowed();
            } else {
                userIsFollowed = false;
            }
            // Icon and border color are read for 0x1, 0x10 or a change flagged with 0x2.
            if ((dirtyFlags & 0x13L) != 0 && user != null) {
                userIcoBorderColor = user.getIcoBorderColor();
                userIco = user.getIco();
            } else {
                userIcoBorderColor = null;
                userIco = null;
            }
        } else {
            userNickName = null;
            userOfficialCertification = null;
            userGoodAtString = null;
            userLastPublish = null;
            userIdentityIco = null;
            userIcoBorderColor = null;
            userIco = null;
            userUserLabels = null;
            consultable = false;
            notShowAd = false;
            userInCategory = false;
            userFirst = false;
            userSelf = false;
            userShowAd = false;
            certificationVisibility = 0;
            hasGoodAt = false;
            identityIconVisibility = 0;
            followButtonVisibility = 0;
            userIsHighIdentityLevel = false;
            userIsFollowed = false;
        }
        // the category header is shown only on the first item of a category
        boolean showCategoryHeader = (dirtyFlags & 0x11L) != 0 && userFirst && userInCategory;
        boolean showBottomLayout;
        int contentBackground;
        // 0x4040 is only set in this pass when the user is in a category, so getLast is read only
        // then. For example, an in-category user that is not last gives showBottomLayout true and
        // the R.drawable.c2 background. The last one gets no bottom layout and
        // shape_corner6_bottom_c2.
        if ((dirtyFlags & 0x4040L) != 0) {
            boolean userLast;
            if (user != null) {
                userLast = user.getLast();
            } else {
                userLast = false;
            }
            if ((dirtyFlags & 0x40L) != 0) {
                dirtyFlags |= userLast ? 0x40000L : 0x20000L;
            }
            if ((dirtyFlags & 0x4000L) != 0) {
                showBottomLayout = !userLast;
            } else {
                showBottomLayout = false;
            }
            if ((dirtyFlags & 0x40L) != 0) {
                contentBackground = userLast ? R.drawable.shape_corner6_bottom_c2 : R.drawable.c2;
            } else {
                contentBackground = 0;
            }
        } else {
            showBottomLayout = false;
            contentBackground = 0;
        }
        // The self tag needs a consultable user (bit 0x100000) for whom self() is false.
        boolean showSelfTag = (dirtyFlags & 0x100000L) != 0 && !userSelf;
        float bottomMargin;
        if ((dirtyFlags & 0x11L) != 0) {
            // Outside a category, the row always gets the shape_corner6_witch_c2_bg background and
            // no bottom layout, overriding what was derived above.
            if (!userInCategory) {
                contentBackground = R.drawable.shape_corner6_witch_c2_bg;
            }
            if (!userInCategory) {
                showBottomLayout = false;
            }
            if (!consultable) {
                showSelfTag = false;
            }
            if ((dirtyFlags & 0x11L) != 0) {
                dirtyFlags |= showBottomLayout ? 0x100L : 0x80L;
            }
            // The in-category margin dimension is used when the bottom layout is shown, and the
            // normal one otherwise.
            bottomMargin = this.contentLayout.getResources().getDimension(showBottomLayout
                    ? R.dimen.search_result_item_bottom_margin_in_category
                    : R.dimen.search_result_item_bottom_margin);
        } else {
            // These defaults go unused, since the views below are only updated under the same 0x11
            // mask.
            showSelfTag = false;
            bottomMargin = 0.0F;
            showBottomLayout = false;
            contentBackground = 0;
        }

        if ((dirtyFlags & 0x11L) != 0) {
            // Everything in this block depends on the full user, so it runs only on 0x1 or 0x10.
            BindingAdapterUtil.goneUnless(this.adImage, userShowAd);
            SearchUserItemViewBindingAdapterKt.bindBabyInfo(this.titleText, user);
            TextViewBindingAdapter.setText(this.certificationText, userOfficialCertification);
            this.certificationLayout.setVisibility(certificationVisibility);
            // Each direct setVisibility here is followed by a VdsAgent.onSetViewVisibility call
            // with the same value, except for identityIcon.
            VdsAgent.onSetViewVisibility(this.certificationLayout, certificationVisibility);
            BindingAdapterUtil.goneUnless(this.selfTagText, showSelfTag);
            this.followButton.setVisibility(followButtonVisibility);
            VdsAgent.onSetViewVisibility(this.followButton, followButtonVisibility);
            TextViewBindingAdapter.setText(this.goodAtText, userGoodAtString);
            BindingAdapterUtil.goneUnless(this.goodAtText, hasGoodAt);
            this.identityIcon.setVisibility(identityIconVisibility);
            ImageViewBindingAdapterKt.loadImageWithCallback(this.identityIcon, userIdentityIco, 0, 0.0F, null, null, false, 0, 0, 0, null, false);
            BindingAdapterUtil.goneUnless(this.categoryContainer, showCategoryHeader);
            BindingAdapterUtil.goneUnless(this.bottomLayout, showBottomLayout);
            BindingAdapterUtil.setBackground(this.contentLayout, contentBackground);
            BindingAdapterUtil.marginBottom(this.contentLayout, bottomMargin);
            BindingAdapterUtil.goneUnless(this.normalLayout, notShowAd);
            TextViewBindingAdapter.setText(this.lastPublishText, userLastPublish);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // The ad image and the avatar both show getIco, so a 0x2 change refreshes both. The
            // avatar also gets the user_header_size dimension, the default_head drawable and the
            // border color.
            ImageViewBindingAdapterKt.loadImageWithCallback(this.adImage, userIco, 6, 0.0F, null, null, false, 0, 0, 0, null, false);
            ImageViewBindingAdapterKt.loadImageWithCallback(this.avatarImage, userIco, 0, this.avatarImage.getResources().getDimension(R.dimen.user_header_size), AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.default_head), userIcoBorderColor, false, 0, 0, 0, null, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Runs on 0x8 alone as well as on a full change, so the follow state stays current
            // without rebinding the rest.
            FollowButtonBindingAdapterKt.bindFollowed(this.followButton, userIsFollowed);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            CommonUserInfoViewBindingAdapterKt.bindUserInfo(this.userInfo, false, userIsHighIdentityLevel, userNickName, userUserLabels);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
