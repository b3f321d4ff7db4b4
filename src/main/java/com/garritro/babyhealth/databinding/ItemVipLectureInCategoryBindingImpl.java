/*
 * Binds one row of two lecture cards to a CategoryLectureInfo. The left LectureInfo fills the
 * first container with its picture, title and lecturer, the right one fills the second container,
 * and a side that is null hides its container. Each setter stores a listener or the data object,
 * sets a bit in dirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits and touches only the views whose bits are set. Bit 0x1 is the play listener, 0x2 the click
 * listener, 0x4 the lecture info and 0x8 a full refresh from invalidateAll.
 */
package com.garritro.babyhealth.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garritro.babyhealth.api.vip.CategoryLectureInfo;
import com.garritro.babyhealth.api.vip.LectureInfo;
import com.garritro.lib.databinding.ImageViewBindingAdapterKt;
import com.garritro.lib.ui.view.BaseTextView;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class ItemVipLectureInCategoryBindingImpl extends ItemVipLectureInCategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts as -1 so every bit reads dirty until the constructor's invalidateAll replaces it with
     * 0x8.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final BaseTextView mboundView3;
    @NonNull
    private final BaseTextView mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final ImageView mboundView6;
    @NonNull
    private final BaseTextView mboundView7;
    @NonNull
    private final BaseTextView mboundView8;

    public ItemVipLectureInCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
            // Asks mapBindings for 9 views, and the private constructor casts indexes 0 to 8 to
            // fixed view types, so the layout and these casts must agree or the casts throw.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemVipLectureInCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no data object is observed for field changes, which is
        // why onFieldChange returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag on each bound view removes the marker mapBindings used to find it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (BaseTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (BaseTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (BaseTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (BaseTextView) bindings[8];
        this.mboundView8.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 overlaps every mask tested in executeBindings (0xc, 0xa and 0x9), so one
                // pass after this rewrites all views.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial 0x8, counts as pending work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unmatched id leaves variableSet false, so the caller learns this layout has no such
        // variable, and a value of the wrong type fails the cast with ClassCastException.
        if (126 == variableId) {
            setPlayClickListener((android.view.View.OnClickListener) variable);
        }
        else if (88 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (197 == variableId) {
            setLectureInfo((com.garritro.babyhealth.api.vip.CategoryLectureInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayClickListener(@Nullable View.OnClickListener PlayClickListener) {
        this.mPlayClickListener = PlayClickListener;
        synchronized(this) {
            // Sets only bit 0x1, so the next pass resets just the second container's listener.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 alone passes only the 0xa test, so only the first container's click listener
            // is reset.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public void setLectureInfo(@Nullable CategoryLectureInfo LectureInfo) {
        this.mLectureInfo = LectureInfo;
        synchronized(this) {
            // Bit 0x4 passes the 0xc test, which rereads both sides and rewrites the visibility,
            // images and texts of both cards.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(197);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a setter that runs during this
            // pass sets fresh bits and requests another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener playClickListener = mPlayClickListener;
        android.view.View.OnClickListener clickListener = mClickListener;
        int mlectureInfoRightVisibleGone = 0;
        java.lang.String mlectureInfoRightPic = null;
        java.lang.String mlectureInfoRightTitle = null;
        java.lang.String mlectureInfoRightLecturer = null;
        int mlectureInfoLeftVisibleGone = 0;
        java.lang.String mlectureInfoLeftPic = null;
        java.lang.String mlectureInfoLeftTitle = null;
        java.lang.String mlectureInfoLeftLecturer = null;
        CategoryLectureInfo lectureInfo = mLectureInfo;
        LectureInfo lectureInfoLeft = null;
        LectureInfo lectureInfoRight = null;
        boolean lectureInfoLeftNull = false;
        boolean lectureInfoRightNull = false;

        // 0xc is 0x4 | 0x8, so the data is read only when the lecture info changed or a full
        // refresh is due; otherwise the locals keep their defaults, and the view block below uses
        // the same mask, so they are never written.
        if ((dirtyFlags & 0xcL) != 0) {



                // A null lectureInfo leaves both sides null, which hides both containers and
                // passes null for every picture and text.
                if (lectureInfo != null) {
                    // read lectureInfo.left
                    lectureInfoLeft = lectureInfo.getLeft();
                    // read lectureInfo.right
                    lectureInfoRight = lectureInfo.getRight();
                }


                if (lectureInfoLeft != null) {
                    // read lectureInfo.left.pic
                    mlectureInfoLeftPic = lectureInfoLeft.getPic();
                    // read lectureInfo.left.title
                    mlectureInfoLeftTitle = lectureInfoLeft.getTitle();
                    // read lectureInfo.left.lecturer
                    mlectureInfoLeftLecturer = lectureInfoLeft.getLecturer();
                }
            // read lectureInfo.left == null
            lectureInfoLeftNull = (lectureInfoLeft) == (null);
            // read lectureInfo.right == null
            lectureInfoRightNull = (lectureInfoRight) == (null);
            if((dirtyFlags & 0xcL) != 0) {
                if(lectureInfoLeftNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(lectureInfoRightNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                if (lectureInfoRight != null) {
                    // read lectureInfo.right.lecturer
                    mlectureInfoRightLecturer = lectureInfoRight.getLecturer();
                    // read lectureInfo.right.pic
                    mlectureInfoRightPic = lectureInfoRight.getPic();
                    // read lectureInfo.right.title
                    mlectureInfoRightTitle = lectureInfoRight.getTitle();
                }

            // read lectureInfo.left == null ? View.GONE : View.VISIBLE
            mlectureInfoLeftVisibleGone = ((lectureInfoLeftNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read lectureInfo.right == null ? View.GONE : View.VISIBLE
            mlectureInfoRightVisibleGone = ((lectureInfoRightNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0xa is 0x2 | 0x8: the click listener changed, or a full refresh is due.
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView1.setOnClickListener(clickListener);
        }
        // 0x9 is 0x1 | 0x8, and the play listener goes on the second container, mboundView5.
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView5.setOnClickListener(playClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Example: a left lecture with a null right one gives VISIBLE here and GONE for
            // mboundView5, and the right picture and texts are set to null.
            this.mboundView1.setVisibility(mlectureInfoLeftVisibleGone);
            // Each visibility change is also reported to VdsAgent with the same value.
            VdsAgent.onSetViewVisibility(this.mboundView1, mlectureInfoLeftVisibleGone);
            // The picture URL is null when the left side is missing, and the other arguments are
            // the same constants used for the right card's image.
            ImageViewBindingAdapterKt.loadImageWithCallback(this.mboundView2, mlectureInfoLeftPic, 6, 0f, null, null, false, 0, 0, 0, null, false);
            TextViewBindingAdapter.setText(this.mboundView3, mlectureInfoLeftTitle);
            TextViewBindingAdapter.setText(this.mboundView4, mlectureInfoLeftLecturer);
            this.mboundView5.setVisibility(mlectureInfoRightVisibleGone);
            VdsAgent.onSetViewVisibility(this.mboundView5, mlectureInfoRightVisibleGone);
            ImageViewBindingAdapterKt.loadImageWithCallback(this.mboundView6, mlectureInfoRightPic, 6, 0f, null, null, false, 0, 0, 0, null, false);
            TextViewBindingAdapter.setText(this.mboundView7, mlectureInfoRightTitle);
            TextViewBindingAdapter.setText(this.mboundView8, mlectureInfoRightLecturer);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change has to be handled.
        return false;
    }
}
