/*
 * A test screen, reachable by route, that loads splash ads from the local database in the
 * background and lists the ones whose media file exists. It previews a chosen ad as an image or a
 * video. onCreate wires the click listeners and starts RxUtil.executeAsync with this activity as
 * the listener. The background query fills adInfoList, and onPostExecute prunes it and builds the
 * list rows. The random button and the list rows then read that shared list through showAd. Back
 * presses first hide any visible preview before the activity is allowed to close.
 */
package com.garritro.lib.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.R;
import com.garritro.lib.api.commercial.GetAdList;
import com.garritro.lib.databinding.SplashAdBinding;
import com.garritro.lib.db.UserDatabaseUtil;
import com.garritro.lib.db.WhereUpdateListeners;
import com.garritro.lib.rx.AsyncListenerHelper;
import com.garritro.lib.rx.RxUtil;
import com.garritro.lib.splashcache.SplashAdUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

@Route(path = "/splash_ad/test")
public class SplashAdActivity extends BaseActivity<SplashAdBinding> implements RxUtil.AsyncListener {

    /**
     * Filled by doInBackground and pruned in onPostExecute. Rows are added to adapterItems in the
     * same loop that removes missing entries, so list position N always refers to adInfoList
     * element N.
     */
    private List<GetAdList.AdInfo> adInfoList;

    private ArrayAdapter adapter;
    private List<String> adapterItems;

    @Override
    public int getContentView() {
        return R.layout.splash_ad;
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public void onBackPressed() {
        // With no binding there are no views to check, so back is swallowed and the activity stays
        // open.
        if (null == dataBinding) {
            return;
        }
        // Each visible preview is hidden and blocks finishing. For example, with a video showing,
        // the first back hides it and the second back closes the activity.
        boolean canFinish = true;

        if (dataBinding.adImage.getVisibility() == View.VISIBLE) {
            dataBinding.adImage.setVisibility(View.GONE);
            canFinish = false;
        }

        if (dataBinding.adVideo.getVisibility() == View.VISIBLE) {
            dataBinding.adVideo.setVisibility(View.GONE);
            // Tells the GrowingIO agent about the visibility change made on the line above, as is
            // done at every other visibility change of the tracked views.
            VdsAgent.onSetViewVisibility(dataBinding.adVideo, View.GONE);
            canFinish = false;
        }

        if (canFinish) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (null != dataBinding) {
            // The image click reads the ad that showAd stored as the view's tag, so it only acts
            // after an image ad has been shown.
            dataBinding.testBtn.setOnClickListener(new WithoutDoubleClickCheckListener(view -> showRandomAd(view)));
            dataBinding.adImage.setOnClickListener(new WithoutDoubleClickCheckListener(view -> openAdSkip(view)));
            dataBinding.adList.setOnItemClickListener((parent, view, position, id) -> onAdItemClick(parent, view, position, id));

            // Starts the async load with a null argument; this activity receives the pre,
            // background and post callbacks.
            RxUtil.executeAsync(null, this);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (null != dataBinding) {
            // Stops any running video so playback does not outlive the activity.
            dataBinding.adVideo.stopPlayback();
        }
    }

    private void showRandomAd(View view) {
        if (Util.getCount(adInfoList) > 0) {
            // nextInt(size) yields an index in 0 to size-1, so a list of 3 ads gives 0, 1 or 2.
            int pos = new Random().nextInt(adInfoList.size());
            LogUtil.i(SplashAdUtil.logTag, "random index : " + pos + ", size : " + adInfoList.size());

            showAd(Util.getItem(adInfoList, pos));
        }
    }

    private void openAdSkip(View view) {
        // The tag is null until showAd has displayed an image ad, and the click is then ignored.
        GetAdList.AdInfo adInfo = (GetAdList.AdInfo) view.getTag();
        if (null != adInfo) {
            ComponentModelUtil.openSkipFromJson(mContext, adInfo.getSkip());
        }
    }

    private void onAdItemClick(AdapterView parent, View view, int position, long id) {
        VdsAgent.lambdaOnItemClick(parent, view, position, id);
        // List rows are not wrapped in WithoutDoubleClickCheckListener, so repeated taps are
        // filtered here instead.
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }

        // The row position indexes adInfoList directly, because the rows were built in the same
        // order.
        showAd(Util.getItem(adInfoList, position));
    }

    private void showAd(GetAdList.AdInfo adInfo) {
        if (null != adInfo) {
            // 0: image, 1: video
            switch (adInfo.getCoverType()) {
                // Cover type 0 shows the image view and hides the video view. The tag lets
                // openAdSkip find this ad's skip target.
                case 0:
                    dataBinding.adImage.setTag(adInfo);
                    dataBinding.adImage.setVisibility(View.VISIBLE);
                    dataBinding.adVideo.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(dataBinding.adVideo, View.GONE);

                    ImageUtil.displayImage(ImageUtil.getPath(adInfo.getPath()), dataBinding.adImage);

                    break;
                // Cover type 1 hides the image view and plays the local file at the ad's path in
                // the video view.
                case 1:
                    dataBinding.adVideo.setTag(adInfo);
                    dataBinding.adImage.setVisibility(View.GONE);
                    dataBinding.adVideo.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(dataBinding.adVideo, View.VISIBLE);

                    dataBinding.adVideo.setVideoPath(adInfo.getPath());
                    dataBinding.adVideo.start();

                    break;
                // Any other cover type leaves both preview views as they were.
                default:
                    break;
            }
        }
    }

    @Override
    public void onPreExecute() {
        AsyncListenerHelper.cancelListener(this);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void doInBackground(Object object) {
        // Keeps only rows whose status column equals 1, further narrowed by
        // SplashAdUtil.applyCurChildFilter. The query and update builder callbacks are forwarded
        // to WhereUpdateListeners.
        adInfoList = SplashAdUtil.queryAds(new UserDatabaseUtil.WhereUpdateListener() {
            @Override
            public void updateWhere(Where where) throws SQLException {
                where.eq("status", 1);
                SplashAdUtil.applyCurChildFilter(where);
            }

            @Override
            public void updateQueryBuilder(QueryBuilder queryBuilder) {
                WhereUpdateListeners.notifyQueryBuilder(this, queryBuilder);
            }

            @Override
            public void updateBuilder(UpdateBuilder updateBuilder) throws java.sql.SQLException {
                WhereUpdateListeners.notifyUpdateBuilder(this, updateBuilder);
            }
        });
    }

    @Override
    public void onPostExecute() {
        // A null or empty result leaves the list and the test button unchanged.
        if (Util.getCount(adInfoList) > 0) {
            adapterItems = new ArrayList<>();
            Iterator<GetAdList.AdInfo> it = adInfoList.iterator();
            while (it.hasNext()) {
                GetAdList.AdInfo adInfo = it.next();
                // Drops null entries, entries without a path and entries whose file is missing
                // from disk. Iterator.remove lets the list shrink safely during the loop.
                if (null == adInfo || null == adInfo.getPath() || !new File(adInfo.getPath()).exists()) {
                    it.remove();
                    continue;
                }

                // Default ads get a suffix on their row label; for example, id "12" is shown as
                // "12---默认广告".
                if (adInfo.isDefault()) {
                    adapterItems.add(adInfo.getId() + "---默认广告");
                } else {
                    adapterItems.add(adInfo.getId());
                }
            }

            // Pruning can empty the list. INVISIBLE hides the test button but keeps its layout
            // space.
            if (adInfoList.size() > 0) {
                adapter = new ArrayAdapter(mContext, android.R.layout.simple_dropdown_item_1line, adapterItems);
                dataBinding.adList.setAdapter(adapter);
                dataBinding.testBtn.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(dataBinding.testBtn, View.VISIBLE);
            } else {
                dataBinding.testBtn.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(dataBinding.testBtn, View.INVISIBLE);
            }

        }
    }
}
