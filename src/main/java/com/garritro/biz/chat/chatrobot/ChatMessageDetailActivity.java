/*
 * Shows one chatbot answer or one record tip as a full page and lets the user share or save it as
 * an image. With no content string, onCreate builds a HistoryChatContentReq from id, and onSuccess
 * fills the title, body and extended-reading links from the first history entry. With content, the
 * string is parsed into a RecordTip, and fillRecordTip fills the same views. Sharing and saving
 * first resize the share background to the content height plus 80 pixels, then post the capture so
 * the new size is laid out before the bitmap is taken.
 */
package com.garritro.biz.chat.chatrobot;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.biz.share.model.SharePlatform;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.biz.chat.R;
import com.garritro.biz.chat.api.chat.HistoryChatContentReq;
import com.garritro.biz.chat.chatrobot.model.ChatDetailBean;
import com.garritro.biz.chat.chatrobot.model.HistoryChatContentBean;
import com.garritro.biz.chat.chatrobot.model.HyperlinkBean;
import com.garritro.biz.chat.chatrobot.model.ReplyContentBean;
import com.garritro.biz.chat.databinding.LibBizChatMessageDetailBinding;
import com.garritro.biz.chat.widget.ExtendReadItemView;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.api.v66.ComponentModel;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.rx.AsyncListenerHelper;
import com.garritro.lib.rx.RxUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.BitmapUtils;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.ShareListenerUtil;
import com.garritro.lib.util.ShareUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;

@Route(path = "/qachat/detail")
public class ChatMessageDetailActivity extends BaseActivity<LibBizChatMessageDetailBinding>
            implements APIBase.ResponseListener<HistoryChatContentReq.HistoryChatResponseData>, ShareUtil.ShareListener {
    /**
     * Built only in onCreate on the history path. On the record-tip path it stays null, which
     * requestHistoryChat checks.
     */
    private HistoryChatContentReq historyChatReq;

    /**
     * Route parameter, turned into a string and used as the session id of the history request.
     */
    @Autowired(name = "id")
    protected int id;

    /**
     * Route parameter holding RecordTip JSON; when empty, the page loads history by id instead.
     */
    @Autowired(name = "content")
    protected String stringTip;

    private APIEmptyResponseData.RecordTip recordTip;

    /**
     * Failures reported by API id are ignored here; failures with an exception go to
     * ResponseErrorNotifier.
     */
    @Override
    public void onFailure(int apiId, String msg) {
    }

    @Override
    public void onFailureWithException(String msg, Exception e) {
        ResponseErrorNotifier.notifyError(this, msg, e);
    }

    /**
     * Written by the background save step and read by its post-execute toast. It is reset before
     * each save, so an earlier success cannot be reported again.
     */
    private boolean saveSuccess = false;

    /**
     * 保存分享图片
     */
    private void saveShareImage() {
        StatisticsUtil.onEvent(mContext, "tips_yxy", "保存图片点击");
        adjustImageLayoutHeight();
        saveSuccess = false;
        // post defers the capture until the layout params just set by adjustImageLayoutHeight are
        // applied; capturing at once would use the old size.
        dataBinding.sharePicBinding.chatShareScroll.post(() -> saveBitmapToSdCard());
    }

    /**
     * 分享
     *
     * @param type 1好友，2朋友圈
     */
    private void shareImageToPlatform(int type) {
        adjustImageLayoutHeight();
        dataBinding.sharePicBinding.chatShareScroll.post(() -> shareBitmapToWX(type));
    }

    /**
     * Sizes the share background from the scroll view's first child, adding 80 px to its height.
     * For example, a 720 x 1500 child gives a 720 x 1580 background.
     */
    private void adjustImageLayoutHeight() {
        int width = dataBinding.sharePicBinding.chatShareScroll.getChildAt(0).getWidth();
        int height = dataBinding.sharePicBinding.chatShareScroll.getChildAt(0).getHeight();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height + 80);
        dataBinding.sharePicBinding.chatPicBg.setLayoutParams(layoutParams);
    }

    /**
     * Acts only when the intro has a link. The tracking value is the link text, except for type 1,
     * which reports a fixed label; for example, type 3 with link text "X" sends "X".
     */
    private void onRecordIntroClick(APIEmptyResponseData.RecordIntro intro, View view) {
        if (intro.getLink() != null) {
            StatisticsUtil.onGioEvent("recordtips_totool",
                    "type",
                    intro.getType() != 1 ? intro.getLink().getText() : "成长测评");
            ComponentModelUtil.openSkip(mContext, intro.getLink().getSkipModel());
        }

    }

    private void openRobotChatPage(View v) {
        StatisticsUtil.onEvent(mContext, "tips_yxy", "前往机器人对话页点击");
        RouterUtil.openQaChatDefault();
    }

    private void shareToWeChatFriend(View v) {
        StatisticsUtil.onEvent(mContext, "tips_yxy", "第三页微信好友分享点击");
        shareImageToPlatform(1);
    }

    private void shareToWeChatMoments(View v) {
        StatisticsUtil.onEvent(mContext, "tips_yxy", "第三页朋友圈分享点击");
        shareImageToPlatform(2);
    }

    private void onSaveImageClick(View v) {
        saveShareImage();
    }

    @Override
    public int getContentView() {
        return R.layout.lib_biz_chat_message_detail;
    }

    /**
     * 保存分享图片
     *
     */
    private void saveBitmapToSdCard() {
        // The bitmap is taken in this runnable on the calling thread. Only the file write goes to
        // doInBackground, named by the current time in milliseconds.
        Bitmap bgBitmap = BitmapUtils.getBitmapByView(dataBinding.sharePicBinding.chatShareScroll);
        RxUtil.executeAsync(null, new RxUtil.AsyncListener() {
            @Override
            public void doInBackground(Object data) {
                // Assigns the shared flag instead of returning a value, so onPostExecute reads the
                // result from the field.
                saveSuccess = BitmapUtils.saveBitmapToSdCardPhoto(mContext, bgBitmap, System.currentTimeMillis() + "");
            }

            @Override
            public void onPostExecute() {
                ToastUtil.show(saveSuccess ? "保存成功" : "保存失败");
            }

            @Override
            public void onPreExecute() {
                AsyncListenerHelper.cancelListener(this);
            }

        });
    }

    /**
     * type is passed to ShareUtil unchanged; share results come back through this activity's
     * ShareListener methods.
     */
    private void shareBitmapToWX(int type) {
        Bitmap bgBitmap = BitmapUtils.getBitmapByView(dataBinding.sharePicBinding.chatShareScroll);
        ShareUtil.shareImageToWX(mContext, type, null, bgBitmap, 0, this);
    }

    /**
     * No-op when historyChatReq is null; otherwise it passes this activity twice as the listeners
     * for the call.
     */
    private void requestHistoryChat() {
        if (historyChatReq != null) {
            historyChatReq.request(mContext, this, this);
        }
    }

    /**
     * recordTip must be non-null here. Its title and body fill the page views, and the same
     * strings go to the share-image text views through Util.isShowTextView.
     */
    private void fillRecordTip() {
        dataBinding.titleView.setText(recordTip.getTitle());
        dataBinding.contentView.setText(recordTip.getContent());

        Util.isShowTextView(recordTip.getTitle(), dataBinding.sharePicBinding.picReplyTitleTv);
        Util.isShowTextView(recordTip.getContent(), dataBinding.sharePicBinding.picReplyContentTv);

        // Each ComponentModel is copied into a HyperlinkBean with its text and skip model, so
        // ExtendReadItemView, which takes a HyperlinkBean, can show it. One row is added per item.
        if (Util.getCount(recordTip.getList()) >0) {
            View extendView = dataBinding.extendView;
            extendView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(extendView, View.VISIBLE);
            for (ComponentModel bean : recordTip.getList()) {
                ExtendReadItemView extendReadView = new ExtendReadItemView(mContext);
                HyperlinkBean hyperlinkBean = new HyperlinkBean();
                hyperlinkBean.setText(bean.getText());
                hyperlinkBean.setSkipModel(bean.getSkipModel());
                extendReadView.initData(hyperlinkBean);
                dataBinding.extendView.addView(extendReadView);
            }
        }

        // Only the first remind entry is used even when the list holds more; a null first entry
        // leaves the remind view untouched.
        if (Util.getCount(recordTip.getRemindList()) > 0) {
            APIEmptyResponseData.RecordIntro intro = Util.getItem(recordTip.getRemindList(), 0);
            if (intro != null) {
                dataBinding.remindView.setBackgroundResource(R.drawable.record_tip_remind_bg);
                View remindView = dataBinding.remindView;
                remindView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(remindView, View.VISIBLE);
                dataBinding.remindContent.setText(intro.getShowText());
                // Without a link the remind label keeps its layout text. Clicks still route to
                // onRecordIntroClick, which then does nothing.
                if (intro.getLink() != null) {
                    dataBinding.remindText.setText(intro.getLink().getText());
                }
                dataBinding.remindView.setOnClickListener(new WithoutDoubleClickCheckListener(view -> onRecordIntroClick(intro, view)));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(null != dataBinding){
            ImageUtil.displayImage(ImageUtil.getDrawableResUri(R.drawable.lib_biz_chat_detail_bg), dataBinding.detailViewBg);
            ImageUtil.displayImage(ImageUtil.getDrawableResUri(R.drawable.lib_biz_chat_detail_top_center), dataBinding.topCenterImage);

            dataBinding.moreQuestion.setOnClickListener(new WithoutDoubleClickCheckListener(v -> openRobotChatPage(v)));
            dataBinding.shareBinding.chatShareWx.setOnClickListener(new WithoutDoubleClickCheckListener(v -> shareToWeChatFriend(v)));
            dataBinding.shareBinding.chatShareWxCircle.setOnClickListener(new WithoutDoubleClickCheckListener(v -> shareToWeChatMoments(v)));
            dataBinding.shareBinding.chatSaveImage.setOnClickListener(new WithoutDoubleClickCheckListener(v -> onSaveImageClick(v)));
            View shareExtraView = dataBinding.sharePicBinding.picSendRl;
            shareExtraView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(shareExtraView, View.GONE);
        }


        // Chooses the source. Empty content means loading chat history for id: for example, id 42
        // gives session "42", page 1, size 10. Otherwise the content JSON is parsed and shown
        // directly with no network call.
        if (TextUtils.isEmpty(stringTip)) {
            historyChatReq = new HistoryChatContentReq(String.valueOf(id));
            requestHistoryChat();
        } else {
            recordTip  = Util.parseJson(stringTip, APIEmptyResponseData.RecordTip.class);
            fillRecordTip();
            StatisticsUtil.onGioEvent("recordtips_detail",
                    "recordtipstitle",recordTip.getTitle(),
                    "Fromtype",recordTip.getFrom());
        }
    }

    @Override
    public void onSuccess(HistoryChatContentReq.HistoryChatResponseData rspData, String requestUrl, String url, String json, boolean cached) {
        // Proceeds only with a non-empty list on a live page that has its binding. Any other
        // result shows the empty view unless the activity is finishing.
        if (null != rspData && !isFinishing() && null != dataBinding && Util.getCount(rspData.getList()) > 0) {
            Util.removeNullItem(rspData.getList(), null);
            // Only the first history entry is used; later entries in the page are ignored.
            HistoryChatContentBean historyChatContentBean = rspData.getList().get(0);
            if (historyChatContentBean == null) {
                return;
            }
            ReplyContentBean replyContentBean = historyChatContentBean.getReplyContent();
            if (replyContentBean != null && Util.getCount(replyContentBean.getDetailList()) > 0) {
                // Two one-shot flags split the details: the first entry with both title and
                // content becomes the main text, and every later entry feeds the extended-reading
                // section. For example, [A with title only, B with both, C with content "More" and
                // two links] skips A and shows B. It then reveals the section, sets the section
                // title to "More" and adds two rows.
                boolean isShowTitle = true;
                boolean isShowExtendView = true;
                for (ChatDetailBean bean : replyContentBean.getDetailList()) {
                    if (bean == null) {
                        continue;
                    }
                    if (isShowTitle) {
                        // Entries before the main one are skipped entirely, including their links.
                        if (TextUtils.isEmpty(bean.getTitle()) || TextUtils.isEmpty(bean.getContent())) {
                            continue;
                        }
                        dataBinding.titleView.setText(bean.getTitle());
                        dataBinding.contentView.setText(bean.getContent());
                        Util.isShowTextView(bean.getTitle(), dataBinding.sharePicBinding.picReplyTitleTv);
                        Util.isShowTextView(bean.getContent(), dataBinding.sharePicBinding.picReplyContentTv);
                        isShowTitle = false;
                    } else {
                        if (isShowExtendView) {
                            View extendView = dataBinding.extendView;
                            extendView.setVisibility(View.VISIBLE);
                            VdsAgent.onSetViewVisibility(extendView, View.VISIBLE);
                            // The section title is taken from content only when the entry has no
                            // title; otherwise the title view keeps its layout text.
                            if (TextUtils.isEmpty(bean.getTitle()) && !TextUtils.isEmpty(bean.getContent())) {
                                dataBinding.extendTitle.setText(bean.getContent());
                            }
                            isShowExtendView = false;
                        }

                        // Rows are added for the non-null links of every later entry, not only the
                        // first one.
                        if (Util.getCount(bean.getHyperlinkList()) > 0) {
                            for (HyperlinkBean hyperlinkBean : bean.getHyperlinkList()) {
                                if (hyperlinkBean != null) {
                                    ExtendReadItemView extendReadView = new ExtendReadItemView(mContext);
                                    extendReadView.initData(hyperlinkBean);
                                    dataBinding.extendView.addView(extendReadView);
                                }
                            }
                        }
                    }
                }
            } else {
                // A first entry with no reply content or no details counts as empty.
                showEmptyContentView();
            }
        } else if(!isFinishing()){
            showEmptyContentView();
        }
    }

    @Override
    public void onStart(SharePlatform platform) {

    }

    @Override
    public void onSuccess(SharePlatform platform) {
        ToastUtil.show("分享成功");
    }

    @Override
    public void onFail(ShareUtil.ShareError error, SharePlatform platform) {
        ToastUtil.show("分享失败");
    }

    /**
     * Values ShareUtil reads through this listener: the share origin from ShareListenerUtil and a
     * fixed title string.
     */
    @Override
    public String getShareFrom() {
        return ShareListenerUtil.getShareUrl(this);
    }

    @Override
    public Object getTitleString() {
        return "启蒙坊AI健康小管家";
    }
}
