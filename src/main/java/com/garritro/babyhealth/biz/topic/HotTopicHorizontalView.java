/*
 * Horizontally scrolling strip of hot-topic cards. The constructors build one padded horizontal
 * LinearLayout, and initData inflates a card for each TopicsBean into it. Each card shows the
 * title behind an inline image, plus the post and read counts, over a background taken in turn
 * from six drawables. A card tap records analytics, drops fast double taps, and opens the topic's
 * skip model. The module name and event used for that depend on the from argument. showPadding
 * toggles a top gap for the whole strip.
 */
package com.garritro.babyhealth.biz.topic;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.topic.TopicsBean;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

/**
 * 热门话题横滑View
 */
public class HotTopicHorizontalView extends HorizontalScrollView {

    private LinearLayout mContentLl;

    /**
     * Card backgrounds, used in rotation by the index in initData.
     */
    private int[] mHotBgs = {
              R.drawable.topic_hot_bg_1,
              R.drawable.topic_hot_bg_2,
              R.drawable.topic_hot_bg_3,
              R.drawable.topic_hot_bg_4,
              R.drawable.topic_hot_bg_5,
              R.drawable.topic_hot_bg_6
    };

    public HotTopicHorizontalView(Context context) {
        this(context, null);
    }

    public HotTopicHorizontalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here, so the inner row always exists before initData is called.
     */
    public HotTopicHorizontalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContentLl = new LinearLayout(context);
        mContentLl.setOrientation(LinearLayout.HORIZONTAL);
        mContentLl.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 5 dp left and 15 dp right padding around the row of cards.
        mContentLl.setPadding(Util.dpToPixel(getContext(), 5), 0, Util.dpToPixel(getContext(), 15), 0);
        addView(mContentLl);
    }

    /**
     * Adds the new cards after any already in the row; nothing is cleared first.
     */
    public void initData(List<TopicsBean> topics, final String from) {
        int i = 0;
        for (final TopicsBean topic : topics) {
            View ll = View.inflate(getContext(), R.layout.item_hot_topic_layout, null);
            TextView topicTitleTv = ll.findViewById(R.id.title_tv);
            TextView coupNumTv = ll.findViewById(R.id.coup_num_tv);
            TextView readNumTv = ll.findViewById(R.id.read_num_tv);
            ImageView bgTv = ll.findViewById(R.id.topic_hot_bg_iv);

            // The html image getter turns the img tag into an inline image shown before the topic
            // title.
            topicTitleTv.setText(Util.getImageGetterHtml(getContext(), "<img src=\"2131233714\" /> " + topic.getTopicTitle()));
            coupNumTv.setText(String.valueOf(topic.getUgcCount()));
            readNumTv.setText(String.valueOf(topic.getReadCount()));

            // The index wraps at 6, so topics 1 to 6 get backgrounds 1 to 6, and the 7th topic
            // gets background 1 again.
            bgTv.setImageResource(mHotBgs[i]);
            i += 1;
            if (i == 6) {
                i = 0;
            }

            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    StatisticsUtil.onClick(v);
                    if (ButtonClickUtil.isFastDoubleClick(getContext())) {
                        return;
                    }
                    // Taps do nothing for a topic with an empty id.
                    if (topic != null && !TextUtils.isEmpty(topic.getId())) {
                        String moduleName;
                        // If from is empty, the module is "话题广场" and a topic_grand event is
                        // logged. If from is "recipe", the module is "妙招列表" and an event is logged
                        // under from. Any other value uses "话题广场" and logs no event.
                        if (TextUtils.isEmpty(from)) {
                            moduleName = "话题广场";
                            StatisticsUtil.onEvent(getContext(), "topic_grand", "热门话题点击");
                        } else if ("recipe".equals(from)) {
                            moduleName = "妙招列表";
                            StatisticsUtil.onEvent(getContext(), from, "推荐话题点击");
                        } else {
                            moduleName = "话题广场";
                        }
                        // Navigation happens only when a skip model string is present, and it
                        // carries the chosen module name.
                        if (!TextUtils.isEmpty(topic.getSkipModel())) {
                            ComponentModelUtil.openSkipFromJsonWithFrom(getContext(), topic.getSkipModel(), moduleName);
                        }
                    }
                }
            });

            mContentLl.addView(ll);
        }
    }

    public void showPadding(boolean showPadding) {
        if (getContext() != null) {
            // Sets only the top padding, to 16 dp or 0; the other sides are reset to 0.
            setPadding(0, showPadding ? Util.dpToPixel(getContext(), 16) : 0, 0, 0);

        }
    }
}
