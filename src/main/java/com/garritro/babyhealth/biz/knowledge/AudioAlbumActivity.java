/*
 * Shows one audio album. On creation it adds a list fragment built from the routed album id and
 * type, and the loaded topic comes back through setTopicData, which fills the title, the favorite
 * icon and the purchase bar. The action bar holds share and favorite actions, and its look
 * switches between a transparent style and a solid style as the list scrolls past a threshold.
 * Broadcasts and EventBus events about payment, VIP activation and login each reload the list
 * fragment. While the activity is started it binds to the music player service, so callers can ask
 * for the playing track's numeric id.
 */
package com.garritro.babyhealth.biz.knowledge;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.knowledge.GetAudioTopice;
import com.garritro.babyhealth.biz.knowledge.widget.AudioAlbumListFragment;
import com.garritro.babyhealth.biz.musicplayer.MusicPlayerService;
import com.garritro.babyhealth.biz.share.model.ShareContent;
import com.garritro.babyhealth.biz.vip.YxyVipUtil;
import com.garritro.babyhealth.biz.vip.util.PayUtil;
import com.garritro.biz.collection.FavoriteUtil;
import com.garritro.biz.registerlogin.events.RegisterLoginEvent;
import com.garritro.biz.vip.ComposeBuyView;
import com.garritro.lib.api.vipuser.ComposeBuyInfo;
import com.garritro.lib.api.vipuser.VipButtonInfo;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.eventbus.event.PaySuccessEvent;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.BaseButton;
import com.garritro.lib.ui.view.RefreshView2;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/audio/album")
public class AudioAlbumActivity extends BaseActivity implements AudioAlbumListFragment.AudioIntroduceListener {

    private static final String TAG = "AudioAlbumActivity";

    /**
     * Set from the "id" extra by the ARouter injector, which keeps 0 when the extra is absent; it
     * is used as the favorite id and in statistics.
     */
    @Autowired(name = "id")
    protected int mAlbumId = 0;

    /**
     * Set from the "type" extra in the same way. Value 3 hides the share button in onCreate, and
     * the value is passed to the list fragment and to statistics.
     */
    @Autowired(name = "type")
    protected int mTopicType = 0;

    /**
     * Decides whether the favorite button cancels or adds, and which favorite icon each bar style
     * shows.
     */
    private boolean isFavorite;

    private GetAudioTopice.AudioTopicDetailVO topicDetail;

    private GetAudioTopice.GetAudioTopiceResponse topicResponse;

    /**
     * Taken from the loaded topic and forced to true by onVipActivated; it picks the buy button
     * background and is handed to the purchase bar.
     */
    private boolean isVip;

    private String vipUrl;

    /**
     * Passed to PayUtil.openPay together with vipUrl; setTopicData resets it and payId to 0 on
     * every successful load.
     */
    private int payType = 0;

    private int payId = 0;

    private RefreshView2 refreshView;

    private ComposeBuyView buyView;

    private AudioAlbumListFragment listFragment;

    /**
     * 顶部导航栏开始滚动过度动画的阈值
     */
    private int titleScrollThreshold = 0;

    /**
     * 当前音频播放器Service
     */
    private MusicPlayerService playerService;

    /**
     * Returns the numeric id the bound player reports, or -1 while no binder has arrived yet.
     */
    public int getPlayPositionOrNegativeOne() {
        if (playerService != null) {
            return playerService.getCurrentNumericId();
        }
        return -1;
    }

    /**
     * Does the same lookup but falls back to 0 instead of -1.
     */
    public int getPlayPositionOrZero() {
        if (playerService == null) {
            return 0;
        }
        return playerService.getCurrentNumericId();
    }

    /**
     * 音频播放器Service链接
     */
    private ServiceConnection musicConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder binder) {
            if (binder != null) {
                // The binder is cast to the player's own binder type to reach the service; a null
                // binder leaves playerService as it was.
                playerService = ((MusicPlayerService.MusicPlayerBinder) binder).getService();
            }
        }

        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * Builds the title, Weibo and SMS texts from the topic title and lecturer name. The share link
     * comes from the whole response, so it stays unset if topicResponse is null.
     */
    private ShareContent buildShareContent(GetAudioTopice.AudioTopicDetailVO audioTopicDetailVO) {
        ShareContent shareContent = new ShareContent(mContext);
        String lecturerName = audioTopicDetailVO.getLecturerName();
        shareContent.setFromType("示例频道");
        shareContent.setTitleForGio(audioTopicDetailVO.getTitle());
        shareContent.setTitle("精选专题-" + audioTopicDetailVO.getTitle() + "，你想知道的，" + lecturerName + "都在这里告诉你啦-示例App");
        shareContent.setWeiboContent("#精选专题-" + audioTopicDetailVO.getTitle() + "，你想知道的，" + lecturerName + "都在这里告诉你啦-示例App#每期8分钟，向一个育儿难题说再见…点击查看全文");
        shareContent.setSmsContent("精选专题-" + audioTopicDetailVO.getTitle() + "#，你想知道的，" + lecturerName + "都在这里告诉你啦-示例App");
        if (this.topicResponse != null) {
            shareContent.setUrl(this.topicResponse.getShareUrl());
        }
        shareContent.setImageUrl(audioTopicDetailVO.getCoverUrl());
        shareContent.setContent("每期8分钟，向一个育儿难题说再见");
        return shareContent;
    }

    /**
     * Clears the flag and picks the not-favorite icon that matches the current bar style: a
     * visible title means the solid bar, and a hidden title means the transparent bar.
     */
    private void resetFavoriteState(boolean isFavorite) {
        this.isFavorite = false;
        boolean titleVisible = mActionBar.getTitleView().getVisibility() == View.VISIBLE ? true : false;
        int num = titleVisible ? R.drawable.detail_bottom_not_favorite : R.drawable.icon_knowledge_not_favorite;
        mActionBar.getShareButton().setBackgroundResource(num);
    }

    private void setFavoriteState(String id, boolean isFavorite) {
        // Counterpart for a successful add. It picks the favorite icon by the same
        // title-visibility rule, then logs a like with the given id and the album id.
        this.isFavorite = true;
        int num = mActionBar.getTitleView().getVisibility() != View.VISIBLE ? 0 : 1;
        int favoriteId = num != 0 ? R.drawable.detail_bottom_favorite : R.drawable.icon_knowledge_favorite;
        mActionBar.getShareButton().setBackgroundResource(favoriteId);
        StatisticsUtil.onGioEventKnowledgeLike(id, "", String.valueOf(mAlbumId), "语音专辑");
    }

    /**
     * 处理会员状态变更事件
     */
    private void onVipActivated() {
        // Stores the VIP flag both here and in the saved profile, then reloads the list.
        isVip = true;
        ProfileUtil.setIsVip(mContext, true);
        if (listFragment != null) {
            listFragment.reload();
        }
    }

    @Override
    public int getPaddingHeight() {
        // The purchase bar's measured height. This is 0 before onCreate has found the bar, and it
        // also stays 0 until layout has measured it.
        if (buyView != null) {
            return buyView.getMeasuredHeight();
        }
        return 0;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkPayEvent(PaySuccessEvent event) {
        // Any payment success posted on EventBus reloads the list. The broadcast path below, by
        // contrast, checks PayBizType before granting VIP.
        if (event != null && listFragment != null) {
            listFragment.reload();
        }
    }

    @Override
    public void initLeftButton(Button btn) {
        ((BaseButton) btn).setTintDynamic(0);
        btn.setBackgroundResource(R.drawable.special_back);
        FrameLayout.LayoutParams btnParam = (FrameLayout.LayoutParams) btn.getLayoutParams();
        // The 6dp margin is scaled by screen density and truncated, for example to 18px at density
        // 3.
        btnParam.setMargins((int) (6.0f * getResources().getDisplayMetrics().density), 0, 0, 0);
        super.initLeftButton(btn);
        // Starts the bar in its transparent style; updateTitleBarByScroll switches between this
        // style and the solid one.
        mActionBar.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
        mActionBar.getTitleView().setTextAppearance(R.style.color_c6_4a);
    }

    @Override
    public void initRightButton(Button btn) {
        ((BaseButton) btn).setTintDynamic(0);
        btn.setBackgroundResource(R.drawable.icon_knowledge_share);
        FrameLayout.LayoutParams btnParam = (FrameLayout.LayoutParams) btn.getLayoutParams();
        // The 5dp left and 10dp right margins are converted to pixels in the same way, for example
        // to 15px and 30px at density 3.
        btnParam.setMargins((int) (5.0f * getResources().getDisplayMetrics().density), 0, (int) (10.0f * getResources().getDisplayMetrics().density), 0);
        super.initRightButton(btn);
    }

    @Override
    public void initShareButton(Button shareButton) {
        // The share-button slot serves as the favorite toggle. It starts with the not-favorite
        // icon until loaded data or a favorite callback changes it.
        shareButton.setBackgroundResource(R.drawable.icon_knowledge_not_favorite);
        super.initShareButton(shareButton);
    }

    @Override
    public Object getTitleString() {
        // Placeholder title; setTopicData later writes the topic title straight into the title
        // view.
        return " ";
    }

    @Override
    public int getContentView() {
        return R.layout.activity_audio_album;
    }

    @Override
    public void setTopicData(GetAudioTopice.GetAudioTopiceResponse data) {
        // Null data or a missing detail only shows the retry view, and the cached topic state
        // keeps its earlier values.
        if (data == null || data.getAuidoTopicDetailVO() == null) {
            this.refreshView.setVisibility(View.VISIBLE);
        } else {
            // A valid response replaces all cached topic state and hides the retry view.
            this.topicResponse = data;
            this.refreshView.setVisibility(View.GONE);
            this.isVip = data.getIsVip();
            this.vipUrl = data.getVipUrl();
            this.payType = 0;
            this.payId = 0;
            this.topicDetail = data.getAuidoTopicDetailVO();
            this.isFavorite = data.isCollection();
            if (mActionBar != null) {
                View shareButton = mActionBar.getShareButton();
                if (shareButton != null) {
                    shareButton.setBackgroundResource(data.isCollection() ? R.drawable.icon_knowledge_favorite : R.drawable.icon_knowledge_not_favorite);
                }
            }
            if (this.topicDetail != null) {
                // Non-VIP users looking at a topic sold singly get the c8 background; in every
                // other case the button gets the f76260 background.
                this.buyView.setBtnBackgroundResource((!this.isVip && this.topicDetail.isSingleCharge()) ? R.drawable.shape_corner26_with_c8_bg : R.drawable.shape_corner26_with_f76260_bg);
                mActionBar.getTitleView().setText(this.topicDetail.getTitle());
                ComposeBuyInfo composeBuyInfo = data.getUserBuyInfo();
                if (composeBuyInfo != null) {
                    // Before the bar reads the purchase info, it is given the VIP flag as 1 or 0
                    // and tagged with the album id for statistics.
                    composeBuyInfo.setVip(this.isVip ? 1 : 0);
                    composeBuyInfo.setStatisticRelative("audioalbum", String.valueOf(this.topicDetail.getId()));
                }
                boolean updateResult = this.buyView.updateBottomUIByType(composeBuyInfo, this.topicDetail.getIsCharge(), data.isAllow(), this.isVip, this.vipUrl, data.getOtherInfo());
                // A true result from updateBottomUIByType hides the bar and a false result shows
                // it.
                int visibility = updateResult ? View.GONE : View.VISIBLE;
                this.buyView.setVisibility(visibility);
                // Each visibility change in this class is also reported to the GrowingIO agent.
                VdsAgent.onSetViewVisibility(this.buyView, visibility);
                VipButtonInfo vipButtonInfo = data.getVipButton();
                // The tip appears only for topics not sold singly that have a non-empty message;
                // otherwise the tip view stays as it was.
                if (!this.topicDetail.isSingleCharge() && vipButtonInfo != null && Util.isNotEmpty(vipButtonInfo.getShowMsg())) {
                    TextView tipView = this.buyView.getTipView();
                    if (tipView != null) {
                        tipView.setText(vipButtonInfo.getShowMsg());
                        tipView.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(tipView, View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adjustTitleLayout();
        // Scroll distance, 210dp converted to pixels, beyond which the bar turns solid.
        titleScrollThreshold = ScreenUtil.dip2px(mContext, 210);
        refreshView = findViewById(R.id.refresh);
        refreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsUtil.onClick(v);
                // Tapping the retry view reloads the list, unless the tap is a fast double tap.
                if (!ButtonClickUtil.isFastDoubleClick(v) && listFragment != null) {
                    listFragment.reload();
                }
            }
        });
        // Type 3 hides the share button, so no share is offered for that type.
        if (mTopicType == 3) {
            View rightButton = mActionBar.getRightButton();
            rightButton.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(rightButton, View.GONE);
        }
        buyView = findViewById(R.id.compose_buy_view);
        buyView.setBtnClickListener(new ComposeBuyView.BtnClickListener() {
            @Override
            public void onButtonClick() {
                StatisticsUtil.onGioEvent("audioalbum_charge", "contentID", String.valueOf(mAlbumId), "form", YxyVipUtil.getTypeName(mTopicType));
                // Uses vipUrl, payType and payId as setTopicData last left them; before any load
                // these are null, 0 and 0.
                PayUtil.openPay(mContext, vipUrl, payType, payId);
            }
        });
        // The fragment gets the type and the album id. setTopicData and getPaddingHeight are the
        // listener methods this activity overrides.
        listFragment = AudioAlbumListFragment.newInstance(mTopicType, mAlbumId);
        add(R.id.body, listFragment);
        StatisticsUtil.onGioEvent("audioalbum_detail", "contentID", String.valueOf(mAlbumId), "form", YxyVipUtil.getTypeName(mTopicType));
        // Listens for three actions that may grant VIP, and vipStatusReceiver decides which of
        // them actually do. onDestroy undoes this registration and the EventBus one below.
        IntentFilter payFilter = new IntentFilter("BroadcastPaySuccess");
        payFilter.addAction("VipActivateSuccess");
        payFilter.addAction("VipPhoneBindResult");
        BaseBroadcastUtil.registerBroadcastReceiver(mContext, vipStatusReceiver, payFilter);
        EventBusUtil.register(this);
    }

    private BroadcastReceiver vipStatusReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null) {
                String action = intent.getAction();
                switch (action) {
                    case "BroadcastPaySuccess":
                        // Only payments whose PayBizType is 1 activate VIP here; a missing extra
                        // counts as 0 and is ignored.
                        if (1 == intent.getIntExtra("PayBizType", 0)) {
                            onVipActivated();
                            return;
                        }
                        return;
                    case "VipActivateSuccess":
                        onVipActivated();
                        return;
                    case "VipPhoneBindResult":
                        // A phone-bind result activates VIP only when its boolean extra is true; a
                        // missing extra counts as false.
                        if (intent.getBooleanExtra("VipPhoneBindResult", false)) {
                            onVipActivated();
                            return;
                        }
                        return;
                    default:
                        return;
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        EventBusUtil.unregister(this);
        // The receiver is set to null after unregistering, so a later call skips the unregister.
        if (vipStatusReceiver != null) {
            BaseBroadcastUtil.unregisterBroadcastReceiver(mContext, vipStatusReceiver);
            vipStatusReceiver = null;
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(RegisterLoginEvent event) {
        // Only an event flagged as registration or login reloads the list.
        if (event != null && event.isRegisterOrLogin() && listFragment != null) {
            listFragment.reload();
        }
    }


    @Override
    public void onRightButtonClick(View view) {
        super.onRightButtonClick(view);
        // Shares only once topicDetail has loaded; before that, the click does nothing beyond the
        // base handling.
        if (!ButtonClickUtil.isFastDoubleClick(view) && this.topicDetail != null) {
            RouterUtil.openShareSaveByPlatform(buildShareContent(this.topicDetail), null);
        }
    }

    @Override
    public void onShareButtonClick(View view) {
        if (!ButtonClickUtil.isFastDoubleClick(view)) {
            if (this.isFavorite) {
                // Cancels with favorite type 21 and the album id as a string; the listener gets
                // this activity so the result can update it.
                FavoriteUtil.cancelFavorite(mContext, String.valueOf(mAlbumId), 21, new AudioAlbumFavoriteListener(this), null);
            } else {
                // Title, cover and digest stay null when the topic has not loaded yet, and are
                // passed to addFavorite as they are.
                String title = null;
                String cover = null;
                String summary = null;
                GetAudioTopice.GetAudioTopiceResponse response = this.topicResponse;
                if (response != null) {
                    GetAudioTopice.AudioTopicDetailVO detailVO = response.getAuidoTopicDetailVO();
                    if (detailVO != null) {
                        title = detailVO.getTitle();
                        cover = detailVO.getCoverUrl();
                        summary = detailVO.getDigest();
                    }
                }
                FavoriteUtil.addFavorite(mContext, 21, String.valueOf(mAlbumId), title, summary, cover, new AudioAlbumItemFavoriteListener(this, title), null);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Binds on every start and unbinds on every stop, so the two calls stay paired across the
        // activity's visible lifetime.
        Util.bindService(mContext, new Intent(mContext, MusicPlayerService.class), musicConnection);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Util.unbindService(mContext, musicConnection);
    }

    /**
     * 根据滚动Y轴位置，更新标题栏样式
     *
     * @param scrollY
     */
    public void updateTitleBarByScroll(int scrollY) {
        if (mActionBar != null) {
            // The comparison is strict: with a threshold of 630px, scrollY 631 shows the solid bar
            // and 630 keeps the transparent one.
            if (scrollY > titleScrollThreshold) {
                showTitleDivider(true);
                View titleView = mActionBar.getTitleView();
                titleView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(titleView, View.VISIBLE);
                mActionBar.setBackgroundResource(R.color.c2);
                mActionBar.getLeftButton().setTintDynamic(R.color.tint_actionbar_btn);
                // On the solid bar, the right button is tinted only in night mode.
                mActionBar.getRightButton().setTintDynamic(Util.isActualNightMode(mContext) ? R.color.tint_actionbar_btn : 0);
                mActionBar.getLeftButton().setBackgroundResource(R.drawable.actionbar_back);
                mActionBar.getRightButton().setBackgroundResource(R.drawable.detail_bottom_share);
                // The favorite icon is picked again from isFavorite for each style, so it matches
                // the latest toggle.
                mActionBar.getShareButton().setBackgroundResource(isFavorite ? R.drawable.detail_bottom_favorite : R.drawable.detail_bottom_not_favorite);
            } else {
                showTitleDivider(false);
                View titleView = mActionBar.getTitleView();
                titleView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(titleView, View.GONE);
                mActionBar.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
                mActionBar.getLeftButton().setTintDynamic(0);
                mActionBar.getRightButton().setTintDynamic(0);
                mActionBar.getLeftButton().setBackgroundResource(R.drawable.ic_back_special);
                mActionBar.getRightButton().setBackgroundResource(R.drawable.icon_knowledge_share);
                mActionBar.getShareButton().setBackgroundResource(isFavorite ? R.drawable.icon_knowledge_favorite : R.drawable.icon_knowledge_not_favorite);
            }
        }
    }

    /**
     * 取消收藏后的回调入口
     */
    public static void onFavoriteCanceled(AudioAlbumActivity activity, boolean isFavorite) {
        // Static entry point that forwards to the private resetFavoriteState.
        activity.resetFavoriteState(isFavorite);
    }

    /**
     * 收藏成功后的回调入口
     */
    public static void onFavoriteAdded(AudioAlbumActivity activity, String id, boolean isFavorite) {
        // Static entry point that forwards to the private setFavoriteState, which also logs the
        // like.
        activity.setFavoriteState(id, isFavorite);
    }

}
