/*
 * Binds talent entries into list rows, each showing a badge image, avatar, name and tags, three
 * counters, up to two children and an optional description. Follow taps go through one shared
 * click listener. It reads the row position from the button's tag, stores the item in pendingItems
 * under its user id and hands the request to FollowUtil with this adapter as listener. The result
 * comes back through updateFollowStatus, which writes the new state into the stored item. The
 * remaining listener methods pass through to FollowProcessUtil.
 */
package com.garritro.babyhealth.biz.talents.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.talents.FindTalents;
import com.garritro.babyhealth.biz.mine.widget.MineItemHelper;
import com.garritro.babyhealth.biz.talent.TalentUtil;
import com.garritro.lib.model.user.Child;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.ui.view.CommonUserInfoView;
import com.garritro.lib.util.BabyDateUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.FollowProcessListener;
import com.garritro.lib.util.FollowProcessUtil;
import com.garritro.lib.util.FollowUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.HashMap;
import java.util.Map;

/**
 * List of talent cards. It also acts as the follow-process listener, tracking each pending follow
 * tap by user id.
 */
public class TalentsAdapter extends BaseRefreshAdapter<FindTalents.Content> implements FollowProcessListener {


    /**
     * Views looked up once when a row is inflated and kept as the row's tag, so a recycled row
     * skips the findViewById calls.
     */
    static class ViewHolder {
        CircleImageView headImage;
        ImageView talentImage;
        CommonUserInfoView userInfoView;
        ImageView followView;
        TextView babyView;
        TextView introduceView;
        TextView fansCountView;
        TextView publishCountView;   //发布数目
        TextView likeCountView;
    }

    private static final int REQUEST_CODE = 177;

    /**
     * The items whose follow button was tapped, by user id. updateFollowStatus writes each result
     * into its own item and removes it.
     */
    private final Map<String, FindTalents.Content> pendingItems = new HashMap<>();

    public TalentsAdapter(Context context) {
        super(context);
    }

    @Override
    public View getContentView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        View view;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.talents_item_view, parent, false);
            viewHolder.headImage = view.findViewById(R.id.head_image);
            viewHolder.talentImage = view.findViewById(R.id.talent_item_img);
            viewHolder.userInfoView = view.findViewById(R.id.talent_item_common_user_info);
            viewHolder.followView = view.findViewById(R.id.follow_view);
            viewHolder.babyView = view.findViewById(R.id.talent_item_baby);
            viewHolder.introduceView = view.findViewById(R.id.talent_item_oneword_introduce);
            viewHolder.fansCountView = view.findViewById(R.id.talent_item_fans_count_view);
            viewHolder.publishCountView = view.findViewById(R.id.talent_item_publish_count);
            viewHolder.likeCountView = view.findViewById(R.id.talent_item_like_count);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) convertView.getTag();
        }

        FindTalents.Content item = getItem(position);
        if (item == null) {
            return view;
        }

        ImageUtil.displayImage(item.getTalentBgPic(), viewHolder.talentImage);
        TalentUtil.talentTagClick(context, viewHolder.talentImage, item.getSkipModel());

        ImageUtil.displayImage(item.getUserHeadImg(), viewHolder.headImage, R.drawable.default_head);

        // The title style and size are set only when a nickname is present. An empty nickname
        // still clears the previous name and tags.
        if (!TextUtils.isEmpty(item.getNickname())) {
            viewHolder.userInfoView.getTitleView().setTextAppearance(R.style.vaccine_color_5);
            viewHolder.userInfoView.getTitleView().setTextSize(15);
            viewHolder.userInfoView.setIsShowTalentTag(false);
        }
        viewHolder.userInfoView.initNameAndTag(false, false, item.getNickname(), item.getUserTags());
        // String.valueOf is needed because setText with a bare int would be read as a string
        // resource id.
        viewHolder.fansCountView.setText(String.valueOf(item.getFansCount()));
        viewHolder.likeCountView.setText(String.valueOf(item.getLikedCount()));
        viewHolder.publishCountView.setText(String.valueOf(item.getAllcount()));

        // Builds at most two lines, one per child, each made of a name, a space and an age or
        // pregnancy-week text.
        final StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < Util.getCount(item.getMemberChilds()); i++) {
            Child baby = Util.getItem(item.getMemberChilds(), i);
            if (baby == null) continue;
            // Indexes 0 and 1 are shown and index 2 breaks out of the loop. For children A, B and
            // C the text is A's line, a line break, then B's line.
            if (i == 0 || i == 1) {
                if (i == 1) {
                    stringBuilder.append(System.lineSeparator());
                }
                if (!TextUtils.isEmpty(baby.getBabyName())) {
                    stringBuilder.append(baby.getBabyName());
                } else {
                    // An empty name falls back to a default chosen by the child's gestation
                    // status.
                    stringBuilder.append(MineItemHelper.getBabyDefaultName(baby.getGestationStatus()));
                }
                stringBuilder.append(" ");
                // Status 0 takes the age from the birthday. Any other status takes the week from
                // the expected date, with both times cut to the start of their day so the time of
                // day does not move the result.
                if (baby.getGestationStatus() == 0) {
                    stringBuilder.append(BabyDateUtil.getCenterBabyBirthday(baby.getBirthday(), System.currentTimeMillis()));
                } else {
                    stringBuilder.append(BabyDateUtil.getPregnantWeek(BabyDateUtil.getDayStartTime(baby.getExpectedDate()),
                            BabyDateUtil.getDayStartTime(System.currentTimeMillis())));
                }
            } else {
                break;
            }
        }
        // Set even when empty, so a recycled row drops the previous item's children.
        viewHolder.babyView.setText(stringBuilder.toString());

        if (!TextUtils.isEmpty(item.getDescription())) {
            viewHolder.introduceView.setText(item.getDescription());
            viewHolder.introduceView.setVisibility(View.VISIBLE);
            // Each visibility change is also reported to VdsAgent.
            VdsAgent.onSetViewVisibility(viewHolder.introduceView, View.VISIBLE);
        } else {
            viewHolder.introduceView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewHolder.introduceView, View.GONE);
        }

        // 如果是自己，隐藏关注
        if (UserInforUtil.getUserId() == item.getUid()) {
            viewHolder.followView.setVisibility(View.GONE);
        } else {
            viewHolder.followView.setVisibility(View.VISIBLE);
            viewHolder.followView.setBackgroundResource(item.isFollow() ? R.drawable.ic_followed : R.drawable.ic_follow);
            // The click listener reads this position back to find the item, so it is set again on
            // every bind of a recycled row.
            viewHolder.followView.setTag(position);
            viewHolder.followView.setOnClickListener(followClickListener);
        }

        return view;
    }

    private View.OnClickListener followClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            StatisticsUtil.onClick(v);

            // Checks run in order: double tap, network, login. Any of them returns before
            // the item is kept as pending, so a rejected tap never leaves a pending item.
            if (ButtonClickUtil.isFastDoubleClick(v)) {
                return;
            }

            if (!Util.hasNetwork(context)) {
                ToastUtil.show(context, R.string.no_network);
                return;
            }

            if (Util.needLogin(context)) {
                return;
            }
            // The tag is the Integer set during binding, and the cast unboxes it.
            int position = (int) v.getTag();
            FindTalents.Content item = getItem(position);
            if (item == null) {
                return;
            }

            // Keyed by the same String.valueOf(uid) that the follow request uses, so
            // updateFollowStatus can find it. A second tap on the same user before the result
            // comes back replaces the earlier entry.
            pendingItems.put(String.valueOf(item.getUid()), item);

            // The item's current follow state goes along with the tapped ImageView and this
            // adapter as listener. The last argument is the unfollow text when the user is already
            // followed, and the follow text otherwise.
            FollowUtil.followProcess(context, String.valueOf(item.getUid()), item.isFollow(), (ImageView) v,
                    TalentsAdapter.this, "follow",
                    item.isFollow() ? "达人列表取消关注成功" : "达人列表关注成功");
        }
    };

    /**
     * followKey must equal the uid string stored by the click listener. The entry is removed on
     * the first result, so a repeat result for the same key finds nothing.
     */
    @Override
    public void updateFollowStatus(String followKey, boolean follow, boolean followOnTarget) {
        // When no tap is pending for followKey this is a no-op. Only the follow flag is stored,
        // and followOnTarget is ignored.
        FindTalents.Content target = pendingItems.remove(followKey);
        if (target != null) {
            target.setFollow(follow);
        }
    }

    /**
     * This and the next two methods hand the decision or update to FollowProcessUtil, passing this
     * adapter.
     */
    @Override
    public boolean autoUpdateResource() {
        return FollowProcessUtil.isFollowProcessAllowed(this);
    }

    @Override
    public boolean checkShowIntroFollowOtherUsers() {
        return FollowProcessUtil.isFollowProcessBlocked(this);
    }

    @Override
    public void updateFollowResource(View v, boolean follow) {
        FollowProcessUtil.notifyFollowState(this, v, follow);
    }
}
