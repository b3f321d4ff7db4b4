/*
 * Binds a user's homepage header layout to three data objects: creator profile data, data-center
 * counters and page-level flags. Each setter stores its object, sets a bit in mDirtyFlags and
 * requests a rebind; executeBindings later takes and clears those bits and refreshes only the
 * views whose bit masks match. The two observable objects are registered as local fields 0 and 1,
 * so a change to one of their properties also lands in onFieldChange and sets a narrower bit. Some
 * visibilities come from two sources, for example creator identity level together with a page
 * flag, so a bit set during executeBindings decides which page value is read.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;

public class UserHomepageHeaderBindingImpl extends UserHomepageHeaderBinding {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings has no include slots to
     * fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots 26 to 40 for views that the base class exposes by id but that
     * take no expression; slots 0 to 25 are views with bound expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each slot here must match the index that the private constructor casts out of the
        // bindings array, or the base-class field gets the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_view_in_bg, 26);
        sViewsWithIds.put(R.id.back, 27);
        sViewsWithIds.put(R.id.share, 28);
        sViewsWithIds.put(R.id.info_view, 29);
        sViewsWithIds.put(R.id.sign, 30);
        sViewsWithIds.put(R.id.count_view, 31);
        sViewsWithIds.put(R.id.fans_view, 32);
        sViewsWithIds.put(R.id.follows_view, 33);
        sViewsWithIds.put(R.id.publish_view, 34);
        sViewsWithIds.put(R.id.interact_view, 35);
        sViewsWithIds.put(R.id.count_view_padding, 36);
        sViewsWithIds.put(R.id.recommend_user_suffix, 37);
        sViewsWithIds.put(R.id.creator_text, 38);
        sViewsWithIds.put(R.id.creator_text_tip, 39);
        sViewsWithIds.put(R.id.baby_info_view, 40);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Certification text view in slot 13; it has no id, so this class holds it and executeBindings
     * writes it directly.
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    /**
     * View in slot 19 that is shown or hidden together with recommendUserLayout under the same
     * dirty mask.
     */
    @NonNull
    private final android.view.View mboundView19;
    /**
     * View in slot 25 whose visibility follows whether the page has a creator data center and the
     * creator is not at user identity level.
     */
    @NonNull
    private final android.view.View mboundView25;

    /**
     * Fills a 41-element array (slots 0 to 40) with the inflated views under root, then hands it
     * to the private constructor.
     */
    public UserHomepageHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 41 must cover the highest slot index, 40, used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type and passes them in the base constructor's parameter order,
     * then clears view tags and starts a full rebind.
     */
    private UserHomepageHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields, matching registration slots 0 and 1 used
        // by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[26]
            , (com.google.android.flexbox.FlexboxLayout) bindings[31]
            , (android.view.View) bindings[36]
            , (com.garritro.lib.ui.view.BaseRecyclerView) bindings[23]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (com.garritro.lib.ui.view.BaseRecyclerView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[32]
            , (com.garritro.lib.ui.view.BaseRecyclerView) bindings[24]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.ImageView) bindings[2]
            , (com.garritro.lib.ui.view.CircleImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[37]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[40]
            );
        // Views with bound expressions carry a binding tag from the layout; setting it to null
        // clears those marker tags once the views are mapped.
        this.identityLevelTip.setTag(null);
        this.personalPageImage.setTag(null);
        this.consultIcon.setTag(null);
        this.creatorDataList.setTag(null);
        this.creatorCenterLayout.setTag(null);
        this.extInfoList.setTag(null);
        this.fansCount.setTag(null);
        this.fastEntryList.setTag(null);
        this.follow.setTag(null);
        this.followsCount.setTag(null);
        this.headDecoration.setTag(null);
        this.headIcon.setTag(null);
        this.interactCount.setTag(null);
        this.location.setTag(null);
        // The root LinearLayout and the three views without ids are stored here, since the base
        // class has no fields for them.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView19 = (android.view.View) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView25 = (android.view.View) bindings[25];
        this.mboundView25.setTag(null);
        this.selfLabel.setTag(null);
        this.nickName.setTag(null);
        this.officialCertificationLayout.setTag(null);
        this.moreIconTitle.setTag(null);
        this.publishCount.setTag(null);
        this.recommendUserLayout.setTag(null);
        this.tagList.setTag(null);
        this.identityIcon.setTag(null);
        // Attaches this binding to the root view so the binding can be looked up again from that
        // view.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the single full-refresh bit and
        // schedules the first executeBindings.
        invalidateAll();
    }

    /**
     * Sets only 0x800 rather than ORing, because every refresh mask tested in executeBindings
     * includes 0x800, so that one bit runs every branch.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        // Schedules executeBindings; it does not bind synchronously.
        requestRebind();
    }

    /**
     * True while any dirty bit is still waiting for executeBindings, which clears the field to
     * zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * localFieldId is the index passed to updateRegistration: 0 for the data-center object and 1
     * for the creator object. Returning true tells the base class to request a rebind; unknown
     * slots return false and nothing refreshes.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onUserDataCenterInfoChanged((com.garritro.lib.api.user.GetUserCreatorInfoReq.UserDataCenterInfoData) object, fieldId);
            case 1 :
                return onCreatorUserInfoChanged((com.garritro.lib.api.user.GetUserCreatorInfoReq.CreatorUserInfoData) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 marks the whole object (bit 0x1). Ids 47 and 51 set 0x8 and 0x10, which only the
     * fans-count mask 0x809 and the follow-count mask 0x811 test. Interact and publish counts have
     * no own bit and refresh only through 0x1 or 0x800. Other ids return false and cause no
     * rebind.
     */
    private boolean onUserDataCenterInfoChanged(com.garritro.lib.api.user.GetUserCreatorInfoReq.UserDataCenterInfoData UserDataCenterInfo, int fieldId) {
        // 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 51) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 sets the whole-object bit 0x2; each other listed id sets one bit that a single
     * group of views tests: 94 gives 0x20 for the page image, 165 gives 0x40 for the head
     * decoration, 62 gives 0x80 for the head icon, 53 gives 0x100 for follow state, 89 gives 0x200
     * for the nickname and 83 gives 0x400 for the location. Unlisted ids return false.
     */
    private boolean onCreatorUserInfoChanged(com.garritro.lib.api.user.GetUserCreatorInfoReq.CreatorUserInfoData CreatorUserInfo, int fieldId) {
        // 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 94) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 165) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 62) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 89) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 83) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * updateRegistration moves the property listener from any previously held object to the new
     * one (or drops it for null) before the field is replaced, so later property changes route to
     * onFieldChange slot 0.
     */
    @Override
    public void setUserDataCenterInfo(@Nullable com.garritro.lib.api.user.GetUserCreatorInfoReq.UserDataCenterInfoData UserDataCenterInfo) {
        updateRegistration(0, UserDataCenterInfo);
        this.mUserDataCenterInfo = UserDataCenterInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding using the same id that setVariable maps to this
        // setter.
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    /**
     * Not registered as an observable field, so property changes inside this object are not seen;
     * only calling this setter again sets bit 0x4 and refreshes the page-flag views.
     */
    @Override
    public void setPersonalHomePage(@Nullable com.garritro.babyhealth.api.socialgraph.PersonalHomePageRspData PersonalHomePageData) {
        this.mPersonalHomePageData = PersonalHomePageData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    /**
     * Registers the creator object as observable slot 1, so its per-property ids route through
     * onCreatorUserInfoChanged.
     */
    @Override
    public void setCreatorUserInfo(@Nullable com.garritro.lib.api.user.GetUserCreatorInfoReq.CreatorUserInfoData CreatorUserInfo) {
        updateRegistration(1, CreatorUserInfo);
        this.mCreatorUserInfo = CreatorUserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }

    /**
     * Called when a variable is bound. This is used to invalidate bindings.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 32, 39 and 166 match the ids each setter passes to notifyPropertyChanged; any other
        // id leaves the views untouched and returns false so callers can tell this layout has no
        // such variable.
        boolean variableSet = true;
        if (32 == variableId) {
            setUserDataCenterInfo((com.garritro.lib.api.user.GetUserCreatorInfoReq.UserDataCenterInfoData) variable);
        }
        else if (39 == variableId) {
            setPersonalHomePage((com.garritro.babyhealth.api.socialgraph.PersonalHomePageRspData) variable);
        }
        else if (166 == variableId) {
            setCreatorUserInfo((com.garritro.lib.api.user.GetUserCreatorInfoReq.CreatorUserInfoData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Runs in three stages: derive values for the groups whose bits are set, then do the
     * second-stage page reads that depend on bits set during the first stage, then write to the
     * views. Working on a local copy of the flags lets the method add those internal bits without
     * touching the shared field.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and zeroing them under the lock means a setter or field change that
        // arrives during binding sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so a setter running mid-bind does not mix old and new
        // objects within one pass.
        com.garritro.lib.api.user.GetUserCreatorInfoReq.UserDataCenterInfoData userDataCenterInfo = mUserDataCenterInfo;
        com.garritro.babyhealth.api.socialgraph.PersonalHomePageRspData personalHomePageData = mPersonalHomePageData;
        com.garritro.lib.api.user.GetUserCreatorInfoReq.CreatorUserInfoData creatorUserInfo = mCreatorUserInfo;
        // Locals default to null or false, so a null source object yields empty text and the false
        // branch of every visibility check.
        java.lang.String userDataCenterInfoCountInteractiveText = null;
        java.lang.String userDataCenterInfoCountPublishedText = null;
        java.lang.String userDataCenterInfoFansCountText = null;
        java.lang.String userDataCenterInfoFollowCountText = null;
        com.garritro.babyhealth.api.socialgraph.CreatorDataCenterInfoBean personalHomePageDataCreatorDataCenter = null;
        com.garritro.babyhealth.api.socialgraph.MoreIconInfo personalHomePageDataCreatorDataCenterMoreIconInfo = null;
        com.garritro.babyhealth.api.socialgraph.CreatorDataInfoBean personalHomePageDataCreatorDataCenterCreatorAllData = null;
        java.lang.String creatorTitle = null;
        boolean personalHomePageDataHaveFastEntry = false;
        boolean personalHomePageDataHaveExtInfo = false;
        boolean personalHomePageDataCreatorDataCenterCreatorAllDataFlag = false;
        boolean creatorUserInfoIsUserIdentityLevel = false;
        boolean creatorUserInfoIsNotUserIdentityLevel = false;
        boolean creatorUserInfoIsSelf = false;
        boolean creatorUserInfoHighIdentityLevel = false;
        boolean creatorUserInfoNotHighIdentityLevel = false;
        java.lang.String creatorUserInfoIdentityIco = null;
        boolean creatorUserInfoIdentityIcoIsNotEmpty = false;
        boolean creatorUserInfoIsConsultUser = false;
        boolean creatorUserInfoIsContainTags = false;
        java.lang.String creatorUserInfoOfficialCertification = null;
        boolean creatorUserInfoOfficialCertificationIsNotEmpty = false;
        boolean creatorUserInfoIsYourself = false;
        boolean creatorUserInfoIsNotYourself = false;
        java.lang.String creatorUserInfoLocation = null;
        java.lang.String creatorUserInfoIcoBorderColor = null;
        java.lang.String creatorUserInfoIco = null;
        java.lang.String creatorUserInfoNickName = null;
        boolean creatorUserInfoIsFollowed = false;
        boolean creatorUserInfoIsNotFollowed = false;
        android.graphics.drawable.Drawable creatorUserInfoIsFollowedBackground = null;
        java.lang.String creatorUserInfoIsFollowedText = null;
        java.lang.String personalPageImg = null;
        boolean creatorUserInfoCanUseDefaultHead = false;
        boolean creatorUserInfoTagsVisible = false;
        boolean personalHomePageDataCreatorDataCenterFlag = false;
        boolean personalHomePageDataHaveCreatorCenter = false;
        boolean personalHomePageDataHaveRecommendUser = false;
        boolean personalHomePageDataHavePcFlag = false;
        boolean creatorUserInfoIsUserIdentityLevelVisibleCreatorAllData = false;
        boolean creatorUserInfoIsSelfVisiblePcFlag = false;
        boolean creatorUserInfoIsUserIdentityLevelVisibleCenter = false;
        boolean creatorUserInfoIsFollowedVisibleRecommend = false;

        // 0x819 is the union of the data-center bits 0x1, 0x8, 0x10 and the full-refresh bit.
        if ((dirtyFlags & 0x819L) != 0) {
                if ((dirtyFlags & 0x801L) != 0) {
                        long userDataCenterInfoCountInteractive = 0L;
                        long userDataCenterInfoCountPublished = 0L;
                        // A null data-center object gives counts of 0, which are still formatted
                        // and shown rather than left blank.
                        if (userDataCenterInfo != null) {
                            userDataCenterInfoCountInteractive = userDataCenterInfo.getInteractCount();
                            userDataCenterInfoCountPublished = userDataCenterInfo.getPublishCount();
                        }
                        userDataCenterInfoCountInteractiveText = com.garritro.lib.util.Util.getStringByNum(userDataCenterInfoCountInteractive);
                        userDataCenterInfoCountPublishedText = com.garritro.lib.util.Util.getStringByNum(userDataCenterInfoCountPublished);
                }
                if ((dirtyFlags & 0x809L) != 0) {
                        userDataCenterInfoFansCountText = com.garritro.lib.util.Util.getStringByNum(((userDataCenterInfo != null) ? userDataCenterInfo.getFansCount() : 0L));
                }
                if ((dirtyFlags & 0x811L) != 0) {
                        userDataCenterInfoFollowCountText = com.garritro.lib.util.Util.getStringByNum(((userDataCenterInfo != null) ? userDataCenterInfo.getFollowCount() : 0L));
                }
        }
        // Runs when the page object is replaced or on a full refresh; each nested getter is
        // guarded, so a missing creator data center or icon info leaves the title null and the
        // list flag false.
        if ((dirtyFlags & 0x804L) != 0) {
                if (personalHomePageData != null) {
                    personalHomePageDataCreatorDataCenter = personalHomePageData.getCreatorDataCenter();
                    personalHomePageDataHaveFastEntry = personalHomePageData.getHaveFastEntry();
                    personalHomePageDataHaveExtInfo = personalHomePageData.getHaveExtInfo();
                }
                if (personalHomePageDataCreatorDataCenter != null) {
                    personalHomePageDataCreatorDataCenterMoreIconInfo = personalHomePageDataCreatorDataCenter.getMoreIconInfo();
                    personalHomePageDataCreatorDataCenterCreatorAllData = personalHomePageDataCreatorDataCenter.getCreatorAllData();
                }
                if (personalHomePageDataCreatorDataCenterMoreIconInfo != null) {
                    creatorTitle = personalHomePageDataCreatorDataCenterMoreIconInfo.getTitle();
                }
                personalHomePageDataCreatorDataCenterCreatorAllDataFlag = personalHomePageDataCreatorDataCenterCreatorAllData != null;
        }
        // 0xfe6 covers the creator whole-object bit, every creator per-property bit, the page bit
        // and the full-refresh bit; each inner mask below selects just the values its views need.
        if ((dirtyFlags & 0xfe6L) != 0) {
                // 0x806 includes the page bit because identity level and self decide which page
                // flags get read later.
                if ((dirtyFlags & 0x806L) != 0) {
                        if (creatorUserInfo != null) {
                            creatorUserInfoIsUserIdentityLevel = creatorUserInfo.isUserIdentityLevel();
                            creatorUserInfoIsSelf = creatorUserInfo.self();
                        }
                        if ((dirtyFlags & 0x806L) != 0) {
                            // Records the chosen branch in the local flags; 0x2000000 makes the
                            // second stage read havePcFlag, so that flag is read only for the
                            // user's own page.
                            if(creatorUserInfoIsSelf) {
                                    dirtyFlags |= 0x2000000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000000L;
                            }
                        }
                        creatorUserInfoIsNotUserIdentityLevel = !creatorUserInfoIsUserIdentityLevel;
                        if ((dirtyFlags & 0x806L) != 0) {
                            // When isUserIdentityLevel is false, bits 0x8000 and 0x800000 make the
                            // second stage read haveCreatorCenter and the creator data center;
                            // otherwise both stay false and their views are hidden.
                            if(creatorUserInfoIsNotUserIdentityLevel) {
                                    dirtyFlags |= 0x8000L;
                                    dirtyFlags |= 0x800000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000L;
                                    dirtyFlags |= 0x400000L;
                            }
                        }
                }
                if ((dirtyFlags & 0x802L) != 0) {
                        if (creatorUserInfo != null) {
                            creatorUserInfoHighIdentityLevel = creatorUserInfo.isHighIdentityLevel();
                            creatorUserInfoIdentityIco = creatorUserInfo.getIdentityIco();
                            creatorUserInfoIsConsultUser = creatorUserInfo.isConsultUser();
                            creatorUserInfoIsContainTags = creatorUserInfo.isContainTags();
                            creatorUserInfoOfficialCertification = creatorUserInfo.getOfficialCertification();
                            creatorUserInfoIsYourself = creatorUserInfo.isYourself();
                        }
                        if ((dirtyFlags & 0x802L) != 0) {
                            if(creatorUserInfoIsContainTags) {
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000L;
                            }
                        }
                        // With a null creator object, isHighIdentityLevel defaults to false, so
                        // the identity tip becomes visible and isNotYourself becomes true, which
                        // shows the follow button.
                        creatorUserInfoNotHighIdentityLevel = !creatorUserInfoHighIdentityLevel;
                        // TextUtils.isEmpty treats both null and an empty string as empty, so
                        // either hides the identity icon and the certification layout.
                        creatorUserInfoIdentityIcoIsNotEmpty = !android.text.TextUtils.isEmpty(creatorUserInfoIdentityIco);
                        creatorUserInfoOfficialCertificationIsNotEmpty = !android.text.TextUtils.isEmpty(creatorUserInfoOfficialCertification);
                        creatorUserInfoIsNotYourself = !creatorUserInfoIsYourself;
                }
                if ((dirtyFlags & 0xc02L) != 0) {
                        if (creatorUserInfo != null) {
                            creatorUserInfoLocation = creatorUserInfo.getLocation();
                        }
                }
                if ((dirtyFlags & 0x882L) != 0) {
                        if (creatorUserInfo != null) {
                            creatorUserInfoIcoBorderColor = creatorUserInfo.getIcoBorderColor();
                            creatorUserInfoIco = creatorUserInfo.getIco();
                        }
                }
                if ((dirtyFlags & 0xa02L) != 0) {
                        if (creatorUserInfo != null) {
                            creatorUserInfoNickName = creatorUserInfo.getNickName();
                        }
                }
                // 0x906 includes the page bit because the recommend-user visibility combines
                // follow state with a page flag.
                if ((dirtyFlags & 0x906L) != 0) {
                        if (creatorUserInfo != null) {
                            creatorUserInfoIsFollowed = creatorUserInfo.isFollowed();
                        }
                        if ((dirtyFlags & 0x902L) != 0) {
                            // These bits record which follow branch was taken; only 0x80000 is
                            // tested later, to read haveRecommendUser.
                            if(creatorUserInfoIsFollowed) {
                                    dirtyFlags |= 0x20000L;
                                    dirtyFlags |= 0x200000L;
                            }
                            else {
                                    dirtyFlags |= 0x10000L;
                                    dirtyFlags |= 0x100000L;
                            }
                        }
                        if ((dirtyFlags & 0x902L) != 0) {
                            // Resolved with the follow view's own context so theme attributes
                            // apply; a followed user gets the white-stroke shape, otherwise the
                            // f76260 shape.
                            creatorUserInfoIsFollowedBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.follow.getContext(),
                                    creatorUserInfoIsFollowed ? R.drawable.shape_corner18_with_white_stroke : R.drawable.shape_corner18_with_f76260);
                            creatorUserInfoIsFollowedText = this.follow.getResources().getString(creatorUserInfoIsFollowed ? R.string.followed : R.string.follow_text);
                        }
                        creatorUserInfoIsNotFollowed = !creatorUserInfoIsFollowed;
                        if ((dirtyFlags & 0x906L) != 0) {
                            // Example: isFollowed false gives isNotFollowed true, sets 0x80000,
                            // and the second stage reads haveRecommendUser to decide the
                            // recommendation block.
                            if(creatorUserInfoIsNotFollowed) {
                                    dirtyFlags |= 0x80000L;
                            }
                            else {
                                    dirtyFlags |= 0x40000L;
                            }
                        }
                }
                if ((dirtyFlags & 0x822L) != 0) {
                        if (creatorUserInfo != null) {
                            personalPageImg = creatorUserInfo.getPersonalPageImg();
                        }
                }
                // The head decoration is shown when isUseDefaultHead returns false, including when
                // the creator object is null.
                if ((dirtyFlags & 0x842L) != 0) {
                        boolean creatorUserInfoIsUseDefaultHead = false;
                        if (creatorUserInfo != null) {
                            creatorUserInfoIsUseDefaultHead = creatorUserInfo.isUseDefaultHead();
                        }
                        creatorUserInfoCanUseDefaultHead = !creatorUserInfoIsUseDefaultHead;
                }
        }
        if ((dirtyFlags & 0x802L) != 0) {
                // tags only show for users who are not of high identity level
                creatorUserInfoTagsVisible = creatorUserInfoIsContainTags ? creatorUserInfoNotHighIdentityLevel : false;
        }

        // 0x2888000 is the union of the four branch bits set above; each inner check reads a
        // single page value only when its branch needs it, with a null page object leaving it
        // false.
        if ((dirtyFlags & 0x2888000L) != 0) {
                if ((dirtyFlags & 0x800000L) != 0) {
                        if (personalHomePageData != null) {
                            // Re-read here because the earlier read at the 0x804 step is skipped
                            // when only the creator object changed.
                            personalHomePageDataCreatorDataCenter = personalHomePageData.getCreatorDataCenter();
                        }
                        personalHomePageDataCreatorDataCenterFlag = personalHomePageDataCreatorDataCenter != null;
                }
                if ((dirtyFlags & 0x8000L) != 0) {
                        if (personalHomePageData != null) {
                            personalHomePageDataHaveCreatorCenter = personalHomePageData.getHaveCreatorCenter();
                        }
                }
                if ((dirtyFlags & 0x80000L) != 0) {
                        if (personalHomePageData != null) {
                            personalHomePageDataHaveRecommendUser = personalHomePageData.getHaveRecommendUser();
                        }
                }
                if ((dirtyFlags & 0x2000000L) != 0) {
                        if (personalHomePageData != null) {
                            personalHomePageDataHavePcFlag = personalHomePageData.getHavePcFlag();
                        }
                }
        }
        // Each result is false unless the creator-side condition holds, and then equals the page
        // flag read in the second stage; for example, self true and havePcFlag true make the
        // more-icon title visible.
        if ((dirtyFlags & 0x806L) != 0) {
                creatorUserInfoIsUserIdentityLevelVisibleCreatorAllData = creatorUserInfoIsNotUserIdentityLevel ? personalHomePageDataCreatorDataCenterFlag : false;
                creatorUserInfoIsSelfVisiblePcFlag = creatorUserInfoIsSelf ? personalHomePageDataHavePcFlag : false;
                creatorUserInfoIsUserIdentityLevelVisibleCenter = creatorUserInfoIsNotUserIdentityLevel ? personalHomePageDataHaveCreatorCenter : false;
        }
        // The recommendation block shows only when the creator is not followed and the page
        // reports recommended users.
        if ((dirtyFlags & 0x906L) != 0) {
                creatorUserInfoIsFollowedVisibleRecommend = creatorUserInfoIsNotFollowed ? personalHomePageDataHaveRecommendUser : false;
        }

        // View writes follow the same masks as the derivations, so a view is touched only when one
        // of its inputs changed or a full refresh is pending.
        if ((dirtyFlags & 0x802L) != 0) {
            com.garritro.lib.util.BindingAdapterUtil.goneUnless(this.identityLevelTip, creatorUserInfoNotHighIdentityLevel);
            com.garritro.lib.util.BindingAdapterUtil.goneUnless(this.consultIcon, creatorUserInfoIsConsultUser);
            com.garritro.lib.util.BindingAdapterUtil.goneUnless(this.follow, creatorUserInfoIsNotYourself);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, creatorUserInfoOfficialCertification);
            com.garritro.lib.util.BindingAdapterUtil.goneUnless(this.selfLabel, creatorUserInfoIsYourself);
            com.garritro.lib.util.BindingAdapterUtil.goneUnless(this.officialCertificationLayout, creatorUserInfoOfficialCertificationIsNotEmpty);
            com.garritro.lib.util.BindingAdapterUtil.goneUnless(this.tagList, creatorUserInfoTagsVisible);
            com.garritro.lib.util.BindingAdapterUtil.goneUnless(this.identityIcon, creatorUserInfoIdentityIcoIsNotEmpty);
            // The identity icon image is loaded even when its URL is empty; visibility is handled
            // separately by the goneUnless call above.
            com.garritro.lib.databinding.ImageViewBindingAdapterKt.loadImageWithCallback(this.identityIcon, creatorUserInfoIdentityIco, 0, 0.0f, null
                , null, false, 0, 0, 0, null, false);
        }
        if ((dirtyFlags & 0x822L) != 0) {
            com.garritro.lib.databinding.ImageViewBindingAdapterKt.loadImageWithCallback(this.personalPageImage, personalPageImg, 20, 0.0f, null
                , null, false, 0, 0, 11, null, false);
        }
        if ((dirtyFlags & 0x804L) != 0) {
            // The creator data list is shown only when the page's creator data center has
            // creator-all-data.
            com.garritro.lib.util.BindingAdapterUtil.goneUnless(this.creatorDataList, personalHomePageDataCreatorDataCenterCreatorAllDataFlag);
            com.garritro.lib.util.BindingAdapterUtil.goneUnless(this.extInfoList, personalHomePageDataHaveExtInfo);
            com.garritro.lib.util.BindingAdapterUtil.goneUnless(this.fastEntryList, personalHomePageDataHaveFastEntry);
            // The title text depends only on page data (0x804), while its visibility below also
            // needs creator self state (0x806); the two are written under different masks.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moreIconTitle, creatorTitle);
        }
        if ((dirtyFlags & 0x806L) != 0) {
            com.garritro.lib.util.BindingAdapterUtil.goneUnless(this.creatorCenterLayout, creatorUserInfoIsUserIdentityLevelVisibleCenter);
            // Slot-25 view visibility comes from the non-identity-level creator check combined
            // with whether the page has a creator data center.
            com.garritro.lib.util.BindingAdapterUtil.goneUnless(this.mboundView25, creatorUserInfoIsUserIdentityLevelVisibleCreatorAllData);
            com.garritro.lib.util.BindingAdapterUtil.goneUnless(this.moreIconTitle, creatorUserInfoIsSelfVisiblePcFlag);
        }
        if ((dirtyFlags & 0x809L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fansCount, userDataCenterInfoFansCountText);
        }
        if ((dirtyFlags & 0x902L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.follow, creatorUserInfoIsFollowedText);
            // Text and background are written together under 0x902 so the label and shape stay in
            // the same followed or unfollowed state.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.follow, creatorUserInfoIsFollowedBackground);
        }
        if ((dirtyFlags & 0x811L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followsCount, userDataCenterInfoFollowCountText);
        }
        if ((dirtyFlags & 0x842L) != 0) {
            com.garritro.lib.util.BindingAdapterUtil.goneUnless(this.headDecoration, creatorUserInfoCanUseDefaultHead);
        }
        if ((dirtyFlags & 0x882L) != 0) {
            // The head icon passes the homepage_user_icon_size dimension, the default_head
            // drawable and the creator's border colour string, unlike the other image loads, which
            // pass no drawable.
            com.garritro.lib.databinding.ImageViewBindingAdapterKt.loadImageWithCallback(this.headIcon, creatorUserInfoIco, 0, this.headIcon.getResources().getDimension(R.dimen.homepage_user_icon_size), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.headIcon.getContext(), R.drawable.default_head), creatorUserInfoIcoBorderColor, false, 0
                , 0, 0, null, false);
        }
        // Interact and publish counts share mask 0x801, so both are rewritten together even though
        // only one may have changed.
        if ((dirtyFlags & 0x801L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.interactCount, userDataCenterInfoCountInteractiveText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.publishCount, userDataCenterInfoCountPublishedText);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.location, creatorUserInfoLocation);
        }
        if ((dirtyFlags & 0x906L) != 0) {
            // Both views use the same value, so the slot-19 view and the recommendation layout are
            // always shown or hidden together.
            com.garritro.lib.util.BindingAdapterUtil.goneUnless(this.mboundView19, creatorUserInfoIsFollowedVisibleRecommend);
            com.garritro.lib.util.BindingAdapterUtil.goneUnless(this.recommendUserLayout, creatorUserInfoIsFollowedVisibleRecommend);
        }
        if ((dirtyFlags & 0xa02L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickName, creatorUserInfoNickName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
