/*
 * Drives a ListView of feed rows, each with an author header, text and an inline video, and makes
 * video playback follow scrolling. The host first calls attachListView, which cues or starts the
 * video of the child at the header count and caches one item's measured height in
 * autoScrollDistance. On each idle scroll state, handleScrollState starts the first visible video
 * that shows at least that height on screen. When a video completes, onPlayerEvent calls
 * scrollToVideo to scroll one item down and select the next row. currentPlayingPosition is shared
 * by these paths and by onFullScreenVideoGoOn, while follow changes come back through
 * updateFollowStatus.
 */
package com.garritro.babyhealth.biz.coup.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.babyhealth.biz.coup.widget.EveryonesVideoView;
import com.garritro.babyhealth.biz.mine.DynamicActivity;
import com.garritro.babyhealth.biz.talent.Talent;
import com.garritro.babyhealth.biz.talent.TalentUtil;
import com.garritro.babyhealth.databinding.EveryonesVideoItemBinding;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.eventbus.event.FullScreenVideoEvent;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.dys.widget.DyFeedVideoView;
import com.garritro.lib.ui.dys.widget.play.DyVideoPlayStatisticsListener;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.FollowProcessListener;
import com.garritro.lib.util.FollowUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;

import org.json.JSONObject;

/**
 * 视频列表适配器
 */
public class EveryonesVideoAdapter extends BaseRefreshAdapter<Feed> implements FollowProcessListener, OnPlayerEventListener {
    private static final String TAG = "EveryonesVideoAdapter";
    /**
     * 列表控件
     */
    private ListView listView;

    /**
     * 当前正播放的序号
     */
    private int currentPlayingPosition;

    /**
     * 内容跟随列表变化序号
     */
    private int pendingScrollPosition;

    /**
     * Compared with pendingScrollPosition in handleScrollState: when this is the larger value, the
     * idle event only copies the pending value over and starts nothing.
     */
    private int lastHandledPosition; //上一次处理过的位置

    /**
     * Holds one item's measured height, and 0 means not yet measured, so measureScrollDistance
     * works only while it is 0. handleScrollState also uses it as the smallest on-screen height a
     * row needs before it is auto-played.
     */
    private int autoScrollDistance; //自动滚动的距离
    /**
     * 是否自动播放
     */
    private boolean autoPlay;
    /**
     * 从起播第N秒起播
     */
    private int startPosition;

    /**
     * One wrapper instance is shared by every bound row's follow button, and the row is found
     * through the position tag that bindItemView sets on the button.
     */
    private WithoutDoubleClickCheckListener doubleClickListener = new WithoutDoubleClickCheckListener(view -> onFollowClick(view));
    /**
     * 用户点击
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            StatisticsUtil.onClick(v);
            // Fast repeated taps on head or nickname are dropped before any statistics event or
            // navigation.
            if (ButtonClickUtil.isFastDoubleClick(v)) {
                return;
            }

            // Inside DynamicActivity, taps on head and nickname do nothing.
            if (context instanceof DynamicActivity) {
                //“我的”页进入
                return;
            }

            // Relies on bindItemView having tagged the head and nickname with the row position.
            int position = (int) v.getTag();
            Feed feed = getItem(position);
            if (feed != null) {
                StatisticsUtil.onEvent(context, pageSource, EventContants.getClickUserEvent());
                RouterUtil.openPersonalDynamicWithTab(feed.getUser().getMemberId(), feed.getUser().getNickName(), 3000);
            }
        }
    };

    /**
     * Holds the last state passed to handleScrollState, and onPlayerEvent reads it to hold back
     * the automatic advance while the user is dragging or flinging.
     */
    private int scrollState ; //滚动的不同状态  AbsListView.OnScrollListener.SCROLL_STATE_IDLE OnScrollListener.SCROLL_STATE_FLING   OnScrollListener.SCROLL_STATE_TOUCH_SCROLL
    /**
     * Set from the argument given to scrollToVideo.
     */
    private boolean goOn  ;  //是否连播
    /**
     * 场景来源
     */
    private String pageSource;

    /**
     * All positions and the cached distance start at 0 and the scroll state starts idle. The
     * ListView arrives later through attachListView, and each method that needs it returns early
     * until then.
     */
    public EveryonesVideoAdapter(Context context, String sourcePage) {
        super(context);
        scrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
        goOn = false;
        currentPlayingPosition = 0;
        autoScrollDistance = 0;
        pendingScrollPosition = 0;
        lastHandledPosition = 0;
        pageSource = sourcePage;
    }

    /**
     * 测量滚动距离
     *
     * @param position
     */
    private void measureScrollDistance(int position) {
        // Measures only once, skipping when no list is attached or a height is already cached.
        if (listView == null || autoScrollDistance != 0) {
            return;
        }
        //测量视频长度
        View itemView = getView(position, null, listView);

        if (itemView != null) {
            // The item view is built without a recycled view, and an UNSPECIFIED spec lets it take
            // its full natural height, which then counts as the scroll distance for one item.
            itemView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            this.autoScrollDistance = itemView.getMeasuredHeight();
            LogUtil.d(TAG, "getAutoScrollDistance 测量mVideoAutoScrollDistance:" + autoScrollDistance);
        }
    }

    /**
     * 选中子条目
     *
     * @param position
     */
    private void selectItem(final int position) {
        // setSelection takes a ListView position, and the given index is moved one further before
        // selecting.
        listView.setSelection(position + 1);
    }

    /**
     * 给别人添加关注
     *
     * @param view
     */
    private void onFollowClick(final View view) {
        // Stops here when Util.needLogin reports that the user must log in first.
        if (Util.needLogin(context)) {
            return;
        }
        // Views without a position tag are ignored.
        if (view.getTag() == null) {
            return;
        }

        final int position = (int) view.getTag();
        Feed feed = getItem(position);
        if (feed != null && feed.getUser() != null) {
            // The current followed flag and the button image go to FollowUtil, with this adapter
            // as the FollowProcessListener whose updateFollowStatus receives follow changes. The
            // extra statistics label is passed only for the knowledge and topic_det page sources,
            // and null is passed otherwise.
            FollowUtil.followProcess(context, feed.getUser().getMemberId(),
                    feed.getUser().getFollowed(),
                    ((ImageView) view),
                    this, pageSource,
                    ("knowledge".equals(pageSource) || "topic_det".equals(pageSource))
                            ? "妙招列表关注成功数" : null);
        } else {
            // Shows a data-error toast when the feed or its author is missing.
            ToastUtil.show(context, R.string.data_error);
        }
    }

    /**
     * 视频播放统计
     */
    private void reportVideoPlay(final Feed feed, boolean isPlaying) {
        // Feeds without content report nothing. Otherwise it sends the location derived from
        // pageSource, the title, the resource id and the author identity name.
        if (feed.getContent() != null) {
            StatisticsUtil.setCoupVideoPlay(DyFeedVideoView.getLocationByEvent(pageSource), feed.getContent().getTitle(), feed.getContent().getResourceId(), FeedAdapter.getIdentityName(feed));
        }
    }

    /**
     * Opens the detail page of the row's content and hands over the current playback time of the
     * row's video. A time above 0 sets the flag that follows it, and the later flag is true when
     * the feed has no comments.
     */
    private void onContentClick(final int position, final EveryonesVideoItemBinding binding, final View v) {
        VdsAgent.lambdaOnClick(v);
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }

        Feed feed = getItem(position);
        if (feed != null && feed.getContent() != null) {
            // The click event is counted only when a page source was given.
            if (pageSource != null) {
                StatisticsUtil.onEvent(context, pageSource, EventContants.getClickContentEvent());
            }
            RouterUtil.openCoupDetail(context, feed.getContent().getResourceId(), binding.videoView.getCurrDuration() > 0, binding.videoView.getCurrDuration(), false, feed.getCounter().getCommentCount() == 0, pageSource);
        }
    }

    /**
     * Fills one row from the feed and wires its listeners. Rows are recycled, so every listener,
     * tag and visibility is set again on each bind. The position tags set here are read back by
     * the click handlers, onFullScreenVideoGoOn and handleScrollState.
     */
    private void bindItemView(int position, Feed feed, EveryonesVideoItemBinding binding) {
        Feed.UGCContentBean content;

        if (feed == null || binding == null) {
            return;
        }

        binding.follow.setTag(position);
        binding.follow.setOnClickListener(doubleClickListener); //关注点击事件
        Feed.SimpleUserTagBean user = feed.getUser();
        if (user != null) {
            // Hides the follow button on the user's own posts by comparing member id strings.
            boolean isMine = UserInforUtil.getMemberStrId().equals(user.getMemberId());  //是否是用户自己
            binding.follow.setVisibility(isMine?View.GONE:View.VISIBLE);

            //UI of 用户相关
            ImageUtil.displayImage(Util.getCropImageUrl(user.getIco(), Util.dpToPixel(context, 44)), binding.head, R.drawable.default_head);
            // The background follows the followed flag, which updateFollowStatus changes before it
            // redraws the list.
            binding.follow.setBackgroundResource(user.getFollowed()?R.drawable.ic_followed:R.drawable.ic_follow);
            binding.nickname.setIsShowTalentTag(false);
            // The identity tag shows only when the author has an identity marked as higher level.
            boolean isShowIdentity = (user.getIdentity() != null) && (user.getIdentity().getHigherLevel());
            binding.nickname.initNameAndTag(false, isShowIdentity, user.getNickName(), user.getTags());

            //达人相关
            Talent talent = user.getTalent();
            // The talent badge shows only for users flagged as talents. Otherwise it is set to
            // GONE, so a recycled row does not keep a previous author's badge.
            if (talent != null && talent.isTalent()) {
                binding.talent.setVisibility(View.VISIBLE);
                String talentBgPic = talent.getTalentBgPic();
                ImageUtil.displayImage(talentBgPic, binding.talent);
                TalentUtil.talentTagClick(context, binding.talent, talent.getSkipModel());
            } else {
                binding.talent.setVisibility(View.GONE);
            }
        }

        //UI of 妙招内容
        content = feed.getContent();
        if (content != null) {
            //时间和月龄
            binding.age.setText(Util.getPublishTime(feed.getPublishAt()) + " " + content.getAge());

            //内容描述
            CharSequence coupContent;
            // A title that is empty or only whitespace is left out. Otherwise the title is bolded
            // and put in front of the body through HTML, and a null body counts as empty. For
            // example, title "A" and body "B" give <b>A</b>：B.
            if (!TextUtils.isEmpty(content.getTitle()) && !TextUtils.isEmpty(content.getTitle().trim())) {
                coupContent = Util.getHtml("<b>" + content.getTitle() + "</b>：" + (content.getContent() == null ? "" : content.getContent()));
            } else {
                coupContent = content.getContent();
            }
            binding.content.setText(coupContent);

            //视频样式相关
            binding.videoView.setTag(position);
            // Every row's player reports to this adapter, so the completion of any row's video
            // reaches onPlayerEvent.
            binding.videoView.setOnPlayerEventListener(this);  //连播的关键
            // Only the first entry of the video list is used. A row with no entries, or whose
            // first entry is null or has no URL, hides its video view.
            if (Util.getCount(content.getVideojsonList())>0){
                Feed.VideoJson videoJson = content.getVideojsonList().get(0);
                if (videoJson!=null && !TextUtils.isEmpty(videoJson.getUrl())) {
                    binding.videoView.setData(videoJson.getUrl(), videoJson.getDuration(), videoJson.getCoverUrl(), content.getTitle(), content.getResourceId(),feed.getPublishAt());
                    binding.videoView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(binding.videoView, View.VISIBLE);
                    // Any state change of this row's video makes it the current playing position,
                    // which onPlayerEvent and onFullScreenVideoGoOn read.
                    binding.videoView.setOnVideoStateChangeListener(new EveryonesVideoView.OnVideoStateChangeListener() {
                        @Override
                        public void onStateChanged() {
                            currentPlayingPosition = position;
                        }
                    });
                    // Registers play statistics under the event name "video_list". One part is a
                    // play callback routed to reportVideoPlay, and the other is a provider that
                    // builds the extra JSON fields each time they are asked for.
                    binding.videoView.setEvent("video_list", isPlaying->reportVideoPlay(feed,isPlaying),new DyVideoPlayStatisticsListener() {
                        @Override
                        public JSONObject statisticsInfo() {
                            JSONObject jsonObject = new JSONObject();
                            // Any failure while filling the JSON is printed, and the partly filled
                            // object is still returned.
                            try {
                                jsonObject.put("coupID",feed.getId());
                                if (feed.getContent()!=null)jsonObject.put("couptitle",feed.getContent().getTitle());
                                // An author without an identity is reported with the fixed default
                                // type label.
                                if (feed.getUser()!=null && feed.getUser().getIdentity()!=null){
                                    jsonObject.put("type",feed.getUser().getIdentity().getName());
                                }else {
                                    jsonObject.put("type","普通用户");
                                }
                                jsonObject.put("location", DyFeedVideoView.getLocationByEvent(pageSource));
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                            return jsonObject;
                        }
                    });
                }else {
                    binding.videoView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(binding.videoView, View.GONE);
                }
            }else {
                binding.videoView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(binding.videoView, View.GONE);
            }
        }

        //事件点击相关
        binding.head.setTag(position);
        // The head and nickname share itemClickListener, which reads the position tags set here.
        binding.head.setOnClickListener(itemClickListener);
        binding.nickname.setTag(position);
        binding.nickname.setOnClickListener(itemClickListener);
        // A new lambda is made on each bind, capturing this row's position and binding.
        binding.content.setOnClickListener(v -> onContentClick(position,binding,v));
    }

    /**
     * A data-binding row is inflated only when no view is recycled, and the binding is stored as
     * the root's tag. A recycled view gets its binding back from that tag and is bound again. A
     * null item skips binding.
     */
    @Override
    public View getContentView(int position, View convertView, ViewGroup parent) {
        LogUtil.d(TAG, "getCustomView position:" + position);
        View view;
        //UI 初始化
        if (convertView == null) {
            EveryonesVideoItemBinding binding = (EveryonesVideoItemBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.everyones_video_item, null, false);
            view = binding.getRoot();
            view.setTag(binding);
        } else {
            view = convertView;
        }

        EveryonesVideoItemBinding binding = (EveryonesVideoItemBinding) view.getTag();
        Feed item = getItem(position);
        if (item != null) {
            bindItemView(position, item, binding);
        }
        return view;
    }

    /**
     * 播放视频
     *
     * @param position 第几个视频
     * @param goOn     是否连续播放
     */
    public void scrollToVideo(final int position, final boolean goOn) {
        this.goOn = goOn;
        if (listView != null) {
            // Position 0 has no row before it to measure, so the cached height is used as it
            // stands, even when it is still 0.
            if (position > 0) {
                measureScrollDistance(position - 1);
            }

            listView.smoothScrollBy(autoScrollDistance, 1000);
            // The delay matches the scroll duration, so the selection runs once the animation time
            // has passed.
            listView.postDelayed(() -> selectItem(position), 1000);
        }
    }

    /**
     * Must be called before the scroll and playback methods do anything. currentPlayingPosition
     * starts at the header count, and the child at that index has its video started at
     * startPosition when autoPlay is set, or only cued to that time otherwise. It does this only
     * when that video is not already playing, and then caches the height of item 0.
     */
    public void attachListView(final ListView listView, int startPosition, boolean autoPlay) {
        this.listView = listView;
        this.autoPlay = autoPlay;
        this.startPosition = startPosition;
        if (this.listView != null) {
            this.currentPlayingPosition = this.listView.getHeaderViewsCount();
            View firstItemView = this.listView.getChildAt(this.currentPlayingPosition);
            if (firstItemView != null) {
                View videoView = firstItemView.findViewById(R.id.video_view);
                if (videoView instanceof EveryonesVideoView) {
                    EveryonesVideoView everyonesVideoView = (EveryonesVideoView) videoView;
                    if (!everyonesVideoView.isPlaying()) {
                        if (this.autoPlay) {
                            everyonesVideoView.start(this.startPosition);
                        } else {
                            everyonesVideoView.setVideoStartTime(this.startPosition);
                        }
                    }
                }
            }

            measureScrollDistance(0);
        }
    }

    /**
     * listview滚动状态
     *
     * @param view        listview
     * @param scrollState 状态
     */
    public void handleScrollState(final AbsListView view, int scrollState) {
        LogUtil.d(TAG, "onScrollStateChanged scrollState:" + scrollState);
        if (listView==null)return;
        this.scrollState = scrollState;
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {

            // While lastHandledPosition is ahead of the pending position, the idle event only
            // brings the two into line and plays nothing.
            if (lastHandledPosition > pendingScrollPosition) {
                lastHandledPosition = pendingScrollPosition;
                return;
            }
            lastHandledPosition = pendingScrollPosition;
            int firstVisiblePosition = listView.getFirstVisiblePosition();
            int visibleItemCount = listView.getChildCount();
            LogUtil.d(TAG, "onScrollStateChanged firstVisiblePosition:" + firstVisiblePosition + " visibleItemCount:" + visibleItemCount);
            if (visibleItemCount > 0) {
                for (int i = 0; i < visibleItemCount; i++) {
                    View itemView = view.getChildAt(i);
                    LogUtil.d(TAG, "onScrollStateChanged itemView:" + itemView);
                    if (itemView != null) {
                        Rect rect = new Rect();
                        // getLocalVisibleRect gives the part of the row that is on screen, and a
                        // row with no visible part returns false and is skipped.
                        boolean localVisibleRect = itemView.getLocalVisibleRect(rect);
                        LogUtil.d(TAG, "onScrollStateChanged localVisibleRect:" + localVisibleRect);
                        if (localVisibleRect) {
                            View videoView = itemView.findViewById(R.id.video_view);
                            LogUtil.d(TAG, "onScrollStateChanged videoView:" + videoView + " (videoView instanceof EveryonesVideoView):" + (videoView instanceof EveryonesVideoView));
                            if (videoView instanceof EveryonesVideoView) {
                                int videoVisibleHeight = rect.bottom - rect.top;
                                LogUtil.d(TAG, "onScrollStateChanged visibleHeight:" + videoVisibleHeight + " rect.bottom:" + rect.bottom + " rect.top:" + rect.top);
                                if (videoVisibleHeight >= autoScrollDistance) {
                                    EveryonesVideoView everyonesVideoView = ((EveryonesVideoView) videoView);
                                    boolean playing = everyonesVideoView.isPlaying();
                                    // Leaves the row alone when it is already playing and is the
                                    // current position, so the same video is not started again.
                                    if (playing
                                            && currentPlayingPosition == ((Integer) videoView.getTag()).intValue()) {
                                        return;
                                    }
                                    // The start time from attachListView applies only to the first
                                    // video that is auto-started, because autoPlay is then
                                    // cleared.
                                    if (autoPlay) {
                                        everyonesVideoView.setVideoStartTime(startPosition);
                                        autoPlay = false;
                                    }
                                    // start is posted to the view's message queue instead of being
                                    // run directly.
                                    videoView.post(everyonesVideoView::start);
                                    currentPlayingPosition = firstVisiblePosition + i;
                                    return;
                                } else if (i == visibleItemCount - 1) {
                                    //没有符合条件的的视频  取第一个可见
                                    LogUtil.d(TAG, "onScrollStateChanged 没有符合条件的的视频 取第一个可见");
                                    View firstVisibleItemView = view.getChildAt(0);
                                    if (firstVisibleItemView != null) {
                                        View firstVisibleItemVideoView = firstVisibleItemView.findViewById(R.id.video_view);
                                        if (firstVisibleItemVideoView instanceof EveryonesVideoView) {
                                            EveryonesVideoView everyonesVideoView = (EveryonesVideoView) firstVisibleItemVideoView;
                                            boolean playing = everyonesVideoView.isPlaying();
                                            if (playing
                                                    && currentPlayingPosition == ((Integer) firstVisibleItemVideoView.getTag()).intValue()) {
                                                return;
                                            }
                                            if (autoPlay) {
                                                everyonesVideoView.setVideoStartTime(startPosition);
                                                autoPlay = false;
                                            }
                                            firstVisibleItemVideoView.post(everyonesVideoView::start);
                                            // In the fallback, the current position is the first
                                            // visible position.
                                            currentPlayingPosition = firstVisiblePosition;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the value that handleScrollState compares with lastHandledPosition on the next idle
     * state.
     */
    public void setPendingScrollPosition(int position) {
        this.pendingScrollPosition = position;
    }

    /**
     * 全屏连续播放
     */
    public void onFullScreenVideoGoOn(FullScreenVideoEvent event) {
        // After full screen, it finds the visible row whose tag equals currentPlayingPosition.
        // That row either resumes from the event's position or only has that time cued, depending
        // on the event's playing flag. Only the first match is handled, and nothing happens when
        // that row is not attached.
        if (listView == null || event == null) {
            return;
        }

        int childViewCount = listView.getChildCount();
        for (int i = 0; i < childViewCount; i++) {
            View itemView = listView.getChildAt(i);
            if (itemView != null) {
                View videoView = itemView.findViewById(R.id.video_view);
                boolean isVideoView = videoView instanceof EveryonesVideoView;
                LogUtil.d("dchdch", "onVideoGoOn (view instanceof EveryonesVideoView):" + isVideoView);
                if (isVideoView) {
                    EveryonesVideoView everyonesVideoView = (EveryonesVideoView) videoView;
                    LogUtil.d("dchdch", "onVideoGoOn videoView tag:" + everyonesVideoView.getTag() + " mCurrentPlayingItemPosition:" + currentPlayingPosition);
                    // Matches on the position that bindItemView stores as the video view's tag.
                    if (((Integer) everyonesVideoView.getTag()).intValue() == currentPlayingPosition) {
                        if (event.isPlaying()) {
                            everyonesVideoView.start(event.getStartPosition());
                        } else {
                            everyonesVideoView.setVideoStartTime(event.getStartPosition());
                        }
                        return;
                    }
                }
            }
        }
    }

    /**
     * 停播全部正在播的视频
     */
    public void stopAllVideos() {
        // Only children attached to the list are reached, and rows scrolled out of view are not
        // stopped here.
        if (listView == null) {
            return;
        }

        int childViewCount = listView.getChildCount();
        for (int i = 0; i < childViewCount; i++) {
            View itemView = listView.getChildAt(i);
            if (itemView != null) {
                View videoView = itemView.findViewById(R.id.video_view);
                if (videoView instanceof EveryonesVideoView) {
                    ((EveryonesVideoView) videoView).stop();
                }
            }
        }
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            // Only completion is handled, and every other player event is ignored.
            case OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE: //播放完成
                // The advance is held back while the list is dragged or flung.
                if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL && scrollState != AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
                    // Stops at the last item. For example, with 5 items a finish at position 3
                    // scrolls to 4, and a finish at 4 leads nowhere.
                    if (currentPlayingPosition < getCount() - 1) {
                        scrollToVideo(currentPlayingPosition + 1, false);
                    }
                }
                break;
        }
    }

    /**
     * 处理关注状态
     *
     * @param targetMemberId 更新用户ID
     * @param state          关注状态
     */
    @Override
    public void updateFollowStatus(String targetMemberId, boolean state, boolean isListener) {
        // Applies the change to every loaded feed by that author, so all of their follow buttons
        // agree, and does nothing when the list is empty.
        if (Util.getCountGreaterThanZero(items)) {
            int count = 0;
            for (Feed feed : getItems()) {
                if (feed != null && feed.getUser() != null && targetMemberId.equals(feed.getUser().getMemberId())) {
                    count++;
                    feed.getUser().setFollowed(state);
                }
            }
            //与该用户有关的帖子包含多条，就不单独切换子项了
            if (count > 1 || !isListener) {
                notifyDataSetChanged();
            }
        }
    }
}
