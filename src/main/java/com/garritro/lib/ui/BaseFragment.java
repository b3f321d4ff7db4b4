/*
 * Wraps a subclass layout in a FrameLayout with a RefreshView2 overlay that shows empty,
 * business-error and connection-error states, and binds the layout with data binding when the
 * layout supports it. onAttach stores the activity, which onCreate, onCreateView and the message
 * helpers then read, so those calls only work once the fragment is attached. Lifecycle hooks log,
 * report page start and end to StatisticsUtil, and pass visibility changes that happen while
 * resumed to onUserVisibleChanged. The fragment transaction helpers report each add, show or
 * replace to VdsAgent before committing. Camera callbacks go to cameraHelperListener when it is
 * set, and pendingRequestCode holds a request until dispatchPendingRequest sees it resolved.
 */
package com.garritro.lib.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garritro.lib.R;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.sys.ExceptionTracker;
import com.garritro.lib.ui.view.RefreshView2;
import com.garritro.lib.util.CameraHelper;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.sleepbot.datetimepicker.custom.TimerPickerFragment;
import com.trello.rxlifecycle3.components.support.RxFragment;

/**
 * E is the generated binding type of getContentView(); binding stays null when that layout is not
 * a data binding layout.
 */
public abstract class BaseFragment<E extends ViewDataBinding> extends RxFragment
        implements CameraHelper.CameraHelperListener, RefreshView2.OnDataRefreshListener, UIUpdateListener,
        FragmentBackListener, WithoutDoubleClickCheckListener.OnClickListener {

    /**
     * TAG is always the base class name, while the lifecycle logs below use
     * getClass().getSimpleName() so they name the concrete subclass.
     */
    protected static final String TAG = BaseFragment.class.getSimpleName();
    
    private String pageTitle;

    protected FragmentActivity activity;

    /**
     * Target of every CameraHelperListener callback below; while it is null those callbacks do
     * nothing and getCamerHelperSessionId returns null.
     */
    private CameraHelper.CameraHelperListener cameraHelperListener = null;

    /**
     * 外层内容 + 网络异常重试层
     */
    private ViewGroup contentLayout;

    /**
     * Created only in onCreateView, so it is null before the view exists or when no view was
     * built, which is why every overlay helper checks for null first.
     */
    private RefreshView2 refreshView;

    /**
     * Shared by both adjust methods: the first global layout that sees a header with positive
     * height sets it, so only one top-margin adjustment is made for the fragment even if both
     * methods are called.
     */
    private boolean layoutReady = false;

    /**
     * The manager returned by getFragmentManager() in onCreate; add, show, replace and remove use
     * it, while replaceFragmentWithBackStack and the pop methods use the activity's support
     * manager.
     */
    protected FragmentManager fragmentManager;

    /**
     * Holds the binding created in onCreateView and released in onDestroy.
     */
    protected E binding;
    /**
     * 待处理的请求码，-1 表示没有
     */
    protected int pendingRequestCode = -1;

    /**
     * Returning 0 makes onCreateView return null, so the fragment has no view and no overlay.
     */
    public abstract @LayoutRes
    int getContentView();

    /**
     * Read only in onCreateView, so it must be set before the view is created to have any effect.
     */
    private int topMargin = 0;

    /**
     * 空数据icon
     */
    private int emptyContentIcon = R.drawable.tip_to_record;
    /**
     * Set from R.string.no_content in onCreate; setEmptyContent can replace it afterwards.
     */
    private String emptyContentText;
    private String extraData;

    /**
     * Keeps TimerPickerFragment out of page statistics; addFragment and replaceFragment call it,
     * but showFragment and replaceFragmentWithBackStack do not.
     */
    private void checkStaticFragment(Fragment fragment) {
        if (fragment instanceof TimerPickerFragment) {
            LogUtil.i(TAG, "checkStaticFragment TimerPickerFragment");
            StatisticsUtil.ignoreFragment(getActivity(), fragment);
        }
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public void setTopMargin(int margin) {
        topMargin = margin;
    }

    /**
     * VdsAgent receives both the original transaction and the one returned by show() before
     * commit, so the show is recorded as part of this transaction.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        FragmentTransaction showTransaction = fragmentTransaction.show(fragment);
        VdsAgent.onFragmentShow(fragmentTransaction, fragment, showTransaction);
        showTransaction.commit();
    }

    public void setRefreshViewContent(@DrawableRes int id, String content) {
        setRefreshViewContent(id, content, null);
    }

    /**
     * Shows the overlay with refreshing turned off, for fixed messages that the user cannot retry.
     */
    public void setRefreshViewContent(@DrawableRes int id, String content, String solution) {
        if (refreshView != null) {
            refreshView.setViewContent(id, content, solution);
            refreshView.setRefreshable(false);
            refreshView.updateVisibility(true);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ExceptionTracker.logObject(this);
        // Reads getActivity() rather than the parameter; onCreate and onCreateView rely on this
        // field being non-null.
        this.activity = getActivity();
        LogUtil.d(getClass().getSimpleName(), "onAttach");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RouterUtil.injectRouter(this);
        fragmentManager = getFragmentManager();

        // Depends on onAttach having set activity first.
        emptyContentText = activity.getString(R.string.no_content);
        LogUtil.d(getClass().getSimpleName(), "onCreate");
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    /**
     * Called while resumed when the fragment becomes visible or invisible to the user (page
     * switch through setUserVisibleHint, show/hide through onHiddenChanged).
     */
    public void onUserVisibleChanged(boolean visible) {
    }

    /**
     * Forwarded only while resumed, so hints given before onResume, such as during pager setup,
     * never reach onUserVisibleChanged.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            onUserVisibleChanged(isVisibleToUser);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            // Hidden is inverted so the callback always receives "visible".
            onUserVisibleChanged(!hidden);
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onClickWithoutDoubleCheck(View v) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no layout or no activity this returns null and leaves refreshView and contentLayout
        // null.
        if (getContentView() != 0 && (activity != null)) {
            FrameLayout contentLayout = new FrameLayout(activity);
            contentLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // Inflated against the container but not attached; addView then turns its params into
            // FrameLayout.LayoutParams when needed, which the cast below relies on.
            View view = inflater.inflate(getContentView(), container, false);
            contentLayout.addView(view);
            // Added second so the overlay draws above the content, which stays child 0.
            contentLayout.addView(refreshView = new RefreshView2(activity));
            refreshView.setRefreshListener(this);
            // Only the content is pushed down; the overlay keeps its own position.
            if (topMargin != 0) {
                ((FrameLayout.LayoutParams) contentLayout.getChildAt(0).getLayoutParams()).topMargin = topMargin;
            }
            // DataBindingUtil.bind throws for a plain layout, and the catch leaves binding null in
            // that case.
            try {
                binding = DataBindingUtil.bind(view);
            } catch (Throwable e) {
                // 非 data binding 布局时没有 binding
            }
            this.contentLayout = contentLayout;
            return contentLayout;
        }
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.d(getClass().getSimpleName(), "onDestroy");
        // Unbinding happens in onDestroy, after onDestroyView, so binding stays set while the view
        // is being torn down.
        if (binding != null) {
            binding.unbind();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtil.d(getClass().getSimpleName(), "onDestroyView");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogUtil.d(getClass().getSimpleName(), "onDetach");
    }

    public void addFragment(int id, Fragment fragment) {
        checkStaticFragment(fragment);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        FragmentTransaction addTransaction = fragmentTransaction.add(id, fragment);
        VdsAgent.onFragmentTransactionAdd(fragmentTransaction, id, fragment, addTransaction);
        addTransaction.commit();
    }

    public void addFragment(int id, Fragment fragment, String tag) {
        checkStaticFragment(fragment);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        FragmentTransaction addTransaction = fragmentTransaction.add(id, fragment, tag);
        VdsAgent.onFragmentTransactionAdd(fragmentTransaction, id, fragment, tag, addTransaction);
        addTransaction.commit();
    }

    /**
     * Uses the activity's support manager and adds the replace to the back stack, so Back undoes
     * it; replace() is already called inside the VdsAgent call, before the transition and back
     * stack are set.
     */
    public void replaceFragmentWithBackStack(int id, Fragment fragment) {
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        VdsAgent.onFragmentTransactionReplace(fragmentTransaction, id, fragment, fragmentTransaction.replace(id, fragment));
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    public void setRefreshViewTransparent(int textColor) {
        if (refreshView != null) {
            refreshView.setTransParentBackground();
            refreshView.setNoticeTextColor(textColor);
        }
    }

    /**
     * Moves the overlay with layout() and keeps its height, without changing its layout params;
     * for example top 100 with height 500 puts it at 100 to 600.
     */
    public void setRefreshViewTop(int top) {
        if (refreshView != null && top != refreshView.getTop()) {
            refreshView.layout(0, top, refreshView.getWidth(), refreshView.getHeight() + top);
        }
    }

    /**
     * Only writes and re-applies the params when the margin actually changes, so repeated calls
     * with the same value request no extra layout.
     */
    public void setRefreshViewTopMargin(int topMargin) {
        if (refreshView != null) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) refreshView.getLayoutParams();
            if (layoutParams != null && layoutParams.topMargin != topMargin) {
                layoutParams.topMargin = topMargin;
                refreshView.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * 首次布局完成后，把重试层移到 headerView 和标题栏下方
     */
    public void adjustRefreshViewBelowActionBar(final View headerView) {
        if (headerView != null) {
            headerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // For example a header 120 px high gives a margin of 120 plus the
                    // actionbar_title_height dimension.
                    if (!layoutReady && headerView.getHeight() > 0) {
                        layoutReady = true;
                        setRefreshViewTopMargin(headerView.getHeight()
                                + getResources().getDimensionPixelSize(R.dimen.actionbar_title_height));
                    }
                }
            });
        }
    }

    /**
     * 首次布局完成后，把重试层移到 headerView 下方
     */
    public void adjustRefreshViewBelow(final View headerView) {
        if (headerView != null) {
            headerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (!layoutReady && headerView.getHeight() > 0) {
                        layoutReady = true;
                        setRefreshViewTopMargin(headerView.getHeight());
                    }
                }
            });
        }
    }

    /**
     * Any Throwable, such as a null activity once detached, is printed and swallowed.
     */
    public void finishActivity() {
        try {
            getActivity().finish();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getPhotoSuccess(Object data, String forKey) {
        if (cameraHelperListener != null) {
            // forKey is ignored; the listener's own session id is passed on instead.
            cameraHelperListener.getPhotoSuccess(data, cameraHelperListener.getCamerHelperSessionId());
        }
    }

    @Override
    public void getPhotoCancel(String forKey) {
        if (cameraHelperListener != null) {
            cameraHelperListener.getPhotoCancel(cameraHelperListener.getCamerHelperSessionId());
        }
    }

    /**
     * 拍照/选择图库图片失败
     */
    @Override
    public void getPhotoFail(String forKey) {
        if (cameraHelperListener != null) {
            cameraHelperListener.getPhotoFail(cameraHelperListener.getCamerHelperSessionId());
        }
    }

    /**
     * 删除照片
     */
    @Override
    public void getPhotoDelete(String forKey) {
        if (cameraHelperListener != null) {
            cameraHelperListener.getPhotoDelete(cameraHelperListener.getCamerHelperSessionId());
        }
    }

    @Override
    public void showPhotoMenu(String tip) {
        if (cameraHelperListener != null) {
            cameraHelperListener.showPhotoMenu(tip);
        }
    }

    /**
     * 显示照片添加菜单
     *
     * @param selfDefine 显示的图片描述
     */
    @Override
    public void showPhotoMenu(String selfDefine, boolean fixed) {
        if (cameraHelperListener != null) {
            cameraHelperListener.showPhotoMenu(selfDefine, fixed);
        }
    }

    @Override
    public void showPhotoMenu(String tip, int maxCount, int currentCount, boolean fixed) {
        if (cameraHelperListener != null) {
            cameraHelperListener.showPhotoMenu(tip, maxCount, currentCount, fixed);
        }
    }

    @Override
    public void showPhotoMenu(String tip, int maxCount, int currentCount, boolean isReview, int requestCode) {
        if (cameraHelperListener != null) {
            cameraHelperListener.showPhotoMenu(tip, maxCount, currentCount, isReview, requestCode);
        }
    }

    @Override
    public void showPhotoMenu(String tip, int maxCount, int currentCount, boolean isReview, int requestCode, String multiKey) {
        if (cameraHelperListener != null) {
            cameraHelperListener.showPhotoMenu(tip, maxCount, currentCount, isReview, requestCode, multiKey);
        }
    }

    @Override
    public void sendCameraHelperMessage(int what, String message) {
        if (cameraHelperListener != null) {
            cameraHelperListener.sendCameraHelperMessage(what, message);
        }
    }

    @Override
    public void setAddStaticsListener(CameraHelper.AddStaticsListener listener) {
        if (cameraHelperListener != null) {
            cameraHelperListener.setAddStaticsListener(listener);
        }
    }

    @Override
    public void setIsMorePhoto(boolean isMore, int maxCount) {
        if (cameraHelperListener != null) {
            cameraHelperListener.setIsMorePhoto(isMore, maxCount);
        }
    }

    /**
     * 相机回调接口用的
     */
    @Override
    public String getCamerHelperSessionId() {
        if (cameraHelperListener != null) {
            return cameraHelperListener.getCamerHelperSessionId();
        }
        return null;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Paired with onPageStart in onResume under the same subclass name.
        StatisticsUtil.onPageEnd(activity, getClass().getSimpleName());
        LogUtil.d(getClass().getSimpleName(), "onPause");
    }

    public int getPendingRequestCode() {
        return pendingRequestCode;
    }

    @Override
    public void hideRefreshView() {
        if (refreshView != null) {
            refreshView.updateVisibility(false);
        }
    }

    /**
     * Casts the activity to BaseActivity, so the host must be one; the right action bar button
     * becomes INVISIBLE and keeps its space.
     */
    @Override
    public void showBusinessErrorView(String code, String message) {
        setRefreshViewContent(R.drawable.tip_to_record, message, null);
        if (((BaseActivity) activity).getBaseActionBar() != null
                && ((BaseActivity) activity).getBaseActionBar().getRightButton() != null) {
            View rightButton = ((BaseActivity) activity).getBaseActionBar().getRightButton();
            rightButton.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(rightButton, View.INVISIBLE);
        }
    }

    @Override
    public void showConnectExceptionView(boolean isServerError) {
        try {
            // If refreshView is null this throws, the error is printed, and the null check below
            // then skips showing the overlay.
            refreshView.setViewContent(R.drawable.tip_nowifi,
                    activity.getString(isServerError ? R.string.server_error : R.string.no_network_notice),
                    activity.getString(R.string.solution));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (refreshView != null) {
            // Unlike the other states this overlay is refreshable, so the user can retry through
            // the refresh callbacks.
            refreshView.setRefreshable(true);
            refreshView.updateVisibility(true);
        }
    }

    @Override
    public void showEmptyContentView() {
        if (refreshView != null) {
            try {
                // Uses the icon and text from setEmptyContent, or the defaults.
                refreshView.setViewContent(emptyContentIcon, emptyContentText, null);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            refreshView.setRefreshable(false);
            refreshView.updateVisibility(true);
        }
    }

    public String getExtraData() {
        return extraData;
    }

    public RefreshView2 getRefreshView() {
        return refreshView;
    }

    public ViewGroup getContentLayout() {
        return contentLayout;
    }

    public String getPageTitle2() {
        return pageTitle;
    }

    @Override
    public void onResume() {
        super.onResume();

        StatisticsUtil.onPageStart(activity, getClass().getSimpleName());
        LogUtil.d(getClass().getSimpleName(), "onResume");
        ExceptionTracker.logObject(this);
    }

    public int getTopMargin() {
        return topMargin;
    }

    public void removeFragment(Fragment fragment) {
        fragmentManager.beginTransaction().remove(fragment).commit();
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.d(getClass().getSimpleName(), "onStart");
    }

    /**
     * Returns false while detached; otherwise the host must be a BaseActivity.
     */
    public boolean checkNetworkAvailable(boolean mainThread) {
        return getActivity() != null && ((BaseActivity) getActivity()).isNetworkAvailable(mainThread);
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.d(getClass().getSimpleName(), "onStop");
    }

    public boolean isRefreshViewVisible() {
        return refreshView != null && refreshView.getVisibility() == View.VISIBLE;
    }

    /**
     * True while detached, being removed or detached from its manager, so callers can skip UI
     * work.
     */
    protected boolean isActivityUnavailable() {
        return getActivity() == null || isRemoving() || isDetached();
    }

    /**
     * Pops the first back stack entry inclusively, which clears the whole stack; with 3 entries
     * all 3 are removed.
     */
    public void popToBottomBackStack() {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            try {
                fm.popBackStack(fm.getBackStackEntryAt(0).getId(),
                        FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } catch (IllegalStateException e) {
            }
        }
    }

    /**
     * Pops only the newest entry, found at index count minus one.
     */
    public void popBackStackOnce() {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            try {
                fm.popBackStack(fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getId(),
                        FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } catch (IllegalStateException e) {
            }
        }
    }

    public void replaceFragment(int id, Fragment fragment) {
        checkStaticFragment(fragment);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        FragmentTransaction replaceTransaction = fragmentTransaction.replace(id, fragment);
        VdsAgent.onFragmentTransactionReplace(fragmentTransaction, id, fragment, replaceTransaction);
        replaceTransaction.commit();
    }

    public void setPendingRequestCode(int pendingRequestCode) {
        this.pendingRequestCode = pendingRequestCode;
    }

    /**
     * Subclasses return false to keep the request pending; the default treats it as handled at
     * once.
     */
    public boolean onPendingRequest(int pendingRequestCode) {
        return true;
    }

    /**
     * Example: dispatchPendingRequest(5) with onPendingRequest returning false leaves
     * pendingRequestCode at 5; returning true resets it to -1.
     */
    public boolean dispatchPendingRequest(int pendingRequestCode) {
        this.pendingRequestCode = pendingRequestCode;
        boolean resolved = onPendingRequest(pendingRequestCode);
        if (resolved) {
            this.pendingRequestCode = -1;
        }
        return resolved;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    /**
     * contentString is a string resource id, resolved at once through activity, so the fragment
     * must be attached.
     */
    public void setEmptyContent(@DrawableRes int id, int contentString) {
        this.emptyContentIcon = id;
        this.emptyContentText = activity.getString(contentString);
    }

    protected void enableSwipeBack(boolean swipeBack) {
        // Does nothing when the context is not a BaseActivity, including when the fragment is
        // detached.
        if (getContext() instanceof BaseActivity) {
            ((BaseActivity) getContext()).setSwipeBackEnable(swipeBack);
        }
    }

    @Override
    public void canceled() {
    }

    /**
     * Empty hooks; subclasses override them to react to refresh events from the overlay.
     */
    public void pullToRefresh() {
    }

    @Override
    public void refresh() {
    }

    @Override
    public void releaseToRefresh() {
    }
}
