/*
 * Binds an expert profile header layout to an ExpertViewModel and an ExpertHeaderView.Callback.
 * The view model and six LiveData values it returns each own one registration slot and one bit of
 * mDirtyFlags: expert info, follow count, followed flag, fans count, loaded flag and follow
 * status. A change sets that bit and requests a rebind. executeBindings takes and clears the bits,
 * re-reads and re-registers only the LiveData whose bits are set, then writes the derived text,
 * images, drawable and visibility to the views. Clicks on seven views go through numbered listener
 * objects into onItemClick, which reads the current callback at click time.
 */
package com.garritro.babyhealth.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.socialgraph.ConsultDoctor;
import com.garritro.babyhealth.api.socialgraph.ExpertInfoBean;
import com.garritro.babyhealth.biz.mine.util.BindingConverters;
import com.garritro.babyhealth.biz.mine.util.ExpertLiveUtil;
import com.garritro.babyhealth.biz.mine.view.ExpertHeaderView;
import com.garritro.babyhealth.biz.mine.viewmodel.ExpertViewModel;
import com.garritro.babyhealth.generated.callback.OnClickListener;
import com.garritro.lib.databinding.ImageViewBindingAdapterKt;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class ExpertHomePageHeaderBindingImpl extends ExpertHomePageHeaderBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have an id but no binding expression, with their slot in the bindings array
     * (18 to 25). The bound views use slots 0 to 17 and are found by their layout tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_bg, 18);
        sViewsWithIds.put(R.id.top_corner_bg, 19);
        sViewsWithIds.put(R.id.follow_fans_view, 20);
        sViewsWithIds.put(R.id.separator_line, 21);
        sViewsWithIds.put(R.id.expert_live_view, 22);
        sViewsWithIds.put(R.id.header_list_separator, 23);
        sViewsWithIds.put(R.id.tab_view, 24);
        sViewsWithIds.put(R.id.tab_dynamic, 25);
    }

    /**
     * Bits: 0x1 expert info, 0x2 follow count, 0x4 view model, 0x8 followed flag, 0x10 fans count,
     * 0x20 loaded flag, 0x40 follow status, 0x80 callback, 0x100 full rebind. It starts at -1, so
     * every bit is set until the constructor's invalidateAll replaces it with 0x100. Every read
     * and write happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Each of the seven listeners is created once in the constructor and attached only on a full
     * rebind, when bit 0x100 is set.
     */
    @Nullable
    private final View.OnClickListener clickListener5;
    @Nullable
    private final View.OnClickListener clickListener1;
    @Nullable
    private final View.OnClickListener clickListener4;
    @Nullable
    private final View.OnClickListener clickListener7;
    @Nullable
    private final View.OnClickListener clickListener3;
    @Nullable
    private final View.OnClickListener clickListener6;
    @Nullable
    private final View.OnClickListener clickListener2;

    public ExpertHomePageHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 26-slot array with the tagged
        // views and the views listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ExpertHomePageHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, matching local field ids 0 to 6 in onFieldChange.
        // The views follow the parent constructor's parameter order, so a changed slot index or
        // order gives a ClassCastException or the wrong view.
        super(bindingComponent, root, 7
            , (android.view.View) bindings[17]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[11]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[16]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[14]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[10]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[22]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[2]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[3]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[7]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[8]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.ImageView) bindings[18]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[21]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[25]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.view.View) bindings[19]
            );
        // Once the views have been found, their binding tags are cleared so that later getTag
        // calls on these views do not see them.
        this.dividerView.setTag(null);
        this.titleText.setTag(null);
        this.nameText.setTag(null);
        this.followText.setTag(null);
        this.followLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.fansText.setTag(null);
        this.articleText.setTag(null);
        this.questionText.setTag(null);
        this.badgeImage.setTag(null);
        this.tabOneText.setTag(null);
        this.tabTwoText.setTag(null);
        this.tabThreeText.setTag(null);
        this.tabFourText.setTag(null);
        this.tabFiveText.setTag(null);
        this.arrowImage.setTag(null);
        this.levelText.setTag(null);
        // Slot 0 is the root layout, which this class keeps itself and does not pass to the
        // parent.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the root view to this binding so the data-binding runtime can find the binding
        // from the view later.
        setRootTag(root);
        // listeners
        clickListener5 = new com.garritro.babyhealth.generated.callback.OnClickListener(this, 5);
        clickListener1 = new com.garritro.babyhealth.generated.callback.OnClickListener(this, 1);
        clickListener4 = new com.garritro.babyhealth.generated.callback.OnClickListener(this, 4);
        clickListener7 = new com.garritro.babyhealth.generated.callback.OnClickListener(this, 7);
        clickListener3 = new com.garritro.babyhealth.generated.callback.OnClickListener(this, 3);
        clickListener6 = new com.garritro.babyhealth.generated.callback.OnClickListener(this, 6);
        clickListener2 = new com.garritro.babyhealth.generated.callback.OnClickListener(this, 2);
        // Runs after the listeners exist, so the first binding pass can attach them.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This replaces the bits instead of OR-ing them in; 0x100 alone is enough because
            // every mask tested in executeBindings includes it.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits whose rebind has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration or updateRegistration.
        // Returning true tells the base class that a rebind is needed; an unknown id returns false
        // and nothing happens.
        switch (localFieldId) {
            case 0 :
                return onExpertInfoChanged((androidx.lifecycle.MutableLiveData<com.garritro.babyhealth.api.socialgraph.ExpertInfoBean>) object, fieldId);
            case 1 :
                return onFollowCountChanged((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
            case 2 :
                return onViewModelChanged((com.garritro.babyhealth.biz.mine.viewmodel.ExpertViewModel) object, fieldId);
            case 3 :
                return onExpandChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onLiveCountChanged((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
            case 5 :
                return onLiveStateChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onFollowStatusChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (BR._all) marks the bit; any other fieldId is ignored and
     * causes no rebind. The six handlers below follow the same rule, each for its own bit.
     */
    private boolean onViewModelChanged(com.garritro.babyhealth.biz.mine.viewmodel.ExpertViewModel ViewModel, int fieldId) {
        if (fieldId == com.garritro.babyhealth.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 covers the followed flag that selects the expand or fold label on titleText.
     */
    private boolean onExpandChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Expand, int fieldId) {
        if (fieldId == com.garritro.babyhealth.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1 covers everything derived from ExpertInfoBean, which is most of the header.
     */
    private boolean onExpertInfoChanged(androidx.lifecycle.MutableLiveData<com.garritro.babyhealth.api.socialgraph.ExpertInfoBean> ExpertInfo, int fieldId) {
        if (fieldId == com.garritro.babyhealth.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 covers the fans count shown on tabFourText.
     */
    private boolean onLiveCountChanged(androidx.lifecycle.MutableLiveData<java.lang.Long> LiveCount, int fieldId) {
        if (fieldId == com.garritro.babyhealth.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 covers the follow count shown on levelText.
     */
    private boolean onFollowCountChanged(androidx.lifecycle.MutableLiveData<java.lang.Long> FollowCount, int fieldId) {
        if (fieldId == com.garritro.babyhealth.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 covers the follow status that picks the arrowImage background.
     */
    private boolean onFollowStatusChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> FollowStatus, int fieldId) {
        if (fieldId == com.garritro.babyhealth.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 covers the loaded flag that shows or hides titleText.
     */
    private boolean onLiveStateChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> LiveState, int fieldId) {
        if (fieldId == com.garritro.babyhealth.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.garritro.babyhealth.biz.mine.viewmodel.ExpertViewModel ViewModel) {
        // Moves observation in slot 2 from the old view model to the new one. Its bit 0x4 is in
        // every LiveData mask, so a new view model makes the next pass re-read all six LiveData.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // 54 is the same variable id that setVariable sends to this setter.
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void setCallback(@Nullable com.garritro.babyhealth.biz.mine.view.ExpertHeaderView.Callback Callback) {
        // No observer is registered here: each click reads mCallback when it happens, so a new
        // callback takes effect without rewriting any view.
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // sets its bit again and requests another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExpertViewModel viewModel = mViewModel;
        int expertInfoConsultExpertGetValue = 0;
        java.lang.String expertInfoName = null;
        java.lang.String expertInfoExpertIco = null;
        boolean expertInfoUserNotSelf = false;
        int expertInfoConsultExpertGetVisibility = 0;
        int expertIdentificationVisibility = 0;
        java.lang.String doctorTitle = null;
        java.lang.String ico = null;
        java.lang.String liveSFollowCount = null;
        int liveStateVisibility = 0;
        java.lang.String doctorName = null;
        java.lang.String expandText = null;
        java.lang.String liveSFansCount = null;
        java.lang.String expertInfoExpertIdentification = null;
        java.lang.String expertInfoIntroduction = null;
        java.lang.String expertInfoExpertIntroduction = null;
        Drawable expertHeaderViewFollowedDrawFollow = null;

        // 0x17f is bits 0x1 to 0x40 plus 0x100; when only 0x80 (callback) is set, no value is
        // recomputed.
        if ((dirtyFlags & 0x17fL) != 0) {

            // 0x105 means the expert info, the view model, or a full rebind changed.
            if ((dirtyFlags & 0x105L) != 0) {
                LiveData<ExpertInfoBean> viewModelExpertInfo = null;
                if (viewModel != null) {
                    viewModelExpertInfo = viewModel.getExpertInfo();
                }
                // Registering on every pass moves observation to whichever LiveData the current
                // view model returns, or drops it when the view model is null.
                updateLiveDataRegistration(0, viewModelExpertInfo);

                ExpertInfoBean viewModelExpertInfoValue = (viewModelExpertInfo != null) ? viewModelExpertInfo.getValue() : null;

                ConsultDoctor expertInfoConsultDoctorInfo = null;
                java.lang.String expertInfoUserId = null;
                // With a null bean, all strings stay null and isConsultExpert stays 0.
                if (viewModelExpertInfoValue != null) {
                    expertInfoName = viewModelExpertInfoValue.getExpertName();
                    expertInfoConsultDoctorInfo = viewModelExpertInfoValue.getConsultDoctorInfo();
                    expertInfoUserId = viewModelExpertInfoValue.getUserId();
                    expertInfoIntroduction = viewModelExpertInfoValue.getIntroduction();
                    expertInfoConsultExpertGetValue = viewModelExpertInfoValue.isConsultExpert();
                    expertInfoExpertIntroduction = viewModelExpertInfoValue.getExpertIntroduction();
                    expertInfoExpertIco = viewModelExpertInfoValue.getExpertIco();
                    expertInfoExpertIdentification = viewModelExpertInfoValue.getExpertIdentification();
                }

                java.lang.String hospitalTitle = null;
                java.lang.String personalTitle = null;
                java.lang.String department = null;
                if (expertInfoConsultDoctorInfo != null) {
                    personalTitle = expertInfoConsultDoctorInfo.getPersonalTitle();
                    department = expertInfoConsultDoctorInfo.getDepartment();
                    ico = expertInfoConsultDoctorInfo.getIco();
                    doctorName = expertInfoConsultDoctorInfo.getName();
                    hospitalTitle = expertInfoConsultDoctorInfo.getHospitalTitle();
                }

                // The id passed here may be null when there is no bean.
                boolean expertInfoUserIsSelf = ExpertLiveUtil.isSelf(expertInfoUserId);
                // Example: isConsultExpert 1 gives visibility 0 (VISIBLE) to dividerView and
                // followLayout; 0, or no bean, gives 8 (GONE).
                boolean expertInfoConsultExpertGetValue1 = (expertInfoConsultExpertGetValue) == (1);
                // TextUtils.isEmpty is true for both null and "", so either one hides tabTwoText
                // with 8 (GONE).
                boolean expertIdentificationEmpty = TextUtils.isEmpty(expertInfoExpertIdentification);
                if((dirtyFlags & 0x105L) != 0) {
                    if(expertInfoConsultExpertGetValue1) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x105L) != 0) {
                    if(expertIdentificationEmpty) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                // With no ConsultDoctor, all three arguments are null.
                doctorTitle = ExpertLiveUtil.formatDoctorTitle(hospitalTitle, personalTitle, department);
                expertInfoUserNotSelf = !(expertInfoUserIsSelf);
                expertInfoConsultExpertGetVisibility = expertInfoConsultExpertGetValue1 ? 0 : 8;
                expertIdentificationVisibility = expertIdentificationEmpty ? 8 : 0;
            }
            if ((dirtyFlags & 0x106L) != 0) {
                LiveData<java.lang.Long> viewModelFollowCount = null;
                if (viewModel != null) {
                    viewModelFollowCount = viewModel.getFollowCount();
                }
                updateLiveDataRegistration(1, viewModelFollowCount);

                // safeUnbox turns a null Long into 0, so an unset follow count shows as "0".
                liveSFollowCount = java.lang.String.valueOf(ViewDataBinding.safeUnbox(
                        (viewModelFollowCount != null) ? viewModelFollowCount.getValue() : null));
            }
            if ((dirtyFlags & 0x10cL) != 0) {
                LiveData<java.lang.Boolean> viewModelExpand = null;
                if (viewModel != null) {
                    // The followed flag fills slot 3. true selects R.string.expand, while false or
                    // null selects R.string.fold.
                    viewModelExpand = viewModel.getFollowed();
                }
                updateLiveDataRegistration(3, viewModelExpand);

                boolean expandValue = ViewDataBinding.safeUnbox((viewModelExpand != null) ? viewModelExpand.getValue() : null);
                if((dirtyFlags & 0x10cL) != 0) {
                    if(expandValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                expandText = expandValue ? titleText.getResources().getString(R.string.expand) : titleText.getResources().getString(R.string.fold);
            }
            if ((dirtyFlags & 0x114L) != 0) {
                LiveData<java.lang.Long> viewModelFansCount = null;
                if (viewModel != null) {
                    viewModelFansCount = viewModel.getFansCount();
                }
                updateLiveDataRegistration(4, viewModelFansCount);

                // Same null rule as the follow count: a missing fans count shows as "0".
                liveSFansCount = java.lang.String.valueOf(ViewDataBinding.safeUnbox(
                        (viewModelFansCount != null) ? viewModelFansCount.getValue() : null));
            }
            if ((dirtyFlags & 0x124L) != 0) {
                LiveData<java.lang.Boolean> viewModelLiveState = null;
                if (viewModel != null) {
                    // The loaded flag fills slot 5. false or null gives 8 (GONE) for titleText,
                    // true gives 0 (VISIBLE).
                    viewModelLiveState = viewModel.getHasLoaded();
                }
                updateLiveDataRegistration(5, viewModelLiveState);

                boolean liveStateValue = ViewDataBinding.safeUnbox((viewModelLiveState != null) ? viewModelLiveState.getValue() : null);
                if((dirtyFlags & 0x124L) != 0) {
                    if(liveStateValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                liveStateVisibility = liveStateValue ? 0 : 8;
            }
            if ((dirtyFlags & 0x144L) != 0) {
                LiveData<java.lang.Integer> viewModelFollowStatus = null;
                if (viewModel != null) {
                    viewModelFollowStatus = viewModel.getFollowStatus();
                }
                updateLiveDataRegistration(6, viewModelFollowStatus);

                int followStatusValue = ViewDataBinding.safeUnbox((viewModelFollowStatus != null) ? viewModelFollowStatus.getValue() : null);
                // Status 1 selects ic_expert_followed; any other value, including null unboxed to
                // 0, selects ic_expert_follow.
                boolean followFollowed = (followStatusValue) == (1);
                if((dirtyFlags & 0x144L) != 0) {
                    if(followFollowed) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                expertHeaderViewFollowedDrawFollow = AppCompatResources.getDrawable(arrowImage.getContext(),
                    followFollowed ? R.drawable.ic_expert_followed : R.drawable.ic_expert_follow);
            }
        }

        // View writes are grouped by the same masks, so views whose values did not change are not
        // touched.
        if ((dirtyFlags & 0x105L) != 0) {
            this.dividerView.setVisibility(expertInfoConsultExpertGetVisibility);
            // After each visibility change, VdsAgent is told the view and its new visibility.
            VdsAgent.onSetViewVisibility(this.dividerView, expertInfoConsultExpertGetVisibility);
            TextViewBindingAdapter.setText(this.followText, doctorTitle);
            this.followLayout.setVisibility(expertInfoConsultExpertGetVisibility);
            VdsAgent.onSetViewVisibility(this.followLayout, expertInfoConsultExpertGetVisibility);
            // The avatar loads from the doctor's ico and the badge from the expert's ico, with the
            // same arguments apart from the second number.
            ImageViewBindingAdapterKt.loadImageWithCallback(this.avatarImage, ico, 6, 0.0F, null, null, false, 0, 0, 0, null, false);
            TextViewBindingAdapter.setText(this.fansText, doctorName);
            TextViewBindingAdapter.setText(this.articleText, expertInfoIntroduction);
            TextViewBindingAdapter.setText(this.questionText, expertInfoExpertIntroduction);
            ImageViewBindingAdapterKt.loadImageWithCallback(this.badgeImage, expertInfoExpertIco, 44, 0.0F, null, null, false, 0, 0, 0, null, false);
            TextViewBindingAdapter.setText(this.tabOneText, expertInfoName);
            TextViewBindingAdapter.setText(this.tabTwoText, expertInfoExpertIdentification);
            this.tabTwoText.setVisibility(expertIdentificationVisibility);
            VdsAgent.onSetViewVisibility(this.tabTwoText, expertIdentificationVisibility);
            // The visibility comes from the negated ExpertLiveUtil.isSelf result through
            // BindingConverters.
            this.arrowImage.setVisibility(BindingConverters.toVisibility(expertInfoUserNotSelf));
        }
        if ((dirtyFlags & 0x124L) != 0) {
            this.titleText.setVisibility(liveStateVisibility);
            VdsAgent.onSetViewVisibility(this.titleText, liveStateVisibility);
        }
        if ((dirtyFlags & 0x10cL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, expandText);
        }
        // Listeners never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x100L) != 0) {
            this.titleText.setOnClickListener(clickListener6);
            this.nameText.setOnClickListener(clickListener7);
            this.tabThreeText.setOnClickListener(clickListener3);
            this.tabFourText.setOnClickListener(clickListener4);
            this.tabFiveText.setOnClickListener(clickListener1);
            this.arrowImage.setOnClickListener(clickListener5);
            this.levelText.setOnClickListener(clickListener2);
        }
        if ((dirtyFlags & 0x114L) != 0) {
            TextViewBindingAdapter.setText(this.tabFourText, liveSFansCount);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            ViewBindingAdapter.setBackground(this.arrowImage, expertHeaderViewFollowedDrawFollow);
        }
        if ((dirtyFlags & 0x106L) != 0) {
            TextViewBindingAdapter.setText(this.levelText, liveSFollowCount);
        }
    }
    // callbacks
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        boolean callbackArg1 = false;
        // 1 (tabFiveText) and 2 (levelText) call onUserInfoClick; 3 (tabThreeText) and 4
        // (tabFourText) call onUserHomeClick; 5 (arrowImage) calls onFollowClick; 6 (titleText)
        // calls onToggleExpand; 7 (nameText) calls onConsultClick.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                ExpertHeaderView.Callback callback = mCallback;
                callbackArg1 = (callback) != (null);
                if (callbackArg1) {
                    callback.onUserInfoClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ExpertHeaderView.Callback callback = mCallback;
                callbackArg1 = (callback) != (null);
                if (callbackArg1) {
                    callback.onUserInfoClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                ExpertHeaderView.Callback callback = mCallback;
                callbackArg1 = (callback) != (null);
                if (callbackArg1) {
                    callback.onUserHomeClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                ExpertHeaderView.Callback callback = mCallback;
                callbackArg1 = (callback) != (null);
                if (callbackArg1) {
                    callback.onUserHomeClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                ExpertHeaderView.Callback callback = mCallback;
                callbackArg1 = (callback) != (null);
                if (callbackArg1) {
                    callback.onFollowClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                ExpertHeaderView.Callback callback = mCallback;
                callbackArg1 = (callback) != (null);
                if (callbackArg1) {
                    callback.onToggleExpand();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                ExpertHeaderView.Callback callback = mCallback;
                callbackArg1 = (callback) != (null);
                if (callbackArg1) {
                    callback.onConsultClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An unknown id returns false, so the caller can tell that this layout has no such
        // variable.
        boolean variableSet = true;
        if (11 == variableId) {
            setCallback((com.garritro.babyhealth.biz.mine.view.ExpertHeaderView.Callback) variable);
        }
        else if (54 == variableId) {
            setViewModel((com.garritro.babyhealth.biz.mine.viewmodel.ExpertViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
