/*
 * Renders one mixed list of feed entries (type 0), comments (type 1), likers (type 2) and gifts
 * (any other type) on top of FeedAdapter, and shows a single placeholder row when there is no
 * data. getCount never drops below one, and getItemViewType switches every position between the
 * placeholder type and the data type depending only on whether any data exists. getView therefore
 * either inflates a fresh placeholder or reuses a holder-backed row, hiding every section before
 * showing the one that matches the item. The adapter is also the comment rows' interceptor, so
 * their like and discussion actions come back through intercept, which consults the member flag
 * and the host activity. A pending flag lets callers batch changes: notifyDataSetChanged is
 * dropped while it is set and runs once when it is cleared.
 */
package com.garritro.babyhealth.biz.coup.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.gift.GetMyGiftList;
import com.garritro.babyhealth.api.liked.GetLikedGuyList;
import com.garritro.babyhealth.api.socialgraph.Feed;
import com.garritro.babyhealth.biz.audio.AudioKnowledgeActivity;
import com.garritro.babyhealth.biz.coup.CoupPagerActivity;
import com.garritro.babyhealth.biz.coup.model.CoupCommentLikedData;
import com.garritro.babyhealth.databinding.FragmentKnowledgeCoupItemBinding;
import com.garritro.lib.comment.model.Comment;
import com.garritro.lib.comment.widget.CommentInterceptor;
import com.garritro.lib.comment.widget.CommentInterceptorUtils;
import com.garritro.lib.comment.widget.CommentItemView;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

public class CoupDetailListAdapter extends FeedAdapter<CoupCommentLikedData> implements CommentInterceptor {

    private static final String TAG = "CoupDetailListAdapter";

    /**
     * Defaults to true; when false, intercept returns true for every type not already answered by
     * the CoupPagerActivity check.
     */
    private boolean member = true;

    /**
     * Handed to each comment row's CommentItemView; stays null until setModuleCode is called.
     */
    private String moduleCode;

    private boolean showBottomLine = false;

    /**
     * Hides the placeholder's no-data layout, and when sourcePage is "audio" it makes data rows
     * INVISIBLE so they keep their space.
     */
    private boolean hideWhenAudio = false;

    /**
     * When false, the placeholder's height is forced to 1; when true, the default, the inflated
     * layout height is kept.
     */
    private boolean collapseEmptyView = true;

    private boolean pendingRefresh = false;

    public CoupDetailListAdapter(Context context) {
        super(context);
    }

    public CoupDetailListAdapter(Context context,String sourcePage) {
        super(context);
        // sourcePage is inherited; it is passed to comment rows as their statistic event and
        // compared with "audio" in getView.
        this.sourcePage = sourcePage;
    }

    @Override
    protected Feed getFeed(int position) {
        CoupCommentLikedData data = getItem(position);
        if(data != null && data.getType() == 0){
            return data.getFeed();
        }
        return null;
    }

    @Override
    public boolean intercept(int type) {
        LogUtil.i(TAG, "isNeedIntercept type[" + type + "] mContext[" + context + "]");
        if (type == 1) {
            if (context instanceof CoupPagerActivity) {
                return ((CoupPagerActivity)context).canShareCoup();
            }
        }
        if (!member) {
            if (context instanceof AudioKnowledgeActivity) {
                if (type == 0) {
                    ((AudioKnowledgeActivity)context).showTipDialog("成为会员后才能点赞哦");
                } else {
                    ((AudioKnowledgeActivity)context).showTipDialog("成为会员后才能参与讨论哦");
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public CoupCommentLikedData getItem(int position) {
        return Util.getItem(items, position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it is not stable when items are inserted or removed.
        return position;
    }

    /**
     * The real number of data items, unlike getCount, which reports one placeholder row for an
     * empty list.
     */
    public int getDataCount() {
        return Util.getCount(items);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getCount() {
        // An empty list still yields one row so the placeholder can be drawn: 0 items gives 1, and
        // 3 items gives 3.
        return Util.getCount(items) > 0 ? Util.getCount(items) : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The result does not depend on position: every row is type 1 when data exists, and the
        // single row is type 0 when it does not. Both values must stay below getViewTypeCount.
        return getDataCount() > 0 ? 1 : 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        int type = getItemViewType(position);
        if (type == 0) {
            // The placeholder is inflated anew on every call and the recycled view is ignored.
            View emptyView = LayoutInflater.from(context).inflate(
                    R.layout.lib_comment_no_data, parent, false);
            if (!collapseEmptyView) {
                // Inflating against the parent with attachToRoot false gives the parent's layout
                // params, which is why the AbsListView cast holds.
                AbsListView.LayoutParams params = (AbsListView.LayoutParams) emptyView.getLayoutParams();
                params.height = 1;
            }
            // Only the inner layout is hidden; the placeholder row itself stays in the list.
            if (BaseApplication.isCommunityOff() || hideWhenAudio) {
                emptyView.findViewById(R.id.no_data_layout).setVisibility(View.GONE);
            }
            return emptyView;
        }
        ViewHolder viewHolder;

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.coup_comment_liked_item, parent,false);
            viewHolder = new ViewHolder();
            viewHolder.emptyLayout = (LinearLayout) view.findViewById(R.id.coup_item_empty_layout);
            viewHolder.topTitleText = (TextView) view.findViewById(R.id.coup_item_top_title);
            viewHolder.commentItem = (CommentItemView) view.findViewById(R.id.list_item);
            viewHolder.likerLayout = view.findViewById(R.id.likerlayout);
            viewHolder.headImage = (ImageView) view.findViewById(R.id.head);
            viewHolder.nameText = (TextView) view.findViewById(R.id.name);
            viewHolder.divider = view.findViewById(R.id.divider);
            viewHolder.feedBinding = FragmentKnowledgeCoupItemBinding.bind(view.findViewById(R.id.feed_layout));
            viewHolder.giftLayout = view.findViewById(R.id.gift_layout);
            viewHolder.giftCover = (ImageView) view.findViewById(R.id.gift_cover);
            viewHolder.userNameText = (TextView) view.findViewById(R.id.user_name);
            viewHolder.giftNameText = (TextView) view.findViewById(R.id.gift_name);
            viewHolder.giftTimeText = (TextView) view.findViewById(R.id.gift_time);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        CoupCommentLikedData data = getItem(position);
        // A recycled view may have shown a different row type, so every section, the row click
        // listener and the extra layout are reset before the current type is shown.
        if (data != null) {
            viewHolder.commentItem.setVisibility(View.GONE);
            viewHolder.likerLayout.setVisibility(View.GONE);
            viewHolder.divider.setVisibility(View.GONE);
            viewHolder.giftLayout.setVisibility(View.GONE);
            viewHolder.feedBinding.getRoot().setVisibility(View.GONE);
            viewHolder.emptyLayout.removeAllViews();
            view.setOnClickListener(null);
            view.setClickable(false);
            // The title shows only when the flag is set and the content is not empty.
            if(data.isShowTopTitle() && Util.isNotEmpty(data.getTopTitleContent())){
                viewHolder.topTitleText.setVisibility(View.VISIBLE);
                viewHolder.topTitleText.setText(data.getTopTitleContent());
            }else{
                viewHolder.topTitleText.setVisibility(View.GONE);
            }
            int itemType = data.getType();
            if (itemType == 0) {
                viewHolder.feedBinding.getRoot().setVisibility(View.VISIBLE);
                Feed feed = data.getFeed();
                if (feed != null) {
                    bindItem(position, feed, viewHolder.feedBinding, false);
                }
            } else if (itemType == 1) {
                Comment comment = data.getComment();
                viewHolder.commentItem.setVisibility(View.VISIBLE);
                if (sourcePage != null) {
                    viewHolder.commentItem.setStatisticEvent(sourcePage);
                }
                if (comment != null) {
                    viewHolder.commentItem.setSupportLike(true);
                    viewHolder.commentItem.setIsShowTalentTag(true);
                    viewHolder.commentItem.setModuleCode(moduleCode);
                    // Routing the row's actions through this adapter makes them reach intercept
                    // and onCommentAction.
                    viewHolder.commentItem.setInterceptor(this);
                    viewHolder.commentItem.setCanDelete(myPage);
                    // The last-row flag compares against the data count: with 5 items, only
                    // position 4 passes true.
                    viewHolder.commentItem.updateViewByData(comment, position == (getDataCount() - 1), showBottomLine, true, getDataCount());
                }
            } else if (itemType == 2) {
                viewHolder.likerLayout.setVisibility(View.VISIBLE);
                viewHolder.divider.setVisibility(View.VISIBLE);
                GetLikedGuyList.Liker liker = data.getLiker();
                if (liker != null) {
                    ImageUtil.displayImage(liker.getAvatar(), viewHolder.headImage, R.drawable.default_head);
                    viewHolder.nameText.setText(liker.getNickName());
                    // The listener is replaced on each bind, so the tap opens the profile of the
                    // liker now shown.
                    viewHolder.likerLayout.setOnClickListener(new WithoutDoubleClickCheckListener(v -> openLikerProfile(liker, v)));
                }
            } else {
                // Any type other than 0, 1 or 2 is drawn as a gift.
                viewHolder.giftLayout.setVisibility(View.VISIBLE);
                viewHolder.divider.setVisibility(View.GONE);
                GetMyGiftList.Gift giftInfo = data.getGiftInfo();
                if (giftInfo != null) {
                    ImageUtil.displayImage(giftInfo.getGiftCoverImage(), viewHolder.giftCover);
                    viewHolder.giftNameText.setText(giftInfo.getGiftName());
                    String nickName = giftInfo.getNickName();
                    String formatString = "%s <font color='#9B9B9B'>赠送了</font>";
                    //nickname最多显示15个字符
                    if (Util.getCharCount(nickName) > 15) {
                        nickName = Util.getFixLengthString(nickName, 15) + "...";
                    }
                    // The name is wrapped in its own font color and placed in the format, then the
                    // whole string is rendered as HTML by Util.getHtml.
                    nickName = String.format(formatString, "<font color='#55CEAC'>" + nickName + "</font>");
                    viewHolder.userNameText.setText(Util.getHtml(nickName));
                    viewHolder.giftTimeText.setText(Util.getPublishTime(giftInfo.getSendTime()));
                    // The whole row opens the gift, and the reset at the top of the bind clears
                    // this on the next bind.
                    view.setOnClickListener(v -> onGiftClick(giftInfo, v));
                }
            }
        }

        // Visibility is changed only for the "audio" source, and that source is fixed for the
        // adapter, so recycled rows stay consistent.
        if ("audio".equals(sourcePage)) {
            view.setVisibility(hideWhenAudio ? View.INVISIBLE : View.VISIBLE);
        }

        return view;
    }

    private static void openLikerProfile(GetLikedGuyList.Liker liker, View view) {
        // Opens the liker's personal page on tab 0.
        RouterUtil.openPersonalDynamicWithTab(liker.getMemberId(), liker.getNickName(), 0);
    }

    private void onGiftClick(GetMyGiftList.Gift gift,View view){
        // Logs the click and then opens a single-image preview of the gift's GIF image.
        StatisticsUtil.onEvent(context, "coup", "礼物列表单条礼物点击");
        LogUtil.i(TAG, "giftInfo : " + gift.getGiftGifImage());
        RouterUtil.openPhotoPreviewSingle(gift.getGiftGifImage());
    }

    @Override
    protected int updateFollowCount(String usId, boolean followed) {
        int count = 0;
        for (CoupCommentLikedData item : getItems()) {
            if(item == null || item.getType() != 0){
                continue;
            }
            Feed feed = item.getFeed();
            if(feed == null){
                continue;
            }
            Feed.SimpleUserTagBean userTag = feed.getUser();
            if(userTag != null && usId.equals(userTag.getMemberId())){
                ++count;
                userTag.setFollowed(followed);
            }
        }
        return count;
    }

    public void setMember(boolean member) {
        this.member = member;
    }

    public void setHideWhenAudio(boolean hideWhenAudio){
        this.hideWhenAudio = hideWhenAudio;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public void setCollapseEmptyView(boolean collapseEmptyView) {
        this.collapseEmptyView = collapseEmptyView;
    }

    public void setShowBottomLine(boolean showBottomLine) {
        this.showBottomLine = showBottomLine;
    }

    /**
     * While pending, refreshes are held back; releasing it refreshes once.
     */
    public void setPendingRefresh(boolean pending) {
        // Setting it to true triggers no refresh, and clearing it always refreshes once, even if
        // nothing changed meanwhile.
        this.pendingRefresh = pending;
        if (!pending) {
            notifyDataSetChanged();
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // While pending, the refresh is dropped rather than queued; setPendingRefresh(false) makes
        // up for it.
        if (!pendingRefresh) {
            super.notifyDataSetChanged();
        }
    }

    @Override
    public View getContentView(int position, View contentView,ViewGroup parent) {
        // Returns null; rows are built in getView.
        return null;
    }

    @Override
    public void onCommentAction(Comment comment) {
        // Comment actions are handed to CommentInterceptorUtils together with this adapter as the
        // interceptor.
        CommentInterceptorUtils.handleComment(this, comment);
    }

    @Override
    public boolean isLoginRequired() {
        return CommentInterceptorUtils.shouldIntercept(this);
    }

    /**
     * Caches the sub-views of one coup_comment_liked_item row and is stored in the row's tag for
     * reuse.
     */
    public static class ViewHolder {
        LinearLayout emptyLayout;
        TextView topTitleText;
        CommentItemView commentItem;
        View likerLayout;
        ImageView headImage;
        TextView nameText;
        View divider;
        FragmentKnowledgeCoupItemBinding feedBinding;
        View giftLayout;
        public ImageView giftCover;
        public TextView userNameText;
        public TextView giftNameText;
        public TextView giftTimeText;
    }

}
