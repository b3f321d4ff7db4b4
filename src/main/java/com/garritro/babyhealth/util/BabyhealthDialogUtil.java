/*
 * Builds and shows the app's modal dialogs: feeding notices, custom-button prompts, single-button
 * and FAQ popups, a pregnancy height/weight editor, audio invite sharing, prenatal term details
 * and a consult share prompt. Each show method inflates a layout into a Dialog with the
 * CustomDialog style, wires its buttons and reports the show and clicks to VdsAgent and
 * StatisticsUtil. Buttons that hand control back to the caller get the dialog as their view tag,
 * so the caller's listener can reach and close it. Setup errors are caught and swallowed, so a
 * failed dialog simply does not appear.
 */
package com.garritro.babyhealth.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.audio.GetVipAudioDynamicMiniCode;
import com.garritro.babyhealth.api.busergestation.AddGestationHWReq;
import com.garritro.babyhealth.api.knowledge.FindAudioKnowledgeDetail;
import com.garritro.babyhealth.api.prenatalexam.GetPrenatalExamDetail;
import com.garritro.babyhealth.biz.audio.AudioShareUtil;
import com.garritro.babyhealth.biz.share.model.ShareContent;
import com.garritro.babyhealth.biz.share.model.ShareMediaType;
import com.garritro.babyhealth.biz.share.model.SharePlatform;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.dialog.CustomAlertDialogBuilder;
import com.garritro.lib.ui.dialog.DialogManager;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.ShareUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WithoutDoubleClickCheckListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.lang.ref.WeakReference;

/**
 * Extends DialogUtil so the inherited helpers cancelDialog and showMessageConfirmDialog can be
 * called without a class prefix.
 */
public class BabyhealthDialogUtil extends DialogUtil {
    private static final String TAG = "BabyhealthDialogUtil";

    /**
     * Shows the complementary-food notice; over6Months picks one of two notice texts. The listener
     * is called with a null view once the dialog is dismissed, whichever way it closed.
     */
    public static void showRecipeDialog(final Activity activity, boolean over6Months, final View.OnClickListener listener) {
        try {
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_recipe, null);
            final Dialog dialog = new Dialog(activity, R.style.CustomDialog);
            dialog.setContentView(view);
            // Outside taps are ignored, but the back key still cancels because the dialog stays
            // cancelable.
            dialog.setCanceledOnTouchOutside(false);

            if (over6Months) {
                ((TextView) view.findViewById(R.id.notice)).setText("早产宝宝，记得要按照矫正月龄逐渐添加辅食哦~");
            } else {
                ((TextView) view.findViewById(R.id.notice)).setText("未满6月龄的宝宝，不建议添加辅食哦~");
            }

            view.findViewById(R.id.iknow).setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    StatisticsUtil.onClick(v);
                    // cancel leads to a dismiss, which is what fires the dismiss listener
                    // registered below.
                    dialog.cancel();
                }
            });

            dialog.show();
            VdsAgent.showDialog(dialog);
            // Registered after show; this still works because dismissal can only happen later on
            // the UI thread.
            dialog.setOnDismissListener(di -> notifyDismissListener(listener, di));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Adapts a dismiss event to the caller's click listener; the DialogInterface is not passed on,
     * and the view argument is always null.
     */
    private static void notifyDismissListener(View.OnClickListener listener, DialogInterface di){
        if (listener != null) {
            listener.onClick(null);
        }
    }

    /**
     * Shows a caller-supplied layout that is not cancelable and spans the full window width. The
     * layout may contain any of the ids ok, cancel and close; a missing id is skipped.
     */
    public static void showCustomButtonsDialog(Activity activity, int layoutId, final View.OnClickListener okListener, final View.OnClickListener cancelListener, final View.OnClickListener closeListener) {
        try {
            View view = LayoutInflater.from(activity).inflate(layoutId, null);
            final Dialog dialog = new Dialog(activity, R.style.CustomDialog);
            dialog.setContentView(view);
            dialog.show();
            VdsAgent.showDialog(dialog);
            // With both flags false, the dialog closes only when a listener closes it, such as the
            // default close handler or a caller listener that reads the dialog from the view tag.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams lp = window.getAttributes();
                if (lp != null) {
                    // Only the width is forced to MATCH_PARENT; the height keeps whatever the
                    // CustomDialog style gives.
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    dialog.getWindow().setAttributes(lp);
                }
            }
            TextView okView = (TextView) view.findViewById(R.id.ok);
            if (okView != null) {
                // The tag carries the dialog to okListener, which has no other reference to it.
                okView.setTag(dialog);
                okView.setOnClickListener(okListener);
            }
            TextView cancelView = (TextView) view.findViewById(R.id.cancel);
            if (cancelView != null) {
                cancelView.setTag(dialog);
                cancelView.setOnClickListener(cancelListener);
            }
            Button close = (Button) view.findViewById(R.id.close);
            if (close != null) {
                close.setTag(dialog);
                // A null closeListener falls back to a handler that just cancels the dialog, so
                // the close button never stays dead.
                if (closeListener == null){
                    close.setOnClickListener(v -> onCancelButtonClick(v));
                } else {
                    close.setOnClickListener(closeListener);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the clicked view, whose tag holds the dialog, to the inherited cancelDialog after
     * reporting the lambda click.
     */
    private static void onCancelButtonClick(View v) {
        VdsAgent.lambdaOnClick(v);
        cancelDialog(v);
    }

    /**
     * Hands the configured builder to the DialogManager singleton rather than showing a Dialog
     * here.
     */
    public static void showShareAlertDialog(Context mContext, String title, String msg, String okText, View.OnClickListener okListener) {
        DialogManager.getInstance().add(new CustomAlertDialogBuilder(mContext).setTitle(title).setMessage(msg).setOkText(okText).setOkListener(okListener));
    }

    /**
     * Shows a one-button dialog that closes on outside tap or back. okListener gets the dialog
     * through the button's tag and must close it itself.
     */
    public static void showSingleButtonDialog(Context mContext, String title, String msg, String btnText, View.OnClickListener okListener) {
        try {
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_single_btn, null, false);
            final Dialog dialog = new Dialog(mContext, R.style.CustomDialog);
            dialog.setContentView(view);
            dialog.show();
            VdsAgent.showDialog(dialog);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);

            TextView msgView = (TextView) view.findViewById(R.id.msg);
            // A null msg leaves the layout's own text in place; an empty one clears it.
            if (msgView != null && msg != null) {
                msgView.setText(msg);
            }
            TextView titleView = (TextView) view.findViewById(R.id.title);
            // A null title keeps the layout's default title and visibility, while an empty string
            // hides the view. For example, "" gives GONE and "Tips" gives VISIBLE.
            if (titleView != null && title != null) {
                titleView.setText(title);
                int visibility = TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE;
                titleView.setVisibility(visibility);
                VdsAgent.onSetViewVisibility(titleView, visibility);
            }

            Button ok = (Button) view.findViewById(R.id.btn);
            if (ok != null) {
                ok.setText(btnText);
                ok.setTag(dialog);
                ok.setOnClickListener(okListener);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the lecture FAQ popup, where the message text itself is the clickable target for
     * okListener and the cancel button only closes the popup.
     */
    public static void showLectureFaqDialog(Context mContext, View.OnClickListener okListener) {
        try {
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_lecture_faq, null, false);
            final Dialog dialog = new Dialog(mContext, R.style.CustomDialog);
            dialog.setContentView(view);
            dialog.show();
            VdsAgent.showDialog(dialog);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);

            TextView msgContent = (TextView) view.findViewById(R.id.msg);
            if (msgContent != null) {
                // The tag lets okListener find and close the dialog.
                msgContent.setTag(dialog);
                msgContent.setOnClickListener(okListener);
            }

            Button ok = (Button) view.findViewById(R.id.cancel);
            if (ok != null) {
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        StatisticsUtil.onClick(v);
                        dialog.cancel();
                    }
                });
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs when the confirm button is tapped: a fast double tap is ignored; otherwise it opens the
     * system notification settings for this app and then closes the dialog through the view tag.
     */
    private static void onNotificationSettingClick(Activity activity, View v) {
        VdsAgent.lambdaOnClick(v);
        if (!ButtonClickUtil.isFastDoubleClick(v)) {
            Util.gotoNotificationSetting(activity);
            cancelDialog(v);
        }
    }

    public static void showNotificationSettingDialog(Activity context) {
        // Null title and message leave the text choice to the inherited confirm dialog; only the
        // confirm action is given here.
        showMessageConfirmDialog(context, null, null, v -> onNotificationSettingClick(context, v));
    }

    /**
     * 显示孕期身高体重设置提示
     *
     * @param activity
     * @param canCancel 是否可以取消
     */
    public static void showPregnancyHwDialogDefault(Activity activity, boolean canCancel){
        // Same as the full method with no dismiss listener.
        showPregnancyHwDialog(activity, canCancel, null);
    }

    /**
     * Edits the stored pregnancy height and weight. canCancel controls outside tap, back key, the
     * close button and whether the title is shown. When canCancel is false, only a valid save or a
     * no-network tap on OK closes the dialog.
     */
    public static void showPregnancyHwDialog(final Activity activity, final boolean canCancel, DialogInterface.OnDismissListener onDismissListener) {
        try {
            View view = LayoutInflater.from(activity).inflate(R.layout.pregnancy_hw_edit, null);
            final Dialog dialog = new Dialog(activity, R.style.CustomDialog);
            dialog.setContentView(view);
            dialog.show();
            VdsAgent.showDialog(dialog);
            // Both flags follow canCancel, so a required entry cannot be skipped with the back
            // key.
            dialog.setCanceledOnTouchOutside(canCancel);
            dialog.setCancelable(canCancel);
            if (onDismissListener != null) {
                dialog.setOnDismissListener(onDismissListener);
            }

            TextView title = (TextView) view.findViewById(R.id.title);
            // The title is made INVISIBLE, not GONE, so the layout keeps its space.
            if (canCancel) {
                title.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(title, View.INVISIBLE);
            }

            Button close = (Button) view.findViewById(R.id.close);
            // INVISIBLE rather than GONE keeps the button's slot in the layout.
            int closeVisibility = canCancel ? View.VISIBLE : View.INVISIBLE;
            close.setVisibility(closeVisibility);
            VdsAgent.onSetViewVisibility(close, closeVisibility);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    StatisticsUtil.onClick(v);
                    // The dialog null check is always true here, since dialog is assigned a new
                    // instance above.
                    if (!ButtonClickUtil.isFastDoubleClick(v) && dialog != null) {
                        dialog.cancel();
                    }
                }
            });

            // One watcher is shared by both editors; it keeps only state-free logic, so the
            // sharing is harmless.
            TextWatcher limiter = new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable edit) {
                    // Changing the Editable inside afterTextChanged calls the watcher again with
                    // the new text, so each rule below is applied again until the text stops
                    // changing.
                    String temp = edit.toString();

                    // Strips leading zeros and dots one at a time. For example, "0.5" becomes ".5"
                    // and then "5", and "007" becomes "7".
                    while (temp.startsWith("0") || temp.startsWith(".")) {
                        edit.delete(0, 1);
                        temp = edit.toString();
                    }

                    // posDot > 0 ignores a missing dot (-1); a dot at index 0 cannot remain after
                    // the loop above.
                    int posDot = temp.indexOf(".");
                    if (posDot > 0) {
                        // A dot at index 4 is removed. For example, "1234." becomes "1234", so
                        // "1234.5" cannot be typed.
                        if (posDot == 4) {
                            edit.delete(4, 5);
                        } else if (temp.length() > (posDot + 2)) {
                            // Keeps one digit after the dot. For example, "165.37" has posDot 3
                            // and length 6 > 5, so delete(5, 6) leaves "165.3".
                            edit.delete(posDot + 2, temp.length());
                        }
                    }
                }
            };

            EditText heightEditor = (EditText) view
                    .findViewById(R.id.height_editor);
            heightEditor.addTextChangedListener(limiter);
            EditText weightEditor = (EditText) view.findViewById(R.id.weight_editor);
            weightEditor.addTextChangedListener(limiter);

            // The stored value is "height|weight", such as "165.0|55.5", which is the format
            // written on save below.
            String hw = ProfileUtil.getPregnancyHW();
            if (!TextUtils.isEmpty(hw)) {
                // The pipe is escaped because split takes a regex. A value without a pipe fills
                // only the height box.
                String[] hws = hw.split("\\|");
                if (hws != null) {
                    if (hws.length > 0) {
                        heightEditor.setText(hws[0]);
                    }
                    if (hws.length > 1) {
                        weightEditor.setText(hws[1]);
                    }
                }
            }

            // The OK view is tagged with the dialog, though its own handler closes the dialog
            // through the captured reference.
            View ok = view.findViewById(R.id.ok);
            ok.setTag(dialog);

            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    StatisticsUtil.onClick(v);
                    if (!ButtonClickUtil.isFastDoubleClick(v) && dialog != null) {
                        // If either field is empty, the tap does nothing and the dialog stays
                        // open.
                        if (!TextUtils.isEmpty(heightEditor.getEditableText().toString()) && !TextUtils.isEmpty(weightEditor.getEditableText().toString())) {
                            // Util.parseFloat is used on user text; the range checks below then
                            // reject out-of-range values before anything is saved.
                            float height = Util.parseFloat(heightEditor.getEditableText().toString());
                            float weight = Util.parseFloat(weightEditor.getEditableText().toString());
                            // Weight must be within 20–300 and height within 40–240. For example,
                            // weight 15 shows the weight toast and returns, leaving the dialog
                            // open for correction.
                            if (weight < 20.0F || weight > 300.0F) {
                                ToastUtil.show(activity, "您的体重是不是输错了，再检查一下吧");
                                return;
                            } else if (height < 40.0F || height > 240.0F) {
                                ToastUtil.show(activity, "您的身高是不是输错了，再检查一下吧");
                                return;
                            } else if (!Util.hasNetwork(activity)) {
                                // Without a network, a toast is shown and nothing is saved, yet
                                // the dialog still closes at the cancel below.
                                ToastUtil.show(activity, R.string.no_network);
                            } else {
                                // The value is saved locally before the request is sent, so the
                                // next opening pre-fills it even if the post fails. The float
                                // concatenation gives strings such as "165.0|55.5".
                                ProfileUtil.setPregnancyHW(height + "|" + weight);
                                AddGestationHWReq req = new AddGestationHWReq(height, weight);
                                // Fire-and-forget: a null listener means the result is not
                                // observed here.
                                req.post(null);
                            }
                            dialog.cancel();
                        }
                    }
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 邀请好友
     *
     * @param activity
     * @param shareInfo    关联分享需要的信息
     * @param mAudioDetail
     * @param mContent
     * @param msg
     * @param mShareListener
     */
    public static void showAudioInviteDialog(final Activity activity, final FindAudioKnowledgeDetail.AudioShareInfo shareInfo, final FindAudioKnowledgeDetail.AudioDetail mAudioDetail,
            final ShareContent mContent, String msg,
            final ShareUtil.ShareListener mShareListener) {
        // activity must be a BaseActivity, because both share handlers cast it when tapped.
        // mContent is shared and changed by whichever share button is tapped.
        try {
            View view = LayoutInflater.from(activity).inflate(R.layout.audio_invite_friends, null);
            final Dialog dialog = new Dialog(activity, R.style.CustomDialog);
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.show();
            VdsAgent.showDialog(dialog);

            ImageView inviteTopIv = (ImageView) view.findViewById(R.id.invite_top_view);
            if (inviteTopIv != null) {
                // The header image is loaded from a drawable resource URI through ImageUtil rather
                // than set directly.
                ImageUtil.displayImage(ImageUtil.getDrawableResUri(R.drawable.invite_share_top), inviteTopIv);
            }

            TextView msgView = (TextView) view.findViewById(R.id.msg);
            // An empty msg keeps the layout's default text.
            if (msgView != null && !TextUtils.isEmpty(msg)) {
                msgView.setText(msg);
            }

            //分享给微信朋友圈
            View wxCircle = view.findViewById(R.id.share_wx_circle);
            if (wxCircle != null) {
                // WithoutDoubleClickCheckListener handles double-tap filtering, so the callback
                // below has no isFastDoubleClick check of its own.
                wxCircle.setOnClickListener(new WithoutDoubleClickCheckListener(new WithoutDoubleClickCheckListener.OnClickListener() {
                    @Override
                    public void onClickWithoutDoubleCheck(View v) {
                        StatisticsUtil.onEvent(activity, "dr_vip_sound", "请客听朋友圈点击数");
                        // If the target app's uninstall toast is shown, the dialog stays open and
                        // nothing is sent.
                        if (ShareUtil.isShowUninstallToast(activity, SharePlatform.WEIXIN_CIRCLE)) {
                            return;
                        }

                        if (((BaseActivity) activity).isNetworkAvailable(true)) {
                            // Timeline sharing sends an image with text. The friend button below
                            // switches the same mContent to MINI_PROGRAM, so the last button
                            // tapped decides the media type.
                            mContent.setMediaType(ShareMediaType.IMAGE_TEXT);
                            final String picUrl = mAudioDetail.getAudioPic();
                            // Fetches a share page for the audio by its id; the poster is built
                            // only after this response arrives.
                            GetVipAudioDynamicMiniCode getVipAudioDynamicMiniCode = new GetVipAudioDynamicMiniCode(String.valueOf(mAudioDetail.getId()));
                            getVipAudioDynamicMiniCode.request(activity, new APIBase.ResponseListener<GetVipAudioDynamicMiniCode.GetVipAudioDynamicMiniCodeRsp>() {
                                @Override
                                public void onSuccess(GetVipAudioDynamicMiniCode.GetVipAudioDynamicMiniCodeRsp response, String url, String method, String data, boolean cache) {
                                    // A null response or an empty share page ends silently without
                                    // notifying mShareListener.
                                    if (response != null && !TextUtils.isEmpty(response.getSharePage())) {
                                        AudioShareUtil.shareAudioPoster(activity, mAudioDetail.getTitle(),
                                                picUrl, response.getSharePage(), true, SharePlatform.WEIXIN_CIRCLE, mContent, mShareListener);
                                    }
                                }

                                @Override
                                public void onFailure(int code, String failReason) {
                                    if (mShareListener != null) {
                                        mShareListener.onFail(ShareUtil.ShareError.UNKNOWN, SharePlatform.WEIXIN_CIRCLE);
                                    }
                                }

                                @Override
                                public void onFailureWithException(String url, Exception ex) {
                                    // Passes the callback itself as the source so the shared
                                    // notifier can report the transport error.
                                    ResponseErrorNotifier.notifyError(this, url, ex);
                                }
                            });
                            // Closes the dialog as soon as the request is sent, without waiting
                            // for its result; the callbacks still hold activity and mContent.
                            dialog.cancel();
                        }
                    }
                }));
            }

            //微信好友
            View wxFriend = view.findViewById(R.id.share_wx);
            if (wxFriend != null) {
                wxFriend.setOnClickListener(new WithoutDoubleClickCheckListener(new WithoutDoubleClickCheckListener.OnClickListener() {
                    @Override
                    public void onClickWithoutDoubleCheck(View v) {
                        StatisticsUtil.onEvent(activity, "dr_vip_sound", "请客听微信好友点击数");
                        if (ShareUtil.isShowUninstallToast(activity, SharePlatform.WEIXIN)) {
                            return;
                        }
                        // When the network check fails, the dialog stays open so the user can
                        // retry.
                        if (((BaseActivity) activity).isNetworkAvailable(true)) {
                            mContent.setMediaType(ShareMediaType.MINI_PROGRAM);
                            // Friend sharing uses a mini-program card whose path and user name
                            // come from shareInfo, not from a server request.
                            mContent.setWxPath(shareInfo.getSharePage());
                            mContent.setWxUserName(shareInfo.getMiniproAppName());
                            ShareUtil.postWeixin(activity, mContent, mShareListener);
                            dialog.cancel();
                        }
                    }
                }));
            }

            //关闭按钮
            View close = view.findViewById(R.id.close);
            if (close != null) {
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        StatisticsUtil.onClick(v);
                        dialog.cancel();
                    }
                });
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 产检小词弹层
     *
     * @param activity
     * @param data
     */
    public static void showPrenatalWordDialog(final Activity activity, final GetPrenatalExamDetail.PrenatalExamData data) {
        try {
            View view = LayoutInflater.from(activity).inflate(R.layout.prenatal_word_desc, null);
            final Dialog dialog = new Dialog(activity, R.style.CustomDialog);
            dialog.setContentView(view);
            // Window attributes are set before show so the dialog first appears at the final size.
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);


            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            int dialogMargin = activity.getResources().getDimensionPixelSize(R.dimen.prenatal_word_desc_dialog_margin);
            // With LEFT gravity, x is the left inset. The width below leaves the same gap on the
            // right, which centers the card. For example, on a 1080 px wide screen with a 30 px
            // margin, the width is 1020 and x is 30.
            lp.x = dialogMargin;
            lp.width = dm.widthPixels - 2 * dialogMargin;
            // The height is fixed at 537 dp converted to pixels. For example, at density 3.0 it is
            // 1611 px.
            lp.height = (int) (537 * dm.density); //修改这里调整宽高
            dialogWindow.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            dialogWindow.setAttributes(lp);

            dialog.show();
            VdsAgent.showDialog(dialog);

            TextView title = (TextView) view.findViewById(R.id.title);
            if (title != null) {
                if (!TextUtils.isEmpty(data.getName())) {
                    // The title is the name followed directly by the title text with no separator;
                    // a missing title text adds nothing.
                    title.setText(data.getName() + (TextUtils.isEmpty(data.getTitle()) ? "" : data.getTitle()));
                } else {
                    title.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(title, View.GONE);
                }
            }

            ImageView image = (ImageView) view.findViewById(R.id.image);
            if (image != null) {
                if (!TextUtils.isEmpty(data.getImg())) {
                    // The image is 17 dp narrower than the window and keeps a 560:400 ratio. For
                    // example, 1020 − 51 = 969 px wide and 969 × 400 / 560 ≈ 692 px high.
                    int imageWidth = lp.width - (int) (dm.density * 17.0);
                    int imageHeight = (int) (imageWidth * 400f / 560f);
                    // The crop size is passed to the image URL so the server returns a picture of
                    // about the displayed size; nopicture is the placeholder.
                    String url = Util.getCropImageUrl(data.getImg(), imageWidth, imageHeight);
                    ImageUtil.displayImage(url, image, R.drawable.nopicture);
                } else {
                    image.setVisibility(View.GONE);
                }
            }

            TextView msg = (TextView) view.findViewById(R.id.msg);
            if (msg != null) {
                if (!TextUtils.isEmpty(data.getContent())) {
                    msg.setText(data.getContent());
                } else {
                    msg.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(msg, View.GONE);
                }
            }

            View close = view.findViewById(R.id.close);
            if (close != null) {
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        StatisticsUtil.onClick(v);
                        dialog.cancel();
                    }
                });
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示咨询分享的强提醒
     *
     * @param context
     * @param title
     * @param listener
     */
    public static void showConsultShareDialog(Context context, CharSequence title, View.OnClickListener listener) {
        try {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_consult_share, null);
            final Dialog dialog = new Dialog(context, R.style.CustomDialog);
            dialog.setContentView(view);

            // The title view is shown only for a non-empty title; otherwise the layout's default
            // visibility stays.
            if (!TextUtils.isEmpty(title)) {
                TextView titleView = (TextView) view.findViewById(R.id.dialog_consult_share_title);
                titleView.setText(title);
                titleView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(titleView, View.VISIBLE);
            }

            Button cancelBtn = (Button)view.findViewById(R.id.dialog_consult_share_cancel);
            Button okBtn = (Button)view.findViewById(R.id.dialog_consult_share_ok);

            // Both buttons carry the dialog so any listener can close it through the tag.
            cancelBtn.setTag(dialog);
            okBtn.setTag(dialog);

            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    StatisticsUtil.onClick(v);
                    // cancel is wrapped so a failure, such as the window already being gone, is
                    // printed instead of thrown from the click.
                    try {
                        dialog.cancel();
                    } catch (Throwable e){
                        e.printStackTrace();
                    }
                }
            });
            if (listener != null ){
                okBtn.setOnClickListener(listener);
            }
            dialog.show();
            VdsAgent.showDialog(dialog);
        } catch (Throwable e) {
            // Unlike the other methods, errors here go to LogUtil under TAG.
            LogUtil.e(TAG, "showCustomAlertDialog e[" + e + "]");
        }
    }


    /**
     * Click listener that acts on a dialog held through a weak reference, so a listener kept after
     * the dialog is gone does not keep it in memory. bindDialog must be called before a click, or
     * the click is only logged.
     */
    public static abstract class OnClickListener implements View.OnClickListener {

        private WeakReference<DialogInterface> dialogRef;

        void bindDialog(DialogInterface dialog) {
            // Calling it again replaces the earlier binding.
            this.dialogRef = new WeakReference<>(dialog);
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            StatisticsUtil.onClick(v);
            // get() is called twice. If the dialog is collected in between, onDialogClick can
            // receive null, though this needs the collector to run inside the click.
            if (dialogRef != null && dialogRef.get() != null) {
                onDialogClick(dialogRef.get(), v);
            } else {
                LogUtil.d("Dialog unavailable");
            }
        }

        /**
         * Called only while the bound dialog is still reachable; the subclass decides whether to
         * dismiss it.
         */
        public abstract void onDialogClick(DialogInterface dialog, View v);

    }


}
