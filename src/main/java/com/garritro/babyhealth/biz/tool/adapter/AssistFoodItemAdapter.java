/*
 * Binds a two-level expandable list in which each group is a TypeListBean with a type header and
 * each child is a MenuBean from that group's list. Each child row shows a title, a subtitle, a
 * score out of 10 drawn as five stars, and three buttons whose highlighting reflects the bean's
 * status. Clicking a button calls remarkMenu, which sends RemarkPrepareMenuApi with the chosen or
 * cleared status. On an accepted response it writes the new status into the same MenuBean,
 * restyles the row and posts AssistFoodMenuChangeEvent. getChild and getChildrenCount both read
 * through getGroup, so a null group or list gives no children.
 */
package com.garritro.babyhealth.biz.tool.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.tool.AssistFoodMenuListApi;
import com.garritro.babyhealth.api.tool.RemarkPrepareMenuApi;
import com.garritro.babyhealth.biz.tool.AssistFoodMenuChangeEvent;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.ui.adapter.BaseExpandableListAdapter;
import com.garritro.lib.ui.skin.SkinCompatResources;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class AssistFoodItemAdapter extends BaseExpandableListAdapter<AssistFoodMenuListApi.TypeListBean> {

    /**
     * Star kinds passed to createStarView: full, half and empty.
     */
    private static final int TYPE_ONE = 1;
    private static final int TYPE_TWO = 2;
    private static final int TYPE_THREE = 3;

    public AssistFoodItemAdapter(Context context) {
        super(context);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        AssistFoodMenuListApi.TypeListBean typeItem = (AssistFoodMenuListApi.TypeListBean) getGroup(groupPosition);
        // Returns null for a null group, a null list or a position past the end of the list;
        // getChildView and remarkMenu both fetch their bean through this method.
        if (typeItem != null && typeItem.getList() != null && childPosition < typeItem.getList().size()) {
            return typeItem.getList().get(childPosition);
        } else {
            return null;
        }
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        AssistFoodMenuListApi.TypeListBean typeItem = (AssistFoodMenuListApi.TypeListBean) getGroup(groupPosition);
        // A null group counts as zero children; otherwise the list size comes from Util.getCount.
        return typeItem == null ? 0 : Util.getCount(typeItem.getList());
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final AssistFoodPreViewHolder viewHolder;
        // The AssistFoodPreViewHolder constructor stores itself as the view's tag, so a recycled
        // view can be cast back in the else branch.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_assist_food_pre, null);
            viewHolder = new AssistFoodPreViewHolder(convertView);
        } else {
            viewHolder = (AssistFoodPreViewHolder) convertView.getTag();
        }

        // The separator line is hidden only above the first child of each group.
        viewHolder.topLineView.setVisibility(childPosition == 0 ? View.GONE : View.VISIBLE);
        final AssistFoodMenuListApi.MenuBean menuBean = (AssistFoodMenuListApi.MenuBean) getChild(groupPosition, childPosition);
        if (menuBean != null) {
            viewHolder.nameText.setText(menuBean.getTitle());
            viewHolder.descText.setText(menuBean.getSubTitle());
            final int groupPos = groupPosition;
            // Listeners are replaced on every bind so that a recycled row acts on its current
            // position. After the fast-double-click guard, each of the three buttons passes its
            // own status code (0 buy, 1 not required, 2 already stored) to remarkMenu.
            viewHolder.buyText.setOnClickListener(new View.OnClickListener() {
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    StatisticsUtil.onClick(v);
                    if (ButtonClickUtil.isFastDoubleClick(v)) {
                        return;
                    }
                    remarkMenu(viewHolder, groupPos, childPosition, 0);
                }
            });
            viewHolder.notRequiredText.setOnClickListener(new View.OnClickListener() {
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    StatisticsUtil.onClick(v);
                    if (ButtonClickUtil.isFastDoubleClick(v)) {
                        return;
                    }
                    remarkMenu(viewHolder, groupPos, childPosition, 1);
                }
            });
            viewHolder.alreadyStoreText.setOnClickListener(new View.OnClickListener() {
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    StatisticsUtil.onClick(v);
                    if (ButtonClickUtil.isFastDoubleClick(v)) {
                        return;
                    }
                    remarkMenu(viewHolder, groupPos, childPosition, 2);
                }
            });
            // Statuses outside 0 to 3 change no styling.
            applyStatusStyle(viewHolder, menuBean.getStatus());
            float recommend = 0;
            try {
                // A null or non-numeric score throws, the exception is caught and the score stays
                // 0, which shows as "0.0" with five empty stars.
                recommend = Float.valueOf(menuBean.getRecommend());
            } catch (Exception e) {
                e.printStackTrace();
            }
            viewHolder.gradeText.setText("" + recommend);
            // The score is out of 10 at two points per star. For 7.3, fullStarNum = 3 and
            // rawPercent = round(1.3) = 1, which gives three full, one half and one empty star.
            // For 7.8, round(1.8) = 2 rounds up to four full stars and one empty. For 6.2,
            // round(0.2) = 0 gives three full stars and two empty.
            int fullStarNum = (int) (recommend / 2.0f);
            int rawPercent = Math.round(recommend - fullStarNum * 2);
            if (rawPercent == 2) {
                fullStarNum++;
            }
            // Stars are rebuilt from scratch because a recycled row's layout still holds the
            // previous item's stars.
            viewHolder.gradeLayout.removeAllViews();
            for (int i = 0; i < fullStarNum; i++) {
                ImageView starView = createStarView(TYPE_ONE);
                viewHolder.gradeLayout.addView(starView);
            }
            if (rawPercent == 1) {
                ImageView starView = createStarView(TYPE_TWO);
                // The half star is counted here so that the empty-star count below fills the row
                // up to five.
                fullStarNum++;
                viewHolder.gradeLayout.addView(starView);
            }
            // For scores up to 10, full, half and empty stars total five. Above 10 this count is
            // negative, so the loop adds no empty stars.
            int emptyStarNum = 5 - fullStarNum;
            for (int i = 0; i < emptyStarNum; i++) {
                ImageView starView = createStarView(TYPE_THREE);
                viewHolder.gradeLayout.addView(starView);
            }
        }
        return convertView;
    }

    private ImageView createStarView(int type) {
        ImageView starView = new ImageView(context);
        // TYPE_ONE gives a full star and TYPE_TWO a half star; any other value gives an empty
        // star.
        int resId = type == TYPE_ONE ? R.drawable.star_selected : type == TYPE_TWO ? R.drawable.star_half_selected : R.drawable.star_unselected;
        starView.setImageResource(resId);
        // A left margin of 1dp separates adjacent stars.
        UIUtil.setRelativeLayoutMargin(starView, Util.dpToPixel(context, 1), 0, 0, 0);
        return starView;
    }

    /**
     * Statuses 0, 1 and 2 highlight the buy, not-required and already-stored button respectively.
     * The highlighted button gets title_indicator_tint_night text on the c8 background, and the
     * other two get c4 text on the c3 background. Status 3 highlights none of them.
     */
    private void applyStatusStyle(AssistFoodPreViewHolder viewHolder, int status) {
        switch (status) {
            case 0:
                setItemTextColors(viewHolder, R.color.title_indicator_tint_night, R.color.c4, R.color.c4);
                setItemBackgrounds(viewHolder, R.drawable.shape_corner16_with_c8_bg, R.drawable.shape_corner16_witch_c3_bg, R.drawable.shape_corner16_witch_c3_bg);
                break;
            case 1:
                setItemTextColors(viewHolder, R.color.c4, R.color.title_indicator_tint_night, R.color.c4);
                setItemBackgrounds(viewHolder, R.drawable.shape_corner16_witch_c3_bg, R.drawable.shape_corner16_with_c8_bg, R.drawable.shape_corner16_witch_c3_bg);
                break;
            case 2:
                setItemTextColors(viewHolder, R.color.c4, R.color.c4, R.color.title_indicator_tint_night);
                setItemBackgrounds(viewHolder, R.drawable.shape_corner16_witch_c3_bg, R.drawable.shape_corner16_witch_c3_bg, R.drawable.shape_corner16_with_c8_bg);
                break;
            case 3:
                setItemTextColors(viewHolder, R.color.c4, R.color.c4, R.color.c4);
                setItemBackgrounds(viewHolder, R.drawable.shape_corner16_witch_c3_bg, R.drawable.shape_corner16_witch_c3_bg, R.drawable.shape_corner16_witch_c3_bg);
                break;
            default:
                break;
        }
    }

    /**
     * The three colour resource ids apply in button order (buy, not required, already stored) and
     * are resolved through SkinCompatResources.getInstance().
     */
    private void setItemTextColors(AssistFoodPreViewHolder viewHolder, int status0, int status1, int status2) {
        viewHolder.buyText.setTextColor(SkinCompatResources.getInstance().getColor(status0));
        viewHolder.notRequiredText.setTextColor(SkinCompatResources.getInstance().getColor(status1));
        viewHolder.alreadyStoreText.setTextColor(SkinCompatResources.getInstance().getColor(status2));
    }

    /**
     * Uses the same button order as setItemTextColors, but with drawable resource ids.
     */
    private void setItemBackgrounds(AssistFoodPreViewHolder viewHolder, int status0, int status1, int status2) {
        viewHolder.buyText.setBackgroundResource(status0);
        viewHolder.notRequiredText.setBackgroundResource(status1);
        viewHolder.alreadyStoreText.setBackgroundResource(status2);
    }

    /**
     * Sends a new status for one child row to the server and, on an accepted response, updates the
     * row. It returns without a request when Util.needLogin reports true.
     */
    private void remarkMenu(AssistFoodPreViewHolder viewHolder, int groupPosition, int childPosition, int status) {
        if (Util.needLogin(context)) {
            return;
        }
        // The bean is read again by position at click time, so it comes from the group data the
        // adapter holds at that moment.
        final AssistFoodMenuListApi.MenuBean menuBean = (AssistFoodMenuListApi.MenuBean) getChild(groupPosition, childPosition);
        final int newStatus;
        // Tapping the button that is already active clears the mark. For example, status 1 with
        // click 1 sends 3 (nothing highlighted), while click 0 on status 1 sends 0.
        if (status == menuBean.getStatus()) {
            newStatus = 3;
        } else {
            newStatus = status;
        }
        RemarkPrepareMenuApi api = new RemarkPrepareMenuApi(menuBean.getId(), newStatus);
        final AssistFoodPreViewHolder holder = viewHolder;
        api.request(context, new APIBase.ResponseListener<RemarkPrepareMenuApi.RemarkPrepareMenuRes>() {
            @Override
            public void onSuccess(RemarkPrepareMenuApi.RemarkPrepareMenuRes data, String url, String cacheKey, String cachePresistTime, boolean cached) {
                // The bean, the row style and the subtitle change only when this check passes: the
                // response flag cached is true, the data and its PrepareMenuBean are non-null, and
                // a holder exists. Otherwise local state stays as it was.
                if (cached && data != null && data.getPrepareMenuBean() != null && holder != null) {
                    menuBean.setStatus(newStatus);
                    // The holder captured at click time is restyled directly, without a full list
                    // refresh.
                    applyStatusStyle(holder, newStatus);
                    // The subtitle is replaced with the one the server returned.
                    holder.descText.setText(data.getPrepareMenuBean().getSubTitle());
                    AssistFoodMenuChangeEvent.create().postEvent();
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {

            }

            @Override
            public void onFailureWithException(String url, Exception e) {
                // Exceptions are passed to ResponseErrorNotifier together with this listener and
                // the request url.
                ResponseErrorNotifier.notifyError((APIBase.ResponseListener<?>)this, url, e);
            }
        });
    }

    /**
     * Holds the child row's views. The constructor looks each one up once and tags the row with
     * the holder.
     */
    public class AssistFoodPreViewHolder {
        View topLineView;
        TextView gradeText;
        TextView hintText;
        TextView nameText;
        TextView descText;
        TextView buyText;
        TextView notRequiredText;
        TextView alreadyStoreText;
        LinearLayout buyStatusLayout;
        LinearLayout gradeLayout;

        public AssistFoodPreViewHolder(View view) {
            gradeLayout = view.findViewById(R.id.grade_ll);
            buyStatusLayout = view.findViewById(R.id.buy_status_ll);
            topLineView = view.findViewById(R.id.top_line_view);
            gradeText = view.findViewById(R.id.grade_tv);
            hintText = view.findViewById(R.id.hint_tv);
            nameText = view.findViewById(R.id.name_tv);
            descText = view.findViewById(R.id.desc_tv);
            buyText = view.findViewById(R.id.buy_tv);
            notRequiredText = view.findViewById(R.id.not_required_tv);
            alreadyStoreText = view.findViewById(R.id.already_store_tv);
            view.setTag(this);
        }
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Group rows cache their views in a GroupHolder stored as the view tag, in the same way as
        // child rows.
        GroupHolder groupHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.predelivery_package_group_item, null);
            groupHolder = new GroupHolder();
            groupHolder.marginView = convertView.findViewById(R.id.predelivery_package_group_item_marginview);
            groupHolder.typeText = (TextView) convertView.findViewById(R.id.predelivery_package_group_item_type);
            groupHolder.dividerView = convertView.findViewById(R.id.predelivery_package_group_item_divider);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }
        AssistFoodMenuListApi.TypeListBean typeBean = (AssistFoodMenuListApi.TypeListBean) getGroup(groupPosition);
        String type = typeBean != null ? typeBean.getType() : "";

        // A group with a missing or empty type hides its margin, header text and divider.
        // Otherwise all three are shown, except that the top margin is hidden above the first
        // group.
        if (!TextUtils.isEmpty(type)) {
            if (groupPosition == 0) {
                groupHolder.marginView.setVisibility(View.GONE);
            } else {
                groupHolder.marginView.setVisibility(View.VISIBLE);
            }
            groupHolder.typeText.setVisibility(View.VISIBLE);
            groupHolder.dividerView.setVisibility(View.VISIBLE);
            if (typeBean != null) {
                groupHolder.typeText.setText(type);
            }
        } else {
            groupHolder.marginView.setVisibility(View.GONE);
            groupHolder.typeText.setVisibility(View.GONE);
            groupHolder.dividerView.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class GroupHolder {
        View marginView;
        TextView typeText;
        View dividerView;
    }
}
