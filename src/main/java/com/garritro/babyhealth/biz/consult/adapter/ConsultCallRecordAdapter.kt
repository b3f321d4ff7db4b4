/*
 * Backs a list of call recordings. The row at playingPosition is highlighted as playing, and every
 * other row reads as tap-to-play with an arrow. A row without a known duration starts a background
 * thread that reads the length with MediaPlayer and caches it in localDuration. The thread posts
 * the text to the UI thread, and the text is written only if the row's holder still shows that
 * same recording. Callers swap the list through updateRecordings and set playingPosition directly.
 */
package com.garritro.babyhealth.biz.consult.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.consult.GetConsultRecordingReq.ConsultCallRecordInfo
import com.garritro.babyhealth.databinding.ConsultCallRecordItemBinding
import com.garritro.lib.preload.PreLoadManager
import com.garritro.lib.util.DateTimeUtil
import com.garritro.lib.util.LogUtil
import com.garritro.lib.util.Util

class ConsultCallRecordAdapter(val context: Context?) : BaseAdapter() {

    var recordings: List<ConsultCallRecordInfo?>? = null
    /**
     * -1 matches no row, because positions start at 0.
     */
    var playingPosition = -1
    private val arrowDrawable: Drawable?

    override fun getItem(position: Int): ConsultCallRecordInfo? {
        return Util.getItem(recordings, position)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        // A null list counts as zero rows.
        return recordings?.size
                ?: 0
    }

    @SuppressLint("SetTextI18n")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ViewHolder
        val root: View
        // A new row inflates its binding and stores the holder in the view tag; a recycled row
        // gets its holder back from that tag.
        if (convertView == null) {
            val binding: ConsultCallRecordItemBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.consult_call_record_item,
                    null,
                    false)
            root = binding.getRoot()
            holder = ViewHolder(binding)
            root.setTag(holder)
        } else {
            holder = convertView.getTag() as ViewHolder
            root = convertView
        }
        val info: ConsultCallRecordInfo? = getItem(position)
        // Records which recording this holder shows now, so updateDurationText can drop a late
        // result meant for the row's earlier item.
        holder.boundInfo = info
        if (info != null) {
            if (playingPosition == position) {
                holder.binding.rootLayout.setBackgroundResource(R.drawable.c8_opacity8_round)
                holder.binding.state.setText("正在播放...")
                holder.binding.state.setCompoundDrawables(null, null, null, null)
            } else {
                holder.binding.rootLayout.setBackgroundResource(R.color.c2)
                holder.binding.state.setText("点击播放")
                // setCompoundDrawables draws a drawable only within its own bounds, so they are
                // set to its minimum size; otherwise the arrow would have zero size.
                arrowDrawable?.setBounds(0, 0, arrowDrawable.getMinimumWidth(), arrowDrawable.getMinimumHeight())
                holder.binding.state.setCompoundDrawables(null, null, arrowDrawable, null)
            }
            // Titles count from 1: position 0 shows "通话录音1".
            holder.binding.title.setText("通话录音" + (position + 1))
            if (TextUtils.isEmpty(info.localDuration)) {
                holder.binding.time.setText("")
                Thread {
                    measureDuration(info, holder)
                }.start()
            } else {
                holder.binding.time.setText(info.localDuration)
            }
        }
        return root
    }

    // 在子线程中读取录音时长，读取成功后回到主线程显示
    private fun measureDuration(info: ConsultCallRecordInfo, holder: ViewHolder) {
        val mediaPlayer = MediaPlayer()
        try {
            mediaPlayer.setDataSource(PreLoadManager.getInstance().getPlayUrl(info.url))
            mediaPlayer.prepare()
            val duration: Int = mediaPlayer.getDuration()
            LogUtil.i(logTag, "duration[" + duration + "]")
            // A zero duration leaves localDuration empty, so the next getView for this row
            // measures again.
            if (duration != 0) {
                info.localDuration = DateTimeUtil.getMinuteSecondString(duration.toLong())
                // Without an Activity context nothing is posted, but the cached value still shows
                // on the next getView.
                if (context is Activity) {
                    context.runOnUiThread { updateDurationText(holder, info) }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            // Release has its own try, so an error there cannot escape the worker thread.
            try {
                mediaPlayer.release()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    private fun updateDurationText(holder: ViewHolder, info: ConsultCallRecordInfo) {
        // Compared by reference: if the holder now shows another recording, its text is left
        // alone.
        if (holder.boundInfo !== info) {
            return
        }
        holder.binding.time.setText(info.localDuration)
        LogUtil.i(logTag, "runOnUiThread time text[" + holder.binding.time.getText() + "]")
    }

    /**
     * Only replaces the reference; no refresh of the list is started here.
     */
    fun updateRecordings(recordings: List<ConsultCallRecordInfo?>?) {
        this.recordings = recordings
    }

    inner class ViewHolder(var binding: ConsultCallRecordItemBinding) {
        var boundInfo: ConsultCallRecordInfo? = null
    }
    companion object {
        private val logTag = ConsultCallRecordAdapter::class.java.simpleName
    }

    init {
        // With a null context the arrow stays null, and getView's safe call then skips setting its
        // bounds.
        arrowDrawable = if (context != null) ResourcesCompat.getDrawable(context.getResources(), R.drawable.consult_call_record_arrow, null) else null
    }
}
