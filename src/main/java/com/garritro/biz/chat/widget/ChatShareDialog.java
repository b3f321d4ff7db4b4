/*
 * Shows a dialog that previews one chat exchange, the user's sent text plus the bot's reply
 * details, and lets the user share or save it as an image. onCreate fills two sets of views with
 * the same text: the visible dialog and a picture layout inside picScrollView. A share or save
 * click resizes the picture background to the content height, then posts a Runnable so the bitmap
 * is captured only after that new size is laid out. The dialog is its own share listener, so share
 * results come back as toasts.
 */
package com.garritro.biz.chat.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garritro.babyhealth.biz.share.model.SharePlatform;
import com.garritro.biz.chat.R;
import com.garritro.biz.chat.chatrobot.model.ChatDetailBean;
import com.garritro.biz.chat.chatrobot.model.ChatMsgInfo;
import com.garritro.lib.rx.AsyncListenerHelper;
import com.garritro.lib.rx.RxUtil;
import com.garritro.lib.util.BitmapUtils;
import com.garritro.lib.util.ShareListenerUtil;
import com.garritro.lib.util.ShareUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.google.gson.JsonObject;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

/**
 * @description 聊天分享对话框
 */
public class ChatShareDialog extends Dialog implements ShareUtil.ShareListener {
    /**
     * May be null; every text getter then falls back to an empty string, so the dialog still opens
     * with its reply and send views fed empty text.
     */
    private ChatMsgInfo chatMsg;
    /**
     * Cast to Activity when sharing, so callers must pass an Activity here or the cast in the
     * share handlers fails.
     */
    private Context context;

    /**
     * Views of the picture layout. They carry the same text as the visible dialog, and
     * picScrollView's content is what gets turned into the shared or saved bitmap.
     */
    private ImageView picBackground;
    private TextView picReplyTitle;
    private TextView picReplyContent;
    private TextView picSendText;
    private ScrollView picScrollView;

    /**
     * Written on the background thread by savePicture and read afterwards in onPostExecute to
     * choose the toast text.
     */
    private boolean saveSucceeded = false;

    private ChatShareDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    public ChatShareDialog(Context context, ChatMsgInfo chatMsg) {
        super(context, R.style.CustomDialog);
        this.chatMsg = chatMsg;
        this.context = context;
    }
    /**
     * 拼接回复的文本为一个字符串
     */
    private String joinDetailContents() {
        // Builds one newline-terminated block from all details. Example: [(A,x),(B,y),("",z)]
        // gives "x\nB\ny\nz\n". The first title is left out because getReplyTitle shows it
        // separately.
        List<ChatDetailBean> chatDetailBeans = chatMsg != null ? chatMsg.getChatDetailList() : null;
        String contents = "";
        if (chatMsg != null && Util.getCount(chatDetailBeans) > 0) {
            ChatDetailBean detail;
            for (int i = 0; i < chatDetailBeans.size(); i++) {
                detail = chatDetailBeans.get(i);
                // The first item, and any item without a title, contributes only its content.
                // Later titled items add title then content.
                if (i == 0 || TextUtils.isEmpty(detail.getTitle())) {
                    if (!TextUtils.isEmpty(detail.getContent())) {
                        contents += detail.getContent() + "\n";
                    }
                } else {
                    if (!TextUtils.isEmpty(detail.getTitle())) {
                        contents += detail.getTitle() + "\n";
                    }
                    if (!TextUtils.isEmpty(detail.getContent())) {
                        contents += detail.getContent() + "\n";
                    }
                }
            }
        }
        return contents;
    }

    private String getReplyTitle(){
        List<ChatDetailBean> chatDetailBeans = chatMsg != null ? chatMsg.getChatDetailList() : null;
        // Title of the first detail only, or empty when there is no message or no details.
        return chatMsg != null && Util.getCount(chatDetailBeans) > 0 ? chatDetailBeans.get(0).getTitle() : "";
    }

    private String getSendContent(){
        return chatMsg != null ? chatMsg.getSendContent() : "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_biz_chat_share_dialog);

        final TextView replyTitleText = (TextView) findViewById(R.id.chat_reply_title_tv);
        final TextView replyContentText = (TextView) findViewById(R.id.chat_reply_content_tv);
        final TextView sendText = (TextView) findViewById(R.id.chat_send_tv);
        ImageView wechatImg = (ImageView) findViewById(R.id.chat_wechat_iv);
        ImageView wechatCircleImg = (ImageView) findViewById(R.id.chat_wechatcircle_iv);
        ImageView saveImg = (ImageView) findViewById(R.id.chat_save_iv);

        // Lets the visible reply text scroll inside its own bounds when it is longer than the
        // view.
        replyContentText.setMovementMethod(ScrollingMovementMethod.getInstance());

        picBackground = (ImageView) findViewById(R.id.chat_pic_bg);
        picReplyTitle = (TextView) findViewById(R.id.pic_reply_title_tv);
        picReplyContent = (TextView) findViewById(R.id.pic_reply_content_tv);
        picSendText = (TextView) findViewById(R.id.pic_send_tv);
        // bindReplyViews also sets visibility on both send rows, so each of the two calls shows or
        // hides them together.
        bindReplyViews(picReplyTitle, picReplyContent, picSendText);

        picScrollView = (ScrollView) findViewById(R.id.chat_pic_sv);

        // The "answer" field is the first detail's title from getReplyTitle, not the joined reply
        // content.
        reportIntelligentShare();

        bindReplyViews(replyTitleText, replyContentText, sendText);

        final ImageView closeDialog = (ImageView) findViewById(R.id.close_dialog_iv);

        wechatImg.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);

                // Resizing first and capturing inside post() lets the layout pass apply the new
                // background size before the bitmap is drawn.
                resizePicLayout();
                picBackground.post(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bitmap = BitmapUtils.getBitmapByView(picScrollView);
                        // This handler and the next differ only in the integer target passed here
                        // (1 versus 2) and in the statistics label.
                        ShareUtil.shareImageToWX((Activity) context,
                                1,
                                null,
                                bitmap, 0, ChatShareDialog.this);
                        StatisticsUtil.onEvent(context, "yxy_AI", "分享微信好友");
                        // Dismissed right after handing the bitmap to the share call. Results
                        // arrive later through onSuccess or onFail.
                        dismiss();
                    }
                });


            }
        });
        wechatCircleImg.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);

                resizePicLayout();
                picBackground.post(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bitmap = BitmapUtils.getBitmapByView(picScrollView);
                        ShareUtil.shareImageToWX((Activity) context,
                                2,
                                null, bitmap, 0, ChatShareDialog.this);
                        StatisticsUtil.onEvent(context, "yxy_AI", "分享朋友圈");
                        dismiss();
                    }
                });


            }
        });
        saveImg.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);

                // Unlike the share buttons, saving leaves the dialog open so the result toast
                // appears over it.
                savePicture();

                StatisticsUtil.onEvent(context, "yxy_AI", "下载图片");
            }
        });

        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);

                ChatShareDialog.this.dismiss();
            }
        });
    }

    /**
     * 根据分享图内容重新画尺寸
     */
    private void resizePicLayout() {
        // Reads the measured size of the scroll view's single child, which is the full content
        // even when it is taller than the visible area.
        int w = picScrollView.getChildAt(0).getWidth();
        int h = picScrollView.getChildAt(0).getHeight();

        // Adds 80 px of height below the content. Example: content 720×1500 gives a background of
        // 720×1580.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w, h + 80);

        picBackground.setLayoutParams(lp);
    }

    private void savePicture(){
        int w = picScrollView.getChildAt(0).getWidth();
        int h = picScrollView.getChildAt(0).getHeight();

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w, h + 80);

        picBackground.setLayoutParams(lp);
        // Same deferred capture as the share handlers. The bitmap is taken on the UI thread, and
        // only the file write moves to the background.
        picBackground.post(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = BitmapUtils.getBitmapByView(picScrollView);

                RxUtil.executeAsync(null, new RxUtil.AsyncListener() {

                    @Override
                    public void doInBackground(Object tag) {
                        // The current time in milliseconds, as a string, serves as the file name,
                        // so repeated saves get distinct names.
                        saveSucceeded = BitmapUtils.saveBitmapToSdCardPhoto(getContext(), bitmap, System.currentTimeMillis() + "");
                    }

                    @Override
                    public void onPostExecute() {
                        ToastUtil.show(saveSucceeded ? "保存成功" : "保存失败");
                    }

                    @Override
                    public void onPreExecute() {
                        AsyncListenerHelper.cancelListener(this);
                    }
                });
            }
        });
    }


    /**
     * 绑定分享内容到视图上
     *
     * @param replyTitleText
     * @param replyContentText
     * @param sendText
     */
    private void bindReplyViews(TextView replyTitleText, TextView replyContentText, TextView sendText) {
        String sendContent = getSendContent();

        RelativeLayout chatSenRl = (RelativeLayout) findViewById(R.id.chat_send_rl);
        RelativeLayout picSendRl = (RelativeLayout) findViewById(R.id.pic_send_rl);

        // Both send rows, in the dialog and in the picture, are shown only when there is sent
        // text, so the picture layout matches the visible dialog.
        if(!TextUtils.isEmpty(sendContent)) {
            chatSenRl.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(chatSenRl, View.VISIBLE);
            picSendRl.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(picSendRl, View.VISIBLE);
        }else {
            chatSenRl.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(chatSenRl, View.GONE);
            picSendRl.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(picSendRl, View.GONE);
        }

        Util.isShowTextView(sendContent, sendText);

        String replyTitle = getReplyTitle();
        String contents = joinDetailContents();

        Util.isShowTextView(replyTitle, replyTitleText);
        Util.isShowTextView(contents, replyContentText);
    }

    /**
     *统计智能分享数据
     */
    private void reportIntelligentShare(){
        String sendContent = getSendContent();
        String replyContent = getReplyTitle();

        // The question and the answer are serialized to a JSON string and logged as a manual JSON
        // event under "Intelligent_share".
        JsonObject jo = new JsonObject();

        jo.addProperty("question", sendContent);
        jo.addProperty("answer", replyContent);

        StatisticsUtil.onOurEvent(context, StatisticsUtil.LOG_TYPE_MANUAL_JSON, "Intelligent_share", jo.toString(), "app");
    }

    @Override
    public String getShareFrom() {
        // Delegates to ShareListenerUtil with this dialog as the listener.
        return ShareListenerUtil.getShareUrl(this);
    }

    @Override
    public void onStart(SharePlatform sharePlatform) {

    }

    @Override
    public void onFail(ShareUtil.ShareError error, SharePlatform platform) {
        // The error and platform are ignored, and every failure shows the same toast.
        ToastUtil.show("分享失败");
    }

    @Override
    public void onSuccess(SharePlatform sharePlatform) {
        ToastUtil.show("分享成功");
    }

    @Override
    public void show() {
        super.show();
        VdsAgent.showDialog(this);
        // Applied after super.show(), once the window exists, to stretch the dialog over the whole
        // screen.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;

        // Clears the decor view's padding so the full-screen size is not shrunk by the window's
        // default insets.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(lp);
    }
}
