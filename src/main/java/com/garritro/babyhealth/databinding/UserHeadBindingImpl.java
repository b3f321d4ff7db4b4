/*
 * Concrete binding that pushes a user's avatar and identity badge into the user_head views.
 * setUser and the field-change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, reads the user and its identity, and updates
 * each view only when a bit it depends on is set. Two observable slots are tracked, 0 for the user
 * and 1 for its identity, and the identity listener is re-registered on every rebind so a replaced
 * identity object is observed.
 */
package com.garritro.babyhealth.databinding;

import com.garritro.babyhealth.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.babyhealth.api.socialgraph.UserIdentityInfo;
import com.garritro.lib.databinding.ImageViewBindingAdapterKt;

public class UserHeadBindingImpl extends UserHeadBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final RelativeLayout containerLayout;

  public UserHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects three views into an array: index 0 the container, 1 the avatar, 2 the
    // identity icon.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private UserHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The count of 2 matches the two observed slots handled in onFieldChange.
    super(bindingComponent, root, 2
        , (com.garritro.lib.ui.view.CircleImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        );
    this.avatarView.setTag(null);
    this.identityIconView.setTag(null);
    this.containerLayout = (android.widget.RelativeLayout) bindings[0];
    this.containerLayout.setTag(null);
    setRootTag(root);
    // Replaces the initial all-ones flag value with only the full-rebind bit, so the first
    // executeBindings updates every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means executeBindings has work left; executeBindings clears the flags when it
      // runs.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only id 190 is accepted; any other id returns false so the caller knows the variable was not
    // handled.
    if (190 == variableId) {
      setUser((Feed.SimpleUserTagBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setUser(@Nullable Feed.SimpleUserTagBean User) {
    // Moves the slot 0 listener from the previous user to this one before the field is replaced,
    // so changes on the old user no longer mark the binding dirty.
    updateRegistration(0, User);
    this.mUser = User;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(190);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeUser((Feed.SimpleUserTagBean) object, fieldId);
      case 1 :
        return onChangeUserIdentity((UserIdentityInfo) object, fieldId);
    }
    return false;
  }
  // field ids are the generated binding property ids; 0 means all properties
  private boolean onChangeUser(Feed.SimpleUserTagBean User, int fieldId) {
    // 79 raises 0x2, the same bit a whole-identity change raises, and 76 raises 0x4, which only
    // the avatar mask 0x4f includes; any other id returns false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 79) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 76) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeUserIdentity(UserIdentityInfo UserIdentity, int fieldId) {
    // A whole-identity change raises 0x2, while colorValue, showIcon and icon raise 0x8, 0x10 and
    // 0x20 so only the views using that property are refreshed.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == BR.colorValue) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == BR.showIcon) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == BR.icon) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so a change arriving mid-bind sets fresh bits
      // for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // user
    Feed.SimpleUserTagBean user = mUser;
    // userIdentity
    UserIdentityInfo userIdentity = null;
    // userIdentity.showIcon
    boolean userIdentityShowIcon = false;
    // userIdentity.colorValue
    String userIdentityColorValue = null;
    // identityIconVisibility
    int identityIconVisibility = 0;
    // userIdentity.icon
    String userIdentityIcon = null;
    // ico
    String ico = null;

    // 0x7f covers every change bit from 0x1 to 0x40, so the user and identity are read for any
    // pending change.
    if ((dirtyFlags & 0x7fL) != 0) {
      // read user.identity
      userIdentity = user != null ? user.getIdentity() : null;
      // Re-registering on each pass keeps slot 1 pointed at the user's current identity, or clears
      // it when the user or identity is null.
      updateRegistration(1, userIdentity);

      if ((dirtyFlags & 0x63L) != 0) {
        // read userIdentity.icon
        userIdentityIcon = userIdentity != null ? userIdentity.getIcon() : null;
      }
      if ((dirtyFlags & 0x4fL) != 0) {
        // read userIdentity.colorValue
        userIdentityColorValue = userIdentity != null ? userIdentity.getColorValue() : null;
      }
      // 0x53 is full rebind, user, identity and showIcon; a showIcon change sets 0x10, which
      // passes this test but not 0x4f, so only visibility is reapplied and the avatar is not
      // reloaded.
      if ((dirtyFlags & 0x53L) != 0) {
        // read userIdentity.showIcon
        userIdentityShowIcon = userIdentity != null ? userIdentity.getShowIcon() : false;
        dirtyFlags |= userIdentityShowIcon ? 0x100L : 0x80L;
        // read userIdentity.showIcon?0:8
        identityIconVisibility = (userIdentityShowIcon) ? 0 : 8;
      }
      if ((dirtyFlags & 0x4fL) != 0) {
        // read user.ico
        ico = user != null ? user.getIco() : null;
      }
    }
    if ((dirtyFlags & 0x4fL) != 0) {
      // Reloads when 0x4f matches: full rebind, user, identity, the 0x4 user property or
      // colorValue; passes default_head and the user_header_size dimension along with the identity
      // color.
      ImageViewBindingAdapterKt.loadImageWithCallback(this.avatarView, ico, 0, this.avatarView.getResources().getDimension(R.dimen.user_header_size), AppCompatResources.getDrawable(this.avatarView.getContext(), R.drawable.default_head), userIdentityColorValue, false, 0, 0, 0, null, false);
    }
    if ((dirtyFlags & 0x53L) != 0) {
      // 0 is View.VISIBLE and 8 is View.GONE, so a null user, a null identity or showIcon false
      // hides the badge.
      this.identityIconView.setVisibility(identityIconVisibility);
    }
    if ((dirtyFlags & 0x63L) != 0) {
      // Reloads when 0x63 matches: full rebind, user, identity or icon; unlike the avatar, no
      // placeholder drawable or size is passed.
      ImageViewBindingAdapterKt.loadImageWithCallback(this.identityIconView, userIdentityIcon, 0, 0.0f, null, null, false, 0, 0, 0, null, false);
    }
  }
  // dirty flags; 0x40 requests a full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
