/*
 * Shows a screen that slides up from the bottom with two lists of audio tracks. One is a paged
 * main list fetched with GetPlayList by resource type and id, and the other is a recent-play list
 * read from MusicPlayerUtil. The screen binds to MusicPlayerService, and once connected it reads
 * the play mode and opens the recent tab when nothing is playing. Clicking a row plays that track,
 * either through XmlyPlayerUtil for baby-listen items or through the service, and moves the track
 * to the top of the recent list. updatePlayingState keeps the playing flags and the title and
 * status texts of both lists in step, both after clicks and when the update_floating_music_info
 * broadcast arrives. playMode indexes modeIcons and modeNames; it is saved to a profile key in
 * onStop and restored in onStart.
 */
package com.garritro.babyhealth.biz.musicplayer;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.player.GetPlayList;
import com.garritro.babyhealth.api.player.PlayListData;
import com.garritro.babyhealth.api.player.PlayerPlayInfoVo;
import com.garritro.babyhealth.biz.babylisten.XmlyPlayerUtil;
import com.garritro.babyhealth.biz.musicplayer.adapter.PlayListAdapter;
import com.garritro.babyhealth.databinding.PlayListBinding;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.List;

/**
 * 音频播放列表界面
 */
@Route(path = "/music/playlist")
public class PlayListActivity extends BaseActivity<PlayListBinding> {

    /**
     * The ARouter injector fills these four fields from intent extras with the same names;
     * resourceType keeps 0 when the type extra is absent.
     */
    @Autowired(name = "resource_id")
    protected String resourceId;
    @Autowired(name = "type")
    protected int resourceType;
    @Autowired(name = "id")
    protected String currentPlayId;
    @Autowired(name = "content")
    protected PlayerPlayInfoVo playInfoVo;

    private PlayListAdapter playListAdapter; // 主列表
    private PlayListAdapter recentAdapter; // 最近播放列表
    protected boolean isRecentTab = false; // 是否显示最近播放列表

    /**
     * Page number sent by the next GetPlayList request; it is only ever increased, by one for each
     * handled response that reports a further page.
     */
    private int pageIndex = 1; // 默认读取第一页
    private MusicPlayerService playerService; // 可能为空
    private ServiceConnection serviceConnection;
    /**
     * Shared with MusicPlayerUtil.getRecentList and may be null; onListItemClick edits it in step
     * with recentAdapter, so both hold the same order.
     */
    private List<PlayerPlayInfoVo> recentPlayList;

    /**
     * Used as an index into modeIcons and modeNames, so it has to stay in 0..2; its value comes
     * from the service, the saved profile, the mode switch or the sleep-voice rule.
     */
    protected int playMode = 1; // 当前播放模式
    private int[] modeIcons = { R.drawable.mode_single_loop, R.drawable.mode_sequence, R.drawable.mode_random }; // 与播放模式顺序对应
    private String[] modeNames = { "单曲循环", "顺序播放", "随机播放" }; // 与播放模式顺序对应

    @Override
    public int getContentView() {
        return R.layout.play_list;
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    /**
     * 界面动画、列表及播放服务初始化
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the default window transition with the bottom-to-top enter animation.
        overridePendingTransition(R.anim.bottom_to_top, R.anim.top_to_bottom);

        playListAdapter = new PlayListAdapter(mContext);
        recentAdapter = new PlayListAdapter(mContext);

        // The isRecent flag gives the main list pull-up paging and leaves the recent list with no
        // refresh gesture at all.
        setupListView(dataBinding.listView, playListAdapter, false);
        setupListView(dataBinding.secondListView, recentAdapter, true);

        // Tapping the status text or the cover image closes the screen; both paths end in
        // onCloseClick.
        dataBinding.statusText.setOnClickListener(v -> onTitleClick(v));
        dataBinding.coverImage.setOnClickListener(v -> onBackClick(v));

        IntentFilter filter = new IntentFilter("update_floating_music_info");
        // Registered here and unregistered in onDestroy; the two calls must stay paired for the
        // activity's whole lifetime.
        BaseBroadcastUtil.registerBroadcastReceiver(mContext, updateReceiver, filter);
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                // Binding is asynchronous, so this runs after onStart has already drawn the tabs
                // once; the choices made here then override that default.
                playerService = ((MusicPlayerService.MusicPlayerBinder) iBinder).getService();
                // 确定打开页面时默认tab和play mode
                if (playerService != null) {
                    playMode = playerService.getMusicMode();
                    updateModeIcon();
                    // A service that reports nothing playing opens the recent tab and sets the
                    // title to paused.
                    isRecentTab = !playerService.isAnyPlaying();
                    dataBinding.titleText.setText(isRecentTab ? "暂停中" : "正在播放");
                    if (playInfoVo != null) {
                        dataBinding.statusText.setText(playInfoVo.getName());
                    }
                    updateTabs();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                // Every user of playerService checks it for null, so playback calls made after a
                // disconnect are skipped silently.
                playerService = null;
            }
        };
        // onDestroy unbinds with the same connection object.
        MusicPlayerUtil.bindPlayerService(mContext, serviceConnection);

        setSwipeBackEnable(false); // 禁止通过左滑退出界面
    }

    /**
     * 更新当前播放数据
     */
    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // Only id and content are read again here; resource_id and type keep their launch values,
        // and the main list is not reloaded at this point.
        currentPlayId = intent.getStringExtra("id");
        playInfoVo = (PlayerPlayInfoVo) intent.getSerializableExtra("content");
    }

    /**
     * 获取上次记忆的播放模式
     */
    @Override
    protected void onStart() {
        super.onStart();
        String modeStr = ProfileUtil.getKeyValue("music_player_mode");
        if (!TextUtils.isEmpty(modeStr)) {
            // A blank saved value keeps the current playMode; the value written in onStop is read
            // back here as a string.
            playMode = Util.parseInt(modeStr);
        }
        updateModeIcon();
        // Also requests the first page of the main list while it is still empty.
        loadRecentList(); // 读取最近播放
        // Draws the default tabs until onServiceConnected picks the real ones.
        updateTabs();
    }

    /**
     * 记忆播放模式
     */
    @Override
    protected void onStop() {
        super.onStop();
        ProfileUtil.setKeyValue("music_player_mode", playMode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the service binding and the receiver set up in onCreate.
        MusicPlayerUtil.unbindPlayerService(mContext, serviceConnection);
        BaseBroadcastUtil.unregisterBroadcastReceiver(mContext, updateReceiver);
    }

    @Override
    public boolean isFloatingWindowFilter() {
        return true;
    }

    /**
     * 延迟结束刷新状态
     */
    private void postRefreshComplete() {
        if (dataBinding != null) {
            // Waits 500 ms before closing the refresh footer; dataBinding is checked again inside
            // refreshComplete when the delay ends.
            dataBinding.listView.postDelayed(() -> refreshComplete(), 500);
        }
    }

    /**
     * 列表设置
     */
    private void setupListView(BaseRefreshListView listView, PlayListAdapter adapter, boolean isRecent) {
        // A transparent selector hides the row press highlight.
        listView.getRefreshableView().setSelector(getResources().getDrawable(R.color.transparent));
        // The lambda captures listView and isRecent, so a single handler serves both lists.
        listView.getRefreshableView().setOnItemClickListener((parent, clickedView, position, id) -> onListItemClick(listView, isRecent, parent, clickedView, position, id));
        if (isRecent) {
            listView.setRefreshMode(PullToRefreshBase.Mode.DISABLED, BaseRefreshListView.PullStyle.AUTO);
        } else {
            listView.setRefreshMode(PullToRefreshBase.Mode.PULL_FROM_END, BaseRefreshListView.PullStyle.AUTO);
            // 上拉加载下一页
            listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

                // Stays empty because the main list only allows pulling from the end.
                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                    if (isNetworkAvailable(true)) {
                        loadPlayList(true);
                    } else {
                        // Without a network no request is made, but the loading footer is still
                        // closed after the delay.
                        postRefreshComplete();
                    }
                }
            });
        }
        // Blocking focus on child views keeps them from taking the row's item click.
        listView.getRefreshableView().setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        listView.getLoadMoreLayout().getContentView().setBackgroundResource(R.color.c2);
        listView.setAdapter(adapter);
    }

    /**
     * Acts on the main list only, because the recent list never starts a refresh.
     */
    private void refreshComplete() {
        if (dataBinding != null) {
            dataBinding.listView.onRefreshComplete();
        }
    }

    /**
     * 单击列表条目播放，并更新最近播放列表
     */
    private void onListItemClick(BaseRefreshListView listView, boolean isRecent, AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.lambdaOnItemClick(parent, view, position, id);
        // A second tap that comes too soon on the same view is ignored.
        if (!ButtonClickUtil.isFastDoubleClick(view)) {
            // 去掉header的偏移
            position -= listView.getRefreshableView().getHeaderViewsCount();
            PlayListAdapter currentAdapter = isRecent ? recentAdapter : playListAdapter;
            // Every later step checks item for null before using it.
            PlayerPlayInfoVo item = currentAdapter.getItem(position);
            if (item != null && item.isPlaying()) {
                // 忽略正在播放的条目
                return;
            }

            // Picking a sleep-voice track while another mode is active sets the local mode to 0,
            // single loop, and shows a toast.
            if (item != null && playMode != 0 && item.getResourceType() == MusicPlayerService.ResourceType.SLEEP_VOICE.ordinal()) {
                playMode = 0;
                ToastUtil.show("已切换为单曲循环");
            }

            if (item != null) {
                // Baby-listen tracks play through XmlyPlayerUtil using the partner id parsed as a
                // long; every other type goes to the service, and only while it is bound.
                if (item.getResourceType() == MusicPlayerService.ResourceType.BABY_LISTEN.ordinal()) {
                    XmlyPlayerUtil.getInstance().playTrack(Util.parseLong(item.getPartnerId()), item.getName(),
                            MusicPlayerUtil.toBabyListenInfo(item));
                } else {
                    if (playerService != null) {
                        playerService.setResourceType(item.getResourceType());
                        playerService.setKeepPlaying(true);
                        playerService.playTrack(false, item.getId(), MusicPlayerService.GetMode.CURRENT.ordinal());
                    }
                }

                // 重新放置到最前端
                if (recentAdapter != null) {
                    logDebug("cur : " + item.getId() + " " + item.getName());
                    logDebug("onItemClick before adapter list : " + Util.getJson(recentAdapter.getItems()));
                    PlayerPlayInfoVo rItem = null;
                    // Looks for an existing entry of the same track, removes it from both the
                    // adapter and recentPlayList, then inserts the clicked item at index 0;
                    // clicking C in a recent list of [A, B, C] gives [C, A, B].
                    for (PlayerPlayInfoVo vo : recentAdapter.getItems()) {
                        if (MusicPlayerUtil.isSameTrack(vo, item)) {
                            rItem = vo;
                            break;
                        }
                    }
                    if (rItem != null) {
                        recentAdapter.getItems().remove(rItem);
                        logDebug("remove item : " + rItem.getName() + ", id : " + rItem.getId());
                        MusicPlayerUtil.removeSameTrack(recentPlayList, rItem);
                    }
                    if (recentPlayList != null) {
                        recentPlayList.add(0, item);
                    }
                    logDebug("onItemClick recent list : " + Util.getJson(recentPlayList));
                    recentAdapter.insertItem(item, 0);
                    logDebug("onItemClick adapter data : " + Util.getJson(recentAdapter.getItems()));
                    recentAdapter.notifyDataSetChanged();
                }
                // 保存到最近播放
                MusicPlayerUtil.addToRecentList(item);
            }

            // 播放中的状态同步处理
            updatePlayingState(playListAdapter, item);

            if (item != null) {
                dataBinding.titleText.setText("正在播放");
                dataBinding.statusText.setText(item.getName());
            }
        }
    }

    public void onEmptyClick(View v) {
        // 空白页面单击无实际作用
    }

    /**
     * 点击关闭界面
     */
    private void onTitleClick(View v) {
        VdsAgent.lambdaOnClick(v);
        onCloseClick(v);
    }

    /**
     * 关闭界面
     */
    public void onCloseClick(View v) {
        dataBinding.contentLayout.setBackgroundResource(R.color.translucent);
        finish();
    }

    /**
     * 点击关闭界面
     */
    private void onBackClick(View v) {
        VdsAgent.lambdaOnClick(v);
        onCloseClick(v);
    }

    /**
     *  播放模式切换
     */
    public void onModeSwitch(View v) {
        if(!ButtonClickUtil.isFastDoubleClick(v)) {
            // 模式切换，
            playMode = (playMode + 1) % modeIcons.length;
            ToastUtil.show("已切换为" + modeNames[playMode]);
            updateModeIcon();
            // Both players get the new mode, the service only while it is bound; onStop saves it
            // to the profile.
            XmlyPlayerUtil.getInstance().setPlayMode(playMode);
            if (playerService != null) {
                playerService.setMusicMode(playMode);
            }
        }
    }

    /**
     * 更新播放模式图标
     */
    private void updateModeIcon() {
        dataBinding.modeImage.setTintDynamic(R.color.c21);
        dataBinding.modeImage.setBackgroundResource(modeIcons[playMode]);
    }

    /**
     * 次列表（最近播放列表）单击处理
     */
    public void onRecentClick(View v) {
        if (!ButtonClickUtil.isFastDoubleClick(v)) {
            isRecentTab = true;
            updateTabs();
        }
    }

    /**
     * 主列表单击处理
     */
    public void onTabListClick(View v) {
        if (!ButtonClickUtil.isFastDoubleClick(v)) {
            isRecentTab = false;
            updateTabs();
        }
    }


    /**
     * 读取最近播放
     */
    private void loadRecentList() {
        // A null result leaves recentAdapter as it was.
        recentPlayList = MusicPlayerUtil.getRecentList();
        if (recentPlayList != null) {
            logDebug("load recent : " + Util.getJson(recentPlayList));
        }
        if (recentPlayList != null && recentAdapter != null) {
            // Replaces whatever the adapter already holds.
            recentAdapter.getItems().clear();
            recentAdapter.addItems(recentPlayList);
            // Flags the track passed in the intent's content extra, if the recent list contains
            // it.
            updatePlayingState(recentAdapter, playInfoVo);
        }

        // 默认加载第一页
        if (playListAdapter != null && Util.getCount(playListAdapter.getItems()) == 0) {
            loadPlayList(false);
        }
    }

    /**
     * 加载播放列表，并选中当前播放的条目
     */
    private void loadPlayList(boolean needLoadMore) {
        GetPlayList api = new GetPlayList(resourceType, resourceId, pageIndex, 300);
        api.requestWithDirection(mContext, needLoadMore, true, this, new APIBase.ResponseListener<PlayListData>() {
            @Override
            public void onSuccess(PlayListData data, String url, String cacheKey, String error, boolean isCache) {
                // Responses that arrive while the activity is finishing are dropped.
                if (isFinishing()) {
                    return;
                }
                // Only responses with isCache true and non-null data change the list.
                if (isCache && data != null && playListAdapter != null) {
                    // 第一页时设置总数
                    if (pageIndex == 1) {
                        // The total count is set only from the first page.
                        playListAdapter.setItemCount(data.getTotalCount());
                    }
                    if (Util.getCount(data.getPlayList()) > 0) {
                        // 为条目设置资源类型，没有资源id的条目使用当前资源id
                        for (PlayerPlayInfoVo vo : data.getPlayList()) {
                            vo.setResourceType(resourceType);
                            if (TextUtils.isEmpty(vo.getResourceId())) {
                                vo.setResourceId(resourceId);
                            }
                        }
                        // 播放中时将当前条目标记为播放中
                        if (playerService != null && playerService.isAnyPlaying()) {
                            for (PlayerPlayInfoVo vo : data.getPlayList()) {
                                if (Util.isNonnullEqualString(vo.getId(), currentPlayId) || Util.isNonnullEqualString(vo.getPartnerId(), currentPlayId)) {
                                    vo.setPlaying(true);
                                    break;
                                }
                            }
                        }

                        // Pages are appended, so the adapter builds up every page loaded so far.
                        playListAdapter.addItems(data.getPlayList());
                        playListAdapter.notifyDataSetChanged();
                    }

                    if (dataBinding.listView != null) {
                        // When page 1 reports another page, pageIndex becomes 2 and the footer
                        // offers more; otherwise the footer shows no more data.
                        if (data.getHasNext()) {
                            pageIndex++;
                            dataBinding.listView.setLoadMore();
                        } else {
                            dataBinding.listView.setLoadNoData();
                        }
                        dataBinding.listView.onRefreshComplete();
                        // 滑动到当前播放的条目
                        for (int i = 0; i < playListAdapter.getCount(); i++) {
                            PlayerPlayInfoVo vo = playListAdapter.getItem(i);
                            if (Util.isNonnullEqualString(vo.getId(), currentPlayId) || Util.isNonnullEqualString(vo.getPartnerId(), currentPlayId)) {
                                dataBinding.listView.getRefreshableView().setSelection(i);
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // pageIndex is left unchanged here, so the next pull-up asks for the same page
                // again.
                if (dataBinding.listView != null) {
                    dataBinding.listView.onRefreshComplete();
                }
            }

            @Override
            public void onFailureWithException(String url, Exception exception) {
                ResponseErrorNotifier.notifyError(this, url, exception);
            }
        });
    }

    /**
     * 更新tab样式及显示的列表
     */
    private void updateTabs() {
        // Swaps the text styles and dividers of the two tab labels and shows just one list; each
        // visibility change is reported to VdsAgent right after it is made.
        if (isRecentTab) {
            dataBinding.actionText.setTextAppearance(R.style.text_color_c21);
            dataBinding.divider2View.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(dataBinding.divider2View, View.GONE);
            dataBinding.bottomText.setTextAppearance(R.style.text_color_c8);
            dataBinding.divider3View.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(dataBinding.divider3View, View.VISIBLE);
            dataBinding.secondListView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(dataBinding.secondListView, View.VISIBLE);
            dataBinding.listView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(dataBinding.listView, View.GONE);
        } else {
            dataBinding.bottomText.setTextAppearance(R.style.text_color_c21);
            dataBinding.divider3View.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(dataBinding.divider3View, View.GONE);
            dataBinding.actionText.setTextAppearance(R.style.text_color_c8);
            dataBinding.divider2View.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(dataBinding.divider2View, View.VISIBLE);
            dataBinding.secondListView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(dataBinding.secondListView, View.GONE);
            dataBinding.listView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(dataBinding.listView, View.VISIBLE);
        }
    }

    /**
     * 写入文件日志
     */
    private void logDebug(String msg) {
        LogUtil.debugWithFile(msg);
    }

    /**
     * 同步列表中当前条目的播放状态
     */
    private void updatePlayingState(PlayListAdapter theAdapter, PlayerPlayInfoVo curTrack) {
        // A null track leaves the adapter and the texts untouched.
        if (curTrack == null) {
            return;
        }
        // 播放中的状态同步处理
        if (theAdapter != null && theAdapter.getCount() > 0) {
            // 全部重置为非播放状态，并记录匹配的位置
            int found = -1;
            int i = 0;
            // Clears every flag and keeps the index of the last match; in [A, B, A'] where A and
            // A' are the same track, found ends as 2.
            for (PlayerPlayInfoVo vo : theAdapter.getItems()) {
                if (MusicPlayerUtil.isSameTrack(vo, curTrack)) {
                    found = i;
                }
                i++;
                vo.setPlaying(false);
            }
            // 得到当前条目的状态，更新dataitem状态
            if (found >= 0) {
                // The match is flagged again only when the reported track is playing; the texts
                // change only when the track was found in this list.
                if (curTrack.isPlaying()) {
                    PlayerPlayInfoVo item = theAdapter.getItem(found);
                    if (item != null) {
                        item.setPlaying(true);
                    }
                }
                // 同步状态样式
                dataBinding.titleText.setText(curTrack.isPlaying() ? "正在播放" : "暂停中");
                // 更新名称
                dataBinding.statusText.setText(curTrack.getName());
            }
            // Runs even without a match, so the cleared flags still get redrawn.
            theAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Registered in onCreate for update_floating_music_info and checked against that action again
     * in onReceive.
     */
    private BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            if (isFinishing()) {
                return;
            }
            if (intent != null && "update_floating_music_info".equals(intent.getAction())) {
                PlayerPlayInfoVo errorInfo = (PlayerPlayInfoVo)intent.getSerializableExtra("content");
                if (errorInfo != null) {
                    LogUtil.i(MusicPlayerService.TAG, "onReceive isPlaying : " + errorInfo.isPlaying() + ", " + errorInfo.getName());
                    // 再次更新界面状态同步
                    dataBinding.statusText.setText(errorInfo.getName());
                    // The same track info is applied to both lists, and each one clears its own
                    // flags.
                    updatePlayingState(playListAdapter, errorInfo);
                    updatePlayingState(recentAdapter, errorInfo);
                }
            }
        }
    };
}
