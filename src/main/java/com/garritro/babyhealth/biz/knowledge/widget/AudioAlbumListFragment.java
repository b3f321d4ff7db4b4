/*
 * Shows one audio album as a pull-to-refresh list: a scrolling header (cover, blurred backdrop,
 * title, intro web view, intro/list tabs) sits above paged audio items from GetAudiolist, and a
 * floating copy of the tabs appears once the list scrolls far enough. Album details come from a
 * separate GetAudioTopice call on pull-down and reload; that call fills the header and sets
 * albumName, which is then stamped onto items. Scroll position drives the floating bar, the host's
 * title bar and tab highlighting, while a tab click scrolls the list and pauses scroll-driven
 * switching until a delayed reposition. A broadcast receiver, registered in onViewCreated and
 * unregistered in onDestroy, re-requests data after a phone bind and marks the item the player
 * reports. The host activity must implement AudioIntroduceListener.
 */
package com.garritro.babyhealth.biz.knowledge.widget;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.knowledge.GetAudioTopice;
import com.garritro.babyhealth.api.knowledge.GetAudiolist;
import com.garritro.babyhealth.api.player.PlayerPlayInfoVo;
import com.garritro.babyhealth.biz.knowledge.AudioAlbumActivity;
import com.garritro.babyhealth.biz.knowledge.adapter.AudioAlbumListAdapter;
import com.garritro.babyhealth.biz.musicplayer.MusicPlayerService;
import com.garritro.biz.vip.model.OtherInfoBean;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.model.YxySourceModelUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.OnScrollYListener;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.GIOInfo;
import com.garritro.lib.util.ImageLoadingNotifier;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.List;

/**
 * 音频专辑列表页
 */
public class AudioAlbumListFragment extends BaseRefreshFragment<GetAudiolist.ListAudioVO, GetAudiolist.GetAudiolistResponse> implements View.OnClickListener {

    private static final String TAG = "AudioAlbumListFragment";

    /**
     * 页面模式 0代表专辑介绍
     */
    private static final int MODE_INTRO = 0;

    /**
     * 页面模式 1代表专辑列表
     */
    private static final int MODE_LIST = 1;

    /**
     * Album id from the "id" argument; used by both requests and when opening the player or detail
     * page.
     */
    private int contentId = 0;

    /**
     * Value of the "type" argument; 3 selects the lock/VIP and music-player handling in onSuccess
     * and onItemClick, and it is passed to the adapter.
     */
    private int contentType = 0;

    /**
     * Set in onCreate from the type: 3 gives "songTopic_", 4 gives "expertCourse_", any other
     * value "audioTopic_"; stays null when there are no arguments.
     */
    private String topicPrefix;

    /**
     * Last play id read from the host when the fragment became visible; -1 or 0 means nothing is
     * marked.
     */
    private int playingAudioId = 0;

    /**
     * Shown only when the topic response carries a non-empty VIP top tip, hidden otherwise.
     */
    private TextView headerTipView;

    private ListView listView;

    /**
     * Its top edge, less headerOffset, is the scroll position where the list tab becomes active.
     */
    private LinearLayout courseListLayout;

    /**
     * Shows the VIP or non-VIP introduction; made visible only once topic details load.
     */
    private KnowledgeWebView contentWebView;

    /**
     * Underlines of the in-header tabs; after switchTab exactly one of the pair is visible.
     */
    private View introLine;
    private View listLine;
    //专辑介绍
    private BaseTextView introTab;
    //专辑列表
    private BaseTextView listTab;

    /**
     * Underlines of the floating tabs, kept in step with introLine and listLine by switchTab.
     */
    private View introFloatLine;
    private View listFloatLine;
    //专辑介绍
    private BaseTextView introFloatTab;
    //专辑列表
    private BaseTextView listFloatTab;

    private ImageView headerImage;
    private ImageView blurHeadImage;
    private TextView titleView;
    private TextView dateView;
    private TextView numberView;
    private TextView courseListView;

    /**
     * Host activity cast in onAttach and cleared in onDetach, so every use checks it for null.
     */
    private AudioIntroduceListener introduceListener;

    /**
     * Topic title; null until loadTopicDetail succeeds, so items loaded earlier are not stamped
     * with it.
     */
    private String albumName;

    //Tab显示切换的阈值
    private int headerOffset = 0;

    //悬浮视图显示阈值
    private int floatThreshold = 0;

    //滑动到固定位置以后计算得到的0或1
    private int tabMode = MODE_INTRO;

    /**
     * Rows of itemHeight that fit below the floating tabs plus one; a shorter first page is padded
     * with a placeholder.
     */
    private int visibleItemCount = 0;

    /**
     * Height of one list row, 100dp in pixels, used for the placeholder height.
     */
    private int itemHeight;

    /**
     * True from a tab click until the 300 ms delayed reposition in switchTab, while the scroll
     * listener skips tab switching.
     */
    private boolean tabClicked = false;

    /**
     * Stores type and id under the "type" and "id" keys that onCreate and onViewCreated read back.
     */
    public static AudioAlbumListFragment newInstance(int type, int contentId) {
        AudioAlbumListFragment fragment = new AudioAlbumListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("id", contentId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them;
     * arguments carry the state.
     */
    public AudioAlbumListFragment() {
    }

    /**
     * Host side of the header: it receives the topic response and supplies the height that the
     * load-more padding view is set to.
     */
    public interface AudioIntroduceListener {
        void setTopicData(GetAudioTopice.GetAudioTopiceResponse response);
        public int getPaddingHeight();
    }

    /**
     * Fails at attach time if the host does not implement AudioIntroduceListener, so later code
     * only has to check for null after detach.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            introduceListener = (AudioIntroduceListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement VipListener");
        }
    }

    /**
     * On becoming visible, reads the current play id from the host and marks it; the cast assumes
     * an AudioAlbumActivity host, and a -1 result is ignored by updatePlayingState.
     */
    @Override
    public void onUserVisibleChanged(boolean visible) {
        super.onUserVisibleChanged(visible);
        if (visible) {
            playingAudioId = ((AudioAlbumActivity) activity).getPlayPositionOrNegativeOne();
            updatePlayingState(playingAudioId, true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(null != getArguments()){
            int type = getArguments().getInt("type");
            switch (type){
                case 3:
                    topicPrefix = "songTopic_";
                    break;
                case 4:
                    topicPrefix = "expertCourse_";
                    break;
                default:
                    topicPrefix = "audioTopic_";
            }
        }
    }

    /**
     * No title text comes from this fragment.
     */
    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public BaseRefreshAdapter<GetAudiolist.ListAudioVO> createAdapter() {
        return new AudioAlbumListAdapter(activity, contentType);
    }

    /**
     * page is kept by the base fragment, so each call asks for the page the base class is
     * currently loading.
     */
    @Override
    public APIBaseRequest createRequest() {
        return new GetAudiolist(contentId, topicPrefix, page);
    }

    /**
     * For type 3 each item gets the album name, the response's stripe tip and a playing flag when
     * its audioId equals the host's play id; then a short first page is padded before the items
     * are set.
     */
    @Override
    public void onSuccess(GetAudiolist.GetAudiolistResponse response, String url, String jsonString, String nextPageUrl, boolean recommend) {
        if (response != null) {
            if (contentType == 3 && Util.getCount(response.getListAudioVO()) > 0) {
                for (GetAudiolist.ListAudioVO listAudioVO : response.getListAudioVO()) {
                    if (listAudioVO != null) {
                        listAudioVO.setAlbumName(albumName);
                        listAudioVO.setTipInfo(response.getStripeShow());
                        if (activity instanceof AudioAlbumActivity) {
                            if (listAudioVO.getAudioId() == ((AudioAlbumActivity) activity).getPlayPositionOrZero()) {
                                listAudioVO.setPlaying(true);
                            }
                        }
                    }
                }
            }
            List<GetAudiolist.ListAudioVO> listAudioVOS = response.getListAudioVO();
            int count = Util.getCount(listAudioVOS);
            // Padding applies only to page 1; later pages append to rows already filling the
            // screen.
            if (page == 1 && count > 0) {
                // For example with visibleItemCount 5 and 2 items, one placeholder of 3 ×
                // itemHeight is appended, so the rows plus placeholder span a full screen below
                // the tabs; the response list is changed in place.
                if (count < visibleItemCount) {
                    GetAudiolist.ListAudioVO placeHolderEntity = new GetAudiolist.ListAudioVO();
                    placeHolderEntity.setEmptyHolder(true);
                    listAudioVOS.add(placeHolderEntity);
                    ((AudioAlbumListAdapter) adapter).setEmptyHolderHeight(itemHeight * (visibleItemCount - count));
                }
            }
            setItems(listAudioVOS);
        }
    }

    /**
     * Requests album details and fills the header, web view, tab labels and tip; nothing is
     * changed when the response or its detail is null.
     */
    private void loadTopicDetail() {
        new GetAudioTopice(contentId, topicPrefix).request(
                activity, new APIBase.ResponseListener<GetAudioTopice.GetAudioTopiceResponse>() {

            // Sets the load-more padding view to the height the host reports after it has taken
            // the topic data.
            private void applyIntroPadding() {
                if (introduceListener != null) {
                    loadMoreLayout.adjustPaddingViewHeight(introduceListener.getPaddingHeight());
                }
            }

            @Override
            public void onSuccess(GetAudioTopice.GetAudioTopiceResponse response, String url, String jsonString, String nextPageUrl, boolean recommend) {
                if (response != null && response.getAuidoTopicDetailVO() != null) {

                    if (introduceListener != null) {
                        introduceListener.setTopicData(response);
                        // Posted so the padding is read after setTopicData has been handled, on a
                        // later turn of the UI message queue.
                        loadMoreLayout.post(this::applyIntroPadding);
                    }

                    GetAudioTopice.AudioTopicDetailVO topicDetailVO = response.getAuidoTopicDetailVO();

                    albumName = topicDetailVO.getTitle();

                    // The response's VIP flag picks which introduction is loaded.
                    Util.loadContent(contentWebView, response.getIsVip() ?
                            topicDetailVO.getVipIntroduce() : topicDetailVO.getNovipIntroduce());

                    //显示WebView
                    contentWebView.setVisibility(View.VISIBLE);

                    //加载头部
                    ImageUtil.displayRoundImage(Util.getCropImageUrl(topicDetailVO.getCoverUrl(),
                            Util.dpToPixel(activity, 95), Util.dpToPixel(activity, 126)), headerImage,
                            Util.dpToPixel(activity, 8), new ImageUtil.ImageLoadingListener() {
                        // Only load completion is handled here; start, failure, cancel and
                        // progress are forwarded to ImageLoadingNotifier.
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {
                            ImageLoadingNotifier.onImageLoadingStarted(this, imageUri, view);
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, ImageUtil.LoadingFailType failReason) {
                            ImageLoadingNotifier.onImageLoadingFailed(this, imageUri, view, failReason);
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap resource) {
                            // Bitmaps without alpha are copied to a mutable ARGB_8888 bitmap
                            // before a radius-18 blur; a null blur result leaves the backdrop
                            // unchanged.
                            if (resource != null) {
                                Bitmap bitmap = resource;
                                if (!bitmap.hasAlpha()) {
                                    bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                                }
                                Bitmap blurredBitmap = ImageUtil.rsBlur(activity, bitmap, 18);
                                if (blurredBitmap != null) {
                                    blurHeadImage.setImageBitmap(blurredBitmap);
                                }
                            }
                        }

                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {
                            ImageLoadingNotifier.onImageLoadingCancelled(this, imageUri, view);
                        }

                        @Override
                        public void onProgressUpdate(String imageUri, View view, int progress, int total) {
                            ImageLoadingNotifier.onImageLoadingProgress(this, imageUri, view, progress, total);
                        }
                    });

                    // Empty title, period or play-count strings keep whatever text the views
                    // already show.
                    if (!TextUtils.isEmpty(topicDetailVO.getTitle())) {
                        titleView.setText(topicDetailVO.getTitle());
                    }

                    if (!TextUtils.isEmpty(topicDetailVO.getUpdatePeriodStr())) {
                        dateView.setText(topicDetailVO.getUpdatePeriodStr());
                    }

                    if (!TextUtils.isEmpty(topicDetailVO.getPlayCountStr())) {
                        numberView.setText(topicDetailVO.getPlayCountStr());
                    }

                    // Both tab labels and the course list heading use the album's audio count, so
                    // the two tab sets read the same.
                    listTab.setText(Util.getFormatString(activity.getString(R.string.album_list), topicDetailVO.getAudioCount()));
                    listFloatTab.setText(Util.getFormatString(activity.getString(R.string.album_list), topicDetailVO.getAudioCount()));
                    courseListView.setText(Util.getFormatString(activity.getString(R.string.album_course_list), topicDetailVO.getAudioCount()));

                    OtherInfoBean otherInfoBean = response.getOtherInfo();
                    if (otherInfoBean != null && Util.isNotEmpty(otherInfoBean.getTopTipVip())) {
                        headerTipView.setText(otherInfoBean.getTopTipVip());
                        headerTipView.setVisibility(View.VISIBLE);
                    } else {
                        headerTipView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {

            }

            @Override
            public void onFailureWithException(String errorMsg, Exception exception) {
                // Exceptions go to ResponseErrorNotifier; the header stays as it was.
                ResponseErrorNotifier.notifyError(this, errorMsg, exception);
            }
        });
    }

    /**
     * Adds the header as a list header view so it scrolls with the items, puts the floating tabs
     * into the base class's holder, and routes both tab sets to onClick; it does nothing before
     * listView is set.
     */
    private void initHeader(View rootView) {
        if (listView != null) {
            LayoutInflater layoutInflater = LayoutInflater.from(activity);

            View headView = layoutInflater.inflate(R.layout.audio_album_header, null);
            headerTipView = (TextView) headView.findViewById(R.id.tv_header_tip);
            courseListLayout = (LinearLayout) headView.findViewById(R.id.ll_course_list);

            contentWebView = (KnowledgeWebView) headView.findViewById(R.id.content);

            introLine = headView.findViewById(R.id.line_header_intro);
            listLine = headView.findViewById(R.id.line_header_list);

            introTab = (BaseTextView) headView.findViewById(R.id.tv_header_intro);
            listTab = (BaseTextView) headView.findViewById(R.id.tv_header_list);

            introTab.setOnClickListener(this);
            listTab.setOnClickListener(this);

            titleView = (TextView) headView.findViewById(R.id.title_view);
            headerImage = (ImageView) headView.findViewById(R.id.header_img);
            blurHeadImage = (ImageView) headView.findViewById(R.id.blur_head_image);
            dateView = (TextView) headView.findViewById(R.id.date_view);
            numberView = (TextView) headView.findViewById(R.id.number_view);
            courseListView = (TextView) headView.findViewById(R.id.tv_course_list);

            listView.addHeaderView(headView);

            View floatingHolderView = layoutInflater.inflate(R.layout.audio_album_header_float_tab, null);
            getFloatingHolderView().addView(floatingHolderView);

            introFloatLine = floatingHolderView.findViewById(R.id.line_header_intro2);
            listFloatLine = floatingHolderView.findViewById(R.id.line_header_list2);

            introFloatTab = (BaseTextView) floatingHolderView.findViewById(R.id.tv_header_intro2);
            listFloatTab = (BaseTextView) floatingHolderView.findViewById(R.id.tv_header_list2);

            introFloatTab.setOnClickListener(this);
            listFloatTab.setOnClickListener(this);

            refreshListView.setOnScrollListener(new OnScrollYListener() {
                @Override
                protected void onScrollYChanged(int position) {
                    if (getFloatingHolderView() == null || courseListLayout == null) {
                        return;
                    }
                    // The floating tabs show from floatThreshold (210dp) of scroll onward and hide
                    // above it.
                    getFloatingHolderView().setVisibility(position >= floatThreshold ? View.VISIBLE : View.GONE);
                    if (activity instanceof AudioAlbumActivity) {
                        ((AudioAlbumActivity) activity).updateTitleBarByScroll(position);
                    }
                    // While a tab click is scrolling the list, position-based switching is skipped
                    // so the tab does not flip back mid-scroll. Otherwise the list tab is chosen
                    // once the course list top is within headerOffset of the scroll position, and
                    // switchTab runs only on a change of mode.
                    if (!tabClicked) {
                        // For example with courseListLayout top at 900px and headerOffset 330px,
                        // positions of 570 or more select the list tab.
                        if (position >= (courseListLayout.getTop() - headerOffset)) {
                            if (tabMode != MODE_LIST) {
                                switchTab(false, false);
                            }
                        } else {
                            if (tabMode != MODE_INTRO) {
                                switchTab(true, false);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Reloads the album details alongside the base class's list refresh.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        loadTopicDetail();
        super.onPullDownToRefresh(refreshView);
    }

    /**
     * 刷新
     */
    public void reload() {
        loadTopicDetail();
        refresh();
    }

    /**
     * Ignores fast double taps and items with kid 0; type 3 either offers VIP for locked items or
     * opens the music player, other types open the audio detail page.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return;
        }
        GetAudiolist.ListAudioVO entity = (GetAudiolist.ListAudioVO) adapterView.getAdapter().getItem(position);
        if (entity != null && entity.getKid() != 0) {
            if (contentType == 3) {
                if (entity.isLock()) {
                    DialogUtil.showCustomAlertDialog(activity, getString(R.string.audio_to_be_vip_msg),
                            null, getString(R.string.audio_next_time), v -> dismissDialog(v),
                            getString(R.string.to_be_vip), v -> goToVip(entity, v),
                            false, null, false, 0, 0, false, null);
                } else {
                    // Stamps albumName onto every real item, skipping placeholders, before the
                    // player opens.
                    List<GetAudiolist.ListAudioVO> listAudioVOS = adapter.getItems();
                    if (Util.getCount(listAudioVOS) > 0 && !TextUtils.isEmpty(albumName)) {
                        for (GetAudiolist.ListAudioVO listAudioVO : listAudioVOS) {
                            if (!listAudioVO.isEmptyHolder()) {
                                listAudioVO.setAlbumName(albumName);
                            }
                        }
                    }
                    // The player is opened by album id and the item's audioId, not by list
                    // position.
                    RouterUtil.openMusicPlayer(MusicPlayerService.ResourceType.CHILD_RHYME.ordinal(), MusicPlayerService.GetMode.CURRENT.ordinal(),
                            String.valueOf(contentId), String.valueOf(entity.getAudioId()));
                    StatisticsUtil.onGioEvent("babysong_single", "type", "会员儿歌", "contentID",
                            contentId, "contenttitle", albumName, "singleID", String.valueOf(entity.getAudioId()), "singleTitle", entity.getTitle());
                }
            } else {
                YxySourceModelUtil.setCustomContent("语音列表页");
                // The whole item list goes as JSON; position minus the header count gives the item
                // index, for example tap position 3 with one header is index 2.
                RouterUtil.openAudioDetailWithTopic(entity.getKid(), contentId, null, "语音专辑",
                        Util.getJson(adapter.getItems()), position - listView.getHeaderViewsCount());
            }
        }
    }

    /**
     * Closes the dialog that holds the given button.
     */
    private static void dismissDialog(View view) {
        DialogUtil.cancelDialog(view);
    }

    /**
     * Does nothing on a fast double tap or when the item has no VIP URL; otherwise closes the
     * dialog, opens the purchase page and logs two events.
     */
    private void goToVip(GetAudiolist.ListAudioVO listAudioVO, View view) {
        if (ButtonClickUtil.isFastDoubleClick(view) || TextUtils.isEmpty(listAudioVO.getVipUrl())) {
            return;
        }
        DialogUtil.cancelDialog(view);
        RouterUtil.openVipBuyByQuery(listAudioVO.getVipUrl());
        GIOInfo giOInfo = new GIOInfo("songAlbum_charge");
        giOInfo.setContentID(String.valueOf(contentId));
        StatisticsUtil.onGioEvent(giOInfo);
        StatisticsUtil.onEvent(activity, "songAlbum", EventContants.songAlbumChargeEvent());
    }

    /**
     * Reads contentId and contentType before super.onViewCreated, as createRequest and
     * createAdapter use them, then measures thresholds and builds the header.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            contentId = bundle.getInt("id", 0);
            contentType = bundle.getInt("type", 0);
        }
        super.onViewCreated(view, savedInstanceState);

        // The header and scroll listener are attached to this inner ListView.
        listView = refreshListView.getRefreshableView();
        listView.setSelector(R.drawable.transparent);

        // Title bar height plus 50dp plus 60dp, used both for tab switching on scroll and for
        // where a list-tab click places the first item.
        headerOffset = Util.getPixelFromDimen(activity, R.dimen.actionbar_title_height) + Util.dpToPixel(activity, 50) + Util.dpToPixel(activity, 60);
        floatThreshold = Util.dpToPixel(activity, 210);
        itemHeight = Util.dpToPixel(activity, 100);
        // For example a 2000px screen, 60px status bar and density 3 give (2000 − 60 − 630 + 150)
        // / 300 = 4, plus 1 = 5 rows.
        visibleItemCount = ((ScreenUtil.getScreenHeight(activity) - Util.getStatusBarHeight(activity) - floatThreshold
                + Util.dpToPixel(activity, 50)) / itemHeight) + 1;

        initHeader(view);
        IntentFilter intentFilter = new IntentFilter("update_floating_music_info");
        intentFilter.addAction("VipPhoneBindResult");
        // Listens for player updates and phone bind results; unregistered in onDestroy.
        BaseBroadcastUtil.registerBroadcastReceiver(activity, updateReceiver, intentFilter);
    }

    /**
     * Restyles both tab sets to the chosen mode; when clicked, also scrolls to the intro or the
     * first item, and switching to the list always shows the floating tabs.
     */
    private void switchTab(boolean isToIntro, boolean clicked) {
        tabMode = isToIntro ? MODE_INTRO : MODE_LIST;

        introLine.setVisibility(isToIntro ? View.VISIBLE : View.GONE);
        listLine.setVisibility(isToIntro ? View.GONE : View.VISIBLE);
        introTab.setTextAppearance(isToIntro ? R.style.color_c6_4a : R.style.text_color_c21);
        listTab.setTextAppearance(isToIntro ? R.style.text_color_c21 : R.style.color_c6_4a);

        introFloatLine.setVisibility(isToIntro ? View.VISIBLE : View.GONE);
        listFloatLine.setVisibility(isToIntro ? View.GONE : View.VISIBLE);
        introFloatTab.setTextAppearance(isToIntro ? R.style.color_c6_4a : R.style.text_color_c21);
        listFloatTab.setTextAppearance(isToIntro ? R.style.text_color_c21 : R.style.color_c6_4a);

        if (clicked) {
            // 0 is the header top; the header view count is the index of the first item.
            final int position = isToIntro ? 0 : listView.getHeaderViewsCount();
            listView.smoothScrollToPosition(position);
            // The smooth scroll is followed after 300 ms by an exact placement, which also
            // re-enables scroll-driven switching.
            listView.postDelayed(() -> {
                listView.requestFocusFromTouch();
                // Intro goes to the very top; the list start is placed headerOffset below the top
                // so it sits under the title bar and tabs.
                listView.setSelectionFromTop(position, position == 0 ? 0 : headerOffset);
                tabClicked = false;
            }, 300);
        }

        if (!isToIntro && getFloatingHolderView() != null) {
            getFloatingHolderView().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unregisters the receiver registered in onViewCreated.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != updateReceiver) {
            BaseBroadcastUtil.unregisterBroadcastReceiver(activity, updateReceiver);
        }

    }

    /**
     * Drops the host reference so later callbacks skip it.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        introduceListener = null;
    }

    /**
     * Handles the two actions registered in onViewCreated; other intents are ignored.
     */
    private BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                if ("VipPhoneBindResult".equals(intent.getAction())) {
                    boolean isPhoneBind = intent.getBooleanExtra("VipPhoneBindResult", false);
                    if (isPhoneBind) {
                        // A successful phone bind re-requests the list through the base class.
                        requestPage(false);
                    }
                } else if ("update_floating_music_info".equals(intent.getAction())) {
                    PlayerPlayInfoVo playInfo = (PlayerPlayInfoVo) intent.getSerializableExtra("content");
                    if (playInfo != null) {
                        // The player's id is parsed to an int and matched against item kid in
                        // updatePlayingState.
                        int currentPlayPosition = Util.parseInt(playInfo.getId());
                        boolean isPlaying = playInfo.isPlaying();
                        updatePlayingState(currentPlayPosition, isPlaying);
                    }
                }
            }
        }
    };

    /**
     * Clears every playing flag, then sets the item whose kid matches; the adapter is redrawn only
     * when a match exists, and ids of 0 or less or an empty adapter change nothing.
     */
    private void updatePlayingState(int currentPlayPosition, boolean isPlaying) {
        if (currentPlayPosition > 0 && adapter != null && Util.getCount(adapter.getItems()) > 0) {
            GetAudiolist.ListAudioVO currentListAudioEntity = null;
            for (GetAudiolist.ListAudioVO listAudioVO : adapter.getItems()) {
                listAudioVO.setPlaying(false);
                if (listAudioVO.getKid() == currentPlayPosition) {
                    listAudioVO.setPlaying(isPlaying);
                    currentListAudioEntity = listAudioVO;
                }
            }
            if (currentListAudioEntity != null) {
                notifyAdapterChanged();
            }
        }
    }

    /**
     * The click is logged before the double-click check; header and floating ids act the same, and
     * tabClicked is set before switchTab so the scroll it starts does not flip the tab back.
     */
    @Override
    public void onClick(View v) {
        StatisticsUtil.onClick(v);
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_header_intro:
            case R.id.tv_header_intro2:
                tabClicked = true;
                switchTab(true, true);
                break;
            case R.id.tv_header_list:
            case R.id.tv_header_list2:
                tabClicked = true;
                switchTab(false, true);
                break;
        }
    }
}
