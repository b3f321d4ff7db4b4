/*
 * Binds the test-switch screen's views and keeps one text field in step with an observable view
 * model. The constructor resolves every view into a 33-slot array and hands the slots to the
 * superclass fields. setViewModel and property-change callbacks record what changed as bits in
 * dirtyFlags, under the object lock, and request a rebind. executeBindings later takes and clears
 * those bits and copies the view model's text into phoneInput. The constructor ends with
 * invalidateAll, so the first binding pass writes the text even before any view model is set.
 */
package com.garritro.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritro.lib.BR;
import com.garritro.lib.R;

public class ActivityTestSwitchBindingImpl extends ActivityTestSwitchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slots 0 (the root
        // ScrollView) and 1 (phoneInput) have no entry here, yet mapBindings still fills them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.test_switch_radio_test_domain, 2);
        sViewsWithIds.put(R.id.test_switch_radio_test_https, 3);
        sViewsWithIds.put(R.id.test_switch_radio_dev_domain, 4);
        sViewsWithIds.put(R.id.test_switch_radio_dev_https, 5);
        sViewsWithIds.put(R.id.test_switch_radio_pre, 6);
        sViewsWithIds.put(R.id.test_switch_radio_online, 7);
        sViewsWithIds.put(R.id.test_switch_ip_listview, 8);
        sViewsWithIds.put(R.id.test_switch_im_test_layout, 9);
        sViewsWithIds.put(R.id.test_switch_webview_debug_layout, 10);
        sViewsWithIds.put(R.id.test_switch_webview_debug, 11);
        sViewsWithIds.put(R.id.test_switch_router_debug_layout, 12);
        sViewsWithIds.put(R.id.test_switch_router_debug, 13);
        sViewsWithIds.put(R.id.test_switch_reactnative_debug_layout, 14);
        sViewsWithIds.put(R.id.test_switch_reactnative_debug, 15);
        sViewsWithIds.put(R.id.test_switch_debug_layout, 16);
        sViewsWithIds.put(R.id.test_switch_debug, 17);
        sViewsWithIds.put(R.id.test_switch_build_time_layout, 18);
        sViewsWithIds.put(R.id.test_switch_build_time, 19);
        sViewsWithIds.put(R.id.test_switch_goto_webview_layout, 20);
        sViewsWithIds.put(R.id.test_switch_goto_webview_title, 21);
        sViewsWithIds.put(R.id.test_switch_goto_webview_go, 22);
        sViewsWithIds.put(R.id.test_switch_goto_webview_edit, 23);
        sViewsWithIds.put(R.id.test_switch_implicit_login_layout, 24);
        sViewsWithIds.put(R.id.account_id_view, 25);
        sViewsWithIds.put(R.id.test_switch_account_title, 26);
        sViewsWithIds.put(R.id.test_switch_account_edit, 27);
        sViewsWithIds.put(R.id.test_switch_login_title, 28);
        sViewsWithIds.put(R.id.test_switch_login_edit, 29);
        sViewsWithIds.put(R.id.test_switch_login_go, 30);
        sViewsWithIds.put(R.id.test_switch_abtest, 31);
        sViewsWithIds.put(R.id.test_switch_delete, 32);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * 33 is the array length, the highest slot used (32, the delete button) plus one.
     */
    public ActivityTestSwitchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the view type the superclass constructor expects, in that constructor's
     * parameter order. The 1 is the count of observable local fields; only the view model,
     * registered under id 0, uses one.
     */
    private ActivityTestSwitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.AutoCompleteTextView) bindings[31]
            , (android.widget.AutoCompleteTextView) bindings[27]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[26]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.Button) bindings[32]
            , (android.widget.AutoCompleteTextView) bindings[23]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[20]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[21]
            , (android.widget.AutoCompleteTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[24]
            , (com.garritro.lib.ui.view.CompleteListView) bindings[8]
            , (android.widget.AutoCompleteTextView) bindings[29]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[30]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[28]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (com.garritro.lib.ui.view.BaseTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tags that mapBindings used to locate the root and phoneInput, so they do not
        // stay on the views.
        this.mboundView0.setTag(null);
        this.phoneInput.setTag(null);
        // Ties the root view to this binding so the binding can later be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; this drops any pending bits, but 0x4 alone still passes the
            // 0x7 test in executeBindings, so everything is rebound.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. Before the constructor's invalidateAll, the all-ones
            // start value also reports true.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable belongs to this layout. Any other id returns false, so the
        // caller can tell the variable was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((com.garritro.biz.setting.viewmodel.TestSwitchViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garritro.biz.setting.viewmodel.TestSwitchViewModel ViewModel) {
        // Moves the change listener from the previous view model to this one under local field id
        // 0, which is why case 0 in onFieldChange receives its callbacks.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its viewModel property changed, on top of
        // scheduling the rebind.
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local field id passed to updateRegistration. Only id 0 is registered,
        // so every other id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onFieldChange((com.garritro.biz.setting.viewmodel.TestSwitchViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onFieldChange(com.garritro.biz.setting.viewmodel.TestSwitchViewModel ViewModel, int fieldId) {
        // BR._all means the whole object changed, which sets the same bit as replacing the view
        // model; a text change sets 0x2. Any other field returns false, and no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.text) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step. A change that arrives while binding runs
        // then sets fresh bits and triggers another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelText = null;
        com.garritro.biz.setting.viewmodel.TestSwitchViewModel viewModel = this.viewModel;

        // 0x7 covers all three bits. For example, a text change leaves 0x2, 0x2 & 0x7 = 2, and
        // phoneInput is updated.
        if ((dirtyFlags & 0x7L) != 0) {
                // With no view model, viewModelText stays null and null is passed to the text
                // adapter for phoneInput.
                if (viewModel != null) {
                    viewModelText = viewModel.getText();
                }

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, viewModelText);
        }
    }
    // bit 0 (0x1L): viewModel, bit 1 (0x2L): viewModel.text, bit 2 (0x4L): invalidate all
    private  long dirtyFlags = 0xffffffffffffffffL;
}
