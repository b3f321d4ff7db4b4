/*
 * Shows the fetal music list in a pull-to-refresh view and loads it by pregnancy day. The first
 * load starts from the current day, a pull-up requests from the last item's day and appends, and a
 * pull-down requests from the first item's day and prepends, with pageIndex telling onSuccess
 * which way to merge. The playing flag on the items follows the player from three sources: the
 * host activity when the page becomes visible, a broadcast receiver registered between onCreate
 * and onDestroy, and a re-apply after each handled load. Taps open the player at the tapped item's
 * day.
 */
package com.garritro.babyhealth.biz.fetaleducation.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.fetal.GetFetalMusicList;
import com.garritro.babyhealth.api.player.PlayerPlayInfoVo;
import com.garritro.babyhealth.biz.fetaleducation.FetalEducationActivity;
import com.garritro.babyhealth.biz.musicplayer.MusicPlayerService;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.db.table.MusicInfo;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.util.BabyDateUtil;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class FetalMusicFragment extends BaseRefreshFragment<MusicInfo, GetFetalMusicList.GetFetalMusicListRsp> {

    /**
     * Also acts as a direction flag for onSuccess. 1 appends the result (first load, pull-up). Any
     * other value, such as Integer.MIN_VALUE from pull-down, prepends the result. It is also sent
     * with the request.
     */
    private int pageIndex = 1;

    /**
     * Day value sent with each request; set to the current pregnancy day in onCreate, then
     * replaced by the first or last item's day before a pull request.
     */
    private int pregnantDays = 0;

    /**
     * Id of the entry last matched as playing; re-applied after each handled load so newly loaded
     * rows show the flag.
     */
    private int playingId = 0;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The cast requires the hosting activity to be a FetalEducationActivity.
            playingId = ((FetalEducationActivity) activity).getCurrentMusicId();
            updatePlayingState(playingId, true);
            StatisticsUtil.onEvent(activity, "prenatal_edu", "胎教音乐列表pv");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pregnantDays = BabyDateUtil.getPregnantDays();

        // The receiver checks this same action string again and ignores any other action.
        IntentFilter filter = new IntentFilter("update_floating_music_info");
        BaseBroadcastUtil.registerBroadcastReceiver(activity, musicInfoReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        BaseBroadcastUtil.unregisterBroadcastReceiver(activity, musicInfoReceiver);
    }

    @Override
    public void autoRefresh() {
        super.autoRefresh();
        setRefreshViewTopMargin(0);
    }

    @Override
    public BaseRefreshAdapter<MusicInfo> createAdapter() {
        BaseRefreshAdapter<MusicInfo> adapter = new FetalMusicAdapter(activity);
        // Empty hint and empty view are turned off because onSuccess and onFailure choose the
        // empty, no-data and network-error states themselves.
        adapter.setEmptyTipEnabled(false);
        adapter.setEmptyViewShown(false);
        return adapter;
    }

    @Override
    public APIBaseRequest createRequest() {
        return new GetFetalMusicList(pregnantDays, pageIndex);
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        // Only an empty list loaded with pageIndex 1 shows the full network error page, and that
        // path returns without finishRefresh; any other failure ends the refresh and keeps the
        // shown items.
        if (pageIndex == 1) {
            if (adapter != null && Util.getCount(adapter.getItems()) == 0) {
                showNetworkError(true);
                return;
            }
        }
        finishRefresh();
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        if (!ButtonClickUtil.isFastDoubleClick(view)) {
            // ListView positions count header views, so they are subtracted to get the adapter
            // index; e.g. with one header, position 3 maps to item 2.
            int allPosition = position - refreshListView.getRefreshableView().getHeaderViewsCount();
            MusicInfo musicInfo = adapter.getItem(allPosition);
            if (musicInfo != null) {
                musicInfo.setFromList(1);
                // The item's day value is passed as both of the last two arguments.
                RouterUtil.openMusicPlayer(MusicPlayerService.ResourceType.FETAL_MUSIC.ordinal(), MusicPlayerService.GetMode.CURRENT.ordinal(), String.valueOf(musicInfo.getDayTime()), String.valueOf(musicInfo.getDayTime()));
            }
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Set before the network check so a pull-down result is prepended. An empty list
        // falls back to 1 and loads like a first page with the current day.
        pageIndex = Integer.MIN_VALUE;
        boolean isConnected = checkNetworkAvailable(true);

        if (isConnected && adapter != null) {
            // With no item to anchor on, pageIndex goes back to 1 so the result is appended like a
            // first load from the current pregnantDays.
            if (Util.getCount(adapter.getItems()) == 0) {
                pageIndex = 1;
                createRequest().requestWithDirection(activity, false, true, this, this);
            } else {
                MusicInfo musicInfo = Util.getItem(adapter.getItems(), 0);
                if (musicInfo != null) {
                    // The earliest loaded entry's day becomes the value sent with the request.
                    pregnantDays = musicInfo.getDayTime();
                    createRequest().requestWithDirection(activity, false, true, this, this);
                }
            }
        } else {
            if (!isConnected && refreshView == null && adapter != null && Util.getCount(adapter.getItems()) == 0) {
                showConnectExceptionView(false);
            }
            finishRefreshDelayed();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        pageIndex = 1;
        boolean isConnected = checkNetworkAvailable(true);

        if (isConnected && adapter != null) {
            int count = Util.getCount(adapter.getItems());
            // count - 1 is -1 for an empty list; when no item comes back, no request is sent and
            // the refresh is not finished here.
            MusicInfo musicInfo = Util.getItem(adapter.getItems(), count - 1);
            if (musicInfo != null) {
                pregnantDays = musicInfo.getDayTime();
                createRequest().requestWithDirection(activity, true, true, this, this);
            }
        } else {
            finishRefreshDelayed();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        refreshListView.setBackgroundResource(R.color.c2);
        refreshListView.getLoadMoreLayout().getContentView().setBackgroundResource(R.color.c2);
        refreshListView.getRefreshableView().setSelector(activity.getResources().getDrawable(R.color.transparent));
    }

    @Override
    public void onSuccess(final GetFetalMusicList.GetFetalMusicListRsp rst, String url, String jsonResult, String resId, boolean cache) {
        // Only a non-null response with the cache flag set is handled; otherwise the method does
        // nothing, including not calling finishRefresh.
        if (rst != null && cache) {
            if (Util.getCount(rst.getContent()) == 0) {
                // An empty response with no adapter or a non-empty list shows the no-data state
                // only when pageIndex is 1; an empty response on an empty list shows the empty
                // content view.
                if (adapter == null || Util.getCount(adapter.getItems()) != 0) {
                    if (pageIndex == 1) {
                        showNoDataState();
                    }
                } else {
                    showEmptyContentView();
                }
            } else {
                refreshListView.setRefreshMode(getPullMode(), getPullStyle());
                if (getPullStyle() == BaseRefreshListView.PullStyle.AUTO) {
                    refreshListView.setLoadMore();
                }

                if (pageIndex != 1) {
                    final int preCount = Util.getCount(adapter.getItems());
                    final int newCount = Util.getCount(rst.getContent());
                    // New items go first, followed by the existing ones; e.g. 5 existing and 7 new
                    // give 12 items with the new 7 at the top.
                    ArrayList<MusicInfo> merged = new ArrayList<MusicInfo>(rst.getContent());
                    merged.addAll(adapter.getItems());
                    setItems(merged);
                    if (refreshListView.getRefreshableView() != null && preCount != 0 && newCount != 0) {
                        refreshListView.post(new Runnable() {
                            @Override
                            public void run() {
                                // Posted so it runs after the merged list is laid out; positions
                                // include header views, and with 7 new items position 8 is
                                // selected.
                                refreshListView.getRefreshableView().setSelection(newCount + 1);
                            }
                        });
                    }
                } else {
                    addLastItems(rst.getContent());
                }

                notifyAdapterChanged();
            }
            // Runs for empty responses too, so the flag is re-applied to whatever the list holds
            // before the refresh ends.
            updatePlayingState(playingId, true);
            finishRefresh();
        }
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    /**
     * Clears the playing flag on every item, then sets it to 1 or 0 per isPlaying on the last item
     * whose id or day value equals id. playingId changes only when some item matches, so an
     * unknown id leaves it as it was but still clears all flags.
     */
    private void updatePlayingState(int id, boolean isPlaying) {
        if (adapter != null && Util.getCount(adapter.getItems()) > 0) {
            MusicInfo musicInfo = null;
            for (MusicInfo musicInfoL : adapter.getItems()) {
                if (musicInfoL.getId() == id || musicInfoL.getDayTime() == id) {
                    playingId = id;
                    musicInfo = musicInfoL;
                }
                musicInfoL.setIsPlaying(0);
            }

            if (musicInfo != null) {
                musicInfo.setIsPlaying(isPlaying ? 1 : 0);
            }
            notifyAdapterChanged();
        }
    }

    /**
     * Reads the player state from the serializable "content" extra and parses its id to an int, so
     * a pause reported for a listed entry clears its row's flag.
     */
    private BroadcastReceiver musicInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            if (intent != null && "update_floating_music_info".equals(intent.getAction())) {
                PlayerPlayInfoVo playerPlayInfoVo = (PlayerPlayInfoVo) intent.getSerializableExtra("content");
                if (playerPlayInfoVo != null) {
                    int tempId = Util.parseInt(playerPlayInfoVo.getId());
                    boolean isPlaying = playerPlayInfoVo.isPlaying();
                    updatePlayingState(tempId, isPlaying);
                }
            }
        }
    };
}
