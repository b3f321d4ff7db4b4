/*
 * Renders a FeedExpertContentBean into the ext item row. setBean stores the bean, sets dirty bit
 * 0x1 and requests a rebind; executeBindings later copies the bean's cover URL, title and little
 * tag into the views. The little tag view is hidden unless its text is non-empty. The dirty flags
 * are swapped under the object's lock, so an update that arrives during a binding pass triggers
 * another pass.
 */
package com.garritro.babyhealth.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garritro.babyhealth.api.socialgraph.FeedExpertContentBean;
import com.garritro.lib.databinding.ImageViewBindingAdapterKt;
import com.garritro.lib.util.BindingAdapterUtil;

public class ExtItemViewBindingImpl extends ExtItemViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are mapped by ID alone; all four slots come from binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout rootLayout;

    public ExtItemViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The four slots hold the root (0), cover image (1), little tag (2) and title (3).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ExtItemViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.coverImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.littleTag.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 48 is the bean's variable ID; other IDs return false.
        if (48 == variableId) {
            setBean((FeedExpertContentBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the invalidate-all bit and falls inside the 0x3 mask checked in
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setBean(@Nullable FeedExpertContentBean Bean) {
        this.bean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanCoverImg = null;
        java.lang.String beanTitle = null;
        java.lang.String beanLittleTag = null;
        boolean beanLittleTagIsNotEmpty = false;
        FeedExpertContentBean bean = this.bean;

        // Example: a bean whose little tag is "" gives beanLittleTagIsNotEmpty false, so the tag
        // view is gone; a null bean leaves all three strings null, and TextUtils.isEmpty(null) is
        // true, with the same result.
        if ((dirtyFlags & 0x3L) != 0) {

            if(bean != null) {
                // read bean.coverImg
                beanCoverImg = bean.getCoverImg();
                // read bean.title
                beanTitle = bean.getTitle();
                // read bean.littleTag
                beanLittleTag = bean.getLittleTag();
            }

            // read !TextUtils.isEmpty(bean.littleTag)
            beanLittleTagIsNotEmpty = !TextUtils.isEmpty(beanLittleTag);
        }
        // Views are written only on a bean change or invalidation.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindingAdapterKt.loadImageWithCallback(this.coverImage, beanCoverImg, 6, 0.0f, null, null, false, 0, 0, 0, null, false);
            TextViewBindingAdapter.setText(this.littleTag, beanLittleTag);
            // The text is set before the visibility, so a hidden tag view still holds the latest
            // (empty) text.
            BindingAdapterUtil.goneUnless(this.littleTag, beanLittleTagIsNotEmpty);
            TextViewBindingAdapter.setText(this.title, beanTitle);
        }
    }

    /**
     * All bits set at first, so a pass is pending until the first executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
