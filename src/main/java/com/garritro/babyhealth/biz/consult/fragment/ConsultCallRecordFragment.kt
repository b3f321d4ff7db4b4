/*
 * Plays back the call recordings of one consultation: when the view is created it requests the
 * recording list for the "id" argument, fills the list adapter and prepares the first item without
 * starting it. One MediaPlayer serves every item; list clicks, the play/pause button and the two
 * 15-second seek buttons drive it, while its prepared, seek-complete, completion and error
 * callbacks update the button image and the seek bar. While audio plays, a handler message reposts
 * itself every 500 ms to move the seek bar. The needReset and skipAutoStart flags carry state from
 * a completion, error or initial load into the next prepare, and the player is paused in onPause
 * and released in onDestroy.
 */
package com.garritro.babyhealth.biz.consult.fragment

import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.AdapterView
import android.widget.SeekBar
import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.consult.GetConsultRecordingReq
import com.garritro.babyhealth.biz.consult.adapter.ConsultCallRecordAdapter
import com.garritro.babyhealth.databinding.FragmentConsultCallRecordBinding
import com.garritro.lib.api.APIBase
import com.garritro.lib.preload.PreLoadManager
import com.garritro.lib.ui.fragment.TitleFragment
import com.garritro.lib.util.DateTimeUtil
import com.garritro.lib.util.LogUtil
import com.garritro.lib.util.MusicFocusSingleUtil
import com.garritro.lib.util.Util
import com.garritro.lib.util.WeakHandler
import io.viva.videoplayer.utils.StringUtils

/**
 * 回听通话录音
 */
class ConsultCallRecordFragment : TitleFragment<FragmentConsultCallRecordBinding>() {

    companion object {
        private val TAG = ConsultCallRecordFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(bundle: Bundle?): ConsultCallRecordFragment {
            val fragment = ConsultCallRecordFragment()
            fragment.setArguments(bundle)
            return fragment
        }

        /**
         * Step in milliseconds used by fastForward and rewind.
         */
        private const val SEEK_STEP_MS = 15 * 1000

        private const val MSG_UPDATE_PROGRESS = 100

    }

    /**
     * Falls back to an empty string when the arguments carry no "id".
     */
    private lateinit var recordId: String

    private lateinit var adapter: ConsultCallRecordAdapter

    /**
     * Null until onViewCreated, so setProgressUpdating and pausePlayback do nothing with it before
     * then.
     */
    private var handler: WeakHandler? = null

    /**
     * Set after completion or error; the next play request then prepares the current item again
     * through playRecord instead of calling start.
     */
    private var needReset = false

    /**
     * Set only by loadRecording so the first prepared item stays paused; handlePrepared clears it
     * after one use.
     */
    private var skipAutoStart = false

    /**
     * Both in milliseconds; duration is cached in handlePrepared, and position is the point that
     * the seek buttons step from.
     */
    private var duration = 0
    private var position = 0

    /**
     * True from onPrepared until playRecord resets the player; startPlayback does not call start
     * while it is false.
     */
    private var isPrepared = false

    /**
     * Reset for each item and released in onDestroy, after which it cannot be used again.
     */
    private var mediaPlayer: MediaPlayer = MediaPlayer()

    override fun getContentView(): Int {
        return R.layout.fragment_consult_call_record
    }

    override fun getTitleString(): Any {
        return "回听通话录音"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recordId = getArguments()?.getString("id") ?: ""
        adapter = ConsultCallRecordAdapter(activity)
        LogUtil.i(TAG, "onViewCreated id[$recordId]")
        handler = WeakHandler(activity) { handleProgressMessage(it) }
        mediaPlayer.setOnPreparedListener { handlePrepared(it) }
        mediaPlayer.setOnSeekCompleteListener { handleSeekComplete(it) }
        mediaPlayer.setOnCompletionListener { handleCompletion(it) }
        // handleError returns true, so MediaPlayer treats the error as handled and does not go on
        // to call the completion listener.
        mediaPlayer.setOnErrorListener { mp, what, extra ->
            handleError(
                mp,
                what,
                extra
            )
        }

        binding!!.list.adapter = adapter
        binding!!.list.onItemClickListener =
            AdapterView.OnItemClickListener { parent, v, index, id ->
                handleItemClick(
                    parent,
                    v,
                    index,
                    id
                )
            }

        binding!!.backward.setOnClickListener { onRewindClick(it) }
        binding!!.forward.setOnClickListener { onForwardClick(it) }

        binding!!.pauseResume.setOnClickListener { onPlayPauseClick(it) }

        // -0x1 as an ARGB int is opaque white.
        binding!!.progressBar.setPaintColor(-0x1)
        binding!!.progressBar.progress = 0
        binding!!.progressBar.secondaryProgress = 0
        // The bar works in thousandths of the duration: progress 250 of a 120000 ms recording is
        // 30000 ms.
        binding!!.progressBar.max = 1000
        binding!!.progressBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                LogUtil.i(TAG, "onProgressChanged progress[$progress] fromUser[$fromUser]")
                // While dragging only the time text follows the thumb; the actual seek happens on
                // release.
                if (fromUser) {
                    val duration = mediaPlayer.duration
                    // Multiplying as Long keeps progress times duration from overflowing Int;
                    // progress 500 of 60000 ms gives 30000.
                    val position = (progress.toLong() * duration / 1000).toInt()
                    updateProgressText(position, duration)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val duration = mediaPlayer.duration
                // Storing the result in position makes the next forward or rewind step start from
                // the released point.
                position = (duration.toLong() * seekBar.progress / 1000).toInt()
                seekToPosition(position)
            }
        })

        loadRecording()
    }

    private fun handleProgressMessage(msg: Message) {
        when (msg.what) {
            // The message is handled only while playing and is reposted from inside, so pausing
            // ends the 500 ms loop.
            MSG_UPDATE_PROGRESS -> if (mediaPlayer.isPlaying) {
                val duration = mediaPlayer.duration
                position = mediaPlayer.currentPosition
                if (position > duration) {
                    position = duration
                }
                // For example, 45000 ms of 180000 ms gives 250; a zero duration yields 0 instead
                // of dividing by zero.
                val progress = if (0 < duration) (position.toLong() * 1000 / duration).toInt() else 0
                binding!!.progressBar.progress = progress
                updateProgressText(position, duration)
                setProgressUpdating(true)
            }
        }
    }

    private fun handlePrepared(mp: MediaPlayer?) {
        LogUtil.i(TAG, "onPrepared")
        isPrepared = true

        MusicFocusSingleUtil.isStopMusic(activity.applicationContext, true)
        duration = mediaPlayer.duration
        // After a completion or error, playback resumes from the saved position unless that
        // position already reached the end.
        if (needReset) {
            needReset = false
            if (position >= duration) {
                position = 0
            }
            if (position > 0) {
                mp?.seekTo(position)
            }
        }
        // The initial load prepares without starting; the flag is consumed here so later prepares
        // start normally.
        if (!skipAutoStart) {
            binding!!.pauseResume.setBackgroundResource(R.drawable.consult_call_record_pause)
            mp?.start()
        } else {
            skipAutoStart = false
        }
        // Runs even when not started; the first tick then finds nothing playing and does not
        // repost.
        setProgressUpdating(true)
    }

    private fun handleSeekComplete(mp: MediaPlayer?) {
        LogUtil.i(TAG, "onPrepared mp[$mp]")
        if (null != mp) {
            LogUtil.i(TAG, "onPrepared currentPosition[${mp.currentPosition}]")
            // Converts the landed position to thousandths so the bar matches where the player
            // actually stopped.
            val progress = (mp.currentPosition.toLong() * 1000 / duration).toInt()
            binding!!.progressBar.progress = progress
            updateProgressText(mp.currentPosition, duration)
        }
    }

    private fun handleCompletion(mp: MediaPlayer?) {
        LogUtil.i(TAG, "onCompletion")
        // Makes the next play request prepare the item again and start from zero.
        needReset = true
        position = 0
        binding!!.pauseResume.setBackgroundResource(R.drawable.consult_call_record_play)
        setProgressUpdating(false)
    }

    private fun handleError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        LogUtil.i(TAG, "onError what[$what] extra[$extra]")
        skipAutoStart = false
        needReset = true
        binding!!.pauseResume.setBackgroundResource(R.drawable.consult_call_record_play)
        return true
    }

    private fun handleItemClick(parent: AdapterView<*>?, v: View?, index: Int, id: Long) {
        // Clicking the selected item toggles it; clicking another one selects it and plays it from
        // the beginning.
        if (adapter.playingPosition == index) {
            if (mediaPlayer.isPlaying) {
                pausePlayback()
            } else {
                LogUtil.i(TAG, "OnItemClickListener needReset[$needReset]")
                if (needReset) {
                    skipAutoStart = false
                    playRecord(adapter.getItem(index))
                } else {
                    startPlayback()
                }
            }
            return
        }
        adapter.playingPosition = index
        adapter.notifyDataSetChanged()

        skipAutoStart = false
        needReset = false
        duration = 0
        position = 0
        playRecord(adapter.getItem(index))
    }

    private fun onRewindClick(v: View?) {
        rewind()
    }

    private fun onForwardClick(v: View?) {
        fastForward()
    }

    private fun onPlayPauseClick(v: View?) {
        // A value of -1 means no item is selected, so the button does nothing.
        if (-1 != adapter.playingPosition) {
            if (mediaPlayer.isPlaying) {
                pausePlayback()
            } else {
                LogUtil.i(TAG, "pauseResume needReset[$needReset]")
                if (needReset) {
                    skipAutoStart = false
                    playRecord(adapter.getItem(adapter.playingPosition))
                } else {
                    startPlayback()
                }
            }
        }
    }

    private fun pausePlayback() {
        // Removing every message also stops the progress loop.
        handler?.removeCallbacksAndMessages(null)
        mediaPlayer.pause()
        binding!!.pauseResume.setBackgroundResource(R.drawable.consult_call_record_play)
    }

    private fun setProgressUpdating(isUpdating: Boolean) {
        handler?.let {
            if (isUpdating) {
                it.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, 500)
            } else {
                it.removeMessages(MSG_UPDATE_PROGRESS)
            }
        }
    }

    private fun fastForward() {
        // Needs a known duration, so it does nothing before the first prepare; 170000 plus 15000
        // against 180000 is clamped to 180000.
        if (duration > 0) {
            position += SEEK_STEP_MS
            if (position >= duration) {
                position = duration
            }
            seekToPosition(position)
        }
    }

    private fun rewind() {
        // 10000 minus 15000 is clamped to 0.
        if (duration > 0) {
            position -= SEEK_STEP_MS
            if (position < 0) {
                position = 0
            }
            seekToPosition(position)
        }
    }

    private fun seekToPosition(position: Int) {
        LogUtil.i(TAG, "seekTo msc[${position}]")
        // From API 26 SEEK_CLOSEST lands on the exact position rather than the nearest sync frame.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mediaPlayer.seekTo(position.toLong(), MediaPlayer.SEEK_CLOSEST)
        } else {
            mediaPlayer.seekTo(position)
        }
    }

    private fun playRecord(info: GetConsultRecordingReq.ConsultCallRecordInfo?) {
        if (null != info) {
            // Numbering is one-based, so the first row is titled 1.
            binding!!.currentTitle.text = "通话录音${adapter.playingPosition + 1}"
            isPrepared = false
            // Reset returns the player to idle, which setDataSource needs; prepareAsync then ends
            // in handlePrepared.
            mediaPlayer.reset()
            try {
                mediaPlayer.setDataSource(
                    activity,
                    Uri.parse(PreLoadManager.instance.getPlayUrl(info.url))
                )
                // The stream type takes effect only when set before prepare.
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
                mediaPlayer.prepareAsync()
                if (!skipAutoStart) {
                    binding!!.pauseResume.setBackgroundResource(R.drawable.consult_call_record_pause)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    private fun startPlayback() {
        // If not prepared yet, clearing skipAutoStart lets handlePrepared start playback once
        // loading finishes.
        if (!isPrepared) {
            skipAutoStart = false
            binding!!.pauseResume.setBackgroundResource(R.drawable.consult_call_record_pause)
            return
        }
        mediaPlayer.start()
        binding!!.pauseResume.setBackgroundResource(R.drawable.consult_call_record_pause)
        setProgressUpdating(true)
    }

    private fun stopPlayback() {
        handler?.removeCallbacksAndMessages(null)
        mediaPlayer.stop()
    }

    private fun releasePlayer() {
        // Stop comes before release so the progress loop is cancelled first.
        stopPlayback()
        mediaPlayer.release()
    }

    private fun updateProgressText(position: Int, duration: Int) {
        val time = StringUtils.formatDurationColon(position.toLong())
        LogUtil.i(TAG, "updateProgressText position[${position}] duration[${duration}] time[$time]")
        // Shows elapsed and total time separated by a slash.
        binding!!.progressBar.setProgressText("$time / ${StringUtils.formatDurationColon(duration.toLong())}")
    }

    private fun loadRecording() {
        GetConsultRecordingReq(recordId).request(
            activity,
            object : APIBase.ResponseListener<GetConsultRecordingReq.GetConsultRecordingResponse> {
                override fun onSuccess(
                    data: GetConsultRecordingReq.GetConsultRecordingResponse?,
                    result: String?,
                    code: String?,
                    message: String?,
                    success: Boolean
                ) {
                    // Only a successful response with data changes the screen; an empty list
                    // leaves the adapter as it was.
                    if (success && null != data) {
                        binding?.doctor?.text = data.doctorName
                        binding?.time?.text = DateTimeUtil.format(data.firstConnectedTime)
                        if (0 < Util.getCount(data.list)) {
                            adapter.recordings = data.list
                            adapter.playingPosition = 0
                            adapter.notifyDataSetChanged()
                            // Selects and prepares the first recording but leaves it paused until
                            // the user plays it.
                            skipAutoStart = true
                            needReset = false
                            duration = 0
                            position = 0
                            playRecord(adapter.getItem(0))
                        }
                    }
                }

                // Failures leave the screen unchanged.
                override fun onFailure(errorCode: Int, msg: String?) {
                }
            })
    }

    override fun refresh() {
        // Reloading replaces the list and selects the first recording again.
        loadRecording()
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen pauses playback and stops progress updates.
        pausePlayback()
    }

    override fun onDestroy() {
        // Releasing before super ensures the player is freed whatever the base class does.
        releasePlayer()
        super.onDestroy()
    }

}
