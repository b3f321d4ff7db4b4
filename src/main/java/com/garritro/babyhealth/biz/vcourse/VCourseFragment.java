/*
 * Shows the lessons of one course in a list and lets the user pick one to play. loadLessons
 * requests a chapter's lessons, and onSuccess fills the list with the first chapter's lessons. It
 * then re-applies any selection that was asked for while the list was still empty. A tap on an
 * unlocked lesson goes to the hosting VCourseActivity. A tap on a locked lesson sends logged-in
 * users to a server unlock check, whose answer decides between a dialog and unlocking the lesson.
 * The activity (cast to VCourseActivity) is the shared partner for titles, playback, unlocking and
 * the VIP purchase flow.
 */
package com.garritro.babyhealth.biz.vcourse;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.vcourse.CheckUserCourseUnlock;
import com.garritro.babyhealth.api.vcourse.GetCourseLessonInfo;
import com.garritro.babyhealth.biz.vcourse.widget.VCourseAdapter;
import com.garritro.babyhealth.biz.vcourse.widget.VCourseBaseFragment;
import com.garritro.babyhealth.biz.vcourse.widget.VCourseDialogUtil;
import com.garritro.babyhealth.biz.vcourse.widget.VCourseDialogView;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class VCourseFragment extends VCourseBaseFragment<GetCourseLessonInfo.CourseLessonInfoBean, GetCourseLessonInfo.GetCourseLessonInfoRsp> {

    /**
     * Created in onCreate and also lazily by createAdapter; its items are what selectLesson,
     * unlockAll and indexOfLessonId walk.
     */
    private VCourseAdapter lessonAdapter;

    /**
     * Read from the "id" argument set by newInstance; sent with every lesson and unlock request.
     */
    private String courseId;

    private View bottomVipView;

    private GifImageView bottomVipFingerView;

    /**
     * Blank 82dp spacer appended to the list in onViewCreated; only
     * updateBottomVipVisibility(true) removes it.
     */
    private View footerView;

    /**
     * Holds the most recent daily-limit dialog; a new one replaces it on each such response.
     */
    private VCourseDialogView dialogView = null;

    /**
     * Lessons of the first chapter from the last successful response; read by getLesson and handed
     * to the list through setItems.
     */
    private List<GetCourseLessonInfo.CourseLessonInfoBean> lessonList;

    /**
     * Index into the adapter's items; -1 means nothing selected or pending. When selectLesson runs
     * before lessons arrive, the index is stored here and onSuccess replays it.
     */
    private int selectedPosition = -1;

    /**
     * When false, taps on locked lessons by logged-in users do nothing; set through
     * setUnlockEnabled.
     */
    private boolean unlockEnabled = true;

    /**
     * Forwards a source label to the activity's VIP purchase flow and does nothing while the
     * fragment has no activity; both bottom banner views pass the same label.
     */
    private void showTip(String tip) {
        if (activity != null) {
            ((VCourseActivity) activity).onVipPurchase(tip);
        }
    }

    /**
     * Stores the course id under "id" so onCreate can read it back from the arguments, which
     * Android keeps when it recreates the fragment.
     */
    public static VCourseFragment newInstance(String courseId) {
        VCourseFragment fragment = new VCourseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", courseId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void onBottomVipClick(View view) {
        showTip("锦囊首页-底部");
    }

    private void onFingerClick(View view) {
        showTip("锦囊首页-底部");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, for example when the fragment is built without newInstance, courseId
        // stays null.
        if (getArguments() != null) {
            courseId = getArguments().getString("id");
        }

        lessonAdapter = new VCourseAdapter(activity);
        tabIndex = 0;
    }

    @Override
    public VCourseAdapter createAdapter() {
        if (lessonAdapter == null) {
            lessonAdapter = new VCourseAdapter(activity);
        }
        return lessonAdapter;
    }

    @Override
    public APIBaseRequest createRequest() {
        // No request is built here; lesson data arrives through loadLessons.
        return null;
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    @Override
    public int getContentView() {
        return R.layout.vcourse_list_fragment;
    }

    public GetCourseLessonInfo.CourseLessonInfoBean getLesson(int index) {
        return Util.getItem(lessonList, index);
    }

    /**
     * Clears the list at once so the old lessons don't show while the request runs; the response
     * comes back to onSuccess on this fragment.
     */
    public void loadLessons(String chapterId) {
        if (lessonAdapter != null) {
            lessonAdapter.clear();
        }
        GetCourseLessonInfo getCouresLessonInfo = new GetCourseLessonInfo(courseId, chapterId);
        getCouresLessonInfo.request(activity, this);
    }

    @Override
    public void onSuccess(GetCourseLessonInfo.GetCourseLessonInfoRsp data, String url, String cacheKey, String cacheTime, boolean changed) {
        // Drops responses that arrive after the activity is gone or closing, since the code below
        // casts and calls into it.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if (data != null) {
            if (lessonAdapter != null) {
                lessonAdapter.clear();
            }

            // Null chapters are stripped before the chapter titles go to the activity and before
            // the first chapter is picked.
            Util.removeNullItem(data.getChapterInfo(), null);

            ((VCourseActivity) activity).fillChapterTitle(data.getChapterInfo());

            // Only the first chapter's lessons are shown; a response with no chapter leaves the
            // list cleared.
            GetCourseLessonInfo.CourseChapterInfoBean chapter = Util.getItem(data.getChapterInfo(), 0);

            if (chapter != null) {

                Util.removeNullItem(chapter.getCourseLessonInfo(), null);

                lessonList = chapter.getCourseLessonInfo();

                setItems(lessonList);

                // A non-negative selectedPosition means a selection was asked for earlier. The
                // activity's current lesson id wins when it is found in the new list: if 0 is
                // pending but that id sits at index 2, lesson 2 is selected. Otherwise the stored
                // index is used.
                if (selectedPosition >= 0) {
                    int index = indexOfLessonId(((VCourseActivity) activity).getLessonId());
                    if (index >= 0) {
                        selectedPosition = index;
                    }
                    selectLesson(selectedPosition);
                }
            }
        }
    }

    public void setUnlockEnabled(boolean enabled) {
        unlockEnabled = enabled;
    }

    /**
     * Passing true removes the footer spacer and hides both banner views. Passing false shows them
     * and sets the finger GIF background again, but does not add the footer back.
     */
    public void updateBottomVipVisibility(boolean visible) {
        if (refreshListView != null && visible && footerView != null) {
            // Removal errors are swallowed so a failed footer removal does not stop the banner
            // update.
            try {
                refreshListView.getRefreshableView().removeFooterView(footerView);
            } catch (Throwable e) {
            }
        }

        if (bottomVipView != null && bottomVipFingerView != null) {
            if (visible) {
                bottomVipView.setVisibility(View.GONE);
                // Reports the visibility change to the GrowingIO tracking SDK.
                VdsAgent.onSetViewVisibility(bottomVipView, View.GONE);
                bottomVipFingerView.setVisibility(View.GONE);
            } else {
                bottomVipView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(bottomVipView, View.VISIBLE);
                bottomVipFingerView.setVisibility(View.VISIBLE);
                bottomVipFingerView.setBackgroundResource(R.drawable.introduce_start_gif);
            }
        }
    }

    public void selectLesson(int index) {
        // With no items loaded, the index is only remembered here, and onSuccess applies it once
        // lessons arrive.
        if (Util.getCount(lessonAdapter.getItems()) > 0) {

            // Every flag is cleared first so only one lesson is marked selected.
            for (GetCourseLessonInfo.CourseLessonInfoBean lesson : lessonAdapter.getItems()) {
                lesson.setSelected(false);
            }

            GetCourseLessonInfo.CourseLessonInfoBean lesson = getItem(index);
            if (lesson != null) {
                lesson.setSelected(true);

                // Selecting hands the lesson to the activity and starts its video with the cover
                // image, besides marking the row.
                if (activity != null) {
                    ((VCourseActivity) activity).setCurrentLesson(lesson);
                    ((VCourseActivity) activity).playVideo(lesson.getVideoLinkUrl(), lesson.getCoverImg());
                }

                notifyAdapterChanged();
            }
        } else {
            selectedPosition = index;
        }
    }

    public void unlockAll() {
        // Marks each loaded lesson unlocked (1) and redraws; with no items it does nothing.
        if (Util.getCount(lessonAdapter.getItems()) > 0) {

            for (GetCourseLessonInfo.CourseLessonInfoBean lesson : lessonAdapter.getItems()) {
                lesson.setUnlock(1);
            }

            notifyAdapterChanged();
        }
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
        VdsAgent.onItemClick(this, parent, view, i, l);

        selectedPosition = i;

        // The clicked position counts list header views, so they are subtracted to get the adapter
        // index: with one header, a tap at position 3 selects item 2.
        selectedPosition = selectedPosition - refreshListView.getRefreshableView().getHeaderViewsCount();

        final GetCourseLessonInfo.CourseLessonInfoBean lesson = getItem(selectedPosition);

        if (lesson != null) {

            // Locked lesson: guests are sent to login, and for other users, when unlocking is
            // enabled, the server is asked whether this lesson may be unlocked.
            if (!lesson.isUnlock()) {
                if (UserInforUtil.isGuest()) {
                    RouterUtil.openLoginWithFlag(true);
                    return;
                }

                if (!unlockEnabled) {
                    return;
                }

                new CheckUserCourseUnlock(courseId, lesson.getCourseId(), lesson.getCourseLessonId()).request(activity, new APIBase.ResponseListener<CheckUserCourseUnlock.CheckUserCourseUnlockRsp>() {
                    @Override
                    public void onSuccess(CheckUserCourseUnlock.CheckUserCourseUnlockRsp data, String url, String cacheKey, String cacheTime, boolean changed) {
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }

                        // Only a changed response with activity info is acted on. Old users get no
                        // dialog, and users with no chance get the disqualified dialog. A
                        // hasUnLock of 0 shows the daily-limit dialog, whose VIP link opens the
                        // purchase flow; any other value unlocks the lesson through the activity.
                        if (changed && data != null && data.getCourseActivityInfo() != null) {
                            if (data.getCourseActivityInfo().isOldUser()) {
                                // 不显示弹窗
                                return;
                            } else if (data.getCourseActivityInfo().isNoChance()) {
                                ((VCourseActivity) activity).showDisqualifiedDialog();
                            } else {
                                if (data.getCourseActivityInfo().getHasUnLock() == 0) {
                                    dialogView = new VCourseDialogView(activity);
                                    dialogView.updateContent("还不能看哦～", "每天只能解锁一个锦囊，\n请您明天再来吧～", "成为会员可打开全部锦囊", true, v -> {
                                        VdsAgent.lambdaOnClick(v);
                                        showTip("弹窗-还不能看哦");
                                    }, "好的，明天再来", null, false);
                                    VCourseDialogUtil.show(activity, dialogView);
                                } else {
                                    ((VCourseActivity) activity).unlockLesson(lesson);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }

                    @Override
                    public void onFailureWithException(String message, Exception exception) {
                        // Errors carrying an exception go to the shared notifier; plain failure
                        // codes are ignored.
                        ResponseErrorNotifier.notifyError(this, message, exception);
                    }
                });
            } else {
                // Unlocked lesson: the activity handles the selection by index without extra
                // handling, then the list scrolls back to the top.
                if (activity != null) {
                    ((VCourseActivity) activity).selectLesson(selectedPosition, false);
                }
                scrollToTopWithDelay();
            }
        }
    }

    @Override
    public PullToRefreshBase.Mode getPullMode() {
        // Pull-to-refresh is turned off for this list.
        return PullToRefreshBase.Mode.DISABLED;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bottomVipView = view.findViewById(R.id.bottom_vip);
        // The banner and its finger GIF both open the same purchase tip.
        bottomVipFingerView = view.findViewById(R.id.bottom_vip_finger);
        if (bottomVipView != null) {
            bottomVipView.setOnClickListener(new WithoutDoubleClickCheckListener(v -> onBottomVipClick(v)));
        }

        if (bottomVipFingerView != null) {
            bottomVipFingerView.setOnClickListener(new WithoutDoubleClickCheckListener(v -> onFingerClick(v)));
        }

        // The blank footer leaves 82dp of space at the end of the list until
        // updateBottomVipVisibility(true) removes it.
        footerView = new View(activity);
        footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Util.dpToPixel(activity, 82)));
        refreshListView.getRefreshableView().addFooterView(footerView);
    }

    /**
     * Searches the adapter's items in order by lesson id: for ids A, B, C and "C" it returns 2. An
     * empty id or no match gives -1.
     */
    private int indexOfLessonId(String lessonId) {
        if (TextUtils.isEmpty(lessonId)) {
            return -1;
        } else {
            int index = 0;
            for (GetCourseLessonInfo.CourseLessonInfoBean lesson : lessonAdapter.getItems()) {
                if (lessonId.equals(lesson.getCourseLessonId())) {
                    return index;
                }

                index++;
            }

            return -1;
        }
    }

}
