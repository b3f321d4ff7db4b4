/*
 * Binds a CreatorUserInfoData object to the share_user_edit views by loading its icon and border
 * color into the circular header image. The long mask dirtyFlags records what changed: bit 1 for a
 * new object or a whole-object change, bit 2 for property 76, and bit 4 for invalidateAll. Setters
 * and change callbacks set bits and request a rebind. executeBindings takes and clears the mask
 * under the lock before it touches any view. The object is observed through local field slot 0, so
 * its property changes arrive through onFieldChange.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.lib.api.user.GetUserCreatorInfoReq;
import com.garritro.lib.databinding.ImageViewBindingAdapterKt;
import com.garritro.lib.ui.view.CircleImageView;

public class ShareUserEditBindingImpl extends ShareUserEditBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    @NonNull
    private final RelativeLayout rootLayout;
    private long dirtyFlags;

    static {
        // Maps each view that has an id to its slot in the bindings array. Slots 0 and 1, the root
        // and the header, are absent because they are found by their tags, which is why the
        // constructor clears those two tags.
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.close, 2);
        sparseIntArray.put(R.id.edit_layout, 3);
        sparseIntArray.put(R.id.content_editor, 4);
        sparseIntArray.put(R.id.tip, 5);
        sparseIntArray.put(R.id.remind_text, 6);
        sparseIntArray.put(R.id.generate, 7);
    }

    public ShareUserEditBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings fills an 8-slot array, indices 0 to 7, one slot per view that the private
        // constructor reads.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    private boolean onChangeCreatorUserInfo(GetUserCreatorInfoReq.CreatorUserInfoData creatorUserInfoData, int fieldId) {
        // Field id 0 means the whole object changed; returning true tells the base class that a
        // rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        // Only property id 76 matters here; any other property change is reported as not handled.
        if (fieldId != 76) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // com.garritro.babyhealth.databinding.ShareUserEditBinding
    public void setCreatorUserInfo(@Nullable GetUserCreatorInfoReq.CreatorUserInfoData creatorUserInfoData) {
        // Registering slot 0 first moves change listening from the previous object to the new one,
        // so the old object stops causing rebinds.
        updateRegistration(0, creatorUserInfoData);
        this.creatorUserInfo = creatorUserInfoData;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // 190 is the same variable id that setVariable accepts for this object.
        notifyPropertyChanged(190);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeCreatorUserInfo((GetUserCreatorInfoReq.CreatorUserInfoData) object, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String ico = null;
        GetUserCreatorInfoReq.CreatorUserInfoData creatorUserInfoData = this.creatorUserInfo;
        // Example: after a property 76 change the mask is 2, and the image is still reloaded
        // because mask 7 covers bits 1, 2 and 4 together.
        String icoBorderColor = ((dirty & 7) == 0 || creatorUserInfoData == null) ? null : creatorUserInfoData.getIcoBorderColor();
        if ((dirty & 7) != 0) {
            // With a null object, both ico and icoBorderColor stay null, and the loader still runs
            // with those null values.
            if (creatorUserInfoData != null) {
                ico = creatorUserInfoData.getIco();
            }
            CircleImageView circleImageView = this.header;
            ImageViewBindingAdapterKt.loadImageWithCallback(circleImageView, ico, 0, circleImageView.getResources().getDimension(R.dimen.user_header_size), AppCompatResources.getDrawable(this.header.getContext(), R.drawable.default_head), icoBorderColor, false, 0, 0, 0, null, false);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (190 != variableId) {
            return false;
        }
        setCreatorUserInfo((GetUserCreatorInfoReq.CreatorUserInfoData) variable);
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    private ShareUserEditBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 1, (TextView) bindings[2], (EditText) bindings[4], (RelativeLayout) bindings[3], (TextView) bindings[7], (CircleImageView) bindings[1], (TextView) bindings[6], (TextView) bindings[5]);
        // -1 sets every bit so that the first pass treats all inputs as dirty. invalidateAll then
        // narrows the mask to 4, which still passes the 7 test.
        this.dirtyFlags = -1L;
        this.header.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.rootLayout = relativeLayout;
        relativeLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
