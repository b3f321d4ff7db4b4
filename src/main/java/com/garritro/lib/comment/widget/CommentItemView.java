/*
 * Renders one comment row. The constructor inflates the lib_comment layout once and caches its
 * child views. updateViewByData then fills those views from a Comment, using the flags that the
 * setters stored beforehand, so the setters must run before each bind to take effect. Content taps
 * open the reply editor, the like icon toggles praise through PraiseUtil, and a long press shows a
 * CommentLongClickMenuView that calls copy, report or delete back on this view. An optional
 * CommentInterceptor is consulted first: code 1 for a content tap, 0 for a like and 2 for a long
 * press. mData holds the last bound comment and is read later by these handlers.
 */
package com.garritro.lib.comment.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garritro.babyhealth.biz.talent.Talent;
import com.garritro.babyhealth.biz.talent.TalentUtil;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.biz.collection.OperateResultListener;
import com.garritro.biz.collection.PraiseUtil;
import com.garritro.biz.collection.UpdatePraiseStatusListener;
import com.garritro.lib.comment.R;
import com.garritro.lib.comment.activity.CommentDetailActivity;
import com.garritro.lib.comment.event.CommentContentImageClick;
import com.garritro.lib.comment.model.Comment;
import com.garritro.lib.comment.model.CommentImageInfo;
import com.garritro.lib.comment.model.CommentUserInfo;
import com.garritro.lib.comment.util.CommentUtil;
import com.garritro.lib.comment.util.CustomClickableSpan;
import com.garritro.lib.eventbus.EventBusUtil;
import com.garritro.lib.eventbus.event.AddDeleteEvent;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.skin.SkinCompatResources;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.ui.view.CommonUserInfoView;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ResourceUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;

import java.util.Objects;

/**
 * Also acts as its own long-click listener and as the menu listener, so the menu's
 * copy/report/delete callbacks run against mData here.
 */
public class CommentItemView extends BaseLinearLayout implements View.OnLongClickListener, CommentLongClickMenuView.LongClickMenuListener {

    private final int EXCLUDE_NICKNAME_WIDTH = 125;
    private final int EXCLUDE_NICKNAME_WIDTH_WITHOUT_LIKE = 90;

    /**
     * Only when true does updateViewByData set up the like icon, its count and its click handler;
     * otherwise those views stay as inflated.
     */
    private boolean mIsSupportLike = false;

    // 是否显示认证头像以及标签
    private boolean mIsShowTalentTag;

    // 是否显示评论还是点赞按钮
    private boolean mIsShowCommentOrPraiseView = true;

    private int mShowStyle = 1;

    /**
     * Gates both content tap handlers and is copied into the reply view on each bind.
     */
    private boolean mIsContentClick = true;

    /**
     * Forwarded to the long-press menu and to the reply view; it does not decide on its own
     * whether delete appears.
     */
    private boolean mCanDelete = false;

    private Context mContext;

    /**
     * Pixel bounds resolved once in the constructor and used only by the bitmap resizing in
     * onLoadingComplete.
     */
    private int mMaxImageWidth;
    private int mMaxImageHeight;
    private int mMinImageSize;

    /**
     * Pixel size passed to Util.getCropImageUrl when requesting the avatar.
     */
    private int mUserIconSize;

    /**
     * Event id for every StatisticsUtil call here; the value "dialogue_det" also changes which
     * result listener the like request gets.
     */
    private String mStatisticEvent;
    /**
     * Passed to the reply editor, the like statistics and the reply view; the value "LIVEASK"
     * makes a successful like post an AddDeleteEvent.
     */
    private String mModuleCode;

    /**
     * Last bound comment. The like handler, contentClick and the menu callbacks read it when they
     * fire, not when they are registered, so they act on whatever comment was bound most recently.
     */
    private Comment mData;
    private CircleImageView mUserIv;
    private ImageView mTalentView;
    private TextView mNicknameTv;
    private ImageView mCommentIv;
    private TextView mPraiseTv;
    private TextView mSeqTimeTv;
    private TextView mLocationTv;
    private TextView mContentTv;
    private View mContentLayout;
    private ImageView mContentIv;
    private CommentReplayView mReplyView;
    private View mDividerView;
    private View mViewDetailView;
    private View mLongDividerView;

    /**
     * Highlight made visible when a long press opens the menu, and handed to the menu along with
     * the anchor view.
     */
    private View mSelectContentBgView;

    private TextView mCommentCountView;
    private View mNormalView;
    private View mAbnormalView;
    private ImageView mAbnormalImageView;

    private View mHotTipView;

    protected TextView mHotTipTv;

    private View mRightBtnView;

    /**
     * Created on the first long press and reused afterwards.
     */
    private CommentLongClickMenuView mLongClickMenuView;

    private CommonUserInfoView mTagView;
    /**
     * When true and the tag view exists, the nickname is shown by mTagView with the user's tags;
     * when false, the nickname goes into mNicknameTv.
     */
    private boolean mIsShowTagAfterNickName = true;

    /**
     * Optional. While it is null, every tap, like and long press goes straight through.
     */
    private CommentInterceptor interceptor;

    /**
     * Delegates to the three-argument constructor.
     */
    public CommentItemView(Context context) {
        this(context, null);
    }

    /**
     * Delegates with a default style attribute of 0.
     */
    public CommentItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates and wires the child views first, then resolves the pixel dimensions; the dimensions
     * are read only at bind time.
     */
    public CommentItemView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        mMaxImageWidth = Util.getPixelFromDimen(context, R.dimen.lib_comment_image_max_width);
        mMaxImageHeight = Util.getPixelFromDimen(context, R.dimen.lib_comment_image_max_height);
        mMinImageSize = Util.getPixelFromDimen(context, R.dimen.lib_comment_image_min_size);
        mUserIconSize = Util.getPixelFromDimen(context, R.dimen.lib_comment_user_icon);
    }

    private void init(final Context context) {
        mContext = context;
        // Inflating with attachToRoot false and then calling addView makes the root's layout
        // attributes resolve against this layout.
        View view = LayoutInflater.from(context).inflate(R.layout.lib_comment, this, false);
        if (view != null) {
            addView(view);
            mUserIv = (CircleImageView) view.findViewById(R.id.user_icon);
            mNicknameTv = (TextView) view.findViewById(R.id.nickname);
            mTalentView = (ImageView) view.findViewById(R.id.talent_bg);
            // The talent badge stays hidden until a bind finds both a talent and mIsShowTalentTag
            // set.
            mTalentView.setVisibility(GONE);
            mCommentIv = (ImageView) view.findViewById(R.id.comment_icon);
            mPraiseTv = (TextView) view.findViewById(R.id.praise_count);
            mSeqTimeTv = (TextView) view.findViewById(R.id.seq_time);
            mLocationTv = (TextView) view.findViewById(R.id.location);
            mContentTv = (TextView) view.findViewById(R.id.content);
            mContentLayout = view.findViewById(R.id.comment_content_layout);
            mHotTipView = view.findViewById(R.id.hot_tip_view);
            mHotTipTv = (TextView) view.findViewById(R.id.hot_tip);
            mRightBtnView = view.findViewById(R.id.item_right_btn_view);
            // A tap on the text or on the surrounding layout both lead to contentClick, and only
            // while mIsContentClick is true at the moment of the tap.
            mContentTv.setOnClickListener(new WithoutDoubleClickCheckListener(new WithoutDoubleClickCheckListener.OnClickListener() {
                @Override
                public void onClickWithoutDoubleCheck(View v) {
                    if (mIsContentClick) {
                        contentClick(context);
                    }
                }
            }));
            mContentLayout.setOnClickListener(new WithoutDoubleClickCheckListener(new WithoutDoubleClickCheckListener.OnClickListener() {
                @Override
                public void onClickWithoutDoubleCheck(View v) {
                    if (mIsContentClick) {
                        contentClick(context);
                    }
                }
            }));
            // A long press on either view is routed to onLongClick below.
            mContentTv.setOnLongClickListener(this);
            mContentLayout.setOnLongClickListener(this);
            mSelectContentBgView = view.findViewById(R.id.content_select_frame);

            mContentIv = (ImageView) view.findViewById(R.id.image);
            mReplyView = (CommentReplayView) view.findViewById(R.id.reply_view);

            mDividerView = view.findViewById(R.id.divider);
            mViewDetailView = view.findViewById(R.id.view_detail);
            // The cast requires the hosting context to be a CommentDetailActivity;
            // updateViewByData makes this button visible only for detail comments. The click marks
            // the original as clicked and then finishes the activity.
            mViewDetailView.setOnClickListener(new WithoutDoubleClickCheckListener(new WithoutDoubleClickCheckListener.OnClickListener() {
                @Override
                public void onClickWithoutDoubleCheck(View view) {
                    CommentDetailActivity owner = (CommentDetailActivity) mContext;
                    owner.setViewOriginalClicked();
                    Util.finish(context);
                }
            }));
            mLongDividerView = view.findViewById(R.id.divider_long);

            mCommentCountView = (TextView) view.findViewById(R.id.comment_count);
            mNormalView = view.findViewById(R.id.normal_view);
            mAbnormalView = view.findViewById(R.id.abnormal_view);
            mAbnormalImageView = (ImageView) view.findViewById(R.id.abnormal_view_image);
            // Second entry point with the same behaviour as the view-detail button above.
            view.findViewById(R.id.view_detail1).setOnClickListener(new WithoutDoubleClickCheckListener(new WithoutDoubleClickCheckListener.OnClickListener() {
                @Override
                public void onClickWithoutDoubleCheck(View view) {
                    CommentDetailActivity owner = (CommentDetailActivity) mContext;
                    owner.setViewOriginalClicked();
                    Util.finish(context);
                }
            }));

            mTagView = (CommonUserInfoView) view.findViewById(R.id.tag_view);
        }
    }

    /**
     * Runs in a fixed order: the statistics event is logged even for guests, then a guest is
     * prompted to log in and stopped, then the interceptor is told about mData before it gets the
     * chance to veto with code 1, and only after that does the editor open.
     */
    private void contentClick(Context context) {
        StatisticsUtil.onEvent(context, mStatisticEvent, "评论回复点击");
        if (Util.needLogin(context, R.string.guest_comment_tip)) {
            return;
        }
        if (interceptor != null) {
            interceptor.onCommentAction(mData);
            if (interceptor.intercept(1)) {
                return;
            }
        }
        // Opens the reply editor for this comment and passes the comment itself. The cast means
        // the context must be an Activity.
        RouterUtil.openCommentEditWithoutExtra((Activity) context, 101, mModuleCode, mData.getCommentId(), mData, mStatisticEvent);
    }

    /**
     * String id that the like handler passes to Util.needLogin; contentClick refers to the same
     * resource directly.
     */
    public int getCommentHintId() {
        return R.string.guest_comment_tip;
    }

    /**
     * Binds one comment. Null data leaves the previous bind untouched. total is used only in
     * detail mode, where it is shown minus one. showDivider true hides the divider as INVISIBLE.
     * showFloor adds the floor number in front of the time. showReply shows the reply block unless
     * the comment is a stripe item.
     */
    public void updateViewByData(final Comment data, boolean showDivider, boolean showFloor, boolean showReply, int total) {
        if (data != null) {
            mData = data;

            // INVISIBLE keeps the right button's space in the row, whereas GONE would let the
            // other views take it.
            if (!mIsShowCommentOrPraiseView) {
                mRightBtnView.setVisibility(View.INVISIBLE);
            } else {
                mRightBtnView.setVisibility(View.VISIBLE);
            }

            // Detail mode shows the view-detail button, the long divider and the count line. Every
            // view it shows is explicitly hidden again in the else branch, because the same view
            // can be rebound with a different comment.
            if (data.isDetail()) {
                mViewDetailView.setVisibility(View.VISIBLE);
                mLongDividerView.setVisibility(View.VISIBLE);
                mDividerView.setVisibility(View.GONE);
                mCommentCountView.setVisibility(View.VISIBLE);

                // For example, total 10 shows 9 in the lib_comment_all_count format.
                mCommentCountView.setText(Util.getFormatString(mContext.getResources().getString(R.string.lib_comment_all_count), total - 1));
                // A detail comment that is not in normal status swaps the normal body for the
                // abnormal view and its tip_delete image.
                if (!data.isNormalStatus()) {
                    mAbnormalView.setVisibility(View.VISIBLE);
                    mAbnormalImageView.setBackgroundResource(R.drawable.tip_delete);
                    mNormalView.setVisibility(View.GONE);
                } else {
                    mAbnormalView.setVisibility(View.GONE);
                    mNormalView.setVisibility(View.VISIBLE);
                }
            } else {
                mNormalView.setVisibility(View.VISIBLE);
                mViewDetailView.setVisibility(View.GONE);
                mLongDividerView.setVisibility(View.GONE);
                mDividerView.setVisibility(View.VISIBLE);
                mCommentCountView.setVisibility(View.GONE);
                mAbnormalView.setVisibility(View.GONE);
            }

            if (mIsSupportLike) {
                // Stripe items hide the like icon, but updatePraiseView still runs so the count
                // and colors reflect the model.
                if (data.isVipStripeType()) {
                    mCommentIv.setVisibility(GONE);
                } else {
                    mCommentIv.setVisibility(VISIBLE);
                }
                updatePraiseView(mData.isPraised(), mData.getLikedCounts());
                // A new listener replaces the old one on every bind. The click logs an event, asks
                // guests to log in, and lets the interceptor veto with code 0 without calling
                // onCommentAction, which differs from contentClick.
                mCommentIv.setOnClickListener(new WithoutDoubleClickCheckListener(new WithoutDoubleClickCheckListener.OnClickListener() {
                    @Override
                    public void onClickWithoutDoubleCheck(View v) {
                        StatisticsUtil.onEvent(mContext, mStatisticEvent, "评论点赞点击");
                        if (Util.needLogin(mContext, getCommentHintId())) {
                            return;
                        }
                        if (interceptor != null) {
                            if (interceptor.intercept(0)) {
                                return;
                            }
                        }
                        if (mData != null) {
                            // The author's member id, or null when the comment has no member info.
                            String memberToken = null;
                            if (mData.getCommentMemberInfo() != null) {
                                memberToken = mData.getCommentMemberInfo().getMemberId();
                            }
                            // The current state is sent so that PraiseUtil can perform the
                            // opposite operation.
                            boolean isPraised = mData.isPraised();
                            OperateResultListener resultListener = null;
                            // An empty OperateResultListener is supplied only when the event is
                            // "dialogue_det"; for every other event the argument is null.
                            if ("dialogue_det".equals(mStatisticEvent)) {
                                resultListener = new OperateResultListener() {
                                    @Override
                                    public void onResult(boolean value) {

                                    }
                                };
                            }
                            PraiseUtil.praise(mContext, "", "COMT", mData.getCommentId(), memberToken, isPraised, new UpdatePraiseStatusListener() {
                                @Override
                                public void onPraiseChanged(boolean praised) {
                                    // The success statistics fire only when the new state is
                                    // praised. The model's flag is updated, but the count is
                                    // re-read from mData and is not changed here.
                                    if (praised) {
                                        StatisticsUtil.onCommentLike(mModuleCode);
                                        StatisticsUtil.onEvent(mContext, mStatisticEvent, "评论点赞成功数");
                                    }
                                    if (mData != null) {
                                        mData.setPraised(praised);
                                        updatePraiseView(praised, mData.getLikedCounts());
                                    }

                                    // Posted only for a new like in the LIVEASK module, never for
                                    // an unlike.
                                    if ("LIVEASK".equals(mModuleCode) && praised) {
                                        AddDeleteEvent event = new AddDeleteEvent(praised, 7, 0);
                                        EventBusUtil.post(event);
                                    }
                                }
                            }, resultListener);
                        }
                    }
                }));
            }

            // Final so that the avatar click listener can capture it.
            final CommentUserInfo userInfo = data.getCommentMemberInfo();
            int defaultImageId = ResourceUtil.getDefaultUserIcon(getContext());
            if (userInfo != null) {
                // Requests a URL cropped to mUserIconSize, falls back to the default user icon,
                // and sets the bitmap explicitly once it loads.
                ImageUtil.displayImage(Util.getCropImageUrl(userInfo.getAvatar(), mUserIconSize), mUserIv, defaultImageId, new ImageUtil.ImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String url, View v, Bitmap bitmap) {
                        if (bitmap != null) {
                            mUserIv.setImageBitmap(bitmap);
                        }
                    }
                });

                // With the tag view disabled, the plain nickname text is filled here.
                if (!mIsShowTagAfterNickName) {
                    mNicknameTv.setText(userInfo.getNickName());
                }

                mUserIv.setOnClickListener(new WithoutDoubleClickCheckListener(
                        new WithoutDoubleClickCheckListener.OnClickListener() {
                            @Override
                            public void onClickWithoutDoubleCheck(View v) {
                                RouterUtil.openPersonalDynamicWithTab(userInfo.getMemberId(), userInfo.getNickName(), 0);
                            }
                        }));

                Talent talent = userInfo.getTalent();
                // The badge needs both the flag and a talent; in every other case it is hidden so
                // that a recycled row does not keep a stale badge.
                if (mIsShowTalentTag && talent != null) {
                    ImageUtil.displayImage(talent.getTalentBgPic(), mTalentView);
                    mTalentView.setVisibility(View.VISIBLE);
                    TalentUtil.talentTagClick(mContext, mTalentView, talent.getSkipModel());
                } else {
                    mTalentView.setVisibility(View.GONE);
                }
            } else {
                // With no member info, the default icon is loaded through a drawable URI and the
                // badge is hidden.
                ImageUtil.displayImage(ImageUtil.getDrawableResUri(defaultImageId), mUserIv);
                mTalentView.setVisibility(View.GONE);
            }

            // Both null and empty content hide the text view.
            if (TextUtils.isEmpty(data.getContent())) {
                mContentTv.setVisibility(View.GONE);
            } else {
                mContentTv.setVisibility(View.VISIBLE);
                // Style 2 prefixes "@nickname " whenever the replied member has a non-empty
                // nickname, with no author checks and no clickable span.
                if (mShowStyle == 2) {
                    if (data.getRepliedMemberInfo() != null && !TextUtils.isEmpty(data.getRepliedMemberInfo().getNickName())) {
                        mContentTv.setText("@" + data.getRepliedMemberInfo().getNickName() + " " + data.getContent());
                    } else {
                        mContentTv.setText(data.getContent());
                    }
                } else {
                    // The "reply to nickname" prefix is added only when the replied member differs
                    // from both the parent comment's author and this comment's author. This
                    // condition reads the replied member id and the commenter info, either of
                    // which may be null; a missing commenter id counts as different.
                    if (data.getRepliedMemberInfo() != null && !TextUtils.isEmpty(data.getRepliedMemberInfo().getNickName()) && data.getParentMemberId() != null && !data.getParentMemberId().equals(data.getRepliedMemberInfo().getMemberId()) && !Objects.equals(data.getRepliedMemberInfo().getMemberId(), data.getCommentMemberInfo() != null ? data.getCommentMemberInfo().getMemberId() : null)) {
                        // Builds prefix + nickname + suffix + content and records where the
                        // nickname starts and ends. For example, with a two-character prefix and
                        // the nickname "Amy", start is 2 and end is 5, so the span covers exactly
                        // the nickname.
                        StringBuilder stringBuilder = new StringBuilder();
                        String prefix = getContext().getResources().getString(R.string.lib_comment_reply);
                        String subfix = getResources().getString(R.string.lib_comment_reply_nickname_suffix);
                        int color = getResources().getColor(R.color.lib_comment_reply_nickname);
                        stringBuilder.append(prefix);
                        int start = stringBuilder.length();
                        stringBuilder.append(data.getRepliedMemberInfo().getNickName());
                        int end = stringBuilder.length();
                        stringBuilder.append(subfix).append(data.getContent());
                        // Captured final so that the span's click still opens the replied member
                        // even after mData changes.
                        final CommentUserInfo repliedMemberInfo = data.getRepliedMemberInfo();
                        CustomClickableSpan clickableSpan = new CustomClickableSpan(color, 1, new CustomClickableSpan.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!ButtonClickUtil.isFastDoubleClick(v)) {
                                    RouterUtil.openPersonalDynamicWithTab(repliedMemberInfo.getMemberId(), repliedMemberInfo.getNickName(), 0);
                                }
                            }
                        });
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(stringBuilder.toString());
                        // The span is applied to a copy of the built text, so only the nickname
                        // range becomes clickable and colored.
                        spannableStringBuilder.setSpan(clickableSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        mContentTv.setText(spannableStringBuilder);
                        // A ClickableSpan receives taps only when the TextView has
                        // LinkMovementMethod; the transparent highlight removes the default press
                        // tint over the span.
                        mContentTv.setMovementMethod(LinkMovementMethod.getInstance());
                        mContentTv.setHighlightColor(getResources().getColor(R.color.transparent));
                    } else {
                        mContentTv.setText(data.getContent());
                    }
                }
            }

            // Only the first image in the list is ever shown; an empty list, a null item or an
            // empty URL all hide the image view.
            if (data.getImageList() != null && Util.getCount(data.getImageList()) > 0) {
                CommentImageInfo imageInfo = Util.getItem(data.getImageList(), 0);
                if (imageInfo != null && !TextUtils.isEmpty(imageInfo.getUrl())) {
                    // GIFs fit inside the box without cropping, while other images are
                    // center-cropped.
                    mContentIv.setScaleType(ImageUtil.isGifImg(imageInfo.getUrl()) ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
                    int screenWidth;
                    // After a layout pass the content layout's own width is used; before the first
                    // measure it is estimated as the real screen width minus 88 dp.
                    if(mContentLayout.getMeasuredWidth() > 0){
                        screenWidth = mContentLayout.getWidth();
                    } else{
                        screenWidth = ScreenUtil.getRealWidth(mContext) - Util.dpToPixel(mContext, 88);
                    }
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mContentIv.getLayoutParams();
                    if (layoutParams != null) {
                        // Stripe items get the full width and a fixed 296:120 ratio, so a 592 px
                        // width gives a 240 px height. Other images wrap their content until the
                        // bitmap arrives and is resized below.
                        layoutParams.width = data.isVipStripeType() ? screenWidth : ViewGroup.LayoutParams.WRAP_CONTENT;
                        layoutParams.height = data.isVipStripeType() ? screenWidth * 120 / 296 : ViewGroup.LayoutParams.WRAP_CONTENT;
                    }
                    ImageUtil.displayImage(imageInfo.getUrl(), mContentIv, R.drawable.shape_default_image, new ImageUtil.ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String url, View v) {

                        }

                        @Override
                        public void onLoadingFailed(String url, View v, ImageUtil.LoadingFailType reason) {

                        }

                        @Override
                        public void onLoadingComplete(String url, View v, Bitmap bitmap) {
                            // Resizes from the decoded bitmap's size; the work is skipped when
                            // either the bitmap or the view is null.
                            if (bitmap != null && v != null) {
                                // the stripe image keeps the size set above
                                if (data.isVipStripeType()) {
                                    return;
                                }
                                int w = bitmap.getWidth();
                                int h = bitmap.getHeight();

                                // Both sides are below the minimum, so the width is raised to the
                                // minimum and the height is scaled to match, then capped at the
                                // minimum. With a minimum of 100, a 50x30 bitmap becomes 100x60
                                // and a 50x80 bitmap becomes 100x100.
                                if (w < mMinImageSize && h < mMinImageSize) {
                                    float rate = mMinImageSize * 1.0f / w;
                                    w = mMinImageSize;
                                    h = (int) (rate * h);
                                    if (h > mMinImageSize) {
                                        h = mMinImageSize;
                                    }
                                } else if (w <= mMaxImageWidth) {
                                    float wRate = (mMaxImageWidth * 1.0f) / w;
                                    float hRate = (mMaxImageHeight * 1.0f) / h;

                                    // Portrait images where height is the tighter limit end up
                                    // with the maximum height. With max 300x400 and a minimum of
                                    // 100, a 200x500 bitmap gives wRate 1.5 and hRate 0.8; since
                                    // 600 is not below 500, the width becomes 160 and the height
                                    // 400.
                                    if (w < h && wRate > hRate) {
                                        if (mMaxImageHeight * wRate < h) {
                                            w = (int) (mMaxImageWidth * hRate);
                                        } else {
                                            w = (int) (w * hRate);
                                            if (w < mMinImageSize) {
                                                w = mMinImageSize;
                                            }
                                        }

                                        h = mMaxImageHeight;
                                    } else {
                                        w = mMaxImageWidth;
                                        h = (int) (h * wRate);
                                        if (h >= mMaxImageHeight) {
                                            h = mMaxImageHeight;
                                        }
                                    }
                                } else if (w > mMaxImageWidth) {
                                    float wRate = (mMaxImageWidth * 1.0f) / w;
                                    float hRate = (mMaxImageHeight * 1.0f) / h;

                                    if (w < h && hRate > wRate) {
                                        w = mMaxImageWidth;
                                        h = (int) (h * wRate);
                                        if (h < mMinImageSize) {
                                            h = mMinImageSize;
                                        }
                                    } else {
                                        h = mMaxImageHeight;
                                        w = (int) (w * hRate);
                                        if (w < mMinImageSize) {
                                            w = mMinImageSize;
                                        } else if (w > mMaxImageWidth) {
                                            w = mMaxImageWidth;
                                        }
                                    }
                                }

                                // Writes the computed size into the view's existing LinearLayout
                                // params, which must already be LinearLayout params for the cast.
                                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v.getLayoutParams();
                                if (layoutParams != null) {
                                    layoutParams.width = w;
                                    layoutParams.height = h;
                                }
                            }
                        }

                        @Override
                        public void onLoadingCancelled(String url, View v) {

                        }

                        @Override
                        public void onProgressUpdate(String url, View v, int current, int total) {

                        }
                    });
                    mContentIv.setVisibility(View.VISIBLE);
                    // The tag carries the image info that mImagePreViewListener reads when the
                    // image is tapped.
                    mContentIv.setTag(imageInfo);
                    mContentIv.setOnClickListener(mImagePreViewListener);
                } else {
                    mContentIv.setVisibility(View.GONE);
                }
            } else {
                mContentIv.setVisibility(View.GONE);
            }

            if (showFloor) {
                mSeqTimeTv.setText(Util.getFormatString(getResources().getString(R.string.lib_comment_seq_time), data
                        .getFloor(), DateTimeUtil.getCommentTime(getContext(), data.getCommentAt())));
            } else {
                mSeqTimeTv.setText(DateTimeUtil.getCommentTime(getContext(), data.getCommentAt()));
            }

            if (TextUtils.isEmpty(data.getIpZone())) {
                mLocationTv.setVisibility(View.GONE);
            } else {
                mLocationTv.setVisibility(View.VISIBLE);
                mLocationTv.setText(data.getIpZone());
            }

            // Runs after the time text and image listener above have been set, so stripe items
            // replace the time with a stripe label. If the stripe data is present, the image opens
            // its jump target instead of the preview.
            if (data.isVipStripeType()) {
                mSeqTimeTv.setText(mContext.getResources().getString(R.string.lib_comment_item_stripe_tag));
                if (data.getVipStripe() != null) {
                    mContentIv.setOnClickListener(new WithoutDoubleClickCheckListener(view -> {
                        EventBusUtil.post(new CommentContentImageClick());
                        ComponentModelUtil.openSkipFromJson(mContext, data.getVipStripe().getJumpSkipModel());
                    }));
                }
            }

            // The current flags and the interceptor are copied into the reply view on every bind,
            // so setter calls made after a bind reach it only at the next bind.
            if (showReply && !data.isVipStripeType()) {
                mReplyView.setVisibility(View.VISIBLE);

                mReplyView.setStatisticEvent(mStatisticEvent);
                mReplyView.setIsContentClick(mIsContentClick);
                mReplyView.setModuleCode(mModuleCode);
                mReplyView.setCanDelete(mCanDelete);
                mReplyView.initViewWithData(data, interceptor);
            } else {
                mReplyView.setVisibility(View.GONE);
            }

            // Recomputes the divider and overrides what the detail branch set earlier; for
            // non-detail items, showDivider true makes it INVISIBLE rather than VISIBLE.
            if (data.isDetail()) {
                mDividerView.setVisibility(GONE);
            } else {
                mDividerView.setVisibility(showDivider ? View.INVISIBLE : View.VISIBLE);
            }

            // Must come after the divider step: a top-end item shows the hot tip and forces the
            // divider to INVISIBLE, whatever was set before.
            if (data.isTopEnd()) {
                mHotTipView.setVisibility(View.VISIBLE);
                mDividerView.setVisibility(INVISIBLE);
            } else {
                mHotTipView.setVisibility(View.GONE);
            }

            // The tag view is used only when the flag is set, the view exists and member info is
            // present; otherwise the nickname goes into the plain text view if there is member
            // info.
            if (mIsShowTagAfterNickName && mTagView != null && userInfo != null) {
                mTagView.setVisibility(VISIBLE);
                mTagView.initNameAndTag(false, false, userInfo.getNickName(), userInfo.getTags());
            } else{
                if (userInfo != null) {
                    mNicknameTv.setText(userInfo.getNickName());
                }
            }
        }
    }

    /**
     * This and the setters below only store values; they take effect at the next updateViewByData.
     */
    public void setSupportLike(boolean supportLike) {
        mIsSupportLike = supportLike;
    }

    public void setCanDelete(boolean canDelete) {
        this.mCanDelete = canDelete;
    }

    public void setShowStyle(int showStyle) {
        this.mShowStyle = showStyle;
    }

    /**
     * Also forwarded to the reply view on the next bind.
     */
    public void setIsContentClick(boolean mIsContentClick) {
        this.mIsContentClick = mIsContentClick;
    }

    public void setModuleCode(String moduleCode) {
        this.mModuleCode = moduleCode;
    }

    public void setStatisticEvent(String event) {
        this.mStatisticEvent = event;
    }

    public void setIsShowTagAfterNickName(boolean isShowTagAfterNickName) {
        this.mIsShowTagAfterNickName = isShowTagAfterNickName;
    }

    public void setIsShowCommentOrPraiseView(boolean showCommentOrPraiseView) {
        this.mIsShowCommentOrPraiseView = showCommentOrPraiseView;
    }

    public void setIsShowTalentTag(boolean isShowTalentTag){
        this.mIsShowTalentTag = isShowTalentTag;
    }

    /**
     * A count of zero or less hides the count text. The text color and icon background both follow
     * the praised state.
     */
    private void updatePraiseView(boolean praise, int likedCounts) {
        if (mPraiseTv != null) {
            if (likedCounts > 0) {
                mPraiseTv.setText(String.valueOf(likedCounts));
                mPraiseTv.setVisibility(View.VISIBLE);
            } else {
                mPraiseTv.setVisibility(View.GONE);
            }
            changePraiseColor(mPraiseTv, praise);
        }
        if (mCommentIv != null) {
            changePraiseBg(mCommentIv, praise);
        }
    }

    /**
     * Protected so that subclasses can substitute their own praised and unpraised icons.
     */
    protected void changePraiseBg(ImageView iconView, boolean praise) {
        iconView.setBackgroundResource(praise ? R.drawable.lib_commented_icon : R.drawable.lib_comment_icon);
    }

    /**
     * Colors come from the skin resources, so they follow the active skin.
     */
    protected void changePraiseColor(TextView praiseView, boolean isPraise) {
        praiseView.setTextColor(SkinCompatResources.getInstance().getColor(isPraise ? R.color.c8 : R.color.c4));
    }

    /**
     * For logged-in users, the interceptor can consume the press with code 2. isLoginRequired is
     * then checked for everyone. Returning true in every path consumes the long press, so no click
     * is delivered after it.
     */
    @Override
    public boolean onLongClick(View view) {
        if (!UserInforUtil.isGuest()) {
            if (interceptor != null) {
                if (interceptor.intercept(2)) {
                    return true;
                }
            }
        }
        if (interceptor != null && interceptor.isLoginRequired()) {
            return true;
        }
        if (mLongClickMenuView == null) {
            mLongClickMenuView = new CommentLongClickMenuView(mContext);
        }
        mSelectContentBgView.setVisibility(VISIBLE);
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // x centers the menu over the content column: y first holds the column's left edge, 2m +
        // icon + padding. With m 16, icon 40, padding 8, a screen of 1080 and a menu of 400, y is
        // 80 and x is 64 + (1080 - 80 - 400) / 2 = 364.
        int x = Util.getPixelFromDimen(mContext, R.dimen.lib_comment_horizontal_margin);
        int y = x * 2 + Util.getPixelFromDimen(mContext, R.dimen.lib_comment_user_icon)
                + Util.getPixelFromDimen(mContext, R.dimen.lib_comment_user_icon_nick_padding);
        x = y - x + (mContext.getResources().getDisplayMetrics().widthPixels - y - Util.getPixelFromDimen(mContext, R.dimen.lib_comment_long_click_menu_width)) / 2;
        LogUtil.debug("location x : " + x + ", y : " + location[1]);
        // Copy is offered only for non-empty content, and delete only when the comment's author is
        // the current user.
        boolean hasCopy = mData != null && !TextUtils.isEmpty(mData.getContent());
        boolean hasDelete = mData != null && mData.getCommentMemberInfo() != null && UserInforUtil.isSelf(mData.getCommentMemberInfo().getMemberId());
        // Places the menu one menu-height above the pressed view; if that lands at or above the
        // window top, the view's own top is used. For example, a top of 150 with a menu height of
        // 200 gives -50, so 150 is used.
        y = location[1] - Util.getPixelFromDimen(mContext, R.dimen.lib_comment_long_click_menu_height);
        if (y <= 0) {
            y = location[1];
        }
        mLongClickMenuView.show(view, x, y, mSelectContentBgView, hasCopy, hasDelete, mCanDelete, this);
        return true;
    }

    /**
     * Copies the bound comment's text; the toast is shown even when nothing is bound.
     */
    @Override
    public void copy() {
        if (mData != null) {
            Util.copyToClipBoard(mContext, mData.getContent());
        }
        ToastUtil.show(mContext.getString(R.string.lib_comment_copied));
    }

    /**
     * Does nothing without a bound comment; otherwise it logs the click and opens the report menu
     * for it.
     */
    @Override
    public void report() {
        if (mData != null) {
            StatisticsUtil.onEvent(mContext, mStatisticEvent, "评论举报点击");
            CommentUtil.showReportCommentMenu(mContext, mData);
        }
    }

    /**
     * Opens the delete confirmation for the bound comment's id, passing null as the third
     * argument.
     */
    @Override
    public void delete() {
        if (mData != null) {
            CommentUtil.showDeleteDialog(mContext, mData.getCommentId(), null);
        }
    }

    /**
     * The interceptor is read when each action fires, and it is handed to the reply view on the
     * next bind.
     */
    public void setInterceptor(CommentInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    /**
     * One shared listener serves every bind because it reads the image info from the tapped view's
     * tag rather than from a captured variable; a missing tag or an empty URL does nothing.
     */
    private WithoutDoubleClickCheckListener mImagePreViewListener = new WithoutDoubleClickCheckListener(new WithoutDoubleClickCheckListener.OnClickListener() {
        @Override
        public void onClickWithoutDoubleCheck(View v) {
            StatisticsUtil.onEvent(mContext, mStatisticEvent, "评论图片放大");
            CommentImageInfo info = (CommentImageInfo) v.getTag();
            if (info != null && !TextUtils.isEmpty(info.getUrl())) {
                RouterUtil.openPhotoPreviewSingle(info.getUrl());
            }
        }
    });
}
