/*
 * Connects a ConsultCallViewModel to a call layout of twelve views, so that the model's waiting
 * flag, state text, icon, name, remaining-time text and two on/off flags drive text, visibility,
 * an avatar image and two backgrounds. setModel and change callbacks from the model only set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, reads just the model properties whose bits are set, and updates just the views that depend
 * on them. invalidateAll sets a bit that every mask includes, so the first pass refreshes every
 * view.
 */
package com.garritro.babyhealth.databinding;

import com.garritro.babyhealth.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.consult.model.ConsultCallViewModel;
import com.garritro.lib.databinding.ImageViewBindingAdapterKt;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.util.BindingAdapterUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class ConsultCallViewBindingImpl extends ConsultCallViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view IDs to slots in the array that mapBindings fills. These three views get slots
        // 9 to 11, the root takes slot 0, and the bound views fill slots 1 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hint, 9);
        sViewsWithIds.put(R.id.bottom_layout, 10);
        sViewsWithIds.put(R.id.hangup, 11);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with the
     * single full-refresh bit.
     */
    private long mDirtyFlags = -1;

    public ConsultCallViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, slots 0 through 11, and the casts in the private
        // constructor depend on this numbering.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ConsultCallViewBindingImpl(DataBindingComponent bindingComponent, View root,
                                       Object[] bindings) {
        // 1 is the number of observed local fields. Slot 0 is the model, registered in setModel.
        super(bindingComponent, root, 1
                , (TextView) bindings[7]
                , (LinearLayout) bindings[10]
                , (TextView) bindings[2]
                , (Button) bindings[1]
                , (TextView) bindings[11]
                , (CircleImageView) bindings[3]
                , (TextView) bindings[9]
                , (View) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (View) bindings[8]
        );
        // Clears the tags that mapBindings used to find these views, so the views are left without
        // a tag after mapping.
        this.headerText.setTag(null);
        this.secondText.setTag(null);
        this.actionButton.setTag(null);
        this.avatar.setTag(null);
        this.divider.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeText.setTag(null);
        this.statusText.setTag(null);
        this.bottomDivider.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views show the model's values once one is set, or
        // the defaults while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is part of every mask in executeBindings (0x103, 0x105, 0x109, 0x111, 0x121,
            // 0x141, 0x181), so this one bit makes every view update.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left uncleared by executeBindings means a bind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 10: the model variable
        if (10 == variableId) {
            setModel((ConsultCallViewModel) variable);
        } else {
            // Any other id is rejected, and returning false tells the caller this binding has no
            // such variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable ConsultCallViewModel Model) {
        // Moves observation in slot 0 from the old model to the new one, so the new model's
        // property changes arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            // 0x1 marks the whole model as dirty. Every mask includes 0x1, so a new model
            // refreshes every view.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 10 changed, before the rebind is
        // requested.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only slot 0 is registered, so any other slot is ignored.
                return onModelFieldChanged((ConsultCallViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Turns a property id into one dirty bit: waiting 0x2, stateString 0x4, icon 0x8, name 0x10,
     * remainTimeString 0x20, macOn 0x40, speakerOn 0x80. Returning true makes the caller schedule
     * a rebind, and an unknown id returns false and changes nothing.
     */
    private boolean onModelFieldChanged(ConsultCallViewModel ModelObj, int fieldId) {
        if (fieldId == 0) {
            // the whole model changed
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.waiting) {
            // waiting
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.stateString) {
            // stateString
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.icon) {
            // icon
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.name) {
            // name
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.remainTimeString) {
            // remainTimeString
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == BR.macOn) {
            // macOn
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == BR.speakerOn) {
            // speakerOn
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a snapshot of the bits and clears them while holding the lock. A change that
            // arrives during this pass sets new bits and causes another pass, rather than being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelRemainTimeString = null;
        // The model is read once. When it is null, every value below keeps its default of null,
        // false or 0.
        ConsultCallViewModel model = this.mModel;
        boolean modelMacOn = false;
        boolean modelSpeakerOn = false;
        java.lang.String modelStateString = null;
        java.lang.String modelName = null;
        java.lang.String modelIcon = null;
        boolean modelIsWaiting = false;
        int waitingVisibility = 0;
        int callingVisibility = 0;
        int macOnDrawableId = 0;
        int speakerOnDrawableId = 0;

        // 0x1ff is the union of all nine bits from 0x1 to 0x100, so nothing is read unless some
        // bit is set.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each mask is the property bit plus 0x1 and 0x100. For the icon, 0x109 = 0x100 | 0x8
            // | 0x1, so a new model, a full invalidate or an icon change all read the icon again.
            if (((dirtyFlags & 0x109L) != 0)) {
                if (model != null) {
                    // read model.icon
                    modelIcon = model.getIcon();
                }
            }
            if (((dirtyFlags & 0x121L) != 0)) {
                if (model != null) {
                    // read model.remainTimeString
                    modelRemainTimeString = model.getRemainTimeString();
                }
            }
            if (((dirtyFlags & 0x141L) != 0)) {
                if (model != null) {
                    // read model.macOn
                    modelMacOn = model.isMacOn();
                }
                if (((dirtyFlags & 0x141L) != 0)) {
                    if (modelMacOn) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }


                // Picks the drawable from the flag. With a null model the flag stays false, so the
                // mac_off drawable is used.
                macOnDrawableId = ((modelMacOn) ? (R.drawable.consult_call_view_mac_on) : (R.drawable.consult_call_view_mac_off));
            }
            if (((dirtyFlags & 0x105L) != 0)) {
                if (model != null) {
                    // read model.stateString
                    modelStateString = model.getStateString();
                }
            }
            if (((dirtyFlags & 0x111L) != 0)) {
                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                }
            }
            if (((dirtyFlags & 0x181L) != 0)) {
                if (model != null) {
                    // read model.speakerOn
                    modelSpeakerOn = model.isSpeakerOn();
                }
                if (((dirtyFlags & 0x181L) != 0)) {
                    if (modelSpeakerOn) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }


                // Same choice for the speaker: true gives speaker_on, and false, including a null
                // model, gives speaker_off.
                speakerOnDrawableId = ((modelSpeakerOn) ? (R.drawable.consult_call_view_speaker_on) : (R.drawable.consult_call_view_speaker_off));
            }
            if (((dirtyFlags & 0x103L) != 0)) {
                if (model != null) {
                    // read model.waiting
                    modelIsWaiting = model.isWaiting();
                }
                if (((dirtyFlags & 0x103L) != 0)) {
                    if (modelIsWaiting) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                    }
                }


                // shown only while waiting
                waitingVisibility = ((modelIsWaiting) ? (View.VISIBLE) : (View.GONE));
                // hidden while waiting
                callingVisibility = ((modelIsWaiting) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // Views are touched only when their bits were set. Each setVisibility is followed by a
        // VdsAgent.onSetViewVisibility call with the same view and value.
        if ((dirtyFlags & 0x103L) != 0) {
            this.headerText.setVisibility(waitingVisibility);
            VdsAgent.onSetViewVisibility(this.headerText, waitingVisibility);
            this.actionButton.setVisibility(callingVisibility);
            VdsAgent.onSetViewVisibility(this.actionButton, callingVisibility);
            this.divider.setVisibility(callingVisibility);
            VdsAgent.onSetViewVisibility(this.divider, callingVisibility);
            this.bottomDivider.setVisibility(callingVisibility);
            VdsAgent.onSetViewVisibility(this.bottomDivider, callingVisibility);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            // A null state string, as with a null model, is passed to setText as is.
            this.secondText.setText(modelStateString);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            // Loads the icon into the avatar and passes the default_head drawable, taken from the
            // avatar's own context. The icon is null when there is no model.
            ImageViewBindingAdapterKt.loadImageWithCallback(this.avatar, modelIcon, 0, 0f, AppCompatResources.getDrawable(this.avatar.getContext(),R.drawable.default_head), null, false, 0, 0, 0, null, false);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            // The divider's background follows macOn, using the drawable id chosen above.
            BindingAdapterUtil.setBackground(this.divider, macOnDrawableId);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            // timeText shows the model's name, and statusText below shows remainTimeString.
            this.timeText.setText(modelName);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            this.statusText.setText(modelRemainTimeString);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // The bottom divider's background follows speakerOn.
            BindingAdapterUtil.setBackground(this.bottomDivider, speakerOnDrawableId);
        }
    }

}
