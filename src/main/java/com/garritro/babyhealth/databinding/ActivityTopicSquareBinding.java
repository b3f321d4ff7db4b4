/*
 * Binds the topic-square layout: a topic header, a frame around the pager, a pull-to-refresh
 * vertical pager, and the root relative layout. inflate and bind share one path that ends in bind.
 * bind checks the three child IDs in order and builds the instance only when all are present. The
 * root is reused as rootContainer rather than looked up.
 */
package com.garritro.babyhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.biz.topic.wedget.TopicHeaderView;
import com.handmark.pulltorefresh.library.extras.PullToRefreshVerticalViewPager;

public final class ActivityTopicSquareBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TopicHeaderView headerLayout;

    /**
     * Kept separate from homeViewpagerTopic. Both IDs must exist in the layout or bind throws.
     */
    @NonNull
    public final FrameLayout homeViewpagerLayout;

    @NonNull
    public final PullToRefreshVerticalViewPager homeViewpagerTopic;

    @NonNull
    public final RelativeLayout rootContainer;

    private ActivityTopicSquareBinding(@NonNull RelativeLayout rootView,
            @NonNull TopicHeaderView headerLayout, @NonNull FrameLayout homeViewpagerLayout,
            @NonNull PullToRefreshVerticalViewPager homeViewpagerTopic,
            @NonNull RelativeLayout rootContainer) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.homeViewpagerLayout = homeViewpagerLayout;
        this.homeViewpagerTopic = homeViewpagerTopic;
        this.rootContainer = rootContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTopicSquareBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params and is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTopicSquareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_topic_square, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTopicSquareBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block has a single exit: any break skips construction and reaches the throw
        // with id set to the last ID tried. For example, if header_layout and
        // home_viewpager_layout are found but home_viewpager_topic is absent, id is left as
        // R.id.home_viewpager_topic.
        missingId: {
            id = R.id.header_layout;
            TopicHeaderView headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.home_viewpager_layout;
            FrameLayout homeViewpagerLayout = ViewBindings.findChildViewById(rootView, id);
            if (homeViewpagerLayout == null) {
                break missingId;
            }

            id = R.id.home_viewpager_topic;
            PullToRefreshVerticalViewPager homeViewpagerTopic = ViewBindings.findChildViewById(rootView, id);
            if (homeViewpagerTopic == null) {
                break missingId;
            }

            // Same reference as rootView; no separate lookup is needed because the root is the
            // container itself.
            RelativeLayout rootContainer = (RelativeLayout) rootView;

            // This cast means bind accepts only a RelativeLayout root; any other type throws
            // ClassCastException before the constructor runs.
            return new ActivityTopicSquareBinding((RelativeLayout) rootView, headerLayout,
                    homeViewpagerLayout, homeViewpagerTopic, rootContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
