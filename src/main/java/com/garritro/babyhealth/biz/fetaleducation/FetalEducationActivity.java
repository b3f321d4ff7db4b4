/*
 * Shows a two-page pager with a story list first and a music list second, linked to a tab strip.
 * The "tab" extra selects the music page at start. A "more" button opens the listening section.
 * The MusicPlayerService is started in onCreate, bound in onStart and unbound in onStop. While
 * bound, getCurrentMusicId reads the playing track's id. The current tool route is posted on
 * creation according to the chosen tab.
 */
package com.garritro.babyhealth.biz.fetaleducation;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.fetaleducation.widget.FetalEducationAdapter;
import com.garritro.babyhealth.biz.fetaleducation.widget.FetalMusicFragment;
import com.garritro.babyhealth.biz.fetaleducation.widget.FetalStoryFragment;
import com.garritro.babyhealth.biz.musicplayer.MusicPlayerService;
import com.garritro.babyhealth.biz.tool.widget.ToolUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.ui.view.PagerSlidingTabStrip;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/antenatal_training/list")
public class FetalEducationActivity extends BaseActivity {

    /**
     * Values accepted for the "tab" extra. Only TAB_MUSIC changes the starting page.
     */
    public static final String TAB_STORY = "story";
    public static final String TAB_MUSIC = "music";

    private PagerSlidingTabStrip tabStrip;

    private ViewPager viewPager;

    private FetalEducationAdapter adapter;

    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Defaults to the story tab, but the injector replaces it with null when the extra is absent.
     */
    @Autowired(name = "tab")
    protected String defaultTab = TAB_STORY;

    private MusicPlayerService musicPlayerService;

    /**
     * Stores the service instance on connect. Nothing is cleared on disconnect, so
     * musicPlayerService keeps the last instance.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // The cast assumes the binder comes from MusicPlayerService.
            if(service != null){
                musicPlayerService = ((MusicPlayerService.MusicPlayerBinder) service).getService();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {

        }
    };

    @Override
    public Object getTitleString() {
        return "每日胎教";
    }

    @Override
    public int getContentView() {
        return R.layout.fetal_education;
    }

    @Override
    public void initRightButton(Button rightButton){
        super.initRightButton(rightButton);
        rightButton.setText("更多");
        // Wrapped so that repeated quick taps do not open the listening page several times.
        rightButton.setOnClickListener(new WithoutDoubleClickCheckListener(view -> onMoreClick(view)));
    }


    private void onMoreClick(View view){
        StatisticsUtil.onEvent(mContext,"prenatal_edu","右上角更多点击");
        RouterUtil.openUriNoContext(Util.getUri("/baby_listen/main","refer","胎教音乐"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tabStrip = findViewById(R.id.strip);
        viewPager = findViewById(R.id.pager);

        // The order fixes the page indexes: 0 is stories and 1 is music. setCurrentItem(1) and the
        // swipe-back check depend on this order.
        List<BaseRefreshFragment> fragments = new ArrayList<>();
        FetalStoryFragment fetalStoryFragment = new FetalStoryFragment();
        FetalMusicFragment fetalMusicFragment = new FetalMusicFragment();
        fragments.add(fetalStoryFragment);
        fragments.add(fetalMusicFragment);

        adapter = new FetalEducationAdapter(mFragmentManager, fragments);
        viewPager.setAdapter(adapter);

        tabStrip.disableEqualWeight();
        tabStrip.setViewPager(viewPager);

        viewPager.addOnPageChangeListener(pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                // Swipe-back to close is allowed only on the first page, so a swipe on the music
                // page cannot close the activity.
                setSwipeBackEnable(index == 0);
            }

            @Override
            public void onPageScrolled(int index, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int index) {

            }
        });

        // The service is started as well as bound, so playback is not tied only to the bindings
        // made in onStart.
        Util.startService(mContext, new Intent(mContext, MusicPlayerService.class));

        // For example, "/antenatal_training/list?tab=music" sends this route and switches to page
        // 1. Any other value, including null, reports the story route and stays on page 0.
        if(Util.stringEquals(defaultTab, TAB_MUSIC)){
            ToolUtil.postUpdateToolEvent(mContext, "/antenatal_training/list?tab=music");
            // Posted so the switch runs after the pager and tab strip have been laid out with the
            // adapter.
            viewPager.post(new Runnable() {
                @Override
                public void run() {
                    viewPager.setCurrentItem(1);
                }
            });
        } else {
            ToolUtil.postUpdateToolEvent(mContext, "/antenatal_training/list?tab=story");
        }
    }

    /**
     * Returns -1 while the service is not connected, for example before onStart's bind completes.
     */
    public int getCurrentMusicId(){
        if(musicPlayerService != null){
            return musicPlayerService.getCurrentNumericId();
        }
        return -1;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removes the listener stored in onCreate. The null checks cover an onCreate that did not
        // reach that point.
        if (viewPager != null && pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Bound on every start and released in onStop, so the connection lasts only while the
        // activity is visible.
        Util.bindService(mContext, new Intent(mContext, MusicPlayerService.class), serviceConnection);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the bind in onStart. The started service is not stopped here.
        Util.unbindService(mContext, serviceConnection);
    }
}
