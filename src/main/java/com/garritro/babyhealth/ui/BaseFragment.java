/*
 * Wraps the subclass layout in a FrameLayout with a RefreshView2 overlay on top, which shows
 * empty, tip and network-error screens. It also gives helpers for child-fragment transactions,
 * back stack popping and analytics. onAttach registers with FragmentEventHelper and keeps the host
 * activity as CameraHelperListener if it implements that interface; every camera callback here
 * then goes to the activity, guarded by a null check. Lifecycle callbacks report page start and
 * end to StatisticsUtil and GrowingIO's VdsAgent. hostActivity is set in onAttach and read by
 * onCreate and the tip helpers, so those need the fragment attached.
 */
package com.garritro.babyhealth.ui;

import android.app.Activity;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.sys.FragmentEventHelper;
import com.garritro.babyhealth.ui.view.RefreshView2;
import com.garritro.lib.util.CameraHelper;
import com.garritro.babyhealth.util.GrowingIoUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.babyhealth.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.sleepbot.datetimepicker.custom.TimerPickerFragment;

@Instrumented
public abstract class BaseFragment extends Fragment implements FragmentRefreshCallback,
        FragmentTipListener, RefreshView2.RefreshListener, CameraHelper.CameraHelperListener,
        WithoutDoubleClickCheckListener.OnClickListener {
    private static final String logTag = BaseFragment.class.getSimpleName();

    /**
     * Null when the host activity does not implement the interface; forwarding then does nothing
     * and getCamerHelperSessionId returns null.
     */
    private CameraHelper.CameraHelperListener cameraListener = null;

    /**
     * Set in onCreate; the add, replace, show and hide helpers use it, so call them only after
     * onCreate.
     */
    protected FragmentManager childFragmentManager;

    protected FragmentActivity hostActivity;

    /**
     * Null when getLayoutId returns 0, as no view is built then; every tip helper except
     * showNetworkError checks for null first.
     */
    private RefreshView2 refreshView;

    /**
     * Shared by applyTopMargin and applyTopMarginWithActionBar: the first listener to see a
     * nonzero height sets the margin, and later ones from either method do nothing.
     */
    private boolean topMarginApplied = false;

    private ViewGroup contentLayout;

    /**
     * Image for the empty tip; setTipResource changes it together with emptyText.
     */
    private int tipImageResId = R.drawable.tip_to_record;

    /**
     * Filled in onCreate from R.string.no_content, or by setTipResource.
     */
    private String emptyText;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentEventHelper.register(this);
        hostActivity = getActivity();
        try {
            // If the cast fails the error is logged and cameraListener stays null.
            cameraListener = (CameraHelper.CameraHelperListener) activity;
        } catch (ClassCastException e) {
            LogUtil.e(getClass().getSimpleName(), "onAttach ClassCastException");
        }
        LogUtil.d(getClass().getSimpleName(), "onAttach");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        childFragmentManager = getChildFragmentManager();
        emptyText = hostActivity.getString(R.string.no_content);
        LogUtil.d(getClass().getSimpleName(), "onCreate");
    }

    public ViewGroup getContentLayout() {
        return contentLayout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A layout id of 0 means the fragment has no view at all.
        if(getLayoutId() != 0) {
            FrameLayout frameLayout = new FrameLayout(getActivity());
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // Inflated with container for its layout params but not attached to it; it goes into
            // the frame first, so refreshView, added second, draws above it.
            View contentLayout = inflater.inflate(getLayoutId(), container, false);
            frameLayout.addView(contentLayout);
            refreshView = new RefreshView2(getActivity());
            frameLayout.addView(refreshView);
            refreshView.setRefreshListener(this);
            // getContentLayout returns this wrapper frame, not the inflated subclass layout.
            this.contentLayout = frameLayout;
            return frameLayout;
        } else {
            return null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    public void onPause() {
        // The page name passed to StatisticsUtil is the concrete subclass's simple name, so start
        // and end calls match.
        VdsAgent.onFragmentPause(this);
        super.onPause();
        StatisticsUtil.onPageEnd(hostActivity, getClass().getSimpleName());
        LogUtil.d(getClass().getSimpleName(), "onPause");
    }

    @Override
    public void onResume() {
        VdsAgent.onFragmentResume(this);
        super.onResume();
        StatisticsUtil.onPageStart(hostActivity, getClass().getSimpleName());
        LogUtil.d(getClass().getSimpleName(), "onResume");
        // Registers again on every resume, as well as in onAttach.
        FragmentEventHelper.register(this);
    }

    public abstract int getLayoutId();

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.d(getClass().getSimpleName(), "onStart");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogUtil.d(getClass().getSimpleName(), "onDetach");
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.d(getClass().getSimpleName(), "onStop");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.d(getClass().getSimpleName(), "onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtil.d(getClass().getSimpleName(), "onDestroyView");
    }

    /**
     * TimerPickerFragment is excluded from GrowingIO page tracking; other fragments pass through
     * unchanged.
     */
    private void checkStaticFragment(Fragment fragment) {
        //过滤掉这个不需要统计的Fragment
        if (fragment instanceof TimerPickerFragment) {
            LogUtil.i(logTag, "checkStaticFragment TimerPickerFragment");
            GrowingIoUtil.ignoreFragment(getActivity(), fragment);
        }
    }

    /**
     * commitAllowingStateLoss lets the commit run even after state is saved, at the cost of losing
     * the change if the activity is restored.
     */
    public void replaceFragment(int resId, Fragment fragment) {
        checkStaticFragment(fragment);
        childFragmentManager
                .beginTransaction()
                .replace(resId, fragment)
                .commitAllowingStateLoss();
    }
    
    public void addFragment(int resId, Fragment fragment) {
        checkStaticFragment(fragment);
        childFragmentManager
                .beginTransaction()
                .add(resId, fragment)
                .commitAllowingStateLoss();
    }
    
    public void addFragmentWithTag(int resId, Fragment fragment, String tag) {
        checkStaticFragment(fragment);
        childFragmentManager
                .beginTransaction()
                .add(resId, fragment, tag)
                .commitAllowingStateLoss();
    }

    /**
     * Show and hide skip the tracking check, since the fragment was already checked when it was
     * added.
     */
    public void showFragment(Fragment fragment) {
        childFragmentManager.beginTransaction()
                .show(fragment)
                .commitAllowingStateLoss();
    }

    public void hideFragment(Fragment fragment) {
        childFragmentManager.beginTransaction()
                .hide(fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void getPhotoSuccess(Object data, String localPath) {
        if (cameraListener != null) {
            cameraListener.getPhotoSuccess(data, cameraListener.getCamerHelperSessionId());
        }
    }

    @Override
    public void getPhotoFail(String localPath) {
        if (cameraListener != null) {
            cameraListener.getPhotoFail(cameraListener.getCamerHelperSessionId());
        }
    }

    @Override
    public void getPhotoCancel(String localPath) {
        if (cameraListener != null) {
            cameraListener.getPhotoCancel(cameraListener.getCamerHelperSessionId());
        }
    }

    @Override
    public void getPhotoDelete(String localPath) {
        if (cameraListener != null) {
            cameraListener.getPhotoDelete(cameraListener.getCamerHelperSessionId());
        }
    }

    @Override
    public void showPhotoMenu(String localPath) {
        // The showPhotoMenu overloads pass every argument through unchanged.
        if (cameraListener != null) {
            cameraListener.showPhotoMenu(localPath);
        }
    }

    @Override
    public void showPhotoMenu(String localPath, boolean fromCircle) {
        if (cameraListener != null) {
            cameraListener.showPhotoMenu(localPath, fromCircle);
        }
    }

    @Override
    public void showPhotoMenu(String localPath, int source, int imageIndex, boolean fromCircle) {
        if (cameraListener != null) {
            cameraListener.showPhotoMenu(localPath, source, imageIndex, fromCircle);
        }
    }

    @Override
    public void showPhotoMenu(String localPath, int source, int imageIndex, boolean fromCircle, int type) {
        if (cameraListener != null) {
            cameraListener.showPhotoMenu(localPath, source, imageIndex, fromCircle, type);
        }
    }

    @Override
    public void showPhotoMenu(String localPath, int source, int imageIndex, boolean fromCircle,
                              int type, String otherPhotosUrl) {
        if (cameraListener != null) {
            cameraListener.showPhotoMenu(localPath, source, imageIndex, fromCircle, type, otherPhotosUrl);
        }
    }


    @Override
    public void sendCameraHelperMessage(int what, String obj) {
        if (cameraListener != null) {
            cameraListener.sendCameraHelperMessage(what, obj);
        }
    }

    @Override
    public void setAddStaticsListener(CameraHelper.AddStaticsListener listener) {
        if (cameraListener != null) {
            cameraListener.setAddStaticsListener(listener);
        }
    }

    @Override
    public void setIsMorePhoto(boolean isMorePhoto, int imageIndex) {
        if (cameraListener != null) {
            cameraListener.setIsMorePhoto(isMorePhoto, imageIndex);
        }
    }

    @Override
    public String getCamerHelperSessionId() {
        if (cameraListener != null) {
            return cameraListener.getCamerHelperSessionId();
        }
        return null;
    }

    @Override
    public void onRefresh() {

    }

    /**
     * True once the fragment has no activity or is being removed or detached; check it before
     * touching the UI from late callbacks.
     */
    protected boolean isActivityGone() {
        return getActivity() == null || isRemoving() || isDetached();
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    @Override
    public void onRefreshEnd() {

    }

    @Override
    public void onTipClick() {

    }

    @Override
    public void onClickWithoutDoubleCheck(View v) {

    }

    public void replaceWithBackStack(int resId, Fragment fragment) {
        // Uses the activity's fragment manager, not the child one, and adds to the back stack so
        // Back undoes the replace.
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.replace(resId, fragment).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).addToBackStack(null).commitAllowingStateLoss();
    }

    public void popBackStack() {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            try {
                // Popping the top entry by its id with the inclusive flag removes just that entry;
                // an IllegalStateException from the pop is ignored.
                fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(
                        fragmentManager.getBackStackEntryCount() - 1).getId(),
                        FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } catch (IllegalStateException e) {
            }
        }
    }

    public void popToFirstBackStack() {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            try {
                // Inclusive pop back to entry 0 removes every entry on the back stack.
                fragmentManager.popBackStack(fragmentManager.getBackStackEntryAt(0).getId(),
                        FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } catch (IllegalStateException e) {
            }
        }
    }

    public void finishActivity() {
        try {
            // Catching Throwable also covers getActivity() returning null after detach.
            getActivity().finish();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public boolean handleBack(boolean fromSystem) {
        // Returns false when detached; the host must be a BaseActivity or the cast throws.
        return getActivity() != null && ((BaseActivity) getActivity()).checkNetwork(fromSystem);
    }

    public void showTip(int tipImageResource, String tipText) {
        showTipWithAction(tipImageResource, tipText, null);
    }

    /**
     * Tips are shown with refreshing turned off, unlike the network error screen.
     */
    public void showTipWithAction(int tipImageResource, String tipText, String actionText) {
        if (refreshView != null) {
            refreshView.showContent(tipImageResource, tipText, actionText);
            refreshView.setRefreshable(false);
            refreshView.setViewVisible(true);
        }
    }

    /**
     * 隐藏提示界面
     */
    @Override
    public void hideRefreshView() {
        if (refreshView != null) {
            refreshView.setViewVisible(false);
        }
    }

    public RefreshView2 getRefreshView() {
        return refreshView;
    }

    public boolean isRefreshViewVisible() {
        return refreshView != null && refreshView.getVisibility() == View.VISIBLE;
    }

    public void setNoticeColor(int color) {
        // 设置提示颜色
        if (refreshView != null) {
            refreshView.resetChildBackground();
            refreshView.setNoticeTextColor(color);
        }
    }

    public void layoutRefreshView(int top) {
        // Moves the view directly without a layout pass, and only when top differs; a later layout
        // pass places it by its layout params again.
        if (refreshView != null && top != refreshView.getTop()) {
            refreshView.layout(0, top, refreshView.getWidth(),
                    refreshView.getHeight() + top);
        }
    }

    public void setRefreshTopMargin(int topMargin) {
        if (refreshView != null) {
            // The cast holds because refreshView's parent is the FrameLayout built in
            // onCreateView.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) refreshView
                    .getLayoutParams();
            if (params != null) {
                // A layout is requested so the margin shows at the next layout pass.
                params.topMargin = topMargin;
                refreshView.requestLayout();
            }
        }
    }

    public void applyTopMarginWithActionBar(final View alterView) {
        if (alterView != null) {
            // The listener stays registered and runs on every layout, but does nothing once
            // topMarginApplied is set; a view still 0px high is skipped until a later pass.
            alterView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if (!topMarginApplied) {
                                if (alterView.getHeight() > 0) {
                                    topMarginApplied = true;
                                    // Example: a 120px view plus an actionbar_title_height of 48px
                                    // gives a 168px top margin.
                                    setRefreshTopMargin(alterView.getHeight() + getResources().getDimensionPixelSize(
                                            R.dimen.actionbar_title_height));
                                }
                            }
                        }
                    });
        }
    }

    public void applyTopMargin(final View alterView) {
        if (alterView != null) {
            alterView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if (!topMarginApplied) {
                                if (alterView.getHeight() > 0) {
                                    topMarginApplied = true;
                                    setRefreshTopMargin(alterView.getHeight());
                                }
                            }
                        }
                    });
        }
    }

    public void showNetworkError(boolean isServerError) {
        try {
            // Placed in try because refreshView may be null here; the refreshable and visible
            // steps below are still guarded.
            refreshView.showContent(R.drawable.tip_nowifi, hostActivity.getString(isServerError ? R.string.server_error
                    : R.string.no_network_notice), hostActivity.getString(R.string.solution));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (refreshView != null) {
            // Refreshing stays on so the user can retry from the error screen.
            refreshView.setRefreshable(true);
            refreshView.setViewVisible(true);
        }
    }

    public void setTipResource(int tipImageResource, int emptyTextResource) {
        this.tipImageResId = tipImageResource;
        // Needs hostActivity, so call it only while attached.
        this.emptyText = hostActivity.getString(emptyTextResource);
    }

    public void showEmptyTip() {
        if (refreshView != null) {
            try {
                // A failure while showing content is printed, and the overlay is still made
                // visible.
                refreshView.showContent(tipImageResId, emptyText, null);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            refreshView.setRefreshable(false);
            refreshView.setViewVisible(true);
        }
    }

    @Override
    public void onEmpty() {
        showEmptyTip();
    }

    @Override
    public void showError(boolean networkError) {
        // The flag is inverted: networkError true shows no_network_notice, false shows
        // server_error.
        showNetworkError(!networkError);
    }

    public void showMessage(String message, String tip) {
        // Shows tip over the content with the record image and hides the action bar's right button
        // when both exist; the host must be a BaseActivity.
        showTipWithAction(R.drawable.tip_to_record, tip, null);
        if (((BaseActivity) hostActivity).getBabyHealthActionBar() != null && ((BaseActivity) hostActivity)
                .getBabyHealthActionBar().getRightButton() != null) {
            ((BaseActivity) hostActivity).getBabyHealthActionBar().getRightButton().setVisibility(View.INVISIBLE);
        }
    }
}
