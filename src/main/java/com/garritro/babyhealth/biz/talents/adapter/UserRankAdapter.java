/*
 * Binds ranked users into list rows showing avatar, name, count, a count label and a badge image,
 * with rank marks that differ for the top three. Each row's views are looked up once at inflation
 * and kept in a ViewHolder set as the row's tag. Each bind then sets those views from the current
 * item. rankType is fixed per adapter and only chooses the label beside the count. Tapping a row
 * opens the personal dynamic page of that row's user.
 */
package com.garritro.babyhealth.biz.talents.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.talents.GetUserRankRequest;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.adapter.BaseRefreshAdapter;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class UserRankAdapter extends BaseRefreshAdapter<GetUserRankRequest.UserRank> {

    /**
     * 榜单类型1=粉丝榜/2=获赞榜/3=评论榜/4=收藏榜
     */
    private int rankType;

    /**
     * rankType stays fixed for this adapter's life and is read on every bind to choose the count
     * label.
     */
    public UserRankAdapter(Context context, int rankType) {
        super(context);
        this.rankType = rankType;
    }

    @Override
    public View getContentView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated into parent without attaching, since the list adds it itself. Its
        // views are looked up here once.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.ranking_list_item, parent, false);
            viewHolder = new ViewHolder();
            ViewHolder.setHeadLayout(viewHolder, (RelativeLayout) convertView.findViewById(R.id.head_rl));
            ViewHolder.setRankNumView(viewHolder, (ImageView) convertView.findViewById(R.id.ranking_num_iv));
            ViewHolder.setSortView(viewHolder, (TextView) convertView.findViewById(R.id.sort_tv));
            ViewHolder.setFavourHintView(viewHolder, (TextView) convertView.findViewById(R.id.favour_hint_tv));
            ViewHolder.setTalentView(viewHolder, (ImageView) convertView.findViewById(R.id.talent_iv));
            ViewHolder.setHeadView(viewHolder, (CircleImageView) convertView.findViewById(R.id.head_iv));
            ViewHolder.setNameView(viewHolder, (TextView) convertView.findViewById(R.id.name_tv));
            ViewHolder.setFavourNumView(viewHolder, (TextView) convertView.findViewById(R.id.favour_num_tv));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // A null item returns the row as it is, without rebinding it.
        GetUserRankRequest.UserRank userRank = getItem(position);
        if (userRank == null) {
            return convertView;
        }

        String name = userRank.getNickName();
        String headImg = userRank.getIco();
        int rank = userRank.getRank();
        // String concatenation turns the count into text, so setText does not read it as a
        // resource id.
        String favourNum = "" + userRank.getCount();

        ViewHolder.getNameView(viewHolder).setText(name);
        // Without an image URL the drawable is cleared, so a recycled row does not keep the
        // previous user's avatar.
        if(!TextUtils.isEmpty(headImg)){
            ImageUtil.displayImage(headImg, ViewHolder.getHeadView(viewHolder));
        } else {
            ViewHolder.getHeadView(viewHolder).setImageDrawable(null);
        }

        ViewHolder.getFavourNumView(viewHolder).setText(favourNum);
        // Ranks 1 to 3 show a medal image and a 2 dp border in that rank's colour, and hide the
        // number text. For example, rank 2 gets ranking_no_2 and rank_num_2.
        if (rank == 1) {
            ViewHolder.getRankNumView(viewHolder).setVisibility(View.VISIBLE);
            ViewHolder.getRankNumView(viewHolder).setImageResource(R.drawable.ranking_no_1);

            // dpToPixel converts 2 dp to pixels for the screen density.
            ViewHolder.getHeadView(viewHolder).setBorderWidth(Util.dpToPixel(context, 2));
            ViewHolder.getHeadView(viewHolder).setBorderColor(context.getResources().getColor(R.color.rank_num_1));

            // The VdsAgent call reports the visibility change made just above.
            ViewHolder.getSortView(viewHolder).setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ViewHolder.getSortView(viewHolder), View.GONE);
        } else if (rank == 2) {
            ViewHolder.getRankNumView(viewHolder).setVisibility(View.VISIBLE);
            ViewHolder.getRankNumView(viewHolder).setImageResource(R.drawable.ranking_no_2);

            ViewHolder.getHeadView(viewHolder).setBorderWidth(Util.dpToPixel(context, 2));
            ViewHolder.getHeadView(viewHolder).setBorderColor(context.getResources().getColor(R.color.rank_num_2));

            ViewHolder.getSortView(viewHolder).setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ViewHolder.getSortView(viewHolder), View.GONE);
        } else if (rank == 3) {
            ViewHolder.getRankNumView(viewHolder).setVisibility(View.VISIBLE);
            ViewHolder.getRankNumView(viewHolder).setImageResource(R.drawable.ranking_no_3);

            ViewHolder.getHeadView(viewHolder).setBorderWidth(Util.dpToPixel(context, 2));
            ViewHolder.getHeadView(viewHolder).setBorderColor(context.getResources().getColor(R.color.rank_num_3));

            ViewHolder.getSortView(viewHolder).setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(ViewHolder.getSortView(viewHolder), View.GONE);
        }else if(rank >= 4){
            ViewHolder.getHeadView(viewHolder).setBorderWidth(0);
            ViewHolder.getRankNumView(viewHolder).setVisibility(View.GONE);

            ViewHolder.getSortView(viewHolder).setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(ViewHolder.getSortView(viewHolder), View.VISIBLE);
            ViewHolder.getSortView(viewHolder).setText("" + rank);
        }

        // The label follows rankType, with the same numbering as the comment on the field.
        if (rankType == 1) {
            ViewHolder.getFavourHintView(viewHolder).setText("粉丝");
        }else if(rankType == 2){
            ViewHolder.getFavourHintView(viewHolder).setText("赞");
        }else if(rankType == 3){
            ViewHolder.getFavourHintView(viewHolder).setText("评论");
        }else if(rankType == 4){
            ViewHolder.getFavourHintView(viewHolder).setText("收藏");
        }

        // A missing badge clears the image, so a recycled row does not show the previous user's
        // badge.
        GetUserRankRequest.TalentUserInfo talentTag = userRank.getTalentTag();
        if(talentTag != null){
            ImageUtil.displayImage(talentTag.getTalentBgPic(), ViewHolder.getTalentView(viewHolder));
        } else {
            ViewHolder.getTalentView(viewHolder).setImageDrawable(null);
        }

        // A new listener is set on each bind and captures this row's userRank, so a recycled row
        // opens the user it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                // Double taps are dropped before any navigation.
                if (ButtonClickUtil.isFastDoubleClick(v)) {
                    return;
                }
                // Opens the personal dynamic page of this row's user id through the router.
                RouterUtil.openPersonalDynamic(userRank.getUserId());
            }
        });
        return convertView;
    }

    /**
     * Holds the row's views. The static setters fill them once at inflation, and the static
     * getters read them on every bind.
     */
    static class ViewHolder {
        private RelativeLayout headLayout;

        private ImageView rankNumView;
        private TextView sortView;

        private TextView favourHintView;

        private ImageView talentView;
        private CircleImageView headView;
        private TextView nameView;
        private TextView favourNumView;

        static TextView getFavourNumView(ViewHolder viewHolder) {
            return viewHolder.favourNumView;
        }

        static CircleImageView getHeadView(ViewHolder viewHolder) {
            return viewHolder.headView;
        }

        static TextView getFavourHintView(ViewHolder viewHolder) {
            return viewHolder.favourHintView;
        }

        static TextView getNameView(ViewHolder viewHolder) {
            return viewHolder.nameView;
        }

        static ImageView getRankNumView(ViewHolder viewHolder) {
            return viewHolder.rankNumView;
        }

        static TextView getSortView(ViewHolder viewHolder) {
            return viewHolder.sortView;
        }

        static ImageView getTalentView(ViewHolder viewHolder) {
            return viewHolder.talentView;
        }

        static void setFavourNumView(ViewHolder viewHolder, TextView favourNumView) {
            viewHolder.favourNumView = favourNumView;
        }

        static void setHeadView(ViewHolder viewHolder, CircleImageView headView) {
            viewHolder.headView = headView;
        }

        static void setHeadLayout(ViewHolder viewHolder, RelativeLayout headLayout) {
            viewHolder.headLayout = headLayout;
        }

        static void setFavourHintView(ViewHolder viewHolder, TextView favourHintView) {
            viewHolder.favourHintView = favourHintView;
        }

        static void setNameView(ViewHolder viewHolder, TextView nameView) {
            viewHolder.nameView = nameView;
        }

        static void setRankNumView(ViewHolder viewHolder, ImageView rankNumView) {
            viewHolder.rankNumView = rankNumView;
        }

        static void setSortView(ViewHolder viewHolder, TextView sortView) {
            viewHolder.sortView = sortView;
        }

        static void setTalentView(ViewHolder viewHolder, ImageView talentView) {
            viewHolder.talentView = talentView;
        }
    }
}
