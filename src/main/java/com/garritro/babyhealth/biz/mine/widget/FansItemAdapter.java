/*
 * Builds the rows for follow and fan lists and handles their two click actions. getContentView
 * binds each Follow through data binding, fills in the member's name and labels, and shows up to
 * two children's ages or pregnancy weeks. It then tags the clickable views with the row position
 * for the shared click listeners. A tap on the row opens the member's personal page. A tap on the
 * follow text stores the row in pendingFollow and hands off to FollowUtil.followProcess with this
 * adapter as listener. When updateFollowStatus reports a result for that member, the flag is
 * updated, a follow-update broadcast is sent and pendingFollow is cleared.
 */
package com.garritro.babyhealth.biz.mine.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.user.FollowUsers;
import com.garritro.babyhealth.databinding.FollowFansItemBinding;
import com.garritro.lib.model.user.Child;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.util.BabyDateUtil;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.FollowProcessListener;
import com.garritro.lib.util.FollowProcessUtil;
import com.garritro.lib.util.FollowUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.Collections;

public class FansItemAdapter extends BaseRefreshAdapter<FollowUsers.Follow> implements FollowProcessListener {

    /**
     * One listener is shared by every row. It finds the row from the Integer position that
     * getContentView stored as the view's tag, and it drops rapid repeat clicks.
     */
    private View.OnClickListener followClickListener = view -> {
        VdsAgent.lambdaOnClick(view);
        if(!ButtonClickUtil.isFastDoubleClick(view)) {
            FollowUsers.Follow follow = getItem((Integer) view.getTag());
            if (follow != null) {
                processFollow(view, follow);
            }
        }
    };

    /**
     * The row whose follow request is in progress. processFollow sets it, and it is cleared once
     * updateFollowStatus has applied a result for its member.
     */
    private FollowUsers.Follow pendingFollow = null;

    private View.OnClickListener memberClickListener = view -> {
        VdsAgent.lambdaOnClick(view);
        if(!ButtonClickUtil.isFastDoubleClick(view)) {
            if(!Util.hasNetwork(context)){
                ToastUtil.show(context, R.string.no_network);
                return;
            }
            FollowUsers.Follow follow = getItem((Integer) view.getTag());
            if (follow != null && follow.getMember() != null) {
                RouterUtil.openPersonalDynamicWithTab(follow.getMember().getId(), follow.getMember().getNickName(), 3000);
            }
        }
    };

    static class ViewHolder {

        private FollowFansItemBinding binding;

        public ViewHolder(FollowFansItemBinding binding) {
            this.binding = binding;
        }

        public void bind(FollowUsers.Follow follow) {
            binding.setFollow(follow);
            // Applies the binding at once rather than on the next frame, so the bound values are
            // in place before getContentView sets text and visibility by hand below.
            binding.executePendingBindings();
        }

        static FollowFansItemBinding getBinding(ViewHolder viewHolder) {
            return viewHolder.binding;
        }
    }

    public FansItemAdapter(Context context) {
        super(context);
    }

    @Override
    public View getContentView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {

            FollowFansItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.follow_fans_item, parent, false);
            convertView = binding.getRoot();

            viewHolder = new ViewHolder(binding);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final FollowUsers.Follow follow = getItem(position);
        if (follow != null) {

            viewHolder.bind(follow);
            // Children are shown unless identity data is present with a level above 1. For
            // example, level 2 hides them and clears the time text, while level 1, level 0 or
            // missing data shows them.
            boolean containSelf = true;
            FollowUsers.FollowUserInfo memberIdentityAndLabels = follow.getUserIdentityAndLabels();
            if (memberIdentityAndLabels != null){
                containSelf = memberIdentityAndLabels.getLevel() >1 ? false : true;
                FollowUsers.Fans fans = follow.getMember();
                ViewHolder.getBinding(viewHolder).userInfoView.initNameAndTag(false,false,fans == null ? "": fans.getNickName(),memberIdentityAndLabels.getUserLabels());
            }

            if(containSelf && Util.getCount(follow.getMemberChilds()) > 0) {
                // Sorts the member's own child list in place with the operands swapped (o2 before
                // o1). updateFollowStatus later reads the same list when it picks the first two
                // birthdays, so it sees this order.
                Collections.sort(follow.getMemberChilds(), (o1, o2) -> Util.longCompare(o2.getBirthday(), o1.getBirthday()));

                String updateTime;
                // The index counts list positions, not shown children, so a null entry still uses
                // up slot 0 or 1. Slot 0 fills timeText and hides statusText, and slot 1 shows
                // statusText. The loop stops at slot 2, so with three children only the first two
                // appear.
                for (int i = 0; i < follow.getMemberChilds().size(); i++) {
                    Child child = follow.getMemberChilds().get(i);
                    if(child == null){
                        continue;
                    }
                    if(child.isGestation()){
                        // For an expected child, both the expected date and the current time pass
                        // through getDayStartTime before the week text is built. For a born child,
                        // the raw birthday and current time are used.
                        updateTime = BabyDateUtil.getPregnantWeek(BabyDateUtil.getDayStartTime(child.getExpectedDate()), BabyDateUtil.getDayStartTime(DateTimeUtil.getCurrentTimestamp()));
                    }else{
                        updateTime = BabyDateUtil.getCenterBabyBirthday(child.getBirthday(), DateTimeUtil.getCurrentTimestamp());
                    }

                    if (i == 0) {
                        ViewHolder.getBinding(viewHolder).timeText.setText(String.format("%s %s", child.getBabyName(), updateTime));
                        ViewHolder.getBinding(viewHolder).statusText.setVisibility(View.GONE);
                        VdsAgent.onSetViewVisibility(ViewHolder.getBinding(viewHolder).statusText, View.GONE);
                    } else if (i == 1) {
                        ViewHolder.getBinding(viewHolder).statusText.setVisibility(View.VISIBLE);
                        VdsAgent.onSetViewVisibility(ViewHolder.getBinding(viewHolder).statusText, View.VISIBLE);
                        ViewHolder.getBinding(viewHolder).statusText.setText(String.format("%s %s", child.getBabyName(), updateTime));
                    } else {
                        break;
                    }
                }

            }else{
                ViewHolder.getBinding(viewHolder).statusText.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(ViewHolder.getBinding(viewHolder).statusText, View.GONE);
                ViewHolder.getBinding(viewHolder).timeText.setText("");
            }
        }

        // The tags are reset on every call because row views are recycled and the shared listeners
        // read the position from them.
        ViewHolder.getBinding(viewHolder).avatar.setTag(position);
        ViewHolder.getBinding(viewHolder).descText.setTag(position);
        ViewHolder.getBinding(viewHolder).container.setTag(position);

        ViewHolder.getBinding(viewHolder).container.setOnClickListener(memberClickListener);

        ViewHolder.getBinding(viewHolder).descText.setOnClickListener(followClickListener);

        return convertView;
    }


    private void processFollow(View view, FollowUsers.Follow follow) {
        // This check runs before pendingFollow is set, so an offline click leaves any earlier
        // pending row in place.
        if (!Util.hasNetwork(context)) {
            ToastUtil.show(context, R.string.no_network);
            return;
        }

        pendingFollow = follow;

        if (null != follow && follow.getMember() != null) {
            // Passes the member id as text, the row's current follow state, the clicked view and
            // this adapter as listener, along with the string "follow_fans".
            FollowUtil.followProcess(context, String.valueOf(follow.getMember().getId()), follow.isFollow(), view, this, "follow_fans", null);
        }
    }

    @Override
    public boolean checkShowIntroFollowOtherUsers() {
        return FollowProcessUtil.isFollowProcessBlocked(this);
    }

    @Override
    public boolean autoUpdateResource() {
        return FollowProcessUtil.isFollowProcessAllowed(this);
    }

    @Override
    public void updateFollowResource(View view, boolean follow) {
        FollowProcessUtil.notifyFollowState(this, view, follow);
    }

    @Override
    public void updateFollowStatus(String uid, boolean follow, boolean broadCast) {
        // The result goes to pendingFollow only when uid matches its member id, and nothing
        // happens if its member is null.
        if (pendingFollow != null && pendingFollow.getMember() != null
                && String.valueOf(pendingFollow.getMember().getId()).equals(uid)) {
            pendingFollow.setIsFollow(follow);

            // Joins up to two children's birthdays with "##". Birthdays 1600 and 1500 give
            // "1600##1500", one child gives "1600" and no children give an empty string. The order
            // is whatever the list holds after any sort in getContentView.
            StringBuilder a = new StringBuilder();

            for (int i = 0; i < Util.getCount(pendingFollow.getMemberChilds()); i++) {
                if (i == 0) {
                    a.append(pendingFollow.getMemberChilds().get(0).getBirthday());
                } else if (i == 1) {
                    a.append("##").append(pendingFollow.getMemberChilds().get(1).getBirthday());
                }
            }

            // Sends 1 for followed and 2 for unfollowed, together with the member's id, icon,
            // birthdays and nickname.
            BaseBroadcastUtil.sendBroadcastUpdateFollow(context, pendingFollow.getMember().getId(),
                    pendingFollow.getMember().getIco(), a.toString(), pendingFollow.getMember().getNickName(),follow ? 1 : 2);

            // Once this is cleared, a later callback for the same uid is ignored until another
            // click sets a new pending row.
            pendingFollow = null;
        }
    }
}
