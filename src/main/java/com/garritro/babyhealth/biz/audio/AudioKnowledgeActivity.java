/*
 * Runs the audio detail screen. Launch extras are injected into the annotated fields, and onCreate
 * parses the optional album JSON and hands the filtered list and start index to the embedded
 * AudioDetailFragment. Public update methods such as updateBottomUi take each audio's detail
 * response and decide whether the VIP purchase bar or the comment and like bar is shown. They also
 * record access in allowed for later orientation changes and build the invite-share content for
 * VIP-only audio. The action bar's right button opens the invite dialog or the share panel, whose
 * platform choice flows into doShare, while the share button toggles favorites. EventBus
 * subscribers registered in onCreate and unregistered in onDestroy pass payment, praise and
 * comment-delete events to the fragment.
 */
package com.garritro.babyhealth.biz.audio;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.audio.GetVipAudioDynamicMiniCode;
import com.garritro.babyhealth.api.knowledge.FindAudioKnowledgeDetail;
import com.garritro.babyhealth.api.knowledge.GetAudiolist;
import com.garritro.babyhealth.api.knowledge.InviteShareCallBackReq;
import com.garritro.babyhealth.biz.audio.viewmodel.LikeOrNotViewModel;
import com.garritro.babyhealth.biz.audio.widget.AudioDetailFragment;
import com.garritro.babyhealth.biz.audio.widget.LikeOrNotView;
import com.garritro.babyhealth.biz.floatcontroller.FloatControllerService;
import com.garritro.babyhealth.biz.share.model.ShareContent;
import com.garritro.babyhealth.biz.share.model.ShareMediaType;
import com.garritro.babyhealth.biz.share.model.SharePlatform;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.babyhealth.util.BabyhealthDialogUtil;
import com.garritro.biz.collection.FavoriteUtil;
import com.garritro.biz.vip.ComposeBuyView;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.api.comment.CommentListResponseData;
import com.garritro.lib.api.coup.AddShareNumberReq;
import com.garritro.lib.api.coursenote.AddNoteShareNumberReq;
import com.garritro.lib.api.usertask.DoUserTaskFast;
import com.garritro.lib.api.v66.ComponentModel;
import com.garritro.lib.api.vipuser.ComposeBuyInfo;
import com.garritro.lib.api.vipuser.VipButtonInfo;
import com.garritro.lib.comment.util.CommentUtil;
import com.garritro.lib.comment.widget.CommentBottomView;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.eventbus.event.AddDeleteEvent;
import com.garritro.lib.eventbus.event.BottomMenuDeleteEvent;
import com.garritro.lib.eventbus.event.PaySuccessEvent;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.BaseButton;
import com.garritro.lib.ui.view.LoadMoreLayout;
import com.garritro.lib.ui.view.ShareView;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.GIOInfo;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.ShareListenerUtil;
import com.garritro.lib.util.ShareUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/audio/detail")
public class AudioKnowledgeActivity extends BaseActivity implements AudioDetailFragment.TitleContentListener, ShareView.ShareResultListener {
    private static final String TAG = "AudioKnowledgeActivity";
    /**
     * Start position within the parsed album list, passed to the fragment with that list in
     * onCreate.
     */
    @Autowired(name = "index")
    int initIndex = 0;
    @Autowired(name = "from")
    protected String mFromType = null;
    /**
     * JSON array of album entries, parsed in onCreate into audioList; null or empty means no play
     * list.
     */
    @Autowired(name = "content")
    String albumListInfo;
    @Autowired(name = "id")
    protected int mKid;
    @Autowired(name = "audio_topic")
    int audioTopicId;
    @Autowired(name = "data")
    protected CommentListResponseData.CommentInfo mCommentInfo;
    private CommentBottomView commentBottomView;
    private RelativeLayout landscapeView;
    private Button rightButtonView;
    private AudioDetailFragment detailFragment;
    private ComposeBuyView bottomVipView;
    private View bottomLayout;
    private TextView bottomVipTab;
    private LikeOrNotView likeOrNotView;
    private LikeOrNotViewModel likeViewModel;
    /**
     * Horizontal margin for the VIP tab in pixels, converted from 15dp in onCreate and applied by
     * updateCommentClosed.
     */
    private int vipMargin;
    private View invitePopView;
    private Button inviteButton;
    /**
     * Invite-share content for VIP-only audio, built at most once in updateBottomUi while null,
     * and required by showShareDialog.
     */
    private ShareContent shareContent;
    private boolean vipMode;
    /**
     * Source text received through setInviteText and handed to the invite dialog.
     */
    private String shareFrom;
    private boolean vipOnlyCharge = false;
    /**
     * True once updateBottomUi saw an allowed response; onConfigurationChanged uses it to choose
     * between the comment bar and the VIP bar.
     */
    private boolean allowed = false;
    /**
     * Limits the invite pop-up to a single showing per activity instance.
     */
    private boolean tipShown = false;
    private LinearLayout titleView;
    private boolean titleViewVisible;
    /**
     * Album entries left after onCreate drops null, placeholder and zero-id items; stays null when
     * no album JSON was given or parsing failed.
     */
    private List<GetAudiolist.ListAudioVO> audioList;

    @Override
    public void setInviteText(String inviteText) {
        this.shareFrom = inviteText;
    }

    @Override
    public void setRightText(String text) {
        if (rightButtonView != null) {
            rightButtonView.setText(text);
        }
    }

    public void setVipMode(boolean vipMode) {
        this.vipMode = vipMode;
    }

    /**
     * Landscape always hides the invite button. Both branches keep the right button visible and
     * differ only in the right margin of the invite button's container: the action-bar margin when
     * the bottom bar is visible, otherwise 0.
     */
    @Override
    public void setBottomBarVisible(boolean bottomBarVisible) {

        if (inviteButton != null) {
            boolean landScape = (this.mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
            inviteButton.setVisibility(landScape ? View.GONE : View.VISIBLE);
        }
        if(bottomBarVisible){
            if (rightButtonView != null && inviteButton != null) {
                rightButtonView.setVisibility(View.VISIBLE);
                // Casts assume the invite button sits in a FrameLayout whose own parent is a
                // RelativeLayout; another layout would throw ClassCastException here.
                FrameLayout firstContainerLayout = (FrameLayout) inviteButton.getParent();
                RelativeLayout.LayoutParams actionLayoutParams = (RelativeLayout.LayoutParams) firstContainerLayout.getLayoutParams();
                if (actionLayoutParams != null) {
                    actionLayoutParams.rightMargin = mContext.getResources().getDimensionPixelSize(R.dimen.action_bar_right_margin);
                }
            }

        }else{
            if (rightButtonView != null && inviteButton != null) {
                rightButtonView.setVisibility(View.VISIBLE);
                FrameLayout firstContainerLayout = (FrameLayout) inviteButton.getParent();
                RelativeLayout.LayoutParams actionLayoutParams = (RelativeLayout.LayoutParams) firstContainerLayout.getLayoutParams();
                if (actionLayoutParams != null) {
                    actionLayoutParams.rightMargin = 0;
                }
            }
        }
    }

    public void setInviteButton(Button inviteButton) {
        this.inviteButton = inviteButton;
    }

    private void showInvitePop() {
        invitePopView.setVisibility(View.VISIBLE);
    }

    private void hideInvitePop() {
        // Runs seconds after posting, so it skips the view update once the activity is finishing.
        if (mContext != null && !isFinishing()) {
            invitePopView.setVisibility(View.GONE);
        }
    }

    private void showInvitePopDelayed() {
        // Needs both views to exist. It shows the pop 500 ms after the call and hides it at 3500
        // ms, so the tip stays up for about 3 seconds.
        if (!tipShown && inviteButton != null && invitePopView != null) {
            tipShown = true;
            inviteButton.postDelayed(this::showInvitePop, 500);
            inviteButton.postDelayed(this::hideInvitePop, 3500);
        }
    }

    private void setButtonBackground(View view, Bitmap bitmap) {
        if (view != null) {
            // A null bitmap restores the default drawable, with one drawable for the invite button
            // and a different one for any other view, such as the action bar's right button.
            if (bitmap == null) {
                view.setBackgroundResource(view.equals(inviteButton) ? R.drawable.detail_bottom_share_invite : R.drawable.detail_bottom_share_invite_old);
            } else {
                view.setBackground(new BitmapDrawable(bitmap));
            }
        }
    }

    @Override
    public int getContentView() {
        return R.layout.audio_detail;
    }

    @Override
    public Object getTitleString() {
        return "";
    }

    @Override
    public boolean isFiltered() {
        return true;
    }

    private void updateCommentContent() {
        if (commentBottomView != null) {
            commentBottomView.updateContent(String.valueOf(mKid));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Converts 15dp to pixels once; for example, density 2.0 gives 30 px.
        vipMargin = ScreenUtil.dip2px(mContext, 15);
        // Moves the action bar view into the layout's title container so that setTitleViewVisible
        // can show or hide it with the rest of the title area.
        View actionBarView = removeActionBarView();
        if (actionBarView != null) {
            titleView = findViewById(R.id.title_view);
            if (titleView != null) {
                titleView.addView(actionBarView);
            }
        }
        if (!TextUtils.isEmpty(mFromType)) {
            // For "knowledge" and "audio" a new "from" extra replaces the original value in the
            // intent, while mFromType keeps the injected value and is later passed to the fragment
            // as its source tag.
            if (mFromType.equals("knowledge")) {
                getIntent().putExtra("from", "知识内嵌");
                StatisticsUtil.onEvent(mContext, "knowledge", EventContants.knowledgeEvent("语音"));
            } else if (mFromType.equals("coup")) {
                StatisticsUtil.onEvent(mContext, "coup", EventContants.coupEvent("语音"));
            } else if (mFromType.equals("audio")) {
                getIntent().putExtra("from", "语音详情内嵌入");
            }
        }
        // Reads "id" again if injection left it at 0; a missing extra keeps it 0.
        if (mKid == 0 && getIntent() != null) {
            mKid = getIntent().getIntExtra("id", 0);
        }
        likeViewModel = new ViewModelProvider(this).get(LikeOrNotViewModel.class);
        likeOrNotView = findViewById(R.id.like_or_not);
        //专辑列表内容
        if (!TextUtils.isEmpty(albumListInfo)) {
            try {
                // If the JSON is malformed, fromJson throws, the catch logs it, and audioList
                // stays null, so setPlayList below receives null.
                audioList = new Gson().fromJson(albumListInfo, new TypeToken<List<GetAudiolist.ListAudioVO>>() {
                }.getType());
                Iterator<GetAudiolist.ListAudioVO> iterator = audioList.iterator();
                while (iterator.hasNext()) {
                    GetAudiolist.ListAudioVO simpleAudioInfo = iterator.next();
                    // Drops null entries, empty placeholders and items with audio id 0, so that
                    // initIndex indexes only real audio entries.
                    if (simpleAudioInfo == null || simpleAudioInfo.isEmptyHolder() || simpleAudioInfo.getAudioId() == 0) {
                        iterator.remove();
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        invitePopView = findViewById(R.id.audio_invite_pop);
        landscapeView = findViewById(R.id.landscape_view);
        // The fragment is declared in the layout and used without a null check, so it must be
        // present in R.layout.audio_detail.
        detailFragment = (AudioDetailFragment) getSupportFragmentManager().findFragmentById(R.id.audio_fragment);
        detailFragment.setSourceTag(mFromType);
        detailFragment.setPlayList(audioList, initIndex, audioTopicId);
        bottomLayout = findViewById(R.id.bottom_layout);
        bottomVipTab = findViewById(R.id.tv_bottom_viptab);
        commentBottomView = findViewById(R.id.bottom_comment_layout);
        if (commentBottomView != null) {
            commentBottomView.updateHint(R.string.audio_comment_hint);
            commentBottomView.setModuleCode("VOCE");
            commentBottomView.setStatisticEvent("audio");
            commentBottomView.setData(String.valueOf(mKid), null);
            commentBottomView.hideImageIndicatorView();
        }
        bottomVipView = findViewById(R.id.bottom_vip_view);
        // Tapping the purchase button on the VIP bar goes to onBuyVipClick.
        bottomVipView.setBtnClickListener(this::onBuyVipClick);
        if (mShareView != null) {
            mShareView.init(this, false, ShareUtil.getPlatformsWithCopy());
            mShareView.setListener(this);
            // A platform picked in the share panel goes to doShare with autoClose true, which
            // skips the album share analytics events.
            mShareView.setCustomItemClickListener(this::onSharePlatformSelected);
        }
        Util.startService(mContext, new Intent(mContext, FloatControllerService.class));
        // Paired with the unregister in onDestroy; the @Subscribe methods below only receive
        // events between the two calls.
        EventBusUtil.register(this);
        DoUserTaskFast.doUserTaskFast("yd_daily_browse_voice_info");
        // The screen starts with the like and comment views hidden until
        // updateCommentClosed(false) is called.
        updateCommentClosed(true);
    }

    public void onBuyVipClick() {
        // Opens the pay page only when the fragment exists and isNetworkAvailable(true) passes;
        // the two statistics events are recorded only on that path.
        if (detailFragment != null && isNetworkAvailable(true)) {
            StatisticsUtil.onGioContentIdentity("vipsound_bottomcharge", String.valueOf(mKid), null, true);
            StatisticsUtil.onEvent(mContext, "dr_vip_sound", EventContants.vipSoundEvent
                    ("付费语音底部成为会员点击数"));
            detailFragment.openPayPage();
        }
    }

    private void onSharePlatformSelected(SharePlatform sharePlatform) {
        doShare(sharePlatform, true);
    }

    @Override
    public void onNoMoreData(LoadMoreLayout loadMoreLayout) {
        // Pads the load-more footer by the height of the visible VIP bar so that the last list
        // items are not covered by it.
        if (bottomVipView != null && bottomVipView.getVisibility() == View.VISIBLE) {
            loadMoreLayout.adjustPaddingViewHeight(bottomVipView.getHeight());
        }
    }

    public void updateFullScreen(boolean fullScreen) {
        UIUtil.updateUIWhenFullScreenSwitch(this, !fullScreen);
    }

    /**
     * Here hidden=true means the VIP purchase bar is hidden and the comment bar shown. The
     * fragment then gets a bottom margin of comment_bottom_min_height; hidden=false shows the VIP
     * bar, hides the comment bar and resets the margin to 0.
     */
    public void setBottomLayoutHidden(boolean hidden) {
        if (null != bottomVipView) {
            bottomVipView.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
        if (null != bottomLayout) {
            bottomLayout.setVisibility(hidden ? View.VISIBLE : View.GONE);
            if (null != detailFragment && null != detailFragment.getView() && detailFragment.getView().getLayoutParams() != null) {
                RelativeLayout.LayoutParams flp = (RelativeLayout.LayoutParams) detailFragment.getView().getLayoutParams();
                flp.bottomMargin = hidden ? mContext.getResources().getDimensionPixelSize(R.dimen.comment_bottom_min_height) : 0;
            }
        }
    }

    public void updateBottomUi(FindAudioKnowledgeDetail.AudioDetailRsp rsp) {
        // Access comes from isAllow, not isVIP: a VIP without access still gets the purchase bar.
        boolean isVIP = rsp.isVIP();
        FindAudioKnowledgeDetail.AudioDetail audioDetail = rsp.getVipAudioDetailVO();
        if (audioDetail != null) {
            mKid = audioDetail.getId();
        }
        boolean hidden = !rsp.isAllow();
        boolean expandDialog = false;
        if (bottomVipView != null && audioDetail != null) {
            // Not allowed shows the purchase bar. Allowed makes it INVISIBLE rather than GONE, so
            // it still takes up its layout space.
            bottomVipView.setVisibility(hidden ? View.VISIBLE : View.INVISIBLE);
            if (hidden) {
                // The grey-styled drawable applies only to a non-VIP user on single-charge audio;
                // every other combination gets the red-styled one.
                bottomVipView.setBtnBackgroundResource(!isVIP && audioDetail.isSingleCharge() ? R.drawable.shape_corner26_with_c8_bg : R.drawable.shape_corner26_with_f76260_bg);
                ComposeBuyInfo composeBuyInfo = rsp.getUserBuyInfo();
                if (composeBuyInfo != null) {
                    composeBuyInfo.setStatisticRelative("vipsound", String.valueOf(audioDetail.getId()));
                    // Encodes VIP status as 2 for a VIP who must bind a mobile number, 1 for any
                    // other VIP and 0 for a non-VIP.
                    composeBuyInfo.setVip(isVIP ? (rsp.isNeedBindMobile() ? 2 : 1) : 0);
                }
                // The returned flag is applied after the tip and button setup: a true value hides
                // the whole bar, overriding the earlier VISIBLE.
                boolean singleBuy = bottomVipView.updateBottomUIByType(composeBuyInfo, audioDetail.getIsCharge(), rsp.isAllow(), isVIP, rsp.getVipUrl(), rsp.getOtherInfo());
                VipButtonInfo vipButtonInfo = rsp.getVipButton();
                if (vipButtonInfo != null) {
                    // The tip line is filled only for audio that is not single-charge and only
                    // when the server sent a non-empty message.
                    if (!audioDetail.isSingleCharge() && Util.isNotEmpty(vipButtonInfo.getShowMsg())) {
                        TextView waitView = bottomVipView.getTipView();
                        if (waitView != null) {
                            waitView.setText(vipButtonInfo.getShowMsg());
                            waitView.setVisibility(View.VISIBLE);
                        }
                    }
                    // Non-VIP users on VIP-only audio get a two-line button with the server's
                    // button label and warning text.
                    if (!isVIP && audioDetail.isVipOnlyCharge()) {
                        bottomVipView.setTwoLineBtnInfo(rsp.getVipButton() == null ? "成为会员" : vipButtonInfo.getVipButtonCase(), vipButtonInfo.getVipWarnInfo());
                    }
                }
                bottomVipView.setVisibility(singleBuy ? View.GONE : View.VISIBLE);
            }
            if (bottomLayout != null) {
                // Stored for onConfigurationChanged, which runs later without a response at hand.
                allowed = !hidden;
                bottomLayout.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
                if (!hidden) {
                    if (null != detailFragment && null != detailFragment.getView() && detailFragment.getView().getLayoutParams() != null) {
                        RelativeLayout.LayoutParams flp = (RelativeLayout.LayoutParams) detailFragment.getView().getLayoutParams();
                        flp.bottomMargin = mContext.getResources().getDimensionPixelSize(R.dimen.comment_bottom_min_height);
                    }
                }
                // The bottom skip model is stored as the tab's tag; onClickWithoutDoubleCheck
                // reads it back as a ComponentModel, and a null tag makes a click do nothing.
                if (rsp.getBottomSkip() != null) {
                    bottomVipTab.setText(rsp.getBottomSkip().getText());
                    bottomVipTab.setTag(rsp.getBottomSkip());
                    bottomVipTab.setOnClickListener(new WithoutDoubleClickCheckListener(this));
                } else {
                    bottomVipTab.setTag(null);
                }
            }
            // True only when an allowed response also passed the per-user pop tip check; a
            // scheduled tip then stops the invite pop below from also appearing.
            expandDialog = tryShowPopTip(!hidden);
        }
        if (inviteButton != null && audioDetail != null) {
            // Example: VIP-only audio with a VIP user but isAllow false still gives true, while a
            // non-VIP without access gives false.
            vipOnlyCharge = audioDetail.isVipOnlyCharge() && (isVIP || rsp.isAllow());
            // Built only while no invite content exists, so later responses on the same activity
            // keep the first invite content.
            if (vipOnlyCharge && shareContent == null) {
                AudioDetailFragment audioDetailFragment = detailFragment;
                if (audioDetailFragment != null) {
                    FindAudioKnowledgeDetail.AudioDetailRsp currentRsp = audioDetailFragment.getCurrentDetailRsp();
                    if (currentRsp != null && currentRsp.getVipAudioDetailVO() != null) {
                        boolean landScape = (this.mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
                        inviteButton.setVisibility(landScape ? View.GONE : View.VISIBLE);
                        setButtonBackground(inviteButton, null);
                        setButtonBackground(mActionBar.getRightButton(), null);
                        // Switches to the fragment's current response, which may be a different
                        // object from the rsp passed in, so the title, picture and text come from
                        // the audio being shown.
                        audioDetail = currentRsp.getVipAudioDetailVO();
                        ShareContent shareContent = new ShareContent(mContext);
                        shareContent.setTitleForGio(audioDetail.getTitle());
                        // Title becomes the audio title, a dash, the user's nickname and a fixed
                        // invitation phrase.
                        shareContent.setTitle(audioDetail.getTitle() + "-" + UserInforUtil.getNickName() + "花钱请你听");
                        shareContent.setContentId(String.valueOf(mKid));
                        shareContent.setUrl(currentRsp.getShareTreatUrl());
                        if (!TextUtils.isEmpty(audioDetail.getAudioPic())) {
                            shareContent.setImageUrl(ShareUtil.getShareImageUrl(mContext, audioDetail.getAudioPic()));
                        }
                        String content = audioDetail.getAudioPaperbodyNohtml();
                        // Text longer than 100 characters is cut to its first 100, so 250
                        // characters become 100 and 80 stay 80.
                        if (content != null && content.length() > 100) {
                            content = content.substring(0, 100);
                        }
                        shareContent.setContent(content);
                        shareContent.setFromType(vipMode ? "示例医生谈育儿" : "今日语音");
                        this.shareContent = shareContent;
                        if (!expandDialog) {
                            showInvitePopDelayed();
                        }
                    }
                }
            }
        }
        if (likeOrNotView != null) {
            likeOrNotView.setVisibility(View.VISIBLE);
            // Re-initialised on every response with the possibly updated mKid, so the like state
            // follows the audio currently shown.
            likeOrNotView.init(likeViewModel, String.valueOf(mKid), rsp.getLikeType(), rsp.isLiked(), this);
        }
    }

    public void updateCommentClosed(boolean closed) {
        LogUtil.i(TAG, "updateCommentClosed closed[" + closed + "]");
        // Closed hides the like and comment views and gives the VIP tab vipMargin on both sides.
        // Open shows them and keeps only the right margin, since the comment view then sits to the
        // tab's left.
        if (closed) {
            if (likeOrNotView != null) {
                likeOrNotView.setVisibility(View.GONE);
            }
            if (commentBottomView != null) {
                commentBottomView.setVisibility(View.GONE);
            }
            LogUtil.i(TAG, "updateCommentClosed mBottomVipTab[" + bottomVipTab + "] vipMargin[" + vipMargin + "]");
            if (bottomVipTab != null) {
                UIUtil.setRelativeLayoutMargin(bottomVipTab, vipMargin, 0, vipMargin, 0);
            }
        } else {
            if (likeOrNotView != null) {
                likeOrNotView.setVisibility(View.VISIBLE);
            }
            if (commentBottomView != null) {
                commentBottomView.setVisibility(View.VISIBLE);
            }
            if (bottomVipTab != null) {
                UIUtil.setRelativeLayoutMargin(bottomVipTab, 0, 0, vipMargin, 0);
            }
        }
    }

    /**
     * Makes the right button the share or invite entry, with a share drawable and no tint; its
     * margins are set before the base class sets the button up.
     */
    @Override
    public void initRightButton(Button rightBt) {
        ((BaseButton) rightBt).setTintDynamic(0);
        rightButtonView = rightBt;
        rightBt.setBackgroundResource(R.drawable.detail_bottom_share);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) rightBt.getLayoutParams();
        float density = getResources().getDisplayMetrics().density;
        // Margins are 5dp on the left and 10dp on the right; at density 3.0 that is 15 px and 30
        // px.
        lp.setMargins((int) (5 * density), 0, (int) (10 * density), 0);
        super.initRightButton(rightBt);
    }

    /**
     * The share button is used as the favorite toggle on this screen: setFavoriteState swaps its
     * drawable and onShareButtonClick adds or cancels the favorite.
     */
    @Override
    public void initShareButton(Button shareBt) {
        ((BaseButton) shareBt).setTintDynamic(0);
        super.initShareButton(shareBt);
        // Set after the base class setup so that this drawable replaces any background set there.
        shareBt.setBackgroundResource(R.drawable.detail_bottom_not_favorite);
    }

    public void setFavoriteState(boolean isFavorite) {
        if (mActionBar.getShareButton() != null) {
            mActionBar.getShareButton().setBackgroundResource(isFavorite ? R.drawable.detail_bottom_favorite : R.drawable.detail_bottom_not_favorite);
        }
        if (detailFragment != null) {
            detailFragment.updateFavoriteIcon(isFavorite);
        }
    }

    @Override
    public void shareScreenShot(final Activity activity, ShareUtil.ShareSnapshootInfo shareSnapshootInfo, String audioId, String sourceType) {
        if (mShareView != null) {
            mShareView.initShareContent(null, shareSnapshootInfo, audioId, sourceType);
            mShareView.setVisibility(View.VISIBLE);
        } else {
            RouterUtil.openShareSnapshot(shareSnapshootInfo, audioId, sourceType);
        }
    }

    @Override
    public void close() {
        if (mShareView != null) {
            mShareView.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkPayEvent(PaySuccessEvent event) {
        // Only payment events with business type 6 or 4 refresh the fragment header; all others
        // are ignored.
        if (event != null && (event.getBizType() == 6 || event.getBizType() == 4)) {
            if (detailFragment != null) {
                detailFragment.refreshHeader();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused activity reloads for the new id. An intent without "id" sets mKid to 0, and the
        // player is reset before the fragment refreshes with that id.
        mKid = intent.getIntExtra("id", 0);
        if (detailFragment != null) {
            detailFragment.resetPlayer();
            detailFragment.setAudioId(mKid);
            detailFragment.onPullDownToRefresh(null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mShareView != null) {
            mShareView.checkShareCancel();
        }
    }

    @Override
    protected void onDestroy() {
        // Cleared before the base teardown; EventBus is unregistered last, after comment drafts
        // are cleared.
        tipShown = false;
        super.onDestroy();
        CommentUtil.getInstance().clearDrafts();
        EventBusUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePraiseStatus(AddDeleteEvent event) {
        if (event != null && detailFragment != null) {
            detailFragment.updatePraiseStatus(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteComment(BottomMenuDeleteEvent event) {
        if (event != null && detailFragment != null) {
            detailFragment.removeComment(event.getId());
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape is treated as full screen: the player moves into landscapeView and the system
        // UI is switched through updateFullScreen.
        boolean fullScreen = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        boolean webViewHidden = false;
        if (detailFragment != null) {
            detailFragment.switchPlayerContainer(landscapeView, fullScreen);
            webViewHidden = detailFragment.isWebViewHidden();
        }
        // Only portrait with access shows the comment bar. Landscape or no access shows the VIP
        // bar here, before the line below decides its final visibility.
        setBottomLayoutHidden(!fullScreen && allowed);
        updateFullScreen(fullScreen);
        if (bottomVipView != null) {
            // Example: portrait, no access and a shown web view make the VIP bar VISIBLE;
            // landscape, access or a hidden web view each make it GONE.
            bottomVipView.setVisibility((webViewHidden || fullScreen || allowed) ? View.GONE : View.VISIBLE);
        }
    }

    public boolean tryShowPopTip(boolean showed) {
        // The status key joins a fixed prefix with the member id, so each user's status is tracked
        // separately; the popup is posted 100 ms later through showTipPopup.
        if (bottomLayout != null && showed && getPopupWindowShowStatus("PopTipAudioKnowledge" + UserInforUtil.getMemberStrId())) {
            bottomLayout.postDelayed(this::showTipPopup, 100);
            return true;
        }
        return false;
    }

    private void showTipPopup() {
        addPopupWindowViewResId(R.layout.pop_tip_audio_knowledge);
        showPopupWindow();
    }

    @Override
    public void setTitle2(String title) {
        setTitle(title);
    }

    public void setTitleViewVisible(boolean visible) {
        titleViewVisible = visible;
        if (titleView != null) {
            titleView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setSubTitle(String subTitle) {

    }

    public void updateLockState(boolean isLock) {

    }

    /**
     * Callback for cancelling a favorite: the response flag takes the callback's value, and the
     * icon is always set to the not-favorite state.
     */
    private void setCollectionState(FindAudioKnowledgeDetail.AudioDetailRsp audioDetailRsp, final boolean hasCollected) {
        audioDetailRsp.setIsCollection(hasCollected);
        setFavoriteState(false);
    }

    /**
     * Static bridge that lets code in this package call the private method on a given activity.
     */
    static void callSetCollectionState(AudioKnowledgeActivity activity, FindAudioKnowledgeDetail.AudioDetailRsp audioDetailRsp, boolean hasCollected) {
        activity.setCollectionState(audioDetailRsp, hasCollected);
    }

    static void callMarkCollected(AudioKnowledgeActivity activity, FindAudioKnowledgeDetail.AudioDetailRsp audioDetailRsp, FindAudioKnowledgeDetail.AudioDetail audioDetail, boolean isFirstCollecion) {
        activity.markCollected(audioDetailRsp, audioDetail, isFirstCollecion);
    }

    /**
     * Callback for adding a favorite: marks the response as collected, switches the icon to
     * favorite and sends the like analytics event.
     */
    private void markCollected(FindAudioKnowledgeDetail.AudioDetailRsp audioDetailRsp, final FindAudioKnowledgeDetail.AudioDetail audioDetail, final boolean isFirstCollecion) {
        audioDetailRsp.setIsCollection(true);
        setFavoriteState(true);
        StatisticsUtil.onGioEventKnowledgeLike(audioDetail.getTitle(), "示例医生谈育儿", String.valueOf(mKid), "会员语音");
    }

    private void closeShareView() {
        close();
    }

    @Override
    public void onShareResult(SharePlatform sharePlatform, ShareUtil.ShareError error) {
        if (mShareView != null) {
            mShareView.setVisibility(View.GONE);
            mShareView.post(() -> closeShareView());
        }
    }

    private static void onCancelClick(View v) {
        DialogUtil.cancelDialog(v);
    }

    public void showTipDialog(String toastContent) {
        // Two-button dialog: "later" only dismisses it, while "become VIP" opens the pay page
        // through onBecomeVipClick.
        DialogUtil.showCustomAlertDialog(mContext, toastContent, null, "下次再说", AudioKnowledgeActivity::onCancelClick, "成为会员", v -> onBecomeVipClick(v));
    }

    private void onBecomeVipClick(View v) {
        // Fast double taps are ignored; the dialog closes only after the pay page was opened.
        if (!ButtonClickUtil.isFastDoubleClick(v) && detailFragment != null) {
            detailFragment.openPayPage();
            DialogUtil.cancelDialog(v);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share SDK results are passed on first, whatever the request code.
        ShareUtil.onActivityResult(this, requestCode, resultCode, data);
        if (data != null && resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request 101 passes the returned data to the fragment's comment handler and then
                // refreshes the bottom comment bar; request 102 scrolls the fragment to the top.
                case 101:
                    if (detailFragment != null) {
                        detailFragment.onCommentResult(data);
                        updateCommentContent();
                    }
                    break;
                case 102:
                    if (detailFragment != null) {
                        detailFragment.scrollToTop();
                    }
                    break;
                default:
                    break;
            }
        } else {
            // Request 101 still refreshes the comment bar when it was cancelled or returned no
            // data.
            if (requestCode == 101) {
                updateCommentContent();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled in order: an open share panel closes first, then the fragment may
        // consume it, and otherwise the activity finishes. With no fragment, the base class
        // handles it.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (mShareView != null && mShareView.getVisibility() == View.VISIBLE) {
                mShareView.setVisibility(View.GONE);
                return true;
            }
            if (detailFragment != null) {
                if (detailFragment.handleBack()) {
                    return true;
                }
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLeftButtonClick(View v) {
        // With a null fragment nothing happens, because the base handler is only reached when the
        // fragment exists and did not consume the back action.
        if (detailFragment != null && !detailFragment.handleBack()) {
            super.onLeftButtonClick(v);
        }
    }

    @Override
    public void onShareButtonClick(View v) {
        if (null != detailFragment) {
            FindAudioKnowledgeDetail.AudioDetailRsp detailRsp = detailFragment.getCurrentDetailRsp();
            // Does nothing until a response with a VIP button and an audio detail has been loaded.
            if (null == detailRsp || null == detailRsp.getVipButton()) {
                return;
            }
            FindAudioKnowledgeDetail.AudioDetail audioDetail = detailRsp.getVipAudioDetailVO();
            if (audioDetail == null) {
                return;
            }
            if (audioDetail.isCharge()) {
                StatisticsUtil.onEvent(mContext, "dr_vip_sound",
                        "付费语音收藏点击数");
            } else {
                StatisticsUtil.onEvent(mContext, "dr_sound", "语音收藏点击数");
            }

            if (detailRsp.isCollection()) {
                // Favorite type 7 is used for both cancel and add; each callback updates the
                // response flag and the icon.
                FavoriteUtil.cancelFavorite(mContext, String.valueOf(mKid), 7, isCollected -> setCollectionState(detailRsp, isCollected), null);
            } else {
                // Summary is the first 30 characters of the plain text, the whole text when it is
                // 30 or shorter, and "" when it is null.
                String summary = audioDetail.getAudioPaperbodyNohtml() != null && audioDetail.getAudioPaperbodyNohtml().length() > 30 ?
                        audioDetail.getAudioPaperbodyNohtml().substring(0, 30) : audioDetail.getAudioPaperbodyNohtml() == null ? "" : audioDetail.getAudioPaperbodyNohtml();
                FavoriteUtil.addFavorite(mContext, 7, String.valueOf(mKid), audioDetail.getTitle(), summary, audioDetail.getAudioPic(),
                        isFirstCollection -> markCollected(detailRsp, audioDetail, isFirstCollection), null);
            }
        }
    }

    private void showShareDialog() {
        // Shows nothing unless invite content was built by updateBottomUi and the current response
        // has both share info and an audio detail.
        if (shareContent != null && detailFragment.getCurrentDetailRsp() != null
                && detailFragment.getCurrentDetailRsp().getAudioShareInfoVO()!=null&& detailFragment.getCurrentDetailRsp().getVipAudioDetailVO()!=null){
           BabyhealthDialogUtil.showAudioInviteDialog(this, detailFragment.getCurrentDetailRsp().getAudioShareInfoVO(),detailFragment.getCurrentDetailRsp().getVipAudioDetailVO(), shareContent, shareFrom, new ShareUtil.ShareListener() {
               @Override
               public String getShareFrom() {
                   return ShareListenerUtil.getShareUrl(this);
               }

               @Override
               public void onStart(SharePlatform sharePlatform) {
                   if (detailFragment!=null){
                       // The invite callback request is sent as soon as sharing starts, before the
                       // platform reports a result.
                       new InviteShareCallBackReq(mKid).requestWithoutLoading(null);
                   }
               }

               @Override
               public void onSuccess(SharePlatform sharePlatform) {

               }

               @Override
               public void onFail(ShareUtil.ShareError shareError, SharePlatform sharePlatform) {

               }
           });
        }

    }

    @Override
    public void onRightButtonClick(View v) {
        if (detailFragment != null) {
            // Users with VIP-only access get the invite dialog. Other users get the share panel
            // once a response is loaded, or a failure toast before that.
            if (detailFragment.isVipOnlyAllowed()) {
                StatisticsUtil.onEvent(mContext, "dr_vip_sound", "请客听点击数");
                StatisticsUtil.onGioEvent(new GIOInfo("vipsound_listen").setContentID(String.valueOf(mKid)));
                showShareDialog();
            } else {
                if (detailFragment.getCurrentDetailRsp() != null) {
                    mShareView.setVisibility(View.VISIBLE);
                } else {
                    ToastUtil.show(getApplicationContext(), "分享失败了~");
                }
            }
        }

    }

    @Override
    public void onClickWithoutDoubleCheck(View v) {
        int vId = v.getId();
        if (vId == R.id.tv_bottom_viptab) {
            // The tag is the skip model stored by updateBottomUi; it is null when the response had
            // no bottom skip, and the click then does nothing.
            ComponentModel model = (ComponentModel) v.getTag();
            if (model != null) {
                StatisticsUtil.onGioEvent(new GIOInfo("vipsound_newvip"));
                StatisticsUtil.onEvent(mContext, "dr_vip_sound", "语音详情页-去会员专区点击数");
                ComponentModelUtil.openSkip(mContext, model.getSkipModel());
            }
        }
    }

    /**
     * Every path ends in onShareResult, either right away or through the listener. autoClose false
     * adds the album share analytics events for the two WeChat platforms.
     */
    public void doShare(SharePlatform sharePlatform, boolean autoClose) {
        if (this.detailFragment == null) {
            onShareResult(sharePlatform, ShareUtil.ShareError.UNKNOWN);
            return;
        }
        FindAudioKnowledgeDetail.AudioDetailRsp audioDetailRsp = detailFragment.getCurrentDetailRsp();
        // Built only when a response is loaded; a null response reaches the final else and reports
        // UNKNOWN.
        final ShareContent sharedContent = audioDetailRsp != null ? buildShareContent(audioDetailRsp) : null;
        ShareUtil.ShareListener shareListener = new ShareUtil.ShareListener() {
            @Override
            public String getShareFrom() {
                return ShareListenerUtil.getShareUrl(this);
            }
            @Override
            public void onStart(SharePlatform sharePlatform) {
                // The invite callback is sent on share start only for VIP users.
                if (detailFragment!=null&&detailFragment.isVip()){
                    new InviteShareCallBackReq(mKid).requestWithoutLoading(null);
                }
            }

            @Override
            public void onSuccess(SharePlatform sharePlatform) {
                // Inside this listener, sharedContent is the regular content built from the
                // current response, the same content that is shared below.
                if (sharePlatform != null && sharedContent != null) {
                    BaseBroadcastUtil.sendBroadcastShareSuccess(AudioKnowledgeActivity.this.mContext, sharePlatform.toString(), sharedContent.getContentType().ordinal(), String.valueOf(sharedContent.getAccusationId()));
                }
                if (sharedContent != null && Util.hasNetwork(AudioKnowledgeActivity.this.mContext)) {
                    if (sharedContent.getContentType() == ShareContent.ContentType.Coup) {
                        new AddShareNumberReq(String.valueOf(sharedContent.getAccusationId())).post(null);
                    } else if (sharedContent.getContentType() == ShareContent.ContentType.NOTE) {
                        new AddNoteShareNumberReq(sharedContent.getAccusationId()).post(null);
                    }
                }
                onShareResult(sharePlatform, ShareUtil.ShareError.NONE);
            }

            @Override
            public void onFail(ShareUtil.ShareError error, SharePlatform sharePlatform) {
                AudioKnowledgeActivity.this.onShareResult(sharePlatform, error);
            }
        };
        if (audioDetailRsp != null) {
            ShareContent shareContent = sharedContent;
            shareContent.setSharePlatform(sharePlatform);
            // WeChat friends receive a mini-program card whose page path and program name come
            // from the response's share info, when present.
            if (sharePlatform == SharePlatform.WEIXIN) {
                if (!autoClose) {
                    StatisticsUtil.onGioEvent(new GIOInfo("vipshare_album"));
                }
                shareContent.setMediaType(ShareMediaType.MINI_PROGRAM);
                FindAudioKnowledgeDetail.AudioShareInfo audioShareInfo = audioDetailRsp.getAudioShareInfoVO();
                if (audioShareInfo != null) {
                    shareContent.setWxPath(audioShareInfo.getSharePage());
                    shareContent.setWxUserName(audioShareInfo.getMiniproAppName());
                }
            } else if (sharePlatform == SharePlatform.WEIXIN_CIRCLE) {
                if (!autoClose) {
                    StatisticsUtil.onGioEvent(new GIOInfo("vipsharefriends_album"));
                }
                shareContent.setMediaType(ShareMediaType.IMAGE_TEXT);
                FindAudioKnowledgeDetail.AudioDetail audioDetail = audioDetailRsp.getVipAudioDetailVO();
                if (audioDetail != null) {
                    final String qrCodeUrl = audioDetail.getAudioPic();
                    // For VIP users a dynamic mini code is requested first, and the poster is
                    // shared only when the reply carries a non-empty share page. A reply without
                    // one, or a failed request, reports UNKNOWN.
                    if (detailFragment.isVip()) {
                        GetVipAudioDynamicMiniCode vipCodeReq = new GetVipAudioDynamicMiniCode(String.valueOf(audioDetail.getId()));
                        vipCodeReq.request(mContext, new APIBase.ResponseListener<GetVipAudioDynamicMiniCode.GetVipAudioDynamicMiniCodeRsp>() {
                            @Override
                            public void onSuccess(GetVipAudioDynamicMiniCode.GetVipAudioDynamicMiniCodeRsp response, String url, String jsonData, String getCacheKey, boolean isCache) {
                                if (!TextUtils.isEmpty(response.getSharePage())) {
                                    AudioShareUtil.shareAudioPoster(mContext, audioDetail.getTitle(), qrCodeUrl, audioDetail.getMiniproCode(), detailFragment.isVip(), sharePlatform,
                                            ShareUtil.processBeforeShare(mContext, sharePlatform, shareContent), shareListener);
                                } else {
                                    onShareResult(sharePlatform, ShareUtil.ShareError.UNKNOWN);
                                }
                            }

                            @Override
                            public void onFailure(int errorCode, String errorMsg) {
                                onShareResult(sharePlatform, ShareUtil.ShareError.UNKNOWN);
                            }

                            @Override
                            public void onFailureWithException(String errorMsg, Exception exception) {
                                ResponseErrorNotifier.notifyError(this, errorMsg, exception);
                            }
                        });
                    } else {
                        AudioShareUtil.shareAudioPoster(mContext, audioDetail.getTitle(), qrCodeUrl, audioDetail.getMiniproCode(),
                                detailFragment.isVip(), sharePlatform,
                                ShareUtil.processBeforeShare(mContext, sharePlatform, shareContent), shareListener);
                    }
                } else {
                    onShareResult(sharePlatform, ShareUtil.ShareError.UNKNOWN);
                }
                return;
            } else if (SharePlatform.COPY_LINK == sharePlatform) {
                Util.copyToClipBoard(mContext, audioDetailRsp.getShareUrl());
                ToastUtil.show(mContext, R.string.link_copied);
                onShareResult(sharePlatform, ShareUtil.ShareError.NONE);
                return;
            }
            // All other platforms go through the generic share flow with content prepared for the
            // chosen platform.
            ShareUtil.postShare(AudioKnowledgeActivity.this.mContext, sharePlatform, ShareUtil.processBeforeShare(mContext, sharePlatform, shareContent), shareListener);
        } else {
            onShareResult(sharePlatform, ShareUtil.ShareError.UNKNOWN);
        }
    }

    /**
     * Expects a response with a non-null audio detail; the charge flag decides both the source
     * label and the content type.
     */
    private ShareContent buildShareContent(FindAudioKnowledgeDetail.AudioDetailRsp audioDetailRsp) {
        ShareContent shareContent = new ShareContent(mContext);
        FindAudioKnowledgeDetail.AudioDetail audioDetail = audioDetailRsp.getVipAudioDetailVO();
        shareContent.setContentId(String.valueOf(mKid));
        shareContent.setFromType(audioDetail.isCharge() ? "示例医生谈育儿" : "今日语音");
        shareContent.setTitle(audioDetail.getTitle());
        shareContent.setUrl(audioDetailRsp.getShareUrl());
        if (!TextUtils.isEmpty(audioDetail.getAudioPic())) {
            shareContent.setImageUrl(ShareUtil.getShareImageUrl(mContext, audioDetail.getAudioPic()));
        }
        String content = audioDetail.getAudioPaperbodyNohtml();
        // substring(0, 100) keeps the first 100 characters when the text is longer. Shorter text
        // throws, is caught and stays unchanged, so 40 characters stay 40, and null stays null.
        try {
            content = content.substring(0, 100);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        shareContent.setContent(content);
        shareContent.setContentType(audioDetail.isCharge() ? ShareContent.ContentType.CHARGE_AUDIO : ShareContent.ContentType.AUDIO);
        return shareContent;
    }

    /**
     * Returns the filtered album list, or null when no album JSON was given or parsing failed.
     */
    public List<GetAudiolist.ListAudioVO> getAudioList() {
        return audioList;
    }
}
