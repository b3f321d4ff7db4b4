/*
 * Shows an album detail screen: a bound header with cover, title, track count and a favorite
 * toggle above a paged track list, with the header's play controls kept in step with the shared
 * player. When the view is created it requests the album detail. A successful detail response
 * binds the header and then requests the first track page. Track pages arrive in onSuccess, which
 * numbers the tracks, marks the playing or last-played one, may start playback and may queue a
 * one-time milestone dialog. Scrolling past a measured threshold moves the tab bar and play
 * control from the header into a floating holder and back. Player events from the event bus update
 * which row is marked, and currentTrack and playState are shared by the click handlers, list
 * results and those events.
 */
package com.garritro.babyhealth.biz.babylisten.widget;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.babylisten.AlbumCache;
import com.garritro.babyhealth.api.babylisten.GetAlbumDetail;
import com.garritro.babyhealth.api.babylisten.GetAlbumList;
import com.garritro.babyhealth.api.babylog.GetRecordHome;
import com.garritro.babyhealth.api.mine.ListPageCollection;
import com.garritro.babyhealth.biz.babylisten.XmlyPlayerUtil;
import com.garritro.babyhealth.biz.events.BabyListenPlayTrackEvent;
import com.garritro.babyhealth.biz.floatcontroller.FloatControllerService;
import com.garritro.babyhealth.databinding.BabyListenAlbumHeaderBinding;
import com.garritro.biz.collection.FavoriteUtil;
import com.garritro.biz.collection.OperateResultListener;
import com.garritro.biz.collection.OperateResultUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.APIConfig;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.rx.AsyncListenerHelper;
import com.garritro.lib.rx.RxUtil;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.dialog.DialogManager;
import com.garritro.lib.ui.dialog.RoundCornerWithImageDialogBuilder;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.util.BabyDateUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.track.Track;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 专辑详情页
 */
public class BabyListenAlbumDetailFragment extends BaseRefreshFragment<GetRecordHome.BabyListenInfo, GetAlbumList.AlbumListRsp> {
    /**
     * Read from the fragment arguments in onCreate; while it is null or empty, loadAlbumDetail
     * returns at once and nothing loads.
     */
    private String albumId = null;
    /**
     * Both API objects are created on first use and reused; the list request has its page number
     * reset before each call.
     */
    private GetAlbumDetail albumDetailApi = null;
    private GetAlbumList albumListApi = null;
    /**
     * Null until initViews inflates it; several methods use it without a null check, so they rely
     * on initViews having run.
     */
    private BabyListenAlbumHeaderBinding headerBinding = null;
    private BabyListenAlbumListAdapter albumAdapter = null;
    private GetRecordHome.BabyListenInfo albumInfo = null;
    /**
     * True while the tab bar, divider and play control sit in floatingViewHolder instead of the
     * header.
     */
    private boolean headerCollapsed = false;
    /**
     * Header height minus floating view height, measured after layout; while it is 0,
     * onListScrolled does no collapse handling.
     */
    private int collapseThreshold = 0;
    // 0: nothing played yet, 1: playing, 2: a track can be continued
    private int playState = 0;
    /**
     * The action bar's right button, assigned in initRightButton and shown only while the header
     * is collapsed.
     */
    private Button favoriteButton;
    private LinearLayout floatingViewHolder;
    /**
     * Set when the "type" argument equals 1; cleared once onSuccess has handled it, or earlier
     * when a track of this album is already playing.
     */
    private boolean autoPlay = false;
    /**
     * The track that the play button and the current-track label open; it is either an adapter row
     * or a record rebuilt from the album cache.
     */
    private GetRecordHome.BabyListenInfo currentTrack = null;
    /**
     * Play count loaded in the background and compared with the milestone thresholds.
     */
    private int listenCount = 0;

    /**
     * Marks the adapter row that matches the player's current sound, comparing partner track id
     * with the sound's data id. It returns true on the first match so onSuccess can cancel
     * autoPlay, and returns false when nothing is playing or the current sound is not a Track.
     */
    private boolean syncPlayingTrack() {
        PlayableModel playableModel = XmlyPlayerUtil.getInstance().getCurrentSound();
        if (null != albumAdapter && playableModel instanceof Track) {
            Track track = (Track) playableModel;
            if (null != track.getAlbum()) {
                LogUtil.i("XmlyUtil", "albumId : " + track.getAlbum().getAlbumId());
            }
            // Only a playing track from this album counts; a track from another album leaves the
            // rows untouched.
            if (XmlyPlayerUtil.getInstance().isPlaying() && XmlyPlayerUtil.getInstance().isCurrentAlbum(albumId)) {
                for (GetRecordHome.BabyListenInfo t : albumAdapter.getItems()) {
                    if (t.getPartnerTrackId() == playableModel.getDataId()) {
                        currentTrack = t;
                        playState = 1;
                        currentTrack.setPlaying(true);
                        showPlayingInfo(currentTrack, true);
                        notifyAdapterChanged();
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Chooses thresholds by API host: 3 and 6 on a host starting with "test", otherwise 300 and
     * 600. Counts must strictly exceed them. In production, 450 gives the first dialog. 700 gives
     * the second dialog only when the baby is at least 12 months old; otherwise the method returns
     * with no dialog at all.
     */
    private void showMilestoneDialog() {
        boolean isDebug = false;
        try {
            String host = Uri.parse(APIConfig.BASE).getHost();
            if (host != null && host.startsWith("test")) {
                isDebug = true;
            }
        } catch (Throwable e) {
            isDebug = false;
        }
        int milestone1 = isDebug ? 3 : 300;
        int milestone2 = isDebug ? 6 : 600;
        if (listenCount > milestone1) {
            int picRid = R.drawable.babylisten_60;
            String baseUrl;
            if (Util.sIsUseOldHost) {
                baseUrl = "";
            } else {
                baseUrl = "";
            }
            String url = baseUrl + "/yxy-edu-web/courseIntroduction?productId=e01315420e334715a086a00dbce8fbb2&o2oType=1&courseId=414071654792286208&createTime=1597652380195&eScFrom=bbtt_300";
            String key = "";
            String title = "听歌数已超过60%宝宝";
            String button = "";
            if (listenCount > milestone2) {
                if (BabyDateUtil.getBabyMonth() >= 12) {
                    picRid = R.drawable.babylisten_90;
                    button = "";
                    key = "";
                    title = "听歌数已超过90%宝宝";
                    url = baseUrl + "/yxy-edu-web/courseIntroduction?productId=60b4fa7c290f4cff940efea58d888c88&o2oType=1&courseId=466654963821535232&createTime=1597652318949&eScFrom=bbtt_600";
                } else {
                    return;
                }
            }
            // Skips when the flag for the chosen key is already saved for the current child. The
            // flag is saved right after the dialog is queued, so dismissing the dialog does not
            // bring it back.
            if (ProfileUtil.isKeyFlagSavedWithChildId(key)) {
                return;
            }
            StatisticsUtil.onGioEvent("babysong_todo", "contenttitle", title);
            // The lambda needs an effectively final copy, because url may be reassigned above.
            String finalUrl = url;
            // Queued through DialogManager rather than shown directly, so it waits its turn with
            // other managed dialogs.
            DialogManager.getInstance().add(new RoundCornerWithImageDialogBuilder(activity)
                    .setImageUrl(ImageUtil.getDrawableResUri(picRid))
                    .setTitle(title)
                    .setContent("宝宝喜欢听音乐吗，不妨试着更系统地培养一下宝宝的音乐素养吧！")
                    .setButtonText(button)
                    .setOkListener(v -> {
                        // The dialog closes first; the double-click check keeps a fast second tap
                        // from opening the page twice.
                        DialogUtil.cancelDialog(v);
                        if (!ButtonClickUtil.isFastDoubleClick(v)) {
                            RouterUtil.openWebPageSimple("", finalUrl);
                        }
                    })
                    .setCloseListener(v -> {
                        DialogUtil.cancelDialog(v);
                    })
                    .addOnDismissListener(dialog -> {
                    })
            );
            ProfileUtil.setKeyFlagSavedWithChildId(key);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setRefreshViewTopMargin(0);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional. A missing "type" key reads as 0, so autoPlay stays false.
        Bundle bundle = getArguments();
        if (null != bundle) {
            this.albumId = bundle.getString("");
            this.autoPlay = 1 == bundle.getInt("type", 0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onViewCreated, so events are received from view creation
        // until the fragment is destroyed.
        EventBusUtil.unregister(this);
    }

    /**
     * Does nothing until the album detail has loaded. Whether it adds or cancels a favorite (type
     * code 26) depends on the album's current collected flag, and the result listeners are given
     * this fragment.
     */
    private void toggleFavorite() {
        if (null == albumInfo) {
            return;
        }
        if (!albumInfo.isCollected()) {
            FavoriteUtil.addFavorite(activity, 26, albumId, albumInfo.getAlbumTitle(), albumInfo.getAlbumIntro(), albumInfo.getCoverImg(), new AlbumFavoriteStatusListener(this), new OperateResultListener() {
                @Override
                public void onFinished() {
                    OperateResultUtil.notifyFinished(this);
                }


                @Override
                public String getJsonContent() {
                    // Built when the callback asks, so it uses albumInfo as it stands at that
                    // moment, including its track count.
                    ListPageCollection.CollectionData data = new ListPageCollection.CollectionData(26, albumId, albumInfo.getAlbumTitle(), albumInfo.getAlbumIntro(), albumInfo.getCoverImg(), null);
                    data.setAlbumIncludeCount(albumInfo.getIncludeTrackCount());
                    return Util.getJson(data);
                }

                @Override
                public void onResult(boolean dataChanged) {

                }
            });
        } else {
            FavoriteUtil.cancelFavorite(activity, albumId, 26, new AlbumFavoriteStateListener(this), new BabyListenOperateResultListener());
        }
    }


    /**
     * Runs the whole load chain. On success it binds the header and passes the intro to the
     * adapter, then calls loadTrackList. Track results therefore always follow a detail response,
     * and onSuccess can read albumInfo's title.
     */
    private void loadAlbumDetail() {
        if (TextUtils.isEmpty(albumId)) {
            return;
        }
        if (null == albumDetailApi) {
            albumDetailApi = new GetAlbumDetail(albumId);
        }
        albumDetailApi.request(activity, this, new APIBase.ResponseListener<GetAlbumDetail.AlbumDetailRsp>() {
            @Override
            public void onSuccess(GetAlbumDetail.AlbumDetailRsp data, String url, String cacheKey, String ext, boolean isCacheData) {
                // Responses that arrive after the activity has finished or detached are dropped,
                // so no views of a closed screen are touched.
                if (null != data && null != getActivity() && !getActivity().isFinishing()) {
                    albumInfo = data.getAlbum();
                    // An album-less response shows the empty view and stops, so no track list is
                    // requested.
                    if (null == albumInfo) {
                        showEmptyContentView();
                        return;
                    }
                    StatisticsUtil.onGioEvent("babysong_album", "contentID", albumId, "contenttitle", albumInfo.getAlbumTitle(), "type", data.getCategoryName());
                    bindAlbumHeader(albumInfo);
                    if (null != albumAdapter) {
                        albumAdapter.setIntroContent(TextUtils.isEmpty(albumInfo.getShortRichIntro()) ? "" : albumInfo.getShortRichIntro());
                    }
                    loadTrackList();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {

            }

            @Override
            public void onFailureWithException(String msg, Exception e) {
                // Exceptions go to the shared error notifier; plain failure codes are ignored.
                ResponseErrorNotifier.notifyError(this, msg, e);
            }
        });
    }

    /**
     * Requests 30 tracks for the current page. The direction flag is true once past the first
     * page. The result comes back to this fragment's onSuccess, which advances page only when the
     * server reports more.
     */
    private void loadTrackList() {
        if (null == albumListApi) {
            albumListApi = new GetAlbumList(albumId, page, 30);
        }
        albumListApi.setPageNumber(page);
        albumListApi.requestWithDirection(activity, page > 1, true, null, BabyListenAlbumDetailFragment.this);
    }

    /**
     * Acts only on true. It updates both the header icon and the action bar button, marks the
     * album collected and logs the success; it expects favoriteButton and albumInfo to be set.
     */
    private void showFavoredState(boolean favoriteStateResult) {
        if (favoriteStateResult) {
            favoriteButton.setBackgroundResource(R.drawable.detail_bottom_favorite);
            headerBinding.albumFavorite.setBackgroundResource(R.drawable.album_faved);
            albumInfo.setCollectStatus(true);
            StatisticsUtil.onEvent(activity, "babysong", "收藏专辑成功数");
            StatisticsUtil.onGioEventKnowledgeLike(albumInfo.getAlbumTitle(), "", albumId, "");
        }
    }

    /**
     * Mirror of showFavoredState: it acts only on false and clears the collected flag.
     */
    private void showUnfavoredState(boolean favoriteStateResult) {
        if (!favoriteStateResult) {
            favoriteButton.setBackgroundResource(R.drawable.detail_bottom_not_favorite);
            headerBinding.albumFavorite.setBackgroundResource(R.drawable.album_fav);
            albumInfo.setCollectStatus(false);
        }
    }

    /**
     * Fills the header from the album. The cover is cropped to the album_cover_size dimension. The
     * list tab text gets the count followed by ")" only when the count is positive, and the
     * adapter is reset to list mode.
     */
    private void bindAlbumHeader(GetRecordHome.BabyListenInfo item) {
        if (null == headerBinding) {
            return;
        }
        headerBinding.albumName.setText(item.getAlbumTitle());
        headerBinding.albumCountView.setText(item.getIncludeTrackCount() + "");
        headerBinding.albumDesc.setText(item.getPartnerSourceText());
        headerBinding.albumFavorite.setBackgroundResource(item.isCollected() ? R.drawable.album_faved : R.drawable.album_fav);
        if (null != favoriteButton) {
            favoriteButton.setBackgroundResource(item.isCollected() ? R.drawable.detail_bottom_favorite : R.drawable.detail_bottom_not_favorite);
        }
        ImageUtil.displayImage(Util.getCropImageUrl(item.getCoverImg(), Util.getPixelFromDimen(activity, R.dimen.album_cover_size)), headerBinding.albumCover);
        if (item.getIncludeTrackCount() > 0) {
            headerBinding.albumList.setText(item.getIncludeTrackCount() + "" + ")");
        }
        headerBinding.albumTrackPlayControl.setVisibility(View.VISIBLE);
        // Posted so the heights are read after layout; before that both are 0. For example, a
        // 600px header with a 120px floating view gives a threshold of 480.
        headerBinding.root.post(() -> {
            collapseThreshold = headerBinding.root.getHeight() - headerBinding.albumFloatingView.getHeight();
        });
        if (null != albumAdapter) {
            albumAdapter.setIntroMode(false);
        }
    }

    /**
     * Same formula as in bindAlbumHeader, rerun after edit mode changes which children are
     * visible.
     */
    private void updateCollapseThreshold() {
        collapseThreshold = headerBinding.root.getHeight() - headerBinding.albumFloatingView.getHeight();
    }

    /**
     * Moves the same three views (tab bar, divider, play control) between the header's floating
     * view and floatingViewHolder. A view can have only one parent, so the source container is
     * emptied before each add, and the child-count checks stop repeated calls from adding twice.
     * albumInfo is already set here, because the threshold stays 0 until the header is bound.
     */
    private void updateFloatingHeader() {
        if (null != favoriteButton) {
            favoriteButton.setVisibility(headerCollapsed ? View.VISIBLE : View.GONE);
        }

        if (null != actionBar) {
            actionBar.setTitle(headerCollapsed ? albumInfo.getAlbumTitle() : "");
        }

        if (headerCollapsed) {
            headerBinding.albumFloatingView.removeAllViews();
            floatingViewHolder.setVisibility(View.VISIBLE);
            if (floatingViewHolder.getChildCount() == 0) {
                floatingViewHolder.addView(headerBinding.albumTabView);
                floatingViewHolder.addView(headerBinding.albumFloatingDivider);
                floatingViewHolder.addView(headerBinding.albumTrackPlayControl);
            }
        } else {
            floatingViewHolder.removeAllViews();
            floatingViewHolder.setVisibility(View.GONE);
            if (headerBinding.albumFloatingView.getChildCount() == 0) {
                headerBinding.albumFloatingView.addView(headerBinding.albumTabView);
                headerBinding.albumFloatingView.addView(headerBinding.albumFloatingDivider);
                headerBinding.albumFloatingView.addView(headerBinding.albumTrackPlayControl);
                // Back in the header, the floating view's height is recomputed from its children.
                recalcHeaderHeight();
            }
        }
    }

    /**
     * Sets the floating view height to the sum of each visible child's height plus its top and
     * bottom padding. For example, a 100px tab bar, a 2px divider and a hidden play control give
     * 102. Gone children add nothing.
     */
    private void recalcHeaderHeight() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) headerBinding.albumFloatingView.getLayoutParams();
        if (null != layoutParams) {
            layoutParams.height = 0;
            for (int ix = 0; ix < headerBinding.albumFloatingView.getChildCount(); ix++) {
                View c = headerBinding.albumFloatingView.getChildAt(ix);
                if (c.getVisibility() == View.VISIBLE) {
                    layoutParams.height += c.getHeight() + c.getPaddingTop() + c.getPaddingBottom();
                }
            }
        }
    }

    /**
     * Shows "sortNum title" with either the playing icon or the continue icon.
     */
    private void showContinuePlay(int sortNum, String title, boolean playing) {
        if (null != headerBinding) {
            headerBinding.albumTrackPlaying.setVisibility(View.VISIBLE);
            headerBinding.albumTrackPlayStatus.setBackgroundResource(playing ? R.drawable.album_playing : R.drawable.album_continue_play);
            headerBinding.albumTrackPlaying.setText(sortNum + " " + title);
        }
    }

    /**
     * A null info hides the label and shows the play-all icon; otherwise the label shows "sortNum
     * title".
     */
    private void showPlayingInfo(GetRecordHome.BabyListenInfo info, boolean playing) {
        if (null != headerBinding) {
            headerBinding.albumTrackPlaying.setVisibility(null == info ? View.GONE : View.VISIBLE);
            headerBinding.albumTrackPlayStatus.setBackgroundResource(null == info ? R.drawable.album_all_play : (playing ? R.drawable.album_playing : R.drawable.album_continue_play));
            if (null != info) {
                headerBinding.albumTrackPlaying.setText(info.getSortNum() + " " + info.getTrackTitle());
            }
        }
    }

    /**
     * Edit mode is the intro tab. It disables pulling, puts the adapter in intro mode, hides the
     * play control and swaps the tab colors and underlines. The threshold is measured again after
     * layout because the header height changes.
     */
    private void setEditMode(boolean edit) {
        if (null != refreshListView) {
            refreshListView.setRefreshMode(edit ? PullToRefreshBase.Mode.DISABLED : getPullMode(), getPullStyle());
        }
        if (null != albumAdapter) {
            albumAdapter.setIntroMode(edit);
            notifyAdapterChanged();
        }
        headerBinding.albumTrackPlayControl.setVisibility(edit ? View.GONE : View.VISIBLE);
        recalcHeaderHeight();
        headerBinding.intro.setTextColor(getResources().getColor(edit ? R.color.c8 : R.color.c21));
        headerBinding.introUnder.setVisibility(edit ? View.VISIBLE : View.GONE);
        headerBinding.albumList.setTextColor(getResources().getColor(edit ? R.color.c21 : R.color.c8));
        headerBinding.albumListUnder.setVisibility(edit ? View.GONE : View.VISIBLE);
        headerBinding.root.post(() -> {
            updateCollapseThreshold();
        });
    }

    @Override
    public BaseRefreshAdapter<GetRecordHome.BabyListenInfo> createAdapter() {
        if (null == albumAdapter) {
            albumAdapter = new BabyListenAlbumListAdapter(activity);
        }
        albumAdapter.setEmptyTipEnabled(false);
        return albumAdapter;
    }

    /**
     * Collapses when the first child has scrolled past the threshold or a non-header row is first
     * visible; otherwise it expands. With a threshold of 480, a header top of -300 stays expanded
     * and -500 collapses. Collapse is applied only once per change, while the expand branch runs
     * on every scroll, where the child-count checks keep it cheap.
     */
    @Override
    public void onListScrolled(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int state) {
        if (null != view && view.getChildCount() > 0) {
            if (0 == collapseThreshold) {
                return;
            }
            int header = refreshListView.getRefreshableView().getHeaderViewsCount();
            if (Math.abs(view.getChildAt(0).getTop()) < collapseThreshold && firstVisibleItem < header) {
                headerCollapsed = false;
                updateFloatingHeader();
            } else if (!headerCollapsed) {
                headerCollapsed = true;
                updateFloatingHeader();
            }
        }
    }

    @Override
    public Object getTitleString() {
        return " ";
    }

    /**
     * Makes the right button a 32dp square with a 10dp right margin and keeps it as the favorite
     * button.
     */
    @Override
    public void initRightButton(Button rightButton) {
        super.initRightButton(rightButton);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rightButton.getLayoutParams();
        if (null != layoutParams) {
            layoutParams.width = layoutParams.height = Util.dpToPixel(activity, 32);
            layoutParams.rightMargin = Util.dpToPixel(activity, 10);
        }
        favoriteButton = rightButton;
        rightButton.setOnClickListener(new WithoutDoubleClickCheckListener(v -> onFavoriteButtonClick(v)));
    }

    /**
     * No base-class request is supplied; the fragment issues its own requests in loadAlbumDetail
     * and loadTrackList.
     */
    @Override
    public APIBaseRequest createRequest() {
        return null;
    }

    private void onFavoriteClick(View view) {
        toggleFavorite();
    }

    private void onEditClick(View view) {
        setEditMode(true);
    }

    private void onCancelEditClick(View view) {
        setEditMode(false);
    }

    /**
     * In state 0, opens the player on the first row and moves to state 1. In state 2, reopens
     * currentTrack. In state 1, nothing happens. Both paths read albumInfo's title, so the detail
     * must have loaded.
     */
    private void onPlayButtonClick(View view) {
        if (playState == 0) {
            GetRecordHome.BabyListenInfo item = null == albumAdapter ? null : albumAdapter.getItem(0);
            if (null != item) {
                currentTrack = item;
                playState = 1;
                RouterUtil.openUriNoContext(Util.getUri("/baby_listen/play", "", item.getPartnerTrackId(), "content", Util.getJson(item), "subtitle", albumInfo.getAlbumTitle()));
            }
            StatisticsUtil.onEvent(activity, "babysong", "");
        } else if (playState == 2) {
            if (null != currentTrack) {
                RouterUtil.openUriNoContext(Util.getUri("/baby_listen/play", "", currentTrack.getPartnerTrackId(), "content", Util.getJson(currentTrack), "subtitle", albumInfo.getAlbumTitle()));
            }
            StatisticsUtil.onEvent(activity, "babysong", "");
        }
    }

    private void onCurrentTrackClick(View view) {
        if (null != currentTrack) {
            RouterUtil.openUriNoContext(Util.getUri("/baby_listen/play", "", currentTrack.getPartnerTrackId(), "content", Util.getJson(currentTrack), "subtitle", albumInfo.getAlbumTitle()));
        }
    }

    private void onFavoriteButtonClick(View view) {
        toggleFavorite();
    }

    /**
     * Handles each track page: numbers the rows, restores playing marks, advances paging, syncs
     * with the player, restores or starts the last-played track, and on a cached first page may
     * check milestones.
     */
    @Override
    public void onSuccess(GetAlbumList.AlbumListRsp data, String url, String summary, String desc, boolean isCacheData) {
        if (null == data) {
            return;
        }

        // Null entries are removed before numbering, so positions stay consecutive.
        Util.removeNullItem(data.getTrackBeanList(), null);

        // Numbering continues from the rows already shown: with 30 rows loaded, the next page's
        // first track gets position 31.
        int count = null == albumAdapter ? 0 : albumAdapter.getCount();
        for (GetRecordHome.BabyListenInfo t : data.getTrackBeanList()) {
            count++;
            t.setPosition(count);
            t.setAlbumTitle(albumInfo.getAlbumTitle());
            if (null != currentTrack && currentTrack.getPartnerTrackId() == t.getPartnerTrackId() && currentTrack.isPlaying()) {
                t.setPlaying(true);
            }
        }
        // Re-marks the already loaded row that matches the playing currentTrack, stopping at the
        // first match.
        if (count > 0) {
            for (GetRecordHome.BabyListenInfo item : albumAdapter.getItems()) {
                if (null != currentTrack && currentTrack.getPartnerTrackId() == item.getPartnerTrackId() && currentTrack.isPlaying()) {
                    item.setPlaying(true);
                    break;
                }
            }
        }

        // Captured before page can be incremented below.
        boolean firstLoad = page == 1;
        if (data.isHasNext()) {
            page++;
        }
        setItems(data.getTrackBeanList());

        boolean playSuc = false;
        // If this album's track is already playing, autoPlay is cancelled so playback is not
        // restarted.
        boolean existPlayingTrack = syncPlayingTrack();
        if (existPlayingTrack) {
            this.autoPlay = false;
        }

        // On the first page only, the album's last-played track is looked up in the cache. Its row
        // is marked paused, and marked playing only when autoPlay is set; every other row is
        // cleared. With autoPlay, that track plays; otherwise, unless something is playing,
        // playState becomes 2 so the play button continues it.
        if (firstLoad) {
            XmlyPlayerUtil.getInstance().setAlbumId2(albumId);
            AlbumCache.AlbumCacheItem lastTrack = XmlyPlayerUtil.getInstance().getLastTrackInAlbum(albumId);
            if (null != lastTrack) {
                GetRecordHome.BabyListenInfo playItem = null;
                for (GetRecordHome.BabyListenInfo item : albumAdapter.getItems()) {
                    if (item.getPartnerTrackId() == lastTrack.getTrackId()) {
                        playItem = item;
                        if (!playItem.isPlaying()) {
                            playItem.setPlaying(this.autoPlay);
                            playItem.setPaused(true);
                        }
                    } else {
                        item.setPlaying(false);
                    }
                }
                GetRecordHome.BabyListenInfo info = new GetRecordHome.BabyListenInfo(lastTrack.getId(), lastTrack.getTrackId(), lastTrack.getTrackTitle());
                info.setAlbumTitle(lastTrack.getAlbumName());
                info.setCoverImg(lastTrack.getCover());
                info.setDuration(lastTrack.getDuration());
                info.setAlbumId(albumId);
                playSuc = this.autoPlay;
                if (playSuc) {
                    currentTrack = info;
                    // If the last-played track is not among the loaded rows, playItem is null and
                    // the rebuilt record is passed instead.
                    XmlyPlayerUtil.getInstance().playTrack(lastTrack.getTrackId(), lastTrack.getTrackTitle(), null == playItem ? info : playItem);
                } else if (playState != 1) {
                    playState = 2;
                    currentTrack = info;
                }
                showContinuePlay(lastTrack.getSortNum(), lastTrack.getTrackTitle(), playSuc || playState == 1);
                notifyAdapterChanged();
            }
        }
        // When no cached track was played, autoplay falls back to the first row. The float
        // controller service starts either way.
        if (autoPlay) {
            autoPlay = false;
            if (!playSuc) {
                GetRecordHome.BabyListenInfo info = null == albumAdapter ? null : albumAdapter.getItem(0);
                if (null != info) {
                    currentTrack = info;
                    XmlyPlayerUtil.getInstance().setAlbumId2(albumId);
                    XmlyPlayerUtil.getInstance().playTrack(info.getPartnerTrackId(), info.getTrackTitle(), info);
                    info.setPlaying(true);
                    showContinuePlay(info.getSortNum(), info.getTrackTitle(), true);
                    notifyAdapterChanged();
                }
            }
            FloatControllerService.startFloatService(activity, true, 13);
        }

        // With no next page, the no-data state ends load-more.
        if (!data.isHasNext()) {
            showNoDataState();
        }

        // The milestone check runs only for a cached first page while the user is in baby status.
        // The count is read off the main thread, and the dialog is built in onPostExecute.
        if (isCacheData && firstLoad && UserInforUtil.isBabyStatus()) {
            RxUtil.executeAsync(null, new RxUtil.AsyncListener() {
                @Override
                public void doInBackground(Object arg) {
                    listenCount = XmlyPlayerUtil.getInstance().getPlayCount();
                }

                @Override
                public void onPostExecute() {
                    showMilestoneDialog();
                }

                @Override
                public void onPreExecute() {
                    AsyncListenerHelper.cancelListener(this);
                }
            });
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions include header rows, so the header count is subtracted to get the adapter
        // index.
        int pos = position - refreshListView.getRefreshableView().getHeaderViewsCount();
        // Row taps are ignored in intro mode.
        if (null == albumAdapter || albumAdapter.isIntroMode()) {
            return;
        }
        GetRecordHome.BabyListenInfo item = albumAdapter.getItem(pos);
        if (null != item) {
            if (ButtonClickUtil.isFastDoubleClick(view)) {
                return;
            }
            // Only one row is marked playing at a time. The player page opens even when the tapped
            // row was already playing.
            if (!item.isPlaying()) {
                for (GetRecordHome.BabyListenInfo t : albumAdapter.getItems()) {
                    t.setPlaying(false);
                }
                item.setPlaying(true);
                showPlayingInfo(item, true);
                notifyAdapterChanged();
            }
            currentTrack = item;
            RouterUtil.openUriNoContext(Util.getUri("/baby_listen/play", "", item.getPartnerTrackId(), "content", Util.getJson(item), "subtitle", albumInfo.getAlbumTitle()));
            StatisticsUtil.onEvent(activity, "babysong", "专辑中单曲点击数");
            StatisticsUtil.onGioEvent("babysong_single", "type", "", "contentID", albumId, "contenttitle", albumInfo.getAlbumTitle(), "singleID", String.valueOf(item.getId()), "singleTitle", item.getTrackTitle());
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Without a network the refresh indicator is simply finished, and page stays unchanged.
        if (checkNetworkAvailable(true)) {
            loadTrackList();
        } else {
            finishRefreshDelayed();
        }
    }

    @Override
    public PullToRefreshBase.Mode getPullMode() {
        // Only pulling from the end is allowed, so the gesture loads more pages; a full reload
        // goes through refresh.
        return PullToRefreshBase.Mode.PULL_FROM_END;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the detail request before floatingViewHolder is looked up. The holder is used
        // only on collapse, which waits for a non-zero threshold set after that response.
        loadAlbumDetail();
        floatingViewHolder = (LinearLayout) view.findViewById(R.id.floating_view_holder);
        setLoadMoreBackground(R.color.c2);
        EventBusUtil.register(this);
    }

    @Override
    public void refresh() {
        // Also reloads the detail, which chains into the track list request.
        super.refresh();
        loadAlbumDetail();
    }

    /**
     * Delivered on the main thread. Rows are matched by comparing partner track id with the
     * event's position value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePlayingItem(BabyListenPlayTrackEvent event) {
        if (null == event) {
            return;
        }
        GetRecordHome.BabyListenInfo newItem = null;
        // Every row is unpaused and every non-matching row is cleared, even when no row matches.
        for (GetRecordHome.BabyListenInfo item : albumAdapter.getItems()) {
            if (item.getPartnerTrackId() == event.getPosition()) {
                newItem = item;
            } else {
                item.setPlaying(false);
            }
            item.setPaused(false);
        }
        if (null == newItem) {
            return;
        }
        currentTrack = newItem;
        // An event that is neither playing nor paused resets the header to play-all. Otherwise
        // playState, the row's flags and the header are set from the event's playing and paused
        // values.
        if (!event.isPaused() && !event.isPlaying()) {
            showPlayingInfo(null, false);
        } else {
            if (event.isPlaying()) {
                playState = 2;
            } else {
                playState = 1;
            }
            newItem.setPlaying(event.isPaused());
            newItem.setPaused(event.isPlaying());
            showPlayingInfo(newItem, event.isPaused());
        }
        notifyAdapterChanged();
    }

    private static void onAlbumPlaybackChanged(boolean playing) {

    }

    @Override
    public void initViews() {
        // Inflated with the list as parent for layout params but not attached, then added as a
        // list header. That header is what getHeaderViewsCount counts in onItemClick and
        // onListScrolled.
        headerBinding = (BabyListenAlbumHeaderBinding) DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.baby_listen_album_header, refreshListView.getRefreshableView(), false);
        if (null != headerBinding) {
            refreshListView.getRefreshableView().addHeaderView(headerBinding.getRoot());
            headerBinding.albumFavorite.setOnClickListener(new WithoutDoubleClickCheckListener(v -> onFavoriteClick(v)));
            // The intro tab turns edit mode on and the list tab turns it off.
            headerBinding.albumIntroTab.setOnClickListener(new WithoutDoubleClickCheckListener(v -> onEditClick(v)));
            headerBinding.albumListTab.setOnClickListener(new WithoutDoubleClickCheckListener(v -> onCancelEditClick(v)));
            headerBinding.albumTrackPlayStatus.setOnClickListener(new WithoutDoubleClickCheckListener(v -> onPlayButtonClick(v)));
            headerBinding.albumTrackPlaying.setOnClickListener(new WithoutDoubleClickCheckListener(v -> onCurrentTrackClick(v)));
            headerBinding.albumTrackPlayControl.setOnClickListener(v -> onEmptyHeaderClick(v));
        }
    }

    @Override
    public int getContentView() {
        return R.layout.baby_listen_album_fragment_layout;
    }


    /**
     * Static bridges to the private state methods. Each ignores the value that does not match its
     * state, so passing true to applyUnfavoredState changes nothing.
     */
    public static void applyUnfavoredState(BabyListenAlbumDetailFragment fragment, boolean ok) {
        fragment.showUnfavoredState(ok);
    }

    public static void applyFavoredState(BabyListenAlbumDetailFragment fragment, boolean ok) {
        fragment.showFavoredState(ok);
    }

    public static void notifyAlbumPlaybackChanged(boolean paused) {
        onAlbumPlaybackChanged(paused);
    }

    /**
     * Static accessors that give same-package code access to the fragment's private fields and
     * methods; the fragment is passed in explicitly.
     */
    static BabyListenAlbumListAdapter getAdapter(BabyListenAlbumDetailFragment fragment) {
        return fragment.albumAdapter;
    }

    static GetRecordHome.BabyListenInfo getAlbumInfo(BabyListenAlbumDetailFragment fragment) {
        return fragment.albumInfo;
    }

    static String getAlbumId(BabyListenAlbumDetailFragment fragment) {
        return fragment.albumId;
    }

    static void setAlbumInfo(BabyListenAlbumDetailFragment fragment, GetRecordHome.BabyListenInfo info) {
        fragment.albumInfo = info;
    }

    static void setListenCount(BabyListenAlbumDetailFragment fragment, int count) {
        fragment.listenCount = count;
    }

    static void checkMilestoneDialog(BabyListenAlbumDetailFragment fragment) {
        fragment.showMilestoneDialog();
    }

    /**
     * Requests whatever page is held in page, which onSuccess advances only when more pages exist.
     */
    static void loadNextTracks(BabyListenAlbumDetailFragment fragment) {
        fragment.loadTrackList();
    }

    static void bindAlbumHeaderFor(BabyListenAlbumDetailFragment fragment, GetRecordHome.BabyListenInfo info) {
        fragment.bindAlbumHeader(info);
    }

    private static void onEmptyHeaderClick(View view) {

    }


}
