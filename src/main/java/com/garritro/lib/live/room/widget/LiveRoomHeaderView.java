/*
 * Builds the top bar of a live room screen from an inflated layout and drives the host's local
 * camera controls through LiveUtil. initChildView binds the child views and wires the camera flip,
 * quality picker and mirror buttons. Each of these buttons sends a request to LiveUtil and commits
 * the new camera, mirror or quality state only when the LiveEventHandler callback reports status
 * 0; otherwise the fields stay unchanged and a failure toast appears. The host screen calls the
 * public setters to fill in room info, follow cards, viewer count, the projection back link and
 * the question badge, and setHeaderStyle and updateFullVideoUI then decide which of the name,
 * follow and question views are shown. Every visibility change made here through a paired call is
 * also reported to the VdsAgent tracking SDK.
 */
package com.garritro.lib.live.room.widget;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritro.babyhealth.biz.live.widget.LiveEventHandler;
import com.garritro.babyhealth.biz.live.widget.LiveUtil;
import com.garritro.lib.api.user.GetUserCreatorInfoReq;
import com.garritro.lib.live.room.R;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.dialog.DialogManager;
import com.garritro.lib.ui.dialog.SingleTextPickerDialogBuilder;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.ui.view.FollowUserAnimatorView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.List;

public class LiveRoomHeaderView extends BaseLazyLinearlayout {

    /**
     * The label and icon arrays are parallel: picker index i shows mDimensionText[i] and, once
     * applied, sets mDimensionIcon[i] as the quality button background, so both must keep the same
     * order and the same length of four.
     */
    private static final String[] mDimensionText = {"流畅", "标准", "高清", "超清"};
    private static final int[] mDimensionIcon = {R.drawable.live_dimension_1_bg, R.drawable.live_dimension_2_bg, R.drawable.live_dimension_3_bg, R.drawable.live_dimension_4_bg};

    private LinearLayout mLiveRoomNameLayout;
    private ImageView mLiveBackView;
    private ImageView mLiveOverturnView;
    private ImageView mLiveSwitchDimensionView;
    private ImageView mLiveMirrorView;
    private CircleImageView mLiveIconView;
    private TextView mLiveNameView;
    private TextView mLiveCountView;
    private LinearLayout mFollowUserLayout;
    /**
     * This flag, the mirror flag and the dimension type below are the committed encoder state sent
     * with the LiveUtil requests; the click handlers change them only inside success callbacks.
     */
    private boolean isRearCamera = false;
    private boolean isOpenMirror = false;
    /**
     * Starts at 1, the second entry. It is the picker's initial selection and the dimension type
     * passed to LiveUtil on a camera flip or a mirror toggle.
     */
    private int mVideoDimensionsType = 1;
    private TextView mLiveBackTvView;
    private String mLiveBackUrl;

    // 状态为 1 或 2 时显示问题最小化view
    private int questionStatus = 3;
    /**
     * With the default status of 3 the badge stays hidden until setQuestionStatus passes 1 or 2.
     */
    private TextView mQuestionMinView;

    public LiveRoomHeaderView(Context context) {
        super(context);
    }

    public LiveRoomHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveRoomHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getRootViewIds() {
        return R.layout.live_room_header_view;
    }

    @Override
    public void initChildView(View rootView) {
        mLiveRoomNameLayout = rootView.findViewById(R.id.live_room_name_layout);
        mLiveBackView = rootView.findViewById(R.id.live_back_view);
        mLiveOverturnView = rootView.findViewById(R.id.live_overturn_view);
        mLiveSwitchDimensionView = rootView.findViewById(R.id.live_switch_dimension_view);
        mLiveMirrorView = rootView.findViewById(R.id.live_mirror_view);
        mLiveIconView = rootView.findViewById(R.id.live_icon_view);
        mLiveNameView = rootView.findViewById(R.id.live_name_view);
        // Default title shown until initLiveRoomInfo supplies a non-empty name.
        mLiveNameView.setText("《育儿专家说》");
        mLiveCountView = rootView.findViewById(R.id.live_count_view);

        mQuestionMinView = rootView.findViewById(R.id.question_min_view);
        mLiveBackTvView = rootView.findViewById(R.id.live_back_tv_view);
        mLiveBackTvView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // The URL is checked again at click time as well as in setLiveBackUrl, and rapid
            // repeat taps are dropped.
            if (Util.isNotEmpty(mLiveBackUrl) && !ButtonClickUtil.isFastDoubleClick(v)) {
                RouterUtil.openProjectionDetailByTypeC(mLiveBackUrl, false);
            }
        });

        mLiveOverturnView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (!ButtonClickUtil.isFastDoubleClick(v)) {
                // The target camera is computed first, but isRearCamera is updated only on status
                // 0. The request passes false as its second argument, and a successful flip resets
                // isOpenMirror to false, so the mirror toggle starts from off after every flip.
                final boolean newRearCamera = !isRearCamera;
                LiveUtil.onSwitchCamera(mVideoDimensionsType, false, newRearCamera, new LiveEventHandler() {
                    @Override
                    public void onRoleChanged(int status) {
                        if (status == 0) {
                            isOpenMirror = false;
                            isRearCamera = newRearCamera;
                            LiveUtil.setLocalRenderMode(isRearCamera);
                        } else {
                            ToastUtil.show("摄像头切换失败");
                        }
                    }
                });
            }
        });
        mLiveSwitchDimensionView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (!ButtonClickUtil.isFastDoubleClick(v)) {
                // The picker preselects the current type. A chosen index goes to
                // onSwitchViewDimension, which commits it only on success; cancel just dismisses
                // the dialog.
                DialogManager.getInstance().add(new SingleTextPickerDialogBuilder(mContext).setValues(mDimensionText).setSelectedIndex(mVideoDimensionsType).setCancelListener(cancelView -> {
                    VdsAgent.lambdaOnClick(cancelView);
                    DialogUtil.dismissDialog(cancelView);
                }).setSelectedListener((view, index) -> {
                    DialogUtil.dismissDialog(view);
                    onSwitchViewDimension(index);
                }).setGravity(Gravity.BOTTOM).setWidth(WindowManager.LayoutParams.MATCH_PARENT));
            }
        });
        mLiveMirrorView.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (!ButtonClickUtil.isFastDoubleClick(v)) {
                // The toggled value is only proposed here; isOpenMirror changes in the callback,
                // so a failed request leaves the next tap toggling from the same state.
                final boolean newOpenMirror = !isOpenMirror;
                LiveUtil.onVideoEncoderConfiguration(mVideoDimensionsType, newOpenMirror, isRearCamera, new LiveEventHandler() {
                    @Override
                    public void onLiveConfigurationStatus(int configurationStatus) {
                        if (configurationStatus == 0) {
                            // With the rear camera the render mode gets the pre-toggle mirror
                            // value, and with the front camera it gets the new one. isOpenMirror
                            // is assigned after this branch, so the rear case depends on that
                            // order.
                            if (isRearCamera) {
                                LiveUtil.setLocalRenderMode(isOpenMirror);
                            } else {
                                LiveUtil.setLocalRenderMode(newOpenMirror);
                            }
                            isOpenMirror = newOpenMirror;
                        } else {
                            ToastUtil.show("镜像切换失败");
                        }
                    }
                });
            }
        });
        mFollowUserLayout = rootView.findViewById(R.id.follow_user_layout);
    }

    /**
     * A null or empty name keeps the previous title, and the icon falls back to default_head while
     * it loads or if it fails.
     */
    public void initLiveRoomInfo(String name, String iconUrl) {
        if (!TextUtils.isEmpty(name)) {
            mLiveNameView.setText("《" + name + "》");
        }
        ImageUtil.displayImage(iconUrl, mLiveIconView, R.drawable.default_head);
    }

    /**
     * The null check makes a call before initChildView a silent no-op; the listener is wrapped so
     * that double taps are filtered.
     */
    public void onBackPage(WithoutDoubleClickCheckListener.OnClickListener l) {
        if (null != mLiveBackView) {
            mLiveBackView.setOnClickListener(new WithoutDoubleClickCheckListener(l));
        }
    }

    public void onOpenLiveHomePage(WithoutDoubleClickCheckListener.OnClickListener l) {
        if (null != mLiveRoomNameLayout) {
            mLiveRoomNameLayout.setOnClickListener(new WithoutDoubleClickCheckListener(l));
        }
    }

    /**
     * Rebuilds the follow list from scratch on every call, so passing the same users twice does
     * not duplicate cards.
     */
    public void setFollowUserView(List<GetUserCreatorInfoReq.CreatorUserInfoData> followUsers) {
        if (null == mFollowUserLayout) {
            return;
        }
        mFollowUserLayout.removeAllViews();
        if (Util.getCount(followUsers) > 0) {
            if (null != mLiveRoomNameLayout) {
                mLiveRoomNameLayout.setVisibility(GONE);
                VdsAgent.onSetViewVisibility(mLiveRoomNameLayout, GONE);
            }
            mFollowUserLayout.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(mFollowUserLayout, VISIBLE);
            // Each user adds two children, a card and a spacer 5dp high, so two users give four
            // children; updateFullVideoUI only tests whether the count is above zero.
            for (GetUserCreatorInfoReq.CreatorUserInfoData data : followUsers) {
                FollowUserAnimatorView followUserView = new FollowUserAnimatorView(mContext);
                followUserView.setData(true, data);
                mFollowUserLayout.addView(followUserView);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Util.dpToPixel(mContext, 5));
                View view = new View(mContext);
                view.setLayoutParams(params);
                mFollowUserLayout.addView(view);
            }
        } else {
            mFollowUserLayout.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mFollowUserLayout, GONE);
            // The name is restored only when it was GONE, so a name made INVISIBLE by
            // setHeaderStyle(true) stays INVISIBLE.
            if (null != mLiveRoomNameLayout && mLiveRoomNameLayout.getVisibility() == GONE) {
                mLiveRoomNameLayout.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(mLiveRoomNameLayout, VISIBLE);
            }
        }
    }

    /**
     * When true, the method shows the close icon, the camera controls and the follow layout and
     * makes the name INVISIBLE so it keeps its space. When false, it shows the back arrow and the
     * name and hides the controls and the follow layout.
     */
    public void setHeaderStyle(boolean selectTransparent) {
        if (null != mLiveBackView) {
            mLiveBackView.setBackgroundResource(selectTransparent ? R.drawable.ic_close : R.drawable.actionbar_back_circle);
        }
        if (null != mLiveRoomNameLayout) {
            int nameVisibility = selectTransparent ? INVISIBLE : VISIBLE;
            mLiveRoomNameLayout.setVisibility(nameVisibility);
            VdsAgent.onSetViewVisibility(mLiveRoomNameLayout, nameVisibility);
        }
        if (null != mLiveOverturnView) {
            mLiveOverturnView.setVisibility(selectTransparent ? VISIBLE : GONE);
        }
        if (null != mLiveSwitchDimensionView) {
            mLiveSwitchDimensionView.setVisibility(selectTransparent ? VISIBLE : GONE);
        }
        if (null != mLiveMirrorView) {
            mLiveMirrorView.setVisibility(selectTransparent ? VISIBLE : GONE);
        }
        if (null != mFollowUserLayout) {
            // The follow layout is shown here even when it has no children.
            int followVisibility = selectTransparent ? VISIBLE : GONE;
            mFollowUserLayout.setVisibility(followVisibility);
            VdsAgent.onSetViewVisibility(mFollowUserLayout, followVisibility);
        }
    }

    /**
     * 更新直播间人数
     */
    public void updateLiveRoomCount(long count) {
        if (null != mLiveCountView) {
            // A raw count such as 12345 is shown as digits without grouping; the String overload
            // takes text that is already formatted.
            mLiveCountView.setText(String.valueOf(count));
        }
    }

    /**
     * 更新直播间人数
     */
    public void updateLiveRoomCount(String text) {
        if (null != mLiveCountView) {
            mLiveCountView.setText(text);
        }
    }

    /**
     * 设置投影返回活动层的Url
     */
    public void setLiveBackUrl(String url) {
        this.mLiveBackUrl = url;
        if (null != mLiveBackTvView) {
            // The link shows only when Util.isOpenProjection() is true and the URL is non-empty;
            // for example, an empty string hides it.
            int visibility = Util.isOpenProjection() && Util.isNotEmpty(mLiveBackUrl) ? VISIBLE : GONE;
            mLiveBackTvView.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(mLiveBackTvView, visibility);
        }
    }

    /**
     * 更新问题提示最小化view
     */
    public void setQuestionStatus(String question, int parentId, int status, View.OnClickListener onClickListener) {
        questionStatus = status;
        // The listener is replaced only for status 1 or 2 with a non-null listener; for other
        // statuses the earlier listener stays attached while the badge is hidden.
        if ((status == 1 || status == 2) && onClickListener != null) {
            mQuestionMinView.setOnClickListener(onClickListener);
        }
        showQuestion();
    }

    public void showQuestion() {
        // Any status other than 1 or 2, including the default 3, hides the badge.
        if (questionStatus == 1 || questionStatus == 2) {
            mQuestionMinView.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(mQuestionMinView, VISIBLE);
        } else {
            mQuestionMinView.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(mQuestionMinView, GONE);
        }
    }

    /**
     * 更新全屏/半屏的ui
     */
    public void updateFullVideoUI(boolean isFullVideo) {
        if (null != mQuestionMinView) {
            if (isFullVideo) {
                // In full screen the badge becomes INVISIBLE whatever its status; leaving full
                // screen lets showQuestion apply the stored status again.
                mQuestionMinView.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(mQuestionMinView, View.INVISIBLE);
            } else {
                showQuestion();
            }
        }
        // Full screen hides the header text with INVISIBLE rather than GONE, so the layout keeps
        // its size.
        int visibility = isFullVideo ? View.INVISIBLE : View.VISIBLE;
        if (null != mFollowUserLayout) {
            // Children exist only after setFollowUserView added cards. In that case the follow
            // list takes the slot and the name is forced GONE; otherwise the name gets the
            // full-screen visibility.
            if (mFollowUserLayout.getChildCount() > 0) {
                mFollowUserLayout.setVisibility(visibility);
                VdsAgent.onSetViewVisibility(mFollowUserLayout, visibility);
                mLiveRoomNameLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mLiveRoomNameLayout, View.GONE);
            } else {
                mFollowUserLayout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mFollowUserLayout, View.GONE);
                if (null != mLiveRoomNameLayout) {
                    mLiveRoomNameLayout.setVisibility(visibility);
                    VdsAgent.onSetViewVisibility(mLiveRoomNameLayout, visibility);
                }
            }
        } else if (null != mLiveRoomNameLayout) {
            mLiveRoomNameLayout.setVisibility(visibility);
            VdsAgent.onSetViewVisibility(mLiveRoomNameLayout, visibility);
        }
    }

    private void onSwitchViewDimension(final int dimensionType) {
        // The new quality is sent together with the current mirror and camera flags, so the rest
        // of the encoder state is carried over unchanged.
        LiveUtil.onVideoEncoderConfiguration(dimensionType, isOpenMirror, isRearCamera, new LiveEventHandler() {
            @Override
            public void onLiveConfigurationStatus(int configurationStatus) {
                if (configurationStatus == 0) {
                    // Indices 0 to 3 select an icon. A larger index still updates
                    // mVideoDimensionsType below, but the button background is left as it was.
                    if (null != mLiveSwitchDimensionView && dimensionType < mDimensionIcon.length) {
                        mLiveSwitchDimensionView.setBackgroundResource(mDimensionIcon[dimensionType]);
                    }
                    // The type is committed only after success, so the picker's next preselection
                    // and later camera or mirror requests use the quality that was actually
                    // applied.
                    mVideoDimensionsType = dimensionType;
                } else {
                    ToastUtil.show("媒体清晰度更改失败");
                }
            }
        });
    }

}
