/*
 * Card view showing one ranking board with up to three ranked users. Construction inflates the
 * layout, sizes the card from the screen width and collects each slot's views into parallel lists
 * indexed 0 to 2. initRankItemView then fills slot i from rank i of a CoupRankGroup and sets the
 * title and count units from the group's behavior code. The "more" view opens the full ranking
 * page for that behavior.
 */
package com.garritro.babyhealth.biz.talents;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.talents.GetTalentHome;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 达人排行榜中单个榜单的视图
 */
public class RankItemView extends BaseLinearLayout {
    /**
     * Number of slots in the layout; ranks after the third are ignored.
     */
    private final int RANK_COUNT = 3;

    private Context mContext;

    /**
     * Parallel lists: index i in each list belongs to the same slot, and init() adds them in slot
     * order.
     */
    List<CircleImageView> heads = new ArrayList<>();
    List<ImageView> tags = new ArrayList<>();
    List<TextView> nickNames = new ArrayList<>();
    List<TextView> countViews = new ArrayList<>();
    List<TextView> typeViews = new ArrayList<>();

    private View mMoreView;
    private TextView mTitleView;

    public RankItemView(Context context) {
        this(context, null);
    }

    public RankItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so init() runs once per instance.
     */
    public RankItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.mContext = context;
        init();
    }

    private void init() {
        // With this view as the root, inflate attaches the layout and returns this view itself, so
        // the size below is applied to the card.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_talent_rank_item, this);
        //按设计稿比例计算宽高
        int width = ScreenUtil.getRealWidth(mContext) * 304 / 375;
        UIUtil.setLinearLayoutParams(view, width, width * 212 / 304);

        mMoreView = view.findViewById(R.id.talent_rank_item_more);
        mTitleView = view.findViewById(R.id.talent_rank_item_title);

        // The order of the adds fixes the slot order; index 0 is first place.
        typeViews.add((TextView) view.findViewById(R.id.talent_rank_item_count_type1));
        typeViews.add((TextView) view.findViewById(R.id.talent_rank_item_count_type2));
        typeViews.add((TextView) view.findViewById(R.id.talent_rank_item_count_type3));

        CircleImageView head1 = view.findViewById(R.id.talent_rank_item_user_head1);
        CircleImageView head2 = view.findViewById(R.id.talent_rank_item_user_head2);
        CircleImageView head3 = view.findViewById(R.id.talent_rank_item_user_head3);
        heads.add(head1);
        heads.add(head2);
        heads.add(head3);

        ImageView tag1 = view.findViewById(R.id.talent_rank_item_tag1);
        ImageView tag2 = view.findViewById(R.id.talent_rank_item_tag2);
        ImageView tag3 = view.findViewById(R.id.talent_rank_item_tag3);
        tags.add(tag1);
        tags.add(tag2);
        tags.add(tag3);

        TextView nickName1 = view.findViewById(R.id.talent_rank_item_nickname1);
        TextView nickName2 = view.findViewById(R.id.talent_rank_item_nickname2);
        TextView nickName3 = view.findViewById(R.id.talent_rank_item_nickname3);
        nickNames.add(nickName1);
        nickNames.add(nickName2);
        nickNames.add(nickName3);

        TextView countT1 = view.findViewById(R.id.talent_rank_item_like1);
        TextView countT2 = view.findViewById(R.id.talent_rank_item_like2);
        TextView countT3 = view.findViewById(R.id.talent_rank_item_like3);
        countViews.add(countT1);
        countViews.add(countT2);
        countViews.add(countT3);
    }

    /**
     * A null group leaves the view untouched. Slots beyond the number of ranks are not cleared, so
     * they keep whatever they showed before.
     */
    public void initRankItemView(GetTalentHome.CoupRankGroup group){
        if(group == null){
            return;
        }
        mTitleView.setText(getTitleByRankType(group.getBehavior()));
        // When the count is not positive, only the title is set; no slot or "more" click handler
        // is bound.
        int count = Util.getCount(group.getRanks());
        if(count > 0){
            // The loop stops at the smaller of the rank count and 3. For example, 5 ranks fill 3
            // slots and 2 ranks fill 2.
            for (int i = 0; i < count && i < RANK_COUNT; i++) {
                // Every filled slot gets the same unit label, derived from the behavior code.
                Util.getItem(typeViews, i).setText(getCountTypeByRankType(group.getBehavior()));
                GetTalentHome.Rank rank = Util.getItem(group.getRanks(), i);
                if(rank != null) {
                    CircleImageView head = Util.getItem(heads, i);
                    if(head != null) {
                        ImageUtil.displayImage(rank.getIco(), head, R.drawable.default_head);
                        // The lambda captures this iteration's rank, so each head opens its own
                        // user's page.
                        head.setOnClickListener(new WithoutDoubleClickCheckListener(v -> RouterUtil.openPersonalDynamic(rank.getUserId())));
                    }

                    // Without a talent tag, the slot's tag image is left as it was.
                    if(rank.getTalentTag() != null){
                        ImageView tag = Util.getItem(tags, i);
                        if(tag != null) {
                            ImageUtil.displayImage(rank.getTalentTag().getTalentBgPic(), tag);
                        }
                    }

                    TextView t = Util.getItem(nickNames, i);
                    if(t != null) {
                        t.setText(rank.getNickName());
                    }

                    TextView count2 = Util.getItem(countViews, i);
                    if(count2 != null) {
                        count2.setText(rank.getStrCount());
                    }
                }
            }

            // Bound only when there is at least one rank; it passes the behavior code to
            // RouterUtil.openToolRank.
            mMoreView.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
                if(mContext != null) {
                    RouterUtil.openToolRank(group.getBehavior());
                }
            }));
        }
    }

    /**
     * Maps behavior codes 1 to 4 to yesterday's fans, likes, comments and favorites board titles;
     * any other code gives an empty title.
     */
    private String getTitleByRankType(int type) {
        String title = "";
        switch (type) {
            case 1:
                title = "昨日粉丝榜";
                break;
            case 2:
                title = "昨日获赞榜";
                break;
            case 3:
                title = "昨日评论榜";
                break;
            case 4:
                title = "昨日收藏榜";
                break;
            default:
                break;
        }
        return title;
    }


    /**
     * Gives the unit label shown with each user's count, using the same codes 1 to 4 as the title;
     * any other code gives an empty string.
     */
    private String getCountTypeByRankType(int type) {
        String title = "";
        switch (type) {
            case 1:
                title = "粉丝";
                break;
            case 2:
                title = "赞";
                break;
            case 3:
                title = "评论";
                break;
            case 4:
                title = "收藏";
                break;
            default:
                break;
        }
        return title;
    }
}
