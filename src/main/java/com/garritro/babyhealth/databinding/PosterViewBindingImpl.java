/*
 * Fills the poster_view layout from a creator profile, a data-center record and a callback, and
 * tracks pending work as a bit set in mDirtyFlags. Setters and observed-field callbacks only raise
 * bits and request a rebind. executeBindings later takes and clears the bits under the lock, and
 * then recomputes and writes only the values whose bits are set. The creator's isYourself flag
 * chooses between a self variant and an other variant of backgrounds, margins, text, colour and
 * visible views, while the data-center record supplies three counts. The constructor maps the 28
 * layout views, keeps the untyped ones itself, then calls invalidateAll so the first pass
 * refreshes everything.
 */
package com.garritro.babyhealth.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.garritro.babyhealth.R;
import com.garritro.lib.api.user.GetUserCreatorInfoReq;
import com.garritro.lib.databinding.Callback;
import com.garritro.lib.databinding.ImageViewBindingAdapterKt;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.util.BindingAdapterUtil;
import com.garritro.lib.util.Util;

public class PosterViewBindingImpl extends PosterViewBinding {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots 22 to 27 of the array that mapBindings fills. executeBindings writes
     * to none of these views, but several are handed to the base constructor as typed handles.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Meaning of the bits: 0x1 means the creator object was replaced and 0x2 the data-center
     * object. 0x4 means the callback was set. 0x8 and 0x10 mean creator fields 104 and 76 changed,
     * 0x20 means data-center field 56 changed, and 0x40 requests a full refresh. Every mask that
     * executeBindings tests includes 0x40, so invalidateAll updates every group of views.
     */
    private long mDirtyFlags;

    /**
     * Root view, taken from slot 0.
     */
    @NonNull
    private final RelativeLayout mcontentLayout;

    /**
     * Views without ids are kept by slot number: mboundViewN holds slot N of the mapped array.
     */
    @NonNull
    private final TextView mboundView13;

    @NonNull
    private final TextView mboundView14;

    @NonNull
    private final View mboundView15;

    @NonNull
    private final ImageView mboundView19;

    @NonNull
    private final ImageView mboundView2;

    @NonNull
    private final LinearLayout mboundView20;

    @NonNull
    private final TextView mboundView21;

    @NonNull
    private final LinearLayout mboundView7;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.publish_count_title, 22);
        sparseIntArray.put(R.id.qr_code, 23);
        sparseIntArray.put(R.id.head_layout, 24);
        sparseIntArray.put(R.id.gzh_qr, 25);
        sparseIntArray.put(R.id.content_text, 26);
        sparseIntArray.put(R.id.content_bg_view, 27);
    }

    public PosterViewBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings walks the view tree into an array of 28 slots. The private constructor then
        // reads the slots by index, so 28 must exceed the highest index used, which is 27.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 28, sIncludes, sViewsWithIds));
    }

    /**
     * Runs when the data-center object reports a change. Field id 0 means everything changed and
     * raises 0x2, while id 56 raises only 0x20, which refreshes just the fans count. Any other id
     * returns false, and the base class then schedules no rebind.
     */
    private boolean onChangeUserDataCenterInfo(GetUserCreatorInfoReq.UserDataCenterInfoData userDataCenterInfoData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        if (i == 56) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Runs when the creator object reports a change. Id 0 raises 0x1, which recomputes every
     * creator-derived value. Id 104 raises 0x8, which refreshes only the nickname. Id 76 raises
     * 0x10, which reloads only the avatar and its border colour. Any other id is ignored.
     */
    private boolean onChangeCreatorUserInfo(GetUserCreatorInfoReq.CreatorUserInfoData creatorUserInfoData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        if (i == 104) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
        if (i == 76) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        // Overwrites all bits with 0x40 instead of OR-ing it in. That loses nothing, because every
        // mask tested in executeBindings contains 0x40.
        synchronized (this) {
            this.mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // i is the registration slot passed to updateRegistration: 0 is the creator object and 1
        // is the data-center object. i2 is the id of the field that changed.
        if (i == 0) {
            return onChangeCreatorUserInfo((GetUserCreatorInfoReq.CreatorUserInfoData) obj, i2);
        }
        if (i != 1) {
            return false;
        }
        return onChangeUserDataCenterInfo((GetUserCreatorInfoReq.UserDataCenterInfoData) obj, i2);
    }

    @Override // com.garritro.babyhealth.databinding.PosterViewBinding
    public void setCallback(@Nullable Callback callback) {
        // The callback is not registered for observation, so only replacing it causes work. Bit
        // 0x4 falls inside masks 0x5d and 0x55, so a new callback reruns the avatar load and
        // nothing else. Id 11 is the same id that setVariable routes here.
        this.mCallback = callback;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override // com.garritro.babyhealth.databinding.PosterViewBinding
    public void setCreatorUserInfo(@Nullable GetUserCreatorInfoReq.CreatorUserInfoData creatorUserInfoData) {
        // Moves the slot-0 listener from the previous creator object to this one, so field changes
        // on a replaced object stop marking this binding dirty. Passing null only removes the
        // listener.
        updateRegistration(0, creatorUserInfoData);
        this.mCreatorUserInfo = creatorUserInfoData;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(190);
        super.requestRebind();
    }

    @Override // com.garritro.babyhealth.databinding.PosterViewBinding
    public void setUserDataCenterInfo(@Nullable GetUserCreatorInfoReq.UserDataCenterInfoData userDataCenterInfoData) {
        // Same as setCreatorUserInfo, but for slot 1. Its field changes arrive in
        // onChangeUserDataCenterInfo.
        updateRegistration(1, userDataCenterInfoData);
        this.mUserDataCenterInfo = userDataCenterInfoData;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared inside one lock. A change that arrives while views are
        // being written therefore raises fresh bits and triggers another pass, instead of being
        // wiped out.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Callback callback = this.mCallback;
        GetUserCreatorInfoReq.CreatorUserInfoData creatorUserInfo = this.mCreatorUserInfo;
        GetUserCreatorInfoReq.UserDataCenterInfoData userDataCenterInfo = this.mUserDataCenterInfo;
        boolean highIdentityLevel = false;
        boolean showOfficialCertification;
        String relationText;
        float bottomMargin;
        float contentMarginHorizontal;
        Drawable cardBackground;
        String officialCertification;
        float contentTopMargin;
        int identityNameColor;
        String icoBorderColor;
        String ico;
        String identityIco;
        boolean showIdentityIco;
        String nickName;
        Drawable contentTopLeftBackground;
        Drawable topRightBackground;
        float contentMarginStart;
        Drawable bottomBackground;
        boolean other;
        boolean yourself;
        // 0x5d gathers every bit that affects creator-derived values or the avatar: 0x1, 0x4, 0x8,
        // 0x10 and 0x40.
        if ((0x5dL & dirtyFlags) != 0L) {
            // Only a replaced creator or a full refresh (0x41) recomputes the self/other variant.
            // A null creator reads as yourself false, so it gets the other variant.
            long creatorFlags = dirtyFlags & 0x41L;
            if (creatorFlags != 0L) {
                if (creatorUserInfo != null) {
                    identityIco = creatorUserInfo.getIdentityIco();
                    officialCertification = creatorUserInfo.getOfficialCertification();
                    yourself = creatorUserInfo.isYourself();
                } else {
                    identityIco = null;
                    officialCertification = null;
                    yourself = false;
                }
                if (creatorFlags != 0L) {
                    long flags;
                    long lastFlag;
                    if (yourself) {
                        flags = dirtyFlags | 0x100L | 0x400L | 0x1000L | 0x4000L | 0x10000L | 0x100000L | 0x1000000L
                                | 0x4000000L | 0x10000000L;
                        lastFlag = 1073741824L;
                    } else {
                        flags = dirtyFlags | 0x80L | 0x200L | 0x800L | 0x2000L | 0x8000L | 0x80000L | 0x800000L
                                | 0x2000000L | 0x8000000L;
                        lastFlag = 536870912L;
                    }
                    dirtyFlags = flags | lastFlag;
                }
                boolean identityIcoEmpty = TextUtils.isEmpty(identityIco);
                boolean officialCertificationEmpty = TextUtils.isEmpty(officialCertification);
                other = !yourself;
                // Each resource below has a self form and an other form, chosen by yourself. For
                // example, yourself true picks poster_self_bg and mine_poster_self_h, and that
                // dimension is then applied as both the start and the end margin of
                // mvPosterContent.
                cardBackground = AppCompatResources.getDrawable(this.ivCardBg.getContext(),
                        yourself ? R.drawable.poster_self_bg : R.drawable.poster_other_bg);
                contentMarginHorizontal = this.mvPosterContent.getResources()
                        .getDimension(yourself ? R.dimen.mine_poster_self_h : R.dimen.mine_poster_other_h);
                bottomMargin = this.mboundView15.getResources()
                        .getDimension(yourself ? R.dimen.mine_poster_bottom_margin
                        : R.dimen.mine_poster_other_bottom_margin);
                if (yourself) {
                    contentTopLeftBackground = AppCompatResources.getDrawable(this.mxzJs.getContext(),
                            R.drawable.poster_content_top_left);
                } else {
                    contentTopLeftBackground = AppCompatResources.getDrawable(this.mxzJs.getContext(),
                            R.drawable.poster_other_left_top);
                }
                contentTopMargin = this.mxzJs.getResources()
                        .getDimension(yourself ? R.dimen.mine_poster_self_top : R.dimen.mine_poster_other_top);
                relationText = this.mboundView14.getResources()
                        .getString(yourself ? R.string.self_text : R.string.other_text);
                bottomBackground = AppCompatResources.getDrawable(this.mboundView7.getContext(),
                        yourself ? R.drawable.shape_corner20_with_c2_bg : R.drawable.shape_corner20_top_c2_bg);
                if (yourself) {
                    contentMarginStart = this.mxzJs.getResources().getDimension(R.dimen.mine_poster_self_start);
                } else {
                    contentMarginStart = this.mxzJs.getResources().getDimension(R.dimen.mine_poster_other_start);
                }
                if (yourself) {
                    identityNameColor = ViewDataBinding.getColorFromResource(this.mIdentityNameTv, R.color.c5);
                } else {
                    identityNameColor = ViewDataBinding.getColorFromResource(this.mIdentityNameTv, R.color.white);
                }
                if (yourself) {
                    topRightBackground = AppCompatResources.getDrawable(this.mboundView2.getContext(),
                            R.drawable.poster_top_right);
                } else {
                    topRightBackground = AppCompatResources.getDrawable(this.mboundView2.getContext(),
                            R.drawable.poster_other_top_right);
                }
                // Adds exactly one of two bits: 0x40000 for other or 0x20000 for yourself. Later,
                // 0x20000 decides whether the header margin is read from the identity level.
                if ((dirtyFlags & 0x41L) != 0L) {
                    if (other) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                // TextUtils.isEmpty treats null as empty, so a missing certification or identity
                // icon string gives false here.
                showOfficialCertification = !officialCertificationEmpty;
                showIdentityIco = !identityIcoEmpty;
            } else {
                topRightBackground = null;
                identityIco = null;
                officialCertification = null;
                cardBackground = null;
                relationText = null;
                bottomBackground = null;
                contentTopLeftBackground = null;
                identityNameColor = 0;
                contentTopMargin = 0.0F;
                contentMarginHorizontal = 0.0F;
                bottomMargin = 0.0F;
                showIdentityIco = false;
                showOfficialCertification = false;
                yourself = false;
                other = false;
                contentMarginStart = 0.0F;
            }
            // The avatar URL and border colour are reread whenever the creator was replaced, the
            // callback changed, field 76 changed, or a full refresh is pending (0x55). A null
            // creator yields null for both.
            if ((dirtyFlags & 0x55L) != 0L && creatorUserInfo != null) {
                icoBorderColor = creatorUserInfo.getIcoBorderColor();
                ico = creatorUserInfo.getIco();
            } else {
                icoBorderColor = null;
                ico = null;
            }
            // The nickname is reread only for a replaced creator, a change to field 104, or a full
            // refresh (0x49).
            if ((dirtyFlags & 0x49L) != 0L && creatorUserInfo != null) {
                nickName = creatorUserInfo.getNickName();
            } else {
                nickName = null;
            }
        } else {
            contentTopLeftBackground = null;
            officialCertification = null;
            cardBackground = null;
            relationText = null;
            bottomBackground = null;
            topRightBackground = null;
            icoBorderColor = null;
            ico = null;
            identityIco = null;
            nickName = null;
            identityNameColor = 0;
            contentMarginStart = 0.0F;
            contentTopMargin = 0.0F;
            showIdentityIco = false;
            contentMarginHorizontal = 0.0F;
            bottomMargin = 0.0F;
            other = false;
            showOfficialCertification = false;
            yourself = false;
        }
        String publishCountText;
        String interactCountText;
        String fansCountText;
        // 0x62 covers a replaced data-center object, a change to field 56, or a full refresh. A
        // null record passes 0 for each count to getStringByNum.
        if ((dirtyFlags & 0x62L) != 0L) {
            fansCountText = Util.getStringByNum(userDataCenterInfo != null ? userDataCenterInfo.getFansCount() : 0L);
            // A change to field 56 alone (0x20) refreshes only the fans count. The interaction and
            // publish counts need 0x2 or 0x40.
            if ((dirtyFlags & 0x42L) != 0L) {
                long interactCount;
                long publishCount;
                if (userDataCenterInfo != null) {
                    interactCount = userDataCenterInfo.getInteractCount();
                    publishCount = userDataCenterInfo.getPublishCount();
                } else {
                    interactCount = 0L;
                    publishCount = 0L;
                }
                interactCountText = Util.getStringByNum(interactCount);
                publishCountText = Util.getStringByNum(publishCount);
            } else {
                interactCountText = null;
                publishCountText = null;
            }
        } else {
            fansCountText = null;
            interactCountText = null;
            publishCountText = null;
        }
        // 0x20000 is set above only when the creator was recomputed and yourself is true. In that
        // case the header top margin follows isHighIdentityLevel: true picks
        // mine_poster_high_level_top_margin and false picks mine_poster_normal_top_margin.
        long selfFlags = dirtyFlags & 0x20000L;
        float headerTopMargin;
        if (selfFlags != 0L) {
            if (creatorUserInfo != null) {
                highIdentityLevel = creatorUserInfo.isHighIdentityLevel();
            }
            if (selfFlags != 0L) {
                dirtyFlags |= highIdentityLevel ? 4194304L : 2097152L;
            }
            if (highIdentityLevel) {
                headerTopMargin = this.mContainerHeader.getResources()
                        .getDimension(R.dimen.mine_poster_high_level_top_margin);
            } else {
                headerTopMargin = this.mContainerHeader.getResources()
                        .getDimension(R.dimen.mine_poster_normal_top_margin);
            }
        } else {
            headerTopMargin = 0.0F;
        }
        // For the other variant the margin is replaced by mine_poster_other_top_margin. When 0x41
        // is clear, the margin is reset to 0 and not applied. For example, a replaced creator with
        // yourself false sets 0x40000, skips the block above so the margin stays 0, and then gets
        // the other margin here.
        long creatorChanged = dirtyFlags & 0x41L;
        if (creatorChanged != 0L) {
            if (other) {
                headerTopMargin = this.mContainerHeader.getResources()
                        .getDimension(R.dimen.mine_poster_other_top_margin);
            }
        } else {
            headerTopMargin = 0.0F;
        }
        // Writes every creator-derived view as one group under 0x41. goneUnless receives other for
        // mboundView19 but yourself for mboundView20, mboundView21 and selfCenterBackground, so
        // those two sets are driven by opposite values.
        if (creatorChanged != 0L) {
            ViewBindingAdapter.setBackground(this.ivCardBg, cardBackground);
            BindingAdapterUtil.marginTop(this.mContainerHeader, headerTopMargin);
            this.mIdentityNameTv.setTextColor(identityNameColor);
            BindingAdapterUtil.goneUnless(this.identityIcon, showIdentityIco);
            // Loads identityIco with zero sizes and with null placeholder, border colour and
            // callback, unlike the avatar load below.
            ImageViewBindingAdapterKt.loadImageWithCallback(this.identityIcon, identityIco, 0, 0.0F, null, null, false, 0, 0, 0, null, false);
            BindingAdapterUtil.marginStart(this.mvPosterContent, contentMarginHorizontal);
            BindingAdapterUtil.marginEnd(this.mvPosterContent, contentMarginHorizontal);
            ViewBindingAdapter.setBackground(this.mxzJs, contentTopLeftBackground);
            BindingAdapterUtil.marginTop(this.mxzJs, contentTopMargin);
            BindingAdapterUtil.marginStart(this.mxzJs, contentMarginStart);
            TextViewBindingAdapter.setText(this.mboundView13, officialCertification);
            TextViewBindingAdapter.setText(this.mboundView14, relationText);
            BindingAdapterUtil.marginTop(this.mboundView15, bottomMargin);
            BindingAdapterUtil.goneUnless(this.mboundView19, other);
            ViewBindingAdapter.setBackground(this.mboundView2, topRightBackground);
            BindingAdapterUtil.goneUnless(this.mboundView20, yourself);
            BindingAdapterUtil.goneUnless(this.mboundView21, yourself);
            ViewBindingAdapter.setBackground(this.mboundView7, bottomBackground);
            BindingAdapterUtil.goneUnless(this.officialCertificationLayout, showOfficialCertification);
            BindingAdapterUtil.goneUnless(this.selfCenterBackground, yourself);
        }
        // Applies the fans count under the same 0x62 mask that computed it, so a null text is
        // never written from a skipped computation.
        if ((dirtyFlags & 0x62L) != 0L) {
            TextViewBindingAdapter.setText(this.mTxtConcern, fansCountText);
        }
        // Runs for a replaced creator, a change to field 76, a new callback or a full refresh. It
        // passes the avatar URL, the user header size dimension, the default_head drawable, the
        // border colour and the current callback.
        if ((0x55L & dirtyFlags) != 0L) {
            CircleImageView userView = this.mivUser;
            ImageViewBindingAdapterKt.loadImageWithCallback(userView, ico, 0,
                    userView.getResources().getDimension(R.dimen.coup_detail_bottom_dialog_user_header_size),
                    AppCompatResources.getDrawable(this.mivUser.getContext(), R.drawable.default_head),
                    icoBorderColor, false, 0, 0, 0, callback, false);
        }
        if ((dirtyFlags & 0x42L) != 0L) {
            TextViewBindingAdapter.setText(this.mxzCount, interactCountText);
            TextViewBindingAdapter.setText(this.pzCount, publishCountText);
        }
        // Bits 0x1, 0x8 and 0x40 rewrite mxzName, and a null creator sets it to null.
        if ((dirtyFlags & 0x49L) != 0L) {
            TextViewBindingAdapter.setText(this.mxzName, nickName);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        if (11 == i) {
            setCallback((Callback) obj);
            return true;
        } else if (190 == i) {
            setCreatorUserInfo((GetUserCreatorInfoReq.CreatorUserInfoData) obj);
            return true;
        } else if (14 != i) {
            return false;
        } else {
            setUserDataCenterInfo((GetUserCreatorInfoReq.UserDataCenterInfoData) obj);
            return true;
        }
    }

    private PosterViewBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 2 is the number of observed slots, matching updateRegistration slots 0 and 1. Each
        // typed handle is read from the mapped array by slot number, so these indices must match
        // the ones mapBindings assigned.
        super(dataBindingComponent, view, 2, (ImageView) objArr[1], (FrameLayout) objArr[18], (TextView) objArr[4], (TextView) objArr[9], (ImageView) objArr[25], (CircleImageView) objArr[16], (RelativeLayout) objArr[24], (ImageView) objArr[17], (RelativeLayout) objArr[6], (TextView) objArr[11], (ImageView) objArr[3], (TextView) objArr[8], (LinearLayout) objArr[12], (TextView) objArr[10], (TextView) objArr[22], (ImageView) objArr[23], (ImageView) objArr[5], (TextView) objArr[26], (View) objArr[27]);
        // -1 marks every bit as pending until invalidateAll, below, replaces it with 0x40 and
        // requests the first binding pass.
        this.mDirtyFlags = -1;
        // Clears the tags that mapBindings read to find each bound view.
        this.ivCardBg.setTag(null);
        this.mContainerHeader.setTag(null);
        this.mIdentityNameTv.setTag(null);
        this.mTxtConcern.setTag(null);
        this.mivUser.setTag(null);
        this.identityIcon.setTag(null);
        this.mvPosterContent.setTag(null);
        this.mxzCount.setTag(null);
        this.mxzJs.setTag(null);
        this.mcontentLayout = (RelativeLayout) objArr[0];
        this.mcontentLayout.setTag(null);
        this.mboundView13 = (TextView) objArr[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) objArr[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (View) objArr[15];
        this.mboundView15.setTag(null);
        this.mboundView19 = (ImageView) objArr[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (ImageView) objArr[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (LinearLayout) objArr[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (TextView) objArr[21];
        this.mboundView21.setTag(null);
        this.mboundView7 = (LinearLayout) objArr[7];
        this.mboundView7.setTag(null);
        this.mxzName.setTag(null);
        this.officialCertificationLayout.setTag(null);
        this.pzCount.setTag(null);
        this.selfCenterBackground.setTag(null);
        // Stores this binding on the root view, so that a later lookup of the binding on that view
        // returns this instance.
        setRootTag(view);
        invalidateAll();
    }
}
