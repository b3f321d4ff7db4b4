/*
 * Keeps the user info card's views in step with one CreatorUserInfoData object. Setting the
 * object, or the object reporting a change to its followed or ico property, sets bits in
 * dirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock and rewrites only the view groups whose bits are set. Bit 0x1 stands for the whole object,
 * 0x2 for followed, 0x4 for ico and 0x8 for a full invalidate. Bits from 0x10 upward are set only
 * inside executeBindings, to record which side of a condition was taken.
 */
package com.garritro.babyhealth.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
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
import com.garritro.lib.databinding.ImageViewBindingAdapterKt;
import com.garritro.lib.databinding.TextViewBindingAdapterKt;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.ui.view.CommonUserInfoView;
import com.garritro.lib.util.BindingAdapterUtil;

public class UserHomepageInfoBindingImpl extends UserHomepageInfoBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Maps the ids of views that carry no binding marker to fixed slots 8, 9 and 10. Tagged views
   * occupy slots 0 to 7, which is why mapBindings is asked for 11 slots.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(R.id.close, 8);
    viewIdMap.put(R.id.name, 9);
    viewIdMap.put(R.id.head_layout, 10);
  }

  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  private final RelativeLayout bottomLayout;

  /**
   * Starting at -1 makes hasPendingBindings report true at once. The constructor's invalidateAll
   * then replaces the value with 0x8.
   */
  private long dirtyFlags = -1L;

  public UserHomepageInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewIdMap));
  }

  /**
   * The slot-to-parameter order must match the base constructor. Slot 1 is nameText, 8 is
   * closeText (from the close id), 5 is signatureText, 4 is followText, 6 is the avatar, 10 is
   * headLayout, 7 is the identity icon, 9 is userInfoView (from the name id) and 3 is levelText.
   * Passing 1 as the local field count reserves the single observable slot used by
   * creatorUserInfo.
   */
  private UserHomepageInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (TextView) bindings[1]
        , (TextView) bindings[8]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (CircleImageView) bindings[6]
        , (RelativeLayout) bindings[10]
        , (ImageView) bindings[7]
        , (CommonUserInfoView) bindings[9]
        , (TextView) bindings[3]
        );
    // Clears the marker tags that mapBindings used to locate these views. setRootTag then
    // associates the root view with this binding.
    this.nameText.setTag(null);
    this.signatureText.setTag(null);
    this.followText.setTag(null);
    this.avatarImage.setTag(null);
    this.identityIcon.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.bottomLayout = (RelativeLayout) bindings[2];
    this.bottomLayout.setTag(null);
    this.levelText.setTag(null);
    setRootTag(root);
    // Sets 0x8, which lies inside every mask checked in executeBindings. The first pass therefore
    // writes every view, including the underline on levelText.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any id other than 190 yields false, so the caller can tell that this layout has no such
    // variable.
    boolean variableSet = true;
    // 190: creatorUserInfo
    if (190 == variableId) {
      setCreatorUserInfo((GetUserCreatorInfoReq.CreatorUserInfoData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCreatorUserInfo(
      @Nullable GetUserCreatorInfoReq.CreatorUserInfoData creatorUserInfo) {
    // Moves the change listener in slot 0 from the previous object to the new one before the field
    // is replaced. After that, onFieldChange hears changes only from the current object, and a
    // null value simply unregisters.
    updateRegistration(0, creatorUserInfo);
    this.creatorUserInfo = creatorUserInfo;
    synchronized(this) {
      // Bit 0x1 is part of masks 0xb, 0xd and 0x9, so replacing the object refreshes the follow,
      // avatar and name groups together.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(190);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns the value rather than OR-ing it, discarding any pending bits. 0x8 alone still
      // satisfies every mask, so nothing is lost.
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any bit counts as pending, including branch bits, so this stays true until executeBindings
      // resets the field to 0.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 is ever registered. Returning true tells the framework the change needs a
    // rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeCreatorUserInfo((GetUserCreatorInfoReq.CreatorUserInfoData) object, fieldId);
    }
    return false;
  }

  private boolean onChangeCreatorUserInfo(
      GetUserCreatorInfoReq.CreatorUserInfoData creatorUserInfo,
      int fieldId) {
    // 0: whole object
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    // 64: followed
    else if (fieldId == 64) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    // 76: ico
    else if (fieldId == 76) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    // Property ids other than 0, 64 and 76 return false, so changes to them never trigger a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;

    // Copying and zeroing under the lock means a change that arrives during this pass sets fresh
    // bits for the next pass instead of being wiped out.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    GetUserCreatorInfoReq.CreatorUserInfoData creatorUserInfo = this.creatorUserInfo;
    String followTextString;
    String creatorUserInfoSignature;
    String creatorUserInfoIcoBorderColor;
    Drawable followBackground;
    String creatorUserInfoIco;
    String creatorUserInfoIdentityIco;
    boolean creatorUserInfoHighIdentityLevel;
    boolean identityIcoNotEmpty;
    boolean notYourself;
    int followTextColor;

    // 0xf covers bits 0x1 to 0x8. The derived masks are 0xb = object|followed|all, 0xd =
    // object|ico|all and 0x9 = object|all. Example: a followed change alone sets 0x2, which
    // matches 0xb but not 0x9 or 0xd, so only the follow text is rewritten.
    if ((dirtyFlags & 0xfL) != 0) {
      if ((dirtyFlags & 0xbL) != 0) {
        // With a null object, followed stays false, so the follow-state text, white colour and
        // f76260 shape are shown.
        boolean followed = false;
        if (creatorUserInfo != null) {
          followed = creatorUserInfo.isFollowed();
        }
        if ((dirtyFlags & 0xbL) != 0) {
          if (followed) {
            dirtyFlags |= 0x20L | 0x80L | 0x200L;
          }
          else {
            dirtyFlags |= 0x10L | 0x40L | 0x100L;
          }
        }
        // Followed true gives colour c22, the followed string and the c22 stroke shape. False
        // gives white, the follow string and the f76260 shape.
        followTextColor = ViewDataBinding.getColorFromResource(this.followText, followed ? R.color.c22 : R.color.white);
        followBackground = AppCompatResources.getDrawable(this.followText.getContext(), followed ? R.drawable.shape_corner18_with_c22_stroke : R.drawable.shape_corner18_with_f76260);
        followTextString = followed ? this.followText.getResources().getString(R.string.followed) : this.followText.getResources().getString(R.string.follow);
      }
      else {
        followTextString = null;
        followBackground = null;
        followTextColor = 0;
      }

      // Avatar URL and border colour are read together, whenever the object, ico or full bits are
      // set. When the object is null, both stay null.
      if ((dirtyFlags & 0xdL) != 0 && creatorUserInfo != null) {
        creatorUserInfoIco = creatorUserInfo.getIco();
        creatorUserInfoIcoBorderColor = creatorUserInfo.getIcoBorderColor();
      }
      else {
        creatorUserInfoIco = null;
        creatorUserInfoIcoBorderColor = null;
      }

      if ((dirtyFlags & 0x9L) != 0) {
        boolean creatorUserInfoYourself;
        if (creatorUserInfo != null) {
          creatorUserInfoHighIdentityLevel = creatorUserInfo.isHighIdentityLevel();
          creatorUserInfoIdentityIco = creatorUserInfo.getIdentityIco();
          creatorUserInfoSignature = creatorUserInfo.getSignature();
          creatorUserInfoYourself = creatorUserInfo.isYourself();
        }
        else {
          creatorUserInfoIdentityIco = null;
          creatorUserInfoSignature = null;
          creatorUserInfoHighIdentityLevel = false;
          creatorUserInfoYourself = false;
        }
        if ((dirtyFlags & 0x9L) != 0) {
          // Records which identity branch was chosen. The 0x800 bit allows the official
          // certification to be read, and 0x400 the baby info.
          if (creatorUserInfoHighIdentityLevel) {
            dirtyFlags |= 0x800L;
          }
          else {
            dirtyFlags |= 0x400L;
          }
        }
        identityIcoNotEmpty = !TextUtils.isEmpty(creatorUserInfoIdentityIco);
        notYourself = !creatorUserInfoYourself;
      }
      else {
        creatorUserInfoSignature = null;
        creatorUserInfoIdentityIco = null;
        identityIcoNotEmpty = false;
        notYourself = false;
        creatorUserInfoHighIdentityLevel = false;
      }
    }
    else {
      followTextString = null;
      creatorUserInfoSignature = null;
      creatorUserInfoIcoBorderColor = null;
      followBackground = null;
      creatorUserInfoIco = null;
      creatorUserInfoIdentityIco = null;
      notYourself = false;
      identityIcoNotEmpty = false;
      creatorUserInfoHighIdentityLevel = false;
      followTextColor = 0;
    }
    // Only the getter for the chosen branch is called. The other value stays null, and
    // nameTextString picks between them using creatorUserInfoHighIdentityLevel.
    String creatorUserInfoOfficialCertification = (dirtyFlags & 0x800L) != 0 && creatorUserInfo != null ? creatorUserInfo.getOfficialCertification() : null;
    String creatorUserInfoBabyInfo = (dirtyFlags & 0x400L) != 0 && creatorUserInfo != null ? creatorUserInfo.getBabyInfo() : null;
    String nameTextString = (dirtyFlags & 0x9L) != 0 ? (creatorUserInfoHighIdentityLevel ? creatorUserInfoOfficialCertification : creatorUserInfoBabyInfo) : null;

    if ((dirtyFlags & 0x9L) != 0) {
      TextViewBindingAdapter.setText(this.nameText, nameTextString);
      TextViewBindingAdapter.setText(this.signatureText, creatorUserInfoSignature);
      // identityIcoNotEmpty and notYourself are passed to BindingAdapterUtil.goneUnless for the
      // identity icon and bottom layout. The icon image load still runs when the URL is null or
      // empty.
      BindingAdapterUtil.goneUnless(this.identityIcon, identityIcoNotEmpty);
      ImageViewBindingAdapterKt.loadImageWithCallback(this.identityIcon, creatorUserInfoIdentityIco, 0, 0.0F, null, null, false, 0, 0, 0, null, false);
      BindingAdapterUtil.goneUnless(this.bottomLayout, notYourself);
    }
    if ((dirtyFlags & 0xbL) != 0) {
      this.followText.setTextColor(followTextColor);
      TextViewBindingAdapter.setText(this.followText, followTextString);
      ViewBindingAdapter.setBackground(this.followText, followBackground);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      // Besides the URL and border colour, the avatar load receives a dimension resource and the
      // default_head drawable, both read from the view's resources on each pass.
      ImageViewBindingAdapterKt.loadImageWithCallback(this.avatarImage, creatorUserInfoIco, 0, this.avatarImage.getResources().getDimension(R.dimen.coup_detail_bottom_dialog_user_header_size), AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.default_head), creatorUserInfoIcoBorderColor, false, 0, 0, 0, null, false);
    }
    // Only the full-invalidate bit reaches here. The underline is applied after construction or
    // invalidateAll, not when the object or its properties change.
    if ((dirtyFlags & 0x8L) != 0) {
      TextViewBindingAdapterKt.setUnderline(this.levelText, true);
    }
  }
}
