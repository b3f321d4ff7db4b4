/*
 * Launches the share panel and hosts it. start packs every panel argument into one bundle extra.
 * onCreate unpacks that bundle and places the fragment in R.id.body. The fragment reports back
 * through onPopClosed, which finishes the activity. Results that return to this activity are
 * passed on to ShareUtil.
 */
package com.garritro.babyhealth.biz.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.share.fragment.SharePopFragment;
import com.garritro.babyhealth.biz.share.model.ShareContent;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.ShareUtil;

/**
 * The share panel shown over the current screen ("share it with friends", after a praise or a
 * collection): a window holding {@link SharePopFragment}. Its arguments come in the "bundle" extra
 * (title, subtitle, titlecontent, sharecontent, statistickey, showclose).
 */
@Route(path = "/share/sharepop")
public class SharePopActivity extends BaseActivity implements SharePopFragment.SharePopFragmentInteractionListener {

    public static final String EXTRA_BUNDLE = "bundle";

    /** Opens the share panel. */
    public static void start(Context context, String title, String subTitle, String titleContent, ShareContent shareContent,
                             String statisticsEvent, boolean showClose) {
        // A null context opens nothing, and the call returns without error.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, SharePopActivity.class);
        intent.putExtra(EXTRA_BUNDLE, SharePopFragment.buildArguments(title, subTitle, titleContent, shareContent,
                statisticsEvent, showClose));
        // A context that is not an activity, such as the application, needs FLAG_ACTIVITY_NEW_TASK
        // to start an activity. An activity context keeps the panel in the caller's task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getContentView() {
        return 0;
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A launch without the extra, for example through the route path alone, still gets an
        // empty bundle, so the fragment always receives non-null arguments.
        Bundle args = getIntent() != null ? getIntent().getBundleExtra(EXTRA_BUNDLE) : null;
        if (args == null) {
            args = new Bundle();
        }
        // The fragment is added only on first creation. After a recreation the fragment manager
        // restores the existing fragment, and replacing it again would rebuild the panel and lose
        // its state.
        if (savedInstanceState == null) {
            replace(R.id.body, SharePopFragment.newInstance(args));
        }
    }

    @Override
    public void onPopClosed(Fragment fragment) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded after the base handling, so results of pages that a share
        // opened from here reach ShareUtil.
        ShareUtil.onActivityResult(this, requestCode, resultCode, data);
    }
}
