/*
 * Binds one post item (DyCoupData) into a feed card and handles the taps on it. The card shows a
 * header, a title, text that can be expanded, a video or images, related links, an address, counts
 * for likes, comments and favorites, and comment previews. initChildView looks up the child views
 * and attaches every listener once. setData then rebinds the card for each item and stores it in
 * mDyCoupData, which the listeners and the private getters read when they run. A result from the
 * praise or favorite server call updates the item's CountData in place, redraws the icon and
 * count, and posts UpdateDyListEvent so other lists can refresh.
 */
package com.garritro.lib.ui.dys.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garritro.babyhealth.biz.share.model.ShareContent;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.babyhealth.insert.InsertUtil;
import com.garritro.biz.collection.FavoriteUtil;
import com.garritro.biz.collection.PraiseUtil;
import com.garritro.biz.collection.UpdateFavoriteStatusListener;
import com.garritro.lib.R;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.databinding.ImageViewBindingAdapterKt;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.dys.event.UpdateDyListEvent;
import com.garritro.lib.ui.dys.model.base.DyBaseData;
import com.garritro.lib.ui.dys.model.base.DyImageData;
import com.garritro.lib.ui.dys.model.group.DyCoupData;
import com.garritro.lib.ui.dys.model.group.DyCoupRecommendData;
import com.garritro.lib.ui.dys.model.group.DyMemberInfoData;
import com.garritro.lib.ui.dys.model.group.DyRefTextLinkData;
import com.garritro.lib.ui.dys.widget.play.DyVideoPlayStatisticsListener;
import com.garritro.lib.ui.view.BaseLazyLinearlayout;
import com.garritro.lib.ui.view.BaseTextView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.ShareUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

import java.util.List;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * 首页妙招列表的item布局
 */
public class DyCardCoupView extends BaseLazyLinearlayout implements DyItemViewBase {

    /**
     * In mExpandListener, text longer than this is never expanded in place; a tap on the button
     * opens the detail page instead. For example, 301 characters goes to the detail page and 300
     * toggles in place.
     */
    private static final int MAX_LEN = 300;//超过300字符就不给展开全文了
    /**
     * Line limit of the collapsed text, used by setMaxLines and passed to setAttachView along with
     * the expand button.
     */
    private static final int MAX_LINES = 4;//最大显示行数
    // 背景图片的宽高（只用于计算比例）
    private static final int IMAGE_WIDTH = 375;
    /**
     * Only the ratio of these two values matters: on a screen 1080 px wide, mImgHeight = 1080 *
     * 150 / 375 = 432 px.
     */
    private static final int IMAGE_HEIGHT = 150;
    private LinearLayout mItemLayout;
    private DyTextView mContent;
    private TextView mExpand;
    private DyFeedVideoView mCardVideoView;
    private DyCompleteGridView mCoupImageGridView;
    private DyLeftTagView mCoupTagView;
    private DyMemberView mCoupHeaderView;
    private DyTextView mCoupTitle;
    private ImageView mNoteImageStyle1;
    private DyCoupLinkView mKLinkView;
    private DyAddressView mCoupItemLocation;
    private LinearLayout mPraiseView;
    private BaseTextView mPraise;
    private LinearLayout mCommentView;
    private BaseTextView mComment;
    private LinearLayout mShareView;
    private BaseTextView mShare;
    /**
     * Holder position from getViewTag; the same value is also stored as an Integer in the view
     * tag.
     */
    private int mPosition;
    private TextView mNewCommentView;
    private LinearLayout mNewCommentViewList;
    private DyImageView mBgImgView;
    /**
     * Computed once in initChildView from the screen width and used to size mBgImgView.
     */
    private int mImgHeight;
    private RelativeLayout mLongTextImageLayout;
    private DyRoundCornerImageView mLongImageView;

    /**
     * The item currently bound. It is replaced on each setData with a DyCoupData and is null until
     * the first one arrives. Listeners read it when clicked, so they always act on the latest
     * bound item.
     */
    private DyCoupData mDyCoupData;

    /**
     * A single listener shared across binds; the view that was clicked carries the DyTextView in
     * its tag, which setData sets.
     */
    private View.OnClickListener mExpandListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            StatisticsUtil.onEvent(mContext, EventContants.homeFeedEvent(), "妙招全文点击");
            DyTextView tv = (DyTextView) v.getTag();
            // The length check uses the text currently displayed, not the model content.
            if (tv.getText().length() <= MAX_LEN && mDyCoupData != null) {
                TextView moreText = (TextView) v;
                // The current state is read from the button label. setData sets the label from
                // isExpand, so the two stay in step after a rebind.
                if (moreText.getText().equals("全文")) {
                    tv.setMaxLines(Integer.MAX_VALUE);
                    moreText.setText("收起");
                    // The expand flag is stored in the model so that a recycled card restores the
                    // same state in setData.
                    mDyCoupData.setExpand(true);
                    // Statistics report a one-based position: sort 0 is sent as 1.
                    StatisticsUtil.onGioHomeFeedCoup(mDyCoupData.getId(), getTitle(), mDyCoupData.getShipCode(),
                            getReason(), getFrom(), "展开全文", mDyCoupData.getSort() + 1);
                    StatisticsUtil.setCoupImageTextRead("首页妙招列表中", getTitle(),
                            mDyCoupData.getId(), getTalentName(), "点击展开全文");
                } else {
                    tv.setMaxLines(MAX_LINES);
                    moreText.setText("全文");
                    mDyCoupData.setExpand(false);
                }
            } else {
                // Over-long text, or no bound item, falls through to here; the detail page opens
                // only when a skip model exists.
                if (mDyCoupData != null && mDyCoupData.getSkipModel() != null) {
                    gotoCoupDetails(false);
                }
            }
        }
    };

    public DyCardCoupView(Context context) {
        super(context);
    }

    public DyCardCoupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DyCardCoupView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getRootViewIds() {
        return R.layout.dy_card_coup_item;
    }

    @Override
    public void getViewTag(int position) {
        this.mPosition = position;
        // The tag is set as Integer.valueOf(position), so code that reads the tag back gets an
        // Integer.
        setTag(Integer.valueOf(position));
    }

    @Override
    public void initChildView(View contentView) {
        // Integer arithmetic: the multiplication happens before the division, so precision is kept
        // until the final truncation.
        mImgHeight = ScreenUtil.getScreenWidth(mContext) * IMAGE_HEIGHT / IMAGE_WIDTH;
        mCoupTagView = contentView.findViewById(R.id.coup_tag_view);
        mCoupHeaderView = contentView.findViewById(R.id.coup_header_view);
        mCoupTitle = contentView.findViewById(R.id.coup_title);
        mContent = contentView.findViewById(R.id.content);
        mExpand = contentView.findViewById(R.id.expand);//全文按钮
        mNoteImageStyle1 = contentView.findViewById(R.id.note_image_style_1);
        mCoupImageGridView = contentView.findViewById(R.id.note_image);
        mCardVideoView = contentView.findViewById(R.id.card_video_content_layout);
        // Play callback: the feed statistics event fires only when play is true, but
        // setCoupVideoPlay is logged on every callback while an item is bound.
        mCardVideoView.setEvent("home_AIfeed", (play) -> {
            if (mDyCoupData == null) {
                return;
            }
            if (play) {
                StatisticsUtil.onGioHomeFeedCoup(mDyCoupData.getId(), getTitle(), mDyCoupData.getShipCode(),
                        getReason(), getFrom(), "妙招视频", mDyCoupData.getSort() + 1);
            }
            StatisticsUtil.setCoupVideoPlay("首页妙招列表", getTitle(), mDyCoupData.getId(),
                    getTalentName());
        }, new DyVideoPlayStatisticsListener() {
            @Nullable
            @Override
            public JSONObject statisticsInfo() {
                // Builds the params from mDyCoupData at call time. Any Throwable is caught and
                // printed, so whatever keys were put before the failure are still returned.
                JSONObject params = new JSONObject();
                try {
                    params.put("coupID", mDyCoupData.getId());
                    params.put("couptitle", mDyCoupData.getTitle());
                    params.put("type", getTalentName());
                    params.put("location", DyFeedVideoView.getLocationByEvent("home_AIfeed"));
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return params;
            }
        });
        mKLinkView = contentView.findViewById(R.id.coup_link_view);
        mCoupItemLocation = contentView.findViewById(R.id.coup_item_location);
        mPraiseView = contentView.findViewById(R.id.praise_view);
        mPraise = contentView.findViewById(R.id.praise);
        mCommentView = contentView.findViewById(R.id.comment_view);
        mComment = contentView.findViewById(R.id.comment);
        mShareView = contentView.findViewById(R.id.share_view);
        mShare = contentView.findViewById(R.id.share);
        mNewCommentView = contentView.findViewById(R.id.new_comment_view);
        mNewCommentViewList = contentView.findViewById(R.id.new_comment_view_list);


        // The view in mShare toggles the favorite, not sharing. A fast double tap or a guest login
        // prompt ends the handler before any request is sent.
        mShare.setOnClickListener(v -> {
            if (ButtonClickUtil.isFastDoubleClick(v)) {
                return;
            }
            if (Util.needLogin(mContext, R.string.guest_coup_favorite)) {
                return;
            }
            StatisticsUtil.onEvent(mContext, EventContants.homeFeedEvent(), "妙招收藏点击");
            if (mDyCoupData != null) {
                StatisticsUtil.setCoupImageTextRead("首页妙招列表中", getTitle(),
                        mDyCoupData.getId(), getTalentName(), "收藏按钮");
                DyCoupData.CountData collectData = mDyCoupData.getCollect();
                if (collectData != null) {
                    // Image sent with the favorite: the src of the first image, or an empty string
                    // when the list is empty.
                    String imageSrc = "";
                    List<DyImageData> imageData = mDyCoupData.getImgList();
                    if (Util.getCount(imageData) > 0) {
                        imageSrc = imageData.get(0).getSrc();
                    }

                    // A current status of true takes the cancel path. The callback's isCollect
                    // value sets status to "1" or "0", updateCount adjusts the count, and the icon
                    // is redrawn from that value.
                    if (collectData.getStatus()) {
                        FavoriteUtil.cancelFavorite(mContext, mDyCoupData.getId(), 6, isCollect -> {
                            collectData.setStatus(isCollect ? "1" : "0");
                            collectData.updateCount(isCollect);
                            updateCollectDrawable(mContext, (BaseTextView) v, collectData.getCount(), isCollect);
                            EventBusUtil.post(new UpdateDyListEvent(true));
                        }, null);
                    } else {
                        // Adding a favorite needs both title and content; if either is missing,
                        // the tap does nothing further.
                        if (mDyCoupData.getTitle() == null || mDyCoupData.getContent() == null) {
                            return;
                        }
                        FavoriteUtil.addFavorite(mContext, 6, mDyCoupData.getId(),
                                mDyCoupData.getTitle().getText(), mDyCoupData.getContent().getText(),
                                imageSrc, new UpdateFavoriteStatusListener() {
                                    @Override
                                    public String getAuthorId() {
                                        return mDyCoupData.getMemberInfo() == null ? null : mDyCoupData.getMemberInfo().getMemberId();
                                    }

                                    @Override
                                    public String getAuthorName() {
                                        if (mDyCoupData.getMemberInfo() != null && mDyCoupData.getMemberInfo().getNickName() != null) {
                                            return mDyCoupData.getMemberInfo().getNickName().getText();
                                        }
                                        return null;
                                    }

                                    @Override
                                    public void onFavoriteChanged(boolean isCollect) {
                                        collectData.setStatus(isCollect ? "1" : "0");
                                        collectData.updateCount(isCollect);
                                        // Status was just set from isCollect, so getStatus() here
                                        // equals isCollect.
                                        updateCollectDrawable(mContext, (BaseTextView) v, collectData.getCount(), collectData.getStatus());
                                        EventBusUtil.post(new UpdateDyListEvent(true));

                                        // After the add path reports a change, the share guide is
                                        // offered with share content built from the current item,
                                        // whatever isCollect is.
                                        shareAfterFavorite(mContext, getShareContent());
                                    }
                                }, null);
                    }
                }
            } else {
                ToastUtil.show("数据异常");
            }

        });

        // The current liked status is passed into praise and then on to PraiseUtil.sendLike. The
        // UI follows the value returned in the callback, not this argument.
        mPraiseView.setOnClickListener(v -> {
            if (ButtonClickUtil.isFastDoubleClick(v)) {
                return;
            }
            if (mDyCoupData != null) {
                StatisticsUtil.setCoupImageTextRead("首页妙招列表中", getTitle(),
                        mDyCoupData.getId(), getTalentName(), "点赞按钮");
                DyCoupData.CountData praiseData = mDyCoupData.getLiked();
                if (praiseData != null) {
                    // pos is always 0 from this call site.
                    praise((LinearLayout) v, praiseData, 0, praiseData.getStatus());
                }
            }
        });


        // Opens the detail page with the comments section requested, but only when a skip model
        // exists.
        mCommentView.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
            if (mDyCoupData != null && mDyCoupData.getSkipModel() != null) {
                StatisticsUtil.onEvent(mContext, EventContants.homeFeedEvent(), "妙招评论点击");
                gotoCoupDetails(true);
            }
        }));

        // A tap on the whole card opens the details without comments and also records a click
        // through DyHelper with the item's trace.
        this.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
            if (mDyCoupData != null && mDyCoupData.getSkipModel() != null) {
                StatisticsUtil.onEvent(mContext, EventContants.homeFeedEvent(), "feed流妙招点击");
                gotoCoupDetails(false);
                DyHelper.statisticsClick(mContext, 2, mDyCoupData.getTrace(), mDyCoupData);
            }
        }));

        //评论区域点击
        mNewCommentViewList.setOnClickListener(new WithoutDoubleClickCheckListener(v -> {
            // Unlike the comment-count button, this listener opens the details with comments
            // without checking mDyCoupData first.
            StatisticsUtil.onEvent(mContext, EventContants.homeFeedEvent(), "妙招评论露出条点击");
            gotoCoupDetails(true);
        }));

        mItemLayout = contentView.findViewById(R.id.item_layout);
        //背景图片
        mBgImgView = contentView.findViewById(R.id.bg_img_view);
        // The background image is sized to the full screen width by mImgHeight, keeping the
        // 375:150 ratio.
        UIUtil.setRelativeLayoutParams(mBgImgView, ScreenUtil.getScreenWidth(mContext), mImgHeight);

        // Preview opens only when there is exactly one image and its src is non-empty; with more
        // images the grid handles the taps.
        mNoteImageStyle1.setOnClickListener(new WithoutDoubleClickCheckListener(view -> { //支持1张图片的时候跳转大图预览
            if (Util.getCount(mDyCoupData.getImgList()) == 1 && Util.isNotEmpty(mDyCoupData.getImgList().get(0).getSrc())) {
                RouterUtil.openPhotoPreviewSingle(mDyCoupData.getImgList().get(0).getSrc());
                StatisticsUtil.onGioHomeFeedCoup(mDyCoupData.getId(), getTitle(), mDyCoupData.getShipCode(),
                        getReason(), getFrom(), "妙招图片", mDyCoupData.getSort() + 1);
                StatisticsUtil.setCoupImageTextRead("首页妙招列表中", getTitle(),
                        mDyCoupData.getId(), getTalentName(), "图片放大");
            }
        }));
        //如果是长文
        mLongTextImageLayout = contentView.findViewById(R.id.long_text_image_layout);
        mLongImageView = contentView.findViewById(R.id.long_image_view);
    }

    @Override
    public void setData(DyBaseData data) {
        // A null item hides the whole card. A non-null item of another type leaves the card
        // showing whatever it last bound.
        if (data == null) {
            setVisibility(View.GONE);
            return;
        }

        if (data instanceof DyCoupData) {
            setVisibility(View.VISIBLE);
            mDyCoupData = (DyCoupData) data;

            // Background image and margins are reset on every bind because cards are recycled.
            // Only the "index" branch below changes them again.
            mBgImgView.setVisibility(View.GONE);
            UIUtil.setRelativeLayoutMargin(mItemLayout, Util.dpToPixel(mContext, 15),
                    Util.dpToPixel(mContext, 12), Util.dpToPixel(mContext, 15), 0);

            // Only positionType "index" restyles the card. With a background image, the top margin
            // becomes 0 and a gradient drawable is applied; without one, the card keeps the 12 dp
            // top margin and gets a solid color.
            if (mDyCoupData.getPositionType() != null && Util.isNotEmpty(mDyCoupData.getPositionType().getText())) {
                if (TextUtils.equals(mDyCoupData.getPositionType().getText(), "index")) {
                    if (mDyCoupData.getBgimg() != null && Util.isNotEmpty(mDyCoupData.getBgimg().getSrc())) {
                        UIUtil.setRelativeLayoutMargin(mItemLayout, Util.dpToPixel(mContext, 15),
                                0, Util.dpToPixel(mContext, 15), 0);
                        this.setBackgroundResource(R.drawable.shape_5accc1_to_e1f0eb_bg);
                        mBgImgView.setData(mDyCoupData.getBgimg());
                    } else {
                        UIUtil.setRelativeLayoutMargin(mItemLayout, Util.dpToPixel(mContext, 15),
                                Util.dpToPixel(mContext, 12), Util.dpToPixel(mContext, 15), 0);
                        this.setBackgroundColor(Color.parseColor("#E1F0EB"));
                    }
                }
            }

            //推荐标签
            mCoupTagView.setData(mDyCoupData.getRecommend());
            //妙招头部
            mCoupHeaderView.setData(mDyCoupData.getPositionType(),
                    mDyCoupData.getAge(),
                    mDyCoupData.getMemberInfo(),
                    mDyCoupData.getPubTime(), getTalentName());
            //妙招标题
            mCoupTitle.setData(mDyCoupData.getTitle());

            // In long style, the body text and its expand button are hidden; the long image below
            // takes their place.
            if (isLongStyle()) { // 是长文不显示content的全文字体
                mContent.setVisibility(View.GONE) ;
                mExpand.setVisibility(View.GONE);
            } else {
                mContent.setVisibility(View.VISIBLE) ;
                mExpand.setVisibility(View.VISIBLE) ;
                //妙招的内容
                mContent.setData(mDyCoupData.getContent());
                mExpand.setText(mDyCoupData.isExpand() ? "收起" : "全文");
                // The tag links the button to its text view so the shared mExpandListener can find
                // it.
                mExpand.setTag(mContent);
                mExpand.setOnClickListener(mExpandListener);
                mContent.setMaxLines(mDyCoupData.isExpand() ? Integer.MAX_VALUE : MAX_LINES);
                mContent.setAttachView(mExpand, MAX_LINES);
            }

            //妙招的相关链接
            mKLinkView.setData(mDyCoupData.getRefLink());
            // Related-link statistics get a fallback label when the author has no talent title;
            // the other calls pass the empty string unchanged.
            String talentName = TextUtils.isEmpty(getTalentName()) ? "普通用户" : getTalentName();
            mKLinkView.initRelatedInfo(getTitle(), mDyCoupData.getId(), talentName, getInclude(), getFrom());
            //妙招的相关链接注入统计
            mKLinkView.initHomeCoupListInfoMap(getTitle(), getFrom(), "相关链接",
                    getReason(), mDyCoupData.getId(), "coup");
            //妙招列表的相关链接图文阅读
            mKLinkView.initCoupImageTextRead("首页列表中", getTitle(), mDyCoupData.getId(), getTalentName(), "相关链接");

            // All media views are hidden and the video URL is reset before one is chosen, so a
            // recycled card never shows the previous item's media.
            mCardVideoView.setVisibility(View.GONE);
            mCardVideoView.resetVideoUrl();
            mCoupImageGridView.setVisibility(View.GONE);
            mNoteImageStyle1.setVisibility(View.GONE);
            mLongTextImageLayout.setVisibility(View.GONE);

            //妙招的视频列表
            DyCoupData.VideoData videoData = null;
            // Only the first video in the list is used; one with an empty src counts as no video.
            if (Util.getCount(mDyCoupData.getVideoList()) > 0) {
                videoData = mDyCoupData.getVideoList().get(0);
            }
            if (videoData == null || TextUtils.isEmpty(videoData.getSrc())) {
                mCardVideoView.setVisibility(View.GONE);

                // Without a video, the order is: long style with at least one image shows the long
                // image; otherwise exactly one image shows the single image view; any other count,
                // zero included, goes to the grid.
                if (isLongStyle() && Util.getCount(mDyCoupData.getImgList()) > 0) { //是长图
                    mLongTextImageLayout.setVisibility(View.VISIBLE);
                    mLongImageView.setCoupLongImage(mDyCoupData.getImgList().get(0));
                } else if (Util.getCount(mDyCoupData.getImgList()) == 1) {
                    mNoteImageStyle1.setVisibility(View.VISIBLE);
                    // The grid's getImageUrl turns the image data into URL strings, and the first
                    // entry is loaded into the single image view.
                    List<String> imageList = mCoupImageGridView.getImageUrl(mDyCoupData.getImgList());
                    ImageViewBindingAdapterKt.loadImageScaled(mNoteImageStyle1, imageList.get(0), 6, 0f,null, null,
                            true, 185, 300,0);
                } else {
                    //妙招的图片列表
                    mCoupImageGridView.setCoupData(mDyCoupData.getId(), mDyCoupData.getShipCode(), getTitle(),
                            getFrom(), getReason(), getTalentName(), mDyCoupData.getImgList(), mDyCoupData.getSort());
                }
            } else {

                // A missing title is passed to the video view as an empty string.
                String coupTitle = "";
                if (mDyCoupData.getTitle() != null) {
                    coupTitle = mDyCoupData.getTitle().getText();
                }
                mCardVideoView.setData(videoData, coupTitle, mDyCoupData.getId());
                mCardVideoView.setVisibility(View.VISIBLE);
                mCoupImageGridView.setVisibility(View.GONE);
            }
            //妙招的地址
            mCoupItemLocation.setData(mDyCoupData.getAddress());

            //妙招的相关点赞数、评论数、收藏数
            DyCoupData.CountData praiseData = mDyCoupData.getLiked();
            DyCoupData.CountData commentData = mDyCoupData.getComment();
            DyCoupData.CountData collectData = mDyCoupData.getCollect();

            // Icon and text style follow the liked status. A count that parses to 0 or less shows
            // blank text: "0" shows nothing and "12" shows "12".
            if (praiseData != null) {
                //设置status
                Drawable likeDrawable = mContext.getResources().getDrawable(praiseData.getStatus()
                        ? R.drawable.zan_press : R.drawable.selector_zan);
                if (likeDrawable != null) {
                    likeDrawable.setBounds(0, 0, likeDrawable.getIntrinsicWidth(), likeDrawable.getIntrinsicHeight());
                }
                mPraise.setCompoundDrawables(likeDrawable, null, null, null);
                mPraise.setTextAppearance(praiseData.getStatus() ? R.style.text_color_c8 : R.style.text_color_c21);

                //设置点赞的总数
                if (Util.parseInt(praiseData.getCount()) <= 0) {
                    mPraise.setText("");
                } else {
                    mPraise.setText(praiseData.getCount());
                }
            }

            // The comment count is hidden when the community is off or the item hides comments;
            // the count text is still set below.
            if (BaseApplication.isCommunityOff() || mDyCoupData.isCommentHide()) {
                mComment.setVisibility(View.GONE);
            } else {
                mComment.setVisibility(View.VISIBLE);
            }
            if (commentData != null) {
                //设置评论的总数
                if (Util.parseInt(commentData.getCount()) <= 0) {
                    mComment.setText("");
                } else {
                    mComment.setText(commentData.getCount());
                }
            }

            if (collectData != null) {
                updateCollectDrawable(mContext, mShare, collectData.getCount(), collectData.getStatus());
            }

            //设置评论列表
            //评论的个数大于0个之后，进行展示
            if (BaseApplication.isCommunityOff() || mDyCoupData.isCommentHide() || Util.getCount(mDyCoupData.getCommentList()) <= 0) {
                mNewCommentView.setVisibility(GONE);
                mNewCommentViewList.setVisibility(GONE);
            } else {
                mNewCommentView.setVisibility(VISIBLE);
                mNewCommentViewList.setVisibility(VISIBLE);
                mNewCommentViewList.removeAllViews();
                //加评论列表
                for (DyRefTextLinkData dyRefTextLinkData : mDyCoupData.getCommentList()) {
                    DyCoupCommentView dyCoupCommentView = new DyCoupCommentView(mContext);
                    dyCoupCommentView.setData(dyRefTextLinkData);
                    mNewCommentViewList.addView(dyCoupCommentView);
                }
            }
        }
    }

    /**
     * Maps positionType "index" and "social" to their source labels; a null, empty or other type
     * gives "".
     */
    private String getFrom() {
        if (mDyCoupData.getPositionType() == null ||
                !Util.isNotEmpty(mDyCoupData.getPositionType().getText())) {
            return "";
        }
        if (TextUtils.equals(mDyCoupData.getPositionType().getText(), "index")) {
            return "首页今日";
        } else if (TextUtils.equals(mDyCoupData.getPositionType().getText(), "social")) {
            return "首页社区";
        }
        return "";
    }

    /**
     * Content kind for statistics: video takes priority over images, and "无" when there is
     * neither.
     */
    private String getInclude() {
        if (Util.getCount(mDyCoupData.getVideoList()) > 0) {
            return "视频";
        }

        if (Util.getCount(mDyCoupData.getImgList()) > 0) {
            return "图片";
        }

        return "无";
    }

    /** The post shown by this card (null before setData). */
    public DyCoupData getCoupData() {
        return mDyCoupData;
    }

    public DyFeedVideoView getVideoView() {
        return mCardVideoView;
    }

    /**
     * The text view is taken as child 0 of likeView, so the praise layout must keep its text view
     * first.
     */
    private void updateCoupPraiseView(LinearLayout likeView, DyCoupData.CountData countData) {
        if (countData != null) {
            Drawable likeDrawable = mContext.getResources().getDrawable(countData.getStatus() ? R.drawable.zan_press : R.drawable.selector_zan);
            if (likeDrawable != null) {
                likeDrawable.setBounds(0, 0, likeDrawable.getIntrinsicWidth(), likeDrawable.getIntrinsicHeight());
            }
            BaseTextView praiseView = (BaseTextView) likeView.getChildAt(0);
            if (Util.parseInt(countData.getCount()) <= 0) {
                praiseView.setText("");
            } else {
                praiseView.setText(countData.getCount());
            }
            praiseView.setCompoundDrawables(likeDrawable, null, null, null);
            praiseView.setTextAppearance(countData.getStatus() ? R.style.text_color_c8 : R.style.text_color_c21);

        }
    }


    /**
     * Login is checked before any request. The item's member info is read here and may be
     * absent.
     */
    private void praise(final LinearLayout praiseView, final DyCoupData.CountData praiseData, int pos, final boolean like) {

        // A guest gets the login prompt and no request is sent.
        if (Util.needLogin(mContext, R.string.guest_coup_praise)) {
            return;
        }

        DyMemberInfoData memberInfoData = mDyCoupData.getMemberInfo();
        // memberInfoData is captured before the request, so the callback uses the author info as
        // it was when tapped.
        PraiseUtil.sendLike(mContext, pos, "coup", "COUP", mDyCoupData.getId(), memberInfoData == null ? null : memberInfoData.getMemberId(), like, getTalentName(), getInclude(), liked -> {
            praiseData.setStatus(liked ? "1" : "0");
            praiseData.updateCount(liked);
            updateCoupPraiseView(praiseView, praiseData);
            EventBusUtil.post(new UpdateDyListEvent(true));

            //写统计日志
            if (liked) {
                StatisticsUtil.onEvent(mContext, EventContants.homeFeedEvent(), "妙招点赞成功");
                String nickName = "";
                String headSrc = "";
                String memberId = "";
                if (memberInfoData != null) {
                    nickName = memberInfoData.getNickName() != null ? memberInfoData.getNickName().getText() : "";
                    headSrc = memberInfoData.getIco() != null ? memberInfoData.getIco().getSrc() : "";
                    memberId = memberInfoData.getMemberId();
                }
                // The follow guide appears only after a successful like and only if the author is
                // not yet followed.
                if (memberInfoData != null && !memberInfoData.getFollowStatus()) {
                    showFollowAfterLiked(mContext, memberId, nickName, headSrc);
                }
            }
        }, null);
    }

    /**
     * The result of a favorite tap on a card: state and count change, the icon is redrawn and the
     * other lists are told.
     */
    public static void applyCollectResult(DyCardCoupView card, DyCoupData.CountData collectData, View v, boolean collect) {
        // Static form of the favorite callback. A null card or count does nothing; the icon is
        // redrawn only when v is a BaseTextView, but the state, count and event change regardless.
        if (card == null || collectData == null) {
            return;
        }
        collectData.setStatus(collect ? "1" : "0");
        collectData.updateCount(collect);
        if (v instanceof BaseTextView) {
            updateCollectDrawable(card.mContext, (BaseTextView) v, collectData.getCount(), collect);
        }
        EventBusUtil.post(new UpdateDyListEvent(true));
    }

    /**
     * The result of a praise tap on a card: state and count change, the praise view is redrawn,
     * the other lists are told, and after a like the follow guide may show.
     */
    public static void applyPraiseResult(DyCardCoupView card, DyCoupData.CountData praiseData, LinearLayout praiseView,
                                         DyMemberInfoData memberInfoData, boolean liked) {
        if (card == null || praiseData == null) {
            return;
        }
        praiseData.setStatus(liked ? "1" : "0");
        praiseData.updateCount(liked);
        card.updateCoupPraiseView(praiseView, praiseData);
        EventBusUtil.post(new UpdateDyListEvent(true));
        // Unlike praise, the like-success statistics event here also requires non-null member
        // info.
        if (liked && memberInfoData != null) {
            StatisticsUtil.onEvent(card.mContext, EventContants.homeFeedEvent(), "妙招点赞成功");
            if (!memberInfoData.getFollowStatus()) {
                showFollowAfterLiked(card.mContext, memberInfoData.getMemberId(),
                        memberInfoData.getNickName() != null ? memberInfoData.getNickName().getText() : "",
                        memberInfoData.getIco() != null ? memberInfoData.getIco().getSrc() : "");
            }
        }
    }

    /**
     * 更新收藏的图标状态
     */
    public static void updateCollectDrawable(Context context, BaseTextView collectView, String countText, boolean hasCollect) {
        // A null view does nothing. Count text that parses to 0 or less is shown blank, and the
        // icon and text style follow hasCollect.
        if (collectView != null) {
            collectView.setText(Util.parseInt(countText) <= 0 ? "" : countText);
            Drawable drawable = context.getResources().getDrawable(hasCollect ? R.drawable.collected : R.drawable.collect);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            collectView.setCompoundDrawables(drawable, null, null, null);
            collectView.setTextAppearance(hasCollect ? R.style.text_color_c8 : R.style.text_color_c21);
        }
    }

    /**
     * 跳转到妙招详情
     */
    private void gotoCoupDetails(boolean isOpenComments) {
        // Statistics are logged on every call before the route is chosen; mDyCoupData must be
        // non-null here.
        StatisticsUtil.onGioHomeFeedCoup(mDyCoupData.getId(), getTitle(), mDyCoupData.getShipCode(),
                getReason(), getFrom(), "妙招详情", mDyCoupData.getSort() + 1);
        // If the video has played (current duration above 0) or comments were requested, the
        // router opens the detail page with that playback position. Otherwise the item's skip
        // model is opened: duration 0 and isOpenComments false takes the openSkip path.
        if (mCardVideoView != null && (mCardVideoView.getCurrDuration() > 0 || isOpenComments)) {
            RouterUtil.openCoupDetail(getContext(), mDyCoupData.getId(), mCardVideoView.getCurrDuration() > 0,
                    mCardVideoView.getCurrDuration(), isOpenComments, false, "首页");
        } else {
            if (mDyCoupData != null) {
                ComponentModelUtil.openSkip(this.getContext(), mDyCoupData.getSkipModel());
            }
        }
    }

    private String getReason() {
        // Returns the recommendation reason text, or "" when the recommendation or its reason is
        // absent.
        if (mDyCoupData.getRecommend() != null) {
            DyCoupRecommendData dyCoupRecommendData = mDyCoupData.getRecommend();
            if (dyCoupRecommendData.getReason() != null) {
                return dyCoupRecommendData.getReason().getText();
            }
        }
        return "";
    }

    private String getTitle() {
        return mDyCoupData.getTitle() != null ? mDyCoupData.getTitle().getText() : "";
    }

    /**
     * Talent title of the author, or "" when member info, talent or title is missing.
     */
    private String getTalentName() {
        if (mDyCoupData.getMemberInfo() != null) {
            DyMemberInfoData dyMemberInfoData = mDyCoupData.getMemberInfo();
            return dyMemberInfoData.getTalent() != null && dyMemberInfoData.getTalent().getTitle() != null ? dyMemberInfoData.getTalent().getTitle().getText() : "";
        }
        return "";
    }

    private boolean isLongStyle() {
        if (mDyCoupData == null) {
            return false;
        }
        // Long style is chosen only by content type "2"; a null item or other type gives false.
        return mDyCoupData.getContentType() != null && TextUtils.equals("2", mDyCoupData.getContentType());
    }

    /**
     * Returns null with no bound item. Otherwise an empty title falls back to the first 20
     * characters of the content, and the second title is the content capped at 80. For example,
     * 100 characters of content and no title gives a 20-character title and an 80-character second
     * title.
     */
    private ShareContent getShareContent() {
        if (mDyCoupData != null) {
            ShareContent shareContent = new ShareContent(mContext);
            shareContent.setFromType("妙招");
            //分享收藏文案：作者：昵称
            DyMemberInfoData shareMemberInfo = mDyCoupData.getMemberInfo();
            String authorName = shareMemberInfo != null && shareMemberInfo.getNickName() != null
                    ? shareMemberInfo.getNickName().getText() : "";
            shareContent.setContent("作者：" + authorName);
            String title = mDyCoupData.getTitle().getText();
            String content = mDyCoupData.getContent().getText();
            if (TextUtils.isEmpty(title)) {
                if (content.length() > 20) {
                    title = content.substring(0, 20);
                } else {
                    title = content;
                }
            }
            shareContent.setTitle(title);
            if (content.length() > 80) {
                content = content.substring(0, 80);
            }
            shareContent.setSinaTtitle(content);
            shareContent.setUrl(mDyCoupData.getShareUrl().getText());
            DyImageData dyImageData = Util.getItem(mDyCoupData.getImgList(), 0);
            if (dyImageData != null && !TextUtils.isEmpty(dyImageData.getSrc())) {
                // The share image, converted by ShareUtil, is set only when the first image has a
                // non-empty src.
                shareContent.setImageUrl(ShareUtil.getShareImageUrl(mContext, dyImageData.getSrc()));
            }
            shareContent.setAccusationType(1);
            shareContent.setContentType(ShareContent.ContentType.Coup);
            return shareContent;
        }
        return null;
    }

    /**
     * Thin static wrapper, called after a favorite is added, that shows the share guide.
     */
    public static void shareAfterFavorite(Context context, ShareContent shareContent) {
        InsertUtil.showShareGuide(context, shareContent);
    }

    /**
     * Thin static wrapper, called after a like on an unfollowed author, that shows the follow
     * guide.
     */
    public static void showFollowAfterLiked(Context context, String followId, String followName, String followAvatar) {
        InsertUtil.showCollectedGuide(context, followId, followName, followAvatar);
    }
}
