/*
 * Runs the listen home screen. onCreate starts two requests at once: the recommendation request,
 * which builds the view pager and tab strip on success, and the banner ad request, whose list is
 * kept in bannerAdList. Either may finish first, so the banner list is applied to page 0 when it
 * arrives or later when the pager is built. Resumes after the first one refresh task status and
 * may queue a story dialog shown only at night during pregnancy. A categoryId passed in the intent
 * makes the pager jump to that category's tab after building.
 */
package com.garritro.babyhealth.biz.babylisten;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.babylisten.GetRecommend;
import com.garritro.babyhealth.biz.advertisement.util.AdDataUtil;
import com.garritro.babyhealth.biz.babylisten.widget.BabyListenCommonListView;
import com.garritro.babyhealth.biz.babylisten.widget.BabyListenPageAdapter;
import com.garritro.babyhealth.biz.tool.widget.ToolUtil;
import com.garritro.babyhealth.databinding.BabyListenBinding;
import com.garritro.biz.task.UserTaskControl;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.api.commercial.GetAdList;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.dialog.DialogManager;
import com.garritro.lib.ui.dialog.RoundCornerWithImageDialogBuilder;
import com.garritro.lib.util.BabyDateUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

import java.util.List;

/**
 * 听听活动页面
 */
@Route(path = "/baby_listen/main")
public class BabyListenMainActivity extends BaseActivity<BabyListenBinding> implements APIBase.ResponseListener<GetRecommend.RecommendRspData>, ViewPager.OnPageChangeListener {

    private GetRecommend recommendRequest = null;

    private GetRecommend.RecommendRspData recommendData;

    private BabyListenPageAdapter pageAdapter;

    private UserTaskControl userTaskControl;

    private List<GetAdList.AdInfo> bannerAdList = null;

    /**
     * True until the first onResume ends, so the task check and story dialog are skipped on the
     * resume that directly follows onCreate; onSuccess covers that first dialog check instead.
     */
    private boolean firstResume = true;

    @Autowired(name = "refer")
    protected String from;

    @Autowired(name = "category_id")
    protected String categoryId;

    /**
     * Read once in onCreate and only used to pick the page-view statistics label; the story dialog
     * reads the status again on each call.
     */
    private boolean babyStatus;

    @Override
    public int getContentView() {
        return R.layout.baby_listen;
    }

    @Override
    public Object getTitleString() {
        return "";
    }

    @Override
    protected boolean isShowLiveHint() {
        return true;
    }

    @Override
    public String getLiveTipStatName() {
        return "宝宝听听";
    }

    private void showLastPlayedItem(BabyListenCommonListView item) {
        if (item != null) {
            item.checkShowLastPlayedItemView();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        babyStatus = UserInforUtil.isBabyStatus();
        super.onCreate(savedInstanceState);

        // The same 56dp inset on both sides keeps the search title layout symmetrical in the
        // action bar.
        int padding = Util.dpToPixel(mContext, 56);
        View title = LayoutInflater.from(mContext).inflate(R.layout.baby_listen_title_search, null, false);
        mActionBar.setTitleLayoutMargin(padding, 0, padding, 0);
        mActionBar.setMiddleLayout(title);
        title.findViewById(R.id.baby_listen_search).setOnClickListener(new WithoutDoubleClickCheckListener(v -> onSearchClick(v)));

        ToolUtil.postUpdateToolEvent(mContext, "/baby_listen/main");

        // from may be null here when the intent carried no "refer" extra.
        StatisticsUtil.onGioEvent("babysong_home","from",from);
        requestRecommend();
        StatisticsUtil.onEvent(mContext, "babysong", babyStatus ? "育儿期宝宝听听pv" : "孕期亲子听听pv");
        showTitleDivider(false);
        userTaskControl=UserTaskControl.newInstance(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Only the recommend page (index 0) gets its last-played row rechecked on resume; other
        // tabs are left as they are.
        if(pageAdapter!=null && dataBinding.pager.getCurrentItem() == 0){
            showLastPlayedItem(pageAdapter.getCachedView(0));
        }
        if(!firstResume && userTaskControl!=null){
            userTaskControl.checkTaskStatus(null);
        }
        if(!firstResume) {
            showStoryInduceDialog(true);
        }
        firstResume = false;
    }

    @Override
    public void refresh() {
        super.refresh();
        requestRecommend();
    }

    /**
     * Every gate must pass in order: toast is true, the user is not in baby status, the time is
     * 21:00–23:00, no story view and no previous prompt today, no do-not-show flag, pregnancy week
     * 4–40, and the player is playing or paused. For example, week 3 or 41 returns early.
     */
    private void showStoryInduceDialog(boolean toast) {
        if (!toast || UserInforUtil.isBabyStatus() ||
                !DateTimeUtil.isBetweenTime("21:00:00", "23:00:00")) {
            return;
        }
        long lastTime = ProfileUtil.getKeyValueLong("storyLastView");
        if (DateTimeUtil.isSameDay(lastTime, System.currentTimeMillis())) {
            return;
        }

        if (ProfileUtil.isKeyFlagSaved("doNotShowStory")) {
            return;
        }

        lastTime = ProfileUtil.getKeyValueLong("LastStoryInduce");
        if (DateTimeUtil.isSameDay(lastTime, System.currentTimeMillis())) {
            return;
        }

        int week = BabyDateUtil.getPregnantWeek();

        if (week < 4 || week > 40) {
            return;
        }

        // The "LastStoryInduce" time is written only inside this branch, so if nothing is playing
        // the dialog can still be tried again on a later resume the same day.
        if (XmlyPlayerUtil.getInstance().isPlaying() || XmlyPlayerUtil.getInstance().isPaused()) {
            DialogManager.getInstance().add(new RoundCornerWithImageDialogBuilder(mContext)
                    .setImageUrl(ImageUtil.getDrawableResUri(R.drawable.babylisten_story))
                    .setTitle("让宝宝熟悉你的声音")
                    .setContent("伴随着音乐，爸爸妈妈轮流念个小故事吧，让宝宝提前熟悉你们的声音~")
                    .setButtonText("马上前往").setOkListener(view -> {
                        DialogUtil.cancelDialog(view);
                        if (!ButtonClickUtil.isFastDoubleClick(view)) {
                            RouterUtil.openAntenatalTrainingList("story");
                        }
                    }).setCloseListener(view -> {
                        DialogUtil.cancelDialog(view);
                    }).setDoNotShowListener(view -> {
                        DialogUtil.cancelDialog(view);
                        ProfileUtil.setKeyFlagSaved("doNotShowStory");
                    }).setOnShowListener(di -> {
                    }));
            // Stamped when the dialog is added to the manager, which limits the prompt to once per
            // day even if it is closed at once.
            ProfileUtil.setKeyValue("LastStoryInduce", System.currentTimeMillis());

            StatisticsUtil.onGioEvent("babysong_todo","contenttitle","让宝宝熟悉你的声音");
        }
    }

    @Override
    public void onSuccess(GetRecommend.RecommendRspData data, String previous, String next, String action, boolean toast) {
        // A null result or a finishing activity leaves recommendData and the current pages
        // untouched.
        if (null == data || isFinishing()) {
            return;
        }
        recommendData = data;
        // The pager is rebuilt on every success, including those started by refresh.
        initViewPager();
        showStoryInduceDialog(toast);
    }

    /**
     * Failures with a code are ignored, so the screen keeps whatever it showed before.
     */
    @Override
    public void onFailure(int code, String message) {
    }

    @Override
    public void onFailureWithException(String tag, Exception exception) {
        ResponseErrorNotifier.notifyError(this, tag, exception);
    }

    private void initViewPager() {
        dataBinding.pager.addOnPageChangeListener(this);
        dataBinding.pager.setAdapter(pageAdapter = new BabyListenPageAdapter(mContext, recommendData));
        dataBinding.tabStrip.disableEqualWeight();
        dataBinding.tabStrip.setViewPager(dataBinding.pager);
        // If page 0 is not cached yet, the banner, last-played row and category jump are all
        // skipped for this build.
        BabyListenCommonListView list = pageAdapter.getCachedView(0);
        if(list!=null){
            list.updateWithData();
            showLastPlayedItem(list);
            // Covers banners that arrived before the recommendations; requestBannerAd handles the
            // reverse order.
            if(bannerAdList != null){
                list.updateBanner(bannerAdList);
            }
            // page counts the categories ahead of the match: if categoryId equals the third
            // category's id, page is 2 and the pager scrolls to tab 3. With no match, no scroll
            // happens.
            if(!TextUtils.isEmpty(categoryId) && Util.getCount(recommendData.getCategoryRecommendAlbums())>0){
                boolean find = false;
                int page = 0;
                for(GetRecommend.CategoryInfo item : recommendData.getCategoryRecommendAlbums()){
                    if(item!=null && categoryId.equals(item.getCategoryId())){
                        find = true;
                        break;
                    }
                    page++;
                }
                if(find){
                    // the first page is the recommend tab, categories follow it
                    final int finalPage = page + 1;
                    // The scroll is posted 500 ms later instead of being run at once.
                    dataBinding.pager.postDelayed(() -> {
                        scrollToPage(finalPage);
                    },500L);
                }
            }
        }
    }

    private void scrollToPage(int pageIndex){
        dataBinding.pager.setCurrentItem(pageIndex);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Pages load their data when selected, not when the adapter is built.
        if(pageAdapter != null){
            BabyListenCommonListView list = pageAdapter.getCachedView(position);
            if(list!=null){
                list.updateWithData();
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void onSearchClick(View v){
        StatisticsUtil.onEvent(mContext, "babysong", "搜索框点击");
        RouterUtil.openUriNoContext(Util.getUri("/baby_listen/search"));
    }

    @Override
    public void onBackPressed() {
        // From any category tab, back first returns to the recommend tab; only a back press there
        // leaves the screen.
        if(dataBinding.pager.getCurrentItem() != 0){
            dataBinding.pager.setCurrentItem(0);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();
        // Task control is released on every finish, after the base finish runs.
        if(userTaskControl!=null){
            userTaskControl.release();
        }
    }

    /**
     * 请求轮播图
     */
    private void requestBannerAd() {
        AdDataUtil.loadAds("ad_baby_listen_hot_top_banner",
                new AdDataUtil.OnResponseListener() {

                    @Override
                    public void onSuccess2(GetAdList.GetAdListResponseData responseData) {
                        // Empty or null responses leave any earlier bannerAdList in place.
                        if (null != responseData && Util.getCount(responseData.
                                getAdInfoList()) > 0) {
                            bannerAdList = responseData.getAdInfoList();
                            // Before the pager exists the list is only stored; initViewPager
                            // applies it later.
                            if(pageAdapter!=null){
                                BabyListenCommonListView list = pageAdapter.getCachedView(0);
                                if(list!=null){
                                    list.updateBanner(bannerAdList);
                                }
                            }
                        }

                    }

                    @Override
                    public void onFailure(int responseCode, String responseMsg) {

                    }
                });
    }

    private void requestRecommend() {
        // One request object is created lazily and reused by every refresh.
        if (recommendRequest == null) {
            recommendRequest = new GetRecommend();
        }
        recommendRequest.request(this, this, this);
        // Each recommendation fetch also reloads banners, so refresh refetches both.
        requestBannerAd();
    }

    public void setCurrentPage(int pageIndex) {
        // Null checks let callers use this before the binding is ready, in which case nothing
        // happens.
        if (dataBinding != null && dataBinding.pager != null) {
            dataBinding.pager.setCurrentItem(pageIndex);
        }
    }
}
