/*
 * Renders one talent row in the home header: avatar, name, description, tag image and a follow
 * button, filled by setTalentData. Tapping the content area opens the talent's personal page.
 * Tapping follow sends guests to login; for other users it passes the id, the current follow flag
 * and the button to FollowUtil.followProcess, with this view as the FollowProcessListener.
 * mFollowStatus is seeded from the bound data and refreshed through updateFollowStatus, so the
 * next tap sends the latest state. The other listener methods delegate to FollowProcessUtil.
 */
package com.garritro.babyhealth.biz.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.home.GetChoicenessReq;
import com.garritro.babyhealth.biz.talent.TalentUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.ui.view.FollowButton;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.FollowProcessListener;
import com.garritro.lib.util.FollowProcessUtil;
import com.garritro.lib.util.FollowUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UserInforUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class HomeTalentItemView extends BaseLazyLinearlayout implements View.OnClickListener, FollowProcessListener {

    /**
     * The only position whose top divider is hidden.
     */
    private static final int FIRST_ITEM = 0;
    private View mTalentTopLineView;
    private ImageView mTalentTagView;
    private RelativeLayout mTalentContentLayout;
    private CircleImageView mTalentHeadImage;
    private TextView mTalentNameView;
    private TextView mTalentContentView;
    private FollowButton mFollowView;

    /**
     * Set only by setTalentData with non-null data; both click targets do nothing while it is
     * null.
     */
    private GetChoicenessReq.TalentListData mData;
    /**
     * The follow state sent to followProcess on each tap; it changes only in setTalentData and
     * updateFollowStatus.
     */
    private boolean mFollowStatus = false;

    public HomeTalentItemView(Context context) {
        super(context);
    }

    public HomeTalentItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeTalentItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getRootViewIds() {
        return R.layout.home_talent_item_view;
    }

    @Override
    public void initChildView(View parent) {
        mTalentTopLineView = parent.findViewById(R.id.talent_top_line_view);
        mTalentTagView = (ImageView) parent.findViewById(R.id.talent_item_img);

        mTalentContentLayout = (RelativeLayout) parent.findViewById(R.id.talent_content_layout);
        mTalentHeadImage = (CircleImageView) parent.findViewById(R.id.talent_head_image);
        mTalentNameView = (TextView) parent.findViewById(R.id.talent_name_view);
        mTalentContentView = (TextView) parent.findViewById(R.id.talent_content_view);
        mFollowView = (FollowButton) parent.findViewById(R.id.follow_view);

        // Only the content area and the follow button get this listener, so the switch in onClick
        // sees just those two ids.
        mTalentContentLayout.setOnClickListener(this);
        mFollowView.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        StatisticsUtil.onClick(v);
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }

        if (mData == null) {
            return;
        }

        switch (v.getId()) {
            case R.id.talent_content_layout:
                StatisticsUtil.onEvent(mContext, "selection", "官方达人点击");
                RouterUtil.openPersonalDynamic(mData.getId());
                break;

            case R.id.follow_view:
                // Guests are sent to login before the follow event is logged, so their taps are
                // not counted as follows.
                if (UserInforUtil.isGuest()) {
                    RouterUtil.openLoginWithFlag(true);
                } else {
                    StatisticsUtil.onEvent(mContext, "selection", "官方达人关注");
                    // The cast holds because this case is reached only from mFollowView, which is
                    // a FollowButton.
                    FollowUtil.followProcess(mContext, mData.getId(), mFollowStatus, (FollowButton) v, this, null, null);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Null data leaves the row unchanged, including earlier content and follow state.
     */
    public void setTalentData(int position, GetChoicenessReq.TalentListData talentListData) {
        if (talentListData != null) {
            mData = talentListData;
            // Non-first rows never reset the divider here, so they keep the layout's own
            // visibility for it.
            if (position == FIRST_ITEM) {
                mTalentTopLineView.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(mTalentTopLineView, View.INVISIBLE);
            }

            ImageUtil.displayImage(talentListData.getIco(), mTalentHeadImage, R.drawable.push);

            // An empty name or description leaves the view's text untouched instead of clearing
            // it.
            if (!TextUtils.isEmpty(talentListData.getNickName())) {
                mTalentNameView.setText(talentListData.getNickName());
            }

            if (!TextUtils.isEmpty(talentListData.getTalentDesc())) {
                mTalentContentView.setText(talentListData.getTalentDesc());
            }

            // no follow button on the current user's own entry
            if (TextUtils.equals(UserInforUtil.getMemberStrId(), talentListData.getId())) {
                // INVISIBLE rather than GONE keeps the button's space, so the user's own row lines
                // up with the others.
                mFollowView.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(mFollowView, View.INVISIBLE);
            } else {
                mFollowView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(mFollowView, View.VISIBLE);
            }

            // The assignment inside the call stores the flag and shows it at once, keeping the
            // field and the button in step.
            mFollowView.setFollow(mFollowStatus = talentListData.getFollow());

            ImageUtil.displayImage(talentListData.getTalentBgPic(), mTalentTagView);
            // The tag image's tap target is reset from the bound entry's skip model on every bind.
            TalentUtil.talentTagClick(mContext, mTalentTagView, talentListData.getSkipModel());
        }
    }

    @Override
    public void updateFollowResource(View followView, boolean follow) {
        // Passes this view along with the button and new state, letting FollowProcessUtil decide
        // how the button is updated.
        FollowProcessUtil.notifyFollowState(this, followView, follow);
    }

    @Override
    public void updateFollowStatus(String userId, boolean follow, boolean hasFans) {
        // Only the follow flag is kept; userId and hasFans are ignored, since this row is bound to
        // a single talent.
        mFollowStatus = follow;
    }

    @Override
    public boolean autoUpdateResource() {
        // The answer comes wholly from FollowProcessUtil for this view.
        return FollowProcessUtil.isFollowProcessAllowed(this);
    }

    @Override
    public boolean checkShowIntroFollowOtherUsers() {
        // Likewise decided by FollowProcessUtil rather than by any state held in this row.
        return FollowProcessUtil.isFollowProcessBlocked(this);
    }
}
