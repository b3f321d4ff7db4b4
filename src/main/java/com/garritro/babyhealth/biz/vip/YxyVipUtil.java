/*
 * Helpers shared by the VIP screens: a greeting by time of day, loading a VIP stripe and inserting
 * it into a comment list, filling a layout with ads, VIP prompt dialogs, routing, study-progress
 * reporting and column-type names. The two stripe loaders share one flow: GetVipStripeInfo is
 * requested without a loading indicator, and on success buildVipStripeComment turns the response
 * into a Comment. That comment is inserted no lower than MAX_INSERT_POSITION, then the caller's
 * listener gets the stripe. Ad display runs in order: showAdInLayout checks its inputs, AdDataUtil
 * loads the ads asynchronously, and addAds rebuilds the layout from the returned list. The class
 * holds no mutable state.
 */
package com.garritro.babyhealth.biz.vip;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.vip.GetVipStripeInfo;
import com.garritro.babyhealth.api.vip.VipStudyProgress;
import com.garritro.babyhealth.biz.advertisement.util.AdDataUtil;
import com.garritro.babyhealth.biz.advertisement.widget.AdvertisementClickHelper;
import com.garritro.babyhealth.biz.advertisement.widget.AdvertisementView;
import com.garritro.babyhealth.biz.coup.adapter.CoupDetailListAdapter;
import com.garritro.babyhealth.biz.coup.model.CoupCommentLikedData;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.biz.vip.model.VipStripeBean;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.api.commercial.GetAdList;
import com.garritro.lib.api.v66.SkipModel;
import com.garritro.lib.comment.model.Comment;
import com.garritro.lib.comment.model.CommentImageInfo;
import com.garritro.lib.comment.model.CommentUserInfo;
import com.garritro.lib.comment.widget.CommentTopView;
import com.garritro.lib.model.user.Member;
import com.garritro.lib.ui.adapter.BaseCustomAdapter;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class YxyVipUtil {
    public static final int GRID_COLUMN_COUNT = 5;
    /**
     * Largest insertion index for the stripe comment, meaning the third slot. The index is always
     * min(list size, 2), so with 1 item the stripe goes last at index 1, and with 10 items it goes
     * at index 2.
     */
    private static final int MAX_INSERT_POSITION = 2;

    public static String getTimeGreeting() {
        // The hour value is compared against 6, 12 and 18 in turn, and the first bound it falls
        // below picks the greeting. For example, 13.5 is not below 6 or 12 but is below 18, so it
        // gets the third greeting. Any value of 18 or more gets the last one.
        float hours = DateTimeUtil.getFloatHour(DateTimeUtil.getCurrentTimestamp());
        return hours < 6f ? "辛苦了" : hours < 12f ? "上午好" : hours < 18f ? "下午好" : "晚上好";
    }

    /**
     * Always returns a new Comment, even when the response has neither member nor stripe. Member
     * info is copied only when a member is present. The stripe is attached together with a
     * one-element image list holding the stripe's picture, so the row can show that picture like a
     * comment image.
     */
    @NotNull
    private static Comment buildVipStripeComment(GetVipStripeInfo.GetVipStripeInfoRsp info) {
        Comment comment = new Comment();
        comment.setCommentType(1);
        Member member = info.getMember();
        if (member != null) {
            comment.setCommentMemberInfo(new CommentUserInfo(member.getNickName(), member.getStrId(), member.getIco()));
        }
        if (info.getStripe() != null) {
            comment.setVipStripe(info.getStripe());
            List<CommentImageInfo> list = new ArrayList<>();
            list.add(new CommentImageInfo(info.getStripe().getPic()));
            comment.setImageList(list);
        }
        return comment;
    }

    /**
     * Returns the tab's sort type, falling back to 4 both when there is no tab and when the tab
     * reports 0.
     */
    public static int getSortTypeOrDefault(CommentTopView categoryTabView) {
        int sort = 4;
        if (categoryTabView != null) {
            int type = categoryTabView.getSortType();
            return type != 0 ? type : sort;
        } else {
            return sort;
        }
    }

    /**
     * 请求VIP横条信息，作为评论插入到列表中（最多插入到第3位）
     *
     * @param adapter  CoupDetailListAdapter
     * @param listener OnGetVipStripeInfoDataListener
     */
    public static void loadVipStripeForCoup(CoupDetailListAdapter adapter, final OnGetVipStripeInfoDataListener listener) {
        // The request is asynchronous, so the adapter may have gained or lost items by the time
        // onSuccess runs. The insert index is therefore computed from the adapter's count at that
        // moment.
        new GetVipStripeInfo().requestWithoutLoading(new APIBase.ResponseListener<GetVipStripeInfo.GetVipStripeInfoRsp>() {
            @Override
            public void onSuccess(GetVipStripeInfo.GetVipStripeInfoRsp data, String url, String jsonResult, String cacheKey, boolean onlyNet) {
                // All three checks must pass; a missing stripe means nothing is inserted and the
                // listener is never called.
                if (data != null && data.getStripe() != null && adapter != null) {
                    Comment comment = buildVipStripeComment(data);
                    CoupCommentLikedData likedData = new CoupCommentLikedData(comment, null);
                    // The comment is wrapped as CoupCommentLikedData with no liked data, because
                    // this adapter holds that type rather than bare comments.
                    adapter.insertItem(likedData, Math.min(adapter.getDataCount(), MAX_INSERT_POSITION));
                    adapter.notifyDataSetChanged();
                    if (listener != null) {
                        listener.onVipStripeLoaded(data.getStripe());
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
            }

            // Failures that carry an exception are passed on to ResponseErrorNotifier; failures
            // with only a code are dropped silently.
            @Override
            public void onFailureWithException(String msg, Exception e) {
                ResponseErrorNotifier.notifyError(this, msg, e);
            }
        });
    }

    /**
     * 请求VIP横条信息，作为评论插入到列表中（最多插入到第3位）
     *
     * @param adapter  BaseCustomAdapter<Comment>
     * @param listener OnGetVipStripeInfoDataListener
     */
    public static void loadVipStripeIntoAdapter(final BaseCustomAdapter<Comment> adapter, final OnGetVipStripeInfoDataListener listener) {
        // Same flow as loadVipStripeForCoup, but the stripe comment is inserted straight into the
        // adapter's item list.
        new GetVipStripeInfo().requestWithoutLoading(new APIBase.ResponseListener<GetVipStripeInfo.GetVipStripeInfoRsp>() {
            @Override
            public void onSuccess(GetVipStripeInfo.GetVipStripeInfoRsp data, String url, String jsonResult, String cacheKey, boolean onlyNet) {
                if (data != null && data.getStripe() != null && adapter != null) {
                    List<Comment> comments = adapter.getItems();
                    if (comments == null) {
                        comments = new ArrayList<>();
                    }
                    Comment comment = buildVipStripeComment(data);
                    // The add mutates the list returned by getItems in place, so
                    // notifyDataSetChanged is what makes the new row appear. For example, with 1
                    // comment Util.getCount gives 1, and min(1, 2) puts the stripe at index 1.
                    comments.add(Math.min(Util.getCount(comments), MAX_INSERT_POSITION), comment);
                    adapter.notifyDataSetChanged();
                    if (listener != null) {
                        listener.onVipStripeLoaded(data.getStripe());
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
            }

            @Override
            public void onFailureWithException(String msg, Exception e) {
                ResponseErrorNotifier.notifyError(this, msg, e);
            }
        });
    }

    /**
     * 展示广告内容
     *
     * @param context   context
     * @param layout    该布局存在才进行广告内容展示
     * @param adSpaceId 请求广告的模块id
     */
    public static void showAdInLayout(Context context, String fromOrigin, String adSpaceId, LinearLayout layout) {
        // With a missing context, layout or space id, it returns before any request and leaves the
        // layout's visibility as it was.
        if (context == null || layout == null || TextUtils.isEmpty(adSpaceId)) {
            return;
        }
        AdDataUtil.loadAds(adSpaceId, new AdDataUtil.OnResponseListener() {
            @Override
            public void onSuccess2(GetAdList.GetAdListResponseData data) {
                // The layout is shown only when the ad list is non-empty; an empty result or a
                // failure hides it with GONE, so no blank space remains.
                if (data != null && Util.getCountGreaterThanZero(data.getAdInfoList())) {
                    layout.setVisibility(View.VISIBLE);
                    // Each setVisibility call is mirrored to VdsAgent with the same value.
                    VdsAgent.onSetViewVisibility(layout, View.VISIBLE);
                    addAds(context, fromOrigin, layout, adSpaceId, data.getAdInfoList());
                } else {
                    layout.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(layout, View.GONE);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                layout.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(layout, View.GONE);
            }
        });
    }

    /**
     * 添加广告到页面
     *
     * @param context
     * @param layout  广告栏布局
     * @param spaceId 广告空间id
     * @param list    广告集合
     */
    private static void addAds(Context context, String fromOrigin, LinearLayout layout, String spaceId, List<GetAdList.AdInfo> list) {
        // Screen width and the 15 dp padding are computed once and reused for every divider in the
        // loop.
        int screenWidth = ScreenUtil.getScreenWidth(context);
        int padding = ScreenUtil.dip2px(context, 15);
        int count = Util.getCount(list);
        // Clearing first means a repeated load replaces the previous ads instead of stacking them.
        layout.removeAllViews();
        for (int i = 0; i < count; i++) {
            GetAdList.AdInfo adInfo = Util.getItem(list, i);
            // The 1-based position used in the click statistics follows the list slot, not the
            // number of views added. A null entry is skipped but still uses up its number.
            int index = i + 1;
            if (adInfo != null) {
                // Tags each ad with the caller's origin, the "module" kind and the space id before
                // the view is built from it.
                adInfo.addSourceDataParams(fromOrigin, "module", spaceId);
                adInfo.setExtContent(null);
                AdvertisementView advertisementView = new AdvertisementView(context);
                advertisementView.setHideViewTopPadding(true);
                advertisementView.setDefaultColorId(R.color.c2);
                advertisementView.setShowBannerTag(false);
                advertisementView.setShowBannerTitle(true);
                advertisementView.setUseInVip(true);
                advertisementView.setBannerRoundCornerType(12);
                advertisementView.initADdata(adInfo, spaceId);// 设置广告信息
                advertisementView.hideLeftTagView();
                advertisementView.setAdClickListener(new AdvertisementView.AdvertimentClickListener() {
                    @Override
                    public void onAdInfoClick(GetAdList.AdInfo adInfo) {
                        // The click event is labelled with this ad's 1-based position and its
                        // title, and is sent only when a space id is present.
                        if (adInfo != null && !TextUtils.isEmpty(spaceId)) {
                            StatisticsUtil.onGioEvent(spaceId, "position", "第" + index + "位",
                                    "adverttitle", adInfo.getTitle());
                        }
                    }

                    @Override
                    public void onAdClick(String adSpaceId, String fromOrigin, String adIds, int type) {
                        // Ad-click reporting is handed to AdvertisementClickHelper with the values
                        // the view supplies.
                        AdvertisementClickHelper.notifyAdClickWithStats(this, adSpaceId, fromOrigin, adIds, type);
                    }
                });
                layout.addView(advertisementView);
                View topDivider = advertisementView.getTopDivider();
                // The divider is shown on every ad after the first, so dividers appear only
                // between consecutive ads.
                int dividerVisibility = i > 0 ? View.VISIBLE : View.GONE;
                topDivider.setVisibility(dividerVisibility);
                VdsAgent.onSetViewVisibility(topDivider, dividerVisibility);
                // Gives the divider screen-width, 1 dp-high layout params and passes the 15 dp
                // padding value for its spacing.
                UIUtil.setLinearLayoutParams(advertisementView.getTopDivider(), screenWidth, Util.dpToPixel(context, 1), padding, 0, padding, padding);
            }
        }
    }

    /**
     * 成长会员提示框
     *
     * @param context
     * @param okListener
     */
    public static void showVipPromptDialog(Context context, View.OnClickListener okListener) {
        // Uses the fixed "look more, become a member" message from resources with the standard
        // two-button VIP dialog.
        showVipDialog(context, context.getResources().getString(R.string.vip_lookmore_to_be_vip_msg), okListener);
    }

    /**
     * 打开普通提示框
     *
     * @param context
     * @param dialogContent
     * @param okListener
     */
    public static void showVipDialog(Context context, String dialogContent, View.OnClickListener okListener) {
        // The negative button only cancels the dialog; the positive button runs the caller's
        // okListener.
        DialogUtil.showCustomAlertDialog(context, dialogContent, null, "下次再说", v -> {
            VdsAgent.lambdaOnClick(v);
            DialogUtil.cancelDialog(v);
        }, "成为会员", okListener);
    }

    public interface OnGetVipStripeInfoDataListener {
        void onVipStripeLoaded(VipStripeBean data);
    }

    /**
     * 路由跳转
     *
     * @param context
     * @param model   跳转路径的实体类
     */
    public static void openSkipModel(Context context, SkipModel model) {
        ComponentModelUtil.openSkip(context, model);
    }

    /**
     * 路由跳转
     *
     * @param context
     * @param skipUrl 跳转路径的json串
     */
    public static void openSkipFromJson(Context context, String skipUrl) {
        // The string is parsed as JSON into a SkipModel, and the parse result is handed on
        // unchanged for routing.
        SkipModel skipModel = Util.parseJson(skipUrl, SkipModel.class);
        openSkipModel(context, skipModel);
    }

    /**
     * 路由跳转
     *
     * @param context
     * @param skipObject 跳转路径的实体类或者json串
     */
    public static void openSkip(Context context, Object skipObject) {
        // Strings are treated as JSON and SkipModel instances are routed directly; any other type,
        // including null, is ignored.
        if (skipObject instanceof String) {
            openSkipFromJson(context, (String) skipObject);
        } else if (skipObject instanceof SkipModel) {
            openSkipModel(context, (SkipModel) skipObject);
        }
    }

    /**
     * 上报会员学习进度
     */
    public static void recordVipStudyProgress(String type, String id, int position) {
        // Nothing is sent for a null or empty id. The position is sent as its decimal string, and
        // the null listener makes this fire-and-forget.
        if (!TextUtils.isEmpty(id)) {
            new VipStudyProgress(type, id, String.valueOf(position)).requestWithoutLoading(null);
        }
    }

    /**
     * 获取VIP专栏类型中文信息
     *
     * @param type columnType
     * @return 名称
     */
    public static String getTypeName(int type) {
        // Maps column type codes 1 to 4 to display names; any other code gives an empty string.
        switch (type) {
            case 1:
                return "林医生谈育儿";
            case 2:
                return "其他专家";
            case 3:
                return "儿歌专辑";
            case 4:
                return "专家好课";
            default:
                return "";
        }
    }
}
