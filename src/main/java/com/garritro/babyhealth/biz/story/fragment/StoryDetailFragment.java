/*
 * Shows one story fetched by id and lets the user mark it read as father or mother, keeping the
 * on-screen tally in step with the server's answer. onViewCreated reads the id from the arguments,
 * binds the views, wires both buttons to markStoryRead and starts loadStory; refresh repeats that
 * load. A successful load stores storyInfo, which bindStoryInfo renders and which each vote
 * response then reads and changes in place. Button selection follows storyInfo's read flags
 * through updateVoteButtons. The PKView gets full counts on bind but only deltas after a vote, and
 * each vote result is also broadcast and posted on the event bus with a read code.
 */
package com.garritro.babyhealth.biz.story.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.story.GetSimpleStoryById;
import com.garritro.babyhealth.api.story.StoryRead;
import com.garritro.babyhealth.biz.events.StoryReadEvent;
import com.garritro.babyhealth.biz.knowledge.widget.KnowledgeWebView;
import com.garritro.babyhealth.util.BroadcastUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.ui.fragment.TitleFragment;
import com.garritro.lib.ui.view.PKView;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;

public class StoryDetailFragment extends TitleFragment {

    private static final String TAG = StoryDetailFragment.class.getSimpleName();

    /**
     * Set from the "id" argument in onViewCreated; stays 0 when arguments are missing, and 0 is
     * then what gets requested.
     */
    private int storyId = 0;

    private View storyDetailLayout = null;
    private ImageView storyImage = null;
    private TextView storyTitle = null;
    private View tipLayout = null;
    private TextView tipText = null;
    private KnowledgeWebView contentWebView = null;
    private View dividerImage = null;
    private View fatherButton = null;
    private View motherButton = null;
    private PKView pkView = null;

    /**
     * Null until the first successful load. Vote responses change its counts and read flags in
     * place, and every binding and vote path checks it for null first.
     */
    private GetSimpleStoryById.StoryInfo storyInfo = null;

    @Override
    public int getContentView() {
        return R.layout.fragment_story_detail;
    }

    @Override
    public Object getTitleString() {
        return "亲子故事";
    }

    @Override
    public void refresh() {
        loadStory();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Read before super.onViewCreated, so storyId is already in place while the base call
        // runs.
        Bundle data = getArguments();
        storyId = data != null ? data.getInt("id", 0) : 0;

        super.onViewCreated(view, savedInstanceState);

        storyDetailLayout = view.findViewById(R.id.story_detail_layout);
        storyImage = view.findViewById(R.id.story_detail_image);
        storyTitle = view.findViewById(R.id.story_detail_title);
        tipLayout = view.findViewById(R.id.story_detail_tip_layout);
        tipText = view.findViewById(R.id.story_detail_tip_text);
        contentWebView = view.findViewById(R.id.story_detail_content);
        dividerImage = view.findViewById(R.id.story_detail_divider_img);
        fatherButton = view.findViewById(R.id.story_detail_father);
        motherButton = view.findViewById(R.id.story_detail_mother);
        pkView = view.findViewById(R.id.story_detail_pkview);

        int screenWidth = ScreenUtil.getScreenWidth(activity);
        // Keeps a 640:380 aspect ratio with integer division; e.g. a 1080-pixel-wide screen gives
        // 1080*380/640 = 641.25, truncated to 641.
        int imageHeight = screenWidth * 380 / 640;
        UIUtil.setLinearLayoutParams(storyImage, screenWidth, imageHeight);

        // Each background is set in its own try so that a failure on one drawable is printed and
        // does not stop the other two or the rest of setup; catching Throwable also covers Errors
        // such as OutOfMemoryError.
        try {
            fatherButton.setBackgroundResource(R.drawable.story_detail_father);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            motherButton.setBackgroundResource(R.drawable.story_detail_mother);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            dividerImage.setBackgroundResource(R.drawable.story_detail_divider_img);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Both listeners call markStoryRead: the father button with true, the mother button below
        // with false.
        fatherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsUtil.onClick(v);
                markStoryRead(true);
            }
        });

        motherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsUtil.onClick(v);
                markStoryRead(false);
            }
        });

        // Initial fetch; the views stay as laid out until a successful response binds them.
        loadStory();
    }

    /**
     * Requests the story for storyId, passing both the activity and this fragment. Success with
     * rspRet true and a non-null story replaces storyInfo and rebinds; any other success response
     * toasts the server's error message.
     */
    private void loadStory() {
        new GetSimpleStoryById(storyId).request(activity, this, new APIBase.ResponseListener<GetSimpleStoryById.GetSimpleStoryByIdResponseData>() {

            @Override
            public void onSuccess(GetSimpleStoryById.GetSimpleStoryByIdResponseData data, String url, String cacheKey, String errorMsg, boolean rspRet) {
                if (rspRet && data != null && data.getStory() != null) {
                    storyInfo = data.getStory();
                    bindStoryInfo();
                } else {
                    ToastUtil.show(activity, errorMsg);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
            }

            @Override
            public void onFailureWithException(String errorMsg, Exception exception) {
                // Here this is the anonymous listener, not the fragment.
                ResponseErrorNotifier.notifyError(this, errorMsg, exception);
            }
        });
    }

    /**
     * Does nothing while storyInfo is null. The image and tip sections are hidden when their
     * strings are null or empty, and shown and filled otherwise.
     */
    private void bindStoryInfo() {
        if (storyInfo != null) {
            storyDetailLayout.setVisibility(View.VISIBLE);

            if (TextUtils.isEmpty(storyInfo.getImgUrl())) {
                storyImage.setVisibility(View.GONE);
            } else {
                storyImage.setVisibility(View.VISIBLE);
                ImageUtil.displayImage(storyInfo.getImgUrl(), storyImage, R.color.color_link_or_special);
            }

            storyTitle.setText(storyInfo.getTitle());

            if (TextUtils.isEmpty(storyInfo.getTips())) {
                tipLayout.setVisibility(View.GONE);
            } else {
                tipLayout.setVisibility(View.VISIBLE);
                tipText.setText(storyInfo.getTips());
            }

            Util.loadContent(contentWebView, storyInfo.getContent());

            updateVoteButtons();

            // sum is the scale handed to the PKView: the larger count, plus one unless this user
            // already read on the leading side. E.g. father 5, mother 3: father not read gives 6,
            // father read gives 5. Equal counts 4 and 4 give 5 whatever the flags.
            int sum;
            if (storyInfo.getFatherCount() == storyInfo.getMotherCount()) {
                sum = storyInfo.getFatherCount() + 1;
            } else if (storyInfo.getFatherCount() > storyInfo.getMotherCount()) {
                if (storyInfo.isFatherRead()) {
                    sum = storyInfo.getFatherCount();
                } else {
                    sum = storyInfo.getFatherCount() + 1;
                }
            } else {
                if (storyInfo.isMotherRead()) {
                    sum = storyInfo.getMotherCount();
                } else {
                    sum = storyInfo.getMotherCount() + 1;
                }
            }

            pkView.setCount(storyInfo.getFatherCount(), storyInfo.getMotherCount(), sum);
        }
    }

    /**
     * Selects at most one button, with father taking priority if both flags are set; with neither
     * flag set both are cleared. No-op while storyInfo is null.
     */
    private void updateVoteButtons() {
        if (storyInfo != null) {
            if (storyInfo.isFatherRead()) {
                LogUtil.i(TAG, "refreshVoteButton father");
                fatherButton.setSelected(true);
                motherButton.setSelected(false);
            } else if (storyInfo.isMotherRead()) {
                LogUtil.i(TAG, "refreshVoteButton mother");
                fatherButton.setSelected(false);
                motherButton.setSelected(true);
            } else {
                LogUtil.i(TAG, "refreshVoteButton other");
                fatherButton.setSelected(false);
                motherButton.setSelected(false);
            }
        }
    }

    /**
     * Returns early when Util.needLogin reports true, and does nothing before a story has loaded.
     * The request carries storyInfo's id and the tapped side. After that, the server's isReaded
     * answer, not the tap alone, decides the local counts and flags.
     */
    private void markStoryRead(final boolean fatherRead) {
        if (Util.needLogin(activity)) {
            return;
        }

        if (storyInfo != null) {
            new StoryRead(storyInfo.getId(), fatherRead).request(activity, new APIBase.ResponseListener<StoryRead.StoryReadResponseData>() {

                @Override
                public void onSuccess(StoryRead.StoryReadResponseData data, String url, String cacheKey, String errorMsg, boolean rspRet) {
                    if (rspRet && data != null) {
                        if (storyInfo != null) {
                            // fatherPlus and motherPlus are the deltas later given to
                            // pkView.addCount, each -1, 0 or 1, matching the changes made to
                            // storyInfo's counts. readCount is the code reported to listeners.
                            int fatherPlus = 0;
                            int motherPlus = 0;
                            // 1: read by father, 2: read by mother, 0: read cleared
                            int readCount = 0;
                            if (fatherRead) {
                                // Tapping the side already read: a false isReaded means the read
                                // was removed, so that count drops by one and the flags clear. A
                                // true answer leaves the counts alone and only reports code 1.
                                if (storyInfo.isFatherRead()) {
                                    if (!data.isReaded()) {
                                        storyInfo.setFatherCount(storyInfo.getFatherCount() - 1);
                                        storyInfo.clearRead();
                                        fatherPlus = -1;
                                    } else {
                                        readCount = 1;
                                    }
                                } else if (storyInfo.isMotherRead()) {
                                    // Switching from mother to father: the mother vote is always
                                    // withdrawn first, and father is credited only if the server
                                    // says read. E.g. father 2, mother 4 with mother read and
                                    // isReaded true becomes 3 and 3, with deltas +1 and -1.
                                    storyInfo.setMotherCount(storyInfo.getMotherCount() - 1);
                                    motherPlus = -1;

                                    if (data.isReaded()) {
                                        storyInfo.setFatherCount(storyInfo.getFatherCount() + 1);
                                        storyInfo.setFatherRead();
                                        fatherPlus = 1;
                                        readCount = 1;
                                    } else {
                                        storyInfo.clearRead();
                                    }
                                } else {
                                    // No earlier vote: father gains one only on a true isReaded;
                                    // otherwise the flags are cleared and no count changes.
                                    if (data.isReaded()) {
                                        storyInfo.setFatherCount(storyInfo.getFatherCount() + 1);
                                        storyInfo.setFatherRead();
                                        fatherPlus = 1;
                                        readCount = 1;
                                    } else {
                                        storyInfo.clearRead();
                                    }
                                }
                            } else {
                                // Mirrors the father branch with the roles swapped and read code
                                // 2.
                                if (storyInfo.isMotherRead()) {
                                    if (!data.isReaded()) {
                                        storyInfo.setMotherCount(storyInfo.getMotherCount() - 1);
                                        storyInfo.clearRead();
                                        motherPlus = -1;
                                    } else {
                                        readCount = 2;
                                    }
                                } else if (storyInfo.isFatherRead()) {
                                    storyInfo.setFatherCount(storyInfo.getFatherCount() - 1);
                                    fatherPlus = -1;

                                    if (data.isReaded()) {
                                        storyInfo.setMotherCount(storyInfo.getMotherCount() + 1);
                                        storyInfo.setMotherRead();
                                        motherPlus = 1;
                                        readCount = 2;
                                    } else {
                                        storyInfo.clearRead();
                                    }
                                } else {
                                    if (data.isReaded()) {
                                        storyInfo.setMotherCount(storyInfo.getMotherCount() + 1);
                                        storyInfo.setMotherRead();
                                        motherPlus = 1;
                                        readCount = 2;
                                    } else {
                                        storyInfo.clearRead();
                                    }
                                }
                            }

                            // The buttons follow the updated flags. The PKView only gets the
                            // deltas, not a fresh setCount with a recomputed sum.
                            updateVoteButtons();
                            pkView.addCount(fatherPlus, motherPlus);

                            // Counted whenever the story ends up read by either side, including a
                            // repeat tap on a side that was already read.
                            if(readCount != 0){
                                StatisticsUtil.onEvent(getContext(), "prenatal_edu", "胎教故事完成次数");
                            }

                            // Sent after every successful response, including code 0 when the read
                            // was cleared. It uses the fragment's storyId rather than
                            // storyInfo.getId().
                            BroadcastUtil.sendStoryReader(activity, storyId, readCount);
                            EventBusUtil.post(new StoryReadEvent(storyId, readCount));
                        }
                    } else {
                        ToastUtil.show(activity, errorMsg);
                    }
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {

                }

                @Override
                public void onFailureWithException(String errorMsg, Exception exception) {
                    // As in loadStory, this is the anonymous listener.
                    ResponseErrorNotifier.notifyError(this, errorMsg, exception);
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check covers calls made before onViewCreated has bound the web view.
        if (contentWebView != null) {
            contentWebView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (contentWebView != null) {
            contentWebView.onResume();
        }
    }

    /**
     * The bundle becomes the arguments; onViewCreated reads its "id" int, using 0 when the key is
     * absent or the bundle is null.
     */
    public static StoryDetailFragment newInstance(Bundle bundle) {
        StoryDetailFragment fragment = new StoryDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
