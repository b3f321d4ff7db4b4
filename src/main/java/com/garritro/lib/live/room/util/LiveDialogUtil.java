/*
 * Builds two bottom dialogs for a live room. The comment dialog pages an all-comments view and an
 * at-me view with two tabs. The recommend dialog pages recommend items, recommend images and
 * notices. For the recommend dialog, lists from the enter-live response are copied, sorted newest
 * showTime first, and then merged with pushed messages. When the dialog comes from a live room,
 * extra recommend items are fetched before the pages are attached. Each dialog is shown before it
 * returns; if anything throws while building it, the error is printed and null is returned.
 */
package com.garritro.lib.live.room.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.live.room.R;
import com.garritro.lib.live.room.activity.LiveRoomActivity;
import com.garritro.lib.live.room.adapter.LiveRecommendNoticePageAdapter;
import com.garritro.lib.live.room.api.EnterLiveReq;
import com.garritro.lib.live.room.api.LiveRecommend;
import com.garritro.lib.live.room.api.MessageBean;
import com.garritro.lib.live.room.databinding.DialogLiveCommentBinding;
import com.garritro.lib.live.room.databinding.DialogRecommendNoticeBinding;
import com.garritro.lib.live.room.widget.LiveCommentAllCommentView;
import com.garritro.lib.live.room.widget.LiveCommentAtMeView;
import com.garritro.lib.live.room.widget.LiveRecommendGoodView;
import com.garritro.lib.live.room.widget.LiveRecommendImageView;
import com.garritro.lib.live.room.widget.LiveRecommendNoticeView;
import com.garritro.lib.live.room.widget.LiveRecommendView;
import com.garritro.lib.ui.view.BaseLinearLayout;
import com.garritro.lib.ui.view.BottomDialog;
import com.garritro.lib.util.ScreenUtil;
import com.garritro.lib.util.UIUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LiveDialogUtil {

    /**
     * The arguments are passed in reverse order, so sorting puts a larger showTime first; for
     * example, 200 sorts ahead of 100.
     */
    private static int compareRecommendItems(EnterLiveReq.RecommendData data1, EnterLiveReq.RecommendData data2) {
        return Util.longCompare(data2.getShowTime(), data1.getShowTime());
    }

    /**
     * Same descending showTime order, used for the image list.
     */
    private static int compareRecommendImages(EnterLiveReq.RecommendData data1, EnterLiveReq.RecommendData data2) {
        return Util.longCompare(data2.getShowTime(), data1.getShowTime());
    }

    /**
     * Same descending showTime order, used for notices.
     */
    private static int compareNoticeItems(EnterLiveReq.NoticeData data1, EnterLiveReq.NoticeData data2) {
        return Util.longCompare(data2.getShowTime(), data1.getShowTime());
    }

    /**
     * Returns the shown dialog, or null if anything throws while building it.
     */
    public static BottomDialog showCommentDialog(final Context context, final String liveId, final boolean inLiveRoom){
        try {
            final DialogLiveCommentBinding commentBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_live_comment, null, false);

            final BottomDialog bottomDialog = new BottomDialog.Builder(context)
                    .setCanceledOnTouchOutside(true)
                    .setBodyView(commentBinding.getRoot())
                    .build();
            // Sizes the body to the full real screen width and 420 dp high.
            UIUtil.setLinearLayoutParams(commentBinding.getRoot(), ScreenUtil.getRealWidth(context), Util.dpToPixel(context, 420));
            bottomDialog.show();
            VdsAgent.showDialog(bottomDialog);

            // Each tab click goes through WithoutDoubleClickCheckListener before it selects a
            // page.
            commentBinding.tabAll.setOnClickListener(new WithoutDoubleClickCheckListener(view -> selectFirstCommentTab(commentBinding, view)));
            commentBinding.tabMine.setOnClickListener(new WithoutDoubleClickCheckListener(view -> selectSecondCommentTab(inLiveRoom, commentBinding, view)));

            List<BaseLinearLayout> list = new ArrayList<>();
            // In a live room only the at-me page is added, so the pager has one page; the
            // all-comments tab body is hidden and the at-me underline is shown. Otherwise page 0
            // is all comments and page 1 is at-me.
            if(inLiveRoom){
                commentBinding.tabMine.setTextAppearance(R.style.color_c6_4a);
                commentBinding.tabAllBody.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(commentBinding.tabAllBody, View.GONE);
                commentBinding.lineTabMine.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(commentBinding.lineTabMine, View.VISIBLE);
            }else {
                LiveCommentAllCommentView liveCommentView = new LiveCommentAllCommentView(context);
                liveCommentView.getCommentData(context, liveId, commentBinding.tabAllCount);
                list.add(liveCommentView);
            }
            LiveCommentAllCommentView liveCommentMineView = new LiveCommentAtMeView(context);
            liveCommentMineView.setInputViewVisibility(false);
            liveCommentMineView.getCommentData(context, liveId, commentBinding.tabMineCount);
            list.add(liveCommentMineView);

            // A null third argument passes no title array, unlike the recommend dialog.
            LiveRecommendNoticePageAdapter adapter = new LiveRecommendNoticePageAdapter(context, list, null);
            commentBinding.viewPager.setAdapter(adapter);
            commentBinding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int i) {
                    // In a live room there is a single page, so tab styling never changes on
                    // swipe.
                    if(!inLiveRoom){
                        boolean isPlaybackOrLookbackRoom = i == 0;
                        // Page 0 gives the all tab color_c6_4a and the at-me tab text_color_c21,
                        // which is the same styling that selectFirstCommentTab applies.
                        commentBinding.tabMine.setTextAppearance(isPlaybackOrLookbackRoom ? R.style.text_color_c21 : R.style.color_c6_4a);
                        commentBinding.tabAll.setTextAppearance(isPlaybackOrLookbackRoom ? R.style.color_c6_4a : R.style.text_color_c21);

                        commentBinding.lineTabAll.setVisibility(isPlaybackOrLookbackRoom ? View.VISIBLE : View.GONE);
                        VdsAgent.onSetViewVisibility(commentBinding.lineTabAll, isPlaybackOrLookbackRoom ? View.VISIBLE : View.GONE);
                        commentBinding.lineTabMine.setVisibility(isPlaybackOrLookbackRoom ? View.GONE : View.VISIBLE);
                        VdsAgent.onSetViewVisibility(commentBinding.lineTabMine, isPlaybackOrLookbackRoom ? View.GONE : View.VISIBLE);
                    }
                }

                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });

            return bottomDialog;
        }catch (Throwable tr){
            tr.printStackTrace();
        }
        return null;
    }

    private static void selectFirstCommentTab(DialogLiveCommentBinding commentBinding, View view){
        // Shows page 0 and moves the highlight style and underline to the all tab.
        commentBinding.viewPager.setCurrentItem(0);
        commentBinding.tabAll.setTextAppearance(R.style.color_c6_4a);
        commentBinding.tabMine.setTextAppearance(R.style.text_color_c21);
        commentBinding.lineTabMine.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(commentBinding.lineTabMine, View.GONE);
        commentBinding.lineTabAll.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(commentBinding.lineTabAll, View.VISIBLE);
    }

    private static void selectSecondCommentTab(boolean inLiveRoom, DialogLiveCommentBinding commentBinding, View view){
        // In a live room page 1 does not exist, so the click does nothing.
        if(!inLiveRoom){
            commentBinding.viewPager.setCurrentItem(1);
            commentBinding.tabMine.setTextAppearance(R.style.color_c6_4a);
            commentBinding.tabAll.setTextAppearance(R.style.text_color_c21);
            commentBinding.lineTabAll.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(commentBinding.lineTabAll, View.GONE);
            commentBinding.lineTabMine.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(commentBinding.lineTabMine, View.VISIBLE);
        }
    }

    public static BottomDialog showRecommendNoticeDialog(final Context context, final String userId, final String from, final List<MessageBean> messageBeans, final EnterLiveReq.EnterLiveResponse response, final boolean isFromLive, final LiveRoomActivity.OnUpdateQuestionCountListener listener, int liveType){
        // A null response yields no dialog.
        if(response == null){
            return null;
        }

        try {
            final List<EnterLiveReq.RecommendData> recommendItems = new ArrayList<>();
            // From a live room, the response's recommend items are skipped; they come from the
            // LiveRecommend request instead. Every list is a new copy, so the sorting and merging
            // below never touch the response's own lists.
            if(!isFromLive && Util.getCountGreaterThanZero(response.getRecommendItemList())){
                recommendItems.addAll(response.getRecommendItemList());
            }
            final List<EnterLiveReq.RecommendData> recommendImages = new ArrayList<>();
            if(Util.getCountGreaterThanZero(response.getRecommendImageList())){
                recommendImages.addAll(response.getRecommendImageList());
            }
            final List<EnterLiveReq.NoticeData> noticeDatas = new ArrayList<>();
            if(Util.getCountGreaterThanZero(response.getNoticeList())){
                noticeDatas.addAll(response.getNoticeList());
            }
            mergeMessagesIntoLists(messageBeans, recommendItems, recommendImages, noticeDatas, isFromLive);

            String recommend = liveType == 0 ? "" : "";
            // Holds one tab title per page, in the same order as list.
            final String[] array = {recommend, "", ""};

            final List<BaseLinearLayout> list = new ArrayList<>();
            final DialogRecommendNoticeBinding recommendNoticeBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_recommend_notice, null, false);

            final BottomDialog bottomDialog = new BottomDialog.Builder(context)
                    .setCanceledOnTouchOutside(true)
                    .setBodyView(recommendNoticeBinding.getRoot())
                    .build();
            // Sizes the body to the full real screen width and 410 dp high.
            UIUtil.setLinearLayoutParams(recommendNoticeBinding.getRoot(), ScreenUtil.getRealWidth(context), Util.dpToPixel(context, 410));
            recommendNoticeBinding.tabStrip.disableEqualWeight();
            recommendNoticeBinding.tabStrip.openWeightLeft();
            recommendNoticeBinding.tabStrip.setLeftCenterTabGravity();

            // liveType 1 uses the LiveRecommendGoodView subclass, so later calls dispatch to it.
            final LiveRecommendView recommendView = liveType == 1 ? new LiveRecommendGoodView(context, userId, from) : new LiveRecommendView(context, userId, from);
            final LiveRecommendImageView recommendImageView = new LiveRecommendImageView(context, userId, from);

            final LiveRecommendNoticeView recommendNoticeView = new LiveRecommendNoticeView(context);

            // Page order is recommend items, images, then notices, and it must match array.
            list.add(recommendView);
            list.add(recommendImageView);
            list.add(recommendNoticeView);

            // The dialog is shown before any page is attached to the pager; in the live path that
            // happens only after the request returns.
            bottomDialog.show();
            VdsAgent.showDialog(bottomDialog);

            if(isFromLive){

                // On success, the fetched items are appended after any merged ones without
                // re-sorting, and the listener gets only the fetched list. On failure, the pages
                // are still attached with what is already there. onFailureWithException only
                // reports the error and does not attach the pages.
                new LiveRecommend(userId).requestWithoutLoading(new APIBase.ResponseListener<LiveRecommend.LiveRecommendRsp>() {
                    @Override
                    public void onSuccess(LiveRecommend.LiveRecommendRsp data, String requestId, String requestTag, String requestUrl, boolean isOffLineDate) {
                        if(data != null){
                            if(listener != null){
                                listener.onQuestionCountUpdated(data.getRecommendItemList());
                            }
                            recommendItems.addAll(data.getRecommendItemList());
                        }
                        refreshRecommendDialog(context, list, array, recommendView, recommendItems, recommendImageView, recommendImages, recommendNoticeView, noticeDatas, recommendNoticeBinding, isFromLive);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        refreshRecommendDialog(context, list, array, recommendView, recommendItems, recommendImageView, recommendImages, recommendNoticeView, noticeDatas, recommendNoticeBinding, isFromLive);
                    }

                    @Override
                    public void onFailureWithException(String key, Exception exception) {
                        ResponseErrorNotifier.notifyError(this, key, exception);
                    }
                });

            }else {

                // Without a request, the pages are attached right away.
                updateRecommendViews(context, list, array, recommendView, recommendItems, recommendImageView, recommendImages, recommendNoticeView, noticeDatas, recommendNoticeBinding, isFromLive);
                EnterLiveReq.RecommendData answerData = response.getLiveAnswerDetail();
                // The answer entry is shown only when it has a non-empty name.
                if(answerData != null && !TextUtils.isEmpty(answerData.getName())){
                    recommendView.updateAnswerData(answerData);
                }
            }
            return bottomDialog;
        }catch (Throwable tr){
            tr.printStackTrace();
        }

        return null;
    }

    private static void updateRecommendViews(final Context context, final List<BaseLinearLayout> list, final String[] array, final LiveRecommendView recommendView, final List<EnterLiveReq.RecommendData> recommendItems, final LiveRecommendImageView recommendImageView, final List<EnterLiveReq.RecommendData> recommendImages, final LiveRecommendNoticeView recommendNoticeView, final List<EnterLiveReq.NoticeData> noticeDatas, final DialogRecommendNoticeBinding recommendNoticeBinding, boolean isFromLive) {
        // Builds a new adapter on each call, replacing any earlier one, then links the tab strip
        // to the pager again.
        LiveRecommendNoticePageAdapter adapter = new LiveRecommendNoticePageAdapter(context, list, array);
        recommendNoticeBinding.viewPager.setAdapter(adapter);
        recommendNoticeBinding.tabStrip.setViewPager(recommendNoticeBinding.viewPager);

        recommendView.updateData(recommendItems, isFromLive);
        recommendImageView.updateData(recommendImages, isFromLive);
        recommendNoticeView.updateData(noticeDatas);
    }

    /**
     * Sorts first and then puts messages at the front, so messages come before sorted items in
     * reverse message order: two notice messages A then B give a list starting B, A. Instruct 8 or
     * 12 (only when not from a live room) goes to recommend items. Instruct 9 goes to images, and
     * instruct 10 goes to notices. Any other instruct is ignored.
     */
    private static void mergeMessagesIntoLists(List<MessageBean> messageBeans, final List<EnterLiveReq.RecommendData> recommendItems, final List<EnterLiveReq.RecommendData> recommendImages, final List<EnterLiveReq.NoticeData> noticeDatas, final boolean isFromLive) {
        if(recommendItems != null && !isFromLive){
            // From a live room the list is still empty here, so sorting is skipped.
            Collections.sort(recommendItems, (o1, o2) -> compareRecommendItems(o1, o2));
        }
        if(recommendImages != null){
            Collections.sort(recommendImages, (o1, o2) -> compareRecommendImages(o1, o2));
        }
        if(noticeDatas != null){
            Collections.sort(noticeDatas, (o1, o2) -> compareNoticeItems(o1, o2));
        }

        // A null or empty message list leaves only the sorted lists.
        if(!Util.getCountGreaterThanZero(messageBeans)){
            return;
        }

        for(MessageBean bean : messageBeans){
            if(bean == null){
                continue;
            }
            int instruct = bean.getInstruct();
            if(!isFromLive && (instruct == 8 || instruct == 12)){
                final String contentId = bean.getContentId();
                // An existing item with the same id is removed before the new one is added at the
                // front, so one message updates an entry rather than duplicating it.
                removeRecommendById(recommendItems, contentId);
                EnterLiveReq.RecommendData recommendData = new EnterLiveReq.RecommendData();
                recommendData.setType(instruct);
                MessageBean.ContentData contentData = bean.getContent();
                // Without content, the new item keeps only its type and has no id.
                if(contentData != null) {
                    recommendData.setId(contentId);
                    recommendData.setCover(contentData.getImg());
                    recommendData.setName(contentData.getT());
                    recommendData.setDigest(contentData.getDec());
                    recommendData.setCreateAt(bean.getCts());
                    recommendData.setSkipmodel(contentData.getSm());
                    recommendData.setSkuInfo(contentData.getSkuInfo());
                }
                recommendItems.add(0, recommendData);
            }else if(instruct == 9){
                final String contentId = bean.getContentId();
                EnterLiveReq.RecommendData recommendData = new EnterLiveReq.RecommendData();
                recommendData.setType(instruct);
                MessageBean.ContentData contentData = bean.getContent();
                if(contentData != null) {
                    recommendData.setId(contentId);
                    recommendData.setCreateAt(bean.getCts());
                    recommendData.setCover(contentData.getImg());
                }
                // Images are deduplicated by id in the same way as recommend items.
                removeRecommendById(recommendImages, contentId);
                recommendImages.add(0, recommendData);

            }else if(instruct == 10){
                // Notices are never deduplicated, so each instruct 10 message adds an entry.
                EnterLiveReq.NoticeData noticeData = new EnterLiveReq.NoticeData();
                noticeData.setCreateAt(bean.getCts());
                if(bean.getContent() != null) {
                    noticeData.setContent(bean.getContent().getT());
                    // showTime is set only when content exists, using the message's cts cast to
                    // int.
                    noticeData.setShowTime((int) bean.getCts());
                }

                noticeDatas.add(0, noticeData);
            }
        }
    }

    private static void removeRecommendById(List<EnterLiveReq.RecommendData> list, String id){
        // Removes only the first item whose id equals the given one; a null id never matches,
        // because equals(null) is false. Errors are printed and the list is left as it was.
        try {
            int removeIndex = -1;
            for (int i = 0; i < list.size(); i++) {
                EnterLiveReq.RecommendData getData = Util.getItem(list, i);
                if (getData != null && getData.getId() != null && getData.getId().equals(id)) {
                    removeIndex = i;
                    break;
                }
            }
            if (removeIndex > -1) {
                list.remove(removeIndex);
            }
        }catch (Throwable tr){
            tr.printStackTrace();
        }
    }

    static void refreshRecommendDialog(final Context context, final List<BaseLinearLayout> list, final String[] array, final LiveRecommendView recommendView, final List<EnterLiveReq.RecommendData> recommendItems, final LiveRecommendImageView recommendImageView, final List<EnterLiveReq.RecommendData> recommendImages, final LiveRecommendNoticeView recommendNoticeView, final List<EnterLiveReq.NoticeData> noticeDatas, final DialogRecommendNoticeBinding recommendNoticeBinding, boolean isFromLive) {
        // Package-visible entry that runs the same page setup as the non-live path, used from the
        // request callbacks.
        updateRecommendViews(context, list, array, recommendView, recommendItems, recommendImageView, recommendImages, recommendNoticeView, noticeDatas, recommendNoticeBinding, isFromLive);
    }

}
