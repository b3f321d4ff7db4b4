/*
 * Loads one topic introduction and shows it in a single-item list with pull-to-refresh disabled.
 * In onCreate the topic type from the arguments picks the ID prefix, and in onViewCreated the
 * album id is read; both feed the GetAudioTopice request, and the album id also goes to the
 * adapter. Results and failures are reported to the hosting activity through
 * AudioIntroduceListener, which the activity must implement.
 */
package com.garritro.babyhealth.biz.knowledge.widget;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.knowledge.GetAudioTopice;
import com.garritro.babyhealth.biz.knowledge.adapter.AudioAlbumIntroduceAdapter;
import com.garritro.babyhealth.biz.knowledge.util.AlbumHelper;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.fragment.BaseRefreshFragment;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

/**
 * 音频的专题其他专家、8分钟视频它们的介绍
 */

public class AudioAlbumIntroduceFragment extends BaseRefreshFragment<GetAudioTopice.GetAudioTopiceResponse, GetAudioTopice.GetAudioTopiceResponse> {
    /**
     * Holds at most one response, because onSuccess clears it before adding.
     */
    private List<GetAudioTopice.GetAudioTopiceResponse> items = new ArrayList<>();
    private AudioIntroduceListener listener;
    private int albumId = 0;
    private String topicPrefix;

    public static AudioAlbumIntroduceFragment newInstance(int id) {
        AudioAlbumIntroduceFragment fragment = new AudioAlbumIntroduceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Attaching to an activity that does not implement AudioIntroduceListener fails with a
            // ClassCastException.
            listener = (AudioIntroduceListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement VipListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            int type = getArguments().getInt("type");
            // Expert course and song topic types get their own prefixes; every other type falls
            // back to the audio topic prefix, including the eight-minute lecture and other-expert
            // types and the 0 that getInt returns when the key is absent.
            switch (type) {
                case AlbumHelper.TYPE_EXPERT_COURSE:
                    topicPrefix = AlbumHelper.PREFIX_EXPERT_COURSE;
                    break;
                case AlbumHelper.TYPE_SONG_TOPIC:
                    topicPrefix = AlbumHelper.PREFIX_SONG_TOPIC;
                    break;
                default:
                    topicPrefix = AlbumHelper.PREFIX_AUDIO_TOPIC;
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the item views held by the adapter when the view hierarchy is torn down.
        if (adapter != null) {
            ((AudioAlbumIntroduceAdapter) adapter).releaseItemView();
        }
    }

    @Override
    public void autoRefresh() {
        super.autoRefresh();
        setRefreshViewTopMargin(0);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so no load result is delivered to an activity the fragment has left.
        listener = null;
    }

    @Override
    public BaseRefreshAdapter createAdapter() {
        return new AudioAlbumIntroduceAdapter(activity, AudioAlbumIntroduceFragment.this, albumId);
    }

    @Override
    public APIBaseRequest createRequest() {
        return new GetAudioTopice(albumId, topicPrefix);
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        super.onFailure(errorCode, errorMsg);
        if (listener != null) {
            // A null response tells the host that loading failed.
            listener.onIntroduceLoaded(null);
        }
    }

    @Override
    public PullToRefreshBase.Mode getPullMode() {
        return PullToRefreshBase.Mode.DISABLED;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Set before super.onViewCreated, so the id is already in place if the base class builds
        // the adapter or request there; it is 0 when the id argument is absent.
        albumId = getArguments() != null ? getArguments().getInt("id", 0) : 0;
        super.onViewCreated(view, savedInstanceState);
        refreshListView.getRefreshableView().setSelector(R.drawable.transparent);
    }

    @Override
    public void onSuccess(GetAudioTopice.GetAudioTopiceResponse response, String url, String method, String requestBodyJson, boolean isGzip) {
        // Responses without topic detail are ignored, but setItems still runs with the previous
        // list, so an earlier introduction stays shown.
        if (response != null && response.getAuidoTopicDetailVO() != null) {
            if (listener != null) {
                listener.onIntroduceLoaded(response);
            }
            if (items.size() > 0) {
                items.clear();
            }
            items.add(response);
        }
        setItems(items);
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    /**
     * 重新加载
     */
    public void reload() {
        // Pull-to-refresh is disabled, so this is how the introduction is loaded again.
        refresh();
    }

    /**
     * 专辑简介加载完成
     */
    public interface AudioIntroduceListener {
        void onIntroduceLoaded(GetAudioTopice.GetAudioTopiceResponse response);
    }
}
