/*
 * Records up to 60 seconds of AMR audio from the microphone into a timestamped file, and moves the
 * screen through idle, recording and stopped states, plus sent and send-failed when a lecture
 * message was injected. onRecordClick advances the state field; startRecording and stopRecording
 * own the MediaRecorder; a CountDownTimer writes the shared duration field; refreshViews redraws
 * the widgets from state. Without a message, a finished recording goes back to the caller as an
 * activity result. With one, the path is broadcast for upload, and an "upload_result" broadcast
 * matching the message id moves the state to sent or failed.
 */
package com.garritro.babyhealth.biz.lecture;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garritro.babyhealth.R;
import com.garritro.babyhealth.api.lecture.LectureChatMessage;
import com.garritro.babyhealth.biz.record.uitl.CountDownTimer;
import com.garritro.lib.permission.PermissionUtil;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.ui.view.CircleImageView;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.ButtonClickUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 音频录制页面
 */
@Route(path = "/lecture/record")
public class RecordActivity extends BaseActivity {

    /**
     * Created and registered only in lecture mode in onCreate. onDestroy unregisters it and sets
     * it to null.
     */
    private BroadcastReceiver uploadResultReceiver;

    /**
     * The numeric order of these codes matters: onCloseClick treats any state at or above
     * STATE_SENT as an upload already attempted.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_RECORDING = 1;
    private static final int STATE_STOPPED = 2;
    //FAQ模块的状态
    private static final int STATE_SENT = 3;
    private static final int STATE_SEND_FAILED = 4;

    private Button statusButton;
    private View timeView;
    private View startTipView;
    private TextView timeTextView;
    private TextView recordTimeView;
    private TextView restartRecordView;
    private TextView backToFaqView;

    /**
     * Non-null only from a successful startRecording until stopRecording or releaseRecorder.
     * onRecordClick checks it to learn whether recording really began.
     */
    private MediaRecorder mediaRecorder = null;
    private int state = STATE_IDLE;
    // 录制时长。单位是秒
    private int duration = 0;
    /**
     * Path of the latest output file, set in startRecording. The restart, close and upload-success
     * paths delete the file through it.
     */
    private String audioPath;

    /**
     * At most one live timer: startTimer cancels the previous one before replacing it.
     */
    private CountDownTimer countDownTimer;

    @Autowired(name = "content")
    LectureChatMessage mLectureMsg;

    /**
     * Set once in onCreate from whether mLectureMsg was injected. It chooses between uploading and
     * returning a result, and turns on the FAQ header and backToFaqView.
     */
    private boolean isLectureMode;

    /**
     * Returns true only when audioPath is non-empty, the file exists and File.delete succeeds.
     * Repeated calls after deletion just return false.
     */
    private boolean deleteAudioFile() {
        boolean isDeleted = false;
        if (!TextUtils.isEmpty(audioPath)) {
            File sourceFile = new File(audioPath);
            if (sourceFile.exists()) {
                isDeleted = sourceFile.delete();
            }
        }
        return isDeleted;
    }

    /**
     * Builds, but does not create, a file under an "Audio" folder in the public Pictures
     * directory, named by the current second. Type 2 gives audio_<yyyyMMdd>_<HHmmss>.amr, 1 gives
     * IMG_…jpg, 3 gives VID_…mp4, and any other type gives null. Two calls within the same second
     * produce the same name.
     */
    public static File createOutputFile(int type) {
        String state = Environment.getExternalStorageState();
        // Returns null when external storage is not mounted. startRecording turns that into a
        // "recording failed" toast.
        if (!state.equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            return null;
        }
        File imageDir = new File(
                Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES), "Audio");
        // mkdirs runs only when the folder is missing; if it fails, no path is returned.
        if (!imageDir.exists()) {
            if (!imageDir.mkdirs()) {
                LogUtil.debug("failed to create directory");
                return null;
            }
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale
                .getDefault());
        String timeStamp = sdf.format(new Date());
        File mediaFile = null;
        if (2 == type) {
            mediaFile = new File(imageDir.getPath() + File.separator + "audio_"
                    + timeStamp + ".amr");
        } else if (1 == type) {
            mediaFile = new File(imageDir.getPath() + File.separator + "IMG_"
                    + timeStamp + ".jpg");
        } else if (3 == type) {
            mediaFile = new File(imageDir.getPath() + File.separator + "VID_"
                    + timeStamp + ".mp4");
        }
        return mediaFile;
    }

    @Override
    public int getContentView() {
        return R.layout.record_new;
    }

    @Override
    public Object getTitleString() {
        return null;
    }

    /**
     * Hands the upload off by broadcasting "upload_audio" with the file path, the message id, the
     * duration in seconds under "content", and whether this is a retry. The loading dialog shown
     * here is dismissed by uploadResultReceiver when any result arrives. Requires mLectureMsg and
     * its summary to be non-null.
     */
    private void uploadAudio(boolean isFromFAQ) {

        // Only retries from STATE_SEND_FAILED pass true, so the first send from STATE_STOPPED
        // skips this network check.
        if (isFromFAQ && !isNetworkAvailable(true)) {
            return;
        }

        DialogUtil.showLoadingDialog(mContext);
        Intent intent = new Intent("upload_audio");
        intent.putExtra("audio_url", audioPath);
        intent.putExtra("id", mLectureMsg.getSummary().getMsgId());
        intent.putExtra("content", duration);
        intent.putExtra("type", isFromFAQ);
        sendBroadcast(intent);
    }

    /**
     * On confirm, stops and releases any recorder, deletes the recorded file and closes.
     * stopRecording skips stop() when no recorder exists, so the same path serves the stopped
     * state. Fast double clicks are ignored.
     */
    private void confirmLeave() {
        DialogUtil.simpleMsgCancelConfirmDialog(this, "确定要离开吗？本段语音将不会保存哦。", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                if (!ButtonClickUtil.isFastDoubleClick(v)) {
                    DialogUtil.cancelDialog(v);
                    stopRecording();
                    deleteAudioFile();
                    finish();
                }
            }
        });

    }

    /**
     * MediaRecorder needs this order: source, then format, then output file and encoder, then
     * prepare and start. If createOutputFile returns no path or prepare fails, the recorder is
     * released and recording does not start.
     */
    private void startRecording() {
        mediaRecorder = new MediaRecorder();

        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);

        /* ②setOutputFormat */
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);

        /* ③准备 */
        File output = createOutputFile(2);
        if (output == null) {
            releaseRecorder();
            ToastUtil.show(mContext, "录音失败");
            return;
        }
        audioPath = output.toString();
        mediaRecorder.setOutputFile(audioPath);

        /* ④设置音频文件的编码：AAC/AMR_NB/AMR_MB/Default 声音的（波形）的采样 */
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

        /* 准备、开始 */
        try {
            mediaRecorder.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.debug("prepare() failed");
            releaseRecorder();
            ToastUtil.show(mContext, "录音失败");
            return;
        }
        // start() runs only after prepare() succeeded, and the timer starts after it, so duration
        // counts from the real start.
        mediaRecorder.start();

        /* 记录启动时间 */
        startTimer();
    }

    /**
     * Counts 60 seconds in 1-second steps and derives elapsed time from the remaining time. For
     * example, 42,300 ms left gives (60000 − 42300) / 1000 = 17, so duration becomes 17 and the
     * label shows "17s".
     */
    private void startTimer() {
        // Cancelling first keeps an older timer from also writing duration.
        cancelTimer();

        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (recordTimeView != null) {
                    long second = (60 * 1000 - millisUntilFinished) / 1000;
                    duration = (int) second;
                    // A first tick with under one second elapsed yields 0, which updates duration
                    // but leaves the label unchanged.
                    if (second > 0) {
                        recordTimeView.setText(second + "s");
                    }
                }
            }

            // Completion counts as pressing stop: duration is forced to 60, because the last tick
            // can report less, and the state becomes STATE_STOPPED before the recorder stops and
            // the views redraw.
            @Override
            public void onFinish() {
                if (recordTimeView != null) {
                    duration = 60;
                    recordTimeView.setText("60s");
                    state = STATE_STOPPED;
                    stopRecording();
                    refreshViews();
                }
            }
        };

        countDownTimer.start();
    }

    /**
     * The timer is cancelled first so no later tick can change duration. The recorder always ends
     * released and null, even when stop() was skipped.
     */
    private void stopRecording() {
        cancelTimer();
        if (mediaRecorder != null) {
            mediaRecorder.stop();
        }
        releaseRecorder();
    }

    /**
     * Setting the field to null makes repeat calls, such as onDestroy after stopRecording, do
     * nothing.
     */
    private void releaseRecorder() {
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    private void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Redraws every widget from state alone. Each setVisibility is paired with
     * VdsAgent.onSetViewVisibility using the same value. backToFaqView exists only in lecture
     * mode: the idle and recording cases null-check it, the stopped case tests isLectureMode, and
     * the sent and failed states are set only by the lecture-mode receiver.
     */
    private void refreshViews() {
        switch (state) {
            // Clears the button text so the labels written by the sent and failed states do not
            // linger after "continue answering" returns here.
            case STATE_IDLE:
                startTipView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(startTipView, View.VISIBLE);
                timeView.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(timeView, View.INVISIBLE);
                recordTimeView.setText("");
                recordTimeView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(recordTimeView, View.VISIBLE);
                timeTextView.setText("");
                restartRecordView.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(restartRecordView, View.INVISIBLE);
                statusButton.setText("");

                statusButton.setBackgroundResource(R.drawable.record_start);
                if (isLectureMode && backToFaqView != null) {
                    backToFaqView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(backToFaqView, View.GONE);
                }
                break;
            case STATE_RECORDING:
                startTipView.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(startTipView, View.INVISIBLE);
                timeView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(timeView, View.VISIBLE);
                timeTextView.setText("正在录音");
                restartRecordView.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(restartRecordView, View.INVISIBLE);

                statusButton.setBackgroundResource(R.drawable.record_stop);
                if (isLectureMode && backToFaqView != null) {
                    backToFaqView.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(backToFaqView, View.GONE);
                }
                break;
            // The seconds label keeps the last value shown. In lecture mode backToFaqView is
            // relabeled "re-record" and does the reset that restartRecordView does otherwise.
            case STATE_STOPPED:
                startTipView.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(startTipView, View.INVISIBLE);
                timeView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(timeView, View.VISIBLE);
                timeTextView.setText("录音结束");
                timeTextView.setTextColor(Integer.MAX_VALUE);
                if (isLectureMode) {
                    backToFaqView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(backToFaqView, View.VISIBLE);
                    backToFaqView.setText("重录");
                } else {
                    restartRecordView.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(restartRecordView, View.VISIBLE);
                }
                statusButton.setBackgroundResource(R.drawable.record_send);
                break;
            // The button now reads "continue answering", which onRecordClick maps back to
            // STATE_IDLE. backToFaqView reads "back to the question list" and finishes the
            // activity.
            case STATE_SENT:
                startTipView.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(startTipView, View.INVISIBLE);
                timeView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(timeView, View.VISIBLE);
                recordTimeView.setText("");
                recordTimeView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(recordTimeView, View.GONE);
                timeTextView.setText("发送成功");
                backToFaqView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(backToFaqView, View.VISIBLE);
                backToFaqView.setText("返回答疑列表");

                // The drawable is cleared before the circle shape is applied.
                statusButton.setBackgroundDrawable(null);
                statusButton.setBackgroundResource(R.drawable.shape_circle_c2);
                statusButton.setText("继续\n回答");
                break;
            // The button reads "resend", which onRecordClick maps to uploadAudio(true) with the
            // file still on disk.
            case STATE_SEND_FAILED:
                startTipView.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(startTipView, View.INVISIBLE);
                timeView.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(timeView, View.VISIBLE);
                recordTimeView.setText("");
                recordTimeView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(recordTimeView, View.GONE);
                timeTextView.setText("发送失败");
                backToFaqView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(backToFaqView, View.GONE);

                statusButton.setBackgroundDrawable(null);
                statusButton.setBackgroundResource(R.drawable.shape_circle_c2);
                statusButton.setText("重新\n发送");
                break;
        }
    }

    /**
     * In lecture mode, a sent or failed upload closes at once with no prompt. Otherwise only
     * STATE_IDLE closes directly, deleting any leftover file, and every other state asks for
     * confirmation. v is not used, and onKeyDown passes null.
     */
    public void onCloseClick(View v) {
        if (isLectureMode && state >= STATE_SENT) {
            onBackPressed();
            return;
        }

        switch (state) {
            case STATE_IDLE:
                onBackPressed();
                deleteAudioFile();
                break;
            default:
                confirmLeave();
        }
    }

    /**
     * Lecture-mode setup runs before the common views are looked up. It fills the header from the
     * message summary (avatar, sender name) and its body text, so getSummary() and getBody() must
     * be non-null here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isLectureMode = mLectureMsg != null;

        if (isLectureMode) {
            RelativeLayout titleView = findViewById(R.id.title_view);
            if (titleView != null) {
                // The title bar gets a fixed ARGB colour only in lecture mode.
                titleView.setBackgroundColor(0xFF48BD9C);
            }

            RelativeLayout relativeLayout = findViewById(R.id.faq_relative_view);
            if (relativeLayout != null) {
                relativeLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(relativeLayout, View.VISIBLE);
            }

            CircleImageView headImageView = findViewById(R.id.head_image);
            if (headImageView != null) {
                ImageUtil.displayImage(mLectureMsg.getSummary().getSenderHeadPic(), headImageView, R.drawable.default_head);
            }

            TextView nameTextView = findViewById(R.id.name);
            if (nameTextView != null) {
                nameTextView.setText(mLectureMsg.getSummary().getSenderName());
            }

            TextView questionTextView = findViewById(R.id.question);
            if (questionTextView != null) {
                questionTextView.setText(mLectureMsg.getBody().getTxt());
            }

            // Not null-checked, so a lecture-mode layout must contain back_to_faq.
            backToFaqView = findViewById(R.id.back_to_faq);
            backToFaqView.setClickable(true);
            backToFaqView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    StatisticsUtil.onClick(v);
                    if (!ButtonClickUtil.isFastDoubleClick(v)) {
                        // After any upload result this button closes the screen. Before that it
                        // acts as "re-record", resetting to idle with zero duration and deleting
                        // the file.
                        if (state == STATE_SENT || state == STATE_SEND_FAILED) {
                            finish();
                        } else {
                            state = STATE_IDLE;
                            duration = 0;
                            deleteAudioFile();
                            refreshViews();
                        }
                    }
                }
            });

        }

        // These are used in refreshViews without null checks, so the layout must provide them in
        // both modes.
        statusButton = findViewById(R.id.record_status_btn);
        timeView = findViewById(R.id.record_time_view);
        startTipView = findViewById(R.id.start_record_tip);
        timeTextView = findViewById(R.id.record_time_text);
        recordTimeView = findViewById(R.id.record_time);

        restartRecordView = findViewById(R.id.restart_record);
        restartRecordView.setClickable(true);
        restartRecordView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                StatisticsUtil.onClick(v);
                if (!ButtonClickUtil.isFastDoubleClick(v)) {
                    // Resets to idle, zeroes duration and deletes the recorded file, so the next
                    // start makes a new timestamped file.
                    state = STATE_IDLE;
                    duration = 0;
                    deleteAudioFile();
                    refreshViews();
                }
            }
        });

        if (isLectureMode) {
            IntentFilter intentFilter = new IntentFilter("upload_result");
            uploadResultReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    VdsAgent.onBroadcastReceiver(this, context, intent);
                    // A result is applied only when its id equals this message's id. The loading
                    // dialog is dismissed for every result, matched or not.
                    String id = intent.getStringExtra("id");
                    boolean succ = intent.getBooleanExtra("status", false);

                    DialogUtil.dismissLoadingDialog(mContext);

                    if (mLectureMsg != null && mLectureMsg.getSummary() != null && mLectureMsg.getSummary().getMsgId() != null && mLectureMsg.getSummary().getMsgId().equals(id)) {
                        // Success deletes the local file. Failure keeps it so the resend button
                        // can upload it again.
                        state = succ ? STATE_SENT : STATE_SEND_FAILED;
                        if (succ) {
                            deleteAudioFile();
                        }
                        refreshViews();
                    }
                }
            };
            BaseBroadcastUtil.registerBroadcastReceiver(mContext, uploadResultReceiver, intentFilter);
        }

        // Asks only for RECORD_AUDIO. Granting needs no action; denying shows a toast and closes
        // the screen.
        String permissionInfo = getString(R.string.permission_record);
        requestPermissions(permissionInfo, new PermissionUtil.PermissionListener() {
            @Override
            public void granted() {

            }

            @Override
            public void denied(List<String> deniedPermissions) {
                ToastUtil.show(mContext, R.string.permission_denied);
                finish();
            }

            @Override
            public String[] getRequestPermissions() {
                return new String[]{"android.permission.RECORD_AUDIO"};
            }
        });

    }

    /**
     * Leaving mid-recording ends here: the timer is cancelled and the recorder released without
     * calling stop(). In lecture mode the upload receiver is also unregistered.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelTimer();
        releaseRecorder();
        if (isLectureMode && uploadResultReceiver != null) {
            BaseBroadcastUtil.unregisterBroadcastReceiver(mContext, uploadResultReceiver);
            uploadResultReceiver = null;
        }
    }

    /**
     * The back key goes through onCloseClick so it follows the same confirm rules. Returning true
     * consumes the key and prevents the default finish.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            onCloseClick(null);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Fast double clicks are ignored before any state change. Each branch falls through to the
     * final refreshViews, so the screen always matches the new state.
     */
    public void onRecordClick(View v) {
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }

        switch (state) {
            // state is set before the recorder stops. A stop triggered by the timer does the same
            // in onFinish.
            case STATE_RECORDING:
                state = STATE_STOPPED;
                stopRecording();
                break;
            case STATE_IDLE:
                startRecording();
                // startRecording leaves mediaRecorder null on any failure, so the state stays
                // STATE_IDLE and the start button is shown again.
                if (mediaRecorder != null) {
                    state = STATE_RECORDING;
                }
                break;
            case STATE_STOPPED:
                // duration stays 0 when stopped before a tick reported a full second, for example
                // after 0.8 s. The file is then deleted and the state stays STATE_STOPPED.
                if (duration > 0) {
                    if (!isLectureMode) {
                        // Returns the file path under "audio_url" and the seconds under "content"
                        // to the caller with RESULT_OK.
                        Intent intent = new Intent();
                        intent.putExtra("audio_url", audioPath);
                        intent.putExtra("content", duration);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        // The state stays STATE_STOPPED until uploadResultReceiver reports success
                        // or failure.
                        uploadAudio(false);
                    }
                } else {
                    deleteAudioFile();
                    ToastUtil.show(mContext, "录音时间太短，请重新录制");
                }
                break;
            case STATE_SENT:
                state = STATE_IDLE;
                refreshViews();
                break;
            case STATE_SEND_FAILED:
                // A retry passes true, so it checks the network before broadcasting again.
                uploadAudio(true);
                break;
        }
        refreshViews();
    }
}
