/*
 * Dialog for choosing background music from a "no sound" option and five bundled tracks. Tapping a
 * track previews it, and tapping the same track again pauses it. Confirming saves the index
 * through ProfileUtil and passes the resource id and title to SwitchListener; cancelling or
 * tapping the backdrop closes without saving. SOUND_RES_IDS, soundTitles and viewIds are all read
 * by the same index, with index 0 as "no sound". Only one MediaPlayer is held at a time. It is
 * released before each new one is created, on cancel and confirm, and by the dismiss listener.
 */
package com.garritro.babyhealth.biz.record.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritro.babyhealth.R;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择背景音乐dialog
 *
 */

public class SoundDialog extends Dialog implements View.OnClickListener {

    /**
     * Marker kept at index 0 of SOUND_RES_IDS. onCreate compares against it to skip creating a
     * player.
     */
    public static final int NO_SOUND_ID = 1001;

    private static final String TAG = SoundDialog.class.getSimpleName();

    /**
     * Raw resource ids in the same order as soundTitles and viewIds.
     */
    private static int[] SOUND_RES_IDS = new int[]{
            NO_SOUND_ID,
            R.raw.sound_1,
            R.raw.sound_2,
            R.raw.sound_3,
            R.raw.sound_4,
            R.raw.sound_5
    };

    /**
     * Name keys in the same order as SOUND_RES_IDS.
     */
    private static String[] SOUND_NAMES = new String[]{
            "",
            "sound_1",
            "sound_2",
            "sound_3",
            "sound_4",
            "sound_5"
    };

    private RelativeLayout soundDialogLayout;

    private RelativeLayout contentLayout;

    private TextView cancelView;

    private TextView sureView;

    /**
     * Selection that sure_view reports; playSound, close_view, onCreate and show update it.
     */
    private int soundId;

    private String soundName;

    private SwitchListener switchListener;

    private static String getLogTag() {
        return TAG;
    }

    /**
     * Titles shown on the radio buttons and reported to the listener, read by the same index as
     * SOUND_RES_IDS.
     */
    private String[] soundTitles = new String[]{"关闭背景音乐", "Remember (Original Mix)", "Hello - OMFG,MILLAN", "Another Day - DJ Siesta",
            "Frontier (Cargo Remix)", "Sweet Whispers - Daveed"};

    /**
     * Radio button ids in index order; onCreate tags each button with its position here.
     */
    private int[] viewIds = {R.id.close_view, R.id.sound_1_view, R.id.sound_2_view, R.id.sound_3_view, R.id.sound_4_view, R.id.sound_5_view};

    private List<RadioButton> radioButtons = new ArrayList<>();

    private MediaPlayer mediaPlayer;

    /**
     * Index of the current selection. It is saved on confirm and used by togglePlay to spot a
     * second tap on the same track.
     */
    private int soundIndex = 1;

    public SoundDialog(@NonNull Context context) {
        super(context);
        initDialog();
    }

    public SoundDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initDialog();
    }

    public SoundDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initDialog();
    }

    /**
     * Bounds-checked lookup: an index outside 0..5 returns the fallback instead of throwing.
     */
    public static String getSoundName(int index) {
        if (index >= 0 && index < SOUND_NAMES.length) {
            return SOUND_NAMES[index];
        } else {
            return "";
        }
    }

    /**
     * Out-of-range indexes, such as -1 or 6, map to NO_SOUND_ID.
     */
    public static int getSoundId(int index) {
        if (index >= 0 && index < SOUND_RES_IDS.length) {
            return SOUND_RES_IDS[index];
        } else {
            return NO_SOUND_ID;
        }
    }

    /**
     * Every constructor runs this. Touching outside does not cancel, but the back key does. The
     * dismiss listener stops the preview however the dialog closes.
     */
    private void initDialog() {
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                releasePlayer();
            }
        });
    }

    private void playSound(int index) {
        // Records id, title and index before the player is built, so a later confirm reports the
        // last previewed track.
        this.soundId = SOUND_RES_IDS[index];
        this.soundName = soundTitles[index];
        soundIndex = index;
        LogUtil.i(TAG, "音频  id[" + soundId + "]  name [ " + this.soundName + "] index [" + index + "]");
        // createPlayer releases any earlier player first, so two previews never overlap.
        createPlayer(soundId);
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mediaPlayer.start();
                LogUtil.i(getLogTag(), "play sound");
            }
        });
        mediaPlayer.start();
        LogUtil.i(getLogTag(), "play sound");
    }

    /**
     * Stops playback if it is running, then releases the player and clears the field so later null
     * checks treat it as gone.
     */
    private void releasePlayer() {
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
                mediaPlayer = null;
                LogUtil.i(TAG, "MediaPlayer is null & release");
            }

        } catch (Throwable e) {
            // If releasing throws, the dialog is closed.
            e.printStackTrace();
            LogUtil.i(TAG, "MediaPlayer release throwable");
            dismiss();
        }
    }

    private void createPlayer(int soundId) {
        try {
            releasePlayer();
            mediaPlayer = MediaPlayer.create(getContext(), soundId);
            LogUtil.i(TAG, "create new MediaPlayer");

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * A second tap on the playing track pauses it. A tap on a paused track, or on a different one,
     * builds a new player through playSound, which starts from the beginning. For example: tap 2
     * plays, tap 2 again pauses, tap 2 a third time restarts.
     */
    private void togglePlay(int index) {
        try {
            if (mediaPlayer != null && soundIndex == index) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                } else {
                    playSound(index);
                }
            } else {
                playSound(index);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Exceptions from the base dismiss are printed instead of being thrown to the caller.
     */
    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setSwitchListener(SwitchListener switchListener) {
        this.switchListener = switchListener;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        StatisticsUtil.onClick(v);
        switch (v.getId()) {
            // Cancel and the backdrop close the dialog without saving or notifying.
            case R.id.cancel_view:
            case R.id.sound_dialog_layout: {
                releasePlayer();
                dismiss();
                break;
            }
            // "No sound" becomes the pending choice and the preview is paused. The player is not
            // released until the dialog closes.
            case R.id.close_view: {
                this.soundId = NO_SOUND_ID;
                this.soundName = soundTitles[0];
                this.soundIndex = 0;
                if (this.mediaPlayer != null) {
                    this.mediaPlayer.pause();
                    LogUtil.i(TAG, "sound pause click");
                }
                break;
            }
            case R.id.sure_view: {
                // The index is saved before the listener runs, so the listener already sees the
                // new setting.
                ProfileUtil.setSoundIndex(soundIndex);
                if (this.switchListener != null) {
                    LogUtil.i(TAG, "SwitchListener 音频  id[" + this.soundId + "]  name [ " + this.soundName + "] index [" + this.soundIndex + "]");
                    this.switchListener.onSoundSwitched(this.soundId, this.soundName);
                }
                releasePlayer();
                dismiss();
                break;
            }
            case R.id.sound_1_view:
            case R.id.sound_2_view:
            case R.id.sound_3_view:
            case R.id.sound_4_view:
            case R.id.sound_5_view: {
                // The tag set in onCreate holds this button's index, which is 1 to 5 for the
                // tracks.
                int index = (int) v.getTag();
                togglePlay(index);
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sound_switch_dialog_view);
        // Tags follow viewIds order, so a button's tag is the same index into soundTitles and
        // SOUND_RES_IDS.
        int index = 0;
        for (int viewId : viewIds) {
            RadioButton soundView = findViewById(viewId);
            soundView.setTag(index);
            soundView.setText(soundTitles[index]);
            soundView.setOnClickListener(this);
            radioButtons.add(soundView);
            index++;
        }
        soundDialogLayout = findViewById(R.id.sound_dialog_layout);
        contentLayout = findViewById(R.id.content_layout);
        cancelView = findViewById(R.id.cancel_view);
        sureView = findViewById(R.id.sure_view);
        cancelView.setOnClickListener(this);
        sureView.setOnClickListener(this);
        soundDialogLayout.setOnClickListener(this);
        // contentLayout has no case in onClick. Giving it a listener makes taps on the card stop
        // there instead of reaching the backdrop case.
        contentLayout.setOnClickListener(this);

        // The saved index is used directly to index the arrays and radioButtons, so it must lie
        // between 0 and 5.
        this.soundIndex = ProfileUtil.getSoundIndex();
        this.soundId = SOUND_RES_IDS[this.soundIndex];
        this.soundName = ProfileUtil.getSoundNameKey();


        // A player is prepared for the saved track but not started; no player is made for "no
        // sound".
        if(this.soundId !=NO_SOUND_ID){
            mediaPlayer = MediaPlayer.create(getContext(), soundId);
        }

        radioButtons.get(this.soundIndex).setChecked(true);

    }

    /**
     * Dialog.show runs onCreate the first time, so radioButtons is already filled when the code
     * below reads it.
     */
    @Override
    public void show() {
        super.show();
        VdsAgent.showDialog(this);
        Window window = getWindow();
        if (null != window) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            // -1 is MATCH_PARENT. With the decor padding removed, the backdrop covers the whole
            // window.
            lp.width=-1;
            lp.height=-1;
            getWindow().getDecorView().setPadding(0,0,0,0);
            getWindow().setAttributes(lp);

            // The saved choice is read again on every show, so the selection matches the last
            // confirmed one; the title comes from soundTitles here.
            soundIndex = ProfileUtil.getSoundIndex();
            this.soundId = SOUND_RES_IDS[this.soundIndex];
            this.soundName = soundTitles[this.soundIndex];
            if(Util.getCount(radioButtons)>0 && soundIndex <radioButtons.size()){
                radioButtons.get(this.soundIndex).setChecked(true);
            }

        }

    }

    /**
     * Receives the chosen raw resource id, or NO_SOUND_ID, together with its title.
     */
    public interface SwitchListener {
        void onSoundSwitched(int soundId, String soundName);
    }
}
