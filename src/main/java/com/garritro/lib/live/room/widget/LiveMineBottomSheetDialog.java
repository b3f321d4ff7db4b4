/*
 * Shows a bottom sheet with the profile of the user who sent a live-room message, and lets the
 * viewer follow or unfollow them, open their personal page, reply to them or close the sheet. The
 * layout id comes from getRootViewIds, and initChildView binds the views from the view it is
 * passed and attaches the click handlers. setData stores the message and its sender, shows the
 * name and sends a GetUserCreatorInfoReq; its success callback fills in the avatar, badge, tags,
 * follow label and baby or certification line. The follow state lives in isFollowed; it is set
 * from the response and from updateFollowStatus, and read by the follow click handler.
 */
package com.garritro.lib.live.room.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.user.GetUserCreatorInfoReq;
import com.garritro.lib.databinding.ImageViewBindingAdapterKt;
import com.garritro.lib.live.room.R;
import com.garritro.lib.live.room.activity.LiveRoomActivity;
import com.garritro.lib.live.room.activity.LiveRoomInputActivity;
import com.garritro.lib.live.room.api.MessageBean;
import com.garritro.lib.model.user.Child;
import com.garritro.lib.model.user.Tag;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.dialog.BottomSheetDialogBase;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.ui.view.CommonUserInfoView;
import com.garritro.lib.util.BabyDateUtil;
import com.garritro.lib.util.FollowProcessListener;
import com.garritro.lib.util.FollowUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

/**
 * 个人弹层
 */

public class LiveMineBottomSheetDialog extends BottomSheetDialogBase implements FollowProcessListener {

    private CircleImageView mMemberHeaderView;
    private ImageView mBottomIconView;
    private TextView mUserNameView;
    private CommonUserInfoView mIconsLayout;
    private TextView mBabyListView;
    private LinearLayout mFollowLayout;
    private BaseTextView mFollowView;
    private LinearLayout mLinkLayout;
    private TextView mHomeView;
    private TextView mCloseView;

    /**
     * Message last given to setData; its message id is passed on when replying to the sender.
     */
    private MessageBean mMessageBean;
    /**
     * Sender taken from mMessageBean; it stays null until setData receives a message with a user,
     * and every click handler and the profile request check it first.
     */
    private MessageBean.FUser mFromUser;
    /**
     * Current follow state; it is passed to FollowUtil.followProcess and rewritten only through
     * isFollowed(boolean).
     */
    private boolean isFollowed;

    public LiveMineBottomSheetDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LiveMineBottomSheetDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveMineBottomSheetDialog(Context context) {
        super(context);
    }

    @Override
    public int getRootViewIds() {
        // Layout resource whose views initChildView looks up by id.
        return R.layout.live_mine_dialog;
    }

    @Override
    public void initChildView(View inflate) {
        // Every field below is looked up here, so setData and the request callback must run only
        // after initChildView.
        mMemberHeaderView = inflate.findViewById(R.id.member_header_view);
        mBottomIconView = inflate.findViewById(R.id.bottom_icon_view);
        mUserNameView = inflate.findViewById(R.id.user_name_view);
        mIconsLayout = inflate.findViewById(R.id.icons_layout);
        mBabyListView = inflate.findViewById(R.id.baby_list_view);
        mFollowLayout = inflate.findViewById(R.id.follow_layout);
        mFollowView = inflate.findViewById(R.id.follow_view);
        mLinkLayout = inflate.findViewById(R.id.link_layout);
        mHomeView = inflate.findViewById(R.id.home_view);
        mCloseView = inflate.findViewById(R.id.close_view);
        //点击关注，进行关注、取消关注操作
        mFollowLayout.setOnClickListener(new WithoutDoubleClickCheckListener((v) -> {
            // Acts only when Util.needLogin returns false and a sender is known; this dialog is
            // passed as the FollowProcessListener, so the result returns through
            // updateFollowStatus.
            if (!Util.needLogin(mContext) && mFromUser != null) {
                FollowUtil.followProcess(mContext, mFromUser.getmId(), isFollowed, null, this, null, null);
            }
        }));

        //进入首页
        mHomeView.setOnClickListener(new WithoutDoubleClickCheckListener((v) -> {
            if (mFromUser != null && !TextUtils.isEmpty(mFromUser.getmId())) {
                // Opens the sender's personal page, then finishes the hosting activity, but only
                // when the context is a LiveRoomActivity.
                RouterUtil.openPersonalDynamic(mFromUser.getmId());//进入个人中心。
                if (mContext instanceof LiveRoomActivity) {
                    ((LiveRoomActivity) mContext).finish();
                }
            }
        }));

        //进入跟他对话
        mLinkLayout.setOnClickListener(new WithoutDoubleClickCheckListener((v) -> {
            if (mMessageBean != null && mFromUser != null) {
                // Needs both the message and its sender, because the input screen receives the
                // message id together with the user.
                LiveRoomInputActivity.startInputWithUser(mContext, mMessageBean.getMsgId(), mFromUser);
            }
        }));


        mCloseView.setOnClickListener(new WithoutDoubleClickCheckListener((v) -> dismiss()));
    }

    /**
     * 标记是否是关注状态，并显示对应UI
     *
     * @param isFollowed 是否关注
     */
    private void isFollowed(boolean isFollowed) {
        // The flag is stored before the view check, so the follow click uses the right state even
        // if mFollowView is not bound yet.
        this.isFollowed = isFollowed;
        if (mFollowView != null) {
            if (isFollowed) {
                mFollowView.setText("已关注");
                // Followed is shown through the text_color_c4 style, not followed through a fixed
                // red color.
                mFollowView.setTextAppearance(R.style.text_color_c4);
            } else {
                mFollowView.setText("+关注");
                mFollowView.setTextColor(Color.parseColor("#F76260"));
            }
        }
    }

    /**
     * Needs initChildView to have run first, since it writes to mUserNameView; an empty name keeps
     * the previous text, and a null message leaves mFromUser as it was.
     */
    public void setData(MessageBean messageBean) {
        mMessageBean = messageBean;
        if (mMessageBean != null) {
            mFromUser = mMessageBean.getfUser();
            if (mFromUser != null && !TextUtils.isEmpty(mFromUser.getName())) {
                mUserNameView.setText(mFromUser.getName());
            }
            if (mFromUser != null) {
                // The profile request is sent only when the message carries a sender.
                getUserInfoData();
            }
        }
    }

    /**
     * 获取用户信息
     */
    private void getUserInfoData() {
        // The sender's id is sent with three boolean options, and all view updates happen in
        // onSuccess.
        new GetUserCreatorInfoReq(mFromUser.getmId(), true, false, true).request(mContext, new APIBase.ResponseListener<GetUserCreatorInfoReq.GetUserCreatorInfoResponse>() {
            @Override
            public void onSuccess(@Nullable GetUserCreatorInfoReq.GetUserCreatorInfoResponse data, @Nullable String url, @Nullable String failureCode, @Nullable String failureMsg, boolean fromCache) {
                // A missing body or missing creator info leaves every view unchanged.
                if (data == null || data.getUserCreatorInfo() == null) {
                    return;
                }

                GetUserCreatorInfoReq.CreatorUserInfoData userCreatorInfo = data.getUserCreatorInfo();
                String icoBorderColor = userCreatorInfo.getIcoBorderColor();
                if (TextUtils.isEmpty(icoBorderColor)) {
                    // Default avatar ring color, used when the server returns no border color.
                    icoBorderColor = "#F5F5F5";
                }
                Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.default_head, null);
                // The avatar URL comes from the message's sender, not from the response; it is
                // loaded at 63 dp with default_head as the placeholder and a ring in
                // icoBorderColor.
                ImageViewBindingAdapterKt.loadImage(mMemberHeaderView, mFromUser.gethUrl(), 0, Util.dpToPixel(mContext, 63), drawable, icoBorderColor);

                // The badge is hidden first and shown again only when an identity icon URL is
                // present, so a badge from an earlier load does not remain.
                mBottomIconView.setVisibility(View.GONE);
                if (Util.isNotEmpty(userCreatorInfo.getIdentityIco())) {
                    ImageUtil.displayImage(userCreatorInfo.getIdentityIco(), mBottomIconView);
                    mBottomIconView.setVisibility(View.VISIBLE);
                }

                //是否是高级身份
                if (userCreatorInfo.getUserLabels() != null && !userCreatorInfo.isHighIdentityLevel() && mIconsLayout != null) {
                    int count = Util.getCount(userCreatorInfo.getUserLabels());
                    if (count > 0) {
                        for (Tag tag : userCreatorInfo.getUserLabels()) {
                            // Only the first tag with busType 1 is removed, and the break right
                            // after remove keeps the for-each iterator from running on the changed
                            // list; for example, labels A(2), B(1), C(1) become A, C.
                            if (tag.getBusType() == 1) {//职称不显示在昵称那里
                                userCreatorInfo.getUserLabels().remove(tag);
                                break;
                            }
                        }
                        // The list is changed in place inside the response object before it is
                        // handed to the tag view.
                        mIconsLayout.initTags(userCreatorInfo.getUserLabels());
                    }
                }

                //关注
                isFollowed(userCreatorInfo.getFollowStatus() == 1);
                //宝宝信息
                if (userCreatorInfo.isHighIdentityLevel()) {
                    // High-identity users show their official certification instead of baby info.
                    mBabyListView.setText(userCreatorInfo.getOfficialCertification());
                } else if (Util.getCount(data.getMemberChilds()) > 0) {
                    UserInforUtil.getChild(data.getMemberChilds());
                    String babyDate = "";
                    for (int i = 0; i < data.getMemberChilds().size(); i++) {
                        Child child1 = data.getMemberChilds().get(i);
                        // At most two children are listed; with three children, the third is
                        // skipped.
                        if (i >= 2) {
                            break;
                        }
                        if (child1 != null) {
                            // Gestation status 0 uses the birthday and any other status uses the
                            // expected date, and the same status tells getBabyDate which format to
                            // use.
                            long publicTime = child1.getGestationStatus() == 0 ? child1.getBirthday() : child1.getExpectedDate();
                            // Each entry is "name date" followed by two spaces, so the final text
                            // keeps trailing spaces.
                            babyDate = babyDate + child1.getBabyName() + " " + getBabyDate(publicTime, child1.getGestationStatus()) + "  ";
                        }
                    }
                    // When the user is not high-identity and has no children, this view keeps
                    // whatever text it had before.
                    mBabyListView.setText(babyDate);
                }

            }

            @Override
            public void onFailure(int code, @Nullable String message) {

            }
        });
    }

    /**
     * Status 0 gives a birthday-based age measured against now; any other status gives a pregnancy
     * week from the start of day of both dates, so the hour of the call does not shift the week.
     */
    private String getBabyDate(long publicTime, int isBirthdate) {
        if (isBirthdate == 0) {
            //显示出生日期
            return BabyDateUtil.getCenterBabyBirthday(publicTime, System.currentTimeMillis());
        }
        return BabyDateUtil.getPregnantWeek(BabyDateUtil.getDayStartTime(publicTime), BabyDateUtil.getDayStartTime(System.currentTimeMillis()));
    }

    @Override
    public void updateFollowStatus(String sUserid, boolean followed, boolean follow) {
        // Only the followed argument is used; the user id and the follow argument are ignored.
        isFollowed(followed);
    }
}
