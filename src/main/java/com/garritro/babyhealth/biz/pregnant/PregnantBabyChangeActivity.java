/*
 * Shows the baby-change screen as a week-by-week tabbed view. The activity hosts a
 * PregnantWeekTabFragment, which receives the intent extras as its arguments. That fragment builds
 * one PregnantBabyChangeFragment per tab from the week the tab ends on. When the audit switch is
 * on, the activity closes itself right after creation.
 */
package com.garritro.babyhealth.biz.pregnant;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.pregnant.fragment.BasePregnantWeekTabFragment;
import com.garritro.babyhealth.biz.pregnant.fragment.PregnantBabyChangeFragment;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.LogUtil;

@Route(path = "/pregnantbabychange/main")
public class PregnantBabyChangeActivity extends BaseActivity {

    private static final String TAG = "PregnantBabyChangeActivity";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The check runs after super.onCreate, so the base setup has already run by the time the
        // screen is finished.
        if (BaseApplication.isAuditSwitchOn()) {
            LogUtil.i(TAG, "onCreate isAuditSwitchOn");
            finish();
        }
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();

        replace(R.id.body, PregnantWeekTabFragment.newInstance(getIntent().getExtras()));
    }

    @Override
    public int getContentView() {
        return 0;
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    public static class PregnantWeekTabFragment extends BasePregnantWeekTabFragment {

        /**
         * The intent extras are passed through unchanged as the fragment's arguments; a null
         * bundle leaves it with no arguments.
         */
        public static PregnantWeekTabFragment newInstance(final Bundle bundle) {
            PregnantWeekTabFragment fragment = new PregnantWeekTabFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        protected Fragment createTabFragment(int position) {
            // Each tab position is turned into a week by weekEndOf, so the content of a tab
            // follows the base class's position-to-week mapping.
            return PregnantBabyChangeFragment.newInstance(weekEndOf(position));
        }

        @Override
        public Object getTitleString() {
            return "胎宝宝变化";
        }
    }
}
