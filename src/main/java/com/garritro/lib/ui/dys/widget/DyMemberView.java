/*
 * Renders the author header of a feed item: avatar, talent badge, nickname with tag icons, baby
 * age or publish time, and a follow button. The views are looked up in initChildView, so it must
 * run before either setData. The one-argument setData binds a DyMemberInfoData. The five-argument
 * overload calls it and then chooses between baby age and publish time. A follow click passes this
 * view to FollowUtil.followProcess as its FollowProcessListener, and updateFollowStatus writes the
 * new state back into the bound data so the next click starts from it.
 */
package com.garritro.lib.ui.dys.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.R;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.model.user.Tag;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.base.DyImageData;
import com.garritro.lib.ui.dys.model.base.DyTextData;
import com.garritro.lib.ui.dys.model.group.DyMemberInfoData;
import com.garritro.lib.ui.dys.model.group.DyTagsData;
import com.garritro.lib.ui.dys.model.group.DyTalentData;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.ui.view.CommonUserInfoView;
import com.garritro.lib.ui.view.FollowButton;
import com.garritro.lib.util.FollowProcessListener;
import com.garritro.lib.util.FollowUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

import java.util.ArrayList;
import java.util.List;

public class DyMemberView extends BaseLazyLinearlayout implements DyItemViewBase, FollowProcessListener {
    /**
     * Logged-in user's id, read once in initChildView and later compared as a string with the
     * member id to hide the follow button on one's own posts.
     */
    private int mUserId;

    private DyCircleImageView mHeadImage;
    private ImageView mTalentImage;
    private CommonUserInfoView mCommonUserInfoView;
    private DyTextView mPubTimeView;
    private DyTextView mBabyAge;
    private FollowButton mFollow;

    /**
     * Set only by the five-argument setData and used only in the follow statistics properties; it
     * stays null if only the one-argument setData was called.
     */
    private String mIdentityName;

    /**
     * Last bound item, read by the click listeners at click time, so a rebind changes what a later
     * click opens or follows.
     */
    private DyMemberInfoData mDyMemberData;
    /**
     * Only assigned when talent data is a DyTalentData, so it can keep an earlier item's value
     * while the badge is hidden.
     */
    private DyTalentData mDyTalentData;

    public DyMemberView(Context context) {
        super(context);
    }

    public DyMemberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DyMemberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getRootViewIds() {
        return R.layout.dy_member_item;
    }

    @Override
    public void initChildView(View view) {
        mUserId = ProfileUtil.getUserId(mContext);
        mHeadImage = view.findViewById(R.id.head_image);
        mTalentImage = view.findViewById(R.id.talent_image);
        mPubTimeView = view.findViewById(R.id.pub_time_view);
        mBabyAge = view.findViewById(R.id.baby_age);
        mFollow = view.findViewById(R.id.follow);
        mCommonUserInfoView = view.findViewById(R.id.common_user_info);

        // Does nothing until data is bound; a null nickname is sent as an empty string, and the
        // click also records a feed statistics event.
        mHeadImage.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
            if (null != mDyMemberData) {
                RouterUtil.openPersonalDynamicWithTab(mDyMemberData.getMemberId(),
                             mDyMemberData.getNickName() != null ? mDyMemberData.getNickName().getText() : "", 3000);
                StatisticsUtil.onEvent(mContext, EventContants.getFeedEventId(), "feed\u6d41\u5999\u62db\u70b9\u51fb");
            }
        }));

        // Both the talent data and its skip model must be present, otherwise the tap is ignored.
        mTalentImage.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
            if (null != mDyTalentData && null != mDyTalentData.getSkipModel()) {
                ComponentModelUtil.openSkip(getContext(), mDyTalentData.getSkipModel());
            }
        }));
    }

    @Override
    public void setData(DyBaseData data) {
        // Null hides the row; data of any other type matches neither branch and leaves the view
        // showing what it had.
        if (data == null) {
            setVisibility(GONE);
        } else if (data instanceof DyMemberInfoData) {
            setVisibility(VISIBLE);

            mDyMemberData = (DyMemberInfoData) data;

            mHeadImage.setData(mDyMemberData.getIco());
            setTalentData(mDyMemberData.getTalent());
            setUserTags();

            // The listener is reassigned on every bind; it is a single shared instance, so this is
            // cheap.
            mFollow.setFollow(mDyMemberData.getFollowStatus());
            mFollow.setOnClickListener(mFollowListener);

            // 当前用户是自己，不需要显示关注按钮
            boolean isSelf = String.valueOf(mUserId).equals(mDyMemberData.getMemberId());
            // Example: mUserId 42 becomes "42", and a member id of "42" hides the button; a global
            // community-off switch hides it for everyone.
            if (!BaseApplication.isCommunityOff() && !isSelf) {
                mFollow.setVisibility(VISIBLE);
                mFollow.setFollow(mDyMemberData.getFollowStatus());
            } else {
                mFollow.setVisibility(GONE);
            }
        }
    }

    @Override
    public void updateFollowStatus(String userId, boolean isFollow, boolean showToast) {
        // userId and showToast are ignored; storing "1" or "0" means the next followProcess call
        // receives the toggled status.
        mDyMemberData.setFollowStatus(isFollow ? "1" : "0");
    }

    /**
     * Both optional lines are hidden first, so only the branch below decides what reappears. The
     * data argument goes through the regular setData before anything reads mDyMemberData.
     */
    public void setData(DyTextData textData, DyTextData babyAgeTextData, DyBaseData data,
        DyTextData pubTimeData, String identityName) {
        setData(data);

        mIdentityName = identityName;

        mBabyAge.setVisibility(GONE);
        mPubTimeView.setVisibility(GONE);

        // High-level members with talent data show the talent description in the publish-time slot
        // instead of age and time.
        if (null != mDyMemberData && mDyMemberData.isHeightLevel()
                && null != mDyMemberData.getTalent()) {
            mPubTimeView.setData(mDyMemberData.getTalent().getDesc());
        } else {
            mBabyAge.setData(babyAgeTextData);

            // Publish time appears only when textData's text is exactly "social" and pubTimeData
            // is non-empty. Its text is parsed as a long and formatted by Util.getPublishTime. Any
            // other type, such as "video", keeps the time hidden.
            if (textData != null && Util.isNotEmpty(textData.getText())
                    && TextUtils.equals(textData.getText(), "social")
                    && null != pubTimeData && Util.isNotEmpty(pubTimeData.getText())) {
                String publishTime = Util.getPublishTime(Util.parseLong(pubTimeData.getText()));
                mPubTimeView.setText(publishTime);
                mPubTimeView.setVisibility(VISIBLE);
            } else {
                mPubTimeView.setVisibility(GONE);
            }
        }
    }

    /**
     * The badge becomes visible only for a DyTalentData whose bgPic has a non-empty src. The early
     * return skips the GONE below; every other path hides the badge.
     */
    private void setTalentData(DyBaseData data) {
        if (data instanceof DyTalentData) {
            mDyTalentData = ((DyTalentData) data);
            if (null != mDyTalentData.getBgPic()) {
                DyImageData imageData = mDyTalentData.getBgPic();
                if (!TextUtils.isEmpty(imageData.getSrc())) {
                    ImageUtil.displayImage(imageData.getSrc(), mTalentImage);
                    mTalentImage.setVisibility(VISIBLE);
                    return;
                }
            }
        }

        mTalentImage.setVisibility(GONE);
    }

    /**
     * Builds the tag list from entries whose icon is non-null; each skip model is converted with
     * Util.getJson. A null or empty tag array gives an empty list.
     */
    private void setUserTags() {
        List<Tag> tagList = new ArrayList<>();
        if (null != mDyMemberData.getTags() && mDyMemberData.getTags().length > 0) {
            for (int i = 0; i < mDyMemberData.getTags().length; i++) {
                DyTagsData dyTagsData = mDyMemberData.getTags()[i];
                if (dyTagsData != null && dyTagsData.getIco() != null) {
                    Tag tag = new Tag();
                    tag.setIco(dyTagsData.getIco().getSrc());
                    tag.setSkipModel(Util.getJson(dyTagsData.getSkipModel()));
                    tagList.add(tag);
                }
            }
        }

        // With a null nickname the info view is not updated and keeps the previous item's name and
        // tags.
        if (null != mCommonUserInfoView && null != mDyMemberData.getNickName()) {
            mCommonUserInfoView.initNameAndTag(false,
                                               mDyMemberData.isHeightLevel(),
                                               mDyMemberData.getNickName().getText(),
                                               tagList);
        }
    }

    /**
     * When Util.needLogin reports that login is needed, nothing else happens here. Otherwise the
     * current follow status, the clicked view and this view as listener go to FollowUtil together
     * with statistics properties; unbound data only shows a toast.
     */
    private WithoutDoubleClickCheckListener mFollowListener = new WithoutDoubleClickCheckListener(new WithoutDoubleClickCheckListener.OnClickListener() {
        @Override
        public void onClickWithoutDoubleCheck(View v) {
            if (!Util.needLogin(mContext)) {
                if (mDyMemberData != null) {
                    FollowUtil.followProcess(mContext, mDyMemberData.getMemberId(), mDyMemberData.getFollowStatus(), v, DyMemberView.this, EventContants.getFeedEventId(), "作者关注成功",
                            StatisticsUtil.getGioFollowProps(mDyMemberData.getMemberId(), mDyMemberData.getNickName() != null ? mDyMemberData.getNickName().getText() : "", mIdentityName, "首页Feed"));
                } else {
                    ToastUtil.show(mContext, "数据异常");
                }
            }
        }
    });

}
