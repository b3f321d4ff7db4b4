/*
 * Lets a logged-in user pay in-app yuandou to give a gift to one resource, which is described by
 * the routed fields. onCreate requests the balance and the gift list, which fills a ViewPager and
 * its indicator. Tapping a gift sends it, posts a SendGiftEvent and swaps the info layout for a
 * finish layout with the gift's GIF. When directGiveGiftSuccess is true, nothing is loaded, and
 * the finish view is shown only if a sticky SendGiftEvent arrives. The adapter and balance are
 * shared across the async callbacks: whichever of the two responses arrives last brings the
 * adapter up to date.
 */
package com.garritro.babyhealth.biz.gift;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.gift.GetGiftConfig;
import com.garritro.babyhealth.api.gift.GetGiftConfig.GiftInfo;
import com.garritro.babyhealth.api.gift.GetMyYuandou;
import com.garritro.babyhealth.api.gift.SendGift;
import com.garritro.babyhealth.biz.events.SendGiftEvent;
import com.garritro.babyhealth.biz.gift.adapter.GiftGiveAdapter;
import com.garritro.babyhealth.databinding.ActivityGiftGiveBinding;
import com.garritro.biz.registerlogin.events.RegisterLoginEvent;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/gift/give")
public class GiftGiveActivity extends BaseActivity<ActivityGiftGiveBinding> {

    @Autowired(name = "type")
    protected int resourceType;

    @Autowired(name = "id")
    protected String resourceId;

    @Autowired(name = "title")
    protected String resourceTitle;

    @Autowired(name = "desc")
    protected String resourceDesc;

    @Autowired(name = "img")
    protected String resourceImg;

    @Autowired(name = "uid")
    protected String resourceUid;

    @Autowired(name = "contenttype")
    protected String shipCode;

    @Autowired(name = "show_gift_give_success")
    protected boolean directGiveGiftSuccess;

    /**
     * Balance from the last successful GetMyYuandou response. It stays 0 until then, so an adapter
     * built before the balance arrives starts at 0 and is corrected in refreshYuandouView's
     * success callback.
     */
    private long myYuandouCount = 0;

    /**
     * Null until the gift config loads, which is why the login handler and the balance callback
     * both check it before use.
     */
    private GiftGiveAdapter giftAdapter = null;

    private void onCloseClick(View v) {
        finish();
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_gift_give;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In direct-success mode, neither the balance nor the gift list is requested.
        if (!directGiveGiftSuccess) {
            refreshYuandouView();
            loadGiftConfig();
        }
        dataBinding.root.setOnClickListener(this::onCloseClick);
        dataBinding.giftGiveInfoLayout.setOnClickListener(v -> {
            //拦截点击，避免触发onCloseClick
        });
        dataBinding.giftGiveFinishBottomLayout.setOnClickListener(v -> {
            //拦截点击，避免触发onCloseClick
        });
        // Registering delivers any pending sticky SendGiftEvent at once, so the listeners and
        // layouts above are already set up when onSendGiftEvent runs.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so no events reach a destroyed activity.
        EventBusUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegisterLoginEvent(RegisterLoginEvent event) {
        // A login or logout re-runs the balance refresh, which shows or hides the title bar. The
        // adapter is redrawn so its pages reflect the new state.
        refreshYuandouView();
        if (giftAdapter != null) {
            giftAdapter.notifyDataSetChanged();
        }
    }

    /**
     * This is a sticky subscriber, so an event posted before this screen existed still arrives and
     * switches it to the success view. The event is removed after handling, so it is handled once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onSendGiftEvent(SendGiftEvent event) {
        LogUtil.d("GiftGiveActivity", "onSendGiftEvent event: " + event);
        if (null != event) {
            GiftInfo giftInfo = event.getGiftInfo();
            if (null != giftInfo) {
                // Only the view switch needs the binding. The event is removed even when the
                // binding is null.
                if (null != dataBinding) {
                    dataBinding.giftGiveInfoLayout.setVisibility(View.GONE);
                    dataBinding.giftGiveFinishLayout.setVisibility(View.VISIBLE);
                    ImageUtil.displayImage(giftInfo.getGifImage(), dataBinding.giftGiveFinishImg);
                }
            }
            EventBusUtil.removeStickyEvent(event);
        }
    }

    /**
     * Fetches the gift list and, on a cached-flag success, builds the pager. Each page's click
     * goes to onItemClick, which sends the tapped gift.
     */
    private void loadGiftConfig() {
        GetGiftConfig gift = new GetGiftConfig();
        gift.request(mContext, new APIBase.ResponseListener<GetGiftConfig.GetGiftConfigRsp>() {
            private void onItemClick(View v) {
                // Sends only when Util.needLogin returns false and the tapped view carries a
                // GiftInfo tag.
                if (!Util.needLogin(mContext) && v.getTag() instanceof GiftInfo) {
                    GiftInfo giftInfo = (GiftInfo) v.getTag();
                    // Descriptions over 100 characters are cut to 94 plus "...". For example, 150
                    // characters become 97. The field itself is overwritten, so later sends reuse
                    // the cut text.
                    if (resourceDesc.length() > 100) {
                        resourceDesc = resourceDesc.substring(0, 94) + "...";
                    }
                    SendGift sendGift = new SendGift(resourceType, resourceId, resourceTitle, resourceDesc,
                            resourceImg, resourceUid, giftInfo.getId(), giftInfo.getName(), giftInfo.getCoverImage());
                    sendGift.request(mContext, new APIBase.ResponseListener<SendGift.SendGiftRsp>() {

                        @Override
                        public void onSuccess(SendGift.SendGiftRsp data, String url, String cacheKey, String msg, boolean isCache) {
                            // The response is acted on only when isCache is true; any other call
                            // does nothing.
                            if (isCache) {
                                // Statistics are recorded only for resource type 1. The event and
                                // the view switch happen for every type.
                                if (resourceType == 1) {
                                    StatisticsUtil.onEvent(mContext, "coup", EventContants.sendGiftLabel());
                                    StatisticsUtil.onGioEvent("present", "coupID", resourceId, "shipcode", shipCode,
                                            "presenttitle", giftInfo.getName(), "coin", String.valueOf(giftInfo.getCostYuandou()));
                                }
                                EventBusUtil.post(new SendGiftEvent(resourceType, resourceId, giftInfo));
                                // The view switch is done here directly, so it does not depend on
                                // the posted event coming back to this activity.
                                dataBinding.giftGiveInfoLayout.setVisibility(View.GONE);
                                dataBinding.giftGiveFinishLayout.setVisibility(View.VISIBLE);
                                ImageUtil.displayImage(giftInfo.getGifImage(), dataBinding.giftGiveFinishImg);
                            }
                        }

                        @Override
                        public void onFailure(int errorCode, String errorMsg) {

                        }

                        @Override
                        public void onFailureWithException(String url, Exception exception) {
                            ResponseErrorNotifier.notifyError(this, url, exception);
                        }
                    });
                }
            }

            @Override
            public void onSuccess(GetGiftConfig.GetGiftConfigRsp data, String url, String cacheKey, String msg, boolean isCache) {
                // As with the send, only a callback with isCache true builds the pager.
                if (isCache) {
                    if (null != data) {
                        giftAdapter = new GiftGiveAdapter(mContext, data.getGifts());
                        // Takes whatever balance is known now, which is 0 if the balance request
                        // has not answered yet.
                        giftAdapter.setYuandouBalance(myYuandouCount);
                        giftAdapter.setClickListener(v -> onItemClick(v));
                        dataBinding.giftGiveViewPager.setAdapter(giftAdapter);
                        dataBinding.giftGiveViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            }

                            @Override
                            public void onPageSelected(int position) {
                                // Lights the selected dot and turns every other one off. For
                                // example, with 3 items and position 1, dot 1 turns on and dots 0
                                // and 2 turn off.
                                dataBinding.giftGiveIndicator.updateViewByPosition(position, true);
                                for (int i = 0; i < giftAdapter.getCount(); i++) {
                                    if (i != position) {
                                        dataBinding.giftGiveIndicator.updateViewByPosition(i, false);
                                    }
                                }
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {
                            }
                        });
                        // The indicator is sized from getPageCount, while the loop above iterates
                        // up to getCount.
                        dataBinding.giftGiveIndicator.init(giftAdapter.getPageCount());
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {

            }

            @Override
            public void onFailureWithException(String url, Exception exception) {
                ResponseErrorNotifier.notifyError(this, url, exception);
            }
        });
    }

    /**
     * Logged in, it shows the title and info layouts and requests the balance without a loading
     * dialog. Logged out, it hides only the title layout and leaves the info layout as it was.
     */
    private void refreshYuandouView() {
        if (Util.isLogin()) {
            dataBinding.giftGiveTitleLayout.setVisibility(View.VISIBLE);
            dataBinding.giftGiveInfoLayout.setVisibility(View.VISIBLE);
            GetMyYuandou yuandou = new GetMyYuandou();
            yuandou.requestWithoutLoading(new APIBase.ResponseListener<GetMyYuandou.GetMyYuandouRsp>() {

                @Override
                public void onSuccess(GetMyYuandou.GetMyYuandouRsp data, String url, String cacheKey, String msg, boolean isCache) {
                    if (isCache) {
                        if (null != data) {
                            myYuandouCount = data.getMyYuandouCount();
                            // Appending to "" renders the long as its decimal text.
                            dataBinding.giftGiveCount.setText(myYuandouCount + "");
                            if (giftAdapter != null) {
                                // Pushes the new balance into an existing adapter; if the gift
                                // list has not loaded yet, the adapter picks up myYuandouCount
                                // when it is built.
                                giftAdapter.setYuandouBalance(myYuandouCount);
                                giftAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    // A failure with an error code shows a retry toast; the balance and its label
                    // keep their previous values.
                    ToastUtil.show("获取园豆失败，请重试");
                }

                @Override
                public void onFailureWithException(String url, Exception exception) {
                    ResponseErrorNotifier.notifyError(this, url, exception);
                }
            });
        } else {
            dataBinding.giftGiveTitleLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the comment editor for this resource with request code 101 and the tag "SNED_GIFT";
     * the editor's result is handled in onActivityResult.
     */
    public void msgOnClick(View view) {
        RouterUtil.openCommentEdit(mContext, 101, "SNED_GIFT", resourceId, null, null, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 101 is passed on. The caller receives the editor's data
        // unchanged, and this screen closes.
        if (resultCode == RESULT_OK) {
            if (requestCode == 101) {
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }
}
